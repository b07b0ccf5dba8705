package com.teldevel.ns.ui.third;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.beans.Order;
import org.junit.Test;

/** J39: staff look through the verification records, by type. */
public class VerifyRecordJobTest extends StaffJobTest {

    @Test
    public void recordsOfTicketsThenOfVenues() throws Exception {
        Order ticket = paidOrder(1);
        Order venue = paidOrder(3);
        loginAs(STAFF);
        AuthApi api = Apis.getAuthedApi(app, AuthApi.class, "https://api.example/");
        api.verifyOrderMode(1, ticket.getVerifyCode(), String.valueOf(ticket.getId()), 2).execute();
        api.verifyOrderMode(3, venue.getVerifyCode(), String.valueOf(venue.getSubOrder().get(0).getOrderId()), 1).execute();
        staffMenu();
        phone.tap("验证记录");
        assertNotNull(phone.find("游泳单次票"));
        assertNotNull(phone.find(ticket.getOrderNo()));
        assertNotNull("the mobile masked", phone.find("138****0001"));
        assertNull(phone.find("1号场"));
        phone.tap("tv_stadium");
        assertNotNull(phone.find("预约"));
        assertNotNull(phone.find(venue.getOrderNo()));
        assertNull(phone.find("游泳单次票"));
        assertTrue(server.requests().contains("POST /business/v1/order_verify_code/order_verify_list?page=1&rows=10&type=3"));
    }
}
