/*
 * Backend stand-in: the slider captcha shown before an SMS code is sent. captcha/get makes a
 * puzzle whose gap sits at a random x (20..80 on a 0..100 track) and returns its token and x for
 * drawing; captcha/check compares the slider's x with the stored one (within TOLERANCE) and on a
 * pass issues the verification string that SENDVALIDCODE then accepts once (used = true).
 * A puzzle takes one try: a miss deletes it.
 */
package stub.server;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class CaptchaRoutes {
    static final int TOLERANCE = 5;
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        server.route("captcha/get", request -> {
            JsonObject row = new JsonObject();
            row.addProperty("token", UUID.randomUUID().toString());
            row.addProperty("x", 20 + RANDOM.nextInt(61));
            row.add("verification", JsonNull.INSTANCE);
            row.addProperty("used", false);
            server.state.insert("captchas", row);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", State.text(row, "token"));
            data.put("x", row.get("x").getAsInt());
            return data;
        });
        server.route("captcha/check", request -> {
            JsonObject row = server.state.find("captchas", "token", request.require("token", "验证已失效，请重试"));
            if (row == null || State.text(row, "verification") != null) {
                throw new StubServer.Fail("验证已失效，请重试");
            }
            double x;
            try {
                x = Double.parseDouble(request.require("x", "请拖动滑块"));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("请拖动滑块");
            }
            if (Math.abs(x - row.get("x").getAsInt()) > TOLERANCE) {
                server.state.remove("captchas", row);
                throw new StubServer.Fail("验证失败，请重试");
            }
            String verification = UUID.randomUUID().toString().replace("-", "");
            row.addProperty("verification", verification);
            return verification;
        });
    }
}
