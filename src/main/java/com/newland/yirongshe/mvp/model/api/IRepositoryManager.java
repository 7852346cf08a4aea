package com.newland.yirongshe.mvp.model.api;

import android.content.Context;

/**
 * 用于管理网络请求层
 */

public interface IRepositoryManager {
    /**
     * 根据传入的Class获取对应的Retrofit Object Service
     * @param service
     * @param <T>
     * @return
     */
    <T> T obtainRetrofitService(Class<T> service);

    /**
     * 根据传入的Class获取对应的Retrofit String Service
     * @param service
     * @param <T>
     * @return
     */
    <T> T obtainStringRetrofitService(Class<T> service);


    /**
     * 获取应用的上下文
     * @return
     */
    Context getContext();
}
