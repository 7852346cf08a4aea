/*
 * Builds a dialog showing one message and a button that dismisses it.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.newland.yirongshe.R;

/**
 * Shows a block of explanatory text (e.g. how the fees are made up) with a button that closes it.
 */
public class TextMsgDialog extends Dialog {

    public TextMsgDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String message;

        /**
         * The context is kept until create, where the dialog is built with the Dialog style.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must be called before create to have any effect. A null message leaves the text view
         * empty.
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Each call builds a new dialog, so one builder can make several dialogs with the same
         * message.
         */
        public TextMsgDialog create() {
            final TextMsgDialog dialog = new TextMsgDialog(context, R.style.Dialog);
            dialog.setContentView(R.layout.dialog_text_msg);
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
            // The button only closes the dialog; no result is reported to the caller.
            dialog.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }
    }
}
