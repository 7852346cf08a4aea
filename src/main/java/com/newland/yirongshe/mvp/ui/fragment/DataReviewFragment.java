/*
 * Shows a paged list of submitted report data for review, with a header of totals, two pickers
 * that filter the list, and a reject action on each entry. lazyLoad asks the presenter for the
 * review status and the controlled sites, then builds the list and its listeners; replies arrive
 * through getShztResponse, getYnsControls and setData. The status reply decides whether rejecting
 * is allowed and starts the first refresh, and each picker choice stores a filter and refreshes
 * from page one. mNextRequestPage, username and selectShzt are shared by every request, so
 * load-more reuses the last chosen filters.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.di.component.DaggerDataReportComponent;
import com.newland.yirongshe.di.module.DataReportModule;
import com.newland.yirongshe.mvp.contract.DataReportContract;
import com.newland.yirongshe.mvp.model.entity.CheckType;
import com.newland.yirongshe.mvp.model.entity.GetSaveInfoResponse;
import com.newland.yirongshe.mvp.model.entity.GetShztResponse;
import com.newland.yirongshe.mvp.model.entity.ListStynsControlsResponse;
import com.newland.yirongshe.mvp.model.entity.MultipleItem;
import com.newland.yirongshe.mvp.presenter.DataReviewPresenter;
import com.newland.yirongshe.mvp.ui.activity.UnReportActivity;
import com.newland.yirongshe.mvp.ui.adapter.ReviewMultipleItemQuickAdapter;
import com.newland.yirongshe.mvp.ui.dialog.RejectDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class DataReviewFragment extends BaseFragment<DataReviewPresenter> implements DataReportContract.DataReView {
    /**
     * Bundle key under which newInstance stores the title and initView reads it back.
     */
    private static final String KEY = "title";
    RecyclerView recyclerView;
    View notDataView;
    private String titles;
    /**
     * Next page to request; reset to 1 on each refresh and advanced by the private setData after
     * every applied page.
     */
    private int mNextRequestPage = 1;
    private ReviewMultipleItemQuickAdapter reviewMultipleItemAdapter;
    private OptionsPickerView mPvOptions;

    private TextView allCount;
    private TextView isReportCount;
    private TextView disreport_count;

    /**
     * Filter sent with each getData call; the empty initial value matches the result of the first
     * entry in both picker lists.
     */
    private String username = "";
    /**
     * Status filter: "0" after a pick from the reported picker, "1" after one from the rejected
     * picker; it also picks the row type of data items.
     */
    private String selectShzt = "0";
    /**
     * Status from getShztResponse; stays null until that reply arrives, and the reject handler
     * lets any value other than "0" through.
     */
    private String shzt;

    private TextView title;

    private View ll_shuaixuan_reject;
    private TextView tv_save;
    private TextView tv_state;
    private TextView review_list_title;
    private TextView tv_reject_result;
    private TextView tv_list_unreport;
    private TextView tv_report;

    /**
     * Options for the reported picker (sites whose SHZT is "0") and the rejected picker (SHZT
     * "1"), each headed by an entry with an empty result.
     */
    private List<CheckType> checkList = new ArrayList<>();
    private List<CheckType> unReportList = new ArrayList<>();

    public static DataReviewFragment newInstance(String title) {
        DataReviewFragment fragment = new DataReviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // Both replies arrive asynchronously through getShztResponse and getYnsControls; the
        // status reply is what starts the first page load.
        mPresenter.getShzt(getLoginData().getUsername());
        mPresenter.listYnsControls(getLoginData().getUserid());
        // Seeds each picker with a default first entry, which is replaced when getYnsControls
        // receives a non-empty list.
        checkList.add(new CheckType("全部", ""));
        unReportList.add(new CheckType("全部", ""));
        this.recyclerView = rootView.findViewById(R.id.recyclerView);
        // Inflated with the list's parent only for layout parameters; it is not attached here.
        notDataView = getLayoutInflater().inflate(R.layout.quiz_empty_view, ((ViewGroup) recyclerView.getParent()), false);
        TextView mEmptyDesView = notDataView.findViewById(R.id.des);
        TextView emptyTv = notDataView.findViewById(R.id.tv_quiz_empty);
        emptyTv.setVisibility(View.GONE);
        mEmptyDesView.setText("没有找到数据");
        List<MultipleItem> productTypeList = new ArrayList<>();
        reviewMultipleItemAdapter = new ReviewMultipleItemQuickAdapter(getContext(), productTypeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(reviewMultipleItemAdapter);
        // The header holds the totals and filter controls, so it must exist before getYnsControls
        // writes into its views.
        reviewMultipleItemAdapter.addHeaderView(getHeaderView());
        reviewMultipleItemAdapter.setPreLoadNumber(3);

        reviewMultipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        reviewMultipleItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the last applied one with the current filters; passing
                // false makes setData append rather than replace.
                mPresenter.getData(false, mNextRequestPage, selectShzt, username, getLoginData().getUserid());
            }
        });

        reviewMultipleItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.reject) {
                    // When the status is "0" the data counts as reported and cannot be rejected,
                    // so a toast is shown instead.
                    if (!"0".equals(shzt)) {
                        RejectDialogFragment rejectDialog = new RejectDialogFragment();
                        // The clicked row must hold a ResultListBean; in setData these are the
                        // second item of each pair, the first holding a Title.
                        GetSaveInfoResponse.ResultListBean bean = ((GetSaveInfoResponse.ResultListBean) ((MultipleItem) adapter.getData().get(position)).getContent());
                        rejectDialog.setTitle(bean.YNSNAME + TimeUtils.getLongTime(System.currentTimeMillis()) + "的上报数据驳回");
                        rejectDialog.setId(bean.GCJDID);
                        rejectDialog.setListener(new RejectDialogFragment.OnResultSuccessListener() {
                            @Override
                            public void onResultSuccess() {
                                // After a successful reject the site list and the status are
                                // reloaded; the status reply then refreshes the list from page
                                // one.
                                mPresenter.listYnsControls(getLoginData().getUserid());
                                mPresenter.getShzt(getLoginData().getUsername());
                            }
                        });
                        rejectDialog.show(getChildFragmentManager(), "reject_dialog");
                    } else {
                        Toast.makeText(getContext(), "数据已上报，无法驳回", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }


    @Override
    protected void initInjector() {
        DaggerDataReportComponent.builder()
                .applicationComponent(getAppComponent())
                .dataReportModule(new DataReportModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initView() {
        titles = getArguments().getString(KEY);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_data_review;
    }

    private View getHeaderView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.data_review_head, null);
        ll_shuaixuan_reject = view.findViewById(R.id.ll_shuaixuan_reject);
        title = view.findViewById(R.id.title);
        title.setText(TimeUtils.getLongTime(System.currentTimeMillis()) + "的统计数据");
        allCount = view.findViewById(R.id.allCount);
        isReportCount = view.findViewById(R.id.is_report_count);
        disreport_count = view.findViewById(R.id.disreport_count);
        tv_state = view.findViewById(R.id.tv_state);
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCheckType(tv_state);
            }
        });
        review_list_title = view.findViewById(R.id.review_list_title);
        tv_reject_result = view.findViewById(R.id.tv_reject_result);
        tv_reject_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectCheckType(tv_reject_result);
            }
        });

        tv_list_unreport = view.findViewById(R.id.tv_list_unreport);
        tv_list_unreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Forwards the displayed count of sites not yet reported under the key "number".
                bundle.putString("number", disreport_count.getText().toString());
                startActivity(UnReportActivity.class, bundle);
            }
        });
        return view;
    }

    /**
     * 设置数据
     */
    private void setData(boolean isRefresh, List data, BaseQuickAdapter baseAdapter, int totalPage) {
        // Null data counts as zero items; on a refresh it is still handed to setNewData.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            baseAdapter.setNewData(data);
        } else {
            if (size > 0) {
                baseAdapter.addData(data);
            }
        }

        // Example: with totalPage 3, a refresh at page 1 completes load-more and moves the counter
        // to 2; loading page 3 ends load-more and moves it to 4. A refresh that is already the
        // last page passes isRefresh as true to loadMoreEnd.
        if (mNextRequestPage >= totalPage) {
            baseAdapter.loadMoreEnd(isRefresh);
        } else {
            baseAdapter.loadMoreComplete();
        }
        mNextRequestPage++;
    }

    private void selectCheckType(final TextView textView) {
        // A new picker is built on every click; its listener switches on the clicked view, so one
        // builder serves both filters.
        mPvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (textView.getId()) {
                    case R.id.tv_state:
                        // Picking from one list clears the other's label so only one filter shows
                        // as active; the entry's result becomes the username filter.
                        tv_state.setText(checkList.get(options1).name);
                        tv_reject_result.setText("");
                        username = checkList.get(options1).result;
                        selectShzt = "0";
                        review_list_title.setText("以下为已上报数据的益农社信息列表");
                        break;
                    case R.id.tv_reject_result:
                        tv_state.setText("");
                        tv_reject_result.setText(unReportList.get(options1).name);
                        username = unReportList.get(options1).result;
                        selectShzt = "1";
                        review_list_title.setText("以下为被驳回数据的益农社信息列表");
                        break;
                }
                // The assignment inside the call resets the page counter and sends page 1 as a
                // refresh.
                mPresenter.getData(true, mNextRequestPage = 1, selectShzt, username, getLoginData().getUserid());
            }
        })
                .setContentTextSize(20)
                .build();

        // The list shown matches the view id the listener switches on, so options1 indexes the
        // same list.
        mPvOptions.setPicker(textView.getId() == R.id.tv_state ? checkList : unReportList);
        mPvOptions.show();
    }


    @Override
    public void getYnsControls(ListStynsControlsResponse response) {
        // The filter lists are rebuilt only when the reply succeeds with a non-empty list;
        // otherwise the previous entries remain.
        if (response.success) {
            if (response.resultList != null && response.resultList.size() > 0) {
                checkList.clear();
                checkList.add(new CheckType("全部", ""));
                unReportList.clear();
                unReportList.add(new CheckType("全部", ""));
                // Sites whose SHZT is neither "0" nor "1" appear in neither picker.
                for (ListStynsControlsResponse.ResultListBean bean : response.resultList) {
                    if ("0".equals(bean.SHZT)) {
                        checkList.add(new CheckType(bean.YNSNAME, bean.USERNAME));
                    } else if ("1".equals(bean.SHZT)) {
                        unReportList.add(new CheckType(bean.YNSNAME, bean.USERNAME));
                    }
                }
                // A size of 1 means only the default entry is present, so the rejected filter is
                // hidden.
                if (unReportList.size() <= 1) {
                    ll_shuaixuan_reject.setVisibility(View.GONE);
                } else {
                    ll_shuaixuan_reject.setVisibility(View.VISIBLE);
                }
            }
        }

        // Totals are updated separately from the site list, whenever the reply succeeds with a
        // returnMap.
        if (response.success && response.returnMap != null) {
            allCount.setText(response.returnMap.total + "");
            isReportCount.setText(response.returnMap.subtotal + "");
            disreport_count.setText(response.returnMap.notsubtotal);
        }
    }

    @Override
    public void setData(boolean isRefresh, GetSaveInfoResponse response) {
        // Each result bean becomes two rows: a type 10 row wrapping its YNSNAME in a Title, then
        // the bean itself as type 11 when selectShzt is "0" or type 13 otherwise.
        List<MultipleItem> multipleItemList = new ArrayList<>();
        if (response.success && response.returnMap != null) {
            // A load-more with no results skips setData, so the list and the page counter are left
            // unchanged; a refresh with none empties the list.
            if (response.resultList != null && (isRefresh || response.resultList.size() > 0)) {
                for (GetSaveInfoResponse.ResultListBean bean : response.resultList) {
                    MultipleItem bean1 = new MultipleItem<>(10, 3, new Title(bean.YNSNAME));
                    MultipleItem bean2 = new MultipleItem<>(selectShzt.equals("0") ? 11 : 13, 3, bean);
                    multipleItemList.add(bean1);
                    multipleItemList.add(bean2);
                }
                setData(isRefresh, multipleItemList, reviewMultipleItemAdapter, response.returnMap.totalPage);
            }
        } else {
            // A failed reply or one without a returnMap empties the list in place and shows the
            // server message.
            reviewMultipleItemAdapter.getData().clear();
            reviewMultipleItemAdapter.notifyDataSetChanged();
            Toast.makeText(getContext(), response.message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getShztResponse(GetShztResponse response) {
        if (response.success && response.returnMap != null) {
            // Rejecting is enabled for every status except "0", matching the check in the reject
            // click handler.
            shzt = response.returnMap.shzt;
            if ("0".equals(shzt)) {
                reviewMultipleItemAdapter.setCanReject(false);
            } else {
                reviewMultipleItemAdapter.setCanReject(true);
            }
            // Every successful status reply triggers a full refresh from page 1 with the current
            // filters.
            mPresenter.getData(true, mNextRequestPage = 1, selectShzt, username, getLoginData().getUserid());
        } else {
            ToastUtils.showLong(response.message);
        }
    }

    public class Title {
        public String name;

        public Title(String name) {
            this.name = name;
        }
    }
}
