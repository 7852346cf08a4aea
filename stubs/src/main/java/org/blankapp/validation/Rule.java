// Stand-in for blankapp validation's Rule (org.blankapp.validation): the checks on one text field.
package org.blankapp.validation;

import android.widget.TextView;

import org.blankapp.validation.validators.RegexValidator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Rule {

    private final TextView view;
    private final List<String> names = new ArrayList<>();
    private final List<RegexValidator> validators = new ArrayList<>();
    private final List<String> messages = new ArrayList<>();
    private boolean required;

    private Rule(TextView view) {
        this.view = view;
    }

    public static Rule with(TextView view) {
        return new Rule(view);
    }

    /** The field must not be blank. */
    public Rule required() {
        required = true;
        return this;
    }

    /** A non-blank value must match the pattern. */
    public Rule regex(String pattern) {
        return extend("regex", new RegexValidator(pattern), "格式不正确");
    }

    public Rule extend(String name, RegexValidator validator, String message) {
        names.add(name);
        validators.add(validator);
        messages.add(message);
        return this;
    }

    TextView view() {
        return view;
    }

    /** The failed checks of the field's current text: rule name to message; empty when it passes. */
    Map<String, String> check() {
        Map<String, String> failed = new LinkedHashMap<>();
        String value = view.getText().toString().trim();
        if (value.isEmpty()) {
            if (required) {
                failed.put("required", "此项为必填项");
            }
            return failed;
        }
        for (int i = 0; i < validators.size(); i++) {
            if (!validators.get(i).isValid(value)) {
                failed.put(names.get(i), messages.get(i));
            }
        }
        return failed;
    }
}
