/*
 * From the staff 我的 tab, 预约管理 opens a page titled 预约状态管理. The test checks that the page loads the
 * reservation route for organisation 1, with os=android and the stored login token.
 */
package com.teldevel.ns.ui.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.utils.SPUtils;
import org.junit.Test;

/** J40: staff open the reservation status page of their organisation. */
public class GymManageJobTest extends StaffJobTest {

    @Test
    public void theReservationPageOfTheOrganisation() throws Exception {
        staffMenu();
        phone.tap("预约管理");
        assertEquals("预约状态管理", text("tvTitle"));
        // The trailing newline marks the end of the token, so a longer or different token would
        // not match.
        assertTrue(phone.describe().contains("#/reservationManage?orgId=1&os=android&restToken=" + new SPUtils(app).getToken() + "\n"));
    }
}
