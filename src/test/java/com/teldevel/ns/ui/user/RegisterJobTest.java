/*
 * Registers a new mobile number from the login screen via the mine tab. The test reads the SMS
 * code the server issued and checks the toast, the return to the main screen, and the two requests
 * sent.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.main.MainActivity;
import org.junit.Test;

/** J5: register a new account, from 注册 on the login screen. */
public class RegisterJobTest extends JobTest {

    private static final String NEW_USER = "13700000003";

    @Test
    public void registerFromTheLoginScreen() {
        mainScreen();
        phone.tap("rb_tab_mine");
        phone.tap("注册");
        assertTrue(phone.current() instanceof RegisterActivity);
        assertEquals("手机号码注册", text("tvTitle"));
        phone.type("et_phone", NEW_USER);
        // Asking for the code brings up a confirmation that must be accepted before the SMS
        // request goes out.
        phone.tap("tv_send_mail");
        phone.tap("确定");
        // The code comes from the server's record for this number, so the test never needs a fixed
        // value.
        String code = server.lastCode(NEW_USER);
        phone.type("et_mail", code);
        phone.type("et_password", "abc123");
        phone.tap("btn_ensure");

        // The shown toasts are the failure message, to tell what appeared instead.
        assertTrue(phone.toasts().toString(), phone.toasts().contains("注册成功！"));
        assertTrue(phone.current() instanceof MainActivity);
        assertTrue(server.requests().contains("POST /base/v1/sms/sent/sms/sys_register?mobile=" + NEW_USER));
        // MD5 of abc123
        assertTrue(server.requests().contains("POST /base/v1/auth/register?username=" + NEW_USER
                + "&password=e9a5b934db6905019371cfe0d9a9ede8&code=" + code));
    }
}
