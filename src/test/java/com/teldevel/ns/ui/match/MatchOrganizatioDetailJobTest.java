package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import org.junit.Test;

/** J23: the match's organiser row opens the organiser with its matches. */
public class MatchOrganizatioDetailJobTest extends JobTest {

    @Test
    public void theOrganiserRowOpensTheOrganiser() {
        mainScreen();
        phone.tap("ll_match_list");
        phone.tap("杭州市体育赛事协会");
        assertTrue(phone.current() instanceof MatchOrganizatioDetailActivity);
        assertEquals("杭州市体育赛事协会", text("tvName"));
        assertEquals("城市赛事组织方。", text("tvDescription"));
        assertTrue(phone.find("杭州市滨江区江南大道100号") != null);
        assertTrue(server.requests().contains("GET /match/v1/match/org_matchs/5"));
    }
}
