/*
 * Shows a centered, non-cancelable loading dialog with an optional message and a close area.
 * Tapping the close area dismisses the dialog, marks it force-closed and notifies the callback.
 * open() clears the mark before the dialog is reused.
 */
package com.newland.yirongshe.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newland.yirongshe.R;

public class CYPLoadingDialog extends Dialog{
	public LinearLayout ll;
	private Callback callback;
	/**
	 * Set only by a tap on the close area and cleared only by open(), so a reused instance keeps
	 * reporting true until open() is called.
	 */
	private boolean isForceClosed;

	public CYPLoadingDialog(Context context, String loading_message) {
		super(context,R.style.ProgressHUD);
		setTitle("");
		setContentView(R.layout.dialog_loadingprogress);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		ll = (LinearLayout) findViewById(R.id.common_ll_close);
		ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				// Set before the callback runs, so close() already sees isForceClosed() as true.
				isForceClosed = true;
				if (callback != null) {
					callback.close(CYPLoadingDialog.this);
				}
			}
		});
		// A null or empty message hides the message view; setMessage can make it visible again.
		if (loading_message == null || loading_message.length() == 0) {
			findViewById(R.id.message).setVisibility(View.GONE);
		} else {
			TextView txt = (TextView) findViewById(R.id.message);
			txt.setText(loading_message);
		}
		getWindow().getAttributes().gravity = Gravity.CENTER;
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the content behind the dialog by 0.2 on the 0–1 scale.
		lp.dimAmount = 0.2f;
		getWindow().setAttributes(lp);
	}

	public void setMessage(CharSequence message) {
		// Null or empty input leaves the current text and visibility unchanged.
		if (message != null && message.length() > 0) {
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView txt = (TextView) findViewById(R.id.message);
			txt.setText(message);
			txt.invalidate();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public void open() {
		isForceClosed = false;
	}

	public boolean isForceClosed() {
		return isForceClosed;
	}

	public interface Callback {
		void close(CYPLoadingDialog dialog);
	}
}
