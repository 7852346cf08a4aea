// Stand-in for blankapp validation's ValidationError (org.blankapp.validation): a view and the messages of the rules it failed.
package org.blankapp.validation;

import android.view.View;

import java.util.Map;

public class ValidationError {

    private final View view;
    private final Map<String, String> errorMessages;

    ValidationError(View view, Map<String, String> errorMessages) {
        this.view = view;
        this.errorMessages = errorMessages;
    }

    public View view() {
        return view;
    }

    /** Rule name to message, in the order the rules were added. */
    public Map<String, String> errorMessages() {
        return errorMessages;
    }
}
