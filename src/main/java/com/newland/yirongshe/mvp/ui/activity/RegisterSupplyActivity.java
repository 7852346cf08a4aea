/*
 * Shows a registration form for either an agricultural supplier or a purchaser, chosen by the
 * integer "type" extra, and posts the filled form to the server. initView makes the section that
 * matches type visible and attaches a required-field validator to each section. It also wires the
 * submit button to the validator for the current type. When that validator passes it calls submit,
 * which copies the section's fields into a string map, serializes it to JSON and sends it with a
 * loading indicator shown. A successful reply closes the screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AgriculturalTraderSaveResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.blankapp.validation.Rule;
import org.blankapp.validation.ValidationError;
import org.blankapp.validation.ValidationListener;
import org.blankapp.validation.Validator;
import org.blankapp.validation.handlers.DefaultErrorHandler;

public class RegisterSupplyActivity extends BaseActivity {

    /**
     * Both sections stay bound, but only one is made visible, and only its fields are read.
     */
    @BindView(R.id.ll_register_supply) LinearLayout ll_register_supply;
    @BindView(R.id.ll_register_purchase) LinearLayout ll_register_purchase;

    @BindView(R.id.edt_supply_address) EditText edt_supply_address;
    @BindView(R.id.edt_supply_company_name) EditText edt_supply_company_name;
    @BindView(R.id.edt_supply_name) EditText edt_supply_name;
    @BindView(R.id.edt_supply_phone) EditText edt_supply_phone;
    @BindView(R.id.edt_supply_product) EditText edt_supply_product;
    @BindView(R.id.edt_supply_product_num) EditText edt_supply_product_num;
    @BindView(R.id.edt_supply_product_price) EditText edt_supply_product_price;

    @BindView(R.id.edt_purchase_address) EditText edt_purchase_address;
    @BindView(R.id.edt_purchase_company_name) EditText edt_purchase_company_name;
    @BindView(R.id.edt_purchase_mind_price) EditText edt_purchase_mind_price;
    @BindView(R.id.edt_purchase_name) EditText edt_purchase_name;
    @BindView(R.id.edt_purchase_phone) EditText edt_purchase_phone;
    @BindView(R.id.edt_purchase_product) EditText edt_purchase_product;
    @BindView(R.id.edt_purchase_product_num) EditText edt_purchase_product_num;
    @BindView(R.id.edt_purchase_time) EditText edt_purchase_time;
    @BindView(R.id.tv_submit_action) TextView tv_submit_action;

    private int type;//1 供应商 2 采购商

    /**
     * Each validator checks only its own section's EditTexts, so an empty field in the hidden
     * section never blocks a submit.
     */
    Validator supply_validator = new Validator();
    Validator purchase_validator = new Validator();


    /**
     * Left empty because this screen needs no injected presenter; submit obtains its service
     * directly from the app component.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent. For any value other than 1 or 2, neither
        // section's visibility is changed and the submit button does nothing, because none of the
        // type checks here has an else branch.
        type = getIntent().getExtras().getInt("type",0);
        setStatusBarStyles(true, R.color.white, true);
        if (type==1){
            setTitle("农产品供应商");
            ll_register_supply.setVisibility(View.VISIBLE);
            ll_register_purchase.setVisibility(View.GONE);
        }else if (type==2){
            setTitle("农产品采购商");
            ll_register_supply.setVisibility(View.GONE);
            ll_register_purchase.setVisibility(View.VISIBLE);
        }

        // All seven supply fields must be non-empty before submit can run.
        supply_validator.add(Rule.with(edt_supply_address).required());
        supply_validator.add(Rule.with(edt_supply_company_name ).required());
        supply_validator.add(Rule.with(edt_supply_name).required());
        supply_validator.add(Rule.with(edt_supply_phone).required());
        supply_validator.add(Rule.with(edt_supply_product).required());
        supply_validator.add(Rule.with(edt_supply_product_num).required());
        supply_validator.add(Rule.with(edt_supply_product_price).required());
        supply_validator.setErrorHandler(new DefaultErrorHandler());
        // The result decides the path. onValid goes straight to submit, while onInValid logs every
        // error and shows one short toast for all of them.
        supply_validator.setValidatorListener(new ValidationListener() {
            @Override
            public void onValid() {
                submit();
            }
            @Override
            public void onInValid(List<ValidationError> errors) {
                for(ValidationError error: errors) {
                    // Logs the failing view's resource id, then each message in that error's map.
                    Log.w("MainActivity", "Id:" + error.view().getId());
                    for(String errorMessage: error.errorMessages().keySet()) {
                        Log.e("MainActivity", error.errorMessages().get(errorMessage));
                    }
                }
                Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
            }
        });


        // The purchase section has eight required fields, including the time field that the supply
        // section lacks.
        purchase_validator.add(Rule.with(edt_purchase_company_name).required());
        purchase_validator.add(Rule.with(edt_purchase_mind_price).required());
        purchase_validator.add(Rule.with(edt_purchase_name).required());
        purchase_validator.add(Rule.with(edt_purchase_phone).required());
        purchase_validator.add(Rule.with(edt_purchase_product).required());
        purchase_validator.add(Rule.with(edt_purchase_product_num).required());
        purchase_validator.add(Rule.with(edt_purchase_time).required());
        purchase_validator.add(Rule.with(edt_purchase_address).required());
        purchase_validator.setErrorHandler(new DefaultErrorHandler());
        purchase_validator.setValidatorListener(new ValidationListener() {
            @Override
            public void onValid() {
                submit();
            }
            @Override
            public void onInValid(List<ValidationError> errors) {
                for(ValidationError error: errors) {
                    Log.w("MainActivity", "Id:" + error.view().getId());
                    for(String errorMessage: error.errorMessages().keySet()) {
                        Log.e("MainActivity", error.errorMessages().get(errorMessage));
                    }
                }
                Toast.makeText(context, "不能为空", Toast.LENGTH_SHORT).show();
            }
        });

        // The click only starts validation; the network call happens later, from the matching
        // listener's onValid.
        tv_submit_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (type==1){
                    supply_validator.validate();
                }else if (type==2){
                    purchase_validator.validate();
                }
            }
        });
    }

    private void submit(){
        // Both branches use the same keys so the server gets one shape, and the purchase branch
        // adds required_time. For type 1, "type" becomes the string "1", made by concatenating the
        // int with an empty string.
        HashMap<String ,String> params = new HashMap<>();
        if (type==1){
            params.put("enterprise_name",edt_supply_company_name.getText().toString());
            params.put("enterprise_address",edt_supply_address.getText().toString());
            params.put("name",edt_supply_name.getText().toString());
            params.put("phone",edt_supply_phone.getText().toString());
            params.put("product_name",edt_supply_product.getText().toString());
            params.put("trading_volume",edt_supply_product_num.getText().toString());
            params.put("transaction_value",edt_supply_product_price.getText().toString());
            params.put("type",type+"");
        }else if (type==2){
            params.put("enterprise_name",edt_purchase_company_name.getText().toString());
            params.put("enterprise_address",edt_purchase_address.getText().toString());
            params.put("name",edt_purchase_name.getText().toString());
            params.put("phone",edt_purchase_phone.getText().toString());
            params.put("product_name",edt_purchase_product.getText().toString());
            params.put("trading_volume",edt_purchase_product_num.getText().toString());
            params.put("transaction_value",edt_purchase_mind_price.getText().toString());
            params.put("required_time",edt_purchase_time.getText().toString());
            params.put("type",type+"");
        }
        // HashMap keeps no key order, so the field order in the JSON object is not fixed.
        String jsons = GsonUtils.toJson(params);

        // The service is fetched from the repository manager on each submit. The loading indicator
        // appears on subscribe, and doFinally hides it whether the call succeeds, fails or is
        // disposed.
        getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .agriculturalTraderSave(jsons)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe((Consumer<Disposable>) disposable -> showLoading("正在提交"))
                .doFinally(this::stopLoading)
                .subscribe(new ErrorHandleSubscriber<AgriculturalTraderSaveResponse>(getAppComponent().rxErrorHandler()) {
                    // Request errors go to the app's shared handler given to
                    // ErrorHandleSubscriber, so this method only handles replies that arrived.
                    @Override
                    public void onNext(AgriculturalTraderSaveResponse agriculturalTraderSaveResponse) {
                        // On success the screen closes and the server message is shown. Otherwise
                        // only the message is shown, and the form stays filled for another try.
                        if (agriculturalTraderSaveResponse.success){
                            finish();
                            ToastUtils.showShort(agriculturalTraderSaveResponse.message);
                        }else {
                            ToastUtils.showShort(agriculturalTraderSaveResponse.message);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_supply;
    }
}
