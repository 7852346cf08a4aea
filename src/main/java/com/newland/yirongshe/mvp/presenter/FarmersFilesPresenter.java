/*
 * Drives the farmer-records screen: each public method runs one model request, shows a loading
 * message while it runs, and routes the outcome to view callbacks. All five requests share one
 * chain: Obs_io_main composition, doOnSubscribe to show the loader, doOnTerminate to hide it,
 * binding through bindAutoDispose, then an ErrorHandleSubscriber. Each subscriber overrides
 * onError without calling super, so the inherited error handling never runs. Four methods call a
 * matching error callback on the view, while deleteBcropById shows a short toast instead. The
 * string arguments reach the model unchanged, so callers must build any request body themselves.
 */
package com.newland.yirongshe.mvp.presenter;

import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.entity.DeleteBcropResponse;
import com.newland.yirongshe.mvp.model.entity.DictionariesSelectBean;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.NhparentListResponse;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 农民档案
 */

@ActivityScoped
public class FarmersFilesPresenter extends BasePresenter<FarmersFilesContract.View, FarmersFilesContract.Model> {

    /**
     * Handed to each ErrorHandleSubscriber below; with onError overridden everywhere, it is not
     * reached through onError.
     */
    RxErrorHandler errorHandler;

    @Inject
    public FarmersFilesPresenter(FarmersFilesContract.View tasksView, FarmersFilesContract.Model model, RxErrorHandler errorHandler) {
        super(tasksView, model);
        this.errorHandler = errorHandler;
    }

    /**
     * 保存农户信息
     */
    public void saveNhxxbparent(String parans) {
        // Order on success: onNext calls saveNhxxbparentSuccess while the loader is still up, then
        // doOnTerminate hides it; on failure, doOnTerminate hides the loader before
        // saveNhxxbparentError runs.
        mModel.saveNhxxbparent(parans)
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
                .subscribe(new ErrorHandleSubscriber<SaveNhResponse>(errorHandler) {
                    @Override
                    public void onNext(SaveNhResponse saveNhResponse) {
                        mView.saveNhxxbparentSuccess(saveNhResponse);
                    }

                    // Replaces the inherited onError, so a failed save is reported only through
                    // the view's error callback.
                    @Override
                    public void onError(Throwable t) {
                        mView.saveNhxxbparentError();
                    }
                });
    }

    /**
     * 获取农作物下拉单列表
     */
    public void getCropList() {
        mModel.getCropList()
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("获取农作物中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<DictionariesSelectBean>(errorHandler) {
                    @Override
                    public void onNext(DictionariesSelectBean dictionariesSelectBean) {
                        mView.getCropListSuccess(dictionariesSelectBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getCropListError();
                    }
                });
    }

    /**
     * 获取农户详情
     */
    public void getNhxxbparentDetail(String id) {
        mModel.getNhxxbparentDetail(id)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("同步中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<NhparentDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(NhparentDetailResponse nhparentDetailResponse) {
                        mView.getNhxxbparentDetailSuccess(nhparentDetailResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getNhxxbparentDetailError();
                    }
                });
    }

    /**
     * 获取农户表数据
     */
    public void getNhxxbparentlist(String parent) {
        mModel.getNhxxbparentlist(parent)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("获取数据中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<NhparentListResponse>(errorHandler) {
                    @Override
                    public void onNext(NhparentListResponse nhparentListResponse) {
                        mView.getNhxxbparentlistSuccess(nhparentListResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.getNhxxbparentlistError();
                    }
                });
    }


    /**
     * 删除农作物信息
     */
    public void deleteBcropById(String id) {
        mModel.deleteBcropById(id)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("获取数据中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<DeleteBcropResponse>(errorHandler) {
                    @Override
                    public void onNext(DeleteBcropResponse deleteBcropResponse) {
                        mView.deleteBcropByIdSuccess(deleteBcropResponse);
                    }

                    // Unlike the other four methods, a failed delete has no view callback; the
                    // user sees only a short 删除失败 toast, and the view gets no signal to refresh or
                    // roll back.
                    @Override
                    public void onError(Throwable t) {
                        ToastUitl.showShort("删除失败");
                    }
                });
    }
}
