/*
 * Retrofit service declaring one GET that fetches an enum's value list by parent name, with
 * BASE_URL as its root.
 */
package com.teldevel.ns.api;

import com.teldevel.ns.beans.EnumAttrValue;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FuncApi {
    String BASE_URL = "https://api.sports-app.example/";

    @GET("base/v1/enum/parent/{parentName}")
    Call<CallResponse<List<EnumAttrValue>>> getEnumAttrValues(@Path("parentName") String parentName);

}
