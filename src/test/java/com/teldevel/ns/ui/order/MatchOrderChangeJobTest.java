/*
 * Sets up, through the API, a paid individual order of match 401, group 411, for athlete 501. It
 * then opens the order's detail and swaps the athlete for 502, whose ID number is missing. The
 * swap goes through the completion form first; saving it returns to the athlete list, where she
 * can then be picked and confirmed. The test checks both the profile save and the change request
 * in the server log.
 */
package com.teldevel.ns.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.ui.match.MatchEditAthleteActivity;
import com.teldevel.ns.ui.match.MatchSelectAthleteActivity;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;

/** J34, its match part: a paid match order's athlete is changed for another, whose details are completed first. */
public class MatchOrderChangeJobTest extends JobTest {

    @Test
    public void changeTheAthleteOfAPaidMatchOrder() throws Exception {
        loginAs(USER);
        AuthApi api = Apis.getAuthedApi(app, AuthApi.class, "https://api.example/");
        // The order is made through the API rather than the screens, so the test starts at the
        // order; payPrice is passed as the string 120.
        long orderId = api.createPersonApplyOrder(401, 411, "120", RequestBody.create(
                MediaType.parse("application/json"), "{\"roleId\":1,\"roleUser\":[501]}")).execute().body().getData().getOrderId();
        // Paying from the wallet puts the order in the 待使用 state checked below.
        api.payAllAsWallet(orderId).execute();

        open(OrderDetailActivity.getIntentSheet(app, null, orderId));
        assertEquals("待使用", text("tv_match_order_state"));
        assertNotNull(phone.find("张小明"));
        phone.tap("tv_change");
        assertTrue(phone.current() instanceof MatchSelectAthleteActivity);
        phone.tap("cbCheck#2");
        // her ID number is missing: the app asks to complete it, and she is picked after the form
        assertNotNull(phone.find("张小红的[证件号码]信息不完善，是否完善报名者信息？"));
        phone.tap("确认");
        assertTrue(phone.current() instanceof MatchEditAthleteActivity);
        assertTrue(phone.type("* 证件号码", "330100201608090022"));
        phone.tap("tvRight");
        // The saved profile carries the new ID number along with her other fields as a query
        // string.
        assertTrue(server.requests().toString(), server.requests().contains("POST /base/v1/user_profile/?gender=0&nationality=中国"
                + "&name=张小红&mobile=13800000001&birth=2016-08-09&id=502&idNumber=330100201608090022"));
        // Saving returns to the athlete list, with the change still in progress.
        assertTrue(phone.current() instanceof MatchSelectAthleteActivity);
        // She is checked again, because the first check only opened the dialog.
        phone.tap("cbCheck#2");
        phone.tap("bt_sure");
        assertTrue(phone.current() instanceof OrderDetailActivity);
        assertNotNull(phone.find("张小红"));
        assertNull(phone.find("张小明"));
        assertTrue(server.requests().contains("POST /match/v1/match_order/changeOrder?applicantRoleId=1&orderId=" + orderId
                + " {\"rddConstIds\":[null],\"rddConstPids\":[null],\"fromUserIds\":[502],\"toUserIds\":[501]}"));
    }
}
