/*
 * Lets a seller pick product specifications and edit one price/stock row for every combination of
 * their values. Picked values arrive as event-bus posts in onEvent. onEvent replaces any earlier
 * entry for the same specification in the upper list, then calls setPictureStock. setPictureStock
 * builds the Cartesian product of all value ids through permutation and rebuilds the lower list,
 * reusing earlier rows whose value set is unchanged so typed prices survive. The category
 * catalogue comes from getCategories or a refresh event and is handed to the name and value picker
 * screens, and tapping complete posts both lists and closes the screen.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.AddProduck;
import com.newland.yirongshe.mvp.model.entity.CategoriesList;
import com.newland.yirongshe.mvp.model.entity.RefeshCategoriesList;
import com.newland.yirongshe.mvp.ui.adapter.PriceStockAdapter;
import com.newland.yirongshe.mvp.ui.adapter.SpecificationAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomViewDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Keeps two adapters in step: specificationAdapter holds one row per specification with its chosen
 * values, and priceStockAdapter holds one row per value combination, keyed by the comma string
 * built in spIdList.
 */
public class ProduckSpecificationsActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.specifictions_recyclerview)
    RecyclerView specifictionsRecyclerview;
    @BindView(R.id.price_stock_recyclerview)
    RecyclerView priceStockRecyclerview;
    @BindView(R.id.tv_batch_setting)
    TextView tvBatchSetting;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.cv_add_specifications)
    CardView cvAddSpecifications;
    @BindView(R.id.cv_price_stock)
    CardView cvPriceStock;
    @BindView(R.id.v_bar)
    View vBar;
    private SpecificationAdapter specificationAdapter;
    private PriceStockAdapter priceStockAdapter;
    /**
     * Category catalogue with each specification's allowed values; null until getCategories
     * succeeds or a RefeshCategoriesList event arrives, and the add-specification button refetches
     * while it is null.
     */
    ArrayList<CategoriesList> categoriesList=null;
    /**
     * Copy of the price/stock rows taken at the start of onEvent; setPictureStock looks rows up in
     * it by value-id set so price, stock and weight already entered carry into the rebuilt list.
     */
    List<AddProduck.SkuListBean> oldList = new ArrayList<>();
    /**
     * Output buffer of permutation: one string per combination, each value id preceded by a comma,
     * e.g. ",1,5". Cleared at the start of every setPictureStock.
     */
    public  List<String> spIdList  = new ArrayList<>();
    /**
     * Read from the launching intent and sent both to the categories request and to the picker
     * screens.
     */
    private int id;
    /**
     * Mode from the intent: 1 or 2 restores rows passed in, 1 also hides the stock field in the
     * batch dialog, and the value is handed to priceStockAdapter.
     */
    private int type;

    /**
     * Replaces the catalogue when another screen posts a refreshed category list.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(RefeshCategoriesList refeshCategoriesLists) {
        this.categoriesList = refeshCategoriesLists.getCategoriesLists();
    }
    /**
     * Receives the values picked for one specification. The list must be non-empty because its
     * first element supplies the spec_id used to drop the previous entry for that specification,
     * so re-picking replaces rather than duplicates it.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(List<CategoriesList.ValueListBean> valueListBeans) {
        AddProduck.SkuListBean skuListBean = new AddProduck.SkuListBean();
        List<AddProduck.SkuListBean.SpecListBean> spec_list = skuListBean.getSpec_list();

        // Snapshot taken before delCantions edits the price list in place, so rows for
        // combinations that still exist can be restored with their entered data.
        oldList.clear();
        oldList.addAll(priceStockAdapter.getData());
        delCantions(valueListBeans.get(0).getSpec_id());
        for (int i = 0; i < valueListBeans.size(); i++) {
            CategoriesList.ValueListBean valueListBean = valueListBeans.get(i);
            AddProduck.SkuListBean.SpecListBean specListBean = getSpecListBean(valueListBean);
            spec_list.add(specListBean);
            // Each value writes the name again, so the row ends up with the last value's spec
            // name.
            skuListBean.setSpec_name(valueListBean.getSpec_name());
        }
        specificationAdapter.addData(skuListBean);
        specificationAdapter.notifyDataSetChanged();
        setPictureStock();

    }

//规格笛卡尔积
    private void setPictureStock() {
        // Rebuilds the price/stock list from the current specification rows: each row's value ids
        // form one inner list, and specListBeanMap maps each id back to its bean so new rows can
        // be filled.
        List<AddProduck.SkuListBean> data = specificationAdapter.getData();
        List<List<Integer>> list = new ArrayList<>();
        Map<Integer,AddProduck.SkuListBean.SpecListBean> specListBeanMap = new HashMap<>();
        for (int i = 0; i <data.size() ; i++) {
            List<AddProduck.SkuListBean.SpecListBean> spec_list = data.get(i).getSpec_list();
            List<Integer> integers = new ArrayList<>();
            for (int i1 = 0; i1 < spec_list.size(); i1++) {
                int spec_value_id = spec_list.get(i1).getSpec_value_id();
                integers.add(spec_value_id);
                specListBeanMap.put(spec_value_id,spec_list.get(i1));
            }
            list.add(integers);
        }
        // permutation appends to this shared field, so it must be emptied first; with no
        // specification rows the else branch clears the price list instead.
        spIdList.clear();
        if (list.size()>0) {
            permutation(list, "");

            List<List<String>> lists = new ArrayList<>();
            for (int i = 0; i <spIdList.size() ; i++) {
                String s = spIdList.get(i);
                // Drops the leading comma: ",1,5" becomes "1,5", which splits into ["1","5"].
                // Without this, split would give an empty first token that parseInt below would
                // reject.
                String substring = s.substring(1);
                String[] s1 =substring .split(",");
                List<String> integers = new ArrayList<>(Arrays.asList(s1));
                lists.add(integers);
                Log.e(TAG,  integers.toString()+"-----------"+integers.size());
            }

            List<AddProduck.SkuListBean> skuListBeans = new ArrayList<>();
            for (int i = 0; i <lists.size(); i++) {
                AddProduck.SkuListBean skuListBean = new AddProduck.SkuListBean();
                AddProduck.SkuListBean oldlistBean = null;
                // New rows keep the comma-prefixed key so later rebuilds can match them the same
                // way restored rows are matched.
                skuListBean.setSpIdList(spIdList.get(i));
                for (int i1 = 0; i1 < oldList.size(); i1++) {

                    String s =spIdList.get(i);
                    String[] split = s.split(",");
                    String s1 =oldList.get(i1).getSpIdList();
                    String[] split1 = s1.split(",");

                    // Both keys are split with their leading empty token and sorted, so matching
                    // ignores value order: ",5,1" and ",1,5" both become ["","1","5"] and are
                    // equal. Only the split arrays are sorted, not the stored strings, and the
                    // first equal old row wins.
                    Arrays.sort(split);  //传入数组参数，可以直接对数组进行排序
                    Arrays.sort(split1);  //传入数组参数，可以直接对数组进行排序
                    boolean b = Arrays.equals(split, split1);
                    if (b) {
                        oldlistBean = oldList.get(i1);
                        break;
                    }
                }
                // A matching old row is reused as is, keeping its price, stock and weight;
                // otherwise the fresh row gets the spec bean for each id in the combination.
                if (oldlistBean != null) {
                    skuListBeans.add(oldlistBean);
                }else {
                    List<AddProduck.SkuListBean.SpecListBean> spec_list1 = skuListBean.getSpec_list();
                    for (int i1 = 0; i1 < lists.get(i).size(); i1++) {
                        String s = lists.get(i).get(i1);
                        Integer anInt = Integer.parseInt(s);
                        // Every id here was put into the map by the first loop, so this check
                        // passes for each token.
                        if (specListBeanMap.containsKey(anInt)){
                            AddProduck.SkuListBean.SpecListBean specListBean = specListBeanMap.get(anInt);
                            spec_list1.add(specListBean);
                        }
                    }

                    skuListBeans.add(skuListBean);
                }
            }
            priceStockAdapter.setNewData(skuListBeans);
        }else {
            priceStockAdapter.setNewData(new ArrayList<AddProduck.SkuListBean>());
        }
        // The price/stock card is shown only while at least one combination exists.
        if (priceStockAdapter.getData().size()>0){
            cvPriceStock.setVisibility(View.VISIBLE);
        }else {
            cvPriceStock.setVisibility(View.GONE);
        }
    }

    //删除属性相同的
    private void delCantions(int id) {
        // Removes, from both adapters' backing lists, every row whose first spec entry has the
        // given spec_id. It reads get(0) of each row's spec list, so every row must hold at least
        // one entry. Neither adapter is notified here: onEvent notifies the specification adapter,
        // and setPictureStock replaces the price list.
        List<AddProduck.SkuListBean> skuListBeans = priceStockAdapter.getData();
        List<AddProduck.SkuListBean> skuListBeansspec = specificationAdapter.getData();
        Iterator<AddProduck.SkuListBean> iterator = skuListBeans.iterator();
        Iterator<AddProduck.SkuListBean> iteratorspec =skuListBeansspec.iterator();
        while (iterator.hasNext()){
             AddProduck.SkuListBean skuListBean  = iterator.next();
            AddProduck.SkuListBean.SpecListBean specListBean =  skuListBean.getSpec_list().get(0);
            int spec_id = specListBean.getSpec_id();
            if (spec_id==id) {
                iterator.remove();
            }
        }
        while (iteratorspec.hasNext()){
            AddProduck.SkuListBean skuListBean  = iteratorspec.next();
            AddProduck.SkuListBean.SpecListBean specListBean =  skuListBean.getSpec_list().get(0);
            int spec_id = specListBean.getSpec_id();
            if (spec_id==id) {
                iteratorspec.remove();
            }
        }
    }

    /**
     * Copies the four fields of a picked value into the bean type stored in both specification and
     * price rows.
     */
    private AddProduck.SkuListBean.SpecListBean getSpecListBean(CategoriesList.ValueListBean valueListBean) {
        AddProduck.SkuListBean.SpecListBean specListBean = new AddProduck.SkuListBean.SpecListBean();
        specListBean.setSpec_name(valueListBean.getSpec_name());
        specListBean.setSpec_value(valueListBean.getSpec_value());
        specListBean.setSpec_value_id(valueListBean.getSpec_value_id());
        specListBean.setSpec_id(valueListBean.getSpec_id());
        return specListBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_produck_specifications;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {
        // Sets up both lists and reads id and type from the intent extras, which must be present.
        // It restores passed-in rows in modes 1 and 2 and starts loading the category catalogue.
        setHeadVisibility(View.GONE);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(R.id.v_bar)
                .keyboardEnable(true)
                .statusBarColor(R.color.white_color)
                .init();

        specificationAdapter = new SpecificationAdapter(this);
        specifictionsRecyclerview.setAdapter(specificationAdapter);
        specifictionsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        specificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The name icon opens the specification-name picker with the whole catalogue,
                // which may still be null at this point.
                if(view.getId()==R.id.iv_name){
                    Bundle bundle =new Bundle();
                    bundle.putInt("type",1);
                    bundle.putParcelableArrayList("data",ProduckSpecificationsActivity.this.categoriesList);
                    bundle.putInt("id",id);
                    startActivity(SpecificationsNameActivity.class,bundle);
                }else if(view.getId()==R.id.iv_value){
                    // The value icon finds the catalogue entry whose spec_id equals this row's
                    // first value's spec_id and passes its allowed values; a later match
                    // overwrites an earlier one, and with no match or no catalogue an empty list
                    // is sent.
                    ArrayList<CategoriesList.ValueListBean> valueListBeans =new ArrayList<>();
                    AddProduck.SkuListBean skuListBean = specificationAdapter.getData().get(position);
                    for (int i = 0; categoriesList != null && i <categoriesList.size() ; i++) {
                        if (skuListBean.getSpec_list().get(0).getSpec_id() == categoriesList.get(i).getSpec_id()){
                            valueListBeans =  categoriesList.get(i).getValue_list();
                        }
                    }
                    Bundle bundle =new Bundle();
                    bundle.putInt("type",1);
                    bundle.putInt("spId",specificationAdapter.getData().get(position).getSpec_list().get(0).getSpec_id());
                    bundle.putInt("id",id);
                    bundle.putParcelableArrayList("data",valueListBeans);
                    startActivity(SpecificationsValueActivity.class,bundle);
                }else if(view.getId()==R.id.tv_del){
                    int spec_id = specificationAdapter.getData().get(position).getSpec_list().get(0).getSpec_id();
                    specificationAdapter.getData().remove(position);
                    specificationAdapter.notifyDataSetChanged();
                    setPictureStock();
                }

            }
        });
        priceStockAdapter = new PriceStockAdapter();
        priceStockRecyclerview.setAdapter(priceStockAdapter);
        priceStockRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        id = getIntent().getExtras().getInt("id");
        type = getIntent().getExtras().getInt("type");
        priceStockAdapter.setType(type);
        if(type==1||type==2){
            ArrayList<AddProduck.SkuListBean> skuListBeans1 = getIntent().getExtras().getParcelableArrayList("data");
            ArrayList<AddProduck.SkuListBean> priceStockdata = getIntent().getExtras().getParcelableArrayList("priceStockdata");
            specificationAdapter.setNewData(skuListBeans1);

            if (priceStockdata!=null) {

                // Restored rows lack the key setPictureStock matches on, so it is rebuilt from
                // their spec entries in order; value ids 3 and 7 give ",3,7".
                for (int i = 0; i <priceStockdata.size() ; i++) {
                    List<AddProduck.SkuListBean.SpecListBean> spec_list = priceStockdata.get(i).getSpec_list();
                    String spIdList = "";
                    for (int i1 = 0; i1 < spec_list.size(); i1++) {
                        spIdList =spIdList+","+spec_list.get(i1).getSpec_value_id();
                    }
                    priceStockdata.get(i).setSpIdList(spIdList);
                }


            }


            priceStockAdapter.setNewData(priceStockdata);
            if (priceStockAdapter.getData().size()>0){
                cvPriceStock.setVisibility(View.VISIBLE);
            }
        }

        getCategories();
    }
