package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.main.MainActivity;
import org.junit.Test;

/** J36: the user centre, and editing my profile from its avatar. */
public class ProfileJobTest extends JobTest {

    @Test
    public void editedNicknameShowsInTheUserCentre() throws Exception {
        loginAs(USER);
        open(new Intent(app, MainActivity.class));
        phone.tap("tv_close");
        phone.tap("rb_tab_mine");
        assertEquals("张三", text("name"));
        phone.tap("avatar");
        assertEquals("个人资料", text("tvTitle"));
        phone.type("tv_name", "张三丰");
        phone.tap("btn_save");

        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("张三丰", text("name"));
        assertTrue(server.requests().contains("PUT /base/v1/user/info?nickname=张三丰"));
        assertTrue(server.requests().toString().contains("POST /base/v1/user_profile/myself?"));
    }
}
