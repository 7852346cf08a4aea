/*
 * Binds the six view fields of ShareShopActivity by id, either from the window's decor view or
 * from a given root, and clears them on unbind.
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

public class ShareShopActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which makes a repeated unbind throw IllegalStateException.
     */
    private ShareShopActivity target;

    @UiThread
    public ShareShopActivity_ViewBinding(ShareShopActivity shareShopActivity) {
        this(shareShopActivity, shareShopActivity.getWindow().getDecorView());
    }

    @UiThread
    public ShareShopActivity_ViewBinding(ShareShopActivity shareShopActivity, View view) {
        this.target = shareShopActivity;
        // A missing id or a view of another type makes the lookup throw with the field named in
        // the message, so the layout and the field types must stay in step.
        shareShopActivity.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
        shareShopActivity.titleName = Utils.findRequiredViewAsType(view, R.id.title_name, "field 'titleName'", TextView.class);
        shareShopActivity.tvShopName = Utils.findRequiredViewAsType(view, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
        shareShopActivity.tvShare = Utils.findRequiredViewAsType(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareShopActivity.llSaveShop = Utils.findRequiredViewAsType(view, R.id.ll_SaveShop, "field 'llSaveShop'", LinearLayout.class);
        shareShopActivity.ivShopCode = Utils.findRequiredViewAsType(view, R.id.iv_shopCode, "field 'ivShopCode'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ShareShopActivity shareShopActivity = this.target;
        if (shareShopActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above catches any second call.
        this.target = null;
        shareShopActivity.back = null;
        shareShopActivity.titleName = null;
        shareShopActivity.tvShopName = null;
        shareShopActivity.tvShare = null;
        shareShopActivity.llSaveShop = null;
        shareShopActivity.ivShopCode = null;
    }
}
