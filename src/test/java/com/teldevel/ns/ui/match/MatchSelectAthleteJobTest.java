/*
 * After a login, reaches MatchSelectAthleteActivity from the user tab. It checks that the list is
 * for browsing only, with no confirm button, and that it loads from the students endpoint. It then
 * opens one registrant in MatchEditAthleteActivity, which shows her birth date.
 */
package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import org.junit.Test;

/** J25: 我的 → 我的运动员 lists the registrants; one opens for editing. */
public class MatchSelectAthleteJobTest extends JobTest {

    @Test
    public void myAthletesListAndOpenOne() throws Exception {
        loginAs(USER);
        mainScreen();
        phone.tap("rb_tab_mine");
        phone.tap("我的运动员");
        assertTrue(phone.current() instanceof MatchSelectAthleteActivity);
        assertEquals("报名者管理", text("tvTitle"));
        assertNotNull(phone.find("张小红"));
        // Opened from the user centre, the list has no bt_sure, unlike the athlete picker used
        // during a sign-up.
        assertNull("browsing only", phone.find("bt_sure"));
        assertTrue(server.requests().contains("GET /base/v1/user_profile/students"));

        phone.tap("张小明");
        assertTrue(phone.current() instanceof MatchEditAthleteActivity);
        assertEquals("报名者信息", text("tvTitle"));
        assertNotNull(phone.find("2014-03-02"));
    }
}
