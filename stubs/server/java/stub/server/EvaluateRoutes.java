/*
 * Backend stand-in: the shop's reviews. The type filter ("" or none = all, "1" with text,
 * "2" positive = 4 stars or more, "3" negative = 2 stars or fewer) and the tag filter select the
 * list; the counts and the tag counts follow the same rules.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.net.UrlAddress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class EvaluateRoutes {
    static void register(StubServer server) {
        State state = server.state;
        server.route(UrlAddress.EVALUATELIST, request -> {
            String merchantId = State.text(request.merchant(), "id");
            String type = request.param("type");
            String tag = request.param("tag");
            List<JsonObject> rows = state.rows("evaluations", r -> merchantId.equals(State.text(r, "merchantId"))
                    && ofType(r, type) && (tag == null || tags(r).contains(tag)));
            rows.sort((a, b) -> String.valueOf(State.text(b, "createDate")).compareTo(String.valueOf(State.text(a, "createDate"))));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : State.page(rows, request.param("skip"), request.param("size"))) {
                JsonObject row = r.deepCopy();
                JsonObject customer = state.byId("customers", State.text(r, "userId"));
                row.addProperty("userMobile", customer == null ? null : State.text(customer, "mobile"));
                row.addProperty("userAvatar", customer == null ? null : State.text(customer, "avatar"));
                list.add(row);
            }
            return list;
        });
        server.route(UrlAddress.EVALUATECOUNT, request -> {
            String merchantId = State.text(request.merchant(), "id");
            List<JsonObject> rows = state.rows("evaluations", r -> merchantId.equals(State.text(r, "merchantId")));
            JsonObject counts = new JsonObject();
            String[][] types = {{"total", ""}, {"content", "1"}, {"positive", "2"}, {"negative", "3"}};
            for (String[] t : types) {
                counts.addProperty(t[0], rows.stream().filter(r -> ofType(r, t[1])).count());
            }
            Map<String, Integer> tagCounts = new LinkedHashMap<>();
            for (JsonObject r : rows) {
                for (String tag : tags(r)) {
                    tagCounts.merge(tag, 1, Integer::sum);
                }
            }
            List<JsonObject> tags = new ArrayList<>();
            for (Map.Entry<String, Integer> e : tagCounts.entrySet()) {
                JsonObject tag = new JsonObject();
                tag.addProperty("name", e.getKey());
                tag.addProperty("nums", String.valueOf(e.getValue()));
                tags.add(tag);
            }
            counts.add("tags", StubServer.GSON.toJsonTree(tags));
            return counts;
        });
    }

    static boolean ofType(JsonObject row, String type) {
        int star = row.get("star").getAsInt();
        String content = State.text(row, "content");
        if ("1".equals(type)) {
            return content != null && !content.trim().isEmpty();
        } else if ("2".equals(type)) {
            return star >= 4;
        } else if ("3".equals(type)) {
            return star <= 2;
        }
        return true;
    }

    static List<String> tags(JsonObject row) {
        List<String> tags = new ArrayList<>();
        if (row.has("tags") && row.get("tags").isJsonArray()) {
            for (JsonElement e : row.getAsJsonArray("tags")) {
                tags.add(e.getAsString());
            }
        }
        return tags;
    }
}
