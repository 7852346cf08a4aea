/*
 * Lists one tab of the user's label orders, loading them page by page through the presenter, and
 * lets each row be copied, paid, refunded or returned, or an invoice email entered. initView reads
 * the tab key, wires the list and sets the refresh listeners. lazyLoad, pull-to-refresh, load-more
 * and every reload after an order action all end in inData, which builds a JSON query from the
 * login data, the tab key and mPage. The presenter answers through getBqOrderSuccess or
 * getBqOrderError. Those close the spinners and merge the page into mResult, the list that row
 * clicks index into. Payment requests go to the host LabelRecordActivity, so the fragment must be
 * attached to one.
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
import com.newland.yirongshe.mvp.model.entity.LabelRecordResponse;
import com.newland.yirongshe.mvp.presenter.TracingToTheSourcePresenter;
import com.newland.yirongshe.mvp.ui.activity.LabelRecordActivity;
import com.newland.yirongshe.mvp.ui.activity.ReturnGoodsDialogActivity;
import com.newland.yirongshe.mvp.ui.adapter.RcyLabelRecordAdapter;
import com.newland.yirongshe.mvp.ui.widget.SetEmailDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelRecordFragment extends BaseFragment<TracingToTheSourcePresenter> implements TracingToTheSourceContract.View {

    /**
     * Argument name under which newInstance stores the tab key that initView reads back into
     * titlesId.
     */
    private static final String KEY = "key";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rcy_view)
    RecyclerView mRecyclerView;

    /**
     * Tab key, sent on every query as both the state and the type filter.
     */
    private String titlesId;

    private LabelRecordActivity mActivity;
    private RcyLabelRecordAdapter mAdapter;
    private AppUserInfo mLoginData;
    /**
     * 1-based page of the latest request. Load-more raises it before sending, refresh and
     * post-action reloads reset it to 1, and a failed request rolls it back.
     */
    private int mPage = 1;
    private int mTotalPage = 1;
    /**
     * Rows gathered across pages. The adapter is handed this same list, so the click position of a
     * row indexes directly into it.
     */
    private List<LabelRecordResponse.ResultListBean> mResult = new ArrayList<>();
    private ClipboardManager mCm;
    /**
     * Sent as pay_type with every payment request; nothing in this class changes it.
     */
    private String mPayType = "2";

    /**
     * Use this factory for each tab: initView calls getArguments() without a null check, so the
     * key must be set here.
     */
    public static LabelRecordFragment newInstance(String key) {
        LabelRecordFragment fragment = new LabelRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInjector() {
        DaggerTracingToTheSourceComponent
                .builder()
                .applicationComponent(getAppComponent())
                .tracingToTheSourceModule(new TracingToTheSourceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        titlesId = getArguments().getString(KEY);
        // The cast throws ClassCastException unless the host is a LabelRecordActivity, whose
        // getWXPayParameter handles the payment branch below.
        mActivity = (LabelRecordActivity) getActivity();
        // Read once here. If this is null, every later inData only shows a toast and sends
        // nothing.
        mLoginData = getLoginData();
        initViews();
        initListener();
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new RcyLabelRecordAdapter(R.layout.item_rcy_label_record);
        // Shown whenever the adapter holds no rows, for example after an empty first page.
        mAdapter.setEmptyView(R.layout.view_no_data, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        // Kept for the copy action on each row.
        mCm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If that request fails, getBqOrderError
                // moves it back, e.g. 3 becomes 2 again.
                mPage++;
                inData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                inData();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Row child clicks are told apart by view id, and ids not listed here are ignored.
                if (view.getId() == R.id.tv_copy) {//复制
                    String tnId = mResult.get(position).tn_id;
                    // A null or empty order number copies a fixed placeholder text instead.
                    ClipData mClipData = ClipData.newPlainText("Label", TextUtils.isEmpty(tnId) ? "暂无单号" : tnId);
                    mCm.setPrimaryClip(mClipData);
                    ToastUtils.showShort("复制成功");
                } else if (view.getId() == R.id.tv_pay) {
                    // The row's stateValue chooses the action. 0 builds a payment request for the
                    // host activity, 1 asks the user to confirm a refund, and 2 opens the return
                    // screen only when salesReturn is "1", otherwise it shows a deadline toast.
                    // Any other value does nothing.
                    int stateValue = mResult.get(position).stateValue;
                    if (stateValue == Integer.parseInt("0")) {
                        Map<String, String> params = new HashMap<>();
                        params.put("pay_type", mPayType);
                        params.put("order_form_biaoqian_id", mResult.get(position).order_form_biaoqian_id);
                        params.put("type", "1");
                        String param = GsonUtils.toJson(params);
                        mActivity.getWXPayParameter(param);
                    } else if (stateValue == Integer.parseInt("1")) {
                        apply(mResult.get(position).order_form_biaoqian_id);
                    } else if (stateValue == Integer.parseInt("2")) {
                        if ("1".equals(mResult.get(position).salesReturn)) {
                            Bundle mBundle = new Bundle();
                            mBundle.putString("order_id", mResult.get(position).order_form_biaoqian_id);
                            mBundle.putString("order_id_key", "order_form_biaoqian_id");
                            mBundle.putString("order_type", "1");
                            // onActivityResult checks only result code 1234, not this request
                            // code, before reloading page 1.
                            startActivityForResult(ReturnGoodsDialogActivity.class, mBundle, 1320);
                        } else {
                            ToastUtils.showShort("超过七天退货期限");
                        }
                    }
                } else if (view.getId() == R.id.tv_invoice) {
                    invoice();
                } else if (view.getId() == R.id.tv_invoiceUrl) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri url = Uri.parse("http://www.baidu.com");
                    intent.setData(url);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_labelrecord;
    }

    @Override
    protected void lazyLoad() {
        // First load uses the current mPage, which is 1 unless a refresh or load-more already ran.
        inData();
    }

    /**
     * Public way to restart from page 1 and reload, for callers outside this class.
     */
    public void lazyLoadPay() {
        mPage = 1;
        inData();
    }

    protected void inData() {
        // With no host activity the method returns without a request or a message.
        if (mActivity == null) {
            return;
        }
        if (mLoginData == null) {
            ToastUtils.showShort("登录数据为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ynsxxb_id", mLoginData.getUserid());
        params.put("state", titlesId);
        // toGoPage is the 1-based mPage, and showCount asks for 10 rows per page.
        params.put("toGoPage", mPage + "");//第几页
        params.put("showCount", "10");//每页显示条数
        params.put("type", titlesId);
        String param = GsonUtils.toJson(params);
        mPresenter.getBqOrder(param);
    }

    @Override
    public void getBqOrderSuccess(LabelRecordResponse response) {
        // Both spinners are closed, whichever one started this request.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        List<LabelRecordResponse.ResultListBean> list = response.resultList;
        // An empty first page clears the adapter so the empty view shows. An empty later page
        // leaves the rows unchanged.
        if (list == null || list.size() == 0) {
            if (mPage == 1) {
                mAdapter.setNewData(null);
            }
        } else {
            // mTotalPage is only updated from non-empty responses. Example: with mPage 4 and
            // totalPage 3, the "no more" toast shows and the rows stay as they were.
            mTotalPage = response.totalPage;
            if (mPage > mTotalPage) {
                ToastUtils.showShort("暂无更多");
            } else {
                if (mPage == 1) {
                    // A first page replaces the rows, so refreshes and post-action reloads don't
                    // duplicate them. Later pages append.
                    mResult.clear();
                }
                mResult.addAll(list);
                mAdapter.setNewData(mResult);
            }
        }
    }

    @Override
    public void getBqOrderError() {
        // Undoes load-more's increment so the next load-more asks for the same page again. Page 1
        // is never lowered.
        if (mPage > 1) {
            mPage--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUtils.showShort("获取记录失败");
    }

    /**
     * 申请退款
     */
    private void apply(String id) {
        // Only the positive button sends the refund request. Its answer arrives in
        // applyRefundSuccess, and cancel does nothing.
        new CircleDialog.Builder()
                .setTitle("提示")
                .setText("确定要申请退款吗？")
                .setPositive("确定", view -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("order_form_biaoqian_id", id);
                    params.put("type", "1");
                    params.put("refundType", "1");
                    String param = GsonUtils.toJson(params);
                    mPresenter.applyRefund(param);
                })
                .setNegative("取消", view -> {
                })
                .show(getFragmentManager());
    }

    @Override
    public void applyRefundSuccess(ApplyRefundResponse response) {
        // On success, page 1 is reloaded so the row's new state shows; otherwise the server's
        // message is shown.
        if (response.success) {
            mPage = 1;
            inData();
        } else {
            ToastUitl.showShort(response.message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity started from here that returns result code 1234 triggers a reload from page
        // 1, whatever the request code.
        if (resultCode == 1234) {
            mPage = 1;
            inData();
        }
    }

    private void invoice() {
        // Done keeps the dialog open with a toast if the address is empty or fails
        // StringUtils.checkEmail, and closes it only when both checks pass.
        SetEmailDialog.Builder builder = new SetEmailDialog.Builder();
        builder.create(getActivity()).setDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Cancel closes the dialog without any checks.
        builder.setNoDoneListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.show();
    }
}
