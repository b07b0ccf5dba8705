/*
 * Shows the outcome of a payment from three CheatSheet values: order id, amount and success flag.
 * Success shows the paid amount and a complete button. Failure shows an error prompt and a
 * continue button. The button either opens the order detail and returns RESULT_PAY_SUCCESS, or
 * just closes this screen and returns to the activity that started it.
 */
package com.teldevel.ns.ui.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.order.OrderDetailActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.MoneyUtil;

/** <p>订单支付结果页面</p> */

@Layout(R.layout.act_pay_result)
public class PayResultActivity extends BaseActivity {

    @Bind(R.id.ivState) ImageView ivState;
    @Bind(R.id.tvPayResult) TextView tvPayResult;
    @Bind(R.id.tvAmountTip) TextView tvAmountTip;
    @Bind(R.id.tvAmount) TextView tvAmount;
    @Bind(R.id.btEnsure) Button btEnsure;

    /**
     * The question numbers must match the argument order in getIntentSheet: orderId is 0,
     * orderAmount 1 and isSuccess 2.
     */
    @CheatSheet.HardQuestion(questionNo = 0) long orderId;
    @CheatSheet.HardQuestion(questionNo = 1) float orderAmount;
    @CheatSheet.HardQuestion(questionNo = 2) boolean isSuccess;

    public static Intent getIntentSheet(Context context, long orderId, float orderPrice, boolean isSuccess) {
        return new CheatSheet(null, orderId, orderPrice, isSuccess).parseIntent(
                new Intent(context, PayResultActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        userController.updateLoginUser();
        // The flag picks one of two fixed sets of icon, texts and button label.
        if (isSuccess) {
            ivState.setImageResource(R.drawable.ic_pay_sucess);

            tvPayResult.setText(R.string.pay_success);
            tvAmountTip.setText(R.string.actual_amount);
            // MoneyUtil formats the float amount passed from the pay screen.
            tvAmount.setText(MoneyUtil.getMoney(orderAmount));

            btEnsure.setText(R.string.complete);
        } else {
            ivState.setImageResource(R.drawable.ic_pay_fail);

            tvPayResult.setText(R.string.pay_fail);
            tvAmountTip.setText(R.string.prompt);
            tvAmount.setText(R.string.pay_error);

            btEnsure.setText(R.string.pay_continue);
        }
    }

    @OnClick(R.id.btEnsure)
    public void onClick() {
        if (isSuccess) {
            // On success this opens OrderDetailActivity and sets RESULT_PAY_SUCCESS for the
            // caller's request before finishing. On failure no result is set, so the caller gets
            // Android's default canceled result.
            startActivity(OrderDetailActivity.getIntentSheet(act, null,orderId));
            setResult(RESULT_PAY_SUCCESS);
            finish();
        } else {
            finish();
        }
    }

}
