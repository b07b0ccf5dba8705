/*
 * Creates a team from the mine tab with two roles, then renames it and drops one role. After each
 * save it checks the last recorded request, then opens the team's athletes screen and backs out to
 * the renamed team.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.match.EditAddTroopsActivity;
import com.teldevel.ns.ui.match.MatchSelectAthleteActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J26: 我的 → 校队管理: create a team with two roles, rename it, open a role's athletes. */
public class TroopsManagerJobTest extends JobTest {

    @Test
    public void createAndRenameATeamKeepingItsRoles() throws Exception {
        loginAs(USER);
        mainScreen();
        phone.tap("rb_tab_mine");
        phone.tap("校队管理");
        assertEquals("暂无队伍", text("tv_empty"));
        phone.tap("添加队伍");
        phone.type("et_troops_name", "猛虎队");
        phone.tap("运动员");
        phone.tap("教练");
        phone.tap("添加");
        // The toast is read from Robolectric's record of the latest one shown.
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // The roles follow the tap order. Dropping 教练 below leaves only id 1, so 教练 is id 2.
        String roles = "[{\"applicantRoleId\":1},{\"applicantRoleId\":2}]";
        assertTrue(server.requests().toString(), server.requests().contains("POST /base/v1/user_team/addOrEditUserTeam?teamName=猛虎队 " + roles));

        phone.back();
        assertEquals("猛虎队", text("tv_troops_name"));
        phone.tap("编辑");
        assertTrue(phone.current() instanceof EditAddTroopsActivity);
        phone.type("et_troops_name", "猛虎二队");
        phone.tap("添加");
        // Renaming alone keeps both roles in the saved request.
        assertTrue(server.requests().toString(), server.requests().get(server.requests().size() - 1).endsWith("teamName=猛虎二队 " + roles));
        phone.tap("教练");
        phone.tap("添加");
        // Unticking 教练 and saving again sends only the first role.
        assertTrue(server.requests().toString(), server.requests().get(server.requests().size() - 1)
                .endsWith("teamName=猛虎二队 [{\"applicantRoleId\":1}]"));

        phone.tap("tv_select_troops");
        assertTrue(phone.current() instanceof MatchSelectAthleteActivity);
        assertEquals("报名者管理", text("tvTitle"));
        phone.back();
        // Two backs leave the athletes screen and the edit screen, and the list shows the new
        // name.
        phone.back();
        assertEquals("猛虎二队", text("tv_troops_name"));
    }
}
