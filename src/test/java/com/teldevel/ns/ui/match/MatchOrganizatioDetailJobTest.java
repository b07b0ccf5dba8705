package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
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

        // the dial pad asks for no permission, so it opens where calling is not allowed
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        phone.tap("tvTelephone");
        assertEquals(Intent.ACTION_DIAL, phone.otherApps().get(0).getAction());
    }
}
