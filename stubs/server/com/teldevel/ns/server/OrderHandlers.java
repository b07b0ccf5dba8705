// Stand-in for the app's backend server, which can't be had here (see StubServer).
package com.teldevel.ns.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.teldevel.ns.server.StubServer.fail;

/**
 * Stands in for the backend's order side: pre-orders of tickets, courses and venue slots, the order
 * list, wallet payment (other channels are billing and never pay here), cancel, refund, welfare
 * identity, verification by code and its records.
 */
class OrderHandlers {

    static void register(StubServer s) {
        final Store st = s.store;

        // ---- pre-orders
        s.route("POST", "business/v1/order/ticket/{}", true, r -> {
            JSONObject t = Store.get(st.tickets, r.lv(0), "门票");
            int q = r.i("quantity", 0), w = r.i("wealQuantity", 0);
            if (q < 0 || w < 0 || q + w == 0) {
                throw fail("请选择购买数量");
            }
            checkOnSale(t);
            JSONObject view = ShopHandlers.ticket(st, t, r);
            if (q > t.getIntValue("leftQuantity")) {
                throw fail("门票库存不足");
            }
            if (q > view.getIntValue("leftBuyQuantity")) {
                throw fail("超出限购数量");
            }
            JSONObject weal = t.getJSONObject("weal");
            if (w > 0 && weal == null) {
                throw fail("该门票没有公益票");
            }
            if (w > 0 && w > view.getIntValue("wealLeftBuyQuantity")) {
                throw fail("公益票限购一张");
            }
            JSONObject order = newOrder(st, r.user(), 1, t.getLongValue("orgId"), t.getLongValue("categoryId"), t.getLongValue("id"), t.getString("name"));
            order.put("serviceTime", t.getString("serviceTime"));
            order.put("refundRules", ShopHandlers.rules(t));
            order.put("buyLimit", t.getIntValue("buyLimit"));
            if (q > 0) {
                sub(st, order, t.getString("name"), t.getFloatValue("price"), q, t.getLongValue("validFrom"), t.getLongValue("validTo"), t.getBooleanValue("refund"), false);
                t.put("leftQuantity", t.getIntValue("leftQuantity") - q);
                stock(order, "ticket", t.getLongValue("id"), q);
            }
            if (w > 0) {
                sub(st, order, t.getString("name") + "(公益)", weal.getFloatValue("price"), w, weal.getLongValue("validFrom"), weal.getLongValue("validTo"), false, true);
                weal.put("leftQuantity", weal.getIntValue("leftQuantity") - w);
                stock(order, "ticketWeal", t.getLongValue("id"), w);
            }
            finish(st, order);
            JSONObject pre = preOrder(order);
            pre.put("name", t.getString("name"));
            pre.put("price", t.getFloatValue("price"));
            return pre;
        });
        s.route("POST", "business/v1/order/training/{}/group/{}", true, r -> {
            JSONObject t = Store.get(st.trainings, r.lv(0), "课程");
            checkOnSale(t);
            JSONObject group = null;
            if (r.lv(1) != 0) {
                group = Store.get(Store.list(t, "groups"), r.lv(1), "班级");
            } else if (!Store.list(t, "groups").isEmpty()) {
                throw fail("请选择班级");
            }
            JSONArray picks = JSON.parseArray(r.bodyText());
            if (picks == null || picks.isEmpty()) {
                throw fail("请选择学员");
            }
            JSONObject view = ShopHandlers.training(st, t, r);
            int normal = 0, weal = 0;
            for (int i = 0; i < picks.size(); i++) {
                JSONObject student = Store.find(st.students, picks.getJSONObject(i).getLongValue("userId"));
                if (student == null || student.getLongValue("ownerId") != r.uid()) {
                    throw fail("学员不存在");
                }
                for (JSONObject o : st.orders) {
                    if (o.getIntValue("type") == 2 && o.getLongValue("objectId") == t.getLongValue("id") && o.getIntValue("status") != 2) {
                        for (JSONObject sub : Store.list(o, "subOrder")) {
                            if (sub.getLongValue("userId") == student.getLongValue("id") && sub.getIntValue("leftQuantity") > 0) {
                                throw fail(student.getString("name") + "已报名该课程");
                            }
                        }
                    }
                }
                if (picks.getJSONObject(i).getBooleanValue("weal")) {
                    weal++;
                } else {
                    normal++;
                }
            }
            int left = group != null ? group.getIntValue("leftQuantity") : t.getIntValue("leftQuantity");
            if (normal + weal > left || normal > t.getIntValue("leftQuantity")) {
                throw fail("报名名额不足");
            }
            if (normal > view.getIntValue("leftBuyQuantity")) {
                throw fail("超出限报人数");
            }
            if (weal > 0 && (t.getJSONObject("weal") == null || weal > view.getIntValue("wealLeftBuyQuantity"))) {
                throw fail("公益名额限一名学员");
            }
            JSONObject order = newOrder(st, r.user(), 2, t.getLongValue("orgId"), t.getLongValue("categoryId"), t.getLongValue("id"), t.getString("name"));
            order.put("serviceTime", t.getString("serviceTime"));
            order.put("refundRules", ShopHandlers.rules(t));
            order.put("groupId", group == null ? 0 : group.getLongValue("id"));
            order.put("groupName", group == null ? "" : group.getString("name"));
            for (int i = 0; i < picks.size(); i++) {
                boolean isWeal = picks.getJSONObject(i).getBooleanValue("weal");
                JSONObject student = Store.find(st.students, picks.getJSONObject(i).getLongValue("userId"));
                JSONObject w = t.getJSONObject("weal");
                JSONObject sub = isWeal
                        ? sub(st, order, t.getString("name"), w.getFloatValue("price"), 1, w.getLongValue("validFrom"), w.getLongValue("validTo"), false, true)
                        : sub(st, order, t.getString("name"), t.getFloatValue("price"), 1, t.getLongValue("validFrom"), t.getLongValue("validTo"), t.getBooleanValue("refund"), false);
                student(sub, student);
                sub.put("groupName", order.getString("groupName"));
                sub.put("refundRules", ShopHandlers.rules(t));
                if (isWeal) {
                    w.put("leftQuantity", w.getIntValue("leftQuantity") - 1);
                    stock(order, "trainingWeal", t.getLongValue("id"), 1);
                } else {
                    t.put("leftQuantity", t.getIntValue("leftQuantity") - 1);
                    stock(order, "training", t.getLongValue("id"), 1);
                }
                if (group != null) {
                    group.put("leftQuantity", group.getIntValue("leftQuantity") - 1);
                    stock(order, "trainingGroup", group.getLongValue("id"), 1);
                }
            }
            finish(st, order);
            JSONObject pre = preOrder(order);
            pre.put("groupName", order.getString("groupName"));
            pre.put("price", t.getFloatValue("price"));
            List<JSONObject> subs = new ArrayList<>();
            for (JSONObject sub : Store.list(order, "subOrder")) {
                JSONObject p = new JSONObject(true);
                p.putAll(sub);
                p.put("actualAmount", sub.getFloatValue("price"));
                p.put("payAmount", sub.getFloatValue("price"));
                subs.add(p);
            }
            pre.put("subOrders", subs);
            return pre;
        });
        s.route("POST", "business/v1/order/gymnasium/{}", true, r -> {
            JSONArray ids = JSON.parseArray(r.bodyText());
            if (ids == null || ids.isEmpty()) {
                throw fail("请选择场次");
            }
            List<JSONObject> picked = new ArrayList<>();
            for (Object id : ids) {
                JSONObject season = Store.find(st.seasons, ((Number) id).longValue());
                if (season == null || !season.getString("day").equals(r.v(0))) {
                    throw fail("场次不存在");
                }
                if (season.getIntValue("status") != 1) {
                    throw fail(season.getString("placeName") + " " + season.getString("startTime") + " 已被预订");
                }
                picked.add(season);
            }
            JSONObject type = Store.find(st.venueTypes, picked.get(0).getLongValue("typeId"));
            for (JSONObject season : picked) {
                if (season.getLongValue("typeId") != type.getLongValue("id")) {
                    throw fail("一次只能预订同一类场地");
                }
            }
            if (bookedSlots(st, r.user(), type, r.v(0)) + picked.size() > type.getIntValue("buyLimit")) {
                throw fail("超出每日限订场次");
            }
            JSONObject order = newOrder(st, r.user(), 3, type.getLongValue("orgId"), type.getLongValue("categoryId"), type.getLongValue("id"), type.getString("name"));
            order.put("bookTypeName", type.getString("name"));
            order.put("refundRules", ShopHandlers.rules(type));
            for (JSONObject season : picked) {
                JSONObject sub = sub(st, order, season.getString("placeName"), season.getFloatValue("price"), 1, season.getLongValue("from"),
                        season.getLongValue("to"), !Store.list(type, "refundRules").isEmpty(), false);
                sub.put("serviceTime", season.getString("startTime") + "-" + season.getString("endTime"));
                sub.put("refundRules", ShopHandlers.rules(type));
                sub.put("seasonId", season.get("id"));
                sub.put("typeId", type.get("id"));
                sub.put("day", r.v(0));
                season.put("status", 2);
                stock(order, "season", season.getLongValue("id"), 1);
            }
            finish(st, order);
            order.put("serviceTime", r.v(0));
            JSONObject pre = preOrder(order);
            pre.put("orgName", order.getString("orgName"));
            pre.put("categoryName", order.getString("categoryName"));
            pre.put("bookTypeName", type.getString("name"));
            pre.put("gymnasiumName", type.getString("name"));
            pre.put("buyLimit", type.getIntValue("buyLimit"));
            pre.put("limitType", type.getIntValue("limitType"));
            pre.put("actualQuantity", order.getIntValue("quantity"));
            pre.put("createdTime", order.getLongValue("createdTime"));
            pre.put("validFrom", order.getLongValue("validFrom"));
            pre.put("validTo", order.getLongValue("validTo"));
            pre.put("price", order.getFloatValue("price"));
            List<JSONObject> subs = new ArrayList<>();
            for (JSONObject sub : Store.list(order, "subOrder")) {
                JSONObject p = new JSONObject(true);
                p.putAll(sub);
                p.put("gymnasiumName", sub.getString("name"));
                p.put("bookTypeName", type.getString("name"));
                p.put("actualAmount", sub.getFloatValue("price"));
                p.put("actualQuantity", 1);
                subs.add(p);
            }
            pre.put("subOrders", subs);
            return pre;
        });

        // ---- payment
        s.route("POST", "business/v1/order/orderPayment/pay_order", true, r -> {
            JSONObject order = myOrder(st, r, r.l("orderId", -1));
            JSONObject out = new JSONObject(true);
            out.put("orderId", order.get("id"));
            out.put("type", order.getBooleanValue("mixedPay") ? 6 : null);
            return out;
        });
        s.route("POST", "business/v1/order/icbc/app_pay_order", true, r -> {
            JSONObject order = unpaid(st, r, r.l("orderId", -1));
            if (r.b("isWalletPayment")) {
                order.put("mixedPay", true);
            }
            order.put("payChannel", r.i("payType", 0));
            JSONObject model = new JSONObject(true);
            model.put("icbcPayDomain", st.baseUrl + "icbc/");
            model.put("appId", "stub-app");
            model.put("msgId", String.valueOf(st.id()));
            model.put("format", "json");
            model.put("charset", "UTF-8");
            model.put("signType", "RSA2");
            model.put("merSignMsg", "");
            model.put("timestampBack", Store.time(System.currentTimeMillis()));
            JSONObject tran = new JSONObject(true);
            tran.put("orderNo", order.getString("orderNo"));
            tran.put("amount", order.getFloatValue("payAmount"));
            tran.put("payType", r.i("payType", 0));
            tran.put("wallet", r.b("isWalletPayment"));
            model.put("tranData", tran.toJSONString());
            return model.toJSONString();
        });
        s.route("POST", "business/v1/order/alipay/pay_order", true, r -> payString(st, r, "alipay"));
        s.route("POST", "business/v1/order/wepay/pay_order", true, r -> payString(st, r, "wepay"));
        s.route("POST", "business/v1/order/wallet/pay_order", true, r -> {
            JSONObject order = unpaid(st, r, r.l("orderId", -1));
            JSONObject user = r.user();
            float amount = order.getFloatValue("payAmount");
            if (user.getDoubleValue("balance") < amount) {
                throw fail("余额不足");
            }
            track(st, user, -amount, order, "订单支付");
            order.put("status", 0);
            order.put("paymentType", 0);
            order.put("paymentWay", "钱包支付");
            order.put("payTime", System.currentTimeMillis());
            return "支付成功";
        });
        s.route("POST", "business/v1/order/pay_success_notice", true, r -> notice(st, r, true));
        s.route("POST", "business/v1/order/pay_fail_notice", true, r -> notice(st, r, false));

        // ---- list, cancel, refund
        s.route("POST", "business/v1/order/list", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                JSONObject o = st.orders.get(i);
                if (o.getLongValue("userId") != r.uid()
                        || r.lo("id") != null && o.getLongValue("id") != r.lo("id")
                        || r.io("type") != null && o.getIntValue("type") != r.io("type")
                        || r.io("status") != null && !hasStatus(o, r.io("status"))) {
                    continue;
                }
                out.add(o);
            }
            return Store.page(out, r);
        });
        s.route("PUT", "business/v1/order/cancel/{}", true, r -> {
            JSONObject order = myOrder(st, r, r.lv(0));
            if (order.getIntValue("status") != 1) {
                throw fail("该订单不能取消");
            }
            order.put("status", 2);
            release(st, order, null, 0);
            return true;
        });
        s.route("POST", "business/v1/order/apply_refunds/{}/{}", true, r -> refund(st, r));
        s.route("PUT", "business/v1/training_student/updateTraingOrder/{}", true, r -> {
            JSONObject order = orderOfSub(st, r.lv(0));
            if (order == null || order.getLongValue("userId") != r.uid()) {
                throw fail("订单不存在");
            }
            JSONObject sub = subById(order, r.lv(0));
            if (order.getIntValue("status") != 0 || sub.getIntValue("leftQuantity") == 0) {
                throw fail("该学员不能更换");
            }
            JSONObject student = Store.find(st.students, r.l("userId", -1));
            if (student == null || student.getLongValue("ownerId") != r.uid()) {
                throw fail("学员不存在");
            }
            for (JSONObject other : Store.list(order, "subOrder")) {
                if (other.getLongValue("userId") == student.getLongValue("id")) {
                    throw fail("该学员已在订单中");
                }
            }
            student(sub, student);
            return "更换成功";
        });

        // ---- welfare identity and verification
        s.route("POST", "business/v1/order_weal_info/save", true, r -> {
            JSONObject order = myOrder(st, r, r.l("orderId", -1));
            if (r.s("wealName") == null || r.s("idNo") == null || r.s("faceImgUrl") == null) {
                throw fail("请完善公益信息");
            }
            boolean any = false;
            for (JSONObject sub : Store.list(order, "subOrder")) {
                if (sub.getBooleanValue("weal")) {
                    any = true;
                    sub.put("orderWealId", st.id());
                    sub.put("wealName", r.s("wealName"));
                    sub.put("idNo", r.s("idNo"));
                    sub.put("idNoEncrypt", r.s("idNo").replaceAll("(?<=.{3}).(?=.{4})", "*"));
                    sub.put("faceImgUrl", r.s("faceImgUrl"));
                    sub.put("idType", r.io("idType"));
                    for (JSONObject e : Store.list(st.enums, "id_type")) {
                        if (e.getString("id").equals(r.s("idType"))) {
                            sub.put("idTypeName", e.getString("name"));
                        }
                    }
                }
            }
            if (!any) {
                throw fail("该订单没有公益项目");
            }
            return "";
        });
        s.route("POST", "business/v1/order_verify_code/order_verify_list", true, r -> {
            long orgId = AccountHandlers.orgId(AccountHandlers.staff(r));
            List<JSONObject> out = new ArrayList<>();
            for (int i = st.verifyRecords.size() - 1; i >= 0; i--) {
                JSONObject v = st.verifyRecords.get(i);
                long at = v.getLongValue("verifyTime");
                int hour = java.time.Instant.ofEpochMilli(at).atZone(java.time.ZoneId.systemDefault()).getHour();
                int period = hour < 12 ? 1 : hour < 18 ? 2 : 3;
                if (v.getLongValue("orgId") == orgId
                        && (r.io("type") == null || v.getIntValue("type") == r.io("type"))
                        && (r.s("date") == null || Store.date(at).equals(r.s("date")))
                        && (r.io("period") == null || period == r.io("period"))) {
                    out.add(v);
                }
            }
            return Store.page(out, r);
        });
        s.route("POST", "business/v1/order_verify_code/{}", true, r -> verifiable(st, r, r.v(0), r.l("orgId", -5)));
        s.route("POST", "business/v1/order_verify_code/verify/{}", true, r -> verify(st, r, false));
        s.route("POST", "business/v1/order_weal_info/verify/{}", true, r -> {
            if (r.s("faceImgUrl") == null) {
                throw fail("请先采集人脸照片");
            }
            verify(st, r, true);
            return "";
        });
    }

    // ---- orders

    static JSONObject newOrder(Store st, JSONObject user, int type, long orgId, long categoryId, long objectId, String name) {
        JSONObject o = new JSONObject(true);
        long id = st.id();
        long now = System.currentTimeMillis();
        o.put("id", id);
        o.put("orderId", id);
        o.put("orderNo", "NS" + Store.date(now).replace("-", "") + id);
        o.put("type", type);
        o.put("status", 1);
        o.put("userId", user.get("id"));
        o.put("userNickname", user.getString("nickname"));
        o.put("userMobile", user.getString("username"));
        o.put("orgId", orgId);
        o.put("orgName", st.orgName(orgId));
        o.put("categoryId", categoryId);
        o.put("categoryName", st.categoryName(categoryId));
        o.put("objectId", objectId);
        o.put("name", name);
        o.put("createdTime", now);
        o.put("payStartTime", now);
        o.put("payEndTime", now + Store.PAY_WINDOW);
        o.put("payValidTo", now + Store.PAY_WINDOW);
        o.put("paymentType", -1);
        o.put("hasComment", false);
        o.put("weal", false);
        String code;
        do {
            code = String.format("%08d", st.random.nextInt(100000000));
        } while (byCode(st, code) != null);
        o.put("verifyCode", code);
        o.put("subOrder", new ArrayList<JSONObject>());
        o.put("orderRefunds", new ArrayList<JSONObject>());
        o.put("refundRules", new ArrayList<JSONObject>());
        o.put("stock", new ArrayList<JSONObject>());
        st.orders.add(o);
        return o;
    }

    static JSONObject sub(Store st, JSONObject order, String name, float price, int quantity, long validFrom, long validTo,
            boolean refund, boolean weal) {
        JSONObject sub = new JSONObject(true);
        long id = st.id();
        sub.put("id", id);
        sub.put("orderId", id);
        sub.put("name", name);
        sub.put("price", price);
        sub.put("quantity", quantity);
        sub.put("actualQuantity", quantity);
        sub.put("leftQuantity", quantity);
        sub.put("validFrom", validFrom);
        sub.put("validTo", validTo);
        sub.put("refund", refund);
        sub.put("weal", weal);
        sub.put("status", 0);
        sub.put("verified", false);
        sub.put("isVerified", false);
        sub.put("refundAmount", 0);
        sub.put("awaitingAmount", 0);
        sub.put("refundRules", new ArrayList<>(Store.list(order, "refundRules")));
        Store.list(order, "subOrder").add(sub);
        return sub;
    }

    /** Sums the sub-orders into the order; a free order is paid at once. */
    static void finish(Store st, JSONObject order) {
        int quantity = 0;
        float amount = 0;
        long from = Long.MAX_VALUE, to = 0;
        boolean refund = false, weal = false;
        for (JSONObject sub : Store.list(order, "subOrder")) {
            quantity += sub.getIntValue("quantity");
            amount += sub.getFloatValue("price") * sub.getIntValue("quantity");
            from = Math.min(from, sub.getLongValue("validFrom"));
            to = Math.max(to, sub.getLongValue("validTo"));
            refund |= sub.getBooleanValue("refund");
            weal |= sub.getBooleanValue("weal");
        }
        order.put("quantity", quantity);
        order.put("leftQuantity", quantity);
        order.put("actualQuantity", quantity);
        order.put("refundQuantity", 0);
        order.put("price", Store.money(quantity == 0 ? 0 : amount / quantity));
        order.put("amount", Store.money(amount));
        order.put("actualAmount", Store.money(amount));
        order.put("payAmount", Store.money(amount));
        order.put("sumRefund", 0);
        order.put("sumIngRefund", 0);
        order.put("validFrom", from == Long.MAX_VALUE ? 0 : from);
        order.put("validTo", to);
        order.put("refund", refund);
        order.put("weal", weal);
        if (amount == 0) {
            order.put("status", 0);
            order.put("paymentType", 0);
            order.put("paymentWay", "免费");
        }
    }

    static JSONObject preOrder(JSONObject order) {
        JSONObject pre = new JSONObject(true);
        for (String key : new String[]{"id", "orderId", "orderNo", "payAmount", "quantity", "payStartTime", "payEndTime",
                "payValidTo", "actualAmount", "status"}) {
            pre.put(key, order.get(key));
        }
        return pre;
    }

    static void stock(JSONObject order, String kind, long id, int n) {
        JSONObject s = new JSONObject();
        s.put("kind", kind);
        s.put("id", id);
        s.put("n", n);
        Store.list(order, "stock").add(s);
    }

    /** Gives back what the order held: all of it (sub null) or n units of one sub-order. */
    static void release(Store st, JSONObject order, JSONObject sub, int n) {
        for (JSONObject s : Store.list(order, "stock")) {
            String kind = s.getString("kind");
            int back = sub == null ? s.getIntValue("n") : 0;
            if (sub != null) {
                boolean mine = kind.equals("season") ? s.getLongValue("id") == sub.getLongValue("seasonId")
                        : kind.startsWith("training") ? !kind.equals("trainingWeal") && !sub.getBooleanValue("weal")
                        : kind.equals("ticket") && !sub.getBooleanValue("weal");
                back = mine ? (kind.equals("season") ? 1 : n) : 0;
            }
            if (back == 0) {
                continue;
            }
            long id = s.getLongValue("id");
            if (kind.equals("ticket")) {
                add(Store.find(st.tickets, id), back);
            } else if (kind.equals("ticketWeal")) {
                add(Store.find(st.tickets, id).getJSONObject("weal"), back);
            } else if (kind.equals("training")) {
                add(Store.find(st.trainings, id), back);
            } else if (kind.equals("trainingWeal")) {
                add(Store.find(st.trainings, id).getJSONObject("weal"), back);
            } else if (kind.equals("trainingGroup")) {
                for (JSONObject t : st.trainings) {
                    add(Store.find(Store.list(t, "groups"), id), back);
                }
            } else if (kind.equals("season")) {
                JSONObject season = Store.find(st.seasons, id);
                season.put("status", season.getLongValue("from") > System.currentTimeMillis() ? 1 : 0);
            }
        }
    }

    private static void add(JSONObject item, int n) {
        if (item != null) {
            item.put("leftQuantity", item.getIntValue("leftQuantity") + n);
        }
    }

    /** Unpaid orders past the pay window are cancelled; paid ones past their use time expire. */
    static void tick(Store st) {
        long now = System.currentTimeMillis();
        for (JSONObject o : st.orders) {
            if (o.getIntValue("status") == 1 && o.getLongValue("payValidTo") < now) {
                o.put("status", 2);
                release(st, o, null, 0);
            } else if (o.getIntValue("status") == 0 && o.getLongValue("validTo") < now && o.getIntValue("leftQuantity") > 0) {
                o.put("status", 5);
            }
        }
    }

    static boolean hasStatus(JSONObject o, int status) {
        switch (status) {
            case -1:
                return o.getIntValue("status") == 0 && o.getIntValue("leftQuantity") == 0 && !o.getBooleanValue("hasComment");
            case -2:
                return o.getIntValue("status") == 0 && o.getIntValue("leftQuantity") > 0;
            case -3:
                return o.getIntValue("status") == 5;
            case -4:
                return !Store.list(o, "orderRefunds").isEmpty() || o.getIntValue("status") == 3;
            default:
                return o.getIntValue("status") == status;
        }
    }

    static JSONObject myOrder(Store st, StubServer.Req r, long id) {
        JSONObject order = Store.find(st.orders, id);
        if (order == null || order.getLongValue("userId") != r.uid()) {
            throw fail("订单不存在");
        }
        return order;
    }

    static JSONObject unpaid(Store st, StubServer.Req r, long id) {
        JSONObject order = myOrder(st, r, id);
        if (order.getIntValue("status") != 1) {
            throw fail(order.getIntValue("status") == 2 ? "订单已取消" : "订单已支付");
        }
        return order;
    }

    static JSONObject orderOfSub(Store st, long subId) {
        for (JSONObject o : st.orders) {
            if (subById(o, subId) != null) {
                return o;
            }
        }
        return null;
    }

    static JSONObject subById(JSONObject order, long subId) {
        for (JSONObject sub : Store.list(order, "subOrder")) {
            if (sub.getLongValue("orderId") == subId) {
                return sub;
            }
        }
        return null;
    }

    static JSONObject byCode(Store st, String code) {
        for (JSONObject o : st.orders) {
            if (code.equals(o.getString("verifyCode"))) {
                return o;
            }
        }
        return null;
    }

    static int bookedSlots(Store st, JSONObject user, JSONObject type, String day) {
        int n = 0;
        for (JSONObject o : st.orders) {
            if (user != null && o.getLongValue("userId") == user.getLongValue("id") && o.getIntValue("type") == 3 && o.getIntValue("status") != 2) {
                for (JSONObject sub : Store.list(o, "subOrder")) {
                    if (sub.getLongValue("typeId") == type.getLongValue("id") && sub.getString("day").equals(day) && sub.getIntValue("leftQuantity") > 0) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    private static void checkOnSale(JSONObject item) {
        if (item.getLongValue("validTo") < System.currentTimeMillis()) {
            throw fail("该票务已超出售卖时间");
        }
    }

    private static void student(JSONObject sub, JSONObject student) {
        sub.put("userId", student.get("id"));
        sub.put("userName", student.getString("name"));
        sub.put("userMobile", student.getString("mobile"));
        sub.put("contactNumber", student.getString("mobile"));
        sub.put("userGender", student.getIntValue("gender"));
        String birth = student.getString("birthday");
        sub.put("userBirth", birth == null ? 0 : java.time.LocalDate.parse(birth).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        sub.put("idNo", student.getString("idNumber"));
        String idType = student.getString("idType");
        sub.put("idType", idType != null && idType.matches("\\d+") ? Integer.valueOf(idType) : null);
    }

    static void track(Store st, JSONObject user, float amount, JSONObject order, String remark) {
        user.put("balance", Store.money(user.getDoubleValue("balance") + amount));
        JSONObject t = new JSONObject(true);
        t.put("id", st.id());
        t.put("userId", user.get("id"));
        t.put("type", amount >= 0 ? "0" : "1");
        t.put("amount", Math.abs(amount));
        t.put("balance", user.getDoubleValue("balance"));
        t.put("orderId", order.get("id"));
        t.put("remark", remark);
        t.put("createdTime", System.currentTimeMillis());
        st.balanceTracks.add(0, t);
    }

    private static String payString(Store st, StubServer.Req r, String channel) {
        JSONObject order = unpaid(st, r, r.l("orderId", -1));
        if (r.b("isWalletPayment")) {
            order.put("mixedPay", true);
        }
        return "channel=" + channel + "&orderNo=" + order.getString("orderNo") + "&amount=" + order.getFloatValue("payAmount");
    }

    /** Records what the app reports about an outside payment; the order's status stays as it is. */
    private static String notice(Store st, StubServer.Req r, boolean success) {
        JSONObject order = myOrder(st, r, r.l("orderId", -1));
        JSONObject n = new JSONObject(true);
        n.put("orderId", order.get("id"));
        n.put("userId", r.uid());
        n.put("success", success);
        n.put("orderStatus", order.getIntValue("status"));
        n.put("createdTime", System.currentTimeMillis());
        st.payNotices.add(n);
        return "已记录";
    }

    private static Object refund(Store st, StubServer.Req r) {
        long id = r.lv(0);
        int quantity = Integer.parseInt(r.v(1));
        JSONObject order = Store.find(st.orders, id);
        List<JSONObject> subs = new ArrayList<>();
        if (order != null) {
            for (JSONObject sub : Store.list(order, "subOrder")) {
                if (!sub.getBooleanValue("weal") && sub.getIntValue("leftQuantity") > 0) {
                    subs.add(sub);
                }
            }
        } else {
            order = orderOfSub(st, id);
            if (order != null) {
                subs.add(subById(order, id));
            }
        }
        if (order == null || order.getLongValue("userId") != r.uid()) {
            throw fail("订单不存在");
        }
        if (order.getIntValue("status") != 0) {
            throw fail("该订单不能退款");
        }
        int left = 0;
        for (JSONObject sub : subs) {
            if (sub.getBooleanValue("weal")) {
                throw fail("公益项目不支持退款");
            }
            if (!sub.getBooleanValue("refund")) {
                throw fail("该项目不支持退款");
            }
            left += sub.getIntValue("leftQuantity");
        }
        if (quantity < 1 || quantity > left) {
            throw fail("退款数量超出可退数量");
        }
        JSONObject user = r.user();
        float total = 0;
        for (JSONObject sub : subs) {
            int n = Math.min(quantity, sub.getIntValue("leftQuantity"));
            if (n == 0) {
                continue;
            }
            long before = sub.getLongValue("validTo") - System.currentTimeMillis();
            int day = (int) (before / Store.DAY);
            JSONObject rule = null;
            for (JSONObject candidate : Store.list(sub, "refundRules")) {
                if (day >= candidate.getIntValue("day") && (rule == null || candidate.getIntValue("day") >= rule.getIntValue("day"))) {
                    rule = candidate;
                }
            }
            if (before < 0 || rule == null) {
                throw new StubServer.Fail("1", null);
            }
            float amount = Store.money(sub.getFloatValue("price") * n * rule.getFloatValue("refundRate") / 100);
            JSONObject ro = new JSONObject(true);
            ro.put("id", st.id());
            ro.put("orderId", sub.get("orderId"));
            ro.put("quantity", n);
            ro.put("amount", amount);
            ro.put("orgAmount", Math.round(amount));
            ro.put("status", 6);
            ro.put("refundType", r.i("refundType", 0));
            ro.put("refundDesc", "距使用" + day + "天申请，按" + rule.getIntValue("refundRate") + "%退款");
            ro.put("mobile", user.getString("username"));
            ro.put("createdTime", System.currentTimeMillis());
            ro.put("updatedTime", System.currentTimeMillis());
            Store.list(order, "orderRefunds").add(ro);
            sub.put("leftQuantity", sub.getIntValue("leftQuantity") - n);
            sub.put("actualQuantity", sub.getIntValue("actualQuantity") - n);
            sub.put("refundAmount", Store.money(sub.getFloatValue("refundAmount") + amount));
            sub.put("refundType", r.i("refundType", 0));
            release(st, order, sub, n);
            order.put("leftQuantity", order.getIntValue("leftQuantity") - n);
            order.put("actualQuantity", order.getIntValue("actualQuantity") - n);
            order.put("refundQuantity", order.getIntValue("refundQuantity") + n);
            order.put("sumRefund", Store.money(order.getFloatValue("sumRefund") + amount));
            total += amount;
            quantity -= n;
            if (quantity == 0) {
                break;
            }
        }
        if (r.i("refundType", 0) == 1 || order.getIntValue("paymentType") == 0 || order.getBooleanValue("mixedPay")) {
            track(st, user, total, order, "订单退款");
        }
        if (order.getIntValue("leftQuantity") == 0) {
            order.put("status", order.getIntValue("actualQuantity") > 0 ? 0 : 4);
        }
        return true;
    }

    private static JSONObject verifiable(Store st, StubServer.Req r, String code, long orgId) {
        JSONObject user = AccountHandlers.staff(r);
        if (!user.getBooleanValue("hasVerifyPerm")) {
            throw fail("没有核销权限");
        }
        JSONObject order = byCode(st, code);
        if (order == null) {
            throw fail("核销码不存在");
        }
        long org = orgId > 0 ? orgId : AccountHandlers.orgId(user); // 0: no org picked in the app (SPUtils)
        if (order.getLongValue("orgId") != org || !user.getJSONArray("orgIds").contains((int) org)) {
            throw fail("该订单不属于本机构");
        }
        int status = order.getIntValue("status");
        if (status != 0) {
            throw fail(status == 1 ? "订单未支付" : status == 5 ? "订单已过期" : "该订单没有可核销的数量");
        }
        return order;
    }

    private static boolean verify(Store st, StubServer.Req r, boolean face) {
        JSONObject order = verifiable(st, r, String.valueOf(r.s("verifyCode")), -5);
        int quantity = Math.max(1, r.i("quantity", 1));
        String[] ids = String.valueOf(r.s("orderIds")).split(",");
        long now = System.currentTimeMillis();
        int done = 0;
        Set<JSONObject> touched = new HashSet<>();
        for (String raw : ids) {
            long id = Long.parseLong(raw.trim());
            List<JSONObject> targets = new ArrayList<>();
            if (id == order.getLongValue("id")) {
                targets.addAll(Store.list(order, "subOrder"));
            } else if (subById(order, id) != null) {
                targets.add(subById(order, id));
            } else {
                JSONObject role = null;
                for (JSONObject sub : Store.list(order, "subOrder")) {
                    for (JSONObject ur : Store.list(sub, "userRole")) {
                        if (ur.getLongValue("subId") == id) {
                            role = ur;
                            targets.add(sub);
                        }
                    }
                }
                if (role == null) {
                    throw fail("核销信息有误");
                }
                if (role.getBooleanValue("verified")) {
                    continue;
                }
                role.put("verified", true);
            }
            int want = ids.length == 1 ? quantity : 1;
            for (JSONObject sub : targets) {
                if (want == 0 || sub.getIntValue("leftQuantity") == 0 || sub.getBooleanValue("weal") != face && face) {
                    continue;
                }
                if (sub.getLongValue("validTo") < now) {
                    throw fail("已超过使用时间");
                }
                int n = Math.min(want, sub.getIntValue("leftQuantity"));
                sub.put("leftQuantity", sub.getIntValue("leftQuantity") - n);
                sub.put("verified", sub.getIntValue("leftQuantity") == 0);
                sub.put("isVerified", sub.getIntValue("leftQuantity") == 0);
                want -= n;
                done += n;
                touched.add(sub);
                JSONObject v = new JSONObject(true);
                v.put("id", st.id());
                v.put("orgId", order.get("orgId"));
                v.put("type", order.get("type"));
                v.put("name", sub.getString("name"));
                v.put("orderNo", order.getString("orderNo"));
                v.put("categoryName", order.getString("categoryName"));
                v.put("nickName", order.getString("userNickname"));
                v.put("userMobile", order.getString("userMobile"));
                v.put("price", sub.getFloatValue("price"));
                v.put("quantity", n);
                v.put("verifyTime", now);
                v.put("validFrom", sub.getLongValue("validFrom"));
                v.put("validTo", sub.getLongValue("validTo"));
                v.put("verifierId", r.uid());
                st.verifyRecords.add(v);
            }
        }
        if (done == 0) {
            throw fail("没有可核销的数量");
        }
        order.put("leftQuantity", order.getIntValue("leftQuantity") - done);
        order.put("verifyTime", now);
        return true;
    }
}
