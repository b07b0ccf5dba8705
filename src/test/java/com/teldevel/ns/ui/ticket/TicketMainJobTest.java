/*
 * Exercises the ticket tab of the main screen: its two organisation lists, pull to refresh, the
 * floating sale-state filter, a city change and the links to an organisation's detail. The sent
 * helper looks at the server log only from a recorded size onward. Each step therefore takes the
 * request count first, acts, then asks whether a request made after that point carries every
 * expected fragment.
 */
package com.teldevel.ns.ui.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import java.util.List;
import org.junit.Test;

/** J11: the ticket feed's two lists, pull to refresh, its sale-state button, the way on to an organisation and its banner. */
public class TicketMainJobTest extends JobTest {

    /**
     * Common start of every first-page organisation list query with ten rows; each check appends
     * its sort and filter parts.
     */
    private static final String LIST = "GET /business/v1/org/?page=1&rows=10&";

    /** Whether a request since the given count holds all the parts. */
    private boolean sent(int since, String... parts) {
        List<String> requests = server.requests();
        // subList views only the requests logged at or after index since; since must not exceed
        // the current log size.
        for (String r : requests.subList(since, requests.size())) {
            boolean all = true;
            for (String p : parts) {
                // &= keeps all true only when every part occurs in this single request, so parts
                // found in two different requests do not count as a match.
                all &= r.contains(p);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private void openTicketTab() {
        mainScreen();
        phone.tap("rb_tab_ticket");
    }

    @Test
    public void feedShowsTheRankedAndNearbyListsAndFiltersBySaleState() {
        openTicketTab();
        // rbNearby carries the 推荐 label and rbRecommend the 附近 label; the taps below use these
        // ids.
        assertEquals("推荐", text("rbNearby"));
        assertEquals("附近", text("rbRecommend"));
        assertTrue(sent(0, LIST + "sidx=rank&sord=desc&recommended=1&mod=0"));
        assertTrue(sent(0, LIST + "sidx=distance&sord=asc&mod=0"));
        // The first tvName on screen belongs to the rank-sorted list.
        assertEquals("the ranked list comes first", "西湖体育中心", text("tvName"));

        // Snapshot of the log size, so the checks below see only the requests made by the pull.
        int before = server.requests().size();
        phone.refresh("refreshLayout");
        assertTrue("a pull reloads banners, categories and both lists", sent(before, "GET /base/v1/banner/?type=1&mod=0"));
        assertTrue(sent(before, "GET /business/v1/category/"));
        assertTrue(sent(before, LIST + "sidx=rank&sord=desc&recommended=1&mod=0"));
        assertTrue(sent(before, LIST + "sidx=distance&sord=asc&mod=0"));

        before = server.requests().size();
        phone.tap("fabFloating");
        phone.tap("即将开放");
        // Choosing 即将开放 sends hasTicket=2 on both the rank list and the distance list.
        assertTrue("both lists take the sale state", sent(before, LIST + "sidx=rank", "hasTicket=2"));
        assertTrue(sent(before, LIST + "sidx=distance", "hasTicket=2"));

        phone.tap("rbRecommend");
        // After the page switch the floating button can no longer be found.
        assertNull("the sale-state button hides on a page change", phone.find("fabFloating"));
        phone.tap("城东羽毛球馆");
        assertTrue(phone.current() instanceof OrganizatioDetailActivity);
        assertEquals("城东羽毛球馆", text("tvName"));
        phone.back();

        phone.tap("cbAds");
        assertTrue("the banner (type 1) opens its organisation", phone.current() instanceof OrganizatioDetailActivity);
        assertEquals("西湖体育中心", text("tvName"));
    }

    @Test
    public void aNewCityReloadsBannersCategoriesAndBothLists() {
        openTicketTab();
        // Before any city is chosen, the banner request carries cityId=317.
        assertTrue("without a city the banners ask for city 317", sent(0, "GET /base/v1/banner/?type=1&mod=0&cityId=317"));
        int before = server.requests().size();
        phone.tap("tvCity");
        phone.tap("宁波市");
        assertEquals("宁波市", text("tvCity"));
        // Picking 宁波市 sends cityId=318 on banners, categories and both lists.
        assertTrue(sent(before, "GET /base/v1/banner/?type=1&mod=0&cityId=318"));
        assertTrue(sent(before, "GET /business/v1/category/?cityId=318"));
        assertTrue(sent(before, LIST + "sidx=rank", "cityId=318"));
        assertTrue(sent(before, LIST + "sidx=distance", "cityId=318"));
        assertEquals("网球", text("tv"));
        assertEquals("宁波奥体中心", text("tvName"));
        // The lists now hold only the new city's venues.
        assertNull(phone.find("西湖体育中心"));
    }
}
