// Part of the backend stand-in (see Server.java): the tenant's rental orders on the shared home state
// (seed-homes.json). An order of a short-rent listing is a short stay (its days, booked here), any other
// a lease (its months, ordered from a viewing in Tenants.java). "status" is waitingPay (unpaid for an
// hour, then closed), renting (paid), finished (ended), closed (cancelled or unpaid in time), checkout
// (check-out applied) or checkedOut; the screens number them 1, 2, 3, 5, 6 and 7. An order seeded with
// f_order_generate 0 was placed as the server started. A check-out application is an "inspections"
// record (keyed by the order's id as f_order_id) of the service provider of the house, the one on the
// provider's waiting list; a pass releases the deposit, a rejection is confirmed by the tenant, which
// releases the deposit less the deduction, and the order is checked out. A lease is renewed by a new
// unpaid order that starts when it ends, its unpaid installments are repaid early from the balance
// (WeChat Pay, Alipay and UnionPay leave them unpaid), and sharing it earns a red packet once. The short
// stays' shortest stay and deposit, and the sharing red packet, are in seed-orders.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Orders {
    /** The tenant's screens number the states from 1 in this order (4, breach of contract, is not kept here). */
    private static final List<String> STATES = Arrays.asList("waitingPay", "renting", "finished", "breach", "closed",
            "checkout", "checkedOut");
    /** The short-rent names of the check-out fields, beside the whole-rent ones. */
    private static final String[][] SHORT_NAMES = {{"f_order_goods_out_time", "out_time"}, {"f_order_goods_deposit", "deposit"},
            {"f_action_status", "server_status"}, {"f_action_result", "result"}, {"f_action_time", "check_time"},
            {"f_action_defeat_reason", "defeat_reason"}, {"f_action_cut_payment", "cut_payment"}, {"f_action_msg", "msg"},
            {"f_action_pic", "pic"}, {"f_action_affirm", "user_affirm"}, {"f_action_confirm", "affirm_time"}};
    private static final long DAY = 86400;

    private Orders() {
    }

    static void register(final Server server) throws Exception {
        final JSONObject seed = Server.data("seed-orders.json");
        final JSONObject plans = Server.data("seed-tenants.json");
        final JSONObject state = Homes.state(server);
        for (JSONObject order : Homes.each(state.getJSONArray("orders"))) {
            if (order.optLong("f_order_generate", -1) == 0) {
                long now = Tenants.now();
                order.put("f_order_generate", now).put("out_time", now + Tenants.PAY_WITHIN);
            }
        }

        // 短租下单：入住、离开日期在房源的最短与最长天数之内，总价为日租金×天数加押金，减去红包
        server.route("/api/shortrent_order/id/", request -> {
            JSONObject me = request.user();
            JSONObject rent = stayRent(state, request.rest);
            JSONObject terms = seed.getJSONObject("short_stays").getJSONObject(rent.getString("f_rent_id"));
            return Server.ok(house(server, rent).put("f_rent_money", terms.getString("deposit"))
                    .put("min_days", terms.getInt("min_days")).put("max_days", rent.getInt("max_lease"))
                    .put("realname", me.getString("realname")).put("moblie", me.getString("moblie"))
                    .put("f_rent_msg_id", rent.getString("f_rent_msg_id")));
        });
        server.route("/api/shortrent_runorder", request -> {
            JSONObject me = request.user();
            JSONObject rent = stayRent(state, request.param("rent_id"));
            JSONObject terms = seed.getJSONObject("short_stays").getJSONObject(rent.getString("f_rent_id"));
            if (!request.param("houses_id").equals(rent.getString("f_rent_msg_id"))) {
                throw new Server.Fail("房源信息有误");
            }
            if (!request.opt("xuan", "").equals("1")) {
                throw new Server.Fail("请先同意短租协议");
            }
            LocalDate in;
            LocalDate out;
            try {
                in = LocalDate.parse(request.param("effect"));
                out = LocalDate.parse(request.param("expire"));
            } catch (DateTimeParseException e) {
                throw new Server.Fail("入住时间有误");
            }
            long days = ChronoUnit.DAYS.between(in, out);
            if (in.isBefore(LocalDate.now(Tenants.BEIJING)) || !request.param("long").equals(String.valueOf(days))) {
                throw new Server.Fail("入住时间有误");
            }
            if (days < terms.getInt("min_days") || days > rent.getInt("max_lease")) {
                throw new Server.Fail("此房源可租住" + terms.getInt("min_days") + "至" + rent.getInt("max_lease") + "天");
            }
            String redId = request.opt("goods_short_redbag_id", "");
            BigDecimal red = Tenants.redbag(state, me, redId);
            BigDecimal rentMoney = new BigDecimal(rent.getString("f_rent_amount")).multiply(BigDecimal.valueOf(days));
            String id = server.newId();
            long made = Tenants.now();
            long effect = in.atStartOfDay().toEpochSecond(Tenants.BEIJING);
            JSONObject order = new JSONObject().put("order_id", id).put("user_id", me.getString("user_id"))
                    .put("rent_id", rent.getString("f_rent_id")).put("status", "waitingPay")
                    .put("f_order_num", "D" + in.format(DateTimeFormatter.BASIC_ISO_DATE) + id)
                    .put("f_order_user_name", request.param("user_name")).put("f_order_user_phone", request.param("user_phone"))
                    .put("f_order_long", days).put("f_order_money", rent.getString("f_rent_amount"))
                    .put("f_order_deposit", terms.getString("deposit")).put("f_order_goods_redbag", Tenants.money(red))
                    .put("redbag_id", redId).put("f_order_allmoney", Tenants.money(rentMoney.add(new BigDecimal(terms.getString("deposit")))
                            .subtract(red).max(BigDecimal.ZERO)))
                    .put("f_order_payment", 0).put("f_order_generate", made).put("out_time", made + Tenants.PAY_WITHIN)
                    .put("f_house_hetong", "").put("pay_types", "0").put("f_order_effect", effect).put("f_order_expire", effect + days * DAY)
                    .put("stages", new JSONArray().put(new JSONObject().put("number", 1).put("pay_status", "2")
                            .put("repaytime", effect).put("money", Tenants.money(rentMoney))));
            state.getJSONArray("orders").put(order);
            return Tenants.placed(order);
        });

        // 我的租房订单：整租、短租各一个列表，新的在前
        server.route("/api/order_list", request -> {
            JSONArray rows = new JSONArray();
            for (JSONObject order : mine(state, request.user(), false)) {
                JSONObject house = house(server, Homes.rent(state, order.getString("rent_id")));
                JSONArray labels = new JSONArray();
                for (int i = 0; i < house.getJSONArray("config").length(); i++) {
                    labels.put(new JSONObject().put("name", house.getJSONArray("config").getString(i)));
                }
                JSONObject row = new JSONObject().put("f_order_expire", order.optString("f_order_expire"))
                        .put("f_order_goods_status", String.valueOf(code(order))).put("f_order_user_id", order.getString("user_id"))
                        .put("f_order_goods_server", order.getString("server")).put("f_rent_pic", house.getString("pic"))
                        .put("f_houses_msg_family_s", rooms(house)).put("f_houses_msg_face", house.getString("face"))
                        .put("labelling", labels);
                copy(house, row, "area", "f_houses_community_name", "f_houses_msg_area");
                rows.put(copy(order, row, "f_order_id:order_id", "f_order_num", "f_order_money", "f_order_allmoney",
                        "f_order_deposit", "f_order_long", "f_order_goods_redbag"));
            }
            return Server.ok(rows);
        });
        server.route("/api/shortrent_order_list", request -> {
            JSONArray rows = new JSONArray();
            for (JSONObject order : mine(state, request.user(), true)) {
                JSONObject row = house(server, Homes.rent(state, order.getString("rent_id")))
                        .put("f_order_goods_short_id", order.getInt("order_id")).put("f_order_goods_short_status", code(order))
                        .put("f_order_effect", day(order.getLong("f_order_effect"))).put("f_order_expire", day(order.getLong("f_order_expire")))
                        .put("f_order_goods_short_redbag", order.getString("f_order_goods_redbag"));
                rows.put(copy(order, row, "f_order_id:order_id", "f_order_num", "f_order_allmoney"));
            }
            return Server.ok(rows);
        });
        server.route("/api/cancel/number/", request -> {
            JSONObject order = unpaid(state, request.user(), request.rest);
            order.put("status", "closed").put("f_order_downtime", Tenants.now()).put("f_order_downreason", "用户取消订单");
            return Server.ok(null).put("error_msg", "订单已取消");
        });
        server.route("/api/Order/continue_pay/order_num/", request -> {
            JSONObject order = unpaid(state, request.user(), request.rest);
            return Tenants.placed(order);
        });

        // 短租订单详情、申请退房与退房信息
        server.route("/api/Tenant/shortrent_order_info", request -> {
            JSONObject order = order(state, request.user(), "order_id", request.param("order_id"));
            JSONObject rent = Homes.rent(state, order.getString("rent_id"));
            JSONObject house = house(server, rent);
            JSONObject data = copy(order, house, "f_order_num", "f_order_allmoney", "f_order_effect", "f_order_expire",
                    "f_order_generate", "f_order_payment", "out_time", "f_house_hetong", "red_money:f_order_goods_redbag",
                    "f_order_paymenttime", "f_order_downreason", "f_order_downtime");
            return Server.ok(data.put("f_order_goods_short_status", String.valueOf(code(order)))
                    .put("f_rent_pic", house.getJSONArray("pics")).put("f_rent_configuration", house.getJSONArray("config")));
        });
        server.route("/api/shortrent_order_refund", request ->
                checkOut(state, request.user(), request.param("order_id"), true));
        server.route("/api/Tenant/shortrent_refund_info/order_id/", request -> {
            JSONObject data = checkOutData(server, state, request.user(), request.rest);
            for (String[] names : SHORT_NAMES) {
                data.put(names[1], data.remove(names[0]));
            }
            return Server.ok(data);
        });

        // 整租订单详情、申请退房与退房信息；退房验收结果由租户确认
        server.route("/api/order_msg/id/", request -> {
            JSONObject order = order(state, request.user(), "order_id", request.rest);
            JSONObject house = house(server, Homes.rent(state, order.getString("rent_id")));
            JSONArray config = new JSONArray();
            for (int i = 0; i < house.getJSONArray("config").length(); i++) {
                config.put(new JSONObject().put("name", house.getJSONArray("config").getString(i)));
            }
            JSONArray stages = order.optJSONArray("stages");
            BigDecimal paid = BigDecimal.ZERO;
            Object next = JSONObject.NULL;
            for (JSONObject stage : Homes.each(stages == null ? new JSONArray() : stages)) {
                if (stage.getString("pay_status").equals("1")) {
                    paid = paid.add(new BigDecimal(stage.getString("money")));
                } else if (next == JSONObject.NULL) {
                    next = day(stage.getLong("repaytime"));
                }
            }
            boolean renting = order.getString("status").equals("renting");
            JSONObject data = copy(order, new JSONObject(), "f_order_allmoney", "f_order_goods_redbag", "f_order_num",
                    "f_house_hetong", "f_order_goods_stages", "f_order_money", "f_order_long", "f_order_payment", "f_order_deposit",
                    "out_time", "f_order_downtime", "f_order_downreason");
            return Server.ok(copy(house, data, "area", "f_houses_community_name", "f_houses_msg_area", "f_rent_pic:pic",
                    "f_houses_msg_face:face").put("f_rent_configuration", config)
                    .put("f_order_goods_staging", stages == null ? 0 : stages.length()).put("f_houses_msg_family_s", rooms(house))
                    .put("f_order_goods_status", String.valueOf(code(order)))
                    .put("pay_stages_button", String.valueOf(renting && next != JSONObject.NULL && stages.length() > 1))
                    .put("relet_button", String.valueOf(renting && renewal(state, order) == null))
                    .put("rentstages", Tenants.money(paid)).put("pay_rent", next)
                    .put("f_order_generate", Tenants.text(order.getLong("f_order_generate")))
                    .put("f_order_effect", order.has("f_order_effect") ? day(order.getLong("f_order_effect")) : "")
                    .put("f_order_expire", order.has("f_order_expire") ? day(order.getLong("f_order_expire")) : ""));
        });
        server.route("/api/check_order/id/", request -> checkOut(state, request.user(), request.rest, false));
        server.route("/api/check_out/id/", request -> Server.ok(checkOutData(server, state, request.user(), request.rest)));
        server.route("/api/deposit/order_num/", request -> {
            JSONObject order = order(state, request.user(), "f_order_num", request.rest);
            JSONObject check = Tenants.find(state.getJSONArray("inspections"), "f_order_id", order.getString("order_id"));
            if (check == null || !check.getString("status").equals("finished") || check.getInt("f_action_affirm") == 1
                    || !order.getString("status").equals("checkout")) {
                throw new Server.Fail("暂无需要确认的验收结果");
            }
            check.put("f_action_affirm", 1).put("f_action_confirm", Tenants.now());
            settle(server, state, check);
            return Server.ok(null).put("error_msg", "已确认验收结果，押金已退还至账户余额");
        });

        // 续租：从当前租约到期起，按新的租期与付款方式下一个未支付的订单
        server.route("/api/Order/relet/number/", request -> {
            JSONObject order = renewable(state, request.user(), request.rest.split("/")[0]);
            JSONObject rent = Tenants.wholeRent(state, order.getString("rent_id"));
            JSONObject house = house(server, rent);
            int months = Math.min(order.getInt("f_order_long"), rent.getInt("max_lease"));
            JSONObject data = copy(house, new JSONObject(), "area", "community_name:f_houses_community_name",
                    "shi:f_houses_msg_family_s", "ting:f_houses_msg_family_t", "acreage:f_houses_msg_area", "face",
                    "rent_amount:f_rent_amount", "pic");
            return Server.ok(data.put("configuration", house.getJSONArray("config")).put("max_month", rent.getString("max_lease"))
                    .put("long", months).put("rent_id", rent.getString("f_rent_id")).put("stages_label", Tenants.plans(plans, rent, months)));
        });
        server.route("/api/Order/generate_order2", request -> {
            JSONObject me = request.user();
            JSONObject lease = renewable(state, me, request.param("number"));
            JSONObject rent = Tenants.wholeRent(state, lease.getString("rent_id"));
            JSONObject order = Tenants.order(server, plans, state, me, rent, Tenants.months(rent, request.param("long")),
                    request.param("staging"), request.opt("redbag_id", ""));
            copy(lease, order, "server", "f_order_user_name", "f_order_user_phone", "f_order_effect:f_order_expire",
                    "f_order_renew:f_order_num");
            return Tenants.placed(order);
        });

        // 提前还款：一次付清剩余各期租金；账单：各期租金与其中一期
        server.route("/api/Unification/pay_stages/number/", request -> {
            JSONObject order = order(state, request.user(), "f_order_num", request.rest);
            JSONArray stages = order.getJSONArray("stages");
            List<JSONObject> owed = owed(order);
            if (!order.getString("status").equals("renting") || owed.isEmpty()) {
                return Server.ok(new JSONObject().put("attention", "该订单暂无可提前还款的租金"));
            }
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal due = BigDecimal.ZERO;
            for (JSONObject stage : Homes.each(stages)) {
                total = total.add(new BigDecimal(stage.getString("money")));
                due = owed.contains(stage) ? due.add(new BigDecimal(stage.getString("money"))) : due;
            }
            return Server.ok(new JSONObject().put("h_m_t", stages.length() - owed.size()).put("retiredtime", stages.length())
                    .put("notretiredmoney", Tenants.money(due)).put("accountmoney", Tenants.money(total))
                    .put("repaytime", day(owed.get(0).getLong("repaytime"))));
        });
        server.route("/api/Unification/confirm_pay", request -> {
            JSONObject me = request.user();
            String method = request.opt("payment_method", "");
            JSONObject query = new JSONObject().put("payment_method", method).put("number", request.opt("number", ""));
            JSONObject order = Tenants.find(state.getJSONArray("orders"), "f_order_num", request.opt("number", ""));
            List<JSONObject> owed = order == null || !order.getString("user_id").equals(me.getString("user_id"))
                    || !order.getString("status").equals("renting") ? null : owed(order);
            BigDecimal due = BigDecimal.ZERO;
            for (int i = 0; owed != null && i < owed.size(); i++) {
                due = due.add(new BigDecimal(owed.get(i).getString("money")));
            }
            String failure = owed == null || owed.isEmpty() ? "该订单暂无可提前还款的租金" : method.equals("3") ? "银联扣款未完成，租金未支付"
                    : method.equals("4") && new BigDecimal(me.getString("balance")).compareTo(due) < 0 ? "账户余额不足"
                    : method.matches("[124]") ? null : "请选择支付方式";
            if (failure != null) {
                return new JSONObject().put("error_code", 0).put("error_msg", failure).put("request_query", query);
            }
            String tradeNo = order.getString("f_order_num");
            if (method.equals("1")) {
                return Server.ok(null).put("request_query", query).put("prepay_id", Service.prepay(tradeNo));
            } else if (method.equals("2")) {
                return Server.ok(null).put("request_query", query).put("orderInfo", "out_trade_no=" + tradeNo
                        + "&total_amount=" + Tenants.money(due) + "&subject=提前还款");
            }
            Service.spend(server, me, due, "提前还款");
            for (JSONObject stage : owed) {
                stage.put("pay_status", "1").put("pay_time", Tenants.now()).put("pay_way", 4);
            }
            return Server.ok(null).put("error_msg", "还款成功").put("request_query", query);
        });
        server.route("/api/unification/rent_stages", request -> {
            JSONObject order = order(state, request.user(), "f_order_num", request.param("number"));
            JSONArray rows = new JSONArray();
            for (JSONObject stage : Homes.each(order.getJSONArray("stages"))) {
                JSONObject row = new JSONObject().put("pk", stage.getString("number")).put("number", "第" + stage.getInt("number") + "期")
                        .put("repaytime", day(stage.getLong("repaytime"))).put("pay_time", stage.optString("pay_time"));
                copy(stage, row, "money", "pay_status", "notretiredmoney:money", "pay_way");
                if (stage.getString("number").equals(request.opt("pk", ""))) {
                    return Server.ok(row);
                }
                rows.put(row);
            }
            if (request.params.containsKey("pk")) {
                throw new Server.Fail("该期租金不存在");
            }
            return Server.ok(new JSONObject().put("list", rows));
        });

        // 分享得红包：每个订单分享成功一次，得一个红包
        server.route("/api/redbag/id/", request -> {
            JSONObject me = request.user();
            JSONObject order = order(state, me, "f_order_num", request.rest);
            JSONArray redbags = state.getJSONArray("redbags");
            for (JSONObject redbag : Homes.each(redbags)) {
                if (redbag.optString("order_num").equals(order.getString("f_order_num"))) {
                    throw new Server.Fail("该订单已领取过分享红包");
                }
            }
            JSONObject share = seed.getJSONObject("share_redbag");
            JSONObject redbag = new JSONObject().put("red_log_id", server.newId()).put("user_id", me.getString("user_id"))
                    .put("red_title", share.getString("red_title")).put("red_money", share.getString("red_money"))
                    .put("red_overtime", Tenants.now() + share.getInt("days") * DAY).put("state", "unused")
                    .put("order_num", order.getString("f_order_num"));
            redbags.put(redbag);
            return Server.ok(redbag);
        });
    }

    /** Closes the orders left unpaid past their hour. */
    static void close(JSONObject state) throws JSONException {
        for (JSONObject order : Homes.each(state.getJSONArray("orders"))) {
            if (order.getString("status").equals("waitingPay") && order.has("out_time") && order.getLong("out_time") <= Tenants.now()) {
                order.put("status", "closed").put("f_order_downtime", order.getLong("out_time"))
                        .put("f_order_downreason", "超时未支付，订单已自动关闭");
            }
        }
    }

    /** Ends a check-out whose result stands: the deposit less any deduction goes back to the tenant's balance. */
    static void settle(Server server, JSONObject state, JSONObject check) throws JSONException {
        JSONObject order = Tenants.find(state.getJSONArray("orders"), "order_id", check.get("f_order_id").toString());
        BigDecimal back = BigDecimal.valueOf(check.getInt("f_order_deposit"))
                .subtract(new BigDecimal(check.optString("f_action_cut_payment", "0"))).max(BigDecimal.ZERO);
        JSONObject tenant = server.users.get(check.getString("user_id"));
        tenant.put("balance", Tenants.money(new BigDecimal(tenant.getString("balance")).add(back)));
        order.put("status", "checkedOut").put("f_order_downtime", Tenants.now()).put("f_order_downreason", "退房完成，押金已退还");
    }

    /** Whether the order is a short stay, an order of a short-rent listing. */
    static boolean stay(JSONObject state, JSONObject order) throws Exception {
        return Homes.rent(state, order.getString("rent_id")).getInt("type") == 2;
    }

    /** The state's number on the tenant's screens. */
    private static int code(JSONObject order) throws JSONException {
        return STATES.indexOf(order.getString("status")) + 1;
    }

    /** My short stays or my leases, newest first. */
    private static List<JSONObject> mine(JSONObject state, JSONObject me, boolean stays) throws Exception {
        close(state);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : Homes.each(state.getJSONArray("orders"))) {
            if (order.getString("user_id").equals(me.getString("user_id")) && stay(state, order) == stays) {
                rows.add(order);
            }
        }
        rows.sort((a, b) -> Long.compare(b.optLong("f_order_generate"), a.optLong("f_order_generate")));
        return rows;
    }

    /** My order whose field reads the value. */
    private static JSONObject order(JSONObject state, JSONObject me, String field, String value) throws Exception {
        close(state);
        JSONObject order = Tenants.find(state.getJSONArray("orders"), field, value);
        if (order == null || !order.getString("user_id").equals(me.getString("user_id"))) {
            throw new Server.Fail("订单不存在");
        }
        return order;
    }

    private static JSONObject unpaid(JSONObject state, JSONObject me, String number) throws Exception {
        JSONObject order = order(state, me, "f_order_num", number);
        if (!order.getString("status").equals("waitingPay")) {
            throw new Server.Fail(order.getString("status").equals("closed") ? "订单已关闭" : "该订单无需支付");
        }
        return order;
    }

    /** The renewal order made of the lease, unless it was closed. */
    private static JSONObject renewal(JSONObject state, JSONObject lease) throws JSONException {
        for (JSONObject order : Homes.each(state.getJSONArray("orders"))) {
            if (order.optString("f_order_renew").equals(lease.getString("f_order_num")) && !order.getString("status").equals("closed")) {
                return order;
            }
        }
        return null;
    }

    private static JSONObject renewable(JSONObject state, JSONObject me, String number) throws Exception {
        JSONObject order = order(state, me, "f_order_num", number);
        if (stay(state, order) || !order.getString("status").equals("renting") || renewal(state, order) != null) {
            throw new Server.Fail("该订单不能续租");
        }
        return order;
    }

    private static List<JSONObject> owed(JSONObject order) throws JSONException {
        List<JSONObject> owed = new ArrayList<>();
        for (JSONObject stage : Homes.each(order.getJSONArray("stages"))) {
            if (!stage.getString("pay_status").equals("1")) {
                owed.add(stage);
            }
        }
        return owed;
    }

    /** Applies to check out of my order in lease: the inspection that the house's service provider then waits to do. */
    private static JSONObject checkOut(JSONObject state, JSONObject me, String id, boolean stays) throws Exception {
        JSONObject order = order(state, me, "order_id", id);
        if (stay(state, order) != stays || !order.getString("status").equals("renting")) {
            throw new Server.Fail("该订单不能申请退房");
        }
        JSONObject rent = Homes.rent(state, order.getString("rent_id"));
        JSONObject check = new JSONObject().put("f_order_id", Integer.parseInt(id)).put("f_order_num", order.getString("f_order_num"))
                .put("facilitator_id", Tenants.provider(state, rent)).put("rent_id", rent.getString("f_rent_id")).put("status", "waiting")
                .put("f_order_deposit", new BigDecimal(order.getString("f_order_deposit")).intValue())
                .put("f_order_expire", order.getLong("f_order_expire")).put("f_action_result", 0).put("f_action_affirm", 0)
                .put("user_id", me.getString("user_id")).put("f_order_effect", order.getLong("f_order_effect"))
                .put("f_order_goods_out_time", Tenants.now());
        state.getJSONArray("inspections").put(check);
        order.put("status", "checkout");
        return Server.ok(null).put("error_msg", "申请成功，请等待管理员通过！");
    }

    /** The check-out of my order as the whole-rent status screen reads it: the inspection, its provider and its result. */
    private static JSONObject checkOutData(Server server, JSONObject state, JSONObject me, String id) throws Exception {
        JSONObject order = order(state, me, "order_id", id);
        JSONObject check = Tenants.find(state.getJSONArray("inspections"), "f_order_id", order.getString("order_id"));
        if (check == null) {
            throw new Server.Fail("该订单尚未申请退房");
        }
        JSONObject provider = server.users.get(check.getString("facilitator_id"));
        JSONArray pics = check.optJSONArray("f_action_pic");
        JSONObject data = copy(check, new JSONObject(), "f_order_goods_out_time", "f_order_goods_deposit:f_order_deposit",
                "f_action_result", "f_action_time", "f_action_defeat_reason", "f_action_cut_payment", "f_action_msg",
                "f_action_affirm", "f_action_confirm");
        return data.put("f_action_status", check.getString("status").equals("finished") ? "1" : "2")
                .put("server_name", Tenants.name(provider)).put("server_cell", provider.getString("moblie"))
                .put("f_action_pic", Homes.pics(server, pics == null ? new JSONArray() : pics));
    }

    /** The house of the listing as the order screens show it: Tenants.house with its orientation, labels and pictures. */
    private static JSONObject house(Server server, JSONObject rent) throws Exception {
        JSONObject house = Tenants.house(server, rent, new JSONObject());
        return house.put("face", house.getString("name")).put("config", rent.getJSONArray("config"))
                .put("pics", Homes.pics(server, rent.getJSONArray("pics")));
    }

    private static String rooms(JSONObject house) throws JSONException {
        return house.getString("f_houses_msg_family_s") + "室" + house.getString("f_houses_msg_family_t") + "厅";
    }

    private static JSONObject stayRent(JSONObject state, String id) throws Exception {
        JSONObject rent = Homes.rent(state, id);
        if (rent.getInt("type") != 2) {
            throw new Server.Fail("该房源不是短租房源");
        }
        return rent;
    }

    /** Copies the fields, each "name" or "name:source", into the row; a field that the record lacks is copied empty. */
    private static JSONObject copy(JSONObject from, JSONObject into, String... fields) throws JSONException {
        for (String field : fields) {
            String[] names = field.split(":");
            into.put(names[0], from.opt(names[names.length - 1]) == null ? "" : from.get(names[names.length - 1]));
        }
        return into;
    }

    /** Seconds as yyyy-MM-dd, Beijing time. */
    private static String day(long seconds) {
        return Tenants.text(seconds).substring(0, 10);
    }
}
