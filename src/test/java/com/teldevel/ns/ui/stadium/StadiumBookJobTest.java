package com.teldevel.ns.ui.stadium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.order.StadiumBookOrderEnsureActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import com.teldevel.ns.ui.pay.OrderPayActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;

/** J15: book venue slots from an organisation's date strip, with the rules of the booking grid. */
public class StadiumBookJobTest extends JobTest {

    private static final Date TOMORROW = new Date(System.currentTimeMillis() + 86400000L);

    /** From the organisation's 羽毛球 page to tomorrow's grid (today's slots pass with the clock). */
    private void openTomorrow() throws Exception {
        open(OrganizatioDetailActivity.getIntentSheet(app, OrgMode.TICKET, 1, 2L));
        phone.tap(new SimpleDateFormat("MM.dd").format(TOMORROW));
        phone.settle(300);
    }

    private int top(String idOrText) {
        int[] at = new int[2];
        ((View) phone.find(idOrText).getParent()).getLocationOnScreen(at);
        return at[1];
    }

    @Test
    public void twoSlotsGoToTheSummaryThenToPayment() throws Exception {
        loginAs(USER);
        openTomorrow();
        assertTrue(phone.current() instanceof StadiumBookActivity);
        assertEquals(new SimpleDateFormat("MM月dd日").format(TOMORROW), text("tvDate"));
        assertEquals("the 09:00-10:00 cell beside 09:00", top("09:00"), top("40.0"));
        phone.tap("40.0");
        phone.tap("50.0");
        assertEquals("共2件", text("tvGoodzCount"));
        assertEquals("￥90.00", text("tvCartSum"));
        phone.tap("提交订单");
        phone.settle(300);
        assertTrue(phone.current() instanceof StadiumBookOrderEnsureActivity);
        String day = new SimpleDateFormat("yyyy-MM-dd").format(TOMORROW);
        assertTrue(text("tvBookDate").startsWith("(" + day));
        assertEquals("￥90.00", text("tvCartSum"));
        assertTrue(server.requests().stream().anyMatch(r -> r.matches("POST /business/v1/order/gymnasium/" + day + " \\[\\d+,\\d+]")));
        phone.tap("立即支付");
        assertTrue(phone.current() instanceof OrderPayActivity);
    }

    @Test
    public void lockedSlotsStayOutOfTheCartAndASecondTapTakesOneOut() throws Exception {
        loginAs(USER);
        openTomorrow();
        phone.tap("40.0");
        phone.tap("提交订单");
        phone.settle(300);
        openTomorrow();
        assertEquals("锁定", ((android.widget.TextView) phone.find("tvSeason")).getText().toString());
        phone.tap("锁定");
        assertNull(phone.find("提交订单"));
        phone.tap("50.0");
        phone.tap("50.0");
        assertNull(phone.find("提交订单"));
        phone.tap("60.0");
        assertEquals("共1件", text("tvGoodzCount"));
    }
}
