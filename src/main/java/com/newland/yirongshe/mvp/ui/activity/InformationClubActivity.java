/*
 * Shows a paged, searchable list of records of one type; the title and type come from the
 * YNS_TITLE and YNS_TYPE extras. initData sends the current page, type and search keyword as JSON
 * to the presenter, which answers through getYnsByLnsTypeSuccess or getYnsByLnsTypeError. mPage is
 * moved forward before a load-more request and moved back when that page fails or comes back
 * empty. mResultList collects pages and is cleared when page 1 arrives. Searching and
 * pull-to-refresh both restart from page 1, and tapping a row opens XuanchuanActivity with that
 * row's ynsxxbls_id as "qy_id".
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerHomeFragmentComponent;
import com.newland.yirongshe.di.module.HomeFragmentModule;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.entity.NearbyYnsResponse;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;
import com.newland.yirongshe.mvp.ui.adapter.RcyHomeYnsAdapter;
import com.newland.yirongshe.mvp.ui.widget.PowerfulEditText;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe:资讯俱乐部
 */

public class InformationClubActivity extends BaseActivity<HomeFragmentPresenter> implements
        HomeFragmentContract.View{

    public static final String YNS_TITLE = "yns_title";
    public static final String YNS_TYPE = "yns_type";

    @BindView(R.id.ed_search)
    PowerfulEditText edSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private RcyHomeYnsAdapter mAdapter;
    /**
     * One-based page number of the request in flight or last loaded; the callbacks roll it back
     * when a page yields nothing.
     */
    private int mPage = 1;
    private int mTotalPage;
    private String mType;
    /**
     * Rows from every loaded page in order; this same list instance is handed to the adapter.
     */
    private List<NearbyYnsResponse.ResultListBean> mResultList = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Builds the component with this activity as the contract view, so the presenter's
        // callbacks arrive in the methods below.
        DaggerHomeFragmentComponent.builder()
                .applicationComponent(getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true,R.color.white,true);
        setTitle(getIntent().getStringExtra(YNS_TITLE));
        mType = getIntent().getStringExtra(YNS_TYPE);
        smartrefreshlayout.setRefreshHeader(new MaterialHeader(getApplicationContext()).setShowBezierWave(false)
                .setColorSchemeColors(getApplicationContext().getResources().getColor(R.color.colorhome)));
        initRcyView();
        // First load runs with page 1 and whatever is in the search box, normally empty.
        initData();
        initListener();
    }

    private void initRcyView() {
        rcyView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL,false));
        mAdapter = new RcyHomeYnsAdapter(R.layout.item_rcy_homeyns);
        mAdapter.setEmptyView(R.layout.view_no_data,rcyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NearbyYnsResponse.ResultListBean bean = (NearbyYnsResponse.ResultListBean) adapter.getData().get(position);
                Bundle bd = new Bundle();
                bd.putString("qy_id",bean.ynsxxbls_id);
                startActivity(XuanchuanActivity.class,bd);
            }
        });
        rcyView.setAdapter(mAdapter);
    }

    private void initListener() {
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent keyEvent) {
                // The second parameter carries the IME action id. Only the search action is
                // consumed; returning false leaves other actions to the default handling.
                if (keyCode == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(edSearch);
                    mPage = 1;
                    initData();
                    return true;
                }
                return false;
            }
        });

        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPage++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                initData();
            }
        });
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        // The page number is sent as a string.
        params.put("toGoPage",mPage+"");
        params.put("lns_type",mType);
        params.put("keywords",edSearch.getText().toString().trim());
        String s = GsonUtils.toJson(params);
        mPresenter.getYnsByLnsType(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_informationclub;
    }

    @Override
    public void getYnsByLnsTypeSuccess(NearbyYnsResponse response) {

        // Both indicators are stopped because either a refresh or a load-more may have started
        // this request.
        smartrefreshlayout.finishLoadMore();
        smartrefreshlayout.finishRefresh();
        if(response.success){
            List<NearbyYnsResponse.ResultListBean> resultList = response.resultList;
            // An empty page 1 clears the adapter. An empty later page undoes the increment, so
            // after loading page 3, an empty page 4 sets mPage back to 3.
            if(resultList == null || resultList.size() == 0){
                if(mPage == 1){
                    mAdapter.setNewData(null);
                }else{
                    mPage--;
                }
            }else{
                mTotalPage = response.totalPage;
                // A page beyond totalPage is rejected the same way. With totalPage 2, asking for
                // page 3 shows "暂无更多" and returns mPage to 2.
                if(mPage > mTotalPage){
                    ToastUtils.showShort("暂无更多");
                    if(mPage > 1){
                        mPage--;
                    }
                }else{
                    if(mPage == 1){
                        mResultList.clear();
                    }
                    mResultList.addAll(resultList);
                    mAdapter.setNewData(mResultList);
                }
            }
        }else{
            // On a failed reply the server message is shown and the page step is undone, but page
            // 1 is never lowered to 0.
            ToastUitl.showShort("提示:"+response.message);
            if(mPage > 1){
                mPage--;
            }
        }
    }

    @Override
    public void getYnsByLnsTypeError() {
        smartrefreshlayout.finishLoadMore();
        smartrefreshlayout.finishRefresh();
        ToastUitl.showShort("查询出错");
        if(mPage > 1){
            mPage--;
        }
    }


    /**隐藏输入法*/
    public void hideKeyboard(View v)
    {
        // Hides the soft keyboard using the window token of the given view.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
