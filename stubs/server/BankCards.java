// Part of the backend stand-in (see Server.java): a user's bank card, which the landlord's, the
// investor's and the tenant's bank-card screens show and bind. Binding asks the bank to sign the card
// (no bank is here: its code, the card's digits and the phone are checked, and the SMS code is printed
// as every SMS is); the code confirms the signing, and the card becomes the user's card for withdrawal.
// The banks with their logo colours are in seed-bankcards.json.
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class BankCards {
    private BankCards() {
    }

    static void register(final Server server) throws Exception {
        final JSONArray banks = Server.data("seed-bankcards.json").getJSONArray("banks");
        for (JSONObject bank : Homes.each(banks)) {
            server.uploads.put("bank-" + bank.getString("bank_code") + ".png", Homes.png(bank.getString("logo")));
        }
        // 签约申请：req_sn → 用户、预留手机、待绑定的卡
        final Map<String, JSONObject> signings = new HashMap<>();

        server.route("/api/get_bind_card", request -> {
            JSONObject card = request.user().optJSONObject("bank");
            if (card == null) {
                throw new Server.Fail("暂未绑定银行卡");
            }
            String number = card.getString("account_no");
            String hidden = number.substring(4, number.length() - 4).replaceAll(".", "*");
            return Server.ok(new JSONObject().put("dim_account_no", number.substring(0, 4) + hidden + number.substring(number.length() - 4))
                    .put("bank_name", card.getString("bank_name")).put("logo_url", card.getString("logo")));
        });
        server.route("/api/bind_union_card", request -> {
            JSONObject user = request.user();
            JSONObject bank = null;
            for (JSONObject each : Homes.each(banks)) {
                bank = each.getString("bank_code").equals(request.opt("bank_code", "")) ? each : bank;
            }
            String number = request.opt("account_no", "");
            String phone = request.opt("tel", "");
            if (bank == null) {
                throw new Server.Fail("请选择银行类型");
            }
            if (request.opt("provinces", "").isEmpty() || request.opt("city", "").isEmpty()) {
                throw new Server.Fail("请选择开户行地址");
            }
            if (!number.matches("\\d{15,19}")) {
                throw new Server.Fail("银行卡号有误");
            }
            if (!phone.matches("1\\d{10}")) {
                throw new Server.Fail("手机号码有误");
            }
            String sn = "QY" + server.newId();
            JSONObject card = new JSONObject().put("account_no", number).put("bank_name", bank.getString("bank_name"))
                    .put("logo", Homes.pic(server, "bank-" + bank.getString("bank_code") + ".png"));
            signings.put(sn, new JSONObject().put("user_id", user.getString("user_id")).put("tel", phone).put("card", card));
            server.sendCode(phone);
            return Server.ok(null).put("error_msg", "验证码已发送至预留手机").put("req_sn", sn);
        });
        server.route("/api/qieyue_confirm", request -> {
            JSONObject user = request.user();
            String sn = request.opt("req_sn", "");
            JSONObject signing = signings.get(sn);
            if (signing == null || !signing.getString("user_id").equals(user.getString("user_id"))) {
                throw new Server.Fail("签约申请不存在");
            }
            if (!server.useCode(signing.getString("tel"), request.opt("verify_code", ""))) {
                throw new Server.Fail("验证码错误");
            }
            signings.remove(sn);
            user.put("bank", signing.getJSONObject("card")).put("is_entrust", "1");
            return Server.ok(null).put("error_msg", "银行卡绑定成功");
        });
    }
}
