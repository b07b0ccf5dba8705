/*
 * Runs the order payment screen: a countdown to the payment deadline plus buttons for paying by
 * WeChat, Alipay, wallet balance or an offline option. onCreate resolves the order, creates
 * PayUtils, shows the balance, starts a one-second countdown thread and fetches payment info whose
 * type decides whether balance is pre-checked for mixed payment. A channel click asks the server
 * for ICBC payment parameters, including the mixed flag isCheckCashPay, and passes them to
 * PayUtils. PayUtils results and full wallet payments go through onWXorAliPayResult to
 * PayResultActivity. The countdown sets isPayTimeOut, which blocks further clicks and ends the
 * thread.
 */
package com.teldevel.ns.ui.pay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.icbc.paysdk.constants.Constants;
import com.icbc.paysdk.model.UnionPayReq;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.IPreOrder;
import com.teldevel.ns.beans.OrderPaymentInfo;
import com.teldevel.ns.beans.PersonApply;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.beans.iCBCPayModel;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.order.UserOrdersActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.PayUtils;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.LineInfoView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

@Layout(R.layout.act_order_pay)
@Title(title = "订单支付")

/**
 * <p>订单支付页面</p>
 * 支持混合支付
 * <p>1.第一次进入页面时根据是否具有混合支付需求，判断是否选择 "混合支付" </p>
 * <p>2.没有混合支付需求用户不能勾选 "混合支付",具有混合需求用户不能取消该选择</p>
 * <p>3.混合支付时，余额作为任意支付渠道支付时的一种支付方式</p>
 */
public class OrderPayActivity extends BaseActivity {

    /**15分钟的支付超时时间 */
    public static final long PAY_TIME_OUT_OFFSET = 900000;
    /**
     * Request code used when starting PayResultActivity for a result.
     */
    private static final int REQUEST_PAY = newRequestCode();

    @Bind(R.id.tvPayLeftTime)
    TextView tvPayLeftTime;
    @Bind(R.id.tvWxPay)
    LineInfoView tvWxPay;
    @Bind(R.id.tvAliPay)
    LineInfoView tvAliPay;
    @Bind(R.id.tvICBCPay)
    LineInfoView tvICBCPay;
    @Bind(R.id.tvCashPay)
    LineInfoView tvCashPay;

    /**
     * The order being paid. It is question 0 of the CheatSheet built in getIntentSheet, and
     * onCreate falls back to the "apply" extra when it is still null.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    IPreOrder preOrder;

    PayUtils payUtils;
    User user;
    /**
     * Stays null until fetchOrderPaymentInfo succeeds; onClickCashPay uses it only when it is
     * non-null.
     */
    OrderPaymentInfo orderPaymentInfo;

    CountDownThread countDownThread;

    /**
     * Set by the countdown runnable once the deadline passes and never reset. It ends the thread
     * loop and makes onClick refuse every button.
     */
    boolean isPayTimeOut = false;
    boolean isCashPayCheckable = true;

    /**
     * Whether balance is combined with the chosen channel. It is sent as the mixed flag to
     * icbcAppPayOrder, set to true when the payment type is 6, and flipped by toggleCashPay().
     */
    boolean isCheckCashPay = false;


    /**
     * Packs the order as CheatSheet question 0, which fills preOrder in the new activity.
     */
    public static Intent getIntentSheet(Context context, IPreOrder order) {
        return new CheatSheet(null, order).parseIntent(context, OrderPayActivity.class);
    }

    //当为order为空的时候，我们的pay界面相应的支付
    private String from;
    /**
     * creatTime and endTime only affect the deadline when from equals "match". An endTime of 0
     * means the deadline is creatTime plus fifteen minutes.
     */
    private long creatTime;
    private long endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // PersonApply is assignable to IPreOrder, so an apply passed under "apply" can stand in
        // for the order.
        if (preOrder == null) {
            preOrder = (PersonApply) getIntent().getSerializableExtra("apply");
            from = getIntent().getStringExtra("from");
            creatTime = getIntent().getLongExtra("creatTime", 0);
            endTime = getIntent().getLongExtra("endTime", 0);
        }
        // initWidgets must come first because updateWidgets reads user.getBalance(). The thread
        // must exist before onResume and onPause call setPause on it.
        initWidgets();

        updateWidgets();

        startCountDown();

