/*
 * Opens UserOrdersActivity through CheatSheet with a status value, after orders have been made by
 * TrainingOrders. It checks list rows, their state buttons, the status tabs and the type menu
 * against the server's logged list requests. One test moves the main looper's clock forward to run
 * the pay countdown out; another replaces the token to see how an expired session ends.
 */
package com.teldevel.ns.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.user.LoginActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.SPUtils;
import java.time.Duration;
import org.junit.Test;

/** J28 browse my orders (status tabs, type menu, row buttons) and J29 cancel an unpaid order. */
public class UserOrdersJobTest extends JobTest {

    /** The list as the user centre's order entries open it, with their status value. */
    private void openOrders(int status) {
        // The status value picks the starting list: -5 shows 张小红's unpaid order among all orders,
        // and 1 shows the unpaid ones with their cancel button.
        open(new CheatSheet(null, status).parseIntent(app, UserOrdersActivity.class));
    }

    private String last() {
        // The newest logged request, so a check sees the request made by the tap just before it;
        // this throws if the log is empty.
        return server.requests().get(server.requests().size() - 1);
    }

    /** J28 */
    @Test
    public void browseByStatusAndType() throws Exception {
        loginAs(USER);
        TrainingOrders.paid(app, 202, 0, 501);
        TrainingOrders.enrol(app, 202, 0, 502);
        openOrders(-5);
        // 张小红's unpaid order was made last and appears at the top.
        assertEquals("成人游泳速成班-张小红", text("tv_name"));
        phone.tap("待使用");
        // The 待使用 tab asks with status=-2.
        assertTrue(last(), last().startsWith("POST /business/v1/order/list?page=1&rows=10&status=-2"));
        assertEquals("成人游泳速成班-张小明", text("tv_name"));
        assertEquals("待使用", text("tv_status"));
        phone.tap("tvTitle");
        phone.tap("门票订单");
        assertEquals("门票订单", text("tvTitle"));
        // Choosing the type from the title menu adds type=1 somewhere among the query parameters.
        assertTrue(last(), last().matches("POST /business/v1/order/list\\?.*type=1.*"));
        assertNull("no ticket orders", phone.find("tv_name"));
    }

    /** J29 */
    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        loginAs(USER);
        // Course 201 in group 2011, left unpaid so that it can be cancelled.
        long id = TrainingOrders.enrol(app, 201, 2011, 501);
        openOrders(1);
        phone.tap("btn_left");
        assertEquals("是否要取消该订单？", text("title"));
        phone.tap("positive");
        assertTrue(server.requests().contains("PUT /business/v1/order/cancel/" + id));
        phone.tap("全部");
        assertEquals("已取消", text("tv_status"));
        // A cancelled order keeps no cancel button.
        assertNull(phone.find("btn_left"));
    }

    /** The row's buttons by order state; the pay countdown runs and reloads the list at 0. */
    @Test
    public void buttonsByStateAndPayCountdown() throws Exception {
        loginAs(USER);
        // Three orders: a paid one verified by staff, a paid one, and an unpaid one, one for each
        // tab checked below.
        TrainingOrders.verify(app, TrainingOrders.paid(app, 202, 0, 501), STAFF);
        TrainingOrders.paid(app, 202, 0, 502);
        TrainingOrders.enrol(app, 201, 2011, 501);
        openOrders(1);
        assertEquals("取消订单", text("btn_left"));
        assertEquals("立即付款", text("btn_right"));
        String left = text("tv_pay_time");
        // A fresh unpaid order shows fourteen-and-some minutes left, so the text begins with 14分.
        assertTrue(left, left.startsWith("剩余支付时间：14分"));
        // The countdown ticks while the list is shown, so the text changes within a second and a
        // half.
        phone.waitSeconds(1.5);
        assertNotEquals(left, text("tv_pay_time"));
        int asked = server.requests().size();
        // Advancing the main looper's clock by fifteen minutes runs the countdown to 0 without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        phone.settle(300);
        // The first request after the count taken above must be a page-1 list request: the reload
        // at 0.
        assertTrue("reloaded at 0", server.requests().size() > asked
                && server.requests().get(asked).startsWith("POST /business/v1/order/list?page=1"));
        phone.tap("待使用");
        assertEquals("二维码", text("btn_right"));
        assertEquals("申请退款", text("btn_center"));
        assertNull(phone.find("btn_left"));
        phone.tap("待评价");
        // The verified order sits under 待评价 with only a comment button.
        assertEquals("待评论", text("tv_status"));
        assertEquals("评论", text("btn_right"));
        assertNull(phone.find("btn_center"));
    }

    /** J28 with a session that the server no longer knows: the login screen, and no spinner left. */
    @Test
    public void expiredSessionAsksForLoginAndEndsTheSpinner() throws Exception {
        loginAs(USER);
        // The server does not know this token, so the list request fails as it would for an
        // expired session.
        new SPUtils(app).setToken("expired");
        openOrders(-5);
        assertTrue(phone.current() instanceof LoginActivity);
        phone.back();
        // Back on the list, the loading text must be gone, showing that the failed request still
        // ended the spinner.
        assertNull(phone.find("加载中..."));
    }
}
