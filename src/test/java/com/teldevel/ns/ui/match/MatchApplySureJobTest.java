/*
 * Covers an individual match sign-up that starts from the match tab. Applying twice reaches
 * MatchApplySureActivity, where the single allowed athlete is picked and the count and price sums
 * are checked. Confirming creates an order, which is then paid from the wallet. The second test
 * removes a picked athlete again. Assertions read shown text and the server's request log.
 */
package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.pay.OrderPayActivity;
import com.teldevel.ns.ui.pay.PayResultActivity;
import org.junit.Test;

/** J24: an individual sign-up: pick an athlete, confirm, pay from the wallet. */
public class MatchApplySureJobTest extends JobTest {

    @Test
    public void signUpOneAthleteAndPayFromTheWallet() throws Exception {
        loginAs(USER);
        mainScreen();
        phone.tap("ll_match_list");
        // The first bt_apply is on the match screen and the second on the group screen it opens;
        // only then does the confirm screen appear.
        phone.tap("bt_apply");
        phone.tap("bt_apply");
        assertTrue(phone.current() instanceof MatchApplySureActivity);
        // The group allows exactly one athlete of either sex, so a single pick fills it.
        assertEquals("(性别：不限  人数：1~1人)", text("tv_select_name_limit"));

        phone.tap("rl_match_select_athlete");
        phone.tap("cbCheck");
        phone.tap("bt_sure");
        assertEquals("张小明", text("name"));
        assertEquals("共1人", text("tv_sum"));
        assertEquals("￥120.00", text("tv_price_sum"));

        phone.tap("bt_apply_sure");
        assertTrue(phone.current() instanceof OrderPayActivity);
        // One athlete picked without a group or level gives one null in each rdd list, and
        // payPrice 120.0 matches the ￥120.00 sum. The whole log is the failure message if the body
        // differs.
        assertTrue(server.requests().toString(), server.requests().contains("POST /match/v1/match_order/match/401/single/411?payPrice=120.0 "
                + "{\"roleId\":1,\"rddConstIds\":[null],\"rddConstPids\":[null],\"roleSex\":[1],\"roleUser\":[501]}"));
        phone.tap("tvCashPay");
        phone.tap("确认支付");
        assertTrue(phone.current() instanceof PayResultActivity);
        assertEquals("支付成功", text("tvPayResult"));
        assertEquals("￥120.00", text("tvAmount"));
        assertTrue(server.requests().toString().contains("POST /business/v1/order/wallet/pay_order?orderId="));
    }

    @Test
    public void aPickedAthleteIsTakenOutAgain() throws Exception {
        loginAs(USER);
        mainScreen();
        phone.tap("ll_match_list");
        phone.tap("bt_apply");
        phone.tap("bt_apply");
        phone.tap("rl_match_select_athlete");
        phone.tap("cbCheck");
        phone.tap("bt_sure");
        // Deleting asks for confirmation; the sum drops back to zero only after 确定.
        phone.tap("iv_delete");
        phone.tap("确定");
        assertEquals("共0人", text("tv_sum"));
        assertNull(phone.find("张小明"));
    }
}
