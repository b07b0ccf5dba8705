/*
 * Builds Retrofit service proxies on top of two lazily created, shared OkHttp clients. Both
 * clients add a "platform: 2" header and log each request's method and URL. The authed client also
 * adds a restToken header, taken from SPUtils, to requests that carry a "localAuth: true" header.
 * getApiUrl picks the base URL from the debug-build flag, and the system property "ns.api.url",
 * when set, overrides the base URL passed to getApi or getAuthedApi.
 */
package com.teldevel.ns.api;

import android.content.Context;
import android.util.Log;

import com.teldevel.ns.api.retrofit.converter.FastjsonConverterFactory;
import com.teldevel.ns.globals.BuildConfig;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.SPUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class Apis {

    public static final String BASE_URL_PROD="https://api.example";
    public static final String BASE_URL_BETA="http://test.api.example";

    private static OkHttpClient client;

    private static OkHttpClient authedClient;

    private static SPUtils sp;

    public static String getApiUrl(Context context,String urlStr){
        BuildConfig bc=BuildConfig.getInstance(context);
        // For example, in a debug build a urlStr of "/user" gives BASE_URL_BETA followed by
        // "/user".
        return (bc.isDebugBuild()?BASE_URL_BETA:BASE_URL_PROD)+urlStr;
    }

    public static <T> T getApi(Class<T> apiClass, String baseUrl) {
        OkHttpClient client=getClient();
        // A new Retrofit instance is built on each call and only the OkHttp client is shared;
        // bodies go through the Fastjson converter, and the RxJava adapter lets service methods
        // return Rx types.
        Retrofit retrofit=new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("ns.api.url", baseUrl))
                .addConverterFactory(FastjsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(apiClass);
    }

    public static <T> T getAuthedApi(Context context,Class<T> apiClass,String baseUrl){
        OkHttpClient client=getAuthedClient(context);
        Retrofit retrofit=new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("ns.api.url", baseUrl))
                .addConverterFactory(FastjsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(apiClass);
    }

    private static OkHttpClient getClient(){
        // Created on the first call and reused afterwards.
        if(client==null) {
            client=new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request oldRequest=chain.request();

                            Request newRequest=oldRequest.newBuilder()
                                    .addHeader("platform","2")
                                    .build();
                            Log.i("Apis", "Api "+newRequest.method()+" : "+newRequest.url().toString());
                            return chain.proceed(newRequest);
                        }
                    })
                    .build();
        }
        return client;
    }

    private static OkHttpClient getAuthedClient(Context context){
        // The context is used only on the first call, to create SPUtils; later calls return the
        // cached client whatever context they pass.
        if(authedClient==null) {
            if(sp==null){
                sp=new SPUtils(context);
            }
            OkHttpClient.Builder builder=new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request oldRequest=chain.request();
                            Request.Builder requestBuilder=oldRequest.newBuilder()
                                    .addHeader("platform","2");
                            try{
                                // requests flagged with a "localAuth: true" header get the stored token
                                String authstr=oldRequest.header("localAuth");
                                // parseBoolean is true only for "true" in any letter case; a
                                // missing header gives null, which parses as false.
                                boolean auth=Boolean.parseBoolean(authstr);
                                if (auth){
                                    String token=sp.getToken();
                                    // An empty token adds no restToken header.
                                    if(!JudgeUtils.empty(token)){
                                        requestBuilder.addHeader("restToken",token);
                                    }
                                }
                            }catch (Exception e){}
                            Request newRequest=requestBuilder.build();
                            Log.i("Apis", "Api "+newRequest.method()+" : "+newRequest.url().toString());
                            return chain.proceed(newRequest);
                        }
                    });
            authedClient=builder.build();
        }
        return authedClient;
    }

    /**
     * 获取文件的Multipart
     */
    public static MultipartBody.Part getFilePart(String key, File file){
        // The body is always typed application/octet-stream whatever the file is, and OkHttp reads
        // the file only when the request body is written.
        RequestBody body=RequestBody.create(MediaType.parse("application/octet-stream"),file);
        // Form field named by key, with the file's own name sent as the filename.
        MultipartBody.Part fileBody=MultipartBody.Part.createFormData(key,file.getName(),body);
        return fileBody;
    }

}
