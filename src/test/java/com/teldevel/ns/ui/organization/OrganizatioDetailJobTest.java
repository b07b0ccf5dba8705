/*
 * Drives organisation 1's page, opened in ticket mode by openOrg, and checks what it shows and
 * which requests it sends. Reviews come from order_comment/list with page, rows=10, orgId,
 * categoryId and mod. Picking another category changes categoryId, and the ticket/training switch
 * changes mod from 1 to 2. The refund icon fetches ticket or training refund rules by item id, and
 * the benefit icon explains welfare tickets. Buying while logged out opens a login popup on the
 * page, and the address opens MapActivity.
 */
package com.teldevel.ns.ui.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.MapActivity;
import com.teldevel.ns.ui.ticket.TicketBuyActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * J13: an organisation's page with its tickets, courses and reviews; the ticket/training switch,
 * the refund and welfare explanations and the inline login. J44: its address on the map.
 */
public class OrganizatioDetailJobTest extends JobTest {

    /**
     * COMMENTS is the review request up to its query string; each check appends the parameters in
     * the exact order the page sends them, since contains needs the whole string.
     */
    private static final String COMMENTS = "POST /business/v1/order_comment/list?";

    private void openOrg(long orgId) {
        open(OrganizatioDetailActivity.getIntentSheet(app, OrgMode.TICKET, orgId, null));
    }

    @Test
    public void pageShowsTheOrganisationItsTicketsAndPagedReviews() {
        openOrg(1);
        assertEquals("西湖体育中心", text("tvName"));
        assertEquals("入场请出示核销码，游泳须自备泳帽。", text("tvNotice"));
        assertNotNull("the first category's ticket", phone.find("游泳单次票"));
        assertEquals("用户评价(12)", text("tvUserCommentTip"));
        assertTrue(server.requests().contains(COMMENTS + "page=1&rows=10&orgId=1&categoryId=1&mod=1"));
        // 卫五 is not among the first ten of the twelve reviews, so it must be absent until 点击加载更多
        // requests page=2.
        assertNull("ten a page", phone.find("卫五"));
        phone.tap("点击加载更多");
        assertTrue(server.requests().contains(COMMENTS + "page=2&rows=10&orgId=1&categoryId=1&mod=1"));
        assertNotNull(phone.find("卫五"));

        phone.tap("羽毛球");
        assertNotNull(phone.find("羽毛球畅打票"));
        assertTrue(server.requests().contains(COMMENTS + "page=1&rows=10&orgId=1&categoryId=2&mod=1"));
        // A category with no reviews hides tvUserCommentTip altogether rather than showing a count
        // of zero.
        assertNull("no reviews for this category", phone.find("tvUserCommentTip"));
    }

    @Test
    public void switchShowsCoursesAndIconsExplainRefundsAndWelfare() {
        openOrg(1);
        phone.tap("ivBenifit");
        assertEquals("公益票每人限购一张，需实名采集。", text("tvContent"));
        phone.tap("btEnsure");
        phone.tap("ivRefound");
        // Ticket refund rules are requested by the ticket's id (101 here); the training ones
        // further down are requested by the course's id (202).
        assertTrue(server.requests().contains("GET /business/v1/ticket/refund_rules/101"));
        assertNotNull(phone.find("退款说明"));
        assertNotNull(phone.find("可全额退款"));
        phone.tap("btEnsure");

        // After the switch, the prompt offers tickets instead, the course replaces the ticket, and
        // the reviews reload for the same category with mod=2.
        phone.tap("还有少量培训，点我去报名哦！");
        assertEquals("还有少量门票，点我去购买哦！", text("tv_tuijian"));
        assertNotNull(phone.find("成人游泳速成班"));
        assertNull(phone.find("游泳单次票"));
        assertTrue(server.requests().contains(COMMENTS + "page=1&rows=10&orgId=1&categoryId=1&mod=2"));
        assertEquals("用户评价(1)", text("tvUserCommentTip"));
        assertNotNull(phone.find("教练很耐心，十次课学会了蛙泳。"));
        phone.tap("ivRefound");
        assertTrue(server.requests().contains("GET /business/v1/training/refund_rules/202"));
        // The full text is passed as the assertion message, so a failed startsWith shows what the
        // refund dialog actually said.
        assertTrue(text("tv"), text("tv").startsWith("1.提前3天退100"));
    }

    @Test
    public void buyingLoggedOutLogsInOnThePage() {
        openOrg(1);
        phone.tap("btBuy");
        assertEquals("验证码登录", text("tv_pop_title"));
        phone.tap("tv_psw_login");
        assertEquals("账号密码登录", text("tv_pop_title"));
        // USER.substring(1) drops the first digit, so the number is one digit short and the form
        // rejects it with the incomplete-number toast.
        phone.type("et_phone", USER.substring(1));
        phone.type("et_password", PASSWORD);
        phone.tap("btn_login");
        assertEquals("请输入完整的手机号码", ShadowToast.getTextOfLatestToast());
        phone.type("et_phone", USER);
        phone.tap("btn_login");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // On success the popup closes, and the next btBuy tap goes straight to TicketBuyActivity
        // instead of asking for a login again.
        assertNull(phone.find("tv_pop_title"));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("POST /base/v1/auth/app/login")));
        phone.tap("btBuy");
        assertTrue(phone.current() instanceof TicketBuyActivity);
    }

    /** J44. */
    @Test
    public void addressOpensTheMapAtItsPoint() {
        openOrg(1);
        phone.tap("tvLocation");
        assertTrue(phone.current() instanceof MapActivity);
        // The map screen shows the organisation's coordinates as text, which is how the point is
        // checked.
        assertNotNull(phone.find("纬度 30.259  经度 120.148"));
    }
}
