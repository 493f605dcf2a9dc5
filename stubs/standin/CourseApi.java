// Stand-in for the app's backend server: the improvement courses (types, a type's courses, one
// course with its video and slides).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Collections: "courseTypes" (typeId, type) and HomeApi's "courses" (typeId, name, culumPhoto,
 * culumText, culumVideo, culumContent, culumSeware: the slides, comma-separated /media paths).
 */
public class CourseApi {

    public static void register(final StandInServer s) {
        final Store store = s.store();

        s.route("GET", "increaseCulum/type", req -> store.all("courseTypes"));

        s.route("GET", "increaseCulum/list/{typeId}", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : store.find("courses", "typeId", req.vars.get("typeId"))) {
                out.add(MediaApi.withUrls(s, c));
            }
            return out;
        });

        s.route("GET", "increaseCulum/{id}", req -> {
            JsonObject c = store.get("courses", req.vars.get("id"));
            if (c == null) {
                throw new StandInServer.Fail("课程不存在");
            }
            JsonObject o = MediaApi.withUrls(s, c);
            List<String> slides = new ArrayList<>();
            String seware = Store.str(c, "culumSeware");
            for (String path : Store.empty(seware) ? new String[0] : seware.split(",")) {
                slides.add(MediaApi.url(s, path));
            }
            o.addProperty("culumSeware", String.join(",", slides));
            return o;
        });
    }
}
