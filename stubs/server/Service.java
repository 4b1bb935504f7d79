// Part of the backend stand-in (see Server.java): feedback, help, guide and agreement pages, contracts,
// the account's records and withdrawal to the bank card, and the payment test orders (which stay unpaid), seeded
// from seed-service.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

final class Service {
    /** Each server's account records past the seed: withdrawals and balance payments, and the price of a transfer sold. */
    private static final Map<Server, JSONArray> ENTRIES = new WeakHashMap<>();

    private Service() {
    }

    static void register(final Server server) throws Exception {
        final JSONObject seed = Server.data("seed-service.json");
        final JSONArray feedback = seed.getJSONArray("feedback");
        final JSONArray payments = new JSONArray();
        final JSONArray entries = new JSONArray();
        ENTRIES.put(server, entries);
        for (int i = 0; i < feedback.length(); i++) {
            JSONArray pics = feedback.getJSONObject(i).getJSONArray("pics");
            for (int j = 0; j < pics.length(); j++) {
                pics.put(j, picture(server, pics.getString(j)));
            }
        }
        JSONObject cards = seed.getJSONObject("bank_cards");
        for (Iterator<String> ids = cards.keys(); ids.hasNext(); ) {
            String id = ids.next();
            JSONObject card = cards.getJSONObject(id);
            card.put("logo", picture(server, card.getString("logo")));
            server.users.get(id).put("bank", card);
        }

        // 意见反馈
        server.route("/api/get_feedback_type", request -> Server.ok(seed.getJSONArray("feedback_types")));
        server.route("/api/get_feedback_more/", request -> {
            String userId = request.user().getString("user_id");
            int page = Math.max(1, number(request.rest, 1));
            JSONArray mine = new JSONArray();
            for (int i = feedback.length() - 1; i >= 0; i--) {
                JSONObject item = feedback.getJSONObject(i);
                if (item.getString("user_id").equals(userId)) {
                    mine.put(item);
                }
            }
            JSONArray rows = new JSONArray();
            for (int i = (page - 1) * 10; i < mine.length() && i < page * 10; i++) {
                JSONObject item = mine.getJSONObject(i);
                rows.put(new JSONObject().put("su_id", item.getString("su_id")).put("su_con", item.getString("su_con"))
                        .put("su_date", item.getString("su_date")).put("su_redate", item.getString("su_redate"))
                        .put("type_name", typeName(seed, item)).put("su_tip", tip(item)));
            }
            return Server.ok(rows);
        });
        server.route("/api/get_feedback_details/id/", request -> {
            JSONObject item = find(feedback, "su_id", request.rest);
            if (item == null || !item.getString("user_id").equals(request.user().getString("user_id"))) {
                throw new Server.Fail("该反馈不存在");
            }
            return Server.ok(new JSONObject().put("type_name", typeName(seed, item)).put("su_con", item.getString("su_con"))
                    .put("su_date", item.getString("su_date")).put("su_tip", tip(item))
                    .put("su_redate", item.getString("su_redate")).put("su_res", item.getString("su_res"))
                    .put("pics", item.getJSONArray("pics")));
        });
        server.route("/api/send_feedback", request -> {
            JSONObject user = request.user();
            String type = request.opt("su_sc_id", "");
            if (find(seed.getJSONArray("feedback_types"), "sc_id", type) == null) {
                throw new Server.Fail("请选择反馈类型");
            }
            String content = request.opt("su_con", "").trim();
            if (content.isEmpty()) {
                throw new Server.Fail("请输入反馈内容");
            }
            JSONArray pics = new JSONArray();
            if (request.files.containsKey("imgs[]")) {
                for (String url : request.files.get("imgs[]")) {
                    pics.put(url);
                }
            }
            feedback.put(new JSONObject().put("su_id", server.newId()).put("user_id", user.getString("user_id"))
                    .put("su_sc_id", type).put("su_con", content).put("su_date", now("yyyy-MM-dd HH:mm"))
                    .put("pics", pics).put("su_res", "").put("su_redate", ""));
            return Server.ok(null).put("error_msg", "提交成功，感谢您的反馈");
        });

        // 帮助中心
        server.route("/api/help_cate", request -> Server.ok(seed.getJSONArray("help_cates")));
        server.route("/api/help_lst/cate_id/", request -> {
            // 列表地址写作 cate_id//{id}，多出的斜杠在此略去
            String cate = request.rest.replaceAll("^/+", "");
            JSONArray help = seed.getJSONArray("help");
            JSONArray rows = new JSONArray();
            for (int i = 0; i < help.length(); i++) {
                JSONObject item = help.getJSONObject(i);
                if (item.getString("cate_id").equals(cate)) {
                    rows.put(new JSONObject().put("id", item.getString("id")).put("title", item.getString("title")));
                }
            }
            return Server.ok(rows);
        });
        server.route("/api/help_details/id/", request -> {
            JSONObject item = find(seed.getJSONArray("help"), "id", request.rest);
            if (item == null) {
                throw new Server.Fail("该问题不存在");
            }
            return Server.ok(item);
        });

        // 协议、指南与规则
        server.route("/api/guide/id/", request -> {
            JSONObject guide = find(seed.getJSONArray("guides"), "id", request.rest);
            if (guide == null) {
                throw new Server.Fail("暂无内容");
            }
            return Server.ok(null).put("g_title", guide.getString("g_title")).put("g_con", guide.getString("g_con"));
        });
        server.route("/api/redbagrule", request ->
                Server.ok(new JSONObject().put("g_con", seed.getString("redbag_rule"))));

        // 电子合同：合同页面由本服务器按它所属的订单生成，写明订单的条款：租约的双方、房屋、起止日期、租金与付款方式，投资的项目、金额、收益率与期限
        final JSONArray plans = Server.data("seed-tenants.json").getJSONArray("stages");
        server.route("/api/contract/contract_url", request -> {
            String html = contract(server, plans, request.user().getString("user_id"), request.opt("applyNo", ""));
            JSONObject link = new JSONObject().put("link", server.keep("contract-" + request.opt("applyNo", "") + ".html",
                    html.getBytes(StandardCharsets.UTF_8)));
            return Server.ok(new JSONObject().put("contract", new JSONObject().put("data", link)));
        });

        // 提现
        // 我的账户：余额与收支记录（种子里的收支，提现与余额支付，转让所得），每页10条，新的在前
        server.route("/api/unification/zhanghu/", request -> {
            JSONObject user = request.user();
            List<JSONObject> mine = new ArrayList<>();
            for (JSONArray records : new JSONArray[]{seed.getJSONArray("account_records"), entries}) {
                for (int i = 0; i < records.length(); i++) {
                    if (records.getJSONObject(i).getString("user_id").equals(user.getString("user_id"))) {
                        mine.add(records.getJSONObject(i));
                    }
                }
            }
            Collections.sort(mine, (a, b) -> Long.compare(b.optLong("createtime"), a.optLong("createtime")));
            int page = Math.max(number(request.rest, 1), 1);
            JSONArray rows = new JSONArray();
            for (int i = (page - 1) * 10; i < Math.min(mine.size(), page * 10); i++) {
                rows.put(mine.get(i));
            }
            return Server.ok(rows).put("sum", new JSONObject().put("amount", user.getString("balance"))
                    .put("balance", user.getString("balance")));
        });
        server.route("/api/withdrawal_detail", request -> {
            JSONObject user = request.user();
            JSONObject bank = user.optJSONObject("bank");
            if (bank == null) {
                throw new Server.Fail("请先绑定银行卡");
            }
            return Server.ok(null).put("totalmoney", user.getString("balance")).put("bank", bank);
        });
        server.route("/api/withdrawal", request -> {
            JSONObject user = request.user();
            if (!user.getString("user_id").equals(request.opt("user_id", ""))) {
                throw new Server.Fail("用户信息有误");
            }
            if (!user.has("bank")) {
                throw new Server.Fail("请先绑定银行卡");
            }
            BigDecimal money;
            try {
                money = new BigDecimal(request.param("withdrawals_money"));
            } catch (NumberFormatException e) {
                throw new Server.Fail("提现金额有误");
            }
            BigDecimal balance = new BigDecimal(user.getString("balance"));
            if (money.signum() <= 0) {
                throw new Server.Fail("提现金额必须大于0");
            }
            if (money.compareTo(balance) > 0) {
                throw new Server.Fail("可提现金额不足");
            }
            spend(server, user, money, "提现").put("account_no", user.getJSONObject("bank").getString("account_no"));
            return Server.ok(null).put("error_msg", "提现申请已提交");
        });

        // 支付测试：下单后等待第三方支付结果，此处没有第三方，订单一直是未支付
        server.route("/api/alipay_pay", request -> {
            JSONObject order = payment(server, payments, "alipay");
            return Server.ok(null).put("orderInfo", "out_trade_no=" + order.getString("out_trade_no")
                    + "&total_amount=" + order.getString("amount") + "&subject=测试支付");
        });
        server.route("/api/weixin_pay", request ->
                Server.ok(null).put("prepay_id", prepay(payment(server, payments, "weixin").getString("out_trade_no"))));
        server.route("/api/Unionpaytest", request ->
                Server.ok(null).put("tn", payment(server, payments, "union").getString("out_trade_no")));
    }

