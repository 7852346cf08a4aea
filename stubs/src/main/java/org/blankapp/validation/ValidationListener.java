// Stand-in for blankapp validation's ValidationListener (org.blankapp.validation): told the outcome of Validator.validate().
package org.blankapp.validation;

import java.util.List;

public interface ValidationListener {

    void onValid();

    void onInValid(List<ValidationError> errors);
}
