// Stand-in for blankapp validation's TextChangedListener (org.blankapp.validation.listeners): a TextWatcher with empty defaults.
package org.blankapp.validation.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class TextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
