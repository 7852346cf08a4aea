/*
 * Shows a paged list of news items loaded from the server, with pull-to-refresh and load-more, and
 * opens an item's URL in a web view when it is tapped. initView sets up the list and adapter,
 * requests page 1, then registers the listeners; refresh resets mPage to 1 and load-more advances
 * it, and both then go through initDatas. initDatas keeps mResult and the adapter in step: page 1
 * replaces the collected items, later pages append to them, and mResult is the list handed to the
 * adapter, so click positions index it directly.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.FuPinListBean;
import com.newland.yirongshe.mvp.ui.adapter.FuPinListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FuPinListActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;

    private FuPinListAdapter mFuPinAdapter;
    /**
     * Accumulates every loaded page; because it is the list given to the adapter, it must hold
     * exactly what is shown for item-click positions to match.
     */
    private List<FuPinListBean.ResultListBean> mResult = new ArrayList<>();
    /**
     * 1-based page number sent to the server; the refresh and load-more handlers change it before
     * each request.
     */
    private int mPage = 1;
    private int mTotalPage = 0;

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("扶贫资讯");
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        mFuPinAdapter = new FuPinListAdapter(R.layout.item_rcy_yytt);
        // The empty view appears while the adapter holds no items, for example when page 1 returns
        // nothing.
        View emptyView = View.inflate(getApplicationContext(), R.layout.view_no_data, null);
        mFuPinAdapter.setEmptyView(emptyView);
        rcyView.setAdapter(mFuPinAdapter);

        initDatas();
        addListener();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fu_pin_list;
    }

    protected void addListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so a failed response has to step it
                // back, which onError does.
                ++mPage;
                initDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                initDatas();
            }
        });


        mFuPinAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mResult directly, which works because the adapter was given
                // that same list.
                FuPinListBean.ResultListBean resultListBean = mResult.get(position);

                startToWebView(resultListBean.getUrl());
            }
        });
    }

    private void initDatas() {
        Map<String, String> map = new HashMap<>();
        // The page number travels as a JSON string; for example mPage 3 gives {"toGoPage":"3"}.
        map.put("toGoPage", mPage + "");
        String userBeanJson = GsonUtils.toJson(map);
        // The loading indicator is shown when the request is subscribed and hidden when it
        // terminates, whether it ends with a result or an error.
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).
                getPovertyNewslist(userBeanJson)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<FuPinListBean>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(FuPinListBean fuPinListBean) {
                // Both spinners are stopped on every response, whatever its content, so whichever
                // gesture started the request ends.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // A response that is not successful changes nothing beyond stopping the spinners.
                if (fuPinListBean.isSuccess()) {
                    List<FuPinListBean.ResultListBean> resultListBean = fuPinListBean.getResultList();
                    // An empty page leaves both the displayed items and mPage unchanged.
                    if (resultListBean == null || resultListBean.size() == 0) {
                        return;
                    }
                    mTotalPage = fuPinListBean.getTotalPage();
                    // Past the last page the items are kept and only a toast is shown; for
                    // example, totalPage 3 with mPage 4 shows the toast.
                    if (mPage > mTotalPage) {
                        ToastUtils.showShort("暂无更多");
                        return;
                    }
                    // Page 1 clears the list first, so a refresh replaces the old items instead of
                    // duplicating them.
                    if (mPage == 1) {
                        mResult.clear();
                    }

                    mResult.addAll(resultListBean);

                    mFuPinAdapter.setNewData(mResult);
                }
            }

            @Override
            public void onError(Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUitl.showShort("获取数据失败");
                // A failed load-more gives its page back so the next attempt asks for it again.
                if (mPage > 1) {
                    mPage--;
                }
            }
        });
    }
}
