/*
 * Drives a product-release screen through three network calls: loading the product types,
 * submitting a new product and altering an existing one. Each method takes an observable from the
 * model and applies the shared RxScheduler.Obs_io_main transformer. It shows a loading message on
 * subscribe and stops it when an item or an error arrives, then ties the subscription to the
 * view's lifecycle through bindAutoDispose. The received bean goes to a matching view callback.
 * Failures are sent to the injected RxErrorHandler, because no subscriber here overrides onError.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.ReleaseProduckContract;
import com.newland.yirongshe.mvp.model.entity.YnypTypeBean;
import com.newland.yirongshe.mvp.model.entity.YnypUpBean;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class ReleaseProduckPresenter extends BasePresenter<ReleaseProduckContract.View,ReleaseProduckContract.Model> {

    /**
     * Passed to every ErrorHandleSubscriber in this class, so it receives all failures from the
     * three requests.
     */
    RxErrorHandler rxErrorHandler;

    @Inject
    public ReleaseProduckPresenter(ReleaseProduckContract.View view, ReleaseProduckContract.Model model, RxErrorHandler rxErrorHandler) {
        super(view, model);
        this.rxErrorHandler = rxErrorHandler;
    }

    /**
     * Fetches the product type list for the screen; the result reaches the view only through
     * setProduckType.
     */
    public void getProduckType(){
        mModel.getProduckType()
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnNext(new Consumer<YnypTypeBean>() {
                    @Override
                    public void accept(YnypTypeBean bean) throws Exception {
                        // doOnNext runs before the subscriber's onNext, so the loading indicator
                        // is already stopped when setProduckType is called.
                        mView.stopLoading();
                    }
                })
                .doOnError(throwable -> mView.stopLoading())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<YnypTypeBean>(rxErrorHandler) {
                    @Override
                    public void onNext(YnypTypeBean bean) {
                        mView.setProduckType(bean);
                    }});
    }

    /**
     * The RequestBody string is handed to the model unchanged; the response bean is delivered to
     * sumbitProduckBack.
     */
    public void sumbitProduck(String RequestBody){
        mModel.sumbitProduck(RequestBody)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnNext(new Consumer<YnypUpBean>() {
                    @Override
                    public void accept(YnypUpBean bean) throws Exception {
                        mView.stopLoading();
                    }
                })
                .doOnError(throwable -> mView.stopLoading())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<YnypUpBean>(rxErrorHandler) {
                    @Override
                    public void onNext(YnypUpBean bean) {
                        mView.sumbitProduckBack(bean);
                    }});
    }

    /**
     * Same flow as sumbitProduck, but it calls the model's alter endpoint and reports to
     * alterProduckBack.
     */
    public void alterProduck(String RequestBody){
        mModel.alterProduck(RequestBody)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnNext(new Consumer<YnypUpBean>() {
                    @Override
                    public void accept(YnypUpBean bean) throws Exception {
                        mView.stopLoading();
                    }
                })
                .doOnError(throwable -> mView.stopLoading())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<YnypUpBean>(rxErrorHandler) {
                    @Override
                    public void onNext(YnypUpBean bean) {
                        mView.alterProduckBack(bean);
                    }});
    }
}
