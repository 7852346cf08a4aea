/*
 * Lets the user pick a logistics company from a list and hands the chosen entry back to the
 * calling screen. On open, rows are read from the local database through LgisticsEntityDaoUtils,
 * and the presenter is asked to fetch from the network only when that table is null or empty;
 * pull-to-refresh asks again. A successful fetch writes each returned bean into the database and
 * then reloads the whole table, so the list always shows database rows rather than raw network
 * beans. Typing in the search box swaps in a name query result, and tapping a row returns its
 * entity and closes the screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerOrderDetailsComponent;
import com.newland.yirongshe.di.module.OrderDetailModule;
import com.newland.yirongshe.greendao.LgisticsEntity;
import com.newland.yirongshe.greendao.LgisticsEntityDaoUtils;
import com.newland.yirongshe.mvp.contract.OrderDetailsContract;
import com.newland.yirongshe.mvp.model.entity.LgisticsSelectBean;
import com.newland.yirongshe.mvp.presenter.OrderDetailsPresenter;
import com.newland.yirongshe.mvp.ui.adapter.LgisticsSelectAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.blankapp.validation.listeners.TextChangedListener;

public class LgisticsSelectActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {

    /**
     * Result code the caller must check for in onActivityResult; it is set together with the
     * RESULT_DATA extra only when a row is tapped.
     */
    public static final int RESULT_CODE = 1002;
    public static final String RESULT_DATA = "result_data";
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LgisticsSelectAdapter mAdapter;
    private LgisticsEntityDaoUtils mEntityDaoUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lgistics_select;
    }

    @Override
    protected void initInjector() {
        // Passing this into OrderDetailModule makes this activity the contract view, so presenter
        // results arrive in getLogisticsSelectSuccess and getLogisticsSelectError below.
        DaggerOrderDetailsComponent//如找不到该类,请编译一下项目
                .builder()
                .applicationComponent(getAppComponent())
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setTitle("选择物流");
        setStatusBarStyles(true, R.color.white_color, true);
        rcyView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LgisticsSelectAdapter(R.layout.item_lgistics_select);
        // The no-data layout appears whenever the adapter's list is empty, for example after a
        // search that matches nothing.
        mAdapter.setEmptyView(R.layout.view_no_data, rcyView);
        rcyView.setAdapter(mAdapter);
        initListener();
        // Assigned after initListener, which works because the listeners only read mEntityDaoUtils
        // later, when their events fire.
        mEntityDaoUtils = new LgisticsEntityDaoUtils(getApplicationContext());
        //查询数据库
        List<LgisticsEntity> lgisticsEntities = mEntityDaoUtils.queryAll();
        // Any cached row skips the network, so after the first successful load, new companies only
        // arrive through pull-to-refresh.
        if (lgisticsEntities == null || lgisticsEntities.size() == 0) {
            //网络请求数据
            mPresenter.getLogisticsSelect();
        } else {
            mAdapter.setNewData(lgisticsEntities);
        }

    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新数据
                mPresenter.getLogisticsSelect();
            }
        });
        //监听EditView 然后过滤数据
        edSearch.addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so each keystroke replaces the whole list with the
                // database's name query result for the current text.
                List<LgisticsEntity> lgisticsEntities = mEntityDaoUtils.queryForName(s.toString());
                mAdapter.setNewData(lgisticsEntities);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because every setNewData call in this class passes LgisticsEntity
                // lists.
                LgisticsEntity item = (LgisticsEntity) adapter.getData().get(position);
                Intent data = new Intent();
                data.putExtra(RESULT_DATA, item);
                // Uses the custom RESULT_CODE rather than RESULT_OK, so callers checking for
                // RESULT_OK will not see this result.
                setResult(RESULT_CODE, data);
                finish();
            }
        });
    }

    @Override
    public void getLogisticsSelectSuccess(List<LgisticsSelectBean> boBeans) {
        //finish刷新数据
        refreshLayout.finishRefresh();
        // The refresh indicator is stopped first so it ends even when the result is empty; a null
        // or empty list only shows a toast and leaves the current list untouched.
        if (boBeans == null || boBeans.size() == 0) {
            ToastUitl.showShort("返回物流公司为空");
            return;
        }
        // Clearing the text fires afterTextChanged, which sets the list from queryForName(""); the
        // queryAll call after the loop then replaces that list.
        edSearch.setText("");
        for (LgisticsSelectBean bean : boBeans) {
            // The "" + concatenation turns each field into text, for example logi_id 7 becomes
            // "7", and a null field becomes the string "null".
            LgisticsEntity lgisticsEntity = new LgisticsEntity(null,
                    "" + bean.logi_id,
                    "" + bean.name,
                    "" + bean.shop_id);
            mEntityDaoUtils.insertOrderLocation(lgisticsEntity);
        }
        // Reloading the full table shows the rows already cached together with the ones just
        // inserted.
        mAdapter.setNewData(mEntityDaoUtils.queryAll());
    }

    @Override
    public void getLogisticsSelectError(String error) {
        // Stops the refresh indicator on failure too, otherwise it would keep spinning.
        refreshLayout.finishRefresh();
        ToastUitl.showShort(error);
    }

    @Override
    public void onBackPressedSupport() {
        // No result is set on this path, so the caller receives the default cancelled result.
        super.onBackPressedSupport();
        finish();
    }
}
