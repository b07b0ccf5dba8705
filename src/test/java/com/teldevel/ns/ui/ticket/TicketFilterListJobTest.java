/*
 * Checks the organisation list reached from the ticket feed's search box and its category tiles,
 * and that each filter choice changes the list request's query. lastList scans the server's
 * request log from newest to oldest and returns the most recent organisation list query, or null
 * if none was sent. Assertions therefore always see the query produced by the last tap, whatever
 * requests came before it.
 */
package com.teldevel.ns.ui.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.beans.SportCategory;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** J12: search organisations from the feed; the filters' parameters. J10: browse by category. */
public class TicketFilterListJobTest extends JobTest {

    private String lastList() {
        List<String> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            // Matching on the list prefix skips every other request, so a later non-list call does
            // not hide the latest list query.
            if (requests.get(i).startsWith("GET /business/v1/org/?")) {
                return requests.get(i);
            }
        }
        return null;
    }

    @Test
    public void searchFromTheFeedListsMatchingOrganisations() {
        mainScreen();
        phone.tap("rb_tab_ticket");
        phone.type("etSearch", "羽毛");
        phone.key("search");
        assertTrue(phone.current() instanceof TicketFilterListActivity);
        String list = lastList();
        // A search sends recommended=0, the typed name and hasTicket=1 in one query; passing the
        // request as the message shows it when the check fails.
        assertTrue(list, list.contains("recommended=0") && list.contains("name=羽毛") && list.contains("hasTicket=1"));
        assertEquals("城东羽毛球馆", text("tvName"));
        // Only the matching venue is listed; a venue whose name lacks the typed text does not
        // appear.
        assertNull(phone.find("西湖体育中心"));
        phone.tap("城东羽毛球馆");
        assertTrue(phone.current() instanceof OrganizatioDetailActivity);
        assertEquals("城东羽毛球馆", text("tvName"));
    }

    @Test
    public void categoryTileOpensTheListOfThatCategory() {
        mainScreen();
        phone.tap("rb_tab_ticket");
        phone.tap("全部");
        assertTrue(phone.current() instanceof TicketCategoryListActivity);
        assertTrue("the full list holds the sixth category", phone.find("田径") != null);
        phone.tap("羽毛球");
        assertTrue(phone.current() instanceof TicketFilterListActivity);
        assertEquals("羽毛球", text("tv"));
        // Picking 羽毛球 sends categoryId=2, the id the server holds for that category.
        assertTrue(lastList(), lastList().contains("categoryId=2"));
        assertTrue(phone.find("城东羽毛球馆") != null);
    }

    @Test
    public void filtersSendSaleStateAreaAndSort() {
        // Opened directly with an empty name, an empty category list and a null last argument, so
        // the first query carries only the default filters.
        open(TicketFilterListActivity.getIntentSheet(app, OrgMode.TICKET, "", new ArrayList<SportCategory>(), null));
        // The defaults give hasTicket=1 for 火热开放, no areaType for 全部场馆, and distance ascending for
        // 距离最近.
        assertTrue("火热开放, 全部场馆, 距离最近 at first", lastList().contains("sidx=distance&sord=asc&recommended=0&name=&hasTicket=1&mod=0"));
        phone.tap("filterTime");
        phone.tap("全部售罄");
        // 全部售罄 switches the sale state to hasTicket=0.
        assertTrue(lastList(), lastList().contains("hasTicket=0"));
        phone.tap("filterGymnasium");
        phone.tap("室外场馆");
        // Filters add up: the area type follows the sale state chosen before, which is kept.
        assertTrue(lastList(), lastList().contains("hasTicket=0&areaType=1"));
        phone.tap("filterOther");
        phone.tap("价格最高");
        // Each sort option sets sidx and sord together: highest price is minPrice descending,
        // lowest price is minPrice ascending.
        assertTrue(lastList(), lastList().contains("sidx=minPrice&sord=desc"));
        phone.tap("filterOther");
        phone.tap("价格最低");
        assertTrue(lastList(), lastList().contains("sidx=minPrice&sord=asc"));
    }
}
