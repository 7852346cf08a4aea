/*
 * Fetches news and training lists and reports each outcome to the view through a success or an
 * error callback. Both methods return early when no view is attached, and both bind the
 * subscription to the view through bindAutoDispose. They override onError without calling super,
 * so a failure goes to the view callback in place of the ErrorHandleSubscriber's own onError.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.NewsContract;
import com.newland.yirongshe.mvp.model.entity.GetNewsResponse;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class NewsPresenter extends BasePresenter<NewsContract.View, NewsContract.Model> {

    RxErrorHandler errorHandler;

    @Inject
    public NewsPresenter(NewsContract.View rootView
            , NewsContract.Model model
            , RxErrorHandler rxErrorHandler) {
        super(rootView, model);
        this.errorHandler = rxErrorHandler;
    }

    public void getNews(String params) {

        // With no view attached, nothing is requested and no callback fires.
        if (!isViewAttached()) {
            return;
        }
        mModel.getNews(params).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<GetNewsResponse>(errorHandler) {
                    @Override
                    public void onNext(GetNewsResponse getNewsResponse) {
                        // mView is checked again because the reply arrives later, well after the
                        // attached check.
                        if (mView != null){
                            mView.getNewsSuccess(getNewsResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView != null){
                            mView.getNewsError();
                        }

                    }
                });
    }

    public void getTrainlist(String params) {
        if (!isViewAttached()) {
            return;
        }
        // Follows the same flow as getNews, using the train-list success and error callbacks.
        mModel.getTrainlist(params).compose(RxScheduler.Obs_io_main()).as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<GetTrainlistResponse>(errorHandler) {
                    @Override
                    public void onNext(GetTrainlistResponse getTrainlistResponse) {
                        mView.getTrainlistSuccess(getTrainlistResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getTrainlistError();
                    }
                });

    }

}
