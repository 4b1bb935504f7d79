// Part of the backend stand-in (see Server.java): the service provider's jobs on the shared home state
// (seed-homes.json). An appointment (a tenant's booking, "appointments", once staff have confirmed it) and
// reporting arrival at the house within its range; the tenant's evaluation of an appointment ("evaluations", keyed by its
// yy_number: star 1-5, the tag names pj_biaoqian, pj_time) and the provider's level from them; a
// check-out inspection (a tenant's check-out application, "inspections") passed, which ends the check-out
// and releases the deposit (Orders.settle), or rejected, which the tenant confirms. The result
// stays on the inspection for the tenant's side: status finished, f_action_result 1 passed / 0 failed,
// f_action_time, f_action_affirm 0 until the tenant confirms, and for a failure f_action_cut_payment,
// f_action_defeat_reason, f_action_msg and f_action_pic (picture names, served by the stand-in).
// The rejection reasons and the seeded inspection photos are in seed-facilitator.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.List;

final class Facilitator {
    /** The range around a house within which arrival can be reported, in metres (the map's circle). */
    static final double RANGE = 500;
    /** Experience that each star of an evaluation gives, and the experience of each level. */
    static final int EXPERIENCE_PER_STAR = 100;
    static final int LEVEL = 1000;
    static final String[] STARS = {"", "很差", "较差", "一般", "满意", "非常满意"};

    private Facilitator() {
    }

    static void register(final Server server) throws Exception {
        final JSONObject seed = Server.data("seed-facilitator.json");
        final JSONObject state = Homes.state(server);
        Homes.pictures(server, seed);

        // 是否在房源范围内：lat1/lng1 设备位置，lat2/lng2 房源位置
        server.route("/api/check_is_sign", request -> {
            request.user();
            double metres = distance(number(request, "lat1"), number(request, "lng1"),
                    number(request, "lat2"), number(request, "lng2"));
            return Server.ok(new JSONObject().put("is_sign", metres <= RANGE));
        });
        // 报告到达：已预约（2）的看房到此结束（4），租户可以下单或评价
        server.route("/api/Facilitator/registration", request -> {
            JSONObject visit = visit(state, request.user(), request.param("number"));
            if (visit.getInt("yy_state") != 2) {
                throw new Server.Fail("该预约不能报告到达");
            }
            visit.put("yy_state", 4).put("status", "terminate");
            return Server.ok(null).put("error_msg", "报告到达成功");
        });
        server.route("/api/Facilitator/customer_estimate", request -> {
            JSONObject visit = visit(state, request.user(), request.param("number"));
            JSONObject mark = evaluation(state, visit.getString("yy_number"));
            if (mark == null) {
                throw new Server.Fail("租户尚未评价");
            }
            JSONObject tenant = server.users.get(mark.getString("user_id"));
            return Server.ok(new JSONObject().put("realname", name(tenant)).put("face", tenant.optString("face_img"))
                    .put("star", mark.getInt("star")).put("star_zh", STARS[mark.getInt("star")])
                    .put("pj_biaoqian", mark.getJSONArray("pj_biaoqian")));
        });
        // 我的评价：租户给我的评价，新的在前；经验来自评价的星数
        server.route("/api/Facilitator/appraise", request -> {
            String me = request.user().getString("user_id");
            JSONArray rows = new JSONArray();
            int amount = 0;
            for (JSONObject mark : Homes.newest(state.getJSONArray("evaluations"), "pj_time")) {
                JSONObject visit = find(state, "appointments", "yy_number", mark.getString("yy_number"));
                if (visit != null && visit.getString("facilitator_id").equals(me)) {
                    JSONObject tenant = server.users.get(mark.getString("user_id"));
                    rows.put(new JSONObject(mark.toString()).put("realname", name(tenant))
                            .put("face", new JSONArray().put(tenant.optString("face_img"))));
                    amount += mark.getInt("star") * EXPERIENCE_PER_STAR;
                }
            }
            return Server.ok(rows).put("sum", new JSONObject().put("amount", amount).put("lack", LEVEL - amount % LEVEL));
        });

        server.route("/api/facilitator/refuse_cate", request -> {
            request.user();
            return Server.ok(seed.getJSONArray("refuse_reasons"));
        });
        // 验收：pass 通过（押金可退还给租户）；refuse 驳回，带扣款、原因、描述和照片
        server.route("/api/Facilitator/inspection_operation", request -> {
            String me = request.user().getString("user_id");
            JSONObject check = find(state, "inspections", "f_order_id", request.param("id"));
            if (check == null || !check.getString("facilitator_id").equals(me)) {
                throw new Server.Fail("该验收不存在");
            }
            if (!check.getString("status").equals("waiting")) {
                throw new Server.Fail("该验收已处理");
            }
            String act = request.param("act");
            if (act.equals("refuse")) {
                JSONObject reason = find(seed, "refuse_reasons", "id", request.param("reason"));
                if (reason == null) {
                    throw new Server.Fail("请选择拒绝原因");
                }
                BigDecimal money;
                try {
                    money = new BigDecimal(request.param("money"));
                } catch (NumberFormatException e) {
                    throw new Server.Fail("扣款金额有误");
                }
                if (money.signum() <= 0 || money.compareTo(BigDecimal.valueOf(check.getInt("f_order_deposit"))) > 0) {
                    throw new Server.Fail("扣款金额须大于0且不超过押金");
                }
                List<String> photos = request.files.get("photo[]");
                if (photos == null) {
                    throw new Server.Fail("请选择要上传的图片");
                }
                JSONArray names = new JSONArray();
                for (String url : photos) {
                    names.put(url.substring(url.lastIndexOf('/') + 1));
                }
                check.put("f_action_result", 0).put("f_action_cut_payment", money.toPlainString())
                        .put("f_action_defeat_reason", reason.getString("name")).put("f_action_msg", request.param("describe"))
                        .put("f_action_pic", names);
            } else if (act.equals("pass")) {
                check.put("f_action_result", 1);
                Orders.settle(server, state, check);
            } else {
                throw new Server.Fail("操作有误");
            }
            check.put("status", "finished").put("f_action_affirm", 0).put("f_action_time", System.currentTimeMillis() / 1000);
            return Server.ok(null).put("error_msg", "验收完成");
        });
    }

