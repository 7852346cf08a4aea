/*
 * Shows one NonghuBean.NohuOne record passed in the intent, lets the user edit its crop name and
 * area, and posts the changes to the server. initView hides the base header, sets up a title bar
 * with a back button, then fills the views. The edit button sends an update only when a field
 * differs from the loaded values, and a success reply closes the screen.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.baserx.RxScheduler;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.NonghuBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NonghuDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced in setView by the record's nhxxbsonList; only the first entry is read.
     */
    List<NonghuBean.Nohucy> info = new ArrayList<>();
    NonghuBean.NohuOne serInfo;
    /**
     * The two editable fields whose text onClick and inDataXiugai compare with, and send against,
     * the loaded record.
     */
    EditText zuowu ,mj;

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        setTittle();
        setView();
    }

    private void setView() {
        // The "nonghu" extra must be present; serInfo is used without a null check here and in
        // onClick.
        serInfo = (NonghuBean.NohuOne) getIntent().getSerializableExtra("nonghu");
        info = serInfo.getNhxxbsonList();
        TextView name = findViewById(R.id.nonghu_name);
        TextView xiugai = findViewById(R.id.xiugai);
        xiugai.setOnClickListener(this);
        name.setText(serInfo.getOwnername());
        TextView sfz = findViewById(R.id.nonghu_sfz);
        sfz.setText(serInfo.getOwnerid());
        TextView xingbie = findViewById(R.id.nonghu_xingbie);
        xingbie.setText(serInfo.getSex());
        mj = findViewById(R.id.nonghu_mj);
        mj.setText(serInfo.getArea());
        zuowu = findViewById(R.id.nonghu_zuowu);
        zuowu.setText(serInfo.getPlant_name());
        TextView phone = findViewById(R.id.phone);
        // Phone, card name, bank, card number and both addresses all come from the first entry of
        // nhxxbsonList.
        phone.setText(info.get(0).getPhone());
        TextView ckr = findViewById(R.id.ckr);
        ckr.setText(info.get(0).getCard_name());
        TextView bank = findViewById(R.id.kaihuhang);
        bank.setText(info.get(0).getBank());
        TextView yhk = findViewById(R.id.yhk);
        yhk.setText(info.get(0).getBank_num());
        TextView now = findViewById(R.id.dizhi);
        now.setText(info.get(0).getCurrent_place());
        TextView sfz_S = findViewById(R.id.sfzdz);
        sfz_S.setText(info.get(0).getCard_place());
    }

    private void setTittle() {
        TextView title = findViewById(R.id.title_name);
        title.setText("农户管理详情");
        ImageView back = findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
    }

    /**
     * Sends JSON to updataNh: username as senduserid, an empty senddevid, qyid as ynsid, the
     * record's nhxxbparentid, and the current crop and area text. getLoginData must be non-null.
     */
    protected void inDataXiugai() {
        Map<String, Object> map = new HashMap<>();
        map.put("senduserid", getLoginData().getUsername());
        map.put("senddevid", "");
        map.put("ynsid", getLoginData().getQyid());
        map.put("nhxxbparentid", serInfo.getNhxxbparentid());
        map.put("plant_name",zuowu.getText().toString());
        map.put("area",mj.getText().toString());
        String jsonDate1 = GsonUtils.toJson(map);
        getAppComponent().repositoryManager()
                .obtainRetrofitService(ServerApiService.class)
                .updataNh(jsonDate1).compose(RxScheduler.Obs_io_main())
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
        }).subscribe(new ErrorHandleSubscriber<NonghuBean>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(NonghuBean bean) {
                // A null reply only shows an error toast.
                if (bean==null){
                    showShortToast("服务器出错了!");
                    return;
                }
                // A messageid of "0" closes the screen and toasts the server message; any other id
                // only toasts the message.
                if(bean.getMessageid().equals("0")){
                    finish();
                    showShortToast(bean.getMessage());
                }else {
                    showShortToast(bean.getMessage());
                }

            };
            });

    }

    /**
     * Nothing is injected; this screen calls the server directly through the app component's
     * repository manager.
     */
    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nonghudetail;
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.xiugai){
            // The comparison is exact, so a change in whitespace alone counts as an edit and
            // triggers the request.
            if (serInfo.getArea().equals(mj.getText().toString())&&serInfo.getPlant_name().equals(zuowu.getText().toString())){
                showShortToast("你还没有修改信息");
            }else {
                inDataXiugai();
            }

        }
    }
}
