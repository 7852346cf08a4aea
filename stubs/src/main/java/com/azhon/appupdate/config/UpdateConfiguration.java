// Stand-in for AppUpdate's UpdateConfiguration (com.azhon.appupdate.config): options of a download.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {

    /**
     * Only the install-page flag and the download listener can be read back; the log, button
     * colour, breakpoint, notification, background toast and forced-upgrade settings are stored
     * with no getter, so this stub never acts on them, unlike AppUpdate, whose download manager
     * reads each of them.
     */
    private boolean enableLog;
    private boolean jumpInstallPage = true;
    private int dialogButtonTextColor;
    private boolean breakpointDownload;
    private boolean showNotification = true;
    private boolean showBgdToast = true;
    private boolean forcedUpgrade;
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    /** Whether the installer opens once the apk is downloaded. */
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public UpdateConfiguration setDialogButtonTextColor(int dialogButtonTextColor) {
        this.dialogButtonTextColor = dialogButtonTextColor;
        return this;
    }

    public UpdateConfiguration setBreakpointDownload(boolean breakpointDownload) {
        this.breakpointDownload = breakpointDownload;
        return this;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
