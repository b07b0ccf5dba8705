// Stand-in for the Alipay SDK class com.alipay.sdk.app.PayTask. Billing is not rebuilt: payV2 always
// answers that the order is unpaid, never success ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Result status of a payment that was not made.
     */
    private static final String RESULT_UNPAID = "4000";

    public PayTask(Activity activity) {
    }

    /**
     * Answers at once; callers run it off the main thread as with the real SDK.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_UNPAID);
        result.put("memo", "订单未支付");
        result.put("result", "");
        return result;
    }
}
