/*
 * Asks the user to confirm an account-deletion request and, once confirmed, sends it for the user
 * id given at construction. showDeletDialog builds a CustomDialog whose positive button dismisses
 * it and calls deletMsg. deletMsg obtains ServerApiService from the application component, calls
 * deleteUser, and applies RxScheduler.Obs_io_main to the call. Errors go to the application's
 * rxErrorHandler through ErrorHandleSubscriber, not to this class. The negative button only
 * dismisses.
 */
package com.newland.yirongshe.app.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.basebean.BaseRespose;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.jetbrains.annotations.NotNull;

public class DeleteAccountUtil {

    /**
     * Sent unchanged as the argument of deleteUser.
     */
    private String mUserId;

    public DeleteAccountUtil(String userId) {
        mUserId = userId;
    }

    private void deletMsg() {
        // Each call issues a new request, so confirming twice sends two requests.
        MApplication.getApplicationComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .deleteUser(mUserId)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).subscribe(new ErrorHandleSubscriber<BaseRespose>(MApplication.getApplicationComponent().rxErrorHandler()) {
            @Override
            public void onNext(@NotNull BaseRespose respose) {
                // Shows the response's message text as a short toast; no other field of the
                // response is checked here.
                ToastUtils.showShort(respose.message);
            }
        });
    }


    public void showDeletDialog(Activity activity) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.setMessage("确定要提交注销账号申请吗?" +
                "提交申请后工作人员五个工作日内会与您联系确认注销，此前仍可正常登录使用。\n" +
                "该申请提交一次生效，请勿重复提交申请。");
        builder.setTitle("重要提示");
        builder.setPositiveButton(
                "确定注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before the request starts, and the toast appears later
                        // when the response arrives.
                        dialog.dismiss();
                        deletMsg();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
