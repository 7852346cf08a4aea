/*
 * Shows a searchable, paged list of experts from the server and opens a one-to-one chat with the
 * expert a logged-in user taps. Pull-to-refresh and the search icon both reload from page 1 and
 * replace the list. Load-more asks for the next page and appends it. The fields currentPage,
 * keyword and showCount are shared by all calls to getData, which sends them as a JSON body.
 * Responses update the adapter, and doFinally closes whichever refresh or load-more indicator
 * started the request.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.chat.ChatActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.ZhuanjiaBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Action;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ExpertActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.searchEt)
    EditText searchEt;
    @BindView(R.id.serach)
    ImageView serach;

    /**
     * The 1-based page that the next getData call asks for. Refresh and search reset it to 1, and
     * successful responses advance it, so after the first page of 10 rows the next load-more sends
     * toGoPage "2".
     */
    int currentPage = 1;
    /**
     * Page size, sent as showCount in every request.
     */
    int showCount = 10;

    /**
     * Binds one expert per row: a rounded photo, name, online label, position, unit and specialty.
     */
    BaseQuickAdapter<ZhuanjiaBean.ZhuanjiaOne, BaseViewHolder> adapter = new BaseQuickAdapter<ZhuanjiaBean.ZhuanjiaOne, BaseViewHolder>(R.layout.item_zhuanjia) {
        @Override
        protected void convert(BaseViewHolder helper, ZhuanjiaBean.ZhuanjiaOne item) {
            ImageLoaderUtils.displayRound(context, (ImageView) helper.getView(R.id.zhuanjia_img), item.getPHOTO());
            helper.setText(R.id.zhuanjia_name, item.getNAME());
            // A STATE of "0" gets the offline label and grey background. Any other value gets the
            // online label.
            if (item.getSTATE().equals("0")) {
                helper.setText(R.id.zhuanjia_zhuangtai, "离线");
                helper.setBackgroundColor(R.id.zhuanjia_zhuangtai, getResources().getColor(R.color.hui));
            } else {
                helper.setText(R.id.zhuanjia_zhuangtai, "在线");
                helper.setBackgroundColor(R.id.zhuanjia_zhuangtai, getResources().getColor(R.color.colorhome));
            }
            helper.setText(R.id.zhuanjia_zhiwei, item.getPOSITION());
            helper.setText(R.id.zhuanjia_danwei, item.getUNIT());
            helper.setText(R.id.zhuanjia_zhuanchang, item.getSPECIALTY());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Inflated once in initView without a parent and reused as the adapter's empty view on every
     * empty refresh.
     */
    private View emptyView;
    /**
     * Search text sent with every page request. It changes only when the search icon is tapped, so
     * typing in the field alone does not change later pages.
     */
    String keyword = "";

    @Override
    protected void initView() {
        setTitle("专家在线");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white_color)
                .autoDarkModeEnable(true, 0.5f)
                .init();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Starts the first load through the refresh listener registered below, which runs
        // getData(true).
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before fetching so a refresh always reloads the first page rather than
                // continuing from the load-more position.
                currentPage = 1;
                getData(true);

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses currentPage as already advanced by the last successful response.
                getData(false);
            }
        });
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_expert, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!isLogin()) {
                        ToastUtils.showShort("用户未登录");
                    }else {
                        List<ZhuanjiaBean.ZhuanjiaOne> datas=adapter.getData();
                        // The tapped row's phone value is the peer id passed to the chat screen.
                        String phone=datas.get(position).getPHONE();
                       ChatActivity.startC2CChat(context,phone);
                    }

            }
        });
        serach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyword = searchEt.getText().toString();
                currentPage = 1;
                // The refresh listener resets currentPage and calls getData(true), so the new
                // keyword applies from page 1 and the list is replaced.
                smartRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * Builds a map of toGoPage, keywords and showCount, serialises it to one JSON string and posts
     * it to the expert list endpoint. isRefresh chooses between replacing and appending rows, and
     * which indicator to close.
     */
    private void getData(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("toGoPage", currentPage + "");
        params.put("keywords", keyword);
        params.put("showCount", showCount + "");
        String strEntity = GsonUtils.toJson(params);
        getAppComponent().
                repositoryManager().
                obtainRetrofitService(ServerApiService.class).
                expert_database_list(strEntity)
                .compose(RxScheduler.Obs_io_main())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isRefresh) {
                            smartRefreshLayout.finishRefresh(500);
                        } else {
                            smartRefreshLayout.finishLoadMore(500);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ZhuanjiaBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ZhuanjiaBean zhuanjiaBean) {
                        // A messageid of "0" means the server returned a page.
                        if (zhuanjiaBean.getMessageid().equals("0")) {
                            if (isRefresh) {
                                // An empty or null first page clears the rows and shows the empty
                                // view. currentPage stays at 1.
                                if (zhuanjiaBean.getResult() == null || zhuanjiaBean.getResult().size() == 0) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                } else {
                                    // Advanced only when a page with rows arrives, so the next
                                    // load-more asks for page 2.
                                    currentPage++;
                                    adapter.setNewData(zhuanjiaBean.getResult());
                                    smartRefreshLayout.finishRefresh(500, true);
                                }
                            } else {
                                smartRefreshLayout.finishLoadMore(500);
                                if (zhuanjiaBean.getResult() != null) {
                                    adapter.addData(zhuanjiaBean.getResult());
                                }
                                // On load-more the page advances even when the result is null.
                                currentPage++;
                            }
                        } else {
                            if (isRefresh) {
                                smartRefreshLayout.finishRefresh(500, false);
                                // Only this exact message clears the list. Other refresh failures
                                // keep the rows already shown.
                                if (zhuanjiaBean.getMessage().equals("未查询到数据")) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                }
                            } else {
                                smartRefreshLayout.finishLoadMore(500);
                            }
                        }
                    }
                });
    }
}
