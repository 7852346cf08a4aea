package com.newland.yirongshe.mvp.model.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.newland.yirongshe.app.config.GlobalConfiguration;
import com.newland.yirongshe.mvp.model.entity.LoginBean;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs the requests to the seller backend (Domain-Name: seller) with the seller access token that
 * TokenManager keeps, in the Authorization header, and keeps the tokens that the seller auth answers
 * (the login asks for the shop status right after it).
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
        Response response = chain.proceed(request);
        if (response.isSuccessful() && request.url().encodedPath().endsWith("/seller/auth")) {
            LoginBean loginBean = new Gson().fromJson(response.peekBody(Long.MAX_VALUE).string(), LoginBean.class);
            if (loginBean != null && !TextUtils.isEmpty(loginBean.accessToken)) {
                mTokenManager.updateUid(loginBean.uid);
                mTokenManager.updateToken(loginBean.refreshToken, loginBean.accessToken);
            }
        }
        return response;
    }
}
