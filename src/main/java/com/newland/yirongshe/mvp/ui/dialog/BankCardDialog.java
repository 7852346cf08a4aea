/*
 * Builds a dialog from a fixed layout with the Dialog theme. Neither the back key nor an outside
 * tap closes it, so the caller must close it, for example through the close image the builder
 * exposes after create().
 */
package com.newland.yirongshe.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.newland.yirongshe.R;

public class BankCardDialog extends Dialog {

	public BankCardDialog(Context context) {
		super(context);
	}

	public BankCardDialog(Context context, int theme) {
		super(context, theme);
	}

	// 重写onBackPressed方法,屏蔽返回键,返回键不关闭dialog.
	@Override
	public void onBackPressed() {
	}

	public static class Builder {
		private Context context;
	
		public Builder(Context context) {
			this.context = context;
		}

		private ImageView mIvClose;

		/**
		 * Returns null until create() has run, and create() attaches no listener to the image.
		 */
		public ImageView getIvClose() {
			return mIvClose;
		}

		public BankCardDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final BankCardDialog dialog = new BankCardDialog(context,
					R.style.Dialog);
			dialog.setCanceledOnTouchOutside(false);
			View layout = inflater.inflate(R.layout.dialog_bankcard_binding_layout, null);
			// The same layout is passed to setContentView afterwards, which replaces this content.
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			mIvClose = (ImageView) layout.findViewById(R.id.iv_close);

			dialog.setContentView(layout);
			dialog.setCancelable(true);
			return dialog;
		}
	}
}
