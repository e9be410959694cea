/*
 * Backend stand-in: the shop's coupons, listed and deleted.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.net.UrlAddress;

import java.util.ArrayList;
import java.util.List;

class CouponRoutes {
    static void register(StubServer server) {
        State state = server.state;
        server.route(UrlAddress.COUPONLIST, request -> {
            String merchantId = State.text(request.merchant(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject coupon : state.rows("coupons", r -> merchantId.equals(State.text(r, "merchantId")))) {
                // Amounts and the type go out as text, as the coupon bean holds them.
                JsonObject row = coupon.deepCopy();
                for (String key : new String[]{"reductionAmount", "fullMinPrice", "type"}) {
                    row.addProperty(key, State.text(coupon, key));
                }
                list.add(row);
            }
            return list;
        });
        server.route(UrlAddress.COUPONDEL, request -> {
            String merchantId = State.text(request.merchant(), "id");
            JsonObject coupon = state.require("coupons", request.require("id", "缺少优惠券编号"), "优惠券不存在");
            if (!merchantId.equals(State.text(coupon, "merchantId"))) {
                throw new StubServer.Fail("优惠券不存在");
            }
            state.remove("coupons", coupon);
            return null;
        });
    }
}
