// Stand-in for the ICBC pay SDK class com.icbc.paysdk.AliPayAPI (Alipay through ICBC). Billing is
// not rebuilt: every payment ends unpaid, reported to the callback on the main thread with a
// result code that is never success ("9000").
package com.icbc.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.icbc.paysdk.model.UnionPayReq;

public class AliPayAPI {

    /**
     * Result code of a payment that was not made.
     */
    private static final String RESULT_UNPAID = "4000";

    public interface AliPayResultCallBack {
        void onResp(String resultCode);
    }

    private static AliPayAPI sInstance;

    private AliPayAPI() {
    }

    public static synchronized AliPayAPI getInstance() {
        if (sInstance == null) {
            sInstance = new AliPayAPI();
        }
        return sInstance;
    }

    public void doSdk(Activity activity, UnionPayReq req, final AliPayResultCallBack callBack) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onResp(RESULT_UNPAID);
            }
        });
    }
}
