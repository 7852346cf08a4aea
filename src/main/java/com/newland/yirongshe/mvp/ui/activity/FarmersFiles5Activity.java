/*
 * Fifth step of the household record, for chronic illness. A type button (1 for none, anything
 * else for present) shows or hides a panel holding a tag list of 17 fixed disease names and a
 * free-text field. As in step 4, the "page_come" extra chooses between an empty forward run and a
 * review run. A review run restores the button, the panel and the selected tags from the saved
 * data. Next derives healthy_condition from the panel's visibility, sends the joined tag names and
 * other text only when it is "2", and on success opens step 6.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.di.component.DaggerFarmersFilesComponent;
import com.newland.yirongshe.di.module.FarmersFilesModel;
import com.newland.yirongshe.mvp.contract.FarmersFilesContract;
import com.newland.yirongshe.mvp.model.entity.NhparentDetailResponse;
import com.newland.yirongshe.mvp.model.entity.SaveNhResponse;
import com.newland.yirongshe.mvp.presenter.FarmersFilesPresenter;
import com.newland.yirongshe.mvp.ui.adapter.MyTagAdapter;
import com.newland.yirongshe.mvp.ui.widget.FarmerTypeButton;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*慢性病*/
public class FarmersFiles5Activity extends BaseActivity<FarmersFilesPresenter> implements FarmersFilesContract.View {

    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.bt_typeSelect)
    FarmerTypeButton btTypeSelect;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ed_other)
    EditText edOther;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    private String mNhxxbsonId="";
    private boolean isJump=false;//是否需要跳转
    private MyTagAdapter mTagAdapter;
    /**
     * Fixed tag labels. A tag's index here is both its position in the flow layout and its value
     * in selected sets, so the order must match between saving and restoring.
     */
    private List<String>mStringList=new ArrayList<>();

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
        return R.layout.activity_farmers_files5;
    }
    @Override
    protected void initView() {
        setStatusBarStyles(true,R.color.white,true);
        setTitle("家庭建档");
        initListener();
        mNhxxbsonId=getIntent().getStringExtra("nhxxbson_id");
        if(TextUtils.isEmpty(getIntent().getStringExtra("page_come"))){
            isJump=true;
        }else{
            isJump=false;
            // initStringSelect reads mStringList and mTagAdapter, which are only set further down,
            // so the detail response must be handled after initView returns.
            initData();
        }

        mStringList.add("脑血栓");
        mStringList.add("冠心病");
        mStringList.add("风湿骨痛");
        mStringList.add("糖尿病");
        mStringList.add("肺气肿");
        mStringList.add("哮喘");

        mStringList.add("慢性气管炎");

        mStringList.add("鼻炎");
        mStringList.add("高血压");
        mStringList.add("慢性胃炎");
        mStringList.add("慢性肠炎");
        mStringList.add("慢性肾炎");
        mStringList.add("甲减");
        mStringList.add("慢性淋巴细胞性甲状腺炎");
        mStringList.add("痛风");
        mStringList.add("甲亢");
        mStringList.add("泌尿系炎症");

        mTagAdapter=new MyTagAdapter(this,mStringList);
        flowlayout.setAdapter(mTagAdapter);
        // The panel starts hidden, matching type 1 (none), until restored data or the button
        // changes it.
        llType.setVisibility(View.GONE);
    }
    /*获取当前页数据*/
    private void initData(){
        Map<String,Object>maps=new HashMap<>();
        maps.put("type","5");
        maps.put("nhxxbson_id",mNhxxbsonId);
        String json= GsonUtils.toJson(maps);
        mPresenter.getNhxxbparentDetail(json);
    }

    @Override
    public void getNhxxbparentDetailSuccess(NhparentDetailResponse response) {
        if(response.success){
            NhparentDetailResponse.ReturnMapBean bean=response.returnMap;
            if(bean!=null){
                edOther.setText(bean.otherDiseases_5);
                int type_select=bean.healthyCondition_5;
                // A healthyCondition_5 of 0, which is what the int reads when absent, is treated
                // as 1, so the panel stays hidden.
                if(bean.healthyCondition_5==0){
                    type_select=1;
                }
                btTypeSelect.initSelect(type_select);
                initllType(type_select);
                String common_diseases=bean.commonDiseases_5;
                if(!TextUtils.isEmpty(common_diseases)){
                    // commonDiseases_5 uses the "#"-joined form written by next, e.g. "冠心病#糖尿病#".
                    // split drops the trailing empty piece and yields two names.
                    String[] strs=common_diseases.split("#");
                    if(strs!=null&&strs.length>0){
                        initStringSelect(strs);
                    }
                }
            }
        }else {
            ToastUitl.showShort("提示:"+response.message);
        }
    }

    /**
     * Maps each saved name to its index in mStringList. Names not in the list are skipped, and
     * repeats collapse in the set, e.g. ["冠心病","糖尿病"] gives {1,3}.
     */
    private void initStringSelect(String[] strs) {
        Set<Integer>mSet=new HashSet<>();
        for(String s:strs){
            for(int i=0;i<mStringList.size();i++){
                if(mStringList.get(i).equals(s)){
                    mSet.add(i);
                }
            }
        }
        mTagAdapter.setSelectedList(mSet);
    }

    @Override
    public void getNhxxbparentDetailError() {
        ToastUitl.showShort("获取当前页数据失败");
    }
    private void initListener(){
        btTypeSelect.setOnSelectListener(new FarmerTypeButton.OnSelectListener() {
            @Override
            public void onSelect(int selectType) {
                initllType(selectType);
            }
        });
        flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> set) {
                mIntegerSet=set;
            }
        });
    }
    private void initllType(int selectType){
        // Only 1 hides the panel; any other value shows it.
        if(selectType==1){//选择无
            llType.setVisibility(View.GONE);
        }else{//选择有
            llType.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_previous, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Forward mode just closes; review mode reopens step 4 with page_come set so it
            // reloads its saved fields, then closes this page.
            case R.id.tv_previous:
                if(isJump){
                    finish();
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("nhxxbson_id",mNhxxbsonId);
                    bundle.putString("page_come","PAGE_COME");
                    startActivity(FarmersFiles4Activity.class,bundle);
                    finish();
                }
                break;
            case R.id.tv_next:
                next();
                break;
        }
    }
    public Set<Integer> mIntegerSet;
    private void next(){

        String other=edOther.getText().toString().trim();
        // The panel's visibility stands for the button's choice, since initllType keeps them in
        // step: VISIBLE gives "2", GONE gives "1".
        int ll_type=llType.getVisibility();
        StringBuilder sb=new StringBuilder();
        String healthy_condition="1";
        if(ll_type==View.VISIBLE){
            healthy_condition="2";
        }
        if("2".equals(healthy_condition)){
            // Each selected index is turned back into its name followed by "#", in the set's
            // iteration order, e.g. {1,3} gives "冠心病#糖尿病#". With no tag selected, the other text
            // is required; with tags selected it may be empty.
            Set<Integer>mS=flowlayout.getSelectedList();
            if(mS!=null&&mS.size()>0){
                Iterator it = mS.iterator();

                while (it.hasNext()) {
                    int a = (Integer) it.next();
                    sb.append( mStringList.get(a)+"#" );
                }

            }else{
                if(TextUtils.isEmpty(other)){
                    ToastUitl.showShort("请选择或输入疾病类型");
                    return;
                }
            }
        }
        Map<String,Object>maps=new HashMap<>();
        maps.put("type","5");
        maps.put("nhxxbson_id",mNhxxbsonId);
        maps.put("healthy_condition",healthy_condition);
        // For "1" neither disease key is sent, so only type, id and healthy_condition go to the
        // server.
        if("2".equals(healthy_condition)){
            maps.put("common_diseases",sb.toString());
            maps.put("other_diseases",other);
        }
        String json=GsonUtils.toJson(maps);
        Log.v("aaa===","= "+json);
        mPresenter.saveNhxxbparent(json);
    }

    @Override
    public void saveNhxxbparentSuccess(SaveNhResponse response) {
        if(response.success){
            Bundle bundle=new Bundle();
            bundle.putString("nhxxbson_id",mNhxxbsonId);
            // Only review mode forwards page_come, so a forward run stays forward on step 6; this
            // page stays on the back stack.
            if(!isJump){
                bundle.putString("page_come","PAGE_COME");
            }
            startActivity(FarmersFiles6Activity.class,bundle);
        }else {
            ToastUitl.showShort("提示:"+response.message);
        }
    }

    @Override
    public void saveNhxxbparentError() {
        ToastUitl.showShort("提交失败");
    }
}
