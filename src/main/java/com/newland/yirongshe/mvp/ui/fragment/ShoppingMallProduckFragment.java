/*
 * Shows a paged list of one seller's mall products for a single status, read from the fragment
 * arguments. It also lets the seller put products on or off the shelf, delete them, edit them and
 * change SKU stock. Batch commands arrive as String events on EventBus and are matched against
 * string resources, while single-item actions come from row buttons through confirmation dialogs.
 * Every mutation goes through SellerApiService, and each success posts the refresh_data event, so
 * every registered instance reloads from page 1. State shared across methods includes the page
 * counter, the status type, the visibility flag and goods_id, which is set before the SKU request
 * and read again when stock is saved.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.app.base.MApplication;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.EntityEditQuantity;
import com.newland.yirongshe.mvp.model.entity.EntityShoppingMallProduck;
import com.newland.yirongshe.mvp.model.entity.ProduckSku;
import com.newland.yirongshe.mvp.ui.activity.ProduckManage.ShoppingMallProduckManageActiviyt;
import com.newland.yirongshe.mvp.ui.activity.ProduckManage.ShoppingMallReleaseProduckActivity;
import com.newland.yirongshe.mvp.ui.adapter.QuantityAdapter;
import com.newland.yirongshe.mvp.ui.adapter.ShoppingMallProduckAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomNotTitleDialog;
import com.newland.yirongshe.mvp.ui.dialog.CustomViewDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * One instance serves one product status; the host must be ShoppingMallProduckManageActiviyt,
 * because initView casts getActivity() to it and both loaders report the product total back to it.
 */
