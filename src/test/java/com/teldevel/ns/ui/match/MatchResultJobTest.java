/*
 * Opens the first match from the main screen and uses its right-hand menu to reach
 * MatchResultActivity. It then checks the title and the results request for match 401.
 */
package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import org.junit.Test;

/** J22: the match's menu opens its schedule and results (赛程赛果). */
public class MatchResultJobTest extends JobTest {

    @Test
    public void theMenuOpensTheResults() {
        mainScreen();
        phone.tap("ll_match_list");
        phone.tap("vgRight");
        phone.tap("赛程赛果");
        assertTrue(phone.current() instanceof MatchResultActivity);
        assertEquals("2027杭州城市马拉松", text("tvTitle"));
        assertTrue(server.requests().contains("GET /match/v1/match/getMatchResult?matchId=401"));
    }
}
