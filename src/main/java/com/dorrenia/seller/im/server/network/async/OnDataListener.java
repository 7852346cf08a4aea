/*
 * Callback contract for an async request identified by requestCode. doInBackground produces a
 * result that later reaches either onSuccess or onFailure, and onFailure also receives a state
 * code.
 */
package com.dorrenia.seller.im.server.network.async;

import com.dorrenia.seller.im.server.network.http.HttpException;

import java.io.IOException;

public interface OnDataListener {

    /**
     * 开始执行，运行在子线程
     */
    public Object doInBackground(int requestCode, String id) throws HttpException, IOException;

    /**
     * 成功  运行在主线程
     */
    public void onSuccess(int requestCode, Object result);

    /**
     * 失败  运行在主线程
     */
    public void onFailure(int requestCode, int state, Object result);

}
