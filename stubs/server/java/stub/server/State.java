/*
 * Backend stand-in: its whole state, tables of JSON objects seeded from stubs/server/data.json,
 * plus the uploaded files. reset() brings the seed back.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class State {
    /** The seed file; -Dstub.data=PATH points at another. */
    static final Path DATA = Paths.get(System.getProperty("stub.data", "stubs/server/data.json"));

    private JsonObject root;
    /** Uploaded files by their stored path (no leading slash). */
    public final Map<String, byte[]> files = new HashMap<>();

    State() {
        reset();
    }

    public synchronized void reset() {
        try (Reader reader = new InputStreamReader(Files.newInputStream(DATA), StandardCharsets.UTF_8)) {
            root = new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + DATA.toAbsolutePath(), e);
        }
        files.clear();
    }

    /** A table (created empty when the seed has none). */
    public JsonArray table(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** A single value of the seed that is not a table (e.g. the city tree). */
    public JsonElement get(String name) {
        return root.get(name);
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table, r -> value != null && value.equals(text(r, key)))) {
            return row;
        }
        return null;
    }

    public JsonObject byId(String table, String id) {
        return find(table, "id", id);
    }

    /** The row with this id, or a refusal with the message. */
    public JsonObject require(String table, String id, String message) {
        JsonObject row = byId(table, id);
        if (row == null) {
            throw new StubServer.Fail(message);
        }
        return row;
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** Adds the row under a new id (one more than the table's largest numeric id). */
    public JsonObject insert(String table, JsonObject row) {
        long max = 0;
        for (JsonElement e : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(text(e.getAsJsonObject(), "id")));
            } catch (NumberFormatException | NullPointerException notNumeric) {
                // ids that aren't numbers don't take part
            }
        }
        row.addProperty("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    public void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    /** A field as text, or null when absent or JSON null. */
    public static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null
                : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** Rows skip..skip+size of a list; size -1 (or none) means all that follow. */
    public static <T> List<T> page(List<T> list, String skip, String size) {
        int from = skip == null ? 0 : Math.max(0, Integer.parseInt(skip));
        int count = size == null ? -1 : Integer.parseInt(size);
        int to = count < 0 ? list.size() : Math.min(list.size(), from + count);
        return from >= to ? new ArrayList<>() : new ArrayList<>(list.subList(from, to));
    }
}
