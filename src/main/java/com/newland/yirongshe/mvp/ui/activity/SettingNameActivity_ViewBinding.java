/*
 * Connects SettingNameActivity's views to its fields and click handler. etName and tvType are
 * bound as fields only, while tvStu and tvBirthday are both fields and click targets. iv_back,
 * tv_selecttype and tv_post are click targets only, and every click is forwarded to onClick.
 * unbind nulls the four fields, detaches the five listeners and throws if called a second time.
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

public class SettingNameActivity_ViewBinding implements Unbinder {
  private SettingNameActivity target;

  private View viewTvStu;

  private View viewTvBirthday;

  private View viewIvBack;

  private View viewTvSelectType;

  private View viewTvPost;

  @UiThread
  public SettingNameActivity_ViewBinding(SettingNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingNameActivity_ViewBinding(final SettingNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step because no listener needs
    // the raw view.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_stu, "field 'tvStu' and method 'onClick'");
    target.tvStu = Utils.castView(view, R.id.tv_stu, "field 'tvStu'", TextView.class);
    viewTvStu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    viewTvBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvType is not clickable; the type picker opens from tv_selecttype instead.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // This view and the two after it get listeners but no activity field, so only their listener
    // references are kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selecttype, "method 'onClick'");
    viewTvSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onClick'");
    viewTvPost = view;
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
    SettingNameActivity target = this.target;
    // A null target means unbind already ran, so the second call throws rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvStu = null;
    target.tvBirthday = null;
    target.tvType = null;

    // Detaching listeners stops the views from holding the activity through the anonymous
    // handlers.
    viewTvStu.setOnClickListener(null);
    viewTvStu = null;
    viewTvBirthday.setOnClickListener(null);
    viewTvBirthday = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSelectType.setOnClickListener(null);
    viewTvSelectType = null;
    viewTvPost.setOnClickListener(null);
    viewTvPost = null;
  }
}
