// Part of the backend stand-in (see Server.java): what the four role homes show first. Banners and
// service tiles, the tenant home's listing rows, the investor's projects, preferences and counters,
// notices and news with their details, the personal-centre counters, and the service provider's
// appointment and inspection lists; all computed from the state seeded from seed-homes.json.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

public final class Homes {
    private static final Map<Server, JSONObject> STATES = new WeakHashMap<>();
    private static final int PAGE = 10;
    private static final int HOME_ROWS = 4;

    private Homes() {
    }

    /** The live list of that name in the server's home state (e.g. "appointments"). */
    public static JSONArray list(Server server, String name) throws JSONException {
        return STATES.get(server).getJSONArray(name);
    }

    /** The shared state that every role's part reads and changes (rents, orders, appointments...). */
    public static JSONObject state(Server server) {
        return STATES.get(server);
    }

    static void register(final Server server) throws Exception {
        final JSONObject state = Server.data("seed-homes.json");
        STATES.put(server, state);
        pictures(server, state);

        server.route("/api/pic/type/", request -> {
            request.user();
            return Server.ok(null).put("top_pic", banners(server, state, request.rest))
                    .put("button_pic", pics(server, state.getJSONArray("services"), "formservice_pic"));
        });
        server.route("/api/home_message", request -> {
            request.user();
            String city = request.opt("name", "");
            JSONObject answer = Server.ok(null).put("top_pic", banners(server, state, "3"));
            String[] kinds = {"whole_rent", "short_rent", "romate", "sublet"};
            for (int kind = 1; kind <= kinds.length; kind++) {
                JSONArray rows = new JSONArray();
                for (JSONObject rent : each(state.getJSONArray("rents"))) {
                    if (rent.getInt("type") == kind && listed(rent) && Listings.inCity(listing(state, rent), city)
                            && rows.length() < HOME_ROWS) {
                        rows.put(rentRow(server, rent));
                    }
                }
                answer.put(kinds[kind - 1], rows);
            }
            return answer;
        });
        server.route("/api/unification/user_msg_count", request -> {
            String me = request.user().getString("user_id");
            Orders.close(state);
            int collect = 0;
            int footMark = 0;
            for (JSONObject mark : each(state.getJSONArray("collections"))) {
                collect += ownedBy(state, mark.getString("rent_id"), me) ? 1 : 0;
            }
            for (JSONObject mark : each(state.getJSONArray("footprints"))) {
                footMark += ownedBy(state, mark.getString("rent_id"), me) ? 1 : 0;
            }
            int rent = 0;
            int waitingPay = 0;
            int renting = 0;
            for (JSONObject order : each(state.getJSONArray("orders"))) {
                boolean isRenting = order.getString("status").equals("renting");
                rent += isRenting && ownedBy(state, order.getString("rent_id"), me) ? 1 : 0;
                if (order.getString("user_id").equals(me)) {
                    waitingPay += order.getString("status").equals("waitingPay") ? 1 : 0;
                    renting += isRenting ? 1 : 0;
                }
            }
            int underway = 0;
            for (JSONObject visit : each(state.getJSONArray("appointments"))) {
                underway += visit.getString("user_id").equals(me) && visit.getString("status").equals("underway") ? 1 : 0;
            }
            return Server.ok(new JSONObject().put("collect", String.valueOf(collect))
                    .put("footMark", String.valueOf(footMark)).put("rent", String.valueOf(rent))
                    .put("underway", String.valueOf(underway)).put("waitingPay", String.valueOf(waitingPay))
                    .put("renting", String.valueOf(renting)));
        });
        server.route("/api/home", request -> {
            JSONObject user = request.user();
            JSONObject data = new JSONObject().put("userName", user.getString("nickname"))
                    .put("face", user.optString("face_img"));
            Holdings.refresh(state);
            for (String status : new String[]{"1", "2", "5"}) {
                int count = 0;
                for (JSONObject investment : each(state.getJSONArray("investments"))) {
                    count += investment.getString("user_id").equals(user.getString("user_id"))
                            && investment.getString("status").matches(status.equals("2") ? "[23]" : status) ? 1 : 0;
                }
                data.put(status, String.valueOf(count));
            }
            return Server.ok(data);
        });

        // 投资偏好：is_love 1 已填写，2 未填写
        server.route("/api/investlove", request -> {
            JSONObject user = request.user();
            JSONObject love = state.getJSONObject("loves").optJSONObject(user.getString("user_id"));
            JSONObject answer = Server.ok(null).put("is_love", love == null ? "2" : "1")
                    .put("realname", user.optString("realname"));
            if (love != null) {
                for (Iterator<String> keys = love.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    answer.put(key, love.get(key));
                }
            }
            JSONArray names = new JSONArray();
            for (JSONObject news : newest(state.getJSONArray("news"), "message_time")) {
                if (names.length() < 3) {
                    names.put(news.getString("message_title"));
                }
            }
            JSONArray pics = new JSONArray();
            for (JSONObject banner : each(banners(server, state, "2"))) {
                pics.put(banner.getString("ac_pic"));
            }
            JSONObject options = state.getJSONObject("love_options");
            return answer.put("top_name", names).put("top_pic", pics)
                    .put("investmoney", options.getJSONArray("investmoney"))
                    .put("investtime", options.getJSONArray("investtime"))
                    .put("investstr", options.getJSONArray("investstr"));
        });
        Server.Api keepLove = request -> {
            JSONObject user = request.user();
            String[] keys = {"investor_smony", "investor_dmony", "investor_stime", "investor_etime", "investor_sstr", "investor_estr"};
            JSONObject love = new JSONObject();
            for (String key : keys) {
                love.put(key, request.param(key));
            }
            for (int i = 0; i < keys.length; i += 2) {
                if (Double.parseDouble(love.getString(keys[i])) >= Double.parseDouble(love.getString(keys[i + 1]))) {
                    throw new Server.Fail("结束值须大于开始值");
                }
            }
            boolean had = state.getJSONObject("loves").has(user.getString("user_id"));
            // an add after an add in the same visit (the app learns is_love again only on its next load) updates
            if (!request.path.endsWith("_add") && !had) {
                throw new Server.Fail("尚未填写投资偏好");
            }
            state.getJSONObject("loves").put(user.getString("user_id"), love);
            return Server.ok(null).put("error_msg", had ? "修改成功" : "添加成功").put("request_query", love);
        };
        server.route("/api/investlove_add", keepLove);
        server.route("/api/investlove_editways", keepLove);
        server.route("/api/investment_all", request -> {
            JSONObject love = state.getJSONObject("loves").optJSONObject(request.user().getString("user_id"));
            JSONArray info = new JSONArray();
            for (JSONObject project : each(state.getJSONArray("projects"))) {
                if (liked(love, project.getDouble("yeat_rate"), project.getInt("invest_time"), project.getDouble("amount"))) {
                    info.put(projectRow(project).put("ids", "").put("rate", "-1").put("jump_url", ""));
                }
            }
            for (JSONObject transfer : each(state.getJSONArray("transfers"))) {
                JSONObject row = transferRow(state, transfer);
                if (row != null && liked(love, row.getDouble("yeat_rate"), transfer.getInt("transfer_times"),
                        transfer.getDouble("transfer_dismoney"))) {
                    info.put(row.put("invest_time", row.get("transfer_times")).put("amount", row.get("transfer_dismoney"))
                            .put("jump_url", ""));
                }
            }
            return Server.ok(null).put("top_pic", banners(server, state, "2")).put("info", info);
        });
        server.route("/api/investment_ishot", request -> {
            request.user();
            JSONArray info = new JSONArray();
            for (JSONObject project : each(state.getJSONArray("projects"))) {
                if (project.getString("is_hot").equals("1")) {
                    info.put(projectRow(project));
                }
            }
            return Server.ok(null).put("top_pic", banners(server, state, "2")).put("info", info);
        });
        server.route("/api/investment_istransfer", request -> {
            request.user();
            JSONArray info = new JSONArray();
            for (JSONObject transfer : each(state.getJSONArray("transfers"))) {
                JSONObject row = transferRow(state, transfer);
                if (row != null) {
                    info.put(row);
                }
            }
            return Server.ok(null).put("top_pic", banners(server, state, "2")).put("info", info);
        });

        server.route("/api/system_message/", request -> {
            String me = request.user().getString("user_id");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject notice : newest(state.getJSONArray("notices"), "add_time")) {
                if (notice.getString("user_id").isEmpty() || notice.getString("user_id").equals(me)) {
                    mine.add(notice);
                }
            }
            return Server.ok(page(mine, request.rest));
        });
        server.route("/api/notice_message/", request -> {
            request.user();
            JSONArray rows = page(newest(state.getJSONArray("news"), "message_time"), request.rest);
            for (JSONObject row : each(rows)) {
                row.put("message_img", pic(server, row.getString("message_img")));
            }
            return Server.ok(rows);
        });

