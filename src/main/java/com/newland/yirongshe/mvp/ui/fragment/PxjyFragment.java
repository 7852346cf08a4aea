/*
 * Shows a paged list of training items of one category in a pull-to-refresh RecyclerView, and
 * opens a video or text page for a tapped item. initView reads the category key from the arguments
 * and sets up the adapter and listeners. Refresh and load-more set mPage and call lazyLoad, which
 * sends the page request through the presenter. The presenter answers on getTrainlistSuccess or
 * getTrainlistError; both stop the spinners, then append, replace or roll back the page. mPage and
 * mBeanList are the state these callbacks share.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.di.component.DaggerNewsComponent;
import com.newland.yirongshe.di.module.NewsModel;
import com.newland.yirongshe.mvp.contract.NewsContract;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse.TrainlistBean;
import com.newland.yirongshe.mvp.presenter.NewsPresenter;
import com.newland.yirongshe.mvp.ui.activity.NewsWebTxtActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebVideoActivity;
import com.newland.yirongshe.mvp.ui.adapter.RcyPxjyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check is silenced because the constructor takes the key. It keeps the key in the
 * arguments Bundle, so a fragment the system recreates through the empty constructor has it.
 */
@SuppressLint("ValidFragment")
public class PxjyFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private RcyPxjyAdapter mRcyAdapter;
    /**
     * mPage is 1-based and holds the page last requested, stepped back when it fails; mTotalPage is taken from the last
     * non-empty successful response.
     */
    private int mTotalPage = 1;
    private int mPage = 1;
    private List<TrainlistBean> mBeanList = new ArrayList<>();
    /**
     * Category sent as the type field of every request; set in initView from the arguments.
     */
    private String mKey;

    public PxjyFragment() {
    }

    public PxjyFragment(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        setArguments(args);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pxjy;
    }

    @Override
    protected void initInjector() {
        DaggerNewsComponent.builder()
                .applicationComponent(getAppComponent())
                .newsModel(new NewsModel(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        // If no arguments Bundle was set, getArguments returns null and this line throws.
        mKey = getArguments().getString("key");
        rcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyAdapter = new RcyPxjyAdapter(R.layout.item_rcy_pxjy);
        // The adapter shows this layout while its data is empty, which includes after
        // getTrainlistSuccess calls setNewData(null) on page 1.
        mRcyAdapter.setEmptyView(R.layout.view_no_data, rcyView);
        rcyView.setAdapter(mRcyAdapter);
        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request. getTrainlistError steps it back if the
                // request fails, so the next load-more asks for the same page again.
                mPage++;
                lazyLoad();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getTrainlistSuccess clear mBeanList before it adds
                // the new rows.
                mPage = 1;
                lazyLoad();
            }
        });
        mRcyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainlistBean bean = (TrainlistBean) adapter.getData().get(position);
                int type = bean.type;
                Bundle bundle = new Bundle();
                // Type 1 opens the video page; any other value opens the text page. Both pages get
                // the same three extras.
                if (type == 1) {
                    bundle.putString("web_url", bean.url);
                    bundle.putString("train_id", bean.train_id);
                    bundle.putString("pic_url", bean.photo);
                    startActivity(NewsWebVideoActivity.class, bundle);
                } else {
                    bundle.putString("web_url", bean.url);
                    bundle.putString("train_id", bean.train_id);
                    bundle.putString("pic_url", bean.photo);
                    startActivity(NewsWebTxtActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Builds a JSON body with every value as a string, e.g. toGoPage "2", type the key,
        // showCount "10". The page size of 10 is fixed.
        Map<String, String> map = new HashMap<>();
        map.put("toGoPage", "" + mPage);
        map.put("type", mKey);
        map.put("showCount", "10");
        String toJson = GsonUtils.toJson(map);
        mPresenter.getTrainlist(toJson);
    }

    @Override
    public void getTrainlistSuccess(GetTrainlistResponse getTrainlistResponse) {
        // Both spinners stop first, so every exit below, including the early returns, leaves the
        // layout idle.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        if (getTrainlistResponse.success) {
            List<TrainlistBean> resultList = getTrainlistResponse.resultList;
            // An empty page clears the list only when it is page 1. On later pages the rows stay,
            // and mPage keeps its advanced value.
            if (resultList == null || resultList.size() == 0) {
                if (mPage == 1) {
                    mRcyAdapter.setNewData(null);
                }
                return;
            } else {
                mTotalPage = getTrainlistResponse.totalPage;
                // For example, with totalPage 3 and mPage 4 this shows the no-more toast and
                // leaves the list and mPage as they are.
                if (mPage > mTotalPage) {
                    ToastUtils.showShort("暂无更多");
                    return;
                }
                if (mPage == 1) {
                    mBeanList.clear();
                }
                // Adds the new rows to the accumulated list and hands the whole list to the
                // adapter, so load-more shows the earlier pages followed by the new one.
                mBeanList.addAll(resultList);
                mRcyAdapter.setNewData(mBeanList);
            }
        } else {
            // When success is false, the server's message is shown and the list and mPage are left
            // unchanged.
            ToastUtils.showLong(getTrainlistResponse.message);
        }
    }

    @Override
    public void getTrainlistError() {
        // Steps back the page that load-more advanced, never below 1, so a retry requests the
        // failed page again.
        if (mPage > 1) {
            mPage--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUitl.showShort("获取数据失败");
    }
}
