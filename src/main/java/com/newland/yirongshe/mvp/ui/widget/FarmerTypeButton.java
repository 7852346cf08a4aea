/*
 * Builds a horizontal two-item toggle whose items are numbered 1 and 2 by position. A tap goes
 * through initSelect, which stores the value and repaints both items, and then notifies the
 * listener. Callers restoring a saved value call initSelect directly, so no callback fires.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two-choice switch for a farmer's chronic disease: 1 "无" (none) or 2 "有" (has). A tap selects
 * that choice and reports it to the OnSelectListener; initSelect shows a saved value without
 * reporting it.
 */
public class FarmerTypeButton extends LinearLayout {

    public interface OnSelectListener {
        void onSelect(int selectType);
    }

    private final TextView[] mItems = new TextView[2];
    private int mSelectType = 1;
    private OnSelectListener mListener;

    public FarmerTypeButton(Context context) {
        this(context, null);
    }

    public FarmerTypeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] names = {"无", "有"};
        // 8 dp converted to pixels, e.g. 16 px at density 2; the cast truncates any fraction.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mItems.length; i++) {
            // Copied to a final local so each click listener keeps its own type, 1 for the first
            // item and 2 for the second.
            final int type = i + 1;
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener fires on every tap, even when the tapped item was already
                    // selected.
                    initSelect(type);
                    if (mListener != null) {
                        mListener.onSelect(type);
                    }
                }
            });
            // Zero width with weight 1 splits the row into two equal halves.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            mItems[i] = item;
        }
        initSelect(mSelectType);
    }

    public void initSelect(int selectType) {
        mSelectType = selectType;
        for (int i = 0; i < mItems.length; i++) {
            // A value other than 1 or 2 leaves both items unselected.
            boolean selected = i + 1 == selectType;
            mItems[i].setSelected(selected);
            mItems[i].setBackgroundColor(selected ? 0xFF4CAF50 : 0xFFEEEEEE);
            mItems[i].setTextColor(selected ? Color.WHITE : 0xFF333333);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mListener = listener;
    }
}
