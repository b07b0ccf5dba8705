/*
 * Each constant names an enumeration fetched from the server and caches its value list in memory
 * once loaded. keyForFetchData is the path segment sent to FuncApi, and keyForReturnData is what
 * getByKey matches. init requests every list that is still null, getValues with a callback fetches
 * on demand, and getAttrByName looks up a cached value by name.
 */
package com.teldevel.ns.beans;

import android.content.Context;
import android.text.TextUtils;

import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.FuncApi;
import com.teldevel.ns.api.NineCallback;

import java.util.Iterator;
import java.util.List;

public enum EnumAttr {
    NATIONALITY("nationality","nationality"),  NATION("nation","nation"), ID_TYPE("id_type","idType"), EDUCATION("education","education"),
    JACKET_COLOR("jacket_color","jacketColor"),JACKET_SIZE("jacket_size","jacketSize"),SHORT_SIZE("short_size","shortSize"),SHOE_SIZE("shoe_size","shoeSize"),
    MARRY("marryStatus","marryStatus"),WHITH_OLD("rfNumAdult","rfNumAdult"),WHITH_YOUNG("rfNumChile","rfNumChile"),WHITH_GIRL("wantMeetStatus","wantMeetStatus"),
    REFRREE_CLASS("referee_class","refereeClass"),MIXED_PAIR("mixed_pair","mixedPair");
    String keyForFetchData,keyForReturnData;
    /**
     * Null until a fetch succeeds; as enum state it is shared by every user of the constant while
     * the class stays loaded.
     */
    List<EnumAttrValue> values;

    public static void init(final Context context) {
        FuncApi api = null;
        for (final EnumAttr e : EnumAttr.values()) {
            if (e.getValues() == null) {
                // One service instance is built lazily and reused for all constants, and none is
                // built if every list is already cached.
                if (api == null) {
                    api = Apis.getAuthedApi(context, FuncApi.class, FuncApi.BASE_URL);
                }
                api.getEnumAttrValues(e.getKeyForFetchData()).enqueue(new NineCallback<List<EnumAttrValue>>(context) {
                    @Override
                    public void onResponse(List<EnumAttrValue> result) {
                        e.setValues(result);
                    }
                });
            }

        }
    }

    public static EnumAttr getByKey(String key) {
        if (key != null) {
            for (EnumAttr attr : EnumAttr.values()) {
                // TextUtils.equals also treats two nulls as equal, but key has already been
                // checked for null.
                if (TextUtils.equals(attr.getKeyForReturnData(), key)) {
                    return attr;
                }
            }
        }
        return null;
    }

    public EnumAttrValue getAttrByName(String name){
        if(values != null && name != null ){
            Iterator<EnumAttrValue> iterator = values.iterator();
            EnumAttrValue value = null;
            while(iterator.hasNext()){
                value = iterator.next();
                // The first value whose name matches is returned, so any later duplicates are
                // never reached.
                if(name.equals(value.getName())){
                    return value;
                }
            }
        }
        return null;
    }

    EnumAttr(String keyForFetchData, String keyForReturnData) {
        this.keyForFetchData = keyForFetchData;
        this.keyForReturnData = keyForReturnData;
    }

    public String getKeyForFetchData() {
        return keyForFetchData;
    }

    public String getKeyForReturnData() {
        return keyForReturnData;
    }

    public List<EnumAttrValue> getValues() {
        return values;
    }

    public void setValues(List<EnumAttrValue> values) {
        this.values = values;
    }

    public void getValues(Context context, final Runnable callback) {
        // The callback runs at once only for a cached, non-empty list and a non-null callback.
        // Otherwise the list is fetched again and stored, and the callback, if any, runs after the
        // reply.
        if (getValues() != null && getValues().size() > 0 && callback != null) {
            callback.run();
        } else {
            FuncApi api = Apis.getAuthedApi(context, FuncApi.class, FuncApi.BASE_URL);
            api.getEnumAttrValues(getKeyForFetchData()).enqueue(new NineCallback<List<EnumAttrValue>>(context) {
                @Override
                public void onResponse(List<EnumAttrValue> result) {
                    EnumAttr.this.setValues(result);
                    if (callback != null) {
                        callback.run();
                    }
                }
            });
        }
    }


}
