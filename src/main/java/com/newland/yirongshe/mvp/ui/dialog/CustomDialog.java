/*
 * Builds CustomDialog instances from values that a chained Builder collects; no view is touched
 * until create runs. create sets the layout on the R.style.Dialog theme, fills the title and
 * message views, and wires each button through setText and setButton. Subclass builders can pass
 * another layout to create(int) as long as it carries the same four ids. The builders for privacy
 * and time notices reuse this path and then adjust the dialog it returns.
 */
package com.newland.yirongshe.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;

/**
 * Confirmation dialog built with a title, a message and up to two buttons. A tapped button calls
 * its listener with the dialog; the listener closes it. A part left unset is not shown.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        protected final Context context;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Uses dialog_normal_layout. Builder fields are read only during create, so setter calls
         * made afterwards do not change a dialog already built.
         */
        public CustomDialog create() {
            return create(R.layout.dialog_normal_layout);
        }

        /** Builds the dialog on a layout holding title, message, positiveButton and negativeButton. */
        protected CustomDialog create(int layoutId) {
            CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            // Taps outside do not close the dialog, but the back key still cancels it unless a
            // caller also calls setCancelable(false), as TimeDialog does.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(layoutId);
            setText(dialog, R.id.title, title);
            setText(dialog, R.id.message, message);
            setButton(dialog, R.id.positiveButton, positiveButtonText, positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, R.id.negativeButton, negativeButtonText, negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        /**
         * A null text hides the view with GONE so it takes no space. An empty string is not null,
         * so it leaves the view shown and blank.
         */
        private static void setText(Dialog dialog, int id, String text) {
            TextView view = dialog.findViewById(id);
            if (text == null) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
            }
        }

        /**
         * The button follows the same text rule as setText, and with no listener it stays visible
         * but does nothing when tapped. The which value, BUTTON_POSITIVE or BUTTON_NEGATIVE, lets
         * one listener shared by both buttons tell them apart.
         */
        private static void setButton(final Dialog dialog, int id, String text,
                                      final DialogInterface.OnClickListener listener, final int which) {
            setText(dialog, id, text);
            if (listener != null) {
                dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(dialog, which);
                    }
                });
            }
        }
    }
}
