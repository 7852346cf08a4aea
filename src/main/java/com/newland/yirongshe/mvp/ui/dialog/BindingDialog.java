/*
 * Builds a dialog with a title, phone and code inputs, a code button, and optional positive and
 * negative buttons from a fixed layout. Builder setters record the title and listeners. create()
 * inflates the layout, wires the buttons, and stores the input and code-button views so the caller
 * can read them through the getters afterwards. Outside taps do not close the dialog.
 */
package com.newland.yirongshe.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.newland.yirongshe.R;

public class BindingDialog extends Dialog {

	public BindingDialog(Context context) {
		super(context);
	}

	public BindingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String title;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;
		private Button mBtCode;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * All three view getters return null until create() has run, and each create() replaces
		 * them with the newest dialog's views.
		 */
		public EditText getEtPhone() {
			return mEtPhone;
		}

		private EditText mEtPhone;

		public EditText getEtCode() {
			return mEtCode;
		}

		private EditText mEtCode;

    public Button getBtCode() {
      return mBtCode;
    }

    public Builder setTitle(int title) {
			// Resolves the resource through the builder's context at call time, not at create().
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}


		public Builder setPositiveButton(
				DialogInterface.OnClickListener listener) {
			this.positiveButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(
				DialogInterface.OnClickListener listener) {
			this.negativeButtonClickListener = listener;
			return this;
		}

		/**
		 * A button whose listener is unset is hidden, and a title that was never set leaves the
		 * title view empty.
		 */
		public BindingDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final BindingDialog dialog = new BindingDialog(context,
					R.style.Dialog);
			dialog.setCanceledOnTouchOutside(false);
			View layout = inflater.inflate(R.layout.dialog_binding_layout, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.title)).setText(title);

			// Stored so the caller can read the inputs and attach its own handler to the code
			// button; create() attaches none.
			mEtPhone = (EditText) layout.findViewById(R.id.et_phone);
			mEtCode = (EditText) layout.findViewById(R.id.et_code);
			mBtCode = (Button) layout.findViewById(R.id.bt_code);

			// set the confirm button
			if (positiveButtonClickListener != null) {
        ((TextView) layout.findViewById(R.id.positiveButton))
            .setOnClickListener(new View.OnClickListener() {
              // Only forwards the click with BUTTON_POSITIVE; the dialog stays open unless the
              // listener dismisses it.
              public void onClick(View v) {
                positiveButtonClickListener.onClick(dialog,
                    DialogInterface.BUTTON_POSITIVE);
              }
            });
      } else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.positiveButton).setVisibility(
						View.GONE);
			}
			// set the cancel button
			if (negativeButtonClickListener != null) {
        ((TextView) layout.findViewById(R.id.negativeButton)).setOnClickListener(
            new View.OnClickListener() {
				// Forwards the click with BUTTON_NEGATIVE; again, the dialog is not dismissed
				// automatically.
				public void onClick(View v) {
					negativeButtonClickListener.onClick(dialog,
							DialogInterface.BUTTON_NEGATIVE);
				}
        });
      } else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.negativeButton).setVisibility(
						View.GONE);
			}

			dialog.setContentView(layout);
			dialog.setCancelable(true);
			return dialog;
		}
	}
}
