/*
 * Shows one question in a single RecyclerView: a header with the title, time, view count and text,
 * then any videos and images, then expert answers and a short list of other questions. initView
 * builds the adapter and header, then starts the detail request. That request's success handler
 * fills the header and appends answer rows or a warning header. Only after that does it fire the
 * second request for other questions, so their rows always come after the answers. The header's
 * text views and content container are fields shared between header construction and the response
 * handlers, and tapping a type-3 row opens this same screen for that question.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ImageLoaderUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.QuizBean;
import com.newland.yirongshe.mvp.model.entity.QuizDetailBean;
import com.newland.yirongshe.mvp.model.entity.SectionMultipleItem;
import com.newland.yirongshe.mvp.ui.adapter.SectionMultipleItemAdapter;
import com.newland.yirongshe.mvp.ui.widget.JZMediaIjkplayer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class QuizDetailActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Passed to the adapter as its initial, empty data; rows are appended later through
     * sectionAdapter.addData.
     */
    List<SectionMultipleItem> mData = new ArrayList<>();
    private SectionMultipleItemAdapter sectionAdapter;
    /**
     * Page number sent as toGoPage by the no-argument getQuizData; it starts at 1 and only setData
     * or setQuizMoreData advance it.
     */
    private int mNextRequestPage = 1;
    /**
     * Question id read from the launching intent; it is the value sent in the detail request.
     */
    private String id;
    /**
     * Header widgets captured by getHeaderView, except des, the question text view, which
     * getTextView creates and the detail response adds into content.
     */
    private TextView title,tv_time,tv_eye,des;
    /**
     * Container inside the header that receives des first, then one row per video and then one per
     * image, in that order.
     */
    private LinearLayout content;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {

        // White status bar that fits system windows, with the automatic dark-icon mode enabled at
        // a 0.5 threshold.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();

        // Requires intent extras holding an "id" string, which is what the item click handler
        // below supplies when it reopens this screen.
        id = getIntent().getExtras().getString("id");
        setTitle("问题详情");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        sectionAdapter = new SectionMultipleItemAdapter(R.layout.def_section_head, mData);
        // Only rows of type 3 react to taps; their content is a QuizDetailBean.ResultListBean, and
        // its agriculturalQuizId is passed as "id" to open a new instance of this screen.
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                SectionMultipleItem data = (SectionMultipleItem) adapter.getData().get(i);
                if(data.getItemType() == 3){
                    QuizDetailBean.ResultListBean resultListBean = (QuizDetailBean.ResultListBean) data.getContent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id",resultListBean.agriculturalQuizId);
                    startActivity(QuizDetailActivity.class,bundle);
                }
            }
        });

        // Order matters: getHeaderView assigns content, and getTextView uses content as the parent
        // for layout params, so des must be inflated after it.
        View headerView = getHeaderView();
        des = getTextView();
        // The header is added before any data arrives, so it sits above every row; the detail
        // response may add a warning view as a second header.
        sectionAdapter.addHeaderView(headerView);

        // The request is started before the adapter is attached; its handlers update the header
        // and the adapter when the response arrives.
        getQuizData(true, id);
        recyclerView.setAdapter(sectionAdapter);
    }

    /**
     * Inflates the header against the RecyclerView's parent for layout params without attaching
     * it, and keeps its title, time, view-count and content views in fields for the response
     * handler.
     */
    private View getHeaderView(){
        View view = getLayoutInflater().inflate(R.layout.quiz_detail_head_view, (ViewGroup) recyclerView.getParent(), false);
        title = view.findViewById(R.id.title);
        tv_time = view.findViewById(R.id.tv_time);
        tv_eye = view.findViewById(R.id.tv_eye);
        content = view.findViewById(R.id.content);
        return view;
    }

    /**
     * Like getVideoView and getImageView, this uses content only for layout params (attachToRoot
     * false), and the caller adds the result to content itself.
     */
    private TextView getTextView(){
        TextView tv = (TextView) getLayoutInflater()
                .inflate(R.layout.quiz_detail_text,content, false);
        return tv;
    }

    /**
     * Each call returns a new, unattached row, so one row can be made per video or image URL.
     */
    private View getVideoView(){
        return getLayoutInflater()
                .inflate(R.layout.quiz_video_view,content, false);
    }
    private View getImageView(){
        return getLayoutInflater()
                .inflate(R.layout.quiz_image_view,content, false);
    }


    /**
     * Posts {"agricultural_quiz_id": id} as JSON, using the id field. It shows a loading dialog on
     * subscribe and hides it on either a value or an error, then renders a successful response
     * into the header and adapter.
     */
    private void getQuizData(boolean isRefresh, String qizId) {
        Map<String,Object> map = new HashMap<>();
        map.put("agricultural_quiz_id", id);
        String json = GsonUtils.toJson(map);
        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .getQuizDetail(json)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("获取数据");
                    }
                }).doOnNext(new Consumer<QuizBean>() {
            @Override
            public void accept(QuizBean responseBody) throws Exception {
                // Runs before onNext, so the dialog is gone by the time the views are filled.
                stopLoading();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<QuizBean>(getAppComponent().rxErrorHandler()) {

            @Override
            public void onNext(QuizBean quizDetailBean) {
                // When success is false, only the server message is toasted; no answers are added
                // and the other-questions request is not made.
                if (quizDetailBean.success) {
                    title.setText(quizDetailBean.returnMap.quizTitle);
                    tv_time.setText(quizDetailBean.returnMap.quizTime);
                    // pageview is joined with "" to make text, since passing an int to setText
                    // would be read as a string resource id.
                    tv_eye.setText(quizDetailBean.returnMap.pageview+"");
                    des.setText(quizDetailBean.returnMap.quizContent);
                    // des is added first so the question text appears above any media.
                    content.addView(des);

                    // quizVideo is a comma-separated list of URLs; null or empty skips videos,
                    // which matters because splitting "" would yield one empty URL. Example:
                    // "a.mp4,b.mp4" gives two player rows in that order.
                    if(quizDetailBean.returnMap.quizVideo!=null && !"".equals(quizDetailBean.returnMap.quizVideo)){
                        List<String> videos = Arrays.asList(quizDetailBean.returnMap.quizVideo.split(","));
                        for(int i=0;i<videos.size();i++){
                            String url = videos.get(i);
                            View view = getVideoView();
                            JzvdStd jzvdStd = view.findViewById(R.id.videoplayer);
                            // Both settings are static on the player class, so they apply to every
                            // player, not just this one.
                            JzvdStd.SAVE_PROGRESS = false;
                            JzvdStd.setMediaInterface(new JZMediaIjkplayer());
                            // Empty title and screen mode 0 for the inline player.
                            jzvdStd.setUp(url,"",0);
                            // The thumbnail is the frame closest to 1 * 2 = 2 microseconds, so in
                            // practice the opening frame.
                            loadVideoScreenshot(QuizDetailActivity.this, url, jzvdStd.thumbImageView,1 * 2);
                            content.addView(view);
                        }
                    }

                    // Images use the same comma-separated format, each loaded by ImageLoaderUtils
                    // into its own row after all video rows.
                    if(quizDetailBean.returnMap.quizImg!=null && !"".equals(quizDetailBean.returnMap.quizImg)){
                        List<String> images = Arrays.asList(quizDetailBean.returnMap.quizImg.split(","));
                        for(int i=0;i<images.size();i++){
                            String url = images.get(i);
                            View view = getImageView();
                            ImageView imageView = view.findViewById(R.id.image);
                            ImageLoaderUtils.display(QuizDetailActivity.this,imageView,url);
                            content.addView(view);
                        }
                    }

                    // shieldState 0 shows the answers; any other value adds the warning header
                    // instead and no answers.
                    if(quizDetailBean.returnMap.shieldState == 0){
                        //专家回复内容
                        List answer = quizDetailBean.returnMap.answerList;
                        // Example: three answers give a section header followed by three type-1
                        // rows, four adapter items in all; a null or empty list adds nothing.
                        if(answer!=null && answer.size()>0){
                            List<SectionMultipleItem> data = new ArrayList<>();
                            for(int i=0;i<answer.size();i++){
                                if(i==0){
                                    data.add(new SectionMultipleItem(true, "专家回答",false));
                                    data.add(new SectionMultipleItem(1, answer.get(i)));
                                }else{
                                    data.add(new SectionMultipleItem(1, answer.get(i)));
                                }
                            }

                            sectionAdapter.addData(data);
                        }
                    }else{
                        View warningView = getWarningView();
                        // Added as a second header, so it sits below the question header and above
                        // all rows.
                        sectionAdapter.addHeaderView(warningView);
                    }
                    // The other-questions request is chained here, after the answers were added,
                    // so its rows follow them.
                    getQuizData();


                }else{
                    Toast.makeText(QuizDetailActivity.this,quizDetailBean.message,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Replaces the adapter data when isRefresh, otherwise appends a non-empty list. Then, when
     * totalPage >= mNextRequestPage, it ends load-more (isRefresh passed as the flag) and toasts;
     * otherwise it marks load-more complete. The page counter advances either way. Example:
     * totalPage 3 with mNextRequestPage 1 takes the end branch and leaves the counter at 2.
     */
    private void setData(boolean isRefresh, List data, BaseQuickAdapter adapter, int totalPage) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }

        }
        if (totalPage >= mNextRequestPage) {
            adapter.loadMoreEnd(isRefresh);
            Toast.makeText(this,"no more data",Toast.LENGTH_SHORT).show();
        } else {
            adapter.loadMoreComplete();
        }

        mNextRequestPage++;
    }

    /**
     * Inflated against the RecyclerView's parent for layout params and returned unattached, to be
     * added as a header.
     */
    private View getWarningView(){
        View warningView = getLayoutInflater()
                .inflate(R.layout.quiz_detail_check_view, (ViewGroup) recyclerView.getParent(),false);
        return warningView;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_quiz_detail;
    }

    /**
     * Loads one video frame into imageView through Glide's video decoder; frameTimeMicros is in
     * microseconds and OPTION_CLOSEST picks the frame closest to that time rather than the nearest
     * sync frame. It is static and reads no activity state.
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {

        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // Identity transformation that returns the decoded frame unchanged; its effect is the
        // fixed entry it adds to the disk cache key.
        requestOptions.transform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key bytes are the package name followed by "RotateTransform" in UTF-8,
                    // the same for every use of this transform; an encoding failure is only
                    // printed.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        Glide.with(context).load(uri).apply(requestOptions).into(imageView);

    }

    /**
     * Requests a page of other questions with {"toGoPage": page}; loading is shown on subscribe
     * and hidden via doOnTerminate on either completion or error.
     */
    private void getQuizData() {
        Map<String,Object> map = new HashMap<>();
        // The page goes in as a string, e.g. page 1 is sent as "1", not as a number.
        map.put("toGoPage", ""+mNextRequestPage+"");
        String json = GsonUtils.toJson(map);
        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .getQuizlistPage(json)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载数据");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<QuizDetailBean>(getAppComponent().rxErrorHandler()) {

            @Override
            public void onNext(QuizDetailBean quizDetailBean) {
                if (quizDetailBean.success) {
                    List<SectionMultipleItem> data = new ArrayList<>();
                    // With a null or empty result list, data stays empty and addData appends
                    // nothing, not even the section header.
                    if(quizDetailBean.resultList!=null && quizDetailBean.resultList.size()>0){
                        data.add(new SectionMultipleItem(true, "更多问题",false));
                        for(int i=0;i<quizDetailBean.resultList.size();i++){
                            // Caps the list at five questions (indices 0 to 4). Example: seven
                            // results with two answers each give 1 header + 5 × (1 question + 2
                            // answers) = 16 rows.
                            if(i>4){
                                break;
                            }
                            data.add(new SectionMultipleItem(3, quizDetailBean.resultList.get(i)));
                            // Each question's answers follow it directly as type-2 rows.
                            for(int j=0;j<quizDetailBean.resultList.get(i).answerList.size();j++){
                                data.add(new SectionMultipleItem(2, quizDetailBean.resultList.get(i).answerList.get(j)));
                            }
                        }

                    }
                    sectionAdapter.addData(data);
                }
            }
        });
    }

    /**
     * Same steps as setData and shares mNextRequestPage with it, so calling both advances the
     * counter twice.
     */
    private void setQuizMoreData(boolean isRefresh, List data, BaseQuickAdapter adapter, int totalPage) {
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }

        }
        if (totalPage >= mNextRequestPage) {
            adapter.loadMoreEnd(isRefresh);
            Toast.makeText(this,"no more data",Toast.LENGTH_SHORT).show();
        } else {
            adapter.loadMoreComplete();
        }

        mNextRequestPage++;
    }

}
