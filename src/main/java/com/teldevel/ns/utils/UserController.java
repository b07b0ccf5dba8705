/*
 * Manages the signed-in user: logging in by password or by code, saving the returned token,
 * fetching and caching the profile, logging out and checking login state. Both login methods store
 * the token through SPUtils and then request the profile. The profile is kept as JSON under
 * "sp_user_key" and in a static field shared by every instance. getLoginUser reads the static
 * field first and falls back to the stored JSON.
 */
package com.teldevel.ns.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.BaseNineCallback;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.dialog.BaseDialogFragment;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.user.LoginActivity;

public class UserController implements BaseDialogFragment.OnDialogResultListener, CountDownButtonHelper.OnCountDownFinishListener {

    private Context context;
    private AuthApi api;
    private SPUtils sp;
    /**
     * Static, so one cached user is shared by every UserController in the process;
     * updateLoginUser, logout and getLoginUser write it.
     */
    private static User loginedUser;

    public UserController(Context context) {
        this.context = context;
        this.api = Apis.getAuthedApi(context, AuthApi.class, "https://api.example/");
        this.sp = new SPUtils(context);
    }

    /**
     * Uses the given API and storage instead of building them.
     */
    public UserController(Context context, AuthApi api, SPUtils sp) {
        this.context = context;
        this.api = api;
        this.sp = sp;
    }

    /**
     * The password is sent as its MD5Util.encrypt result. On success the token is stored and the
     * profile request is enqueued but not awaited, so the caller's onResponse can run before
     * getLoginUser sees the new user. With no callback, failures and finish fall back to
     * NineCallback's own handling.
     */
    public void login(String username, String password, NineCallback<String> callback) {
        api.login(username, MD5Util.encrypt(password)).enqueue(new NineCallback<String>(context) {
            @Override
            public void onResponse(String result) {
                sp.setToken(result);
                updateLoginUser();
                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (callback != null) {
                    callback.onFailure(e);
                } else {
                    super.onFailure(e);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                } else {
                    super.onFailure(msg);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                } else {
                    super.onFinish();
                }
            }
        });
    }

    /**
     * Same flow as login, except the second argument is sent unchanged, without hashing.
     */
    public void codeLogin(String username, String password, NineCallback<String> callback) {
        api.codeLogin(username, password ).enqueue(new NineCallback<String>(context) {
            @Override
            public void onResponse(String result) {
                sp.setToken(result);
                updateLoginUser();
                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (callback != null) {
                    callback.onFailure(e);
                } else {
                    super.onFailure(e);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                } else {
                    super.onFailure(msg);
                }
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                } else {
                    super.onFinish();
                }
            }
        });
    }
    @Override
    public void onCountDownFinish() {

    }

    public void updateLoginUser() {
        updateLoginUser(null);
    }

    /**
     * On success the profile is cached both as JSON and in the static field before the caller is
     * told. On a string failure the base handling runs first and then the caller's onFailure; only
     * onFailure(String) is forwarded here.
     */
    public void updateLoginUser(final BaseNineCallback<User> callback) {
        api.getUserInfo().enqueue(new BaseNineCallback<User>() {
            @Override
            public void onResponse(User result) {
                sp.set("sp_user_key", JSON.toJSONString(result));
                loginedUser = result;
                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }
        });
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {

    }

    public void logout() {
        logout(true);
    }

    /**
     * Writes empty strings over the stored token and user and drops the cached user, so
     * checkUserLogined returns false afterwards.
     */
    public void logout(boolean startLoginActivity) {
        sp.setToken("");
        sp.set("sp_user_key", "");
        loginedUser = null;
        if (startLoginActivity) {
            startLoginActivity();
        }
    }

    /**
     * Starts LoginActivity only when the context is not a BaseActivity; for a BaseActivity nothing
     * happens here.
     */
    public void startLoginActivity() {
        if (!(context instanceof BaseActivity)) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * Reads the stored JSON only while the static cache is null. If parsing throws, the exception
     * goes to ExceptionLog, the cache stays null and null is returned.
     */
    public User getLoginUser() {
        if (loginedUser == null) {
            try {
                String json = sp.getString("sp_user_key");
                loginedUser = JSON.parseObject(json, User.class);
            } catch (Exception e) {
                ExceptionLog.dealException(context, e);
            }
        }
        return loginedUser;
    }

    public boolean checkUserLogined() {
        return checkUserLogined(true);
    }

    /**
     * Only checks that a non-empty token is stored; it does not look at the cached user or at
     * whether the server still accepts the token.
     */
    public boolean checkUserLogined(boolean startLoginActivity) {
        String token = sp.getToken();
        if (TextUtils.isEmpty(token)) {
            if (startLoginActivity) {
                startLoginActivity();
            }
            return false;
        }
        return true;
    }
}
