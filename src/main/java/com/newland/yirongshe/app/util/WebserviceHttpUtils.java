/*
 * Wraps the SOAP calls in WebserviceUtils and turns their results into success or error callbacks
 * on listener interfaces, with results arriving on the Android main thread. getToken requests a
 * token for the user's device id, writes the token and enterprise id back onto the shared
 * AppUserInfo and caches that object under "user". getVerifyEnterprise turns the returned result
 * code into a success call or a readable error. getGoods reads the token, device id and enterprise
 * id from the same AppUserInfo, so it expects getToken to have filled them first. It also expects
 * setOnGetProductListener to have been called, or it does nothing.
 */
package com.newland.yirongshe.app.util;

import android.text.TextUtils;

import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.webservice.GeTokenBean;
import com.newland.yirongshe.mvp.model.webservice.ProductBean;
import com.newland.yirongshe.mvp.model.webservice.VerifyTokenBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WebserviceHttpUtils {
    /**
     * Shared state: getToken writes the token and enterprise id here and getGoods reads them back;
     * when it is null, getToken and getGoods report a parameter error instead of making a request.
     */
    private AppUserInfo mUserInfo;

    public WebserviceHttpUtils(AppUserInfo userInfo){
        this.mUserInfo = userInfo;
    }

    /**
     * A null listener makes this a no-op; a null user info with a listener produces only the
     * "parameter error" callback, without a network call.
     */
    public void getToken(OnGetTokenListener listener){
        if (mUserInfo!=null&&listener!=null) {
            WebserviceUtils.getToken(new Observer<GeTokenBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(GeTokenBean bean) {
                    if (bean==null) {
                        listener.onGetTokenError("返回数据为空");
                    } else {
                        if (bean.isSuccess()) {
                            // The token and enterprise id go onto the same object getGoods reads;
                            // the whole object is then cached under "user" before the listener
                            // hears of success.
                            mUserInfo.setToken(bean.getData().getToken());
                            mUserInfo.setMentId(bean.getData().getEntId());
                            ACache.get().put("user", mUserInfo);
                            listener.onGetTokenSuccess(bean.getData().getToken());
                        } else {
                            // Code "1006" gets a fixed message saying the account has no device
                            // bound on the platform; any other failure passes the server's msg
                            // with "\ncode:" and the code appended.
                            if ("1006".equals(bean.getCode())) {
                                listener.onGetTokenError("账号未在省追溯平台绑定设备不能使用二合一类型订单\ncode:" + bean.getCode());
                            } else {
                                listener.onGetTokenError(bean.getMsg() + "\ncode:" + bean.getCode());
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Failures from the transport reach here as a RuntimeException wrapping the
                    // cause, whose message is the cause's toString; an empty-bodied response
                    // arrives as an IOException with no message and so falls back to this default.
                    String msg = "请求失败";
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        msg = e.getMessage();
                    }
                    listener.onGetTokenError(msg);
                }

                @Override
                public void onComplete() {

                }
            }, mUserInfo.getSenddevId());
        } else if (listener != null) {
            listener.onGetTokenError("参数错误");
        }
    }

    /**
     * 获取验证所需参数是否满足
     *
     * @param listener 接口
     */
    public void getVerifyEnterprise(String token, OnVerifyTokenListener listener){
        // Unlike getToken, a null listener skips the request entirely and the token is sent
        // unchecked.
        if (listener!=null) {
            WebserviceUtils.getVerifyEnterprise(new Observer<VerifyTokenBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(VerifyTokenBean bean) {
                    if (bean == null) {
                        listener.onVerifyTokenError("返回数据为空");
                    } else {
                        // Only "1000" counts as success; "1013", "1021", "1022" and "1024" each
                        // map to a fixed message, and any other value, including a null code,
                        // becomes "unknown error". For example code "1024" yields the "seal under
                        // review" text followed by "\ncode:1024".
                        String code = bean.code;
                        if ("1000".equals(code)) {
                            listener.onVerifyTokenSuccess();
                        } else if ("1013".equals(code)) {
                            listener.onVerifyTokenError("您的账号未在广东省农产品质量安全追溯管理平台注册，请关注“粤农合格证”小程序并注册和申请电子印章，申请成功后，再使用此功能！\ncode:" + code);
                        } else if ("1021".equals(code)) {
                            listener.onVerifyTokenError("您的账号未在广东省农产品质量安全追溯管理平台申请电子印章，请关注“粤农合格证”小程序申请电子印章，申请成功后，再使用此功能！\ncode:" + code);
                        } else if ("1022".equals(code)) {
                            listener.onVerifyTokenError("电子章认证信息未审核通过，请进省追溯平台查看\ncode:" + code);
                        }else if ("1024".equals(code)) {
                            listener.onVerifyTokenError("电子章正在审核中，请等待审核完成再使用此类型下单\ncode:" + code);
                        } else {
                            listener.onVerifyTokenError("未知错误\ncode:" + code);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    String msg = "请求失败";
                    if (e != null && !TextUtils.isEmpty(e.getMessage())) {
                        msg = e.getMessage();
                    }
                    // Adds a "request to backend failed" prefix that getToken's error path does
                    // not have.
                    listener.onVerifyTokenError("请求后台失败\n" + msg);
                }

                @Override
                public void onComplete() {

                }
            }, token);
        }
    }

    public interface OnGetTokenListener{
        void onGetTokenSuccess(String token);
        void onGetTokenError(String msg);
    }
    /**
     * 验证结果回调接口
     *
     */
    public interface OnVerifyTokenListener{
        void onVerifyTokenSuccess();
        void onVerifyTokenError(String msg);
    }



    /**
     * Requests one page of the product list filtered by key, always with a page size of 20; the
     * enterprise id is concatenated with an empty string to send it as a String.
     */
    public void getGoods(String key,int page){
        if (this.mUserInfo!=null&&this.mOnGetProductListener!=null){
            WebserviceUtils.getEnterpriseProductList(new Observer<ProductBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ProductBean bean) {
                    if (bean==null){
                        mOnGetProductListener.onGetProductError("返回数据为空");
                    }else {
                        if (bean.isSuccess()){
                    mOnGetProductListener.onGetProductSuccess(bean);

                        }else {

                    // Server failures are joined as msg + ":" + code, not the "\ncode:" layout
                    // used by the other two calls.
                    mOnGetProductListener.onGetProductError(bean.getMsg()+":"+bean.getCode());
                        }
                }}

                @Override
                public void onError(Throwable e) {
                    String msg = "请求失败";
                    if (e!=null&&!TextUtils.isEmpty(e.getMessage())){
                        msg = e.getMessage();
                    }
                    mOnGetProductListener.onGetProductError(msg);
                }

                @Override
                public void onComplete() {

                }
            },this.mUserInfo.getToken(),this.mUserInfo.getSenddevId(),mUserInfo.getMentId()+"",key,page,20);
        }else if (this.mOnGetProductListener != null) {

            // Without a product listener the method returns silently, so setOnGetProductListener
            // must come first.
            this.mOnGetProductListener.onGetProductError("请求产品参数错误");
        }
    }
    private OnGetProductListener mOnGetProductListener;

    public void setOnGetProductListener(
            OnGetProductListener onGetProductListener) {
        mOnGetProductListener = onGetProductListener;
    }

    public interface OnGetProductListener{
        void onGetProductSuccess(ProductBean datas);
        void onGetProductError(String msg);
    }
}
