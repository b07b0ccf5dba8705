// Stand-in for the ICBC pay SDK class com.icbc.paysdk.WXPayAPI (WeChat Pay through ICBC). Billing
// is not rebuilt: every payment ends unpaid. The result goes the way the app listens for it, the
// "wxpay_result" broadcast to its own package, with a result_type that is never success (100).
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.icbc.paysdk.model.UnionPayReq;

public class WXPayAPI {

    /**
     * result_type for a payment that was not made (the app counts only 100 as paid).
     */
    private static final int RESULT_UNPAID = 103;

    private static WXPayAPI sInstance;

    private WXPayAPI() {
    }

    public static void init(Context context, String wxAppId) {
        getInstance();
    }

    public static synchronized WXPayAPI getInstance() {
        if (sInstance == null) {
            sInstance = new WXPayAPI();
        }
        return sInstance;
    }

    public void doSdk(Activity activity, UnionPayReq req) {
        Intent intent = new Intent("wxpay_result");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("result_type", RESULT_UNPAID);
        activity.sendBroadcast(intent);
    }
}
