/*
 * Loads one page of ranking data. getIntegral builds the same three-field JSON body as the
 * score-detail screen and calls the model's getIntegralDetail, which here emits RankingListBean,
 * then passes each bean to mView.setData. The loading indicator shows on subscription and is
 * hidden when a page arrives or on error, before setData or errorHandler runs.
 */
package com.newland.yirongshe.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.IntegralRankingContract;
import com.newland.yirongshe.mvp.model.entity.RankingListBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class IntegralRankingPresenter extends BasePresenter<IntegralRankingContract.View, IntegralRankingContract.Model> {

    RxErrorHandler errorHandler;

    @Inject
    public IntegralRankingPresenter(IntegralRankingContract.View view, IntegralRankingContract.Model model, RxErrorHandler errorHandler) {
        super(view, model);
        this.errorHandler = errorHandler;
    }

    /**
     * Page size is fixed at "20". For currentPage 1 and userId "u", the body carries "userId":"u",
     * "showCount":"20" and "currentPage":"1", all as strings.
     */
    public void getIntegral(int currentPage, String userId) {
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
                .doOnNext(new Consumer<RankingListBean>() {
                    @Override
                    public void accept(RankingListBean bean) throws Exception {
                        mView.stopLoading();
                    }
                })
                .doOnError(throwable -> mView.stopLoading())
                .subscribe(new ErrorHandleSubscriber<RankingListBean>(errorHandler) {
                    @Override
                    public void onNext(RankingListBean bean) {
                        mView.setData(bean);
                    }

                });
    }


}
