package com.tencent.callsdk;

/**
 * T is the data passed to onSuccess; failures only report module, code and message.
 */
public interface ILiveCallBack<T> {
    /**
     * 成功回调
     *
     * @param data : 流程数据/摘要信息
     */
    public void onSuccess(T data);

    /**
     * 失败回调
     *
     * @param module : 错误代码序列-模块标识
     * @param errCode : 错误码，唯一
     * @param errMsg : 错误信息
     */
    public void onError(String module, int errCode, String errMsg);
}
