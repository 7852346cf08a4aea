/*
 * Screen for adding a bank account. It loads the user's saved account, picks one of four display
 * modes from the reply, and builds the public and private account tabs that fit that mode. Each
 * tab is a BankFragment that gets its title, the mode and the saved data. initView starts the
 * request, and its result drives initTabView, which fills titleList and attaches the pager
 * adapter. The back icon returns RESULT_CODE to the caller.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baserx.RxScheduler;
import com.lqm.android.library.commonutils.ACache;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.mvp.model.api.ServerApiService;
import com.newland.yirongshe.mvp.model.entity.GetBankDataBean;
import com.newland.yirongshe.mvp.ui.fragment.BankFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <p>功能描述:绑定银行卡</>
 */

public class AddBankActivity extends BaseActivity {


    /**
     * Given to setResult when the back icon is pressed, so the calling screen can tell that this
     * screen was left.
     */
    public static final int RESULT_CODE = 2022;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tabs)
    XTabLayout tabs;
    @BindView(R.id.vp_view)
    ViewPager vpView;

    /**
     * Filled by initTabView and read by the pager adapter by position. Tab titles, page count and
     * fragment titles all come from this one list.
     */
    private List<String> titleList=new ArrayList<>();

    /**
     * The four modes match the type argument of initTabView and are passed on to each
     * BankFragment.
     */
    public  static final  int DATA_TYPE_1=1;//未填写信息
    public  static final  int DATA_TYPE_2=2;//以填写对私
    public  static final  int DATA_TYPE_3=3;//以填写对公
    public  static final  int DATA_TYPE_4=4;//对公账户审核失败
    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView() {

        // Leaves room for the status bar and gives it a white colour. autoDarkModeEnable darkens
        // the status bar icons on a light bar so they stay readable.
        ImmersionBar.with(this)//顶部留出状态栏位置
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white).autoDarkModeEnable(true,0.5f)
                .init();
        setHeadVisibility(View.GONE);
        titleName.setText("补充银行卡");
        tvMsg.setText("尊敬的用户：您好，没有补充账号信息我司无法将钱走银行通道支付到您的账号上哦。");
        initBankData();

    }


    /**
     * Posts {"userid": <login user id>} to GETACCOUNT. The reply decides the mode, and loading
     * shows from subscribe until the stream terminates.
     */
    private  void initBankData(){
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("userid", getLoginData().getUserid());
        String strEntity = GsonUtils.toJson(bodyParams);
        getAppComponent().repositoryManager().obtainRetrofitService(ServerApiService.class).GETACCOUNT(strEntity)
        .compose(RxScheduler.<GetBankDataBean>Obs_io_main()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showLoading("加载中");
            }
        }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                stopLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<GetBankDataBean>(getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(GetBankDataBean bankDataBean) {
                // The reply picks the mode. No returnMap gives mode 1 with both tabs. Type 1 gives
                // mode 2, with the private tab only. Type 2 with status "0000" gives mode 3, with
                // the public tab only. Type 2 with any other status gives mode 4, with a red
                // failure message and both tabs. Any other type gives mode 1 with no data.
                if (bankDataBean.getReturnMap()==null){
                    initTabView(DATA_TYPE_1,null);
                }else {
                    if (bankDataBean.getReturnMap()!=null) {
                        int type = bankDataBean.getReturnMap().getType();
                        String status = bankDataBean.getReturnMap().getStatus();
                        if (type == 1) {
                            // Saves the card number under "bankcard" in ACache for other screens.
                            // This happens only in modes 2 and 3, where an account was accepted.
                            ACache.get().put("bankcard",bankDataBean.getReturnMap().getBank_card());
                            initTabView(DATA_TYPE_2, bankDataBean.getReturnMap());
                        } else if (type == 2) {
                            if ("0000".equals(status)) {
                                ACache.get().put("bankcard",bankDataBean.getReturnMap().getBank_card());
                                initTabView(DATA_TYPE_3, bankDataBean.getReturnMap());
                            } else {
                                tvMsg.setText("审核失败：银行回复该企业账户鉴权失败，一般为收款卡号、企业名称、收款银行有误，请您重新填写。如有疑问，请联系我司的客服电话：400-000-0000");
                                tvMsg.setTextColor(Color.RED);
                                initTabView(DATA_TYPE_4, bankDataBean.getReturnMap());
                            }
                        } else {
                            initTabView(DATA_TYPE_1,null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends tab titles for the given mode. Modes 1 and 4 add the public then the private title,
     * mode 2 adds only the private one and mode 3 only the public one. Any other value adds none
     * and leaves an empty pager. For example, mode 4 gives two titles, so two tabs and two pages.
     */
    private void initTabView(int type,GetBankDataBean.ReturnMapBean data) {
        if (type==1){
            titleList.add("对公账户");
            titleList.add("对私账户");
        }else if (type==2){
            titleList.add("对私账户");
        }else if (type==3){
            titleList.add("对公账户");
        }else if (type==4){
            titleList.add("对公账户");
            titleList.add("对私账户");
        }


        for (int i = 0; i < titleList.size(); i++) {
            tabs.addTab(tabs.newTab().setText(titleList.get(i)));
        }
       // A new BankFragment is created per position with that position's title and the shared mode
       // and data. The state adapter lets fragments be rebuilt when their pages are revisited.
       FragmentStatePagerAdapter adapter= new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return BankFragment.newInstance(titleList.get(position),type,data);
            }

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        };
        vpView.setAdapter(adapter);

        // With fewer than four titles the tabs share the width. Four or more would scroll, so with
        // this mode table's two titles at most, fixed mode is used.
        if (adapter.getCount()<4){
            tabs.setTabMode(XTabLayout.MODE_FIXED);
        }else {
            tabs.setTabMode(XTabLayout.MODE_SCROLLABLE);
        }
        // Links the tab strip to the pager so that selecting a tab and swiping the pager stay in
        // step.
        tabs.setupWithViewPager(vpView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank;
    }


    /**
     * Called through AddBankActivity_ViewBinding's click listener. The result code is set before
     * finish() so the caller receives it.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            setResult(RESULT_CODE);
            finish();
        }
    }
}
