// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting): draws the slices (optionally as a ring with rounded ends), their labels and values; turns by drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mRotationEnabled = true;
    private boolean mDrawHole = true;
    private boolean mDrawRoundedSlices;
    private boolean mDrawSlicesUnderHole;
    private float mCenterTextSize = 12f;
    /** where the first slice starts, degrees clockwise from 3 o'clock */
    private float mRotationAngle = 270f;
    private float mCx, mCy, mRadius;
    private float mLastTouchAngle = Float.NaN;
    private final RectF mOval = new RectF();
    private final Path mPath = new Path();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        mDrawRoundedSlices = enabled;
    }

    public boolean isDrawRoundedSlicesEnabled() {
        return mDrawRoundedSlices;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        mDrawSlicesUnderHole = enabled;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return mDrawSlicesUnderHole;
    }

    /** the size (dp) of the text in the hole */
    public void setCenterTextSize(float sizeDp) {
        // The size is only stored: this stub draws no text in the hole, unlike MPAndroidChart,
        // which draws the centre text at this size.
        mCenterTextSize = sizeDp;
    }

    @Override
    protected void drawData(Canvas c, RectF area) {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float size = Math.min(area.width(), area.height()) / 2f;
        // outside values need room for their lines and text
        mRadius = outside ? size / (1f + set.getValueLinePart1Length() + 0.35f) : size - dp(8);
        mCx = area.centerX();
        mCy = area.centerY();
        float hole = mDrawHole ? mRadius * 0.5f : 0f;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum <= 0 ? 0 : set.getEntryForIndex(i).getY() / sum * 360f * mPhaseX;
            float r = i == mHighlightEntry ? mRadius + dp(6) : mRadius;
            mPaint.setColor(set.getColor(i));
            if (mDrawHole) {
                // a ring: the slice is a thick arc between the hole and the rim
                float w = r - hole;
                mOval.set(mCx - hole - w / 2, mCy - hole - w / 2, mCx + hole + w / 2, mCy + hole + w / 2);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(w);
                mPaint.setStrokeCap(mDrawRoundedSlices ? Paint.Cap.ROUND : Paint.Cap.BUTT);
                float capAngle = mDrawRoundedSlices ? (float) Math.toDegrees(w / 2 / (hole + w / 2)) : 0f;
                float drawn = Math.max(0f, sweep - 2 * capAngle);
                c.drawArc(mOval, angle + Math.min(capAngle, sweep / 2), drawn, false, mPaint);
            } else {
                mOval.set(mCx - r, mCy - r, mCx + r, mCy + r);
                mPaint.setStyle(Paint.Style.FILL);
                c.drawArc(mOval, angle, sweep, true, mPaint);
            }
            angle += sweep;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        // The hole itself is left unpainted, so the view's background shows through, whereas
        // MPAndroidChart fills the hole with its hole colour, white by default.
        if (mDrawHole && mDrawSlicesUnderHole) {
            mPaint.setColor(Color.argb(40, 0, 0, 0));
            c.drawCircle(mCx, mCy, hole, mPaint);
        }

        // labels (in the slice) and values (in the slice or outside on a line)
        ValueFormatter f = valueFormatter(set);
        float labelR = (mRadius + hole) / 2f;
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        float th = mTextPaint.getTextSize();
        angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = sum <= 0 ? 0 : e.getY() / sum * 360f * mPhaseX;
            double mid = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            angle += sweep;
            if (sweep <= 0) {
                continue;
            }
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                mTextPaint.setColor(Color.WHITE);
                c.drawText(e.getLabel(), mCx + labelR * cos, mCy + labelR * sin + (outside ? th / 3 : -th / 4), mTextPaint);
            }
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            float value = mUsePercentValues && sum > 0 ? e.getY() / sum * 100f : e.getY();
            String text = f.getFormattedValue(value);
            mTextPaint.setColor(set.getValueTextColor());
            if (outside) {
                float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
                float r2 = mRadius * (1f + set.getValueLinePart1Length());
                float x2 = mCx + r2 * cos, y2 = mCy + r2 * sin;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * mRadius * set.getValueLinePart2Length();
                mPath.reset();
                mPath.moveTo(mCx + r1 * cos, mCy + r1 * sin);
                mPath.lineTo(x2, y2);
                mPath.lineTo(x3, y2);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(1));
                mPaint.setColor(set.getColor(i));
                c.drawPath(mPath, mPaint);
                mTextPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                c.drawText(text, x3 + (cos >= 0 ? dp(3) : -dp(3)), y2 + th / 3, mTextPaint);
            } else {
                c.drawText(text, mCx + labelR * cos, mCy + labelR * sin + th, mTextPaint);
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** degrees of the point around the centre, clockwise from 3 o'clock */
    private float angleOf(float x, float y) {
        return (float) ((Math.toDegrees(Math.atan2(y - mCy, x - mCx)) + 360) % 360);
    }

    @Override
    protected int[] entryAt(float x, float y) {
        float d = (float) Math.hypot(x - mCx, y - mCy);
        if (mRadius <= 0 || d > mRadius || (mDrawHole && d < mRadius * 0.5f)) {
            return null;
        }
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float a = ((angleOf(x, y) - mRotationAngle) % 360 + 360) % 360;
        float start = 0;
        for (int i = 0; i < set.getEntryCount() && sum > 0; i++) {
            start += set.getEntryForIndex(i).getY() / sum * 360f;
            if (a < start) {
                return new int[]{0, i};
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchEnabled && mRotationEnabled && mData != null) {
            float a = angleOf(event.getX(), event.getY());
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mLastTouchAngle = a;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE && !Float.isNaN(mLastTouchAngle)) {
                // The turn stops as soon as the finger lifts, whereas MPAndroidChart by default
                // keeps the pie spinning and slows it down after a fling.
                mRotationAngle = (mRotationAngle + a - mLastTouchAngle + 360) % 360;
                mLastTouchAngle = a;
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }
}
