/*
 * Backend stand-in: service projects — save (create or update), the shop's list, delete, and the
 * set of projects each technician offers.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

class ProjectRoutes {
    static void register(StubServer server) {
        State state = server.state;
        server.route("project/save", request -> {
            String merchantId = State.text(state.require("merchants", request.require("companyId", "缺少店铺"), "店铺不存在"), "id");
            String id = request.param("id");
            JsonObject project = id == null ? new JsonObject() : state.require("projects", id, "项目不存在");
            project.addProperty("merchantId", merchantId);
            project.addProperty("name", request.require("name", "请输入项目名称"));
            project.addProperty("category", request.param("category"));
            project.addProperty("categoryId", request.param("categoryId"));
            project.addProperty("desc", request.param("desc"));
            project.addProperty("photo", request.param("photo"));
            project.addProperty("price", request.require("price", "请输入价格"));
            project.addProperty("length", request.require("length", "请输入时长"));
            project.addProperty("show", Boolean.parseBoolean(request.param("show")));
            project.add("partList", StubServer.GSON.toJsonTree(request.list("partList")));
            if (id == null) {
                state.insert("projects", project);
            }
            return State.text(project, "id");
        });
        server.route("project/list", request -> {
            String merchantId = request.require("merchantId", "缺少店铺");
            return State.page(state.rows("projects", p -> merchantId.equals(State.text(p, "merchantId"))),
                    request.param("skip"), request.param("size"));
        });
        server.route("project/delete", request -> {
            for (String id : request.list("id")) {
                state.remove("projects", state.require("projects", id, "项目不存在"));
                for (JsonObject technician : state.rows("technicians", t -> true)) {
                    technician.getAsJsonArray("projectIds").remove(new JsonPrimitive(id));
                }
            }
            return null;
        });
        server.route("project/technicianList", request -> {
            JsonObject technician = state.require("technicians", request.require("technicianId", "缺少技师"), "技师不存在");
            List<JsonObject> projects = new ArrayList<>();
            for (JsonElement id : technician.getAsJsonArray("projectIds")) {
                JsonObject project = state.byId("projects", id.getAsString());
                if (project != null) {
                    projects.add(project);
                }
            }
            return State.page(projects, request.param("skip"), request.param("size"));
        });
        server.route("project/setTechnician", request -> {
            JsonObject technician = state.require("technicians", request.require("technicianId", "缺少技师"), "技师不存在");
            JsonArray ids = new JsonArray();
            for (String id : request.list("projectIds")) {
                state.require("projects", id, "项目不存在");
                ids.add(id);
            }
            technician.add("projectIds", ids);
            return null;
        });
    }
}
