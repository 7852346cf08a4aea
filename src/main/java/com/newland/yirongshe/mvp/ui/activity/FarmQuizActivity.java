/*
 * Agricultural Q&A screen: a paged list of questions, each followed by its answers, under a
 * horizontal header row of experts. A pull to refresh resets the page counter to 1 and calls
 * getQuizData; adapter load-more calls it with the current counter. Each response is flattened
 * into MultipleItem rows (type 1 question, type 2 answer), and setData then replaces or appends
 * them and advances mNextRequestPage. The expert row is requested once, when the header view is
 * built. Login state and role id decide the header button and whether the ask bar shows, and
 * actions that need a login send the user to LoginActivity with from="farm_quiz".
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.SpaceItemDecoration;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.ExpertBean;
import com.newland.yirongshe.mvp.model.entity.MultipleItem;
import com.newland.yirongshe.mvp.model.entity.QuizDetailBean;
import com.newland.yirongshe.mvp.ui.adapter.MultipleItemQuickAdapter;
import com.newland.yirongshe.mvp.ui.widget.CustomLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FarmQuizActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.question_recyclerview)
    RecyclerView questionRecyclerView;
    @BindView(R.id.swipeLayout)
    SmartRefreshLayout refreshLayout;
    private String roleName;
    @BindView(R.id.ll_quiz)
    LinearLayout ll_quiz;
    @BindView(R.id.tv_quiz)
    TextView tv_quiz;
    /**
     * Not view-bound; set in getHeaderView from the inflated header layout.
     */
    RecyclerView expertRecyclerView;

    /**
     * Initial data of the expert adapter; the first successful expert response replaces it through
     * setNewData.
     */
    List<ExpertBean.ResultListBean> expertBeanList = new ArrayList<>();
    List<MultipleItem> quizDetailList = new ArrayList<>();

    private MultipleItemQuickAdapter multipleItemAdapter;
    /**
     * Page number sent with the next question request; refresh resets it to 1 and setData adds one
     * after every successful response.
     */
    private int mNextRequestPage = 1;
    private static final int PAGE_SIZE = 10;
    private MaterialHeader mMaterialHeader;

    /**
     * Created as a field initializer so it exists before getHeaderView attaches it; each cell
     * shows the expert's photo cropped to a circle, with expert_default as the placeholder, and
     * the expert's name.
     */
    BaseQuickAdapter<ExpertBean.ResultListBean, BaseViewHolder> adapter = new BaseQuickAdapter<ExpertBean.ResultListBean, BaseViewHolder>(R.layout.item_expert, expertBeanList) {
        @Override
        protected void convert(BaseViewHolder helper, ExpertBean.ResultListBean item) {
            ImageView imageView = helper.getView(R.id.imageview);
            ImageLoaderUtils.displayCircle(FarmQuizActivity.this, imageView, item.photo, R.drawable.expert_default);
            helper.setText(R.id.name, item.name);
        }
    };


    private void initRefreshLayout() {
        // The cast assumes the layout declares a MaterialHeader as the refresh header; any other
        // header type throws ClassCastException.
        mMaterialHeader = ((MaterialHeader) refreshLayout.getRefreshHeader());
        refreshLayout.setEnableHeaderTranslationContent(false);
        mMaterialHeader.setShowBezierWave(false);
        refreshLayout.setPrimaryColorsId(R.color.colorhome, android.R.color.white);
        refreshLayout.setEnableRefresh(true);
        // The layout's own load-more is off because paging is driven by multipleItemAdapter's
        // load-more listener; the layout only handles pull to refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.autoRefresh();
        // Every pull restarts paging through refresh().
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Left empty because this screen calls ServerApiService directly through getAppComponent()
     * instead of using an injected presenter.
     */
    @Override
    protected void initInjector() {

    }

    private View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_quiz_header, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        expertRecyclerView = (RecyclerView) headerView.findViewById(R.id.expert_recyclerview);
        expertRecyclerView.setLayoutManager(linearLayoutManager);
        expertRecyclerView.addItemDecoration(new SpaceItemDecoration(20));
        expertRecyclerView.setAdapter(adapter);
        adapter.setNewData(expertBeanList);
        // Experts are fetched once, always page 1.
        getExpertData(true);
        adapter.openLoadAnimation(new AlphaInAnimation());
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setPreLoadNumber(3);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped expert's expertDatabaseId is passed to ExpertDetailActivity as "id".
                ExpertBean.ResultListBean resultListBean = (ExpertBean.ResultListBean) adapter.getData().get(i);
                Bundle bundle = new Bundle();
                bundle.putString("id", resultListBean.expertDatabaseId);
                startActivity(ExpertDetailActivity.class, bundle);

            }
        });
        return headerView;
    }

    private void getExpertData(boolean isRefresh) {
        // The body is always {"toGoPage":"1"}. On success the whole expert row is replaced; on
        // failure the server message is shown, and transport errors are left to rxErrorHandler.
        Map<String, String> map = new HashMap<>();
        map.put("toGoPage", "1");
        String strEntity = GsonUtils.toJson(map);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .getExpertList(strEntity)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<ExpertBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ExpertBean bean) {
                        if (bean.success) {
                            adapter.setNewData(bean.resultList);
                        } else {
                            Toast.makeText(FarmQuizActivity.this, bean.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();
        // No logged-in user: both the header right button and the ask bar are hidden.
        if (getLoginData() == null) {
            setHeadRightButtonVisibility(View.GONE);
            ll_quiz.setVisibility(View.GONE);
        } else {
            roleName = getLoginData().getRoleId();
            // Role id "3" gets the "我的回答" button and no ask bar; every other role gets "我的提问" and
            // keeps the ask bar.
            if ("3".equals(roleName)) {
                mHeadRightText.setText("我的回答");
                ll_quiz.setVisibility(View.GONE);
                mHeadRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Login is checked again at click time, so a user who has logged out since
                        // the screen opened is sent to LoginActivity.
                        if (!isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "farm_quiz");
                            startActivity(LoginActivity.class, bundle);
                        } else {
                            //专家id等于用户id
                            Bundle bundle = new Bundle();
                            bundle.putString("id", getLoginData().getUserid());
                            startActivity(ExpertDetailActivity.class, bundle);
                        }
                    }
                });
            } else {
                mHeadRightText.setText("我的提问");
                mHeadRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isLogin()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "farm_quiz");
                            startActivity(LoginActivity.class, bundle);
                        } else {
                            startActivity(MyQuizActivity.class);
                        }
                    }
                });
            }

        }
        setTitle("农业问答");

        // The adapter starts from a new empty list; question rows arrive later through setData.
        List<MultipleItem> quizDetailList = new ArrayList<>();

        multipleItemAdapter = new MultipleItemQuickAdapter(this, quizDetailList);
        questionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionRecyclerView.setAdapter(multipleItemAdapter);
        // Building the header also sends the expert request, so expert data is requested while the
        // screen is still being set up.
        multipleItemAdapter.addHeaderView(getHeaderView());
        multipleItemAdapter.setPreLoadNumber(3);
        multipleItemAdapter.setEnableLoadMore(true);
        multipleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, not the layout, so the header row is
                // not counted.
                MultipleItem multipleItem = (MultipleItem) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (multipleItem.getItemType()) {
                    // Question rows and answer rows both open QuizDetailActivity with the
                    // question's agriculturalQuizId, so tapping an answer opens its question.
                    case 1:
                        QuizDetailBean.ResultListBean resultListBean = (QuizDetailBean.ResultListBean) multipleItem.getContent();
                        bundle.putString("id", resultListBean.agriculturalQuizId);
                        startActivity(QuizDetailActivity.class, bundle);
                        break;
                    case 2:
                        QuizDetailBean.ResultListBean.AnswerListBean answerListBean = (QuizDetailBean.ResultListBean.AnswerListBean) multipleItem.getContent();
                        bundle.putString("id", answerListBean.agriculturalQuizId);
                        startActivity(QuizDetailActivity.class, bundle);
                        break;
                    default:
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
        // Runs after the adapter is attached, so the first refresh has a list to fill.
        initRefreshLayout();
        tv_quiz.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farm_quiz;
    }

    @Override
    public void onClick(View v) {
        // Only tv_quiz registers this listener; asking a question needs a login, checked at tap
        // time.
        switch (v.getId()) {
            case R.id.tv_quiz:
                if (!isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "farm_quiz");
                    startActivity(LoginActivity.class, bundle);
                } else {
                    startActivity(PublishQuizActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void refresh() {
        // The reset must come before the request so that page 1 is asked for and setData then
        // replaces the rows.
        mNextRequestPage = 1;
        getQuizData(true);
    }

    private void loadMore() {
        // Uses the counter as setData last left it, which already points at the next page.
        getQuizData(false);
    }

    /**
     * mNextRequestPage counts the question pages. Example with totalPage 3: refresh page 1 →
     * loadMoreComplete, counter 2; after page 3 loads, 3 >= 3 → loadMoreEnd, counter 4.
     */
    private void setData(boolean isRefresh, List data, BaseQuickAdapter adapter, int totalPage) {

        // A null list counts as empty.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {

            // A refresh replaces the rows even when the page is empty, which clears the list.
            adapter.setNewData(data);
        } else {
            // An empty load-more page adds nothing, but it still updates the footer state and the
            // counter below.
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (mNextRequestPage >= totalPage) {
            // Passing isRefresh as the gone flag hides the end footer when everything fits on the
            // first page, and shows it after a later page.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
        // The counter advances on the last page too, so one more load-more would ask for a page
        // past totalPage.
        mNextRequestPage += 1;
    }

    private void getQuizData(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a string, for example {"toGoPage":"2"}.
        map.put("toGoPage", "" + mNextRequestPage);
        String strEntity = GsonUtils.toJson(map);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .getQuizlistPage(strEntity)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<QuizDetailBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(QuizDetailBean bean) {
                        // Both callbacks stop the refresh spinner and clear the no-more-data flag
                        // before handling the result.
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        if (bean.success) {
                            List<MultipleItem> list = new ArrayList<>();
                            if (bean.resultList != null && bean.resultList.size() > 0) {
                                for (QuizDetailBean.ResultListBean resultListBean : bean.resultList) {
                                    list.add(new MultipleItem(1, 3, resultListBean));
                                    // answerList is read without a null check, so every question
                                    // must carry a list. Example: two questions with one and two
                                    // answers give five rows: Q1, A1, Q2, A2, A3.
                                    for (int i = 0; i < resultListBean.answerList.size(); i++) {
                                        list.add(new MultipleItem(2, 3, resultListBean.answerList.get(i)));
                                    }
                                }
                            }
                            // totalPage from the server decides in setData whether load-more ends.
                            setData(isRefresh, list, multipleItemAdapter, bean.totalPage);
                        } else {
                            Toast.makeText(FarmQuizActivity.this, bean.message, Toast.LENGTH_SHORT).show();
                            // A failed refresh keeps the existing rows and does not touch the
                            // counter; only a failed load-more shows the retry state.
                            if (!isRefresh) {
                                multipleItemAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        // A transport failure takes the same path as a server failure, but with a
                        // fixed "网络错误" message.
                        ToastUtils.showShort("网络错误");
                        if (!isRefresh) {
                            multipleItemAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
