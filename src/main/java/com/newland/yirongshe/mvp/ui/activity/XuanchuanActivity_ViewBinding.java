/*
 * Connects XuanchuanActivity's view fields to the views in its layout and clears them again. The
 * constructors look up every field by resource id under a root view, and unbind nulls the target
 * and each field, so binding must come first and unbind can run only once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

public class XuanchuanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null value is what marks the bindings as
   * cleared.
   */
  private XuanchuanActivity target;

  @UiThread
  public XuanchuanActivity_ViewBinding(XuanchuanActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XuanchuanActivity_ViewBinding(XuanchuanActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the quoted field if the id is missing or the view has another
    // type, so each of these ids must exist in the layout.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.loopViewpager = Utils.findRequiredViewAsType(source, R.id.loop_viewpager, "field 'loopViewpager'", BannerViewPager.class);
    target.tvYy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvYy'", TextView.class);
    target.xcName = Utils.findRequiredViewAsType(source, R.id.xc_name, "field 'xcName'", TextView.class);
    target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
    target.xcLs = Utils.findRequiredViewAsType(source, R.id.xc_ls, "field 'xcLs'", TextView.class);
    target.xcXxy = Utils.findRequiredViewAsType(source, R.id.xc_xxy, "field 'xcXxy'", TextView.class);
    target.xcMj = Utils.findRequiredViewAsType(source, R.id.xc_mj, "field 'xcMj'", TextView.class);
    target.xcYw = Utils.findRequiredViewAsType(source, R.id.xc_yw, "field 'xcYw'", TextView.class);
    target.xcPhone = Utils.findRequiredViewAsType(source, R.id.xc_phone, "field 'xcPhone'", TextView.class);
    target.xcAdress = Utils.findRequiredViewAsType(source, R.id.xc_adress, "field 'xcAdress'", TextView.class);
    target.xcNum = Utils.findRequiredViewAsType(source, R.id.xc_num, "field 'xcNum'", TextView.class);
    target.xcPhonenum = Utils.findRequiredViewAsType(source, R.id.xc_phonenum, "field 'xcPhonenum'", TextView.class);
    target.xcDzp = Utils.findRequiredViewAsType(source, R.id.xc_dzp, "field 'xcDzp'", TextView.class);
    target.xcWs = Utils.findRequiredViewAsType(source, R.id.xc_ws, "field 'xcWs'", TextView.class);
    target.xcJsjnum = Utils.findRequiredViewAsType(source, R.id.xc_jsjnum, "field 'xcJsjnum'", TextView.class);
    target.xcTgk = Utils.findRequiredViewAsType(source, R.id.xc_tgk, "field 'xcTgk'", TextView.class);
    target.xcTjj = Utils.findRequiredViewAsType(source, R.id.xc_tjj, "field 'xcTjj'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XuanchuanActivity target = this.target;
    // A second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views after unbinding.
    target.ivClose = null;
    target.loopViewpager = null;
    target.tvYy = null;
    target.xcName = null;
    target.tvGoShop = null;
    target.xcLs = null;
    target.xcXxy = null;
    target.xcMj = null;
    target.xcYw = null;
    target.xcPhone = null;
    target.xcAdress = null;
    target.xcNum = null;
    target.xcPhonenum = null;
    target.xcDzp = null;
    target.xcWs = null;
    target.xcJsjnum = null;
    target.xcTgk = null;
    target.xcTjj = null;
  }
}
