/*
 * Shows a four-column grid of eight fixed convenience-service tiles and opens the web page linked
 * to the tapped tile. On start it asks the presenter for the service link list with type "1".
 * getYnsAppLinkSuccess then copies each returned entry's dictionaries_id onto the tile with
 * exactly the same name. A tap sends a visit record with that id and remembers the tile name; when
 * the presenter answers through convenientVisit, startWeb finds that name in the link list and
 * opens its bz value in a web view. The first tile also launches an installed app by package name,
 * or opens the market page when the app is not installed.
 */
package com.newland.yirongshe.mvp.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lqm.android.library.commonutils.ToastUitl;
import com.newland.yirongshe.R;
import com.newland.yirongshe.app.base.BaseActivity;
import com.newland.yirongshe.app.util.MarketUtils;
import com.newland.yirongshe.di.component.DaggerHomeFragmentComponent;
import com.newland.yirongshe.di.module.HomeFragmentModule;
import com.newland.yirongshe.mvp.contract.HomeFragmentContract;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.model.entity.ConvenientVisitResponse;
import com.newland.yirongshe.mvp.model.entity.GetWebUrlResponse;
import com.newland.yirongshe.mvp.presenter.HomeFragmentPresenter;
import com.newland.yirongshe.mvp.ui.adapter.RcyFacilitateAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 便民服务
 */

public class FacilitateActivity extends BaseActivity<HomeFragmentPresenter> implements HomeFragmentContract.View {

    /**
     * Bound by FacilitateActivity_ViewBinding when the view is bound, and set back to null by its
     * unbind.
     */
    @BindView(R.id.rcy_view)
    RecyclerView rcyView;
    private RcyFacilitateAdapter mAdapter;
    /**
     * Static, so the eight tiles are built once per process and shared by every instance of this
     * screen; ids written by getYnsAppLinkSuccess stay on these objects for later instances too.
     */
    public static List<GetWebUrlResponse.ResultListBean> mBmPicList = new ArrayList<>();

    static {
        // Only pic and name are set here, and the name must match the server entry's name exactly,
        // because getYnsAppLinkSuccess and startWeb both pair tiles with links by equals on name.
        GetWebUrlResponse.ResultListBean bmBean1 = new GetWebUrlResponse.ResultListBean();
        bmBean1.pic = R.mipmap.icon_hyjc;
        bmBean1.name = "货运叫车";

        GetWebUrlResponse.ResultListBean bmBean2 = new GetWebUrlResponse.ResultListBean();
        bmBean2.pic = R.mipmap.icon_kdcx;
        bmBean2.name = "快递查询";

        GetWebUrlResponse.ResultListBean bmBean3 = new GetWebUrlResponse.ResultListBean();
        bmBean3.pic = R.mipmap.icon_zxgw;
        bmBean3.name = "健康中国";

        GetWebUrlResponse.ResultListBean bmBean4 = new GetWebUrlResponse.ResultListBean();
        bmBean4.pic = R.mipmap.icon_clnj;
        bmBean4.name = "车辆年检";

        GetWebUrlResponse.ResultListBean bmBean5 = new GetWebUrlResponse.ResultListBean();
        bmBean5.pic = R.mipmap.icon_wzcx;
        bmBean5.name = "违章查询";

        GetWebUrlResponse.ResultListBean bmBean6 = new GetWebUrlResponse.ResultListBean();
        bmBean6.pic = R.mipmap.icon_flyz;
        bmBean6.name = "法律援助";

        GetWebUrlResponse.ResultListBean bmBean7 = new GetWebUrlResponse.ResultListBean();
        bmBean7.pic = R.mipmap.ic_train;
        bmBean7.name = "火车票";

        GetWebUrlResponse.ResultListBean bmBean8 = new GetWebUrlResponse.ResultListBean();
        bmBean8.pic = R.mipmap.ic_car_ticket;
        bmBean8.name = "汽车票";

        // The order of these adds fixes each tile's grid position; index 0 ("货运叫车") is the tile
        // that onItemClick also launches as an external app.
        mBmPicList.add(bmBean1);
        mBmPicList.add(bmBean2);
        mBmPicList.add(bmBean3);
        mBmPicList.add(bmBean4);
        mBmPicList.add(bmBean5);
        mBmPicList.add(bmBean6);
        mBmPicList.add(bmBean7);
        mBmPicList.add(bmBean8);
    }

    /**
     * Null until a successful link response arrives, and kept as it was when a response fails;
     * startWeb will not navigate while it is null or empty.
     */
    private List<GetWebUrlResponse.ResultListBean> mWebResultList;
    /**
     * Read after the link request is sent, which is fine because it is only used when a tile is
     * tapped; while it is null, visit records leave out userId.
     */
    private AppUserInfo mLoginData;
    /**
     * Name of the last tapped tile, which convenientVisit reads once the visit response arrives.
     */
    private String mBmFwName;


