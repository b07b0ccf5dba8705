// Stand-in for the app's backend server, which can't be had here (see StubServer).
package com.teldevel.ns.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.teldevel.ns.server.StubServer.fail;

/**
 * Stands in for the backend's catalogue: cities, categories, banners, organisations with their tickets,
 * courses and venue slots, collections and comments.
 */
class ShopHandlers {

    static void register(StubServer s) {
        final Store st = s.store;

        s.route("GET", "base/v1/city/allcity", false, r -> st.cities);
        s.route("GET", "base/v1/city/init", false, r -> {
            double lng = Double.parseDouble(r.q.getOrDefault("lng", "0"));
            double lat = Double.parseDouble(r.q.getOrDefault("lat", "0"));
            JSONObject best = st.cities.get(0);
            for (JSONObject c : st.cities) {
                if (distance(c, lng, lat) < distance(best, lng, lat)) {
                    best = c;
                }
            }
            return best;
        });
        s.route("GET", "business/v1/category/", false, r -> {
            // cityId 0: the app has no city yet (StringUtils.getId of null)
            if (r.lo("cityId") == null || r.lo("cityId") == 0) {
                return st.categories;
            }
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : st.categories) {
                long id = c.getLongValue("id");
                boolean inCity = false;
                for (JSONObject org : st.orgs) {
                    if (org.getLongValue("cityId") == r.lo("cityId") && !items(st, org, id, null).isEmpty()) {
                        inCity = true;
                    }
                }
                if (inCity) {
                    out.add(c);
                }
            }
            return out;
        });
        s.route("GET", "base/v1/banner/", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : st.banners) {
                if ((r.s("type") == null || b.getString("type").equals(r.s("type")))
                        && (r.s("mod") == null || b.getString("mod").equals(r.s("mod")))
                        && (r.lo("cityId") == null || b.getLongValue("cityId") == r.lo("cityId"))) {
                    out.add(b);
                }
            }
            return out;
        });
        s.route("GET", "base/v1/app_page_adv/", false, r -> st.launcher);

        // ---- organisations
        s.route("GET", "business/v1/org/", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            Integer mod = r.io("mod");
            for (JSONObject org : st.orgs) {
                List<JSONObject> items = items(st, org, r.lo("categoryId"), mod);
                if (r.lo("cityId") != null && org.getLongValue("cityId") != r.lo("cityId")
                        || r.s("name") != null && !org.getString("name").contains(r.s("name"))
                        || r.i("recommended", 0) == 1 && !org.getBooleanValue("recommended")
                        || items.isEmpty()) {
                    continue;
                }
                boolean state = r.io("hasTicket") == null, area = r.io("areaType") == null;
                for (JSONObject item : items) {
                    state |= Integer.valueOf(saleState(item)).equals(r.io("hasTicket"));
                    area |= item.getIntValue("areaType") == r.i("areaType", -1);
                }
                if (state && area) {
                    out.add(orgCard(st, org, r));
                }
            }
            String sidx = r.s("sidx") == null ? "rank" : r.s("sidx");
            boolean desc = r.s("sord") == null ? "rank".equals(sidx) : "desc".equalsIgnoreCase(r.s("sord"));
            out.sort(Store.by(Arrays.asList("distance", "minPrice", "rank").contains(sidx) ? sidx : "rank", desc));
            return Store.page(out, r);
        });
        s.route("GET", "business/v1/org/{}/detail", false, r -> {
            JSONObject org = Store.get(st.orgs, r.lv(0), "机构");
            JSONObject out = orgCard(st, org, r);
            List<JSONObject> category = new ArrayList<>();
            for (JSONObject c : Store.list(org, "category")) {
                JSONObject detail = new JSONObject(true);
                detail.putAll(c);
                detail.put("id", c.get("categoryId"));
                detail.put("logo", c.getString("image"));
                List<JSONObject> tickets = new ArrayList<>(), trainings = new ArrayList<>(), dates = new ArrayList<>();
                for (JSONObject t : st.tickets) {
                    if (t.getLongValue("orgId") == org.getLongValue("id") && t.getLongValue("categoryId") == c.getLongValue("categoryId")) {
                        tickets.add(ticket(st, t, r));
                    }
                }
                for (JSONObject t : st.trainings) {
                    if (t.getLongValue("orgId") == org.getLongValue("id") && t.getLongValue("categoryId") == c.getLongValue("categoryId")) {
                        trainings.add(training(st, t, r));
                    }
                }
                Map<String, Boolean> days = new LinkedHashMap<>();
                for (JSONObject season : st.seasons) {
                    JSONObject type = Store.find(st.venueTypes, season.getLongValue("typeId"));
                    if (type.getLongValue("orgId") == org.getLongValue("id") && type.getLongValue("categoryId") == c.getLongValue("categoryId")) {
                        days.put(season.getString("day"), days.getOrDefault(season.getString("day"), false) || season.getIntValue("status") == 1);
                    }
                }
                for (Map.Entry<String, Boolean> day : days.entrySet()) {
                    JSONObject g = new JSONObject(true);
                    g.put("id", dates.size() + 1);
                    g.put("date", day.getKey());
                    g.put("book", day.getValue());
                    dates.add(g);
                }
                detail.put("ticket", tickets);
                detail.put("training", trainings);
                detail.put("gymnasium", dates);
                category.add(detail);
            }
            out.put("category", category);
            return out;
        });
        s.route("PUT", "business/v1/org/{}/collect", true, r -> {
            JSONObject org = Store.get(st.orgs, r.lv(0), "机构");
            JSONObject old = collection(st, r.uid(), org.getLongValue("id"));
            st.collections.remove(old);
            if (r.b("collected")) {
                JSONObject c = new JSONObject(true);
                c.put("id", st.id());
                c.put("userId", r.uid());
                c.put("orgId", org.get("id"));
                c.put("name", org.getString("name"));
                c.put("poster", org.getString("poster"));
                c.put("address", org.getString("address"));
                c.put("updatedTime", System.currentTimeMillis());
                st.collections.add(0, c);
            }
            return true;
        });
        s.route("POST", "business/v1/org_user_collected/list", true, r -> {
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject c : st.collections) {
                if (c.getLongValue("userId") == r.uid()) {
                    mine.add(c);
                }
            }
            return Store.page(mine, r);
        });

        // ---- tickets, courses, venues
        s.route("GET", "business/v1/ticket/{}", false, r -> ticket(st, Store.get(st.tickets, r.lv(0), "门票"), r));
        s.route("GET", "business/v1/ticket/refund_rules/{}", false, r -> rules(Store.get(st.tickets, r.lv(0), "门票")));
        s.route("GET", "business/v1/training/{}", false, r -> training(st, Store.get(st.trainings, r.lv(0), "课程"), r));
        s.route("GET", "business/v1/training/refund_rules/{}", false, r -> rules(Store.get(st.trainings, r.lv(0), "课程")));
        s.route("GET", "business/v1/gymnasium/detail", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject type : st.venueTypes) {
                if (type.getLongValue("orgId") != r.l("orgId", -1) || type.getLongValue("categoryId") != r.l("categoryId", -1)) {
                    continue;
                }
                JSONObject t = new JSONObject(true);
                t.put("id", type.get("id"));
                t.put("name", type.getString("name"));
                t.put("buyLimit", type.getIntValue("buyLimit"));
                t.put("limitType", type.getIntValue("limitType"));
                t.put("leftBuyCount", type.getIntValue("buyLimit") - OrderHandlers.bookedSlots(st, r.user, type, r.s("date")));
                List<JSONObject> places = new ArrayList<>();
                for (JSONObject place : Store.list(type, "places")) {
                    JSONObject p = new JSONObject(true);
                    p.put("id", place.get("id"));
                    p.put("name", place.getString("name"));
                    List<JSONObject> seasons = new ArrayList<>();
                    for (JSONObject season : st.seasons) {
                        if (season.getLongValue("placeId") == place.getLongValue("id") && season.getString("day").equals(r.s("date"))) {
                            seasons.add(season);
                        }
                    }
                    p.put("season", seasons);
                    places.add(p);
                }
                t.put("gymnasium", places);
                out.add(t);
            }
            return out;
        });

        // ---- comments
        s.route("POST", "business/v1/order_comment/list", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : st.comments) {
                int type = r.i("type", 0);
                if ((r.lo("orderId") == null || c.getLongValue("orderId") == r.lo("orderId"))
                        && (r.lo("orgId") == null || c.getLongValue("orgId") == r.lo("orgId"))
                        && (r.lo("categoryId") == null || c.getLongValue("categoryId") == r.lo("categoryId"))
                        && (r.io("mod") == null || c.getIntValue("orderType") == r.io("mod"))
                        && (type != 1 || !c.getJSONArray("imageList").isEmpty())
                        && (type != 2 || c.getFloatValue("score") >= 4)
                        && (type != 3 || c.getFloatValue("score") <= 2)) {
                    out.add(c);
                }
            }
            return Store.page(out, r);
        });
        s.route("POST", "business/v1/order_comment/", true, r -> {
            JSONObject order = OrderHandlers.myOrder(st, r, r.l("orderId", -1));
            if (order.getBooleanValue("hasComment")) {
                throw fail("该订单已评价");
            }
            int status = order.getIntValue("status");
            if (status != 0 && status != -1 && status != 3 && status != 5) {
                throw fail("该订单不能评价");
            }
            int score = r.i("score", 0);
            if (score < 1 || score > 5) {
                throw fail("请选择评分");
            }
            JSONObject c = new JSONObject(true);
            c.put("id", st.id());
            c.put("orderId", order.get("id"));
            c.put("orgId", order.get("orgId"));
            c.put("categoryId", order.get("categoryId"));
            c.put("orderType", order.get("type"));
            c.put("userId", r.uid());
            c.put("avatar", r.user().getString("avatar"));
            c.put("nickname", r.user().getString("nickname"));
            c.put("orderName", order.getString("name"));
            c.put("orgName", order.getString("orgName"));
            c.put("content", r.s("content") == null ? "" : r.s("content"));
            c.put("score", score);
            c.put("createdTime", System.currentTimeMillis());
            List<String> images = new ArrayList<>();
            String list = r.s("imageList");
            if (list != null) {
                for (String url : list.replace("[", "").replace("]", "").split(",")) {
                    if (url.trim().length() > 0) {
                        images.add(url.trim());
                    }
                }
            }
            c.put("imageList", images);
            st.comments.add(0, c);
            order.put("hasComment", true);
            if (status == -1) {
                order.put("status", 4);
            }
            return true;
        });
    }

    /** An organisation as list rows and the detail head show it. */
    static JSONObject orgCard(Store st, JSONObject org, StubServer.Req r) {
        JSONObject out = new JSONObject(true);
        for (String key : Arrays.asList("id", "name", "poster", "address", "summary", "openTime", "contactNumber",
                "announcement", "score", "lng", "lat", "banner", "rank", "cityId")) {
            out.put(key, org.get(key));
        }
        long id = org.getLongValue("id");
        out.put("ticketShortUrl", st.baseUrl + "share/org/" + id + "?type=1");
        out.put("trainShortUrl", st.baseUrl + "share/org/" + id + "?type=2");
        out.put("matchShortUrl", st.baseUrl + "share/org/" + id + "?type=4");
        Double min = null;
        boolean refund = false, weal = false;
        // the list of one mode (mod 0 tickets, 1 courses) shows that mode's lowest price
        for (JSONObject item : items(st, org, null, r.io("mod"))) {
            float price = item.getFloatValue("price");
            min = min == null || price < min ? price : min;
            refund |= item.getBooleanValue("refund");
            weal |= item.containsKey("weal");
        }
        out.put("minPrice", min == null ? 0d : min);
        out.put("hasRefund", refund);
        out.put("hasWeal", weal);
        out.put("collected", r.user != null && collection(st, r.user.getLongValue("id"), id) != null);
        String lng = r.s("lng"), lat = r.s("lat");
        JSONObject city = Store.find(st.cities, r.l("cityId", org.getLongValue("cityId")));
        double fromLng = lng != null ? Double.parseDouble(lng) : city == null ? org.getDoubleValue("lng") : city.getDoubleValue("lng");
        double fromLat = lat != null ? Double.parseDouble(lat) : city == null ? org.getDoubleValue("lat") : city.getDoubleValue("lat");
        out.put("distance", Math.round(distance(org, fromLng, fromLat)));
        return out;
    }

    /** The org's tickets (and venue types) for mod 0, courses for mod 1, all for null; of one category if given. */
    static List<JSONObject> items(Store st, JSONObject org, Long categoryId, Integer mod) {
        List<JSONObject> out = new ArrayList<>();
        List<List<JSONObject>> lists = mod == null ? Arrays.asList(st.tickets, st.trainings, st.venueTypes)
                : mod == 0 ? Arrays.asList(st.tickets, st.venueTypes) : mod == 1 ? Arrays.asList(st.trainings)
                : new ArrayList<List<JSONObject>>();
        for (List<JSONObject> list : lists) {
            for (JSONObject item : list) {
                if (item.getLongValue("orgId") == org.getLongValue("id")
                        && (categoryId == null || categoryId < 0 || item.getLongValue("categoryId") == categoryId)) {
                    out.add(item);
                }
            }
        }
        if (mod == null || mod == 0) {
            for (JSONObject item : new ArrayList<>(out)) {
                if (item.containsKey("slots")) {
                    item.put("price", minSlotPrice(item));
                }
            }
        }
        return out;
    }

    /** Sale state: 1 on sale, 2 opening soon, 0 sold out. */
    static int saleState(JSONObject item) {
        long now = System.currentTimeMillis();
        if (item.containsKey("slots")) {
            return 1;
        }
        if (item.getIntValue("leftQuantity") <= 0) {
            return 0;
        }
        return item.getLongValue("validFrom") > now ? 2 : 1;
    }

    static JSONObject ticket(Store st, JSONObject t, StubServer.Req r) {
        JSONObject out = saleable(st, t, r);
        out.put("ticketRefundRules", rules(t));
        if (t.containsKey("weal")) {
            out.put("ticketWeal", t.getJSONObject("weal"));
        }
        return out;
    }

    static JSONObject training(Store st, JSONObject t, StubServer.Req r) {
        JSONObject out = saleable(st, t, r);
        out.put("trainingRefundRules", rules(t));
        out.put("trainingGroups", t.get("groups"));
        out.put("trainingStudentAttrs", t.get("attrs"));
        if (t.containsKey("weal")) {
            out.put("trainingWeal", t.getJSONObject("weal"));
        }
        return out;
    }

    /** Fields shared by tickets and courses, with what this user may still buy. */
    private static JSONObject saleable(Store st, JSONObject t, StubServer.Req r) {
        JSONObject out = new JSONObject(true);
        out.putAll(t);
        out.remove("groups");
        out.remove("attrs");
        out.remove("weal");
        out.remove("refundRules");
        out.put("orgName", st.orgName(t.getLongValue("orgId")));
        out.put("categoryName", st.categoryName(t.getLongValue("categoryId")));
        out.put("leftCount", t.getIntValue("leftQuantity"));
        out.put("minPrice", t.getFloatValue("price"));
        out.put("hasRefund", t.getBooleanValue("refund"));
        out.put("status", saleState(t));
        int type = t.containsKey("coach") ? 2 : 1;
        int bought = 0, wealBought = 0;
        if (r.user != null) {
            for (JSONObject order : st.orders) {
                if (order.getLongValue("userId") == r.user.getLongValue("id") && order.getIntValue("type") == type
                        && order.getLongValue("objectId") == t.getLongValue("id") && order.getIntValue("status") != 2) {
                    for (JSONObject sub : Store.list(order, "subOrder")) {
                        int held = sub.getIntValue("actualQuantity");
                        if (sub.getBooleanValue("weal")) {
                            wealBought += held;
                        } else {
                            bought += held;
                        }
                    }
                }
            }
        }
        out.put("leftBuyQuantity", Math.max(0, Math.min(t.getIntValue("leftQuantity"), t.getIntValue("buyLimit") - bought)));
        JSONObject weal = t.getJSONObject("weal");
        out.put("weal", weal != null);
        out.put("hasWeal", weal != null);
        out.put("wealDesc", t.getString("wealDesc"));
        if (weal != null) {
            out.put("wealPrice", weal.getFloatValue("price"));
            out.put("wealLeftCount", weal.getIntValue("leftQuantity"));
            out.put("wealBuyLimit", weal.getIntValue("buyLimit"));
            out.put("wealLeftBuyQuantity", Math.max(0, Math.min(weal.getIntValue("leftQuantity"), weal.getIntValue("buyLimit") - wealBought)));
        }
        return out;
    }

    static List<JSONObject> rules(JSONObject item) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rule : Store.list(item, "refundRules")) {
            JSONObject o = new JSONObject(true);
            o.put("id", out.size() + 1);
            o.putAll(rule);
            out.add(o);
        }
        return out;
    }

    private static float minSlotPrice(JSONObject type) {
        float min = Float.MAX_VALUE;
        for (JSONObject slot : Store.list(type, "slots")) {
            min = Math.min(min, slot.getFloatValue("price"));
        }
        return min == Float.MAX_VALUE ? 0 : min;
    }

    private static JSONObject collection(Store st, long userId, long orgId) {
        for (JSONObject c : st.collections) {
            if (c.getLongValue("userId") == userId && c.getLongValue("orgId") == orgId) {
                return c;
            }
        }
        return null;
    }

    /** Metres between a place with lng/lat and a point. */
    static double distance(JSONObject place, double lng, double lat) {
        double r = 6371000, p1 = Math.toRadians(lat), p2 = Math.toRadians(place.getDoubleValue("lat"));
        double dp = p2 - p1, dl = Math.toRadians(place.getDoubleValue("lng") - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