        server.route("/api/notice_detail/id/", request -> {
            request.user();
            for (JSONObject news : each(state.getJSONArray("news"))) {
                if (news.getString("message_id").equals(request.rest)) {
                    return Server.ok(new JSONObject(news.toString()).put("message_img", pic(server, news.getString("message_img"))));
                }
            }
            throw new Server.Fail("该消息不存在");
        });

        // 服务商：预约（underway 进行中、achieve 已成单、terminate 已结束、close 已关闭）；租户的预约经工作人员确认（yy_state 2）后才是他的
        server.route("/api/Facilitator/appointment", request -> {
            if (request.params.containsKey("number")) {
                return Facilitator.appointment(server, state, request);
            }
            String me = request.user().getString("user_id");
            String status = request.param("status");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject visit : each(state.getJSONArray("appointments"))) {
                if (Facilitator.confirmed(visit, me) && visit.getString("status").equals(status)) {
                    JSONObject rent = rent(state, visit.getString("rent_id"));
                    rows.add(new JSONObject(visit.toString()).put("f_rent_name", rent.getString("f_rent_name"))
                            .put("f_houses_msg_oper_pic", pics(server, rent.getJSONArray("pics"))));
                }
            }
            return Server.ok(paged(rows, request.opt("page", "1")));
        });
        // 服务商：退房验收（waiting 待验收、finished 已验收）
        server.route("/api/Facilitator/inspection", request -> {
            if (request.params.containsKey("number")) {
                return Facilitator.inspection(server, state, request);
            }
            String me = request.user().getString("user_id");
            String status = request.param("status");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject check : each(state.getJSONArray("inspections"))) {
                if (check.getString("facilitator_id").equals(me) && check.getString("status").equals(status)) {
                    JSONObject rent = rent(state, check.getString("rent_id"));
                    rows.add(new JSONObject(check.toString()).put("f_rent_name", rent.getString("f_rent_name"))
                            .put("full_rent", fullRent(rent))
                            .put("f_houses_msg_oper_pic", pics(server, rent.getJSONArray("pics"))));
                }
            }
            return Server.ok(paged(rows, request.opt("page", "1")));
        });
    }

    static boolean liked(JSONObject love, double rate, int days, double money) throws JSONException {
        return love == null || (rate >= love.getDouble("investor_sstr") && rate <= love.getDouble("investor_estr")
                && days >= love.getDouble("investor_stime") * 365 && days <= love.getDouble("investor_etime") * 365
                && money >= love.getDouble("investor_smony") && money <= love.getDouble("investor_dmony"));
    }

    static JSONObject projectRow(JSONObject project) throws JSONException {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"id", "yeat_rate", "invest_name", "invest_time", "amount"}) {
            row.put(key, project.getString(key));
        }
        return row;
    }

    /** A transfer on sale with its project's name and yield, or null once it is sold. */
    static JSONObject transferRow(JSONObject state, JSONObject transfer) throws JSONException {
        if (!transfer.getString("status").equals("1")) {
            return null;
        }
        for (JSONObject project : each(state.getJSONArray("projects"))) {
            if (project.getString("id").equals(transfer.getString("id"))) {
                JSONObject row = new JSONObject().put("id", project.getString("id")).put("ids", transfer.getString("ids"))
                        .put("yeat_rate", project.getString("yeat_rate")).put("invest_name", project.getString("invest_name"));
                for (String key : new String[]{"rate", "transfer_times", "transfer_dismoney"}) {
                    row.put(key, transfer.getString(key));
                }
                return row;
            }
        }
        return null;
    }

    static JSONObject rentRow(Server server, JSONObject rent) throws JSONException, Server.Fail {
        JSONObject listing = listing(state(server), rent);
        JSONObject row = new JSONObject();
        for (String key : new String[]{"f_rent_id", "f_rent_num", "f_rent_msg_id", "f_houses_community_name", "f_rent_amount",
                "area", "f_houses_msg_family_s", "f_houses_msg_family_t", "name", "type", "f_houses_msg_area", "u_id"}) {
            row.put(key, listing.getString(key));
        }
        JSONArray pics = rent.getJSONArray("pics");
        return row.put("pic", pics.length() == 0 ? "" : pic(server, pics.getString(0))).put("config", rent.getJSONArray("config"));
    }

    /** full_rent of a check-out: "1" a whole home (整租, and a short stay, which lets one whole), "0" a shared one (合租). */
    static String fullRent(JSONObject rent) throws JSONException {
        return rent.getInt("type") == 3 ? "0" : "1";
    }

    static JSONObject rent(JSONObject state, String id) throws JSONException, Server.Fail {
        for (JSONObject rent : each(state.getJSONArray("rents"))) {
            if (rent.getString("f_rent_id").equals(id)) {
                return rent;
            }
        }
        throw new Server.Fail("房源不存在");
    }

    static boolean ownedBy(JSONObject state, String rentId, String landlord) throws JSONException, Server.Fail {
        for (JSONObject rent : each(state.getJSONArray("rents"))) {
            if (rent.getString("f_rent_id").equals(rentId)) {
                return listing(state, rent).getString("landlord_id").equals(landlord);
            }
        }
        return false;
    }

    /** Whether the rent is listed: a shared-rent or sublet offer only once it has passed review (Offers.java). */
    static boolean listed(JSONObject rent) {
        return rent.optString("state", "1").equals("1");
    }

    /**
     * A listing as its answers read it: the rent's own fields (kind, poster, rent, photos, tags, plans...) and, through
     * f_rent_msg_id, the facts of the landlord's house and, through f_houses_msg_community, of its community, which
     * stand once, in "houses" and "communities" (Landlord.java); the house's options by name. An offer's description
     * is what its poster wrote (con); any other listing's description and date are the house's as the landlord
     * released it, and a whole rent's longest lease (max_lease, in months) is the lease term he released it for.
     */
    static JSONObject listing(JSONObject state, JSONObject rent) throws JSONException, Server.Fail {
        JSONObject house = Landlord.house(state, rent.getString("f_rent_msg_id"));
        JSONObject community = Landlord.community(state, house.getString("f_houses_msg_community"));
        JSONObject listing = new JSONObject(rent.toString()).put("landlord_id", house.getString("f_houses_msg_user"))
                .put("f_rent_message", rent.has("con") ? rent.getString("con") : house.getString("f_houses_msg_describe"))
                .put("name", community.getString("f_houses_street_name"));
        for (String key : new String[]{"f_houses_msg_family_s", "f_houses_msg_family_t", "f_houses_msg_family_w", "f_houses_msg_area",
                "f_houses_mse_floors_top", "f_houses_mse_floors_bootom"}) {
            listing.put(key, house.getString(key));
        }
        String[][] options = {{"f_houses_msg_face", "house_direction"}, {"f_houses_msg_fitment", "house_decorate"},
                {"f_houses_msg_layout", "house_type"}};
        for (String[] pair : options) {
            listing.put(pair[0], Landlord.option(state.getJSONObject("information"), pair[1], "id", house.getString(pair[0]), "")
                    .getString("name"));
        }
        if (!rent.has("con")) {
            listing.put("f_rent_time", Landlord.date(house.getLong("f_houses_msg_time")));
        }
        if (rent.getInt("type") == 1) {
            listing.put("max_lease", Landlord.option(state.getJSONObject("information"), "house_time", "id",
                    house.getString("f_houses_msg_lease"), "").getString("months"));
        }
        for (Iterator<String> keys = community.keys(); keys.hasNext(); ) {
            String key = keys.next();
            listing.put(key, community.get(key));
        }
        return listing;
    }

    static JSONArray banners(Server server, JSONObject state, String usertype) throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject banner : each(state.getJSONArray("banners"))) {
            if (banner.getString("type").equals(usertype)) {
                rows.put(new JSONObject().put("ac_id", banner.getString("ac_id")).put("ac_name", banner.getString("ac_name"))
                        .put("ac_pic", pic(server, banner.getString("ac_pic"))));
            }
        }
        return rows;
    }

    /** Copies of the rows with the picture field turned into its URL. */
    static JSONArray pics(Server server, JSONArray rows, String field) throws JSONException {
        JSONArray copies = new JSONArray();
        for (JSONObject row : each(rows)) {
            copies.put(new JSONObject(row.toString()).put(field, pic(server, row.getString(field))));
        }
        return copies;
    }

    static JSONArray pics(Server server, JSONArray names) throws JSONException {
        JSONArray urls = new JSONArray();
        for (int i = 0; i < names.length(); i++) {
            urls.put(pic(server, names.getString(i)));
        }
        return urls;
    }

    static String pic(Server server, String name) {
        return name.isEmpty() ? "" : server.url() + "/uploads/" + name;
    }

    /** The rows newest first by the given time field (times written yyyy-MM-dd HH:mm sort as text). */
    static List<JSONObject> newest(JSONArray rows, final String field) throws JSONException {
        List<JSONObject> sorted = each(rows);
        sorted.sort((a, b) -> b.optString(field).compareTo(a.optString(field)));
        return sorted;
    }

    /** Page n (from 1) of the rows, as copies. */
    static JSONArray page(List<JSONObject> rows, String n) throws JSONException {
        int page = Math.max(1, Integer.parseInt(n.isEmpty() ? "1" : n));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE; i < rows.size() && i < page * PAGE; i++) {
            out.put(new JSONObject(rows.get(i).toString()));
        }
        return out;
    }

    /** A page of rows with its paging fields, as the lists of the service provider read it. */
    static JSONObject paged(List<JSONObject> rows, String n) throws JSONException {
        int page = Math.max(1, Integer.parseInt(n));
        return new JSONObject().put("total", rows.size()).put("per_page", PAGE).put("current_page", page)
                .put("last_page", Math.max(1, (rows.size() + PAGE - 1) / PAGE)).put("data", page(rows, n));
    }

    static List<JSONObject> each(JSONArray rows) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            list.add(rows.getJSONObject(i));
        }
        return list;
    }

    /** Serves the seed's "pictures" (name: colour) as plain placeholder pictures. */
    static void pictures(Server server, JSONObject seed) throws Exception {
        for (Iterator<String> names = seed.getJSONObject("pictures").keys(); names.hasNext(); ) {
            String name = names.next();
            server.uploads.put(name, png(seed.getJSONObject("pictures").getString(name)));
        }
    }

    /** A plain placeholder picture: a small PNG of one solid colour. */
    static byte[] png(String colour) throws Exception {
        BufferedImage image = new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(colour).getRGB();
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 4; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
