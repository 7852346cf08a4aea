package com.newland.yirongshe.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.di.component.DaggerLifeFragmentComponent;
import com.newland.yirongshe.di.module.LifeFragmentModule;
import com.newland.yirongshe.mvp.contract.LifeFragmentContract;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;
import com.newland.yirongshe.mvp.model.entity.YnypSpBean;
import com.newland.yirongshe.mvp.presenter.LifeFragmentPresenter;
import com.newland.yirongshe.mvp.ui.activity.LifeProducDetailActivity;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;
import com.newland.yirongshe.mvp.ui.activity.ReleaseProduckActivity;
import com.newland.yirongshe.mvp.ui.activity.TuiKitChatActivity;
import com.newland.yirongshe.mvp.ui.adapter.LifeFragmentAdapter;
import com.newland.yirongshe.mvp.ui.widget.RecycleGridDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Two-column grid of products near the host's location. It has pull-to-refresh, paging and an
 * unread-chat dot.
 */
public class LifeFragment extends BaseFragment<LifeFragmentPresenter> implements LifeFragmentContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_ly)
    SmartRefreshLayout smartLy;
    @BindView(R.id.fy_main)
    FrameLayout fyMain;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.red_dot)
    View red_dot;
    Unbinder unbinder;

    private LifeFragmentAdapter lifeFragmentAdapter;
    private MainActivity mActivity;

    /**
     * The next page to request. It starts at 1, is reset by refresh, and is advanced only after a
     * successful response.
     */
    int page = 1;

    public static LifeFragment getInstance() {
        return new LifeFragment();
    }

    @Override
    protected void initInjector() {
        DaggerLifeFragmentComponent.builder()
                .applicationComponent(getAppComponent())
                .lifeFragmentModule(new LifeFragmentModule(this))
                .build().inject(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(fyMain).init();
        mActivity = (MainActivity) getActivity();
        lifeFragmentAdapter = new LifeFragmentAdapter();
        recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerview.addItemDecoration(new RecycleGridDivider());
        // The empty view is added to the RecyclerView's parent, so that parent must be a
        // ViewGroup.
        lifeFragmentAdapter.setEmptyView(R.layout.view_no_data, (ViewGroup) recyclerview.getParent());
        recyclerview.setAdapter(lifeFragmentAdapter);
        lifeFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YnypSpBean.ResultBean item = lifeFragmentAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", item);
                startActivity(LifeProducDetailActivity.class, bundle);
            }
        });
        initListener();
    }


    private void initListener() {
        //下拉刷新
        smartLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                lazyLoad();
            }

        });

        smartLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the current page without changing it, because setData already
                // advanced it after the last success.
                lazyLoad();
            }

        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_life;
    }

    @Override
    protected void lazyLoad() {

        // Coordinates come from the host. The cast in initView requires the host to be
        // MainActivity.
        double latitude = mActivity.getLatitude();
        double longitude = mActivity.getLongitude();

        mPresenter.getData(longitude, latitude, page);
    }


    @Override
    public void setData(YnypSpBean ynypSpBean) {
        LogUtil.e(ynypSpBean.toString());
        smartLy.finishRefresh();
        smartLy.finishLoadMore();

        // messageid "0" means success. Anything else shows the server message and leaves page
        // unchanged.
        if (ynypSpBean.getMessageid().equals("0")) {

            if (page == 1) {
                lifeFragmentAdapter.setNewData(ynypSpBean.getResult());
                //添加空白页 底部就会有空隙
                View view = new View(getContext());
                // The spacer is 130 in AutoSize mm units, converted to pixels for the current
                // screen.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) AutoSizeUtils.mm2px(getContext(), 130)));
                lifeFragmentAdapter.addFooterView(view);
            } else {

                if (ynypSpBean.getResult() != null) {
                    lifeFragmentAdapter.addData(ynypSpBean.getResult());
                }
            }

            page++;
            // A page shorter than 10 rows ends paging; for example, 7 rows turns load-more off. A
            // null result leaves load-more on.
            if (ynypSpBean.getResult() != null && ynypSpBean.getResult().size() < 10) {
                //已加载完全部数据 不再执行加载更多逻辑
                smartLy.finishLoadMoreWithNoMoreData();
            }

        } else {
            ToastUitl.showShort(ynypSpBean.getMessage());
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_chat, R.id.iv_release_produck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_chat://聊天界面
                startActivity(TuiKitChatActivity.class);

                break;
            case R.id.iv_release_produck://发布产品
                startActivity(ReleaseProduckActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler changes view visibility.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onGetMessage(MsgEvent msgEvent) {
        if (msgEvent.eventType.equals("tuikit_unread_count")) {
            // content is cast to int, so this event must carry an Integer. A count above 0 shows
            // the dot; 0 or less hides it.
            boolean showRedPoint = (int) msgEvent.content > 0 ? true : false;
            if (showRedPoint) {
                red_dot.setVisibility(View.VISIBLE);
            } else {
                red_dot.setVisibility(View.GONE);
            }
        }
    }
}
