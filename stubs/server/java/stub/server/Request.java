/*
 * Backend stand-in: one request's parameters, from the query string, a form, a JSON body or a
 * multipart form, and the caller found by its token.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    private final StubServer server;
    private final JsonObject params = new JsonObject();
    /** Uploaded file parts, in the order sent: part name to bytes. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private final String token;

    Request(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        readForm(exchange.getRequestURI().getRawQuery());
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = readAll(exchange.getRequestBody());
        if (type.startsWith("application/json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        }
        String header = exchange.getRequestHeaders().getFirst("token");
        token = header != null && !header.isEmpty() ? header : param("token");
    }

    /** A parameter as text; "" and "null" count as absent (null). */
    public String param(String name) {
        JsonElement value = params.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
        return text.isEmpty() || "null".equals(text) ? null : text;
    }

    /** A required parameter: absent is refused with the message. */
    public String require(String name, String message) {
        String value = param(name);
        if (value == null) {
            throw new StubServer.Fail(message);
        }
        return value;
    }

    /** A parameter sent as JSON (a list or an object in a JSON body), or null. */
    public JsonElement json(String name) {
        JsonElement value = params.get(name);
        if (value != null && value.isJsonPrimitive()) {
            try {
                return new JsonParser().parse(value.getAsString());
            } catch (RuntimeException notJson) {
                return value;
            }
        }
        return value;
    }

    /** A list parameter as texts (a JSON array, or one comma-separated text). */
    public List<String> list(String name) {
        List<String> list = new ArrayList<>();
        JsonElement value = json(name);
        if (value != null && value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                list.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
            }
        } else if (param(name) != null) {
            for (String part : param(name).split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    public String token() {
        return token;
    }

    /** The logged-in user sending this request; refused without a valid token. */
    public JsonObject user() {
        JsonObject user = token == null ? null : server.state.find("users", "token", token);
        if (user == null) {
            throw new StubServer.Fail("请先登录");
        }
        return user;
    }

    /** The merchant (shop) the caller is bound to; refused when none is bound. */
    public JsonObject merchant() {
        String merchantId = State.text(user(), "merchantId");
        JsonObject merchant = merchantId == null ? null : server.state.byId("merchants", merchantId);
        if (merchant == null) {
            throw new StubServer.Fail("请先绑定店铺");
        }
        return merchant;
    }

    private void readForm(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.addProperty(key, value);
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name, bytes);
            } else {
                params.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
