package com.dorrenia.seller.im.listener;

import io.rong.imlib.RongIMClient;

/**
 * The result of connecting to RongCloud, handed on by the presenters' connect methods.
 */
public interface RongImConnectCallBack {
    void onTokenIncorrect();

    void onSuccess(String userId);

    void onError(RongIMClient.ErrorCode errorCode);
}
