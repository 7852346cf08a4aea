/*
 * Defines two hooks, one seeing each request before it is sent and one seeing each response with
 * its result text and interceptor chain. EMPTY is the default: it returns the request and response
 * it was given and only reads the response's encoded path, for logging and an event bus post.
 */
package com.newland.yirongshe.mvp.model.api;

import android.util.Log;

import com.newland.yirongshe.app.eventbus.EventBusManager;
import com.newland.yirongshe.mvp.model.entity.MsgEvent;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface GlobalHttpHandler {
    //这里可以提供一个全局处理http请求和响应结果的处理类,这里可以比客户端提前一步拿到服务器返回的结果,可以做一些操作,比如token超时,重新获取
    Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response);

    //这里可以在请求服务器之前可以拿到request,做一些操作比如给request统一添加token或者header以及参数加密等操作
    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);

    GlobalHttpHandler EMPTY = new GlobalHttpHandler() {
        //处理http返回的实体
        @Override
        public Response onHttpResultResponse(String httpResult, Interceptor.Chain chain, Response response) {
            if (response.request().url().encodedPath().contains("/seller/shops/status")) {
                Log.e("aa====", "/seller/shops/status的返回码：" + response.code());
                // The code becomes text, so 401 is posted as "401" under the tag get_status.
                EventBusManager.getInstance().post(new MsgEvent("get_status", response.code() + ""));
            } else if (response.request().url().encodedPath().contains("/newLand/JyApp/invokMethod.do")) {
                response.body();
            }
            // A separate if rather than else-if, so this log runs whatever the branches above
            // matched.
            if (response.request().url().encodedPath().contains("seller/auth")) {
                Log.v("HttpHandler aa====", "seller/auth " + response.code() + " == " + response.message());
            }
            return response;
        }

        //这里可以先客户端一步拿到每一次http请求的request,在这里可以做一些操作比如序列化等
        @Override
        public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
            return request;
        }
    };
}
