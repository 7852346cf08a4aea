/*
 * Shows a paged ranking list plus the user's own rank, which arrives as the score result passed in
 * by the score screen. initView reads that parcel from the launching intent, shows its rank and
 * requests page 1 for the user. The presenter answers through setData, which replaces the list on
 * page 1 and appends later pages. Refresh resets page to 1, load-more requests the current page,
 * and page advances only after a page that has rows.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerIntegralRankingComponent;
import com.newland.yirongshe.di.module.IntegralRankingModule;
import com.newland.yirongshe.mvp.contract.IntegralRankingContract;
import com.newland.yirongshe.mvp.model.entity.RankingListBean;
import com.newland.yirongshe.mvp.model.entity.ScoreDetailBean;
import com.newland.yirongshe.mvp.presenter.IntegralRankingPresenter;
import com.newland.yirongshe.mvp.ui.adapter.RcyPointsRankingAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class IntegralRankingActivity extends BaseActivity<IntegralRankingPresenter> implements IntegralRankingContract.View {


    /**
     * Extras key under which the caller puts the score result; IntegralActivity uses it when it
     * opens this screen.
     */
    public static final String BUNDLE_KEY = "key";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ry_bar)
    RelativeLayout ryBar;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_ly)
    SmartRefreshLayout smartLy;
    private RcyPointsRankingAdapter adapter;

    /**
     * Next page to request, following the same scheme as the score screen: it is reset by refresh
     * and advanced by setData.
     */
    int page = 1;//分页
    String userId = "";//用户id

    @Override
    protected void initInjector() {
        DaggerIntegralRankingComponent.builder()
                .applicationComponent(getAppComponent())
                .integralRankingModule(new IntegralRankingModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        // Uses the same status-bar treatment as the score screen: content is drawn under the
        // status bar, then the bar is moved down by its height.
        ImmersionBar.with(this).fitsSystemWindows(false).init();
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ryBar.getLayoutParams();
        params.topMargin = statusBarHeight;
        ryBar.setLayoutParams(params);

        // Read before loadData, since each request carries the user id.
        userId = getLoginData().getUserid();

        adapter = new RcyPointsRankingAdapter(R.layout.item_integral_ranking);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        Bundle extras = getIntent().getExtras();
        // Expects both the extras bundle and the parcel to be present; only the rank is used here.
        ScoreDetailBean.ResultBean rankResult = extras.getParcelable(BUNDLE_KEY);
        tvRanking.setText(rankResult.getRank() + "");

        loadData();
        initListener();
    }

    private void initListener() {
        smartLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes setData replace the rows instead of appending them.
                page = 1;
                loadData();
            }
        });
        smartLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page already names the next page, set by the last successful setData.
                loadData();
            }
        });
    }

    private void loadData() {
        mPresenter.getIntegral(page, userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_ranking;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Only the back view has a handler, so the method takes no view argument.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();
    }


    @Override
    public void setData(RankingListBean bean) {
        // Both animations are stopped up front so every outcome, including errors, ends the
        // spinner.
        smartLy.finishRefresh();
        smartLy.finishLoadMore();
        // Only message id "0" counts as success; otherwise the server message is shown and the
        // list is kept.
        if ("0".equals(bean.getMessageid())) {
            List<RankingListBean.ResultBean> result = bean.getResult();
            if (result == null || result.size() == 0) {
                ToastUtils.showShort("明细数据返回为空");
                // An empty page 1 does not mark the end, but an empty later page does. Example:
                // pages 1 and 2 have rows, page becomes 3, and an empty page 3 stops further
                // loading.
                if (page > 1) {
                    smartLy.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (page == 1) {
                    adapter.setNewData(result);
                } else {
                    adapter.addData(result);
                }
                // Any non-empty page advances the page number; load more stays enabled until a
                // later page returns no rows.
                page++;
            }
        } else {
            ToastUtils.showShort(bean.getMessage());
        }
    }
}
