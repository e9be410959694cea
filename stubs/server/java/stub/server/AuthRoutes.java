/*
 * Backend stand-in: SMS codes (printed to stdout instead of sent), login with registration, the
 * merchant check, the channel report, changing the mobile number and closing the account.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.UUID;

class AuthRoutes {
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        State state = server.state;
        server.route("sms/sendValidCode", request -> {
            String mobile = request.require("mobile", "请输入手机号");
            JsonElement captcha = request.json("captchaVO");
            if (captcha != null && captcha.isJsonObject()) {
                String verification = State.text(captcha.getAsJsonObject(), "captchaVerification");
                JsonObject row = state.rows("captchas", c -> verification != null && verification.equals(State.text(c, "verification"))
                        && !(c.has("used") && c.get("used").getAsBoolean())).stream().findFirst().orElse(null);
                if (row == null) {
                    throw new StubServer.Fail("请先完成滑块验证");
                }
                row.addProperty("used", true);
            }
            JsonObject code = new JsonObject();
            code.addProperty("mobile", mobile);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            code.addProperty("used", false);
            state.insert("smsCodes", code);
            System.out.println("SMS code for " + mobile + ": " + State.text(code, "code"));
            return State.text(code, "id");
        });
        server.route("user/login", request -> {
            String mobile = request.require("mobile", "请输入手机号");
            check(state, request.param("codeId"), mobile, request.param("code")).addProperty("used", true);
            JsonObject user = state.find("users", "mobile", mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("mobile", mobile);
                user.addProperty("merchantId", "");
                user.addProperty("channel", "");
                user.addProperty("inviteCode", request.param("inviteCode") == null ? "" : request.param("inviteCode"));
                state.insert("users", user);
            }
            user.addProperty("token", "token-" + UUID.randomUUID());
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"id", "mobile", "token", "merchantId"}) {
                bean.add(key, user.get(key));
            }
            return bean;
        });
        server.route("user/isMerchant", request ->
                String.valueOf(state.find("users", "mobile", request.require("mobile", "请输入手机号")) != null));
        server.route("user/channel", request -> {
            request.user().addProperty("channel", request.require("channel", "缺少渠道"));
            return null;
        });
        server.route("user/updateMobile", request -> {
            JsonObject user = request.user();
            String newMobile = request.require("newMobile", "请输入新手机号");
            JsonObject old = check(state, request.param("oldValidCodeId"), State.text(user, "mobile"), request.param("oldValidCode"));
            JsonObject fresh = check(state, request.param("newValidCodeId"), newMobile, request.param("newValidCode"));
            if (state.find("users", "mobile", newMobile) != null) {
                throw new StubServer.Fail("该手机号已被使用");
            }
            old.addProperty("used", true);
            fresh.addProperty("used", true);
            user.addProperty("mobile", newMobile);
            return null;
        });
        server.route("user/cancel", request -> {
            state.remove("users", request.user());
            return null;
        });
    }

    /** The unused SMS code row with this id, sent to this mobile with this code; refused otherwise. */
    static JsonObject check(State state, String codeId, String mobile, String code) {
        JsonObject row = codeId == null ? null : state.byId("smsCodes", codeId);
        if (row == null || row.get("used").getAsBoolean() || !State.text(row, "mobile").equals(mobile)
                || !State.text(row, "code").equals(code)) {
            throw new StubServer.Fail("验证码错误");
        }
        return row;
    }
}
