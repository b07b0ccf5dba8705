/*
 * Walks the user centre's settings after a login: the about page, the agreement page and logging
 * out. It checks titles, the web view's URL as shown by describe, and the server's request log.
 */
package com.teldevel.ns.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.user.LoginActivity;
import org.junit.Test;

/** J8: settings of the user centre: about, agreement, log out. */
public class SettingsJobTest extends JobTest {

    /**
     * Counts the exact user-info GETs in the server log, so a count taken before logging out can
     * be compared with one taken after.
     */
    private int userInfoRequests() {
        int n = 0;
        for (String r : server.requests()) {
            n += r.equals("GET /base/v1/user/info") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void aboutAgreementAndLogOut() throws Exception {
        loginAs(USER);
        mainScreen();
        phone.tap("rb_tab_mine");
        // From the user tab, ivBack leads to the settings screen whose title is checked next.
        phone.tap("ivBack");
        assertEquals("设置", text("tvTitle"));
        phone.tap("关于我们");
        assertEquals("关于我们", text("tvTitle"));
        assertTrue(phone.describe().contains("wv_about: web: " + HtmlActivity.URL_ABOUT + "\n"));
        phone.back();
        phone.tap("隐私政策");
        assertEquals("用户协议", text("tvTitle"));
        phone.back();
        // Taken just before logging out, so only requests made afterwards can raise the count.
        int asked = userInfoRequests();
        phone.tap("退出登录");

        assertTrue(phone.current() instanceof MainActivity);
        phone.tap("rb_tab_mine");
        assertTrue("logged out", phone.current() instanceof LoginActivity);
        assertEquals("no user asked for after logging out", asked, userInfoRequests());
    }
}
