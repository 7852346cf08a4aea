/*
 * Shows one paged list of traceability orders, filtered by an order type and a parent state that
 * are fixed when the fragment is created, plus a child state that can change later. lazyLoad turns
 * the login data and the filter fields into a JSON request for the presenter. The presenter
 * answers through getTraceabilityListSuccess or getTraceabilityListError, which merge results into
 * mList and roll back the page counter on failure. The page counter is shared by every path:
 * refresh, a filter change and a return from a started screen reset it to 1, and load-more
 * increments it first. Tapping a row opens its detail; tapping its action area routes by order
 * form type and state.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.app.config.AttestationConfig;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.TraceabilityResponse;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.activity.AddOrderActivity;
import com.newland.yirongshe.mvp.ui.activity.AddOrderNlkcActivity;
import com.newland.yirongshe.mvp.ui.activity.AddOrderPicActivity;
import com.newland.yirongshe.mvp.ui.activity.AttestationActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderDetailActivity;
import com.newland.yirongshe.mvp.ui.adapter.TraceabilityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives mPresenter through initInjector and implements the contract callbacks that the
 * presenter calls with each list result.
 */
public class AttestationFragment extends BaseFragment<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private TraceabilityAdapter mAdapter;
    /**
     * Keeps every loaded page in order, and is the list handed to the adapter, so click positions
     * are looked up in it.
     */
    private List<TraceabilityResponse.ListBean> mList = new ArrayList<>();
    private String orderType = "";
    private String parentType = "";
    /**
     * Empty until lazyLoad(String) sets it, and sent as the request's "state" field.
     */
    private String childType = "";
    /**
     * One-based page number of the most recent request, kept in step with mList by the success and
     * error callbacks.
     */
    private int page = 1;
    /**
     * Page count reported by the last successful response; 0 means the query has no records.
     */
    private int totalPage;
    private static final String ORDER_TYPE = "orderType";
    private static final String PARENT_TYPE = "parentType";
    private AppUserInfo mLoginData;


    /**
     * The two values are stored under the same keys that initView reads back, so they survive
     * fragment recreation.
     */
    public static AttestationFragment newInstance(String orderType, String parentType) {
        AttestationFragment fragment = new AttestationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_TYPE, orderType);
        bundle.putString(PARENT_TYPE, parentType);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    protected void initInjector() {
        // Sets mPresenter, which lazyLoad needs before it can send any request.
        DaggerTracingToTheSourceComponent.builder()
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }


    @Override
    protected void initView() {
        orderType = getArguments().getString(ORDER_TYPE);
        parentType = getArguments().getString(PARENT_TYPE);

        // lazyLoad relies on this value; while it is null, no request is sent.
        mLoginData = getLoginData();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter also gets parentType, so rows can differ between parent-state tabs.
        mAdapter = new TraceabilityAdapter(parentType,R.layout.item_traceability);
        // Shown whenever the adapter has no data, for example after a response with totalPage 0.
        mAdapter.setEmptyView( R.layout.view_no_data,recyclerView);
        recyclerView.setAdapter(mAdapter);
        

        initListener();
    }


    private void initListener() {
        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request is sent; a failed response moves it back so the same
                // page is asked for again.
                page++;
                lazyLoad();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                lazyLoad();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, the list last handed to the adapter.
                String order_id = mList.get(position).orderFormId;
                Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_id",order_id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ll_do action area inside a row is handled; other child clicks do
                // nothing.
                switch (view.getId()){
                    case R.id.ll_do:
                        TraceabilityResponse.ListBean listBean = mList.get(position);
                        String order_form_type = listBean.order_form_type;
                        String state = listBean.jcxState;
                        String orderFormId = listBean.orderFormId;

                        // Type "2" rows whose state equals the second entry of unCheckList_2 or
                        // unDoList_2 open attestation for a result. Any other state opens
                        // AddOrderActivity, but only on the stateParent[2] tab.
                        if ("2".equals(order_form_type)) {
                            if (AttestationConfig.unCheckList_2.get(1).state.equals(state) ||
                                    AttestationConfig.unDoList_2.get(1).state.equals(state) ) {
                                Intent intent = new Intent(getActivity(), AttestationActivity.class);
                                intent.putExtra("order_id", orderFormId);
                                startActivityForResult(intent, REQUST_CODE);
                            }else {
                                if (AttestationConfig.stateParent[2].equals(parentType)){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", orderFormId);
                                    bundle.putString("order_type", "2");
                                    startActivity(AddOrderActivity.class, bundle);
                                }
                            }
                        }else if("1".equals(order_form_type) || "3".equals(order_form_type)){
                            // Types "1" and "3" share a rule: in the second unCheckList_1 state, a
                            // row with no sample picture opens the picture upload. A row that
                            // already has a picture does nothing.
                            if (AttestationConfig.unCheckList_1.get(1).state.equals(state)) {
                                if (TextUtils.isEmpty(listBean.sample_picture)){   //采样图片未上传时去上传
                                    Intent intent = new Intent(getActivity(), AddOrderPicActivity.class);
                                    intent.putExtra("order_id", orderFormId);
                                    startActivityForResult(intent, REQUST_CODE);
                                }
                            }else{
                                if (AttestationConfig.stateParent[2].equals(parentType)){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("order_id", orderFormId);
                                    // The choice uses the fragment's orderType, not the row's
                                    // type. For example, cooperation 2 with orderType "3" opens
                                    // AddOrderNlkcActivity with order_type "3", and every other
                                    // case opens AddOrderActivity with "1".
                                    if(mLoginData.getCooperation()==2){
                                        if("3".equals(orderType)){
                                            bundle.putString("order_type", "3");
                                            startActivity(AddOrderNlkcActivity.class, bundle);
                                        }else{
                                            bundle.putString("order_type", "1");
                                            startActivity(AddOrderActivity.class, bundle);
                                        }
                                    }else{
                                        bundle.putString("order_type", "1");
                                        startActivity(AddOrderActivity.class, bundle);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shared by both result-returning launches, so onActivityResult reloads after either screen
     * closes.
     */
    private static final int REQUST_CODE = 2002;
    @Override
    protected void lazyLoad() {
        if (mLoginData == null) {
            ToastUitl.showShort("登陆数据为空");
            return;
        }

        // Every value is sent as a string. For example, page 2 becomes toGoPage "2" with showCount
        // "10", so each page holds up to ten rows.
        Map<String, String> map = new HashMap<>();
        map.put("ynsxxb_id", mLoginData.getQyid());
        map.put("user_id", mLoginData.getUserid());
        map.put("order_form_type", orderType);
        map.put("state", childType);
        map.put("toGoPage", page + "");
        map.put("stateParent", parentType);
        map.put("showCount", "10");
        // GsonUtils turns the map into one JSON object string, which is the only argument the
        // presenter takes.
        String strEntity = GsonUtils.toJson(map);
        mPresenter.getTraceabilityList(strEntity);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_attestation;
    }

    /**
     * 传入子类型并从第一页重新加载
     *
     * @param childType 子类型
     */
    public void lazyLoad(String childType) {
        // Resetting to page 1 makes the success callback clear mList, so rows for the old child
        // state are replaced, not appended.
        page = 1;
        this.childType = childType;
        lazyLoad();
    }

    /**
     * 从第一页重新加载
     */
    public void initSelectType() {
        page = 1;
        lazyLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 for this request code whatever resultCode the finished screen
        // returned.
        switch (requestCode) {
            case REQUST_CODE:
                page = 1;
                lazyLoad();
                break;
        }
    }


    @Override
    public void getTraceabilityListSuccess(TraceabilityResponse traceabilityResponse) {
        // A messageid of "0" is taken as success; any other value shows the server's message
        // instead.
        if (traceabilityResponse.messageid.equals("0")) {
            totalPage = traceabilityResponse.totalPage;
            List<TraceabilityResponse.ListBean> list = traceabilityResponse.list;
            // With no records the adapter is emptied, so its empty view appears.
            if (totalPage == 0) {
                mAdapter.setNewData(null);
                ToastUtils.showShort("暂无记录");
            } else {
                // For example, with totalPage 3, a load-more from page 3 asks for page 4. The
                // result only brings a toast, and the list stays unchanged.
                if (page > totalPage) {
                    ToastUtils.showShort("暂无更多");
                } else {
                    // Page 1 replaces the list, as on refresh or a filter change; later pages
                    // append to it.
                    if (page == 1) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.setNewData(mList);
                }
            }
        } else {
            ToastUtils.showLong(traceabilityResponse.message);
            // Rolls back the load-more step; page 1 is never taken below 1.
            if (page > 1) {
                page--;
            }
        }

        // Both are finished whichever gesture started the request, so neither indicator stays
        // spinning.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();

    }

    @Override
    public void getTraceabilityListError() {
        ToastUitl.showShort("获取数据失败");
        // Same rollback as a non-"0" response, so the next load-more retries the failed page.
        if (page > 1) {
            page--;
        }
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();

    }
}