public class ShoppingMallProduckFragment extends BaseFragment {
    @BindView(R.id.fy_main)
    FrameLayout fyMain;
    @BindView(R.id.view_not_data)
    RelativeLayout viewNotData;
    @BindView(R.id.ry_main)
    RelativeLayout ryMain;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.text)
    TextView text;

    /**
     * Receives every String posted on the bus and compares it with resource strings, so an
     * unmatched message does nothing; the batch manage and select messages only change row state
     * in the adapter, while delete, shelve and refresh send requests.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals(this.getString(R.string.batch_manage))) {
            mAdapter.showDelBt(true);
        } else if (msg.equals(this.getString(R.string.batch_manage_complete))) {
            mAdapter.showDelBt(false);
        } else if (msg.equals(this.getString(R.string.batch_manage_select_all))) {
            mAdapter.allSelect(true);
        } else if (msg.equals(this.getString(R.string.batch_manage_select_cancel_all))) {
            mAdapter.allSelect(false);
        } else if (msg.equals(this.getString(R.string.del))) {
            // All registered product fragments receive the same batch command, so only the tab the
            // user currently sees acts on it, using the flag kept by setUserVisibleHint.
            if (isVisible) {
                List<EntityShoppingMallProduck.DataBean> mData = mAdapter.getData();
                String ids = "";
                // temp becomes 1 if any selected product has market_enable 0, and then the whole
                // batch is recycled directly; otherwise underProduck with type 0 takes it off the
                // shelf first and chains to recycle. Example: selected ids 5 and 8 with 8 not
                // enabled gives recycleProduck("5,8"); with both enabled it gives
                // underProduck("5,8", 0).
                int temp = 0;
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        if (mAdapter.getData().get(i).getMarket_enable() == 0) {//判断是否存在没加入到商城的商品
                            temp = 1;
                        }
                        ids += (mData.get(i).getGoods_id() + ",");
                    }
                }

                if (ids.length() > 0) {
                    // Drops the trailing comma left by the loop, so "5,8," becomes the
                    // comma-joined list "5,8" that the API call receives.
                    ids = ids.substring(0, ids.length() - 1);
                    if (temp != 0) {
                        recycleProduck(ids);
                    } else {
                        underProduck("" + ids, 0);
                    }
                } else {
                    if (temp != 0) {
                        recycleProduck(ids);
                    } else {
                        underProduck("" + ids, 0);
                    }
                }
            }

        } else if (msg.equals(this.getString(R.string.upper_shelf))) {
            if (isVisible) {
                // Collects every selected goods_id into one comma-joined string so the whole batch
                // is put on the shelf with a single request.
                String ids = "";
                List<EntityShoppingMallProduck.DataBean> mData = mAdapter.getData();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        ids += (mData.get(i).getGoods_id() + ",");
                    }
                }
                if (ids.length() > 0) {
                    ids = ids.substring(0, ids.length() - 1);
                    upProduck("" + ids);
                } else {
                    upProduck("" + ids);
                }
            }

        } else if (msg.equals(this.getString(R.string.lower_shelf))) {
            if (isVisible) {
                String ids = "";
                List<EntityShoppingMallProduck.DataBean> mData = mAdapter.getData();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isSelect()) {
                        ids += (mData.get(i).getGoods_id() + ",");
                    }
                }
                if (ids.length() > 0) {
                    ids = ids.substring(0, ids.length() - 1);
                    // Type 1 means off-shelf only: underProduck then shows its own toast and
                    // refresh instead of chaining to recycle.
                    underProduck("" + ids, 1);
                } else {
                    underProduck("" + ids, 1);
                }
            }

        } else if (msg.equals(this.getString(R.string.refresh_data))) {
            // Resetting page makes the next response replace the list through setNewData rather
            // than append to it.
            page = 1;
            lazyLoad();
        } else if (msg.equals(this.getString(R.string.refresh_upper_shelf_data)) && inSales.equals(type)) {
            page = 1;
            lazyLoad();
        }
    }

    /**
     * Cached in initView and used by both loaders to pass the product total for this status back
     * to the host.
     */
    private ShoppingMallProduckManageActiviyt activity;
    /**
     * Status codes passed as the fragment argument; warehouse and inSales go to getProduckList as
     * its first parameter, while soldOut switches to a separate endpoint in lazyLoad.
     */
    public static final String warehouse = "0";
    public static final String inSales = "1";
    public static final String soldOut = "2";
    private static final String KEY = "key";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_ly)
    SmartRefreshLayout smartLy;
    private ShoppingMallProduckAdapter mAdapter;
    Unbinder unbinder;

    /**
     * Next page to request: starts at 1, goes up by one after each successful response and is
     * reset to 1 on any refresh.
     */
    int page = 1;
    /**
     * Loading dialog created by getData only while the tab is visible; it keeps the last one
     * created so doOnTerminate can dismiss it.
     */
    private Dialog dialog;
    /**
     * The default is overwritten in initView from the arguments before any load or adapter setup
     * uses it.
     */
    private String type = inSales;

    /**
     * @param key 仓库,在售,已下架
     */
    public static ShoppingMallProduckFragment newInstance(String key) {
        ShoppingMallProduckFragment fragment = new ShoppingMallProduckFragment();
        Bundle args = new Bundle();
        args.putString(KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Confirms a single delete; the product at position is read when the user confirms, not when
     * the dialog opens. A product not enabled in the mall is recycled directly, while an enabled
     * one is taken off the shelf with type 0, which then recycles it.
     */
    private void deletDialog(final int position) {
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(getContext());
        builder.setMessage("您确定要删除这个商品吗？");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        int id = mAdapter.getData().get(position).getGoods_id();
                        if (mAdapter.getData().get(position).getMarket_enable() == 0) {
                            recycleProduck("" + id);
                        } else {
                            underProduck("" + id, 0);
                        }
                        dialog.dismiss();

                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();

    }

    /**
     * Created with the looper of the thread that constructs the fragment; request callbacks here
     * run on the io scheduler with no observeOn, so all UI work in them is posted through this
     * handler.
     */
    Handler handler = new Handler();

    /**
     * Type 0 turns a successful off-shelf into a recycle of the same ids, leaving the loading
     * indicator up until recycleProduck stops it. Type 1 finishes here with a toast and a refresh
     * event. A failure only stops loading and leaves the list unchanged.
     */
    private void underProduck(final String ids, final int type) {
        showLoading("加载中");
        // The returned completion is subscribed with an Action, so success carries no payload;
        // only completion or error is observed.
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class).underProduck("" + ids).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 0) {
                            recycleProduck(ids);
                        } else {
                            stopLoading();
                            ToastUitl.showShort("下架成功");
                            EventBus.getDefault().post(MApplication.getContext().getString(R.string.refresh_data));
                        }
                    }
                });

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                    }
                });
            }
        });

    }

    /**
     * Puts the given comma-joined ids on the shelf; success stops loading, shows a toast and
     * broadcasts refresh_data so every tab reloads, while failure only stops loading.
     */
    private void upProduck(final String ids) {
        showLoading("加载中");
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class).upProduck("" + ids).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        ToastUitl.showShort("上架成功");
                        EventBus.getDefault().post(MApplication.getContext().getString(R.string.refresh_data));
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                    }
                });
            }
        });
    }

    /**
     * Shows no loading indicator of its own; when reached through underProduck, its stopLoading
     * closes the one opened there. Success broadcasts refresh_data, so the deleted rows disappear
     * after the reload rather than being removed from the adapter here.
     */
    private void recycleProduck(String ids) {
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class).recycleProduck("" + ids).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        ToastUitl.showShort("删除成功");
                        EventBus.getDefault().post(MApplication.getContext().getString(R.string.refresh_data));
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                    }
                });
            }
        });

    }

    /**
     * Asks before putting one product on the shelf; the dialog is dismissed before the request
     * starts, and upProduck shows its own loading indicator.
     */
    private void upDialog(final int position) {
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(getContext());
        builder.setMessage("您确定要上架这个商品吗？");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        upProduck("" + mAdapter.getData().get(position).getGoods_id());
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();

    }

    /**
     * Asks before taking one product off the shelf, calling underProduck with type 1 so it is not
     * also recycled.
     */
    private void fromSaleDialog(final int position) {
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(getContext());
        builder.setMessage("您确定要下架这个商品吗？");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        underProduck("" + mAdapter.getData().get(position).getGoods_id(), 1);
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();

    }

    @Override
    protected void initInjector() {

    }

    /**
     * Wires the list, the per-row button handling and the refresh listeners; the host cast and the
     * type read here must happen before any load, because both loaders use them.
     */
    @Override
    protected void initView() {
        activity = (ShoppingMallProduckManageActiviyt) getActivity();
        mAdapter = new ShoppingMallProduckAdapter();
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The decoration only adds a 10dp top gap above the first row, so the list starts below a
        // small margin and other rows keep their own spacing.
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(0, SizeUtils.dp2px(10), 0, 0);
                }
            }
        });
        // Passed to the adapter before it is attached, so the rows can render the buttons that fit
        // this status.
        type = getArguments().getString(KEY);
        mAdapter.setType(type);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {


                switch (view.getId()) {
                    case R.id.tv_del://删除
                        deletDialog(position);
                        break;
                    case R.id.tv_from_sale://下架
                        fromSaleDialog(position);
                        break;
                    case R.id.tv_upper_shelf://上架
                        upDialog(position);
                        break;
                    case R.id.tv_edit://编辑
                        // Type 1 with the product id opens the release screen for this existing
                        // product.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("id", mAdapter.getData().get(position).getGoods_id());
                        startActivity(ShoppingMallReleaseProduckActivity.class, bundle);
                        break;
                    case R.id.tv_quantity: //修改库存
                        // goods_id is kept in a field because the stock save happens later, from
                        // the SKU dialog, and editQuantity sends it with the request.
                        goods_id = mAdapter.getData().get(position).getGoods_id();
                        getProudckSku(mAdapter.getData().get(position).getGoods_id());
                        break;
                    default:
                        break;
                }
            }
        });
        initListener();
    }

    /**
     * Pull-to-refresh resets page to 1 so the list is replaced; load-more keeps the current value,
     * which the last successful response already advanced to the next page.
     */
    private void initListener() {
        smartLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                lazyLoad();
            }
        });
        smartLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                lazyLoad();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shopping_mall_producuk;
    }

    @Override
    protected void lazyLoad() {
        if (type.equals(soldOut)) {
            getSoldOutData();
        } else {
            getData();
        }
    }

    /**
     * Uses the standard loading indicator for the whole request; errors go to the app's rx error
     * handler before both refresh states are closed.
     */
    private void getSoldOutData() {


        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class).getSoldOutProduckList("" + page, "10", "1", "1")
                .compose(RxScheduler.<EntityShoppingMallProduck>Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<EntityShoppingMallProduck>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                smartLy.finishRefresh();
                smartLy.finishLoadMore();
            }

            @Override
            public void onNext(EntityShoppingMallProduck entityBean) {
                Log.e("tag", entityBean.toString() + "------------");
                if (entityBean != null) {
                    smartLy.finishRefresh();
                    smartLy.finishLoadMore();
                    // The first page replaces the adapter data and later pages append. Example:
                    // after the first response page becomes 2, so the next load-more requests "2"
                    // and appends its rows.
                    if (page == 1) {
                        mAdapter.setNewData(entityBean.getData());
                    } else {
                        mAdapter.addData(entityBean.getData());
                    }
                    page++;
                    // An empty list after replace or append shows the no-data view in place of the
                    // list container.
                    if (mAdapter.getData().size() == 0) {
                        viewNotData.setVisibility(View.VISIBLE);
                        fyMain.setVisibility(View.GONE);
                    } else {
                        viewNotData.setVisibility(View.GONE);
                        fyMain.setVisibility(View.VISIBLE);
                    }
                    // Reports data_total for this status so the host can show a count for each
                    // tab.
                    activity.setProduckNumber(type, entityBean.getData_total());
                }
            }
        });
    }

    private boolean isVisible = false;

    /**
     * Keeps isVisible in step with the pager's visibility hint; batch commands and getData's
     * loading dialog both depend on it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    /**
     * Same paging and empty-state handling as getSoldOutData, but the loading dialog is shown only
     * when this tab is visible, so hidden tabs reload quietly after a refresh event.
     */
    private void getData() {

        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class).getProduckList(type, "" + page, "10", "1")
                .compose(RxScheduler.<EntityShoppingMallProduck>Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isVisible) {
                            dialog = showDiaglog();
                            dialog.show();
                        }

                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                // Null only if no dialog was ever created; otherwise it dismisses the last one
                // created, which may already be closed.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).subscribe(new ErrorHandleSubscriber<EntityShoppingMallProduck>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                smartLy.finishRefresh();
                smartLy.finishLoadMore();
            }

            @Override
            public void onNext(EntityShoppingMallProduck entityBean) {
                Log.e("tag", entityBean.toString() + "------------");
                if (entityBean != null) {
                    smartLy.finishRefresh();
                    smartLy.finishLoadMore();
                    if (page == 1) {
                        mAdapter.setNewData(entityBean.getData());
                    } else {
                        mAdapter.addData(entityBean.getData());
                    }
                    page++;
                    if (mAdapter.getData().size() == 0) {
                        viewNotData.setVisibility(View.VISIBLE);
                        fyMain.setVisibility(View.GONE);
                    } else {
                        viewNotData.setVisibility(View.GONE);
                        fyMain.setVisibility(View.VISIBLE);
                    }
                    activity.setProduckNumber(type, entityBean.getData_total());
                }
            }
        });
    }

    /**
     * Builds a full-size loading dialog with the back key allowed to cancel it and outside touches
     * ignored, shows it, and returns it so the caller can dismiss it later.
     */
    public Dialog showDiaglog() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dialog_loading, null);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);      //提示文字
        tipTextView.setText("加载中");              //设置加载信息

        Dialog loadingDialog = new Dialog(getContext(), R.style.CustomProgressDialog);
        loadingDialog.setCancelable(true);                                            // 可以用“返回键”取消
        loadingDialog.getWindow().setGravity(Gravity.CENTER);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置布局
        loadingDialog.show();

        return loadingDialog;
    }

    /**
     * View binding here is undone in onDestroyView, while the bus registration lasts until
     * onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Product whose stock is being edited; set when the quantity button is tapped and read by
     * editQuantity.
     */
    private int goods_id;

    /**
     * A non-empty SKU list opens the stock dialog; an empty list only shows a toast saying stock
     * cannot be set, and no dialog opens.
     */
    private void getProudckSku(int id) {

        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class).getProduckSku("" + id)
                .compose(RxScheduler.<ArrayList<ProduckSku>>Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<ArrayList<ProduckSku>>(getAppComponent().rxErrorHandler()) {

            @Override
            public void onNext(ArrayList<ProduckSku> skuList) {
                if (skuList.size() > 0) {
                    showSkuDialog(skuList);
                } else {
                    ToastUitl.showShort("规格为空，不可设置库存");
                }
            }
        });
    }

    /**
     * Builds a full-width dialog anchored at the bottom. A single SKU with a null spec list is
     * edited in one text field prefilled with its enable_quantity; any other list is shown through
     * QuantityAdapter. The local adapter shadows the product adapter field inside this method.
     */
    private void showSkuDialog(final ArrayList<ProduckSku> response) {
        final CustomViewDialog dialog = new CustomViewDialog(getContext());
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_quantity, null);
        Window window = dialog.getWindow();
        //设置位置
        window.setGravity(Gravity.BOTTOM);
        // 设置显示动画
        window.setWindowAnimations(R.style.dialog_bottom);
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置内容区域距离边框的距离
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置大小
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);

        dialog.setContentView(contentView);
        dialog.show();
        final QuantityAdapter mAdapter = new QuantityAdapter();
        RecyclerView recyclerview = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        // More than four SKUs caps the list at 320dp so it scrolls inside the dialog; four or
        // fewer keep the layout's own height.
        if (response.size() > 4) {
            ViewGroup.LayoutParams layoutParams = recyclerview.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(320);
            recyclerview.setLayoutParams(layoutParams);
        }
        recyclerview.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        final EditText et_quantity = dialog.findViewById(R.id.et_quantity);//数量
        LinearLayout ly_quantity = dialog.findViewById(R.id.ly_quantity);
        View view_line = dialog.findViewById(R.id.view_line);
        if (response.size() == 1 && response.get(0).getSpec_list() == null) {
            ly_quantity.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            et_quantity.setText(response.get(0).getEnable_quantity() + "");
        } else {
            view_line.setVisibility(View.VISIBLE);
            ly_quantity.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            mAdapter.setNewData(response);
        }

        final ImageView iv_close = dialog.findViewById(R.id.iv_close);//关闭
        TextView tv_post = dialog.findViewById(R.id.tv_post);//确定
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same single-SKU test as above picks the mode, so the values come from
                // whichever view was shown.
                if (response.size() == 1 && response.get(0).getSpec_list() == null) {
                    // An empty field is sent as stock 0; for example, a cleared field becomes "0"
                    // and then the count 0 for that one sku_id.
                    if (et_quantity.getText().toString().isEmpty()) {
                        et_quantity.setText("0");
                    }
                    EntityEditQuantity entityEditQuantity = new EntityEditQuantity();
                    entityEditQuantity.setQuantity_count(Integer.parseInt(et_quantity.getText().toString()));
                    entityEditQuantity.setSku_id(response.get(0).getSku_id());
                    List<EntityEditQuantity> entityEditQuantities = new ArrayList<>();
                    entityEditQuantities.add(entityEditQuantity);
                    editQuantity(entityEditQuantities);
                } else {
                    // In list mode each row's getQuantity becomes one entry, so every SKU is sent
                    // whether or not the user changed it.
                    List<EntityEditQuantity> entityEditQuantities = new ArrayList<>();
                    List<ProduckSku> dataList = mAdapter.getData();
                    for (int i = 0; i < dataList.size(); i++) {
                        ProduckSku produckSku = dataList.get(i);
                        EntityEditQuantity entityEditQuantity = new EntityEditQuantity();
                        entityEditQuantity.setQuantity_count(produckSku.getQuantity());
                        entityEditQuantity.setSku_id(produckSku.getSku_id());
                        entityEditQuantities.add(entityEditQuantity);
                    }
                    editQuantity(entityEditQuantities);
                }
                // The dialog closes as soon as the request is started; the result is shown later
                // by editQuantity's toast and refresh.
                dialog.dismiss();
            }
        });


    }

    /**
     * Serializes the entries as a JSON array of quantity_count and sku_id pairs and sends it with
     * the stored goods_id; success shows a toast and broadcasts refresh_data, while failure only
     * stops loading.
     */
    private void editQuantity(List<EntityEditQuantity> entityEditQuantities) {
        String json = GsonUtils.toJson(entityEditQuantities);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class).editQuantity(body, "" + goods_id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                        ToastUitl.showShort("修改成功");
                        EventBus.getDefault().post(MApplication.getContext().getString(R.string.refresh_data));
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopLoading();
                    }
                });
            }
        });

    }
}
