/*
 * Shows the values of one specification as a selectable list, lets the user add a new value, and
 * sends the chosen values back over EventBus. The category id, the specification id and the
 * initial value list arrive as intent extras in initView. Adding a value calls the seller API.
 * getCategories then reloads the category's specifications, carries the current selections onto
 * the fresh value objects, refreshes the list and posts the full reload so other screens can
 * update. The complete button collects the selected values, posts them and closes.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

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
import com.newland.yirongshe.mvp.ui.adapter.SpecificationsValueAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 选择（或新建）一个规格的规格值，选中的值发回规格页
 */
public class SpecificationsValueActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Both getCategories and onViewClicked read the selection state from this adapter's items.
     */
    private SpecificationsValueAdapter mAdapter;
    /**
     * 类目id
     */
    private int id;
    /**
     * 规格id
     */
    private int spId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specifications;
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white_color, true);
        setTitle("选择规格值");
        mHeadRightText.setText("添加规格值");
        mHeadRightText.setOnClickListener(v -> addValueDialog());
        mAdapter = new SpecificationsValueAdapter(this);
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The launching intent must carry extras; if it has none, getExtras() returns null and
        // this line throws.
        id = getIntent().getExtras().getInt("id");
        spId = getIntent().getExtras().getInt("spId");
        ArrayList<CategoriesList.ValueListBean> data = getIntent().getExtras().getParcelableArrayList("data");
        mAdapter.setNewData(data);
    }

    private void addValueDialog() {
        new CircleDialog.Builder()
                .setTitle("添加规格值")
                .setPositiveInput("确定", new OnInputClickListener() {
                    @Override
                    public boolean onClick(String text, View v) {
                        if (TextUtils.isEmpty(text)) {
                            ToastUitl.showShort("请输入规格值");
                        } else {
                            addValue(text);
                        }
                        return true;
                    }
                })
                .setNegative("取消", null)
                .show(getSupportFragmentManager());
    }

    private void addValue(String value) {
        showLoading("加载中");
        // On success the whole category is fetched again so the new value appears in the list; on
        // failure only a toast appears and the list stays as it was.
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .AddCategoriesSpecsvalue(spId + "", value, spId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    stopLoading();
                    getCategories();
                }, throwable -> {
                    stopLoading();
                    ToastUitl.showShort("添加规格值失败");
                });
    }

    /**
     * 重新取类目的规格，保留已选的值，并通知规格页更新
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
                        // Selections are read by value id before the list is replaced, because the
                        // reload brings new objects and the user's choices would otherwise be
                        // lost.
                        List<Integer> selected = new ArrayList<>();
                        for (CategoriesList.ValueListBean bean : mAdapter.getData()) {
                            if (bean.isSelect()) {
                                selected.add(bean.getSpec_value_id());
                            }
                        }
                        for (CategoriesList categories : categoriesLists) {
                            // Only the group whose spec id matches this screen is reapplied. For
                            // example, with selected ids [3, 5] and returned values 3, 5 and 7,
                            // values 3 and 5 come back selected and 7 does not.
                            if (categories.getSpec_id() == spId && categories.getValue_list() != null) {
                                for (CategoriesList.ValueListBean bean : categories.getValue_list()) {
                                    bean.setSelect(selected.contains(bean.getSpec_value_id()));
                                }
                                mAdapter.setNewData(categories.getValue_list());
                            }
                        }
                        // The full reload is posted even when no group matched, so listeners of
                        // RefeshCategoriesList receive the fresh data.
                        RefeshCategoriesList refesh = new RefeshCategoriesList();
                        refesh.setCategoriesLists(categoriesLists);
                        EventBus.getDefault().post(refesh);
                    }
                });
    }

    /**
     * Posts the selected beans as an ArrayList event, so subscribers must take that type; with
     * nothing selected it only toasts and the screen stays open.
     */
    @OnClick(R.id.tv_complete)
    public void onViewClicked(View view) {
        ArrayList<CategoriesList.ValueListBean> selected = new ArrayList<>();
        for (CategoriesList.ValueListBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                selected.add(bean);
            }
        }
        if (selected.isEmpty()) {
            ToastUitl.showShort("请选择规格值");
            return;
        }
        EventBus.getDefault().post(selected);
        finish();
    }
}
