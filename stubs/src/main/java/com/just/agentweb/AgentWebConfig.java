// Stand-in for AgentWeb's AgentWebConfig (com.just.agentweb): process-wide WebView switches and the clearing of the web cache.
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

import java.io.File;

public class AgentWebConfig {

    /** lets the pages be inspected from a desktop browser */
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }

    /** deletes the WebView's cache folders */
    public static void clearDiskCache(Context context) {
        File[] files = context.getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.getName().toLowerCase().contains("webview")) {
                delete(f);
            }
        }
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }
}
