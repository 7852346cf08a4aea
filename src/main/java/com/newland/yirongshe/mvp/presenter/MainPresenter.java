/*
 * Drives phone binding. getCode starts a 60-second countdown on the given button and asks the
 * model to send a verification code. goBindingPhone sends the entered phone and code together with
 * the cached user's id. Both build a small JSON body with GsonUtils, pass the model's observable
 * through RxScheduler.Obs_io_main and show the server result as a short toast, with failures
 * routed to the injected RxErrorHandler.
 */
package com.newland.yirongshe.mvp.presenter;

import android.os.CountDownTimer;
import android.widget.Button;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.app.base.BasePresenter;
import com.newland.yirongshe.di.scope.ActivityScoped;
import com.newland.yirongshe.mvp.contract.MainContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.BindingPhoneBean;
import com.newland.yirongshe.mvp.model.entity.SendVerificationCodeResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScoped
public class MainPresenter extends BasePresenter<MainContract.View, MainContract.Model> {

    /**
     * Given to the ErrorHandleSubscriber of both requests, so errors from either request go here
     * rather than to onNext.
     */
    RxErrorHandler errorHandler;

    @Inject
    public MainPresenter(MainContract.View rootView
            , MainContract.Model model
            , RxErrorHandler rxErrorHandler) {
        super(rootView, model);
        this.errorHandler = rxErrorHandler;
    }



    /**
     * The countdown starts before the request is sent and runs the full minute whether or not
     * sending succeeds. This method never disables the button; onFinish only sets it enabled
     * again.
     */
    public void getCode(String phone, Button button){
        CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59,400 ms left shows as "(59s)"; ticks
                // come about every 1000 ms.
                button.setText("(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                // Once the 60,000 ms run out, this puts back the prompt label and enables the
                // button.
                if (button != null) {
                    button.setText("获取验证码");
                    button.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
        Map<String , String> map = new HashMap<>();

        map.put("phone", phone);
        // Every code request from this presenter sends this same fixed type.
        map.put("type", "2");
        String s = GsonUtils.toJson(map);
        mModel.sendVerificationCode(s).compose(RxScheduler.Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<SendVerificationCodeResponse>(errorHandler) {
                    @Override
                    public void onNext(SendVerificationCodeResponse response) {
                        // A reply with success false still arrives in onNext, so the server's own
                        // message becomes the toast.
                        if(response.success){
                            ToastUtils.showShort("验证码已发送，请注意查收");
                        }else{
                            ToastUtils.showShort(response.message);
                        }
                    }
                });

    }

    /**
     * Binds only when a user object is cached under "user"; if there is none, nothing is sent and
     * nothing is shown.
     */
    public void goBindingPhone(String phone, String code){
        // 绑定手机
        AppUserInfo appUserInfo =  (AppUserInfo)ACache.get().getAsObject("user");
        if(appUserInfo != null){
            Map<String , String> map = new HashMap<>();
            map.put("userid", appUserInfo.getUserid());
            map.put("phone", phone);
            map.put("authCode", code);
            String s = GsonUtils.toJson(map);
            // doOnSubscribe shows the loading dialog when the request starts, and doOnTerminate
            // hides it on completion or on error, so the dialog closes however the request ends.
            mModel.bindingPhone(s).compose(RxScheduler.Obs_io_main())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            mView.showLoading("正在绑定");
                        }
                    }).doOnTerminate(new Action() {
                @Override
                public void run() throws Exception {
                    mView.stopLoading();
                }
            }).subscribe(new ErrorHandleSubscriber<BindingPhoneBean>(errorHandler) {
                @Override
                public void onNext(BindingPhoneBean bindingPhoneBean) {
                    if(bindingPhoneBean.isSuccess()){
                        ToastUtils.showShort("绑定成功");
                    }else{
                        ToastUtils.showShort(bindingPhoneBean.getMessage());
                    }
                }
            });
        }


    }



}
