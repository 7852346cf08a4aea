/*
 * Shows the logged-in user's score, rank and a paged list of score-detail entries. initView sets
 * up the top bar, reads the user id, attaches the adapter and asks the presenter for page 1. The
 * presenter answers through setData, which fills the header, replaces or appends list rows and
 * advances page. Pull-to-refresh resets page to 1 before loading, while load-more reuses the page
 * setData left, so page always names the next page to request. The last result is kept so the
 * ranking screen can be opened with it.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerIntegralComponent;
import com.newland.yirongshe.di.module.IntegralModule;
import com.newland.yirongshe.mvp.contract.IntegralContract;
import com.newland.yirongshe.mvp.model.entity.ScoreDetailBean;
import com.newland.yirongshe.mvp.presenter.IntegralPresenter;
import com.newland.yirongshe.mvp.ui.adapter.RcyPointsDetailedAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class IntegralActivity extends BaseActivity<IntegralPresenter> implements IntegralContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.ry_bar)
    RelativeLayout ryBar;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ly_shop)
    LinearLayout lyShop;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.ly_ranking)
    LinearLayout lyRanking;
    @BindView(R.id.rcy_integral)
    RecyclerView rcyIntegral;
    @BindView(R.id.smart_ly)
    SmartRefreshLayout smartLy;
    private RcyPointsDetailedAdapter adapter;

    /**
     * Next page to request: starts at 1, is reset to 1 by refresh, and is incremented by setData
     * only after a non-empty page arrives.
     */
    int page = 1;//分页
    String userId = "";
    /**
     * Last result received from the presenter. It stays null until a response with message id "0"
     * arrives, and it is the parcel the ranking screen receives.
     */
    private ScoreDetailBean.ResultBean mResult;

    @Override
    protected void initInjector() {
        // Builds the Dagger graph from the application component plus a module holding this view,
        // then injects the fields, including the presenter used by loadData.
        DaggerIntegralComponent.builder()
                .applicationComponent(getAppComponent())
                .integralModule(new IntegralModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initView() {
        // Lays the content under the status bar without system padding, so the bar below is pushed
        // down by the status-bar height to keep it clear of the status icons.
        ImmersionBar.with(this).fitsSystemWindows(false).init();
        setHeadVisibility(View.GONE);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ryBar.getLayoutParams();
        params.topMargin = statusBarHeight;
        ryBar.setLayoutParams(params);
        // Must be set before loadData below, since every request sends the user id.
        userId = getLoginData().getUserid();

        adapter = new RcyPointsDetailedAdapter(R.layout.item_rcy_points_detailed);
        rcyIntegral.setAdapter(adapter);
        rcyIntegral.setLayoutManager(new LinearLayoutManager(this));

        loadData();//加载数据

        initListener();
    }

    private void initListener() {
        smartLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that setData replaces the list instead of
                // appending to it.
                page = 1;
                loadData();
            }
        });
        smartLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is not changed here, because setData already incremented it after the
                // last successful load.
                loadData();
            }
        });
    }

    public void loadData() {
        // The call is asynchronous; the result comes back through setData, which is also where the
        // refresh and load-more animations are stopped.
        mPresenter.getIntegral(page, userId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fields annotated above and wires onViewClicked to the four ids listed on it.
        ButterKnife.bind(this);
    }


    /**
     * One handler serves four views and dispatches on the clicked view's id. The ranking case
     * passes mResult under the ranking screen's key, so it carries the most recent result, or null
     * if none has arrived yet.
     */
    @OnClick({R.id.back, R.id.ly_shop, R.id.ly_ranking, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.ly_shop:
                ToastUitl.showShort("暂未开放");
                break;
            case R.id.ly_ranking:
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable(IntegralRankingActivity.BUNDLE_KEY, mResult);
                startActivity(IntegralRankingActivity.class, bundle1);
                break;
            case R.id.tv_rule:
                startToWebView("http://www.rules-portal.example/uploadFiles/integrationRule/scoreRule.html");
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(ScoreDetailBean bean) {
        // Both animations are stopped first so the spinner ends whichever branch follows,
        // including error responses.
        smartLy.finishRefresh();
        smartLy.finishLoadMore();
        // Message id "0" is the only success case; any other id shows the server's message and
        // leaves the list unchanged.
        if ("0".equals(bean.getMessageid())) {
            mResult = bean.getResult();
            if (mResult != null) {
                tvRanking.setText("我的排名：" + mResult.getRank());
                tvIntegral.setText(mResult.getScore() + "");
                List<ScoreDetailBean.ResultBean.ListBean> list = mResult.getList();
                if (list == null || list.size() == 0) {
                    ToastUtils.showShort("明细数据返回为空");
                } else {
                    // Example: after a refresh page is 1, so these rows replace the list and page
                    // becomes 2; the next load-more then requests page 2 and appends its rows.
                    if (page == 1) {
                        adapter.setNewData(mResult.getList());
                    } else {
                        adapter.addData(mResult.getList());
                    }
                    // The page is incremented only after a non-empty page, so an empty reply
                    // leaves the next request on the same page.
                    page++;
                    // A page with fewer entries than the 20 asked for (showCount) is the last one.
                    if (mResult.getList().size() < 20) {
                        smartLy.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                ToastUtils.showShort("数据返回为空");
            }
        } else {
            ToastUtils.showShort(bean.getMessage());
        }
    }
}
