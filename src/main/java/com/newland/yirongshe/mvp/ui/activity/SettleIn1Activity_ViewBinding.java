/*
 * Connects SettleIn1Activity to its layout. The constructor looks up each bound view by id in the
 * source view, stores it in the matching target field, and attaches debouncing click listeners to
 * four views that forward to target.onClick. The views carrying listeners are also kept here, so
 * unbind can detach them before clearing the target's fields and its own reference.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class SettleIn1Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private SettleIn1Activity target;

  /**
   * Kept only to remove the listeners in unbind. tv_next has no field on the target, so tvNextView
   * is its only reference here.
   */
  private View tvCityView;
  private View selectBusinessScopeView;
  private View selectTypeView;
  private View tvNextView;


  @UiThread
  public SettleIn1Activity_ViewBinding(SettleIn1Activity target) {
    // Binds against the activity's decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettleIn1Activity_ViewBinding(final SettleIn1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onClick'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // to the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit texts get fields only, no listeners; each one is found and cast in a single step.
    target.edt_company_name = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edt_company_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_legal_person = Utils.findRequiredViewAsType(source, R.id.edt_legal_person, "field 'edt_legal_person'", EditText.class);
    target.edt_legal_person_phone = Utils.findRequiredViewAsType(source, R.id.edt_legal_person_phone, "field 'edt_legal_person_phone'", EditText.class);
    target.edt_company_address = Utils.findRequiredViewAsType(source, R.id.edt_company_address, "field 'edt_company_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_business_scope, "field 'tv_select_business_scope' and method 'onClick'");
    target.tv_select_business_scope = Utils.castView(view, R.id.tv_select_business_scope, "field 'tv_select_business_scope'", TextView.class);
    selectBusinessScopeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tv_select_type' and method 'onClick'");
    target.tv_select_type = Utils.castView(view, R.id.tv_select_type, "field 'tv_select_type'", TextView.class);
    selectTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    tvNextView = view;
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
    SettleIn1Activity target = this.target;
    // Guards against a second call after the references were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_city = null;
    target.edt_company_name = null;
    target.edt_phone = null;
    target.edt_legal_person = null;
    target.edt_legal_person_phone = null;
    target.edt_company_address = null;
    target.tv_select_business_scope = null;
    target.tv_select_type = null;

    // Listeners are removed before the stored views are released, so the views no longer call back
    // into the activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    selectBusinessScopeView.setOnClickListener(null);
    selectBusinessScopeView = null;
    selectTypeView.setOnClickListener(null);
    selectTypeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
