// Stand-in for CircleDialog (com.mylhyl.circledialog): a fluent builder for a rounded dialog with title, text, input and buttons.
package com.mylhyl.circledialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.mylhyl.circledialog.view.listener.OnInputCounterChangeListener;

public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        String title;
        final DialogParams dialogParams = new DialogParams();
        TextParams textParams;
        InputParams inputParams;
        OnInputCounterChangeListener inputCounterListener;
        ButtonParams positiveParams;
        ButtonParams negativeParams;
        View.OnClickListener positiveListener;
        OnInputClickListener positiveInputListener;
        View.OnClickListener negativeListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setWidth(float width) {
            dialogParams.width = width;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        public Builder setText(String text) {
            text().text = text;
            return this;
        }

        public Builder setTextColor(int textColor) {
            text().textColor = textColor;
            return this;
        }

        public Builder configText(ConfigText configText) {
            configText.onConfig(text());
            return this;
        }

        private TextParams text() {
            if (textParams == null) {
                textParams = new TextParams();
            }
            return textParams;
        }

        public Builder setInputHeight(int height) {
            input().inputHeight = height;
            return this;
        }

        public Builder setInputCounter(int maxLen, OnInputCounterChangeListener listener) {
            input().maxLen = maxLen;
            inputCounterListener = listener;
            return this;
        }

        public Builder configInput(ConfigInput configInput) {
            configInput.onConfig(input());
            return this;
        }

        private InputParams input() {
            if (inputParams == null) {
                inputParams = new InputParams();
            }
            return inputParams;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positive().text = text;
            positiveListener = listener;
            return this;
        }

        /** The positive button of an input dialog: it gets the typed text. */
        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            input();
            positive().text = text;
            positiveInputListener = listener;
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            configButton.onConfig(positive());
            return this;
        }

        private ButtonParams positive() {
            if (positiveParams == null) {
                positiveParams = new ButtonParams();
            }
            return positiveParams;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negative().text = text;
            negativeListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            configButton.onConfig(negative());
            return this;
        }

        private ButtonParams negative() {
            if (negativeParams == null) {
                negativeParams = new ButtonParams();
                negativeParams.textColor = 0xFF999999;
            }
            return negativeParams;
        }

        public BaseCircleDialog create() {
            return BaseCircleDialog.newInstance(this);
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = create();
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }
}
