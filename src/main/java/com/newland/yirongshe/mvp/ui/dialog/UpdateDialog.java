package com.newland.yirongshe.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.azhon.appupdate.utils.ApkUtil;
import com.newland.yirongshe.R;

import java.io.File;

/**
 * The new-version dialog, shown as soon as it is made: version name and what is new, an update
 * button for the caller's download, then the download progress, and at the end the installer for
 * the downloaded apk.
 */
public class UpdateDialog extends Dialog {

    private static final String AUTHORITIES = "com.newland.yirongshe.provider";

    private final TextView tvVersionName;
    private final TextView tvDes;
    private final TextView btnUpdate;
    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public UpdateDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_update);
        setCancelable(false);
        tvVersionName = findViewById(R.id.tv_version_name);
        tvDes = findViewById(R.id.tv_des);
        btnUpdate = findViewById(R.id.btn_update);
        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        show();
    }

    public void setDes(String des) {
        tvDes.setText(des);
    }

    public void setVersonName(String versonName) {
        tvVersionName.setText(versonName);
    }

    public void setBtn_updateListenter(View.OnClickListener listener) {
        btnUpdate.setOnClickListener(listener);
    }

    /** The download began: the button gives way to the progress bar. */
    public void startDownload() {
        btnUpdate.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        tvProgress.setVisibility(View.VISIBLE);
        setProgress(0);
    }

    /** Download progress in percent. */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }

    /** The apk is here: open the installer now, and again from the button. */
    public void updateComplete(final File apk) {
        progressBar.setVisibility(View.GONE);
        tvProgress.setVisibility(View.GONE);
        btnUpdate.setVisibility(View.VISIBLE);
        btnUpdate.setText("立即安装");
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApkUtil.installApk(getContext(), AUTHORITIES, apk);
            }
        });
        ApkUtil.installApk(getContext(), AUTHORITIES, apk);
    }
}
