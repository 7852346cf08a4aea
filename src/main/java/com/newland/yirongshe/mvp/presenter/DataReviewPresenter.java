/*
 * Builds JSON request bodies for three review-screen queries and passes each reply to one callback
 * on the view. Each method puts string keys into a map, turns it into a single JSON string with
 * GsonUtils, and hands it to the matching model call. The resulting stream goes through
 * RxScheduler.Obs_io_main(), is bound with the view's bindAutoDispose(), and is consumed by an
 * ErrorHandleSubscriber built on the injected error handler. Only getData shows and hides a
 * loading indicator; the other two deliver their result silently.
 */
package com.newland.yirongshe.mvp.presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.DataReportContract;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.GetShztResponse;
import com.newland.yirongshe.mvp.model.entity.ListStynsControlsResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class DataReviewPresenter extends BasePresenter<DataReportContract.DataReView, DataReportContract.Model> {

    /**
     * Set once in the constructor and handed to every ErrorHandleSubscriber in this class.
     */
    RxErrorHandler errorHandler;

    @Inject
    public DataReviewPresenter(DataReportContract.DataReView rootView, DataReportContract.Model model, RxErrorHandler errorHandler) {
        super(rootView, model);

        this.errorHandler = errorHandler;
    }

    /**
     * Asks for page currentPage at four rows per page, filtered by shzt and the user; isRefresh is
     * never sent but is handed back to setData so the view can tell a reload from a further page.
     */
    public void getData(boolean isRefresh, int currentPage, String shzt,String username,String userId) {
        Map<String, Object> params = new HashMap<>();
        // The page number goes out as a string, so page 2 is sent as "2".
        params.put("currentPage", "" + currentPage);
        params.put("showCount", "4");
        // Start time is now, formatted by TimeUtils.getLongTime; ENDTIME is sent empty.
        params.put("STARTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        params.put("ENDTIME", "");
        params.put("SORT", "XIANDQSH");
        params.put("SHZT", shzt);
        params.put("USERNAME", username);
        // One username fills both USERNAME and YNSNAME.
        params.put("YNSNAME", username);
        params.put("USER_ID", userId);
        String param = GsonUtils.toJson(params);

        // doOnSubscribe raises the loader when the request starts and doOnTerminate hides it on
        // completion or on error, so a failed request does not leave it showing.
        mModel.listGcjd(param)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mView.showLoading("加载数据");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.stopLoading();
                    }
                })
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<GetSaveInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(GetSaveInfoResponse response) {
                        mView.setData(isRefresh, response);
                    }
                });
    }

    /**
     * 获取控制数据
     */
    public void listYnsControls(String userId){
        Map<String, Object> params = new HashMap<>();
        params.put("STARTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        params.put("ENDTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        params.put("SORT", "XIANSBFL");
        params.put("USERNAME", "");
        params.put("YNSNAME", "");
        params.put("USER_ID", userId);
        String param = GsonUtils.toJson(params);

        // No loading indicator here; the reply goes straight to getYnsControls.
        mModel.listYnsControls(param).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<ListStynsControlsResponse>(errorHandler) {
                    @Override
                    public void onNext(ListStynsControlsResponse response) {
                        mView.getYnsControls(response);
                    }
                });
    }

    /**
     * 获取审核状态
     */
    public void getShzt(String username){
        Map<String, Object> params = new HashMap<>();
        params.put("USERNAME", username);
        params.put("STARTTIME", TimeUtils.getLongTime(System.currentTimeMillis()));
        String param = GsonUtils.toJson(params);

        mModel.getShzt(param).compose(RxScheduler.Obs_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new ErrorHandleSubscriber<GetShztResponse>(errorHandler) {
                    @Override
                    public void onNext(GetShztResponse response) {
                        mView.getShztResponse(response);
                    }
                });
    }

}