    /** The detail of one of my appointments, for the appointment path when it names a number. */
    static JSONObject appointment(Server server, JSONObject state, Server.Request request) throws Exception {
        JSONObject visit = visit(state, request.user(), request.param("number"));
        JSONObject data = house(server, state, visit.getString("rent_id"), new JSONObject(visit.toString()));
        return Server.ok(data.put("nickname", visit.getString("yy_name"))
                .put("yy_pingjia", evaluation(state, visit.getString("yy_number")) == null ? 1 : 2));
    }

    /** The detail of one of my inspections, by its order number, for the inspection path. */
    static JSONObject inspection(Server server, JSONObject state, Server.Request request) throws Exception {
        JSONObject check = find(state, "inspections", "f_order_num", request.param("number"));
        if (check == null || !check.getString("facilitator_id").equals(request.user().getString("user_id"))) {
            throw new Server.Fail("该验收不存在");
        }
        JSONObject tenant = server.users.get(check.getString("user_id"));
        JSONObject data = house(server, state, check.getString("rent_id"), new JSONObject(check.toString()));
        return Server.ok(data.put("f_order_user_name", name(tenant)).put("f_order_user_phone", tenant.getString("moblie"))
                .put("full_rent", Homes.fullRent(Homes.rent(state, check.getString("rent_id"))))
                .put("f_action_time", check.optInt("f_action_time"))
                .put("defeat_reason", check.optString("f_action_defeat_reason"))
                .put("f_action_pic", Homes.pics(server, check.optJSONArray("f_action_pic") == null ? new JSONArray()
                        : check.getJSONArray("f_action_pic"))));
    }

    /** The house's facts, place and pictures added to the data, as the detail screens read them. */
    static JSONObject house(Server server, JSONObject state, String rentId, JSONObject data) throws Exception {
        JSONObject rent = Homes.listing(state, Homes.rent(state, rentId));
        JSONObject detail = new JSONObject().put("space", rent.getInt("f_houses_msg_area"))
                .put("face", rent.getString("f_houses_msg_face")).put("rent_price", rent.getString("f_rent_amount"))
                .put("configuration", rent.getJSONArray("config"));
        return data.put("f_rent_name", rent.getString("f_rent_name")).put("city", rent.getString("city"))
                .put("area", rent.getString("area")).put("f_houses_street_name", rent.getString("name"))
                .put("f_houses_community_name", rent.getString("f_houses_community_name"))
                .put("longitude", rent.getString("f_houses_community_x")).put("latitude", rent.getString("f_houses_community_y"))
                .put("houses_detail", detail).put("f_houses_msg_oper_pic", Homes.pics(server, rent.getJSONArray("pics")));
    }

    static JSONObject visit(JSONObject state, JSONObject user, String number) throws Exception {
        JSONObject visit = find(state, "appointments", "yy_number", number);
        if (visit == null || !confirmed(visit, user.getString("user_id"))) {
            throw new Server.Fail("该预约不存在");
        }
        return visit;
    }

    /** Whether the appointment is the provider's: a booking is his once staff have confirmed it (yy_state 1 awaits them). */
    static boolean confirmed(JSONObject visit, String provider) throws JSONException {
        return visit.getString("facilitator_id").equals(provider) && visit.getInt("yy_state") != 1;
    }

    static JSONObject evaluation(JSONObject state, String number) throws JSONException {
        return find(state, "evaluations", "yy_number", number);
    }

    /** The record of the list whose field reads the value, or null. */
    static JSONObject find(JSONObject state, String list, String field, String value) throws JSONException {
        for (JSONObject record : Homes.each(state.getJSONArray(list))) {
            if (record.get(field).toString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    static String name(JSONObject user) throws JSONException {
        return user.getString("realname").isEmpty() ? user.getString("nickname") : user.getString("realname");
    }

    static double number(Server.Request request, String name) throws Server.Fail {
        try {
            return Double.parseDouble(request.param(name));
        } catch (NumberFormatException e) {
            throw new Server.Fail("位置有误");
        }
    }

    /** Metres between two points on the earth (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
