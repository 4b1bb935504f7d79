// Part of the backend stand-in (see Server.java): the tenant's viewings and what follows them, on the
// shared home state (seed-homes.json). A booked viewing of a whole-rent house is an "appointments"
// record of the service provider that the landlord chose for the house: yy_state 1 booked (预约中), 2 confirmed with a visit
// time (已预约), 4 viewed and awaiting an order, 5 ordered, 6 closed, 7 ended; staff confirm bookings
// outside the app. The tenant's evaluation of a viewing is an "evaluations" record keyed by its
// yy_number (star 1-5, the tag names pj_biaoqian, pj_time), the one the service provider reads.
// Ordering the house from a viewing makes an unpaid "orders" record of the chosen plan; the account
// balance pays it for real (the order is then paid and in lease), while WeChat Pay, Alipay and
// UnionPay are billing services that are not here, so an order sent to them stays unpaid. The
// viewing times, evaluation stars and tags, payment plans and the red packets ("redbags") are seeded
// from seed-tenants.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class Tenants {
    /** The app's times are Beijing time. */
    static final ZoneOffset BEIJING = ZoneOffset.ofHours(8);
    /** An unpaid order is kept for an hour. */
    static final int PAY_WITHIN = 3600;

    private Tenants() {
    }

    static void register(final Server server) throws Exception {
        final JSONObject seed = Server.data("seed-tenants.json");
        final JSONObject state = Homes.state(server);
        state.put("redbags", seed.getJSONArray("redbags"));

        server.route("/api/covenant_house/id/", request -> {
            request.user();
            JSONObject rent = wholeRent(state, request.rest);
            JSONObject msg = house(server, rent, new JSONObject()).put("month", rent.getString("max_lease"))
                    .put("f_rent_id", rent.getString("f_rent_id")).put("f_houses_msg_id", rent.getString("f_rent_msg_id"))
                    .put("config", rent.getJSONArray("config"));
            return Server.ok(new JSONObject().put("msg", msg).put("msgtime", seed.getJSONArray("viewing_times")));
        });
        server.route("/api/covenant_add", request -> {
            JSONObject me = request.user();
            JSONObject rent = wholeRent(state, request.param("yy_fangyuan"));
            int months = months(rent, request.param("yy_zuqi"));
            String phone = request.param("yy_zuketell");
            JSONObject visit = new JSONObject().put("yy_number", "Y" + server.newId()).put("user_id", me.getString("user_id"))
                    .put("facilitator_id", provider(state, rent)).put("rent_id", rent.getString("f_rent_id"))
                    .put("status", "underway").put("yy_creattime", now()).put("yy_yuyuetime", request.param("yy_yuyuetime"))
                    .put("yy_shangmentime", 0).put("yy_state", 1).put("yy_name", request.param("yy_name"))
                    .put("yy_zuketell", phone).put("yy_zuqi", months).put("yy_zhly", request.opt("yy_zhly", ""));
            state.getJSONArray("appointments").put(visit);
            return Server.ok(null).put("error_msg", "预约成功");
        });
        server.route("/api/covenant_list", request -> {
            String me = request.user().getString("user_id");
            JSONArray rows = new JSONArray();
            for (JSONObject visit : Homes.newest(state.getJSONArray("appointments"), "yy_creattime")) {
                if (visit.getString("user_id").equals(me)) {
                    JSONObject row = house(server, Homes.rent(state, visit.getString("rent_id")), new JSONObject());
                    rows.put(row.put("yy_id", visit.getString("yy_number")).put("f_rent_pic", row.getString("pic"))
                            .put("yy_state", visit.getInt("yy_state")).put("yy_yuyuetime", visit.getString("yy_yuyuetime"))
                            .put("yy_creattime", text(visit.getLong("yy_creattime")))
                            .put("yy_pingjia", evaluation(state, visit) == null ? 1 : 2));
                }
            }
            return Server.ok(rows);
        });
        server.route("/api/covenant_cancel_details/id/", request -> {
            JSONObject visit = visit(state, request.user(), request.rest);
            JSONObject rent = Homes.rent(state, visit.getString("rent_id"));
            JSONObject provider = server.users.get(visit.getString("facilitator_id"));
            long visitTime = visit.optLong("yy_shangmentime");
            return Server.ok(house(server, rent, new JSONObject()).put("config", rent.getJSONArray("config"))
                    .put("yy_state", visit.getInt("yy_state")).put("yy_yuyuetime", visit.getString("yy_yuyuetime"))
                    .put("yy_zuqi", visit.optString("yy_zuqi")).put("yy_name", visit.getString("yy_name"))
                    .put("yy_zuketell", visit.getString("yy_zuketell")).put("yy_creattime", visit.getLong("yy_creattime"))
                    .put("yy_shangmentime", visitTime == 0 ? "" : text(visitTime)).put("server_name", name(provider))
                    .put("yy_fwstell", provider.getString("moblie")).put("yy_pingjia", evaluation(state, visit) == null ? "1" : "2")
                    .put("yy_qxyy", visit.optString("yy_qxyy")).put("yy_qxtime", visit.optLong("yy_qxtime")));
        });
        server.route("/api/covenant_cancel", request -> {
            JSONObject visit = visit(state, request.user(), request.param("yy_id"));
            int yyState = visit.getInt("yy_state");
            if (yyState != 1 && yyState != 2) {
                throw new Server.Fail("该预约不能取消");
            }
            visit.put("yy_state", 6).put("status", "close").put("yy_qxyy", request.param("yy_qxyy")).put("yy_qxtime", now());
            return Server.ok(null).put("error_msg", "预约已取消");
        });

        // 评价看房服务：看房结束（4、7）后评价一次
        server.route("/api/evaluation_service/id/", request -> {
            JSONObject visit = visit(state, request.user(), request.rest);
            if (visit.getInt("yy_state") != 4 && visit.getInt("yy_state") != 7) {
                throw new Server.Fail("看房结束后才能评价");
            }
            if (evaluation(state, visit) != null) {
                throw new Server.Fail("您已评价过该服务");
            }
            JSONObject provider = server.users.get(visit.getString("facilitator_id"));
            JSONObject msg = new JSONObject().put("realname", name(provider)).put("face", provider.optString("face_img"))
                    .put("yy_id", visit.getString("yy_number"));
            return Server.ok(new JSONObject().put("msg", msg).put("msgbqs", seed.getJSONArray("stars"))
                    .put("msgbq", seed.getJSONArray("tags")));
        });
        server.route("/api/runevaluation_service", request -> {
            JSONObject me = request.user();
            JSONObject visit = visit(state, me, request.param("yy_id"));
            if ((visit.getInt("yy_state") != 4 && visit.getInt("yy_state") != 7) || evaluation(state, visit) != null) {
                throw new Server.Fail("该预约不能评价");
            }
            JSONObject star = find(seed.getJSONArray("stars"), "id", request.opt("fenshu", ""));
            if (star == null) {
                throw new Server.Fail("请为服务打星");
            }
            JSONArray tags = new JSONArray();
            for (String id : request.opt("biaoqian", "").split(",")) {
                JSONObject tag = find(seed.getJSONArray("tags"), "id", id);
                if (tag != null) {
                    tags.put(tag.getString("name"));
                }
            }
            state.getJSONArray("evaluations").put(new JSONObject().put("yy_number", visit.getString("yy_number"))
                    .put("user_id", me.getString("user_id")).put("star", star.getInt("id")).put("pj_biaoqian", tags)
                    .put("pj_time", now()));
            return Server.ok(null).put("error_msg", "评价成功");
        });
        server.route("/api/evaluation_service_view/id/", request -> {
            JSONObject visit = visit(state, request.user(), request.rest);
            JSONObject mark = evaluation(state, visit);
            if (mark == null) {
                throw new Server.Fail("尚未评价");
            }
            JSONObject provider = server.users.get(visit.getString("facilitator_id"));
            return Server.ok(new JSONObject().put("realname", name(provider)).put("face", provider.optString("face_img"))
                    .put("name", find(seed.getJSONArray("stars"), "id", mark.getString("star")).getString("name"))
                    .put("config", mark.getJSONArray("pj_biaoqian")));
        });

        // 下单：看房结束（4）后，按租期与付款方式生成未支付的订单
        server.route("/api/place_order/yy_id/", request -> {
            JSONObject me = request.user();
            JSONObject visit = orderable(state, me, request.rest);
            JSONObject rent = wholeRent(state, visit.getString("rent_id"));
            JSONArray config = new JSONArray();
            for (int i = 0; i < rent.getJSONArray("config").length(); i++) {
                config.put(new JSONObject().put("name", rent.getJSONArray("config").getString(i)));
            }
            int months = visit.getInt("yy_zuqi");
            return Server.ok(house(server, rent, new JSONObject()).put("config", config).put("max_month", rent.getString("max_lease"))
                    .put("f_order_goods_money", rent.getString("f_rent_amount")).put("f_order_long", months)
                    .put("f_order_user_id", me.getString("user_id")).put("f_order_houses_id", rent.getString("f_rent_msg_id"))
                    .put("f_order_rent_id", rent.getString("f_rent_id")).put("server", visit.getString("facilitator_id"))
                    .put("f_order_user_phone", visit.getString("yy_zuketell")).put("f_order_user_name", visit.getString("yy_name"))
                    .put("msg", plans(seed, rent, months)));
        });
        server.route("/api/Tenant/refresh_stages", request -> {
            request.user();
            JSONObject rent = wholeRent(state, request.param("id"));
            return Server.ok(plans(seed, rent, months(rent, request.param("month"))));
        });
        server.route("/api/Order/generate_order1", request -> {
            JSONObject me = request.user();
            JSONObject visit = orderable(state, me, request.param("yy_id"));
            JSONObject rent = wholeRent(state, visit.getString("rent_id"));
            if (!rent.getString("f_rent_id").equals(request.param("rent_id"))) {
                throw new Server.Fail("房源信息有误");
            }
            JSONObject order = order(server, seed, state, me, rent, months(rent, request.param("long")), request.param("staging"),
                    request.opt("redbag_id", "")).put("yy_id", visit.getString("yy_number"))
                    .put("server", visit.getString("facilitator_id")).put("f_order_user_name", request.param("name"))
                    .put("f_order_user_phone", request.param("phone"));
            visit.put("yy_state", 5).put("status", "achieve");
            return placed(order);
        });

        // 支付订单：payment_method 1 微信、2 支付宝、3 银联（绑定的银行卡）、4 账户余额
        server.route("/api/orderpay", request -> {
            JSONObject me = request.user();
            Orders.close(state);
            JSONObject order = find(state.getJSONArray("orders"), "order_id", request.param("id"));
            if (order == null || !order.getString("user_id").equals(me.getString("user_id"))) {
                throw new Server.Fail("订单不存在");
            }
            if (!order.getString("status").equals("waitingPay")) {
                throw new Server.Fail("该订单无需支付");
            }
            String method = request.param("payment_method");
            JSONObject query = new JSONObject().put("payment_method", method).put("id", order.getString("order_id"));
            String tradeNo = order.getString("f_order_num");
            if (method.equals("1")) {
                return Server.ok(null).put("request_query", query).put("prepay_id", Service.prepay(tradeNo));
            } else if (method.equals("2")) {
                // Alipay's app payment takes an order string signed by the merchant, carrying
                // app_id, method, biz_content and sign. This one holds only the trade number,
                // total and subject. Nothing on this path marks the order paid, so it stays
                // waitingPay.
                return Server.ok(null).put("request_query", query).put("orderInfo", "out_trade_no=" + tradeNo
                        + "&total_amount=" + order.getString("f_order_allmoney") + "&subject=房租");
            } else if (method.equals("3")) {
                // A UnionPay payment would charge the bound bank card. Here method 3 always fails
                // and leaves the order waitingPay, so only the balance branch below ever pays an
                // order.
                throw new Server.Fail("银联扣款未完成，订单未支付");
            } else if (!method.equals("4")) {
                throw new Server.Fail("请选择支付方式");
            }
            BigDecimal balance = new BigDecimal(me.getString("balance"));
            BigDecimal due = new BigDecimal(order.getString("f_order_allmoney"));
            if (balance.compareTo(due) < 0) {
                throw new Server.Fail("账户余额不足");
            }
            JSONObject redbag = find(state.getJSONArray("redbags"), "red_log_id", order.getString("redbag_id"));
            if (redbag != null && !kind(redbag).equals("1")) {
                throw new Server.Fail("该订单的红包已不能使用");
            }
            if (redbag != null) {
                redbag.put("state", "used");
            }
            Service.spend(server, me, due, "房租");
            // 短租按所订日期入住；整租付款即起租，续租从上一租约到期起租
            long paid = now();
            long start = order.optLong("f_order_effect", paid);
            boolean stay = Orders.stay(state, order);
            JSONArray stages = stay ? order.getJSONArray("stages") : stages(order, start);
            stages.getJSONObject(0).put("pay_status", "1").put("pay_time", paid).put("pay_way", 4);
            order.put("status", "renting").put("f_order_payment", 4).put("f_order_paymenttime", paid).put("f_order_effect", start)
                    .put("f_order_expire", stay ? order.getLong("f_order_expire") : months(start, order.getInt("f_order_long")))
                    .put("stages", stages);
            return Server.ok(null).put("error_msg", "支付成功").put("request_query", query);
        });

        // 我的红包：type 1 未使用、2 已使用、3 已过期
        server.route("/api/redbaglist/type/", request -> {
            String me = request.user().getString("user_id");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject redbag : Homes.newest(state.getJSONArray("redbags"), "red_overtime")) {
                if (redbag.getString("user_id").equals(me) && kind(redbag).equals(request.rest)) {
                    rows.add(redbag);
                }
            }
            return Server.ok(new JSONArray(rows));
        });
    }

    /** 1 unused, 2 used, 3 expired. */
    static String kind(JSONObject redbag) throws JSONException {
        return redbag.getString("state").equals("used") ? "2" : redbag.getLong("red_overtime") < now() ? "3" : "1";
    }

    /** The unused red packet of mine that an order takes, or nothing when none is chosen. */
    static BigDecimal redbag(JSONObject state, JSONObject me, String redId) throws Exception {
        if (redId.isEmpty()) {
            return BigDecimal.ZERO;
        }
        JSONObject redbag = find(state.getJSONArray("redbags"), "red_log_id", redId);
        if (redbag == null || !redbag.getString("user_id").equals(me.getString("user_id")) || !kind(redbag).equals("1")) {
            throw new Server.Fail("该红包不能使用");
        }
        return new BigDecimal(redbag.getString("red_money"));
    }

    /** A new unpaid order of the house for that many months on the plan, less the red packet, kept with the orders. */
    static JSONObject order(Server server, JSONObject seed, JSONObject state, JSONObject me, JSONObject rent, int months,
                            String staging, String redId) throws Exception {
        JSONObject plan = find(plans(seed, rent, months), "stages_val", staging);
        if (plan == null) {
            throw new Server.Fail("付款方式有误");
        }
        BigDecimal red = redbag(state, me, redId);
        BigDecimal total = new BigDecimal(plan.getJSONObject("sum_tip").getString("total"));
        int period = find(seed.getJSONArray("stages"), "stages_val", plan.getString("stages_val")).getInt("period");
        String id = server.newId();
        long made = now();
        JSONObject order = new JSONObject().put("order_id", id).put("user_id", me.getString("user_id"))
                .put("rent_id", rent.getString("f_rent_id")).put("status", "waitingPay")
                .put("f_order_num", "Z" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id)
                .put("f_order_long", months).put("f_order_money", rent.getString("f_rent_amount"))
                .put("f_order_deposit", plan.getJSONObject("sum_tip").getString("security"))
                .put("f_order_goods_stages", plan.isNull("stages_times") ? "2" : "1")
                .put("f_order_goods_staging", plan.getString("stages_val")).put("f_order_goods_redbag", money(red))
                .put("redbag_id", redId).put("f_order_allmoney", money(total.subtract(red).max(BigDecimal.ZERO)))
                .put("f_order_payment", 0).put("f_order_generate", made).put("out_time", made + PAY_WITHIN)
                .put("f_house_hetong", "").put("pay_types", String.valueOf(period == 0 ? months : period));
        state.getJSONArray("orders").put(order.put("stages", stages(order, made)));
        return order;
    }

    /** The answer to placing an order, which the pay screen takes. */
    static JSONObject placed(JSONObject order) throws JSONException {
        return Server.ok(new JSONObject().put("f_order_id", order.getString("order_id")).put("ordermoney", order.getString("f_order_allmoney"))
                .put("f_order_goods_redbag", order.getString("f_order_goods_redbag")));
    }

    /** The plans of paying a lease of that many months: each period's rent, and the first payment with the deposit. */
    static JSONArray plans(JSONObject seed, JSONObject rent, int months) throws JSONException {
        BigDecimal monthly = new BigDecimal(rent.getString("f_rent_amount"));
        JSONArray rows = new JSONArray();
        for (JSONObject stage : Homes.each(seed.getJSONArray("stages"))) {
            int period = stage.getInt("period");
            if (period > months) {
                continue;
            }
            BigDecimal price = monthly.multiply(BigDecimal.valueOf(period == 0 ? months : period));
            rows.put(new JSONObject().put("stages_val", stage.getString("stages_val"))
                    .put("stages_account", stage.getString("stages_account")).put("monthly", money(monthly))
                    .put("price", money(price)).put("stages_times", period == 0 ? JSONObject.NULL : (months + period - 1) / period)
                    .put("accounts", money(monthly.multiply(BigDecimal.valueOf(months))))
                    .put("sum_tip", new JSONObject().put("total", money(price.add(monthly))).put("security", money(monthly))));
        }
        return rows;
    }

    /** The lease's rent, one installment each period of its plan from the start, none of them paid yet. */
    static JSONArray stages(JSONObject order, long start) throws JSONException {
        int months = order.getInt("f_order_long");
        int period = order.getInt("pay_types");
        BigDecimal monthly = new BigDecimal(order.getString("f_order_money"));
        JSONArray stages = new JSONArray();
        for (int done = 0; done < months; done += period) {
            stages.put(new JSONObject().put("number", stages.length() + 1).put("pay_status", "2").put("repaytime", months(start, done))
                    .put("money", money(monthly.multiply(BigDecimal.valueOf(Math.min(period, months - done))))));
        }
        return stages;
    }

    /** That many months after the time, in seconds, by Beijing's calendar. */
    static long months(long seconds, int months) {
        return LocalDateTime.ofEpochSecond(seconds, 0, BEIJING).plusMonths(months).toEpochSecond(BEIJING);
    }

    /** The lease asked for, in months, within the house's longest lease. */
    static int months(JSONObject rent, String text) throws Exception {
        int months;
        try {
            months = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Server.Fail("租期有误");
        }
        if (months < 1 || months > rent.getInt("max_lease")) {
            throw new Server.Fail("此房源最大租期为" + rent.getString("max_lease") + "个月");
        }
        return months;
    }

    /** The whole-rent listing, whose longest lease is the term that the landlord released the house for. */
    static JSONObject wholeRent(JSONObject state, String id) throws Exception {
        JSONObject rent = Homes.rent(state, id);
        if (rent.getInt("type") != 1) {
            throw new Server.Fail("该房源不是整租房源");
        }
        return Homes.listing(state, rent);
    }

    /** The house's facts as the tenant's screens show them; name is its orientation, which they show after its area (45㎡·南). */
    static JSONObject house(Server server, JSONObject rent, JSONObject into) throws JSONException, Server.Fail {
        JSONObject listing = Homes.listing(Homes.state(server), rent);
        for (String key : new String[]{"area", "f_houses_community_name", "f_houses_msg_family_s", "f_houses_msg_family_t",
                "f_houses_msg_area", "f_rent_amount"}) {
            into.put(key, listing.getString(key));
        }
        return into.put("name", listing.getString("f_houses_msg_face")).put("pic", Homes.rentRow(server, rent).getString("pic"));
    }

    /** The service provider of the landlord's house behind the listing, who takes its bookings. */
    static String provider(JSONObject state, JSONObject rent) throws Exception {
        JSONObject house = find(state.getJSONArray("houses"), "f_houses_msg_id", rent.getString("f_rent_msg_id"));
        if (house == null) {
            throw new Server.Fail("房源不存在");
        }
        return house.getString("f_houses_msg_service");
    }

    static JSONObject visit(JSONObject state, JSONObject me, String number) throws Exception {
        JSONObject visit = find(state.getJSONArray("appointments"), "yy_number", number);
        if (visit == null || !visit.getString("user_id").equals(me.getString("user_id"))) {
            throw new Server.Fail("该预约不存在");
        }
        return visit;
    }

    static JSONObject orderable(JSONObject state, JSONObject me, String number) throws Exception {
        JSONObject visit = visit(state, me, number);
        if (visit.getInt("yy_state") != 4) {
            throw new Server.Fail("该预约不能下单");
        }
        return visit;
    }

    static JSONObject evaluation(JSONObject state, JSONObject visit) throws JSONException {
        return find(state.getJSONArray("evaluations"), "yy_number", visit.getString("yy_number"));
    }

    static JSONObject find(JSONArray list, String field, String value) throws JSONException {
        for (JSONObject record : Homes.each(list)) {
            if (record.get(field).toString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    static String name(JSONObject user) throws JSONException {
        return user.getString("realname").isEmpty() ? user.getString("nickname") : user.getString("realname");
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Seconds as yyyy-MM-dd HH:mm, Beijing time. */
    static String text(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone(BEIJING));
        return format.format(new Date(seconds * 1000));
    }
}
