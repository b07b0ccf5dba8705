/*
 * Walks the SMS notice screen from start to finish. A template picked on 选择模板 fills tv_message, a
 * mobile is typed into et_phone, and btn_send posts the org_sms request for that mobile. 发送记录 then
 * lists the sent content with the number.
 */
package com.teldevel.ns.ui.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** J41: staff send an SMS notice from a template, then see it among the records. */
public class MessageSendJobTest extends StaffJobTest {

    /**
     * TPL is matched in full: as the template row's text, the filled message and the record's
     * content, and MessageSendRulesTest reuses it.
     */
    static final String TPL = "【运动】场馆今日因设备检修暂停开放，已预约用户可申请全额退款。";

    @Test
    public void staffSendsATemplateToAMobile() throws Exception {
        staffMenu();
        phone.tap("短信通知");
        phone.tap("tv_choose_mould");
        assertEquals("选择模板", text("tvTitle"));
        phone.tap(TPL);
        assertEquals(TPL, text("tv_message"));
        phone.type("et_phone", "13800000001");
        phone.tap("btn_send");
        assertEquals("发送成功！", text("snackbar_text"));
        assertTrue(server.requests().contains("POST /base/v1/sms/sent/org_sms/ORG_SERVICE_DOCKING?mobile=13800000001"));
        phone.tap("发送记录");
        assertEquals("发送记录", text("tvTitle"));
        assertEquals(TPL, text("tv_content"));
        assertNotNull(phone.find("13800000001"));
    }
}
