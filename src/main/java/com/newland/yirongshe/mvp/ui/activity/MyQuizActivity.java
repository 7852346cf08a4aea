/*
 * Shows the logged-in user's questions as a paged list in which each question row is followed by
 * one row per answer. The first load and pull-to-refresh call getMyQuizData with refresh true
 * after resetting the page counter. The adapter's load-more callback calls it with refresh false
 * and the counter as it stands. Each successful response is flattened into MultipleItem rows and
 * handed to setData, which replaces or appends them and advances mNextRequestPage. The page
 * counter, the adapter's load-more state and the swipe spinner are shared by these paths, so a
 * refresh disables load-more until its own response or error arrives.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.MultipleItem;
import com.newland.yirongshe.mvp.model.entity.MyQuizBean;
import com.newland.yirongshe.mvp.ui.adapter.MyQuizMultipleItemQuickAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyQuizActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Empty-state view that setData attaches when a refresh returns no rows; it is inflated once
     * in initView.
     */
    View notDataView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private TextView tv_quiz;

    private MyQuizMultipleItemQuickAdapter multipleItemAdapter;
    /**
     * 1-based number of the page the next request asks for; setData advances it after every
     * successful page and refresh() resets it to 1.
     */
    private int mNextRequestPage = 1;

    /**
     * Builds a JSON body with the user id and toGoPage, then sends it to getQuizlistPageByUserId.
     * The loading dialog opens on subscribe and is closed by doOnNext before onNext runs, or by
     * onError on failure.
     */
    private void getMyQuizData(boolean refresh) {
        Map<String, String> putMap = new HashMap<>();
        putMap.put("userid", getLoginData().getUserid());
        putMap.put("toGoPage", mNextRequestPage + "");

        String jsonStr = GsonUtils.toJson(putMap);

        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .getQuizlistPageByUserId(jsonStr)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("获取数据");
                    }
                })
                .doOnNext(new Consumer<MyQuizBean>() {
                    @Override
                    public void accept(MyQuizBean bean) throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<MyQuizBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(MyQuizBean bean) {
                        // A refresh started from refresh() disabled load-more, so it is re-enabled
                        // and the spinner stopped whatever the success flag says.
                        if (refresh) {
                            multipleItemAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        }
                        if(bean.success){
                            List<MultipleItem> data = new ArrayList<>();
                            // Flattens the nested data into the adapter's flat row list. For
                            // example, a question with two answers yields three rows: the question
                            // row first, typed 4 instead of 1 when shieldState is non-zero, then
                            // its answers in list order.
                            if (bean.resultList != null && bean.resultList.size() > 0) {
                                for (MyQuizBean.ResultListBean listBean : bean.resultList) {
                                    // type: 1 提问内容   2 回答内容  4 已屏蔽的提问
                                    if (listBean.shieldState == 0)
                                        data.add(new MultipleItem(1, 3, listBean));
                                    else
                                        data.add(new MultipleItem(4, 3, listBean));

                                    for (int j = 0; j < listBean.answerList.size(); j++) {
                                        data.add(new MultipleItem(2, 3
                                                , listBean.answerList.get(j)));
                                    }
                                }
                            }

                            if (refresh) {
                                multipleItemAdapter.setEnableLoadMore(true);
                                swipeLayout.setRefreshing(false);
                            }
                            // An empty list still goes through setData, so the page counter
                            // advances and a refresh shows the empty view.
                            setData(refresh, data, multipleItemAdapter, bean.totalPage);

                        }else {
                            Toast.makeText(MyQuizActivity.this, bean.message, Toast.LENGTH_SHORT).show();
                            // A failed load-more marks the footer as failed so it can be retried;
                            // the counter is not advanced, so the retry asks for the same page.
                            if (!refresh) multipleItemAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors restore the refresh and load-more state. The list and page counter
                        // stay as they were.
                        stopLoading();
                        super.onError(t);
                        if (refresh) {
                            multipleItemAdapter.setEnableLoadMore(true);
                            swipeLayout.setRefreshing(false);
                        } else {
                            multipleItemAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Applies one page. A refresh replaces the data, or clears it and shows the empty view if the
     * page is empty. Load-more appends only non-empty pages. The counter advances even for an
     * empty page, and load-more ends once it passes totalPage. Passing isRefresh to loadMoreEnd
     * hides the end footer after a refresh.
     */
    private void setData(boolean isRefresh, List data, BaseQuickAdapter adapter, int totalPage) {
        mNextRequestPage++;
        int size;
        if (data == null) {
            size = 0;
        } else {
            size = data.size();
        }
        if (isRefresh) {
            if (size > 0) {
                adapter.setNewData(data);
            } else {
                adapter.getData().clear();
                adapter.setEmptyView(notDataView);
            }
        } else {
            if (size > 0)
                adapter.addData(data);
        }
        // Example: with totalPage 3, loading page 3 raises the counter to 4, which is greater than
        // 3, so load-more ends; after page 2 the counter is 3 and the footer only completes.
        if (mNextRequestPage > totalPage)
            adapter.loadMoreEnd(isRefresh);
        else adapter.loadMoreComplete();
    }

    /**
     * Resets to page 1 and disables load-more so no load-more request starts while the refresh is
     * pending; the response or error handler turns it back on.
     */
    private void refresh() {
        mNextRequestPage = 1;
        multipleItemAdapter.setEnableLoadMore(false);
        getMyQuizData(true);
    }

    /**
     * Requests mNextRequestPage, which setData already moved past the last loaded page.
     */
    private void loadMore() {
        getMyQuizData(false);
    }

    private void initRefreshLayout() {
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Nothing is injected; this screen calls the Retrofit service directly.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();
        // Inflated against the list's parent so its layout params resolve, but not attached;
        // setData attaches it as the adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.quiz_empty_view, (ViewGroup) rv_list.getParent(), false);
        setTitle("我的提问");
        mHeadRightText.setText("去提问");
        mHeadRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PublishQuizActivity.class);
            }
        });

        List<MultipleItem> itemList = new ArrayList<>();
        multipleItemAdapter = new MyQuizMultipleItemQuickAdapter(this, itemList);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(multipleItemAdapter);
        multipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultipleItem multipleItem = (MultipleItem) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Every handled row type opens QuizDetailActivity with the question id, so tapping
                // an answer opens the question it belongs to; the content is cast to the bean
                // class that matches its type, and other types do nothing.
                switch (multipleItem.getItemType()) {
                    case 1:
                        bundle.putString("id", ((MyQuizBean.ResultListBean) multipleItem.getContent()).agriculturalQuizId);
                        startActivity(QuizDetailActivity.class, bundle);
                        break;
                    case 4:
                        bundle.putString("id", ((MyQuizBean.ResultListBean) multipleItem.getContent()).agriculturalQuizId);
                        startActivity(QuizDetailActivity.class, bundle);
                        break;
                    case 2:
                        bundle.putString("id", ((MyQuizBean.ResultListBean.AnswerListBean) multipleItem.getContent()).agriculturalQuizId);
                        startActivity(QuizDetailActivity.class, bundle);
                        break;
                }
            }
        });
        multipleItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        multipleItemAdapter.openLoadAnimation(1);

        // swipeLayout is looked up again by the bound id, then coloured and set spinning so the
        // first load shows as a refresh.
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        swipeLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        swipeLayout.setRefreshing(true);
        initRefreshLayout();
        // The first load runs as a refresh with mNextRequestPage still at its starting value of 1.
        getMyQuizData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_quiz;
    }
}
