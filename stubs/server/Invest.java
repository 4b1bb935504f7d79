// Part of the backend stand-in (see Server.java): the investor's jobs past the home. A project's and
// a transfer's details (each visit leaves a footprint), investment orders and their payment (the
// balance pays for real; Alipay, WeChat Pay and UnionPay are billing: the order stays unpaid),
// favourites and footprints; the property behind a project is the landlord's house (Landlord.java). Projects, transfers and orders live in the
// shared home state (seed-homes.json); favourites and footprints in seed-invest.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Registers the investment routes on the server; they share the home state from Homes.state and
 * two arrays from seed-invest.json held by the route closures, whose footprint ages in days are
 * first turned into absolute seconds. Viewing a project or transfer detail moves the caller's
 * footprint to now and reports whether the caller has it as a favourite. An order made by
 * investment_add starts at status 1, and pay_wait and both pay routes find it through unpaid,
 * which first calls Holdings.refresh. A balance payment lowers the project's remaining amount or
 * hands the transfer to Holdings.sold, charges the user through Service.spend, and only then sets
 * status 2.
 */
final class Invest {
    private static final long DAY = 86400;

    private Invest() {
    }

    static void register(final Server server) throws Exception {
        final JSONObject seed = Server.data("seed-invest.json");
        final JSONObject state = Homes.state(server);
        final JSONArray collections = seed.getJSONArray("collections");
        final JSONArray footprints = seed.getJSONArray("footprints");
        for (JSONObject mark : Homes.each(footprints)) {
            mark.put("time", now() - mark.getLong("days_ago") * DAY);
        }

        // 优选详情；collect 1 已收藏
        server.route("/api/investment_ishotdetail/id/", request -> {
            JSONObject user = request.user();
            JSONObject project = find(state, "projects", "id", request.rest, "项目不存在");
            visit(footprints, user, "2", request.rest);
            int investors = 0;
            for (JSONObject order : Homes.each(state.getJSONArray("investments"))) {
                investors += order.getString("project_id").equals(request.rest)
                        && order.getString("status").matches("[25]") ? 1 : 0;
            }
            BigDecimal amount = new BigDecimal(project.getString("amount"));
            BigDecimal sold = amount.subtract(new BigDecimal(project.getString("end_money")));
            JSONObject info = new JSONObject(project.toString()).put("invest_num", String.valueOf(investors))
                    .put("invest_speed", String.valueOf(sold.multiply(BigDecimal.valueOf(100)).divide(amount, 0, RoundingMode.DOWN)))
                    .put("overdays", project.getString("invest_time"));
            if (sold.compareTo(amount) < 0) {
                // on sale: the dates of an investment made now, which runs its term from its payment
                info.put("start_time", String.valueOf(now()))
                        .put("end_time", String.valueOf(now() + project.getLong("invest_time") * DAY));
            }
            return Server.ok(null).put("info", house(state, collections, user, "2", request.rest, project, info));
        });
        // 转让详情；transfer_status 1 转让中，2 已售出；到期日是所转让的投资的到期日
        server.route("/api/investment_zhuandetail/id/", request -> {
            JSONObject user = request.user();
            JSONObject transfer = find(state, "transfers", "ids", request.rest, "转让不存在");
            JSONObject project = find(state, "projects", "id", transfer.getString("id"), "项目不存在");
            JSONObject investment = find(state, "investments", "order_num", transfer.getString("order_num"), "转让不存在");
            visit(footprints, user, "3", request.rest);
            JSONObject info = new JSONObject().put("transfer_status", transfer.getString("status"))
                    .put("invest_name", project.getString("invest_name")).put("yeat_rate", project.getString("yeat_rate"))
                    .put("overdays", transfer.getString("transfer_times")).put("transfer_times", transfer.getString("transfer_times"))
                    .put("transfer_dismoney", transfer.getString("transfer_dismoney")).put("add_times", transfer.getString("add_times"))
                    .put("end_time", String.valueOf(Holdings.end(state, investment))).put("lanme", project.getString("lanme"));
            return Server.ok(null).put("info", house(state, collections, user, "3", request.rest, project, info));
        });

        // 下单：type 1 优选（金额为起投金额的倍数），2 转让（金额即转让价）；订单 status 1 待支付
        server.route("/api/investment_add", request -> {
            JSONObject user = request.user();
            JSONObject project = find(state, "projects", "id", request.param("id"), "项目不存在");
            BigDecimal amount = money(request.param("amount"));
            String ids = "";
            if (request.param("type").equals("2")) {
                ids = request.param("ids");
                JSONObject transfer = find(state, "transfers", "ids", ids, "转让不存在");
                if (!transfer.getString("id").equals(project.getString("id"))) {
                    throw new Server.Fail("转让不存在");
                }
                if (!transfer.getString("status").equals("1")) {
                    throw new Server.Fail("该转让已售出");
                }
                if (amount.compareTo(new BigDecimal(transfer.getString("transfer_dismoney"))) != 0) {
                    throw new Server.Fail("购买金额须为转让金额");
                }
            } else {
                BigDecimal min = new BigDecimal(project.getString("min_loan_money"));
                if (amount.compareTo(min) < 0 || amount.remainder(min).signum() != 0
                        || amount.compareTo(new BigDecimal(project.getString("max_loan_money"))) > 0
                        || amount.compareTo(new BigDecimal(project.getString("end_money"))) > 0) {
                    throw new Server.Fail("投资金额须为起投金额的倍数，且不超过单笔上限和剩余金额");
                }
            }
            String id = server.newId();
            long now = now();
            state.getJSONArray("investments").put(new JSONObject().put("id", id).put("user_id", user.getString("user_id"))
                    .put("project_id", project.getString("id")).put("status", "1").put("ids", ids)
                    .put("amount", amount.toPlainString()).put("add_time", String.valueOf(now)).put("pay_time", "")
                    .put("order_num", "T" + date(now, "yyyyMMdd") + id));
            return Server.ok(null).put("error_msg", "下单成功，请尽快支付").put("id", id);
        });
        server.route("/api/pay_wait/id/", request -> {
            JSONObject user = request.user();
            return Server.ok(null).put("info", new JSONObject().put("balances_money", user.getString("balance"))
                    .put("amount", unpaid(state, user, request.rest).getString("amount")));
        });
        // 支付：payment_method 4 余额，3 银联，2 支付宝，1 微信。优选订单的银联由服务端向签约银行卡扣款，
        // 转让订单的银联交给支付控件（tn）；银联、支付宝、微信都是第三方支付，这里没有，订单一直待支付
        Server.Api pay = request -> {
            JSONObject user = request.user();
            JSONObject order = unpaid(state, user, request.param("id"));
            boolean transfer = request.path.endsWith("investmenttranspayorder");
            if (order.getString("ids").isEmpty() == transfer) {
                throw new Server.Fail("订单类型有误");
            }
            BigDecimal amount = new BigDecimal(order.getString("amount"));
            if (money(request.param("money")).compareTo(amount) != 0) {
                throw new Server.Fail("支付金额有误");
            }
            String method = request.param("payment_method");
            if (method.equals("3") && !transfer) {
                throw new Server.Fail("银联扣款未成功，订单仍待支付");
            }
            if (!method.equals("4")) {
                return billing(order, method, server.newId());
            }
            BigDecimal balance = new BigDecimal(user.getString("balance"));
            if (balance.compareTo(amount) < 0) {
                throw new Server.Fail("账户余额不足");
            }
            if (transfer) {
                JSONObject sold = find(state, "transfers", "ids", order.getString("ids"), "转让不存在");
                if (!sold.getString("status").equals("1")) {
                    throw new Server.Fail("该转让已售出");
                }
                Holdings.sold(server, state, sold, order);
            } else {
                JSONObject project = find(state, "projects", "id", order.getString("project_id"), "项目不存在");
                BigDecimal left = new BigDecimal(project.getString("end_money"));
                if (left.compareTo(amount) < 0) {
                    throw new Server.Fail("项目剩余金额不足");
                }
                project.put("end_money", left.subtract(amount).toPlainString());
            }
            Service.spend(server, user, amount, "投资");
            order.put("status", "2").put("pay_time", String.valueOf(now()));
            return Server.ok(null).put("error_msg", "支付成功");
        };
        server.route("/api/payorder", pay);
        server.route("/api/investmenttranspayorder", pay);

        // 收藏：collect_type 1 房源（Listings），2 优选项目，3 转让；再点一次取消
        server.route("/api/collect/id/", request -> {
            JSONObject user = request.user();
            String[] parts = request.rest.split("/");
            String type = parts.length >= 3 ? parts[2] : "";
            if (type.equals("1")) {
                return Listings.collect(server, request);
            }
            if (!type.matches("[23]")) {
                throw new Server.Fail("收藏类型有误");
            }
            find(state, type.equals("2") ? "projects" : "transfers", type.equals("2") ? "id" : "ids", parts[0], "收藏的项目不存在");
            JSONObject mark = new JSONObject().put("user_id", user.getString("user_id")).put("collect_type", type).put("id", parts[0]);
            if (remove(collections, mark)) {
                return Server.ok(new JSONObject().put("status", "0").put("msg", "已取消收藏"));
            }
            collections.put(mark.put("c_id", server.newId()));
            return Server.ok(new JSONObject().put("status", "1").put("msg", "收藏成功"));
        });
        server.route("/api/investment_collection", request -> {
            String me = request.user().getString("user_id");
            JSONArray info = new JSONArray();
            for (JSONObject mark : Homes.each(collections)) {
                JSONObject row = mark.getString("user_id").equals(me) ? row(state, mark) : null;
                if (row != null) {
                    info.put(row.put("c_id", mark.getString("c_id")).put("collect_id", mark.getString("id")));
                }
            }
            if (info.length() == 0) {
                throw new Server.Fail("暂无收藏记录");
            }
            return Server.ok(null).put("info", info);
        });
        server.route("/api/Cancel/PHK", request -> {
            String me = request.user().getString("user_id");
            List<String> chosen = Arrays.asList(request.param("c_id").split(","));
            int removed = 0;
            for (int i = collections.length() - 1; i >= 0; i--) {
                JSONObject mark = collections.getJSONObject(i);
                if (mark.getString("user_id").equals(me) && chosen.contains(mark.getString("c_id"))) {
                    collections.remove(i);
                    removed++;
                }
            }
            if (removed == 0) {
                throw new Server.Fail("收藏不存在");
            }
            return Server.ok(null).put("error_msg", "已取消" + removed + "个收藏");
        });

        // 足迹：七天内看过的项目与转让，新的在前，footmark_time 为看过的日期
        server.route("/api/investment_footprint", request -> {
            String me = request.user().getString("user_id");
            JSONArray info = new JSONArray();
            for (JSONObject mark : Homes.newest(footprints, "time")) {
                boolean recent = mark.getString("user_id").equals(me) && mark.getLong("time") > now() - 7 * DAY;
                JSONObject row = recent ? row(state, mark) : null;
                if (row != null) {
                    info.put(row.put("footmark_time", date(mark.getLong("time"), "yyyy-MM-dd")).put("footmark_userid", me));
                }
            }
            if (info.length() == 0) {
                throw new Server.Fail("七天内暂无记录");
            }
            return Server.ok(null).put("info", info);
        });
        server.route("/api/investment_runfootprint/id/", request -> {
            String me = request.user().getString("user_id");
            if (!me.equals(request.rest)) {
                throw new Server.Fail("用户信息有误");
            }
            for (int i = footprints.length() - 1; i >= 0; i--) {
                if (footprints.getJSONObject(i).getString("user_id").equals(me)) {
                    footprints.remove(i);
                }
            }
            return Server.ok(null).put("error_msg", "足迹已清空");
        });
    }

