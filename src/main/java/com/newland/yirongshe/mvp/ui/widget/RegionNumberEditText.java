/*
 * Keeps the number typed into a text field inside a range by rewriting the text after every edit.
 * setRegion stores the bounds, and setTextWatcher attaches the watcher that clamps the value.
 * Until setTextWatcher is called, nothing is clamped.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * A number field kept within a range: after setRegion(max, min) and setTextWatcher(), a value
 * typed above max becomes max and one below min becomes min.
 */
public class RegionNumberEditText extends AppCompatEditText {

    /**
     * Until setRegion is called, the bounds are the full int range, so no whole number is clamped.
     */
    private int mMax = Integer.MAX_VALUE;
    private int mMin = Integer.MIN_VALUE;

    public RegionNumberEditText(Context context) {
        this(context, null);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The maximum comes first and the minimum second; swapping them changes which bound wins.
     */
    public void setRegion(int max, int min) {
        this.mMax = max;
        this.mMin = min;
    }

    /**
     * Each call adds another watcher, so it should be called once per field.
     */
    public void setTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The value is parsed as a double so that decimals like "3.5" are checked too; it
                // is then compared with the int bounds.
                double value;
                try {
                    value = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, such as an empty field, "-" or ".", is left
                    // as typed.
                    return;
                }
                // With max 100, typing "150" replaces the whole text with "100". The replace fires
                // this watcher again, which finds 100 in range and stops. With min 10, a first
                // digit "1" is already below the bound and becomes "10".
                if (value > mMax) {
                    s.replace(0, s.length(), String.valueOf(mMax));
                } else if (value < mMin) {
                    s.replace(0, s.length(), String.valueOf(mMin));
                }
            }
        });
    }
}
