package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.R;
import org.junit.Test;

/** J37: a staff user switches the organisation he manages, from 场馆信息 in the user centre. */
public class SwitchOrgJobTest extends JobTest {

    /** The value shown at the right of the menu row with that name. */
    private String value(String row) {
        View name = phone.find(row);
        return ((TextView) ((View) name.getParent()).findViewById(R.id.tv_value)).getText().toString();
    }

    @Test
    public void pickedOrganisationShowsOnItsRow() throws Exception {
        loginAs(STAFF);
        mainScreen();
        phone.tap("rb_tab_mine");
        // the menu is built with the organisations loaded by then: on the first visit none yet
        phone.tap("ivBack");
        phone.back();
        assertEquals("西湖体育中心", value("场馆信息"));
        phone.tap("场馆信息");
        phone.tap("城东羽毛球馆");

        assertEquals("城东羽毛球馆", value("场馆信息"));
        assertEquals("", value("验证管理"));
        assertTrue(server.requests().contains("POST /business/v1/org/switch_org/2"));
    }
}
