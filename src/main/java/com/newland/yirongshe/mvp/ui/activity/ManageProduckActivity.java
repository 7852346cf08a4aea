/*
 * Shows a paged list of the logged-in user's goods, filtered by one status value, and lets the
 * user edit, delete or flip the shelf status of each item. initView wires the adapter and
 * listeners and makes the first request. loadData builds a JSON query from mPage and mIsXiajai and
 * hands it to the presenter, which answers through setProduckList, editProduckBack or
 * deleteProduckBack. mPage is shared state: a refresh, a filter switch, an edit result or a
 * successful change resets it to 1, and each non-null page response advances it by one. The status
 * field carries the item's status from the confirmed dialog to editProduckBack so that method can
 * pick its toast.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.TimeUtils;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerManageProduckComponent;
import com.newland.yirongshe.di.module.ManageProduckModule;
import com.newland.yirongshe.mvp.contract.ManageProduckContract;
import com.newland.yirongshe.mvp.model.entity.YnypGoodsDeleteBean;
import com.newland.yirongshe.mvp.model.entity.YnypMyGoodsBean;
import com.newland.yirongshe.mvp.presenter.ManageProduckPresenter;
import com.newland.yirongshe.mvp.ui.adapter.YnypSpCheckAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class ManageProduckActivity extends BaseActivity<ManageProduckPresenter>implements ManageProduckContract.View {

    private TextView mTvXiajiasp;
    private RecyclerView recyclerView;
    private YnypSpCheckAdapter mYnypSpAdapter;
    /**
     * Next page to request, starting at 1. It is reset to 1 for a fresh list and incremented only
     * in setProduckList, after a successful response with a non-null result.
     */
    private int mPage=1;
    private int mTotalPage=1;
    private SmartRefreshLayout smartLy;
    /**
     * The button on mTvXiajiasp toggles this between 1 and 0, and every list query sends it as the
     * status filter.
     */
    private int mIsXiajai=1;        //查询的商品状态，默认为 1
    /**
     * Status of the item being toggled, read when the dialog is confirmed. editProduckBack reads
     * it later, so it always holds the last confirmed toggle.
     */
    private String status;

    @Override
    protected void initInjector() {
        // Builds the component with this activity as the view given to ManageProduckModule, then
        // injects this activity, which sets the mPresenter that loadData uses.
        DaggerManageProduckComponent
                .builder()
                .applicationComponent(getAppComponent())
                .manageProduckModule(new ManageProduckModule(this))
                .build()
                .inject(this);
    }

    private void setTittle() {
        TextView textView = (TextView) findViewById(R.id.title_name);
        // smartLy is looked up here rather than in initView, which calls this first and relies on
        // it before attaching the refresh and load-more listeners.
        smartLy=(SmartRefreshLayout)findViewById(R.id.smart_ly);
        textView.setText("查看商品");
        ImageView backiv = (ImageView) findViewById(R.id.back);
        backiv.setVisibility(View.VISIBLE);
        backiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void initView() {
        setTittle();
        setHeadVisibility(View.GONE);
        recyclerView=findViewById(R.id.listView);
        mTvXiajiasp=findViewById(R.id.tv_xiajiasp);
        mYnypSpAdapter=new YnypSpCheckAdapter(R.layout.item_lv_ynyp_check);
        recyclerView.setAdapter(mYnypSpAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this view while its data list is empty. A failure here is only logged,
        // so the rest of the setup still runs.
        try {
            View emptyView = View.inflate(this,R.layout.view_no_data,null);
            mYnypSpAdapter.setEmptyView(emptyView);
        }catch (Exception e){
            e.printStackTrace();
        }

        mYnypSpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position comes from the adapter, so the item is read from the same data list the
                // clicked row was bound to.
                YnypMyGoodsBean.ResultBean item = (YnypMyGoodsBean.ResultBean) mYnypSpAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.bt_bianqi://编辑商品
                        Intent intent = new Intent(ManageProduckActivity.this, ReleaseProduckActivity.class);
                        intent.putExtra("ynyp_bean", item);
                        // Request code 1001 is passed, but onActivityResult decides on the result
                        // code 2002 alone.
                        startActivityForResult(intent,1001);
                        break;
                    case R.id.bt_del://删除商品
                        showDialog(position,"确定要删除？","删除提示",1);
                        break;
                    case R.id.bt_xiajia://上下架
                        // This local variable shadows the status field. The field is set only
                        // later, when the dialog is confirmed.
                        String status = item.getSTATUS();
                        String message="";  //上下架提示框消息
                        String title="";    //上下架提示框标题
                        // Status "0" asks to put the item on the shelf and "1" asks to take it
                        // off. For any other value, title and message stay empty and the dialog
                        // still opens with them.
                        if ("0".equals(status)){
                            title="上架提示";
                            message="确定要上架？";
                        }else if ("1".equals(status)){
                            title="下架提示";
                            message="确定要下架？";

                        }
                        // Type 0 marks a status toggle; the delete branch above passes 1.
                        showDialog(position,message,title,0);
                        break;
                }
            }
        });
        smartLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                    // Pull-to-refresh restarts from the first page, which setProduckList treats as
                    // a replace rather than an append.
                    mPage=1;
                    loadData();


            }
        });
        smartLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                        //页码在上一页加载成功后已递增
                        loadData();
            }
        });
        mTvXiajiasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止重复点击
                if (TimeUtils.isFastClick()){
                    return;
                }
                // Flips the filter between 1 and 0 and relabels the button. Resetting the page
                // makes the new filter's list replace the old one instead of being appended to it.
                if (mIsXiajai==1){
                    mIsXiajai=0;
                    mTvXiajiasp.setText("上架商品");
                }else {
                    mIsXiajai=1;
                    mTvXiajiasp.setText("下架商品");
                }
                mPage=1;
                loadData();
            }
        });


        //请求网络商品列表
        loadData();

    }

    /**
     * The page size is fixed at 10, and setProduckList compares each response against it to detect
     * the last page. Example: with mPage 2 and mIsXiajai 0, the map holds user_id, currentPage
     * "2", showCount "10" and status "0", serialized by Gson.
     */
    private void loadData() {
        Map<String,String> map=new HashMap<>();
        map.put("user_id",getLoginData().getUserid());
        map.put("currentPage",mPage+"");
        map.put("showCount","10");
        map.put("status",mIsXiajai+"");       //商品状态
        String jsonString = GsonUtils.toJson(map);
        mPresenter.getProduckList(jsonString);
    }

    /**
     * pos indexes the adapter data as it stands when the button is pressed. Type 0 toggles the
     * status; any other type deletes.
     */
    private void showDialog(final int pos, String msg, String title, final int type) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (type==0){
                            // Reads the status again from the current data and stores it in the
                            // field for editProduckBack to use.
                            status=mYnypSpAdapter.getData().get(pos).getSTATUS();
                            xiajia(pos,status);
                        }else {
                            delete(pos);
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();

    }

    /**
     * Sends the opposite of the current status: "0" becomes "1" and "1" becomes "0". For any other
     * value the map carries only goodsId.
     */
    private void xiajia(int pos,String status) {
        Map<String,String> map=new HashMap<>();
        map.put("goodsId",mYnypSpAdapter.getData().get(pos).getGOODS_ID());
        if ("0".equals(status)){
            map.put("status","1");
        }else if ("1".equals(status)){
            map.put("status","0");
        }
        String jsonString = GsonUtils.toJson(map);
        mPresenter.editProduck(jsonString);
    }

    private void delete(int pos) {
        Map<String,String> map=new HashMap<>();
        map.put("goodsId",mYnypSpAdapter.getData().get(pos).getGOODS_ID());
        String jsonString = GsonUtils.toJson(map);
        mPresenter.deleteProduck(jsonString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2002 triggers a reload, whatever the request code, and the list
        // restarts from page 1.
        if (resultCode==2002){  //编辑回调码
            mPage=1;
            loadData();
        }
    }

    @Override
    public void setProduckList(YnypMyGoodsBean item) {
        // Both spinners are stopped first, so every response path, including errors and null
        // replies, ends the refresh or load-more animation.
        smartLy.finishRefresh();
        smartLy.finishLoadMore();
        if (item != null){
            if ("0".equals(item.getMessageid())){

                    // A null result on page 1 clears the list so the empty view shows. On later
                    // pages the list is kept and mPage is not advanced, so the next load-more asks
                    // for the same page.
                    if (item.getResult() == null){
                        if (mPage==1){
                            mYnypSpAdapter.getData().clear();
                            mYnypSpAdapter.notifyDataSetChanged();
                        }

                        return;
                    }
                    // Page 1 replaces the data and later pages append to it. Example: a first
                    // response with 10 items sets the list and mPage becomes 2. A second response
                    // with 4 items appends, giving 14, and mPage becomes 3. Because 4 is below 10,
                    // load-more is then marked as having no more data.
                    if (mPage==1){
                        mYnypSpAdapter.setNewData(item.getResult());
                    }else {
                        mYnypSpAdapter.addData(item.getResult());
                    }
                    mPage++;
                    if (item.getResult() != null){
                        if (item.getResult().size()<10){
                            smartLy.finishLoadMoreWithNoMoreData();
                        }
                    }
            }else {
                // A messageid other than "0" means the server rejected the request, and its
                // message is shown as is.
                ToastUtils.showShort(item.getMessage());
            }
        }else {
            ToastUtils.showShort("服务器出错了");
        }
    }

    @Override
    public void editProduckBack(YnypMyGoodsBean item) {
        if (item != null) {
            if ("0".equals(item.getMessageid())) {
                //上下架, 刷新列表
                if ("0".equals(status)){
                    ToastUtils.showShort("上架成功");
                }else if ("1".equals(status)){
                    ToastUtils.showShort("下架成功");
                }

                // Reloads from page 1 so the whole list is fetched again under the current filter.
                mPage=1;
                loadData();
            } else {
                ToastUtils.showShort(item.getMessage());
            }
        } else {
            ToastUtils.showShort("服务器出错了");

        }
    }

    @Override
    public void deleteProduckBack(YnypGoodsDeleteBean item) {
        if (item != null) {
            if ("0".equals(item.getMessageid())) {
                ToastUtils.showShort("删除成功");
                // After a delete, the list is reloaded from page 1, because removing an item
                // shifts the later pages.
                mPage=1;
                loadData();
            } else {
                ToastUtils.showShort(item.getMessage());
            }
        } else {
            ToastUtils.showShort("服务器出错了");

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_produck;
    }

}
