package com.teldevel.ns.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.beans.TicketPreOrder;
import com.teldevel.ns.ui.ticket.TicketBuyActivity;
import org.junit.Test;

/** J31: pay for an order on 订单支付, with the payment rules. */
public class OrderPayJobTest extends JobTest {

    /** A new order of one ticket, as the ticket screen makes it. */
    private TicketPreOrder order() throws Exception {
        return Apis.getAuthedApi(app, AuthApi.class, "https://api.example/")
                .generateTicketPreOrder(102, 1, 0).execute().body().getData();
    }

    @Test
    public void walletPaysTheOrder() throws Exception {
        loginAs(USER);
        open(TicketBuyActivity.getIntentSheet(app, 102));
        phone.tap("btEnsure");
        phone.tap("tvCartSubmit");
        phone.settle(500);
        phone.tap("立即支付");
        long id = ((OrderPayActivity) phone.current()).preOrder.getOrderId();
        assertTrue(text("tvPayLeftTime").startsWith("剩余支付时间：14分"));
        assertNotNull(phone.find("钱包余额支付（余额￥2,000.00）"));
        phone.tap("tvCashPay");
        phone.tap("确认支付");
        phone.settle(500);
        assertTrue(phone.current() instanceof PayResultActivity);
        assertEquals("支付成功", text("tvPayResult"));
        assertEquals("￥45.00", text("tvAmount"));
        assertTrue(server.requests().contains("POST /business/v1/order/wallet/pay_order?orderId=" + id));
        assertTrue(server.requests().contains("POST /business/v1/order/pay_success_notice?orderId=" + id));
    }

    @Test
    public void storeChannelsAnswerUnpaidAndTheWindowTimesOut() throws Exception {
        loginAs(USER);
        TicketPreOrder order = order();
        open(OrderPayActivity.getIntentSheet(app, order));
        phone.tap("tvWxPay");
        phone.settle(500);
        assertEquals("支付失败", text("tvPayResult"));
        assertEquals("支付未完成，请重新支付", text("tvAmount"));
        phone.tap("继续支付");
        assertTrue(phone.current() instanceof OrderPayActivity);
        phone.tap("tvAliPay");
        phone.settle(500);
        assertEquals("支付失败", text("tvPayResult"));
        String pay = "POST /business/v1/order/icbc/app_pay_order?orderId=" + order.getOrderId();
        assertTrue(server.requests().contains(pay + "&payType=4&isWalletPayment=false&clientType=2"));
        assertTrue(server.requests().contains(pay + "&payType=2&isWalletPayment=false&clientType=2"));
        assertTrue(server.requests().contains("POST /business/v1/order/pay_fail_notice?orderId=" + order.getOrderId()));

        // fifteen minutes from the start when the order names no end
        order = order();
        order.setPayEndTime(0);
        order.setPayStartTime(System.currentTimeMillis() - OrderPayActivity.PAY_TIME_OUT_OFFSET - 1000);
        open(OrderPayActivity.getIntentSheet(app, order));
        assertEquals("支付已超时", text("tvPayLeftTime"));
        assertNotNull(phone.find("订单支付已超时，请重新下单"));
        phone.tap("确定");
        assertEquals("支付失败", text("tvPayResult"));
        phone.tap("继续支付");
        phone.tap("tvWxPay");
        phone.settle(300);
        assertNotNull(phone.find("支付超时！"));
    }

    @Test
    public void walletMustCoverTheAmountAndAMixedPaymentKeepsIt() throws Exception {
        loginAs(STAFF);
        open(OrderPayActivity.getIntentSheet(app, order()));
        phone.tap("tvCashPay");
        phone.settle(300);
        assertNotNull(phone.find("您的余额不足以支付"));

        loginAs(USER);
        TicketPreOrder order = order();
        // an earlier WeChat payment that took the wallet with it
        Apis.getAuthedApi(app, AuthApi.class, "https://api.example/")
                .icbcAppPayOrder(order.getOrderId(), 4, true, "2").execute();
        open(OrderPayActivity.getIntentSheet(app, order));
        phone.tap("tvCashPay");
        phone.settle(300);
        assertNotNull(phone.find("您已选择过混合支付，不可取消"));
        assertTrue(phone.current() instanceof OrderPayActivity);
    }
}
