/*
 * Shows the entries that have not reported data: a summary line, then one card per entry with
 * name, messenger, phone and address. initView builds an adapter over mData, adds spacing between
 * rows, writes the summary from the "number" extra and the current time, then calls getData.
 * getData sends that time and the logged-in username as JSON to unReportToYNS on an IO thread. It
 * shows a loading indicator while the request runs and replaces the adapter's data with the
 * returned list. setData is a paging helper driven by mNextRequestPage.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.LinkifySpannableUtils;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.UnReportResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UnReportActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.top_message)
    TextView topMessage;
    BaseQuickAdapter<UnReportResponse.ReturnMapBean.UnReportBean, BaseViewHolder> adapter;
    /**
     * Starts as an empty backing list; getData switches the adapter to the response's own list
     * instead of filling this one.
     */
    List<UnReportResponse.ReturnMapBean.UnReportBean> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_unreport;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();
        titleName.setText("未上报益农社");
        setHeadVisibility(View.GONE);
        String number = getIntent().getStringExtra("number");
        adapter = new BaseQuickAdapter<UnReportResponse.ReturnMapBean.UnReportBean, BaseViewHolder>(R.layout.item_unreport, mData) {
            @Override
            protected void convert(BaseViewHolder helper, UnReportResponse.ReturnMapBean.UnReportBean bean) {
                helper.setText(R.id.ynsName, bean.ynsName);
                helper.setText(R.id.personName, bean.messengerName);
                TextView phone = helper.getView(R.id.phone);
                phone.setText(bean.phone);
                // Runs after setText, so it acts on the phone number now in the view.
                LinkifySpannableUtils.getInstance().setSpan(mContext,phone);
                helper.setText(R.id.address, bean.address);
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Adds 25 pixels above every row, including the first.
        recyclerview.addItemDecoration(new SpaceItemDecoration(25));
        recyclerview.setAdapter(adapter);
        // The count is the caller's "number" extra, not the size of the fetched list. The date
        // uses the same formatting as the request's date_time.
        topMessage.setText(TimeUtils.getLongTime(System.currentTimeMillis()) + "共有" + number + "家益农社未上报数据，详细信息如下");
        getData();
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Rows that have no position get no offset.
            if (parent.getChildPosition(view) != RecyclerView.NO_POSITION) {
                //Y轴方向的间隔
                outRect.top = space;
            }
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // The same formatted current time as the summary line, sent as date_time.
        params.put("date_time", TimeUtils.getLongTime(System.currentTimeMillis()));
        params.put("username", getLoginData().getUsername());
        String jsonStr = GsonUtils.toJson(params);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).unReportToYNS(jsonStr)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> {
                    showLoading("加载数据");
                }).doOnTerminate(() -> {
            stopLoading();
        }).subscribe(new ErrorHandleSubscriber<UnReportResponse>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(UnReportResponse response) {
                // A failed, missing or empty result leaves the current rows as they are; stream
                // errors go to the shared rxErrorHandler.
                if (response.success && response.returnMap != null && response.returnMap.unReport != null && response.returnMap.unReport.size() > 0) {
                    adapter.setNewData(response.returnMap.unReport);
                }
            }
        });
    }

    /**
     * Counts calls to setData; it starts at 0.
     */
    private int mNextRequestPage;

    /**
     * A refresh replaces the data, even with a null or empty list, while a load-more appends only
     * when there are items. The end check runs before the increment. With pageCount 2, the counter
     * goes 0 and 1 on the first two calls, so both report complete. On the third call the counter
     * is 2, so it reports end.
     */
    private void setData(boolean isRefresh, List data, BaseQuickAdapter adapter, int pageCount) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (mNextRequestPage >= pageCount) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        mNextRequestPage++;
    }

}
