/*
 * Shows and edits the remark of one order, identified by an order number that arrives in the
 * launching intent. initView reads the number and asks the injected presenter to load the current
 * remark. It also wires the save click and a live character counter. The presenter reports back
 * through getOrderRemarkSuccess, which fills the text box. Saving skips the presenter: it calls
 * the seller API service directly with the order number and trimmed text, shows a loading
 * indicator while the request runs, and reads an empty response body as success.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lqm.android.library.basebean.BaseRespose;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.JsonUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.RxView;
import com.newland.yirongshe.di.component.DaggerOrderRemarkComponent;
import com.newland.yirongshe.di.module.OrderRemarkModule;
import com.newland.yirongshe.mvp.contract.OrderRemarkContract;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.OrderRemarkBean;
import com.newland.yirongshe.mvp.presenter.OrderRemarkPresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderRemarkActivity extends BaseActivity<OrderRemarkPresenter> implements OrderRemarkContract.View, RxView.Action1<View> {
    /**
     * Intent extra key. Callers must put a non-empty order number under it, or the screen closes
     * at once.
     */
    public static final String ORDER_SN = "order_sn";
    @BindView(R.id.edt_short_word_content)
    EditText edtShortWordContent;
    @BindView(R.id.tv_count_limit)
    TextView tvCountLimit;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Set in initView and read again by saveRemark, so saving uses the same order that was loaded.
     */
    private String mOrderSn;

    @Override
    protected void initInjector() {
        // The inject call fills mPresenter, which initView uses to load the remark.
        DaggerOrderRemarkComponent.builder()
                .applicationComponent(getAppComponent())
                .orderRemarkModule(new OrderRemarkModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white_color, true);
        setTitle("备注");
        mOrderSn = getIntent().getStringExtra(ORDER_SN);
        // The return after finish is needed because finish does not stop this method; without it a
        // request would be sent with an empty number.
        if (TextUtils.isEmpty(mOrderSn)) {
            ToastUitl.showShort("订单编号为空");
            finish();
            return;
        }

        mPresenter.getOrderRemark(mOrderSn);

        initListener();
    }

    private void initListener() {
        // This activity implements RxView.Action1, so clicks on the save button arrive in onClick
        // below.
        RxView.setOnClickListeners(this, tvSave);
        edtShortWordContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against a fixed 360, e.g. 12 characters gives "12/360".
                // Nothing here cuts the text at 360.
                tvCountLimit.setText(s.length() + "/360");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void getOrderRemarkSuccess(OrderRemarkBean bean) {
        // Only a non-null bean with code 200 fills the box; a null bean or any other code shows a
        // failure toast and leaves the box as it was.
        if (bean != null && bean.code == 200) {
            String remark = bean.data;
            edtShortWordContent.setText(remark);
        } else {
            ToastUitl.showShort("请求失败");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_remark;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // The text is trimmed first, so input made only of spaces counts as empty and is
                // not sent.
                String remark = edtShortWordContent.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    ToastUitl.showShort("请输入备注");
                    return;
                }
                saveRemark(remark);
                break;
        }
    }

    private void saveRemark(String remark) {
        // The string service returns the raw response body, which onNext below inspects itself
        // instead of relying on a typed result.
        getAppComponent().repositoryManager().obtainStringRetrofitService(SellerApiService.class)
                .remark(mOrderSn, remark)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading indicator is stopped in doOnNext or doOnError, that is, once
                        // a body or an error is emitted.
                        showLoading("正在操作");
                    }
                })
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        stopLoading();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Stopping here as well as in doOnNext keeps the indicator from staying up
                        // when the request fails.
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<String>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(String s) {
                        // an empty response body means the remark was saved
                        if (TextUtils.isEmpty(s)) {
                            ToastUitl.showShort("保存成功");
                            finish();
                        } else {
                            try {
                                // A non-empty body is read as an error response and its message is
                                // shown. Any exception while parsing or reading the message falls
                                // back to showing the raw body.
                                BaseRespose response = JsonUtils.fromJson(s, BaseRespose.class);
                                ToastUitl.showShort(":" + response.message);
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUitl.showShort(":" + s);
                            }
                        }
                    }
                });
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        finish();
    }
}
