/*
 * Drives MainActivity through the shared phone and server. openMain starts the activity by intent,
 * and color reads the current text colour of a shown view found by its id name. Each test taps and
 * presses back, then asserts on views, the current activity, toasts or whether the activity is
 * finishing. The agreement dialog holding tv_close shows on the first open and covers the tabs, so
 * the two later tests dismiss it before anything else.
 */
package com.teldevel.ns.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.user.LoginActivity;
import com.teldevel.ns.ui.user.UserFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J2: the four tabs (the checked one told apart by its colour), the first-run agreement and the two-press exit. */
public class MainTabsJobTest extends JobTest {

    private MainActivity openMain() {
        return (MainActivity) open(new Intent(app, MainActivity.class));
    }

    /** The colour of the shown text with that id name. */
    private int color(String id) {
        // Checked and unchecked tabs are told apart here only by text colour, so the comparisons
        // below use this instead of a checked flag. The cast fails if the id names a view that
        // isn't a TextView.
        return ((TextView) phone.find(id)).getCurrentTextColor();
    }

    @Test
    public void agreementShowsOnceAndMustBeAnswered() {
        openMain();
        assertEquals("同意", text("tv_close"));
        // Back while the agreement shows must leave it in place.
        phone.back();
        assertNotNull("the agreement can't be cancelled", phone.find("tv_close"));
        phone.tap("tv_close");
        assertNull(phone.find("tv_close"));
        // Two backs: the first arms the two-press exit and the second finishes the activity. The
        // next openMain is therefore a fresh start that must still remember the agreement was
        // answered.
        phone.back();
        phone.back();
        openMain();
        assertNull("shown on the first run only", phone.find("tv_close"));
    }

    @Test
    public void tabsSwitchAndTheUserTabNeedsALogin() throws Exception {
        MainActivity main = openMain();
        // The agreement covers the tabs, so it is dismissed first.
        phone.tap("tv_close");
        phone.tap("rb_tab_ticket");
        assertNotNull(phone.find("rbNearby"));
        assertNotEquals("the checked tab stands out", color("rb_tab_match"), color("rb_tab_ticket"));
        // Two unchecked tabs share one colour, so the inequality above is about the checked state
        // and not merely about tabs having different colours.
        assertEquals(color("rb_tab_match"), color("rb_tab_training"));
        assertNotEquals("so does the feed's checked list", color("rbRecommend"), color("rbNearby"));
        phone.tap("rb_tab_mine");
        // With no login, the user tab opens LoginActivity instead of switching tabs.
        assertTrue(phone.current() instanceof LoginActivity);
        phone.back();
        loginAs(USER);
        phone.tap("rb_tab_mine");
        assertTrue(phone.current() instanceof MainActivity);
        // The content container, not the current activity, shows that the user tab swapped in its
        // fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(com.teldevel.ns.R.id.fl_content)
                instanceof UserFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = openMain();
        phone.tap("tv_close");
        phone.back();
        // The first back only shows the toast and keeps the activity alive.
        assertEquals("再次按下返回键退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The clock is not advanced between presses, so this second back falls within the
        // two-second window and finishes the activity.
        phone.back();
        assertTrue(main.isFinishing());
    }
}
