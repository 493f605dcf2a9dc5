// Stand-in for the app's backend server: its in-memory data store, seeded from seed.json.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: named collections ("students", "classes", ...) of JSON records, each
 * with a string "id", kept in insertion order. The seed file is one JSON object mapping each
 * collection name to an array of records. The times the stand-in writes are text,
 * "yyyy-MM-dd HH:mm:ss" (now, millis).
 */
public class Store {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
    private int nextId = 1000;

    /** Reads a seed: {"students": [{"id": "1", ...}], "classes": [...], ...}. */
    public static Store load(InputStream seed) {
        Store store = new Store();
        JsonObject root = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            for (JsonElement rec : e.getValue().getAsJsonArray()) {
                store.add(e.getKey(), rec.getAsJsonObject());
            }
        }
        return store;
    }

    private Map<String, JsonObject> coll(String name) {
        Map<String, JsonObject> c = collections.get(name);
        if (c == null) {
            c = new LinkedHashMap<>();
            collections.put(name, c);
        }
        return c;
    }

    /** All records of a collection, in order. */
    public List<JsonObject> all(String name) {
        return new ArrayList<>(coll(name).values());
    }

    /** The record with this id, or null. */
    public JsonObject get(String name, String id) {
        return id == null ? null : coll(name).get(id);
    }

    /** The records whose field equals value (compared as strings). */
    public List<JsonObject> find(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : coll(name).values()) {
            if (value != null && value.equals(str(rec, field))) {
                out.add(rec);
            }
        }
        return out;
    }

    /** The first record whose field equals value, or null. */
    public JsonObject first(String name, String field, String value) {
        List<JsonObject> found = find(name, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first record whose field equals value and whose studentId is this student's, or null. */
    public JsonObject firstOwn(String name, String field, String value, String studentId) {
        for (JsonObject rec : find(name, field, value)) {
            if (studentId.equals(str(rec, "studentId"))) {
                return rec;
            }
        }
        return null;
    }

    /** Stores a record, giving it a new id if it has none; returns it. */
    public JsonObject add(String name, JsonObject rec) {
        Map<String, JsonObject> c = coll(name);
        String id = str(rec, "id");
        if (id == null) {
            do {
                id = String.valueOf(nextId++);
            } while (c.containsKey(id));
            rec.addProperty("id", id);
        }
        c.put(id, rec);
        return rec;
    }

    /**
     * Stores rec as the student's (its studentId; its own id, if any, dropped) in place of the
     * student's records with the same value in each of the fields named; a field rec lacks matches
     * no record. Returns rec.
     */
    public JsonObject replaceOwn(String name, JsonObject rec, String studentId, String... fields) {
        for (JsonObject old : find(name, fields[0], str(rec, fields[0]))) {
            boolean same = studentId.equals(str(old, "studentId"));
            for (int i = 1; i < fields.length && same; i++) {
                same = str(rec, fields[i]) != null && str(rec, fields[i]).equals(str(old, fields[i]));
            }
            if (same) {
                remove(name, str(old, "id"));
            }
        }
        rec.remove("id");
        rec.addProperty("studentId", studentId);
        return add(name, rec);
    }

    /** Removes and returns the record with this id, or null. */
    public JsonObject remove(String name, String id) {
        return coll(name).remove(id);
    }

    /** Removes the record with this id if its studentId is this student's; says whether it did. */
    public boolean removeOwn(String name, String id, String studentId) {
        JsonObject rec = get(name, id);
        return rec != null && studentId.equals(str(rec, "studentId")) && remove(name, id) != null;
    }

    /** removeOwn for each id of a comma list ("3,5," as the app sends it). */
    public void removeOwnList(String name, String ids, String studentId) {
        for (String id : ids.split(",")) {
            removeOwn(name, id.trim(), studentId);
        }
    }

    /** A field as a string, or null when absent or JSON null. */
    public static String str(JsonObject rec, String field) {
        JsonElement e = rec.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Whether a value is missing or empty text. */
    public static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    /** A field as a number, or 0 when it is absent or not a number. */
    public static double num(JsonObject rec, String field) {
        try {
            return Double.parseDouble(str(rec, field));
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** Copies the body's fields onto the record, all but id and studentId, which stay the record's own. */
    public static void setFields(JsonObject rec, JsonObject body) {
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            if (!f.getKey().equals("id") && !f.getKey().equals("studentId")) {
                rec.add(f.getKey(), f.getValue());
            }
        }
    }

    /** Records in order of a time field, latest first (the stored times sort as text). */
    public static Comparator<JsonObject> newestFirst(String field) {
        return (a, b) -> String.valueOf(str(b, field)).compareTo(String.valueOf(str(a, field)));
    }

    /** The time now as the stand-in stores it. */
    public static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** A stored time in milliseconds, or -1 when it is missing or not a time. */
    public static long millis(String time) {
        try {
            return time == null ? -1 : new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }
}
