/*
 * Verifies a paid ticket order by its code on VerifyManageActivity. Querying shows the ticket and
 * its count of two, and verifying sends a single ticket for the order under mode 1.
 */
package com.teldevel.ns.ui.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.beans.Order;
import org.junit.Test;

/** J38: staff verify a customer's order by the code the customer shows. */
public class VerifyManageJobTest extends StaffJobTest {

    @Test
    public void staffVerifiesATypedTicketCode() throws Exception {
        Order order = paidOrder(1);
        verifyManage(1);
        phone.type("et_verify_code", order.getVerifyCode());
        phone.tap("btn_query");
        assertEquals("游泳单次票", text("tv_title"));
        assertNotNull(phone.find("2张"));
        phone.tap("btn_verify");
        // The order holds 2张, but the quantity sent defaults to 1 unless it is raised on the
        // dialog.
        assertEquals("验证成功", text("message"));
        assertTrue(server.requests().contains("POST /business/v1/order_verify_code/verify/1?verifyCode="
                + order.getVerifyCode() + "&orderIds=" + order.getId() + "&quantity=1"));
    }
}
