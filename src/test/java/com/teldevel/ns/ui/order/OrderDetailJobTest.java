package com.teldevel.ns.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.student.SelectStudentsActivity;
import com.teldevel.ns.utils.CheatSheet;
import org.junit.Test;

/** J30 view an order's details, J34 change the student of a paid training order. */
public class OrderDetailJobTest extends JobTest {

    /** J34 */
    @Test
    public void changeTheStudent() throws Exception {
        loginAs(USER);
        long id = TrainingOrders.paid(app, 202, 0, 501);
        long sub = TrainingOrders.get(app, id).getSubOrder().get(0).getOrderId();
        open(new CheatSheet(null, -5).parseIntent(app, UserOrdersActivity.class));
        phone.tap("tv_order_number");
        assertEquals("张小明", text("tv_name"));
        phone.tap("btChangeStudent");
        assertTrue(phone.current() instanceof SelectStudentsActivity);
        phone.tap("cbCheck#2");
        phone.tap("完成");
        assertTrue(server.requests().contains("PUT /business/v1/training_student/updateTraingOrder/" + sub + "?userId=502"));
        assertTrue(phone.current() instanceof OrderDetailActivity);
        assertEquals("张小红", text("tv_name"));
        assertEquals("(女/", text("tv_gender_birth"));
    }
}
