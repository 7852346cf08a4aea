/*
 * Model contract; BasePresenter.detachView calls onDestroy when the presenter is torn down.
 */
package com.newland.yirongshe.app.base;

/**
 * ================================================
 * 描    述：Model基类
 * ================================================
 */
public interface IBaseModel {
     void onDestroy();
}
