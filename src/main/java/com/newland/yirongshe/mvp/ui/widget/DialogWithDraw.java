/*
 * Shows a one-button notice as a DialogFragment without a title bar; the button only dismisses it,
 * and getInstance returns a new instance with no arguments.
 */
package com.newland.yirongshe.mvp.ui.widget;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.newland.yirongshe.R;

/**
 * Tells the user that the withdrawal request was submitted; "确定" closes it.
 */
public class DialogWithDraw extends DialogFragment {

    public static DialogWithDraw getInstance() {
        return new DialogWithDraw();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the fragment builds its dialog, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view itself.
        View v = inflater.inflate(R.layout.dialog_with_draw, container, false);
        v.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return v;
    }
}
