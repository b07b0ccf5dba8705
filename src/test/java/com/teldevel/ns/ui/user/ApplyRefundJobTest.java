package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.ui.order.TrainingOrders;
import com.teldevel.ns.ui.order.UserOrdersActivity;
import com.teldevel.ns.utils.CheatSheet;
import org.junit.Test;

/** J33: apply for a refund of one student of a training order; its amount and destination rules. */
public class ApplyRefundJobTest extends JobTest {

    private static final long DAY = 24 * 3600 * 1000L;

    /** The refund screen as the order list opens it, with the order. */
    private void openRefund(Order order) {
        open(new CheatSheet(null, order).parseIntent(app, ApplyRefundActivity.class));
    }

    /** J33 */
    @Test
    public void refundOneStudentToTheWallet() throws Exception {
        loginAs(USER);
        long id = TrainingOrders.paid(app, 202, 0, 501, 502);
        long sub = TrainingOrders.get(app, id).getSubOrder().get(1).getOrderId();
        open(new CheatSheet(null, -2).parseIntent(app, UserOrdersActivity.class));
        phone.tap("申请退款");
        assertEquals("男/2014-03-02/13800000001", text("tv_detail"));
        assertNotNull(phone.find("距有效期结束3天及以上，退款比例100%"));
        assertNull("paid from the wallet: no original-route choice", phone.find("ll_payed"));
        phone.tap("张小红");
        assertNotNull(phone.find("￥900.00"));
        phone.tap("btn_apply");
        assertTrue(server.requests().contains("POST /business/v1/order/apply_refunds/" + sub + "/1?refundType=0"));
        assertTrue(phone.current() instanceof UserOrdersActivity);
        assertEquals("退款申请成功！", text("snackbar_text"));
        assertNotNull(phone.find("已退(￥900.00)"));
    }

    /** The last rule whose days are left applies; under a day the first rule; days count to the end of use. */
    @Test
    public void amountByDaysLeft() throws Exception {
        loginAs(USER);
        Order order = TrainingOrders.get(app, TrainingOrders.paid(app, 201, 2011, 501, 502));
        long now = System.currentTimeMillis();
        order.getSubOrder().get(0).setValidTo(now + 10 * DAY);
        order.getSubOrder().get(1).setValidTo(now + 3 * DAY + DAY / 2);
        openRefund(order);
        phone.tap("张小明");
        assertNotNull("7 days and more: 100%", phone.find("￥600.00"));
        phone.tap("张小红");
        assertNotNull("1 to 6 days: 50%", phone.find("￥300.00"));
        phone.back();
        order.getSubOrder().get(0).setValidTo(now + DAY / 2);
        openRefund(order);
        phone.tap("张小明");
        assertNotNull("under a day: the first rule, 50%", phone.find("￥300.00"));
    }

    /** Wallet (0) and mixed (6) payments go back to the wallet only; others offer the original route. */
    @Test
    public void destinationByPayment() throws Exception {
        loginAs(USER);
        Order order = TrainingOrders.get(app, TrainingOrders.paid(app, 202, 0, 501));
        for (int type : new int[] {0, 6, 3}) {
            order.setPaymentType(type);
            openRefund(order);
            if (type == 3) {
                assertEquals("原路退回（微信）", text("tv_payed_way"));
            } else {
                assertNull(phone.find("ll_payed"));
            }
            phone.back();
        }
    }
}
