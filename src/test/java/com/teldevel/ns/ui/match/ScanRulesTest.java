/*
 * Scans texts through ScanJobTest.scan on the match and ticket tabs and checks where each one
 * lands. An organisation link opens that tab's organisation screen whether orgId is last or
 * followed by other parameters. A numeric code goes to verification only with a staff login. A
 * text containing a bare % gets the wrong-code toast and stays on MainActivity.
 */
package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.main.MainActivity;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import com.teldevel.ns.ui.third.VerifyManageActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J42's parsing of a scanned text on each tab: an organisation's link (id last or not), a short code to verify, a text with a bare % that is neither. */
public class ScanRulesTest extends JobTest {

    /**
     * Each test appends orgId's value, with or without further parameters, before the closing #.
     */
    private static final String LINK = "https://wx.sports.example/oauth?redirect_uri=https://wx.sports.example/#/org?orgId=";

    @Test
    public void matchTabOrgLinkWithATrailingParameterAndACodeWithoutStaffLogin() throws Exception {
        mainScreen();
        // Here orgId=5 is followed by &os=android, so the id has to end at the &.
        ScanJobTest.scan(phone, LINK + "5&os=android#");
        assertTrue(phone.current() instanceof MatchOrganizatioDetailActivity);
        assertEquals("杭州市体育赛事协会", text("tvName"));
        phone.back();
        // A digit code scanned without a staff login gets a toast and no navigation.
        ScanJobTest.scan(phone, "0123456789");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("请使用场馆用户登录进行验证", ShadowToast.getTextOfLatestToast());
        // The % here is not a percent escape; the text still ends in the wrong-code toast.
        ScanJobTest.scan(phone, "满100减20%优惠券");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("机构二维码不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ticketTabOrgLinkWithTheIdLastAndShortCodesOfStaff() throws Exception {
        loginAs(STAFF);
        mainScreen();
        phone.tap("rb_tab_ticket");
        // On the ticket tab the same kind of link opens OrganizatioDetailActivity instead.
        ScanJobTest.scan(phone, LINK + "1#");
        assertTrue(phone.current() instanceof OrganizatioDetailActivity);
        assertEquals("西湖体育中心", text("tvName"));
        phone.back();
        ScanJobTest.scan(phone, "12345678");
        assertTrue(phone.current() instanceof VerifyManageActivity);
        // The scanned code fills the verify field.
        assertEquals("12345678", text("et_verify_code"));
        phone.back();
        phone.tap("rb_tab_match");
        ScanJobTest.scan(phone, "0123456789");
        assertTrue(phone.current() instanceof VerifyManageActivity);
        // On the match tab a staff scan posts the code for verification straight away, with
        // orgId=0 in the request.
        assertTrue(server.requests().contains("POST /business/v1/order_verify_code/0123456789?orgId=0"));
        phone.back();
        phone.tap("rb_tab_ticket");
        ScanJobTest.scan(phone, "满100减20%优惠券");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("机构二维码不正确", ShadowToast.getTextOfLatestToast());
    }
}
