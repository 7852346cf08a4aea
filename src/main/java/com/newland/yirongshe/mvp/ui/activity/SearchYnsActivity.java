/*
 * Runs a keyword search for nearby entries. It reads the longitude and latitude passed in as the
 * jd and wd extras. When the keyboard's search action fires, it sends those values with the
 * trimmed keyword as a JSON string to the presenter's getNearbyYns. The presenter answers through
 * getNearbyYnsSuccess, which fills the list or shows the server message. mPresenter comes from the
 * Dagger component built in initInjector. Tapping a row opens XuanchuanActivity with that row's
 * ynsxxbls_id under qy_id.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchYnsActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentContract.View {

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ed_search)
    PowerfulEditText edSearch;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    private RcyHomeYnsAdapter mAdapter;

    /**
     * Replaced by the extras in initView; if an extra is missing the field becomes null, and the
     * concatenation in initData then sends the text "null".
     */
    private String mLongitude = "", mLatitude = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_yns;
    }

    @Override
    protected void initInjector() {
        DaggerHomeFragmentComponent.builder()
                .applicationComponent(getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Hides the default header and adds the status bar height as top padding, so the custom
        // top bar and close button sit below the status bar.
        setHeadVisibility(View.GONE);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        tvClose.setPadding(0, statusBarHeight, 0, 0);
        rlTop.setPadding(0, statusBarHeight, 0, 0);

        // jd holds the longitude and wd the latitude, the same keys initData sends back out.
        mLongitude = getIntent().getStringExtra("jd");
        mLatitude = getIntent().getStringExtra("wd");

        initRcyView();
        initListener();
    }

    private void initRcyView() {
        rcyView.setLayoutManager(new LinearLayoutManager(SearchYnsActivity.this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new RcyHomeYnsAdapter(R.layout.item_rcy_homeyns);
        // The empty view shows whenever the data is null or empty; getNearbyYnsSuccess relies on
        // this for the no-result case.
        mAdapter.setEmptyView(R.layout.view_no_data, rcyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // Each row is a NearbyYnsResponse.ResultListBean, and its ynsxxbls_id goes to the
                // detail screen under qy_id.
                bundle.putString("qy_id", ((NearbyYnsResponse.ResultListBean) adapter.getData().get(i)).ynsxxbls_id);
                startActivity(XuanchuanActivity.class, bundle);
            }
        });
        rcyView.setAdapter(mAdapter);
    }

    private void initListener() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a query, after the keyboard is hidden. Returning
                // true consumes that action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(edSearch);
                    initData();
                    return true;
                }
                return false;
            }
        });
    }

    private void initData() {
        // Blank input only shows a toast. Otherwise the map becomes one JSON object with the jd,
        // wd and keywords keys, and that object is handed to the presenter.
        String keyword = edSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUitl.showShort("请输入关键词");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("jd", "" + mLongitude);
            params.put("wd", "" + mLatitude);
            params.put("keywords", keyword);
            String json = GsonUtils.toJson(params);
            mPresenter.getNearbyYns(json);
        }
    }

    @Override
    public void getNearbyYnsSuccess(NearbyYnsResponse nearbyYnsResponse) {
        // If success is false, the server message is shown. If success is true but the list is
        // null or empty, the title row is hidden and the adapter is cleared so its empty view
        // shows.
        if (nearbyYnsResponse.success) {
            List<NearbyYnsResponse.ResultListBean> resultList = nearbyYnsResponse.resultList;
            if (resultList == null || resultList.size() == 0) {
                llTitle.setVisibility(View.GONE);
                mAdapter.setNewData(null);
            } else {
                llTitle.setVisibility(View.VISIBLE);
                mAdapter.setNewData(resultList);
            }
        } else ToastUitl.showShort("提示:" + nearbyYnsResponse.message);
    }

    /**
     * 隐藏键盘
     *
     * @param view
     */
    public void hideKeyboard(View view) {
        // Hides the soft keyboard for the window that holds view; the flags value 0 adds no extra
        // conditions.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
