// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): the view shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

public interface RefreshFooter {
    @NonNull
    View getView();

    /** percent: pulled distance / footer height (1 = release to load). */
    void onPulling(float percent);

    void onLoading();

    void onFinish(boolean success);

    void setNoMoreData(boolean noMoreData);
}
