// Stand-in for blankapp validation's Validator (org.blankapp.validation): runs its rules and reports to the listener.
package org.blankapp.validation;

import org.blankapp.validation.handlers.DefaultErrorHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Validator {

    private final List<Rule> rules = new ArrayList<>();
    private DefaultErrorHandler errorHandler;
    private ValidationListener listener;

    public void add(Rule rule) {
        rules.add(rule);
    }

    public void setErrorHandler(DefaultErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void setValidatorListener(ValidationListener listener) {
        this.listener = listener;
    }

    public boolean validate() {
        List<ValidationError> errors = new ArrayList<>();
        for (Rule rule : rules) {
            Map<String, String> failed = rule.check();
            if (failed.isEmpty()) {
                if (errorHandler != null) {
                    errorHandler.onValid(rule.view());
                }
            } else {
                ValidationError error = new ValidationError(rule.view(), failed);
                errors.add(error);
                if (errorHandler != null) {
                    errorHandler.onInValid(error);
                }
            }
        }
        if (listener != null) {
            if (errors.isEmpty()) {
                listener.onValid();
            } else {
                listener.onInValid(errors);
            }
        }
        return errors.isEmpty();
    }
}
