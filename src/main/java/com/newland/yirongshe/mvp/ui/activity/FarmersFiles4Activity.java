/*
 * Fourth step of a multi-page household record form, where a bank card is entered: phone,
 * cardholder name, card number and bank name. The "page_come" intent extra sets the mode. Without
 * it the page runs forward (isJump true) and starts empty. With it, as when step 5's previous
 * button reopens this page, the saved values are requested through the presenter and filled into
 * the inputs. Next validates the inputs and posts them as a JSON map. The save callback opens step
 * 5 with the same nhxxbson_id, and passes page_come on only if this page had it.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerFarmersFilesComponent;
import com.newland.yirongshe.di.module.FarmersFilesModel;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;

import java.util.HashMap;
import java.util.Map;

/*银行卡*/
public class FarmersFiles4Activity extends BaseActivity<FarmersFilesPresenter> implements FarmersFilesContract.View {
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_card)
    EditText edCard;
    @BindView(R.id.ed_bankname)
    EditText edBankname;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Record id shared by every step, read from the "nhxxbson_id" extra in initView (null if the
     * extra is absent) and echoed in each request and forwarded bundle.
     */
    private String mNhxxbsonId="";
    /**
     * True when the intent carries no "page_come" extra; decides both what previous does and
     * whether page_come is forwarded after a save.
     */
    private boolean isJump=false;//是否需要跳转
    @Override
    protected void initInjector() {
        DaggerFarmersFilesComponent
                .builder()
                .applicationComponent(getAppComponent())
                .farmersFilesModel(new FarmersFilesModel(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_farmers_files4;
    }
    @Override
    protected void initView() {
        setStatusBarStyles(true,R.color.white,true);
        setTitle("家庭建档");
        mNhxxbsonId=getIntent().getStringExtra("nhxxbson_id");
        // An empty or missing "page_come" means forward mode, so nothing is fetched; any other
        // value loads this step's saved fields.
        if(TextUtils.isEmpty(getIntent().getStringExtra("page_come"))){
            isJump=true;
        }else{
            isJump=false;
            initData();
        }
    }
    /*获取当前页数据*/
    private void initData(){
        // Request body is {"type":"4","nhxxbson_id":id}; step 5 makes the same presenter call with
        // "5".
        Map<String,Object>maps=new HashMap<>();
        maps.put("type","4");
        maps.put("nhxxbson_id",mNhxxbsonId);
        String json= GsonUtils.toJson(maps);
        mPresenter.getNhxxbparentDetail(json);
    }

    @Override
    public void getNhxxbparentDetailSuccess(NhparentDetailResponse response) {
        // A false success flag only shows the server message; a null returnMap leaves the inputs
        // as they are, and the _4 fields fill the four inputs.
        if(response.success){
            NhparentDetailResponse.ReturnMapBean bean=response.returnMap;
            if(bean!=null){
                edPhone.setText(bean.bank_phone_4);
                edBankname.setText(bean.bank_4);
                edCard.setText(bean.bank_num_4);
                edName.setText(bean.cardName_4);
            }
        }else {
            ToastUitl.showShort("提示:"+response.message);
        }
    }

    @Override
    public void getNhxxbparentDetailError() {

        ToastUitl.showShort("获取当前页数据失败");
    }

    @OnClick({R.id.tv_previous, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_previous:
                // Forward mode just closes this page. Review mode reopens step 3 with page_come
                // set so it reloads its own saved data, then closes this one.
                if(isJump){
                    finish();
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("nhxxbson_id",mNhxxbsonId);
                    bundle.putString("page_come","PAGE_COME");
                    startActivity(FarmersFiles3Activity.class,bundle);
                    finish();
                }

                break;
            case R.id.tv_next:
                next();
                break;
        }
    }

    private void next(){
        String phone=edPhone.getText().toString().trim();
        String bankname=edBankname.getText().toString().trim();
        String card=edCard.getText().toString().trim();
        String name=edName.getText().toString().trim();
        // All four values are required after trimming, and the phone must pass
        // RegexUtils.isMobileExact. The first failed check shows a toast and returns without
        // sending anything.
        if(TextUtils.isEmpty(phone)||TextUtils.isEmpty(bankname)||TextUtils.isEmpty(card)||TextUtils.isEmpty(name)){
            ToastUitl.showShort("请填写完整信息");
            return;
        }
        if(!RegexUtils.isMobileExact(phone)){
            ToastUitl.showShort("请填写正确的手机号");
            return;
        }
        // The save keys (card_name, bank_num, bank, bank_phone) differ from the _4 names read back
        // in the detail response.
        Map<String,Object>maps=new HashMap<>();
        maps.put("type","4");
        maps.put("nhxxbson_id",mNhxxbsonId);
        maps.put("card_name",name);
        maps.put("bank_num",card);
        maps.put("bank",bankname);
        maps.put("bank_phone",phone);
        String json=GsonUtils.toJson(maps);
        mPresenter.saveNhxxbparent(json);
    }

    @Override
    public void saveNhxxbparentSuccess(SaveNhResponse response) {
        if(response.success){
            Bundle bundle=new Bundle();
            bundle.putString("nhxxbson_id",mNhxxbsonId);
            // Only review mode forwards page_come, so a forward run stays in forward mode on step
            // 5; this page is not finished here.
            if(!isJump){
                bundle.putString("page_come","PAGE_COME");
            }
            startActivity(FarmersFiles5Activity.class,bundle);
        }else {
            ToastUitl.showShort("提示:"+response.message);
        }
    }

    @Override
    public void saveNhxxbparentError() {
        ToastUitl.showShort("提交失败");
    }
}
