/*
 * Fills the eighteen view fields of RegisterSupplyActivity from its layout and clears them again.
 * Both the supply and the purchase fields are looked up on every bind, so the layout must contain
 * both sections even though the activity shows only one. unbind nulls the same fields and releases
 * the activity, and it can run only once per binding.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class RegisterSupplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null check in unbind relies on this.
   */
  private RegisterSupplyActivity target;

  @UiThread
  public RegisterSupplyActivity_ViewBinding(RegisterSupplyActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run on
    // the target.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSupplyActivity_ViewBinding(RegisterSupplyActivity target, View source) {
    this.target = target;

    // A missing id, or a view whose class does not match, throws an exception that names the
    // field. Removing or retyping any of these views in the layout therefore fails as soon as the
    // activity binds.
    target.ll_register_supply = Utils.findRequiredViewAsType(source, R.id.ll_register_supply, "field 'll_register_supply'", LinearLayout.class);
    target.ll_register_purchase = Utils.findRequiredViewAsType(source, R.id.ll_register_purchase, "field 'll_register_purchase'", LinearLayout.class);
    target.edt_supply_address = Utils.findRequiredViewAsType(source, R.id.edt_supply_address, "field 'edt_supply_address'", EditText.class);
    target.edt_supply_company_name = Utils.findRequiredViewAsType(source, R.id.edt_supply_company_name, "field 'edt_supply_company_name'", EditText.class);
    target.edt_supply_name = Utils.findRequiredViewAsType(source, R.id.edt_supply_name, "field 'edt_supply_name'", EditText.class);
    target.edt_supply_phone = Utils.findRequiredViewAsType(source, R.id.edt_supply_phone, "field 'edt_supply_phone'", EditText.class);
    target.edt_supply_product = Utils.findRequiredViewAsType(source, R.id.edt_supply_product, "field 'edt_supply_product'", EditText.class);
    target.edt_supply_product_num = Utils.findRequiredViewAsType(source, R.id.edt_supply_product_num, "field 'edt_supply_product_num'", EditText.class);
    target.edt_supply_product_price = Utils.findRequiredViewAsType(source, R.id.edt_supply_product_price, "field 'edt_supply_product_price'", EditText.class);
    // The purchase fields are required here just as the supply fields are, even when type hides
    // this section.
    target.edt_purchase_address = Utils.findRequiredViewAsType(source, R.id.edt_purchase_address, "field 'edt_purchase_address'", EditText.class);
    target.edt_purchase_company_name = Utils.findRequiredViewAsType(source, R.id.edt_purchase_company_name, "field 'edt_purchase_company_name'", EditText.class);
    target.edt_purchase_mind_price = Utils.findRequiredViewAsType(source, R.id.edt_purchase_mind_price, "field 'edt_purchase_mind_price'", EditText.class);
    target.edt_purchase_name = Utils.findRequiredViewAsType(source, R.id.edt_purchase_name, "field 'edt_purchase_name'", EditText.class);
    target.edt_purchase_phone = Utils.findRequiredViewAsType(source, R.id.edt_purchase_phone, "field 'edt_purchase_phone'", EditText.class);
    target.edt_purchase_product = Utils.findRequiredViewAsType(source, R.id.edt_purchase_product, "field 'edt_purchase_product'", EditText.class);
    target.edt_purchase_product_num = Utils.findRequiredViewAsType(source, R.id.edt_purchase_product_num, "field 'edt_purchase_product_num'", EditText.class);
    target.edt_purchase_time = Utils.findRequiredViewAsType(source, R.id.edt_purchase_time, "field 'edt_purchase_time'", EditText.class);
    target.tv_submit_action = Utils.findRequiredViewAsType(source, R.id.tv_submit_action, "field 'tv_submit_action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSupplyActivity target = this.target;
    // Calling unbind twice on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    // Once these are null, the activity must not touch its form fields or its submit button.
    target.ll_register_supply = null;
    target.ll_register_purchase = null;
    target.edt_supply_address = null;
    target.edt_supply_company_name = null;
    target.edt_supply_name = null;
    target.edt_supply_phone = null;
    target.edt_supply_product = null;
    target.edt_supply_product_num = null;
    target.edt_supply_product_price = null;
    target.edt_purchase_address = null;
    target.edt_purchase_company_name = null;
    target.edt_purchase_mind_price = null;
    target.edt_purchase_name = null;
    target.edt_purchase_phone = null;
    target.edt_purchase_product = null;
    target.edt_purchase_product_num = null;
    target.edt_purchase_time = null;
    target.tv_submit_action = null;
  }
}
