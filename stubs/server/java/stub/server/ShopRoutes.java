/*
 * Backend stand-in: the shop (merchant) routes — details, rates, binding, profile, business hours,
 * busy slots, the technician invite code and the share link.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telsatra.motunhomesh.net.UrlAddress;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ShopRoutes {
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(StubServer server) {
        State state = server.state;
        server.route("merchant/details", request -> {
            JsonObject merchant = state.require("merchants", request.require("id", "缺少店铺"), "店铺不存在");
            String id = State.text(merchant, "id");
            JsonObject details = merchant.deepCopy();
            List<JsonObject> orders = state.rows("orders", o -> id.equals(State.text(o, "merchantId")));
            details.addProperty("orderAllAmount", orders.size());
            details.addProperty("orderSuccessAmount", orders.stream().filter(o -> status(o) == 3).count());
            details.add("mechanicList", StubServer.GSON.toJsonTree(state.rows("technicians", t -> id.equals(State.text(t, "merchantId")))));
            details.add("massageItemList", StubServer.GSON.toJsonTree(state.rows("projects", p -> id.equals(State.text(p, "merchantId")))));
            return details;
        });
        server.route("merchant/orderStatis", request -> {
            String id = request.require("merchantId", "缺少店铺");
            List<JsonObject> evaluations = state.rows("evaluations", e -> id.equals(State.text(e, "merchantId")));
            long positive = evaluations.stream().filter(e -> e.get("star").getAsInt() >= 4).count();
            Map<String, Integer> perCustomer = new HashMap<>();
            for (JsonObject order : state.rows("orders", o -> id.equals(State.text(o, "merchantId")) && status(o) == 3)) {
                perCustomer.merge(State.text(order, "userId"), 1, Integer::sum);
            }
            long again = perCustomer.values().stream().filter(n -> n >= 2).count();
            JsonObject statis = new JsonObject();
            statis.addProperty("starRate", percent(positive, evaluations.size()));
            statis.addProperty("repurchaseRate", percent(again, perCustomer.size()));
            return statis;
        });
        server.route("merchant/bind", request -> {
            JsonObject user = request.user();
            JsonObject merchant = state.find("merchants", "merchantNo", request.require("param", "请输入商户号"));
            if (merchant == null) {
                throw new StubServer.Fail("商户号不存在");
            }
            user.addProperty("merchantId", State.text(merchant, "id"));
            return State.text(merchant, "id");
        });
        server.route("merchant/save", request -> {
            JsonObject merchant = state.require("merchants", request.require("id", "缺少店铺"), "店铺不存在");
            merchant.addProperty("name", request.require("name", "请输入店铺名称"));
            merchant.addProperty("desc", request.param("desc"));
            merchant.addProperty("phone", request.param("phone"));
            String inAdvance = request.param("inAdvance");
            merchant.addProperty("inAdvance", inAdvance == null ? 0 : Integer.parseInt(inAdvance));
            merchant.addProperty("logo", String.join(",", request.list("logoList")));
            return null;
        });
        server.route("merchant/setOpenTime", request -> {
            JsonObject merchant = request.merchant();
            merchant.addProperty("startTime", request.require("startTime", "请选择开始时间"));
            merchant.addProperty("endTime", request.require("endTime", "请选择结束时间"));
            merchant.add("weekdayList", StubServer.GSON.toJsonTree(request.list("weekdayList")));
            return null;
        });
        server.route("merchant/busyHour", request -> {
            JsonObject merchant = state.require("merchants", request.require("merchantId", "缺少店铺"), "店铺不存在");
            String id = State.text(merchant, "id");
            List<String> open = new ArrayList<>();
            merchant.getAsJsonArray("weekdayList").forEach(e -> open.add(e.getAsString()));
            JsonArray days = new JsonArray();
            for (LocalDate date = LocalDate.now(); date.isBefore(LocalDate.now().plusDays(7)); date = date.plusDays(1)) {
                String week = WEEK[date.getDayOfWeek().getValue() - 1];
                if (!open.contains(week)) {
                    continue;
                }
                String day = date.toString();
                JsonObject row = new JsonObject();
                row.addProperty("date", day);
                row.addProperty("weekLabel", week);
                row.add("startHour", StubServer.GSON.toJsonTree(slots(merchant)));
                JsonArray busy = new JsonArray();
                for (JsonObject slot : state.rows("busySlots", s -> id.equals(State.text(s, "merchantId")) && day.equals(State.text(s, "date")))) {
                    busy.add(slot.get("startTime"));
                }
                row.add("busyHour", busy);
                days.add(row);
            }
            JsonObject bean = new JsonObject();
            bean.add("list", days);
            return bean;
        });
        server.route("merchant/setBusyHour", request -> {
            String id = State.text(state.require("merchants", request.require("id", "缺少店铺"), "店铺不存在"), "id");
            String date = request.require("date", "请选择日期");
            boolean busy = Boolean.parseBoolean(request.param("busyHour"));
            for (String start : request.list("startTime")) {
                List<JsonObject> slot = state.rows("busySlots", s -> id.equals(State.text(s, "merchantId"))
                        && date.equals(State.text(s, "date")) && start.equals(State.text(s, "startTime")));
                if (busy && slot.isEmpty()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("merchantId", id);
                    row.addProperty("date", date);
                    row.addProperty("startTime", start);
                    state.insert("busySlots", row);
                } else if (!busy) {
                    slot.forEach(s -> state.remove("busySlots", s));
                }
            }
            return null;
        });
        server.route("merchant/inviteCode", request -> {
            String id = request.param("merchantId");
            JsonObject merchant = id == null ? request.merchant() : state.require("merchants", id, "店铺不存在");
            if (State.text(merchant, "inviteCode") == null) {
                merchant.addProperty("inviteCode", "INV" + (10000 + Integer.parseInt(State.text(merchant, "id"))));
            }
            return State.text(merchant, "inviteCode");
        });
        server.route("merchant/shareLink", request -> {
            String id = request.param("merchantId");
            JsonObject merchant = id == null ? request.merchant() : state.require("merchants", id, "店铺不存在");
            return UrlAddress.HOST + "share?merchantNo=" + State.text(merchant, "merchantNo");
        });
    }

    /** The shop's bookable slot start times: every full hour from its opening to its closing time. */
    static List<String> slots(JsonObject merchant) {
        List<String> slots = new ArrayList<>();
        int start = Integer.parseInt(State.text(merchant, "startTime").substring(0, 2));
        int end = Integer.parseInt(State.text(merchant, "endTime").substring(0, 2));
        for (int hour = start; hour < end; hour++) {
            slots.add(String.format("%02d:00", hour));
        }
        return slots;
    }

    static double status(JsonObject order) {
        JsonElement status = order.get("status");
        return status == null || status.isJsonNull() ? 0 : status.getAsDouble();
    }

    /** A rate as whole-percent text, e.g. "75%"; "0%" when there is nothing to count. */
    static String percent(long part, long whole) {
        return whole == 0 ? "0%" : Math.round(part * 100.0 / whole) + "%";
    }
}
