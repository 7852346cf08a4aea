// Stand-in for blankapp validation's DefaultErrorHandler (org.blankapp.validation.handlers): shows a field's first error on it.
package org.blankapp.validation.handlers;

import android.view.View;
import android.widget.TextView;

import org.blankapp.validation.ValidationError;

public class DefaultErrorHandler {

    public void onValid(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setError(null);
        }
    }

    public void onInValid(ValidationError error) {
        if (error.view() instanceof TextView) {
            ((TextView) error.view()).setError(error.errorMessages().values().iterator().next());
        }
    }
}
