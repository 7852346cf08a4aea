/*
 * Loads the seller's phrase groups and phrases through the presenter and shows them as an
 * expandable list of groups with their phrases. In pick mode, set by the type extra, tapping a
 * phrase returns it to the caller and closes. Otherwise the header button and long presses open
 * dialogs to add, rename or delete groups and phrases. Adding a phrase first fetches the groups
 * straight from the seller API so that one can be chosen. Each presenter callback and the direct
 * create call go through onResult or queryCategories, so a successful change ends with a full
 * reload of the list.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lqm.android.library.basebean.BaseRespose;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.baserx.RxSubscriber;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerShortWordComponent;
import com.newland.yirongshe.di.module.ShortWordModule;
import com.newland.yirongshe.mvp.contract.SellerChatEdtShortWordContract;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.CreateCategoryResponse;
import com.newland.yirongshe.mvp.model.entity.CreateShortWordResponse;
import com.newland.yirongshe.mvp.model.entity.LoginBean;
import com.newland.yirongshe.mvp.model.entity.QueryCategories;
import com.newland.yirongshe.mvp.model.entity.QueryGroupCategoriesResponse;
import com.newland.yirongshe.mvp.model.entity.ShortWordItem;
import com.newland.yirongshe.mvp.presenter.SellerChatEdtShortWordPresenter;
import com.newland.yirongshe.mvp.ui.adapter.CheckedAdapter;
import com.newland.yirongshe.mvp.ui.adater.ExpandableItemAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomInPutDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 快捷短语：type 为 short_word 时点击短语返回 msg；否则管理分组和短语
 */
public class SellerChatEdtShortWordActivity extends BaseActivity<SellerChatEdtShortWordPresenter> implements SellerChatEdtShortWordContract.View {
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;

    /**
     * Its data holds both group beans and phrase items, which the long-press handler tells apart
     * by type.
     */
    private ExpandableItemAdapter mAdapter;
    /**
     * Seller uid read from the cache at startup, or an empty string when no login data is cached;
     * every request sends it.
     */
    private String mMemberId;
    /**
     * True when the screen was opened with type short_word, meaning a phrase is being picked
     * rather than edited.
     */
    private boolean isSelect;

