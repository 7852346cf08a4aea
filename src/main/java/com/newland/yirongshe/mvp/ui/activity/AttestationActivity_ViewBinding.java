/*
 * Binds AttestationActivity's views to its fields with ButterKnife and sends clicks from nine of
 * them to the activity's single onViewClicked(View) handler. The constructor resolves every id
 * against the given root view and fails at once if any view is absent or of the wrong type. unbind
 * later nulls all twenty fields and detaches the nine listeners. The separate view fields such as
 * cancelView let unbind reach the clicked views after the activity's own fields are cleared.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.newland.yirongshe.R;

public class AttestationActivity_ViewBinding implements Unbinder {
  private AttestationActivity target;

  /**
   * Each of these nine fields holds a clickable view found in the constructor; it stays non-null
   * until unbind removes its listener.
   */
  private View cancelView;

  private View startCodeView;

  private View endCodeView;

  private View changebqView;

  private View selectView;

  private View goodsCodeView;

  private View goUppicView;

  private View submitView;

  private View bqSizeView;

  @UiThread
  public AttestationActivity_ViewBinding(AttestationActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is absent or the view is not a TextView, so a mismatched layout fails on
    // the first bind.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrdertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tvOrdertype'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.rcyImg = Utils.findRequiredViewAsType(source, R.id.rcy_img, "field 'rcyImg'", RecyclerView.class);
    target.tvCodeCount = Utils.findRequiredViewAsType(source, R.id.tv_codeCount, "field 'tvCodeCount'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped and then cast. The
    // same View object goes into the field and into cancelView, and it receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores clicks on debounced views until the main thread posts back
    // after the first one, so a double tap calls onViewClicked once. The anonymous class captures
    // target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startCode, "field 'tvStartCode' and method 'onViewClicked'");
    target.tvStartCode = Utils.castView(view, R.id.tv_startCode, "field 'tvStartCode'", TextView.class);
    startCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edNum = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'edNum'", EditText.class);
    target.tvBeleftCount = Utils.findRequiredViewAsType(source, R.id.tv_beleftCount, "field 'tvBeleftCount'", TextView.class);
    target.tvBindingCount = Utils.findRequiredViewAsType(source, R.id.tv_bindingCount, "field 'tvBindingCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_endCode, "field 'tvEndCode' and method 'onViewClicked'");
    target.tvEndCode = Utils.castView(view, R.id.tv_endCode, "field 'tvEndCode'", TextView.class);
    endCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changebq, "field 'tvChangebq' and method 'onViewClicked'");
    target.tvChangebq = Utils.castView(view, R.id.tv_changebq, "field 'tvChangebq'", TextView.class);
    changebqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivSelect is the only click target cast to ImageView; the cast fails here if the layout uses
    // another type for this id.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsCode, "field 'tvGoodsCode' and method 'onViewClicked'");
    target.tvGoodsCode = Utils.castView(view, R.id.tv_goodsCode, "field 'tvGoodsCode'", TextView.class);
    goodsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llGoodsCode is a plain LinearLayout field with no listener, unlike tvGoodsCode just above.
    target.llGoodsCode = Utils.findRequiredViewAsType(source, R.id.ll_goodsCode, "field 'llGoodsCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goUppic, "field 'tvGoUppic' and method 'onViewClicked'");
    target.tvGoUppic = Utils.castView(view, R.id.tv_goUppic, "field 'tvGoUppic'", TextView.class);
    goUppicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the nine click targets. All nine share one handler, so the activity tells them apart
    // only through the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_bq_size, "field 'tvBqSize' and method 'onViewClicked'");
    target.tvBqSize = Utils.castView(view, R.id.tv_bq_size, "field 'tvBqSize'", TextView.class);
    bqSizeView = view;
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
    AttestationActivity target = this.target;
    // Nulling this.target right after the check makes a second unbind fail here, rather than
    // clearing fields on an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the layout's views after
    // unbind.
    target.tvOrder = null;
    target.tvName = null;
    target.tvOrdertype = null;
    target.tvDate = null;
    target.tvState = null;
    target.rcyImg = null;
    target.tvCodeCount = null;
    target.tvCancel = null;
    target.tvStartCode = null;
    target.edNum = null;
    target.tvBeleftCount = null;
    target.tvBindingCount = null;
    target.tvEndCode = null;
    target.tvChangebq = null;
    target.ivSelect = null;
    target.tvGoodsCode = null;
    target.llGoodsCode = null;
    target.tvGoUppic = null;
    target.tvSubmit = null;
    target.tvBqSize = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener holds; the stored view reference is then dropped too.
    cancelView.setOnClickListener(null);
    cancelView = null;
    startCodeView.setOnClickListener(null);
    startCodeView = null;
    endCodeView.setOnClickListener(null);
    endCodeView = null;
    changebqView.setOnClickListener(null);
    changebqView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    goodsCodeView.setOnClickListener(null);
    goodsCodeView = null;
    goUppicView.setOnClickListener(null);
    goUppicView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    bqSizeView.setOnClickListener(null);
    bqSizeView = null;
  }
}
