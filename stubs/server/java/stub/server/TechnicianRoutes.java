/*
 * Backend stand-in: the shop's technicians — the filtered list and search, popular flag, removal
 * from the shop, a project opened for one, a technician's record, job title and city, the weekly
 * service time, and the profile: nickname, introduction, album, tags and certificates.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

class TechnicianRoutes {
    static void register(StubServer server) {
        State state = server.state;
        // type 1 keeps the technicians matching filter option `position`; cityId and keyWords narrow.
        server.route("mechanic/search", request -> {
            List<String> merchantIds = request.list("merchantIdList");
            boolean filtered = "1".equals(request.param("type"));
            String position = String.valueOf(request.param("position"));
            String cityId = request.param("cityId");
            String keyWords = request.param("keyWords");
            return state.rows("technicians", t -> merchantIds.contains(State.text(t, "merchantId"))
                    && (!filtered || option(t, position))
                    && (cityId == null || cityId.equals(State.text(t, "cityId")))
                    && (keyWords == null || (State.text(t, "nickname") + State.text(t, "name") + State.text(t, "mobile")).contains(keyWords)));
        });
        server.route("mechanic/setPopular", request -> {
            technician(state, request, "id").addProperty("popular", Boolean.parseBoolean(request.require("popular", "缺少热门状态")));
            return null;
        });
        server.route("mechanic/secede", request -> {
            technician(state, request, "id").addProperty("merchantId", "");
            return null;
        });
        server.route("mechanic/openService", request -> {
            JsonObject technician = technician(state, request, "id");
            JsonObject project = state.require("projects", request.require("projectId", "缺少项目"), "项目不存在");
            if (!State.text(project, "merchantId").equals(State.text(technician, "merchantId"))) {
                throw new StubServer.Fail("项目不存在");
            }
            JsonPrimitive id = new JsonPrimitive(State.text(project, "id"));
            if (!technician.getAsJsonArray("projectIds").contains(id)) {
                technician.getAsJsonArray("projectIds").add(id);
            }
            return null;
        });
        server.route("mechanic/details", request -> technician(state, request, "id"));
        server.route("mechanic/setJobTitle", request -> {
            technician(state, request, "id").addProperty("jobTitle", request.require("jobTitle", "请选择职称"));
            return null;
        });
        server.route("mechanic/setCity", request -> {
            JsonObject technician = technician(state, request, "id");
            String cityId = request.require("cityId", "请选择城市");
            for (JsonElement province : state.get("cityTree").getAsJsonObject().getAsJsonArray("children")) {
                for (JsonElement city : province.getAsJsonObject().getAsJsonArray("children")) {
                    if (cityId.equals(State.text(city.getAsJsonObject(), "id"))) {
                        technician.addProperty("cityId", cityId);
                        technician.addProperty("areaName", State.text(city.getAsJsonObject(), "name"));
                        return null;
                    }
                }
            }
            throw new StubServer.Fail("城市不存在");
        });
        // commonList: the shop's open days, each with the hourly start times from opening to closing.
        server.route("mechanic/serviceTime", request -> {
            JsonObject merchant = state.require("merchants", request.require("merchantId", "缺少店铺"), "店铺不存在");
            JsonObject technician = technician(state, request, "technicianId");
            JsonArray hours = new JsonArray();
            int end = Integer.parseInt(State.text(merchant, "endTime").substring(0, 2));
            for (int h = Integer.parseInt(State.text(merchant, "startTime").substring(0, 2)); h < end; h++) {
                hours.add(String.format("%02d:00", h));
            }
            JsonArray commonList = new JsonArray();
            for (JsonElement weekday : merchant.getAsJsonArray("weekdayList")) {
                JsonObject day = new JsonObject();
                day.add("weekLabel", weekday);
                day.add("startHour", hours);
                commonList.add(day);
            }
            JsonObject answer = new JsonObject();
            answer.add("commonList", commonList);
            answer.add("customList", technician.has("customList") ? technician.get("customList") : new JsonArray());
            return answer;
        });
        server.route("mechanic/setServiceTime", request -> {
            JsonObject technician = technician(state, request, "technicianId");
            JsonArray customList = new JsonArray();
            JsonElement list = request.json("weekServicehourList");
            for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
                JsonObject day = new JsonObject();
                day.add("weekLabel", e.getAsJsonObject().get("week"));
                day.add("startHour", e.getAsJsonObject().get("startTime"));
                customList.add(day);
            }
            technician.add("customList", customList);
            return null;
        });
        server.route("mechanic/setNickname", request -> {
            technician(state, request, "id").addProperty("nickname", request.require("nickname", "请输入昵称"));
            return null;
        });
        server.route("mechanic/setIntroduction", request -> {
            JsonObject technician = technician(state, request, "id");
            String introduction = request.require("introduction", "请输入个人简介");
            if (introduction.length() > 50) {
                throw new StubServer.Fail("最多可输入50个汉字");
            }
            technician.addProperty("introduction", introduction);
            return null;
        });
        // A saved album waits for review (albumStatus 0), and can't be changed until reviewed.
        server.route("mechanic/setAlbum", request -> {
            JsonObject technician = technician(state, request, "id");
            if (technician.get("albumStatus").getAsInt() == 0) {
                throw new StubServer.Fail("正在审核中");
            }
            List<String> paths = request.list("albumList");
            if (paths.size() > 3) {
                throw new StubServer.Fail("最多上传3张照片");
            }
            JsonArray albumList = new JsonArray();
            for (String path : paths) {
                albumList.add(path.replaceFirst("^/+", ""));
            }
            technician.add("albumList", albumList);
            technician.addProperty("albumStatus", 0);
            return null;
        });
        server.route("mechanic/setTag", request -> {
            JsonObject technician = technician(state, request, "id");
            List<String> tags = request.list("tagList");
            if (tags.isEmpty() || tags.size() > 3) {
                throw new StubServer.Fail("最多只能选择3个标签");
            }
            for (String tag : tags) {
                boolean known = false;
                for (JsonElement e : state.get("dicts").getAsJsonObject().getAsJsonArray("mechanic_tag")) {
                    known |= tag.equals(State.text(e.getAsJsonObject(), "label"));
                }
                if (!known) {
                    throw new StubServer.Fail("标签不存在");
                }
            }
            technician.addProperty("tag", String.join(",", tags));
            return null;
        });
        server.route("mechanic/setHealthCard", request -> {
            JsonObject technician = technician(state, request, "id");
            technician.addProperty("healthCard", request.require("path", "请上传健康证"));
            technician.addProperty("healthCardStatus", 1);
            return null;
        });
        server.route("mechanic/setWorkingCard", request -> {
            JsonObject technician = technician(state, request, "id");
            technician.addProperty("workingCard", request.require("path", "请上传资质证书"));
            technician.addProperty("workingCardStatus", 1);
            return null;
        });
    }

    /** The technician named by the parameter, refused unless it belongs to the caller's shop. */
    static JsonObject technician(State state, Request request, String key) {
        JsonObject technician = state.require("technicians", request.require(key, "缺少技师"), "技师不存在");
        if (!State.text(request.merchant(), "id").equals(State.text(technician, "merchantId"))) {
            throw new StubServer.Fail("技师不存在");
        }
        return technician;
    }

    /** Filter option: 1 popular, 2 certified, 3 under review, 4 not certified; any other all. */
    private static boolean option(JsonObject technician, String position) {
        int status = technician.get("workingCardStatus").getAsInt();
        switch (position) {
            case "1":
                return technician.get("popular").getAsBoolean();
            case "2":
                return status == 2;
            case "3":
                return status == 1;
            case "4":
                return status == 0 || status == 3;
            default:
                return true;
        }
    }
}
