/*
 * Hosts three product-list pages in a ViewPager with a matching row of tab headers. It drives
 * their batch-editing and shelf actions by posting string-resource messages on EventBus. Tab
 * clicks and page swipes both go through selectSales, selectWarehouse or selectSoldOut, which
 * restyle the tabs, set the shelf button and reset batch mode through recoveryView. The flags
 * isBatchManage and isBatchDel hold the toolbar state; batchView and AllSelectView draw that state
 * and broadcast the matching message. The shelf and delete confirmation dialogs leave batch mode
 * before posting their action, and setProduckNumber lets other code update each tab's count.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.ui.adapter.ProduckManageAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomNotTitleDialog;
import com.newland.yirongshe.mvp.ui.fragment.ShoppingMallProduckFragment;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商城商品管理
 */
public class ShoppingMallProduckManageActiviyt extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.tv_in_sales)
    TextView tvInSales;
    @BindView(R.id.iv_in_sales)
    View ivInSales;
    @BindView(R.id.rl_in_sales)
    RelativeLayout rlInSales;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.iv_warehouse)
    View ivWarehouse;
    @BindView(R.id.rl_warehouse)
    RelativeLayout rlWarehouse;
    @BindView(R.id.tv_sold_out)
    TextView tvSoldOut;
    @BindView(R.id.iv_sold_out)
    View ivSoldOut;
    @BindView(R.id.rl_sold_out)
    RelativeLayout rlSoldOut;

    @BindView(R.id.ly_realeasee)
    LinearLayout lyRealeasee;
    @BindView(R.id.ly_lower_shelf)
    LinearLayout lyLowerShelf;
    @BindView(R.id.tv_upper_lower)
    TextView tvUpperLower;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ly_all_sel)
    LinearLayout lyAllSel;
    @BindView(R.id.ly_del)
    LinearLayout lyDel;
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.tv_batch_manage)
    TextView tvBatchManage;


    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.v_bar).statusBarColor(R.color.white_color).init();
        setHeadVisibility(View.GONE);


        // Page order fixes the index mapping used everywhere below: index 0 is the page created
        // with "1", index 1 with "0", and index 2 with "2". These match the type strings that
        // setProduckNumber checks.
        List<ShoppingMallProduckFragment> list=new ArrayList<>();
        ShoppingMallProduckFragment inSalesFragment=ShoppingMallProduckFragment.newInstance("1");
        ShoppingMallProduckFragment warehouseFragment=ShoppingMallProduckFragment.newInstance("0");
        ShoppingMallProduckFragment soldOutFragment=ShoppingMallProduckFragment.newInstance("2");
        list.add(inSalesFragment);
        list.add(warehouseFragment);
        list.add(soldOutFragment);
        ProduckManageAdapter adapter=new ProduckManageAdapter(getSupportFragmentManager(),list);
        viewpager.setAdapter(adapter);
        // A limit of 3 is more than the two neighbours any of the three pages can have, so no page
        // is torn down while switching tabs.
        viewpager.setOffscreenPageLimit(3);
        // The activity itself is the listener, so swipes restyle the tabs through onPageSelected
        // in the same way tab clicks do.
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sc_produck_manage;
    }

    @OnClick({R.id.back, R.id.rl_in_sales, R.id.rl_warehouse, R.id.rl_sold_out,
            R.id.ly_lower_shelf,R.id.ly_all_sel,R.id.ly_realeasee,R.id.ly_del,
    R.id.tv_batch_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
                //已上架
            case R.id.rl_in_sales:
                // The tab is restyled first. setCurrentItem then fires onPageSelected only if the
                // page actually changes, which runs the same styling a second time.
                selectSales();
                //上架商城商品列表
                viewpager.setCurrentItem(0);
                break;
                //待上架
            case R.id.rl_warehouse:
                selectWarehouse();
                //待上架商城商品列表
                viewpager.setCurrentItem(1);
                break;
                //已售完
            case R.id.rl_sold_out:
                selectSoldOut();
                //已售完商城商品列表
                viewpager.setCurrentItem(2);
                break;
            case R.id.back:
                finish();
                break;
                //上下架
            case R.id.ly_lower_shelf:
                // The button's text acts as the mode switch. selectWarehouse sets it to the shelve
                // label and the other tabs set the unshelve label, so the warehouse tab passes
                // type 0 and the other tabs pass 1.
                if (tvUpperLower.getText().toString().equals("上架")){
                    tipsDialog("您确定要上架商品吗？",0);
                } else {
                    tipsDialog("您确定要下架商品吗？",1);
                }

                break;
                //发布商品
            case R.id.ly_realeasee:
                Bundle bundle=new Bundle();
                bundle.putInt("type",0);
                startActivity(ShoppingMallReleaseProduckActivity.class,bundle);
                break;
                //批量管理
            case R.id.tv_batch_manage:
                // Toggling batch mode also re-posts the select-all state, so entering or leaving
                // batch mode tells listeners the current isBatchDel value.
                isBatchManage=!isBatchManage;
                batchView();
                AllSelectView();
                break;
                //全选
            case R.id.ly_all_sel:
                // Select-all flips only isBatchDel; batch mode itself is left as it is.
                isBatchDel=!isBatchDel;
                AllSelectView();
                break;
                //批量删除
            case R.id.ly_del:
                delDialog();
                break;
        }
    }

    /**
     * Toolbar state. isBatchManage swaps the release button for the delete bar, and isBatchDel
     * marks select-all. Both start false and are cleared together by recoveryView and by the
     * dialog confirm handlers.
     */
    boolean isBatchManage=false;
    boolean isBatchDel=false;
    /**
     * Draws isBatchManage and broadcasts the batch_manage or batch_manage_complete string so
     * listeners can enter or leave batch mode. The button text switches between the done label and
     * the batch-manage label.
     */
    private void batchView() {
        if (isBatchManage){
            //批量管理
            EventBus.getDefault().post(getString(R.string.batch_manage));
            lyRealeasee.setVisibility(View.GONE);
            rlDel.setVisibility(View.VISIBLE);
            tvBatchManage.setText("完成");
        } else {
            //完成
            EventBus.getDefault().post(getString(R.string.batch_manage_complete));
            lyRealeasee.setVisibility(View.VISIBLE);
            rlDel.setVisibility(View.GONE);
            tvBatchManage.setText("批量管理");
        }
    }

    /**
     * Draws isBatchDel on the select icon and posts the select-all or cancel-all string; it posts
     * every time it is called, even if the state did not change.
     */
    private void AllSelectView() {
        if (isBatchDel){
            //全选
            ivSelect.setBackgroundResource(R.drawable.circular);
            EventBus.getDefault().post(getString(R.string.batch_manage_select_all));
        } else {
            //取消全选
            ivSelect.setBackgroundResource(R.drawable.un_circular);
            EventBus.getDefault().post(getString(R.string.batch_manage_select_cancel_all));
        }
    }


    //已售完
    private void selectSoldOut() {
        //上下架修改
        tvUpperLower.setText("下架");
        Drawable drawable=getResources().getDrawable(R.drawable.icon_lower_shelf);
        //别忘了这一步，否则文字和图标放不到一起
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        //此处判断使用哪一个方向的图标，左边的就用setCompoundDrawables（）这个，右边就用右面的方法  八个参数的是几个图标，四个参数的是一个
        tvUpperLower.setCompoundDrawables(drawable,null,null,null);
        //批量操作恢复
        recoveryView();
        //已上架下显示下下架 待上架显示上架
        lyLowerShelf.setVisibility(View.GONE);

        // Only the active tab gets color_xt and a visible indicator; the other two get the grey
        // colour and hidden indicators. On this tab the shelf button is hidden, so the unshelve
        // label set above is not shown.
        tvInSales.setTextColor(color(R.color.dk_color_666666));
        tvWarehouse.setTextColor(color(R.color.dk_color_666666));
        tvSoldOut.setTextColor(color(R.color.color_xt));
        ivInSales.setVisibility(View.GONE);
        ivWarehouse.setVisibility(View.GONE);
        ivSoldOut.setVisibility(View.VISIBLE);

    }

    /**
     * Leaves batch mode and clears select-all, posting both the complete and cancel-all messages.
     * Every tab change calls it, so a selection never carries over to another page.
     */
    public void recoveryView() {
        isBatchManage=false;
        isBatchDel=false;
        batchView();
        AllSelectView();
    }

    //待上架
    private void selectWarehouse() {
        //批量操作恢复
        recoveryView();
        // Unlike the sold-out tab, the shelf button is visible here and is labelled for shelving.
        lyLowerShelf.setVisibility(View.VISIBLE);
        //上下架修改
        tvUpperLower.setText("上架");
        Drawable drawable=getResources().getDrawable(R.drawable.icon_upper_shelf);
        //别忘了这一步，否则文字和图标放不到一起
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        //此处判断使用哪一个方向的图标，左边的就用setCompoundDrawables（）这个，右边就用右面的方法  八个参数的是几个图标，四个参数的是一个
        tvUpperLower.setCompoundDrawables(drawable,null,null,null);

        tvInSales.setTextColor(color(R.color.dk_color_666666));
        tvWarehouse.setTextColor(color(R.color.color_xt));
        tvSoldOut.setTextColor(color(R.color.dk_color_666666));
        ivInSales.setVisibility(View.GONE);
        ivWarehouse.setVisibility(View.VISIBLE);
        ivSoldOut.setVisibility(View.GONE);

    }
    //已上架
    private void selectSales() {
        //批量操作恢复
        recoveryView();
        lyLowerShelf.setVisibility(View.VISIBLE);
        //上下架修改
        tvUpperLower.setText("下架");
        Drawable drawable=getResources().getDrawable(R.drawable.icon_lower_shelf);
//别忘了这一步，否则文字和图标放不到一起
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        //此处判断使用哪一个方向的图标，左边的就用setCompoundDrawables（）这个，右边就用右面的方法  八个参数的是几个图标，四个参数的是一个
        tvUpperLower.setCompoundDrawables(drawable,null,null,null);


        tvInSales.setTextColor(color(R.color.color_xt));
        tvWarehouse.setTextColor(color(R.color.dk_color_666666));
        tvSoldOut.setTextColor(color(R.color.dk_color_666666));
        ivInSales.setVisibility(View.VISIBLE);
        ivWarehouse.setVisibility(View.GONE);
        ivSoldOut.setVisibility(View.GONE);
    }

    /**
     * Resolves a colour resource id to its colour value using the activity's resources.
     */
    public int color(int id){
        return getResources().getColor(id);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position==0){
            selectSales();
        } else if (position==1){
            selectWarehouse();
        } else {
            selectSoldOut();
        }
    }

    /**
     * type selects the message posted on confirm: 0 posts upper_shelf and any other value posts
     * lower_shelf. Cancelling only dismisses the dialog.
     */
    private void tipsDialog(String tips, final int type) {
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(getContext());
        builder.setMessage(tips);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Both flags are cleared before posting, so batch mode is already off when
                        // the shelf message goes out. Only batchView is rerun here, not
                        // AllSelectView.
                        isBatchManage=false;
                        isBatchDel=false;
                        batchView();
                        if (type==0){
                            EventBus.getDefault().post(getString(R.string.upper_shelf));
                        } else {
                            EventBus.getDefault().post(getString(R.string.lower_shelf));
                        }
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    //批量删除 提示
    private void delDialog(){
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(getContext());
        builder.setMessage("您确定要删除商品吗？");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Same reset as the shelf dialog; del is posted after the dialog has been
                        // dismissed.
                        isBatchManage=false;
                        isBatchDel=false;
                        batchView();

                        dialog.dismiss();
                        EventBus.getDefault().post(getString(R.string.del));
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * type uses the same strings the pages were created with: "1" for in sales, "0" for warehouse
     * and "2" for sold out; any other value changes nothing. A count of 0 shows the label with no
     * number, while ("0", 5) shows the warehouse label followed by 5.
     */
    public void setProduckNumber(String type,int number){

        if ("1".equals(type)){
            if (number!=0){
                tvInSales.setText("已上架 "+number);
            }else {
                tvInSales.setText("已上架 ");
            }

        }else  if ("0".equals(type)){
            if (number!=0){
                tvWarehouse.setText("未上架 "+number);
            }else {
                tvWarehouse.setText("未上架 ");
            }

        }else  if ("2".equals(type)){
            if (number!=0){
                tvSoldOut.setText("已售完 "+number);
            }else {
                tvSoldOut.setText("已售完 ");
            }

        }
    }
}
