/*
 * Builds a dialog with two images from a fixed layout and the Dialog theme. Neither the back key
 * nor an outside tap closes it. The builder exposes both images after create(), so the caller can
 * attach the actions that act on or close the dialog.
 */
package com.newland.yirongshe.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.newland.yirongshe.R;

public class CardBindingDialog extends Dialog {

	public CardBindingDialog(Context context) {
		super(context);
	}

	public CardBindingDialog(Context context, int theme) {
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
		 * This getter and getIvGobank both return null until create() has run. create() attaches
		 * no listener to either image, so the caller must wire both.
		 */
		public ImageView getIvClose() {
			return mIvClose;
		}

		private ImageView mIvGobank;

		public ImageView getIvGobank() {
			return mIvGobank;
		}

		public CardBindingDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final CardBindingDialog dialog = new CardBindingDialog(context,
					R.style.Dialog);
			dialog.setCanceledOnTouchOutside(false);
			View layout = inflater.inflate(R.layout.dialog_card_binding_layout, null);
			// The same layout is passed to setContentView afterwards, which replaces this content.
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			mIvClose = (ImageView) layout.findViewById(R.id.iv_close);
			mIvGobank = (ImageView) layout.findViewById(R.id.iv_gobank);

			dialog.setContentView(layout);
			dialog.setCancelable(true);
			return dialog;
		}
	}
}
