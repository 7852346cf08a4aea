/*
 * Wires the template-editing activity's layout to its fields and sends clicks on five views to one
 * handler, `target.onViewClicked`. The constructor finds each view by id and stores it in the
 * activity's field. Each clickable view is also kept in a private field so that `unbind` can
 * detach its listener later. `unbind` then clears every field it set, and it may be called only
 * once.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class AddEditTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between bind and unbind. Setting it to null in `unbind` marks the bindings
   * as cleared and blocks a second unbind.
   */
  private AddEditTemplateActivity target;

  /**
   * These five view fields hold only the clickable views, because `unbind` needs them to remove
   * the click listeners.
   */
  private View viewBack;

  private View viewTvComplete;

  private View viewRyChargingType;

  private View viewRlSelectRegion;

  private View viewLyAddRegion;

  @UiThread
  public AddEditTemplateActivity_ViewBinding(AddEditTemplateActivity target) {
    // Passes the window's decor view as the root, so ids are searched across the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEditTemplateActivity_ViewBinding(final AddEditTemplateActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when a required id is absent from
    // the layout.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not call the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, which must branch on `v.getId()` to tell the
        // views apart.
        target.onViewClicked(v);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_charging_type, "field 'ryChargingType' and method 'onViewClicked'");
    target.ryChargingType = Utils.castView(view, R.id.ry_charging_type, "field 'ryChargingType'", RelativeLayout.class);
    viewRyChargingType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_region, "field 'rlSelectRegion' and method 'onViewClicked'");
    target.rlSelectRegion = Utils.castView(view, R.id.rl_select_region, "field 'rlSelectRegion'", RelativeLayout.class);
    viewRlSelectRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChargingType = Utils.findRequiredViewAsType(source, R.id.tv_charging_type, "field 'tvChargingType'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvEdNumber = Utils.findRequiredViewAsType(source, R.id.tv_ed_number, "field 'tvEdNumber'", TextView.class);
    target.cvRegion = Utils.findRequiredViewAsType(source, R.id.cv_region, "field 'cvRegion'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ly_add_region, "field 'lyAddRegion' and method 'onViewClicked'");
    target.lyAddRegion = Utils.castView(view, R.id.ly_add_region, "field 'lyAddRegion'", LinearLayout.class);
    viewLyAddRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEditTemplateActivity target = this.target;
    // A second `unbind` call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so the binding no longer references the activity even while the
    // view fields are being reset.
    this.target = null;

    target.vBar = null;
    target.back = null;
    target.titleName = null;
    target.rlTopbg = null;
    target.recyclerview = null;
    target.tvComplete = null;
    target.ryChargingType = null;
    target.rlSelectRegion = null;
    target.tvChargingType = null;
    target.edName = null;
    target.tvEdNumber = null;
    target.cvRegion = null;
    target.lyAddRegion = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures `target` and would otherwise keep the activity reachable through its view.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
    viewRyChargingType.setOnClickListener(null);
    viewRyChargingType = null;
    viewRlSelectRegion.setOnClickListener(null);
    viewRlSelectRegion = null;
    viewLyAddRegion.setOnClickListener(null);
    viewLyAddRegion = null;
  }
}
