/*
 * Binds AboutActivity's annotated fields to their views for ButterKnife. The constructor finds
 * each required view by id, checks its type and assigns it to the activity. unbind() nulls the
 * same fields and can run only once.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private AboutActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout change here fails at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.titleTianjia = Utils.findRequiredViewAsType(source, R.id.title_tianjia, "field 'titleTianjia'", ImageView.class);
    target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
    target.llTextcontainer = Utils.findRequiredViewAsType(source, R.id.ll_textcontainer, "field 'llTextcontainer'", LinearLayout.class);
    target.sid = Utils.findRequiredViewAsType(source, R.id.sid, "field 'sid'", TextView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  /**
   * Throws IllegalStateException when called again, because target was cleared by the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails fast instead of clearing an
    // unbound activity.
    this.target = null;

    target.back = null;
    target.titleName = null;
    target.titleTianjia = null;
    target.rlTopbg = null;
    target.llTextcontainer = null;
    target.sid = null;
    target.tvAgreement = null;
  }
}
