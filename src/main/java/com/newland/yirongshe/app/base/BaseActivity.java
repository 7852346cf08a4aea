/*
 * Base class for the app's screens. onCreate sets a shared layout with a title bar, inflates the
 * subclass's layout into its content area, binds views, lets the subclass inject its presenter,
 * and then calls initView. It registers every screen with EventBus and with the app's activity
 * stack and undoes both in onDestroy. It also offers helpers for navigation, toasts, loading
 * dialogs, permissions and the cached login, and subclasses supply only getLayoutId and initView.
 */
package com.newland.yirongshe.app.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.lqm.android.library.baseapp.AppManager;
import com.lqm.android.library.commonutils.ACache;
import com.lqm.android.library.commonutils.ToastUitl;
import com.lqm.android.library.commonwidget.LoadingDialog;
import com.newland.yirongshe.R;
import com.newland.yirongshe.di.component.ApplicationComponent;
import com.newland.yirongshe.mvp.model.entity.AppUserInfo;
import com.newland.yirongshe.mvp.ui.activity.WebViewActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.yanzhenjie.permission.AndPermission;

import org.simple.eventbus.EventBus;

import java.util.Map;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Activity基类：标题栏（返回、标题、右侧文字和按钮）包住 getLayoutId() 的布局，
 * 依次 ButterKnife 绑定、initInjector()、initView()。
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * 设置页返回时 onActivityResult 收到的请求码
     */
    private static final int REQUEST_CODE_SETTING = 2048;

    /**
     * Filled only when the subclass's initInjector runs Dagger injection; otherwise it stays null,
     * which is why onDestroy checks it.
     */
    @Inject
    protected T mPresenter;
    @Inject
    protected Map<String, Object> commonMap;

    protected Context context;
    /**
     * The simple name of the concrete subclass, e.g. "UserDetailActivity" when that screen is
     * running.
     */
    protected String TAG = getClass().getSimpleName();
    protected TextView mHeadRightText;
    protected ImageView mBtnRight;
    private View mHeadLayout;
    private TextView mHeadTitle;

    public abstract int getLayoutId();

    protected abstract void initView();

    /**
     * Dagger 注入，在 initView() 之前调用；不用注入的页面可以不写
     */
    protected void initInjector() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Just this activity, kept in a field so subclasses and helpers can use it as a Context.
        context = this;
        // Added to the app's activity stack here and removed in onDestroy, so each screen is
        // listed only between those two calls.
        AppManager.getAppManager().addActivity(this);
        // @Subscriber methods of every screen are registered here; a second register by the screen changes nothing.
        EventBus.getDefault().register(this);
        // The base layout must be set first, because the title bar views, head_back and
        // base_content are all looked up in it.
        setContentView(R.layout.activity_base);
        mHeadLayout = findViewById(R.id.head_layout);
        mHeadTitle = findViewById(R.id.head_title);
        mHeadRightText = findViewById(R.id.text_right);
        mBtnRight = findViewById(R.id.btn_right);
        findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeadLeftButtonClick(v);
            }
        });
        // The subclass layout is attached as a child of base_content, below the title bar.
        getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_content), true);
        // Binding runs after the inflate so ButterKnife can find the subclass's views.
        ButterKnife.bind(this);
        // Injection runs before initView so that initView can already use mPresenter and
        // commonMap.
        initInjector();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed screen no longer receives events.
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 标题栏返回键
     */
    public void onHeadLeftButtonClick(View v) {
        // Subclasses can override this to change what the back arrow does; by default it closes
        // the screen without going through onBackPressed.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Routed through onBackPressedSupport so subclasses can override that hook and still reach
        // the platform's behaviour by calling super.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        super.onBackPressed();
    }

    public void setTitle(String title) {
        // An overload for String arguments that writes into the custom title bar; it works only
        // after onCreate has looked that bar up.
        mHeadTitle.setText(title);
    }

    public void setHeadVisibility(int visibility) {
        mHeadLayout.setVisibility(visibility);
    }

    public void setHeadRightButtonVisibility(int visibility) {
        // The right-hand text and the right-hand button are always shown or hidden together.
        mBtnRight.setVisibility(visibility);
        mHeadRightText.setVisibility(visibility);
    }

    public void setStatusBarStyles(boolean fitsSystemWindows, @ColorRes int statusBarColor, boolean darkFont) {
        ImmersionBar.with(this)
                .fitsSystemWindows(fitsSystemWindows)
                .statusBarColor(statusBarColor)
                .statusBarDarkFont(darkFont)
                .init();
    }

    public ApplicationComponent getAppComponent() {
        return MApplication.getApplicationComponent();
    }

    public AppUserInfo getLoginData() {
        // Reads the object cached under "user"; a null result means no one is logged in, and
        // isLogin relies on that.
        return (AppUserInfo) ACache.get().getAsObject("user");
    }

    public boolean isLogin() {
        return getLoginData() != null;
    }

    /**
     * 申请权限：全部允许后回调 onPermissionGranted()，被拒绝则打开应用设置页（请求码 2048）
     */
    protected void initPermission(String... permissions) {
        // BaseActivity does not handle the result of the settings page, so a subclass that wants
        // to check the permissions again must do so in onActivityResult.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onGranted(data -> onPermissionGranted())
                .onDenied(data -> {
                    showShortToast("请在设置中允许所需权限");
                    AndPermission.with(this).runtime().setting().execute(REQUEST_CODE_SETTING);
                })
                .start();
    }

    /**
     * An empty hook; subclasses override it to continue once the permissions are granted.
     */
    protected void onPermissionGranted() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle adds no extras, so startActivity(cls) opens the screen with an intent that
        // carries only its class.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * WebViewActivity receives the address under the key "url".
     */
    public void startToWebView(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        startActivity(WebViewActivity.class, bundle);
    }

    public void showShortToast(String text) {
        ToastUitl.showShort(text);
    }

    /**
     * May be called off the main thread (a request started from an OkHttp callback), so the dialog is made on it.
     */
    @Override
    public void showLoading(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.showDialogForLoading(BaseActivity.this, title, true);
            }
        });
    }

    @Override
    public void stopLoading() {
        // Posted to the main thread like showLoading, so when both are called from the same
        // background thread they run in the order they were called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Streams converted with this are disposed on ON_DESTROY, so their callbacks stop once the
        // screen has been destroyed.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
