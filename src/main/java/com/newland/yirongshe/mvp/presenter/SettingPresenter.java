/*
 * Handles two phone-related requests on a settings screen: asking for a verification code and
 * setting a new phone number. Both show a "提交中" loading message on subscribe and stop it in
 * doOnTerminate, so it is dismissed on completion or error. Success goes to a view callback with
 * the response. Because onError is overridden without calling super, failures go only to the
 * view's error callbacks, and the injected RxErrorHandler is not asked to handle them.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.basebean.BaseRespose;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.SettingContract;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class SettingPresenter extends BasePresenter<SettingContract.View,SettingContract.Model>{
    /**
     * Passed to each ErrorHandleSubscriber; since both subscribers override onError, it is not
     * used for failures here.
     */
    RxErrorHandler errorHandler;
    @Inject
    public SettingPresenter(SettingContract.View view, SettingContract.Model model, RxErrorHandler errorHandler) {
        super(view, model);
        this.errorHandler = errorHandler;
    }
    /**
     * Requests a verification code for the given phone; the view gets either getCodeSuccess with
     * the response or getCodeError with no details.
     */
    public void getCode(String phone){
        mModel.getCode(phone)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("提交中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<BaseRespose>(errorHandler) {
                    @Override
                    public void onNext(BaseRespose respose) {
                        mView.getCodeSuccess(respose);
                    }

                    // Drops the Throwable; the view only learns that the request failed.
                    @Override
                    public void onError(Throwable t) {
                        mView.getCodeError();
                    }
                });
    }

    /**
     * Submits the new phone number, with the same loading and error handling as getCode but
     * reporting to setPhoneSuccess or setPhoneError.
     */
    public void setPhone(String phone){
        mModel.setPhone(phone)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("提交中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<BaseRespose>(errorHandler) {
                    @Override
                    public void onNext(BaseRespose respose) {
                        mView.setPhoneSuccess(respose);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.setPhoneError();
                    }
                });
    }
}
