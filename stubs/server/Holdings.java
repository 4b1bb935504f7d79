// Part of the backend stand-in (see Server.java): the investor's orders once placed. An order awaits
// payment (status 1) for two hours, then closes by itself; the investor may cancel it before (6,
// closed). A paid order is an investment in progress (2), on sale as a transfer once its project allows
// it (3), and settled (5) when its term has run or its transfer is bought, whose price the seller's
// balance then gains; it pays its revenue every thirty days of its term.
// Orders and transfers live in the shared home state (seed-homes.json); seed-holdings.json holds each
// project's transfer terms, how long ago the seeded orders were paid or closed (or how long the one
// awaiting payment has left), and two closed orders.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class Holdings {
    private static final long DAY = 86400;
    /** An order awaiting payment closes this many seconds after it is placed. */
    public static final long WINDOW = 2 * 3600;
    /** Days between two payments of revenue. */
    private static final int PERIOD = 30;

    private Holdings() {
    }

    static void register(final Server server) throws Exception {
        final JSONObject seed = Server.data("seed-holdings.json");
        final JSONObject state = Homes.state(server);
        final JSONObject terms = seed.getJSONObject("terms");
        final JSONArray orders = state.getJSONArray("investments");
        for (JSONObject closed : Homes.each(seed.getJSONArray("closed"))) {
            orders.put(closed);
        }
        JSONObject left = seed.getJSONObject("minutes_left");
        JSONObject ago = seed.getJSONObject("days_ago");
        for (JSONObject order : Homes.each(orders)) {
            String id = order.getString("id");
            if (left.has(id)) {
                order.put("add_time", String.valueOf(now() - WINDOW + left.getLong(id) * 60));
            } else if (ago.has(id) && order.getString("status").equals("6")) {
                long placed = now() - ago.getLong(id) * DAY;
                boolean expired = order.getString("invest_close_type").equals("1");
                order.put("add_time", String.valueOf(placed)).put("close_time", String.valueOf(placed + (expired ? WINDOW : 600)));
            } else if (ago.has(id)) {
                long paid = now() - ago.getLong(id) * DAY;
                order.put("add_time", String.valueOf(paid - 300)).put("pay_time", String.valueOf(paid));
            }
        }
        // the seeded transfers were put up as the server started, for the days then left of the investments they sell
        for (JSONObject transfer : Homes.each(state.getJSONArray("transfers"))) {
            transfer.put("add_times", String.valueOf(now())).put("transfer_times",
                    String.valueOf(daysLeft(state, row(state, "investments", "order_num", transfer.getString("order_num")))));
        }

        // 我的投资：type 2 投资中（含转让中），5 已结算，6 已关闭；按下单的先后
        server.route("/api/carried/type/", request -> {
            String me = request.user().getString("user_id");
            String type = request.rest;
            if (!type.matches("[256]")) {
                throw new Server.Fail("类型有误");
            }
            refresh(state);
            JSONArray rows = new JSONArray();
            BigDecimal principal = BigDecimal.ZERO;
            BigDecimal interest = BigDecimal.ZERO;
            for (JSONObject order : Homes.each(orders)) {
                if (!order.getString("user_id").equals(me) || !order.getString("status").matches(type.equals("2") ? "[23]" : type)) {
                    continue;
                }
                JSONObject project = project(state, order);
                JSONObject row = new JSONObject().put("id", order.getString("id")).put("order_num", order.getString("order_num"))
                        .put("pay_time", order.getString("pay_time")).put("yeat_rate", project.getString("yeat_rate"))
                        .put("invest_name", project.getString("invest_name")).put("rate", rate(state, order));
                if (type.equals("6")) {
                    row.put("add_time", order.getString("add_time")).put("close_time", order.getString("close_time"))
                            .put("invest_close_type", order.getString("invest_close_type"));
                } else {
                    BigDecimal expected = interest(order, project, term(state, order));
                    row.put("amounts", expected.toPlainString()).put("enddays", String.valueOf(daysLeft(state, order)))
                            .put("end_times", String.valueOf(end(state, order)));
                    principal = principal.add(new BigDecimal(order.getString("amount")));
                    interest = interest.add(expected);
                }
                rows.put(row);
            }
            return Server.ok(null).put("info", new JSONObject().put("data", rows)
                    .put("countPrincipal", principal.toPlainString()).put("countlixi", interest.toPlainString()));
        });
        server.route("/api/investment_detail/id/", request -> {
            JSONObject order = mine(state, request, "[235]", "该订单尚未支付");
            JSONObject project = project(state, order);
            JSONObject term = terms.getJSONObject(project.getString("id"));
            BigDecimal earned = earned(payouts(state, order));
            JSONObject data = new JSONObject().put("id", order.getString("id")).put("pay_time", order.getString("pay_time"))
                    .put("end_time", String.valueOf(end(state, order))).put("invest_str", project.getString("yeat_rate"))
                    .put("amount", order.getString("amount")).put("status", order.getString("status"))
                    .put("repay_type", term.getString("repay_type")).put("house_id", project.getString("house_id"))
                    .put("invest_hetong", order.getString("order_num")).put("out_time", term.getString("out_time"))
                    .put("invest_name", project.getString("invest_name"));
            long transferFrom = Long.parseLong(order.getString("pay_time")) + term.getLong("out_time") * DAY;
            return Server.ok(data).put("days", String.valueOf(term(state, order)))
                    .put("sydays", String.valueOf(daysLeft(state, order))).put("alreadmoney", earned.toPlainString())
                    .put("overmoney", interest(order, project, term(state, order)).toPlainString())
                    .put("moneys", earned.toPlainString()).put("zhuantime", String.valueOf(transferFrom));
        });
        // 收益记录：按投资订单号
        server.route("/api/earnings/id/", request -> {
            JSONArray list = payouts(state, mine(state, request.user(), "order_num", request.rest));
            return Server.ok(new JSONObject().put("count", earned(list).toPlainString()).put("list", list));
        });

        // 转让：起租满 out_time 天后可转让，repay_type 70 的项目不支持转让；挂出后出现在转让列表中
        server.route("/api/transfer/id/", request -> {
            refresh(state);
            JSONObject order = transferable(state, terms, mine(state, request.user(), "id", request.rest));
            JSONObject project = project(state, order);
            JSONObject term = terms.getJSONObject(project.getString("id"));
            JSONArray rates = new JSONArray();
            for (int i = 0; i < term.getJSONArray("invest_cate").length(); i++) {
                rates.put(new JSONObject().put("name", term.getJSONArray("invest_cate").getString(i)));
            }
            return Server.ok(new JSONObject().put("id", project.getString("id")).put("invest_name", project.getString("invest_name"))
                    .put("transfer_time", String.valueOf(daysLeft(state, order))).put("amount", order.getString("amount"))
                    .put("min_loan_money", project.getString("min_loan_money")).put("enddate", date(end(state, order)))
                    .put("money", term.getString("fee")).put("invest_cate", rates));
        });
        server.route("/api/transfer_add", request -> {
            JSONObject user = request.user();
            if (!user.getString("user_id").equals(request.opt("uid", ""))) {
                throw new Server.Fail("用户信息有误");
            }
            refresh(state);
            JSONObject order = transferable(state, terms, mine(state, user, "order_num", request.param("investorr_id")));
            JSONObject project = project(state, order);
            if (!project.getString("id").equals(request.opt("zid", ""))) {
                throw new Server.Fail("转让的项目有误");
            }
            String rate = request.opt("rate", "");
            JSONArray rates = terms.getJSONObject(project.getString("id")).getJSONArray("invest_cate");
            boolean offered = false;
            for (int i = 0; i < rates.length(); i++) {
                offered |= rates.getString(i).equals(rate);
            }
            if (!offered) {
                throw new Server.Fail("请选择折价率");
            }
            BigDecimal amount = new BigDecimal(order.getString("amount"));
            BigDecimal price = amount.subtract(amount.multiply(new BigDecimal(rate)).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP));
            state.getJSONArray("transfers").put(new JSONObject().put("ids", server.newId()).put("id", project.getString("id"))
                    .put("user_id", user.getString("user_id")).put("status", "1").put("rate", rate)
                    .put("transfer_times", String.valueOf(daysLeft(state, order))).put("transfer_dismoney", price.toPlainString())
                    .put("add_times", String.valueOf(now())).put("order_num", order.getString("order_num")));
            order.put("status", "3");
            return Server.ok(null).put("error_msg", "转让申请已提交");
        });
        server.route("/api/investment_trfer/id/", request -> {
            JSONObject order = mine(state, request.user(), "order_num", request.rest);
            refresh(state);
            JSONArray info = new JSONArray();
            for (JSONObject transfer : Homes.each(state.getJSONArray("transfers"))) {
                if (order.getString("order_num").equals(transfer.optString("order_num"))) {
                    String status = transfer.getString("status");
                    info.put(new JSONObject().put("transfer_money", order.getString("amount"))
                            .put("add_times", transfer.getString("add_times")).put("rate", transfer.getString("rate") + "%")
                            .put("transfer_status", status.equals("1") ? "转让中" : status.equals("2") ? "已转让" : "已撤销"));
                }
            }
            return Server.ok(null).put("info", info);
        });

        // 待付款：page_code/{页}/page_num/{每页条数}
        server.route("/api/payment/page_code/", request -> {
            String me = request.user().getString("user_id");
            String[] paging = request.rest.split("/page_num/");
            int page = Math.max(1, Integer.parseInt(paging[0]));
            int size = paging.length > 1 ? Integer.parseInt(paging[1]) : 10;
            refresh(state);
            List<JSONObject> waiting = new ArrayList<>();
            for (JSONObject order : Homes.each(orders)) {
                if (order.getString("user_id").equals(me) && order.getString("status").equals("1")) {
                    JSONObject project = project(state, order);
                    waiting.add(new JSONObject().put("fid", project.getString("id")).put("id", order.getString("id"))
                            .put("invest_name", project.getString("invest_name")).put("yeat_rate", project.getString("yeat_rate"))
                            .put("optimize", String.valueOf(term(state, order))).put("balance", order.getString("amount"))
                            .put("rate", order.getString("ids").isEmpty() ? "" : rate(state, order)));
                }
            }
            return Server.ok(new JSONArray(waiting.subList(Math.min(waiting.size(), (page - 1) * size), Math.min(waiting.size(), page * size))));
        });
        server.route("/api/cancle_order/id/", request -> {
            JSONObject order = mine(state, request, "1", "订单已关闭或已支付");
            order.put("status", "6").put("invest_close_type", "2").put("close_time", String.valueOf(now()));
            return Server.ok(null).put("error_msg", "订单已取消");
        });
        // over_time_date：订单关闭的时间
        server.route("/api/payment_detail/id/", request -> {
            JSONObject order = mine(state, request, "[16]", "订单已支付");
            JSONObject project = project(state, order);
            String closes = order.getString("status").equals("1")
                    ? String.valueOf(Long.parseLong(order.getString("add_time")) + WINDOW) : order.getString("close_time");
            return Server.ok(new JSONObject().put("id", order.getString("id")).put("invest_name", project.getString("invest_name"))
                    .put("yeat_rate", project.getString("yeat_rate")).put("amount", order.getString("amount"))
                    .put("invest_time", String.valueOf(term(state, order))).put("add_time", order.getString("add_time"))
                    .put("over_time_date", closes));
        });
    }

    /** Closes the orders left unpaid past their time and settles the investments whose term has run. */
    static void refresh(JSONObject state) throws Exception {
        for (JSONObject order : Homes.each(state.getJSONArray("investments"))) {
            String status = order.getString("status");
            if (status.equals("1") && now() >= Long.parseLong(order.getString("add_time")) + WINDOW) {
                order.put("status", "6").put("invest_close_type", "1")
                        .put("close_time", String.valueOf(Long.parseLong(order.getString("add_time")) + WINDOW));
            } else if (status.matches("[23]") && now() >= end(state, order)) {
                order.put("status", "5");
                for (JSONObject transfer : Homes.each(state.getJSONArray("transfers"))) {
                    if (transfer.getString("status").equals("1") && order.getString("order_num").equals(transfer.optString("order_num"))) {
                        transfer.put("status", "0");
                    }
                }
            }
        }
    }

    /**
     * The transfer bought with the order: the seller's investment is settled on the day of the sale, its revenue paid up
     * to then, and the price is paid into his balance; the other orders awaiting payment on the transfer close, as sold.
     */
    static void sold(Server server, JSONObject state, JSONObject transfer, JSONObject bought) throws Exception {
        transfer.put("status", "2");
        for (JSONObject order : Homes.each(state.getJSONArray("investments"))) {
            if (order.getString("order_num").equals(transfer.getString("order_num"))) {
                order.put("status", "5").put("sold_time", now());
            } else if (order != bought && order.getString("ids").equals(transfer.getString("ids"))
                    && order.getString("status").equals("1")) {
                order.put("status", "6").put("invest_close_type", "1").put("close_time", String.valueOf(now()));
            }
        }
        Service.book(server, server.users.get(transfer.getString("user_id")), new BigDecimal(transfer.getString("transfer_dismoney")),
                "转让收入");
    }

    /** The investment, if its transfer time has come and its project allows transfers. */
    private static JSONObject transferable(JSONObject state, JSONObject terms, JSONObject order) throws Exception {
        JSONObject term = terms.getJSONObject(order.getString("project_id"));
        if (term.getString("repay_type").equals("70")) {
            throw new Server.Fail("该项目不支持转让");
        }
        if (!order.getString("status").equals("2")
                || now() < Long.parseLong(order.getString("pay_time")) + term.getLong("out_time") * DAY) {
            throw new Server.Fail("该投资暂不能转让");
        }
        return order;
    }

    /** The revenue paid so far: every thirty days of the term, and the rest of the term at its end. */
    private static JSONArray payouts(JSONObject state, JSONObject order) throws Exception {
        JSONArray list = new JSONArray();
        if (order.getString("pay_time").isEmpty()) {
            return list;
        }
        JSONObject project = project(state, order);
        int term = term(state, order);
        for (int from = 0; from < term; from += PERIOD) {
            int to = Math.min(from + PERIOD, term);
            long at = Long.parseLong(order.getString("pay_time")) + to * DAY;
            if (at > now()) {
                break;
            }
            list.put(new JSONObject().put("real_money", interest(order, project, to - from).toPlainString())
                    .put("repay_days", String.valueOf(to - from)).put("pay_time", String.valueOf(at)));
        }
        return list;
    }

    private static BigDecimal earned(JSONArray payouts) throws JSONException {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < payouts.length(); i++) {
            sum = sum.add(new BigDecimal(payouts.getJSONObject(i).getString("real_money")));
        }
        return sum.setScale(2);
    }

    /** The order's revenue over that many days at its project's yearly rate. */
    private static BigDecimal interest(JSONObject order, JSONObject project, int days) throws JSONException {
        return new BigDecimal(order.getString("amount")).multiply(new BigDecimal(project.getString("yeat_rate")))
                .multiply(BigDecimal.valueOf(days)).divide(BigDecimal.valueOf(36500), 2, RoundingMode.HALF_UP);
    }

    /** The term in days: the project's, or what was left of it when the transfer was bought, or the days held till it sold. */
    static int term(JSONObject state, JSONObject order) throws Exception {
        if (order.has("sold_time")) {
            return (int) ((order.getLong("sold_time") - Long.parseLong(order.getString("pay_time"))) / DAY);
        }
        return Integer.parseInt(order.getString("ids").isEmpty() ? project(state, order).getString("invest_time")
                : row(state, "transfers", "ids", order.getString("ids")).getString("transfer_times"));
    }

    static long end(JSONObject state, JSONObject order) throws Exception {
        return Long.parseLong(order.getString("pay_time")) + term(state, order) * DAY;
    }

    private static long daysLeft(JSONObject state, JSONObject order) throws Exception {
        return Math.max(0, (end(state, order) - now() + DAY - 1) / DAY);
    }

    /** -1 for a project's own order, else the discount rate of the transfer bought. */
    private static String rate(JSONObject state, JSONObject order) throws Exception {
        return order.getString("ids").isEmpty() ? "-1" : row(state, "transfers", "ids", order.getString("ids")).getString("rate");
    }

    private static JSONObject project(JSONObject state, JSONObject order) throws Exception {
        return row(state, "projects", "id", order.getString("project_id"));
    }

    /** The user's order whose key has the value. */
    private static JSONObject mine(JSONObject state, JSONObject user, String key, String value) throws Exception {
        JSONObject order = row(state, "investments", key, value);
        if (!order.getString("user_id").equals(user.getString("user_id"))) {
            throw new Server.Fail("订单不存在");
        }
        return order;
    }

    /** The user's order with the id that the path ends in, once time has told on it, if its status is one of those. */
    private static JSONObject mine(JSONObject state, Server.Request request, String statuses, String otherwise) throws Exception {
        JSONObject order = mine(state, request.user(), "id", request.rest);
        refresh(state);
        if (!order.getString("status").matches(statuses)) {
            throw new Server.Fail(otherwise);
        }
        return order;
    }

    private static JSONObject row(JSONObject state, String list, String key, String value) throws Exception {
        for (JSONObject row : Homes.each(state.getJSONArray(list))) {
            if (row.getString(key).equals(value)) {
                return row;
            }
        }
        throw new Server.Fail("订单不存在");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date(seconds * 1000));
    }
}
