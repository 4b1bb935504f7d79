// Part of the backend stand-in (see Server.java): the landlord's houses and the tenants' orders on them.
// The house options, the communities and the service providers to choose from; releasing a house,
// which stays under review until staff (outside the app) pass or fail it; my houses by review state,
// one house, editing it (back under review) and deleting it; my orders and the rent installments of
// one. The houses that landlords released are the home state's "houses" (seeded from
// seed-landlord.json with the extra service providers): "0" under review, "2" failed, "1" passed,
// the last being the houses behind the tenants' listings in "rents", which read the house's facts and
// those of its community ("communities") from here (Homes.listing). Orders are the shared "orders".
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Seeds the landlord side of the shared home state and installs its routes: register copies the
 * seed's service providers into server.users, rewrites picture names through Homes.pics, and puts
 * houses, communities and information into the state that every handler then reads and changes in
 * place. Lookups such as house, mine, community and option scan their arrays for a matching id and
 * throw Server.Fail with the given message when none matches, which is how handlers reject bad
 * input. Releasing or editing a house goes through fill, which sets its status back to "0", and
 * the order routes find a house's lease through lease.
 */
final class Landlord {
    private static final Pattern LEADING_NUMBER = Pattern.compile("^\\d+");

    private Landlord() {
    }

    static void register(final Server server) throws Exception {
        final JSONObject seed = Server.data("seed-landlord.json");
        final JSONObject state = Homes.state(server);
        Homes.pictures(server, seed);
        for (JSONObject provider : Homes.each(seed.getJSONArray("providers"))) {
            server.users.put(provider.getString("user_id"), provider);
        }
        final JSONObject info = seed.getJSONObject("information");
        info.put("house_configuration", Homes.pics(server, info.getJSONArray("house_configuration"), "hardware_ad_pic"));
        for (JSONObject house : Homes.each(seed.getJSONArray("houses"))) {
            house.put("pics", Homes.pics(server, house.getJSONArray("pics")));
        }
        state.put("houses", seed.getJSONArray("houses"));
        state.put("communities", seed.getJSONArray("communities"));
        state.put("information", info);

        server.route("/api/information", request -> {
            verified(request.user());
            return Server.ok(info);
        });
        server.route("/api/community_name", request -> {
            request.user();
            String words = request.opt("addr_name", "").trim();
            JSONArray rows = new JSONArray();
            for (JSONObject community : Homes.each(state.getJSONArray("communities"))) {
                if (matches(community, words, "f_houses_community_name", "city", "area", "f_houses_street_name")) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"f_houses_community_id", "f_houses_community_name", "province", "provinceid", "city",
                            "cityid", "area", "areaid", "f_houses_street_id", "f_houses_street_name", "f_houses_community_x",
                            "f_houses_community_y"}) {
                        row.put(key, community.getString(key));
                    }
                    rows.put(row);
                }
            }
            return Server.ok(rows);
        });
        // 服务专员：服务器上的服务商
        server.route("/api/service", request -> {
            request.user();
            String words = request.opt("addr_name", "").trim();
            JSONArray rows = new JSONArray();
            for (JSONObject user : server.users.values()) {
                if (user.getString("usertype").equals("4") && matches(user, words, "nickname", "realname", "moblie")) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"user_id", "nickname", "realname", "moblie", "face_img"}) {
                        row.put(key, user.getString(key));
                    }
                    rows.put(row);
                }
            }
            return Server.ok(rows);
        });

        // 发布房源：保存为审核中
        server.route("/api/house_posted", request -> {
            JSONObject user = verified(request.user());
            List<String> images = request.files.get("imgs[]");
            if (images == null || images.isEmpty()) {
                throw new Server.Fail("请选择上传的图片");
            }
            JSONObject house = new JSONObject().put("f_houses_msg_id", server.newId())
                    .put("f_houses_msg_user", user.getString("user_id"));
            fill(server, state, info, house, request);
            state.getJSONArray("houses").put(house.put("pics", new JSONArray(images)));
            return Server.ok(null).put("error_msg", "发布成功，请等待审核");
        });
        // 我的房源：0 审核中、1 已通过（房客看到的房源）、2 未通过
        server.route("/api/my_houses/type/", request -> {
            String me = request.user().getString("user_id");
            JSONArray rows = new JSONArray();
            if (request.rest.equals("1")) {
                for (JSONObject listed : Homes.each(state.getJSONArray("rents"))) {
                    JSONObject rent = Homes.listing(state, listed);
                    if (rent.getString("landlord_id").equals(me) && rent.getString("u_id").isEmpty()) {
                        rows.put(new JSONObject().put("f_houses_msg_id", rent.getString("f_rent_msg_id"))
                                .put("name", rent.getString("f_rent_name")).put("fail", "")
                                .put("spec", spec(rent.getString("f_houses_msg_area"), rent.getString("f_rent_amount"), rent.getString("type")))
                                .put("pic", Homes.pics(server, rent.getJSONArray("pics"))));
                    }
                }
                return Server.ok(rows);
            }
            for (JSONObject house : Homes.each(state.getJSONArray("houses"))) {
                if (house.getString("f_houses_msg_user").equals(me) && house.getString("status").equals(request.rest)) {
                    String message = house.getString("f_houses_msg_message");
                    rows.put(new JSONObject().put("f_houses_msg_id", house.getString("f_houses_msg_id"))
                            .put("name", title(state, info, house)).put("pic", house.getJSONArray("pics"))
                            .put("fail", message.isEmpty() ? "审核中" : "未通过原因：" + message)
                            .put("spec", spec(house.getString("f_houses_msg_area"), house.getString("f_houses_msg_money"),
                                    house.getString("f_houses_msg_layout"))));
                }
            }
            return Server.ok(rows);
        });
        server.route("/api/house_edit/id/", request ->
                Server.ok(facts(server, state, info, mine(state, request.user(), request.rest))));
        // 修改房源：重新提交审核
        server.route("/api/house_edit", request -> {
            JSONObject house = mine(state, verified(request.user()), request.param("f_houses_msg_id"));
            if (house.getString("status").equals("1")) {
                throw new Server.Fail("已通过审核的房源不能修改");
            }
            JSONArray pics = new JSONArray();
            List<String> deleted = Arrays.asList(request.opt("del_img", "").split(","));
            for (int i = 0; i < house.getJSONArray("pics").length(); i++) {
                if (!deleted.contains(String.valueOf(i))) {
                    pics.put(house.getJSONArray("pics").getString(i));
                }
            }
            for (String image : request.files.containsKey("imgs[]") ? request.files.get("imgs[]") : new ArrayList<String>()) {
                pics.put(image);
            }
            if (pics.length() == 0) {
                throw new Server.Fail("请选择上传的图片");
            }
            fill(server, state, info, house, request);
            house.put("pics", pics);
            return Server.ok(null).put("error_msg", "修改成功，请等待审核");
        });
        server.route("/api/unification/delhouse", request -> {
            JSONObject house = mine(state, request.user(), request.param("house_id"));
            if (house.getString("status").equals("1")) {
                throw new Server.Fail("已通过审核的房源不能删除");
            }
            JSONArray houses = state.getJSONArray("houses");
            for (int i = 0; i < houses.length(); i++) {
                if (houses.getJSONObject(i) == house) {
                    houses.remove(i);
                }
            }
            return Server.ok(null).put("error_msg", "删除成功");
        });

        // 我的订单：房客在我的房源上的订单，1 租赁中、2 已结束（历史订单）
        server.route("/api/my_order/type/", request -> {
            String me = request.user().getString("user_id");
            String status = request.rest.equals("1") ? "renting" : "finished";
            JSONArray rows = new JSONArray();
            for (JSONObject order : Homes.each(state.getJSONArray("orders"))) {
                if (order.getString("status").equals(status) && Homes.ownedBy(state, order.getString("rent_id"), me)) {
                    JSONObject rent = Homes.listing(state, Homes.rent(state, order.getString("rent_id")));
                    JSONArray pics = Homes.pics(server, rent.getJSONArray("pics"));
                    rows.put(new JSONObject().put("f_houses_msg_id", rent.getString("f_rent_msg_id"))
                            .put("f_houses_community_name", rent.getString("f_houses_community_name"))
                            .put("f_houses_msg_family_s", rent.getString("f_houses_msg_family_s") + "室" + rent.getString("f_houses_msg_family_t") + "厅")
                            .put("f_houses_msg_oper_pic", request.rest.equals("1") ? pics : pics.optString(0))
                            .put("f_houses_msg_name", order.getString("f_order_num")).put("f_houses_msg_time", left(order))
                            .put("contract", order.getString("f_house_hetong").isEmpty() ? "2" : "1"));
                }
            }
            return Server.ok(rows);
        });
        // 房源与它的租约：租赁中的订单，没有时是最近结束的一个
        // 房源信息：房东的订单详情与投资人的项目房产都读它
        server.route("/api/landlord_msg/id/", request -> {
            JSONObject user = request.user();
            JSONObject house = house(state, request.rest);
            JSONObject row = facts(server, state, info, house);
            JSONObject community = community(state, house.getString("f_houses_msg_community"));
            for (String key : new String[]{"f_houses_community_x", "f_houses_community_y", "f_houses_community_name"}) {
                row.put(key, community.getString(key));
            }
            row.put("labelling", row.get("f_houses_msg_labelling"))
                    .put("f_houses_msg_family_s", house.getString("f_houses_msg_family_s") + "室" + house.getString("f_houses_msg_family_t") + "厅")
                    .put("f_houses_msg_time", date(house.getLong("f_houses_msg_time")))
                    .put("houses_time_out", house.getString("f_houses_msg_layout").equals("2") ? "天" : "月");
            JSONObject order = house.getString("f_houses_msg_user").equals(user.getString("user_id")) ? lease(state, request.rest) : null;
            if (order != null) {
                String contract = order.getString("f_house_hetong");
                row.put("type", order.getString("status").equals("renting") ? 1 : 2).put("time", left(order))
                        .put("f_houses_msg_time", date(order.getLong("f_order_effect")))
                        .put("f_houses_msg_lease", date(order.getLong("f_order_expire")))
                        .put("f_houses_msg_pdf", contract.isEmpty() ? JSONObject.NULL : contract);
            }
            return Server.ok(new JSONArray().put(row));
        });
        // 收租记录：租约的各期租金
        server.route("/api/house_money/id/", request -> {
            mine(state, request.user(), request.rest);
            JSONObject order = lease(state, request.rest);
            JSONArray rows = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal paid = BigDecimal.ZERO;
            for (JSONObject stage : Homes.each(order == null ? new JSONArray() : order.getJSONArray("stages"))) {
                BigDecimal money = new BigDecimal(stage.getString("money"));
                total = total.add(money);
                paid = stage.getString("pay_status").equals("1") ? paid.add(money) : paid;
                rows.put(new JSONObject().put("land_retiredtime", stage.getString("number"))
                        .put("land_repaytime", stage.getString("repaytime")).put("land_status", stage.getString("pay_status"))
                        .put("land_notretiredmoney", stage.getString("money")).put("land_pay_types", order.getString("pay_types")));
            }
            for (JSONObject row : Homes.each(rows)) {
                row.put("land_accountmoney", total.setScale(2).toPlainString());
            }
            return Server.ok(rows).put("info", new JSONObject().put("alcount", paid.setScale(2).toPlainString()));
        });
    }

    /** Takes a house's fields as the release screen sends them; the server keeps them under review. */
    private static void fill(Server server, JSONObject state, JSONObject info, JSONObject house, Server.Request request) throws Exception {
        for (String id : request.param("f_houses_msg_labelling").split(",")) {
            option(info, "house_configuration", "hardware_ad_id", id, "请配置房源信息");
        }
        option(info, "house_direction", "id", request.param("f_houses_msg_face"), "请选择朝向");
        option(info, "house_time", "id", request.param("f_houses_msg_lease"), "请选择租期");
        option(info, "house_decorate", "id", request.param("f_houses_msg_fitment"), "请选择装修");
        option(info, "house_type", "id", request.param("f_houses_msg_layout"), "请选择房源类型");
        community(state, request.param("f_houses_msg_community"));
        String service = request.opt("f_houses_msg_service", "");
        JSONObject provider = server.users.get(service);
        if (!service.isEmpty() && (provider == null || !provider.getString("usertype").equals("4"))) {
            throw new Server.Fail("请选择服务商");
        }
        if (!request.param("f_houses_msg_phone").matches("1\\d{10}")) {
            throw new Server.Fail("手机号码格式不正确");
        }
        for (String key : new String[]{"f_houses_msg_labelling", "f_houses_msg_face", "f_houses_msg_lease", "f_houses_msg_fitment",
                "f_houses_msg_layout", "f_houses_msg_community", "f_houses_msg_door_number", "f_houses_msg_describe",
                "f_houses_user_name", "f_houses_msg_phone"}) {
            house.put(key, request.param(key));
        }
        // 户型与楼层取开头的数字：发布页发来 "2室"、楼层数字
        for (String key : new String[]{"f_houses_msg_family_s", "f_houses_msg_family_t", "f_houses_msg_family_w"}) {
            house.put(key, leadingNumber(request.param(key), "请选择户型"));
        }
        String top = leadingNumber(request.param("f_houses_mse_floors_top"), "请选择楼层");
        String bottom = leadingNumber(request.param("f_houses_mse_floors_bootom"), "请选择楼层");
        if (Integer.parseInt(top) < 1 || Integer.parseInt(top) > Integer.parseInt(bottom)) {
            throw new Server.Fail("请选择楼层");
        }
        house.put("f_houses_mse_floors_top", top).put("f_houses_mse_floors_bootom", bottom)
                .put("f_houses_msg_money", positive(request.param("f_houses_msg_money"), "请选择租金"))
                .put("f_houses_msg_area", positive(request.param("f_houses_msg_area"), "请输入房屋面积"))
                .put("f_houses_msg_service", service).put("status", "0").put("f_houses_msg_message", "")
                .put("f_houses_msg_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** Only a landlord whose real name is verified releases and edits houses. */
    private static JSONObject verified(JSONObject user) throws JSONException, Server.Fail {
        if (!user.getString("is_truename").equals("2")) {
            throw new Server.Fail("未实名认证，请先进行实名认证！");
        }
        return user;
    }

    /** What the house's detail shows and the edit screen starts from: options by name and by id. */
    private static JSONObject facts(Server server, JSONObject state, JSONObject info, JSONObject house) throws Exception {
        JSONObject data = new JSONObject(house.toString());
        data.remove("pics");
        data.remove("status");
        JSONObject community = community(state, house.getString("f_houses_msg_community"));
        JSONObject provider = server.users.get(house.getString("f_houses_msg_service"));
        JSONArray labels = new JSONArray();
        for (String id : house.getString("f_houses_msg_labelling").split(",")) {
            labels.put(option(info, "house_configuration", "hardware_ad_id", id, "请配置房源信息"));
        }
        String[][] options = {{"face", "house_direction"}, {"lease", "house_time"}, {"fitment", "house_decorate"}, {"layout", "house_type"}};
        for (String[] pair : options) {
            String id = house.getString("f_houses_msg_" + pair[0]);
            data.put(pair[0], id).put("f_houses_msg_" + pair[0], option(info, pair[1], "id", id, "").getString("name"));
        }
        String message = house.getString("f_houses_msg_message");
        return data.put("name", title(state, info, house)).put("f_houses_msg_type", house.getString("f_houses_msg_layout"))
                .put("f_houses_msg_message", message.isEmpty() ? JSONObject.NULL : message)
                .put("f_houses_msg_operation", house.getString("status"))
                .put("latitude", community.getString("f_houses_community_y")).put("longitude", community.getString("f_houses_community_x"))
                .put("community_id", community.getString("f_houses_community_id"))
                .put("community_name", community.getString("f_houses_community_name"))
                .put("street_id", community.getString("f_houses_street_id")).put("street_name", community.getString("f_houses_street_name"))
                .put("province", community.getString("province")).put("provinceid", community.getString("provinceid"))
                .put("city", community.getString("city")).put("area", community.getString("area"))
                .put("f_houses_msg_city", community.getString("cityid")).put("f_houses_msg_address", community.getString("areaid"))
                .put("f_houses_msg_detail", community.getString("city") + community.getString("area")
                        + community.getString("f_houses_street_name") + house.getString("f_houses_msg_door_number"))
                .put("msg_service", house.getString("f_houses_msg_service"))
                .put("realname", provider == null ? "" : provider.getString("realname"))
                .put("f_houses_msg_labelling", labels).put("f_houses_msg_oper_pic", house.getJSONArray("pics"));
    }

    /** "小区 2室1厅 整租", as the listings are named. */
    private static String title(JSONObject state, JSONObject info, JSONObject house) throws Exception {
        return community(state, house.getString("f_houses_msg_community")).getString("f_houses_community_name") + " "
                + house.getString("f_houses_msg_family_s") + "室" + house.getString("f_houses_msg_family_t") + "厅 "
                + option(info, "house_type", "id", house.getString("f_houses_msg_layout"), "").getString("name");
    }

    /** Area and rent; type 2 (short rent) is let by the day. */
    private static String spec(String area, String money, String type) {
        return area + "㎡ | " + money + (type.equals("2") ? "元/天" : "元/月");
    }

    static JSONObject house(JSONObject state, String id) throws JSONException, Server.Fail {
        for (JSONObject house : Homes.each(state.getJSONArray("houses"))) {
            if (house.getString("f_houses_msg_id").equals(id)) {
                return house;
            }
        }
        throw new Server.Fail("房源不存在");
    }

    /** One of the user's own houses; anybody else's is not there for him. */
    private static JSONObject mine(JSONObject state, JSONObject user, String id) throws JSONException, Server.Fail {
        JSONObject house = house(state, id);
        if (!house.getString("f_houses_msg_user").equals(user.getString("user_id"))) {
            throw new Server.Fail("房源不存在");
        }
        return house;
    }

    /** The lease on the house: the order in progress on a listing of it, or else the one that ended last. */
    private static JSONObject lease(JSONObject state, String houseId) throws JSONException, Server.Fail {
        JSONObject found = null;
        for (JSONObject order : Homes.each(state.getJSONArray("orders"))) {
            String status = order.getString("status");
            if ((status.equals("renting") || status.equals("finished"))
                    && Homes.rent(state, order.getString("rent_id")).getString("f_rent_msg_id").equals(houseId)
                    && (found == null || status.equals("renting")
                    || (found.getString("status").equals("finished") && order.getLong("f_order_expire") > found.getLong("f_order_expire")))) {
                found = order;
            }
        }
        return found;
    }

    static JSONObject community(JSONObject state, String id) throws JSONException, Server.Fail {
        for (JSONObject community : Homes.each(state.getJSONArray("communities"))) {
            if (community.getString("f_houses_community_id").equals(id)) {
                return community;
            }
        }
        throw new Server.Fail("请选择小区");
    }

    static JSONObject option(JSONObject info, String list, String key, String id, String error) throws JSONException, Server.Fail {
        for (JSONObject option : Homes.each(info.getJSONArray(list))) {
            if (option.getString(key).equals(id)) {
                return option;
            }
        }
        throw new Server.Fail(error);
    }

    private static boolean matches(JSONObject row, String words, String... keys) throws JSONException {
        for (String key : keys) {
            if (row.getString(key).contains(words)) {
                return true;
            }
        }
        return false;
    }

    private static String leadingNumber(String value, String error) throws Server.Fail {
        Matcher matcher = LEADING_NUMBER.matcher(value);
        if (!matcher.find()) {
            throw new Server.Fail(error);
        }
        return String.valueOf(Integer.parseInt(matcher.group()));
    }

    private static String positive(String value, String error) throws Server.Fail {
        try {
            if (new BigDecimal(value).signum() > 0) {
                return value;
            }
        } catch (NumberFormatException e) {
            // falls through to the failure
        }
        throw new Server.Fail(error);
    }

    /** Days left of a lease in progress; an ended one has expired. */
    private static String left(JSONObject order) throws JSONException {
        if (!order.getString("status").equals("renting")) {
            return "已到期";
        }
        long seconds = order.getLong("f_order_expire") - System.currentTimeMillis() / 1000;
        return Math.max(0, (seconds + 86399) / 86400) + "天";
    }

    static String date(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return format.format(new Date(seconds * 1000));
    }
}
