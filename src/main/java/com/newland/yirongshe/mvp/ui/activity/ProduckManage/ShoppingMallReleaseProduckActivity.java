/*
 * Drives a seller screen that creates a new shop product or edits an existing one, chosen by the
 * int extra under TYPE. Other screens return the chosen grouping, freight template, SKU map and
 * description as EventBus events. In edit mode a chain of requests loads the product, its group
 * name, its template name and its SKUs, in that order. Submitting validates the form, fills
 * addProduck, then submitOss uploads local images through OSSYNUtils; its listener calls addGood
 * for a new product, or clreanSku then EditProduck, which send two edit requests. Success posts a
 * refresh string and closes the screen.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.dorrenia.seller.im.ui.widget.switchbutton.SwitchButton;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.app.util.OSSYNUtils;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.AddProduck;
import com.newland.yirongshe.mvp.model.entity.AddProduckBack;
import com.newland.yirongshe.mvp.model.entity.EntityGrouping;
import com.newland.yirongshe.mvp.model.entity.EntityItemDrag;
import com.newland.yirongshe.mvp.model.entity.FreightTemplate;
import com.newland.yirongshe.mvp.model.entity.ProduckDes;
import com.newland.yirongshe.mvp.model.entity.ProduckSku;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.model.entity.classification;
import com.newland.yirongshe.mvp.ui.adapter.ItemDragAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomNotTitleDialog;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.util.AlbumUtils;

import id.zelory.compressor.Compressor;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.rong.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ShoppingMallReleaseProduckActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_et_number)
    TextView tvEtNumber;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_upper_shelf)
    TextView tvUpperShelf;
    @BindView(R.id.tv_classification)
    TextView tvClassification;
    @BindView(R.id.et_stock)
    EditText etStock;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.rl_stock)
    RelativeLayout rlStock;
    @BindView(R.id.tv_produck_specifications)
    TextView tvProduckSpecifications;
    @BindView(R.id.rl_produck_specifications)
    RelativeLayout rlProduckSpecifications;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.tv_freight_template)
    TextView tvFreightTemplate;
    @BindView(R.id.sw_friend_notfaction)
    SwitchButton swFriendNotfaction;
    @BindView(R.id.view_weight)
    View viewWeight;
    @BindView(R.id.view_price)
    View viewPrice;
    @BindView(R.id.view_stock)
    View viewStock;
    @BindView(R.id.view_produck_specifications)
    View viewProduckSpecifications;
    @BindView(R.id.view_traceability_code)
    View viewTraceabilityCode;
    @BindView(R.id.view_traceability_code_end)
    View viewTraceabilityCodeEnd;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.rl_traceability_code)
    RelativeLayout rlTraceabilityCode;
    @BindView(R.id.rl_traceability_code_end)
    RelativeLayout rlTraceabilityCodeEnd;
    @BindView(R.id.et_traceability_code)
    EditText etTraceabilityCode;
    @BindView(R.id.et_traceability_code_end)
    EditText etTraceabilityCodeEnd;
    @BindView(R.id.tv_produck_type)
    TextView tvProduckType;
    @BindView(R.id.ly_edit)
    RelativeLayout lyEdit;
    @BindView(R.id.rl_produck_des)
    LinearLayout rlProduckDes;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.ly_add)
    LinearLayout lyAdd;
    @BindView(R.id.ry_produck_type)
    RelativeLayout ryProduckType;
    @BindView(R.id.rl_classification)
    RelativeLayout rlClassification;
    @BindView(R.id.rl_produck_grouping)
    RelativeLayout rlProduckGrouping;
    @BindView(R.id.ly_freight_setting)
    RelativeLayout lyFreightSetting;
    /**
     * Obtained in initView and used only for the 100 ms buzz when a picture drag starts; the call
     * is null-checked and wrapped in a try, so a missing service never stops the drag.
     */
    Vibrator vibrator = null;
    private ItemDragAdapter mAdapter;
    /**
     * Holds the sentinel "未选择" until a category is picked; the specification screen and both
     * submit paths refuse to go on while it still equals that text. In edit mode it takes the raw
     * server name, so the check passes without the picker.
     */
    private String categoryName = "未选择";
    /**
     * Leaf category chosen in the picker or loaded with the product; it is sent as category_id and
     * also passed as "id" to the specification screen.
     */
    private int category_id;
    /**
     * Second and third picker columns, each holding one entry because only the first top-level
     * category is offered; items3.get(0).get(i) lists the third level under items2.get(0).get(i).
     */
    List<List<classification.ChildrenBeanX>> items2;
    List<List<List<classification.ChildrenBeanX.ChildrenBean>>> items3;
    /**
     * Stays null in add mode until a template event arrives; null and id 0 are both submitted as
     * template 0 with goods_transfee_charge 1.
     */
    FreightTemplate freightTemplate = null;
    /**
     * Must be non-null before either submit path goes on; in edit mode it starts as a placeholder
     * carrying only the loaded shop_cat_id.
     */
    EntityGrouping entityGrouping = null;
    /**
     * Key 0 holds one row per sellable SKU with price, stock, weight and its spec values; key 1
     * holds one row per spec, whose spec_list gathers all values of that spec. An event from the
     * specification screen replaces the whole map, and size 0 means no specification has been set
     * yet.
     */
    LinkedHashMap<Integer, List<AddProduck.SkuListBean>> SkuMap = new LinkedHashMap<>();

    private int goodId;
    private int type; //是编辑还是新增 0 新增 1 编辑
    public static final String TYPE = "type";
    public static final int ADD = 0;
    public static final int EDIT = 1;
    /**
     * Sent to the specification screen when a new product already has SKU data, together with the
     * current key 1 and key 0 lists.
     */
    public static final int ADDEDIT = 2;
    /**
     * Gallery entries for images already on the server. submitOss clears and refills it from the
     * grid's http paths; in edit mode it first receives the loaded product's list, and deleting a
     * picture removes every entry whose original equals that picture's path.
     */
    private List<AddProduck.GoodsGalleryListBean> goods_gallery_list = new ArrayList<>();
    private String ynyp = "0"; //商品种类 0 普通 1 粤农优品 2 益农认证 默认普通
    private String traceability_code = ""; //商品溯源起始码
    private String traceability_code_end = ""; //商品溯源结束码
    /**
     * Starts as an empty holder and is replaced by the description event; its text is copied into
     * intro on submit, and a blank text makes the description screen open with flag 0.
     */
    ProduckDes produckDes = new ProduckDes();
    /**
     * Set in edit mode to the per-spec rows rebuilt from the loaded SKUs and stored under key 1 of
     * SkuMap.
     */
    private ArrayList<AddProduck.SkuListBean> spData = new ArrayList<>();

    OSSYNUtils mOSSUtils;

    /**
     * Set in edit mode to one row per loaded SKU and stored under key 0 of SkuMap.
     */
    private ArrayList<AddProduck.SkuListBean> priceStockData;

    /**
     * Mirrors the specification switch: true sends the SkuMap key 0 rows as sku_list, false sends
     * the single price, stock and weight fields.
     */
    boolean isSpecifications = false;

    private OptionsPickerView pvCustomOptions;

    /**
     * Filled with just the first top-level category returned by the server, so the picker's first
     * column has one entry.
     */
    ArrayList<classification> mCategoriesList = new ArrayList<>();

    ArrayList<AlbumFile> mAlbumFiles = new ArrayList<>();

    //待上传图片在列表中的位置
    List<Integer> ossIdxList = new ArrayList<>();

    /**
     * Request body for the save calls. setBeanData creates a fresh instance on each add attempt,
     * while the edit button mutates the instance loaded by getProduck, so fields the form never
     * touches keep their loaded values.
     */
    private AddProduck addProduck;

    /**
     * 选择分组产生的事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(EntityGrouping bean) {
        // Replaces any placeholder from edit loading, so the submitted shop_cat_id becomes this
        // group's id.
        this.entityGrouping = bean;
        tvGroup.setText(bean.getShop_cat_name());
    }

    /**
     * 选择运费模板产生的事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(FreightTemplate bean) {
        // The chosen template's id decides template_id and the freight charge flag at submit time.
        this.freightTemplate = bean;
        tvFreightTemplate.setText(bean.getName());
    }

    /**
     * 商品规格
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(LinkedHashMap<Integer, List<AddProduck.SkuListBean>> data) {
        // Reads key 0 right away, so the posted map must contain it. An empty key 0 list unchecks
        // the switch, whose listener then hides the specification row and shows the single price
        // and weight rows again.
        SkuMap = data;
        if (SkuMap.get(0).size() > 0) {
            tvProduckSpecifications.setText("");
        } else {
            swFriendNotfaction.setChecked(false);
            tvProduckSpecifications.setText("请设置");
        }
    }

    /**
     * 添加商品详情
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(ProduckDes produckDes) {
        // Replaces the holder, so the description screen is reopened with this text and submit
        // sends it as intro.
        this.produckDes = produckDes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_mall_release_produck;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Sets up the status bar and lets ImmersionBar report keyboard changes, so the bottom bars
        // can be hidden while typing.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.v_bar)
                .statusBarColor(R.color.white_color)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        // While the keyboard is open the scroll view loses its bottom margin and
                        // both bottom bars are hidden, so the form uses the full height.
                        if (isPopup) {
                            RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
                            relParams.setMargins(0, 0, 0, 0);
                            lyAdd.setVisibility(View.GONE);
                            lyEdit.setVisibility(View.GONE);
                        } else {
                            RelativeLayout.LayoutParams relParams = (RelativeLayout.LayoutParams) scrollview.getLayoutParams();
                            // On close the 50 dp bottom margin that leaves room for the bottom bar
                            // comes back, and type picks which bar returns: lyAdd for a new
                            // product, lyEdit for any other mode.
                            relParams.setMargins(0, 0, 0, SizeUtils.dp2px(50));
                            if (type == ADD) {
                                lyAdd.setVisibility(View.VISIBLE);
                                lyEdit.setVisibility(View.GONE);
                            } else {
                                lyAdd.setVisibility(View.GONE);
                                lyEdit.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                })
                .init();

        setHeadVisibility(View.GONE);

        // The OSS listener and picture grid are set up before the first network call, and the
        // category list loads in every mode because the category picker is only built once that
        // list arrives.
        initOSS();
        initRyView();
        getClassification();
        initListener();
        Bundle bundle = getIntent().getExtras();
        // The mode is read after the setup calls; listeners that compare type run later, so they
        // see the value set here. Any value other than ADD is handled as an edit.
        type = bundle.getInt(TYPE);
        if (type == ADD) {
            lyAdd.setVisibility(View.VISIBLE);
            lyEdit.setVisibility(View.GONE);
        } else {
            // Edit mode hides the stock row and seeds "0" so the stock check on the edit button
            // passes; getProudckSku overwrites it with the loaded quantity for a product without
            // specifications.
            rlStock.setVisibility(View.GONE);
            etStock.setText("0");
            lyAdd.setVisibility(View.GONE);
            lyEdit.setVisibility(View.VISIBLE);

            goodId = bundle.getInt("id");
            // Starts the load chain getProduck, getGroduckGroup, getTemplateList, getProudckSku;
            // each step starts the next from its onNext.
            getProduck();
        }
    }

    /**
     * Registers one listener for the whole screen; whichever save path called submitOss continues
     * here once OSSYNUtils reports the uploaded paths.
     */
    private void initOSS() {
        mOSSUtils = new OSSYNUtils(this);
        mOSSUtils.setOnUpToOSSListener(new OSSYNUtils.OnUpToOSSListener() {
            @Override
            public void onUpToOss(List<UpToOSSBean> beans) {
                // A null list ends the save here: no request is sent.
                if (beans != null) {
                    for (int i = 0; i < beans.size(); i++) {
                        Log.e(TAG, beans.get(i).getOssPath() + "-------");
                    }

                    // New products go straight to addGood; edits go through clreanSku, which sends
                    // a first edit request and then calls EditProduck.
                    if (type == ADD) {
                        addGood(beans);
                    } else {
                        clreanSku(beans);
                    }
                }
            }
        });
    }

    /**
     * Loads the product for editing and fills the form, then hands on to getGroduckGroup. The
     * loading dialog shown here is stopped when getProudckSku terminates, or by onError in any
     * earlier step.
     */
    private void getProduck() {

        showLoading("加载中");

        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getProduckDetail(goodId + "")
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).subscribe(new ErrorHandleSubscriber<AddProduck>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                stopLoading();
            }

            @Override
            public void onNext(AddProduck bean) {
                // Seeding the description means the description screen opens with flag 1 and the
                // current text.
                produckDes.setDes(bean.getIntro());
                addProduck = bean;

                etWeight.setText(bean.getWeight());
                etName.setText(bean.getGoods_name());
                // The server separates category levels with "&gt;"; only the displayed text uses
                // "/".
                String categoryName = bean.getCategory_name().replaceAll("&gt;", "/");
                tvClassification.setText(categoryName);
                category_id = bean.getCategory_id();
                // The raw name keeps the "未选择" check from blocking the edit even though the picker
                // was never used.
                ShoppingMallReleaseProduckActivity.this.categoryName = bean.getCategory_name();

                // Placeholders with only ids; getGroduckGroup and getTemplateList later look up
                // and fill in the names.
                entityGrouping = new EntityGrouping();
                entityGrouping.setShop_cat_id(bean.getShop_cat_id());

                freightTemplate = new FreightTemplate();
                int template_id = bean.getTemplate_id();
                freightTemplate.setId(template_id);
                // Template id 0 gets the nationwide free shipping label, matching the submit rule
                // that sends id 0 with charge flag 1; getTemplateList can still replace the label
                // if a template with id 0 comes back.
                if (freightTemplate.getId() == 0) {
                    tvFreightTemplate.setText("全国包邮");
                }

                getGroduckGroup();

                // Product type and traceability codes are shown as loaded; on submit the code
                // values are read from the edit texts, not from these fields.
                ynyp = bean.getYnyp();
                traceability_code = bean.getTraceability_code();
                traceability_code_end = bean.getTraceability_code_end();
                etTraceabilityCode.setText(traceability_code);
                etTraceabilityCodeEnd.setText(traceability_code_end);

                // Types "1" and "2" both need traceability codes, so their rows are shown; any
                // other value is shown as an ordinary product with the rows hidden.
                if (ynyp.equals("2")) {
                    viewTraceabilityCode.setVisibility(View.VISIBLE);
                    viewTraceabilityCodeEnd.setVisibility(View.VISIBLE);
                    rlTraceabilityCode.setVisibility(View.VISIBLE);
                    rlTraceabilityCodeEnd.setVisibility(View.VISIBLE);
                    tvProduckType.setText("益农认证");
                } else if (ynyp.equals("1")) {
                    viewTraceabilityCode.setVisibility(View.VISIBLE);
                    viewTraceabilityCodeEnd.setVisibility(View.VISIBLE);
                    rlTraceabilityCode.setVisibility(View.VISIBLE);
                    rlTraceabilityCodeEnd.setVisibility(View.VISIBLE);
                    tvProduckType.setText("粤农优品");
                } else {
                    viewTraceabilityCode.setVisibility(View.GONE);
                    viewTraceabilityCodeEnd.setVisibility(View.GONE);
                    rlTraceabilityCode.setVisibility(View.GONE);
                    rlTraceabilityCodeEnd.setVisibility(View.GONE);
                    tvProduckType.setText("普通商品");
                }

                List<EntityItemDrag> mList = new ArrayList<>();
                // The field takes the loaded product's gallery list; submitOss later clears and
                // rebuilds it from the grid.
                goods_gallery_list = bean.getGoods_gallery_list();

                for (int i = 0; i < bean.getGoods_gallery_list().size(); i++) {
                    String
                            original = bean.getGoods_gallery_list().get(i).getOriginal();
                    EntityItemDrag entityItemDrag = new EntityItemDrag();
                    entityItemDrag.setPicPath(original);
                    mList.add(entityItemDrag);
                }
                // The add tile is appended only while there is room: 3 loaded images give 3
                // pictures plus the tile, 5 give 5 pictures and no tile.
                if (mList.size() < 5) {
                    EntityItemDrag entityItemDrag = new EntityItemDrag();
                    entityItemDrag.setAdd(true);
                    mList.add(entityItemDrag);
                }

                mAdapter.setNewData(mList);
            }
        });
    }

    /**
     * 获取运费模板列表
     */
    private void getTemplateList() {
        // Looks up the loaded template id in the seller's template list to fill in its name; if
        // nothing matches, the label keeps whatever was set earlier. onNext then goes on to
        // getProudckSku.
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getFreightList()
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).subscribe(new ErrorHandleSubscriber<ArrayList<FreightTemplate>>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                stopLoading();
            }

            @Override
            public void onNext(ArrayList<FreightTemplate> bean) {

                for (int i = 0; i < bean.size(); i++) {
                    if (freightTemplate.getId() == bean.get(i).getId()) {
                        freightTemplate.setName(bean.get(i).getName());
                        tvFreightTemplate.setText(bean.get(i).getName());
                    }
                }
                getProudckSku();
            }
        });
    }

    /**
     * 产品sku
     */
    private void getProudckSku() {
        // Loads the SKUs of the edited product and rebuilds both SkuMap lists from them; the end
        // of this request, by success or error, stops the loading dialog started by getProduck.
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getProduckSku(goodId + "")
                .compose(RxScheduler.Obs_io_main())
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
            public void onNext(ArrayList<ProduckSku> bean) {
                // An empty list leaves the price and stock fields as they are.
                if (bean.size() > 0) {
                    // One SKU with no spec list is a product without specifications: its price and
                    // quantity go into the plain fields.
                    if (bean.size() == 1 && bean.get(0).getSpec_list() == null) {
                        isSpecifications = false;
                        etPrice.setText(bean.get(0).getPrice() + "");
                        etStock.setText(bean.get(0).getQuantity() + "");
                    } else {
                        // Checking the switch fires its listener, which shows the specification
                        // row and hides the price, weight and stock rows.
                        tvProduckSpecifications.setText("");
                        isSpecifications = true;
                        swFriendNotfaction.setChecked(true);
                        priceStockData = new ArrayList<>();

                        // Copies each server SKU into a SkuListBean with price, quantity and
                        // weight as strings and its spec values appended to the new bean's own
                        // spec_list.
                        for (int i = 0; i < bean.size(); i++) {
                            ProduckSku produckSku = bean.get(i);
                            AddProduck.SkuListBean skuListBean = new AddProduck.SkuListBean();
                            skuListBean.setQuantity("" + produckSku.getQuantity());
                            skuListBean.setPrice("" + produckSku.getPrice());
                            skuListBean.setWeight("" + produckSku.getWeight());
                            List<AddProduck.SkuListBean.SpecListBean> spec_list = skuListBean.getSpec_list();
                            List<ProduckSku.SpecListBean> spec_list1 = produckSku.getSpec_list();
                            for (int j = 0; j < spec_list1.size(); j++) {
                                ProduckSku.SpecListBean specListBean = spec_list1.get(j);
                                AddProduck.SkuListBean.SpecListBean specListBean1 = new AddProduck.SkuListBean.SpecListBean();
                                specListBean1.setSpec_value(specListBean.getSpec_value());
                                specListBean1.setSpec_value_id(specListBean.getSpec_value_id());
                                specListBean1.setSpec_name(specListBean.getSpec_name());
                                specListBean1.setSpec_id(specListBean.getSpec_id());
                                spec_list.add(specListBean1);
                            }

                            priceStockData.add(skuListBean);
                        }

                        SkuMap.put(0, priceStockData);

                        spData = new ArrayList<>();
                        HashMap<Integer, String> stringHashMap = new HashMap<>();
                        HashMap<Integer, Integer> indexHashMap = new HashMap<>();

                        HashMap<Integer, ProduckSku> stringProduHashMap = new HashMap<>();
                        // The empty spData is put under key 1 before the loop below fills it, so
                        // the map ends up holding the filled list.
                        SkuMap.put(1, spData);

                        // Flattens every spec value of every SKU in order, so the same value
                        // appears once per SKU that uses it.
                        List<ProduckSku.SpecListBean> specListBeans = new ArrayList<>();
                        for (int j = 0; j < bean.size(); j++) {
                            for (int i = 0; i < bean.get(j).getSpec_list().size(); i++) {
                                ProduckSku.SpecListBean specListBean = bean.get(j).getSpec_list().get(i);
                                specListBeans.add(specListBean);
                                stringProduHashMap.put(specListBean.getSpec_id(), bean.get(j));
                            }
                        }

                        // Groups the flattened values by spec_id. stringHashMap keeps the value
                        // ids already seen for each spec as text such as "10,21,", and
                        // indexHashMap keeps the spec's row in spData. Example: SKUs (spec 1 value
                        // 10, spec 2 value 20) and (spec 1 value 10, spec 2 value 21) flatten to
                        // 10, 20, 10, 21; this yields row 0 for spec 1 with value 10 and row 1 for
                        // spec 2 with values 20 and 21, the second 10 being skipped.
                        for (int i = 0; i < specListBeans.size(); i++) {
                            ProduckSku.SpecListBean specListBean = specListBeans.get(i);
                            int spec_id = specListBean.getSpec_id();
                            int spec_value_id = specListBean.getSpec_value_id();
                            String spec_name = specListBean.getSpec_name();
                            String spec_value = specListBean.getSpec_value();

                            // The first value opens a new row, in the same way as an unseen
                            // spec_id below.
                            if (spData.size() == 0) {
                                AddProduck.SkuListBean bean1 = getSkuBean(specListBean);
                                spData.add(bean1);
                                stringHashMap.put(spec_id, spec_value_id + ",");
                                indexHashMap.put(spec_id, spData.size() - 1);
                            } else {

                                // For a spec already seen, the stored ids are split and compared
                                // as text to skip a value already in its row.
                                if (stringHashMap.containsKey(spec_id)) {
                                    String tag = stringHashMap.get(spec_id);
                                    String[] tags = tag.split(",");
                                    Log.e("TAG", Arrays.asList(tags).toString());
                                    boolean isTag = false;
                                    for (String s : tags) {
                                        Log.e("TAG", s + "-----" + spec_value_id + "---");
                                        if (s.equals(String.valueOf(spec_value_id))) {
                                            isTag = true;
                                            break;
                                        }
                                    }

                                    // A new value of a known spec is added to that spec's row, and
                                    // its id is appended to the seen list.
                                    if (isTag == false) {
                                        Integer index = indexHashMap.get(spec_id);
                                        AddProduck.SkuListBean bean1 = spData.get(index);
                                        AddProduck.SkuListBean.SpecListBean bean11 = new AddProduck.SkuListBean.SpecListBean();
                                        bean11.setSpec_id(spec_id);
                                        bean11.setSpec_value_id(spec_value_id);
                                        bean11.setSpec_name(spec_name);
                                        bean11.setSpec_value(spec_value);
                                        bean1.getSpec_list().add(bean11);
                                        tag = tag + spec_value_id + ",";
                                        stringHashMap.put(spec_id, tag);
                                    }
                                } else {
                                    AddProduck.SkuListBean bean1 = getSkuBean(specListBean);
                                    spData.add(bean1);
                                    stringHashMap.put(spec_id, spec_value_id + ",");
                                    indexHashMap.put(spec_id, spData.size() - 1);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a per-spec row for SkuMap key 1 whose spec_list starts with just the given value;
     * later values of the same spec are appended by getProudckSku.
     */
    private AddProduck.SkuListBean getSkuBean(ProduckSku.SpecListBean specListBean) {
        int spec_id = specListBean.getSpec_id();
        int spec_value_id = specListBean.getSpec_value_id();
        String spec_name = specListBean.getSpec_name();
        String spec_value = specListBean.getSpec_value();
        AddProduck.SkuListBean bean1 = new AddProduck.SkuListBean();
        List<AddProduck.SkuListBean.SpecListBean> spec_list = bean1.getSpec_list();
        AddProduck.SkuListBean.SpecListBean bean11 = new AddProduck.SkuListBean.SpecListBean();
        bean11.setSpec_id(spec_id);
        bean11.setSpec_value_id(spec_value_id);
        bean11.setSpec_name(spec_name);
        bean11.setSpec_value(spec_value);
        spec_list.add(bean11);
        return bean1;
    }


    /**
     * 获取产品分组列表
     */
    private void getGroduckGroup() {
        // Looks up the loaded shop_cat_id in the seller's groups to fill in the group name, then
        // continues to getTemplateList.
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getGroupingList()
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {

            }
        }).subscribe(new ErrorHandleSubscriber<ArrayList<EntityGrouping>>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                stopLoading();
            }

            @Override
            public void onNext(ArrayList<EntityGrouping> bean) {
                for (int i = 0; i < bean.size(); i++) {
                    if (entityGrouping.getShop_cat_id() == bean.get(i).getShop_cat_id()) {
                        entityGrouping.setShop_cat_name(bean.get(i).getShop_cat_name());
                        tvGroup.setText(bean.get(i).getShop_cat_name());
                    }
                }
                getTemplateList();
            }
        });
    }

    /**
     * Wires the specification switch and the name counter; it runs from initView before the mode
     * is read, and the listeners read type only when they fire.
     */
    private void initListener() {

        swFriendNotfaction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The stock row is toggled only in add mode because edit mode keeps it hidden and
                // seeded with "0".
                isSpecifications = isChecked;
                if (isChecked) {
                    rlProduckSpecifications.setVisibility(View.VISIBLE);
                    viewProduckSpecifications.setVisibility(View.VISIBLE);
                    rlPrice.setVisibility(View.GONE);
                    rlWeight.setVisibility(View.GONE);
                    viewPrice.setVisibility(View.GONE);
                    viewWeight.setVisibility(View.GONE);
                    if (type == ADD) {
                        rlStock.setVisibility(View.GONE);
                    }
                    viewStock.setVisibility(View.GONE);
                } else {
                    rlPrice.setVisibility(View.VISIBLE);
                    viewPrice.setVisibility(View.VISIBLE);
                    rlWeight.setVisibility(View.VISIBLE);
                    if (type == ADD) {
                        rlStock.setVisibility(View.VISIBLE);
                    }
                    viewWeight.setVisibility(View.VISIBLE);
                    viewStock.setVisibility(View.VISIBLE);
                    rlProduckSpecifications.setVisibility(View.GONE);
                    viewProduckSpecifications.setVisibility(View.GONE);
                }
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length of the name out of 40, for example "12/40".
                tvEtNumber.setText(etName.getText().toString().length() + "/40");
            }
        });

    }

    /**
     * Loads the category tree, keeps only its first top-level entry and builds the three-column
     * picker from it; the loading dialog covers just this request.
     */
    private void getClassification() {
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getClassification()
                .compose(RxScheduler.Obs_io_main())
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
        }).subscribe(new ErrorHandleSubscriber<ArrayList<classification>>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(ArrayList<classification> bean) {

                mCategoriesList.clear();
                mCategoriesList.add(bean.get(0));

                //选项2
                items2 = new ArrayList<>();

                //选项3
                items3 = new ArrayList<>();

                //二级标题
                List<classification.ChildrenBeanX> children = mCategoriesList.get(0).getChildren();
                List<List<classification.ChildrenBeanX.ChildrenBean>> citys = new ArrayList<>();
                // Missing child lists become empty lists, so each picker column stays aligned by
                // index with the level above.
                if (children == null) {
                    children = new ArrayList<>();
                }
                for (int i = 0; i < children.size(); i++) {
                    //遍历三级标题
                    List<classification.ChildrenBeanX.ChildrenBean> district = children.get(i).getChildren();
                    if (district == null) {
                        district = new ArrayList<>();
                    }
                    citys.add(district);
                }

                items2.add(children);
                items3.add(citys);

                // The picker exists only after this succeeds, so tapping rl_classification relies
                // on this load having finished.
                initCustomOptionPicker();
            }
        });
    }

    private void initCustomOptionPicker() {
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Uses the third-level choice when the chosen second-level entry has children,
                // otherwise the second-level entry itself, and stores its id and name. Example:
                // choosing a second-level entry "A" with no children sets category_id to A's id
                // and the label to "A".
                List<classification.ChildrenBeanX> children = mCategoriesList.get(options1).getChildren();
                if (children != null && children.size() > 0) {
                    classification.ChildrenBeanX childrenBeanX = children.get(options2);
                    if (childrenBeanX != null) {
                        List<classification.ChildrenBeanX.ChildrenBean> children1 = childrenBeanX.getChildren();
                        if (children1 != null && children1.size() > 0) {
                            classification.ChildrenBeanX.ChildrenBean childrenBean = children1.get(options3);
                            if (childrenBean != null) {
                                category_id = childrenBean.getCategory_id();
                                categoryName = childrenBean.getName();
                                tvClassification.setText(categoryName);
                            }

                        } else {
                            category_id = childrenBeanX.getCategory_id();
                            categoryName = childrenBeanX.getName();
                            tvClassification.setText(categoryName);
                        }
                    }
                }
            }
        })
                .build();
        pvCustomOptions.setPicker(mCategoriesList, items2, items3);//三级选择器
    }

    /**
     * 初始化拖拽列表
     */
    private void initRyView() {
        // Keeps the add tile out of drags: it is removed when a drag starts and put back at the
        // end if the grid still has room.
        OnItemDragListener listener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "drag start");
                try {
                    if (vibrator != null) {
                        vibrator.vibrate(100);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }

                // isExistenceSelect checks every item, but the removal takes the last one, so the
                // add tile is expected to stay at the end.
                if (isExistenceSelect()) {
                    mAdapter.remove(mAdapter.getItemCount() - 1);
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d(TAG, "drag end");

                // Example: dragging among four pictures leaves four items, so the tile returns; a
                // grid of five pictures never had a tile.
                if (!isExistenceSelect()) {
                    if (mAdapter.getData().size() < 5) {
                        EntityItemDrag entityItemDrag = new EntityItemDrag();
                        entityItemDrag.setAdd(true);
                        mAdapter.addData(entityItemDrag);
                    }
                }
            }
        };

        // Five columns fit the five-picture limit in a single row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 5));

        mAdapter = new ItemDragAdapter();
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerview);
        itemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        mAdapter.enableDragItem(itemTouchHelper);
        mAdapter.setOnItemDragListener(listener);

        recyclerview.setAdapter(mAdapter);

        // The grid starts with just the add tile, which opens the picture sheet.
        EntityItemDrag entityItemDrag = new EntityItemDrag();
        entityItemDrag.setAdd(true);

        mAdapter.addData(entityItemDrag);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ly_select_picture) {//选择图片
                    selectPicture();

                } else if (view.getId() == R.id.iv_close) {//删除图片
                    // Deleting first drops matching server entries from goods_gallery_list by
                    // path, then removes the grid item.
                    EntityItemDrag entityItemDrag = mAdapter.getData().get(position);
                    Iterator<AddProduck.GoodsGalleryListBean> it = goods_gallery_list.iterator();
                    while (it.hasNext()) {
                        if (it.next().getOriginal().equals(entityItemDrag.getPicPath())) {
                            it.remove();
                        }
                    }

                    mAdapter.getData().remove(position);

                    // Deleting from a full grid of five leaves four pictures and no tile, so one
                    // is added back.
                    if (!isExistenceSelect()) {
                        EntityItemDrag entityItemDrag2 = new EntityItemDrag();
                        entityItemDrag2.setAdd(true);
                        mAdapter.addData(entityItemDrag2);
                    }

                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 有无添加按钮
     */
    public boolean isExistenceSelect() {
        // Returns true if any grid item is the add tile, scanning the whole list rather than only
        // the last slot.
        boolean is_isAdd = false;
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            EntityItemDrag entityItemDrag = mAdapter.getData().get(i);
            if (entityItemDrag.isAdd()) {
                is_isAdd = true;
            }
        }
        return is_isAdd;
    }

    /**
     * Confirmation shown by both the back arrow and the system back key; only the positive button
     * finishes the screen, and the message depends on the mode.
     */
    private void finshDialog() {
        CustomNotTitleDialog.Builder builder = new CustomNotTitleDialog.Builder(getContext());
        if (type == ADD) {
            builder.setMessage("您确定要放弃新增商品吗？");
        } else {
            builder.setMessage("您确定要放弃编辑商品吗？");
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound, and the screen subscribes for the result events from the grouping,
        // freight, specification and description screens.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes, so events posted after the screen closes no longer reach it.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_stock, R.id.ly_edit, R.id.tv_upper_shelf, R.id.rl_produck_grouping, R.id.back,
            R.id.rl_produck_des, R.id.ly_freight_setting, R.id.rl_classification, R.id.rl_produck_specifications,
            R.id.ry_produck_type})
    public void onViewClicked(View view) {
        // Routes all bar and row clicks; selection screens are started with a Bundle and report
        // back through the onEvent handlers.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finshDialog();
                break;
            case R.id.tv_stock://存为草稿
                // Saves a new product as a draft, with market_enable 0.
                setBeanData(0);
                break;
            case R.id.tv_upper_shelf://确认上架
                // Saves a new product as published, with market_enable 1.
                setBeanData(1);
                break;
            case R.id.rl_classification://选择分类
                pvCustomOptions.show();
                break;
            case R.id.rl_produck_specifications://商品规格

                // The specification screen needs a category, because category_id is what it
                // receives as "id".
                if (categoryName.equals("未选择")) {
                    ToastUitl.showShort("请选择类目");
                    return;
                }

                bundle = new Bundle();
                // A new product with no SKU data opens an empty screen; otherwise the current key
                // 1 and key 0 lists are passed so they can be edited.
                if (type == ADD) {
                    if (SkuMap.size() == 0) {
                        bundle.putInt(TYPE, ADD);
                    } else {
                        bundle.putInt(TYPE, ADDEDIT);
                        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) SkuMap.get(1));
                        bundle.putParcelableArrayList("priceStockdata", (ArrayList<? extends Parcelable>) SkuMap.get(0));
                    }
                } else {
                    bundle.putInt(TYPE, EDIT);
                    bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) SkuMap.get(1));
                    bundle.putParcelableArrayList("priceStockdata", (ArrayList<? extends Parcelable>) SkuMap.get(0));
                }
                bundle.putInt("id", category_id);
                startActivity(ProduckSpecificationsActivity.class, bundle);
                break;
            case R.id.ry_produck_type://选择商品类型
                selectProduckType();
                break;
            case R.id.ly_freight_setting://运费设置
                bundle = new Bundle();
                // Passes the current template id, or 0 when none is chosen.
                bundle.putInt("id", freightTemplate != null ? freightTemplate.getId() : 0);
                startActivity(freightSettingActivity.class, bundle);
                break;
            case R.id.rl_produck_grouping://商品分组
                bundle = new Bundle();
                bundle.putInt("id", entityGrouping != null ? entityGrouping.getShop_cat_id() : 0);
                startActivity(ProduckGroupingActivity.class, bundle);
                break;
            case R.id.rl_produck_des://添加商品详情
                bundle = new Bundle();
                // Flag 0 opens an empty description; flag 1 also passes the current text.
                if (produckDes == null) {
                    bundle.putInt("flag", 0);
                } else {
                    if (produckDes.getDes().isEmpty()) {
                        bundle.putInt("flag", 0);
                    } else {
                        bundle.putInt("flag", 1);
                        bundle.putString("data", produckDes.getDes());

                    }
                }
                startActivity(ProduckDesActivity.class, bundle);
                break;

            case R.id.ly_edit://编辑商品
                // Edit save: runs the same checks as setBeanData, but writes into the loaded
                // addProduck instead of a new one, so server fields not on the form are sent back
                // as loaded.
                if (etName.getText().toString().isEmpty()) {
                    ToastUitl.showShort("请输入商品名");
                    return;
                }
                if (categoryName.equals("未选择")) {
                    ToastUitl.showShort("请选择类目");
                    return;
                }
                if (entityGrouping == null) {
                    ToastUitl.showShort("请选择商品分组");
                    return;
                }

                if (isSpecifications) {
                    if (SkuMap.size() == 0) {
                        ToastUitl.showShort("请输入商品规格");
                        return;
                    }
                } else {
                    // With both price and stock empty, the stock message is the one shown.
                    if (etPrice.getText().toString().isEmpty() || etStock.getText().toString().isEmpty()) {
                        if (etStock.getText().toString().isEmpty()) {
                            ToastUitl.showShort("请输入商品库存");
                        } else {
                            ToastUitl.showShort("请输入商品价格");
                        }
                        return;
                    }
                }

                if (!isSpecifications) {
                    if (etWeight.getText().toString().isEmpty()) {
                        ToastUitl.showShort("请输入商品重量");
                        return;
                    }
                }

                // Only ordinary products ("0") may be saved without both traceability codes.
                if (!ynyp.equals("0")) {
                    if (etTraceabilityCode.getText().toString().isEmpty()) {
                        ToastUitl.showShort("请输入商品溯源起始码");
                        return;
                    }
                    if (etTraceabilityCodeEnd.getText().toString().isEmpty()) {
                        ToastUitl.showShort("请输入商品溯源结束码");
                        return;
                    }
                }
                // Description, category, name and group overwrite the loaded values; type and
                // traceability codes come from the current form.
                addProduck.setIntro(produckDes.getDes());

                addProduck.setCategory_id(category_id);
                addProduck.setGoods_name(etName.getText().toString());
                addProduck.setShop_cat_id(entityGrouping.getShop_cat_id());

                // A product with specifications gets the fixed weight "1000" and no price here;
                // EditProduck later sends the SKU rows.
                if (isSpecifications) {
                    addProduck.setWeight("1000");
                } else {
                    try {
                        addProduck.setPrice(etPrice.getText().toString());
                        addProduck.setMktprice(etPrice.getText().toString());
                        // A parse failure here is shown, and the submission stops.
                        addProduck.setQuantity(Integer.parseInt(etStock.getText().toString()));
                        addProduck.setWeight(etWeight.getText().toString());

                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                        ToastUitl.showShort("请检查输入数据是否正确！");
                        return;
                    }

                }

                addProduck.setYnyp(ynyp);
                addProduck.setTraceability_code(etTraceabilityCode.getText().toString());
                addProduck.setTraceability_code_end(etTraceabilityCodeEnd.getText().toString());

                // Template id 0, or no template, is saved as template 0 with goods_transfee_charge
                // 1; any other template gives charge 0.
                if (freightTemplate == null || freightTemplate.getId() == 0) {
                    addProduck.setTemplate_id(0);
                    addProduck.setGoods_transfee_charge(1);
                } else {
                    addProduck.setTemplate_id(freightTemplate.getId());
                    addProduck.setGoods_transfee_charge(0);
                }

                // Images are uploaded before the edit request; the save then continues in
                // clreanSku.
                submitOss();
                break;

        }
    }

    //生成n位随机数，n小于2时为0到9
    public int random(int n) {
        // Returns a number with exactly n digits for n of 2 or more: base is 10^(n-1) and
        // nextInt(9 * base) adds 0 to 9 * base - 1. For n = 5 that is 10000 plus 0 to 89999, so
        // 10000 to 99999.
        Random rand = new Random();
        if (n < 2) {
            return rand.nextInt(10);
        }
        int base = Double.valueOf(Math.pow(10, n - 1)).intValue();
        return base + rand.nextInt(base * 9);
    }

    /**
     * Add-mode save, with 0 for draft and 1 for publish. It replaces addProduck, validates the
     * form in the same order as the edit button, fills the request and hands on to submitOss; any
     * failed check shows a toast and stops.
     */
    private void setBeanData(int isMarketable) {
        addProduck = new AddProduck();

        String name = etName.getText().toString();
        if (name.isEmpty()) {
            ToastUitl.showShort("请输入商品名");
            return;
        }
        if (categoryName.equals("未选择")) {
            ToastUitl.showShort("请选择类目");
            return;
        }
        if (entityGrouping == null) {
            ToastUitl.showShort("请选择商品分组");
            return;
        }

        if (isSpecifications) {
            if (SkuMap.size() == 0) {
                ToastUitl.showShort("请输入商品规格");
                return;
            }
        } else {
            if (etPrice.getText().toString().isEmpty() || etStock.getText().toString().isEmpty()) {
                if (etStock.getText().toString().isEmpty()) {
                    ToastUitl.showShort("请输入商品库存");
                } else {
                    ToastUitl.showShort("请输入商品价格");
                }
                return;
            }
        }

        if (!isSpecifications) {
            if (etWeight.getText().toString().isEmpty()) {
                ToastUitl.showShort("请输入商品重量");
                return;
            }
        }

        if (!ynyp.equals("0")) {
            if (etTraceabilityCode.getText().toString().isEmpty()) {
                ToastUitl.showShort("请输入商品溯源起始码");
                return;
            }
            if (etTraceabilityCodeEnd.getText().toString().isEmpty()) {
                ToastUitl.showShort("请输入商品溯源结束码");
                return;
            }
        }

        addProduck.setIntro(produckDes.getDes());
        addProduck.setYnyp(ynyp);
        addProduck.setTraceability_code(etTraceabilityCode.getText().toString());
        addProduck.setTraceability_code_end(etTraceabilityCodeEnd.getText().toString());
        addProduck.setCategory_id(category_id);
        addProduck.setGoods_name(name);
        addProduck.setShop_cat_id(entityGrouping.getShop_cat_id());
        if (isSpecifications) {
            // Each SKU row gets a serial if it lacks one and its spec values joined into
            // spec_value_id. The product price and market price are set from every row in turn, so
            // they end as the last row's price.
            List<AddProduck.SkuListBean> skuBeans = SkuMap.get(0);
            for (int i = 0; i < skuBeans.size(); i++) {
                addProduck.setPrice(skuBeans.get(i).getPrice());
                addProduck.setMktprice(skuBeans.get(i).getPrice());
                addProduck.setWeight("1000");

                AddProduck.SkuListBean skuBean = skuBeans.get(i);
                // Rows with an empty sn get a random 5-digit serial, for example "48213"; the
                // change is made in SkuMap's own rows.
                if (skuBean.getSn().isEmpty()) {
                    int anInt = random(5);
                    skuBeans.get(i).setSn(String.valueOf(anInt));
                }

                // Joins the row's spec value ids with "|": values 10 and 21 give "10|21", and a
                // single value 10 gives "10".
                String para1 = "";
                for (int j = 0; j < skuBean.getSpec_list().size(); j++) {
                    AddProduck.SkuListBean.SpecListBean specListBean = skuBean.getSpec_list().get(j);
                    if (j == skuBean.getSpec_list().size() - 1) {
                        para1 += specListBean.getSpec_value_id();
                    } else {
                        para1 += specListBean.getSpec_value_id() + "|";
                    }
                }

                skuBean.setSpec_value_id(para1);
            }

            addProduck.setSku_list(skuBeans);

        } else {
            try {
                addProduck.setPrice(etPrice.getText().toString());
                addProduck.setMktprice(etPrice.getText().toString());
                // A non-numeric stock throws here. The error is shown and the submission
                // stops.
                addProduck.setQuantity(Integer.parseInt(etStock.getText().toString()));
                addProduck.setWeight(etWeight.getText().toString());

                // A plain product sends no SKU list.
                addProduck.sku_list = null;
            } catch (Exception e) {
                Log.e(TAG, e.toString());
                ToastUitl.showShort("请检查输入数据是否正确！");
                return;
            }
        }
        addProduck.setMarket_enable(isMarketable);
        // The product serial is the current time in milliseconds as text.
        addProduck.setSn(System.currentTimeMillis() + "");
        if (freightTemplate == null || freightTemplate.getId() == 0) {
            addProduck.setTemplate_id(0);
            addProduck.setGoods_transfee_charge(1);
        } else {
            addProduck.setTemplate_id(freightTemplate.getId());
            addProduck.setGoods_transfee_charge(0);
        }
        // The upload runs last, so addGood only sees an addProduck that passed every check.
        submitOss();
    }

    /**
     * 编辑时校检sku的数据
     */
    private void clreanSku(List<UpToOSSBean> beans) {

        // First step of an edit save after the upload: checks SKU prices, merges uploaded images
        // into the product's gallery and sends an edit with an empty sku_list; only on success
        // does EditProduck send the SKU rows. Any exception is caught below and shown as a toast.
        try {
            if (isSpecifications) {
                List<AddProduck.SkuListBean> skuBean1 = SkuMap.get(0);
                for (int i = 0; i < skuBean1.size(); i++) {
                    // A price that is zero, negative or not a number stops the save; a non-number
                    // throws and lands in the catch, which shows a different message.
                    if (!(Double.parseDouble(skuBean1.get(i).getPrice()) > 0)) {
                        ToastUitl.showShort("请输入规格的价格");
                        return;
                    }
                }
            }

            // Each uploaded path is inserted into the product's gallery list at the grid position
            // submitOss recorded for it, pairing the i-th returned upload with the i-th recorded
            // position. Example: a grid of A (http), B (local), C (http) records position 1 for B,
            // so B is inserted at index 1, which puts it between A and C when the list holds A and
            // C.
            List<AddProduck.GoodsGalleryListBean> goods_gallery_list = addProduck.getGoods_gallery_list();
            if (beans != null) {
                for (int i = 0; i < beans.size(); i++) {
                    AddProduck.GoodsGalleryListBean galleryListBean = new AddProduck.GoodsGalleryListBean();
                    galleryListBean.setImg_id(-1);
                    galleryListBean.setSort(0);
                    galleryListBean.setOriginal(beans.get(i).getOssPath());
                    goods_gallery_list.add(ossIdxList.get(i).intValue(), galleryListBean);
                }
            }

            // The first edit request carries an empty SKU list; the real rows follow in
            // EditProduck.
            addProduck.setSku_list(new ArrayList<AddProduck.SkuListBean>());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(addProduck));

            getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                    .editGood(requestBody, goodId + "")
                    .compose(RxScheduler.Obs_io_main())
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
            }).subscribe(new ErrorHandleSubscriber<AddProduckBack>(getAppComponent().rxErrorHandler()) {
                @Override
                public void onNext(AddProduckBack bean) {
                    if (bean != null) {
                        EditProduck(beans);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            // NumberFormatException comes from a price that is not a number, so it gets its own
            // message.
            if (e.toString().contains("NumberFormatException")) {
                ToastUitl.showShort("请输入正确的规格价格！");
            } else {
                ToastUitl.showShort("请检查输入数据是否正确！");
            }
            stopLoading();
        }
    }

    /**
     * Second edit request: gives each SKU row a serial and a joined spec_value_id as setBeanData
     * does, checks prices again and, on success, posts the refresh string and closes. For a
     * product without specifications the empty sku_list set by clreanSku is sent again.
     */
    private void EditProduck(List<UpToOSSBean> beans) {

        try {
            if (isSpecifications) {
                List<AddProduck.SkuListBean> skuBeans = SkuMap.get(0);
                for (int i = 0; i < skuBeans.size(); i++) {
                    AddProduck.SkuListBean skuBean = skuBeans.get(i);
                    if (skuBean.getSn().isEmpty()) {
                        int anInt = random(5);
                        skuBeans.get(i).setSn(String.valueOf(anInt));
                    }

                    // Same price check as in clreanSku, run again on the rows being sent.
                    if (!(Double.parseDouble(skuBean.getPrice()) > 0)) {
                        ToastUitl.showShort("请输入规格的价格");
                        return;
                    }

                    String para1 = "";
                    for (int j = 0; j < skuBean.getSpec_list().size(); j++) {
                        AddProduck.SkuListBean.SpecListBean specListBean = skuBean.getSpec_list().get(j);
                        if (j == skuBean.getSpec_list().size() - 1) {
                            para1 += specListBean.getSpec_value_id();
                        } else {
                            para1 += specListBean.getSpec_value_id() + "|";
                        }
                    }

                    skuBean.setSpec_value_id(para1);
                }
                addProduck.setSku_list(skuBeans);

            }

            Log.e(TAG, "" + GsonUtils.toJson(addProduck));

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(addProduck));

            getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                    .editGood(requestBody, goodId + "")
                    .compose(RxScheduler.Obs_io_main())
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
            }).subscribe(new ErrorHandleSubscriber<AddProduckBack>(getAppComponent().rxErrorHandler()) {
                @Override
                public void onNext(AddProduckBack bean) {
                    if (bean != null) {
                        // Posts the refresh_upper_shelf_data string so subscribers listening for
                        // it can reload, then closes the screen.
                        EventBus.getDefault().post(getString(R.string.refresh_upper_shelf_data));
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            if (e.toString().contains("NumberFormatException")) {
                ToastUitl.showShort("请输入正确的规格价格！");
            } else {
                ToastUitl.showShort("请检查输入数据是否正确！");
            }
            stopLoading();
        }
    }

    /**
     * Add save after the upload: inserts the uploaded paths at their grid positions, sends the new
     * product, and on success posts the refresh string and closes.
     */
    private void addGood(List<UpToOSSBean> beans) {

        List<AddProduck.GoodsGalleryListBean> goods_gallery_list = addProduck.getGoods_gallery_list();

        if (beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                AddProduck.GoodsGalleryListBean galleryListBean = new AddProduck.GoodsGalleryListBean();
                galleryListBean.setImg_id(-1);
                galleryListBean.setSort(0);
                galleryListBean.setOriginal(beans.get(i).getOssPath());
                goods_gallery_list.add(ossIdxList.get(i).intValue(), galleryListBean);
            }
        }

        Log.e(TAG, "" + GsonUtils.toJson(addProduck));

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(addProduck));

        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .AddGood(requestBody)
                .compose(RxScheduler.Obs_io_main())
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
        }).subscribe(new ErrorHandleSubscriber<AddProduckBack>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(AddProduckBack bean) {
                if (bean != null) {
                    EventBus.getDefault().post(getString(R.string.refresh_upper_shelf_data));
                    finish();
                }
            }
        });

    }

    /**
     * Bottom sheet offering the album or the camera; both results are compressed and inserted
     * before the add tile.
     */
    private void selectPicture() {
        View view = View.inflate(this, R.layout.pop_select_picture, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        ((View) dialog.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(R.color.transparent);
        // Tapping outside the sheet's content dismisses it.
        dialog.getWindow().findViewById(R.id.coordinator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        //相册
        TextView tv_image = (TextView) view.findViewById(R.id.tv_image);
        //拍照
        TextView tv_camera = (TextView) view.findViewById(R.id.tv_camera);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);

        tv_image.setOnClickListener(new View.OnClickListener() {//相册
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Album picking allows up to five files, but zipPics keeps only as many as fit
                // beside the pictures already in the grid.
                Album.image(ShoppingMallReleaseProduckActivity.this)
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(5)
                        .afterFilterVisibility(false)
                        .onResult(new com.yanzhenjie.album.Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                // Every result is also kept in mAlbumFiles, even when it is empty.
                                mAlbumFiles.addAll(result);

                                if (result == null || result.size() == 0) {
                                    ToastUtils.showShort("选择图片失败");
                                } else {
                                    zipPics(result);
                                }

                            }
                        }).onCancel(new com.yanzhenjie.album.Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        Log.e(TAG, result);
                    }
                }).start();
            }
        });


        tv_camera.setOnClickListener(new View.OnClickListener() {//拍照
            @Override
            public void onClick(View v) {
                // The photo is written under a random JPG name in the public Pictures folder, then
                // compressed by zipPic.
                dialog.dismiss();
                //拍照
                Album.camera(ShoppingMallReleaseProduckActivity.this)
                        .image()
                        .filePath(AlbumUtils.randomJPGPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)))
                        .onResult(new com.yanzhenjie.album.Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {
                                if (result == null) {
                                    ToastUtils.showShort("拍摄图片失败");
                                } else {
                                    zipPic(result);
                                }

                            }
                        }).onCancel(new com.yanzhenjie.album.Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        Log.e(TAG, result);
                    }
                }).start();

            }
        });


        tv_dismiss.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Bottom sheet for the product type: "0" ordinary, "1" and "2" with traceability codes.
     * Choosing ordinary clears both codes; the other two only show the code rows, so codes typed
     * earlier stay.
     */
    private void selectProduckType() {
        View view = View.inflate(this, R.layout.pop_produck_type, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        ((View) dialog.getWindow().findViewById(R.id.design_bottom_sheet)).setBackgroundResource(R.color.transparent);
        // Dismissing by tapping outside keeps the current type and hides the code rows again when
        // it is ordinary.
        dialog.getWindow().findViewById(R.id.coordinator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (ynyp.equals("0")) {
                    viewTraceabilityCode.setVisibility(View.GONE);
                    viewTraceabilityCodeEnd.setVisibility(View.GONE);
                    rlTraceabilityCode.setVisibility(View.GONE);
                    rlTraceabilityCodeEnd.setVisibility(View.GONE);
                }
            }
        });
        dialog.show();

        //普通商品
        TextView tv_ordinary = (TextView) view.findViewById(R.id.tv_ordinary);
        //粤农优品
        LinearLayout ly_ynyp_authentication = (LinearLayout) view.findViewById(R.id.ly_ynyp_authentication);
        //益农认证
        LinearLayout rl_yn_authentication = (LinearLayout) view.findViewById(R.id.rl_yn_authentication);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);

        tv_ordinary.setOnClickListener(new View.OnClickListener() {//普通商品
            @Override
            public void onClick(View v) {
                ynyp = "0";
                traceability_code = "";
                traceability_code_end = "";
                etTraceabilityCode.setText("");
                etTraceabilityCodeEnd.setText("");
                tvProduckType.setText("普通商品");
                dialog.dismiss();
                viewTraceabilityCode.setVisibility(View.GONE);
                viewTraceabilityCodeEnd.setVisibility(View.GONE);
                rlTraceabilityCode.setVisibility(View.GONE);
                rlTraceabilityCodeEnd.setVisibility(View.GONE);
            }
        });

        ly_ynyp_authentication.setOnClickListener(new View.OnClickListener() {//粤农优品
            @Override
            public void onClick(View v) {
                viewTraceabilityCode.setVisibility(View.VISIBLE);
                viewTraceabilityCodeEnd.setVisibility(View.VISIBLE);
                rlTraceabilityCode.setVisibility(View.VISIBLE);
                rlTraceabilityCodeEnd.setVisibility(View.VISIBLE);
                ynyp = "1";
                tvProduckType.setText("粤农优品");
                dialog.dismiss();
            }
        });

        rl_yn_authentication.setOnClickListener(new View.OnClickListener() {//益农认证
            @Override
            public void onClick(View v) {
                ynyp = "2";
                tvProduckType.setText("益农认证");
                dialog.dismiss();
                viewTraceabilityCode.setVisibility(View.VISIBLE);
                viewTraceabilityCodeEnd.setVisibility(View.VISIBLE);
                rlTraceabilityCode.setVisibility(View.VISIBLE);
                rlTraceabilityCodeEnd.setVisibility(View.VISIBLE);
            }
        });

        tv_dismiss.setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * 压缩照片
     */
    private void zipPic(String pic) {
        // Adds one compressed camera photo before the add tile. Example: four pictures plus the
        // tile make five items; the insert makes six, so the tile is removed and the grid holds
        // five pictures.
        List<EntityItemDrag> data = mAdapter.getData();
        // Returns without adding when the list already holds more than five items.
        if (data.size() > 5) {
            return;
        }

        try {
            if (!TextUtils.isEmpty(pic)) {

                // Compressor writes a compressed copy into the app's zipPic folder; the grid keeps
                // that copy's path, which has no "http", so submitOss uploads it.
                String getZipPath = new Compressor(this)
                        .setDestinationDirectoryPath(CommonsUtils.getFilePath(getApplicationContext(), "zipPic"))
                        .compressToFile(new File(pic))
                        .getAbsolutePath();

                EntityItemDrag entityItemDrag = new EntityItemDrag();
                entityItemDrag.setPicPath(getZipPath);
                data.add(data.size() - 1, entityItemDrag);
                if (data.size() == 6) {
                    mAdapter.remove(mAdapter.getItemCount() - 1);
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 压缩照片
     */
    private void zipPics(ArrayList<AlbumFile> result) {
        // Inserts each picked album file before the add tile until the grid reaches five pictures.
        // Example: three pictures plus the tile and four picks: two inserts reach six items, the
        // tile is removed and the last two picks are dropped.
        List<EntityItemDrag> data = mAdapter.getData();
        for (AlbumFile file : result) {

            if (data.size() > 5) {
                continue;
            }
            // A failure on one file is printed, and the loop moves on to the next file.
            try {
                String pic = file.getPath();
                if (!TextUtils.isEmpty(pic)) {

                    String getZipPath = new Compressor(this)
                            .setDestinationDirectoryPath(CommonsUtils.getFilePath(getApplicationContext(), "zipPic"))
                            .compressToFile(new File(pic))
                            .getAbsolutePath();

                    EntityItemDrag entityItemDrag = new EntityItemDrag();
                    entityItemDrag.setPicPath(getZipPath);
                    data.add(data.size() - 1, entityItemDrag);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data.size() == 6) {
                mAdapter.remove(mAdapter.getItemCount() - 1);
                break;
            }


        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 商品图片oss服务器上传
     */
    private void submitOss() {

        // Splits the grid before saving: local pictures, whose path lacks "http" and which are not
        // the add tile, are queued for upload with their grid position in ossIdxList, and http
        // pictures are rebuilt into goods_gallery_list in order. With something to upload, the OSS
        // listener carries the save on; otherwise add mode stops with a toast and edit mode goes
        // to clreanSku if it has any http picture.
        List<EntityItemDrag> dragList = mAdapter.getData();

        List<UpToOSSBean> list = new ArrayList<>();

        // Both lists are rebuilt on each attempt, so a second tap does not add duplicates.
        goods_gallery_list.clear();
        ossIdxList.clear();

        for (int page = 0; page < dragList.size(); page++) {
            if (!dragList.get(page).getPicPath().contains("http") && !dragList.get(page).isAdd()) {
                UpToOSSBean bean = YnypUpPicToUpTOSSBean(dragList.get(page));
                list.add(bean);
                ossIdxList.add(page);
            } else if (dragList.get(page).getPicPath().contains("http")) {
                EntityItemDrag entityItemDrag = dragList.get(page);

                AddProduck.GoodsGalleryListBean galleryListBean = new AddProduck.GoodsGalleryListBean();
                galleryListBean.setImg_id(-1);
                galleryListBean.setSort(0);
                galleryListBean.setOriginal(entityItemDrag.getPicPath());

                goods_gallery_list.add(galleryListBean);
            }
        }

        if (list.size() > 0) {
            mOSSUtils.submitToOSS(list);
        } else {
            // Add mode needs at least one local picture; server pictures alone are accepted only
            // in edit mode.
            if (type == ADD) {
                ToastUitl.showShort("请选择商品图片");
            } else {
                if (goods_gallery_list.size() == 0) {
                    ToastUitl.showShort("请选择商品图片");
                } else {
                    clreanSku(null);
                }
            }
        }
    }


    /**
     * Wraps a grid picture path as an upload request of type 0.
     */
    private UpToOSSBean YnypUpPicToUpTOSSBean(EntityItemDrag entityItemDrag) {
        UpToOSSBean bean = new UpToOSSBean();
        bean.setPath(entityItemDrag.getPicPath());
        bean.setType(0);
        return bean;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the back arrow instead of closing at once.
        finshDialog();
    }
}
