// Part of the backend stand-in (see Server.java): the tenant's shared-rent (合租, kind 3) and sublet (转租,
// kind 4) offers for a house he holds in lease. An offer is a "rents" record of its kind in the shared
// state (seed-homes.json), posted by the tenant (user_id) on the landlord's house behind his whole-rent
// order (f_rent_msg_id), known to the app by its u_id (r_id, s_id). It keeps what the poster wrote: the
// monthly rent (f_rent_amount), the contact (people, tel), the description (con) and the viewing time
// (looktime: an id of seed-offers.json's viewing times, 0 for 不限), with its review state: 0 awaiting
// review, 1 passed (a listing, Homes.listed), 2 failed, 3 closed. Review happens outside the app, so the
// seed holds offers in each state; an edit sends an offer back to review; cancelling, withdrawing or
// deleting one removes it.
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;

final class Offers {
    private static final String[] STATES = {"待审核", "已通过", "审核失败", "已关闭"};

    private Offers() {
    }

    static void register(final Server server) throws Exception {
        final JSONObject state = Homes.state(server);
        final JSONArray times = Server.data("seed-offers.json").getJSONArray("look_times");

        server.route("/api/Investorcenter/period_cate", request -> {
            JSONObject me = request.user();
            return Server.ok(new JSONObject().put("tim_cate", times).put("user_info",
                    new JSONObject().put("realname", me.getString("realname")).put("moblie", me.getString("moblie"))));
        });
        // 合租走 roommates、r_ 字段，转租走 sublet、s_ 字段
        for (String[] kind : new String[][]{{"3", "r_", "/api/roommates"}, {"4", "s_", "/api/sublet"}}) {
            final String type = kind[0];
            final String prefix = kind[1];
            server.route(kind[2] + "_runadd", request -> {
                JSONObject me = request.user();
                JSONObject order = Tenants.find(state.getJSONArray("orders"), "order_id", request.param(prefix + "order_goods_id"));
                if (order == null || !order.getString("user_id").equals(me.getString("user_id"))) {
                    throw new Server.Fail("订单不存在");
                }
                if (!order.getString("status").equals("renting")) {
                    throw new Server.Fail("该订单不在租期中");
                }
                JSONObject leased = Tenants.wholeRent(state, order.getString("rent_id"));
                JSONObject house = Homes.listing(state, leased);
                String id = server.newId();
                JSONObject offer = new JSONObject().put("f_rent_id", id).put("f_rent_num", "R" + id)
                        .put("f_rent_msg_id", leased.getString("f_rent_msg_id")).put("type", type).put("u_id", id)
                        .put("f_rent_name", house.getString("f_houses_community_name") + " " + house.getString("f_houses_msg_family_s")
                                + "室" + house.getString("f_houses_msg_family_t") + "厅 " + (type.equals("3") ? "合租" : "转租"))
                        .put("pics", leased.getJSONArray("pics")).put("config", leased.getJSONArray("config"))
                        .put("user_id", me.getString("user_id")).put("max_lease", "").put("hardware", leased.getJSONArray("hardware"))
                        .put("plans", new JSONArray()).put("f_rent_server", "")
                        .put("f_rent_time", LocalDate.now(Tenants.BEIJING).toString()).put("state", "0");
                state.getJSONArray("rents").put(write(offer, request, prefix));
                return Server.ok(null).put("error_msg", "发布成功，请等待审核");
            });
            server.route(kind[2] + "_runedit", request -> {
                JSONObject offer = mine(state, request.user(), type, request.param(prefix + "id"));
                if (!offer.getString("state").matches("[02]")) {
                    throw new Server.Fail("该信息不能修改");
                }
                write(offer, request, prefix).put("state", "0");
                return Server.ok(null).put("error_msg", "修改成功，请等待审核");
            });
            server.route(kind[2] + "_del/id/", request -> {
                JSONObject offer = mine(state, request.user(), type, request.rest);
                JSONArray rents = state.getJSONArray("rents");
                for (int i = rents.length() - 1; i >= 0; i--) {
                    if (rents.getJSONObject(i) == offer) {
                        rents.remove(i);
                    }
                }
                return Server.ok(null).put("error_msg", "操作成功");
            });
            server.route(kind[2], request -> {
                String me = request.user().getString("user_id");
                JSONArray rows = new JSONArray();
                for (JSONObject offer : Homes.each(state.getJSONArray("rents"))) {
                    if (offer.getString("type").equals(type) && offer.getString("user_id").equals(me)) {
                        rows.put(answer(server, state, offer, prefix, times));
                    }
                }
                return Server.ok(rows);
            });
            server.route(kind[2] + "_detail/id/", request ->
                    Server.ok(answer(server, state, mine(state, request.user(), type, request.rest), prefix, times).put("time_cate", times)));
        }
    }

    /** The offer as the tenant's list, detail and edit screens read it, under the kind's prefix. */
    private static JSONObject answer(Server server, JSONObject state, JSONObject offer, String prefix, JSONArray times)
            throws JSONException, Server.Fail {
        JSONObject listing = Homes.listing(state, offer);
        JSONObject data = new JSONObject();
        for (String key : new String[]{"area", "f_houses_community_name", "f_houses_msg_family_s", "f_houses_msg_family_t",
                "f_houses_msg_area", "f_houses_msg_face"}) {
            data.put(key, listing.getString(key));
        }
        String looktime = "不限";
        for (JSONObject time : Homes.each(times)) {
            looktime = time.getString("id").equals(offer.getString("looktime")) ? time.getString("name") : looktime;
        }
        return data.put(prefix + "id", offer.getString("u_id")).put(prefix + "state", offer.getString("state"))
                .put("satate", STATES[offer.getInt("state")]).put(prefix + "people", offer.getString("people"))
                .put(prefix + "tel", offer.getString("tel")).put(prefix + "con", offer.getString("con"))
                .put(prefix + "looktime", looktime).put(prefix + "money", offer.getString("f_rent_amount"))
                .put("addtime", offer.getString("f_rent_time")).put("label", offer.getJSONArray("config"))
                .put("pic", Homes.rentRow(server, offer).getString("pic"));
    }

    /** What the poster wrote: contact, phone, description, viewing time and monthly rent. */
    private static JSONObject write(JSONObject offer, Server.Request request, String prefix) throws Exception {
        return offer.put("people", request.param(prefix + "people")).put("tel", request.param(prefix + "tel"))
                .put("con", request.opt(prefix + "con", "")).put("looktime", request.param(prefix + "looktime"))
                .put("f_rent_amount", request.param(prefix + "money"));
    }

    /** One of the user's own offers of the kind, in any state. */
    private static JSONObject mine(JSONObject state, JSONObject me, String type, String id) throws JSONException, Server.Fail {
        for (JSONObject offer : Homes.each(state.getJSONArray("rents"))) {
            if (offer.getString("type").equals(type) && offer.getString("u_id").equals(id)
                    && offer.getString("user_id").equals(me.getString("user_id"))) {
                return offer;
            }
        }
        throw new Server.Fail("该信息不存在");
    }
}
