/*
 * Paged, searchable list of archive entries for the logged-in user, with a header action that
 * starts a new archive at step 1. initData sends the user id, search text and mPage to the
 * presenter. The success and error callbacks then update mResultList, the adapter and the refresh
 * layout. Search, pull-to-refresh, a result from a step screen, and a new intent carrying
 * next_finish all reset mPage to 1 before loading, while load-more increments it. Tapping an
 * item's tv_do opens the step screen given by that item's index for its record.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerFarmersFilesComponent;
import com.newland.yirongshe.di.module.FarmersFilesModel;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.NhparentListResponse;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;
import com.newland.yirongshe.mvp.ui.adapter.FarmersFilesListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 农户档案
 */
public class FarmersFilesActivity extends BaseActivity<FarmersFilesPresenter> implements FarmersFilesContract.View {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * Request code for step screens opened from the list. Any result returned under it reloads
     * from page 1, whatever the result code.
     */
    private static final int REQUEST_CODE = 11011;

    /**
     * 1-based page sent as toGoPage. Load-more raises it before the request, and the error
     * callback lowers it again.
     */
    private int mPage = 1;
    /**
     * Page count from the last non-empty response. Pages beyond it are not appended.
     */
    private int mTotalPage;
    private AppUserInfo mLoginData;//登录数据
    private FarmersFilesListAdapter mListAdapter;
    /**
     * The same list is passed to setNewData, so its positions line up with adapter rows and item
     * clicks can read it by position.
     */
    private List<NhparentListResponse.ResultListBean> mResultList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmers_files;
    }

    @Override
    protected void initInjector() {
        DaggerFarmersFilesComponent.builder()
                .applicationComponent(getAppComponent())
                .farmersFilesModel(new FarmersFilesModel(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("农户档案");
        // mBtnRight and mHeadRightText come from BaseActivity. Only the text gets a click
        // listener, in initListener.
        mBtnRight.setImageResource(R.mipmap.icon_files);
        mHeadRightText.setText("新建档案");

        mLoginData = getLoginData();

        rcyView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new FarmersFilesListAdapter(R.layout.item_rcy_farmers);
        // Shown whenever the adapter has no data, for example after an empty first page sets null
        // data.
        mListAdapter.setEmptyView(R.layout.view_no_data, rcyView);
        rcyView.setAdapter(mListAdapter);

        initListener();
        initData();
    }

    private void initListener() {
        mHeadRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts step 1 with no extras and not for a result, so returning from it does not
                // reach onActivityResult.
                startActivity(FarmersFiles1Activity.class);
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPage = 1;
                initData();
            }
        });

        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, so only the keyboard's search key runs the
                // query. Returning true consumes that action, and other actions fall through to
                // default handling.
                if (actionId == 3) {
                    hideKeyboard(edSearch);

                    mPage = 1;
                    initData();
                    return true;
                }
                return false;
            }
        });

        smartrefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page, while refresh restarts at page 1, which makes
                // the success callback replace rather than append.
                mPage++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                initData();
            }
        });

        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mResultList, which mirrors the adapter rows.
                NhparentListResponse.ResultListBean resultListBean = mResultList.get(position);
                String nhxxbson_id = resultListBean.nhxxbson_id;
                int index = resultListBean.index;
                switch (view.getId()) {
                    case R.id.tv_do:
                        Bundle bundle = new Bundle();
                        bundle.putString("nhxxbson_id", nhxxbson_id);
                        bundle.putString("page_come", "PAGE_COME");

                        // index picks which of the six step screens to open. Each gets the record
                        // id and page_come, which for FarmersFiles6Activity makes it load the
                        // stored step data. Any other index does nothing.
                        switch (index) {
                            case 1:
                                startActivityForResult(FarmersFiles1Activity.class, bundle, REQUEST_CODE);
                                break;
                            case 2:
                                startActivityForResult(FarmersFiles2Activity.class, bundle, REQUEST_CODE);
                                break;
                            case 3:
                                startActivityForResult(FarmersFiles3Activity.class, bundle, REQUEST_CODE);
                                break;
                            case 4:
                                startActivityForResult(FarmersFiles4Activity.class, bundle, REQUEST_CODE);
                                break;
                            case 5:
                                startActivityForResult(FarmersFiles5Activity.class, bundle, REQUEST_CODE);
                                break;
                            case 6:
                                startActivityForResult(FarmersFiles6Activity.class, bundle, REQUEST_CODE);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Every reload uses the current mPage and search text; a reload after returning from a step
     * starts again from page 1.
     */
    private void initData() {
        // Without login data there is no ynsxxb_id to send, so no request is made.
        if (mLoginData == null) {
            ToastUitl.showShort("登录数据为空");
            return;
        }

        Map<String, Object> map = new HashMap<>();

        map.put("ynsxxb_id", mLoginData.getUserid());
        map.put("keywords", edSearch.getText().toString().trim());
        // The page goes out as a string, for example "2" for the second page.
        map.put("toGoPage", "" + mPage);

        String json = GsonUtils.toJson(map);
        mPresenter.getNhxxbparentlist(json);
    }

    @Override
    public void getNhxxbparentlistSuccess(NhparentListResponse response) {
        // Both finish calls run first, so whichever indicator started the request stops, even on a
        // failed response.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();

        if (response.success) {
            List<NhparentListResponse.ResultListBean> resultList = response.resultList;
            if (resultList != null && resultList.size() != 0) {
                mTotalPage = response.totalPage;

                // With totalPage 3, a load-more to page 4 only shows a toast and leaves the rows
                // unchanged. Pages 1 to 3 are appended, and page 1 clears first, so a refresh or
                // new search replaces the list.
                if (mPage > mTotalPage) {
                    ToastUtils.showShort("暂无更多");
                } else {
                    if (mPage == 1) {
                        mResultList.clear();
                    }
                    mResultList.addAll(resultList);

                    mListAdapter.setNewData(mResultList);
                }
            } else {
                // An empty first page clears the rows and shows the empty view. An empty later
                // page leaves the current rows untouched.
                if (mPage == 1) {
                    mResultList.clear();
                    mListAdapter.setNewData(null);
                }
            }
        } else {
            // A failed response leaves the list and mPage unchanged.
            ToastUitl.showShort("提示:" + response.message);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // FarmersFiles6Activity starts this screen with next_finish=success after the last step.
        // When that intent reaches an existing instance, the list reloads from page 1. Intents
        // without it are ignored.
        String next_finish = intent.getStringExtra("next_finish");
        if (!TextUtils.isEmpty(next_finish)) {
            mPage = 1;
            initData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            mPage = 1;
            initData();
        }
    }

    @Override
    public void getNhxxbparentlistError() {
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
        // Undoes the load-more increment so the next attempt asks for the same page. For example,
        // a failed load of page 3 sets mPage back to 2. Page 1 is never lowered.
        if (mPage > 1) {
            mPage--;
        }
        ToastUtils.showShort("获取数据失败");
    }


    /**
     * 隐藏软键盘
     *
     * @param view 当前获得焦点的View
     */
    public void hideKeyboard(View view) {
        // Hides the soft keyboard for the window that holds the given view. A flags value of 0
        // sets no extra hide conditions.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
