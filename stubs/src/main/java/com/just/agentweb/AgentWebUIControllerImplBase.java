// Stand-in for AgentWeb's AgentWebUIControllerImplBase (com.just.agentweb): the default UI for AgentWeb's messages and the page's choice prompts.
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {

    protected static final String TAG = "AgentWebUIController";

    /** a message of AgentWeb (from: what sent it) */
    public void onShowMessage(String message, String from) {
        Log.i(TAG, from + ": " + message);
    }

    /** lets the user pick one of the page's items; the callback gets the chosen index in Message.what (-1: none) */
    public void onSelectItemsPrompt(WebView view, String url, String[] content, final Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext())
                .setItems(content, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(callback, which);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        send(callback, -1);
                    }
                })
                .show();
    }

    private static void send(Handler.Callback callback, int which) {
        if (callback != null) {
            Message msg = Message.obtain();
            msg.what = which;
            callback.handleMessage(msg);
        }
    }
}
