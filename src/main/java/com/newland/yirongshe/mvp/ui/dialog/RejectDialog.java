package com.newland.yirongshe.mvp.ui.dialog;

import android.content.Context;

/**
 * Shows why a monthly report was rejected: a title, the reason and two buttons.
 */
public class RejectDialog {

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
