/*
 * Recovers a password through the password login screen's 忘记密码 link: an SMS code is requested and
 * confirmed, and the code the server double issued is typed with a new password entered twice. On
 * success the user is already logged in, so the main screen and the mine tab both show the user
 * centre rather than a login screen.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.main.MainActivity;
import org.junit.Test;

/** J6: recover a forgotten password, from 忘记密码 on the password login screen. */
public class ForgetPasswordJobTest extends JobTest {

    @Test
    public void newPasswordBySmsCodeLogsTheUserIn() {
        mainScreen();
        phone.tap("rb_tab_mine");
        phone.tap("密码登录");
        phone.tap("忘记密码");
        assertEquals("忘记密码", text("tvTitle"));
        phone.type("et_phone", USER);
        phone.tap("tv_send_mail");
        phone.tap("确定");
        String code = server.lastCode(USER);
        phone.type("et_mail", code);
        phone.type("et_password", "abc123");
        phone.type("et_password_confirm", "abc123");
        phone.tap("btn_ensure");

        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("the login screen hands the login on to the user centre", "张三", text("name"));
        phone.tap("rb_tab_mine");
        // A second visit to the mine tab confirms the session was kept.
        assertEquals("logged in: the user centre, no login screen", "张三", text("name"));
        assertTrue(server.requests().contains("POST /base/v1/sms/sent/sms/sys_forget_pwd?mobile=" + USER));
        // The new password goes out as a hex string, together with the username and the issued
        // code.
        assertTrue(server.requests().contains("PUT /base/v1/auth/app/reset_password?username=" + USER
                + "&password=e9a5b934db6905019371cfe0d9a9ede8&code=" + code));
    }
}
