/*
 * Builds SOAP 1.1 requests for each web service operation, posts them with ksoap2 to one fixed
 * endpoint and parses the reply into a bean with Gson. Each public method creates a SoapObject
 * with the operation name and its properties, then hands it to baseJSONObject. That method runs
 * the blocking post on a new thread and delivers onNext and onComplete, or onError, on the Android
 * main thread. The response is expected to carry a JSON string as the first property of its body.
 */
package com.newland.yirongshe.app.util;

import android.support.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.newland.yirongshe.mvp.model.webservice.AvtiveBean;
import com.newland.yirongshe.mvp.model.webservice.GeTokenBean;
import com.newland.yirongshe.mvp.model.webservice.ProductBean;
import com.newland.yirongshe.mvp.model.webservice.VerifyTokenBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebserviceUtils {
    private static String Namespace = "http://inter.service.devicewebservice.hontek.com/";
    private static String URL = "https://qsst.gdagri.gov.cn/nytsy/CXFService/detectionDevice?wsdl";
    /**
     * Ends in a "token=" query parameter, so callers append a token to form the page address.
     */
    public static String ADD_PRO = "https://qsst.gdagri.gov.cn/nytsy/app/certificatePro.jsp?token=";

    /**
     * Each call creates and subscribes a new Observable immediately; exceptions thrown inside
     * subscribe, including Gson parse errors and the RuntimeException from post, are routed by
     * Observable.create to the observer's onError.
     */
    private static <T> void baseJSONObject(Observer<T> observer, final SoapObject request, final Class<T> clazz){
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<T> emitter) throws Exception {
                String result = post(request);
                if (result != null) {
                    emitter.onNext(GsonUtils.fromJson(result, clazz));
                    emitter.onComplete();
                } else {
                    // A body that is not a SoapObject gives a null result, reported as an
                    // IOException with no message.
                    emitter.onError(new IOException());
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private static String post(SoapObject soapContent) {
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.bodyOut = soapContent;
        envelope.dotNet = true;
        // A new transport is created for each request, so no connection state is shared between
        // calls.
        HttpTransportSE httpTransportSE = new HttpTransportSE(URL);
        try {
            // The SOAP action is passed as null; any transport or parse failure is rethrown
            // unchecked so it surfaces through the Observable's onError.
            httpTransportSE.call(null, envelope);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        if (!(envelope.bodyIn instanceof SoapObject)) {
            return null;
        }
        // Takes only the first property of the response body and uses its string form as the JSON
        // text.
        return ((SoapObject) envelope.bodyIn).getProperty(0).toString();
    }

    /**
     * WebService接口获取Token
     */
    public static void getToken(Observer<GeTokenBean> observer, String equipmentId) {
        SoapObject request = new SoapObject(Namespace, "getToken");
        request.addProperty("eqId", equipmentId);
        baseJSONObject(observer, request, GeTokenBean.class);
    }

    /**
     * 验证是否有电子签章
     *
     * @param token Token，调用接口getToken获取
     */
    public static void getVerifyEnterprise(Observer<VerifyTokenBean> observer, String token) {
        SoapObject request = new SoapObject(Namespace, "getVerifyEnterprise");
        request.addProperty("token", token);
        baseJSONObject(observer, request, VerifyTokenBean.class);
    }

    /**
     * 商家登入使用粤农合格证追溯码
     *
     * @param token 必填，调用接口getToken获取
     */
    public static void active(Observer<AvtiveBean> observer, String token) {
        SoapObject request = new SoapObject(Namespace, "active");
        request.addProperty("token", token);
        baseJSONObject(observer, request, AvtiveBean.class);
    }

    /**
     * Maps the Java parameters onto the service's element names: id becomes mentId, productName
     * becomes proName, page becomes pageNo and count becomes pageSize, with the two ints added as
     * int properties.
     */
    public static void getEnterpriseProductList(Observer<ProductBean> observer, String token, String eqId, String id, String productName, int page, int count) {
        SoapObject request = new SoapObject(Namespace, "getEnterpriseProductList");
        request.addProperty("token", token);
        request.addProperty("eqId", eqId);
        request.addProperty("mentId", id);
        request.addProperty("proName", productName);
        request.addProperty("pageNo", page);
        request.addProperty("pageSize", count);
        baseJSONObject(observer, request, ProductBean.class);
    }
}
