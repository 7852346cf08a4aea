/*
 * Base for MVP fragments. It stays registered with the EventBus for its whole life, builds its
 * view, runs injection and view setup, and shows BaseView feedback as loading dialogs and toasts.
 * lazyLoad is guarded by two flags, so it runs once per view whether the view is created first or
 * becomes visible first. The presenter is detached in onDestroy. There are also shortcuts for
 * starting activities, opening the web page screen and requesting runtime permissions.
 */
package com.newland.yirongshe.app.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.ToastUitl;
import com.lqm.android.library.commonwidget.LoadingDialog;
import com.newland.yirongshe.di.component.ApplicationComponent;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.ui.activity.WebViewActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yanzhenjie.permission.AndPermission;

import org.simple.eventbus.EventBus;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Fragment基类：onCreateView 填充 getLayoutResource() 到 rootView，依次 ButterKnife 绑定、initInjector()、initView()；
 * 视图建好且对用户可见时调用一次 lazyLoad()（视图重建后再调用一次）。
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    private static final int REQUEST_CODE_SETTING = 2048;

    @Inject
    protected T mPresenter;

    protected View rootView;
    /**
     * True from onViewCreated until onDestroyView, so lazyLoad never runs before the views bound
     * by ButterKnife exist.
     */
    private boolean isViewCreated;
    /**
     * Set once lazyLoad has run for the current view, so repeated visibility hints do not load
     * again.
     */
    private boolean isLoaded;

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void initInjector();

    protected abstract void lazyLoad();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than onCreateView, so events still arrive while only the
        // view is destroyed and the fragment itself lives on, for example on a back stack.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, rootView);
        // Injection runs before initView, so any field that initInjector fills, such as the
        // @Inject mPresenter, is ready to use in initView.
        initInjector();
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    private void loadIfVisible() {
        // Called from both onViewCreated and setUserVisibleHint because either one can happen
        // last. A pager may set the hint before the view exists, and then onViewCreated starts the
        // load. A fragment that never receives a hint keeps the default hint of true and loads as
        // soon as its view is created.
        if (isViewCreated && getUserVisibleHint() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mPresenter stays null when initInjector injected nothing, which is why it is checked.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public ApplicationComponent getAppComponent() {
        return MApplication.getApplicationComponent();
    }

    public AppUserInfo getLoginData() {
        // The cast assumes that the cached entry under "user" is an AppUserInfo.
        return (AppUserInfo) ACache.get().getAsObject("user");
    }

    /**
     * 申请权限：全部允许后回调 onPermissionGranted()，被拒绝则打开应用设置页（请求码 2048）
     */
    protected void initPermission(String... permissions) {
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(data -> onPermissionGranted())
                .onDenied(data -> {
                    ToastUitl.showShort("请在设置中允许所需权限");
                    // Opens the app's settings page so the user can grant the permissions by hand.
                    // The permissions are not requested again here when the user comes back.
                    AndPermission.with(this).runtime().setting().execute(REQUEST_CODE_SETTING);
                })
                .start();
    }

    protected void onPermissionGranted() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // With a null bundle the activity starts with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startToWebView(String url) {
        Bundle bundle = new Bundle();
        // The address is passed under the extra key "url".
        bundle.putString("url", url);
        startActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void showLoading(String title) {
        LoadingDialog.showDialogForLoading(getActivity(), title, true);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Streams that use this converter are disposed when the fragment reaches ON_DESTROY, so
        // subscriptions made through it end with the fragment.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
