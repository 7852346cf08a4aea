/*
 * Looks up the views of FuPinActivity's layout in a given root view, stores them in the activity's
 * fields, and attaches debounced click listeners to four of them that all call the activity's
 * onViewClicked. Construction must happen after the activity's content view is set, because every
 * lookup is required and fails when an id is absent. unbind reverses the work: it nulls the
 * activity's fields, then detaches the four listeners through the view references kept here, and
 * it may be called only once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhengsr.viewpagerlib.indicator.ZoomIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class FuPinActivity_ViewBinding implements Unbinder {
    private FuPinActivity target;

    /**
     * These four references exist so unbind can remove the click listeners; the activity's own
     * fields are nulled first, so after that these are the only references left to the clickable
     * views.
     */
    private View viewTvMorejx;
    private View viewClLeft;
    private View viewClRight;
    private View viewTvMorezx;

    @UiThread
    public FuPinActivity_ViewBinding(FuPinActivity target) {
        // The window's decor view is used as the search root, so views anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FuPinActivity_ViewBinding(final FuPinActivity target, View source) {
        this.target = target;

        View view;
        target.mLoopViewpager = Utils.findRequiredViewAsType(source, R.id.loop_viewpager, "field 'mLoopViewpager'", BannerViewPager.class);
        target.mBottomScaleLayout = Utils.findRequiredViewAsType(source, R.id.bottom_scale_layout, "field 'mBottomScaleLayout'", ZoomIndicator.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The description string appears in the error raised when the id is missing, and it names
        // both the field and the click method that depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_morejx, "field 'tvMorejx' and method 'onViewClicked'");
        target.tvMorejx = Utils.castView(view, R.id.tv_morejx, "field 'tvMorejx'", TextView.class);
        viewTvMorejx = view;
        // The debouncing listener drops clicks that follow too closely on one it has just handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivFpLeft = Utils.findRequiredViewAsType(source, R.id.iv_fp_left, "field 'ivFpLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_left, "field 'clLeft' and method 'onViewClicked'");
        target.clLeft = Utils.castView(view, R.id.cl_left, "field 'clLeft'", ConstraintLayout.class);
        viewClLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivFpRight = Utils.findRequiredViewAsType(source, R.id.iv_fp_right, "field 'ivFpRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_right, "field 'clRight' and method 'onViewClicked'");
        target.clRight = Utils.castView(view, R.id.cl_right, "field 'clRight'", ConstraintLayout.class);
        viewClRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_morezx, "field 'tvMorezx' and method 'onViewClicked'");
        target.tvMorezx = Utils.castView(view, R.id.tv_morezx, "field 'tvMorezx'", TextView.class);
        viewTvMorezx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rcyView = Utils.findRequiredViewAsType(source, R.id.rcy_view, "field 'rcyView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FuPinActivity target = this.target;
        // A second call finds target null and throws here, before the listener views, already
        // nulled by the first call, can be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoopViewpager = null;
        target.mBottomScaleLayout = null;
        target.refreshLayout = null;
        target.tvMorejx = null;
        target.ivFpLeft = null;
        target.clLeft = null;
        target.ivFpRight = null;
        target.clRight = null;
        target.tvMorezx = null;
        target.rcyView = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // holding a reference to it.
        viewTvMorejx.setOnClickListener(null);
        viewTvMorejx = null;
        viewClLeft.setOnClickListener(null);
        viewClLeft = null;
        viewClRight.setOnClickListener(null);
        viewClRight = null;
        viewTvMorezx.setOnClickListener(null);
        viewTvMorezx = null;
    }
}
