// Stand-in for the app's backend server: the student's messages (list, detail, mark read, delete).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message/page, Message/{id}, PUT Message/update and DELETE Message/{id} over the "messages"
 * collection (studentId, isRead "0"/"1", delFlag "1" once deleted), which HomeApi's unread count
 * also reads.
 */
public class MessageApi {

    public static void register(final StandInServer s) {
        final Store store = s.store();

        // The student's messages that are not deleted, newest first.
        s.route("GET", "Message/page", req -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject m : store.find("messages", "studentId", Store.str(req.student, "id"))) {
                if (!"1".equals(Store.str(m, "delFlag"))) {
                    mine.add(m);
                }
            }
            Collections.sort(mine, Store.newestFirst("createDate"));
            return StandInServer.page(mine, req.query.get("current"));
        });

        s.route("GET", "Message/{id}", req -> mine(store, req, req.vars.get("id")));

        s.route("PUT", "Message/update", req -> {
            mine(store, req, req.form.get("id")).addProperty("isRead", "1");
            return true;
        });

        s.route("DELETE", "Message/{id}", req -> {
            mine(store, req, req.vars.get("id")).addProperty("delFlag", "1");
            return true;
        });
    }

    /** The student's own message with this id, unless deleted. */
    private static JsonObject mine(Store store, StandInServer.Req req, String id) {
        JsonObject m = store.get("messages", id);
        if (m == null || "1".equals(Store.str(m, "delFlag"))
                || !Store.str(req.student, "id").equals(Store.str(m, "studentId"))) {
            throw new StandInServer.Fail("消息不存在");
        }
        return m;
    }
}
