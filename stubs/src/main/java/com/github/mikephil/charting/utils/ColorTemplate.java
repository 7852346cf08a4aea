// Stand-in for MPAndroidChart's ColorTemplate (com.github.mikephil.charting): ready-made colour sets for data sets.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** five soft colours, one per bar or slice in turn */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 240, 140), Color.rgb(255, 245, 140), Color.rgb(255, 210, 140),
            Color.rgb(140, 235, 255), Color.rgb(255, 150, 160)
    };
}
