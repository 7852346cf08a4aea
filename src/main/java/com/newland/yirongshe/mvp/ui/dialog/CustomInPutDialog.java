/*
 * Builds an input dialog from a fixed layout. The setters record a title, a message or custom
 * content view, and the text and listener for up to two buttons; create() applies them to freshly
 * inflated views. A button without text is hidden, and a button with text but no listener is shown
 * but does nothing. A message takes precedence over a content view. After create(), the newest
 * dialog's phone input is reachable through the static mEtPhone.
 */
package com.newland.yirongshe.mvp.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newland.yirongshe.R;

public class CustomInPutDialog extends Dialog {

	public CustomInPutDialog(Context context) {
		super(context);
	}

	public CustomInPutDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String positiveButtonText;
		private String negativeButtonText;
		private View contentView;
		private DialogInterface.OnClickListener positiveButtonClickListener;
		private DialogInterface.OnClickListener negativeButtonClickListener;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the Dialog message from String
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		/**
		 * Set the Dialog message from resource
		 */
		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * Set the Dialog title from resource
		 */

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the Dialog title from String
		 */

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Used only when no message is set. For example, with message "Hi" and a view both set,
		 * only "Hi" is shown. Otherwise, create() removes the content area's own children and puts
		 * this view in their place.
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 */
		public Builder setPositiveButton(int positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = (String) context
					.getText(positiveButtonText);
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Null text hides the button in create(), even if a listener is given.
		 */
		public Builder setPositiveButton(String positiveButtonText,
				DialogInterface.OnClickListener listener) {
			this.positiveButtonText = positiveButtonText;
			this.positiveButtonClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 */
		public Builder setNegativeButton(int negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String negativeButtonText,
				DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		@SuppressLint("InflateParams")
		public CustomInPutDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final CustomInPutDialog dialog = new CustomInPutDialog(context,
					R.style.Dialog);
			dialog.setCanceledOnTouchOutside(false);
			View layout = inflater.inflate(R.layout.dialog_normalinput_layout,
					null);
			// The same layout is passed to setContentView at the end, which replaces this content.
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// set the dialog title
			((TextView) layout.findViewById(R.id.title)).setText(title);
			// set the confirm button
			if (positiveButtonText != null) {
				((TextView) layout.findViewById(R.id.positiveButton))
						.setText(positiveButtonText);
				// Wraps the listener so it receives this dialog and BUTTON_POSITIVE; the dialog is
				// not dismissed automatically.
				if (positiveButtonClickListener != null) {
          ((TextView) layout.findViewById(R.id.positiveButton))
              .setOnClickListener(
                  new View.OnClickListener() {
                    @Override public void onClick(View v) {
                      positiveButtonClickListener.onClick(dialog,
                          DialogInterface.BUTTON_POSITIVE);
                    }
                  });
        }
      } else {
				// if no confirm button just set the visibility to GONE
				layout.findViewById(R.id.positiveButton).setVisibility(
						View.GONE);
			}
			// set the cancel button
			if (negativeButtonText != null) {
				((TextView) layout.findViewById(R.id.negativeButton))
						.setText(negativeButtonText);
				// Same wrapping as the positive button, using BUTTON_NEGATIVE.
				if (negativeButtonClickListener != null) {
          ((TextView) layout.findViewById(R.id.negativeButton)).setOnClickListener(
              new View.OnClickListener() {
                @Override public void onClick(View v) {
                  negativeButtonClickListener.onClick(dialog,
                      DialogInterface.BUTTON_NEGATIVE);
                }
              });
        }
      } else {
				// if no cancel button just set the visibility to GONE
				layout.findViewById(R.id.negativeButton).setVisibility(
						View.GONE);
			}
			// set the content message
			if (message != null) {
				((TextView) layout.findViewById(R.id.message)).setText(message);
			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body
				((LinearLayout) layout.findViewById(R.id.content))
						.removeAllViews();
				((LinearLayout) layout.findViewById(R.id.content)).addView(
						contentView, new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.FILL_PARENT,
								ViewGroup.LayoutParams.FILL_PARENT));
			}
			// Overwritten on every create(), so it always refers to the most recently created
			// dialog's field, whichever instance the caller holds.
			mEtPhone = (EditText) layout.findViewById(R.id.et_phone);
			dialog.setContentView(layout);
			return dialog;
		}
	}

	/**
	 * Static, so it is shared by every instance and stays null until the first create().
	 */
	public static EditText mEtPhone;
}
