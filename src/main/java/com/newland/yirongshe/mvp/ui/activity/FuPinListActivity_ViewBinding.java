/*
 * Finds the refresh layout and recycler view of FuPinListActivity in a root view, by default the
 * window's decor view, and stores them in the activity's fields. If either id is missing from the
 * layout, construction fails.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FuPinListActivity_ViewBinding implements Unbinder {
    private FuPinListActivity target;

    @UiThread
    public FuPinListActivity_ViewBinding(FuPinListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FuPinListActivity_ViewBinding(FuPinListActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FuPinListActivity target = this.target;
        // unbind may run only once: it clears target before nulling the fields, so a second call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rcyView = null;
    }
}
