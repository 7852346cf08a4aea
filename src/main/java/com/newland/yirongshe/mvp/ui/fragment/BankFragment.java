/*
 * Lets the user enter or view a bank account for a corporate or a personal payee, and sends it to
 * the server. The fragment arguments set the payee kind through the title, and a mode number
 * decides whether the form is editable or filled in and locked. Tapping the save button runs one
 * of two Validator instances, chosen by payee kind. Its listener checks that a bank was picked and
 * then calls submit, which posts the form as JSON and finishes the host activity on success. The
 * bank picker writes into the same bank_or text that validation and submission both read.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonwidget.LoadingDialog;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.app.util.StringUtil;
import com.newland.yirongshe.greendao.BankEntity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.GetBankDataBean;
import com.newland.yirongshe.mvp.model.entity.PayCodeBean;
import com.newland.yirongshe.mvp.ui.activity.AddBankActivity;
import com.newland.yirongshe.mvp.ui.dialog.BankCardDialog;
import com.newland.yirongshe.mvp.ui.dialog.TimeDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.blankapp.validation.Rule;
import org.blankapp.validation.ValidationError;
import org.blankapp.validation.ValidationListener;
import org.blankapp.validation.Validator;
import org.blankapp.validation.handlers.DefaultErrorHandler;
import org.blankapp.validation.validators.RegexValidator;

public class BankFragment extends ViewPagerFragment implements View.OnClickListener {


    /**
     * Bundle keys shared by newInstance and onCreateView; if the names drifted apart, onCreateView
     * would read a null title and mode 0.
     */
    private static final String KEY = "title";
    private static final String TYPE = "type";
    private static final String DATA = "data";
    private TextView ok;
    private TextView bank_or;
    private EditText cardnum;
    private TextView bank;
    /**
     * Payee kind set from the title in initView: the empty string for the corporate form and "1"
     * for the personal form. It selects the validator and the submitted fields, and it is passed
     * to the bank picker.
     */
    private String type = "";
    private EditText g_phone;
    private EditText g_yyzz;
    private EditText g_frcard;
    private EditText g_fr;
    private EditText g_qyname;
    private EditText s_phone;
    private EditText s_skname;
    private EditText s_sfz;
    /**
     * Loading dialog created on the first submit and reused for later ones; it is dismissed when
     * the request terminates.
     */
    private Dialog dialog;
    private BankCardDialog mBankDialog;
    private String titles;
    /**
     * Display mode from the arguments, as listed on newInstance. It is 0 when no mode was passed,
     * which leaves the button in its layout state and fills no fields.
     */
    private int mDataType = 0;
    /**
     * Existing account data, read only in modes 2, 3 and 4.
     */
    private GetBankDataBean.ReturnMapBean mData;
    /**
     * Subscription of the current submit request, kept so onDestroy can cancel it.
     */
    private Disposable mSubmitDisposable;


    /**
     * @param type  1 可编辑 2 对私 已补充 3 对公 已补充 4 对公 修改信息
     */
    public static BankFragment newInstance(String title, int type, GetBankDataBean.ReturnMapBean data) {

        BankFragment fragment = new BankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        bundle.putInt(TYPE, type);
        // Stored as a Parcelable in the arguments, so the fragment gets the data back when Android
        // recreates it.
        bundle.putParcelable(DATA, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater
                                     inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bank, container, false);
        // The arguments are read before initView because initView and checkSubmit depend on
        // titles, mDataType and mData already being set.
        titles = getArguments().getString(KEY);
        mDataType = getArguments().getInt(TYPE);
        mData = getArguments().getParcelable(DATA);
        // initView must run before initListener because the listeners attach to views that
        // initView looks up.
        initView();
        initListener();
        return rootView;
    }

    private void initView() {
        cardnum = rootView.findViewById(R.id.cardnum);

        //对公 补充/修改 信息 相关控件
        g_phone = rootView.findViewById(R.id.g_phone);
        g_yyzz = rootView.findViewById(R.id.g_yyzz);
        g_frcard = rootView.findViewById(R.id.g_frcard);
        g_qyname = rootView.findViewById(R.id.g_qyname);

        //对私 补充/修改 信息 相关控件
        s_phone = rootView.findViewById(R.id.s_phone);
        s_skname = rootView.findViewById(R.id.s_skname);
        s_sfz = rootView.findViewById(R.id.s_sfz);
        g_fr = rootView.findViewById(R.id.g_fr);

        ok = rootView.findViewById(R.id.ok);
        bank_or = rootView.findViewById(R.id.bank_or);
        bank = rootView.findViewById(R.id.bank);

        LinearLayout top = rootView.findViewById(R.id.top);
        LinearLayout top_2 = rootView.findViewById(R.id.top_2);

        // The title string decides the form: the corporate title shows the top panel and the
        // personal title shows top_2. A title matching neither leaves type empty and both panels
        // at their layout visibility, so the corporate validator is used.
        if (titles.equals("对公账户")) {
            type = "";
            top.setVisibility(View.VISIBLE);
            top_2.setVisibility(View.GONE);
        } else if (titles.equals("对私账户")) {
            type = "1";
            top.setVisibility(View.GONE);
            top_2.setVisibility(View.VISIBLE);
        }
        // Fills and locks fields according to mDataType. It runs after every view is found because
        // it writes to them.
        checkSubmit();

        // Rules for the personal form go into validators. The phone pattern needs exactly 11
        // digits: a 1, then a digit from 3 to 9, then nine more digits. So 11 digits beginning 13
        // pass and 11 digits beginning 12 fail.
        validators.add(Rule.with(s_phone).required().regex("^1(3|4|5|6|7|8|9)\\d{9}$"));
        validators.add(Rule.with(s_skname).required());
        // The ID pattern accepts two forms. The first is 18 characters: six digits not starting
        // with 0, a year beginning 18, 19 or 20, a month 01 to 12, a day, three digits and a final
        // digit or X. The second is 15 digits with a two-digit year and no final letter.
        validators.add(Rule.with(s_sfz).required().regex("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"));

        // Rules for the corporate form go into validator, reusing the same ID and phone patterns
        // on g_frcard and g_phone.
        validator.add(Rule.with(g_fr).required());
        validator.add(Rule.with(g_qyname).required());
        validator.add(Rule.with(g_frcard).required().regex("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"));
        validator.add(Rule.with(g_yyzz).required());
        validator.add(Rule.with(g_phone).required().regex("^1(3|4|5|6|7|8|9)\\d{9}$"));
        // The card rule is registered on both validators because cardnum appears for either payee
        // kind. The extra Space check rejects any whitespace character inside the number.
        validator.add(Rule.with(cardnum).required().extend("Space", new RegexValidator("^[^\\s]*$"), "银行卡号不应该有空格"));
        validators.add(Rule.with(cardnum).required().extend("Space", new RegexValidator("^[^\\s]*$"), "银行卡号不应该有空格"));
        validator.setErrorHandler(new DefaultErrorHandler());
        validators.setErrorHandler(new DefaultErrorHandler());
        // Both listeners behave alike. On success they still require a bank chosen through bank_or
        // before calling submit, because no rule covers the bank name.
        validator.setValidatorListener(new ValidationListener() {

            @Override
            public void onValid() {
                if (TextUtils.isEmpty(bank_or.getText().toString().trim())) {
                    Toast.makeText(getContext(), "请选择开户银行", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }


            }

            @Override
            public void onInValid(List<ValidationError> errors) {
                for (ValidationError error : errors) {

                    Map<String, String> errorMessages = error.errorMessages();
                    for (String key : errorMessages.keySet()) {

                    }
                }
                // A single generic toast is shown, whichever rules failed.
                Toast.makeText(getContext(), "请完善信息", Toast.LENGTH_SHORT).show();
            }
        });

        validators.setValidatorListener(new ValidationListener() {

            @Override
            public void onValid() {
                if (TextUtils.isEmpty(bank_or.getText().toString().trim())) {
                    Toast.makeText(getContext(), "请选择开户银行", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
            }

            @Override
            public void onInValid(List<ValidationError> errors) {

                for (ValidationError error : errors) {

                    Map<String, String> errorMessages = error.errorMessages();
                    for (String key : errorMessages.keySet()) {

                    }
                }
                Toast.makeText(getContext(), "请完善信息", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Corporate-form validator. As a field initializer it exists before initView adds rules to it.
     */
    Validator validator = new Validator();
    /**
     * Personal-form validator, used on save when type is "1".
     */
    Validator validators = new Validator();

    private void initListener() {
        bank.setOnClickListener(this);
        bank_or.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    /**
     * Mode 1 leaves the form editable. Modes 2 and 3 fill the personal or corporate fields from
     * mData, pass the ID and card numbers through StringUtil.showHideNumber, and disable the
     * fields and the button so nothing is resubmitted. Mode 4 fills the corporate fields and keeps
     * them editable so they can be changed and saved.
     */
    private void checkSubmit() {
        if (mDataType == 1) {
            ok.setEnabled(true);
            ok.setText("保存");
        } else if (mDataType == 2) {
            ok.setEnabled(false);
            ok.setText("已补充");
            //对私
            String accountName = mData.getAccount_name();
            s_skname.setText(accountName);
            s_skname.setEnabled(false);
            String id_card = mData.getId_card();

            // Empty values skip masking and are set as they are.
            if (!TextUtils.isEmpty(id_card)) {
                try {
                    id_card = StringUtil.showHideNumber(id_card);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            s_sfz.setText(id_card);
            s_sfz.setEnabled(false);
            s_phone.setText(mData.getPhone());

            s_phone.setEnabled(false);
            String bank_card = mData.getBank_card();

            if (!TextUtils.isEmpty(bank_card)) {
                try {
                    bank_card = StringUtil.showHideNumber(bank_card);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cardnum.setText(bank_card);
            cardnum.setEnabled(false);
            bank_or.setText(mData.getBank_name());
            bank_or.setEnabled(false);
        } else if (mDataType == 3) {
            ok.setEnabled(false);
            ok.setText("已补充");
            //对公

            g_fr.setText(mData.getCorp_name());
            g_fr.setEnabled(false);
            g_qyname.setText(mData.getCompany_name());
            g_qyname.setEnabled(false);

            String id_card = mData.getId_card();
            if (!TextUtils.isEmpty(id_card)) {
                try {
                    id_card = StringUtil.showHideNumber(id_card);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            g_frcard.setText(id_card);
            g_frcard.setEnabled(false);
            g_yyzz.setText(mData.getCharter());
            g_yyzz.setEnabled(false);
            g_phone.setText(mData.getPhone());
            g_phone.setEnabled(false);

            String bank_card = mData.getBank_card();

            if (!TextUtils.isEmpty(bank_card)) {
                try {
                    bank_card = StringUtil.showHideNumber(bank_card);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cardnum.setText(bank_card);
            cardnum.setEnabled(false);
            bank_or.setText(mData.getBank_name());
            bank_or.setEnabled(false);
        } else if (mDataType == 4) {
            ok.setEnabled(true);
            ok.setText("保存");
            //对公

            g_fr.setText(mData.getCorp_name());

            g_qyname.setText(mData.getCompany_name());

            // Mode 4 shows the ID and card numbers unmasked, since saving sends whatever text the
            // fields hold.
            g_frcard.setText(mData.getId_card());

            g_yyzz.setText(mData.getCharter());

            g_phone.setText(mData.getPhone());

            cardnum.setText(mData.getBank_card());

            bank_or.setText(mData.getBank_name());
        }
    }

    @Override
    public void lazyLoad() {

    }

    private void setBank() {
        // The payee kind goes to the bank picker. The pick sets bank_or's text, which onValid
        // checks and submit sends as bank_name, and tags the view with the bank type.
        SelectBankDialogFragment dlg_SeletctBank = SelectBankDialogFragment.newInstance(type);

        dlg_SeletctBank.show(getActivity().getSupportFragmentManager(), "banklist");
        dlg_SeletctBank.setListener(new SelectBankDialogFragment.OnResultPickListener() {
            @Override
            public void onResultPick(BankEntity entity) {
                bank_or.setText(entity.getBankName());
                bank_or.setTag(entity.getBankType());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank:
                if (v.getId() == R.id.bank) {
                    // A new BankCardDialog is built on each tap and kept in mBankDialog, so both
                    // its close icon and onDestroy can dismiss it.
                    BankCardDialog.Builder builder = new BankCardDialog.Builder(getActivity());
                    mBankDialog = builder.create();
                    builder.getIvClose().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //关闭dialog
                            mBankDialog.dismiss();
                        }
                    });
                    mBankDialog.show();
                }
                break;
            case R.id.bank_or:
                setBank();
                break;
            case R.id.ok:
                // The validator follows the payee kind, and that validator's listener decides
                // whether submit runs.
                if ("1".equals(type)) {
                    validators.validate();
                } else {
                    validator.validate();
                }


                break;
        }

    }

    @Override
    public void onDestroy() {

        // Dismisses an open card dialog and cancels a pending submit before the fragment is
        // destroyed.
        if (mBankDialog != null && mBankDialog.isShowing()) {
            mBankDialog.dismiss();

        }
        if (mSubmitDisposable != null) {
            mSubmitDisposable.dispose();
        }
        super.onDestroy();
    }

    private void submit() {
        // Builds the request from the current field text, with the user id taken from the cached
        // "user" object. The payload's type is "1" for personal and "2" for corporate, which
        // differs from the fragment's own type field ("1" and empty).
        Map<String, Object> map = new HashMap<>();
        AppUserInfo appUser = (AppUserInfo) ACache.get().getAsObject("user");
        map.put("userid", appUser.getUserid());
        if ("1".equals(type)) {
            map.put("account_name", s_skname.getText().toString());
            map.put("id_card", s_sfz.getText().toString());
            map.put("phone", s_phone.getText().toString());
            map.put("type", "1");
        } else {
            map.put("corp_name", g_fr.getText().toString());
            map.put("company_name", g_qyname.getText().toString());
            map.put("id_card", g_frcard.getText().toString());
            map.put("charter", g_yyzz.getText().toString());
            map.put("phone", g_phone.getText().toString());
            map.put("type", "2");
        }
        final String card = cardnum.getText().toString();
        map.put("bank_card", card);

        map.put("bank_name", bank_or.getText().toString());
        // The whole map goes to GEBANK as one JSON string, for example
        // {"userid":…,"type":"1","bank_card":…,"bank_name":…}.
        final String params = GsonUtils.toJson(map);

        MApplication.getApplicationComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .GEBANK(params).compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs when the request starts: it stores the subscription for onDestroy
                        // and shows the loading dialog, creating it only the first time.
                        mSubmitDisposable = disposable;
                        if (dialog == null) {
                            dialog = LoadingDialog.showDialogForLoading(getActivity(), "加载中", true);
                        } else {
                            dialog.show();
                        }
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on both success and error, so the loading dialog closes either way.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<PayCodeBean>(MApplication.getApplicationComponent()
                        .rxErrorHandler()) {
                    @Override
                    public void onNext(PayCodeBean payCodeBean) {

                        // A null body gets a generic server-error toast. A body whose success flag
                        // is false shows the server's message and keeps the form open.
                        if (payCodeBean == null) {
                            ToastUtils.showShort("服务器出错了");

                        } else {
                            if (payCodeBean.isSuccess()) {
                                // In the personal branch, the card is cached under "bankcard",
                                // result code 2022 is set and the activity closes. The corporate
                                // branch shows a dialog about waiting for bank review; only its
                                // confirm button sets 2022, closes the activity and starts
                                // AddBankActivity with request code 2021.
                                if ("1".equals(type)) {
                                    ToastUtils.showLong(payCodeBean.getMessage());
                                    ACache.get().put("bankcard", card);
                                    getActivity().setResult(2022);
                                    getActivity().finish();
                                } else {

                                    TimeDialog.Builder builder = new TimeDialog.Builder(getActivity());
                                    builder.setTitle("请等待银行审核...到时会自动显示结果");
                                    builder.setPositiveButton(new TimeDialog.OnPositiveClickListener() {
                                        @Override
                                        public void OnPositiveClick() {
                                            getActivity().setResult(2022);
                                            getActivity().finish();
                                            startActivityForResult(new Intent(getActivity(), AddBankActivity.class), 2021);
                                        }
                                    });
                                    builder.create().show();
                                }
                            } else {
                                ToastUtils.showLong(payCodeBean.getMessage());
                            }

                        }


                    }


                });

    }


}
