/*
 * Shows a paged news list for one news type and opens a tapped item in NewsWebTxtActivity.
 * initInjector supplies mPresenter, initView reads the type and sets up the list and listeners,
 * and lazyLoad sends the current page as a JSON request through the presenter. The presenter
 * answers through getNewsSuccess or getNewsError. The refresh and load-more listeners and both
 * callbacks share mPage: refresh resets it to 1, load-more advances it before the request, and a
 * failed request steps it back.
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
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.GetNewsResponse;
import com.newland.yirongshe.mvp.presenter.NewsPresenter;
import com.newland.yirongshe.mvp.ui.activity.NewsWebTxtActivity;
import com.newland.yirongshe.mvp.ui.adapter.RcyNewsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint is silenced because the news type comes in through the constructor. It keeps the type in
 * the arguments bundle, so a fragment the system recreates through the empty constructor has it.
 */
@SuppressLint("ValidFragment")
public class NewsFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * News type read from the arguments in initView and sent as the "type" field of every request.
     */
    private String mKey;
    private RcyNewsAdapter mRcyNewsAdapter;
    /**
     * Logged-in user, or null; when null the request simply carries no userId.
     */
    private AppUserInfo mLoginData;
    /**
     * Page count copied from the latest non-empty successful response, used to detect paging past
     * the end.
     */
    private int mTotalPage = 1;
    /**
     * One-based page to request next; page 1 means replace the list, higher pages mean append.
     */
    private int mPage = 1;
    
    /**
     * Items shown so far; the click listener indexes this same list by adapter position, so it
     * must stay the list handed to the adapter.
     */
    private List<GetNewsResponse.XinwenOneBean> mBeanList = new ArrayList<>();
    
    public NewsFragment() {
    }

    /**
     * Puts the type in the arguments bundle rather than a field, so initView can read it back with
     * getArguments().
     */
    public NewsFragment(String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        setArguments(args);
    }
    
    @Override
    protected void initInjector() {
        DaggerNewsComponent.builder().applicationComponent(getAppComponent()).newsModel(new NewsModel(this)).build().inject(this);
    }
    
    @Override
    protected void initView() {
        // Reads the type stored by the key constructor; every later request depends on it.
        mKey = getArguments().getString("key");
        rcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyNewsAdapter = new RcyNewsAdapter(R.layout.item_rcy_news);
        rcyView.setAdapter(mRcyNewsAdapter);
        // Read once here, so a login change after the view is built is not seen by lazyLoad.
        mLoginData = getLoginData();
        initListener();
    }
    
    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; getNewsError steps it back if the request fails.
                mPage++;
                lazyLoad();
            }
            
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to the first page so getNewsSuccess clears the old items instead of
                // appending.
                mPage = 1;
                lazyLoad();
            }
        });
        mRcyNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetNewsResponse.XinwenOneBean bean = mBeanList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("web_url", bean.URL);
                bundle.putString("pic_url", bean.PHOTOS);
                startActivity(NewsWebTxtActivity.class, bundle);
            }
        });
    }
    
    @Override
    protected void lazyLoad() {
        Map<String, String> map = new HashMap<>();
        // The page goes in as a decimal string, for example page 2 becomes "2", next to "type" and
        // the optional "userId" before Gson turns the map into JSON.
        map.put("toGoPage", mPage + "");
        map.put("type", mKey);
        if (mLoginData != null) {
            map.put("userId", mLoginData.getUserid());
        }
        String jsonStr = GsonUtils.toJson(map);
        mPresenter.getNews(jsonStr);
    }
    
    @Override
    public void getNewsSuccess(GetNewsResponse responose) {
        // Both indicators are finished whichever gesture started the load, so neither keeps
        // spinning.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // A messageid of "0" marks success; any other value only shows the server's message and
        // leaves the list as it is.
        if ("0".equals(responose.messageid)) {
            List<GetNewsResponse.XinwenOneBean> result = responose.result;
            // An empty or missing result clears the list on page 1; on a later page it changes
            // nothing.
            if (result == null || result.size() == 0) {
                if (mPage == 1) {
                    mRcyNewsAdapter.setNewData(null);
                }
            } else {
                mTotalPage = responose.totalPage;
                // For example, with totalPage 3 a load-more that reached mPage 4 only shows a
                // toast and appends nothing.
                if (mPage > mTotalPage) {
                    ToastUtils.showShort("暂无更多");
                } else {
                    if (mPage == 1) {
                        // Clearing only on page 1 makes a refresh replace the items while
                        // load-more appends to them.
                        mBeanList.clear();
                    }
                    mBeanList.addAll(result);
                    mRcyNewsAdapter.setNewData(mBeanList);
                }
            }
        } else {
            ToastUtils.showLong(responose.message);
        }
    }
    
    @Override
    public void getNewsError() {
        // Undoes the load-more step so the next pull asks for the same page again; page 1 is never
        // lowered.
        if (mPage > 1) {
            mPage--;
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        ToastUitl.showShort("获取新闻失败");
    }
    
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_news;
    }
}