    /** The detail's fields of the house behind it: its id, its configuration and whether the user keeps it. */
    private static JSONObject house(JSONObject state, JSONArray collections, JSONObject user, String type, String id,
                                    JSONObject project, JSONObject info) throws Exception {
        JSONArray names = new JSONArray();
        JSONArray config = Homes.rent(state, project.getString("house_id")).getJSONArray("config");
        for (int i = 0; i < config.length(); i++) {
            names.put(new JSONObject().put("name", config.getString(i)));
        }
        JSONObject mark = new JSONObject().put("user_id", user.getString("user_id")).put("collect_type", type).put("id", id);
        return info.put("house_id", project.getString("house_id")).put("configuration", names)
                .put("collect", indexOf(collections, mark) < 0 ? "0" : "1");
    }

    /** A favourite's or footprint's row as the lists read it (rate -1 for a project), or null once a transfer is sold. */
    private static JSONObject row(JSONObject state, JSONObject mark) throws Exception {
        if (mark.getString("collect_type").equals("2")) {
            return Homes.projectRow(find(state, "projects", "id", mark.getString("id"), "项目不存在")).put("ids", "").put("rate", "-1");
        }
        JSONObject row = Homes.transferRow(state, find(state, "transfers", "ids", mark.getString("id"), "转让不存在"));
        return row == null ? null : row.put("invest_time", row.get("transfer_times")).put("amount", row.get("transfer_dismoney"));
    }

