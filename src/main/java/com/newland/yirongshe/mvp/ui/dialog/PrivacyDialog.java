package com.newland.yirongshe.mvp.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.newland.yirongshe.R;

/**
 * First-start consent: the user agreement and privacy policy, each opened through its own link
 * listener, with agree and disagree buttons. It cannot be cancelled; one of the buttons decides.
 */
public class PrivacyDialog {

    public static class Builder extends CustomDialog.Builder {
        private DialogInterface.OnClickListener fwListener;
        private DialogInterface.OnClickListener ysListener;

        public Builder(Context context) {
            super(context);
            setTitle("用户协议与隐私政策");
            setMessage("欢迎使用本应用。在使用前，请阅读并同意《用户协议》与《隐私政策》，了解我们如何收集、使用和保护您的个人信息。");
        }

        /** The user agreement link. */
        public Builder setFwButton(DialogInterface.OnClickListener listener) {
            this.fwListener = listener;
            return this;
        }

        /** The privacy policy link. */
        public Builder setYsButton(DialogInterface.OnClickListener listener) {
            this.ysListener = listener;
            return this;
        }

        @Override
        public CustomDialog create() {
            final CustomDialog dialog = create(R.layout.dialog_privacy);
            dialog.setCancelable(false);
            link(dialog, R.id.tv_fw, fwListener);
            link(dialog, R.id.tv_ys, ysListener);
            return dialog;
        }

        private static void link(final CustomDialog dialog, int id, final DialogInterface.OnClickListener listener) {
            if (listener != null) {
                dialog.findViewById(id).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }
        }
    }
}
