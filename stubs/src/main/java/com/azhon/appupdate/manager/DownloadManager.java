// Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate.manager): downloads the apk on a background thread.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.utils.ApkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadManager {

    private static DownloadManager manager;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkName;
    private String apkUrl;
    private String downloadPath;
    private String authorities;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    /** The instance made by getInstance(Context), or null. */
    public static DownloadManager getInstance() {
        return manager;
    }

    public void release() {
        manager = null;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void download() {
        final OnDownloadListener listener = configuration.getOnDownloadListener();
        final File dir = downloadPath != null ? new File(downloadPath) : context.getExternalCacheDir();
        // No parameter check runs first, so a null apkName throws NullPointerException here on the
        // caller's thread, while the library checks the url and name before starting and only logs
        // an error.
        final File apk = new File(dir, apkName);
        final String url = apkUrl;
        // A plain named thread does the download with no service and no notification, so smallIcon
        // is stored but never used and the listener's cancel() is never called; the library
        // downloads in a service that can show progress in a notification.
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(listener, new Event() {
                    public void to(OnDownloadListener l) {
                        l.start();
                    }
                });
                try {
                    dir.mkdirs();
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + url);
                    }
                    final int max = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(apk);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        int done = 0;
                        int lastPercent = -1;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            int percent = max > 0 ? (int) (done * 100L / max) : -1;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final int progress = done;
                                post(listener, new Event() {
                                    public void to(OnDownloadListener l) {
                                        l.downloading(max, progress);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                        connection.disconnect();
                    }
                    post(listener, new Event() {
                        public void to(OnDownloadListener l) {
                            l.done(apk);
                        }
                    });
                    if (configuration.isJumpInstallPage()) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                ApkUtil.installApk(context, authorities, apk);
                            }
                        });
                    }
                } catch (final Exception e) {
                    apk.delete();
                    post(listener, new Event() {
                        public void to(OnDownloadListener l) {
                            l.error(e);
                        }
                    });
                }
            }
        }, "apk-download").start();
    }

    private interface Event {
        void to(OnDownloadListener listener);
    }

    private void post(final OnDownloadListener listener, final Event event) {
        if (listener == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                event.to(listener);
            }
        });
    }
}
