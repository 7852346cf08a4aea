package com.newland.yirongshe.mvp.model.api;

import android.content.Context;
import android.text.TextUtils;

import com.newland.yirongshe.app.config.GlobalConfiguration;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the requests to the seller backend (Domain-Name: seller) with the seller access token that
 * TokenManager keeps, in the Authorization header.
 */
public class TokenInterceptor implements Interceptor {
    private final TokenManager mTokenManager;

    public TokenInterceptor(Context context) {
        mTokenManager = new TokenManager(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = mTokenManager.getAccessToken();
        if ("seller".equals(request.header(GlobalConfiguration.DOMAIN_NAME)) && !TextUtils.isEmpty(token)) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
