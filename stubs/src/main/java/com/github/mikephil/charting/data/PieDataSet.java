// Stand-in for MPAndroidChart's PieDataSet (com.github.mikephil.charting): the slices of a pie and where their values go.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private ValuePosition mYValuePosition = ValuePosition.INSIDE_SLICE;
    private float mLinePart1OffsetPercentage = 75f;
    private float mLinePart1Length = 0.3f;
    private float mLinePart2Length = 0.4f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    @Override
    public ValuePosition getYValuePosition() {
        return mYValuePosition;
    }

    /** where the value line starts, in percent of the radius */
    public void setValueLinePart1OffsetPercentage(float percent) {
        mLinePart1OffsetPercentage = percent;
    }

    @Override
    public float getValueLinePart1OffsetPercentage() {
        return mLinePart1OffsetPercentage;
    }

    /** the slanted part of the value line, as a part of the radius */
    public void setValueLinePart1Length(float length) {
        mLinePart1Length = length;
    }

    @Override
    public float getValueLinePart1Length() {
        return mLinePart1Length;
    }

    /** the level part of the value line, as a part of the radius */
    public void setValueLinePart2Length(float length) {
        mLinePart2Length = length;
    }

    @Override
    public float getValueLinePart2Length() {
        return mLinePart2Length;
    }
}
