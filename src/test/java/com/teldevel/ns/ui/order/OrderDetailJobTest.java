/*
 * Both tests build training orders through TrainingOrders, open the user's order list with status
 * -5 via CheatSheet, tap an order number and check OrderDetailActivity. The first test refunds one
 * of two students before looking, so the detail shows a refunded student and a refund record. The
 * second swaps the only student through SelectStudentsActivity and checks the detail afterwards.
 */
package com.teldevel.ns.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.student.SelectStudentsActivity;
import com.teldevel.ns.utils.CheatSheet;
import org.junit.Test;

/** J30 view an order's details, J34 change the student of a paid training order. */
public class OrderDetailJobTest extends JobTest {

    /** J30 */
    @Test
    public void viewAnOrderWithARefund() throws Exception {
        loginAs(USER);
        // Course 202 with no group, for two students, paid from the wallet.
        long id = TrainingOrders.paid(app, 202, 0, 501, 502);
        // The second sub-order is refunded, so one student's place shows 已退票 while the other
        // stays.
        TrainingOrders.refund(app, TrainingOrders.get(app, id).getSubOrder().get(1).getOrderId());
        open(new CheatSheet(null, -5).parseIntent(app, UserOrdersActivity.class));
        phone.tap("tv_order_number");
        assertTrue(phone.current() instanceof OrderDetailActivity);
        // The detail loads its order through the list endpoint filtered by id.
        assertTrue(server.requests().contains("POST /business/v1/order/list?page=1&rows=10&id=" + id));
        assertEquals("培训订单", text("tvTitle"));
        assertEquals("成人游泳速成班", text("tv_train_name"));
        assertEquals("每周二、四 19:00-20:30", text("tv_train_service_time"));
        assertEquals("张小明", text("tv_name"));
        assertNotNull(phone.find("已退票"));
        assertEquals("钱包支付", text("tv_pay_way"));
        // The total shows one decimal place, unlike the two-decimal prices on the match screens.
        assertEquals("￥1800.0", text("tv_total_price"));
        assertNotNull("the refund record", phone.find("退款信息"));
        assertNotNull(phone.find("成功"));
        assertNotNull(phone.find("钱包"));
        phone.back();
        assertTrue(phone.current() instanceof UserOrdersActivity);
    }

    /** J34 */
    @Test
    public void changeTheStudent() throws Exception {
        loginAs(USER);
        long id = TrainingOrders.paid(app, 202, 0, 501);
        // The change goes by the sub-order id, not the parent order's id.
        long sub = TrainingOrders.get(app, id).getSubOrder().get(0).getOrderId();
        open(new CheatSheet(null, -5).parseIntent(app, UserOrdersActivity.class));
        phone.tap("tv_order_number");
        assertEquals("张小明", text("tv_name"));
        phone.tap("btChangeStudent");
        assertTrue(phone.current() instanceof SelectStudentsActivity);
        assertTrue(server.requests().contains("POST /base/v1/user_profile/editStudents?orderId=" + sub));
        // With the order's own student left out, 张小红 is the only choice left to pick.
        assertNull("the order's own student is left out", phone.find("张小明"));
        assertEquals("张小红", text("tvName"));
        phone.tap("cbCheck");
        phone.tap("完成");
        assertTrue(server.requests().contains("PUT /business/v1/training_student/updateTraingOrder/" + sub + "?userId=502"));
        assertTrue(phone.current() instanceof OrderDetailActivity);
        assertEquals("张小红", text("tv_name"));
        // Only the start of the field is checked.
        assertEquals("(女/", text("tv_gender_birth"));
    }
}
