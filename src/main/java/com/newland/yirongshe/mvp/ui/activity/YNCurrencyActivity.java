/*
 * Shows the logged-in user's ETC order list with gold summary figures. The screen lets the user
 * search the list by plate number, filter it by audit status, and open a withdrawal screen.
 * initView builds the row adapter, reads the user id and asks the presenter for data with
 * getEtcList. setData receives the result, fills the summary views, and stores the full list in
 * mDatas and a copy in currentDatas. The status picker rebuilds currentDatas from mDatas, and the
 * search box filters currentDatas, so the two filters stack in that order. A RESULT_OK return from
 * the withdrawal screen repeats the request.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerYNCurrencyComponent;
import com.newland.yirongshe.di.module.YNCurrencyModule;
import com.newland.yirongshe.mvp.contract.YNCurrencyContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.CheckType;
import com.newland.yirongshe.mvp.model.entity.GetEtcResponse;
import com.newland.yirongshe.mvp.presenter.YNCurrencyPresenter;

import java.util.ArrayList;
import java.util.List;

public class YNCurrencyActivity extends BaseActivity<YNCurrencyPresenter> implements YNCurrencyContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.tv_myjf)
    TextView tvMyjf;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv_unable_money)
    TextView tvUnableMoney;
    @BindView(R.id.tv_declaration_total)
    TextView tvDeclarationTotal;
    @BindView(R.id.jfshop)
    LinearLayout jfshop;
    @BindView(R.id.tv_audit_succeed_number)
    TextView tvAuditSucceedNumber;
    @BindView(R.id.ll_pm)
    LinearLayout llPm;

    /**
     * Row adapter for the checking list; its backing list is swapped by setNewData on each load,
     * status pick or search edit.
     */
    BaseQuickAdapter<GetEtcResponse.DataBean.CheckingListBean, BaseViewHolder> adapter;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GetEtcResponse getEtcResponse;
    /**
     * Full list from the latest successful response, and the source for the status filter.
     */
    List<GetEtcResponse.DataBean.CheckingListBean> mDatas = new ArrayList<>();
    /**
     * Status-filtered list that the plate search works on. The picker may replace it with a new
     * list, or with mDatas itself for "all".
     */
    List<GetEtcResponse.DataBean.CheckingListBean> currentDatas = new ArrayList<>();
    Context context;
    OptionsPickerView mPvOptions;
    /**
     * Stays empty until initView reads it from login data, which must happen before getData sends
     * the request.
     */
    String userId = "";
    /**
     * Placeholder the adapter shows when a loaded response has no entries.
     */
    private View emptyView;
    private List<AppUserInfo.BankListBean> mBankList;

    @Override
    protected void initInjector() {
        DaggerYNCurrencyComponent
                .builder()
                .applicationComponent(getAppComponent())
                .yNCurrencyModule(new YNCurrencyModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(false).init();
        setHeadVisibility(View.GONE);
        // Second init on the same bar turns on keyboard handling, so the search field is not
        // covered when the soft keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true).init();
        context = this;
        // Inflated with no parent; the adapter attaches it later when a load returns no rows.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        TextView text = emptyView.findViewById(R.id.text);
        text.setText("暂无数据");
        mBankList = getLoginData().getBankList();
        adapter = new BaseQuickAdapter<GetEtcResponse.DataBean.CheckingListBean, BaseViewHolder>(R.layout.item_etc) {
            @Override
            protected void convert(BaseViewHolder helper, final GetEtcResponse.DataBean.CheckingListBean item) {
                helper.setText(R.id.tv_time, item.applyTime);
                helper.setText(R.id.tv_car_code, item.plateNumber);
                helper.setText(R.id.tv_money, item.totalGold + "");
                TextView tv_reason = helper.getView(R.id.tv_reason);
                // The failure reason is shown only for type 2, and is hidden for every other
                // status.
                tv_reason.setVisibility(item.checkingType == 2 ? View.VISIBLE : View.GONE);
                tv_reason.setText(item.causeOfFailure);
                // Maps status codes 0, 1 and 2 to their labels; any other code sets no label on
                // tv_state.
                switch (item.checkingType) {
                    case 0:
                        helper.setText(R.id.tv_state, "待审核");
                        break;
                    case 1:
                        helper.setText(R.id.tv_state, "审核通过");
                        break;
                    case 2:
                        helper.setText(R.id.tv_state, "审核失败");
                        break;
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Layout drawn under the status bar needs the top bar pushed down; with a 24 px status
        // bar, rl_topbg gets a 24 px top margin.
        View rootLayout = findViewById(R.id.rl_topbg);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, statusBarHeight, 0, 0);
        rootLayout.setLayoutParams(lp);
        titleName.setText("ETC订单列表");
        initListener();
        // The user id is read here, just before the first request that needs it.
        userId = getLoginData().getUserid();
        getData();

    }

    private void initListener() {
        edtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so a box holding only spaces counts as empty and restores the
                // unfiltered currentDatas.
                String s = editable.toString().trim();
                adapter.setNewData(getSearchDatas(s));

            }
        });
    }

    private void getData() {
        mPresenter.getEtcList(userId);
    }

    /**
     * 搜索条件
     */
    private List<GetEtcResponse.DataBean.CheckingListBean> getSearchDatas(String s) {
        // Case-sensitive substring match on plateNumber over currentDatas; for example, "A1" keeps
        // a row whose plate is "XA123". Empty input returns currentDatas itself rather than a
        // copy.
        List<GetEtcResponse.DataBean.CheckingListBean> res = new ArrayList<>();
        if (s.equals("")) {
            return currentDatas;
        }
        for (int i = 0; i < currentDatas.size(); i++) {
            if (currentDatas.get(i).plateNumber.contains(s)) {
                res.add(currentDatas.get(i));
            }
        }
        return res;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void setData(GetEtcResponse getEtcResponse) {
        // Stored before the null check, so a failed load also clears what the withdraw button
        // later reads.
        this.getEtcResponse = getEtcResponse;
        if (getEtcResponse == null) {
            ToastUtils.showShort("服务器出错了!");
            return;
        }
        // An unsuccessful or data-less response changes nothing on screen and keeps the previous
        // figures and rows.
        if (!getEtcResponse.success || getEtcResponse.data == null) {
            return;
        }
        tvMyjf.setText(getEtcResponse.data.usableGold);//可用金币
        tvMoneyAll.setText(getEtcResponse.data.goldTotal);//总金币
        tvUnableMoney.setText(getEtcResponse.data.freeze_gold);//冻结金额
        // The counts are numbers, so the unit suffix is appended through string concatenation.
        tvDeclarationTotal.setText(getEtcResponse.data.declarationTotal + "辆");//申报总量
        tvAuditSucceedNumber.setText(getEtcResponse.data.auditSucceedNumber + "辆");//通过车辆
        // mDatas refers to the response's own list, or an empty one when it is null. currentDatas
        // is refilled with every entry, so any earlier status filter is dropped on reload.
        mDatas = getEtcResponse.data.checkingList != null ? getEtcResponse.data.checkingList : new ArrayList<>();
        currentDatas.clear();
        currentDatas.addAll(mDatas);
        // With no entries, the adapter's current list is emptied in place and the placeholder is
        // shown. Otherwise the adapter receives mDatas directly.
        if (getEtcResponse.data.checkingList == null || getEtcResponse.data.checkingList.size() == 0) {
            adapter.getData().clear();
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setNewData(mDatas);
        }
    }

    /**
     * Builds a new four-option picker on every tap. Each option's result string is the status
     * code, and "-1" means all.
     */
    private void selectCheckType() {
        List<CheckType> list = new ArrayList<>();
        list.add(new CheckType("全部", "-1"));
        list.add(new CheckType("待审核", "0"));
        list.add(new CheckType("审核通过", "1"));
        list.add(new CheckType("审核失败", "2"));
        //条件选择器
        mPvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                tvSelectType.setText(list.get(options1).name);
                // Filters from mDatas, so the search box text is not applied until it next
                // changes. Picking option index 2 gives "1", which keeps only rows with
                // checkingType 1.
                currentDatas = getSelectDatas(Integer.valueOf(list.get(options1).result));
                adapter.setNewData(currentDatas);
            }
        })
                .setContentTextSize(20)
                .build();
        mPvOptions.setPicker(list);
        mPvOptions.show();

    }

    private List<GetEtcResponse.DataBean.CheckingListBean> getSelectDatas(int index) {
        List<GetEtcResponse.DataBean.CheckingListBean> mDatas2 = new ArrayList<>();
        // The "all" case hands back mDatas itself, so currentDatas and mDatas then share one list.
        if (index == -1) {
            return mDatas;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).checkingType == index) {
                mDatas2.add(mDatas.get(i));
            }
        }
        return mDatas2;

    }


    @OnClick({R.id.back, R.id.tv_gz, R.id.tv_select_type, R.id.tv_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_gz:
                // The rules link opens the web page whose URL comes from login data.
                startToWebView(getLoginData().getEtcUrl());
                break;
            case R.id.tv_select_type:
                selectCheckType();
                break;
            case R.id.tv_withdraw:
                // Taps are ignored until a load has stored a response with data.
                if (getEtcResponse != null && getEtcResponse.data != null) {
                    // Both values are strings parsed as integers. For example, usable "150"
                    // against minimum "100" opens WithdrawActivity with request code 1, while "80"
                    // shows a toast naming the minimum of 100.
                    if (Integer.valueOf(getEtcResponse.data.usableGold) >= Integer.valueOf(getEtcResponse.data.min_extract_gold)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("usable_gold", getEtcResponse.data.usableGold);
                        bundle.putString("min_extract_gold", getEtcResponse.data.min_extract_gold);
                        startActivityForResult(WithdrawActivity.class, bundle, 1);
                    } else {
                        ToastUtils.showShort("当前金币不满" + getEtcResponse.data.min_extract_gold + "无法提现");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads the list and figures; the request code is not checked.
        if (resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yncurrency;
    }
}
