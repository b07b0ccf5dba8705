package com.teldevel.ns.ui.order;

import android.content.Context;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.utils.MD5Util;
import com.teldevel.ns.utils.SPUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Training orders of the logged-in user, made through the app's API as its screens make them. */
public final class TrainingOrders {
    private TrainingOrders() {
    }

    private static AuthApi api(Context c) {
        return Apis.getAuthedApi(c, AuthApi.class, "https://api.example/");
    }

    /** An unpaid order of the course (group 0: none) for these students. */
    public static long enrol(Context c, long trainingId, long group, long... students) throws Exception {
        StringBuilder json = new StringBuilder();
        for (long s : students) {
            json.append(json.length() == 0 ? "[" : ",").append("{\"userId\":").append(s).append(",\"weal\":false}");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json + "]");
        return api(c).generateTrainingPreOrder(trainingId, group, body).execute().body().getData().getOrderId();
    }

    /** enrol, paid from the wallet. */
    public static long paid(Context c, long trainingId, long group, long... students) throws Exception {
        long id = enrol(c, trainingId, group, students);
        api(c).payAllAsWallet(id).execute();
        return id;
    }

    public static Order get(Context c, long id) throws Exception {
        return api(c).getOrderDetail(1, 10, id).execute().body().getData().getRecords().get(0);
    }

    /** The venue staff verifies the whole order with its code; the user is logged in again. */
    public static void verify(Context c, long id, String staff) throws Exception {
        String code = get(c, id).getVerifyCode();
        SPUtils sp = new SPUtils(c);
        String token = sp.getToken();
        sp.setToken(api(c).login(staff, MD5Util.encrypt("123456")).execute().body().getData());
        api(c).verifyOrderMode(2, code, String.valueOf(id), 1).execute();
        sp.setToken(token);
    }

    /** One student's place back to the wallet, as ApplyRefundActivity asks. */
    public static void refund(Context c, long subOrderId) throws Exception {
        api(c).refundOrder(subOrderId, 1, 1).execute();
    }
}
