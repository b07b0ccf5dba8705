/*
 * Checks the rules of MatchApplySureActivity for match 401's groups and for match 402. It covers
 * what the confirm button demands before any order is made, and how team groups take a team first
 * and then athletes per role, each with a group and level. It also checks how the price sum
 * follows the charge type. openGroup enters through the group screen, toastAfter isolates the
 * toast that one tap produced, and pick walks the athlete dialog for one athlete. Requests
 * reaching the server are compared as logged strings.
 */
package com.teldevel.ns.ui.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.ui.pay.OrderPayActivity;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J24's rules: what 确认报名 checks first; the team kinds with their athletes per role, group and level, and their sums. */
public class MatchApplySureRulesTest extends JobTest {

    /** A group of match 401 (enrolling), opened as the match screen opens it. */
    private void openGroup(long groupId) {
        // Each group opened here belongs to match 401, so in these tests the group id alone
        // chooses individual (411) or team (412) sign-up.
        open(new Intent(app, MatchGroupDetailActivity.class).putExtra("groupId", groupId)
                .putExtra("matchId", 401L).putExtra("matchProcessStatus", 11));
        phone.tap("bt_apply");
    }

    private String toastAfter(String tap) {
        // Reset first, so a tap that shows no toast yields null rather than the text of an older
        // toast.
        ShadowToast.reset();
        phone.tap(tap);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void confirmAsksForTheMissingAthletesOrTeam() throws Exception {
        loginAs(USER);
        openGroup(411);
        assertEquals("请选择运动员", toastAfter("bt_apply_sure"));
        phone.tap("rl_match_select_athlete");
        // The second athlete lacks an ID number, so checking her opens a dialog instead of picking
        // her.
        phone.tap("cbCheck#2");
        assertEquals("张小红的[证件号码]信息不完善，是否完善报名者信息？", text("message"));
        // Cancelling leaves her unpicked, and back then closes the list with nobody chosen, so
        // confirm still asks for athletes.
        phone.tap("取消");
        phone.back();
        assertEquals("请选择运动员", toastAfter("bt_apply_sure"));

        openGroup(412);
        assertEquals("请选择队伍", toastAfter("bt_apply_sure"));
        // In a team group the athlete row refuses to open until a team is chosen, and the screen
        // stays where it is.
        assertEquals("athletes wait for the team", "请选择队伍", toastAfter("rl_match_select_coach"));
        assertTrue(phone.current() instanceof MatchApplySureActivity);
        // A new team is typed and added, then chosen, which fills tv_match_troops.
        phone.tap("rl_match_select_troops");
        phone.type("et_add_troops", "猛虎队");
        phone.tap("tv_add_troops");
        phone.tap("tv_select_troops");
        assertEquals("猛虎队", text("tv_match_troops"));
        // With the team set, the next missing piece is the athletes.
        assertEquals("请选择运动员", toastAfter("bt_apply_sure"));
    }

    /** Picks the athlete with the N-th check box and, asked for them, the first group and level. */
    private void pick(int n) {
        // The "#n" suffix picks the n-th view with that id. After the check, the group and level
        // pickers open, and each is confirmed with its first entry.
        phone.tap("cbCheck#" + n);
        phone.tap("tv_value_role_group");
        phone.tap("btEnsure");
        phone.tap("tv_value_role_lev");
        phone.tap("btEnsure");
        phone.tap("bt_sure");
    }

    @Test
    public void aTeamFeeGroupTakesTheTeamAndItsAthletesWithGroupAndLevel() throws Exception {
        loginAs(USER);
        openGroup(412);
        phone.tap("rl_match_select_troops");
        phone.type("et_add_troops", "猛虎队");
        phone.tap("tv_add_troops");
        phone.tap("tv_select_troops");
        phone.tap("rl_match_select_coach");
        // Two athletes go under the first role; the second athlete's group and level, 女子组-A级, then
        // shows in the list.
        pick(1);
        pick(2);
        assertNotNull(phone.find("女子组-A级"));
        phone.tap("bt_sure");
        // The second role's row, where one athlete is picked.
        phone.tap("rl_match_select_coach#2");
        pick(1);
        phone.tap("bt_sure");
        assertEquals("(男子组-A级)", text("tv_groupName"));
        // Three athlete places: two under role 1 and one under role 2, with athlete 501 counted in
        // both roles.
        assertEquals("共3人", text("tv_sum"));
        // Group 412 charges a team fee, so the sum stays ￥300.00 whether two or three athletes are
        // picked.
        assertEquals("the team fee, whatever the athletes", "￥300.00", text("tv_price_sum"));

        phone.tap("bt_apply_sure");
        assertTrue(phone.current() instanceof OrderPayActivity);
        String sent = server.requests().toString();
        // teamId follows; its value was made by the server when the team was added, so only the
        // prefix is matched.
        assertTrue(sent, sent.contains("POST /match/v1/match_order/match/401/troops/412?payPrice=300.0&teamId="));
        // Each role becomes one object with its lists in pick order. Role 1 holds 501 (sex 1,
        // group 4121, level 41211) and 502 (sex 0, 4122, 41221), and role 2 holds 501 again.
        assertTrue(sent, sent.contains(" [{\"roleId\":1,\"rddConstIds\":[4121,4122],\"rddConstPids\":[41211,41221],"
                + "\"roleSex\":[1,0],\"roleUser\":[501,502]},{\"roleId\":2,\"rddConstIds\":[4121],"
                + "\"rddConstPids\":[41211],\"roleSex\":[1],\"roleUser\":[501]}]"));
    }

    @Test
    public void aPerAthleteFeeIsTheRolePriceTimesItsAthletes() throws Exception {
        loginAs(USER);
        // A third registrant is created through the API first, so that a third check box exists in
        // the athlete list.
        Apis.getAuthedApi(app, AuthApi.class, "https://api.example/").editStudent(
                Collections.singletonMap("name", "张小刚")).execute();
        // Entered directly with the extras a group screen would pass; chargeType 0 is the
        // per-athlete fee case checked below.
        open(new Intent(app, MatchApplySureActivity.class).putExtra("enrollType", 1).putExtra("chargeType", 0)
                .putExtra("matchName", "市民三人篮球赛").putExtra("groupId", 421L).putExtra("matchId", 402L)
                .putExtra("requestCon", false));
        phone.tap("rl_match_select_troops_en");
        phone.type("et_add_troops", "猛虎队");
        phone.tap("tv_add_troops");
        phone.tap("tv_select_troops");
        phone.tap("rl_match_select_coach");
        phone.tap("cbCheck");
        phone.tap("cbCheck#2");
        // Picking two athletes is refused with a toast, because this role needs at least three.
        assertEquals("至少选择3人", toastAfter("bt_sure"));
        phone.tap("cbCheck#3");
        phone.tap("bt_sure");
        assertEquals("共3人", text("tv_sum"));
        // Per-athlete fee: 3 athletes × ￥50.00 role price = ￥150.00, which is also sent as
        // payPrice=150.0.
        assertEquals("￥150.00", text("tv_price_sum"));

        phone.tap("bt_apply_sure");
        String sent = server.requests().toString();
        assertTrue(sent, sent.contains("POST /match/v1/match_order/match/402/troops/421?payPrice=150.0&teamId="));
        // Only the first two ids are known in advance; the third was made by the server, so the
        // match stops at the comma.
        assertTrue(sent, sent.contains("\"roleUser\":[501,502,"));
        // Match 402's enrolment has ended, and after confirming, the screen shows that notice.
        assertNotNull("the match's sign-up has ended", phone.find("不在报名时间内"));
    }
}
