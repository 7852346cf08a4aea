/*
 * Shows one expert's profile and a paged list of that expert's answers, with the expert chosen by
 * the "id" intent extra. initView sets up the answer adapter and calls getExpertData. Only after
 * the profile succeeds is the first answer page requested, so expertDetailBean is set before any
 * answer row is bound. Those rows read the expert's name and photo from it. Load-more from the
 * adapter calls getAnswerData(false), and setData advances the shared mNextRequestPage counter
 * after each successful page.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.AlphaInAnimation;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.ExpertAnswerBean;
import com.newland.yirongshe.mvp.model.entity.ExpertDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ExpertDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.expand_text_view)
    ExpandableTextView expand_text_view;
    @BindView(R.id.search_page_flowlayout)
    TagFlowLayout search_page_flowlayout;
    @BindView(R.id.headPhoto)
    ImageView headPhoto;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Inflates the specialty tag views in the tag adapter.
     */
    private LayoutInflater mInflater;
    private BaseQuickAdapter<ExpertAnswerBean.ResultListBean, BaseViewHolder> adapter;
    /**
     * 1-based answer page for the next request, advanced only in setData.
     */
    private int mNextRequestPage = 1;
    /**
     * Expert id from the intent, sent as expert_database_id in both requests.
     */
    private String id;

    int i = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_detail;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Set on a successful profile response. Answer rows read the name and photo from it.
     */
    private ExpertDetailBean expertDetailBean;

    /**
     * Posts the expert id and page number as JSON. On success it shows the total answer count and
     * passes the rows and totalPage to setData. On failure it shows the message, and during
     * load-more it marks the footer as failed.
     */
    private void getAnswerData(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("expert_database_id", id);
        params.put("toGoPage", mNextRequestPage + "");
        String strEntity = GsonUtils.toJson(params);
        getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .getAnswerlistPage(strEntity)
                .compose(RxScheduler.<ExpertAnswerBean>Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<ExpertAnswerBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ExpertAnswerBean expertAnswerBean) {
                        if (expertAnswerBean.success) {
                            tv_count.setText("(共回答" + expertAnswerBean.totalResult + "条问题)");
                            setData(isRefresh, expertAnswerBean.resultList, adapter, expertAnswerBean.totalPage);
                        } else {
                            Toast.makeText(ExpertDetailActivity.this, expertAnswerBean.message, Toast.LENGTH_SHORT).show();
                            // Marks the load-more footer as failed. A failed refresh only shows
                            // the toast.
                            if (!isRefresh) {
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The shared error handler runs first, then the same load-more failure
                        // handling as the unsuccessful-response branch.
                        super.onError(t);
                        if (!isRefresh) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void loadMore() {
        getAnswerData(false);
    }

    /**
     * Fetches the profile, fills the header views and tags, and then starts the first answer page.
     */
    private void getExpertData() {
        Map<String, String> params = new HashMap<>();
        params.put("expert_database_id", id);
        String strEntity = GsonUtils.toJson(params);
        getAppComponent().
                repositoryManager().
                obtainRetrofitService(ServerApiService.class).
                getExpertDetails(strEntity)
                .compose(RxScheduler.<ExpertDetailBean>Obs_io_main())
                .subscribe(new ErrorHandleSubscriber<ExpertDetailBean>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ExpertDetailBean result) {
                        if (result.success) {
                            expertDetailBean = result;
                            tv_name.setText(result.returnMap.name);
                            title.setText(result.returnMap.title);
                            position.setText(result.returnMap.position);
                            ImageLoaderUtils.displayCircle(getApplicationContext(), headPhoto, result.returnMap.photo);
                            expand_text_view.setText(result.returnMap.introduce);
                            // Specialty tags are separated by "#", so "a#b" gives the two tags "a"
                            // and "b".
                            List<String> list = Arrays.asList(result.returnMap.specialty.split("#"));
                            search_page_flowlayout.setAdapter(new TagAdapter<String>(list) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) mInflater.inflate(
                                            R.layout.search_page_flowlayout_tv, search_page_flowlayout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                            // The first answer page is requested only after the profile succeeds,
                            // which guarantees expertDetailBean for row binding.
                            getAnswerData(true);
                        } else {
                            Toast.makeText(ExpertDetailActivity.this, result.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Advances the counter first, then applies the page. Load-more ends once the counter passes
     * pageCount. For example, with pageCount 1 the first page moves the counter to 2, and 2 > 1
     * ends loading.
     */
    private void setData(boolean isRefresh, List newItems, BaseQuickAdapter adapter, int pageCount) {

        // Counts every successful response, even an empty one. A refresh with no rows still moves
        // the counter from 1 to 2.
        mNextRequestPage++;
        // A null list is treated the same as an empty one.
        final int newItemCount = newItems == null ? 0 : newItems.size();

        if (isRefresh) {
            if (newItemCount == 0) {
                // The empty view is attached under the RecyclerView's parent.
                adapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerview.getParent());
            } else {
                adapter.setNewData(newItems);
            }
        } else {
            if (newItemCount > 0) {
                adapter.addData(newItems);
            }
        }
        if (mNextRequestPage > pageCount) {
            // With isRefresh true the end footer is hidden, so a list of a single page shows no
            // end marker. A last page reached by load-more shows it.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();
        Bundle bundle = getIntent().getExtras();
        setTitle("专家详情");
        // The intent must carry extras with an "id" string.
        id = bundle.getString("id");
        getExpertData();
        mInflater = LayoutInflater.from(this);
        List<ExpertAnswerBean.ResultListBean> list = new ArrayList<>();
        adapter = new BaseQuickAdapter<ExpertAnswerBean.ResultListBean, BaseViewHolder>(R.layout.item_question_expert, list) {
            @Override
            protected void convert(BaseViewHolder helper, ExpertAnswerBean.ResultListBean item) {
                helper.setText(R.id.title, item.quizTitle);
                helper.setText(R.id.date, item.quizTime);
                helper.setText(R.id.tv_watch, item.pageview + "");
                // Reads the profile loaded before answers were requested.
                helper.setText(R.id.name, expertDetailBean.returnMap.name);
                ImageView imageView = helper.getView(R.id.imageView);
                ImageLoaderUtils.displayCircle(getApplicationContext(), imageView, expertDetailBean.returnMap.photo);
                TextView contentTv = helper.getView(R.id.content);
                // The answer content is HTML and is rendered as rich text into the content view.
                RichText.fromHtml(item.answerContent).into(contentTv);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpertAnswerBean.ResultListBean listBean = (ExpertAnswerBean.ResultListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // Opens the question detail screen, passing the answer's quiz id as "id".
                bundle.putString("id", listBean.agriculturalQuizId);
                startActivity(QuizDetailActivity.class, bundle);
            }
        });
        adapter.setEnableLoadMore(true);
        // The listener is tied to recyclerview so the adapter can detect scrolling to the end and
        // call getAnswerData(false).
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerview);
        adapter.openLoadAnimation(new AlphaInAnimation());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

}
