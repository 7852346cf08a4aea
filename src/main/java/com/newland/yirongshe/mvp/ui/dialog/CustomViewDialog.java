package com.newland.yirongshe.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.newland.yirongshe.R;

/**
 * A frameless dialog whose content the caller sets.
 */
public class CustomViewDialog extends Dialog {

    public CustomViewDialog(Context context) {
        super(context, R.style.Dialog);
    }
}
