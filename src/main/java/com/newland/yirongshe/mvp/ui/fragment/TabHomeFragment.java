/*
 * Shows one tab of training entries, fetched through the injected NewsPresenter, and opens a
 * detail page when a row is tapped. The constructor stores the pager, the tab position and the
 * category key. initInjector supplies mPresenter, and initView registers rootView with the pager
 * and wires the RecyclerView to its adapter. lazyLoad then asks the presenter for the first page
 * of that category. The presenter answers through getTrainlistSuccess or getTrainlistError, and
 * the click listener reads rows from the same mBeanList that was handed to the adapter.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.di.component.DaggerNewsComponent;
import com.newland.yirongshe.di.module.NewsModel;
import com.newland.yirongshe.mvp.contract.NewsContract;
import com.newland.yirongshe.mvp.model.entity.GetTrainlistResponse;
import com.newland.yirongshe.mvp.presenter.NewsPresenter;
import com.newland.yirongshe.mvp.ui.activity.NewsWebTxtActivity;
import com.newland.yirongshe.mvp.ui.activity.NewsWebVideoActivity;
import com.newland.yirongshe.mvp.ui.adapter.RcyHomeTabAdapter;
import com.newland.yirongshe.mvp.ui.widget.CustomViewpager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint check that flags fragments with a non-default constructor, which this class
 * has.
 */
@SuppressLint("ValidFragment")
public class TabHomeFragment extends BaseFragment<NewsPresenter> implements NewsContract.View {

    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    /**
     * Category sent as the type field of the list request.
     */
    private String mKey;
    private RcyHomeTabAdapter mHomeTabAdapter;
    /**
     * Pager that rootView is registered with in initView, under mPos.
     */
    private CustomViewpager mVpView;
    private int mPos;
    /**
     * Rows last received from a successful response; the click listener indexes it by adapter
     * position.
     */
    private List<GetTrainlistResponse.TrainlistBean> mBeanList;

    public TabHomeFragment(CustomViewpager vpView, int pos, String key) {
        this.mKey = key;
        this.mPos = pos;
        this.mVpView = vpView;
    }

    @Override
    protected void initInjector() {
        DaggerNewsComponent.builder()
                .applicationComponent(getAppComponent())
                .newsModel(new NewsModel(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        mVpView.setObjectForPosition(rootView, mPos);
        rcyView.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeTabAdapter = new RcyHomeTabAdapter(R.layout.item_rcy_tab_home);
        rcyView.setAdapter(mHomeTabAdapter);
        initListener();

    }

    private void initListener() {
        mHomeTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an adapter position, and it matches an index here because the same
                // list was passed to setNewData.
                GetTrainlistResponse.TrainlistBean trainlistBean = mBeanList.get(position);
                // type 1 opens the video page, anything else the text page
                int type = trainlistBean.type;
                // Both branches put the same url and photo extras; only the target activity
                // differs.
                Bundle bundle = new Bundle();
                if (type == 1) {
                    bundle.putString("web_url", trainlistBean.url);
                    bundle.putString("pic_url", trainlistBean.photo);
                    startActivity(NewsWebVideoActivity.class, bundle);
                } else {
                    bundle.putString("web_url", trainlistBean.url);
                    bundle.putString("pic_url", trainlistBean.photo);
                    startActivity(NewsWebTxtActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The request body is a JSON object with toGoPage "1" and type mKey, so this tab only ever
        // requests the first page.
        Map<String, String> map = new HashMap<>();
        map.put("toGoPage", "1");
        map.put("type", mKey);
        String jsonStr = GsonUtils.toJson(map);
        mPresenter.getTrainlist(jsonStr);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tab_home;
    }


    @Override
    public void getTrainlistSuccess(GetTrainlistResponse response) {
        // When success is false the server message is shown and the adapter keeps whatever rows it
        // already had.
        if (response.success) {
            mBeanList = response.resultList;
            if (mBeanList == null || mBeanList.size() == 0) {
                ToastUitl.showShort("返回培训教育为空");
                return;
            }
            // Replaces, rather than appends, the adapter's rows with this response's list.
            mHomeTabAdapter.setNewData(mBeanList);
        } else {
            ToastUitl.showShort("提示：" + response.message);
        }
    }

    @Override
    public void getTrainlistError() {
        // A failed request only shows a short notice and leaves the list unchanged.
        ToastUitl.showShort("获取培训教育数据失败");
    }
}
