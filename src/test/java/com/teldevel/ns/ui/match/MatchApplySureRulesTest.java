package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.teldevel.ns.JobTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J24's rules: what 确认报名 checks first. */
public class MatchApplySureRulesTest extends JobTest {

    /** A group of match 401 (enrolling), opened as the match screen opens it. */
    private void openGroup(long groupId) {
        open(new Intent(app, MatchGroupDetailActivity.class).putExtra("groupId", groupId)
                .putExtra("matchId", 401L).putExtra("matchProcessStatus", 11));
        phone.tap("bt_apply");
    }

    private String toastAfter(String tap) {
        ShadowToast.reset();
        phone.tap(tap);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void confirmAsksForTheMissingAthletesOrTeam() throws Exception {
        loginAs(USER);
        openGroup(411);
        assertEquals("请选择运动员", toastAfter("bt_apply_sure"));

        openGroup(412);
        assertEquals("请选择队伍", toastAfter("bt_apply_sure"));
        assertEquals("athletes wait for the team", "请选择队伍", toastAfter("rl_match_select_coach"));
        assertTrue(phone.current() instanceof MatchApplySureActivity);
        phone.tap("rl_match_select_troops");
        phone.type("et_add_troops", "猛虎队");
        phone.tap("tv_add_troops");
        phone.tap("tv_select_troops");
        assertEquals("猛虎队", text("tv_match_troops"));
        assertEquals("请选择运动员", toastAfter("bt_apply_sure"));
    }
}
