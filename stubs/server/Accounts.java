// Part of the backend stand-in (see Server.java): SMS codes, registering, logging in, and the
// password and mobile number of an account; logging in with WeChat, creating an account from a
// WeChat sign-in, and binding WeChat to an account.
package server;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

final class Accounts {
    private static final String PHONE = "[1][34578]\\d{9}";
    private static final String PASSWORD = "^[A-Za-z0-9_]{6,20}$";
    private static final String BAD_CODE = "短信验证码不正确或已过期";
    private static final String BAD_PASSWORD = "密码必须为6-20位字母、数字或下划线";

    private Accounts() {
    }

    static void register(final Server server) {
        server.route("/api/message_code", request -> {
            String phone = request.opt("moblie", "");
            if (!phone.matches(PHONE)) {
                throw new Server.Fail(new JSONObject().put("moblie", "手机号码格式不正确").toString());
            }
            server.sendCode(phone);
            return Server.ok(null);
        });
        server.route("/api/register", request -> {
            register(server, request);
            return Server.ok(null);
        });
        // 微信登录：微信号绑定的账号登录；未绑定的（-1）去绑定手机号
        server.route("/api/login_by_wechat", request -> {
            JSONObject user = userByWeChat(server, request.param("unionid"));
            if (user == null) {
                throw new Server.Fail(-1, "该微信尚未绑定账号");
            }
            return loggedIn(server, user, request);
        });
        // 微信首次登录：用手机号注册所选身份的账号，带上微信的昵称、头像、性别，并绑定这个微信
        server.route("/api/bind_moblie_login", request -> {
            String unionid = request.param("unionid");
            JSONObject user = register(server, request).put("nickname", request.opt("nickname", ""))
                    .put("face_img", request.opt("face", "")).put("sex", request.opt("sex", "0"))
                    .put("unionid", unionid).put("is_weixin", "2");
            return loggedIn(server, user, request);
        });
        server.route("/api/bind_wechat", request -> {
            JSONObject user = request.user();
            String unionid = request.param("unionid");
            JSONObject other = userByWeChat(server, unionid);
            if (other != null && other != user) {
                throw new Server.Fail("该微信已绑定其他账号");
            }
            user.put("unionid", unionid).put("is_weixin", "2");
            return Server.ok(null).put("error_msg", "微信绑定成功");
        });
        server.route("/api/login", request -> {
            String phone = request.param("moblie");
            JSONObject user = server.userByPhone(phone);
            if (user == null) {
                throw new Server.Fail("该手机号未注册");
            }
            if ("2".equals(request.opt("login_type", "1"))) {
                if (!server.useCode(phone, request.params.get("message_code"))) {
                    throw new Server.Fail(BAD_CODE);
                }
            } else if (!user.getString("password").equals(request.param("password"))) {
                throw new Server.Fail("密码错误");
            }
            return loggedIn(server, user, request);
        });
        server.route("/api/find_password", request -> {
            String phone = request.param("moblie");
            JSONObject user = server.userByPhone(phone);
            if (user == null) {
                throw new Server.Fail(new JSONObject().put("moblie", "该手机号未注册").toString());
            }
            if (!server.useCode(phone, request.params.get("message_code"))) {
                throw new Server.Fail(new JSONObject().put("message_code", BAD_CODE).toString());
            }
            if (!request.param("password").matches(PASSWORD)) {
                throw new Server.Fail(new JSONObject().put("password", BAD_PASSWORD).toString());
            }
            user.put("password", request.param("password"));
            server.logout(user.getString("user_id"));
            return Server.ok(null);
        });
        server.route("/api/change_password", request -> {
            JSONObject user = request.user();
            if (!user.getString("password").equals(request.opt("password", ""))) {
                throw new Server.Fail("原密码错误");
            }
            if (!request.opt("new_password", "").matches(PASSWORD)) {
                throw new Server.Fail(BAD_PASSWORD);
            }
            user.put("password", request.opt("new_password", ""));
            return loggedIn(server, user, request);
        });
        server.route("/api/bind_moblie", request -> {
            JSONObject user = request.user();
            String phone = request.param("moblie");
            JSONObject other = server.userByPhone(phone);
            if (other != null && other != user) {
                throw new Server.Fail("该手机号已被绑定");
            }
            if (!server.useCode(phone, request.params.get("message_code"))) {
                throw new Server.Fail(BAD_CODE);
            }
            user.put("moblie", phone);
            return loggedIn(server, user, request);
        });
    }

    /** A new landlord or tenant account from the phone, its SMS code and the password, as registering makes it. */
    private static JSONObject register(Server server, Server.Request request) throws Exception {
        String phone = request.param("moblie");
        String usertype = request.param("usertype");
        if (!usertype.equals("1") && !usertype.equals("3")) {
            throw new Server.Fail("只能注册房东或租客");
        }
        if (!phone.matches(PHONE) || !request.param("password").matches(PASSWORD)) {
            throw new Server.Fail("手机号或密码格式不正确");
        }
        if (server.userByPhone(phone) != null) {
            throw new Server.Fail("该手机号已注册");
        }
        if (!server.useCode(phone, request.params.get("message_code"))) {
            throw new Server.Fail(BAD_CODE);
        }
        String id = server.newId();
        JSONObject user = new JSONObject().put("user_id", id).put("usertype", usertype)
                .put("moblie", phone).put("password", request.param("password"))
                .put("nickname", "用户" + phone.substring(7)).put("face_img", "").put("realname", "")
                .put("birthday", "").put("addr", "").put("sex", "0").put("is_truename", "1")
                .put("is_weixin", "1").put("is_entrust", "1").put("balance", "0.00");
        server.users.put(id, user);
        return user;
    }

    private static JSONObject userByWeChat(Server server, String unionid) {
        for (JSONObject user : server.users.values()) {
            if (unionid.equals(user.optString("unionid"))) {
                return user;
            }
        }
        return null;
    }

    /** The login answer: the profile, the request echoed back and a new session token. */
    static JSONObject loggedIn(Server server, JSONObject user, Server.Request request) throws JSONException {
        JSONObject query = new JSONObject();
        for (String key : request.params.keySet()) {
            query.put(key, request.params.get(key));
        }
        return Server.ok(profile(user)).put("request_query", query).put("auth-token", server.login(user));
    }

    /** The fields the app reads about a user, with their display texts. */
    static JSONObject profile(JSONObject user) throws JSONException {
        JSONObject data = new JSONObject();
        for (Iterator<String> keys = user.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("password")) {
                data.put(key, user.get(key));
            }
        }
        String phone = user.getString("moblie");
        String sex = user.optString("sex", "0");
        return data.put("dim_moblie", phone.substring(0, 3) + "****" + phone.substring(7))
                .put("sex_text", sex.equals("1") ? "男" : sex.equals("2") ? "女" : "未设置")
                .put("is_truename_text", "2".equals(user.optString("is_truename")) ? "已认证" : "未认证")
                .put("is_weixin_text", "2".equals(user.optString("is_weixin")) ? "已绑定" : "未绑定")
                .put("is_entrust_text", "2".equals(user.optString("is_entrust")) ? "已委托" : "未委托");
    }
}
