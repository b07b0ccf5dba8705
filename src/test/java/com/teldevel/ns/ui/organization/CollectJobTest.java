/*
 * Checks collecting an organisation from its page and finding it again under the user's
 * collections. The collect helper opens the page in ticket mode, taps the right-hand icon and
 * picks 收藏, then confirms the 收藏？ prompt. Logged in, the PUT with collected=true is sent, and the
 * organisation then appears under 我的 > 我的收藏 and reopens its page from there. Logged out, the same
 * PUT is sent and the app lands on LoginActivity.
 */
package com.teldevel.ns.ui.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.user.LoginActivity;
import com.teldevel.ns.ui.user.UserCollectionActivity;
import org.junit.Test;

/** J14: collect an organisation from its page and find it under my collections. */
public class CollectJobTest extends JobTest {

    private void collect(long orgId) {
        open(OrganizatioDetailActivity.getIntentSheet(app, OrgMode.TICKET, orgId, null));
        phone.tap("ivRight");
        phone.tap("收藏");
        // The prompt is asserted before 确定 is tapped, so a missing dialog fails here rather than
        // at the later request check.
        assertTrue(phone.find("收藏？") != null);
        phone.tap("确定");
    }

    @Test
    public void collectedOrganisationShowsInMyCollections() throws Exception {
        loginAs(USER);
        collect(2);
        assertTrue(server.requests().contains("PUT /business/v1/org/2/collect?collected=true"));
        phone.back();

        mainScreen();
        phone.tap("rb_tab_mine");
        phone.tap("我的收藏");
        assertTrue(phone.current() instanceof UserCollectionActivity);
        // Only the start of the list request is matched, so anything after rows=10 is not checked.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /business/v1/org_user_collected/list?page=1&rows=10")));
        assertEquals("城东羽毛球馆", text("tv_title"));
        phone.tap("城东羽毛球馆");
        assertTrue(phone.current() instanceof OrganizatioDetailActivity);
    }

    @Test
    public void collectingLoggedOutAsksForALogin() {
        collect(2);
        assertTrue(server.requests().contains("PUT /business/v1/org/2/collect?collected=true"));
        assertTrue(phone.current() instanceof LoginActivity);
    }
}
