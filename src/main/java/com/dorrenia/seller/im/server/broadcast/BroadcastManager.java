/*
 * A process-wide singleton that registers broadcast receivers on the application context and keeps
 * one receiver per action in a map. Callers register with addAction, fire with one of the
 * sendBroadcast overloads and release with destroy(action), which removes the stored receiver and
 * unregisters it. The Object overload JSON-encodes its payload under the extra key "result". The
 * String overload puts the raw string under the key "String", so receivers must read the key that
 * matches how the broadcast was sent.
 */
package com.dorrenia.seller.im.server.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorrenia.seller.im.server.network.async.AsyncTaskManager;
import com.dorrenia.seller.im.server.network.http.HttpException;
import com.dorrenia.seller.im.server.utils.json.JsonMananger;

import java.util.HashMap;
import java.util.Map;

public class BroadcastManager {
    private Context mContext;
    private static BroadcastManager instance;
    private Map<String, BroadcastReceiver> receiverMap;

    private BroadcastManager(Context context) {
        // Uses the application context, so registered receivers are not tied to whichever Activity
        // first called getInstance.
        mContext = context.getApplicationContext();
        receiverMap = new HashMap<>();
    }

    public static BroadcastManager getInstance(Context context) {
        // Double-checked creation: the first caller's context fixes the instance, and context
        // arguments from later calls are ignored.
        if (instance == null) {
            synchronized (AsyncTaskManager.class) {
                if (instance == null) {
                    instance = new BroadcastManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * One receiver is stored per action. Adding another for the same action replaces the entry and
     * unregisters the earlier receiver. If registration fails, the receiver is not stored.
     */
    public void addAction(String action, BroadcastReceiver mReceiver) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(action);
            mContext.registerReceiver(mReceiver, intentFilter);
            BroadcastReceiver previous = receiverMap.put(action, mReceiver);
            if (previous != null && previous != mReceiver) {
                mContext.unregisterReceiver(previous);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendBroadcast(String action) {
        // An empty String literal resolves to the String overload, so this sends the extra
        // "String" with value "" rather than a JSON "result".
        sendBroadcast(action,"");
    }

    public void sendBroadcast(String action, Object result) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.putExtra("result", JsonMananger.beanToJson(result));
            mContext.sendBroadcast(intent);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    public void sendBroadcast(String action, String result) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("String", result);
        mContext.sendBroadcast(intent);
    }

    public void destroy(String action) {
        // An action that was never added, or was already destroyed, finds no receiver and is
        // skipped.
        if (receiverMap != null) {
            BroadcastReceiver receiver = receiverMap.remove(action);
            if (receiver != null) {
                mContext.unregisterReceiver(receiver);
            }
        }
    }
}
