/*
 * Backend stand-in: the read-only dictionaries — flat lists by type, the service category tree and
 * the province/city tree.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

class DictRoutes {
    static void register(StubServer server) {
        State state = server.state;
        server.route("dict/listByType", request -> {
            JsonElement list = state.get("dicts").getAsJsonObject().get(request.require("type", "缺少字典类型"));
            return list == null ? new JsonArray() : list;
        });
        server.route("dict/categoryTree", request -> state.get("categoryTree"));
        server.route("dict/cityTree", request -> state.get("cityTree"));
    }
}
