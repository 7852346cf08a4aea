package com.newland.yirongshe.di.module;

import android.support.annotation.Nullable;

import com.newland.yirongshe.app.config.GlobalConfiguration;
import com.newland.yirongshe.mvp.model.api.GlobalHttpHandler;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request that names a domain in its Domain-Name header to that domain's host (from the
 * GlobalConfigModule domain map), keeping its path and dropping the header; any other request goes
 * to the base url. The GlobalHttpHandler sees every request before and every response after.
 */
@Singleton
public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;
    private final Map<String, String> mDomainMap;

    public enum Level {
        NONE,
        REQUEST,
        RESPONSE,
        ALL
    }

    @Inject
    public RequestInterceptor(@Nullable GlobalHttpHandler handler, Map<String, String> domainMap) {
        this.mHandler = handler;
        this.mDomainMap = domainMap;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        String domainName = request.header(GlobalConfiguration.DOMAIN_NAME);
        if (domainName != null) {
            Request.Builder builder = request.newBuilder().removeHeader(GlobalConfiguration.DOMAIN_NAME);
            String domain = mDomainMap.get(domainName);
            HttpUrl domainUrl = domain == null ? null : HttpUrl.parse(domain);
            if (domainUrl != null) {
                builder.url(request.url().newBuilder()
                        .scheme(domainUrl.scheme())
                        .host(domainUrl.host())
                        .port(domainUrl.port())
                        .build());
            }
            request = builder.build();
        }
        Response response = chain.proceed(request);
        if (mHandler != null) {
            String httpResult = response.body() == null ? null : response.peekBody(Long.MAX_VALUE).string();
            response = mHandler.onHttpResultResponse(httpResult, chain, response);
        }
        return response;
    }
}
