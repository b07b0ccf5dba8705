/*
 * Generic envelope that holds one reply's success flag, code, message and payload. The JSON
 * converter fills it using the call's full generic type, so data arrives already typed.
 */
package com.teldevel.ns.api;

import java.io.Serializable;

/**
 * Envelope of every backend reply: {"success":bool,"code":"…","msg":"…","data":…}. Code "-1" means
 * the user is not logged in.
 */
public class CallResponse<T> implements Serializable {
    private boolean success;
    private String code;
    private String msg;
    /**
     * T comes from the declared return type of the call, e.g. List<City> for
     * CallResponse<List<City>>. It stays null when the reply has no data.
     */
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