    @Override
    protected void initInjector() {
        DaggerShortWordComponent.builder()
                .applicationComponent(getAppComponent())
                .shortWordModule(new ShortWordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // Any other value or a missing extra gives management mode.
        isSelect = "short_word".equals(getIntent().getStringExtra("type"));
        setTitle(isSelect ? "快捷短语" : "快捷短语设置");
        // The cache entry is cast to LoginBean, so any other object stored under that key throws
        // here.
        LoginBean loginBean = (LoginBean) ACache.get().getAsObject("seller_user_data");
        mMemberId = loginBean == null ? "" : loginBean.uid + "";

        rcyView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExpandableItemAdapter(new ArrayList<MultiItemEntity>());
        rcyView.setAdapter(mAdapter);
        initRevEmptyView();
        // Pick mode registers only the phrase click; the editing header button and long-press
        // menus exist only outside it.
        if (isSelect) {
            mAdapter.setListener(new ExpandableItemAdapter.onItemClickListener() {
                @Override
                public void onItemClick(String phrase) {
                    Intent intent = new Intent();
                    intent.putExtra("msg", phrase);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        } else {
            // The header text button is made visible only in management mode.
            mHeadRightText.setVisibility(View.VISIBLE);
            mHeadRightText.setText("添加");
            mHeadRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddDialog();
                }
            });
            mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
                @Override
                public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the adapter's current data, which holds phrase rows as well
                    // as group rows; anything that is not a group is treated as a phrase, so any
                    // other item type would fail the cast.
                    MultiItemEntity item = mAdapter.getData().get(position);
                    if (item instanceof QueryCategories.CategoriesBean) {
                        showCategoryDialog((QueryCategories.CategoriesBean) item);
                    } else {
                        showShortWordDialog((ShortWordItem) item);
                    }
                    return true;
                }
            });
        }
        // First load; its result arrives in onQueryCategoriesSuccess.
        mPresenter.queryCategories(mMemberId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seller_chat_edt_short_word;
    }

    /**
     * Two-row menu opened by the header button.
     */
    private void showAddDialog() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"添加分组", "添加短语"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index: 0 adds a group, 1 starts the add-phrase flow.
                        if (which == 0) {
                            showInputDialog("添加分组", "", new OnInputListener() {
                                @Override
                                public void onInput(String text) {
                                    mPresenter.createCategory(text, mMemberId);
                                }
                            });
                        } else {
                            selectCategory();
                        }
                    }
                }).show();
    }

    /**
     * Menu for a long-pressed group: 0 renames it with the current name prefilled, 1 deletes it by
     * id.
     */
    private void showCategoryDialog(final QueryCategories.CategoriesBean category) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"修改分组", "删除分组"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            showInputDialog("修改分组", category.name, new OnInputListener() {
                                @Override
                                public void onInput(String text) {
                                    // Both ids are sent as strings built from the bean's numeric
                                    // fields.
                                    mPresenter.updateCategory(category.id + "", text, mMemberId);
                                }
                            });
                        } else {
                            mPresenter.deleteCategory(category.id + "", mMemberId);
                        }
                    }
                }).show();
    }

    /**
     * Menu for a long-pressed phrase: 0 edits it with the current text prefilled, 1 deletes it by
     * phrase id.
     */
    private void showShortWordDialog(final ShortWordItem item) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"修改短语", "删除短语"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            showInputDialog("修改短语", item.phrase, new OnInputListener() {
                                @Override
                                public void onInput(String text) {
                                    // The phrase keeps its group; only the text changes.
                                    mPresenter.updateShortWord(item.categoryId + "", item.id + "", text, mMemberId);
                                }
                            });
                        } else {
                            mPresenter.deleteShortWord(item.id + "", mMemberId);
                        }
                    }
                }).show();
    }

    /**
     * 选择分组后添加短语
     */
    private void selectCategory() {
        // Groups for the add-phrase picker are fetched here directly rather than through the
        // presenter, and the request is bound to this screen through bindAutoDispose.
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .queryGroupCategories(mMemberId)
                .compose(RxScheduler.<QueryGroupCategoriesResponse>Obs_io_main())
                .as(this.<QueryGroupCategoriesResponse>bindAutoDispose())
                .subscribe(new RxSubscriber<QueryGroupCategoriesResponse>(this, true) {
                    @Override
                    protected void _onNext(QueryGroupCategoriesResponse response) {
                        // Three cases stop here: a non-200 code shows the server message, and a
                        // 200 response with null or empty data asks the user to add a group first.
                        if (response.code != 200 || response.data == null || response.data.size() == 0) {
                            ToastUitl.showShort(response.code == 200 ? "请先添加分组" : response.message);
                            return;
                        }
                        final List<QueryGroupCategoriesResponse.DataBean> data = response.data;
                        new AlertDialog.Builder(SellerChatEdtShortWordActivity.this)
                                .setTitle("选择分组")
                                .setAdapter(new CheckedAdapter(SellerChatEdtShortWordActivity.this, data), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // which indexes data directly, so the adapter must list
                                        // the groups in the same order.
                                        final String categoryId = data.get(which).id + "";
                                        showInputDialog("添加短语", "", new OnInputListener() {
                                            @Override
                                            public void onInput(String text) {
                                                createShortWord(categoryId, text);
                                            }
                                        });
                                    }
                                }).show();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Creates the phrase in the chosen group under the seller's id.
     */
    private void createShortWord(String categoryId, String phrase) {
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .createShortWord(mMemberId, categoryId, phrase)
                .compose(RxScheduler.<BaseRespose<CreateShortWordResponse>>Obs_io_main())
                .as(this.<BaseRespose<CreateShortWordResponse>>bindAutoDispose())
                .subscribe(new RxSubscriber<BaseRespose<CreateShortWordResponse>>(this, "正在提交", true) {
                    @Override
                    protected void _onNext(BaseRespose<CreateShortWordResponse> respose) {
                        // Success reloads the whole list through onResult; failure shows the
                        // server message.
                        onResult(respose);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }

                    @Override
                    protected void _onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Shows a text dialog and passes the trimmed input to the listener; empty input only toasts
     * and the dialog is not dismissed here.
     */
    private void showInputDialog(String title, String text, final OnInputListener listener) {
        new CustomInPutDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The input is read from a static field of CustomInPutDialog rather than
                        // from this dialog instance.
                        String input = CustomInPutDialog.mEtPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(input)) {
                            ToastUitl.showShort("请输入内容");
                            return;
                        }
                        dialog.dismiss();
                        listener.onInput(input);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
        // The prefill is written after show(), through the same static field that the confirm
        // button reads.
        CustomInPutDialog.mEtPhone.setText(text);
    }

    private interface OnInputListener {
        void onInput(String text);
    }

    /**
     * 修改成功后重新查询
     */
    private void onResult(BaseRespose response) {
        if (response.success) {
            mPresenter.queryCategories(mMemberId);
        } else {
            ToastUitl.showShort(response.message);
        }
    }

    @Override
    public void onQueryCategoriesSuccess(List<QueryCategories.CategoriesBean> categoriesBeans, HashMap<String, List<ShortWordItem>> voicesMap) {
        // An empty group list clears the adapter so the empty view shows.
        if (categoriesBeans.size() == 0) {
            setNoDataView();
            return;
        }
        List<MultiItemEntity> data = new ArrayList<>();
        // Phrases are attached by comparing categoryId with the group id across every list in the
        // map, ignoring the map's keys. For example, groups 1 and 2 with phrases of categoryId 1,
        // 1 and 2 give group 1 two children and group 2 one. The cost grows with groups times
        // phrases.
        for (QueryCategories.CategoriesBean category : categoriesBeans) {
            for (List<ShortWordItem> items : voicesMap.values()) {
                for (ShortWordItem item : items) {
                    if (item.categoryId == category.id) {
                        category.addSubItem(item);
                    }
                }
            }
            // Only groups go into the top-level data; phrases appear through each group's
            // sub-items.
            data.add(category);
        }
        mAdapter.setNewData(data);
    }

    @Override
    public void setNoDataView() {
        // Passing null empties the adapter, which lets the view_no_data layout from
        // initRevEmptyView show.
        mAdapter.setNewData(null);
    }

    @Override
    public void initRevEmptyView() {
        // Set once in initView before the first query, so empty results have a layout to show.
        mAdapter.setEmptyView(R.layout.view_no_data, rcyView);
    }

    @Override
    public void onCreateCategorySuccess(CreateCategoryResponse response) {
        mPresenter.queryCategories(mMemberId);
    }

    @Override
    public void onDeleteCategory(BaseRespose response) {
        onResult(response);
    }

    @Override
    public void onDeleteShordWord(BaseRespose response) {
        onResult(response);
    }

    @Override
    public void onUpdateShortWord(BaseRespose response) {
        onResult(response);
    }

    @Override
    public void onUpdateCategory(BaseRespose response) {
        onResult(response);
    }
}
