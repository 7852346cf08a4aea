/*
 * Builder for a notice that has a single "确定" button and cannot be cancelled by the back key or by
 * an outside tap.
 */
package com.newland.yirongshe.mvp.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A notice that must be confirmed: a title and one button; the dialog cannot be cancelled.
 */
public class TimeDialog {

    public interface OnPositiveClickListener {
        void OnPositiveClick();
    }

    public static class Builder extends CustomDialog.Builder {

        public Builder(Activity activity) {
            super(activity);
        }

        public Builder setPositiveButton(final OnPositiveClickListener listener) {
            setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog is dismissed before the listener runs, so it is already closing
                    // when OnPositiveClick is called.
                    dialog.dismiss();
                    listener.OnPositiveClick();
                }
            });
            return this;
        }

        @Override
        public CustomDialog create() {
            CustomDialog dialog = super.create();
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
