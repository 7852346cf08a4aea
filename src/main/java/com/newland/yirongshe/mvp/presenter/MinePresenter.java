/*
 * Backs the "mine" screen. initMineData trades the user's id, name and phone for a token, then for
 * a login, and stores the returned tokens and user data before telling the view. getSellerData and
 * getIntegral fetch screen data for the view, and connect logs the chat client in through RongIM.
 * Requests go through RxScheduler.Obs_io_main and report errors to the injected RxErrorHandler.
 * Every method except getIntegral shows a loading dialog, closed on the first reply or on an
 * error.
 */
package com.newland.yirongshe.mvp.presenter;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dorrenia.seller.im.listener.RongImConnectCallBack;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.MineContract;
import com.newland.yirongshe.mvp.model.api.TokenManager;
import com.newland.yirongshe.mvp.model.entity.GetTokenResponse;
import com.newland.yirongshe.mvp.model.entity.HomeDataBean;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.MyRankingBean;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class MinePresenter extends BasePresenter<MineContract.View, MineContract.Model> {

    RxErrorHandler errorHandler;

    @Inject
    public MinePresenter(MineContract.View rootView
            , MineContract.Model model
            , RxErrorHandler rxErrorHandler) {
        super(rootView, model);
        this.errorHandler = rxErrorHandler;
    }

    /**
     * The body is JSON holding a fixed type of "1" and the three user fields.
     */
    public void initMineData(String userid, String username, String phone) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "1");
        hashMap.put("userid", userid);
        hashMap.put("username", username);
        hashMap.put("phone", phone);
        String json = GsonUtils.toJson(hashMap);

        // The auth request starts only after getToken emits, and takes that response's data field
        // as its argument. An error in either call ends the chain through doOnError and the error
        // handler.
        mModel.getToken(json).flatMap(new Function<GetTokenResponse, ObservableSource<LoginBean>>() {
            @Override
            public ObservableSource<LoginBean> apply(GetTokenResponse getTokenResponse) throws Exception {
                String data = getTokenResponse.data;
                return mModel.auth(data);
            }
        }).compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("获取数据"))
                .doOnError(throwable -> mView.stopLoading())
                .doOnNext(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginBean) throws Exception {
                        mView.stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<LoginBean>(errorHandler) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // 保存token
                        TokenManager token = new TokenManager(mView.getContext());
                        token.updateUid(loginBean.uid);
                        token.updateToken(loginBean.refreshToken,loginBean.accessToken);
                        // 保存用户信息
                        ACache.get().put("seller_user_data", loginBean);
                        LogUtils.e(loginBean.toString());
                        mView.authSuccess();
                    }
                });
    }


    /**
     * Shows a loading dialog, closes it on the first reply or on an error, and passes the reply to
     * setSellerData.
     */
    public void getSellerData() {
        mModel.getHomeData().compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> mView.showLoading("加载数据"))
                .doOnError(throwable -> mView.stopLoading())
                .doOnNext(new Consumer<HomeDataBean>() {
                    @Override
                    public void accept(HomeDataBean homeDataBean) throws Exception {
                        mView.stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<HomeDataBean>(errorHandler) {
                    @Override
                    public void onNext(HomeDataBean homeDataBean) {
                        mView.setSellerData(homeDataBean);
                    }
                });


    }


    /**
     * The dialog is shown before RongIM.connect is called. Each of the three callbacks closes it,
     * then forwards the same result to the caller's callback.
     */
    public void connect(String token, RongImConnectCallBack rongImConnectCallBack) {
        mView.showLoading("登录中");
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                mView.stopLoading();
                rongImConnectCallBack.onTokenIncorrect();
            }

            @Override
            public void onSuccess(String s) {
                Log.d("LoginActivity", "--onSuccess" + s);
                mView.stopLoading();
                rongImConnectCallBack.onSuccess(s);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                mView.stopLoading();
                rongImConnectCallBack.onError(errorCode);
            }
        });
    }


    /**
     * Shows no loading dialog. The JSON key here is spelled "userId", unlike "userid" in
     * initMineData.
     */
    public void getIntegral(String userid) {
        Map<String , String> map = new HashMap<>();
        map.put("userId", userid);
        String s = GsonUtils.toJson(map);
        mModel.getIntegral(s).compose(RxScheduler.Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<MyRankingBean>(errorHandler) {
                    @Override
                    public void onNext(MyRankingBean myRankingBean) {
                        mView.setIntegral(myRankingBean);
                    }
                });

    }



}
