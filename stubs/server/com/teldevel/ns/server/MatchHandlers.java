// Stand-in for the app's backend server, which can't be had here (see StubServer).
package com.teldevel.ns.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.teldevel.ns.server.StubServer.fail;

/**
 * Stands in for the backend's match side: matches and their groups, role limits and fixed groups,
 * teams, applications (match orders), their details and changes, results.
 */
class MatchHandlers {

    static void register(StubServer s) {
        final Store st = s.store;

        s.route("GET", "match/v1/match/all_match", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : st.matches) {
                if ((r.lo("categoryId") == null || r.lo("categoryId") < 0 || m.getLongValue("categoryId") == r.lo("categoryId"))
                        && (r.lo("cityId") == null || m.getLongValue("cityId") == r.lo("cityId"))
                        && (r.s("name") == null || m.getString("name").contains(r.s("name")))) {
                    out.add(card(m));
                }
            }
            out.sort(r.s("sord") == null ? Store.by("rank", true) : Store.by("matchStartTime", "desc".equalsIgnoreCase(r.s("sord"))));
            return Store.page(out, r);
        });
        s.route("GET", "match/v1/match/{}/detail", false, r -> {
            JSONObject m = Store.get(st.matches, r.lv(0), "赛事");
            JSONObject out = card(m);
            for (String key : new String[]{"cityId", "lng", "lat", "rank", "readingQuantity", "regulation", "shortName", "telNumber", "categoryId"}) {
                out.put(key, m.get(key));
            }
            JSONObject org = Store.find(st.orgs, m.getLongValue("orgId"));
            out.put("orgId", String.valueOf(m.get("orgId")));
            out.put("orgName", org == null ? "" : org.getString("name"));
            out.put("orgAddrss", org == null ? "" : org.getString("address"));
            out.put("shortUrl", st.baseUrl + "share/match/" + m.get("id"));
            out.put("status", 1);
            out.put("statusName", processName(m.getIntValue("matchProcessStatus")));
            out.put("strMatchProcessStatus", processName(m.getIntValue("matchProcessStatus")));
            JSONObject image = new JSONObject(true);
            image.put("image", m.getString("logoImage"));
            image.put("imageHref", "");
            List<JSONObject> images = new ArrayList<>();
            images.add(image);
            out.put("figureImages", images);
            out.put("sponsorImage", images);
            out.put("contestantImage", m.getString("logoImage"));
            List<JSONObject> info = new ArrayList<>();
            String[][] tabs = {{"赛事简介", "intro", "<p>" + m.getString("name") + "，地点：" + m.getString("address") + "</p>"},
                    {"比赛规程", "rule", m.getString("regulation")}, {"参赛须知", "notice", "<p>请按时检录。</p>"}};
            for (int i = 0; i < tabs.length; i++) {
                JSONObject tab = new JSONObject(true);
                tab.put("matchId", String.valueOf(m.get("id")));
                tab.put("type", i + 1);
                tab.put("typeName", tabs[i][0]);
                tab.put("typeEnName", tabs[i][1]);
                tab.put("content", tabs[i][2]);
                tab.put("statue", true);
                info.add(tab);
            }
            out.put("matchInfoDtoList", info);
            return out;
        });
        s.route("GET", "match/v1/match/org_matchs/{}", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : st.matches) {
                if (m.getLongValue("orgId") == r.lv(0)) {
                    out.add(card(m));
                }
            }
            return out;
        });
        s.route("GET", "match/v1/match/getMatchResult", false, r -> {
            JSONObject m = Store.get(st.matches, r.l("matchId", -1), "赛事");
            return result(m, m.getString("name"));
        });
        s.route("GET", "match/v1/match_group/getMatchResult", false, r -> {
            JSONObject g = Store.get(st.groups, r.l("groupId", -1), "组别");
            return result(Store.find(st.matches, g.getLongValue("matchId")), g.getString("name"));
        });
        s.route("POST", "match/v1/match_result/{}/result/{}", true, r -> {
            Store.get(st.groups, r.lv(1), "组别");
            return Store.get(st.matches, r.lv(0), "赛事").getString("result");
        });
        s.route("POST", "match/v1/match/add_reading_quantity", false, r -> {
            JSONObject m = Store.get(st.matches, r.l("matchId", -1), "赛事");
            m.put("readingQuantity", m.getIntValue("readingQuantity") + 1);
            return String.valueOf(m.getIntValue("readingQuantity"));
        });
        s.route("GET", "match/v1/match_group/{}/list_group", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.groups) {
                if (g.getLongValue("matchId") == r.lv(0)) {
                    out.add(group(st, g));
                }
            }
            return out;
        });
        s.route("GET", "match/v1/match_group/{}/group_detail", false, r -> {
            JSONObject g = Store.get(st.groups, r.lv(0), "组别");
            JSONObject out = group(st, g);
            JSONObject m = Store.find(st.matches, g.getLongValue("matchId"));
            out.put("matchName", m.getString("name"));
            out.put("regulation", m.getString("regulation"));
            out.put("groupId", g.get("id"));
            out.put("requestCon", g.getBooleanValue("requestCon"));
            out.put("matchGroupPrices", prices(g));
            return out;
        });
        s.route("GET", "match/v1/match_group/{}/group_role_limit", false, r -> {
            JSONObject g = Store.get(st.groups, r.lv(0), "组别");
            JSONObject out = new JSONObject(true);
            out.put("id", g.get("id"));
            out.put("groupId", String.valueOf(g.get("id")));
            out.put("groupName", g.getString("name"));
            out.put("requestCon", g.getBooleanValue("requestCon"));
            out.put("matchGroupPrices", Store.list(g, "teamPrices"));
            List<JSONObject> limits = new ArrayList<>();
            float sum = 0;
            for (JSONObject role : Store.list(g, "roles")) {
                if (r.lo("applicantRoleId") != null && role.getLongValue("applicantRoleId") != r.lo("applicantRoleId")) {
                    continue;
                }
                JSONObject l = new JSONObject(true);
                l.put("id", role.get("applicantRoleId"));
                l.put("applicantRoleId", role.get("applicantRoleId"));
                l.put("applicantRoleName", roleName(st, role.getLongValue("applicantRoleId")));
                l.put("groupId", g.get("id"));
                l.put("limitNumMin", role.getIntValue("limitNumMin"));
                l.put("limitNumMax", role.getIntValue("limitNumMax"));
                l.put("limitSex", role.getIntValue("limitSex"));
                l.put("strSex", role.getIntValue("limitSex") == 1 ? "男" : role.getIntValue("limitSex") == 0 ? "女" : "不限");
                float rolePrice = 0;
                for (JSONObject p : Store.list(role, "prices")) {
                    rolePrice += p.getFloatValue("price");
                }
                l.put("sumPrice", num(rolePrice));
                l.put("matchGroupPrices", Store.list(role, "prices"));
                l.put("matchGroupProperties", Store.list(role, "properties"));
                limits.add(l);
                sum += rolePrice;
            }
            for (JSONObject p : Store.list(g, "teamPrices")) {
                sum += p.getFloatValue("price");
            }
            out.put("sumPrice", num(sum));
            out.put("matchGroupLimitDtoList", limits);
            return out;
        });
        s.route("GET", "match/v1/const_group/groupCons/{}", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : st.fixedGroups) {
                if (c.getLongValue("groupId") == r.lv(0)) {
                    out.add(c);
                }
            }
            return out;
        });

        // ---- applications
        s.route("POST", "match/v1/match_order/match/{}/single/{}", true, r ->
                apply(st, r, JSON.parseArray("[" + r.bodyText() + "]"), null));
        s.route("POST", "match/v1/match_order/match/{}/troops/{}", true, r -> {
            JSONObject team = Store.find(st.teams, r.l("teamId", -1));
            if (team == null || team.getLongValue("userId") != r.uid()) {
                throw fail("请选择队伍");
            }
            return apply(st, r, JSON.parseArray(r.bodyText()), team);
        });
        s.route("GET", "match/v1/match_group/myOrderMatch", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JSONObject o = st.orders.get(i);
                if (o.getLongValue("userId") == r.uid() && o.getIntValue("type") == 4 && o.getIntValue("status") != 2) {
                    JSONObject a = new JSONObject(true);
                    a.put("orderId", o.get("id"));
                    a.put("groupId", o.get("groupId"));
                    a.put("name", o.getString("matchName"));
                    a.put("groupName", o.getString("groupName"));
                    out.add(a);
                }
            }
            return out;
        });
        s.route("GET", "match/v1/match_group/{}/myOrderMatchDetail/{}", true, r -> {
            JSONObject o = OrderHandlers.myOrder(st, r, r.lv(1));
            JSONObject out = new JSONObject(true);
            out.put("id", o.get("matchId"));
            out.put("groupName", o.getString("groupName"));
            JSONObject team = o.getJSONObject("matchTeam");
            out.put("teamId", team == null ? 0 : team.get("id"));
            out.put("teamName", team == null ? null : team.getString("teamName"));
            out.put("teamCreated", team == null ? null : Store.time(team.getLongValue("createdTime")));
            return out;
        });
        s.route("GET", "match/v1/match_group/team_detail/{}", true, r -> {
            JSONObject o = OrderHandlers.myOrder(st, r, r.lv(0));
            JSONObject out = new JSONObject(true);
            JSONObject team = o.getJSONObject("matchTeam");
            out.put("name", team == null ? o.getString("groupName") : team.getString("teamName"));
            List<JSONObject> roles = new ArrayList<>();
            for (JSONObject sub : Store.list(o, "subOrder")) {
                JSONObject role = new JSONObject(true);
                role.put("id", sub.get("applicantRoleId"));
                role.put("name", sub.getString("applicantRoleName"));
                role.put("userProfileApiDtos", sub.get("userRole"));
                roles.add(role);
            }
            out.put("applicantRoleList", roles);
            return out;
        });
        s.route("POST", "match/v1/match_order/changeOrder", true, r -> {
            JSONObject o = OrderHandlers.myOrder(st, r, r.l("orderId", -1));
            if (o.getIntValue("status") != 0) {
                throw fail("该报名不能修改");
            }
            JSONObject change = JSON.parseObject(r.bodyText());
            JSONArray from = change.getJSONArray("fromUserIds"), to = change.getJSONArray("toUserIds");
            if (from == null || to == null || from.size() != to.size() || from.isEmpty()) {
                throw fail("请选择更换的报名者");
            }
            for (int i = 0; i < from.size(); i++) {
                JSONObject student = Store.find(st.students, from.getLongValue(i));
                if (student == null || student.getLongValue("ownerId") != r.uid()) {
                    throw fail("报名者不存在");
                }
                JSONObject found = null;
                for (JSONObject sub : Store.list(o, "subOrder")) {
                    if (sub.getLongValue("applicantRoleId") != r.l("applicantRoleId", -1)) {
                        continue;
                    }
                    for (JSONObject ur : Store.list(sub, "userRole")) {
                        if (ur.getLongValue("userId") == to.getLongValue(i)) {
                            found = ur;
                        }
                    }
                }
                if (found == null) {
                    throw fail("原报名者不在该订单中");
                }
                if (found.getBooleanValue("verified")) {
                    throw fail("已检录的报名者不能更换");
                }
                person(st, found, student, change, i);
            }
            return "修改成功";
        });

        // ---- teams
        s.route("GET", "base/v1/user_team/myUserTeam", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : st.teams) {
                if (t.getLongValue("userId") == r.uid()) {
                    out.add(t);
                }
            }
            return out;
        });
        s.route("POST", "base/v1/user_team/addOrEditUserTeam", true, r -> {
            String name = r.s("teamName");
            if (name == null || name.trim().isEmpty()) {
                throw fail("请填写队伍名称");
            }
            JSONObject team;
            if (r.lo("teamId") != null) {
                team = Store.find(st.teams, r.lo("teamId"));
                if (team == null || team.getLongValue("userId") != r.uid()) {
                    throw fail("队伍不存在");
                }
            } else {
                team = new JSONObject(true);
                team.put("id", st.id());
                team.put("userId", r.uid());
                team.put("createdTime", System.currentTimeMillis());
                st.teams.add(team);
            }
            team.put("name", name.trim());
            List<Long> roleIds = new ArrayList<>();
            JSONArray body = r.body.length == 0 ? new JSONArray() : JSON.parseArray(r.bodyText());
            for (int i = 0; i < body.size(); i++) {
                roleIds.add(body.getJSONObject(i).getLongValue("applicantRoleId"));
            }
            team.put("roleIds", roleIds);
            return team;
        });
        s.route("POST", "base/v1/user_team/{}/deleteUserTeam", true, r -> {
            JSONObject team = Store.find(st.teams, r.lv(0));
            if (team == null || team.getLongValue("userId") != r.uid()) {
                throw fail("队伍不存在");
            }
            st.teams.remove(team);
            return true;
        });
        s.route("GET", "base/v1/user_team/team_detail/{}", true, r -> {
            JSONObject team = Store.find(st.teams, r.lv(0));
            if (team == null || team.getLongValue("userId") != r.uid()) {
                throw fail("队伍不存在");
            }
            JSONObject out = new JSONObject(true);
            out.put("id", team.get("id"));
            out.put("name", team.getString("name"));
            List<JSONObject> roles = new ArrayList<>();
            for (Object roleId : team.getJSONArray("roleIds")) {
                JSONObject role = new JSONObject(true);
                long id = ((Number) roleId).longValue();
                role.put("id", id);
                role.put("name", roleName(st, id));
                List<Object> members = new ArrayList<>();
                for (JSONObject o : st.orders) {
                    JSONObject t = o.getJSONObject("matchTeam");
                    if (t != null && t.getLongValue("id") == team.getLongValue("id") && o.getIntValue("status") != 2) {
                        for (JSONObject sub : Store.list(o, "subOrder")) {
                            if (sub.getLongValue("applicantRoleId") == id) {
                                members.addAll(Store.list(sub, "userRole"));
                            }
                        }
                    }
                }
                role.put("userProfileApiDtos", members);
                roles.add(role);
            }
            out.put("applicantRoleList", roles);
            return out;
        });
    }

    /** Makes the match order from the role entries {roleId, roleUser[], rddConstIds[], rddConstPids[]}. */
    private static JSONObject apply(Store st, StubServer.Req r, JSONArray entries, JSONObject team) {
        JSONObject m = Store.get(st.matches, r.lv(0), "赛事");
        JSONObject g = Store.get(st.groups, r.lv(1), "组别");
        if (g.getLongValue("matchId") != m.getLongValue("id")) {
            throw fail("组别不存在");
        }
        long now = System.currentTimeMillis();
        if (now < m.getLongValue("enrollStartTime") || now > m.getLongValue("enrollEndTime")) {
            throw fail("不在报名时间内");
        }
        if (leftNum(st, g) <= 0) {
            throw fail("报名名额已满");
        }
        for (JSONObject o : st.orders) {
            if (o.getLongValue("userId") == r.uid() && o.getIntValue("type") == 4 && o.getLongValue("groupId") == g.getLongValue("id")
                    && (o.getIntValue("status") == 0 || o.getIntValue("status") == 1)) {
                throw fail("您已报名该组别");
            }
        }
        JSONObject order = OrderHandlers.newOrder(st, r.user(), 4, m.getLongValue("orgId"), m.getLongValue("categoryId"), g.getLongValue("id"), g.getString("name"));
        st.orders.remove(order);
        order.put("matchId", m.get("id"));
        order.put("matchName", m.getString("name"));
        order.put("matchAddress", m.getString("address"));
        order.put("groupId", g.get("id"));
        order.put("groupName", g.getString("name"));
        order.put("strMatchTime", Store.time(m.getLongValue("matchStartTime")) + "至" + Store.time(m.getLongValue("matchEndTime")));
        order.put("enrollType", g.getIntValue("enrollType"));
        order.put("chargeType", g.getIntValue("chargeType"));
        order.put("strEnrollType", g.getIntValue("enrollType") == 0 ? "个人报名" : "团体报名");
        order.put("strChargeType", g.getIntValue("chargeType") == 0 ? "按人收费" : "按队收费");
        if (team != null) {
            JSONObject t = new JSONObject(true);
            t.put("id", team.get("id"));
            t.put("teamName", team.getString("name"));
            t.put("createdTime", team.get("createdTime"));
            order.put("matchTeam", t);
            order.put("teamName", team.getString("name"));
        }
        int persons = 0;
        for (int e = 0; e < entries.size(); e++) {
            JSONObject entry = entries.getJSONObject(e);
            JSONObject role = null;
            for (JSONObject candidate : Store.list(g, "roles")) {
                if (candidate.getLongValue("applicantRoleId") == entry.getLongValue("roleId")) {
                    role = candidate;
                }
            }
            if (role == null) {
                throw fail("报名角色不存在");
            }
            JSONArray users = entry.getJSONArray("roleUser") == null ? new JSONArray() : entry.getJSONArray("roleUser");
            String name = roleName(st, role.getLongValue("applicantRoleId"));
            if (users.size() < role.getIntValue("limitNumMin") || users.size() > role.getIntValue("limitNumMax")) {
                throw fail(name + "人数应为" + role.getIntValue("limitNumMin") + "-" + role.getIntValue("limitNumMax") + "人");
            }
            float price = 0;
            for (JSONObject p : Store.list(role, "prices")) {
                price += p.getFloatValue("price");
            }
            JSONObject sub = OrderHandlers.sub(st, order, name, price, users.size(), m.getLongValue("matchStartTime"),
                    m.getLongValue("matchEndTime"), false, false);
            sub.put("applicantRoleId", role.get("applicantRoleId"));
            sub.put("applicantRoleName", name);
            sub.put("rolPrice", Store.list(role, "prices"));
            List<JSONObject> people = new ArrayList<>();
            for (int i = 0; i < users.size(); i++) {
                JSONObject student = Store.find(st.students, users.getLongValue(i));
                if (student == null || student.getLongValue("ownerId") != r.uid()) {
                    throw fail("报名者不存在");
                }
                JSONObject ur = new JSONObject(true);
                ur.put("subId", st.id());
                ur.put("roleName", name);
                person(st, ur, student, entry, i);
                ur.put("price", (int) price);
                ur.put("verified", false);
                people.add(ur);
            }
            sub.put("userRole", people);
            persons += users.size();
        }
        if (persons == 0) {
            throw fail("请选择报名者");
        }
        OrderHandlers.finish(st, order);
        float sum = order.getFloatValue("amount");
        if (g.getIntValue("chargeType") == 1) {
            sum = 0;
            for (JSONObject p : Store.list(g, "teamPrices")) {
                sum += p.getFloatValue("price");
            }
            order.put("matchTeamPrice", Store.list(g, "teamPrices"));
        }
        order.put("amount", Store.money(sum));
        order.put("actualAmount", Store.money(sum));
        order.put("payAmount", Store.money(sum));
        order.put("price", Store.money(sum));
        order.put("status", sum == 0 ? 0 : 1);
        if (sum == 0) {
            order.put("paymentType", 0);
            order.put("paymentWay", "免费");
        }
        st.orders.add(order);
        JSONObject out = group(st, g);
        JSONObject apply = new JSONObject(true);
        apply.putAll(out);
        apply.put("id", order.get("id"));
        apply.put("orderId", order.get("id"));
        apply.put("sumPrice", order.getFloatValue("payAmount"));
        apply.put("payValidTo", order.get("payValidTo"));
        apply.put("status", order.get("status"));
        apply.put("createdTime", order.get("createdTime"));
        apply.put("matchGroup", out);
        return apply;
    }

    /** Fills one registrant row from a student and its group/level choice of that entry. */
    private static void person(Store st, JSONObject ur, JSONObject student, JSONObject entry, int i) {
        ur.put("userId", student.get("id"));
        ur.put("name", student.getString("name"));
        ur.put("contactNumber", student.getString("mobile"));
        ur.put("gender", student.getIntValue("gender"));
        ur.put("nationality", student.getString("nationality"));
        // the app sends the group ids as rddConstIds and the level ids as rddConstPids
        JSONArray pids = entry.getJSONArray("rddConstIds"), cons = entry.getJSONArray("rddConstPids");
        if (cons != null && cons.size() > i) {
            for (JSONObject c : st.fixedGroups) {
                if (pids != null && pids.size() > i && c.getLongValue("id") == pids.getLongValue(i)) {
                    ur.put("constGroupName", c.getString("name"));
                    ur.put("constGroupNameId", c.get("id"));
                }
                for (JSONObject son : Store.list(c, "sonConsGroups")) {
                    if (son.getLongValue("id") == cons.getLongValue(i)) {
                        ur.put("sportName", son.getString("name"));
                        ur.put("sportNameId", son.get("id"));
                    }
                }
            }
        }
    }

    private static JSONObject card(JSONObject m) {
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"id", "name", "address", "logoImage", "matchStartTime", "matchEndTime", "enrollStartTime",
                "enrollEndTime", "matchProcessStatus"}) {
            out.put(key, m.get(key));
        }
        out.put("strEnrollTime", Store.date(m.getLongValue("enrollStartTime")) + "至" + Store.date(m.getLongValue("enrollEndTime")));
        out.put("strMatchTime", Store.date(m.getLongValue("matchStartTime")) + "至" + Store.date(m.getLongValue("matchEndTime")));
        return out;
    }

    private static JSONObject group(Store st, JSONObject g) {
        JSONObject m = Store.find(st.matches, g.getLongValue("matchId"));
        JSONObject out = card(m);
        out.put("id", g.get("id"));
        out.put("matchId", m.get("id"));
        out.put("name", g.getString("name"));
        out.put("matchAddress", m.getString("address"));
        out.put("advertiseImage", m.getString("logoImage"));
        out.put("enrollType", g.getIntValue("enrollType"));
        out.put("chargeType", g.getIntValue("chargeType"));
        out.put("strEnrollType", g.getIntValue("enrollType") == 0 ? "个人报名" : "团体报名");
        out.put("strChargeType", g.getIntValue("chargeType") == 0 ? "按人收费" : "按队收费");
        out.put("price", g.getIntValue("price"));
        out.put("strPrice", String.valueOf(g.getIntValue("price")));
        out.put("limitNum", g.getIntValue("limitNum"));
        out.put("totalNum", g.getIntValue("limitNum"));
        out.put("leftNum", leftNum(st, g));
        out.put("showGroupImg", 0);
        out.put("toOutUrl", 0);
        return out;
    }

    private static int leftNum(Store st, JSONObject g) {
        int taken = 0;
        for (JSONObject o : st.orders) {
            if (o.getIntValue("type") == 4 && o.getLongValue("groupId") == g.getLongValue("id") && o.getIntValue("status") != 2
                    && o.getIntValue("status") != 4) {
                taken++;
            }
        }
        return g.getIntValue("limitNum") - taken;
    }

    private static List<JSONObject> prices(JSONObject g) {
        List<JSONObject> out = new ArrayList<>(Store.list(g, "teamPrices"));
        for (JSONObject role : Store.list(g, "roles")) {
            out.addAll(Store.list(role, "prices"));
        }
        return out;
    }

    private static JSONObject result(JSONObject m, String name) {
        JSONObject out = new JSONObject(true);
        out.put("matchId", m.get("id"));
        out.put("matchName", name);
        out.put("result", m.getString("result"));
        return out;
    }

    private static String roleName(Store st, long id) {
        JSONObject role = Store.find(st.roles, id);
        return role == null ? "" : role.getString("name");
    }

    private static String processName(int status) {
        return status >= 29 ? "已结束" : status >= 20 ? "比赛中" : status >= 10 ? "报名中" : "未开始";
    }

    private static Number num(float v) {
        return v == Math.round(v) ? (Number) Math.round(v) : (Number) v;
    }
}
