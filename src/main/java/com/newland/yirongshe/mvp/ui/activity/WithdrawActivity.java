/*
 * Runs the withdrawal form for converting a user's coin balance, reading the usable and minimum
 * amounts from the launching intent and pre-filling the payout details from the saved bank card.
 * Apply goes through a chain: a bank must be chosen, then field rules are checked, then the amount
 * is checked against the minimum, then the card number is checked remotely, and only then is the
 * withdrawal sent to the presenter. State is shared in fields between these steps: mBankListBean
 * and bank_id are set when the card loads or a bank is picked, and are read when the card check
 * succeeds. The final result comes back in extractBack.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lqm.android.library.commonutils.LinkifySpannableUtils;
import com.lqm.android.library.commonutils.NetWorkUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerWithdrawComponent;
import com.newland.yirongshe.di.module.WithdrawModule;
import com.newland.yirongshe.mvp.contract.WithdrawContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.CheckBankCardBean;
import com.newland.yirongshe.mvp.model.entity.ExtractYNGoldResponse;
import com.newland.yirongshe.mvp.model.entity.GetBankCardResponse;
import com.newland.yirongshe.mvp.presenter.WithdrawPresenter;
import com.newland.yirongshe.mvp.ui.widget.DialogWithDraw;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.blankapp.validation.Rule;
import org.blankapp.validation.ValidationError;
import org.blankapp.validation.ValidationListener;
import org.blankapp.validation.Validator;
import org.blankapp.validation.handlers.DefaultErrorHandler;

/**
 * 提现页面
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter> implements WithdrawContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_tianjia)
    ImageView titleTianjia;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.edt_money_count)
    EditText edtMoneyCount;
    @BindView(R.id.tv_select_all_action)
    TextView tvSelectAllAction;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.edt_bank_code)
    EditText edtBankCode;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_apply_action)
    TextView tvApplyAction;
    /**
     * Rebuilt on each selectBank call and fed the current bank list.
     */
    OptionsPickerView mPvOptions;
    /**
     * Replaced in initView by the login data's list, which may be null or empty; selectBank checks
     * for both.
     */
    private List<AppUserInfo.BankListBean> mBankList = new ArrayList<>();
    /**
     * Upper limit for the amount field, enforced by its text watcher and used by the "all" action.
     */
    private int usable_gold;
    //可提取最小金币
    private int min_extract_gold;

    Validator validator = new Validator();

    /**
     * Builds the dependency graph with this activity as the view, which fills mPresenter; the
     * presenter is used only after this has run.
     */
    @Override
    protected void initInjector() {
        DaggerWithdrawComponent.builder()
                .applicationComponent(getAppComponent())
                .withdrawModule(new WithdrawModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        // Both extras are expected as numeric strings; a missing or non-numeric value throws
        // NumberFormatException here.
        usable_gold = Integer.valueOf(extras.getString("usable_gold"));
        min_extract_gold = Integer.valueOf(extras.getString("min_extract_gold"));
        edtMoneyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clamps typed amounts to the balance; for example, with usable_gold 500, typing "800"
            // resets the text to "500". The reset fires this watcher again, but 500 is not greater
            // than 500, so it stops.
            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    int s1;
                    try {
                        s1 = Integer.valueOf(s.toString().trim());
                    } catch (NumberFormatException e) {
                        // Input too large for an int, such as "99999999999", is treated as over
                        // the limit, so it is clamped too.
                        s1 = Integer.MAX_VALUE;
                    }
                    if (s1 > usable_gold) {
                        edtMoneyCount.setText(usable_gold + "");
                    }
                }

            }
        });
        edtMoneyCount.setHint("当前可提现益农币" + usable_gold);
        titleName.setText("提现");
        showLoading("正在校验银行卡");
        //获取银行
        mBankList = getLoginData().getBankList();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinkifySpannableUtils.getInstance().setSpan(this, tvNotice);
        validator.add(Rule.with(edtMoneyCount).required());
        validator.add(Rule.with(edtName).required());
        // Accepts an 18-character ID (six digits, a four-digit year starting 18, 19 or 20, month,
        // day, three digits, then a digit or X) or a 15-digit form with a two-digit year.
        validator.add(Rule.with(edtIdCard).required().regex("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"));
        // Eleven digits starting with 1 and then 3, 4, 5, 7 or 8.
        validator.add(Rule.with(edtPhone).required().regex("^1(3|4|5|7|8)\\d{9}$"));
        validator.add(Rule.with(edtBankCode).required());
        // 设置默认的错误提示处理器
        validator.setErrorHandler(new DefaultErrorHandler());
        // 设置验证规则集合监听器
        validator.setValidatorListener(new ValidationListener() {
            // Runs only after every rule above passes, so the amount is non-empty here, but it may
            // still be non-numeric.
            @Override
            public void onValid() {
                int amount;
                try {
                    amount = Integer.parseInt(edtMoneyCount.getText().toString().trim());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                // With min_extract_gold 100, an entry of "50" stops here with a toast and no card
                // check. An unparsable entry becomes 0 and is rejected the same way.
                if (amount <= 0 || amount < min_extract_gold) {
                    ToastUtils.showShort("提现数量不能少于" + min_extract_gold);
                    return;
                }
                //验证卡号
                checkBankCard(edtBankCode.getText().toString().trim());
            }

            // Each failure is only logged per field; the user sees one generic toast.
            @Override
            public void onInValid(List<ValidationError> errors) {
                // 验证失败，返回错误结果集合。
                for (ValidationError error : errors) {
                    Log.w("MainActivity", "Id:" + error.view().getId());
                    for (String key : error.errorMessages().keySet()) {
                        Log.e("MainActivity", error.errorMessages().get(key));
                    }
                }

                Toast.makeText(WithdrawActivity.this, "验证失败", Toast.LENGTH_SHORT).show();
            }
        });
        // userId must be set before the card request, because checkBankCard later sends it with
        // the withdrawal.
        userId = getLoginData().getUserid();
        mPresenter.getBankCard(userId);
    }

    /**
     * Sends the card number to a public card-check endpoint as a GET request, parses the JSON
     * reply into CheckBankCardBean, and submits only if the card is valid and the reported bank
     * code equals the selected bank's getBz(). The callback runs asynchronously, after this method
     * has returned.
     */
    public void checkBankCard(String cardNo) {
        if (!NetWorkUtils.isNetConnected(getContext())) {
            ToastUtils.showShort("请检查网络");
            return;
        }
        String url = "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json?_input_charset=utf-8&cardNo=" + cardNo + "&cardBinCheck=true";
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: ");
                ToastUitl.showShort("请求失败,请检查网络!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response != null) {
                    // Stays null if the body is not valid JSON for the bean, which leads to the
                    // "check failed" branch.
                    CheckBankCardBean checkBankCardBean = null;
                    try {
                        Gson gson = new Gson();
                        checkBankCardBean = gson.fromJson(response.body().string(), CheckBankCardBean.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (checkBankCardBean != null) {
                        if (checkBankCardBean.validated) {
                            //银行卡
                            if (mBankListBean != null) {
                                if (mBankListBean.getBz().equals(checkBankCardBean.bank)) {
                                    // Sends bank_id from the loaded card, the form fields, the
                                    // full balance as a string and the untrimmed entered amount.
                                    mPresenter.extractYNGold(userId, bank_id
                                            , edtBankCode.getText().toString().trim(),
                                            tvSelectBank.getText().toString(),
                                            edtIdCard.getText().toString().trim(),
                                            edtPhone.getText().toString().trim(),
                                            edtName.getText().toString().trim(),
                                            "" + usable_gold,
                                            edtMoneyCount.getText().toString());
                                } else {
                                    ToastUtils.showShort("卡号与选择银行不匹配！" + checkBankCardBean.bank);
                                }
                            }

                        } else {
                            ToastUitl.showShort("请输入正确的银行卡号!");
                        }
                    } else {
                        ToastUitl.showShort("校验请求失败!");
                    }
                }
            }
        });
    }

    /**
     * Filled from login data in initView.
     */
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base setup.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;

    }

    /**
     * One handler for the three clickable views, dispatched by id.
     */
    @OnClick({R.id.tv_select_all_action, R.id.tv_select_bank, R.id.tv_apply_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all_action:
                //全部可提现金额
                edtMoneyCount.setText(usable_gold + "");
                break;
            case R.id.tv_select_bank:
                selectBank();
                break;
            case R.id.tv_apply_action:
                // A bank label is required before any field rule runs; it may come from the picker
                // or from the loaded card.
                if (tvSelectBank.getText().toString().length() > 0) {
                    //验证规则
                    validator.validate();
                } else {
                    ToastUtils.showShort("请选择银行");
                }

                break;
        }
    }




    /**
     * Set either by the picker or by matching the loaded card's bank name; checkBankCard needs it
     * to be non-null to submit.
     */
    private AppUserInfo.BankListBean mBankListBean;

    private void selectBank() {
        if (mBankList == null || mBankList.size() == 0) {
            ToastUtils.showShort("获取银行为空请重新登录");
            return;
        }
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mBankListBean = mBankList.get(options1);
                tvSelectBank.setText(mBankList.get(options1).getName());
            }
        }).setContentTextSize(20).build();
        mPvOptions.setPicker(mBankList);
        mPvOptions.show();
    }

    /**
     * Fills the form from the saved card. A null response or a failed response only shows a
     * message and leaves the fields empty.
     */
    @Override
    public void setBandCard(GetBankCardResponse response) {
        if (response == null) {
            ToastUtils.showLong("服务器出错了");
            return;
        }
        if (response.success) {
            if (response.data != null) {
                edtName.setText(response.data.bankCardPossessor);
                edtIdCard.setText(response.data.identityCard);
                edtPhone.setText(response.data.reservePhone);
                tvSelectBank.setText(response.data.bankOfDeposit);
                edtBankCode.setText(response.data.bankCardNumber);
                if(mBankList!=null){
                    // Picks the bank whose name contains the card's bank name; there is no break,
                    // so if several contain it, the last one wins.
                    for (int i=0;i<mBankList.size();i++){
                        if(mBankList.get(i).getName().contains(response.data.bankOfDeposit)){
                            mBankListBean= mBankList.get(i);
                        }
                    }
                }
                // bank_id is set only here; choosing a different bank in the picker does not
                // change it.
                bank_id=response.data.bankId;

            }

        } else {
            ToastUtils.showLong(response.message);

        }


    }

    @Override
    public void extractBack(ExtractYNGoldResponse response) {
        if (response == null) {
            ToastUtils.showLong("服务器出错了");
            return;
        }
        // RESULT_OK is set before the dialog, so the caller sees success even if the user leaves
        // by back.
        if (response.success) {
            ToastUtils.showLong(response.message);
            setResult(RESULT_OK);
            showSuccessDialog();

        } else {
            ToastUtils.showLong(response.message);

        }


    }

    private void showSuccessDialog() {
        DialogWithDraw.getInstance().show(getSupportFragmentManager(), "DialogWithDraw");
    }

    /**
     * Stays empty until a saved card loads.
     */
    private String bank_id = "";


}
