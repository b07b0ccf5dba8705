/*
 * Edits the profile from the user centre's avatar: a picture is picked from the gallery, the
 * nickname is changed and saved. It then checks the upload, the info edit that carries the new
 * avatar address and nickname, and that the profile post goes out once.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.main.MainActivity;
import java.io.File;
import org.junit.Test;

/** J36: the user centre, and editing my profile from its avatar. */
public class ProfileJobTest extends JobTest {

    @Test
    public void newAvatarAndNicknameAreSaved() throws Exception {
        loginAs(USER);
        mainScreen();
        phone.tap("rb_tab_mine");
        assertEquals("张三", text("name"));
        phone.tap("avatar");
        assertEquals("个人资料", text("tvTitle"));
        phone.tap("ll_user_avatar");
        phone.tap("从相册选择");
        // pick supplies a file from the project's drawables to the gallery chooser and returns
        // whether the chooser accepted it.
        assertTrue(phone.pick(new File("src/main/res/drawable/bg_empty.png")));
        phone.type("tv_name", "张三丰");
        phone.tap("btn_save");

        assertTrue(phone.current() instanceof MainActivity);
        assertEquals("张三丰", text("name"));
        String upload = null, edit = null;
        // Keeps the last upload request and the last edit request; either stays null if none was
        // sent.
        for (String r : server.requests()) {
            upload = r.startsWith("POST /base/v1/file/avatar/upload") ? r : upload;
            edit = r.startsWith("PUT /base/v1/user/info?") ? r : edit;
        }
        assertTrue(String.valueOf(upload), upload != null);
        // The edit carries the new nickname and an avatar URL ending in a numeric jpg name, the
        // form of address the upload produced.
        assertTrue(edit, edit.contains("nickname=张三丰") && edit.matches(".*avatar=http.*/files/avatar/\\d+\\.jpg.*"));
        int profiles = 0;
        // Counts profile posts to show that exactly one went out.
        for (String r : server.requests()) {
            profiles += r.startsWith("POST /base/v1/user_profile/myself?") ? 1 : 0;
        }
        assertEquals("the profile goes out once, after the nickname", 1, profiles);
    }
}