    /** Pays the money out of the user's balance: an expense record of the account, as a withdrawal is. */
    static JSONObject spend(Server server, JSONObject user, BigDecimal money, String trantype) throws JSONException {
        return book(server, user, money.negate(), trantype);
    }

    /** Changes the user's balance by the amount, kept as a record of his account: banlance_type 1 income, 2 expense. */
    static JSONObject book(Server server, JSONObject user, BigDecimal change, String trantype) throws JSONException {
        user.put("balance", new BigDecimal(user.getString("balance")).add(change).setScale(2).toPlainString());
        JSONObject record = new JSONObject().put("id", server.newId()).put("user_id", user.getString("user_id"))
                .put("trantype", trantype).put("banlance_type", change.signum() < 0 ? "2" : "1")
                .put("paymoney", change.abs().setScale(2).toPlainString())
                .put("createtime", String.valueOf(System.currentTimeMillis() / 1000));
        ENTRIES.get(server).put(record);
        return record;
    }

    /** The page of the contract with that number: a lease's (f_house_hetong) or an investment's (its order number), for its parties. */
    private static String contract(Server server, JSONArray plans, String userId, String applyNo) throws Exception {
        JSONObject state = Homes.state(server);
        JSONObject order = applyNo.isEmpty() ? null : find(state.getJSONArray("orders"), "f_house_hetong", applyNo);
        JSONObject investment = find(state.getJSONArray("investments"), "order_num", applyNo);
        String title;
        String[][] parties;
        String terms;
        if (order != null) {
            JSONObject house = Homes.listing(state, Homes.rent(state, order.getString("rent_id")));
            boolean stay = Orders.stay(state, order);
            title = stay ? "短租协议" : "房屋租赁合同";
            parties = new String[][]{{"甲方（出租方）", house.getString("landlord_id")}, {"乙方（承租方）", order.getString("user_id")}};
            terms = "<p>房屋：" + house.getString("city") + house.getString("area") + house.getString("name")
                    + house.getString("f_houses_community_name") + " " + house.getString("f_houses_msg_family_s") + "室"
                    + house.getString("f_houses_msg_family_t") + "厅，" + house.getString("f_houses_msg_area") + "㎡</p><p>租期："
                    + Landlord.date(order.getLong("f_order_effect")) + "至" + Landlord.date(order.getLong("f_order_expire")) + "，共"
                    + order.getInt("f_order_long") + (stay ? "天" : "个月") + "</p><p>租金：" + order.getString("f_order_money")
                    + (stay ? "元/天" : "元/月，付款方式：" + find(plans, "stages_val", order.getString("f_order_goods_staging"))
                    .getString("stages_account")) + "，押金" + order.getString("f_order_deposit") + "元</p>";
        } else if (investment != null) {
            JSONObject project = find(state.getJSONArray("projects"), "id", investment.getString("project_id"));
            title = "投资协议";
            parties = new String[][]{{"投资人", investment.getString("user_id")}};
            terms = "<p>项目：" + project.getString("invest_name") + "</p><p>金额：" + investment.getString("amount") + "元，年化收益"
                    + project.getString("yeat_rate") + "%，期限" + Holdings.term(state, investment) + "天</p>";
        } else {
            throw new Server.Fail("暂无该合同");
        }
        StringBuilder signed = new StringBuilder();
        boolean party = false;
        for (String[] role : parties) {
            party |= role[1].equals(userId);
            signed.append("<p>").append(role[0]).append("：").append(Tenants.name(server.users.get(role[1]))).append("</p>");
        }
        if (!party) {
            throw new Server.Fail("暂无该合同");
        }
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2><p>合同编号："
                + applyNo + "</p>" + signed + terms + "</body></html>";
    }

