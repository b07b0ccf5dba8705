package com.teldevel.ns.ui.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** J41's checks: no send without a template, nor to a number that is not a mobile's. */
public class MessageSendRulesTest extends StaffJobTest {

    @Test
    public void aTemplateAndAMobileNumberAreNeeded() throws Exception {
        staffMenu();
        phone.tap("短信通知");
        phone.type("et_phone", "13800000001");
        assertFalse("no template yet", phone.find("btn_send").isEnabled());
        phone.tap("tv_choose_mould");
        phone.tap(MessageSendJobTest.TPL);
        assertTrue(phone.find("btn_send").isEnabled());
        phone.type("et_phone", "12800000001");
        phone.tap("btn_send");
        assertEquals("请输入正确的手机号码", text("snackbar_text"));
        for (String r : server.requests()) {
            assertFalse(r, r.contains("org_sms"));
        }
    }
}
