package com.newland.yirongshe.mvp.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.eventbus.EventBusManager;
import com.newland.yirongshe.di.component.DaggerMainComponent;
import com.newland.yirongshe.di.module.MainModule;
import com.newland.yirongshe.mvp.contract.MainContract;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;
import com.newland.yirongshe.mvp.presenter.MainPresenter;
import com.newland.yirongshe.mvp.ui.dialog.BindingDialog;
import com.newland.yirongshe.mvp.ui.fragment.AuthenticationFragment;
import com.newland.yirongshe.mvp.ui.fragment.HomeFragment;
import com.newland.yirongshe.mvp.ui.fragment.LifeFragment;
import com.newland.yirongshe.mvp.ui.fragment.MineFragment;
import com.tencent.qcloud.uikit.business.session.model.SessionManager;
import com.yanzhenjie.permission.AndPermission;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面：首页、生活、认证、我的四个标签页，并为各页提供定位结果
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View, AMapLocationListener {
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    private String[] mPermission = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private double mLatitude;//纬度
    private double mLongitude;//经度
    private String mAddress;//省,市
    private AMapLocationClient mLocationClient;
    private HomeFragment mHomeFragment;
    private List<Fragment> mFragments = new ArrayList<>();
    private IUnReadMessageObserver mUnReadMessageObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            EventBusManager.getInstance().post(new MsgEvent(MsgEvent.UNREAD_COUNT, count));
        }
    };

    @Override
    protected void initInjector() {
        DaggerMainComponent.builder()
                .applicationComponent(getAppComponent())
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setHeadVisibility(View.GONE);
        mHomeFragment = HomeFragment.getInstance();
        mFragments.add(mHomeFragment);
        mFragments.add(LifeFragment.getInstance());
        mFragments.add(AuthenticationFragment.getInstance());
        mFragments.add(MineFragment.getInstance());
        vpMain.setOffscreenPageLimit(mFragments.size());
        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgMain.getChildAt(position)).setChecked(true);
            }
        });
        rgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_mine && !isLogin()) {   // 游客点"我的"先登录，停留在原标签页
                    startActivity(LoginActivity.class);
                    ((RadioButton) group.getChildAt(Math.min(vpMain.getCurrentItem(), 2))).setChecked(true);
                    return;
                }
                vpMain.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // 标签页布局后已注册事件，再监听未读数
        vpMain.post(new Runnable() {
            @Override
            public void run() {
                registerUnreadCount();
            }
        });
        initPermission(mPermission);
        showBindingPhone();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从其他页面返回时刷新"我的"页面的数据
        EventBusManager.getInstance().post(new MsgEvent(MsgEvent.REFRESH_MINE));
    }

    /**
     * 融云(客服)与TUIKit会话的未读消息数，分别发给"我的"与"生活"页面
     */
    private void registerUnreadCount() {
        RongIM.getInstance().addUnReadMessageCountChangedObserver(mUnReadMessageObserver, Conversation.ConversationType.PRIVATE);
        SessionManager.getInstance().addUnreadWatcher(new SessionManager.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                EventBusManager.getInstance().post(new MsgEvent(MsgEvent.TUIKIT_UNREAD_COUNT, count));
            }
        });
    }

    /**
     * 已登录但未绑定手机号的用户绑定手机
     */
    private void showBindingPhone() {
        if (!isLogin() || !TextUtils.isEmpty(getLoginData().getPhone())) {
            return;
        }
        final BindingDialog.Builder builder = new BindingDialog.Builder(this);
        builder.setTitle("绑定手机号")
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String phone = builder.getEtPhone().getText().toString().trim();
                        String code = builder.getEtCode().getText().toString().trim();
                        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                            showShortToast("请输入手机号和验证码");
                            return;
                        }
                        dialog.dismiss();
                        mPresenter.goBindingPhone(phone, code);
                    }
                })
                .setNegativeButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        BindingDialog dialog = builder.create();
        builder.getBtCode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = builder.getEtPhone().getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showShortToast("请输入手机号");
                    return;
                }
                builder.getBtCode().setEnabled(false);
                mPresenter.getCode(phone, builder.getBtCode());
            }
        });
        dialog.show();
    }

    @Override
    protected void onPermissionGranted() {
        initLocation();
    }

    private void initLocation() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUitl.showShort("定位初始化错误");
        }
        if (mLocationClient == null) {
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mLatitude = aMapLocation.getLatitude();
            mLongitude = aMapLocation.getLongitude();
            mAddress = aMapLocation.getProvince() + "," + aMapLocation.getCity();
        } else {
            ToastUitl.showShort("定位失败");
        }
        mHomeFragment.getYns();
        mHomeFragment.initWeather();
    }

    /**
     * 重新定位
     */
    public void locationReset() {
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        } else {
            initPermission(mPermission);
        }
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getAddress() {
        return mAddress;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从权限设置页返回
        if (requestCode == 2048) {
            if (AndPermission.hasPermissions(this, mPermission)) {
                initLocation();
            } else {
                mHomeFragment.getYns();
                mHomeFragment.initWeather();
            }
        }
    }

    @Override
    protected void onDestroy() {
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(mUnReadMessageObserver);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
