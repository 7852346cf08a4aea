/*
 * Screen for creating or editing a freight template: a name, a charging type, and a list of rows,
 * each pairing a set of regions with first and continued price and amount. An extra "key" of 1
 * selects edit mode, which loads the template by "id" and rebuilds the rows. Region picks arrive
 * as SelectRegion events in onEvent: an idx of -1 appends a row, and any other idx replaces the
 * row at that position. localNameList is shared by all rows and keeps a region name from being
 * used twice. On complete, the rows are checked, each row's regions are turned into a JSON map
 * keyed by region id, and the template is sent to the add or edit endpoint.
 */
package com.newland.yirongshe.mvp.ui.activity.ProduckManage;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.SellerApiService;
import com.newland.yirongshe.mvp.model.entity.AddTemplateBack;
import com.newland.yirongshe.mvp.model.entity.EntityRegion;
import com.newland.yirongshe.mvp.model.entity.SelectRegion;
import com.newland.yirongshe.mvp.model.entity.TemplateDetail;
import com.newland.yirongshe.mvp.model.entity.shipTemplate;
import com.newland.yirongshe.mvp.ui.adapter.TemplateAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AddEditTemplateActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_ed_number)
    TextView tvEdNumber;
    @BindView(R.id.ry_charging_type)
    RelativeLayout ryChargingType;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_charging_type)
    TextView tvChargingType;
    @BindView(R.id.ly_add_region)
    LinearLayout lyAddRegion;
    @BindView(R.id.rl_select_region)
    RelativeLayout rlSelectRegion;
    @BindView(R.id.cv_region)
    CardView cvRegion;
    @BindView(R.id.rl_topbg)
    RelativeLayout rlTopbg;
    @BindView(R.id.v_bar)
    View vBar;
    /**
     * Holds one shipTemplate.ItemsBean per row. Its data list is what onEvent edits in place and
     * what EditTemplate and addTemplate read when saving.
     */
    private TemplateAdapter adapter;
    /**
     * Mode flag from the launching extras: 1 means edit (title, detail load, editTemplates on
     * complete); any other value, including a missing extra read as 0, means add.
     */
    private int key;
    /**
     * Template id, read only in edit mode and sent as a string to both the detail and edit
     * requests.
     */
    private int id;
    /**
     * Names of every region assigned to any row. Duplicates are judged by local_name string, not
     * by id. Entries are added by onEvent and getTemplateDetail and removed only by removeAceItem
     * when a row is replaced.
     */
    List<String> localNameList = new ArrayList<>();
    /**
     * Registered in onCreate and delivered on the main thread. Filters the picked regions against
     * localNameList, then either appends a new row or swaps the regions of an existing row.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(SelectRegion selectRegion) {
        List<EntityRegion> selectData = selectRegion.getSelectData();
        List<String> oldNames = new ArrayList<>();
        // When replacing a row, its current names are collected so they are not rejected as
        // duplicates of themselves.
        if (selectRegion.getIdx() != -1) {
            for (shipTemplate.arec old : adapter.getData().get(selectRegion.getIdx()).getArealist()) {
                oldNames.add(old.getLocal_name());
            }
        }
        // Filtering uses Iterator.remove because removing inside a for-each would throw
        // ConcurrentModificationException. This changes the list held by the event object itself.
        Iterator<EntityRegion> iterator = selectData.iterator();
        while (iterator.hasNext()) {
            EntityRegion next = iterator.next();
            // Any region whose name is already in localNameList is dropped, so a city can belong
            // to only one row. The cities of the row being replaced may be chosen again.
            if (localNameList.contains(next.getLocal_name()) && !oldNames.contains(next.getLocal_name())) {
                iterator.remove();
            }
        }
        // Everything was filtered out, so no row changes. Example: row 0 holds A and B, and a
        // new-row pick of just A leaves an empty list, so the toast shows. A replace that ends up
        // empty returns silently and keeps the old row.
        if (selectData.size() == 0) {
            if (selectRegion.getIdx() == -1) {
                ToastUitl.showShort("不可选择重复的城市！");
            }
            return;
        }
        // Always true at this point, because the empty case returned above.
        if (selectData.size() > 0) {
            // Once a row exists, the empty-state card is hidden and the add-row control is shown.
            cvRegion.setVisibility(View.GONE);
            lyAddRegion.setVisibility(View.VISIBLE);
            if (selectRegion.getIdx() == -1) { //判断选择城市,如果是修改使用Index
                shipTemplate.ItemsBean bean = new shipTemplate.ItemsBean();
                List<shipTemplate.arec> list = bean.getArealist();
                // Copies each picked region into a new arec and records its name so later picks
                // see it as taken.
                for (int i = 0; i < selectData.size(); i++) {
                    shipTemplate.arec arec = new shipTemplate.arec();
                    arec.setLocal_name(selectData.get(i).getLocal_name());
                    arec.setId(selectData.get(i).getId());
                    arec.setLevel(selectData.get(i).getLevel());
                    arec.setParent_id(selectData.get(i).getParent_id());
                    list.add(arec);
                    localNameList.add(selectData.get(i).getLocal_name());
                }
                adapter.addData(bean);
            } else {
                List<shipTemplate.ItemsBean> data = adapter.getData();
                // The old names must be removed before the new ones are added, because
                // removeAceItem drops every equal entry. Example: old A,B and new B,C gives A,B
                // removed, then B,C added, leaving B,C. In the other order B would be lost.
                for (String oldName : oldNames) {
                    removeAceItem(oldName);
                }
                shipTemplate.ItemsBean bean = new shipTemplate.ItemsBean();
                List<shipTemplate.arec> list = bean.getArealist();
                for (int i = 0; i < selectData.size(); i++) {
                    shipTemplate.arec arec = new shipTemplate.arec();
                    arec.setLocal_name(selectData.get(i).getLocal_name());
                    arec.setId(selectData.get(i).getId());
                    arec.setLevel(selectData.get(i).getLevel());
                    arec.setParent_id(selectData.get(i).getParent_id());
                    list.add(arec);
                    localNameList.add(selectData.get(i).getLocal_name());
                }
                // Prices and amounts carry over from the old row, so a replace changes only the
                // regions.
                shipTemplate.ItemsBean itemsBean = data.get(selectRegion.getIdx());
                bean.setFirst_price(itemsBean.getFirst_price());
                bean.setFirst_company(itemsBean.getFirst_company());
                bean.setContinued_price(itemsBean.getContinued_price());
                bean.setContinued_company(itemsBean.getContinued_company());
                // The row is replaced in place at the same position; notifyDataSetChanged then
                // redraws every row.
                data.set(selectRegion.getIdx(), bean);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Removes every occurrence of name from localNameList, not just the first. Does nothing if the
     * name is absent.
     */
    public void removeAceItem(String name) {
        Iterator<String> iterator = localNameList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().equals(name)) {
                iterator.remove();
            }
        }
    }
    @Override
    protected void initView() {
        // The launching intent must carry extras, because getExtras is dereferenced straight away.
        Bundle extras = this.getIntent().getExtras();
        key = extras.getInt("key");
        setHeadVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(true).keyboardEnable(true).titleBar(R.id.v_bar).statusBarColor(R.color.white_color).init();
        adapter = new TemplateAdapter(getContext(), this);
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a child view in a row opens the region picker with that row's position as "key".
        // The add-region controls pass -1 instead.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("key", position);
                AddEditTemplateActivity.this.startActivity(SelectRegionActivity.class, bundle);
            }
        });
        if (key == 1) {
            titleName.setText("编辑运费模板");
            id = extras.getInt("id");
            getTemplateDetail(id + "");
        }
        initListener();
    }
    /**
     * Loads the template on an IO thread and handles the result on the main thread. The loading
     * dialog appears on subscribe and closes on terminate, which covers both completion and error.
     * Each server item becomes one adapter row, and its region names go into localNameList.
     */
    private void getTemplateDetail(String id) {
        (this.
                getAppComponent().repositoryManager().
                obtainRetrofitService(SellerApiService.class).getTemplateDetail(id).

                compose(RxScheduler.Obs_io_main()).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        AddEditTemplateActivity.this.showLoading("加载中");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                AddEditTemplateActivity.this.stopLoading();
            }
        })).subscribe(new ErrorHandleSubscriber<TemplateDetail>(this.getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(TemplateDetail templateDetail) {
                if(templateDetail!=null){
                    cvRegion.setVisibility(View.GONE);
                    lyAddRegion.setVisibility(View.VISIBLE);
                    edName.setText(templateDetail.getName());
                    // The server's type replaces the field used when saving. The label reads
                    // weight only for 1; any other value is shown as per piece.
                    type = templateDetail.getType();
                    if (type==1){
                        tvChargingType.setText("按重量计费");
                    }else {
                        tvChargingType.setText("按件数计费");
                    }
                    for (int i = 0; i < templateDetail.getItems().size(); i++) {
                        shipTemplate.ItemsBean itemsBean = new shipTemplate.ItemsBean();
                        List<shipTemplate.arec> arealistinfo = itemsBean.getArealist();
                        TemplateDetail.ItemsBean itemsBeanTemp = templateDetail.getItems().get(i);

                        // Prices become strings through +"". The amounts are narrowed to int, so
                        // if the source is a floating type any fraction is dropped (2.7 becomes
                        // 2).
                        itemsBean.setFirst_price(itemsBeanTemp.getFirst_price()+"");
                        itemsBean.setFirst_company((int) itemsBeanTemp.getFirst_company());
                        itemsBean.setContinued_price(itemsBeanTemp.getContinued_price()+"");
                        itemsBean.setContinued_company((int) itemsBeanTemp.getContinued_company());

                        List<shipTemplate.arec> arecList=new ArrayList<>();
                        String area = itemsBeanTemp.getArea();
                        // area is a JSON object whose values are themselves JSON strings, one per
                        // region, so each value is parsed a second time with Gson. LinkedHashMap
                        // keeps the key order from the string.
                        Map<String,String> mapdata = JSON.parseObject(area, new TypeReference<LinkedHashMap<String,String>>() {});
                        for (Map.Entry<String,String> entry : mapdata.entrySet()) {
                            String mapKey = entry.getKey();
                            String mapValue = entry.getValue();
                            shipTemplate.arec arec = GsonUtils.fromJson(mapValue, shipTemplate.arec.class);
                            arecList.add(arec);
                        }
                        List<TemplateDetail.ItemsBean.RegionsBean> regions = itemsBeanTemp.getRegions();
                        // Region j takes its name from regions and its id, level and parent from
                        // arecList at the same index. This relies on both lists being in the same
                        // order and on arecList being at least as long as regions.
                        for (int j = 0; j < regions.size(); j++) {
                            shipTemplate.arec arec = new shipTemplate.arec();
                            arec.setLocal_name(regions.get(j).getName());
                            arec.setId(arecList.get(j).getId());
                            arec.setLevel(arecList.get(j).getLevel());
                            arec.setParent_id(arecList.get(j).getParent_id());
                            arealistinfo.add(arec);
                            localNameList.add(regions.get(j).getName());
                        }
                        adapter.setType(type);
                        adapter.addData(itemsBean);
                    }
                }
            }
        });
    }
    /**
     * After each edit the counter shows the current length against 20; for example, 7 characters
     * shows "7/20". The other two callbacks only print to standard output.
     */
    private void initListener() {
        edName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("beforeTextChanged--" + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println("onTextChanged--" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String edContent = edName.getText().toString();
                tvEdNumber.setText(edContent.length() + "/20");
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_add_freight_template;
    }

    @Override
    protected void initInjector() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers this activity so onEvent receives region picks. onDestroy unregisters it so a
        // finished screen stops getting events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Charging type sent with the template: 1 for weight (the default), 2 for per piece. It is set
     * by selectChargingType or by the loaded detail.
     */
    int type=1;
    @OnClick({R.id.back, R.id.rl_select_region, R.id.tv_complete, R.id.ry_charging_type, R.id.ly_add_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Both add-region entry points pass -1, which onEvent treats as a request for a new
            // row.
            case R.id.rl_select_region:
            case R.id.ly_add_region:
                Bundle bundle = new Bundle();
                bundle.putInt("key", -1);
                startActivity(SelectRegionActivity.class, bundle);
                break;
            case R.id.ry_charging_type:
                selectChargingType();
                break;
            // A template name and at least one row are required before the per-row checks in
            // EditTemplate or addTemplate run.
            case R.id.tv_complete:
                List<shipTemplate.ItemsBean> data = adapter.getData();
                if(edName.getText().toString().isEmpty()){
                    ToastUitl.showShort("请输入模板名");
                    return;
                }
                if(data.size()==0){
                    ToastUitl.showShort("请选择配送区域");
                    return;
                }
                if (key == 1) {
                    EditTemplate();
                } else
                    addTemplate();
                break;
        }
    }

    /**
     * Builds the request from the adapter rows and stops at the first row whose price string is
     * empty or whose amount is zero or below; in that case it shows a toast and sends nothing.
     * Each row's regions go into a LinkedHashMap keyed by the id as a string. For example, ids 11
     * and 12 become keys "11" and "12", and a repeated id overwrites the earlier entry. The map is
     * serialized into the area string, so area travels as JSON text inside the outer JSON body.
     */
    private void EditTemplate(){
        shipTemplate shipTemplate = new shipTemplate();
        shipTemplate.setName(edName.getText().toString());
        shipTemplate.setType(type);
        List<shipTemplate.ItemsBean> items = shipTemplate.getItems();
        List<shipTemplate.ItemsBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            shipTemplate.ItemsBean data1 = new shipTemplate.ItemsBean();
            List<shipTemplate.arec> arealist = data.get(i).getArealist();
            shipTemplate.ItemsBean itemsBean = data.get(i);
            if(itemsBean.getFirst_price().isEmpty()){
                ToastUitl.showShort("请输入首重价格");
                return;
            }
            if(itemsBean.getFirst_company()<=0){
                ToastUitl.showShort("请输入首重");
                return;
            }
            if(itemsBean.getContinued_price().isEmpty()){
                ToastUitl.showShort("请输入续重价格");
                return;
            }
            if(itemsBean.getContinued_company()<=0){
                ToastUitl.showShort("请输入续重");
                return;
            }
            data1.setFirst_price(itemsBean.getFirst_price());
            data1.setContinued_price(itemsBean.getContinued_price());
            data1.setFirst_company(itemsBean.getFirst_company());
            data1.setContinued_company(itemsBean.getContinued_company());
            Map<String, shipTemplate.arec> mapdata1 = new LinkedHashMap<>();
            for (int j = 0; j < arealist.size(); j++) {
                shipTemplate.arec arec = arealist.get(j);
                // selected_all is set on the adapter's own arec objects, so the flag stays on them
                // even if validation fails on a later row.
                arec.setSelected_all(true);
                mapdata1.put(arealist.get(j).getId()+"", arec);
            }
            String s1 = GsonUtils.toJson(mapdata1);
            data1.setArea(s1);
            items.add(data1);
        }
        // The whole template is sent as a UTF-8 JSON body, and the template id is passed as a
        // separate argument.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(shipTemplate));
        (getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .editTemplates(requestBody,id+"")
                .compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        AddEditTemplateActivity.this.showLoading("加载中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        AddEditTemplateActivity.this.stopLoading();
                    }
                }))
                .subscribe(new ErrorHandleSubscriber<AddTemplateBack>(this.getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(AddTemplateBack addTemplateBack) {
                        // Any non-null reply counts as success.
                        if (addTemplateBack != null) {
                            ToastUitl.showShort("修改成功");
                            // A string resource is posted as the event, so subscribers that match
                            // on that string can react to the save.
                            EventBus.getDefault().post(getString(R.string.save_freight_template_success));
                            finish();
                        }
                    }
                });
    }

    /**
     * Same row checks and area-map building as EditTemplate, but calls addTemplates with no id and
     * shows its own success text.
     */
    private void addTemplate() {
        shipTemplate shipTemplate = new shipTemplate();
        shipTemplate.setName(edName.getText().toString());
        shipTemplate.setType(type);
        List<shipTemplate.ItemsBean> items = shipTemplate.getItems();
        List<shipTemplate.ItemsBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            shipTemplate.ItemsBean data1 = new shipTemplate.ItemsBean();
            List<shipTemplate.arec> arealist = data.get(i).getArealist();
            shipTemplate.ItemsBean itemsBean = data.get(i);
            if(itemsBean.getFirst_price().isEmpty()){
                ToastUitl.showShort("请输入首重价格");
                return;
            }
            if(itemsBean.getFirst_company()<=0){
                ToastUitl.showShort("请输入首重");
                return;
            }
            if(itemsBean.getContinued_price().isEmpty()){
                ToastUitl.showShort("请输入续重价格");
                return;
            }
            if(itemsBean.getContinued_company()<=0){
                ToastUitl.showShort("请输入续重");
                return;
            }
            data1.setFirst_price(itemsBean.getFirst_price());
            data1.setContinued_price(itemsBean.getContinued_price());
            data1.setFirst_company(itemsBean.getFirst_company());
            data1.setContinued_company(itemsBean.getContinued_company());
            Map<String, shipTemplate.arec> mapdata1 = new LinkedHashMap<>();
            for (int j = 0; j < arealist.size(); j++) {
                shipTemplate.arec arec = arealist.get(j);
                arec.setSelected_all(true);
                mapdata1.put(arealist.get(j).getId()+"", arec);
            }
            String s1 = GsonUtils.toJson(mapdata1);
            data1.setArea(s1);
            items.add(data1);
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(shipTemplate));
        (getAppComponent().repositoryManager().obtainRetrofitService(SellerApiService.class)
                .addTemplates(requestBody)
                .compose(RxScheduler.Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        AddEditTemplateActivity.this.showLoading("加载中");
                    }
                }).doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        AddEditTemplateActivity.this.stopLoading();
                    }
                }))
                .subscribe(new ErrorHandleSubscriber<AddTemplateBack>(this.getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(AddTemplateBack addTemplateBack) {
                        if (addTemplateBack != null) {
                            ToastUitl.showShort("保存成功");
                            EventBus.getDefault().post(getString(R.string.save_freight_template_success));
                            finish();
                        }
                    }
                });
    }
    /**
     * 选择计费类型
     */
    private void selectChargingType() {
        View view = View.inflate(this, R.layout.pop_charging_type, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        // The sheet container's background is set to transparent so the popup layout's own
        // background shows. A click on the coordinator, the area around the sheet, dismisses the
        // dialog.
        View bottomSheet = dialog.getWindow().findViewById
                (R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(R.color.transparent);
        dialog.getWindow().findViewById(R.id.coordinator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        TextView tv_weight = (TextView) view.findViewById(R.id.tv_weight);
        TextView tv_piece = (TextView) view.findViewById(R.id.tv_piece);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);

        tv_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChargingType.setText("按重量计费");
                // Changing the type keeps each row's values and only redraws every row through the
                // adapter with the new type.
                type=1;
                adapter.setType(type);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        tv_piece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChargingType.setText("按件数计费");
                type=2;
                adapter.setType(type);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