    /** The user's visit moves its footprint to now. */
    private static void visit(JSONArray footprints, JSONObject user, String type, String id) throws JSONException {
        JSONObject mark = new JSONObject().put("user_id", user.getString("user_id")).put("collect_type", type).put("id", id);
        remove(footprints, mark);
        footprints.put(mark.put("time", now()));
    }

    /** A third-party payment: the order waits for a channel that never answers here, so it stays unpaid. */
    private static JSONObject billing(JSONObject order, String method, String serial) throws Exception {
        String tradeNo = order.getString("order_num") + serial;
        order.put("out_trade_no", tradeNo);
        JSONObject answer = Server.ok(null).put("error_msg", "正在前往支付");
        switch (method) {
            case "3":
                return answer.put("tn", tradeNo);
            case "2":
                return answer.put("orderInfo", "out_trade_no=" + tradeNo + "&total_amount=" + order.getString("amount"));
            case "1":
                return answer.put("prepay_id", Service.prepay(tradeNo));
            default:
                throw new Server.Fail("支付方式有误");
        }
    }

    /** The user's order awaiting payment, once the orders past their two hours are closed. */
    private static JSONObject unpaid(JSONObject state, JSONObject user, String id) throws Exception {
        Holdings.refresh(state);
        for (JSONObject order : Homes.each(state.getJSONArray("investments"))) {
            if (order.getString("id").equals(id) && order.getString("user_id").equals(user.getString("user_id"))
                    && order.getString("status").matches("[16]")) {
                if (order.getString("status").equals("6")) {
                    throw new Server.Fail("订单已关闭！");
                }
                return order;
            }
        }
        throw new Server.Fail("订单不存在或已支付");
    }

    private static JSONObject find(JSONObject state, String list, String key, String value, String missing) throws Exception {
        for (JSONObject row : Homes.each(state.getJSONArray(list))) {
            if (row.getString(key).equals(value)) {
                return row;
            }
        }
        throw new Server.Fail(missing);
    }

    /** Index of the mark (same user, type and item) in the list, or -1. */
    private static int indexOf(JSONArray marks, JSONObject mark) throws JSONException {
        for (int i = 0; i < marks.length(); i++) {
            JSONObject kept = marks.getJSONObject(i);
            if (kept.getString("user_id").equals(mark.getString("user_id"))
                    && kept.getString("collect_type").equals(mark.getString("collect_type"))
                    && kept.getString("id").equals(mark.getString("id"))) {
                return i;
            }
        }
        return -1;
    }

    private static boolean remove(JSONArray marks, JSONObject mark) throws JSONException {
        int index = indexOf(marks, mark);
        if (index >= 0) {
            marks.remove(index);
        }
        return index >= 0;
    }

    private static BigDecimal money(String text) throws Server.Fail {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new Server.Fail("金额有误");
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long seconds, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date(seconds * 1000));
    }
}
