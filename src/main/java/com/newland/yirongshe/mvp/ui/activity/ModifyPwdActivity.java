/*
 * Lets the logged-in user change their password. onViewClicked checks the three fields, updatepwd
 * asks for confirmation, and initRequests posts the old and new passwords, with the user's name,
 * id and role, as JSON through ServerApiService.modifyPwd. The request's threading comes from
 * RxScheduler.Obs_io_main, and a loading indicator is shown from subscription until termination. A
 * successful reply posts a "quit" MsgEvent on RxBus. Separately, the activity listens on EventBus
 * from initView until onDestroy and finishes when the close_all_activity string arrives.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxBus;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;
import com.newland.yirongshe.mvp.model.entity.RequestBean;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.rong.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ModifyPwdActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_tianjia)
    ImageView titleTianjia;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_new_pwd)
    EditText etConfirmNewPwd;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_post)
    TextView tvPost;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only the close_all_activity string finishes this screen; other string events are
        // ignored.
        if (event.equals(getString(R.string.close_all_activity))) {
            finish();
        }
    }

    /**
     * Nothing is injected here: this screen has no presenter and builds its request directly in
     * initRequests.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setHeadVisibility(View.GONE);
        titleName.setText("修改密码");
        ImageView backiv = (ImageView) findViewById(R.id.back);
        backiv.setVisibility(View.VISIBLE);
        tvUserName.setText(getLoginData().getUsername());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked click handling to this activity's
        // content view.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @OnClick({R.id.back, R.id.tv_forget, R.id.tv_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_forget:
                startActivity(ForgetPasswordActivity.class);
                break;
            // The checks run in order and stop at the first failure: empty old password, then
            // empty new password, then a mismatch between new and confirm. An empty confirm field
            // with a non-empty new password fails the equality check.
            case R.id.tv_post:
                if (etOldPwd.getText().toString().equals("") ){
                    ToastUtils.showShort("原密码不能为空");
                    return;
                }
                if (etNewPwd.getText().toString().equals("") ){
                    ToastUtils.showShort("新密码不能为空");
                    return;
                }
                if (!etNewPwd.getText().toString().equals(etConfirmNewPwd.getText().toString())) {
                    ToastUtils.showShort("新密码与确认密码不一致");
                    return;
                }
                updatepwd();
                break;
        }
    }

    /**
     * The request is sent only if the positive button is pressed; cancel just closes the dialog.
     */
    private void updatepwd() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定将密码修改成"+etNewPwd.getText().toString()+"吗?");
        builder.setTitle("密码提示");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        initRequests();
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    public void initRequests() {

        // The passwords are read from the fields when the dialog is confirmed. Username, userid
        // and roleId come from the stored login data.
        AppUserInfo loginData = getLoginData();
        Map<String,String> map = new HashMap<>();
        map.put("username",loginData.getUsername());
        map.put("oldPassword",etOldPwd.getText().toString());
        map.put("newPassword",etNewPwd.getText().toString());
        map.put("userid",loginData.getUserid());
        map.put("roleId",loginData.getRoleId());

        String jsonString = GsonUtils.toJson(map);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .modifyPwd(jsonString)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<RequestBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(RequestBean requestBean) {
                        ToastUtils.showLong(requestBean.getMessage());
                        if (requestBean.isSuccess()) {
                            // Only a successful change broadcasts "quit" on RxBus; what happens
                            // next lies with its subscribers.
                            RxBus.getInstance().post(new MsgEvent("quit"));
                        }
                    }
                });
    }
}
