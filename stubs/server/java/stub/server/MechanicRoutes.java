/*
 * Backend stand-in: the technicians of a list of shops.
 */
package stub.server;

import java.util.List;

class MechanicRoutes {
    static void register(StubServer server) {
        State state = server.state;
        server.route("mechanic/list", request -> {
            List<String> merchantIds = request.list("merchantIdList");
            return State.page(state.rows("technicians", t -> merchantIds.contains(State.text(t, "merchantId"))),
                    request.param("skip"), request.param("size"));
        });
    }
}
