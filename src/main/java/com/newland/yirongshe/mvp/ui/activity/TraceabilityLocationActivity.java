/*
 * Lists the current user's saved locations and lets the user pick, edit, add or swipe-delete one.
 * initView loads mLocationList from OrderLocationEntityDaoUtils.queryForUserid and hands that same
 * list to the adapter, so positions in click callbacks index straight into it. Picking an item
 * returns it to the caller under LOCATION_RESULT with result 2003. Editing and adding start
 * TraceabilityAddLocationActivity with request 1003, and any return for that code reloads the list
 * from the DAO. showNoView switches between the list and an empty-state view after each load or
 * delete.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.greendao.OrderLocationEntity;
import com.newland.yirongshe.greendao.OrderLocationEntityDaoUtils;
import com.newland.yirongshe.mvp.ui.adapter.RcyTraceabilityLocationAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class TraceabilityLocationActivity extends BaseActivity {
    /**
     * The literals 1003 and 2003 used below have the same values as these constants.
     */
    public final static int LOCATION_CODE_REQUEST = 1003;//请求
    public final static int LOCATION_CODE_RESULT = 2003;//结果返回
    /**
     * Extra key shared with TraceabilityAddLocationActivity for passing an entity in both
     * directions.
     */
    public final static String LOCATION_RESULT = "location_result";
    @BindView(R.id.rcy_view)
    SwipeMenuRecyclerView rcyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_rcyview)
    LinearLayout llRcyview;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.lt_noview)
    View ltNoview;
    @BindView(R.id.tv_add_location)
    View tvAddLocation;

    private RcyTraceabilityLocationAdapter mAdapter;

    private OrderLocationEntityDaoUtils mEntityDaoUtils;
    /**
     * The same list instance is given to the adapter. A delete removes the item from this list
     * before the list is handed back with setNewData.
     */
    private List<OrderLocationEntity> mLocationList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traceability_location;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("选择地址");
        mEntityDaoUtils = new OrderLocationEntityDaoUtils(getApplicationContext());
        // Pull-to-refresh is off; the list reloads only in initView and onActivityResult.
        refreshLayout.setEnableRefresh(false);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RcyTraceabilityLocationAdapter(R.layout.item_rcy_location);
        initRcyItem();
        rcyView.setAdapter(mAdapter);
        initListener();

        mLocationList = mEntityDaoUtils.queryForUserid();
        showNoView();
        mAdapter.setNewData(mLocationList);
    }

    private void initRcyItem() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Each row gets one right-side delete item, 220 wide and as tall as the row, so
                // menu position 0 is the delete item.
                SwipeMenuItem deleteItem = new SwipeMenuItem(TraceabilityLocationActivity.this)
                        .setBackgroundColorResource(R.color.red_record_txt)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setTextSize(16)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(220);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        rcyView.setSwipeMenuCreator(swipeMenuCreator);

        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Closed first so the swiped row is not left open after the data is replaced.
                menuBridge.closeMenu();
                int adapterPosition = menuBridge.getAdapterPosition();

                if (menuBridge.getPosition() == 0) {
                    //delete
                    try {
                        // remove returns the removed entity, which is then deleted from storage.
                        // An exception from either step is printed, and the screen still refreshes
                        // from the in-memory list.
                        mEntityDaoUtils.deleteOrderLocation(mLocationList.remove(adapterPosition));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showNoView();
                    mAdapter.setNewData(mLocationList);
                }
            }
        };
        rcyView.setSwipeMenuItemClickListener(mMenuItemClickListener);
    }

    private void initListener() {
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // position indexes mLocationList, which is the list the adapter holds.
            OrderLocationEntity itemEntity = (OrderLocationEntity) mLocationList.get(position);
            if (view.getId() == R.id.ll_select) {
                Intent intent = new Intent();
                intent.putExtra(LOCATION_RESULT, itemEntity);
                // 2003 equals LOCATION_CODE_RESULT; the caller reads the entity back with the
                // LOCATION_RESULT key.
                setResult(2003, intent);
                finish();
            } else if (view.getId() == R.id.iv_edit) {
                Bundle bundle = new Bundle();
                bundle.putParcelable(LOCATION_RESULT, itemEntity);
                // The edit screen saves through the DAO, so this list shows the change only after
                // the reload in onActivityResult.
                startActivityForResult(TraceabilityAddLocationActivity.class, bundle, 1003);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so both a save and a back press from the add/edit
        // screen trigger a reload.
        if (1003 == requestCode) {
            mLocationList = mEntityDaoUtils.queryForUserid();
            showNoView();
            mAdapter.setNewData(mLocationList);
        }
    }

    @OnClick({R.id.ll_add, R.id.tv_add_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // Both add entries start a blank form, because no bundle is passed.
                startActivityForResult(TraceabilityAddLocationActivity.class,1003);
                break;
            case R.id.tv_add_location:
                startActivityForResult(TraceabilityAddLocationActivity.class,1003);
                break;
        }
    }

    private void showNoView() {
        // A null or empty list hides both the list container and the add bar and shows the empty
        // view; otherwise the reverse.
        if (null == mLocationList || mLocationList.size() == 0) {
            llAdd.setVisibility(View.GONE);
            llRcyview.setVisibility(View.GONE);
            ltNoview.setVisibility(View.VISIBLE);
        } else {
            llRcyview.setVisibility(View.VISIBLE);
            ltNoview.setVisibility(View.GONE);
            llAdd.setVisibility(View.VISIBLE);
        }
    }
}
