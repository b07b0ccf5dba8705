/*
 * Sets up a team and a team application through the authenticated API, then follows 我的 → 我的申请 into
 * the application's detail and the team's member screen. Each screen is checked for its text and
 * for the server request that loaded it, so the data created through the API is what the screens
 * must show.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.ui.match.TroopsInfoActivity;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Test;

/** J27: 我的 → 我的申请: a team application, its detail and the team's members per role. */
public class MyApplyJobTest extends JobTest {

    /**
     * Wraps a JSON text as a UTF-8 request body for the API calls that take a raw body.
     */
    private static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
    }

    @Test
    public void myApplicationShowsItsTeamAndMembers() throws Exception {
        loginAs(USER);
        AuthApi api = Apis.getAuthedApi(app, AuthApi.class, "https://api.example/");
        api.createTroops("猛虎队", json("[{\"applicantRoleId\":1}]")).execute();
        // Takes the id of the first team the user created, which here is the one just made.
        long teamId = api.getMyCreatTroops().execute().body().getData().get(0).getId();
        // Match group 412 given here is the one the detail screen requests later; role 1 receives
        // students 501 and 502.
        api.createPersonListApplyOrder(401, 412, "300", teamId, json("[{\"roleId\":1,\"roleUser\":[501,502]}]")).execute();

        mainScreen();
        phone.tap("rb_tab_mine");
        phone.tap("我的申请");
        phone.tap("2027杭州城市马拉松-团体接力");
        assertTrue(phone.current() instanceof MyApplyListDetailActivity);
        assertEquals("团体接力", text("tv_match_group"));
        // The team label starts with the team's name followed by a part in parentheses.
        assertTrue(text("tv_match_troops").startsWith("猛虎队("));
        assertTrue(server.requests().toString().contains("GET /match/v1/match_group/412/myOrderMatchDetail/"));
        phone.tap("tv_match_troops");
        assertTrue(phone.current() instanceof TroopsInfoActivity);
        // Role 1 is shown as 运动员, with both students listed under it.
        assertEquals("运动员", text("tv_student_role"));
        assertNotNull(phone.find("张小明"));
        assertNotNull(phone.find("张小红"));
        assertTrue(server.requests().toString().contains("GET /match/v1/match_group/team_detail/"));
    }
}
