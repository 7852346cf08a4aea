/*
 * Lists the shop's product groups, preselects the one whose id the caller passed, and lets the
 * user add or delete groups; each change reloads the whole list from the server. Tapping complete
 * posts the first selected group on EventBus and closes the page, so the choice leaves as an event
 * rather than an activity result.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.EntityAddGrouping;
import com.newland.yirongshe.mvp.model.entity.EntityGrouping;
import com.newland.yirongshe.mvp.ui.adapter.ProduckGroupingAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomNotTitleDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商品分组：选择、新建、删除店铺分组，选中的分组发回发布商品页
 */
public class ProduckGroupingActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private ProduckGroupingAdapter mAdapter;
    /**
     * 发布商品页当前的分组id，0 为未选
     */
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_produck_grouping;
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white_color, true);
        setTitle("商品分组");
        mHeadRightText.setText("新建分组");
        mHeadRightText.setOnClickListener(v -> addGroupDialog());
        mAdapter = new ProduckGroupingAdapter();
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Only the delete button of a row is handled; its shop_cat_id is turned into a string for
        // the request.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ly_delete) {
                delDialog(mAdapter.getData().get(position).getShop_cat_id() + "");
            }
        });
        // The caller must supply extras; an absent 'id' reads as 0, matching the unselected value.
        id = getIntent().getExtras().getInt("id");
        // Loaded after id is read, because getList marks the matching group.
        getList();
    }

    private void getList() {
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getGroupingList()
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> showLoading("加载中"))
                .doOnTerminate(() -> stopLoading())
                .subscribe(new ErrorHandleSubscriber<ArrayList<EntityGrouping>>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<EntityGrouping> list) {
                        // Every group whose id equals id is marked. Since each reload starts from
                        // id again, a pick made in the list before adding or deleting a group is
                        // not kept.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getShop_cat_id() == id) {
                                list.get(i).setSelect(true);
                            }
                        }
                        mAdapter.setNewData(list);
                    }
                });
    }

    private void addGroupDialog() {
        new CircleDialog.Builder()
                .setTitle("新建分组")
                .setPositiveInput("确定", new OnInputClickListener() {
                    @Override
                    public boolean onClick(String text, View v) {
                        // An empty name shows a hint and sends nothing.
                        if (TextUtils.isEmpty(text)) {
                            ToastUitl.showShort("请输入分组名称");
                        } else {
                            addGrouping(text);
                        }
                        return true;
                    }
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    /**
     * 新分组开启，排在最后
     */
    private void addGrouping(String name) {
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .addGrouping(name, 1, mAdapter.getData().size())
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> showLoading("加载中"))
                .doOnTerminate(() -> stopLoading())
                .subscribe(new ErrorHandleSubscriber<EntityAddGrouping>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(EntityAddGrouping grouping) {
                        ToastUitl.showShort("添加成功");
                        // Reloads rather than inserting locally, so the list shows the server's
                        // ids and order.
                        getList();
                    }
                });
    }

    private void delDialog(String catId) {
        // Asks before deleting; only the positive button calls delGroup.
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(getContext());
        builder.setMessage("您确定要删除该分组吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delGroup(catId);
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

    private void delGroup(String catId) {
        // This call reports only completion, so loading is shown and stopped by hand in both
        // branches, and errors get a local toast instead of the shared handler.
        showLoading("加载中");
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .delteGroup(catId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    stopLoading();
                    ToastUitl.showShort("删除成功");
                    // Reloads so the removed group disappears and the selection is rebuilt from
                    // id.
                    getList();
                }, throwable -> {
                    stopLoading();
                    ToastUitl.showShort("删除失败");
                });
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        List<EntityGrouping> list = mAdapter.getData();
        // Only the first selected group is posted; if none is selected no event goes out, and the
        // page closes either way.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                EventBus.getDefault().post(list.get(i));
                break;
            }
        }
        finish();
    }
}
