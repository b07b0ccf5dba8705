/*
 * Receives the WeChat payment result and passes it to the rest of the app. onCreate registers an
 * API instance and hands the launching intent to it, which calls back into onReq or onResp on this
 * activity. onResp maps the SDK error code to an app result code, broadcasts it, and closes the
 * activity.
 */
package com.teldevel.ns.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.teldevel.ns.ui.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果的回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApi = WXAPIFactory.createWXAPI(this, null);
        mApi.registerApp("YOUR_WEIXIN_APP_ID");
        // The SDK dispatches the intent to onReq or onResp on this handler.
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Broadcast the pay result: 100 success, 101 cancelled, 102 authorisation denied, 103 other
        // error
        Intent intent = new Intent("wxpay_result");
        // Limiting the broadcast to this app's package keeps other apps from receiving the pay
        // result.
        intent.setPackage(getPackageName());
        switch (resp.errCode) {
            case 0:
                intent.putExtra("result_type", 100);
                break;
            case -2:
                intent.putExtra("result_type", 101);
                break;
            case -4:
                intent.putExtra("result_type", 102);
                break;
            default:
                intent.putExtra("result_type", 103);
        }
        sendBroadcast(intent);
        finish();
        // The full response is logged as JSON after the activity has been told to finish.
        Log.i(TAG, new Gson().toJson(resp));
    }
}
