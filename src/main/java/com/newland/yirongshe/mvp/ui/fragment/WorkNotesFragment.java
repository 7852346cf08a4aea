/*
 * Shows a paged, searchable list of work notes for one category and lets the user open a note for
 * editing or delete it. newInstance stores the category title, and onCreateView reads it into
 * typeKey and finds the list, the refresh layout and the empty view. The first lazyLoad sets up
 * the adapter, the click handlers and the refresh handlers, then fetches page 1. inListData builds
 * a JSON query from the cached user, the host activity's search text, the page and the page size,
 * then replaces or appends adapter rows. inDatadel deletes one row by its id and removes it
 * locally when the server succeeds. The page field is shared by the refresh, load-more and error
 * handlers.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.GoongzuoBean;
import com.newland.yirongshe.mvp.ui.activity.GongzuoActivity;
import com.newland.yirongshe.mvp.ui.activity.GongzuoxiugaiActivity;
import com.newland.yirongshe.mvp.ui.adapter.GongzuoAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WorkNotesFragment  extends ViewPagerFragment {

    /**
     * Argument key for the category title; that value becomes typeKey and is sent as the category.
     */
    private static final String KEY = "title";

    public static WorkNotesFragment newInstance(String title) {
        WorkNotesFragment fragment = new WorkNotesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, title);
        fragment.setArguments(bundle);
        return fragment;
    }


    private RecyclerView recyclerView;
    private GongzuoAdapter adapter;
    private List<GoongzuoBean.GongzuoOne> list;
    /**
     * Last page requested, starting at 1. Refresh resets it to 1, load-more increments it before
     * fetching, and a failed fetch of a later page steps it back.
     */
    private int page=1;
    /**
     * Page size sent as showCount. The no-more-data check in onNext compares against the literal
     * 10, not this field.
     */
    private int numbe=10;
    private String typeKey;
    private SmartRefreshLayout smartLy;
    /**
     * Empty-state view, shown when the adapter has no rows after a successful fetch.
     */
    private View wsj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned here, because ViewPagerFragment ignores visibility hints while
        // it is null.
        rootView = inflater.inflate(R.layout.fragment_worknote, container, false);

        // Relies on the fragment being built through newInstance; without arguments getArguments
        // returns null.
        typeKey=getArguments().getString(KEY);
        recyclerView=(RecyclerView) rootView.findViewById(R.id.listView);
        smartLy=(SmartRefreshLayout) rootView.findViewById(R.id.smart_ly);
        wsj=rootView.findViewById(R.id.wsj);
        return rootView;
    }

    @Override
    public void lazyLoad() {
        // lazyLoad runs at most once per instance, so the adapter and all listeners are created
        // and attached only once.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // 实例化适配器
        adapter=new GongzuoAdapter();
         // 为recyclerView设置适配器
        recyclerView.setAdapter(adapter);
        //点击条目进入修改页面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getContext(), GongzuoxiugaiActivity.class);
                Bundle bundle=new Bundle();
                // The tapped row goes to the edit page as a Serializable extra under details, so
                // the row type must implement Serializable for the cast to succeed.
                bundle.putSerializable("details", (Serializable)adapter.getData().get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button's child clicks are handled; clicks on other child views
                // are ignored.
                if(view.getId()==R.id.gongzuo_del){
                    CustomDialog.Builder builder=new CustomDialog.Builder(getActivity());
                    builder.setMessage("确定要删除吗？");
                    builder.setTitle("删除");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Uses the position captured at tap time, which inDatadel reads only
                            // after the user confirms.
                            inDatadel(position);
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });

        initListener();
        // The initial load asks for page 1, matching the field's starting value.
        inListData(1);
    }

    private void initListener(){
        //下拉刷新时
        smartLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //重新从第一页加载
                page=1;
                inListData(page);
            }
        });
        //上拉加载更多
        smartLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so inListData receives the next page number;
                // onError undoes it if that fetch fails.
                page++;
                inListData(page);
            }
        });



    }


    /**
     * The page parameter shadows the field. It decides whether rows are replaced or appended and
     * is compared with the field on error. Both refresh indicators are finished on every result or
     * error.
     */
    protected void inListData(final int page) {
        //准备参数
        AppUserInfo ops = (AppUserInfo) ACache.get().getAsObject("user");
        Map<String, String> map = new HashMap<>();
        map.put("toGoPage",""+page);
        // The host activity must be a GongzuoActivity; its current search text becomes the
        // keywords filter.
        map.put("keywords",((GongzuoActivity)getActivity()).getSearchResult());
        map.put("showCount",""+numbe);
        map.put("category",typeKey);
        // Expects an AppUserInfo cached under user; its username and qyid identify the sender and
        // the unit.
        map.put("senduserid",ops.getUsername());
        map.put("senddevid","");
        map.put("ynsxxbId",ops.getQyid());

        // Example: a load-more from page 1 sends toGoPage "2" and showCount "10", along with the
        // category, keywords and user fields.
        String jsonStr = GsonUtils.toJson(map);
        Log.i("查询农户",jsonStr);
        //查询服务器
        MApplication.getApplicationComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .workSelect(jsonStr)
               .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(
                        new ErrorHandleSubscriber<GoongzuoBean>(MApplication.getApplicationComponent().rxErrorHandler()) {
                            @Override
                            public void onError(Throwable t) {
                                // The shared error handler is called first; the refresh indicators
                                // are then finished so neither gesture stays spinning.
                                super.onError(t);
                                smartLy.finishRefresh();
                                smartLy.finishLoadMore();
                                // Rolls back only a later page that is still the current one.
                                // Example: load-more moves page from 2 to 3 and the fetch fails,
                                // so page returns to 2 and the next load-more asks for 3 again. A
                                // failed page 1 changes nothing.
                                if(page>1&&WorkNotesFragment.this.page==page){
                                    WorkNotesFragment.this.page--;
                                }
                            }

                            @Override
                            public void onNext(GoongzuoBean s) {
                                // Both indicators are finished before the result checks, so they
                                // stop even on a null or failed response.
                                smartLy.finishRefresh();
                                smartLy.finishLoadMore();
                                //检查结果
                                if(s==null){
                                    ToastUtils.showLong("服务器出错了!");
                                    return;
                                }
                                // list holds only the page just fetched.
                                list=s.getResult();
                                if(s.getMessageid().equals("0")){
                                    //返回不足10条时提示没有更多数据
                                   if(s.getResult()!=null&& s.getResult().size()<10){
                                       smartLy.finishLoadMoreWithNoMoreData();
                                   }
                                    //设置列表
                                    if(page==1){
                                        adapter.setNewData(s.getResult());
                                    }else{
                                        adapter.addData(s.getResult());
                                    }

                                    //检查为空时
                                    if(adapter.getItemCount()==0){
                                        wsj.setVisibility(View.VISIBLE);
                                    }else{
                                        wsj.setVisibility(View.GONE);
                                    }
                                }else{
                                    // A non-zero message id shows the server's message and leaves
                                    // the adapter and page unchanged.
                                    ToastUtils.showLong(s.getMessage());
                                }

                            }
                        });
    }

    /**
     * Deletes the record whose LONGGING_ID is at position in the adapter's rows, then removes that
     * entry locally instead of fetching again.
     */
    protected void inDatadel(final int position) {
        //准备参数
        Map<String, String> map = new HashMap<>();
        // Reads the id from the row at the captured position in the adapter's current data.
        map.put("LONGGING_ID",adapter.getData().get(position).getLONGGING_ID());
        String jsonStr = GsonUtils.toJson(map);
        Log.i("del农户",jsonStr);
        //查询服务器
        MApplication.getApplicationComponent().repositoryManager().obtainRetrofitService(ServerApiService.class)
                .workDel(jsonStr)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(
                        new ErrorHandleSubscriber<GoongzuoBean>(MApplication.getApplicationComponent().rxErrorHandler()) {
                            // Unlike inListData there is no onError override here, so a failed
                            // delete is passed only to the shared error handler and the row stays.
                            @Override
                            public void onNext(GoongzuoBean s) {
                                //检查结果
                                if(s==null){
                                    ToastUtils.showLong("服务器出错了!");
                                    return;
                                }
                                //删除成功后刷新列表
                                if(s.getMessageid().equals("0")){
                                  // The row is removed from the adapter's rows and the adapter is redrawn.
                                  adapter.getData().remove(position);
                                    // A full redraw follows the direct list removal, so the
                                    // adapter's views match the shortened data.
                                    adapter.notifyDataSetChanged();
                                    ToastUtils.showLong("删除成功");
                                }else{
                                    ToastUtils.showLong(s.getMessage());
                                }

                            }
                        });
    }
}
