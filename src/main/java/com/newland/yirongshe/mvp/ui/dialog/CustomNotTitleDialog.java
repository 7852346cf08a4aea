package com.newland.yirongshe.mvp.ui.dialog;

import android.content.Context;

/**
 * Confirmation dialog with a message and two buttons but no title.
 */
public class CustomNotTitleDialog {

    public static class Builder extends CustomDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
