// Part of the backend stand-in (see Server.java): my profile (avatar, sex, birthday, nickname,
// province and city) and a real-name verification. Every change is kept in the user's state, so the
// next my_profile and the next login show it. The certification service (opened in Alipay, a host
// that isn't here) gets a plain stand-in: its page /zhima/certify, once opened, certifies the name and
// ID number given for its biz_no and sends on to return_url with the result.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.time.LocalDate;
import java.util.List;

final class Profile {
    /** Where the certification hands back to: the app's verification result screen (deep link). */
    static final String RETURN_URL = "rooms://com.lanrefen.rooms.Activity.Currency.NotificationActivity";

    private Profile() {
    }

    static void register(final Server server) throws Exception {
        final JSONArray areas = Server.data("seed-profile.json").getJSONArray("areas");
        server.route("/api/my_profile", request -> Server.ok(Accounts.profile(request.user())));
        server.route("/api/upload_face", request -> {
            JSONObject user = request.user();
            List<String> files = request.files.get("face_img");
            if (files == null || files.isEmpty()) {
                throw new Server.Fail("请选择头像");
            }
            user.put("face_img", files.get(0));
            return Server.ok(null).put("error_msg", "头像上传成功").put("face_img", files.get(0));
        });
        server.route("/api/select_sex", request -> {
            JSONObject user = request.user();
            String sex = request.param("sex");
            if (!sex.equals("1") && !sex.equals("2")) {
                throw new Server.Fail("性别不正确");
            }
            user.put("sex", sex);
            return Server.ok(null).put("error_msg", "性别设置成功");
        });
        server.route("/api/select_birthday", request -> {
            JSONObject user = request.user();
            String birthday = request.param("birthday");
            try {
                if (LocalDate.parse(birthday).isAfter(LocalDate.now())) {
                    throw new Server.Fail("生日不能晚于今天");
                }
            } catch (java.time.format.DateTimeParseException e) {
                throw new Server.Fail("生日格式不正确");
            }
            user.put("birthday", birthday);
            return Server.ok(null).put("error_msg", "生日设置成功")
                    .put("request_query", new JSONObject().put("birthday", birthday));
        });
        server.route("/api/change_nickname", request -> {
            JSONObject user = request.user();
            String nickname = request.opt("nickname", "").trim();
            if (nickname.isEmpty()) {
                throw new Server.Fail("昵称不能为空");
            }
            user.put("nickname", nickname);
            return Server.ok(null).put("error_msg", "昵称修改成功").put("nickname", nickname);
        });
        server.route("/api/bind_addr", request -> {
            JSONObject user = request.user();
            String provinceId = request.param("provinceid");
            String cityId = request.opt("cityid", "-1");
            for (int i = 0; i < areas.length(); i++) {
                JSONObject province = areas.getJSONObject(i);
                if (!province.getString("id").equals(provinceId)) {
                    continue;
                }
                JSONArray cities = province.getJSONArray("city");
                String addr = cities.length() == 0 && cityId.equals("-1") ? province.getString("name") : null;
                for (int j = 0; j < cities.length(); j++) {
                    if (cities.getJSONObject(j).getString("id").equals(cityId)) {
                        addr = province.getString("name") + cities.getJSONObject(j).getString("name");
                    }
                }
                if (addr != null) {
                    user.put("addr", addr).put("provinceid", provinceId).put("cityid", cityId);
                    return Server.ok(null).put("error_msg", "地址设置成功").put("addr", addr);
                }
            }
            throw new Server.Fail("所选省市不存在");
        });
        server.route("/api/real_name", request -> {
            JSONObject user = request.user();
            if ("2".equals(user.optString("is_truename"))) {
                throw new Server.Fail("已实名认证，无需重复认证");
            }
            String name = request.opt("realname", "").trim();
            if (name.isEmpty()) {
                throw new Server.Fail("请输入真实姓名");
            }
            String idCard = request.opt("id_card", "").trim().toUpperCase();
            if (!validIdCard(idCard)) {
                throw new Server.Fail("身份证号码不正确");
            }
            // 认证要在支付宝里完成：记下这次认证，交给它认证页的地址
            String bizNo = server.newId();
            user.put("certify", new JSONObject().put("biz_no", bizNo).put("realname", name).put("id_card", idCard));
            String jumpUrl = server.url() + "/zhima/certify?biz_no=" + bizNo
                    + "&return_url=" + URLEncoder.encode(RETURN_URL, "UTF-8");
            return Server.ok(null).put("error_msg", "").put("jump_url", jumpUrl);
        });
        // Opening this page is enough to mark the pending certification for biz_no as done and
        // copy its name onto the user, with no check of the person, whereas Alipay's certification
        // makes the user pass its own identity check before sending them back to return_url; an
        // unknown biz_no still redirects, with the failure text and type 0.
        server.route("/zhima/certify", request -> {
            String bizNo = request.opt("biz_no", "");
            String result = "实名认证失败";
            int type = 0;
            for (JSONObject user : server.users.values()) {
                JSONObject certify = user.optJSONObject("certify");
                if (certify != null && certify.getString("biz_no").equals(bizNo)) {
                    user.remove("certify");
                    user.put("is_truename", "2").put("realname", certify.getString("realname"));
                    result = "实名认证成功";
                    type = 1;
                }
            }
            throw new Server.Redirect(request.param("return_url") + "?buffer=" + URLEncoder.encode(result, "UTF-8") + "&type=" + type);
        });
    }

    /** An 18-character resident ID number: 17 digits and the check character of GB 11643. */
    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }
}
