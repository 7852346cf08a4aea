/*
 * Saves a product name and variety from two text fields for the logged-in user through the
 * server's saveGoods call, and closes with RESULT_OK when the reply carries a result.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ProductBean;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 添加农产品（名称、类型），保存后可在下单时选择
 */
public class AddProductActivity extends BaseActivity {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_type)
    EditText edtType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_product;
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("添加产品");
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        String name = edtName.getText().toString().trim();
        // Only the name is required; the variety may be sent as an empty string.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入产品名称");
            return;
        }
        AppUserInfo loginData = getLoginData();
        // The user id is needed for the request, so without login data nothing is sent.
        if (loginData == null) {
            ToastUtils.showShort("登录数据为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("ncp_varieties", edtType.getText().toString().trim());
        map.put("ynsxxb_id", loginData.getUserid());
        // The map is sent as one JSON string; the loading dialog opens on subscribe and closes on
        // terminate, which covers both success and error, while errors themselves go to the shared
        // rxErrorHandler.
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .saveGoods(GsonUtils.toJson(map))
                .compose(RxScheduler.<ProductBean>Obs_io_main())
                .doOnSubscribe(disposable -> showLoading("保存中"))
                .doOnTerminate(() -> stopLoading())
                .subscribe(new ErrorHandleSubscriber<ProductBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ProductBean bean) {
                        // A null result counts as failure: the server's message is shown and the
                        // page stays open for another try.
                        if (bean.result != null) {
                            ToastUtils.showShort("添加成功");
                            // Tells the caller that started this page for a result that a product
                            // was added.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showShort(bean.message);
                        }
                    }
                });
    }
}
