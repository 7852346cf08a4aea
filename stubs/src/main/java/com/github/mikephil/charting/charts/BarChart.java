// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting): draws vertical bars with their axes, grid and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {

    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis();
    protected YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;
    private boolean mFitBars;
    /** gesture settings: this chart always shows its whole range, so zoom and drag have nothing to move */
    private boolean mScaleEnabled = true, mDragEnabled = true, mPinchZoom;
    /** the drawn ranges: x (categories) and y (values) */
    private float mXLo, mXHi, mYLo, mYHi;
    private final RectF mRect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true when the bars grow to the right (HorizontalBarChart) */
    protected boolean isHorizontal() {
        return false;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** keeps half a bar of room at both ends, so the outer bars show whole */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    private float catPos(float x) {
        float f = (x - mXLo) / (mXHi - mXLo);
        return isHorizontal() ? mContent.bottom - f * mContent.height() : mContent.left + f * mContent.width();
    }

    private float valPos(float v) {
        float f = (v - mYLo) / (mYHi - mYLo);
        return isHorizontal() ? mContent.left + f * mContent.width() : mContent.bottom - f * mContent.height();
    }

    /** the area between two categories and two values */
    private RectF rect(float x0, float x1, float v0, float v1) {
        float a = catPos(x0), b = catPos(x1), c = valPos(v0), d = valPos(v1);
        if (isHorizontal()) {
            mRect.set(Math.min(c, d), Math.min(a, b), Math.max(c, d), Math.max(a, b));
        } else {
            mRect.set(Math.min(a, b), Math.min(c, d), Math.max(a, b), Math.max(c, d));
        }
        return mRect;
    }

    /** a line across all categories at value v */
    private void valueLine(Canvas c, float v) {
        float p = valPos(v);
        if (isHorizontal()) {
            c.drawLine(p, mContent.top, p, mContent.bottom, mPaint);
        } else {
            c.drawLine(mContent.left, p, mContent.right, p, mPaint);
        }
    }

    /** a line across all values at category x */
    private void categoryLine(Canvas c, float x) {
        float p = catPos(x);
        if (isHorizontal()) {
            c.drawLine(mContent.left, p, mContent.right, p, mPaint);
        } else {
            c.drawLine(p, mContent.top, p, mContent.bottom, mPaint);
        }
    }

    private static float niceStep(float raw) {
        if (raw <= 0 || Float.isInfinite(raw) || Float.isNaN(raw)) {
            return 1f;
        }
        // Rounds up to 1, 2, 5 or 10 times a power of ten, so a raw step of 3.2 becomes 5; the
        // library's axis would use 3 for the same raw step, as it rounds to one significant digit
        // and lifts only digits above 5 to the next power of ten.
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / mag;
        return (float) ((n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * mag);
    }

    private float textWidth(String[] labels) {
        float w = 0;
        for (String s : labels) {
            w = Math.max(w, mTextPaint.measureText(s == null ? "" : s));
        }
        return w;
    }

    private String[] labels(AxisBase axis, float[] at, float step) {
        ValueFormatter f = axis.getValueFormatter(step);
        String[] out = new String[at.length];
        for (int i = 0; i < at.length; i++) {
            out[i] = f.getFormattedValue(at[i]);
        }
        return out;
    }

    @Override
    protected void drawData(Canvas c, RectF area) {
        boolean hor = isHorizontal();
        float bw = mData.getBarWidth();
        // Without fit bars this still pads half a unit at each end; the library then uses the bare
        // x range, so its first and last bars show only half.
        float pad = mFitBars ? bw / 2f : 0.5f;
        mXLo = mData.getXMin() - pad;
        mXHi = mData.getXMax() + pad;
        mYLo = mAxisLeft.getAxisMinimum(Math.min(0f, mData.getYMin()));
        float top = Math.max(mData.getYMax(), mYLo);
        mYHi = top + (top - mYLo) * mAxisLeft.getSpaceTop() / 100f;
        if (mYHi <= mYLo) {
            mYHi = mYLo + 1f;
        }

        // value ticks: evenly spaced when forced, else on round steps
        int n = mAxisLeft.getLabelCount();
        float vStep = mAxisLeft.isForceLabelsEnabled() ? (mYHi - mYLo) / (n - 1) : niceStep((mYHi - mYLo) / (n - 1));
        float first = mAxisLeft.isForceLabelsEnabled() ? mYLo : (float) Math.ceil(mYLo / vStep) * vStep;
        int vCount = Math.max(0, (int) Math.floor((mYHi - first) / vStep + 1e-4) + 1);
        float[] vTicks = new float[vCount];
        for (int i = 0; i < vCount; i++) {
            vTicks[i] = first + i * vStep;
        }
        // category labels on whole steps of the granularity, thinned out to the label count
        float cStep = Math.max(1f, mXAxis.getGranularity());
        int cCount = (int) Math.floor((mData.getXMax() - mData.getXMin()) / cStep) + 1;
        if (cCount > mXAxis.getLabelCount()) {
            cStep *= (float) Math.ceil(cCount / (float) mXAxis.getLabelCount());
            cCount = (int) Math.floor((mData.getXMax() - mData.getXMin()) / cStep) + 1;
        }
        float[] cTicks = new float[cCount];
        for (int i = 0; i < cCount; i++) {
            cTicks[i] = mData.getXMin() + i * cStep;
        }

        float gap = dp(4);
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        String[] cLabels = labels(mXAxis, cTicks, cStep);
        float cRoom = mXAxis.isEnabled() ? (hor ? textWidth(cLabels) : mTextPaint.getTextSize()) + gap : 0;
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        String[] vLabels = labels(mAxisLeft, vTicks, vStep);
        float vRoom = (hor ? mTextPaint.getTextSize() : textWidth(vLabels)) + gap;
        // An axis with INSIDE_CHART labels gets no room and no labels here; the library draws such
        // labels inside the content area.
        boolean leftOut = mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        boolean rightOut = mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        // Every position other than BOTTOM puts the category labels above the content here; the
        // library draws BOTH_SIDED labels on both edges and the inside positions within the
        // content.
        boolean catBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float l = area.left, t = area.top, r = area.right, b = area.bottom;
        if (hor) {
            l += catBottom ? cRoom : 0;
            r -= catBottom ? 0 : cRoom;
            t += leftOut ? vRoom : 0;
            b -= rightOut ? vRoom : 0;
        } else {
            b -= catBottom ? cRoom : 0;
            t += catBottom ? 0 : cRoom;
            l += leftOut ? vRoom : 0;
            r -= rightOut ? vRoom : 0;
        }
        mContent.set(l, t, Math.max(l + 1, r), Math.max(t + 1, b));

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            c.drawRect(mContent, mPaint);
        }
        mPaint.setStrokeWidth(dp(0.7f));
        // Grid lines are a fixed light grey here; the library draws each axis's grid in that
        // axis's own grid color, grey unless set.
        mPaint.setColor(Color.rgb(210, 210, 210));
        if ((mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled())
                || (mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled())) {
            for (float v : vTicks) {
                valueLine(c, v);
            }
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float x : cTicks) {
                categoryLine(c, x);
            }
        }

        // bars, their shadows and the highlighted bar
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    c.drawRect(rect(e.getX() - bw / 2, e.getX() + bw / 2, mYLo, mYHi), mPaint);
                }
                float base = Math.max(mYLo, Math.min(0f, mYHi));
                mPaint.setColor(set.getColor(i));
                c.drawRect(rect(e.getX() - bw / 2, e.getX() + bw / 2, base, base + (e.getY() - base) * mPhaseY), mPaint);
                if (s == mHighlightSet && i == mHighlightEntry) {
                    mPaint.setColor(Color.argb(120, 0, 0, 0));
                    c.drawRect(mRect, mPaint);
                }
            }
        }

        // axis lines
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(dp(1));
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            valueLine(c, catBottom ? mYLo : mYHi);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            categoryLine(c, hor ? mXHi : mXLo);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            categoryLine(c, hor ? mXLo : mXHi);
        }

        // category labels
        mTextPaint.setColor(Color.BLACK);
        if (mXAxis.isEnabled()) {
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            float h = mTextPaint.getTextSize();
            for (int i = 0; i < cTicks.length; i++) {
                float p = catPos(cTicks[i]);
                if (hor) {
                    mTextPaint.setTextAlign(catBottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    c.drawText(cLabels[i], catBottom ? mContent.left - gap : mContent.right + gap, p + h / 3, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    c.drawText(cLabels[i], p, catBottom ? mContent.bottom + gap + h * 0.8f : mContent.top - gap, mTextPaint);
                }
            }
        }
        // value labels of the left and right axes
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float h = mTextPaint.getTextSize();
        for (int i = 0; i < vTicks.length; i++) {
            float p = valPos(vTicks[i]);
            if (leftOut) {
                mTextPaint.setTextAlign(hor ? Paint.Align.CENTER : Paint.Align.RIGHT);
                c.drawText(vLabels[i], hor ? p : mContent.left - gap, hor ? mContent.top - gap : p + h / 3, mTextPaint);
            }
            // The right axis repeats the left axis's ticks and labels here; in the library each
            // YAxis has its own range, formatter and labels, taken from the data sets that depend
            // on it.
            if (rightOut) {
                mTextPaint.setTextAlign(hor ? Paint.Align.CENTER : Paint.Align.LEFT);
                c.drawText(vLabels[i], hor ? p : mContent.right + gap, hor ? mContent.bottom + gap + h * 0.8f : p + h / 3, mTextPaint);
            }
        }

        // the values at the bars' ends
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter f = valueFormatter(set);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            float th = mTextPaint.getTextSize();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float end = valPos(e.getY() * mPhaseY), p = catPos(e.getX());
                String text = f.getFormattedValue(e.getY());
                // Labels sit on the same side of the bar end for every value; the library puts a
                // negative bar's label on the other side, below its end when values are drawn
                // above bars.
                if (hor) {
                    mTextPaint.setTextAlign(mDrawValueAboveBar ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    c.drawText(text, mDrawValueAboveBar ? end + gap : end - gap, p + th / 3, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    c.drawText(text, p, mDrawValueAboveBar ? end - gap : end + gap + th, mTextPaint);
                }
            }
        }
    }

    @Override
    protected int[] entryAt(float x, float y) {
        if (mContent.isEmpty()) {
            return null;
        }
        float bw = mData.getBarWidth();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                float ex = set.getEntryForIndex(i).getX();
                if (rect(ex - bw / 2, ex + bw / 2, mYLo, mYHi).contains(x, y)) {
                    return new int[]{s, i};
                }
            }
        }
        return null;
    }
}
