/*
 * Loads one page of a user's score details. getIntegral packs the user id, a fixed page size of 20
 * and the page number into JSON, asks the model for that page and passes each ScoreDetailBean to
 * mView.setData. A loading message appears on subscription and is hidden when a page arrives or
 * the request fails.
 */
package com.newland.yirongshe.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.IntegralContract;
import com.newland.yirongshe.mvp.model.entity.ScoreDetailBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class IntegralPresenter extends BasePresenter<IntegralContract.View, IntegralContract.Model> {

    RxErrorHandler errorHandler;

    @Inject
    public IntegralPresenter(IntegralContract.View view, IntegralContract.Model model, RxErrorHandler errorHandler) {
        super(view, model);
        this.errorHandler = errorHandler;
    }

    /**
     * currentPage is passed through as given, so the caller decides where numbering starts.
     */
    public void getIntegral(int currentPage, String userId) {
        // For currentPage 3 and userId "u", the body holds "userId":"u", "showCount":"20" and
        // "currentPage":"3". Every value is a string because currentPage is concatenated onto an
        // empty string.
        Map<String,String> map = new HashMap<>();
        map.put("userId",userId);
        map.put("showCount","20");
        map.put("currentPage",""+currentPage);
        String json = GsonUtils.toJson(map);
        mModel.getIntegralDetail(json)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> {
                    mView.showLoading("加载数据");
                })
                .doOnNext(new Consumer<ScoreDetailBean>() {
                    @Override
                    public void accept(ScoreDetailBean bean) throws Exception {
                        mView.stopLoading();
                    }
                })
                .doOnError(throwable -> mView.stopLoading())
                .subscribe(new ErrorHandleSubscriber<ScoreDetailBean>(errorHandler) {
                    @Override
                    public void onNext(ScoreDetailBean bean) {
                        mView.setData(bean);
                    }

                });
    }


}
