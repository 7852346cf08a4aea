/*
 * Lists the user's reagent orders for one state in a pull-to-refresh RecyclerView, and lets each
 * row copy its number, pay, request a refund, start a return, request an invoice or view one.
 * newInstance stores the state key in the arguments. initView reads that key, the host
 * ReagentRecordActivity and the login data, then builds the list and its listeners. Refresh,
 * load-more, a successful refund and a return result set mPage and call inData, which queries
 * through the presenter. getSjOrderSuccess and getSjOrderError then update mResult, the adapter
 * and mPage. Payment goes through the host activity's getWXPayParameter.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lqm.android.library.commonutils.ToastUitl;
import com.mylhyl.circledialog.CircleDialog;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.app.util.StringUtils;
import com.newland.yirongshe.di.component.DaggerTracingToTheSourceComponent;
import com.newland.yirongshe.di.module.TracingToTheSourceModule;
import com.newland.yirongshe.mvp.contract.TracingToTheSourceContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ApplyRefundResponse;
import com.newland.yirongshe.mvp.model.entity.ReagentListBean;
import com.newland.yirongshe.mvp.model.entity.ReagentRecordBean;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.activity.ReagentRecordActivity;
import com.newland.yirongshe.mvp.ui.activity.ReturnGoodsDialogActivity;
import com.newland.yirongshe.mvp.ui.adapter.RcyReagentRecordAdapter;
import com.newland.yirongshe.mvp.ui.widget.SetEmailDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReagentRecordFragment extends BaseFragment<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {

    private static final String KEY = "key";
    @BindView(R.id.rcy_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RcyReagentRecordAdapter mAdapter;
    private int mPage = 1;
    /**
     * State key from the arguments; inData sends it as both the state and the type field.
     */
    private String titlesId;
    private AppUserInfo mLoginData;
    /**
     * Rows of all loaded pages. Row positions from the adapter index into this list, because it is
     * the list handed to the adapter.
     */
    private List<ReagentRecordBean.ResultListBean> mResult = new ArrayList<>();
    private int mTotalPage = 1;
    private ClipboardManager mCm;
    private String mOrderId;
    /**
     * JSON of the reagent lines of the order being paid; rebuilt on each pay tap.
     */
    private String mToJson = "";
    /**
     * Host activity, set in initView. inData does nothing while it is null.
     */
    private ReagentRecordActivity mActivity;

    public static ReagentRecordFragment newInstance(String key) {
        ReagentRecordFragment mFragment = new ReagentRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_reagentrecord;
    }

    @Override
    protected void initInjector() {
        DaggerTracingToTheSourceComponent
                .builder()
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        //获取key
        titlesId = getArguments().getString(KEY);
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        mActivity = (ReagentRecordActivity) getActivity();
        // If this is null, every inData call shows a toast and returns without sending a request.
        mLoginData = getLoginData();
        initViews();
        initListener();
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RcyReagentRecordAdapter(R.layout.item_rcy_reagent_record);
        mAdapter.setEmptyView(R.layout.view_no_data, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Clipboard used by the copy button.
        mCm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before loading. getSjOrderError steps it back on failure, so the next
                // load-more retries the same page.
                mPage++;
                inData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes getSjOrderSuccess clear mResult before adding the new rows.
                mPage = 1;
                inData();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_copy) {
                    // Copies the order number, or a placeholder text when it is null or empty, so
                    // the clip is never empty.
                    String tnId = mResult.get(position).getTn_id();
                    ClipData mClipData = ClipData.newPlainText("Label", TextUtils.isEmpty(tnId) ? "暂无单号" : tnId);
                    // 将ClipData内容放到系统剪贴板里。
                    mCm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功");
                } else if (view.getId() == R.id.tv_pay) {
                    // The row's stateValue picks what this button does: 0 pays, 1 asks for a
                    // refund, 2 starts a return, and any other value does nothing.
                    int stateValue = mResult.get(position).getStateValue();
                    //去支付
                    if (stateValue == Integer.parseInt("0")) {
                        mOrderId = mResult.get(position).getOrder_form_reagent_id();
                        List<ReagentRecordBean.ResultListBean.ReagentBean> reagent = mResult.get(position).getReagent();
                        List<ReagentListBean.ResultListBean> list = new ArrayList<>();
                        // Any failure in the loop stops the payment with a toast before any
                        // request is sent. Examples are a null reagent list, a null specification,
                        // or a specification that is not a whole number once stripped.
                        try {
                            for (ReagentRecordBean.ResultListBean.ReagentBean bean : reagent) {
                                // This local shadows the mResult field for the rest of the loop
                                // body.
                                ReagentListBean.ResultListBean mResult = new ReagentListBean.ResultListBean();
                                mResult.setNum(bean.getNum());
                                mResult.setName(bean.getName());
                                mResult.setDictionaries_id(bean.getDictionaries_id());
                                // Removes the unit suffix before parsing, so a specification of
                                // "20袋/包" becomes 20.
                                mResult.setSpecification(Integer.parseInt(bean.getSpecification().replaceAll("袋/包", "")));
                                list.add(mResult);
                            }
                            mToJson = new Gson().toJson(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("试剂规格格式错误");
                            return;
                        }
                        // Payment body: fixed values "2" for pay_type and type, plus the order id
                        // and the reagent list JSON. The host activity sends it.
                        Map<String, String> map = new HashMap<>();
                        map.put("pay_type", "2");
                        map.put("type", "2");
                        map.put("order_form_reagent_id", mOrderId);
                        map.put("list", mToJson);
                        String toJson = GsonUtils.toJson(map);
                        mActivity.getWXPayParameter(toJson);
                    } else if (stateValue == Integer.parseInt("1")) {//申请退款
                        apply(mResult.get(position).getOrder_form_reagent_id());
                    } else if (stateValue == Integer.parseInt("2")) {//退货
                        String salesReturn = mResult.get(position).getSalesReturn();
                        // Only a salesReturn of "1" opens the return dialog. Any other value,
                        // including null, shows the return-period toast.
                        if ("1".equals(salesReturn)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", mResult.get(position).getOrder_form_reagent_id());
                            bundle.putString("order_id_key", "order_form_reagent_id");
                            bundle.putString("order_type", "2");
                            // Request code 1220. onActivityResult reloads on result code 1234
                            // without checking the request code.
                            startActivityForResult(ReturnGoodsDialogActivity.class, bundle,1220);
                        } else {
                            //超过待退货截止时间
                            ToastUtils.showShort("超过七天退货期限");
                        }
                    }
                } else if (view.getId() == R.id.tv_invoice) {
                    //开发票
                    invoice();
                } else if (view.getId() == R.id.tv_invoiceUrl) {
                    //查看发票
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://www.baidu.com"));
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        inData();
    }

    /**
     * Reloads from page 1, for callers outside the fragment.
     */
    public void lazyLoadPay() {
        mPage = 1;
        inData();
    }

    protected void inData() {
        // No request is sent until initView has set the host activity, so an earlier lazyLoad is
        // dropped.
        if (mActivity == null) {
            return;
        }
        if (mLoginData == null) {
            ToastUtils.showShort("登录数据为空");
            return;
        }
        // Body with every value as a string: the user id, the key as both state and type, the page
        // number, and a fixed page size of 10.
        Map<String, String> map = new HashMap<>();
        map.put("ynsxxb_id", mLoginData.getUserid());
        map.put("state", titlesId);
        map.put("toGoPage", "" + mPage);
        map.put("showCount", "10");
        map.put("type", titlesId);
        String json = GsonUtils.toJson(map);
        mPresenter.getSjOrder(json);
    }

    @Override
    public void getSjOrderSuccess(ReagentRecordBean response) {
        // Both spinners stop first, so the early returns below still leave the layout idle.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        List<ReagentRecordBean.ResultListBean> resultList = response.getResultList();
        // An empty page clears the list only when it is page 1. On later pages the rows stay, and
        // mPage keeps its advanced value.
        if (resultList == null || resultList.size() == 0) {
            if (mPage == 1) {
                mAdapter.setNewData(null);
            }
            return;
        } else {
            mTotalPage = response.getTotalPage();
            // For example, with totalPage 2 and mPage 3 this shows the no-more toast and leaves
            // the list and mPage unchanged.
            if (mPage > mTotalPage) {
                ToastUtils.showShort("暂无更多");
                return;
            }
            if (mPage == 1) {
                mResult.clear();
            }
            // Adds the rows to the accumulated list and hands the whole list to the adapter, so
            // load-more shows all pages so far.
            mResult.addAll(resultList);
            mAdapter.setNewData(mResult);
        }
    }

    @Override
    public void getSjOrderError() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.showShort("获取记录失败");
        // Never goes below 1, so a failed refresh stays at page 1.
        if (mPage > 1) {
            mPage--;
        }
    }

    /**
     * 申请退款
     */
    private void apply(String orderId) {
        // Asks for confirmation. Only the positive button sends the refund request, and its answer
        // arrives in applyRefundSuccess.
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确定要申请退款吗？")
                .setPositive("确定", view -> {
                    // Refund body: the order id with fixed values "2" for type and "1" for
                    // refundType.
                    Map<String, String> map = new HashMap<>();
                    map.put("order_form_reagent_id", orderId);
                    map.put("type", "2");
                    map.put("refundType", "1");
                    String refundParams = GsonUtils.toJson(map);
                    mPresenter.applyRefund(refundParams);
                })
                .setNegative("取消", view -> {
                })
                .show(getFragmentManager());
    }

    /**
     * 开发票
     */
    private void invoice() {
        final SetEmailDialog.Builder builder = new SetEmailDialog.Builder();
        builder.create(getActivity()).setDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes only when the email is non-empty and passes
                // StringUtils.checkEmail. Otherwise a toast explains the problem and the dialog
                // stays open.
                String email = builder.getEmail();
                if (TextUtils.isEmpty(email)) {
                    ToastUitl.showShort("请输入邮箱地址");
                    return;
                }
                if (!StringUtils.checkEmail(email)) {
                    ToastUitl.showShort("请输入正确的邮箱地址");
                    return;
                }
                builder.dismiss();
            }
        });
        builder.setNoDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void applyRefundSuccess(ApplyRefundResponse response) {
        // On success the list reloads from page 1, so the order shows its new state. Otherwise the
        // server's message is shown.
        if (response.success) {
            mPage = 1;
            inData();
        } else {
            ToastUitl.showShort(response.message);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    //退货
        super.onActivityResult(requestCode, resultCode, data);
         // Result code 1234 reloads from page 1; any other result leaves the list as it is.
         if (resultCode == 1234){
            mPage = 1;
            inData();
        }
    }
}
