/*
 * Declares two Retrofit POST calls to one endpoint, told apart only by their method and result
 * query values, each returning an RxJava Observable of its own response type.
 */
package com.newland.yirongshe.mvp.model.api;

import com.newland.yirongshe.mvp.model.entity.GetQueryUserAndQyxxResponse;
import com.newland.yirongshe.mvp.model.entity.GetRegisterQyxxResponse;

import io.reactivex.Observable;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PesticideApiService {

    String DOMAIN_NAME = "Domain-Name";
    String SELLER = "seller";
    String BUYER = "buyer";
    String PESTICIDE = "pesticide";


    /**
     * Both operands are constants, so this expands at compile time to the single header
     * "Domain-Name:pesticide".
     */
    @Headers({DOMAIN_NAME + ":" + PESTICIDE})
    @POST("newLand/JyApp/invokMethod.do")
    Observable<GetRegisterQyxxResponse> registerQyxx(@Query("method") String method, @Query("result") String result);

    @Headers({DOMAIN_NAME + ":" + PESTICIDE})
    @POST("newLand/JyApp/invokMethod.do")
    Observable<GetQueryUserAndQyxxResponse> queryUserAndQyxx(@Query("method") String method, @Query("result") String result);
}
