/*
 * Checks the input validation of login, register and password change, and how those screens react
 * to the server's error replies. shows asserts that a text is on screen and prints the screen's
 * description when it is not. sent counts logged requests that start with a prefix, so a test can
 * prove that rejected input never reached the server. Each test stays on one screen and retypes
 * fields, so every check depends on the values left by the steps before it.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.teldevel.ns.JobTest;
import java.util.List;
import org.junit.Test;

/** The input checks of login, register and change password (J3-J5, J7), and the server's error answers. */
public class AccountRulesTest extends JobTest {

    private void shows(String message) {
        // phone.describe() goes into the failure message, so a missing text shows what the screen
        // held instead.
        assertNotNull(message + "\n" + phone.describe(), phone.find(message));
    }

    private int sent(String request) {
        int n = 0;
        for (String r : server.requests()) {
            // Counting is by prefix, so POST /base/v1/auth also matches every auth request under
            // that path.
            n += r.startsWith(request) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void loginChecksMobileCodeAgreementAndPasswordLength() {
        open(new Intent(app, LoginActivity.class));
        // This number fails the format check, so asking for a code shows an error and opens no
        // confirm dialog.
        phone.type("et_phone", "12800000001");
        phone.tap("tv_send_mail");
        shows("请输入正确的手机号码");
        assertNull("no send dialog", phone.find("message"));
        phone.type("et_phone", USER);
        // Five digits fail the six-digit code rule, which is checked before the agreement.
        phone.type("et_password", "12345");
        phone.tap("btn_login");
        shows("请输入6位验证码");
        phone.tap("checkbox_rule");
        // Unticking the agreement disables the login button, so the box is ticked again before the
        // next tap.
        assertFalse(phone.find("btn_login").isEnabled());
        phone.type("et_password", "123456");
        phone.tap("btn_login");
        shows("请先阅读并同意用户协议");

        phone.tap("密码登录");
        // Ten digits give the incomplete-number message, not the format one.
        phone.type("et_phone", "1380000000");
        phone.tap("btn_login");
        shows("请输入完整的手机号码");
        phone.type("et_phone", USER);
        phone.type("et_password", "12345");
        phone.tap("btn_login");
        shows("密码长度不足6位");
        // Adding both prefixes shows that no auth request and no SMS request left the phone.
        assertEquals("nothing sent", 0, sent("POST /base/v1/auth") + sent("POST /base/v1/sms"));
    }

    @Test
    public void loginServerErrorsOfferRegisterOrRecovery() {
        open(new Intent(app, LoginActivity.class));
        phone.tap("密码登录");
        // An unknown number: the server's reply becomes a dialog offering to register, and the
        // number is carried over to that screen.
        phone.type("et_phone", "13700000009");
        phone.type("et_password", PASSWORD);
        phone.tap("btn_login");
        shows("用户不存在，是否去注册？");
        phone.tap("确定");
        assertTrue(phone.current() instanceof RegisterActivity);
        assertEquals("13700000009", text("et_phone"));
        phone.back();
        phone.type("et_phone", USER);
        phone.type("et_password", "654321");
        phone.tap("btn_login");
        shows("用户密码错误，需要找回密码？");
        phone.tap("确定");
        assertTrue(phone.current() instanceof ForgetPasswordActivity);
        assertEquals(USER, text("et_phone"));
        // Both attempts reached the login endpoint, one for each error.
        assertEquals(2, sent("POST /base/v1/auth/app/login"));
    }

    @Test
    public void registerChecksInputAndShowsServerErrors() {
        open(new Intent(app, RegisterActivity.class));
        phone.type("et_phone", "1370000000");
        phone.type("et_mail", "123456");
        phone.type("et_password", "abc123");
        // Each tap stops at the first rule that fails; fixing one field at a time brings up the
        // next message.
        phone.tap("btn_ensure");
        shows("请输入正确的手机号码");
        phone.type("et_phone", "13700000003");
        phone.type("et_mail", "12345");
        phone.tap("btn_ensure");
        shows("请输入6位验证码");
        phone.type("et_mail", "123456");
        phone.type("et_password", "abc12");
        phone.tap("btn_ensure");
        shows("密码不能少于6位");
        phone.type("et_password", "abc123");
        // Tapped twice: the first tap clears the agreement and disables the button, the second
        // restores it.
        phone.tap("checkbox_rule");
        assertFalse("no register without the agreement", phone.find("btn_ensure").isEnabled());
        phone.tap("checkbox_rule");
        assertEquals(0, sent("POST /base/v1/auth/register"));

        phone.tap("btn_ensure");
        // The typed code was not issued by the server, so it replies with a wrong-code error.
        shows("验证码错误");
        phone.type("et_phone", USER);
        phone.tap("tv_send_mail");
        phone.tap("确定");
        // lastCode reads the code the server double issued for that number, giving a valid code
        // for an account that already exists.
        phone.type("et_mail", server.lastCode(USER));
        phone.tap("btn_ensure");
        shows("用户已存在");
        assertTrue(phone.current() instanceof RegisterActivity);
    }

    @Test
    public void changePasswordRules() throws Exception {
        loginAs(USER);
        open(new Intent(app, ResetPasswordActivity.class));
        // Each row holds old, new and confirmed password and the expected message; the second new
        // password has 17 characters, one past the limit of 16.
        String[][] cases = {
            {"12345", "abc123", "abc123", "旧密码长度应该为6-16位"},
            {PASSWORD, "abcdefgh123456789", "abcdefgh123456789", "新密码长度应该为6-16位"},
            {PASSWORD, "abc 123", "abc 123", "新密码不能包含空格"},
            {PASSWORD, "abc123", "abc124", "两次输入的新密码不一致"},
            {PASSWORD, PASSWORD, PASSWORD, "新密码与旧密码不能相同，请修改!"},
        };
        for (String[] c : cases) {
            phone.type("et_old_password", c[0]);
            phone.type("et_password", c[1]);
            phone.type("et_confirm_password", c[2]);
            phone.tap("btn_complete");
            shows(c[3]);
        }
        // None of the five cases sent an update request.
        assertEquals(0, sent("PUT /base/v1/auth/app/update_password"));
        phone.type("et_old_password", "111111");
        phone.type("et_password", "abc123");
        phone.type("et_confirm_password", "abc123");
        // Input that passes every local rule but has a wrong old password is refused by the
        // server, and the user stays on the screen.
        phone.tap("btn_complete");
        shows("原密码错误");
        assertTrue(phone.current() instanceof ResetPasswordActivity);
    }
}
