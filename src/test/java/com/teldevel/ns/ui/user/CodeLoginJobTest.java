/*
 * Logs in with an SMS code from the mine tab. The number is typed, a dialog names it before
 * sending, the send button starts its countdown, and the code the server double recorded is typed
 * in. Success returns to the main screen showing the user's name.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.main.MainActivity;
import org.junit.Test;

/** J3: log in with an SMS code, from the 我的 tab. */
public class CodeLoginJobTest extends JobTest {

    @Test
    public void smsCodeLoginOpensTheUserCentre() {
        mainScreen();
        phone.tap("rb_tab_mine");
        assertEquals("验证码登录", text("tvTitle"));
        phone.type("et_phone", USER);
        phone.tap("tv_send_mail");
        assertEquals("验证码将发送到手机号：" + USER, text("message"));
        phone.tap("确定");
        // Once sent, the button shows a countdown in parentheses, so a second send is not offered
        // at once.
        assertTrue(text("tv_send_mail"), text("tv_send_mail").startsWith("获取验证码("));
        // The code comes from the server double's record, as no real SMS is sent.
        String code = server.lastCode(USER);
        phone.type("et_password", code);
        phone.tap("btn_login");

        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("张三", text("name"));
        assertNotNull(phone.find("登录成功！"));
        assertTrue(server.requests().contains("POST /base/v1/sms/sent/sms/sys_register?mobile=" + USER));
        // Both the send request and the login request carry the number in their queries.
        assertTrue(server.requests().contains("POST /base/v1/auth/verifyCodeLogin?username=" + USER + "&code=" + code));
    }
}
