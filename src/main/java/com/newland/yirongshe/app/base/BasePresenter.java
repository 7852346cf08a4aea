/*
 * Base presenter holding its view, its model and a CompositeDisposable for RxJava subscriptions;
 * detachView tears all three down.
 */
package com.newland.yirongshe.app.base;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<T extends BaseView, M extends IBaseModel> {
     public M mModel;
     public CompositeDisposable compositeDisposable = new CompositeDisposable();
     public T mView;

     public BasePresenter(T mView, M mModel) {
          this.mView = mView;
          this.mModel = mModel;
     }

     public T getView(){
          return mView;
     }
     /**
      * Clears subscriptions first, then calls the model's onDestroy, then drops both references so
      * isViewAttached reports false; a second call skips the parts already null.
      */
     public void detachView() {
          if(compositeDisposable != null){
               compositeDisposable.clear();
               compositeDisposable = null;
          }
          if (mModel != null) {
               mModel.onDestroy();
          }
          this.mModel = null;
          this.mView = null;
     }

     public boolean isViewAttached(){
          return mView != null;
     }
}
