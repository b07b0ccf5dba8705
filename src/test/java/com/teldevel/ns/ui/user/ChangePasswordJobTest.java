/*
 * Changes the password from the user centre's settings and checks that success shows a toast and
 * sends the user back to the login screen. The update request carries the old and new passwords as
 * hex strings, not as typed.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import org.junit.Test;

/** J7: change the password, from the settings of the user centre. */
public class ChangePasswordJobTest extends JobTest {

    @Test
    public void changedPasswordAsksForANewLogin() throws Exception {
        loginAs(USER);
        mainScreen();
        phone.tap("rb_tab_mine");
        // On the mine tab, ivBack leads to the settings list that holds 修改密码.
        phone.tap("ivBack");
        phone.tap("修改密码");
        assertEquals("修改密码", text("tvTitle"));
        phone.type("et_old_password", PASSWORD);
        phone.type("et_password", "abc123");
        phone.type("et_confirm_password", "abc123");
        phone.tap("btn_complete");

        // The toasts list is printed on failure, so a different message shows what appeared.
        assertTrue(phone.toasts().toString(), phone.toasts().contains("密码修改成功，请重新登录！"));
        assertTrue(phone.current() instanceof LoginActivity);
        assertTrue(server.requests().contains("PUT /base/v1/auth/app/update_password"
                + "?password=e14fcd72fc01736928c70c08a0328de5&newPassword=e9a5b934db6905019371cfe0d9a9ede8"));
    }
}
