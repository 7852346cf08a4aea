/*
 * Gives each cell of a grid list its offsets so that columns are split by one equal gap, both
 * outer edges get the same gap, and every row has the gap below it. The gap is 8 dp, turned into
 * pixels once from the system display density. The column is taken from the adapter position,
 * which assumes that every item fills one span.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid list: the same space between columns, at both sides and
 * under every row.
 */
public class RecycleGridDivider extends RecyclerView.ItemDecoration {

    /**
     * 8 dp in whole pixels, cut down by the int cast: at density 3 this is 24 px.
     */
    private final int mSpace = (int) (8 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        // Other layout managers keep spanCount 1, so every item gets the full gap on both sides.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // With 24 px and 3 spans, columns 0, 1 and 2 get left/right of 24/8, 16/16 and 8/24, so
        // each inner gap is 8 + 16 = 24 px, the same as the outer edges.
        outRect.left = mSpace - column * mSpace / spanCount;
        outRect.right = (column + 1) * mSpace / spanCount;
        outRect.bottom = mSpace;
    }
}
