// Stand-in for the app's backend server: its media files (sound, picture, animation, video), served
// as small placeholder files under /media/.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

/**
 * The /media route and the rewriting of stored media paths ("/media/...") into absolute URLs on
 * this server, whose port is only known once it runs: alone, in a record's fields, anywhere in a
 * JSON tree or in a JSON text. Each file is a placeholder of its kind, chosen by the extension: a
 * short silent WAV for sounds, a 1x1 PNG or GIF for pictures, an empty MP4 box for videos, a
 * one-line LRC for lyrics.
 */
public class MediaApi {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final byte[] GIF = Base64.getDecoder().decode(
            "R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==");
    private static final byte[] MP4 = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm'};

    public static void register(final StandInServer s) {
        StandInServer.Handler file = req -> placeholder(req.path);
        s.publicRoute("GET", "media/{file}", file);
        s.publicRoute("GET", "media/{dir}/{file}", file);
    }

    /** The absolute URL of a stored "/media/..." path; other values are returned as they are. */
    public static String url(StandInServer s, String path) {
        if (path == null || !path.startsWith("/media/")) {
            return path;
        }
        return s.baseUrl() + path.substring(1);
    }

    /**
     * A copy of the record with its "/media/..." string fields made absolute URLs: the fields
     * named, or all of them when none is named.
     */
    public static JsonObject withUrls(StandInServer s, JsonObject rec, String... fields) {
        JsonObject copy = rec.deepCopy();
        for (String field : fields.length == 0 ? rec.keySet() : Arrays.asList(fields)) {
            JsonElement value = rec.get(field);
            if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()) {
                copy.addProperty(field, url(s, value.getAsString()));
            }
        }
        return copy;
    }

    /** A copy of the JSON with every "/media/..." string in it, at any depth, made an absolute URL. */
    public static JsonElement withUrlsDeep(StandInServer s, JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                o.add(f.getKey(), withUrlsDeep(s, f.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(withUrlsDeep(s, x));
            }
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(url(s, e.getAsString()));
        }
        return e;
    }

    /** A JSON text (e.g. a stored question) with its "/media/..." strings made absolute URLs. */
    public static String urlsInJson(StandInServer s, String json) {
        return json == null ? null : json.replace("\"/media/", "\"" + url(s, "/media/"));
    }

    private static StandInServer.Reply placeholder(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "mp3":
            case "wav":
            case "m4a":
            case "aac":
                return new StandInServer.Reply(200, "audio/wav", silentWav());
            case "png":
            case "jpg":
            case "jpeg":
                return new StandInServer.Reply(200, "image/png", PNG);
            case "gif":
                return new StandInServer.Reply(200, "image/gif", GIF);
            case "mp4":
                return new StandInServer.Reply(200, "video/mp4", MP4);
            case "lrc":
                return new StandInServer.Reply(200, "text/plain;charset=UTF-8",
                        "[00:00.00]\n".getBytes(StandardCharsets.UTF_8));
            default:
                return StandInServer.Reply.notFound("no such file: " + path);
        }
    }

    /** 0.1 s of silence: 16 kHz, 16-bit mono PCM in a WAV file. */
    private static byte[] silentWav() {
        int data = 3200;
        byte[] b = new byte[44 + data];
        put(b, 0, "RIFF");
        putInt(b, 4, 36 + data);
        put(b, 8, "WAVEfmt ");
        putInt(b, 16, 16);
        b[20] = 1;
        b[22] = 1;
        putInt(b, 24, 16000);
        putInt(b, 28, 32000);
        b[32] = 2;
        b[34] = 16;
        put(b, 36, "data");
        putInt(b, 40, data);
        return b;
    }

    private static void put(byte[] b, int at, String ascii) {
        for (int i = 0; i < ascii.length(); i++) {
            b[at + i] = (byte) ascii.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
