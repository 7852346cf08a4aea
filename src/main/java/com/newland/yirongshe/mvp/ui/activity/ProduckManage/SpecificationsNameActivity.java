/*
 * Shows the specification names of one category, taken from the caller's list when given or else
 * fetched by the category id. The user can add a name, after which the list is fetched again and
 * the fresh list is also posted on EventBus for other screens. Tapping complete opens the value
 * page for the first selected name, passing its spec id, the category id and its values, and
 * closes this page.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.os.Bundle;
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
import com.newland.yirongshe.mvp.model.entity.CategoriesList;
import com.newland.yirongshe.mvp.model.entity.RefeshCategoriesList;
import com.newland.yirongshe.mvp.ui.adapter.SpecificationsNameAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 选择（或新建）类目的规格名，再去选择规格值
 */
public class SpecificationsNameActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SpecificationsNameAdapter mAdapter;
    /**
     * 类目id
     */
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specifications;
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white_color, true);
        setTitle("选择规格");
        mHeadRightText.setText("添加规格");
        mHeadRightText.setOnClickListener(v -> addSpecDialog());
        mAdapter = new SpecificationsNameAdapter(this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // An absent 'id' extra reads as 0, and the requests below would then use category 0.
        id = getIntent().getExtras().getInt("id");
        ArrayList<CategoriesList> data = getIntent().getExtras().getParcelableArrayList("data");
        // A list passed in by the caller is shown as is, with no request and no EventBus post.
        if (data != null) {
            mAdapter.setNewData(data);
        } else {
            getCategories();
        }
    }

    private void addSpecDialog() {
        new CircleDialog.Builder()
                .setTitle("添加规格")
                .setPositiveInput("确定", new OnInputClickListener() {
                    @Override
                    public boolean onClick(String text, View v) {
                        // Blank input only shows a hint.
                        if (TextUtils.isEmpty(text)) {
                            ToastUitl.showShort("请输入规格名");
                        } else {
                            addSpec(text);
                        }
                        return true;
                    }
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    private void addSpec(String specName) {
        // The add call reports only completion, so loading is handled by hand and errors get a
        // local toast.
        showLoading("加载中");
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .AddCategoriesSpecs(id + "", specName, id + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    stopLoading();
                    // Fetches again so the new name appears, which also posts the refreshed list.
                    getCategories();
                }, throwable -> {
                    stopLoading();
                    ToastUitl.showShort("添加规格失败");
                });
    }

    /**
     * 重新取类目的规格，并通知规格页更新
     */
    private void getCategories() {
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getCategories(id + "")
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> showLoading("加载中"))
                .doOnTerminate(() -> stopLoading())
                .subscribe(new ErrorHandleSubscriber<ArrayList<CategoriesList>>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<CategoriesList> categoriesLists) {
                        mAdapter.setNewData(categoriesLists);
                        // Each successful fetch also posts the list wrapped in
                        // RefeshCategoriesList so other subscribers can update.
                        RefeshCategoriesList refesh = new RefeshCategoriesList();
                        refesh.setCategoriesLists(categoriesLists);
                        EventBus.getDefault().post(refesh);
                    }
                });
    }

    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        List<CategoriesList> list = mAdapter.getData();
        // Uses the first selected entry; any later selected ones are ignored.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                CategoriesList categories = list.get(i);
                Bundle bundle = new Bundle();
                // Passes type 1, the chosen spec id and the category id on to the value page.
                bundle.putInt("type", 1);
                bundle.putInt("spId", categories.getSpec_id());
                bundle.putInt("id", id);
                // A missing value list becomes an empty one, so the value page always receives a
                // list.
                bundle.putParcelableArrayList("data", categories.getValue_list() == null
                        ? new ArrayList<CategoriesList.ValueListBean>() : categories.getValue_list());
                startActivity(SpecificationsValueActivity.class, bundle);
                // This page closes once the value page opens, so going back skips it.
                finish();
                return;
            }
        }
        // Reached only when nothing is selected; the page stays open.
        ToastUitl.showShort("请选择规格");
    }
}
