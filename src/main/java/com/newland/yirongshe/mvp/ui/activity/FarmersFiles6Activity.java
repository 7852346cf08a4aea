/*
 * Last step of the 家庭建档 flow, where a login phone number and password are set for the record in
 * mNhxxbsonId. When opened with a page_come extra, it first asks the presenter for the stored step
 * data with type "6". The detail callback then either unlocks the phone and password fields for
 * entry, or shows the saved username read-only and turns the next button into a close action.
 * Tapping next either validates and submits through the presenter, or, once a username exists,
 * returns to FarmersFilesActivity with next_finish set. Presenter results arrive through the
 * FarmersFilesContract.View callbacks.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerFarmersFilesComponent;
import com.newland.yirongshe.di.module.FarmersFilesModel;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 家庭建档 第6步：账号设置
 */
public class FarmersFiles6Activity extends BaseActivity<FarmersFilesPresenter> implements FarmersFilesContract.View {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_pass1)
    EditText edPass1;
    @BindView(R.id.ed_pass2)
    EditText edPass2;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rl_pass1)
    RelativeLayout rlPass1;
    @BindView(R.id.rl_pass2)
    RelativeLayout rlPass2;

    /**
     * Overwritten in initView by the nhxxbson_id extra, so it is null when that extra is missing.
     * It is sent with both the detail and save requests and handed back to step 5 when going back.
     */
    private String mNhxxbsonId = "";
    /**
     * Set to true when no page_come extra was given. In that case no detail is loaded, and
     * Previous only finishes instead of reopening step 5.
     */
    private boolean isJump = false;//是否为跳转过来
    /**
     * Read once in initView. next() refuses to submit while it is null, because its user id goes
     * into the save request.
     */
    private AppUserInfo mLoginData;
    /**
     * Stays null unless a detail load returns a username. Its emptiness decides the next button's
     * role: submit when empty, close otherwise.
     */
    private String mUsername;

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmers_files6;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app component and a FarmersFilesModel bound to this view,
        // then injects the mPresenter that initData and next() call.
        DaggerFarmersFilesComponent.builder()
                .applicationComponent(getAppComponent())
                .farmersFilesModel(new FarmersFilesModel(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("家庭建档");
        mNhxxbsonId = getIntent().getStringExtra("nhxxbson_id");
        String page_come = getIntent().getStringExtra("page_come");
        mLoginData = getLoginData();

        // A missing or empty page_come sends no request, so mUsername stays null and the form
        // stays as laid out. With page_come present, the step data is fetched.
        if (TextUtils.isEmpty(page_come)) {
            isJump = true;
        } else {
            isJump = false;
            initData();
        }
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();

        map.put("type", "6");
        map.put("nhxxbson_id", mNhxxbsonId);

        String json = GsonUtils.toJson(map);
        mPresenter.getNhxxbparentDetail(json);
    }

    @Override
    public void getNhxxbparentDetailSuccess(NhparentDetailResponse response) {
        if (response.success) {
            NhparentDetailResponse.ReturnMapBean returnMap = response.returnMap;
            // A successful response without returnMap changes nothing and leaves the layout
            // defaults.
            if (returnMap != null) {
                mUsername = returnMap.username_6;
                // With no saved username, phone entry is enabled, both password rows are shown and
                // the button reads 提交. Otherwise the username is shown but locked, the password
                // rows are removed with GONE, and the button reads 关闭.
                if (TextUtils.isEmpty(mUsername)) {
                    edPhone.setEnabled(true);
                    rlPass1.setVisibility(View.VISIBLE);
                    rlPass2.setVisibility(View.VISIBLE);
                    tvNext.setText("提交");
                } else {
                    edPhone.setText(mUsername);
                    edPhone.setEnabled(false);
                    rlPass1.setVisibility(View.GONE);
                    rlPass2.setVisibility(View.GONE);

                    tvNext.setText("关闭");
                }
            }


        } else {
            // A failed response leaves the form as it was and shows the server message.
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    @Override
    public void getNhxxbparentDetailError() {
        ToastUitl.showShort("获取当前页数据失败");
    }

    @OnClick({R.id.tv_previous, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                // Without page_come this screen only closes. Otherwise it opens step 5 with the
                // same record id and the page_come flag, mirroring how this screen was opened,
                // then finishes.
                if (isJump) {
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("nhxxbson_id", mNhxxbsonId);
                    bundle.putString("page_come", "PAGE_COME");
                    startActivity(FarmersFiles5Activity.class, bundle);

                    finish();
                }
                break;
            case R.id.tv_next:
                // An empty mUsername, including one never loaded, means validate and submit.
                // Otherwise this screen closes and the list is started with next_finish so it
                // reloads.
                if (TextUtils.isEmpty(mUsername)) {
                    next();
                } else {
                    finish();
                    Bundle bundle = new Bundle();
                    bundle.putString("next_finish", "success");
                    startActivity(FarmersFilesActivity.class, bundle);
                }

                break;
            default:
                break;
        }
    }

    private void next() {
        // Login data supplies the ynsxxb_id for the request, so without it nothing is sent.
        if (mLoginData == null) {
            ToastUitl.showShort("登录数据为空");
            return;
        }

        String phone = edPhone.getText().toString().trim();
        String pass1 = edPass1.getText().toString().trim();
        String pass2 = edPass2.getText().toString().trim();

        // Checks run in order and stop at the first failure with a toast: all three fields filled,
        // then phone format via RegexUtils.isMobileExact, then password length, then both entries
        // equal.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pass1) ||
                TextUtils.isEmpty(pass2)) {
            ToastUitl.showShort("请填写完整信息");
            return;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUitl.showShort("请输入正确的手机号");
            return;
        }

        // Accepts trimmed lengths 6 through 16 inclusive. For example, "abc12" (5 characters)
        // fails here before the match check is reached.
        if (pass1.length() < 6 || pass1.length() > 16) {
            ToastUitl.showShort("密码需要大于6位小于16位");
            return;
        }
        if (!pass1.equals(pass2)) {
            ToastUitl.showShort("密码不一致");
            return;
        }

        // Save request: type "6" and the record id as in the detail request, plus the login user
        // id, the phone as username and the first password entry. The outcome arrives in
        // saveNhxxbparentSuccess or saveNhxxbparentError.
        Map<String, Object> map = new HashMap<>();

        map.put("type", "6");
        map.put("ynsxxb_id", mLoginData.getUserid());
        map.put("nhxxbson_id", mNhxxbsonId);
        map.put("username", phone);
        map.put("password", pass1);

        String json = GsonUtils.toJson(map);
        mPresenter.saveNhxxbparent(json);
    }

    @Override
    public void saveNhxxbparentSuccess(SaveNhResponse response) {
        // On success this screen closes and the list is started with next_finish=success, the same
        // exit as the close button.
        if (response.success) {
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("next_finish", "success");
            startActivity(FarmersFilesActivity.class, bundle);
        } else {
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    @Override
    public void saveNhxxbparentError() {
        // A request failure keeps the entered values, so the user can tap submit again.
        ToastUitl.showShort("提交失败");
    }
}
