/*
 * AgentWeb UI controller that keeps the base class's handling, adds an info log of each message
 * shown, and passes select-item prompts straight to the base.
 */
package com.newland.yirongshe.app.util;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.AgentWebUIControllerImplBase;

public class UIController extends AgentWebUIControllerImplBase {
    private Activity mActivity;

    public UIController(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 显示错误提示信息
     */
    @Override
    public void onShowMessage(String message, String from) {
        super.onShowMessage(message, from);
        // The base class handles the message first; the log line is only a record of its text.
        Log.i(TAG, "message:" + message);
    }

    @Override
    public void onSelectItemsPrompt(WebView view, String url, String[] content, Handler.Callback callback) {
        super.onSelectItemsPrompt(view, url, content, callback);
    }


}
