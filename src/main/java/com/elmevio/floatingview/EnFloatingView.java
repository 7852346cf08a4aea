/*
 * A draggable floating widget whose content is one of three icon layouts, chosen by viewType when
 * it is constructed. A touch on any icon first records that icon's resource id in viewId, then
 * goes through the same handler as a touch on the container. That handler passes press, move and
 * release to inherited helpers that track, move and settle the view. A release judged to be a
 * click hands the recorded id to the registered OnEnFloatingListener, so callers tell the icons
 * apart by resource id.
 */
package com.elmevio.floatingview;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class EnFloatingView extends FloatingMagnetView {
    /**
     * Holds the id of the icon touched most recently. It is 0 until an icon is touched and is
     * never cleared, so a click reports whatever it holds at release.
     */
    private int viewId = 0;
    private int viewType = 0;

    private ImageView ivSharenews, ivBacknews, ivAdd;

    public EnFloatingView(@NonNull Context context, final int viewType) {
        super(context, null);
        this.viewType = viewType;
        // Type 1 inflates two icons, types 2 and 3 inflate one each, and any other value inflates
        // no layout and attaches no listeners.
        if(this.viewType == 1){
            inflate(context, R.layout.en_floating_view, this);
            ivSharenews = findViewById(R.id.iv_sharenews);
            ivBacknews = findViewById(R.id.iv_backnews);

            ivSharenews.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    viewId = R.id.iv_sharenews;
                    // The icon's events are fed into this view's handler, so dragging an icon
                    // moves the whole widget. Returning true keeps the icon from handling the
                    // event itself.
                    onTouchEvent(event);
                    return true;
                }
            });

            ivBacknews.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    viewId = R.id.iv_backnews;
                    onTouchEvent(event);
                    return true;
                }
            });
        }else if(this.viewType == 2){
            inflate(context, R.layout.en_floating_view2, this);
            ivAdd = findViewById(R.id.iv_add);

            ivAdd.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    viewId = R.id.iv_add;
                    onTouchEvent(event);
                    return true;
                }
            });
         }else if(this.viewType == 3){
            inflate(context, R.layout.en_floating_view3, this);
            // Type 3 keeps its iv_pic view in the ivAdd field.
            ivAdd = findViewById(R.id.iv_pic);

            ivAdd.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    viewId = R.id.iv_pic;
                    onTouchEvent(event);
                    return true;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On press, the inherited helpers reset the drag start point and size, and any
                // running move animation is stopped.
                changeOriginalTouchParams(event);
                updateSize();
                mMoveAnimator.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event);
                break;
            case MotionEvent.ACTION_UP:
                moveToEdge();
                // Only a release that isOnClickEvent accepts reaches the listener, and only when a
                // listener is set.
                if(isOnClickEvent()){
                    if(mOnEnFloatingListener != null){
                        mOnEnFloatingListener.onEnFloatingListener(viewId);
                    }
                }
                break;
            default:
        }
        return true;
    }

    /**
     * Sets the resource id of the Icon image
     *
     * @param res the resource id of the Icon image
     */
    public void setIconImage(@DrawableRes int res) {
        // ivBacknews is assigned only for viewType 1, so this call needs a type-1 view.
        ivBacknews.setImageResource(res);
    }

    private OnEnFloatingListener mOnEnFloatingListener;

    public interface OnEnFloatingListener{
        void onEnFloatingListener(int id);
    }


    /**
     * Replaces any earlier listener, and passing null stops callbacks.
     */
    public void setOnEnFloatingListener(OnEnFloatingListener onEnFloatingListener){
        this.mOnEnFloatingListener = onEnFloatingListener;
    }
}
