/*
 * Fetches a path through AsyncTaskManager and hands the response body text to a
 * DistributionListener. startEngine issues the request with the fixed code REQUSERINFO and this
 * object as callback. onSuccess reads the body to a string; a null result, a read error or
 * onFailure each report "请求失败" through onResultError. Results arriving before setListener is
 * called are dropped. getInstance creates a new object on every call, so each request keeps its
 * own listener.
 */
package com.newland.yirongshe.app.util;

import android.content.Context;

import com.dorrenia.seller.im.server.network.async.AsyncTaskManager;
import com.dorrenia.seller.im.server.network.async.OnDataListener;
import com.dorrenia.seller.im.server.network.http.HttpException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class DistributionCode implements OnDataListener {

    private static final int REQUSERINFO = 4587;
    private String mPath;
    Context context;

    public interface DistributionListener {
        void onResult(String string);

        /**
         * Does nothing by default, so implementers that override only onResult ignore failures.
         */
        default void onResultError(String s) {

        }

    }

    DistributionListener listener;

    public static DistributionCode getInstance(Context c) {

        return new DistributionCode(c);
    }

    private DistributionCode(Context c) {

        context = c;
    }


    public void startEngine(String path) {
        mPath = path;
        // The manager calls back onSuccess or onFailure on this object with REQUSERINFO as the
        // request code.
        AsyncTaskManager.getInstance(context).request(path, REQUSERINFO, this);
    }

    @Override
    public Response doInBackground(int requestCode, String parameter) throws HttpException, IOException {
        return null;
    }

    @Override
    public void onSuccess(int requestCode, Object result) {

        // The result is cast to a Retrofit Response and its body to an OkHttp ResponseBody; a
        // result of another type throws ClassCastException, which is not caught here.
        if (result != null) {
            String str = "";
            try {
                // If reading the body fails, onResultError is called instead of onResult.
                str = ((ResponseBody) ((Response) result).body()).string();

            } catch (IOException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onResultError("请求失败");
                }
                return;
            }

            if (listener != null) {
                listener.onResult(str);
            }

        } else {
            if (listener != null) {
                listener.onResultError("请求失败");
            }
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        // The state and result from the failure are not passed on; the listener only gets the
        // fixed message.
        if (listener != null) {
            listener.onResultError("请求失败");
        }
    }

    public void setListener(DistributionListener listener) {
        this.listener = listener;
    }

}