        fetchOrderPaymentInfo();
    }

    protected void initWidgets() {
        user = getLoginUser();

        // Routes the SDK's result for WeChat and Alipay into the same result handling as a full
        // wallet payment.
        payUtils = new PayUtils(act, new PayUtils.OnPayResult() {
            @Override
            public void onPayResult(boolean result, String message) {
                onWXorAliPayResult(result, message);
            }
        });
    }

    protected void updateWidgets() {
        // The balance is formatted by MoneyUtil and inserted into the pay_as_cash template.
        tvCashPay.setText(String.format(getString(R.string.pay_as_cash), MoneyUtil.getMoney(user.getBalance())));
    }

    protected void fetchOrderPaymentInfo() {
        // onFailure is empty, so on error orderPaymentInfo stays null and onClickCashPay takes its
        // fallback branch.
        api.fetchOrderPaymentInfo(preOrder.getOrderId()).enqueue(new NineCallback<OrderPaymentInfo>(act) {
            @Override
            public void onFailure(String message) {
            }

            @Override
            public void onResponse(OrderPaymentInfo result) {
                orderPaymentInfo = result;
                // A null type leaves the check mark as it is. Type 6 checks balance and sets
                // isCheckCashPay. Any other type only shows the unchecked icon and does not change
                // the flag.
                if (result.getType() != null) {
                    if (result.getType() == 6) {
                        isCheckCashPay = true;
                        toggleCashPay(true);
                    } else {
                        toggleCashPay(false);
                    }
                }
            }
        });
    }

    /**
     * Called once from onCreate. The pause, resume and destroy lifecycle methods assume
     * countDownThread is non-null.
     */
    protected void startCountDown() {
        countDownThread = new CountDownThread();
        countDownThread.start();
    }


    @OnClick({R.id.tvWxPay, R.id.tvAliPay, R.id.tvCashPay, R.id.tvPayOffline})
    public void onClick(View v) {
        // The timeout check runs before the switch, so it blocks the offline option as well as the
        // payment channels.
        if (isPayTimeOut) {
            snack("支付超时！");
            return;
        }
        switch (v.getId()) {
            case R.id.tvWxPay://微信
                // Channel 4 is sent for the WeChat case, 2 for Alipay and 8 for the union case.
                // The response is a JSON string parsed into iCBCPayModel, and a non-empty errorMsg
                // is shown instead of starting payment.
                api.icbcAppPayOrder(preOrder.getOrderId(), 4, isCheckCashPay, "2")
                        .enqueue(new NineCallback<String>(act) {
                            @Override
                            public void onResponse(String result) {
                                iCBCPayModel mPayModel = new Gson().fromJson(result, iCBCPayModel.class);
                                if (!StringUtils.empty(mPayModel.getErrorMsg())) {
                                    snack(mPayModel.getErrorMsg());
                                } else {
                                    payUtils.payByWXpay(mPayModel);
                                }
                            }
                        });
                break;
            case R.id.tvAliPay://支付宝
                api.icbcAppPayOrder(preOrder.getOrderId(), 2, isCheckCashPay, "2")
                        .enqueue(new NineCallback<String>(act) {
                            @Override
                            public void onResponse(String result) {
                                iCBCPayModel mPayModel = new Gson().fromJson(result, iCBCPayModel.class);
                                if (!StringUtils.empty(mPayModel.getErrorMsg())) {
                                    snack(mPayModel.getErrorMsg());
                                } else {
                                    // Sets the SDK's static endpoint before payByAlipay, so the
                                    // ICBC SDK uses the domain returned by the server. A domain
                                    // "X/" gives "X/api".
                                    Constants.URL_APIP = mPayModel.getIcbcPayDomain() + "api";
                                    payUtils.payByAlipay(mPayModel);
                                }
                            }
                        });
                break;
            case R.id.tvCashPay:
                // Example: a balance of 50 against an amount of 80 shows the shortfall message. A
                // balance of 100 against 80 reaches onClickCashPay, so that method only runs when
                // the balance covers the amount.
                if (user.getBalance() == 0 || user.getBalance() < preOrder.getPayAmount()) {
                    snack("您的余额不足以支付");
                } else {
                    onClickCashPay();
                }
                break;
            case R.id.tvICBCPay://中国银联支付

                // Copies the model into a UnionPayReq: merSignMsg becomes the sign, timestampBack
                // the timestamp and tranData the biz content.
                api.icbcAppPayOrder(preOrder.getOrderId(), 8, isCheckCashPay, "2")
                        .enqueue(new NineCallback<String>(act) {
                            @Override
                            public void onResponse(String result) {
                                iCBCPayModel mPayModel = new Gson().fromJson(result, iCBCPayModel.class);
                                if (!StringUtils.empty(mPayModel.getErrorMsg())) {
                                    snack(mPayModel.getErrorMsg());
                                } else {
                                    //中国银联支付
                                    UnionPayReq unionPayReq = new UnionPayReq();
                                    unionPayReq.setAppId(mPayModel.getAppId());
                                    unionPayReq.setMsgId(mPayModel.getMsgId());
                                    unionPayReq.setFormat(mPayModel.getFormat());
                                    unionPayReq.setCharset(mPayModel.getCharset());
                                    unionPayReq.setSignType(mPayModel.getSignType());
                                    unionPayReq.setSign(mPayModel.getMerSignMsg());
                                    unionPayReq.setTimestamp(mPayModel.getTimestampBack());
                                    unionPayReq.setBizContent(mPayModel.getTranData());

                                }
                            }
                        });
                break;
            case R.id.tvPayOffline:
                payOffline();
                break;
        }
    }

    /**
     * Confirm dialog for offline payment. The positive button only shows a snack, and cancel just
     * dismisses the dialog.
     */
    protected void payOffline() {
        new AlertDialog.Builder(act)
                .setTitle(R.string.pay_offline_ensure_title)
                .setMessage(R.string.pay_offline_ensure_message)
                .setPositiveButton(R.string.ensure_to_pay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        snack("点击了确定支付");
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    /**
     * Once payment info with a type has arrived, this branch always returns, so the toggle below
     * is not reached. Type 6 refuses the change. An unchecked balance that covers the amount
     * offers full wallet payment. Otherwise a message is shown.
     */
    protected void onClickCashPay() {
        if (orderPaymentInfo != null && orderPaymentInfo.getType() != null) {
            if (orderPaymentInfo.getType() == 6) {
                snack("您已选择过混合支付，不可取消");
            } else if (!isCheckCashPay && user.getBalance() >= preOrder.getPayAmount()) {
                fullPayWithCash();
            } else {
                snack("您已选择过支付方式，且余额不足以全额支付");
            }
            return;
        }

        // Shows the message but does not return, so the code below still runs.
        if (!isCheckCashPay && user.getBalance() == 0) {
            snack("您的余额为0");
        }

        // Reached from onClick only when the balance covers the amount. Unchecked, this opens the
        // full-payment dialog; already checked, it unchecks the balance through toggleCashPay.
        if (!isCheckCashPay && user.getBalance() >= preOrder.getPayAmount()) { //当余额不小于订单金额的时候, 没有选择过混合支付，可以弹出零钱提示框
            fullPayWithCash();
        } else {
            toggleCashPay();
        }
    }

    /**
     * On confirm, any response that reaches onResponse is treated as a successful payment and
     * passed on as the message.
     */
    protected void fullPayWithCash() {
        new AlertDialog.Builder(act)
                .setTitle("支付确认")
                .setMessage("您的零钱已足够支付，是否直接用零钱全额支付此订单")
                .setPositiveButton(R.string.ensure_to_pay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        api.payAllAsWallet(preOrder.getOrderId())
                                .enqueue(new NineCallback<String>(act) {
                                    @Override
                                    public void onResponse(String result) {
                                        onWXorAliPayResult(true, result);
                                    }
                                });
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    /**
     * Reports the result to the server; the response body is ignored.
     */
    protected void noticeServerPaySuccess() {
        api.noticeServerPaySuccess(preOrder.getOrderId())
                .enqueue(new NineCallback<String>(act) {
                    @Override
                    public void onResponse(String result) {

                    }
                });
    }

    /**
     * Same reporting as noticeServerPaySuccess, for a failed payment.
     */
    protected void noticeServerPayFail() {
        api.noticeServerPayFail(preOrder.getOrderId())
                .enqueue(new NineCallback<String>(act) {
                    @Override
                    public void onResponse(String result) {
                    }
                });
    }


    /**
     * Shared by PayUtils and the full wallet path. It shows a toast, reports the outcome to the
     * server, then opens the result screen whatever the server replies.
     */
    protected void onWXorAliPayResult(boolean flag, String message) {
        String infoStr = getResources().getString(flag ? R.string.pay_success : R.string.pay_fail);
        Toast.makeText(act, infoStr, Toast.LENGTH_SHORT).show();

        if (flag) {
            noticeServerPaySuccess();
        } else {
            //通知服务器支付失败
            noticeServerPayFail();
        }


        intentOrderDetailActivity(flag);

    }

    /** 跳转支付结果页面 */
    protected void intentOrderDetailActivity(boolean isSuccess) {
        // The order id, pay amount and flag match PayResultActivity's CheatSheet questions 0, 1
        // and 2 in this order.
        startActivityForResult(PayResultActivity.getIntentSheet(act, preOrder.getOrderId(), preOrder.getPayAmount(), isSuccess), REQUEST_PAY);
    }


    /**
     * Flips the flag first, so the icon always matches the new value.
     */
    protected void toggleCashPay() {
        isCheckCashPay = !isCheckCashPay;
        toggleCashPay(isCheckCashPay);
    }

    /**
     * Only changes the arrow icon; isCheckCashPay is left untouched by this overload.
     */
    protected void toggleCashPay(boolean isCheck) {
        tvCashPay.setArrow(getResources().getDrawable(
                isCheck ? R.drawable.btn_select_active : R.drawable.btn_select_normal));
    }

    @Override
    public void onBackClick() {
        // Going back opens the user's orders list, with argument 1, and closes this screen instead
        // of returning to the previous one.
        startActivity(UserOrdersActivity.class, 1);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the thread keeps waking every second but posts no updates.
        countDownThread.setPause(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        countDownThread.setPause(false);
    }


    @Override
    protected void onDestroy() {
        // setDestroy ends the loop at the thread's next check, up to one sleep later.
        payUtils.onDestroy(act);
        super.onDestroy();
        countDownThread.setDestroy();
    }

    /**
     * <p>倒计时线程</p><br/>
     */
    class CountDownThread extends Thread {
        /**
         * These flags are written from lifecycle callbacks and read by the countdown thread's
         * loop.
         */
        boolean isDestroy = false;
        boolean pause = false;
        /**
         * Only minutes and seconds are shown. Example: 125,000 ms left formats as "02分05秒".
         */
        DateFormat df = new SimpleDateFormat("mm分ss秒");

        public CountDownThread() {
        }

        public void setDestroy() {
            isDestroy = true;
        }

        public void setPause(boolean pause) {
            this.pause = pause;
        }

        @Override
        public void run() {
            super.run();

            // Each pass posts one UI update to mHandler and sleeps for one second, until the
            // activity is destroyed or the timeout flag is set.
            while (!isDestroy && !isPayTimeOut) {
                if (!pause) {
                    // View updates are posted to mHandler rather than done on this thread.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("ss",""+preOrder.getPayEndTime());
                            Log.e("ss",""+preOrder.getPayStartTime());
                            long mills;
                            // The deadline is payEndTime when it is non-zero. Otherwise it is
                            // start plus 900000 ms, so a start of T gives T+900000.
                            if (preOrder.getPayEndTime()!=0){
                                mills=preOrder.getPayEndTime();
                            }else {
                                mills=preOrder.getPayStartTime()+PAY_TIME_OUT_OFFSET;
                            }

                            // Orders opened from "match" ignore preOrder's times and use the
                            // intent's endTime, or creatTime plus the offset.
                            if (from!=null&&from.equals("match")){
                                if (endTime!=0){
                                    mills=endTime;
                                }else {
                                    mills=creatTime+PAY_TIME_OUT_OFFSET;
                                }
                            }

                            long leftTimeLong = mills - System.currentTimeMillis();
                            // A positive remainder refreshes the label. Otherwise the timeout flag
                            // is set, which stops the loop, and a non-cancelable dialog opens the
                            // failure result when dismissed.
                            if (leftTimeLong > 0) {
                                Date leftTime = new Date(leftTimeLong);
                                String time = df.format(leftTime);
                                tvPayLeftTime.setText(String.format(getResources().getString(R.string.pay_left_time), time));
                            } else {
                                isPayTimeOut = true;
                                tvPayLeftTime.setTextColor(getResources().getColor(R.color.text_content_warning));
                                tvPayLeftTime.setText(R.string.pay_time_out);

                                new AlertDialog.Builder(act).setMessage(R.string.pay_time_out_desc)
                                        .setPositiveButton(R.string.ensure, null)
                                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                intentOrderDetailActivity(false);
                                            }
                                        })
                                        .setCancelable(false)
                                        .create().show();
                            }
                        }
                    });
                }

                // An interrupt ends the loop as well.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }

}
