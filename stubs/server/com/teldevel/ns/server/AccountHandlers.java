// Stand-in for the app's backend server, which can't be had here (see StubServer).
package com.teldevel.ns.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.teldevel.ns.server.StubServer.fail;

/**
 * Stands in for the backend's account side: login, SMS codes, user profile, students, uploads, staff
 * organisations and SMS notices, enum values.
 */
class AccountHandlers {

    static void register(StubServer s) {
        final Store st = s.store;

        // ---- login and codes
        s.route("POST", "base/v1/sms/sent/sms/{}", false, r -> {
            String mobile = mobile(r.s("mobile"));
            if ("sys_forget_pwd".equals(r.v(0)) && st.userByMobile(mobile) == null) {
                throw fail("用户不存在");
            }
            String code = String.format("%06d", st.random.nextInt(1000000));
            st.codes.put(mobile, code);
            st.lastCodes.put(mobile, code);
            // The code is only printed to standard output here, unlike the real backend, which
            // texts it to the user's phone; a tester reads it from this log to log in, register or
            // reset a password.
            System.out.println("[SMS] " + mobile + " template " + r.v(0) + " code " + code);
            return "验证码已发送";
        });
        s.route("POST", "base/v1/auth/app/login", false, r -> {
            JSONObject user = st.userByMobile(r.s("username"));
            if (user == null) {
                throw fail("用户不存在");
            }
            if (!user.getString("password").equalsIgnoreCase(String.valueOf(r.s("password")))) {
                throw fail("用户密码错误");
            }
            return st.issueToken(user);
        });
        s.route("POST", "base/v1/auth/verifyCodeLogin", false, r -> {
            String mobile = mobile(r.s("username"));
            st.checkCode(mobile, r.s("code"));
            JSONObject user = st.userByMobile(mobile);
            if (user == null) {
                user = newUser(st, mobile, null);
            }
            return st.issueToken(user);
        });
        s.route("POST", "base/v1/auth/register", false, r -> {
            String mobile = mobile(r.s("username"));
            if (st.userByMobile(mobile) != null) {
                throw fail("用户已存在");
            }
            password(r.s("password"));
            st.checkCode(mobile, r.s("code"));
            return st.issueToken(newUser(st, mobile, r.s("password")));
        });
        s.route("PUT", "base/v1/auth/app/reset_password", false, r -> {
            JSONObject user = st.userByMobile(r.s("username"));
            if (user == null) {
                throw fail("用户不存在");
            }
            password(r.s("password"));
            st.checkCode(user.getString("username"), r.s("code"));
            user.put("password", r.s("password"));
            return st.issueToken(user);
        });
        s.route("PUT", "base/v1/auth/app/update_password", true, r -> {
            JSONObject user = r.user();
            if (!user.getString("password").equalsIgnoreCase(String.valueOf(r.s("password")))) {
                throw fail("原密码错误");
            }
            password(r.s("newPassword"));
            user.put("password", r.s("newPassword"));
            return "密码修改成功";
        });

        // ---- user
        s.route("GET", "base/v1/user/info", true, r -> userInfo(st, r.user()));
        s.route("PUT", "base/v1/user/info", true, r -> {
            JSONObject user = r.user();
            if (r.s("nickname") != null) {
                user.put("nickname", r.s("nickname"));
            }
            if (r.s("avatar") != null) {
                user.put("avatar", r.s("avatar"));
            }
            return true;
        });
        s.route("POST", "base/v1/user_profile/myself", true, r -> {
            JSONObject user = r.user();
            for (Map.Entry<String, String> e : r.q.entrySet()) {
                String key = e.getKey();
                if ("id".equals(key) || "password".equals(key) || "balance".equals(key) || "type".equals(key)
                        || "orgIds".equals(key) || "username".equals(key) || key.startsWith("has")) {
                    continue;
                }
                if ("gender".equals(key)) {
                    user.put("gender", r.i("gender", 0));
                } else if ("birth".equals(key)) {
                    user.put("birthday", e.getValue());
                } else if ("mobile".equals(key)) {
                    user.put("cellphone", e.getValue());
                } else {
                    user.put(key, e.getValue());
                }
            }
            return true;
        });
        s.route("POST", "base/v1/file/{}/upload", true, r -> {
            byte[] file = multipartFile(r);
            if (file == null || file.length == 0) {
                throw fail("上传文件为空");
            }
            String path = Store.FILES + r.v(0) + "/" + st.id() + ".jpg";
            st.files.put(path, file);
            JSONObject out = new JSONObject(true);
            out.put("relativePath", st.baseUrl + path);
            return out;
        });

        // ---- students
        s.route("GET", "base/v1/user_profile/students", true, r -> students(st, r.uid()));
        s.route("DELETE", "base/v1/user_profile/students/{}", true, r -> {
            JSONObject student = Store.find(st.students, r.lv(0));
            if (student == null || student.getLongValue("ownerId") != r.uid()) {
                throw fail("学员不存在");
            }
            st.students.remove(student);
            return "删除成功";
        });
        s.route("POST", "base/v1/user_profile/", true, r -> {
            JSONObject student;
            if (r.lo("id") != null) {
                student = Store.find(st.students, r.lo("id"));
                if (student == null || student.getLongValue("ownerId") != r.uid()) {
                    throw fail("学员不存在");
                }
            } else {
                student = new JSONObject(true);
                student.put("id", st.id());
                student.put("ownerId", r.uid());
                st.students.add(student);
            }
            for (Map.Entry<String, String> e : r.q.entrySet()) {
                if ("id".equals(e.getKey())) {
                    continue;
                }
                if ("gender".equals(e.getKey())) {
                    student.put("gender", r.i("gender", 0));
                } else if ("birth".equals(e.getKey())) {
                    student.put("birthday", e.getValue());
                } else {
                    student.put(e.getKey(), e.getValue());
                }
            }
            if (student.getString("name") == null) {
                st.students.remove(student);
                throw fail("请填写学员姓名");
            }
            student.put("contactNumber", student.getString("mobile"));
            return student;
        });
        s.route("POST", "base/v1/user_profile/editStudents", true, r -> {
            List<Long> taken = new ArrayList<>();
            for (JSONObject order : st.orders) {
                if (order.getLongValue("userId") != r.uid() || order.getIntValue("status") == 2) {
                    continue;
                }
                // the app names a training order by one of its sub-orders (OrderDetailActivity)
                boolean same = r.lo("orderId") != null ? order.getLongValue("id") == r.lo("orderId")
                        || OrderHandlers.subById(order, r.lo("orderId")) != null
                        : r.lo("groupId") != null ? order.getIntValue("type") == 2 && order.getLongValue("groupId") == r.lo("groupId")
                        : r.lo("trainingId") != null && order.getIntValue("type") == 2
                        && order.getLongValue("objectId") == r.lo("trainingId");
                if (same) {
                    for (JSONObject sub : Store.list(order, "subOrder")) {
                        taken.add(sub.getLong("userId"));
                    }
                }
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject student : students(st, r.uid())) {
                if (!taken.contains(student.getLong("id"))) {
                    out.add(student);
                }
            }
            return out;
        });
        s.route("GET", "base/v1/user_profile/AllappRolePerty", true, r -> st.roles);

        // ---- enums
        s.route("GET", "base/v1/enum/parent/{}", false, r -> {
            List<JSONObject> values = st.enums.containsKey(r.v(0)) ? Store.list(st.enums, r.v(0)) : null;
            return values == null ? Collections.emptyList() : values;
        });

        // ---- staff: organisations, SMS notices, venue state
        s.route("POST", "business/v1/org/mylist", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object id : r.user().getJSONArray("orgIds")) {
                JSONObject org = Store.find(st.orgs, ((Number) id).longValue());
                if (org != null) {
                    out.add(ShopHandlers.orgCard(st, org, r));
                }
            }
            return out;
        });
        s.route("POST", "business/v1/org/switch_org/{}", true, r -> {
            JSONObject user = r.user();
            if (!user.getJSONArray("orgIds").contains((int) r.lv(0)) && !user.getJSONArray("orgIds").contains(r.lv(0))) {
                throw fail("无权切换到该机构");
            }
            user.put("orgId", r.lv(0));
            st.tokens.remove(r.token);
            return st.issueToken(user);
        });
        s.route("GET", "base/v1/sms/template/user_tpl", true, r -> st.smsTemplates);
        s.route("POST", "base/v1/sms/sent/org_sms/{}", true, r -> {
            JSONObject user = staff(r);
            if (!user.getBooleanValue("hasSendSmsPerm")) {
                throw fail("没有发送短信的权限");
            }
            JSONObject tpl = null;
            for (JSONObject t : st.smsTemplates) {
                if (t.getString("code").equals(r.v(0))) {
                    tpl = t;
                }
            }
            if (tpl == null) {
                throw fail("短信模板不存在");
            }
            JSONObject msg = new JSONObject(true);
            msg.put("id", st.id());
            msg.put("orgId", orgId(user));
            msg.put("mobile", mobile(r.s("mobile")));
            msg.put("content", tpl.getString("content"));
            msg.put("createdTime", System.currentTimeMillis());
            st.smsRecords.add(0, msg);
            // As with the login codes, the notice is only stored in smsRecords and printed to
            // standard output; unlike the real backend, no SMS goes to the given mobile.
            System.out.println("[SMS] " + msg.getString("mobile") + " " + msg.getString("content"));
            return true;
        });
        s.route("GET", "base/v1/sms/sent/org_list", true, r -> {
            long orgId = orgId(staff(r));
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject m : st.smsRecords) {
                if (m.getLongValue("orgId") == orgId) {
                    mine.add(m);
                }
            }
            return Store.page(mine, r);
        });
        s.route("POST", "business/v1/gymnasium/status/business", true, r -> {
            JSONObject param = JSON.parseObject(r.bodyText());
            long orgId = param.getLongValue("orgId");
            long categoryId = param.getLongValue("categoryId");
            String day = param.getString("date");
            JSONObject out = new JSONObject(true);
            List<Object> cells = new ArrayList<>(), times = new ArrayList<>(), places = new ArrayList<>(), days = new ArrayList<>();
            for (JSONObject type : st.venueTypes) {
                if (type.getLongValue("orgId") != orgId || type.getLongValue("categoryId") != categoryId) {
                    continue;
                }
                places.addAll(Store.list(type, "places"));
                times.addAll(Store.list(type, "slots"));
                for (int d = 0; d < Math.min(7, type.getIntValue("days")); d++) {
                    JSONObject dayCell = new JSONObject(true);
                    dayCell.put("date", Store.date(st.today + d * Store.DAY));
                    days.add(dayCell);
                }
                for (JSONObject season : st.seasons) {
                    if (season.getLongValue("typeId") == type.getLongValue("id") && season.getString("day").equals(day)) {
                        cells.add(season);
                    }
                }
            }
            out.put("cellList", cells);
            out.put("xOfTime", times);
            out.put("yOfGym", places);
            out.put("last7Day", days);
            return out;
        });
        s.route("POST", "business/v1/user_balance_track/list", true, r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject t : st.balanceTracks) {
                if (t.getLongValue("userId") == r.uid() && (r.s("type") == null || t.getString("type").equals(r.s("type")))) {
                    mine.add(t);
                }
            }
            return Store.page(mine, r);
        });
    }

    static JSONObject userInfo(Store st, JSONObject user) {
        JSONObject out = new JSONObject(true);
        out.putAll(user);
        out.remove("password");
        out.remove("orgIds");
        out.put("authId", String.valueOf(user.get("id")));
        // the app reads the user's birthday as epoch millis in a string
        String birthday = user.getString("birthday");
        if (birthday != null && birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            out.put("birthday", String.valueOf(java.time.LocalDate.parse(birthday,
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d"))
                    .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        }
        if (!user.getJSONArray("orgIds").isEmpty()) {
            long orgId = orgId(user);
            out.put("orgId", orgId);
            out.put("orgName", st.orgName(orgId));
        }
        return out;
    }

    /** The organisation a staff user acts for (the one switched to, else the first). */
    static long orgId(JSONObject user) {
        if (user.containsKey("orgId")) {
            return user.getLongValue("orgId");
        }
        return user.getJSONArray("orgIds").isEmpty() ? -1 : user.getJSONArray("orgIds").getLongValue(0);
    }

    static JSONObject staff(StubServer.Req r) {
        JSONObject user = r.user();
        if (user.getJSONArray("orgIds").isEmpty()) {
            throw fail("您不是机构工作人员");
        }
        return user;
    }

    static List<JSONObject> students(Store st, long ownerId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject student : st.students) {
            if (student.getLongValue("ownerId") == ownerId) {
                out.add(student);
            }
        }
        return out;
    }

    private static JSONObject newUser(Store st, String mobile, String password) {
        JSONObject user = new JSONObject(true);
        user.put("id", st.id());
        user.put("username", mobile);
        user.put("mobile", mobile);
        user.put("cellphone", mobile);
        user.put("password", password == null ? "" : password);
        user.put("nickname", "用户" + mobile.substring(mobile.length() - 4));
        user.put("type", "CA");
        user.put("balance", 0);
        user.put("orgIds", new ArrayList<>());
        st.users.add(user);
        return user;
    }

    private static String mobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        return mobile;
    }

    private static void password(String md5) {
        if (md5 == null || md5.length() != 32) {
            throw fail("密码格式不正确");
        }
    }

    /** The first file part of a multipart/form-data body. */
    private static byte[] multipartFile(StubServer.Req r) {
        String type = r.contentType;
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return r.body;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "").trim();
        String body = new String(r.body, java.nio.charset.Charset.forName("ISO-8859-1"));
        int start = body.indexOf(boundary);
        int head = start < 0 ? -1 : body.indexOf("\r\n\r\n", start);
        int end = head < 0 ? -1 : body.indexOf("\r\n" + boundary, head + 4);
        if (end < 0) {
            return null;
        }
        return body.substring(head + 4, end).getBytes(java.nio.charset.Charset.forName("ISO-8859-1"));
    }
}
