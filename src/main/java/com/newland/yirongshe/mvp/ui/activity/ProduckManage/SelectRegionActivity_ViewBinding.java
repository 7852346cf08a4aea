/*
 * ButterKnife view binding for SelectRegionActivity. The constructor looks up each bound view in
 * the given root, stores it on the activity's fields, and wires the back and save views to
 * onViewClicked through debounced listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once per binding.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class SelectRegionActivity_ViewBinding implements Unbinder {
    private SelectRegionActivity target;

    private View view7f090079;
    private View view7f0907dd;

    @UiThread
    public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRegionActivity_ViewBinding(final SelectRegionActivity target, View source) {
        this.target = target;

        View view;
        target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
        // findRequiredView throws if the id is not found, so every bound id must exist in the
        // layout.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // The clickable view is kept in its own field so unbind can remove its listener even after
        // the activity's field has been cleared.
        view7f090079 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click has
        // been released, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvSelectNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f0907dd = view;
        // Same debounced forwarding for the save view, so both clicks reach the single
        // onViewClicked switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRegionActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vBar = null;
        target.back = null;
        target.titleName = null;
        target.rlTopbg = null;
        target.recyclerview = null;
        target.tvNumber = null;
        target.tvSelectNumber = null;
        target.tvSave = null;

        // Detaching the listeners drops their references to the activity, which the anonymous
        // classes capture.
        view7f090079.setOnClickListener(null);
        view7f090079 = null;
        view7f0907dd.setOnClickListener(null);
        view7f0907dd = null;
    }
}
