/*
 * Shows the details of one order. The order id comes from the launching Intent, and the presenter
 * is asked for the detail with a small JSON body. On success, the getOrderDetailSuccess callback
 * fills every text field and switches the labels between the planting and breeding wording. It
 * also picks the state text by order form type and loads the comma-separated sample pictures into
 * a four-column grid. mPresenter must already be injected through initInjector before initView
 * calls getOrderDetail, and mOrderId must be read before that request is built.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.config.AttestationConfig;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.OrderDetailResponse;
import com.newland.yirongshe.mvp.model.entity.ProductBean;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.adapter.AttestationUpPicAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc : 详情
 */
public class OrderDetailActivity extends BaseActivity<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {

    /**
     * Intent extra key the caller must use to pass the order id string; if it is absent, mOrderId
     * is null and the request carries a null id.
     */
    public static final String ORDER_ID = "order_id";
    @BindView(R.id.tv_copy_order)
    TextView tvCopyOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_selectYns)
    TextView tvSelectYns;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_label_num)
    TextView tvLabelNum;
    @BindView(R.id.tv_selectProduct)
    TextView tvSelectProduct;
    @BindView(R.id.tv_product_kind)
    TextView tvProductKind;
    @BindView(R.id.tv_farm_volume)
    TextView tvFarmVolume;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_format)
    TextView tvFormat;
    @BindView(R.id.tv_sweet_percent)
    TextView tvSweetPercent;
    @BindView(R.id.tv_heat)
    TextView tvHeat;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_product_farmer)
    TextView tv_product_farmer;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rcy_img)
    RecyclerView rcyImg;
    @BindView(R.id.edt_place_description)
    TextView edt_place_description;

    @BindView(R.id.tv_bq_type)
    TextView tv_bq_type;

    @BindView(R.id.ed_jgsmc)
    TextView edJgsmc;
    @BindView(R.id.ed_jgsdz)
    TextView edJgsdz;
    @BindView(R.id.tv_jg_time)
    TextView tvJgTime;
    @BindView(R.id.ed_bcjgsl)
    TextView edBcjgsl;
    @BindView(R.id.ed_jggy)
    TextView edJggy;
    @BindView(R.id.ed_bzsl)
    TextView edBzsl;
    @BindView(R.id.ed_scfmc)
    TextView edScfmc;
    @BindView(R.id.ed_scfdz)
    TextView edScfdz;
    @BindView(R.id.ed_scl)
    TextView edScl;
    @BindView(R.id.tv_sc_time)
    TextView tvScTime;
    @BindView(R.id.ed_scckdz)
    TextView edScckdz;

    @BindView(R.id.tv_ncp_type)
    TextView tvNcpType;
    @BindView(R.id.tv_timeType)
    TextView tvTimeType;
    @BindView(R.id.tv_nameType)
    TextView tvNameType;
    @BindView(R.id.tv_weightType)
    TextView tvWeightType;
    @BindView(R.id.rl_td)
    RelativeLayout rlTd;
    @BindView(R.id.tv_volumeType)
    TextView tvVolumeType;

    private String mOrderId;
    private AttestationUpPicAdapter mUpPicAdapter;
    /**
     * Backing list for the picture grid, handed to the adapter by reference; it is cleared on
     * every fill so that repeated responses do not stack duplicate pictures.
     */
    private List<UpToOSSBean> mUpPicBeanList = new ArrayList<>();
    /**
     * Raw comma-joined picture paths from the last response, kept as received before splitting.
     */
    private String mSamplePicture;
    private ProductBean.ResultBean productBean;

    @Override
    protected void initInjector() {
        // Wires the component to the application component and a module bound to this view, then
        // injects mPresenter and the common map through OrderDetailActivity_MembersInjector.
        DaggerTracingToTheSourceComponent.builder()
                .applicationComponent(getAppComponent())
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("订单详情");
        // Read before getOrderDetail at the end of this method, which puts it into the request
        // map.
        mOrderId = getIntent().getStringExtra(ORDER_ID);

        tvCopyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the order number view currently shows; before a response arrives
                // this is the layout's initial text, and copyOrder ignores it if it is empty.
                copyOrder(tvOrder.getText().toString());
            }
        });

        // Vertical scrolling is switched off so the grid never scrolls on its own; with four
        // columns, six pictures take two rows.
        rcyImg.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mUpPicAdapter = new AttestationUpPicAdapter(R.layout.item_rcy_cp_uppic);
        rcyImg.setAdapter(mUpPicAdapter);

        // Issued last so the adapter already exists when the success callback fills it.
        getOrderDetail();
    }

    private String mOrderFormType;

    /**
     * Builds a one-key body, e.g. an id of "123" gives {"order_form_id":"123"}.
     */
    private void getOrderDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("order_form_id", mOrderId);
        String jsonStr = GsonUtils.toJson(params);
        mPresenter.getOrderDetail(jsonStr);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailResponse response) {
        // When the server reports failure, its message is shown and all views keep their previous
        // contents.
        if (response.success) {
            initOrderView(response);
        } else {
            ToastUtils.showLong(response.message);
        }
    }

    @Override
    public void getOrderDetailError() {
        // Called on request failure; only a short toast appears, and the screen stays unfilled.
        ToastUitl.showShort("获取订单详情失败");
    }

    private void initOrderView(OrderDetailResponse response) {
        tvOrder.setText(response.returnMap.orderNum);
        tvDate.setText(response.returnMap.xdtime);
        tvSelectYns.setText(response.returnMap.ynsName);
        tvUsername.setText(response.returnMap.farmersName);
        tvPhone.setText(response.returnMap.phone);
        tvCode.setText(response.returnMap.idcart);
        // Concatenating with an empty string passes text; if the field is numeric, this stops
        // setText from treating the value as a resource id.
        tvLabelNum.setText(response.returnMap.zsmnum + "");
        tvProductKind.setText(response.returnMap.ncpVarieties);
        tvSelectProduct.setText(response.returnMap.ncpname);
        tvFarmVolume.setText(response.returnMap.plantingArea);
        tvAddress.setText(response.returnMap.address);
        tvOrdertype.setText(response.returnMap.oftName);
        tvWeight.setText(response.returnMap.weight);
        tvTime.setText(response.returnMap.pickTime);
        tvFormat.setText(response.returnMap.specifications);
        tvSweetPercent.setText(response.returnMap.sweetness);
        tvHeat.setText(response.returnMap.heat);
        String desc = response.returnMap.describes;
        // The null/empty check keeps replaceAll off a null value; e.g. "a<br>b" becomes two lines
        // "a" and "b".
        if (!TextUtils.isEmpty(desc)) {
            desc = desc.replaceAll("<br>", "\n");
        }
        tvDescription.setText(desc);
        tv_product_farmer.setText(response.returnMap.growers);
        edt_place_description.setText(response.returnMap.area_memo);
        String location = response.returnMap.orders_address;
        // A null address is shown as empty text instead.
        if (TextUtils.isEmpty(location)) {
            location = "";
        }
        tv_location.setText(location);
        tvNcpType.setText(response.returnMap.ncpTypeTxt);
        tv_bq_type.setText(response.returnMap.orderFormSizeTxt);

        edJgsmc.setText(response.returnMap.processor_name);
        edJgsdz.setText(response.returnMap.processor_address);
        tvJgTime.setText(response.returnMap.process_time);
        edBcjgsl.setText(response.returnMap.process_num);
        edJggy.setText(response.returnMap.process_craft);
        edBzsl.setText(response.returnMap.pack_num);
        edScfmc.setText(response.returnMap.stockpile_name);
        edScfdz.setText(response.returnMap.stockpile_address);
        edScl.setText(response.returnMap.stockpile_num);
        tvScTime.setText(response.returnMap.stockpile_time);
        edScckdz.setText(response.returnMap.entrepot_address);

        // Relabels the planting or breeding captions after the values are set; the values
        // themselves are not changed.
        changeTxt(response.returnMap.ncp_type);

        mOrderFormType = response.returnMap.order_form_type;

        // Types "1" and "3" show the server's state text as is, and type "2" maps jcxState through
        // AttestationConfig.getOrderStateTxt. Any other type, including null, leaves tvState
        // untouched.
        if ("1".equals(mOrderFormType) || "3".equals(mOrderFormType)) {
            tvState.setText(response.returnMap.state);
        } else if ("2".equals(mOrderFormType)) {
            tvState.setText(AttestationConfig.getOrderStateTxt("" + response.returnMap.jcxState));
        }

        mUpPicBeanList.clear();
        mSamplePicture = response.returnMap.samplePicture;
        if (!TextUtils.isEmpty(mSamplePicture)) {
            // E.g. "a.jpg,,b.jpg" splits to three pieces; the empty middle one is skipped, so two
            // entries are added, each marked offline with its path set.
            String[] strings = mSamplePicture.split(",");
            if (strings != null && strings.length > 0) {
                for (String s : strings) {
                    if (!TextUtils.isEmpty(s)) {
                        UpToOSSBean entity = new UpToOSSBean();
                        entity.setPath(s);
                        entity.setOffline(true);
                        mUpPicBeanList.add(entity);
                    }
                }
            }
        }
        // Replaces the grid's data with the rebuilt list; an empty or null picture string yields
        // an empty grid.
        mUpPicAdapter.setNewData(mUpPicBeanList);
    }

    /**
     * 复制订单号
     */
    private void copyOrder(String str) {
        // Empty text copies nothing and shows no toast.
        if (!TextUtils.isEmpty(str)) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the order number on the clipboard as plain text under the label "Label".
            cmb.setPrimaryClip(ClipData.newPlainText("Label", str));
            Toast.makeText(OrderDetailActivity.this, "订单号已复制", Toast.LENGTH_SHORT).show();
        }
    }

    private void changeTxt(String ncpType) {
        // Compares the order's ncp_type with the state of the first and second entries in
        // AttestationConfig.ncpTypeList. The first sets the planting captions and shows rlTd, and
        // the second sets the breeding captions and hides rlTd. Any other value, including null,
        // leaves the layout's own captions in place.
        if (AttestationConfig.ncpTypeList.get(0).state.equals(ncpType)) { //种植
            tvTimeType.setText("采摘时间");
            tvNameType.setText("种植户");
            tvWeightType.setText("总产量");
            rlTd.setVisibility(View.VISIBLE);
            tvVolumeType.setText("种植面积");
            edt_place_description.setHint("输入种植地描述");
        } else if (AttestationConfig.ncpTypeList.get(1).state.equals(ncpType)) { //养殖
            tvTimeType.setText("屠宰时间");
            tvNameType.setText("养殖户");
            tvWeightType.setText("总供给量");
            rlTd.setVisibility(View.GONE);
            tvVolumeType.setText("养殖场面积");
            edt_place_description.setHint("输入养殖地描述");
        }
    }

}
