/*
 * From the main screen, a tap on the match list opens MatchDetailActivity. The test checks its
 * name, reading count, entry way, fee and button text. It also checks that opening the page posted
 * a reading increment and fetched the groups of match 401, and that bt_apply then leads to
 * MatchGroupDetailActivity with a group's name and its price per person.
 */
package com.teldevel.ns.ui.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.match.MatchGroupDetailActivity;
import org.junit.Test;

/** J21: a match card opens the match with its groups; a group opens its detail. */
public class MatchDetailJobTest extends JobTest {

    @Test
    public void aCardShowsTheMatchAndItsGroups() {
        mainScreen();
        phone.tap("ll_match_list");
        assertTrue(phone.current() instanceof MatchDetailActivity);
        assertEquals("2027杭州城市马拉松", text("tv_match_name"));
        assertEquals("阅读 120", text("read_count"));
        assertEquals("个人报名-按人收费", text("tv_entry_way"));
        assertEquals("￥120/人", text("tv_apply_expense"));
        assertEquals("立即报名", text("bt_apply"));
        // Both requests must already be in the server log when the detail page is first shown,
        // before any tap on it.
        assertTrue(server.requests().contains("POST /match/v1/match/add_reading_quantity?matchId=401"));
        assertTrue(server.requests().contains("GET /match/v1/match_group/401/list_group"));

        phone.tap("bt_apply");
        assertTrue(phone.current() instanceof MatchGroupDetailActivity);
        assertEquals("全程马拉松", text("tv_group_name"));
        // The group page shows the fee with two decimals, while the detail card showed it as a
        // whole number.
        assertEquals("报名费用：￥120.00/人", text("tv_price"));
    }
}
