/*
 * Test popup for trying payments by hand: the user pastes or types order data into an edit box and
 * presses a button, and onClick dispatches on the pressed view's id. alipay runs the Alipay SDK's
 * blocking payV2 on a new thread and posts the result map back to the main thread. There,
 * onPaySuccess logs the map as JSON and shows it in a snackbar whose action opens a dialog with
 * the formatted JSON. Views and click routing are filled in by the generated binder when
 * getPopupView calls ButterKnife.bind, so the bound fields can only be used after that.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.teldevel.ns.R;
import com.teldevel.ns.beans.PayModel;
import com.teldevel.ns.utils.PayUtils;
import com.teldevel.ns.utils.SnackUtils;
import com.teldevel.ns.utils.StringUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class TestPayPop extends BasePopupWindow {

    private static final String TAG = "TestPayPop";

    @Bind(R.id.etOrderInfo)
    EditText etOrderInfo;
    @Bind(R.id.tvResponse)
    TextView tvResponse;

    /**
     * Bound to the main looper, so runnables posted from the payment thread run where touching
     * views and showing snackbars is allowed.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    ClipboardManager cm;

    PayUtils payUtils;

    public TestPayPop(Activity context) {
        super(context);
        // mContext is inherited from BasePopupWindow and is read here instead of the constructor
        // argument.
        cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        payUtils = new PayUtils(context, new PayUtils.OnPayResult() {
            @Override
            public void onPayResult(boolean isSuccess, String msg) {
                // Only isSuccess picks the message; msg is not shown.
                SnackUtils.snack(mContext, isSuccess ? "支付宝支付成功" : "支付宝支付失败");
            }
        });
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        // The whole inflated popup view is handed back as the click-to-dismiss view.
        return mPopupView;
    }

    @Override
    public View getPopupView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_test_pay, null);
        // Binding right after inflation sets the @Bind fields and the button listeners before
        // anything reads them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    protected void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);

                // payV2 blocks until the payment flow returns, which is why this block runs on
                // payThread and not on the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result goes through mHandler because onPaySuccess shows UI and must run on
                // the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPaySuccess(result);
                    }
                });
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    protected void wxpay(String orderInfo) {
        PayModel model = new Gson().fromJson(orderInfo, PayModel.class);


        IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
        api.registerApp("YOUR_WX_APP_ID");
    }

    protected void onPaySuccess(Map<String, String> result) {
        final String resultStr = new Gson().toJson(result);
        Log.i(TAG, resultStr);

        // The snack shows the raw JSON; its click listener opens a dialog with the same string
        // pretty-printed by StringUtils.formatJson.
        SnackUtils.snack(mContext, resultStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle("支付成功")
                        .setMessage(StringUtils.formatJson(resultStr))
                        .setPositiveButton("确定", null)
                        .create().show();
            }
        });
    }

    @OnClick({R.id.btCancel, R.id.btAlipay, R.id.btWxpay, R.id.btPaste, R.id.btClear})
    public void onClick(View view) {
        // Ids are compared at run time, so this one method serves every button the binder wired to
        // it.
        switch (view.getId()) {
            case R.id.btCancel:
                dismiss();
                break;
            case R.id.btClear:
                etOrderInfo.setText("");
                break;
            case R.id.btPaste:
                // ClipboardManager.getText returns null when the clipboard holds no text, and
                // setText(null) leaves the field empty.
                etOrderInfo.setText(cm.getText());
                break;
            case R.id.btAlipay:
                String aliOrderInfo = etOrderInfo.getText().toString();
                PayModel aliPayModel = new PayModel();
                aliPayModel.setOrderInfo(aliOrderInfo);

                break;
            case R.id.btWxpay:
                String wxOrderInfo = etOrderInfo.getText().toString();
                // Gson parses the typed text as a PayModel; malformed JSON throws
                // JsonSyntaxException, and empty text yields null.
                PayModel model = new Gson().fromJson(wxOrderInfo, PayModel.class);
                break;
            default:
                break;
        }
    }

}
