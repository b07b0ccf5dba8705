package com.teldevel.ns.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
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
    }
}
