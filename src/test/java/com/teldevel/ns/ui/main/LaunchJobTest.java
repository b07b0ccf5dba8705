/*
 * Follows the app's start: the launcher holds for its splash time, shows an ad with a counting
 * skip label, then gives way to the main screen. A second test taps the ad and comes back from its
 * page to the main screen.
 */
package com.teldevel.ns.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import org.junit.Test;

/** J1: the splash with its ad and update check, then the main screen. */
public class LaunchJobTest extends JobTest {

    @Test
    public void launcherShowsTheAdCountdownThenOpensTheMainScreen() throws Exception {
        assertTrue(phone.start() instanceof LauncherActivity);
        phone.waitSeconds(1);
        assertTrue("the main screen waits for the splash time", phone.current() instanceof LauncherActivity);
        phone.waitSeconds(2);
        assertTrue(text("time_view"), text("time_view").matches("跳过 广告\\ds"));
        phone.waitSeconds(4);
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("赛事", text("rb_tab_match"));
        // Exactly one city list request shows that the main screen was started a single time.
        assertEquals("the main screen opens once", 1, server.requests().stream()
                .filter(r -> r.startsWith("GET /base/v1/city/allcity")).count());
    }

    @Test
    public void tappingTheAdOpensItsPageAboveTheMainScreen() {
        phone.start();
        phone.waitSeconds(2.5);
        assertTrue(phone.tap("image_view"));
        assertTrue(phone.current() instanceof OrganizatioDetailActivity);
        phone.back();
        // Back from the ad's page lands on the main screen, so that screen was opened beneath the
        // ad's page.
        assertTrue(phone.current() instanceof MainActivity);
    }
}
