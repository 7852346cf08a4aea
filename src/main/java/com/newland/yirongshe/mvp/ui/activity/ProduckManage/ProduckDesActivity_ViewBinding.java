/*
 * Looks up eight views of a ProduckDesActivity in the given source and assigns them to its fields.
 * Taps on the complete, back and picture views are routed to one onViewClicked method. The three
 * clickable views are also held here so unbind can remove their listeners after clearing the
 * activity's fields; unbind works only once because it nulls target first.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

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
import com.sendtion.xrichtext.RichTextEditor;

/**
 * Binds the views and click handlers of ProduckDesActivity. Every view is required, so a layout
 * lacking any of these ids throws at bind time.
 */
public class ProduckDesActivity_ViewBinding implements Unbinder {
  private ProduckDesActivity target;

  /**
   * Held only for unbind, which needs the views after the activity's fields are nulled.
   */
  private View tvCompleteView;

  private View backView;

  private View tvPictureView;

  @UiThread
  public ProduckDesActivity_ViewBinding(ProduckDesActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProduckDesActivity_ViewBinding(final ProduckDesActivity target, View source) {
    this.target = target;

    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rlTopbg = Utils.findRequiredViewAsType(source, R.id.rl_topbg, "field 'rlTopbg'", RelativeLayout.class);
    target.etNewContent = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'etNewContent'", RichTextEditor.class);
    // Clickable views are fetched as plain View first so the same reference serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same handler, which must tell the sources apart by the view
        // it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onViewClicked'");
    target.tvPicture = Utils.castView(view, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    tvPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyAdd = Utils.findRequiredViewAsType(source, R.id.ly_add, "field 'lyAdd'", LinearLayout.class);
    // vBar is kept as a plain View, so no cast is needed.
    target.vBar = Utils.findRequiredView(source, R.id.v_bar, "field 'vBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduckDesActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleName = null;
    target.rlTopbg = null;
    target.etNewContent = null;
    target.tvComplete = null;
    target.back = null;
    target.tvPicture = null;
    target.lyAdd = null;
    target.vBar = null;

    // Removing listeners drops their references to the activity, so the views no longer call into
    // it.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvPictureView.setOnClickListener(null);
    tvPictureView = null;
  }
}
