/*
 * Checks the match tab's list on the main screen: the first card's address and status badge,
 * narrowing by a category picked from tvCity, and a name search that opens
 * MatchFilterListActivity. Each step also checks the exact list request in the server log.
 */
package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.R;
import org.junit.Test;

/** J20: the match tab's cards with their status badges, the category picker and the search. */
public class MatchMainJobTest extends JobTest {

    private int badge() {
        // Reads which drawable resource created the badge image, through Robolectric's shadow, so
        // the badge can be compared with R.drawable ids.
        return shadowOf(((ImageView) phone.find("iv_apply_state")).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoryPickAndSearchListMatchesWithTheirBadges() {
        mainScreen();
        assertEquals("杭州市黄龙体育中心", text("tv_entry_address"));
        assertEquals("enrolling", R.drawable.during_match1, badge());

        phone.tap("tvCity");
        phone.tap("篮球");
        assertEquals("篮球", text("tvCity"));
        assertEquals("杭州市滨江区江南大道100号", text("tv_entry_address"));
        assertEquals("ended", R.drawable.end_match1, badge());
        // Picking 篮球 sends categoryId=3 with an empty name and restarts at page 1.
        assertTrue(server.requests().toString(), server.requests().contains("GET /match/v1/match/all_match?page=1&rows=5&categoryId=3&name="));

        phone.type("etSearch", "马拉松");
        phone.tap("ivSearch");
        assertTrue(phone.current() instanceof MatchFilterListActivity);
        assertEquals("杭州市黄龙体育中心", text("tv_entry_address"));
        // The search sends the typed name without a category.
        assertTrue(server.requests().toString(), server.requests().contains("GET /match/v1/match/all_match?page=1&rows=5&name=马拉松"));
    }
}
