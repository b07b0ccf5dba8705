package com.teldevel.ns.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.teldevel.ns.beans.City;

import java.util.List;

/**
 * The app's stored settings: the login token, the organization picked by staff, the city list and
 * plain strings under the keys of globals.SPKeys (e.g. "sp_user_key", the logged-in user's JSON).
 */
public class SPUtils {
    private static final String SP_NAME = "ns_sp";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ORG_ID = "orgId";
    private static final String KEY_CITY_LIST = "cityList";

    private final SharedPreferences sp;

    public SPUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void set(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Empty when nobody is logged in.
     */
    public String getToken() {
        return getString(KEY_TOKEN);
    }

    public void setToken(String token) {
        set(KEY_TOKEN, token);
    }

    /**
     * 0 when no organization was picked.
     */
    public long getOrgId() {
        return sp.getLong(KEY_ORG_ID, 0);
    }

    public void setOrgId(long orgId) {
        sp.edit().putLong(KEY_ORG_ID, orgId).apply();
    }

    public void setCityList(List<City> cities) {
        set(KEY_CITY_LIST, JSON.toJSONString(cities));
    }
}
