// Stand-in for the app's backend server (which can't be had here): its in-memory data store.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.function.Predicate;

/**
 * Named collections of JSON objects, each object keyed by a numeric "id" that the store hands out.
 * Reads give copies, so what a caller changes is only kept through update().
 */
public class Store {

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();
    /** The highest id the seed gave each collection. */
    private final Map<String, Integer> seeded = new LinkedHashMap<>();

    /** Loads every top-level array of the seed file as a collection. */
    public synchronized void load(Reader reader) {
        JsonObject seed = JsonParser.parseReader(reader).getAsJsonObject();
        for (Entry<String, JsonElement> entry : seed.entrySet()) {
            if (!entry.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                add(entry.getKey(), element.getAsJsonObject());
            }
        }
        seeded.putAll(lastIds);
    }

    public synchronized void clear() {
        collections.clear();
        lastIds.clear();
        seeded.clear();
    }

    private List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** Stores a copy of the object, giving it the next id when it has none; answers the copy. */
    public synchronized JsonObject add(String name, JsonObject object) {
        JsonObject copy = object.deepCopy();
        int last = lastIds.getOrDefault(name, 0);
        if (copy.has("id") && copy.get("id").isJsonPrimitive() && copy.get("id").getAsJsonPrimitive().isNumber()) {
            last = Math.max(last, copy.get("id").getAsInt());
        } else {
            last++;
            copy.addProperty("id", last);
        }
        lastIds.put(name, last);
        collection(name).add(copy);
        return copy.deepCopy();
    }

    /** What was added since the start comes first, newest first; then the seed, in its order. */
    public synchronized List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> objects = collection(name);
        int lastSeedId = seeded.getOrDefault(name, 0);
        List<JsonObject> result = new ArrayList<>();
        for (int i = objects.size() - 1; i >= 0; i--) {
            if (isAdded(objects.get(i), lastSeedId) && (filter == null || filter.test(objects.get(i)))) {
                result.add(objects.get(i).deepCopy());
            }
        }
        for (JsonObject object : objects) {
            if (!isAdded(object, lastSeedId) && (filter == null || filter.test(object))) {
                result.add(object.deepCopy());
            }
        }
        return result;
    }

    private static boolean isAdded(JsonObject object, int lastSeedId) {
        JsonElement id = object.get("id");
        return id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber() && id.getAsInt() > lastSeedId;
    }

    public List<JsonObject> list(String name) {
        return list(name, null);
    }

    public synchronized JsonObject get(String name, String id) {
        JsonObject object = find(name, id);
        return object == null ? null : object.deepCopy();
    }

    /** The first object whose field holds the value (compared as text), or null. */
    public synchronized JsonObject first(String name, String field, String value) {
        for (JsonObject object : collection(name)) {
            if (value != null && value.equals(text(object, field))) {
                return object.deepCopy();
            }
        }
        return null;
    }

    /** Writes the given fields over the stored object; answers the updated copy, or null. */
    public synchronized JsonObject update(String name, String id, JsonObject changes) {
        JsonObject object = find(name, id);
        if (object == null) {
            return null;
        }
        for (Entry<String, JsonElement> entry : changes.entrySet()) {
            if (!entry.getKey().equals("id")) {
                object.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return object.deepCopy();
    }

    public synchronized boolean delete(String name, String id) {
        return collection(name).remove(find(name, id));
    }

    private JsonObject find(String name, String id) {
        for (JsonObject object : collection(name)) {
            if (id != null && id.equals(text(object, "id"))) {
                return object;
            }
        }
        return null;
    }

    /** A field as text: numbers without a trailing ".0", null when absent or not a plain value. */
    public static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        if (value.getAsJsonPrimitive().isNumber()) {
            double number = value.getAsDouble();
            if (number == Math.rint(number)) {
                return String.valueOf((long) number);
            }
        }
        return value.getAsString();
    }

    public static JsonArray array(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        for (JsonObject object : objects) {
            array.add(object);
        }
        return array;
    }
}
