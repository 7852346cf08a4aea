/*
 * Shows a paged, searchable list of messages fetched from the server, and opens a detail screen
 * for a tapped item. Pull-to-refresh and the search icon both reset page to 1 and call loadData as
 * a refresh, which replaces the adapter contents. Pull-up calls loadData as a load-more, which
 * appends. Each request carries the current search text, the page counter and a page size of 10. A
 * successful response advances page and stores the server's base path, which the item click
 * handler forwards with the tapped entry to XiaoxiDetailsActivity.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.XiaoxiBean;
import com.newland.yirongshe.mvp.model.entity.XiaoxiOneBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 消息中心
 */
public class XiaoxiActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.searchEt)
    EditText editText;
    @BindView(R.id.serach)
    ImageView serach;
    View emptyView;

    @Override
    public void onClick(View v) {
        // The search icon runs a refresh with the loading dialog enabled, starting again from the
        // first page so results for the new keywords replace the old list rather than being
        // appended to it.
        if (v.getId() == R.id.serach) {
            page = 1;
            loadData(true,true);
        }
    }

    /**
     * Each row shows the title, content and creation time from one XiaoxiOneBean; rows come only
     * from the setNewData and addData calls in loadData.
     */
    BaseQuickAdapter<XiaoxiOneBean, BaseViewHolder> adapter = new BaseQuickAdapter<XiaoxiOneBean, BaseViewHolder>(R.layout.item_xiaoxi) {

        @Override
        protected void convert(BaseViewHolder helper, XiaoxiOneBean bean) {
            helper.setText(R.id.title_tv, bean.getTITLE());

            helper.setText(R.id.tv_content, bean.getCONTENT());
            // A new formatter is built for each bound row and renders the creation time in the
            // pattern year-month-day hour:minute:second.
            helper.setText(R.id.title_riqi,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bean.getCREAT_TIME()));
        }
    };
    private List<XiaoxiOneBean> list = new ArrayList<>();

    @Override
    protected void initInjector() {

    }


    @Override
    protected void initView() {
        setTitle("消息中心");
        serach.setOnClickListener(this);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white_color).autoDarkModeEnable(true, (float) 0.5).init();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Requests an automatic refresh when the screen opens; the listener registered next is
        // what turns a refresh into a page-1 loadData call.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before loading so the request asks for page 1; page advances again only
                // when that response brings items.
                page = 1;
                loadData(true,false);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page, which the last successful response already
                // moved to the next unread page.
                loadData(false,false);
            }
        });
        // The empty view is inflated once with no parent and is attached to the adapter only when
        // a refresh finds no messages.
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_expert, null);
        TextView text = emptyView.findViewById(R.id.text);
        text.setText("暂无消息");

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // The detail screen gets the base path from the latest successful response plus
                // the tapped bean; baseurl is assigned in the same branch that puts items into the
                // adapter, so it is set whenever there is a row to tap.
                Intent intent = new Intent(XiaoxiActivity.this, XiaoxiDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("basePath",baseurl);
                bundle.putSerializable("details", (Serializable) adapter1.getData().get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


    }

    /**
     * baseurl is the server base path from the last successful response; page is the next page to
     * request, starting at 1; numbe is the page size sent as showCount.
     */
    private String baseurl;
    private int page = 1;
    private int numbe = 10;

    /**
     * isRefresh chooses replace versus append and which SmartRefreshLayout indicator to close;
     * isSearch only controls the loading dialog. Example: a refresh at page 1 that returns 10
     * messages replaces the list and sets page to 2, so the next load-more sends toGoPage 2 and,
     * if items arrive, moves page to 3.
     */
    private void loadData(boolean isRefresh,boolean isSearch) {
        Map<String, String> map = new HashMap<>();
        map.put("toGoPage", page + "");
        map.put("keywords", editText.getText().toString());
        map.put("showCount", numbe + "");
        map.put("type", "11304");

        // All parameters travel to alert_list as one JSON string, with the numbers sent as
        // strings.
        String s = GsonUtils.toJson(map);

        getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .alert_list(s)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog is shown on subscribe and dismissed on terminate only for
                        // searches, so pull gestures rely on the refresh header and footer
                        // instead.
                        if(isSearch) {
                            showLoading("搜索中");
                        }
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {

                        if(isSearch) {
                            stopLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<XiaoxiBean>(getAppComponent().rxErrorHandler()) {

                    @Override
                    public void onNext(XiaoxiBean bean) {

                        // A messageid of "0" takes the success path; any other value is handled as
                        // a failed request in the else branch.
                        if (bean.getMessageid().equals("0")) {
                            baseurl = bean.getBasePath();
                            if (isRefresh) {
                                // A missing or empty result on refresh clears the list and shows
                                // the empty view, and page stays unchanged.
                                if ((bean.getResult() == null) || (bean.getResult().size() == 0)) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                    // finishRefresh(500, true) closes the header after 500 ms and
                                    // marks it successful.
                                    smartRefreshLayout.finishRefresh(500,true);
                                } else {
                                    page++;
                                    adapter.setNewData(bean.getResult());
                                    smartRefreshLayout.finishRefresh(500,true);
                                }
                            } else {
                                // On load-more the footer is closed before the data is appended; a
                                // non-null result, even an empty one, still advances page.
                                smartRefreshLayout.finishLoadMore(500);
                                if (bean.getResult() != null) {
                                    adapter.addData(bean.getResult());
                                    page++;
                                }
                            }
                        } else {
                            if (isRefresh) {
                                smartRefreshLayout.finishRefresh(500, false);
                                // Only this exact server message clears the list; other failures
                                // keep the current rows and just close the header as failed.
                                if (bean.getMessage().equals("未找到数据")) {
                                    adapter.setNewData(null);
                                    adapter.setEmptyView(emptyView);
                                }
                            } else {
                                smartRefreshLayout.finishLoadMore(500);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler reports the error through the app's rxErrorHandler; the
                        // indicator for this request type is then closed so the layout does not
                        // stay in its loading state.
                        super.onError(t);
                        if (isRefresh) {
                            smartRefreshLayout.finishRefresh(500, false);
                        } else {
                            smartRefreshLayout.finishLoadMore(500);
                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_xiaoxi;
    }
}
