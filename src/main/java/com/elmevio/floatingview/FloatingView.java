package com.elmevio.floatingview;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Holds the one floating button of the app and puts it on the screen of the activity it is
 * attached to. Screens call attach, add, getView on start and remove, detach when they leave.
 */
public class FloatingView {

    private static volatile FloatingView mInstance;
    private EnFloatingView mEnFloatingView;
    private WeakReference<FrameLayout> mContainer;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    /** Makes this activity's content the container; a floating view already made moves there. */
    public FloatingView attach(Activity activity) {
        FrameLayout container = getActivityRoot(activity);
        if (container == null) {
            return this;
        }
        if (mEnFloatingView != null && mEnFloatingView.getParent() != container) {
            removeFromParent();
            container.addView(mEnFloatingView);
        }
        mContainer = new WeakReference<>(container);
        return this;
    }

    /** Takes the floating view off this activity's content and forgets the container. */
    public FloatingView detach(Activity activity) {
        FrameLayout container = getActivityRoot(activity);
        if (mEnFloatingView != null && container != null && mEnFloatingView.getParent() == container) {
            container.removeView(mEnFloatingView);
        }
        if (getContainer() == container) {
            mContainer = null;
        }
        return this;
    }

    /** Replaces the floating view by a new one of this type (1, 2 or 3) in the attached container. */
    public FloatingView add(int viewType) {
        FrameLayout container = getContainer();
        if (container == null) {
            return this;
        }
        removeFromParent();
        mEnFloatingView = new EnFloatingView(container.getContext(), viewType);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        int margin = (int) (container.getResources().getDisplayMetrics().density * 16);
        params.setMargins(margin, margin, margin, margin * 6);
        mEnFloatingView.setLayoutParams(params);
        container.addView(mEnFloatingView);
        return this;
    }

    public FloatingView remove() {
        removeFromParent();
        mEnFloatingView = null;
        return this;
    }

    public EnFloatingView getView() {
        return mEnFloatingView;
    }

    private void removeFromParent() {
        if (mEnFloatingView != null && mEnFloatingView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
        }
    }

    private FrameLayout getContainer() {
        return mContainer == null ? null : mContainer.get();
    }

    private static FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) {
            return null;
        }
        return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
