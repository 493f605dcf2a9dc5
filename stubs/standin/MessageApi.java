// Stand-in for the app's backend server: the student's messages (list, detail, mark read, delete).
package standin;

import com.google.gson.JsonArray;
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

    private static final int PAGE_SIZE = 10;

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
            Collections.sort(mine, (a, b) -> Store.str(b, "createDate").compareTo(Store.str(a, "createDate")));
            return page(mine, req.query.get("current"), PAGE_SIZE);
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

    /**
     * One page (current counts from 1; missing or bad means 1) in the form the app's page beans
     * read: records, total, size, current, pages, searchCount.
     */
    static JsonObject page(List<JsonObject> all, String current, int size) {
        int at = 1;
        try {
            at = Math.max(1, Integer.parseInt(current));
        } catch (NumberFormatException e) {
            // no page given: the first
        }
        JsonArray records = new JsonArray();
        for (int i = (at - 1) * size; i < Math.min(all.size(), at * size); i++) {
            records.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", at);
        page.addProperty("pages", (all.size() + size - 1) / size);
        page.addProperty("searchCount", true);
        return page;
    }
}
