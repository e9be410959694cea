/*
 * Backend stand-in: the shop's orders (list by status with offset paging, details composed from the
 * technician, project, shop and customer tables, accept, cancel, delete, change technician) and
 * adding an order's customer to the shop's blacklist. Stands in for the app's order server.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class OrderRoutes {

    static void register(StubServer server) {
        State state = server.state;
        server.route("order/list", request -> {
            String merchantId = State.text(request.merchant(), "id");
            String status = request.param("status");
            List<JsonObject> orders = state.rows("orders", o -> merchantId.equals(State.text(o, "merchantId"))
                    && !isDeleted(o) && (status == null || o.get("status").getAsDouble() == Double.parseDouble(status)));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject order : State.page(orders, request.param("skip"), request.param("size"))) {
                list.add(details(state, order));
            }
            return list;
        });
        server.route("order/details", request -> details(state, order(state, request)));
        server.route("order/receive", request -> {
            setStatus(order(state, request, 1, "该订单不是待接单状态"), 2);
            return null;
        });
        server.route("order/cancel", request -> {
            setStatus(order(state, request, 1, "该订单不能取消"), -2);
            return null;
        });
        server.route("order/delete", request -> {
            order(state, request, 4, "只能删除技师异常的订单").addProperty("deleted", true);
            return null;
        });
        server.route("order/changeTechnician", request -> {
            JsonObject order = order(state, request, 2, "只有服务中的订单可以更换技师");
            JsonObject technician = state.require("technicians", request.require("technicianId", "请选择技师"), "技师不存在");
            if (!State.text(order, "merchantId").equals(State.text(technician, "merchantId"))) {
                throw new StubServer.Fail("该技师不属于本店");
            }
            order.addProperty("technicianId", State.text(technician, "id"));
            setStatus(order, 2);
            return null;
        });
        server.route("blacklist/add", request -> {
            String merchantId = State.text(request.merchant(), "id");
            if (!merchantId.equals(request.require("merchantId", "缺少店铺"))) {
                throw new StubServer.Fail("无权操作该店铺");
            }
            String userId = State.text(state.require("customers", request.require("userId", "缺少用户"), "用户不存在"), "id");
            if (inBlacklist(state, merchantId, userId)) {
                throw new StubServer.Fail("该用户已在黑名单中");
            }
            JsonObject row = new JsonObject();
            row.addProperty("merchantId", merchantId);
            row.addProperty("userId", userId);
            state.insert("blacklist", row);
            return null;
        });
    }

    /** The caller's shop's order named by orderId (deleted ones are gone). */
    private static JsonObject order(State state, Request request) {
        JsonObject order = state.byId("orders", request.require("orderId", "缺少订单"));
        if (order == null || isDeleted(order)
                || !State.text(request.merchant(), "id").equals(State.text(order, "merchantId"))) {
            throw new StubServer.Fail("订单不存在");
        }
        return order;
    }

    /** As above, refused unless the order is in the status the action is offered at. */
    private static JsonObject order(State state, Request request, double status, String refusal) {
        JsonObject order = order(state, request);
        if (order.get("status").getAsDouble() != status) {
            throw new StubServer.Fail(refusal);
        }
        return order;
    }

    /** Sets the status and appends it to the order's log. */
    private static void setStatus(JsonObject order, int status) {
        order.addProperty("status", status);
        if (!order.has("orderLogList")) {
            order.add("orderLogList", new JsonArray());
        }
        JsonObject log = new JsonObject();
        log.addProperty("status", status);
        log.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.getAsJsonArray("orderLogList").add(log);
    }

    private static boolean isDeleted(JsonObject order) {
        return order.has("deleted") && order.get("deleted").getAsBoolean();
    }

    private static boolean inBlacklist(State state, String merchantId, String userId) {
        return !state.rows("blacklist", b -> merchantId.equals(State.text(b, "merchantId"))
                && userId.equals(State.text(b, "userId"))).isEmpty();
    }

    /** The order with its technician, project, shop and customer, in OrderDetailsBean's keys. */
    private static JsonObject details(State state, JsonObject order) {
        JsonObject details = order.deepCopy();
        details.remove("deleted");
        JsonObject technician = state.byId("technicians", State.text(order, "technicianId"));
        details.add("mechanic", pick(technician, "id", "avatar", "nickname", "mobile"));
        details.add("massageItem", pick(state.byId("projects", State.text(order, "projectId")), "id", "photo", "name", "length"));
        details.add("merchant", pick(state.byId("merchants", State.text(order, "merchantId")), "id", "name", "phone"));
        JsonObject customer = state.byId("customers", State.text(order, "userId"));
        details.add("user", pick(customer, "id"));
        details.addProperty("name", customer == null ? null : State.text(customer, "name"));
        details.addProperty("mobile", customer == null ? null : State.text(customer, "mobile"));
        details.addProperty("inBlacklist", inBlacklist(state, State.text(order, "merchantId"), State.text(order, "userId")));
        if (!details.has("orderLogList")) {
            details.add("orderLogList", new JsonArray());
        }
        return details;
    }

    /** The named fields of a row ({} when there is no row, so the app's objects are never null). */
    private static JsonObject pick(JsonObject row, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            if (row != null && row.has(key)) {
                picked.add(key, row.get(key));
            }
        }
        return picked;
    }
}