//笛卡尔集合做排列组合
    public void permutation(List<List<Integer>> source, String result) {
        // Recursive Cartesian product: each call fixes one value from the first list, appends
        // ",value" to result and recurses on the remaining lists; with one list left it adds one
        // string per value to spIdList. For [[1,2],[5,6]] the output is ",1,5", ",1,6", ",2,5",
        // ",2,6". An empty inner list yields no combinations, and the outer list must not be empty
        // because source.get(0) is read.
        int size = source.size();
        if (1 == size) {
            for (int i = 0; i < source.get(0).size(); i++) {
               spIdList.add(result + "," + source.get(0).get(i));
            }
        } else {
            List<Integer> first = new ArrayList<Integer>(source.get(0));
            //去除第一个子集
            List<List<Integer>> other = new ArrayList<List<Integer>>(source);
            other.remove(0);
            for (int i = 0; i < first.size(); i++) {
                permutation(other, result + "," + first.get(i));
            }
        }
    }
    private void getCategories() {
        // Requests the catalogue for id on an IO thread and delivers it on the main thread,
        // showing a loading indicator from subscription until completion or error. Failures go to
        // the app's rxErrorHandler, and categoriesList is then left unchanged.
        getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .getCategories(id+"")
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<ArrayList<CategoriesList>>(getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(ArrayList<CategoriesList> categoriesLists) {
                        ProduckSpecificationsActivity.this.categoriesList = categoriesLists;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration pairs with the unregister in onDestroy so the bus drops this activity once
        // it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back, R.id.tv_batch_setting, R.id.tv_complete,R.id.cv_add_specifications})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_batch_setting:
                CustomViewDialog mdialog = new CustomViewDialog(ProduckSpecificationsActivity.this);
                mdialog.setContentView(R.layout.dialog_batch_setting);
                mdialog.show();
                TextView negativeButton = (TextView) mdialog.findViewById(R.id.negativeButton);
                TextView positiveButton = (TextView) mdialog.findViewById(R.id.positiveButton);
                EditText et_price = (EditText) mdialog.findViewById(R.id.et_price);
                EditText et_stock = (EditText) mdialog.findViewById(R.id.et_stock);
                EditText et_weight = (EditText) mdialog.findViewById(R.id.et_weight);
                LinearLayout ly_stock = (LinearLayout) mdialog.findViewById(R.id.ly_stock);
                // In mode 1 the stock input row is hidden.
                if (type == 1) {
                    ly_stock.setVisibility(View.GONE);
                }
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeSoftKeyInput();
                        mdialog.dismiss();
                    }
                });
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String price = et_price.getText().toString();
                        String stock = et_stock.getText().toString();
                        String weight = et_weight.getText().toString();
                        List<AddProduck.SkuListBean> skuListBeans = priceStockAdapter.getData();
                        for (int i = 0; i < skuListBeans.size(); i++) {
                            AddProduck.SkuListBean skuListBean = skuListBeans.get(i);
                            // Blank fields are skipped, so the dialog overwrites only the values
                            // the user typed, and does so on every combination row.
                            if (!price.isEmpty()) {
                                skuListBean.setPrice(price);
                            }
                            if (!stock.isEmpty()) {
                                skuListBean.setQuantity(stock);
                            }
                            if (!weight.isEmpty()) {
                                skuListBean.setWeight(weight);
                            }
                        }
                        closeSoftKeyInput();
                        priceStockAdapter.notifyDataSetChanged();
                        mdialog.dismiss();
                    }
                });

                break;
            case R.id.tv_complete:
                // Posts both lists in a LinkedHashMap: key 0 holds the price/stock rows and key 1
                // the specification rows.
                List<AddProduck.SkuListBean> data = priceStockAdapter.getData();
                List<AddProduck.SkuListBean> data1 = specificationAdapter.getData();
                LinkedHashMap<Integer,List<AddProduck.SkuListBean>> integerListLinkedHashMap = new LinkedHashMap<>();
                integerListLinkedHashMap.put(0,data);
                integerListLinkedHashMap.put(1,data1);
                EventBus.getDefault().post(integerListLinkedHashMap);
                finish();
                break;
                case R.id.cv_add_specifications:
                    // The name picker needs the catalogue, so if it has not loaded yet this tap
                    // only retries the request.
                    if (categoriesList!=null){
                        Bundle bundle =new Bundle();
                        bundle.putInt("type",1);
                        bundle.putParcelableArrayList("data",ProduckSpecificationsActivity.this.categoriesList);
                        bundle.putInt("id",id);
                        startActivity(SpecificationsNameActivity.class,bundle);
                    }else {
                        getCategories();
                    }
                break;
        }
    }
        private void closeSoftKeyInput () {
            // Hides the keyboard through the decor view's window token; peekDecorView returns null
            // when no decor exists yet, in which case nothing is done.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // 隐藏软键盘
            View view = getWindow().peekDecorView();
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
}
