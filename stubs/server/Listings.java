// Part of the backend stand-in (see Server.java): the tenant's side of the live listings (the rents of
// the shared home state). The filtered list of one kind in a city (nearby distance, district and
// street, rent range, sort, room, house type and configuration), the keyword search, a listing's
// details with its community, nearby listings and booking state, the community introduction, the
// installment plans, and each user's own favourites and footprints. The filter options, hardware
// icons and plan icons are in seed-listings.json; a listing's house and community are the landlord's
// (Homes.listing), and the house types to filter by are the landlord's too.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class Listings {
    /** Footprints older than this are no longer listed. */
    private static final long FOOTPRINT_DAYS = 7;
    /** How far, and how many, the nearby listings of a listing go. */
    private static final double NEARBY_KM = 10;
    private static final int NEARBY_ROWS = 5;
    private static final String[] KINDS = {"整租", "短租", "合租", "转租"};
    /** The facts of a listing's community that its details and the community introduction show. */
    private static final String[] COMMUNITY = {"f_houses_community_id", "f_com_tel", "f_houses_community_x", "f_houses_community_y",
            "f_houses_community_build", "f_houses_community_building", "f_houses_community_heating", "f_houses_community_afforestation",
            "f_houses_community_volumetric", "f_houses_community_cart", "f_houses_community_seal", "f_houses_community_fee",
            "f_houses_community_property"};

    private Listings() {
    }

    static void register(final Server server) throws Exception {
        final JSONObject state = Homes.state(server);
        final JSONObject options = Server.data("seed-listings.json");
        Homes.pictures(server, options);

        // 房源筛选：一种房源在一个城市里按位置、租金、户型、类型、配置筛选并排序，附带筛选项
        server.route("/api/message_all", request -> {
            request.user();
            String city = request.opt("name", "");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject rent : listings(state)) {
                if (rent.getString("type").equals(request.param("type")) && inCity(rent, city)
                        && matches(state, options, rent, request)) {
                    found.add(rent);
                }
            }
            sort(found, request.opt("screening", ""));
            JSONArray rows = new JSONArray();
            for (JSONObject rent : found) {
                rows.put(Homes.rentRow(server, rent));
            }
            JSONObject choices = new JSONObject().put("street_all", streets(state, city))
                    .put("house_type", state.getJSONObject("information").getJSONArray("house_type"));
            for (String key : new String[]{"house_distance", "house_money", "house_screening", "house_room", "money_tips"}) {
                choices.put(key, options.getJSONArray(key));
            }
            return Server.ok(rows).put("house_msg", choices);
        });

        // 搜索：城市里标题或小区名含关键字的房源
        server.route("/api/Unification/source_search", request -> {
            request.user();
            String city = request.opt("city", "");
            String keywords = request.param("keywords");
            JSONArray rows = new JSONArray();
            for (JSONObject rent : listings(state)) {
                if (inCity(rent, city) && (rent.getString("f_rent_name").contains(keywords)
                        || rent.getString("f_houses_community_name").contains(keywords))) {
                    rows.put(new JSONObject().put("pk", rent.getString("f_rent_id")).put("pic", Homes.rentRow(server, rent).getString("pic"))
                            .put("title", rent.getString("f_rent_name")).put("area", rent.getString("area")).put("face", face(rent))
                            .put("shi", rent.getString("f_houses_msg_family_s")).put("ting", rent.getString("f_houses_msg_family_t"))
                            .put("money", rent.getString("f_rent_amount")).put("cov_area", rent.getString("f_houses_msg_area"))
                            .put("kind", rent.getString("type")).put("u_id", rent.getString("u_id")).put("label", rent.getJSONArray("config")));
                }
            }
            return Server.ok(rows);
        });

        // 房源详情：整租、短租按 f_rent_id，合租、转租按 u_id；打开即记一条足迹
        server.route("/api/house_msg/id/", request -> {
            JSONObject me = request.user();
            String type = request.param("type");
            JSONObject rent = Homes.listing(state, find(state, type, request.param("id")));
            JSONObject data = new JSONObject();
            for (String key : new String[]{"f_rent_id", "u_id", "area", "f_houses_community_name", "f_rent_amount",
                    "f_houses_msg_area", "f_houses_msg_family_s", "f_houses_msg_family_t", "f_houses_msg_family_w",
                    "f_houses_msg_fitment", "f_houses_msg_face", "f_houses_mse_floors_top", "f_houses_mse_floors_bootom",
                    "f_houses_msg_layout", "f_rent_message", "f_rent_server", "f_rent_time"}) {
                data.put(key, rent.getString(key));
            }
            for (String key : COMMUNITY) {
                data.put(key, rent.optString(key));
            }
            JSONArray labels = new JSONArray();
            JSONArray hardware = rent.getJSONArray("hardware");
            for (int i = 0; i < hardware.length(); i++) {
                labels.put(new JSONObject().put("hardware_ad_name", hardware.getString(i))
                        .put("hardware_ad_pic", Homes.pic(server, options.getJSONObject("hardware").getString(hardware.getString(i)))));
            }
            data.put("f_houses_street_name", rent.getString("name")).put("f_houses_msg_user", rent.getString("landlord_id"))
                    .put("f_rent_deposit", rent.getString("max_lease")).put("collect", collected(state, me, rent) ? "1" : "0")
                    .put("f_rent_configuration", rent.getJSONArray("config")).put("f_rent_labelling", labels)
                    .put("f_rent_pic", Homes.pics(server, rent.getJSONArray("pics"))).put("vicinity", nearby(server, state, rent));
            if (type.equals("1") || type.equals("2")) {
                boolean let = false;
                for (JSONObject order : Homes.each(state.getJSONArray("orders"))) {
                    let |= order.getString("rent_id").equals(rent.getString("f_rent_id")) && order.getString("status").equals("renting");
                }
                data.put("enable_rent", new JSONObject().put("status", let ? "false" : "true").put("msg", let ? "该房源已出租" : ""));
            } else {
                // the contact and phone that the poster gave with the offer
                data.put("realname", rent.getString("people")).put("moblie", rent.getString("tel"))
                        .put("face", server.users.get(rent.getString("user_id")).optString("face_img"));
            }
            JSONArray footprints = state.getJSONArray("footprints");
            for (int i = footprints.length() - 1; i >= 0; i--) {
                if (mine(footprints.getJSONObject(i), me, rent)) {
                    footprints.remove(i);
                }
            }
            footprints.put(new JSONObject().put("user_id", me.getString("user_id")).put("rent_id", rent.getString("f_rent_id"))
                    .put("time", Instant.now().getEpochSecond()));
            return Server.ok(data);
        });

        server.route("/api/collectlist", request -> {
            JSONObject me = request.user();
            JSONArray rows = new JSONArray();
            List<JSONObject> marks = Homes.each(state.getJSONArray("collections"));
            Collections.reverse(marks);
            for (JSONObject mark : marks) {
                JSONObject rent = live(state, mark, me);
                if (rent != null) {
                    rent = Homes.listing(state, rent);
                    rows.put(row(server, rent).put("f_rent_mode", KINDS[rent.getInt("type") - 1])
                            .put("f_rent_pic", Homes.rentRow(server, rent).getString("pic")));
                }
            }
            return Server.ok(rows);
        });

        // 我的足迹：七天内看过的房源，最近看的在前（再看一次的移到最后），按天分组由客户端完成
        server.route("/api/footprint", request -> {
            JSONObject me = request.user();
            long since = Instant.now().getEpochSecond() - FOOTPRINT_DAYS * 24 * 3600;
            List<JSONObject> marks = Homes.each(state.getJSONArray("footprints"));
            Collections.reverse(marks);
            JSONArray rows = new JSONArray();
            for (JSONObject mark : marks) {
                JSONObject rent = live(state, mark, me);
                if (rent != null && mark.optLong("time") >= since) {
                    rent = Homes.listing(state, rent);
                    rows.put(row(server, rent).put("f_rent_id", rent.getString("f_rent_id")).put("footmark_userid", me.getString("user_id"))
                            .put("pic", Homes.rentRow(server, rent).getString("pic"))
                            .put("footmark_time", LocalDate.ofInstant(Instant.ofEpochSecond(mark.getLong("time")), ZoneId.systemDefault()).toString()));
                }
            }
            if (rows.length() == 0) {
                throw new Server.Fail("七天内暂无记录");
            }
            return Server.ok(rows);
        });
        server.route("/api/runfootprint/id/", request -> {
            String me = request.user().getString("user_id");
            JSONArray footprints = state.getJSONArray("footprints");
            for (int i = footprints.length() - 1; i >= 0; i--) {
                if (footprints.getJSONObject(i).getString("user_id").equals(me)) {
                    footprints.remove(i);
                }
            }
            return Server.ok(null).put("error_msg", "足迹已清空");
        });

        server.route("/api/community/id/", request -> {
            request.user();
            JSONObject community = Facilitator.find(state, "communities", "f_houses_community_id", request.rest);
            if (community == null) {
                throw new Server.Fail("小区不存在");
            }
            JSONObject data = new JSONObject();
            for (String key : COMMUNITY) {
                data.put(key, community.optString(key));
            }
            return Server.ok(data);
        });
        server.route("/api/installment/id/", request -> {
            request.user();
            return Server.ok(Homes.pics(server, Homes.rent(state, request.rest).getJSONArray("plans"), "icon"));
        });
    }

    /** Whether the rent lies in the city; a city given as "上海市" is the same as "上海", none is any. */
    /** 收藏/取消收藏一个房源：id/<房源>/collect_type/1/type/<种类>；投资人的收藏类型由 Invest 答。 */
    static JSONObject collect(Server server, Server.Request request) throws Exception {
        JSONObject state = Homes.state(server);
        JSONObject me = request.user();
        String[] parts = request.rest.split("/");
        if (parts.length < 5) {
            throw new Server.Fail("缺少参数type");
        }
        JSONObject rent = find(state, parts[4], parts[0]);
        boolean had = collected(state, me, rent);
        JSONArray collections = state.getJSONArray("collections");
        for (int i = collections.length() - 1; i >= 0; i--) {
            if (mine(collections.getJSONObject(i), me, rent)) {
                collections.remove(i);
            }
        }
        if (!had) {
            collections.put(new JSONObject().put("user_id", me.getString("user_id")).put("rent_id", rent.getString("f_rent_id")));
        }
        return Server.ok(new JSONObject().put("status", had ? "0" : "1").put("msg", had ? "已取消收藏" : "收藏成功"));
    }

    static boolean inCity(JSONObject rent, String city) throws JSONException {
        return city.isEmpty() || rent.getString("city").replaceAll("市$", "").equals(city.replaceAll("市$", ""));
    }

    /** The listing of that kind by the id the app knows it by: u_id for shared and sublet, else f_rent_id. */
    static JSONObject find(JSONObject state, String type, String id) throws JSONException, Server.Fail {
        boolean offer = type.equals("3") || type.equals("4");
        for (JSONObject rent : Homes.each(state.getJSONArray("rents"))) {
            if (rent.getString("type").equals(type) && rent.getString(offer ? "u_id" : "f_rent_id").equals(id)
                    && Homes.listed(rent)) {
                return rent;
            }
        }
        throw new Server.Fail("房源不存在");
    }

    private static boolean matches(JSONObject state, JSONObject options, JSONObject rent, Server.Request request) throws Exception {
        String distance = request.opt("distance", "");
        if (!distance.isEmpty()) {
            double km = km(Double.parseDouble(request.param("house_cross")), Double.parseDouble(request.param("house_long")),
                    rent.getDouble("f_houses_community_x"), rent.getDouble("f_houses_community_y"));
            if (km > Double.parseDouble(option(options, "house_distance", "id", distance, "name"))) {
                return false;
            }
        }
        String street = request.opt("street", "");
        if (!street.isEmpty() && !street.equals("-1") && !street.equals(rent.getString("f_houses_street_id"))) {
            return false;
        }
        String money = request.opt("money", "");
        if (!money.isEmpty()) {
            String[] bounds = money.replaceAll("[^0-9-]", "").split("-");
            double amount = rent.getDouble("f_rent_amount");
            double low = Double.parseDouble(bounds[0]);
            boolean fits = money.contains("以下") ? amount <= low
                    : money.contains("以上") ? amount >= low : amount >= low && amount <= Double.parseDouble(bounds[1]);
            if (!fits) {
                return false;
            }
        }
        String room = request.opt("room", "");
        if (!room.isEmpty() && Math.min(rent.getInt("f_houses_msg_family_s"), 4) != Integer.parseInt(room)) {
            return false;
        }
        String houseType = request.opt("house_type", "");
        if (!houseType.isEmpty() && !option(state.getJSONObject("information"), "house_type", "id", houseType, "name")
                .equals(rent.getString("f_houses_msg_layout"))) {
            return false;
        }
        String tips = request.opt("tips", "");
        return tips.isEmpty() || rent.getJSONArray("config").toString().contains(JSONObject.quote(option(options, "money_tips", "id", tips, "name")));
    }

    private static String option(JSONObject options, String list, String idKey, String id, String valueKey) throws Exception {
        for (JSONObject option : Homes.each(options.getJSONArray(list))) {
            if (option.getString(idKey).equals(id)) {
                return option.getString(valueKey);
            }
        }
        throw new Server.Fail("筛选条件不存在");
    }

    private static void sort(List<JSONObject> rents, String screening) {
        String field = screening.equals("1") || screening.equals("2") ? "f_rent_amount"
                : screening.equals("3") || screening.equals("4") ? "f_houses_msg_area" : null;
        if (field != null) {
            rents.sort(Comparator.comparingDouble(rent -> rent.optDouble(field)));
        } else if (screening.equals("5")) {
            rents.sort(Comparator.comparing(rent -> rent.optString("f_rent_time")));
        }
        if (screening.equals("2") || screening.equals("4") || screening.equals("5")) {
            Collections.reverse(rents);
        }
    }

    /** The districts of the city's listings, each with its streets, as the filter offers them. */
    private static JSONArray streets(JSONObject state, String city) throws JSONException, Server.Fail {
        JSONArray districts = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (JSONObject rent : listings(state)) {
            if (!inCity(rent, city) || seen.contains(rent.getString("f_houses_street_id"))) {
                continue;
            }
            seen.add(rent.getString("f_houses_street_id"));
            JSONObject district = null;
            for (JSONObject known : Homes.each(districts)) {
                district = known.getString("areaid").equals(rent.getString("areaid")) ? known : district;
            }
            if (district == null) {
                district = new JSONObject().put("area", rent.getString("area")).put("areaid", rent.getString("areaid"))
                        .put("street", new JSONArray());
                districts.put(district);
            }
            district.getJSONArray("street").put(new JSONObject().put("f_houses_street_id", rent.getString("f_houses_street_id"))
                    .put("f_houses_street_name", rent.getString("name")));
        }
        return districts;
    }

    /** The other listings of the city within NEARBY_KM of this one, nearest first. */
    private static JSONArray nearby(Server server, JSONObject state, final JSONObject rent) throws JSONException, Server.Fail {
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject other : listings(state)) {
            if (!other.getString("f_rent_id").equals(rent.getString("f_rent_id")) && inCity(other, rent.getString("city"))
                    && km(rent, other) <= NEARBY_KM) {
                near.add(other);
            }
        }
        near.sort(Comparator.comparingDouble(other -> km(rent, other)));
        JSONArray rows = new JSONArray();
        for (JSONObject other : near.subList(0, Math.min(NEARBY_ROWS, near.size()))) {
            JSONObject row = new JSONObject().put("pic", Homes.pics(server, other.getJSONArray("pics")));
            for (String key : new String[]{"type", "f_houses_community_name", "f_houses_msg_family_s", "f_rent_amount", "f_rent_id",
                    "f_rent_msg_id", "u_id"}) {
                row.put(key, other.getString(key));
            }
            rows.put(row);
        }
        return rows;
    }

    private static double km(JSONObject a, JSONObject b) {
        return km(a.optDouble("f_houses_community_x"), a.optDouble("f_houses_community_y"),
                b.optDouble("f_houses_community_x"), b.optDouble("f_houses_community_y"));
    }

    /** Every live listing with its house's and community's facts (Homes.listing). */
    private static List<JSONObject> listings(JSONObject state) throws JSONException, Server.Fail {
        List<JSONObject> listings = new ArrayList<>();
        for (JSONObject rent : Homes.each(state.getJSONArray("rents"))) {
            if (Homes.listed(rent)) {
                listings.add(Homes.listing(state, rent));
            }
        }
        return listings;
    }

    /** Great-circle distance in kilometres between two points given as longitude, latitude. */
    static double km(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static String face(JSONObject rent) throws JSONException {
        return rent.getString("f_houses_msg_face");
    }

    /** A favourite's or footprint's row: the listing as the lists show it, by the id its details take. */
    private static JSONObject row(Server server, JSONObject rent) throws JSONException {
        JSONObject row = new JSONObject().put("type", rent.getString("type")).put("name", face(rent))
                .put("u_id", rent.getString(rent.getInt("type") > 2 ? "u_id" : "f_rent_id"));
        for (String key : new String[]{"area", "f_houses_community_name", "f_houses_msg_family_s", "f_houses_msg_family_t",
                "f_rent_amount", "f_houses_msg_area"}) {
            row.put(key, rent.getString(key));
        }
        return row;
    }

    private static boolean mine(JSONObject mark, JSONObject me, JSONObject rent) throws JSONException {
        return mark.getString("user_id").equals(me.getString("user_id")) && mark.getString("rent_id").equals(rent.getString("f_rent_id"));
    }

    private static boolean collected(JSONObject state, JSONObject me, JSONObject rent) throws JSONException {
        for (JSONObject mark : Homes.each(state.getJSONArray("collections"))) {
            if (mine(mark, me, rent)) {
                return true;
            }
        }
        return false;
    }

    /** The user's own mark's listing while it is still listed, else null. */
    private static JSONObject live(JSONObject state, JSONObject mark, JSONObject me) throws JSONException {
        if (!mark.getString("user_id").equals(me.getString("user_id"))) {
            return null;
        }
        try {
            return Homes.rent(state, mark.getString("rent_id"));
        } catch (Server.Fail gone) {
            return null;
        }
    }
}
