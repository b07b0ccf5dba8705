/*
 * Covers how VerifyManageActivity verifies each order kind. query types an order's code and looks
 * it up, and received checks for the verify request with its mode, ids and quantity. Modes 1 to 4
 * follow paidOrder's kinds: ticket, training, venue and match. Tickets take a quantity from +,
 * venues a slot, training a student and matches a registrant; without a selection the screen
 * refuses. The welfare order is read from a camera image of its code and needs a face capture,
 * after which nothing is left to verify.
 */
package com.teldevel.ns.ui.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.beans.Order;
import com.teldevel.ns.utils.QRCodeUtil;
import java.io.File;
import java.time.LocalDate;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J38's rules: the verify dialog by order type, a welfare order scanned and face-verified, a wrong code, nothing left. */
public class VerifyRulesTest extends StaffJobTest {

    private void query(Order order) {
        phone.type("et_verify_code", order.getVerifyCode());
        phone.tap("btn_query");
    }

    /**
     * ids is an Object, so both an order id and a registrant's sub id can be joined into the
     * request.
     */
    private boolean received(String mod, Order order, Object ids, int quantity) {
        return server.requests().contains("POST /business/v1/order_verify_code/verify/" + mod + "?verifyCode="
                + order.getVerifyCode() + "&orderIds=" + ids + "&quantity=" + quantity);
    }

    @Test
    public void ticketQuantityAndVenueSlots() throws Exception {
        Order ticket = paidOrder(1);
        Order venue = paidOrder(3);
        verifyManage(1);
        query(ticket);
        // + raises the quantity from 1 to 2, which is sent as quantity=2.
        phone.tap("+");
        phone.tap("btn_verify");
        assertEquals("验证成功", text("message"));
        assertTrue(received("1", ticket, ticket.getId(), 2));
        phone.tap("确定");

        query(venue);
        phone.tap("btn_verify");
        assertEquals("请选择场地进行验证！", text("snackbar_text"));
        // Each verify attempt here starts from a fresh query of the code.
        query(venue);
        // The slot row's label joins the venue name, tomorrow's ISO date and the hours.
        String slot = "1号场" + LocalDate.now().plusDays(1) + " 09:00-10:00";
        phone.tap(slot);
        phone.tap("btn_verify");
        assertTrue(received("3", venue, venue.getSubOrder().get(0).getOrderId(), 1));
        phone.tap("确定");
        query(venue);
        // Querying the venue order again shows the verified slot as 已验证.
        assertNotNull(phone.find("已验证"));
    }

    @Test
    public void trainingStudentsAndMatchRegistrants() throws Exception {
        Order training = paidOrder(2);
        Order match = paidOrder(4);
        verifyManage(1);
        query(training);
        phone.tap("btn_verify");
        assertEquals("请选择学员进行验证！", text("snackbar_text"));
        query(training);
        phone.tap("张小明");
        phone.tap("btn_verify");
        assertEquals("验证成功", text("message"));
        assertTrue(received("2", training, training.getSubOrder().get(0).getOrderId(), 1));

        // The match order is verified after switching to organisation 5; its messages arrive as
        // toasts rather than snackbars.
        verifyManage(5);
        query(match);
        phone.tap("btn_verify");
        assertEquals("请选择报名者进行验证", ShadowToast.getTextOfLatestToast());
        query(match);
        phone.tap("运动员-张小明");
        phone.tap("btn_verify");
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // Match verification names the registrant's sub id, not the order id.
        assertTrue(received("4", match, match.getSubOrder().get(0).getUserRole().get(0).getSubId(), 1));
    }

    @Test
    public void welfareScannedFaceVerifiedThenNothingLeftAndAWrongCode() throws Exception {
        Order weal = paidOrder(5);
        verifyManage(1);
        File qr = File.createTempFile("code", ".png");
        // The code is written into a 300 by 300 QR image, which phone.camera then feeds to the
        // scanner.
        QRCodeUtil.createQRImage(weal.getVerifyCode(), 300, 300, null, qr.getPath());
        phone.tap("tv_scan");
        assertEquals("扫码验票", text("tvTitle"));
        phone.camera(qr);
        assertEquals("张三", text("tv_value"));
        // The id number keeps only its first three and last four digits.
        assertEquals("330***********0013", text("mIdno"));
        phone.tap("btn_verify_face");
        // The face capture also takes a camera frame, then waits for 确认.
        phone.camera(qr);
        assertNotNull(phone.find("采集成功"));
        phone.tap("确认");
        assertEquals("验证成功", text("message"));
        // The welfare verify request goes to order_weal_info and ends with a face URL under
        // files/face/ on the test server.
        assertTrue(server.requests().get(server.requests().size() - 1).startsWith("POST /business/v1/order_weal_info/verify/1?verifyCode="
                + weal.getVerifyCode() + "&orderIds=" + weal.getId() + "&quantity=1&faceImgUrl=" + server.getUrl() + "files/face/"));
        phone.tap("确定");

        // Querying the same code again finds nothing left to verify, and an unknown code gets
        // 核销码不存在.
        phone.tap("btn_query");
        assertEquals("当前订单中已无可验证的票务", text("snackbar_text"));
        phone.type("et_verify_code", "12345678");
        phone.tap("btn_query");
        assertEquals("核销码不存在", text("snackbar_text"));
    }
}
