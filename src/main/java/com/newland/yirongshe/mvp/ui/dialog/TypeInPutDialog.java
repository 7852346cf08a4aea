package com.newland.yirongshe.mvp.ui.dialog;

import android.content.Context;

/**
 * The text input dialog of the profile screen. It is CustomInPutDialog: its Builder (title and
 * buttons) and the input field it leaves in mEtPhone.
 */
public class TypeInPutDialog extends CustomInPutDialog {

    public TypeInPutDialog(Context context) {
        super(context);
    }
}
