/*
 * Shows a dialog with one e-mail field and two buttons, built through Builder. create has to run
 * first, since it makes the dialog and finds the field that the other builder methods use. The
 * button listeners replace any click handling, so closing the dialog is left to the caller, who
 * can read getEmail and then call dismiss.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.newland.yirongshe.R;

/**
 * Asks for the e-mail address an invoice goes to. The caller decides on "done" whether the input
 * is good enough to dismiss; "cancel" has its own listener.
 */
public class SetEmailDialog extends Dialog {

    public SetEmailDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Every method apart from create uses the dialog made by create; calling them first throws a
     * NullPointerException.
     */
    public static class Builder {
        private SetEmailDialog dialog;
        private EditText etEmail;

        public Builder create(Activity activity) {
            dialog = new SetEmailDialog(activity, R.style.Dialog);
            dialog.setContentView(R.layout.dialog_set_email);
            // Taps outside the dialog do not close it, so it closes only through the caller's
            // listeners or the back key.
            dialog.setCanceledOnTouchOutside(false);
            etEmail = dialog.findViewById(R.id.et_email);
            return this;
        }

        /**
         * Neither listener dismisses the dialog by itself; the caller calls dismiss when the
         * address is accepted.
         */
        public Builder setDoneListener(View.OnClickListener listener) {
            dialog.findViewById(R.id.positiveButton).setOnClickListener(listener);
            return this;
        }

        public Builder setNoDoneListener(View.OnClickListener listener) {
            dialog.findViewById(R.id.negativeButton).setOnClickListener(listener);
            return this;
        }

        public String getEmail() {
            // Leading and trailing spaces are cut off, so input of only spaces gives an empty
            // string.
            return etEmail.getText().toString().trim();
        }

        public void show() {
            dialog.show();
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
