/*
 * Lets the user pick a freight template from a server list, open add and edit screens for
 * templates, delete them, and hand the chosen one back. initView wires the row buttons and loads
 * the list through getList. getList puts a local entry with id 0 at the top and pre-selects the
 * row whose id matches the "id" extra. Deleting goes delDialog, then delTemplate, then getList. A
 * String event equal to the save-success resource text also calls getList, so the list reloads
 * after a save. Pressing complete posts the first selected FreightTemplate on EventBus and
 * finishes.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.DelTemplate;
import com.newland.yirongshe.mvp.model.entity.FreightTemplate;
import com.newland.yirongshe.mvp.ui.adapter.FreightSettingAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomNotTitleDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 运费模板
 */
public class freightSettingActivity extends BaseActivity {


    @BindView(R.id.v_bar)
    View vBar;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    private FreightSettingAdapter mAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Id of the template marked as current, read from the "id" extra. getList selects every row
     * with this id, and 0 matches the local entry.
     */
    private int id;

    /**
     * Receives String events on the main thread. Only the save-success text starts a reload, and
     * any other string is ignored. Registration starts in onCreate and ends on complete or in
     * onDestroy.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String prompt) {
        if(prompt.equals(getString(R.string.save_freight_template_success))){
            getList();
        }
    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true)
                .titleBar(R.id.v_bar).statusBarColor(R.color.white_color).init();
        mAdapter = new FreightSettingAdapter();
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Edit opens AddEditTemplateActivity in edit mode with the template id. Delete asks for
        // confirmation first. The id-0 row refuses both with a toast.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_edit:
                case R.id.tv_edit:
                    FreightTemplate template = (FreightTemplate) mAdapter.getData().get(position);
                    // Id 0 marks the entry getList inserts locally, which has no server record to
                    // edit or delete.
                    if(template.getId() == 0){
                        ToastUitl.showShort("该模板不允许编辑！");
                        break;
                    }
                    Bundle bundle = new Bundle();
                    // key 1 selects edit mode, while tv_add passes key 0 to create a template.
                    bundle.putInt("key", 1);
                    bundle.putInt("id", template.getId());
                    startActivity(AddEditTemplateActivity.class, bundle);
                    break;
                case R.id.iv_del:
                case R.id.tv_del:
                    if(mAdapter.getData().get(position).getId() == 0){
                        ToastUitl.showShort("该模板不允许删除！");
                        break;
                    }
                    // The id is sent to the delete request as a decimal string, for example 12
                    // becomes "12".
                    String id =mAdapter.getData().get(position).getId()+"";
                    delDialog(id);
                    break;
            }
        });
        // The activity must be started with extras, or getExtras() returns null. If the "id" key
        // is missing, getInt returns 0, which pre-selects the local entry.
        id =getIntent().getExtras().getInt("id");
        getList();
    }

    /**
     * Only the positive button sends the delete request. Both buttons dismiss the dialog before
     * anything else.
     */
    private void delDialog(String id) {
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(getContext());
        builder.setMessage("您确定要删除该模板吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delTemplate(id);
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

    /**
     * Shows the loading indicator from subscription until the request terminates, and passes
     * errors to the app's rxErrorHandler. On a non-null reply it toasts and reloads, so the
     * removed row disappears.
     */
    private void delTemplate(String id) {
        getAppComponent().repositoryManager()
                .obtainRetrofitService(SellerApiService.class)
                .delTemplate(id)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> showLoading("加载中"))
                .doOnTerminate(() -> stopLoading())
                .subscribe(new ErrorHandleSubscriber<DelTemplate>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(DelTemplate template) {
                        Log.e("tag", template.toString() + "------------");

                        if (template != null) {
                            ToastUitl.showShort("删除成功");
                            getList();
                        }
                    }
                });
    }

    /**
     * Fetches the templates, puts a local id-0 entry at index 0 and marks matching rows selected,
     * then replaces the adapter data. For example, if the server returns ids [5, 7] and id is 7,
     * the list becomes [0, 5, 7] with only 7 selected. If id is 0, the local row is the one
     * selected.
     */
    private void getList() {
        getAppComponent().repositoryManager()
                .obtainRetrofitService(SellerApiService.class)
                .getFreightList()
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(disposable -> showLoading("加载中"))
                .doOnTerminate(() -> stopLoading())
                .subscribe(new ErrorHandleSubscriber<ArrayList<FreightTemplate>>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<FreightTemplate> list) {
                        Log.e("tag", list.toString() + "------------");

                        FreightTemplate freightTemplate = new FreightTemplate();
                        freightTemplate.setName("全国包邮");
                        freightTemplate.setId(0);
                        // Inserting at index 0 shifts every server row down by one, so an adapter
                        // position is the server index plus one.
                        list.add(0, freightTemplate);
                        // Every matching row is marked, not just the first. Rows that share the
                        // same id would all show as selected.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getId() == id) {
                                list.get(i).setSelect(true);
                            }
                        }
                        mAdapter.setNewData(list);
                    }
                });
    }


    /**
     * Left empty because nothing is injected for this screen.
     */
    @Override
    protected void initInjector() {

    }

    /**
     * Binds the annotated views and registers this activity so onEvent receives posted strings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_freight_setting;
    }

    @OnClick({R.id.back, R.id.tv_add, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                Bundle bundle = new Bundle();
                bundle.putInt("key", 0);
                startActivity(AddEditTemplateActivity.class, bundle);
                break;
            case R.id.tv_complete:
                EventBus.getDefault().unregister(this);

                List<FreightTemplate> list = mAdapter.getData();
                FreightTemplate freightTemplate = null;
                boolean isSelect = false;
                // Takes the first selected row and stops. A tap in the adapter leaves at most one
                // row selected.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelect() ) {
                        freightTemplate = list.get(i);
                        isSelect = true;
                        break;
                    }
                }
                // If nothing is selected, for example when the user toggled the current row off,
                // no event is posted and the screen just closes.
                if (isSelect){
                    EventBus.getDefault().post(freightTemplate);
                }
                finish();
                break;
        }
    }
}
