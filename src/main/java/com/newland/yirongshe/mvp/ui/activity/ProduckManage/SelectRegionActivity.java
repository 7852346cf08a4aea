/*
 * Shows a list of regions fetched from the seller API, lets the user tick them, and hands the
 * ticked ones back through EventBus. initView reads the int extra "key" into idx, styles the list
 * as one rounded card, and then calls getList. getList keeps its subscription in regionDisposable
 * so that onDestroy can cancel it. The adapter holds each item's selection flag. On save,
 * onViewClicked gathers the flagged items into a SelectRegion tagged with idx, posts it and closes
 * the screen, or shows a toast when nothing is ticked.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.EntityRegion;
import com.newland.yirongshe.mvp.model.entity.SelectRegion;
import com.newland.yirongshe.mvp.ui.adapter.SelectRegionAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SelectRegionActivity extends BaseActivity {
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private SelectRegionAdapter adapter;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Value of the "key" extra, copied unchanged into the posted SelectRegion so the receiver can
     * tell which request the result answers.
     */
    private int idx;
    /**
     * Handle of the region request, captured in doOnSubscribe; it stays null until getList
     * subscribes.
     */
    private Disposable regionDisposable;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // getExtras() is read without a null check, so the starting Intent must carry a bundle; if
        // the int "key" is absent, Bundle.getInt returns 0.
        idx=getIntent().getExtras().getInt("key");
        setHeadVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.v_bar).statusBarColor(R.color.white_color).init();
        adapter=new SelectRegionAdapter(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Styles the rows as one rounded card: the first row gets a top-rounded background, and
        // the last row gets a bottom-rounded one plus a 28dp bottom gap. When there is a single
        // row both branches run, so that row ends with the bottom background.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                int totalCount = parent.getAdapter().getItemCount();
                if (itemPosition == 0){
                    view.setBackground(getResources().getDrawable(R.drawable.bg_white_top_r12));
                }
                // The pre-decrement turns the count into the last index: with 5 items totalCount
                // becomes 4, and only position 4 matches. Only the local copy changes, so the
                // adapter's count is untouched.
                if(itemPosition== --totalCount){
                    view.setBackground(getResources().getDrawable(R.drawable.bg_white_bottom_r12));
                    outRect.set(0, 0, 0, SizeUtils.dp2px(28));
                }
            }
        });
        // The request starts only after the adapter is attached, so onNext always has an adapter
        // to fill.
        getList();
    }

    private void getList() {
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getRegionList()
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        regionDisposable = disposable;
                        showLoading("加载中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ArrayList<EntityRegion>>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<EntityRegion> entityRegions) {
                        // The count label reflects the size of this response, including zero when
                        // the list is empty.
                        adapter.setNewData(entityRegions);
                        tvNumber.setText("以下共"+entityRegions.size()+"个区域可选");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Public so code holding a reference to this activity can update the selected-count label; the
     * number is shown as given.
     */
    public void  setSelectNumber(int number){
        tvSelectNumber.setText(""+number);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_region;
    }

    @Override
    protected void onDestroy() {
        // Cancels the request if it is still pending, so its callbacks cannot touch the views of a
        // destroyed activity; the null check covers the case where getList never subscribed.
        if (regionDisposable != null && !regionDisposable.isDisposed()) {
            regionDisposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_save:
                List<EntityRegion> data = adapter.getData();
                SelectRegion entityRegion=new SelectRegion();
                entityRegion.setIdx(idx);
                List<EntityRegion> list=entityRegion.getSelectData();
                // Walks the adapter data in order and copies, by reference, only the items whose
                // isSelect() is true.
                for (int i=0;i<data.size();i++){
                    EntityRegion region=data.get(i);
                    if (region.isSelect()){
                        list.add(region);

                    }

                }
                // An empty selection keeps the screen open and only shows a toast, so listeners
                // never receive a SelectRegion with no regions.
                if (list.size()>0){
                    EventBus.getDefault().post(entityRegion);
                    finish();
                }else {
                    ToastUitl.showShort("请选择区域");
                }

                break;
        }
    }
}
