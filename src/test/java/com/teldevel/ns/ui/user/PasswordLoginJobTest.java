/*
 * Logs in with a number and password from the mine tab, then checks that the main screen shows the
 * user's name and that the login request carried the password as a hex string.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.main.MainActivity;
import org.junit.Test;

/** J4: log in with a password, from the 我的 tab. */
public class PasswordLoginJobTest extends JobTest {

    @Test
    public void passwordLoginOpensTheUserCentre() {
        mainScreen();
        phone.tap("rb_tab_mine");
        phone.tap("密码登录");
        // The password login screen opens from the code login screen with its own title.
        assertEquals("账号密码登录", text("tvTitle"));
        phone.type("et_phone", USER);
        phone.type("et_password", PASSWORD);
        phone.tap("btn_login");

        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("张三", text("name"));
        // the password goes out as its MD5
        assertTrue(server.requests().contains("POST /base/v1/auth/app/login?username=" + USER
                + "&password=e14fcd72fc01736928c70c08a0328de5"));
    }
}
