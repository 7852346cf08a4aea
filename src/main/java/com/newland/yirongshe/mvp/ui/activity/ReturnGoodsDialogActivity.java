/*
 * Presents a dialog-style screen where the user types or scans a return tracking number and
 * submits a refund request for an order. The caller passes three intent extras: the order id, the
 * map key under which that id is sent, and an order type. initView reads them. Submitting builds a
 * JSON body and hands it to the injected presenter. Its applyRefundSuccess callback closes the
 * screen with RESULT_CODE when the reply reports success.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.ApplyRefundResponse;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.Map;

public class ReturnGoodsDialogActivity extends BaseActivity<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {

    public static final String ORDER_ID = "order_id";
    public static final String ORDER_ID_KEY = "order_id_key";
    public static final String ORDER_TYPE = "order_type";

    @BindView(R.id.tv_nodone)
    TextView tvNodone;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.iv_code)
    ImageView ivCode;


    /**
     * Set as the result only after a successful refund reply; cancelling finishes without setting
     * any result.
     */
    public static final int RESULT_CODE = 1234;
    /**
     * Request code that onActivityResult uses to recognise the scanner's reply.
     */
    private static final int GET_ZSM_CODE = 1003;
    private String mId;
    private String mType;
    private String mIdKey;

    /**
     * Because this ignores the back key, the screen closes only through the cancel button or a
     * successful request.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键，只能通过按钮关闭
    }

    @Override
    protected void initInjector() {
        // Builds the component with this activity as the contract view and injects mPresenter,
        // which doReturn needs.
        DaggerTracingToTheSourceComponent
                .builder()
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        // A missing extra leaves its field null; mIdKey decides which JSON key carries mId.
        mId = getIntent().getStringExtra(ORDER_ID);
        mType = getIntent().getStringExtra(ORDER_TYPE);
        mIdKey = getIntent().getStringExtra(ORDER_ID_KEY);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_return_goods_dialog;
    }

    @OnClick({R.id.tv_nodone, R.id.iv_code, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nodone:
                finish();
                break;
            case R.id.iv_code:
                // The scanner is configured to read a code from an album image as well as from the
                // camera; its text comes back through onActivityResult.
                Intent intent = new Intent(this, CaptureActivity.class);
                //扫码配置，允许从相册选图
                ZxingConfig config = new ZxingConfig();
                config.setShowAlbum(true);
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, GET_ZSM_CODE);
                break;
            case R.id.tv_done:
                // Input is trimmed, so a value made only of spaces counts as empty and shows a
                // toast instead of sending a request.
                String compName = edNum.getText().toString().trim();
                if (TextUtils.isEmpty(compName)) {
                    ToastUitl.showShort("请输入快递单号");
                } else {
                    doReturn(compName);
                }
                break;
        }
    }

    private void doReturn(String specificType) {
        Map<String, String> params = new HashMap<>();
        // Example: with order_id_key "orderId", order_id "42", order_type "1" and input "SF123",
        // the body holds orderId "42", type "1", refundType "2" and sr_tn_id "SF123".
        params.put(mIdKey, mId);
        params.put("type", mType);
        params.put("refundType", "2");
        params.put("sr_tn_id", specificType);
        String jsons = GsonUtils.toJson(params);
        mPresenter.applyRefund(jsons);
    }

    @Override
    public void applyRefundSuccess(ApplyRefundResponse response) {
        if (response.success) {
            setResult(RESULT_CODE);
            finish();
        } else {
            ToastUitl.showShort(response.message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply to the scan request that carries data overwrites the field, and the user can
        // still edit the text before submitting.
        if (requestCode == GET_ZSM_CODE && data != null) {
            String specificType = data.getStringExtra("codedContent");
            edNum.setText(specificType);
        }
    }
}