    @Override
    protected void initInjector() {
        // Passes this activity to HomeFragmentModule, so the presenter's results come back through
        // the HomeFragmentContract.View methods below.
        DaggerHomeFragmentComponent.builder()
                .applicationComponent(getAppComponent())
                .homeFragmentModule(new HomeFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        setStatusBarStyles(true, R.color.white, true);
        setTitle("便民服务");
        // The grid is filled at once from the static list, so tiles appear before their ids and
        // links have loaded.
        initRcyView();
        initData();
        mLoginData = getLoginData();
    }

    private void initData() {
        Map<String, String> httpMap = new HashMap<>();
        // The request body is the JSON {"type":"1"}; the result is delivered to
        // getYnsAppLinkSuccess.
        httpMap.put("type", "1");
        String strEntity = GsonUtils.toJson(httpMap);
        mPresenter.getYnsAppLink(strEntity);

    }

    /**
     * 跳转应用程序包名
     */
    public void doStartApplicationWithPackageName(String packagename) {

        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed; the
            // catch leaves packageinfo null so the market branch runs.
            packageinfo = getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            ToastUtils.showShort("您没安装应用请先下载");
            MarketUtils.getTools().startMarket(this, "cn.mattoo.customer");
            // Returning here keeps the launch steps below from dereferencing a null packageinfo.
            return;
        }

        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        // Limiting the query to ACTION_MAIN and CATEGORY_LAUNCHER inside this one package finds
        // the app's launcher entry activity.
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);

        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = getPackageManager()
                .queryIntentActivities(resolveIntent, 0);

        // Only the first match is used; when the package has no launcher activity, nothing starts
        // and no message is shown.
        ResolveInfo resolveinfo = resolveinfoList.isEmpty() ? null : resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);
            // An explicit component makes the intent open exactly that activity, not a chooser.
            intent.setComponent(cn);
            startActivity(intent);
        }
    }

    private void initRcyView() {
        // Four columns, so the eight tiles fill two rows.
        rcyView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new RcyFacilitateAdapter(R.layout.item_rcy_facil_bm);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id can still be null if the link response has not matched this tile yet; the
                // visit record is sent anyway, and the tile name is stored for convenientVisit to
                // use.
                convenientVisitData(mBmPicList.get(position).dictionaries_id);
                mBmFwName = mBmPicList.get(position).name;
                if (position == 0) {
                    // Tile 0 launches the external app in addition to the visit-then-web path that
                    // every tile takes.
                    doStartApplicationWithPackageName("cn.mattoo.customer");
                }
            }
        });
        rcyView.setAdapter(mAdapter);
        mAdapter.setNewData(mBmPicList);
    }

    //获取便民服务url响应
    @Override
    public void getYnsAppLinkSuccess(GetWebUrlResponse bean) {
        if (bean.success) {
            mWebResultList = bean.resultList;
            // The nested loop pairs entries by exact name; for example, an entry named "快递查询" sets
            // its id on the second tile. Entries with no matching tile are ignored, and when two
            // entries share a name the later one wins.
            if (mWebResultList != null && mWebResultList.size() > 0) {
                for (GetWebUrlResponse.ResultListBean resultWegBean : mWebResultList) {
                    for (GetWebUrlResponse.ResultListBean resultBmPicBean : mBmPicList) {
                        if (resultBmPicBean.name.equals(resultWegBean.name)) {
                            resultBmPicBean.dictionaries_id = resultWegBean.dictionaries_id;
                        }
                    }
                }
            }
        } else {
            // On failure only the server message is shown, so later taps get the "链接未初始化完成" toast
            // while no list has loaded.
            ToastUitl.showShort(bean.message);
        }
    }

    /**
     * 便民统计
     */
    private void convenientVisitData(String dictionaries_id) {
        Map<String, String> httpMap = new HashMap<>();
        httpMap.put("dictionaries_id", dictionaries_id);
        if (mLoginData != null) {
            // userId is included only when a user is logged in; otherwise the body holds
            // dictionaries_id alone.
            httpMap.put("userId", mLoginData.getUserid());
        }
        String strEntity = GsonUtils.toJson(httpMap);
        mPresenter.convenientVisitData(strEntity);
    }

    //便民统计响应
    @Override
    public void convenientVisit(ConvenientVisitResponse bean) {
        // Navigation waits for the visit response and uses the name stored at tap time, not
        // anything in the response.
        startWeb(mBmFwName);

    }

    //拿到链接跳转webview
    private void startWeb(String titleName) {
        if (mWebResultList == null || mWebResultList.size() == 0) {
            ToastUtils.showShort("链接未初始化完成");
            return;
        }

        for (GetWebUrlResponse.ResultListBean bean : mWebResultList) {
            // The first entry with the same name wins and its bz is passed to startToWebView as
            // the page to open; if no entry matches, the tap does nothing further.
            if (titleName.equals(bean.name)) {
                startToWebView(bean.bz);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_facilitate;
    }
}
