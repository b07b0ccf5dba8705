/*
 * Checks that saving a team without a name shows a prompt, that tapping a team shows its members
 * per role, and that deleting after confirming empties the list and sends a delete request.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.teldevel.ns.JobTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J26's rules: a team needs a name; a team shows its members per role and can be deleted. */
public class TroopsManagerRulesTest extends JobTest {

    @Test
    public void aNamelessTeamIsRefusedAndADeletedTeamIsGone() throws Exception {
        loginAs(USER);
        open(new Intent(app, TroopsManagerActivity.class));
        phone.tap("添加队伍");
        phone.tap("运动员");
        phone.tap("添加");
        // The prompt is found as a shown text, whether it appears in a dialog or on the screen.
        assertNotNull(phone.find("请填写队伍名称"));
        phone.type("et_troops_name", "猛虎队");
        phone.tap("添加");
        phone.back();

        phone.tap("猛虎队");
        // The new team has no athletes, so its role line reads 暂无.
        assertEquals("运动员：暂无", text("message"));
        phone.tap("确定");
        phone.tap("删除");
        assertEquals("确定删除队伍猛虎队吗？", text("message"));
        phone.tap("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无队伍", text("tv_empty"));
        // Only the path is checked, since the team id is not known to the test.
        assertTrue(server.requests().toString(), server.requests().toString().contains("/deleteUserTeam"));
    }
}
