/*
 * Starts WeChat and Alipay payments through the ICBC pay SDK and reports each outcome to one
 * OnPayResult callback. Both pay methods copy the same fields of an iCBCPayModel into a
 * UnionPayReq and pass it to the SDK, with mContext cast to Activity. Alipay answers through an
 * SDK callback and WeChat through a broadcast receiver registered in the constructor. Each answer
 * becomes a Message whose obj is a Boolean, and mHandler handles it. onDestroy unregisters that
 * broadcast receiver.
 */
package com.teldevel.ns.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.icbc.paysdk.AliPayAPI;
import com.icbc.paysdk.WXPayAPI;
import com.icbc.paysdk.constants.Constants;
import com.icbc.paysdk.model.UnionPayReq;
import com.teldevel.ns.beans.iCBCPayModel;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PayUtils {
    /**
     * Built without a Looper argument, so it binds to the Looper of the thread that constructs
     * PayUtils, which must have one; results are reported on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == ALI_PAY_FLAG) {
                Boolean res = (Boolean) msg.obj;
                mOnResult.onPayResult(res, res ? "支付成功" : "支付失败");
            } else if (msg.what == WX_PAY_FLAG) {
                Boolean res = (Boolean) msg.obj;
                mOnResult.onPayResult(res, res ? "支付成功" : "支付失败");
            }
        }
    };
    private static final int ALI_PAY_FLAG = 1000;
    private static final int WX_PAY_FLAG = 1001;
    private Context mContext;
    private IWXAPI mWxApi;
    private static final String PAYRESULT_SUCCESS = "9000";
    private PayUtils.WXPayResultBroadcastReceiver wxPayResultBroadcastReceiver;
    /**
     * mOnResult is set before initWXpay because the receiver keeps its own copy of the callback;
     * in the other order it would hold null and never post WeChat results.
     */
    public PayUtils(Context context, OnPayResult onPayResult) {
        mContext = context;
        this.mOnResult = onPayResult;
        initWXpay();
        initAlipay();
    }

    private void initWXpay() {
        wxPayResultBroadcastReceiver = new WXPayResultBroadcastReceiver(mHandler,mOnResult);
        wxPayResultBroadcastReceiver.register(mContext);
    }

    private void initAlipay() {

    }

    public void payByWXpay(iCBCPayModel mData) {

        // URL_APIP is a static SDK setting, so every payment overwrites it with this order's
        // domain plus "api".
        Constants.URL_APIP = mData.getIcbcPayDomain()+"api";
        UnionPayReq req = new UnionPayReq();
        req.setAppId(mData.getAppId());
        req.setMsgId(mData.getMsgId());
        req.setFormat(mData.getFormat());
        req.setCharset(mData.getCharset());
        req.setSignType(mData.getSignType());
        req.setSign(mData.getMerSignMsg());
        req.setTimestamp(mData.getTimestampBack());
        req.setBizContent(mData.getTranData());

        // Initialises the SDK again on every call with the application context; mContext must be
        // an Activity for the launch that follows.
        WXPayAPI.init(mContext.getApplicationContext(), "YOUR_WX_APP_ID");
        // 向微信发送支付请求
        WXPayAPI.getInstance().doSdk((Activity)mContext, req);
    }

    public void payByAlipay(iCBCPayModel mData) {
        Constants.URL_APIP = mData.getIcbcPayDomain()+"api";
        UnionPayReq req = new UnionPayReq();
        req.setAppId(mData.getAppId());
        req.setMsgId(mData.getMsgId());
        req.setFormat(mData.getFormat());
        req.setCharset(mData.getCharset());
        req.setSignType(mData.getSignType());
        req.setSign(mData.getMerSignMsg());
        req.setTimestamp(mData.getTimestampBack());
        req.setBizContent(mData.getTranData());


        // Only PAYRESULT_SUCCESS counts as success; any other code, "6001" included, reports
        // false, so a cancel looks the same as any other failure.
        AliPayAPI.getInstance().doSdk( (Activity)mContext, req, new AliPayAPI.AliPayResultCallBack() {
            @Override
            public void onResp(String resultcode) {
                Boolean re = false;
                if (PAYRESULT_SUCCESS.equals(resultcode)) {
                    re = true;
                } else if ("6001".equals(resultcode)) {
                    //用户中途取消
                } else {
                    //失败原因
                }
                // Posting through mHandler reports the result on the thread that created PayUtils,
                // whichever thread the SDK calls back on.
                Message msg = new Message();
                msg.what = ALI_PAY_FLAG;
                msg.obj =re;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * The receiver reference is kept after unregistering, so call this once, with the context the
     * receiver was registered with.
     */
    public void onDestroy(Context context) {
        if (wxPayResultBroadcastReceiver != null) {
            wxPayResultBroadcastReceiver.unregister(context);
        }

    }

    public interface OnPayResult {
        void onPayResult(boolean isSuccess, String content);
    }

    private OnPayResult mOnResult;
    public static class WXPayResultBroadcastReceiver extends BroadcastReceiver {

        Handler handler;
        OnPayResult callback;

        public WXPayResultBroadcastReceiver(Handler handler, OnPayResult callback) {
            this.handler = handler;
            this.callback = callback;
        }

        public void register(Context context) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("wxpay_result");
            // From API 33, RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent by this
            // app; older versions register without flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(this, filter);
            }
        }

        public void unregister(Context context) {
            context.unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a missing result_type counts as failure; only a value of 100 counts
            // as success.
            boolean result = false;
            if (intent != null) {
                if (intent.hasExtra("result_type")) {
                    int type = intent.getIntExtra("result_type", 103);
                    if (type == 100) {
                        result = true;
                    }
                }
            }
            // callback is only checked for null here; the handler reports the result through the
            // outer class's mOnResult.
            if (callback != null) {
                Message msg = new Message();
                msg.what = WX_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }
    }
}
