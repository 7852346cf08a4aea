package com.newland.yirongshe.mvp.ui.widget;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that also reports taps on spans of one class (e.g. ImageSpan): when a tap
 * ends on such spans, the handler gets a message with what 200 whose obj is a MessageSpan holding
 * the array of those spans.
 */
public class LinkMovementMethodExt extends LinkMovementMethod {

    private static final int WHAT_SPAN_CLICK = 200;

    private static LinkMovementMethodExt sInstance;
    private Handler mHandler;
    private Class mSpanClass;

    public static LinkMovementMethodExt getInstance(Handler handler, Class spanClass) {
        if (sInstance == null) {
            sInstance = new LinkMovementMethodExt();
        }
        sInstance.mHandler = handler;
        sInstance.mSpanClass = spanClass;
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mHandler != null && mSpanClass != null) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                Object[] spans = buffer.getSpans(off, off, mSpanClass);
                if (spans.length > 0) {
                    MessageSpan messageSpan = new MessageSpan();
                    messageSpan.setObj(spans);
                    Message message = mHandler.obtainMessage(WHAT_SPAN_CLICK, messageSpan);
                    message.sendToTarget();
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    /** What a span tap carries: the tapped spans. */
    public static class MessageSpan {
        private Object obj;

        public Object getObj() {
            return obj;
        }

        public void setObj(Object obj) {
            this.obj = obj;
        }
    }
}
