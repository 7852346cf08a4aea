/*
 * Collects bank-account details in one of two forms, a public form and a private form, and submits
 * whichever is visible. initView gives each form its own Validator and shows the public form by
 * default. It then queries the server for saved details; if a record comes back, its id is kept in
 * commitId and the saved account type is selected and its form filled in. The commit button opens
 * a confirmation dialog whose positive button runs the validator chosen by isPublic, and only that
 * validator's onValid calls submit, which posts the form's trimmed fields plus login data. The
 * header back button, system back and the previous-step button all open a second dialog, and the
 * activity finishes only from that dialog.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baseapp.AppManager;
import com.lqm.android.library.baserx.RxScheduler;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.PesticideApiService;
import com.newland.yirongshe.mvp.model.entity.GetQueryUserAndQyxxResponse;
import com.newland.yirongshe.mvp.model.entity.GetRegisterQyxxResponse;
import com.newland.yirongshe.mvp.model.entity.registerQyxx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.blankapp.validation.Rule;
import org.blankapp.validation.ValidationError;
import org.blankapp.validation.ValidationListener;
import org.blankapp.validation.Validator;

public class SettleIn3Activity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_settle_in3;
    }

    @BindView(R.id.ll_private)
    LinearLayout ll_private;
    @BindView(R.id.ll_public)
    LinearLayout ll_public;
    @BindView(R.id.tv_private)
    TextView tv_private;
    @BindView(R.id.iv_private)
    ImageView iv_private;
    @BindView(R.id.tv_public)
    TextView tv_public;
    @BindView(R.id.iv_public)
    ImageView iv_public;

    /**
     * Rules cover only the private form's fields; initView adds them and sets the listener that
     * turns a passing check into a submit call.
     */
    Validator private_validator = new Validator();
    @BindView(R.id.edt_private_name)
    EditText edt_private_name;
    @BindView(R.id.edt_private_bank_card)
    EditText edt_private_bank_card;
    @BindView(R.id.edt_private_idcard)
    EditText edt_private_idcard;
    @BindView(R.id.edt_private_bank_name)
    EditText edt_private_bank_name;
    @BindView(R.id.edt_private_phone)
    EditText edt_private_phone;


    /**
     * Rules for the public form, which also requires the license-code field that the private form
     * lacks.
     */
    Validator public_validator = new Validator();
    @BindView(R.id.edt_public_name)
    EditText edt_public_name;
    @BindView(R.id.edt_public_idcard)
    EditText edt_public_idcard;
    @BindView(R.id.edt_public_bank_code)
    EditText edt_public_bank_code;
    @BindView(R.id.edt_public_bank_name)
    EditText edt_public_bank_name;
    @BindView(R.id.edt_public_phone)
    EditText edt_public_phone;
    @BindView(R.id.edt_public_lisence_code)
    EditText edt_public_lisence_code;


    /**
     * Chooses the visible form, the validator run on commit, the fields submit reads and the bank
     * type it sends ("2" public, "1" private). Every place that changes it also swaps the two
     * indicator drawables and the two layouts' visibility, and they must stay in step.
     */
    boolean isPublic=true;
    /**
     * Holds JYQYXXBID from the query response. It stays null if the query fails or returns no obj,
     * and submit sends it either way.
     */
    private String commitId;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setTitle("入驻信息");
        setStatusBarStyles(true, R.color.white, true);

        // Rules must be added before validate() is called from the commit dialog; adding the rest
        // further down is still in time because validation only runs on a later click.
        private_validator.add(Rule.with(edt_private_name).required());
        // Public form is the default until the query result says otherwise.
        isPublic=true;
        iv_public.setBackgroundResource(R.drawable.circular);
        iv_private.setBackgroundResource(R.drawable.un_circular);
        ll_public.setVisibility(View.VISIBLE);
        ll_private.setVisibility(View.GONE);
        // Accepts an 18-character number (six-digit region part not starting with 0, a year
        // starting 18, 19 or 20, month 01–12, day 01–31, three digits, then a digit or X/x) or a
        // 15-digit form with a two-digit year. A day of "32" or a month of "13" fails both
        // branches.
        private_validator.add(Rule.with(edt_private_idcard).required().regex("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"));
        private_validator.add(Rule.with(edt_private_bank_card).required());
        private_validator.add(Rule.with(edt_private_bank_name).required());
        // Eleven digits, a leading 1 and a second digit of 3–9: "13812345678" passes, while
        // "12812345678" and a 10-digit number fail.
        private_validator.add(Rule.with(edt_private_phone).required().regex("^1(3|4|5|6|7|8|9)\\d{9}$"));

        // onValid is the only route to submit, so an empty or badly formatted field never reaches
        // the server.
        private_validator.setValidatorListener(new ValidationListener() {
            @Override
            public void onValid() {
                submit();
            }

            @Override
            public void onInValid(List<ValidationError> errors) {
                // Logs each failing view's id and its messages, then shows one generic toast
                // rather than marking individual fields.
                for (ValidationError error : errors) {
                    Log.w("MainActivity", "Id:" + error.view().getId());
                    for (String message : error.errorMessages().keySet()) {
                        Log.e("MainActivity", error.errorMessages().get(message));
                    }
                }
                Toast.makeText(context, "验证失败,数据格式不对或内容不完整", Toast.LENGTH_SHORT).show();

            }
        });


        public_validator.add(Rule.with(edt_public_name).required());
        public_validator.add(Rule.with(edt_public_idcard).required().regex("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"));
        public_validator.add(Rule.with(edt_public_bank_code).required());
        public_validator.add(Rule.with(edt_public_bank_name).required());
        public_validator.add(Rule.with(edt_public_phone).required().regex("^1(3|4|5|6|7|8|9)\\d{9}$"));
        public_validator.add(Rule.with(edt_public_lisence_code).required());

        public_validator.setValidatorListener(new ValidationListener() {
            @Override
            public void onValid() {
                submit();
            }

            @Override
            public void onInValid(List<ValidationError> errors) {
                for (ValidationError error : errors) {
                    Log.w("MainActivity", "Id:" + error.view().getId());
                    for (String message : error.errorMessages().keySet()) {
                        Log.e("MainActivity", error.errorMessages().get(message));
                    }
                }
                Toast.makeText(context, "验证失败,数据格式不对或内容不完整", Toast.LENGTH_SHORT).show();

            }
        });

        // The request body is a JSON object with the single key Userid, e.g. {"Userid":"u1"} for a
        // user id of "u1".
        Map<String, String> params = new HashMap<>();
        params.put("Userid", getLoginData().getUserid());
        String send = GsonUtils.toJson(params);

        // The loading indicator is shown on subscribe and hidden in doFinally, so it closes after
        // success, error or disposal alike.
        getAppComponent().repositoryManager().obtainRetrofitService(PesticideApiService.class)
                .queryUserAndQyxx("queryUserAndQyxx", send)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("正在请求");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })

                .subscribe(new ErrorHandleSubscriber<GetQueryUserAndQyxxResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(GetQueryUserAndQyxxResponse stringBaseObjectEntity) {
                        // A messageid of "0" is success; any other value only toasts the server's
                        // message and leaves both forms empty.
                        if (stringBaseObjectEntity.messageid.equals("0")) {
                            if (stringBaseObjectEntity.obj != null) {
                                // commitId is kept whenever obj exists, even if BANK_TYPE is null
                                // and no form is filled.
                                commitId = stringBaseObjectEntity.obj.JYQYXXBID;
                                // With a null BANK_TYPE, the default public form stays selected
                                // and blank.
                                if (stringBaseObjectEntity.obj.BANK_TYPE != null) {
                                    // BANK_TYPE "1" is a private account, anything else a public one
                                    if (stringBaseObjectEntity.obj.BANK_TYPE.equals("1")) {
                                        isPublic = false;
                                        iv_public.setBackgroundResource(R.drawable.un_circular);
                                        iv_private.setBackgroundResource(R.drawable.circular);
                                        ll_public.setVisibility(View.GONE);
                                        ll_private.setVisibility(View.VISIBLE);
                                        // The private form gets no ENTERPRISECODE because it has
                                        // no license field.
                                        edt_private_name.setText(stringBaseObjectEntity.obj.ACCOUNT_NAME);
                                        edt_private_idcard.setText(stringBaseObjectEntity.obj.BANK_ID_CARD);
                                        edt_private_bank_card.setText(stringBaseObjectEntity.obj.BANK_CARD);
                                        edt_private_bank_name.setText(stringBaseObjectEntity.obj.BANK_NAME);
                                        edt_private_phone.setText(stringBaseObjectEntity.obj.BANK_PHONE);
                                    } else {
                                        isPublic = true;
                                        iv_public.setBackgroundResource(R.drawable.circular);
                                        iv_private.setBackgroundResource(R.drawable.un_circular);
                                        ll_public.setVisibility(View.VISIBLE);
                                        ll_private.setVisibility(View.GONE);
                                        edt_public_name.setText(stringBaseObjectEntity.obj.ACCOUNT_NAME);
                                        edt_public_idcard.setText(stringBaseObjectEntity.obj.BANK_ID_CARD);
                                        // BANK_CARD goes into the public bank-code field, which
                                        // submit reads back into bank_card, so a filled form
                                        // round-trips unchanged.
                                        edt_public_bank_code.setText(stringBaseObjectEntity.obj.BANK_CARD);
                                        edt_public_bank_name.setText(stringBaseObjectEntity.obj.BANK_NAME);
                                        edt_public_phone.setText(stringBaseObjectEntity.obj.BANK_PHONE);
                                        edt_public_lisence_code.setText(stringBaseObjectEntity.obj.ENTERPRISECODE);
                                    }
                                }

                            }
                        } else {
                            ToastUtils.showShort(stringBaseObjectEntity.message);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof NullPointerException) {
                        }
                        // All errors, including the empty NullPointerException branch, go on to
                        // the shared rxErrorHandler.
                        super.onError(t);
                    }
                });

    }


    @Override
    public void onHeadLeftButtonClick(View v) {
        // Leaving by the header button needs confirmation in the return dialog.
        showReturnDialog();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so system back never closes the screen directly; only the dialog's
        // positive button finishes it.
        showReturnDialog();
    }


    /**
     * Reached only from a validator's onValid, so the current form's fields have passed their
     * rules. Each value is trimmed before being set on the request object.
     */
    private void submit() {


        registerQyxx qyxx = new registerQyxx();
        qyxx.setQyid(commitId);
        if (isPublic){
            // Bank type "2" marks a public account here; initView reads "1" back as private, so
            // the two codes match across save and load.
            qyxx.setBank_type("2");
            qyxx.setAccount_name(edt_public_name.getText().toString().trim());
            qyxx.setBank_card(edt_public_bank_code.getText().toString().trim());
            qyxx.setBank_name(edt_public_bank_name.getText().toString().trim());
            qyxx.setBank_id_card(edt_public_idcard.getText().toString().trim());
            qyxx.setBank_phone(edt_public_phone.getText().toString().trim());
            // The license code is sent as charter only for public accounts; private submissions
            // leave it unset.
            qyxx.setCharter(edt_public_lisence_code.getText().toString().trim());
        }else {
            qyxx.setBank_type("1");

            qyxx.setAccount_name(edt_private_name.getText().toString().trim());
            qyxx.setBank_id_card(edt_private_idcard.getText().toString().trim());
            qyxx.setBank_card(edt_private_bank_card.getText().toString().trim());
            qyxx.setBank_name(edt_private_bank_name.getText().toString().trim());
            qyxx.setBank_phone(edt_private_phone.getText().toString().trim());
        }
        qyxx.setTagcode("1");
        qyxx.setUserid(getLoginData().getUserid());
        // The request carries the login user id, password and username along with the form data.
        qyxx.setPwd(getLoginData().getPassword());
        qyxx.setUsername(getLoginData().getUsername());

        getAppComponent().repositoryManager().obtainRetrofitService(PesticideApiService.class)
                .registerQyxx("registerQyxx",GsonUtils.toJson(qyxx))
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("提交中");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })

                .subscribe(new ErrorHandleSubscriber<GetRegisterQyxxResponse>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(GetRegisterQyxxResponse response) {
                        if (response.messageid.equals("0")) {
                            // On success it toasts and returns to MainActivity through AppManager;
                            // on failure it stays here with the fields intact so the user can
                            // correct and resubmit.
                            ToastUtils.showLong("提交成功,请等待审核");
                            AppManager.getAppManager().returnToActivity(MainActivity.class);
                        } else {
                            ToastUtils.showShort(response.message);
                        }
                    }
                });

    }

    /**
     * Receives clicks from the four views wired in the binding class.
     */
    @OnClick({R.id.tv_commit, R.id.tv_public, R.id.tv_private, R.id.tv_pre})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                showCommitDialog();
                break;
            case R.id.tv_pre:
                showReturnDialog();
                break;
            case R.id.tv_private:
                // Switching forms keeps the text typed in both; only the flag, indicators and
                // visibility change, so switching back restores earlier input.
                isPublic = false;
                iv_public.setBackgroundResource(R.drawable.un_circular);
                iv_private.setBackgroundResource(R.drawable.circular);
                ll_public.setVisibility(View.GONE);
                ll_private.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_public:
                isPublic = true;
                iv_public.setBackgroundResource(R.drawable.circular);
                iv_private.setBackgroundResource(R.drawable.un_circular);
                ll_public.setVisibility(View.VISIBLE);
                ll_private.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Confirmation step before submitting; the negative button has an empty handler and runs
     * nothing.
     */
    private void showCommitDialog() {
        new CircleDialog.Builder()
                .setText("请认真确认您的信息是否无误\n提交后等待管理审核")
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // The 24 mm corner radius is converted to pixels for the current screen.
                        params.radius = AutoSizeUtils.mm2px(context, 24);
                        params.width = 0.8f;
                    }
                })
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textColor = 0xff333333;
                        params.padding = new int[]{0, 50, 0, 50};
                        params.gravity = Gravity.CENTER;
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.topMargin = 14;
                        params.textSize = 14;
                        params.textColor = 0xff999999;
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.topMargin = 14;
                        params.textSize = 14;
                        params.textColor = 0xff35cb61;
                    }
                })
                .setNegative("返回查看", v -> {
                })
                .setPositive("确认提交", v -> {
                    // isPublic is read at click time, so the form visible when confirming decides
                    // which rules run.
                    if (isPublic){
                        public_validator.validate();
                    }else {
                        private_validator.validate();
                    }
                })
                .show(getSupportFragmentManager());
    }


    /**
     * Uses the same styling as the commit dialog with smaller text padding; the positive button is
     * the only way to finish from here.
     */
    private void showReturnDialog() {
        new CircleDialog.Builder()
                .setText("是否返回上一步")
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        params.radius = AutoSizeUtils.mm2px(context, 24);
                        params.width = 0.8f;
                    }
                })
                .configText(new ConfigText() {
                    @Override
                    public void onConfig(TextParams params) {
                        params.textColor = 0xff333333;
                        params.padding = new int[]{0, 30, 0, 30};
                        params.gravity = Gravity.CENTER;
                    }
                })
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.topMargin = 14;
                        params.textSize = 14;
                        params.textColor = 0xff999999;
                    }
                })
                .configPositive(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.topMargin = 14;
                        params.textSize = 14;
                        params.textColor = 0xff35cb61;
                    }
                })
                .setNegative("取消", v -> {
                })
                .setPositive("上一步", v -> finish())
                .show(getSupportFragmentManager());
    }

}
