/*
 * Runs the two-step phone number change: the logged-in number is verified with an SMS code first,
 * and only then can a new number and its code be submitted. Each send-code button validates the
 * number, starts a 30-second countdown and asks the presenter for a code with a JSON body. The
 * presenter answers through getCodeSuccess/getCodeError and setPhoneSuccess/setPhoneError. Those
 * callbacks rely on the shared mType field to know which button, timer and step they concern. A
 * final success posts a "quit" MsgEvent on RxBus.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.basebean.BaseRespose;
import com.lqm.android.library.baserx.RxBus;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.di.component.DaggerSettingComponent;
import com.newland.yirongshe.di.module.SettingModel;
import com.newland.yirongshe.mvp.contract.SettingContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;
import com.newland.yirongshe.mvp.presenter.SettingPresenter;

import java.util.HashMap;
import java.util.Map;

/**修改手机号码
 */

public class SettingPhoneActivity extends BaseActivity<SettingPresenter> implements SettingContract.View{

    @BindView(R.id.et_old_phone)
    EditText etOldPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCodeold)
    TextView tvGetCodeold;
    @BindView(R.id.tv_postOld)
    TextView tvPostOld;
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_code_new)
    EditText etCodeNew;
    @BindView(R.id.tv_getCodeNew)
    TextView tvGetCodeNew;
    @BindView(R.id.tv_post)
    TextView tvPost;

    /**
     * Read once in initView; when null, the old-number path sends an empty string, which fails the
     * isMobile check, and submit refuses to run.
     */
    private AppUserInfo mLoginData;
    /**
     * Both timers are kept in fields so the presenter callbacks can stop a countdown early and
     * restore its button.
     */
    private CountDownTimer mTimerOld;
    private CountDownTimer mTimerNew;
    /**
     * Set only by getCode(int), so it records the last code request, not the last verify or submit
     * call; three of the four presenter callbacks branch on it.
     */
    private int mType;//1是老手机号，2是新手机号码

    @Override
    protected void initInjector() {
        // The SettingModel receives this activity as its view, and inject fills mPresenter, which
        // the click handlers use.
        DaggerSettingComponent
                .builder()
                .applicationComponent(getAppComponent())
                .settingModel(new SettingModel(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_phone;
    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        mLoginData = getLoginData();
        if (mLoginData != null) {
            // Keeps the first 3 and last 4 digits, e.g. 13812345678 becomes 138****5678; a value
            // that does not contain 11 consecutive digits is shown unchanged.
            etOldPhone.setText(mLoginData.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
        // The field is display only; checkOld and getCode(1) read the full number from mLoginData,
        // not this masked text.
        etOldPhone.setEnabled(false);
        //默认只有老手机号能用,验证通过后就不可再更改
        initButton();
    }

    /**
     * Starting state: only the old-number buttons work; setPhoneSuccess enables the new-number
     * buttons after step 1 passes.
     */
    private void initButton() {
        tvGetCodeold.setEnabled(true);
        tvPostOld.setEnabled(true);
        tvGetCodeNew.setEnabled(false);
        tvPost.setEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.tv_getCodeold, R.id.tv_postOld,R.id.tv_getCodeNew, R.id.tv_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getCodeold:
                getCode(1);
                break;
            case R.id.tv_postOld:
                checkOld();
                break;
            case R.id.tv_getCodeNew:
                getCode(2);
                break;
            case R.id.tv_post:
                submit();
                break;
        }
    }

    /**获取验证码
     * @param type 1是老手机号，2是新手机号码
     */
    private void getCode(int type) {
        // Stored before the request is sent because the response arrives asynchronously and must
        // know which timer and button to reset.
        mType = type;
        if (type == 1) {
            getCode(mLoginData == null ? "" : mLoginData.getPhone());
        } else if (type == 2) {
            getCode(etNewPhone.getText().toString().trim());
        }
    }

    private void getCode(String phone) {
        // Validation comes first, so an invalid number neither disables the button nor starts a
        // timer.
        if (!CommonsUtils.isMobile(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (mType == 1) {//老手机号验证码
            tvGetCodeold.setEnabled(false);
            // Runs for 30000 ms and ticks every 1000 ms; integer division shows 12500 ms left as
            // "（12s）".
            mTimerOld = new CountDownTimer(30000, 1000) {
                @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetCodeold.setText("（" + millisUntilFinished / 1000 + "s）");
                    }

                    @Override
                    public void onFinish() {
                        tvGetCodeold.setEnabled(true);
                        tvGetCodeold.setText("获取验证码");
                    }
                }.start();
        } else if (mType == 2) {//新手机号验证码
            tvGetCodeNew.setEnabled(false);
            mTimerNew = new CountDownTimer(30000, 1000) {
                @Override
                    public void onTick(long millisUntilFinished) {
                        tvGetCodeNew.setText("（" + millisUntilFinished / 1000 + "s）");
                    }

                    @Override
                    public void onFinish() {
                        tvGetCodeNew.setEnabled(true);
                        tvGetCodeNew.setText("获取验证码");
                    }
                }.start();
        }
        //获取验证码
        checkCode(phone);
    }

    /**获取验证码
     * @param phone 手机号码
     */
    private void checkCode(String phone) {
        Map<String, Object> map = new HashMap<>();
        // Both steps use the same "MODIFY_PHONE" prefix; only the number differs.
        map.put("phoneNumber", phone);
        map.put("prefix", "MODIFY_PHONE");
        String result = GsonUtils.toJson(map);
        mPresenter.getCode(result);
    }

    @Override
    public void getCodeSuccess(BaseRespose respose) {
        // onFinish restores the label and enables the button, cancel stops further ticks, and the
        // button is then disabled again, so a sent code cannot be requested again. If the server
        // reports failure, the countdown keeps running until it re-enables the button.
        if (respose.success) {
            if (mType == 1) {
                mTimerOld.onFinish();
                mTimerOld.cancel();
                tvGetCodeold.setEnabled(false);
            } else if (mType == 2) {
                mTimerNew.onFinish();
                mTimerNew.cancel();
                tvGetCodeNew.setEnabled(false);
            }
            ToastUitl.showShort("发送成功");
        } else {
            ToastUitl.showShort("" + respose.message);
        }
    }

    @Override
    public void getCodeError() {
        ToastUitl.showShort("网络错误,获取验证码失败");
        // On a network failure the countdown is cut short and the button is left enabled so the
        // user can retry at once.
        if (mType == 1) {
            mTimerOld.onFinish();
            mTimerOld.cancel();
            tvGetCodeold.setEnabled(true);
        } else if (mType == 2) {
            mTimerNew.onFinish();
            mTimerNew.cancel();
            tvGetCodeNew.setEnabled(true);
        }
    }

    /**验证老手机号验证码
     *
     */
    private void checkOld() {
        // Sends step "1" with the stored full number; both number and code must be non-empty.
        String phone = mLoginData == null ? "" : mLoginData.getPhone();
        String code = etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            Map<String, Object> map = new HashMap<>();
            map.put("phone", phone);
            map.put("auth_code", code);
            map.put("step", "1");
            String result = GsonUtils.toJson(map);
            mPresenter.setPhone(result);
        } else {
            ToastUitl.showShort("请填写完整");
        }
    }

    /**提交新手机号
     *
     */
    private void submit() {
        // Only emptiness is checked here; the isMobile format check runs only when a code is
        // requested.
        String phone = etNewPhone.getText().toString().trim();
        String code = etCodeNew.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            if (mLoginData == null) {
                ToastUitl.showShort("登陆数据为空");
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", mLoginData.getUserid());
            map.put("phone", phone);
            map.put("auth_code", code);
            map.put("step", "2");
            String result = GsonUtils.toJson(map);
            mPresenter.setPhone(result);
        } else {
            ToastUitl.showShort("请填写完整");
        }
    }

    @Override
    public void setPhoneSuccess(BaseRespose respose) {
        // The step is chosen from mType. For example, requesting the old code (mType = 1) and then
        // verifying it swaps the enabled buttons, while requesting the new code (mType = 2) and
        // submitting reports completion.
        if (respose.success) {
            if (mType == 1) {
                tvGetCodeold.setEnabled(false);
                tvPostOld.setEnabled(false);
                tvGetCodeNew.setEnabled(true);
                tvPost.setEnabled(true);
                ToastUitl.showLong("请设置新手机");
            } else if (mType == 2) {
                ToastUitl.showShort("修改成功");
                // The screen does not finish itself here; it only posts the "quit" event for other
                // subscribers.
                RxBus.getInstance().post(new MsgEvent("quit"));
            }
        } else {
            ToastUitl.showShort("" + respose.message);
        }
    }

    @Override
    public void setPhoneError() {
        // No button state changes, so the user can simply press verify or submit again.
        ToastUitl.showShort("网络错误,验证手机失败");
    }
}
