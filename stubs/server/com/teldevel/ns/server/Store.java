// Stand-in for the app's backend server, which can't be had here (see StubServer).
package com.teldevel.ns.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Stands in for the backend's database: the in-memory data of {@link StubServer}, seeded at start from
 * seed.json beside this class; everything else is created by requests.
 */
class Store {

    static final String FILES = "files/";
    static final long DAY = 24L * 3600 * 1000;
    static final long PAY_WINDOW = 15L * 60 * 1000;

    String baseUrl;
    final long today = todayStart();
    final Random random = new Random();
    private long nextId = 100000;

    final Map<String, String> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    List<JSONObject> cities, categories, banners, orgs, tickets, trainings, venueTypes, matches, groups, roles,
            fixedGroups, smsTemplates, users;
    JSONObject launcher, enums;
    final List<JSONObject> students = new ArrayList<>();
    final List<JSONObject> seasons = new ArrayList<>();
    final List<JSONObject> orders = new ArrayList<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<JSONObject> collections = new ArrayList<>();
    final List<JSONObject> smsRecords = new ArrayList<>();
    final List<JSONObject> verifyRecords = new ArrayList<>();
    final List<JSONObject> balanceTracks = new ArrayList<>();
    final List<JSONObject> teams = new ArrayList<>();
    final List<JSONObject> payNotices = new ArrayList<>();

    void load() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        String text = new String(StubServer.readAll(in), StubServer.UTF8).replace("{base}", baseUrl);
        in.close();
        JSONObject seed = JSON.parseObject(text, Feature.OrderedField);
        resolveDays(seed);
        cities = list(seed, "cities");
        categories = list(seed, "categories");
        banners = list(seed, "banners");
        orgs = list(seed, "orgs");
        tickets = list(seed, "tickets");
        trainings = list(seed, "trainings");
        venueTypes = list(seed, "venueTypes");
        matches = list(seed, "matches");
        groups = list(seed, "groups");
        roles = list(seed, "roles");
        fixedGroups = list(seed, "fixedGroups");
        smsTemplates = list(seed, "smsTemplates");
        users = list(seed, "users");
        comments.addAll(list(seed, "comments"));
        launcher = seed.getJSONObject("launcher");
        enums = seed.getJSONObject("enums");
        for (JSONObject user : users) {
            for (JSONObject student : list(user, "students")) {
                student.put("ownerId", user.get("id"));
                students.add(student);
            }
            user.remove("students");
        }
        for (JSONObject t : tickets) {
            t.put("leftQuantity", t.getIntValue("quantity"));
            if (t.containsKey("weal")) {
                t.getJSONObject("weal").put("leftQuantity", t.getJSONObject("weal").getIntValue("quantity"));
            }
        }
        for (JSONObject t : trainings) {
            t.put("leftQuantity", t.getIntValue("quantity"));
            for (JSONObject g : list(t, "groups")) {
                g.put("leftQuantity", g.getIntValue("quantity"));
            }
            if (t.containsKey("weal")) {
                t.getJSONObject("weal").put("leftQuantity", t.getJSONObject("weal").getIntValue("quantity"));
            }
        }
        long now = System.currentTimeMillis();
        for (JSONObject type : venueTypes) {
            for (int d = 0; d < type.getIntValue("days"); d++) {
                for (JSONObject place : list(type, "places")) {
                    for (JSONObject slot : list(type, "slots")) {
                        JSONObject s = new JSONObject(true);
                        s.put("id", id());
                        s.put("startTime", slot.getString("startTime"));
                        s.put("endTime", slot.getString("endTime"));
                        s.put("price", slot.getFloatValue("price"));
                        s.put("typeId", type.get("id"));
                        s.put("placeId", place.get("id"));
                        s.put("placeName", place.getString("name"));
                        s.put("day", date(today + d * DAY));
                        s.put("from", today + d * DAY + minutes(slot.getString("startTime")));
                        s.put("to", today + d * DAY + minutes(slot.getString("endTime")));
                        s.put("status", s.getLongValue("from") > now ? 1 : 0);
                        seasons.add(s);
                    }
                }
            }
        }
        files.put(FILES + "sample.png", samplePng());
    }

    long id() {
        return nextId++;
    }

    // ---- users

    JSONObject userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : find(users, id);
    }

    JSONObject userByMobile(String mobile) {
        for (JSONObject u : users) {
            if (u.getString("username").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getLongValue("id"));
        return token;
    }

    /** Checks and uses up the SMS code sent to that mobile. */
    void checkCode(String mobile, String code) {
        if (code == null || mobile == null || !code.equals(codes.get(mobile))) {
            throw StubServer.fail("验证码错误");
        }
        codes.remove(mobile);
    }

    // ---- lookups

    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray arr = o.getJSONArray(key);
        if (arr != null) {
            for (int i = 0; i < arr.size(); i++) {
                out.add(arr.getJSONObject(i));
            }
            o.put(key, out);
        }
        return out;
    }

    static JSONObject find(List<JSONObject> list, long id) {
        for (JSONObject o : list) {
            if (o.getLongValue("id") == id) {
                return o;
            }
        }
        return null;
    }

    static JSONObject get(List<JSONObject> list, long id, String what) {
        JSONObject o = find(list, id);
        if (o == null) {
            throw StubServer.fail(what + "不存在");
        }
        return o;
    }

    String categoryName(long id) {
        JSONObject c = find(categories, id);
        return c == null ? "" : c.getString("name");
    }

    String orgName(long id) {
        JSONObject o = find(orgs, id);
        return o == null ? "" : o.getString("name");
    }

    /** One page of the list by the request's page/rows: {records, total}. */
    static JSONObject page(List<?> all, StubServer.Req r) {
        int page = Math.max(1, r.i("page", 1));
        int rows = Math.max(1, r.i("rows", 10));
        JSONObject out = new JSONObject(true);
        int from = Math.min(all.size(), (page - 1) * rows);
        out.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows))));
        out.put("total", all.size());
        out.put("current", page);
        out.put("size", rows);
        return out;
    }

    static Comparator<JSONObject> by(String key, boolean desc) {
        Comparator<JSONObject> c = Comparator.comparingDouble(o -> o.getDoubleValue(key));
        return desc ? c.reversed() : c;
    }

    // ---- time and money

    static long todayStart() {
        return java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    static long minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return (Integer.parseInt(p[0]) * 60L + Integer.parseInt(p[1])) * 60000L;
    }

    static float money(double v) {
        return Math.round(v * 100) / 100f;
    }

    /** Turns every "xxxDays": n into "xxx": today + n days (ms), through the whole seed. */
    private void resolveDays(Object node) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (String key : new ArrayList<>(o.keySet())) {
                Object v = o.get(key);
                if (key.endsWith("Days") && v instanceof Number) {
                    o.put(key.substring(0, key.length() - 4), today + ((Number) v).longValue() * DAY);
                    o.remove(key);
                } else {
                    resolveDays(v);
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object v : (JSONArray) node) {
                resolveDays(v);
            }
        }
    }

    private static byte[] samplePng() throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, (x / 16 + y / 16) % 2 == 0 ? new Color(0x2a, 0x9d, 0x8f).getRGB() : Color.WHITE.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
