// Stand-in for WeChat's sign-in service (api.weixin.qq.com), a sign-in service that isn't rebuilt: the
// two OAuth paths that the app's WeChat entry calls, reached through the rooms.server setting like
// every request. It holds the WeChat users of seed-wechat.json. The WeChat app, a host program that
// isn't here, gives a user who allows the app's sign-in a one-time code (Server.weChatCode); the code
// gets an access token with the user's openid and unionid, the token gets the user's profile.
// An unknown code or token gets WeChat's error answer.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class WeChat {
    private WeChat() {
    }

    static void register(final Server server) throws Exception {
        final Map<String, JSONObject> users = new HashMap<>();
        for (JSONObject user : Homes.each(Server.data("seed-wechat.json").getJSONArray("users"))) {
            server.uploads.put("wx-" + user.getString("openid") + ".png", Homes.png(user.getString("headimg")));
            users.put(user.getString("openid"), user);
        }
        // access_token → openid
        final Map<String, String> tokens = new HashMap<>();

        server.route("/sns/oauth2/access_token", request -> {
            JSONObject user = users.get(server.weChatCodes.remove(request.opt("code", "")));
            if (user == null) {
                return error(40029, "invalid code");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, user.getString("openid"));
            return new JSONObject().put("access_token", token).put("expires_in", 7200)
                    .put("refresh_token", UUID.randomUUID().toString().replace("-", ""))
                    .put("openid", user.getString("openid")).put("scope", "snsapi_userinfo")
                    .put("unionid", user.getString("unionid"));
        });
        server.route("/sns/userinfo", request -> {
            String openid = tokens.get(request.opt("access_token", ""));
            if (openid == null || !openid.equals(request.opt("openid", ""))) {
                return error(40001, "invalid credential, access_token is invalid or not latest");
            }
            JSONObject user = users.get(openid);
            JSONObject info = new JSONObject().put("headimgurl", Homes.pic(server, "wx-" + openid + ".png"))
                    .put("privilege", new JSONArray());
            for (String key : new String[]{"openid", "unionid", "nickname", "sex", "language", "city", "province", "country"}) {
                info.put(key, user.get(key));
            }
            return info;
        });
    }

    private static JSONObject error(int code, String message) throws Exception {
        return new JSONObject().put("errcode", code).put("errmsg", message);
    }
}
