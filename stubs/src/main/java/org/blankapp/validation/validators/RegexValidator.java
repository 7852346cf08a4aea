// Stand-in for blankapp validation's RegexValidator (org.blankapp.validation.validators): a value must match a pattern.
package org.blankapp.validation.validators;

import java.util.regex.Pattern;

public class RegexValidator {

    private final Pattern pattern;

    public RegexValidator(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean isValid(String value) {
        return pattern.matcher(value).matches();
    }
}
