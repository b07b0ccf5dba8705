/*
 * Unpacks each Retrofit reply whose body is a CallResponse envelope and sends it to one outcome
 * hook before onFinish. When both the HTTP status and the envelope report success, the data goes
 * to onResponse(T). An envelope code of "-1" goes to onUnLogin. Other envelope failures, a missing
 * body or an unreadable error body go to onFailure(String). A readable error body goes to
 * onServerError, and transport failures go to onFailure(Throwable).
 */
package com.teldevel.ns.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns Retrofit callbacks for a CallResponse envelope into typed hooks. Subclasses implement
 * onResponse(T) and override the other hooks as needed. onFinish runs after every outcome.
 */
public abstract class BaseNineCallback<T> implements Callback<CallResponse<T>>,Serializable {
    protected static final String TAG = "BaseNineCallback";
    /**
     * Set on each callback before any hook runs, so hooks can read the call that produced the
     * outcome.
     */
    protected Call<CallResponse<T>> call;

    @Override
    public final void onResponse(Call<CallResponse<T>> call, Response<CallResponse<T>> response) {
        this.call = call;
        if (response.isSuccessful()) {
            CallResponse<T> callResponse = response.body();
            if (callResponse != null) {
                if (callResponse.isSuccess()) {
                    T obj = response.body().getData();
                    onResponse(obj);
                }else {
                    // The code is compared as a string with "-1" on the left, so a null code falls
                    // through to onFailure with the server message.
                    if("-1".equals(response.body().getCode())){
                        onUnLogin();
                    }else{
                        onFailure(response.body().getMsg());
                    }
                }
            } else {
                onFailure("请求失败！");
            }
        } else {
            try {
                Reader reader = response.errorBody().charStream();
                Gson gson = new Gson();
                ServerErrorResponse errorResponse = gson.getAdapter(ServerErrorResponse.class).fromJson(reader);
                onServerError(errorResponse);
            } catch (IOException e) {
                onFailure("" + "服务器返回异常！" + "\n" + "code = " + response.code());
            }
        }
        onFinish();
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        this.call = call;
        onFailure(t);
        onFinish();
    }

    public abstract void onResponse(T result);

    public void onFailure(String msg) {
    }

    public void onFailure(Throwable e) {

    }

    public void onUnLogin() {

    }

    protected void onServerError(ServerErrorResponse errorResponse) {
    }

    public void onFinish() {
    }
}
