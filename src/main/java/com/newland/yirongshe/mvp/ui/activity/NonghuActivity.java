/*
 * Shows a paged, searchable list of farming households and lets the user add or delete one through
 * the server. inData posts a JSON query built from the login data, page number and search keyword,
 * then replaces or extends the adapter rows depending on the page. The shared page field is moved
 * by the pull-to-refresh and load-more listeners and stepped back when a later page fails. The
 * title bar's add icon opens a full-screen popup form: for role "3" the region comes from two
 * chained spinners (towns, then the villages of the picked town), otherwise from the login's
 * xzqy_id. Submitting validates the form, posts it, and on success closes the popup and reloads
 * page 1; deleting asks for confirmation, posts the row's id and drops that row locally.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.CommonsUtils;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.CityBean;
import com.newland.yirongshe.mvp.model.entity.NonghuBean;
import com.newland.yirongshe.mvp.ui.adapter.NonghuAdapter;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Acts as both the screen and the click handler for the search icon and the popup's submit button,
 * which onClick tells apart by view id.
 */
public class NonghuActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    private NonghuAdapter adapter;
    @BindView(R.id.smart_ly)
    SmartRefreshLayout smartLy;
    /**
     * Page last requested: reset to 1 by refresh, search and inData(1), raised by load-more, and
     * stepped back by one when a later page fails to load.
     */
    private int page = 1;  //第一页

    /**
     * Page size, sent as showCount; a reply shorter than this marks the end of the list. Example:
     * 7 rows back with numbe 10 calls loadMoreEnd(true).
     */
    private int numbe = 10;   //一页显示10条记录

    private int pagesize = 0;

    private ImageView sousu;

    private EditText keyword;
    /**
     * Rows from the last successful query, which inData either sets as the adapter data for page 1
     * or appends for later pages.
     */
    private List<NonghuBean.NohuOne> list;

    @Override
    protected void initView() {
        // The layout's own title bar, set up in setTittle, takes the place of the base header.
        setHeadVisibility(View.GONE);
        setTittle();
        // setView must run before inData(1) below, because inData reads the keyword EditText that
        // setView looks up.
        setView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NonghuAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Edit icon: opens the detail screen with the whole row as a Serializable extra
                // under "nonghu"; onRestart reloads page 1 when the user comes back.
                if (view.getId() == R.id.nonghu_edit) {
                    Intent intent = new Intent(NonghuActivity.this, NonghuDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("nonghu", (NonghuBean.NohuOne) adapter.getData().get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Delete icon: nothing is sent until the user confirms in the dialog.
                if (view.getId() == R.id.nonghu_del) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(NonghuActivity.this);
                    builder.setMessage("确定要删除该农户吗？");
                    builder.setTitle("删除农户");
                    builder.setPositiveButton("确定",
                            new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The adapter position is passed on, and inDatadel reads the
                                    // row id from the adapter's rows at that index.
                                    inDatadel(position);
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
            }
        });
        initListener();
        // Initial load of the first page, using whatever the search box holds at this point.
        inData(1);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever the activity returns to the front, so changes made on another
        // screen, such as the detail screen, are shown; rows loaded by earlier load-more calls are
        // replaced.
        inData(1);
    }

    /**
     * 初始化刷新事件
     */
    private void initListener() {

        smartLy.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1 and replaces the rows.
                page = 1;
                inData(page);
            }
        });

        smartLy.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; inData's onError moves it back if that
                // page fails, so the next load-more asks for the same page. Example: page 3 fails,
                // page returns to 2, and the next pull requests 3 again.
                page++;
                inData(page);

            }
        });
    }

    private void setView() {
        sousu = (ImageView) findViewById(R.id.serach);
        sousu.setOnClickListener(this);

        keyword = (EditText) findViewById(R.id.searchEt);

        keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The search icon is enabled only while the box holds text, so the icon never
                // starts an empty search; refresh and load-more still send whatever the box holds.
                if (editable.toString().length() > 0) {
                    sousu.setImageResource(R.drawable.ic_search_enable);
                    sousu.setEnabled(true);
                } else {
                    sousu.setImageResource(R.drawable.ic_search);
                    sousu.setEnabled(false);

                }
            }
        });
    }

    //**********************标题栏布局*************************
    private void setTittle() {
        //沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .autoDarkModeEnable(true, 0.5f)
                .init();

        TextView tittle_name = (TextView) findViewById(R.id.title_name);
        tittle_name.setText("农户管理");

        //返回上一页
        final ImageView list_back = (ImageView) findViewById(R.id.back);
        list_back.setVisibility(View.VISIBLE);
        list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Add icon in the title bar; each tap builds a fresh add form.
        ImageView zengjia = (ImageView) findViewById(R.id.title_tianjia);
        zengjia.setVisibility(View.VISIBLE);
        zengjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPrint();
            }
        });
    }

    /**
     * Root view of the current add form, replaced each time the form opens.
     */
    View popView;
    private PopupWindow ppWindowPrint;

    RadioButton radio_jigou;
    RadioButton radio_nonghu;
    private Spinner spinnerzhen;

    /**
     * Town records from inZhen; a list index equals the town spinner's position.
     */
    private List<CityBean.City> list1;

    private List<String> mlist1;

    private ArrayAdapter<String> madapter;

    private EditText name;
    private EditText sfz;
    private EditText phone;
    private EditText ckr;
    private EditText kaihuhang;
    private EditText yhk;
    private EditText zuowu;
    private EditText mianji;
    private EditText dizhi;
    private EditText sfzdz;

    /**
     * Region id of the selected town, sent by inCun as xzqyId.
     */
    private int leixingID;

    private Spinner spinnercun;

    private List<CityBean.City> list2;

    private List<String> mlist2;

    private ArrayAdapter<String> cadapter;

    /**
     * Region id sent as xzqy_id when adding: the login's own for roles other than "3", the chosen
     * village's for role "3".
     */
    private int CunID;

    private void initPrint() {
        // A new popup view is inflated on every call and the form fields below are rebound to it,
        // so onClick and inDataCJ always read the latest form.
        popView = View.inflate(NonghuActivity.this, R.layout.popupwin_nohutianjia, null);
        ImageView back = popView.findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ppWindowPrint.dismiss();
            }
        });

        TextView tittle_name = popView.findViewById(R.id.title_name);
        TextView tianjia = popView.findViewById(R.id.nonghu_zengjia);
        // The submit button goes through this activity's onClick, case nonghu_zengjia.
        tianjia.setOnClickListener(this);
        tittle_name.setText("增加农户");
        spinnerzhen = popView.findViewById(R.id.Spinner_zhen);
        spinnercun = popView.findViewById(R.id.Spinner_cun);
        LinearLayout zhen = popView.findViewById(R.id.zhen);
        LinearLayout cun = popView.findViewById(R.id.cun);
        // Role "3" picks town and village from spinners: inZhen fills the town list, and a town
        // selection then loads its villages, which set CunID.
        if (getLoginData().getRole().equals("3")) {
            zhen.setVisibility(View.VISIBLE);
            cun.setVisibility(View.VISIBLE);
            inZhen();
        } else {
            // Other roles send their own region, so getXzqy_id must hold a decimal integer, or
            // parseInt throws NumberFormatException.
            zhen.setVisibility(View.GONE);
            cun.setVisibility(View.GONE);
            //镇 若要将xzqy_id传递给后台 需要一个id
            CunID = Integer.parseInt(getLoginData().getXzqy_id());
        }

        RadioGroup mRadioGroup = popView.findViewById(R.id.radio_rg);
        radio_jigou = popView.findViewById(R.id.radio_jigou);
        radio_nonghu = popView.findViewById(R.id.radio_nonghu);
        jigou = radio_nonghu.isChecked() ? 1 : 0;
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Sent as isjigou: 0 for radio_jigou, 1 for radio_nonghu. Each new form starts
                // from its checked button until the user changes the selection.
                if (checkedId == radio_jigou.getId()) {
                    jigou = 0;
                } else if (checkedId == radio_nonghu.getId()) {
                    jigou = 1;
                }
            }
        });

        RadioGroup mRadioGroup1 = popView.findViewById(R.id.radio_nv);
        radio_n = popView.findViewById(R.id.radio_n);
        radio_v = popView.findViewById(R.id.radio_v);
        nv = radio_v.isChecked() ? "女" : "男";
        mRadioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radio_n.getId()) {
                    // Sent as sex. Each new form starts from its checked button, else "男".
                    nv = "男";
                } else if (checkedId == radio_v.getId()) {
                    nv = "女";
                }
            }
        });


        name = popView.findViewById(R.id.name);
        sfz = popView.findViewById(R.id.sfz);
        phone = popView.findViewById(R.id.phone);
        ckr = popView.findViewById(R.id.ckr);
        kaihuhang = popView.findViewById(R.id.kaihuhang);
        yhk = popView.findViewById(R.id.yhk);
        zuowu = popView.findViewById(R.id.zuowu);
        mianji = popView.findViewById(R.id.mianji);
        dizhi = popView.findViewById(R.id.dizhi);
        sfzdz = popView.findViewById(R.id.sfzdz);

        ppWindowPrint = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the form's EditTexts take keyboard input; MATCH_PARENT in both directions
        // makes the popup cover the whole screen.
        ppWindowPrint.setFocusable(true);
        ppWindowPrint.setOutsideTouchable(true);
        // 设置背景后点击“返回Back”也能使其消失
        ppWindowPrint.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ppWindowPrint.showAtLocation(popView, Gravity.CENTER, 0, 0);
    }

    /**
     * Type flag sent as isjigou, set from the radio buttons in initPrint.
     */
    int jigou = 0;

    /**
     * Sex sent as sex; it holds "男" or "女".
     */
    String nv = "男";
    RadioButton radio_n;
    RadioButton radio_v;


    /**
     * Posts the add form as JSON. Its only caller is onClick, after every check there passes, so
     * the required fields are non-empty and the ID and phone are well-formed.
     */
    protected void inDataCJ() {

        Map<String, String> mapjson = new HashMap<>();
        mapjson.put("senduserid", getLoginData().getUsername());
        mapjson.put("ynsid", getLoginData().getQyid());
        mapjson.put("ownername", name.getText().toString());  //农户姓名
        mapjson.put("ownerid", sfz.getText().toString());  //身份证号
        mapjson.put("sex", nv);
        mapjson.put("plant_name", zuowu.getText().toString());  //所种农作物
        mapjson.put("area", mianji.getText().toString());
        mapjson.put("phone", phone.getText().toString());
        mapjson.put("bank_num", yhk.getText().toString());
        mapjson.put("bank", kaihuhang.getText().toString());
        mapjson.put("card_name", ckr.getText().toString());
        mapjson.put("card_place", sfzdz.getText().toString());  //身份证地址
        mapjson.put("current_place", dizhi.getText().toString());
        // Numbers are turned into strings by concatenation because the map holds only strings;
        // CunID is either the login region or the picked village.
        mapjson.put("isjigou", "" + jigou);
        mapjson.put("xzqy_id", "" + CunID);

        String jsonStrReq = GsonUtils.toJson(mapjson);

        // The loading indicator is shown on subscribe and hidden on terminate, which covers both
        // success and error.
        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .addNh(jsonStrReq)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                //隐藏加载动画
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<NonghuBean>(
                getAppComponent().rxErrorHandler()) {

            @Override
            public void onNext(NonghuBean result) {
                if (result == null) {
                    showShortToast("服务器出错了!");
                } else {
                    // Messageid "0" marks success: the popup closes and page 1 is reloaded so the
                    // new household appears. Any other id keeps the form open and shows the
                    // server's message.
                    if (result.getMessageid().equals("0")) {
                        showShortToast(result.getMessage());
                        ppWindowPrint.dismiss();
                        inData(1);
                    } else {
                        showShortToast(result.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Queries one page of households. A pageint of 1 also resets the shared page field, so a
     * search or restart starts paging over; other values come from load-more.
     */
    protected void inData(int pageint) {
        if (pageint == 1) {
            page = 1;
        }

        Map<String, String> mapjson = new HashMap<>();
        mapjson.put("senduserid", getLoginData().getUsername());
        mapjson.put("ynsid", getLoginData().getQyid());
        // No date range: start and end are sent empty.
        mapjson.put("start", "");
        mapjson.put("end", "");
        mapjson.put("toGoPage", "" + pageint);
        // The current search text filters the query, on refresh and load-more as well as on
        // search.
        mapjson.put("keyword", keyword.getText().toString());
        mapjson.put("showCount", "" + numbe);
        // Role, province, city and district from the login are sent with every query.
        mapjson.put("lnstype", getLoginData().getRole());
        mapjson.put("province", getLoginData().getProvince());
        mapjson.put("city", getLoginData().getCity());
        mapjson.put("district", getLoginData().getDistrict());
        String jsonStrReq = GsonUtils.toJson(mapjson);

        Log.i("查询农户", jsonStrReq);

        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .selectNh(jsonStrReq)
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
        }).subscribe(new ErrorHandleSubscriber<NonghuBean>(
                getAppComponent().rxErrorHandler()) {

            // Both the refresh and the load-more spinner are stopped, since either listener may
            // have started the request.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                smartLy.finishRefresh();
                smartLy.finishLoadMore();
                // Undoes the load-more increment so a failed page can be requested again; a failed
                // page 1 needs no rollback.
                if (pageint > 1) {
                    page = pageint - 1;
                }
            }

            @Override
            public void onNext(NonghuBean result) {
                // Both spinners stop on any reply, including a null or failing one.
                smartLy.finishRefresh();
                smartLy.finishLoadMore();
                if (result == null) {
                    showShortToast("服务器出错了!");
                } else {

                    list = result.getResult();
                    if (result.getMessageid().equals("0")) {
                        // A short page means no further data; passing true hides the end footer.
                        if (result.getResult().size() < numbe) {
                            adapter.loadMoreEnd(true);
                        }

                        // The first page, even an empty one, replaces the adapter data. Every
                        // other case appends or ends paging.
                        if (pageint == 1) {
                            adapter.setNewData(list);
                            // 第一页如果不够一页就不显示没有更多数据布局
                            adapter.disableLoadMoreIfNotFullPage(recyclerView);
                        } else {
                            // A page past getTotalPage ends paging without adding rows. Example:
                            // with totalPage 3, a request for page 4 calls loadMoreEnd and keeps
                            // the rows already shown.
                            if (pageint > result.getTotalPage()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.addData(list);
                                // 否则就显示完成
                                adapter.loadMoreComplete();
                            }
                        }

                    } else {
                        showShortToast(result.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Checks only the shape of an ID number: exactly 15 digits, 18 digits, or 17 digits followed
     * by an uppercase X, with String.matches requiring the whole text to match. Example: 17 digits
     * then "x" fails, and so do 16 digits. No checksum or date test is made.
     */
    public boolean personIdValidation(String text) {
        String regx = "[0-9]{17}X";
        String reg1 = "[0-9]{15}";
        String regex = "[0-9]{18}";
        return text.matches(regx) || text.matches(reg1) || text.matches(regex);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nonghu_zengjia:

                // Both format checks are computed up front, but their results are consulted only
                // after every required-field check, so an empty field is reported before a
                // malformed one.
                boolean shenfenzheng = personIdValidation(sfz.getText().toString());
                boolean isOrder_Tel = CommonsUtils.isMobile(phone.getText().toString());
                // Checks stop at the first failure and show it as a toast; the identity-card
                // address is not among the required fields.
                if (name.getText().toString().equals("")) {
                    showShortToast("请填写姓名");
                } else if (sfz.getText().toString().equals("")) {
                    showShortToast("请填写身份证");
                } else if (nv.equals("")) {
                    showShortToast("请填写性别");
                } else if (phone.getText().toString().equals("")) {
                    showShortToast("请填写手机号码");
                } else if (ckr.getText().toString().equals("")) {
                    showShortToast("请填写持卡人姓名");
                } else if (kaihuhang.getText().toString().equals("")) {
                    showShortToast("请填写开户银行");
                } else if (yhk.getText().toString().equals("")) {
                    showShortToast("请填写银行卡号");
                } else if (zuowu.getText().toString().equals("")) {
                    showShortToast("请填写种植作物");
                } else if (mianji.getText().toString().equals("")) {
                    showShortToast("请填写土地面积");
                } else if (dizhi.getText().toString().equals("")) {
                    showShortToast("请填写现住地址");
                } else if (!shenfenzheng) {
                    showShortToast("请填写正确身份证号");
                } else if (!isOrder_Tel) {
                    showShortToast("请填写正确手机号");
                } else {
                    inDataCJ();
                }
                break;
            // Search icon: reloads from page 1 with the current keyword.
            case R.id.serach:
                inData(1);
                break;
        }
    }

    /**
     * Loads the town list for the login's region id; called only for role "3" when the add form
     * opens.
     */
    protected void inZhen() {

        Map<String, String> mapjson = new HashMap<>();
        mapjson.put("xzqyId", getLoginData().getXzqy_id());
        mapjson.put("senduserid", getLoginData().getUsername());
        String jsonStrReq = GsonUtils.toJson(mapjson);

        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .zhen(jsonStrReq)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                //隐藏加载动画
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<CityBean>(
                getAppComponent().rxErrorHandler()) {

            @Override
            public void onNext(CityBean result) {
                if (result == null) {
                    showShortToast("服务器出错了!");
                } else {
                    if (result.getMessageid().equals("0")) {

                        list1 = result.getResult();

                        // mlist1 holds town names in list1's order, so a spinner position indexes
                        // straight into list1.
                        mlist1 = new ArrayList<>();
                        for (int i = 0; i < list1.size(); i++) {
                            mlist1.add(list1.get(i).getZhen());
                        }
                        madapter = new ArrayAdapter<String>(NonghuActivity.this, android.R.layout.simple_spinner_item, mlist1);
                        madapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerzhen.setAdapter(madapter);
                        // A town selection loads that town's villages through
                        // SpinnerSelectedListener.
                        spinnerzhen.setOnItemSelectedListener(new SpinnerSelectedListener());
                        spinnerzhen.setVisibility(View.VISIBLE);

                    } else {
                        showShortToast(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Town selection: stores the town's region id in leixingID and fetches its villages, replacing
     * the village spinner's data.
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            leixingID = list1.get(position).getXzqy_id();
            Log.i("镇类型", "==" + leixingID);
            inCun();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Same endpoint as inZhen, but keyed by the chosen town's id; the names come from getCun
     * instead of getZhen.
     */
    protected void inCun() {

        Map<String, String> mapjson = new HashMap<>();
        mapjson.put("xzqyId", leixingID + "");
        mapjson.put("senduserid", getLoginData().getUsername());
        String jsonStrReq = GsonUtils.toJson(mapjson);

        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .zhen(jsonStrReq)
                .compose(RxScheduler.Obs_io_main())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("加载中");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                //隐藏加载动画
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<CityBean>(
                getAppComponent().rxErrorHandler()) {

            @Override
            public void onNext(CityBean result) {
                if (result == null) {
                    showShortToast("服务器出错了!");
                } else {
                    if (result.getMessageid().equals("0")) {

                        list2 = result.getResult();

                        mlist2 = new ArrayList<>();
                        for (int i = 0; i < list2.size(); i++) {
                            mlist2.add(list2.get(i).getCun());
                        }
                        // mlist2 follows list2's order, so the village spinner's position indexes
                        // list2 in SpinnerSelectedListener1.
                        cadapter = new ArrayAdapter<String>(NonghuActivity.this, android.R.layout.simple_spinner_item, mlist2);
                        cadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnercun.setAdapter(cadapter);
                        spinnercun.setOnItemSelectedListener(new SpinnerSelectedListener1());
                        spinnercun.setVisibility(View.VISIBLE);

                    } else {
                        showShortToast(result.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Village selection: its region id becomes CunID, the xzqy_id that inDataCJ sends.
     */
    class SpinnerSelectedListener1 implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            CunID = list2.get(position).getXzqy_id();
            Log.i("类型", "==" + CunID);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields recyclerView and smartLy.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nonghu;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Deletes the household at index i of the adapter's rows, identified by its nhxxbparentid.
     */
    protected void inDatadel(int i) {
        // The id comes from the row at index i as it stands when the request starts.
        Map<String, String> mapjson = new HashMap<>();
        mapjson.put("senduserid", getLoginData().getUsername());
        mapjson.put("ynsid", getLoginData().getQyid());
        mapjson.put("nhxxbparentid", adapter.getData().get(i).getNhxxbparentid());
        String jsonStrReq = GsonUtils.toJson(mapjson);

        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .delNh(jsonStrReq)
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
        }).subscribe(new ErrorHandleSubscriber<NonghuBean>(
                getAppComponent().rxErrorHandler()) {

            @Override
            public void onNext(NonghuBean result) {
                if (result == null) {
                    showShortToast("服务器出错了!");
                } else {
                    if (result.getMessageid().equals("0")) {

                        // On success the row is removed locally at the same index, and the list is
                        // not reloaded.
                        adapter.getData().remove(i);
                        adapter.notifyDataSetChanged();
                    } else {
                        showShortToast(result.getMessage());

                    }
                }
            }
        });


    }
}
