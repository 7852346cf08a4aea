// Stand-in for MPAndroidChart's IndexAxisValueFormatter (com.github.mikephil.charting): axis labels looked up by index.
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {

    public IndexAxisValueFormatter() {
    }

    /** made without labels: no index has one */
    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
