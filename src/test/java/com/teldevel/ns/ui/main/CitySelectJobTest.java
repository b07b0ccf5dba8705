/*
 * Checks the city label on the ticket tab. A location fix sets it from the server's lookup by
 * coordinates; the picker, filtered by a typed character, then replaces it and returns to the main
 * screen.
 */
package com.teldevel.ns.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import org.junit.Test;

/** J9: the city found from the location fix, then another chosen in the picker. */
public class CitySelectJobTest extends JobTest {

    @Test
    public void locationFixSetsTheCityAndThePickerChangesIt() {
        mainScreen();
        phone.tap("rb_tab_ticket");
        phone.location(29.88, 121.56);
        assertEquals("宁波市", text("tvCity"));
        // The query puts longitude first and latitude second, the reverse of the order passed to
        // location.
        assertTrue(server.requests().toString(), server.requests().contains("GET /base/v1/city/init?lng=121.56&lat=29.88"));

        phone.tap("tvCity");
        assertTrue(phone.current() instanceof CitySelectActivity);
        phone.type("etSearch", "杭");
        assertNull("the search keeps matching cities only", phone.find("宁波市"));
        phone.tap("杭州市");
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("杭州市", text("tvCity"));
    }
}
