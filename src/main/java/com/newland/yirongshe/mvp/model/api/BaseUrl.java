/*
 * Supplies a base address as an OkHttp HttpUrl for runtime swapping.
 */
package com.newland.yirongshe.mvp.model.api;

import okhttp3.HttpUrl;

/**
 * 用于动态替换baseurl,使用前提是api中的baseurl固定不变，需要动态替换
 */

public interface BaseUrl {
    HttpUrl url();
}
