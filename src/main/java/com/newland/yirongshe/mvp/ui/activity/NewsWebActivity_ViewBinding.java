/*
 * Connects NewsWebActivity's annotated fields to views found under a given root and sends clicks
 * on tv_ref through a debouncing listener to onViewClicked. Unbind reverses this by nulling the
 * fields and removing the listener. The binding holds the target and the tv_ref view until unbind
 * runs.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class NewsWebActivity_ViewBinding implements Unbinder {
    private NewsWebActivity target;

    private View tvRefView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    @UiThread
    public NewsWebActivity_ViewBinding(NewsWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsWebActivity_ViewBinding(NewsWebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name when the id is absent or the
        // view has another type.
        target.ivTopbg = Utils.findRequiredViewAsType(source, R.id.iv_topbg, "field 'ivTopbg'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        target.tvWebtitle = Utils.findRequiredViewAsType(source, R.id.tv_webtitle, "field 'tvWebtitle'", TextView.class);
        target.tvSubheading = Utils.findRequiredViewAsType(source, R.id.tv_subheading, "field 'tvSubheading'", TextView.class);

        // tv_ref is looked up once and used for both the field and the click handler; the view is
        // kept so unbind can clear its listener.
        View view = Utils.findRequiredView(source, R.id.tv_ref, "field 'tvRef' and method 'onViewClicked'");
        target.tvRef = Utils.castView(view, R.id.tv_ref, "field 'tvRef'", TextView.class);
        tvRefView = view;
        // DebouncingOnClickListener swallows rapid repeat clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContext = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'llContext'", LinearLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NewsWebActivity target = this.target;
        // A second unbind throws, because the first call nulls target before clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopbg = null;
        target.llTop = null;
        target.tvWebtitle = null;
        target.tvSubheading = null;
        target.tvRef = null;
        target.llContext = null;
        target.appBar = null;

        // Removing the listener drops the view's reference to this binding and, through it, to the
        // activity.
        tvRefView.setOnClickListener(null);
        tvRefView = null;
    }
}
