/*
 * Hosts the order-management screen, a pager of order lists with one tab for each entry of the
 * static listTitleType. Position 3 holds a refund fragment, and every other position holds an
 * OrderFragment built with that entry's status value and index. A search action from the keyboard
 * reloads the selected tab's fragment, which can read the query through getKeywords. setTabsNum
 * lets fragments show counts in tab titles. OrderDetailsActivity reads the two static lists by
 * position, so their order is shared state across both screens.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.app.util.KeyboardUtils;
import com.newland.yirongshe.mvp.model.entity.OrderTypeBean;
import com.newland.yirongshe.mvp.ui.fragment.OrderFragment;
import com.newland.yirongshe.mvp.ui.fragment.OrderRefundFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class OrderManageActivity extends BaseActivity {

    public static final String STATUS_CANCELLED = "CANCELLED";

    public static final String STATUS_SHIPPED = "SHIPPED";

    public static final String STATUS_COMPLETED = "COMPLETED";

    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    public static final String PAGE_INDEX = "page_index";//界面
    /**
     * Starting tab taken from the Intent, defaulting to the first tab.
     */
    private int mIndex;  //页面位置

    /**
     * Static lists filled once in the static block below. Positions matter: initView and the
     * search handler single out index 3, and OrderDetailsActivity tests index 1 of this list and
     * indexes 0 and 1 of the refund list.
     */
    public static List<OrderTypeBean> listTitleType = new ArrayList();//订单状态标签
    public static List<OrderTypeBean> listTitleRefundType = new ArrayList();//退换货
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.vp_view)
    ViewPager vpView;

    static {
        listTitleType.add(new OrderTypeBean("待付款","WAIT_PAY"));
        listTitleType.add(new OrderTypeBean("待发货","WAIT_SHIP"));
        listTitleType.add(new OrderTypeBean("已发货","WAIT_ROG"));
        // This entry's status value is empty; its tab is served by OrderRefundFragment, which is
        // not given a status value.
        listTitleType.add(new OrderTypeBean("退款中",""));
        listTitleType.add(new OrderTypeBean("已完成","COMPLETE"));
        listTitleType.add(new OrderTypeBean("已关闭","CLOSED"));

        // Refund status values that OrderDetailsActivity compares against when it is opened from a
        // refund tab.
        listTitleRefundType.add(new OrderTypeBean("进行中","REFUNDING"));
        listTitleRefundType.add(new OrderTypeBean("全部","REFUND"));
    }


    /**
     * Fragments in tab order, so position i serves listTitleType entry i; the pager adapter and
     * the search handler both index into this list.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    FragmentStatePagerAdapter mAdapter;

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).autoDarkModeEnable(true, 0.5f).init();
        setTitle("订单管理");
        mIndex = getIntent().getIntExtra(PAGE_INDEX,0);

        for (int i=0 ; i<listTitleType.size() ; i++){
            tabs.addTab(tabs.newTab().setText(listTitleType.get(i).titleTxt));
            // Index 3 gets the refund fragment. The others get an OrderFragment with 0, the
            // entry's status value and its position.
            if (i==3){

                mFragmentList.add(OrderRefundFragment.newInstance());
            }else {
                mFragmentList.add(OrderFragment.newInstance(0,listTitleType.get(i).titleType,i));
            }
        }
        //设置数据源
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances built in initView rather than creating new ones.
                return mFragmentList.get(position);
            }
            @Override
            public int getCount() {
                // Matches the fragment count, because the loop adds exactly one fragment per list
                // entry.
                return listTitleType.size();
            }
            //设置标题
            @Override
            public CharSequence getPageTitle(int position) {
                return listTitleType.get(position).titleTxt;
            }
        };

        //关联tablayout和viewpager
        vpView.setAdapter(mAdapter);
        //tabMode 必须在 setupWithViewPager() 之前设置
        tabs.setTabMode(0);//标签模式
        tabs.setupWithViewPager(vpView);
        // ViewPager clamps an out-of-range index to the valid page range.
        vpView.setCurrentItem(mIndex);
        initListener();

    }

    private void initListener() {
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // On the keyboard's search action, the keyboard is hidden and the selected tab's
                // fragment reloads, with page 1 for an OrderFragment. Returning true consumes the
                // action, and returning false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { //搜索功能

                    KeyboardUtils.hideKeyboard(edSearch);
                    int selectedTabPosition = tabs.getSelectedTabPosition();
                    // Position 3 must be cast to OrderRefundFragment and every other position to
                    // OrderFragment, matching how initView filled mFragmentList.
                    if (selectedTabPosition==3){
                        ((OrderRefundFragment) mFragmentList.get(selectedTabPosition)).getOrderList();
                    }else {
                        ((OrderFragment) mFragmentList.get(selectedTabPosition)).getOrderList(1);
                    }

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manage;
    }

    /**
     * 获取搜索关键字
     */
    public String getKeywords(){
        // Trimmed search text; it is an empty string when the field is blank or only spaces.
        return edSearch.getText().toString().trim();
    }

    /**
     * 设置tab数量
     * @param i 位置
     * @param count 数量
     */
    public void setTabsNum(int i,int count){
        // The title is rebuilt from the entry's base text, so repeated calls do not stack counts;
        // for example, i=1 and count=4 gives 待发货(4).
        tabs.getTabAt(i).setText(listTitleType.get(i).titleTxt+"("+count+")");
    }

    @Override
    public void onBackPressedSupport() {
        // finish runs after the base handling of the back press.
        super.onBackPressedSupport();
        finish();
    }

    /**
     * Nothing is injected, because this screen's own code does not use a presenter.
     */
    @Override
    protected void initInjector() {

    }
}
