// Stand-in for ImmersionBar (com.gyf.immersionbar): status bar colour and dark icons, room for the status bar, soft keyboard changes.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ImmersionBar {

    /** Title bars already given room for the status bar (a second init must not add it twice). */
    private static final Set<View> PADDED_TITLE_BARS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final Activity mActivity;
    private final Fragment mFragment;
    private int mStatusBarColor = Color.TRANSPARENT;
    private boolean mFitsSystemWindows;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mAutoDarkMode;
    private float mAutoDarkModeAlpha;
    private boolean mNavigationBarDarkIcon;
    private View mTitleBar;
    private int mTitleBarId;
    private boolean mKeyboardEnable;
    private OnKeyboardListener mOnKeyboardListener;

    private ImmersionBar(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static ImmersionBar with(@NonNull Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(@NonNull Fragment fragment) {
        return new ImmersionBar(fragment.getActivity(), fragment);
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColor = ContextCompat.getColor(mActivity, statusBarColor);
        return this;
    }

    /** true: the content starts below the status bar; false: it is drawn under it. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** Dark status bar icons; where the system can't show them, the bar is darkened by alpha instead. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    /** Dark icons when the status bar colour is light. */
    public ImmersionBar autoDarkModeEnable(boolean isEnable, float alpha) {
        mAutoDarkMode = isEnable;
        mAutoDarkModeAlpha = alpha;
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean navigationDarkIcon) {
        mNavigationBarDarkIcon = navigationDarkIcon;
        return this;
    }

    /** This view (a title bar) grows by the status bar height so its content sits below the bar. */
    public ImmersionBar titleBar(View view) {
        mTitleBar = view;
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        mTitleBarId = viewId;
        return this;
    }

    /** The window resizes for the soft keyboard, and the keyboard listener hears of it. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        mOnKeyboardListener = onKeyboardListener;
        return this;
    }

    public void init() {
        if (mActivity == null) {
            return;
        }
        Window window = mActivity.getWindow();
        int statusBarHeight = getStatusBarHeight(mActivity);
        if (Build.VERSION.SDK_INT >= 21) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            boolean dark = mAutoDarkMode ? ColorUtils.calculateLuminance(mStatusBarColor | 0xFF000000) > 0.5 && Color.alpha(mStatusBarColor) > 0 : mDarkFont;
            float alpha = mAutoDarkMode ? mAutoDarkModeAlpha : mDarkFontAlpha;
            int color = mStatusBarColor;
            if (dark) {
                if (Build.VERSION.SDK_INT >= 23) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    color = ColorUtils.blendARGB(color, Color.BLACK, alpha);
                }
            }
            if (mNavigationBarDarkIcon && Build.VERSION.SDK_INT >= 26) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(flags);
            window.setStatusBarColor(color);
        }
        View content = mActivity.findViewById(android.R.id.content);
        if (content != null && mFitsSystemWindows) {
            content.setPadding(content.getPaddingLeft(), statusBarHeight, content.getPaddingRight(), content.getPaddingBottom());
        }
        View titleBar = mTitleBar;
        if (titleBar == null && mTitleBarId != 0) {
            View root = mFragment != null ? mFragment.getView() : null;
            titleBar = root != null ? root.findViewById(mTitleBarId) : mActivity.findViewById(mTitleBarId);
        }
        if (titleBar != null && PADDED_TITLE_BARS.add(titleBar)) {
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                titleBar.setLayoutParams(lp);
            }
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
        if (mKeyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (mOnKeyboardListener != null) {
                watchKeyboard(window.getDecorView(), mOnKeyboardListener);
            }
        }
    }

    /** The keyboard is taken as open when it covers more than a fifth of the window. */
    private static void watchKeyboard(final View decor, final OnKeyboardListener listener) {
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int covered = Math.max(decor.getHeight() - visible.bottom, 0);
                int keyboardHeight = covered > decor.getHeight() / 5 ? covered : 0;
                if (keyboardHeight != lastHeight) {
                    boolean first = lastHeight < 0;
                    lastHeight = keyboardHeight;
                    if (!first || keyboardHeight > 0) {
                        listener.onKeyboardChange(keyboardHeight > 0, keyboardHeight);
                    }
                }
            }
        });
    }

    public static int getStatusBarHeight(@NonNull Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
