/*
 * Backend stand-in: the shop's blacklist, listed with each customer's mobile and avatar, and
 * removing an entry. (Adding one belongs to the order screens.)
 */
package stub.server;

import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.net.UrlAddress;

import java.util.ArrayList;
import java.util.List;

class BlacklistRoutes {
    static void register(StubServer server) {
        State state = server.state;
        server.route(UrlAddress.BLACKLIST, request -> {
            String merchantId = State.text(request.merchant(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject entry : state.rows("blacklist", r -> merchantId.equals(State.text(r, "merchantId")))) {
                JsonObject customer = state.byId("customers", State.text(entry, "userId"));
                JsonObject row = new JsonObject();
                row.addProperty("id", State.text(entry, "id"));
                row.addProperty("userId", State.text(entry, "userId"));
                row.addProperty("userMobile", customer == null ? null : State.text(customer, "mobile"));
                row.addProperty("userAvatar", customer == null ? null : State.text(customer, "avatar"));
                list.add(row);
            }
            return list;
        });
        server.route(UrlAddress.DELBLACKLIST, request -> {
            String merchantId = State.text(request.merchant(), "id");
            JsonObject entry = state.require("blacklist", request.require("id", "缺少黑名单编号"), "该用户不在黑名单中");
            if (!merchantId.equals(State.text(entry, "merchantId"))) {
                throw new StubServer.Fail("该用户不在黑名单中");
            }
            state.remove("blacklist", entry);
            return null;
        });
    }
}
