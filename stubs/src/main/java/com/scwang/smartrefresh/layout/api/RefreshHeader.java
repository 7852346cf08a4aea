// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the view shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshHeader {
    @NonNull
    View getView();

    /** percent: pulled distance / header height (1 = release to refresh). */
    void onPulling(float percent);

    void onRefreshing();

    void onFinish(boolean success);

    void setPrimaryColors(@ColorInt int... colors);
}
