/*
 * Fetches a list for the currency screen and passes it to the view. getEtcList serialises the user
 * id into a JSON body and asks the model for the data. It shows loading on subscribe and stops it
 * on a response or an error. A response goes to setData, while failures go to the injected error
 * handler.
 */
package com.newland.yirongshe.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.YNCurrencyContract;
import com.newland.yirongshe.mvp.model.entity.GetEtcResponse;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class YNCurrencyPresenter extends BasePresenter<YNCurrencyContract.View, YNCurrencyContract.Model> {
    /**
     * Handed to the ErrorHandleSubscriber in getEtcList, so request failures are reported there
     * instead of to setData.
     */
    RxErrorHandler errorHandler;

    @Inject
    public YNCurrencyPresenter(YNCurrencyContract.View rootView, YNCurrencyContract.Model model, RxErrorHandler errorHandler) {
        super(rootView, model);
        this.errorHandler = errorHandler;
    }

    /**
     * Produces the body {"userId":<userId>}. The key is camelCase, unlike the snake_case keys the
     * withdrawal presenter sends.
     */
    public void getEtcList(String  userId){
        Map<String, Object> map = new HashMap<>();
        map.put("userId",userId);
        String data = GsonUtils.toJson(map);
        // Loading starts on subscribe and stops on the response or an error. Errors go to errorHandler through
        // ErrorHandleSubscriber and skip setData.
        mModel.getEtcList(data)
                .compose(RxScheduler.< GetEtcResponse >Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnNext(new Consumer<GetEtcResponse>() {
                    @Override
                    public void accept(GetEtcResponse getEtcResponse) throws Exception {
                        // Only ends the loading state. The data is passed to the view in onNext
                        // below.
                        mView.stopLoading();
                    }
                }).doOnError(throwable -> mView.stopLoading()).subscribe(new ErrorHandleSubscriber<GetEtcResponse>(errorHandler) {
            @Override
            public void onNext(GetEtcResponse getEtcResponse) {
                // Reached once a GetEtcResponse is emitted. The view receives it unchanged.
                mView.setData(getEtcResponse);
            }
        });
    }



}
