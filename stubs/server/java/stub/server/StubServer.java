/*
 * Backend stand-in: a small working replacement for the app's server, which can't be had here.
 * The JDK's HttpServer on 127.0.0.1:8089 (UrlAddress.HOST) answers the app's routes with the
 * {code, message, data} envelope, computing every answer from its state (State, seeded from
 * stubs/server/data.json). Routes are registered by the *Routes classes of this package.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final int PORT = Integer.getInteger("stub.port", 8089);
    public static final int SUCCESS = 200;
    public static final int FAILURE = 400;
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubServer instance;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    public final State state = new State();

    /** One route: returns the envelope's data, or throws Fail with the message to show. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A refusal: answered with the failure code and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::handle);
        FileRoutes.register(this);
        ShopRoutes.register(this);
        DictRoutes.register(this);
        ProjectRoutes.register(this);
        MechanicRoutes.register(this);
        AuthRoutes.register(this);
        WalletRoutes.register(this);
        OrderRoutes.register(this);
        CaptchaRoutes.register(this);
        BlacklistRoutes.register(this);
        EvaluateRoutes.register(this);
        CouponRoutes.register(this);
        TechnicianRoutes.register(this);
        http.start();
    }

    /**
     * Starts the stand-in once per JVM; later calls return the running one. While another process
     * holds the port (a second test run on this machine), it waits for it, two minutes at most.
     */
    public static synchronized StubServer start() {
        long end = System.currentTimeMillis() + 120000;
        while (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("stand-in can't listen on port " + PORT, e);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            }
        }
        return instance;
    }

    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : "/" + path, route);
    }

    /** The route at path (null if none), so a test can put it back after replacing it. */
    public Route route(String path) {
        return routes.get(path.startsWith("/") ? path : "/" + path);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (FileRoutes.serve(this, exchange, path)) {
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(this, exchange);
            JsonObject envelope = new JsonObject();
            try {
                Object data;
                synchronized (state) {
                    data = route.handle(request);
                }
                envelope.addProperty("code", SUCCESS);
                envelope.addProperty("message", "成功");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (Fail fail) {
                envelope.addProperty("code", FAILURE);
                envelope.addProperty("message", fail.getMessage());
            }
            send(exchange, 200, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