    private static JSONObject payment(Server server, JSONArray payments, String channel) throws JSONException {
        JSONObject order = new JSONObject().put("out_trade_no", now("yyyyMMdd") + server.newId())
                .put("channel", channel).put("amount", "0.01").put("state", "unpaid");
        payments.put(order);
        return order;
    }

    /** A WeChat prepay order for the trade number, signed as WeChat Pay signs it. */
    static JSONObject prepay(String tradeNo) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        fields.put("appid", "");
        fields.put("partnerid", "rooms");
        fields.put("prepayid", tradeNo);
        fields.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        fields.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        fields.put("package", "Sign=WXPay");
        return new JSONObject(fields).put("sign", md5(fields));
    }

    /**
     * The sorted fields are joined as key=value& and hashed as they stand, so the text ends on '&'
     * with no merchant key, whereas WeChat Pay's MD5 signature appends key= and the merchant's API
     * key before hashing; a client that checks the sign against WeChat's rule will not match it.
     */
    private static String md5(Map<String, String> fields) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    /** su_tip: 1 已处理 (the item has a reply), 2 未处理. */
    private static String tip(JSONObject item) throws JSONException {
        return item.getString("su_res").isEmpty() ? "2" : "1";
    }

    private static String typeName(JSONObject seed, JSONObject item) throws JSONException {
        JSONObject type = find(seed.getJSONArray("feedback_types"), "sc_id", item.getString("su_sc_id"));
        return type == null ? "" : type.getString("sc_title");
    }

    private static JSONObject find(JSONArray list, String key, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getString(key).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static int number(String text, int def) {
        try {
            return Integer.parseInt(text.replaceAll("^/+", ""));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** A seeded picture: a small solid PNG, its colour taken from the name, kept and served by the server. */
    private static String picture(Server server, String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.4f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return server.keep(name, out.toByteArray());
    }
}
