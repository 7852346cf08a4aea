/*
 * Binds the views of the SettleIn2Activity layout to the activity's fields and sends clicks on
 * twelve of those views to the activity's single onClick(View) handler. The constructor finds each
 * view by resource id under a root view and casts it to the field's declared type. It also keeps
 * its own reference to every view that gets a listener. unbind reverses all of this, and works
 * only once per binding.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class SettleIn2Activity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private SettleIn2Activity target;

  /**
   * Listener-bearing views are held here as well as in the activity so unbind can still reach them
   * after clearing the activity's fields. tvNextView and tvPreView have no activity field, so
   * these are their only references.
   */
  private View rlSelectLiscenseView;
  private View rlCompanyLogoView;
  private View rlPesticidePhotoView;
  private View rlOtherPhotoView;
  private View ivOtherPhotoView;
  private View ivPesticidePhotoView;
  private View ivCompanyLogoView;
  private View ivSelectLiscenseView;
  private View ivAddIdcardZView;
  private View ivAddIdcardFView;
  private View tvNextView;
  private View tvPreView;

  @UiThread
  public SettleIn2Activity_ViewBinding(SettleIn2Activity target) {
    // Uses the window's decor view as the lookup root so any id in the activity's whole window can
    // be found. The content view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleIn2Activity_ViewBinding(final SettleIn2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the activity's field, stored in
    // its holder field, and then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted string only names the field in that error.
    target.ll_user_message = Utils.findRequiredViewAsType(source, R.id.ll_user_message, "field 'll_user_message'", LinearLayout.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.rlAddZ = Utils.findRequiredViewAsType(source, R.id.rl_add_z, "field 'rlAddZ'", RelativeLayout.class);
    target.rlAddF = Utils.findRequiredViewAsType(source, R.id.rl_add_f, "field 'rlAddF'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_liscense, "field 'rl_select_liscense' and method 'onClick'");
    target.rl_select_liscense = Utils.castView(view, R.id.rl_select_liscense, "field 'rl_select_liscense'", RelativeLayout.class);
    rlSelectLiscenseView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap on these views reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, so the activity must tell the sources apart
        // by the clicked view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company_logo, "field 'rl_company_logo' and method 'onClick'");
    target.rl_company_logo = Utils.castView(view, R.id.rl_company_logo, "field 'rl_company_logo'", RelativeLayout.class);
    rlCompanyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pesticide_photo, "field 'rl_pesticide_photo' and method 'onClick'");
    target.rl_pesticide_photo = Utils.castView(view, R.id.rl_pesticide_photo, "field 'rl_pesticide_photo'", RelativeLayout.class);
    rlPesticidePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_othder_photo, "field 'rl_othder_photo' and method 'onClick'");
    target.rl_othder_photo = Utils.castView(view, R.id.rl_othder_photo, "field 'rl_othder_photo'", RelativeLayout.class);
    rlOtherPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_other_photo, "field 'iv_other_photo' and method 'onClick'");
    target.iv_other_photo = Utils.castView(view, R.id.iv_other_photo, "field 'iv_other_photo'", ImageView.class);
    ivOtherPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pesticide_photo, "field 'iv_pesticide_photo' and method 'onClick'");
    target.iv_pesticide_photo = Utils.castView(view, R.id.iv_pesticide_photo, "field 'iv_pesticide_photo'", ImageView.class);
    ivPesticidePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_company_logo, "field 'iv_company_logo' and method 'onClick'");
    target.iv_company_logo = Utils.castView(view, R.id.iv_company_logo, "field 'iv_company_logo'", ImageView.class);
    ivCompanyLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_liscense, "field 'iv_select_liscense' and method 'onClick'");
    target.iv_select_liscense = Utils.castView(view, R.id.iv_select_liscense, "field 'iv_select_liscense'", ImageView.class);
    ivSelectLiscenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_idcard_z, "field 'iv_add_idcard_z' and method 'onClick'");
    target.iv_add_idcard_z = Utils.castView(view, R.id.iv_add_idcard_z, "field 'iv_add_idcard_z'", ImageView.class);
    ivAddIdcardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_idcard_f, "field 'iv_add_idcard_f' and method 'onClick'");
    target.iv_add_idcard_f = Utils.castView(view, R.id.iv_add_idcard_f, "field 'iv_add_idcard_f'", ImageView.class);
    ivAddIdcardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_next is bound for its click only and has no field on the activity, so the error text
    // names just the method.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pre, "method 'onClick'");
    tvPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleIn2Activity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views so the view tree can be released. Activity code
    // that reads these fields after unbind gets null.
    target.ll_user_message = null;
    target.tv_user_name = null;
    target.tv_id_card = null;
    target.rlAddZ = null;
    target.rlAddF = null;
    target.rl_select_liscense = null;
    target.rl_company_logo = null;
    target.rl_pesticide_photo = null;
    target.rl_othder_photo = null;
    target.iv_other_photo = null;
    target.iv_pesticide_photo = null;
    target.iv_company_logo = null;
    target.iv_select_liscense = null;
    target.iv_add_idcard_z = null;
    target.iv_add_idcard_f = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // activity reachable. A view's listener is removed before its holder is nulled, because the
    // holder is the only way to reach it.
    rlSelectLiscenseView.setOnClickListener(null);
    rlSelectLiscenseView = null;
    rlCompanyLogoView.setOnClickListener(null);
    rlCompanyLogoView = null;
    rlPesticidePhotoView.setOnClickListener(null);
    rlPesticidePhotoView = null;
    rlOtherPhotoView.setOnClickListener(null);
    rlOtherPhotoView = null;
    ivOtherPhotoView.setOnClickListener(null);
    ivOtherPhotoView = null;
    ivPesticidePhotoView.setOnClickListener(null);
    ivPesticidePhotoView = null;
    ivCompanyLogoView.setOnClickListener(null);
    ivCompanyLogoView = null;
    ivSelectLiscenseView.setOnClickListener(null);
    ivSelectLiscenseView = null;
    ivAddIdcardZView.setOnClickListener(null);
    ivAddIdcardZView = null;
    ivAddIdcardFView.setOnClickListener(null);
    ivAddIdcardFView = null;
    // The next and previous buttons are detached the same way, even though the activity never had
    // fields for them.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPreView.setOnClickListener(null);
    tvPreView = null;
  }
}
