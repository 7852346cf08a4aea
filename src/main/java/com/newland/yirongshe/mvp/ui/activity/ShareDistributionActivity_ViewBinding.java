/*
 * Binds the six view fields of ShareDistributionActivity by id from a root view, and clears them
 * again on unbind.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class ShareDistributionActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields were bound; unbind sets it to null, which makes a second unbind throw.
     */
    private ShareDistributionActivity target;

    @UiThread
    public ShareDistributionActivity_ViewBinding(ShareDistributionActivity shareDistributionActivity) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(shareDistributionActivity, shareDistributionActivity.getWindow().getDecorView());
    }

    @UiThread
    public ShareDistributionActivity_ViewBinding(ShareDistributionActivity shareDistributionActivity, View view) {
        this.target = shareDistributionActivity;
        // Each lookup throws if the id is missing or the view has a different type, and the quoted
        // field name appears in that error. The layout and the field types must therefore stay in
        // step.
        shareDistributionActivity.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
        shareDistributionActivity.titleName = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'titleName'", TextView.class);
        shareDistributionActivity.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
        shareDistributionActivity.tvShare = Utils.findRequiredViewAsType(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareDistributionActivity.llSaveShop = Utils.findRequiredViewAsType(view, R.id.ll_SaveShop, "field 'llSaveShop'", LinearLayout.class);
        shareDistributionActivity.ivShopCode = Utils.findRequiredViewAsType(view, R.id.iv_shopCode, "field 'ivShopCode'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ShareDistributionActivity shareDistributionActivity = this.target;
        // Guards against unbinding twice; target is cleared before the fields, so any later call
        // stops here.
        if (shareDistributionActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        shareDistributionActivity.back = null;
        shareDistributionActivity.titleName = null;
        shareDistributionActivity.tvShopName = null;
        shareDistributionActivity.tvShare = null;
        shareDistributionActivity.llSaveShop = null;
        shareDistributionActivity.ivShopCode = null;
    }
}
