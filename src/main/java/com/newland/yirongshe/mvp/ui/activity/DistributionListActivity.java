/*
 * Lists the logged-in user's distribution orders, requested by the user's phone number. initView
 * hides the base header and sets up the layout's own title bar. It caches the login data and
 * attaches the adapter with an empty layout, then registers listeners and loads the list. The
 * search icon, the keyboard search action, pull-to-refresh and load-more each set or step mPage
 * and then call initData. Each request, however it ends, hides the loading dialog and ends both
 * the refresh and load-more states.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.DistributionListBean;
import com.newland.yirongshe.mvp.ui.adapter.DistributionListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

//分销列表
public class DistributionListActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Current page, starting at 1. Search and refresh reset it to 1, and load-more adds one.
     */
    private int mPage = 1;
    private DistributionListAdapter mListAdapter;
    /**
     * Cached once in initView. If it is null, every initData call only shows a toast and returns.
     */
    private AppUserInfo mLoginData;
    private int mTotalPage;//总页数

    @Override
    protected void initView() {
        // Hides the base class header because this layout supplies its own back button and title.
        setHeadVisibility(View.GONE);
        inittitle();
        mLoginData = getLoginData();
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new DistributionListAdapter(R.layout.item_distribution_list);
        // The adapter shows view_no_data whenever its data list is empty, e.g. before the first
        // response arrives.
        mListAdapter.setEmptyView(R.layout.view_no_data, rcyView);
        rcyView.setAdapter(mListAdapter);
        initListener();
        initData();
    }


    private void inittitle() {
        titleName.setText("我的分销订单");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListener() {
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 1;
                initData();
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and consumed. Other actions return false
                // so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                // Load-more steps the page by one before requesting, e.g. page 1 becomes page 2.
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

    /**
     * Requests the distribution list for the logged-in phone number. It does nothing except show a
     * toast when no login data is cached.
     */
    private void initData() {
        if (mLoginData == null) {
            ToastUitl.showShort("登录数据为空请重新登录");
            return;
        }
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getDistributionList(mLoginData.getPhone())
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("正在请求");
                    }
                }).doFinally(new Action() {
            // doFinally runs after completion, error or disposal, so the pull-to-refresh and
            // load-more indicators never stay spinning.
            @Override
            public void run() throws Exception {
                stopLoading();
                smartrefreshlayout.finishRefresh();
                smartrefreshlayout.finishLoadMore();
            }
        }).subscribe(new ErrorHandleSubscriber<DistributionListBean>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(DistributionListBean data) {
                if (data != null) {
                    List<DistributionListBean.DataBean> dataBeans = data.data;
                    if (dataBeans != null && dataBeans.size() != 0) {
                        // setNewData replaces the whole list, so a load-more response replaces the
                        // shown items instead of appending to them.
                        mListAdapter.setNewData(dataBeans);
                    } else {
                        // On an empty or missing list the adapter keeps its previous items and
                        // only a toast is shown.
                        ToastUitl.showShort("暂无数据!");
                    }
                } else {
                    ToastUitl.showShort("请求数据为空");
                }
            }
        });
    }

    // 隐藏键盘
    public void hideKeyboard(View view) {
        // The window token of the given view tells the input method manager which window's soft
        // keyboard to hide.
        View v = view;

        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_distribution_list;
    }
}
