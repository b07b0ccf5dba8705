/*
 * Opens the shared payment result screen in its success state for a free order: it sets the order
 * id, a 0 amount and success before the parent's onCreate runs.
 */
package com.teldevel.ns.ui.pay;

import android.os.Bundle;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;

/**
 * 免费订单（应付 0 元）下单成功：支付结果页的成功状态，实付 0。
 * 启动方只放 extra "orderId"(long)。
 */
@Layout(R.layout.act_pay_result)
public class PaySuccessActivity extends PayResultActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        orderId = getIntent().getLongExtra("orderId", 0);
        orderAmount = 0;
        isSuccess = true;
        super.onCreate(savedInstanceState);
    }
}
