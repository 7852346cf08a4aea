/*
 * View contract a presenter drives: loading and error UI, a Context, and a lifecycle-bound
 * AutoDispose converter.
 */
package com.newland.yirongshe.app.base;

import android.content.Context;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {

     void showLoading(String title);

     void stopLoading();

     void showErrorTip(String msg);

     Context getContext();

     /**
      * 绑定生命周期
      */
     <T> AutoDisposeConverter<T> bindAutoDispose();
}
