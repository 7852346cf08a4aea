/*
 * Loads, edits and deletes the user's products. Each method passes the caller's parameter string
 * unchanged to the matching model call, shows a loading dialog while the request runs and hands
 * the parsed reply to a view callback. All three use the same chain shape and the same injected
 * RxErrorHandler, which receives any request error after the dialog is closed.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.ManageProduckContract;
import com.newland.yirongshe.mvp.model.entity.YnypGoodsDeleteBean;
import com.newland.yirongshe.mvp.model.entity.YnypMyGoodsBean;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class ManageProduckPresenter extends BasePresenter<ManageProduckContract.View, ManageProduckContract.Model> {

    /**
     * Passed to every subscriber in this presenter, so errors go here instead of to the view
     * callbacks.
     */
    RxErrorHandler rxErrorHandler;


    @Inject
    public ManageProduckPresenter(ManageProduckContract.View rootView
            , ManageProduckContract.Model model
            , RxErrorHandler rxErrorHandler) {
        super(rootView, model);
        this.rxErrorHandler = rxErrorHandler;
    }


    /**
     * The first reply closes the dialog in doOnNext, and an error closes it in doOnError.
     * Completion without any reply triggers neither hook.
     */
    public void getProduckList(String parms){
        mModel.getProduckList(parms).compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnError(throwable -> mView.stopLoading())
                .doOnNext(new Consumer<YnypMyGoodsBean>() {
                    @Override
                    public void accept(YnypMyGoodsBean ynypMyGoodsBean) throws Exception {
                        mView.stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<YnypMyGoodsBean>(rxErrorHandler) {
            @Override
            public void onNext(YnypMyGoodsBean ynypMyGoodsBean) {
                mView.setProduckList(ynypMyGoodsBean);
            }
        });
    }

    /**
     * Follows the same chain as getProduckList. The reply uses the same YnypMyGoodsBean type as
     * the list and goes to editProduckBack.
     */
    public void editProduck(String parms) {
        mModel.editProduck(parms).compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnError(throwable -> mView.stopLoading())
                .doOnNext(new Consumer<YnypMyGoodsBean>() {
                    @Override
                    public void accept(YnypMyGoodsBean ynypMyGoodsBean) throws Exception {
                        mView.stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<YnypMyGoodsBean>(rxErrorHandler) {
            @Override
            public void onNext(YnypMyGoodsBean ynypMyGoodsBean) {
                mView.editProduckBack(ynypMyGoodsBean);
            }
        });


    }

    /**
     * Follows the same chain again; the YnypGoodsDeleteBean reply goes to deleteProduckBack.
     */
    public void deleteProduck(String parms){
        mModel.deleteProduck(parms).compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnError(throwable -> mView.stopLoading())
                .doOnNext(new Consumer<YnypGoodsDeleteBean>() {
                    @Override
                    public void accept(YnypGoodsDeleteBean ynypGoodsDeleteBean) throws Exception {
                        mView.stopLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<YnypGoodsDeleteBean>(rxErrorHandler) {
            @Override
            public void onNext(YnypGoodsDeleteBean ynypGoodsDeleteBean) {
                mView.deleteProduckBack(ynypGoodsDeleteBean);
            }
        });
    }



}
