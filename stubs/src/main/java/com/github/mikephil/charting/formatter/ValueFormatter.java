// Stand-in for MPAndroidChart 3.1's ValueFormatter (com.github.mikephil.charting): turns values and axis positions into label text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
