/*
 * Retrofit interface for the demo endpoints, resolved against BASE_URL.
 */
package com.teldevel.ns.ui.demo.ac;

import com.teldevel.ns.beans.AcResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 演示用
 */
public interface AcApi {
    String BASE_URL = "http://www.acfun.tv/";

    @GET("user/{userId}/{orderId}")
    Call<AcResponse> getUserInfo(@Path("userId") String userId, @Path("orderId") String orderId);

    /**
     * Returns an Rx Observable. getUserArticleList2 calls the same endpoint with the same query
     * parameters but returns a Retrofit Call.
     */
    @GET("space/next?type=article")
    Observable<AcResponse> getUserArticleList(@Query("uid") String uid, @Query("pageNo") int pageNo);

    /**
     * Both article list methods send type=article from the path, plus uid and pageNo as query
     * parameters.
     */
    @GET("space/next?type=article")
    Call<AcResponse> getUserArticleList2(@Query("uid") String uid, @Query("pageNo") int pageNo);
}
