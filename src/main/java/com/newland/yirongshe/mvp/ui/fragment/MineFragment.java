/*
 * Builds the signed-in user's personal page. On setup it reads the cached login data and role id,
 * shows or hides sections for that role, places an unread-message badge, and loads an avatar from
 * the cache or the IM user profile. Clicks open other screens, or show logout, clear-cache or
 * account-deletion dialogs. Tapping the avatar starts a chain: permission request, then gallery or
 * camera, then the system crop screen, then an upload through OSSUtils, whose callback shows the
 * new image. The presenter fills seller figures and points; sticky EventBus messages update the
 * badge or refetch seller data.
 */
package com.newland.yirongshe.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.dorrenia.seller.im.listener.RongImConnectCallBack;
import com.lqm.android.library.GlideApp;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.DisplayUtil;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseFragment;
import com.newland.yirongshe.app.util.DeleteAccountUtil;
import com.newland.yirongshe.app.util.OSSUtils;
import com.newland.yirongshe.app.util.UriTofilePath;
import com.newland.yirongshe.di.component.DaggerMineComponent;
import com.newland.yirongshe.di.module.MineModule;
import com.newland.yirongshe.mvp.contract.MineContract;
import com.newland.yirongshe.mvp.model.entity.HomeDataBean;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;
import com.newland.yirongshe.mvp.model.entity.MyRankingBean;
import com.newland.yirongshe.mvp.model.entity.UpToOSSBean;
import com.newland.yirongshe.mvp.presenter.MinePresenter;
import com.newland.yirongshe.mvp.ui.activity.AboutActivity;
import com.newland.yirongshe.mvp.ui.activity.AddBankActivity;
import com.newland.yirongshe.mvp.ui.activity.DistributionListActivity;
import com.newland.yirongshe.mvp.ui.activity.EtcActivity;
import com.newland.yirongshe.mvp.ui.activity.FarmersFilesActivity;
import com.newland.yirongshe.mvp.ui.activity.GongzuoActivity;
import com.newland.yirongshe.mvp.ui.activity.IntegralActivity;
import com.newland.yirongshe.mvp.ui.activity.LoginActivity;
import com.newland.yirongshe.mvp.ui.activity.MainActivity;
import com.newland.yirongshe.mvp.ui.activity.ManageProduckActivity;
import com.newland.yirongshe.mvp.ui.activity.ModifyPwdActivity;
import com.newland.yirongshe.mvp.ui.activity.OrderManageActivity;
import com.newland.yirongshe.mvp.ui.activity.ProduckManage.ShoppingMallProduckManageActiviyt;
import com.newland.yirongshe.mvp.ui.activity.SellerChatActivity;
import com.newland.yirongshe.mvp.ui.activity.SellerChatSettingActivity;
import com.newland.yirongshe.mvp.ui.activity.SettingActivity;
import com.newland.yirongshe.mvp.ui.activity.SettingNameActivity;
import com.newland.yirongshe.mvp.ui.activity.ShareDistributionActivity;
import com.newland.yirongshe.mvp.ui.activity.ShareShopActivity;
import com.newland.yirongshe.mvp.ui.activity.XuanchuanActivity;
import com.newland.yirongshe.mvp.ui.activity.YNCurrencyActivity;
import com.newland.yirongshe.mvp.ui.dialog.CustomDialog;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.yanzhenjie.permission.FileProvider;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Acts as the MVP view for MinePresenter, as the upload listener for OSSUtils and as a Rong IM
 * connect callback, so all of their results land on this one fragment.
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View, OSSUtils
        .OnUpToOSSListener, RongImConnectCallBack {
    /**
     * Request codes for the avatar chain; they are passed to startActivityForResult and matched in
     * onActivityResult, so the three must stay distinct.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_CROP = 1;
    private static final int SCAN_OPEN_PHONE = 2;
    Unbinder unbinder;
    Unbinder unbinder1;
    @BindView(R.id.iv_setting)
    ImageView mineShezhi;             //设置图标
    @BindView(R.id.mine_etc)
    TextView mineEtc;

    @BindView(R.id.mine_fbu)
    TextView mineFb;
    @BindView(R.id.mine_nhda)
    TextView mineNhda;
    @BindView(R.id.mine_work)
    TextView mineWork;
    @BindView(R.id.mine_xczy)
    TextView mineXczy;
    @BindView(R.id.role_type)
    TextView roleType;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.share_shop)
    TextView shareShop;
    @BindView(R.id.layout_shop)
    LinearLayout layoutShop;
    @BindView(R.id.layout_yns)
    LinearLayout layoutYns;
    @BindView(R.id.layout_yns2)
    LinearLayout layoutYns2;
    @BindView(R.id.layout_yh)
    LinearLayout layoutYh;
    @BindView(R.id.other_bank)
    LinearLayout otherBank;
    @BindView(R.id.other_clear)
    LinearLayout otherClear;
    @BindView(R.id.other_esc)
    LinearLayout otherEsc;
    @BindView(R.id.other_etc)
    LinearLayout otherEtc;
    @BindView(R.id.other_fb)
    LinearLayout otherFb;
    @BindView(R.id.other_me)
    LinearLayout otherMe;
    @BindView(R.id.other_nh)
    LinearLayout otherNh;
    @BindView(R.id.other_pwd)
    LinearLayout otherPwd;
    @BindView(R.id.other_work)
    LinearLayout otherWork;
    @BindView(R.id.other_xczy)
    LinearLayout otherXczy;

    @BindView(R.id.ll_work_content)
    LinearLayout ll_work_content;

    @BindView(R.id.brank)
    TextView brank;
    @BindView(R.id.ly_setting)
    LinearLayout lySet;


    @BindView(R.id.imgview)
    ImageView imgview;
    /**
     * Role id as a string, or "-1" when there is no login data; the role switch, the avatar click,
     * lazyLoad and onGetMessage all branch on it.
     */
    String roleName;
    /**
     * The cast means this fragment may only be hosted by MainActivity; any other host throws
     * ClassCastException in initView.
     */
    private MainActivity mActivity;
    /**
     * Created in initView with this fragment as its listener, so upload results come back through
     * onUpToOss.
     */
    OSSUtils mOSSUtils;

    /*聊天*/
    @BindView(R.id.rl_seller_chat)
    RelativeLayout rl_seller_chat;
    @BindView(R.id.tv_seller_chat_setting)
    TextView tv_seller_chat_setting;
    @BindView(R.id.msg_point_tv)
    TextView msg_point_tv;

    /**
     * Badge size and offsets start in dp; initView overwrites these fields with the pixel values
     * before applying them.
     */
    private float msgPointSize = 15;
    private float msgPointLeft = -20;
    private float msgPointTop = -10;
    private DeleteAccountUtil mDeleteAccountUtil;
    /**
     * Set by the avatar dialog before the permission request and read in onPermissionGranted; any
     * value other than 1 leads to the camera.
     */
    private int position; //1 相册 2 拍照
    /**
     * imgFile and imgUri are set by takePhoto and read when the camera result arrives; mCutUri is
     * set by cropPhoto and read when the crop result arrives.
     */
    private File imgFile;
    private Uri imgUri;
    private Uri mCutUri;

    /**
     * Creates a plain instance with no arguments bundle; all its data comes from the cached login
     * data and the presenter.
     */
    public static MineFragment getInstance() {
        MineFragment mineFragment = new MineFragment();
        return mineFragment;
    }

    /**
     * Builds the Dagger component with a MineModule that wraps this fragment, which injects
     * mPresenter; the presenter must not be used before this runs.
     */
    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    /**
     * Runs the page setup: event registration, upload helper, role-based layout, badge geometry,
     * then IM login or profile fetch for the avatar.
     */
    @Override
    protected void initView() {
        mActivity = (MainActivity) getActivity();
        // Sticky registration also delivers events posted before this fragment existed, such as an
        // earlier unread count, to onGetMessage.
        EventBus.getDefault().registerSticky(this);
        mOSSUtils = new OSSUtils(getActivity());
        mOSSUtils.setOnUpToOSSListener(this);

        // Without login data the role is "-1", so the switch changes nothing and the IM login
        // block below is skipped.
        if (getLoginData() == null) {
            roleName = "-1";
        } else {
            roleName = getLoginData().getRoleId();

            getYnsCode();
            // Shows the avatar URL cached under "IMphoto" at once, so a picture appears before the
            // IM profile request returns.
            if(!TextUtils.isEmpty(ACache.get(getContext()).getAsString("IMphoto"))){
                Log.v("mtag","获取本地img "+TextUtils.isEmpty(ACache.get(getContext()).getAsString("IMphoto")));
                GlideApp.with(getContext()).load(ACache.get(getContext()).getAsString("IMphoto")).circleCrop()
                        .error(R.drawable.ic_default_photo)
                        .placeholder(R.drawable.ic_default_photo)
                        .into(imgview);
            }
        }
        Log.v("roleName aa=====", ("==" + roleName + "--shopStatus==" + ACache.get().getAsString("shop_statue")));

        // The cast requires the badge's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams msgPointLayoutParams = (RelativeLayout.LayoutParams) msg_point_tv.getLayoutParams();

        // Converts each dp value to pixels in place; on a screen with density 2, for example, 15
        // dp becomes 30 px and -20 dp becomes -40 px.
        msgPointTop = DisplayUtil.dip2px(msgPointTop);
        msgPointSize = DisplayUtil.dip2px(msgPointSize);
        msgPointLeft = DisplayUtil.dip2px(msgPointLeft);

        // Negative margins pull the badge up and left so it overlaps the corner of its anchor.
        msgPointLayoutParams.bottomMargin = (int) msgPointTop;
        msgPointLayoutParams.width = (int) msgPointSize;
        msgPointLayoutParams.height = (int) msgPointSize;
        msgPointLayoutParams.leftMargin = (int) msgPointLeft;

        msg_point_tv.setLayoutParams(msgPointLayoutParams);

        // Switching on a String throws NullPointerException if getRoleId returned null.
        switch (roleName) {
            case "-1":

                break;
            case "1":  //益农社
                roleType.setText("益农社");
                tvUsername.setText(getLoginData().getRealName());
                // A missing "shop_statue" and any value other than "yes" give the same layout: the
                // shop area with layoutYns2 and no share button. Only "yes" shows layoutYns and
                // shareShop.
                if (ACache.get().getAsString("shop_statue") == null) {
                    layoutShop.setVisibility(View.VISIBLE);
                    layoutYns2.setVisibility(View.VISIBLE);
                    layoutYns.setVisibility(View.GONE);
                    shareShop.setVisibility(View.GONE);
                    layoutYh.setVisibility(View.GONE);
                } else if (ACache.get().getAsString("shop_statue").equals("yes")) {
                    layoutShop.setVisibility(View.VISIBLE);
                    layoutYns2.setVisibility(View.GONE);
                    layoutYns.setVisibility(View.VISIBLE);
                    shareShop.setVisibility(View.VISIBLE);
                    layoutYh.setVisibility(View.GONE);
                } else {
                    layoutShop.setVisibility(View.VISIBLE);
                    layoutYns2.setVisibility(View.VISIBLE);
                    layoutYns.setVisibility(View.GONE);
                    shareShop.setVisibility(View.GONE);
                    layoutYh.setVisibility(View.GONE);
                }
                break;
            case "2":        //农户
                roleType.setText("农户");
                tvUsername.setText(getLoginData().getUsername());
                layoutYh.setVisibility(View.VISIBLE);
                layoutShop.setVisibility(View.GONE);
                break;
            case "3":        //专家
                roleType.setText("专家");
                tvUsername.setText(getLoginData().getUsername());
                layoutYh.setVisibility(View.VISIBLE);
                layoutShop.setVisibility(View.GONE);
                break;
            case "4":     //普通用户
                roleType.setText("普通用户");
                tvUsername.setText(getLoginData().getUsername());
                layoutYh.setVisibility(View.VISIBLE);
                layoutShop.setVisibility(View.GONE);
                break;
            case "5":      //客服
                roleType.setText("客服");
                tvUsername.setText(getLoginData().getUsername());
                layoutYh.setVisibility(View.VISIBLE);
                layoutShop.setVisibility(View.GONE);
                break;
            case "6":      //农业局
                roleType.setText("农业局");
                tvUsername.setText(getLoginData().getUsername());
                layoutYh.setVisibility(View.VISIBLE);
                layoutShop.setVisibility(View.GONE);
                break;
            case "7":      //商城卖家
                // Shop sellers get a reduced page: points, work title, work content and the role
                // label are hidden, and the shop area and share button are shown.
                layoutYns2.setVisibility(View.GONE);
                ly_score.setVisibility(View.GONE);
                tv_title_work.setVisibility(View.GONE);
                ll_work_content.setVisibility(View.GONE);
                roleType.setText("商城卖家");
                roleType.setVisibility(View.GONE);
                tvUsername.setText(getLoginData().getUsername());
                layoutYh.setVisibility(View.GONE);
                layoutShop.setVisibility(View.VISIBLE);
                shareShop.setVisibility(View.VISIBLE);
                break;
                default:
                    break;
        }

        // Logs in to the IM service only if it reports no logged-in user; otherwise it goes
        // straight to the profile fetch.
        if(getLoginData()!=null) {
            Log.v("mtag", "TIM Profile " + TIMManager.getInstance().getLoginUser());
            if(TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                TUIKit.login(getLoginData().getUsername(), getLoginData().getUsersign(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        Log.v("mtag", "444腾讯云登录成功");
                        getSelfProfile();
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        Log.v("mtag", "444腾讯云登录失敗");
                        // On a failed IM login the avatar falls back to the portrait URL in the
                        // login data, loaded through the application context.
                        GlideApp.with(getAppComponent().application()).load(getLoginData().getHead_portrait_url()).circleCrop()
                                .error(R.drawable.ic_default_photo)
                                .placeholder(R.drawable.ic_default_photo)
                                .into(imgview);
                    }
                });
            }else{
                getSelfProfile();
            }
        }

    }

    /**
     * Fetches the IM profile. On success it caches the face URL under "IMphoto", which initView
     * reads on the next start, then shows it; on error it shows the login data's portrait URL.
     */
    private void getSelfProfile(){
        TIMFriendshipManager.getInstance().getSelfProfile(new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
                Log.v("mtag", "TIMProfileonError "+getLoginData().getHead_portrait_url());
                GlideApp.with(getAppComponent().application()).load(getLoginData().getHead_portrait_url()).circleCrop()
                        .error(R.drawable.ic_default_photo)
                        .placeholder(R.drawable.ic_default_photo)
                        .into(imgview);
            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                Log.v("mtag", "TIMProfileonSuccess "+timUserProfile.getFaceUrl());
                ACache.get().put("IMphoto",timUserProfile.getFaceUrl());
                GlideApp.with(getAppComponent().application()).load(ACache.get().getAsString("IMphoto")).circleCrop()
                        .error(R.drawable.ic_default_photo)
                        .placeholder(R.drawable.ic_default_photo)
                        .into(imgview);
            }
        });
    }

    @BindView(R.id.tv_today_look)
    TextView tvTodayLook;
    @BindView(R.id.ly_score)
    LinearLayout ly_score;
    @BindView(R.id.tv_ynsCode)
    TextView tvYnsCode;
    @BindView(R.id.tv_dfkdata_num)
    TextView tvDfkdataNum;
    @BindView(R.id.tv_dfhdata_num)
    TextView tvDfhdataNum;
    @BindView(R.id.tv_yfh_num)
    TextView tv_yfh_num;

    @BindView(R.id.tv_shtk_num)
    TextView tv_shtk_num;
    @BindView(R.id.tv_tkzdata_num)
    TextView tvTkzdataNum;
    @BindView(R.id.tv_dfkdata_nums)
    TextView tv_dfkdata_nums;
    @BindView(R.id.tv_dfhdata_nums)
    TextView tv_dfhdata_nums;
    @BindView(R.id.tv_yesterday_order)
    TextView tvYesterdayOrder;
    @BindView(R.id.tv_yesterday_look)
    TextView tvYesterdayLook;
    @BindView(R.id.tv_yesterday_done)
    TextView tvYesterdayDone;
    @BindView(R.id.tv_today_custom)
    TextView tvTodayCustom;
    @BindView(R.id.tv_pay_num)
    TextView tvPayNum;
    @BindView(R.id.tv_pay_turn)
    TextView tvPayTurn;
    @BindView(R.id.tv_custom_price)
    TextView tvCustomPrice;
    @BindView(R.id.tv_pay_people)
    TextView tvPayPeople;
    @BindView(R.id.tv_total_gold)
    TextView tvTotalGold;
    @BindView(R.id.tv_title_work)
    TextView tv_title_work;
    @BindView(R.id.tv_score)
    TextView tvScore;
    private boolean isInit= false;
    /**
     * Routes every bound view id: most open an activity, and several ids share one target, such as
     * iv_setting and ly_setting.
     */
    @OnClick({R.id.iv_setting,
            R.id.mine_xczy,
            R.id.mine_fbu,
            R.id.mine_work,
            R.id.mine_nhda,
            R.id.mine_etc,
            R.id.imgview,
            R.id.ly_score,
            R.id.ly_setting,
            R.id.other_xczy,
            R.id.other_fb,
            R.id.other_work,
            R.id.other_me,
            R.id.ll_myfenxiao,
            R.id.other_esc,
            R.id.other_pwd,
            R.id.other_clear,
            R.id.other_etc,
            R.id.other_nh,
            R.id.other_bank,
            R.id.brank,
            R.id.iv_fenxiao,
            R.id.ll_orderDes_1,
            R.id.ll_orderDes_2,
            R.id.ll_orderDes_3,
            R.id.ll_orderDes_4,
            R.id.tv_produck_manage,
            R.id.tv_seller_chat_setting,
            R.id.rl_seller_chat,
            R.id.ly_total_gold,
            R.id.share_shop,
            R.id.other_zx,
            R.id.change_me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_seller_chat_setting:
                startActivity(SellerChatSettingActivity.class);
                break;
            case R.id.rl_seller_chat:
                startActivity(SellerChatActivity.class);
                break;
            case R.id.tv_produck_manage:
                startActivity(ShoppingMallProduckManageActiviyt.class);
                break;
            case R.id.iv_setting:     //设置
            case R.id.ly_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.mine_xczy:   //宣传指引
            case R.id.other_xczy:
                startActivity(XuanchuanActivity.class);
                break;
            case R.id.mine_work:  //工作日志
            case R.id.other_work:
                startActivity(GongzuoActivity.class);
                break;
            case R.id.mine_etc:    //益农号
            case R.id.other_etc:
                startActivity(EtcActivity.class);
                break;
            case R.id.mine_nhda:    //农户档案
            case R.id.other_nh:
                startActivity(FarmersFilesActivity.class);
                break;
            case R.id.other_me:    //关于我们
                startActivity(AboutActivity.class);
                break;
            case R.id.other_clear:    //清除缓存
                clreanCache();
                break;
            case R.id.other_pwd:
                startActivity(ModifyPwdActivity.class);
                break;
            case R.id.other_esc:
                unLogin();
                break;

            case R.id.other_bank:
            case R.id.brank:
                startActivity(AddBankActivity.class);
                break;

            case R.id.other_fb:
            case R.id.mine_fbu:
                startActivity(ManageProduckActivity.class);
                break;

            case R.id.iv_fenxiao:   //分销设置

                startActivity(ShareDistributionActivity.class);
                break;
            // The four order rows open OrderManageActivity on tab index 0, 1, 2 or 3 through the
            // "page_index" extra.
            case R.id.ll_orderDes_1:
                Bundle bundle_1 = new Bundle();
                bundle_1.putInt("page_index", 0);
                startActivity(OrderManageActivity.class, bundle_1);
                break;
            case R.id.ll_orderDes_2:
                Bundle bundle_2 = new Bundle();
                bundle_2.putInt("page_index", 1);
                startActivity(OrderManageActivity.class, bundle_2);
                break;
            case R.id.ll_orderDes_3:
                Bundle bundle_3 = new Bundle();
                bundle_3.putInt("page_index", 2);
                startActivity(OrderManageActivity.class, bundle_3);
                break;
            case R.id.ll_orderDes_4:
                Bundle bundle_4 = new Bundle();
                bundle_4.putInt("page_index", 3);
                startActivity(OrderManageActivity.class, bundle_4);
                break;
            case R.id.ll_myfenxiao:    //我的分销
                startActivity(DistributionListActivity.class);
                break;
            case R.id.share_shop:
                startActivity(ShareShopActivity.class);
                break;
            case R.id.ly_score:     //积分明细
                startActivity(IntegralActivity.class);
                break;
            case R.id.ly_total_gold:     //云农币
                startActivity(YNCurrencyActivity.class);
                break;
            case R.id.change_me:
                startActivity(SettingNameActivity.class);
                break;

            case R.id.imgview:

                // Users with role "4" cannot start an avatar change from this image.
                if ("4".equals(roleName)){
                    return;
                }
                ShowPickDialog();
                break;
            case R.id.other_zx://注销
                // The deletion helper is created on first use with the current user id and reused
                // on later taps.
                if (mDeleteAccountUtil == null) {
                    mDeleteAccountUtil = new DeleteAccountUtil(getLoginData().getUserid());
                }
                mDeleteAccountUtil.showDeletDialog(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Asks for confirmation, then clears the whole ACache, including login data, "shop_statue" and
     * "IMphoto". It then opens the login screen, posts close_all_activity on the Rong event bus so
     * other open screens close, and finishes the host activity.
     */
    private void unLogin() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("确定退出吗?");
        builder.setTitle("退出提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ACache.get(getContext()).clear();
                dialog.dismiss();
                startActivity(LoginActivity.class);
                io.rong.eventbus.EventBus.getDefault().post(getString(R.string.close_all_activity));
                dialog.dismiss();
                getActivity().finish();

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Asks for confirmation, then clears the whole ACache and returns to the login screen the same
     * way as logout. Because the login data is cached there, clearing the cache also signs the
     * user out.
     */
    private void clreanCache() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("删除所有保存信息");
        builder.setTitle("清除缓存");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                File imgFile = new File(Environment.getExternalStorageDirectory(), "/newlandxj.jpg");
                File imgFile2 = new File(Environment.getExternalStorageDirectory(), "/newland.jpg");
                ACache.get(getContext()).clear();
                ToastUitl.showLong("已清除");
                dialog.dismiss();
               startActivity(LoginActivity.class);
                getActivity().finish();
                io.rong.eventbus.EventBus.getDefault().post(getString(R.string.close_all_activity));
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Always fetches points for a signed-in user; seller statistics are fetched only for roles "1"
     * or "7" whose "shop_statue" is "yes". The null check must come before equals to avoid a
     * NullPointerException.
     */
    @Override
    protected void lazyLoad() {
        if (getLoginData() != null) {
            mPresenter.getIntegral(getLoginData().getUserid());
            if ((roleName.equals("1") || roleName.equals("7")) && ACache.get().getAsString("shop_statue") != null) {
                if (ACache.get().getAsString("shop_statue").equals("yes")) {

                    mPresenter.getSellerData();

                }
            }
        }


    }

    /**
     * Fetches seller statistics without the role or shop-status checks used in lazyLoad.
     */
    @Override
    public void authSuccess() {
        mPresenter.getSellerData();
    }

    /**
     * Fills the seller statistics. isInit becomes true even when the response is rejected, which
     * is what allows later "refresh_mine" events to refetch.
     */
    @Override
    public void setSellerData(HomeDataBean bean) {
        isInit = true;
        // Accepts only a non-null bean whose code is "0" and whose data is present; everything
        // else only shows a toast.
        if (bean == null || !"0".equals(bean.code) || bean.data == null) {
            ToastUitl.showShort("返回数据为空");
        } else {
            HomeDataBean.DataBean dataBean = bean.data;
            tv_dfkdata_nums.setText(dataBean.need_to_pay + ""); //待付款
            tv_dfhdata_nums.setText(dataBean.need_to_ship + ""); //待发货
            tv_yfh_num.setText(dataBean.shipped + ""); //已发货
            tv_shtk_num.setText(dataBean.refund_service + ""); //售后退款

            tvDfhdataNum.setText(dataBean.need_to_ship + ""); //待发货
            tv_dfhdata_nums.setText(dataBean.need_to_ship + ""); //待发货
            tvTkzdataNum.setText(dataBean.refunding + ""); //退款
            tvDfkdataNum.setText(dataBean.need_to_pay + ""); //待付款
            tv_dfkdata_nums.setText(dataBean.need_to_pay + ""); //待付款
            tvYesterdayOrder.setText(dataBean.yesterday_orders + ""); //昨日订单
            tvYesterdayLook.setText(dataBean.yesterday_viewers + ""); //昨日浏览量
            tvYesterdayDone.setText(dataBean.yesterday_turnover + ""); //昨日完成
            tvTodayCustom.setText(dataBean.today_viewers + ""); //今日访客
            tvTodayLook.setText(dataBean.today_count + ""); //今日订单
            tvPayNum.setText(dataBean.total_paid + ""); //总付款


            // The conversion rate is shown with a "%" suffix, for example a percent of 12.5 shows
            // as "12.5%".
            tvPayTurn.setText(dataBean.percent + "%"); //付款转化
            tvCustomPrice.setText(dataBean.per_customer_transaction + ""); //客单价
            tvPayPeople.setText(dataBean.buyer_num + ""); //买家总数
        }
    }

    @Override
    public void setIntegral(MyRankingBean bean) {
        // A messageid of "0" with a non-null result updates the score and total coins; every other
        // case shows the same error toast.
        if ("0".equals(bean.getMessageid())) {
            MyRankingBean.ResultBean resultBean = bean.getResult();
            if (resultBean != null) {
                tvScore.setText(resultBean.getSCORE() + "");
                tvTotalGold.setText(resultBean.getTotal_gold() + "");
            } else {
                ToastUitl.showShort("积分获取出错");
            }
        } else {
            ToastUitl.showShort("积分获取出错");
        }
    }

    /**
     * 选择头像dialog
     */

    private void ShowPickDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setMessage("请选择头像图片");
        builder.setTitle("温馨提示");
        builder.setPositiveButton("相册", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                position = 1;
                initPermission(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE");

            }
        });

        builder.setNegativeButton("拍照", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                position = 2;
                initPermission(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA"
                );
            }
        });
        builder.create().show();
    }

    /**
     * Continues the avatar chain after permissions are granted, choosing the source recorded in
     * position.
     */
    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        if (position == 1) {
            openGallery();
        } else {
            takePhoto();
        }

    }

    /**
     * Lets the user pick any image; the chosen content Uri comes back in the result data under
     * SCAN_OPEN_PHONE.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SCAN_OPEN_PHONE);
    }


    /**
     * Builds a target file such as "photo_" plus a 14-digit yyyyMMddHHmmss timestamp plus ".jpeg"
     * in take_photo, creating the folder if needed. EXTRA_OUTPUT makes the camera write to that
     * file instead of returning data, which is why the result handler uses imgUri. Two shots in
     * the same second get the same name.
     */
    private void takePhoto() {
        String fileName = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
        String path = Environment.getExternalStorageDirectory() + "/take_photo";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        imgFile = new File(file, fileName + ".jpeg");
        imgUri = getUriForFile(getContext(), imgFile);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        intent.putExtra("return-data", false);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * Sends the image to the system crop screen for a 1:1 square, 200 by 200 pixel JPEG, with read
     * and write access to the source Uri granted.
     */
    private void cropPhoto(Uri uri, boolean isCamera) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);

        // After the camera, the crop writes back over the captured file; after the gallery, it
        // writes to a new timestamped file in take_photo so the picked image is left untouched.
        if (isCamera){
            mCutUri = Uri.fromFile(imgFile);
        }else {
            String fileName = "photo_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
            File cutFile = new File(Environment.getExternalStorageDirectory() + "/take_photo/",fileName+".jpeg");
            if (!cutFile.getParentFile().exists())
                cutFile.getParentFile().mkdirs();

            mCutUri = Uri.fromFile(cutFile);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT,mCutUri);
        Toast.makeText(getContext(), "剪裁图片", Toast.LENGTH_SHORT).show();

        // Asks the media scanner to index the source image.
        Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intentBc.setData(uri);
        getContext().sendBroadcast(intentBc);

        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Drives the avatar chain: only RESULT_OK results continue, so cancelling the camera, gallery
     * or crop ends it without an upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imgPath;
        if (resultCode == Activity.RESULT_OK ) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    cropPhoto(imgUri,true);
                    break;
                case SCAN_OPEN_PHONE:
                    cropPhoto(data.getData(),false);
                    break;
                case REQUEST_CROP:
                    // Turns the crop output Uri into a file path and submits it as a single upload
                    // item of type 0; the result arrives in onUpToOss.
                    imgPath = UriTofilePath.getFilePathByUri(getContext(), mCutUri);
                    List<UpToOSSBean> pathList = new ArrayList<>();
                    UpToOSSBean oss = new UpToOSSBean();
                    oss.setPath(imgPath);
                    oss.setType(0);
                    pathList.add(oss);
                    mOSSUtils.submitToOSS(pathList);
                    break;
                default:
                    break;
            }
        }
    }

    private static Uri getUriForFile(Context context, File file) {
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context.getApplicationContext(), "com.newland.yirongshe.yns" +
                    ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Uses only the first upload result and ignores an empty list or an empty remote path. Role
     * "4" updates the portrait URL on the login data object; other roles cache it as "IMphoto" and
     * write it to the IM profile.
     */
    @Override
    public void onUpToOss(List<UpToOSSBean> list) {
        if (list.size() > 0 && !TextUtils.isEmpty(list.get(0).getOssPath())) {
            if(getLoginData().getRoleId().equals("4")) {
                getLoginData().setHead_portrait_url(list.get(0).getOssPath());
                GlideApp.with(getContext()).load(list.get(0).getOssPath()).circleCrop()
                        .error(R.drawable.ic_default_photo)
                        .placeholder(R.drawable.ic_default_photo)
                        .into(imgview);
            }else{
                ACache.get(getContext()).put("IMphoto",list.get(0).getOssPath());
                GlideApp.with(getContext()).load(list.get(0).getOssPath()).circleCrop()
                        .error(R.drawable.ic_default_photo)
                        .placeholder(R.drawable.ic_default_photo)
                        .into(imgview);
                updateFaceToTXServer(list.get(0).getOssPath());
            }
        }
    }

    /**
     * Sets the IM profile image field to the uploaded URL; success and failure are only logged.
     */
    private void updateFaceToTXServer(String pathUrl){
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Image", pathUrl);
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String arg1) {
                Log.e("mtag", "modifySelfProfile failed: " + code + " desc" + arg1);
            }

            @Override
            public void onSuccess() {
                Log.e("mtag", "modifySelfProfile success");
            }
        });
    }

    /**
     * Rong IM connect callbacks only log their outcome.
     */
    @Override
    public void onTokenIncorrect() {
        LogUtils.e("onTokenIncorrect");
    }

    @Override
    public void onSuccess(String s) {
        LogUtils.e("onSuccess:"+s);
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        LogUtils.e("onError:"+e);
    }

    /**
     * Runs on the main thread. "unread_count" needs content that casts to int, or the cast throws
     * ClassCastException. "refresh_mine" refetches only for shop roles with status "yes", and only
     * after the first setSellerData call.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onGetMessage(MsgEvent event){
       if(event.eventType.equals("unread_count"))
            setMsgPointCount((int) event.content);
        else if(event.eventType.equals("refresh_mine")){
            if ((roleName.equals("1") || roleName.equals("7")) && ACache.get().getAsString("shop_statue") != null) {
                if (ACache.get().getAsString("shop_statue").equals("yes")&&isInit) {
                    mPresenter.getSellerData();
                }
            }
        }
    }

    /**
     * Hides the code label when the apply code is empty; otherwise shows it after a "编码:" prefix.
     */
    private void getYnsCode(){
        String ynsCode = getLoginData().getApplycode();
        if(TextUtils.isEmpty(ynsCode)){
            tvYnsCode.setText("");
            tvYnsCode.setVisibility(View.GONE);
        }else{
            tvYnsCode.setVisibility(View.VISIBLE);
            tvYnsCode.setText("编码:"+ynsCode);
        }
    }

    /**
     * Caps the badge display: 100 or more shows "...", 0 or a negative count hides it, and 5 shows
     * "5".
     */
    public void setMsgPointCount(int count){
        if(count>99){
            msg_point_tv.setText("...");
            msg_point_tv.setVisibility(View.VISIBLE);
        }
        else if(count<1){
            msg_point_tv.setVisibility(View.GONE);
        }
        else {
            msg_point_tv.setText(""+count);
            msg_point_tv.setVisibility(View.VISIBLE);
        }
    }
}
