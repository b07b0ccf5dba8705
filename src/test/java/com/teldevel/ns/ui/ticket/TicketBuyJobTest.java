/*
 * Drives the ticket purchase screen through JobTest's phone and server doubles, and checks what
 * the screen shows and which order requests reach the server. The private buy helper opens the
 * purchase sheet for one ticket id, confirms, raises the quantity with a given number of plus
 * taps, submits, then settles so the order is logged before the caller asserts. Steps inside one
 * test run in sequence, so tickets bought early in a test count toward the weekly limit checked
 * later in the same test.
 */
package com.teldevel.ns.ui.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import java.lang.reflect.Field;
import java.util.List;
import com.teldevel.ns.ui.order.TicketOrderEnsureActivity;
import com.teldevel.ns.ui.pay.OrderPayActivity;
import com.teldevel.ns.ui.pay.PaySuccessActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J16: buy tickets on 门票购买, with the purchase rules that the screen and the server apply. */
public class TicketBuyJobTest extends JobTest {

    /**
     * After btEnsure the stepper starts at one, so plus extra taps order plus+1 tickets; buy(102,
     * 3) sends quantity=4.
     */
    private void buy(long ticketId, int plus) {
        open(TicketBuyActivity.getIntentSheet(app, ticketId));
        phone.tap("btEnsure");
        for (int i = 0; i < plus; i++) {
            phone.tap("+");
        }
        phone.tap("tvCartSubmit");
        // Lets the submit settle for 500 before the caller reads the request log or the current
        // screen.
        phone.settle(500);
    }

    @Test
    public void fourTicketsGoToTheSummaryThenToPayment() throws Exception {
        loginAs(USER);
        buy(102, 3);
        assertTrue(phone.current() instanceof TicketOrderEnsureActivity);
        assertEquals("羽毛球畅打票", text("tv_ticket_name"));
        assertEquals("(共4张)", text("tvPriceTip"));
        // Four tickets for a total of 180.00, so each ticket 102 costs 45.00 in the server's data.
        assertEquals("￥180.00", text("tvCartSum"));
        // quantity counts regular tickets and wealQuantity welfare ones; this order has four
        // regular tickets and no welfare ones.
        assertTrue(server.requests().contains("POST /business/v1/order/ticket/102?quantity=4&wealQuantity=0"));
        phone.tap("tvCartSubmit");
        assertTrue(phone.current() instanceof OrderPayActivity);
    }

    @Test
    public void welfareLimitOneWeeklyLimitAndAFreeTicket() throws Exception {
        loginAs(USER);
        // a welfare ticket: the stepper stops at one, which is bought at the welfare price
        open(TicketBuyActivity.getIntentSheet(app, 101));
        phone.tap("btEnsure");
        phone.tap("+");
        // One tap on plus still shows a single item, because the stepper stops at one for this
        // ticket.
        assertEquals("共1件", text("tvGoodzCount"));
        assertEquals("￥5.00", text("tvCartSum"));
        phone.tap("tvCartSubmit");
        phone.settle(500);
        // The single welfare unit goes out as wealQuantity=1, with the regular quantity at zero.
        assertTrue(server.requests().contains("POST /business/v1/order/ticket/101?quantity=0&wealQuantity=1"));
        // four a week: a fifth is refused
        buy(102, 3);
        // The four bought just before fill the weekly four, so this single ticket is refused with
        // the limit message.
        buy(102, 0);
        assertNotNull(phone.find("超出限购数量"));
        // a free ticket goes straight to its result
        buy(105, 0);
        assertTrue(phone.current() instanceof PaySuccessActivity);
        assertEquals("支付成功", text("tvPayResult"));
        assertEquals("￥0", text("tvAmount"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aTicketPastItsSaleTimeIsNotSold() throws Exception {
        // the ticket's sale ended yesterday, as the server's admin would set it
        Field f = server.getClass().getDeclaredField("store");
        // Reflection reaches the server double's private store and its tickets list, so the test
        // can change a ticket's data in place before the app reads it.
        f.setAccessible(true);
        Object store = f.get(server);
        Field tickets = store.getClass().getDeclaredField("tickets");
        tickets.setAccessible(true);
        for (JSONObject t : (List<JSONObject>) tickets.get(store)) {
            if (t.getLongValue("id") == 102) {
                // Sets validTo to 86,400,000 ms (one day) before now, so the sale period is
                // already over.
                t.put("validTo", System.currentTimeMillis() - 86400000L);
            }
        }
        loginAs(USER);
        // Goes in through the organisation detail in ticket mode, so the check that runs is the
        // one behind the buy button.
        open(OrganizatioDetailActivity.getIntentSheet(app, OrgMode.TICKET, 1, null));
        phone.tap("羽毛球");
        phone.tap("btBuy");
        assertEquals("该票务已超出售卖时间,不提供购买服务!", ShadowToast.getTextOfLatestToast());
        // After the refusal the purchase screen is not opened.
        assertFalse(phone.current() instanceof TicketBuyActivity);
    }
}
