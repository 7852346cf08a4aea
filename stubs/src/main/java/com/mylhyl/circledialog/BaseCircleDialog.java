// Stand-in for CircleDialog (com.mylhyl.circledialog): the dialog fragment a CircleDialog.Builder shows.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.InputParams;

public class BaseCircleDialog extends DialogFragment {

    private CircleDialog.Builder mBuilder;

    static BaseCircleDialog newInstance(CircleDialog.Builder builder) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.mBuilder = builder;
        dialog.setCancelable(builder.dialogParams.cancelable);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mBuilder == null) {
            // recreated by the system without its builder: nothing to show
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (mBuilder == null) {
            return dialog;
        }
        dialog.setContentView(content(getActivity(), mBuilder));
        dialog.setCanceledOnTouchOutside(mBuilder.dialogParams.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (mBuilder != null && dialog != null && dialog.getWindow() != null) {
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout((int) (screenWidth * mBuilder.dialogParams.width), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View content(Context context, final CircleDialog.Builder b) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(b.dialogParams.radius);
        root.setBackground(background);
        int pad = dp(context, 16);

        if (b.title != null) {
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setTextColor(0xFF000000);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, pad, pad, 0);
            root.addView(title);
        }
        if (b.textParams != null && b.textParams.text != null) {
            TextView text = new TextView(context);
            text.setText(b.textParams.text);
            text.setTextColor(b.textParams.textColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.textParams.textSize);
            text.setGravity(b.textParams.gravity);
            int[] p = b.textParams.padding;
            if (p != null && p.length == 4) {
                text.setPadding(p[0], p[1], p[2], p[3]);
            }
            text.setMinHeight(b.textParams.height);
            root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final EditText input = b.inputParams == null ? null : input(context, root, b);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        int topMargin = 0;
        if (b.negativeParams != null) {
            buttons.addView(button(context, b.negativeParams, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b.negativeListener != null) {
                        b.negativeListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            }));
            topMargin = b.negativeParams.topMargin;
        }
        if (b.positiveParams != null) {
            buttons.addView(button(context, b.positiveParams, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (b.positiveInputListener != null) {
                        String text = input == null ? "" : input.getText().toString();
                        if (b.positiveInputListener.onClick(text, v)) {
                            dismissAllowingStateLoss();
                        }
                        return;
                    }
                    if (b.positiveListener != null) {
                        b.positiveListener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            }));
            topMargin = Math.max(topMargin, b.positiveParams.topMargin);
        }
        if (buttons.getChildCount() > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = topMargin;
            root.addView(buttons, lp);
        }
        return root;
    }

    private EditText input(Context context, LinearLayout root, final CircleDialog.Builder b) {
        final InputParams params = b.inputParams;
        int pad = dp(context, 16);
        final EditText input = new EditText(context);
        input.setGravity(Gravity.TOP | Gravity.START);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params.inputHeight);
        lp.setMargins(pad, pad / 2, pad, 0);
        root.addView(input, lp);
        if (params.maxLen > 0) {
            input.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    int kept = count(dest.subSequence(0, dstart)) + count(dest.subSequence(dend, dest.length()));
                    int i = start;
                    while (i < end && kept + count(source.subSequence(i, i + 1)) <= params.maxLen) {
                        kept += count(source.subSequence(i, i + 1));
                        i++;
                    }
                    return i == end ? null : source.subSequence(start, i);
                }

                private int count(CharSequence s) {
                    return countChars(s, params.isCounterAllEn);
                }
            }});
        }
        if (b.inputCounterListener != null) {
            final TextView counter = new TextView(context);
            counter.setGravity(Gravity.END);
            counter.setTextColor(0xFF999999);
            counter.setPadding(pad, 0, pad, 0);
            root.addView(counter);
            counter.setText(b.inputCounterListener.onCounterChange(params.maxLen, 0));
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    counter.setText(b.inputCounterListener.onCounterChange(params.maxLen, countChars(s, params.isCounterAllEn)));
                }
            });
        }
        return input;
    }

    private static int countChars(CharSequence s, boolean allEn) {
        if (allEn) {
            return s.length();
        }
        int n = 0;
        for (int i = 0; i < s.length(); i++) {
            n += s.charAt(i) < 128 ? 1 : 2;
        }
        return n;
    }

    private static TextView button(Context context, ButtonParams params, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(params.text);
        button.setTextColor(params.textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, params.textSize);
        button.setGravity(Gravity.CENTER);
        int pad = dp(context, 14);
        button.setPadding(0, pad, 0, pad);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
