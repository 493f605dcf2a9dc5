// Stand-in for the app's backend server: the error book's wrong questions, and deleting a wrong word.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The wrong questions of the error book in "wrongQuestions": saving them (one or a list), the
 * student's page filtered by date range, module (questionParent) and type, and deleting one; and
 * DELETE WrongWords/{id} for the wrong-word book of WordApi.
 *
 * A record holds the fields of WrongQuestions (questionId, questionType, questionParent, content:
 * the answered question as JSON) plus studentId, isAnswer and createTime ("yyyy-MM-dd HH:mm:ss").
 * Seeded records may hold content as an object, whose "/media/..." paths are sent as URLs.
 */
public class ErrorBookApi {

    public static void register(final StandInServer s) {
        final Store store = s.store();
        registerSaving(s);

        // Newest first. startDate and endDate are days ("yyyy-MM-dd"), both included; empty
        // filters match everything.
        s.route("GET", "WrongQuestions/page", req -> {
            String startDate = req.query.get("startDate");
            String endDate = req.query.get("endDate");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : store.find("wrongQuestions", "studentId", Store.str(req.student, "id"))) {
                String day = String.valueOf(Store.str(r, "createTime"));
                day = day.length() > 10 ? day.substring(0, 10) : day;
                if (matches(r, "questionParent", req.query.get("questionParent"))
                        && matches(r, "questionType", req.query.get("questionType"))
                        && (Store.empty(startDate) || day.compareTo(startDate) >= 0)
                        && (Store.empty(endDate) || day.compareTo(endDate) <= 0)) {
                    mine.add(r);
                }
            }
            mine.sort(Store.newestFirst("createTime"));
            return StandInServer.page(mine, req.query.get("current"), r -> {
                JsonObject row = r.deepCopy();
                JsonElement content = row.get("content");
                if (content != null && content.isJsonObject()) {
                    row.addProperty("content", MediaApi.withUrls(s, content.getAsJsonObject()).toString());
                }
                return row;
            });
        });

        // false when the student has no such question.
        s.route("DELETE", "WrongQuestions/{id}",
                req -> store.removeOwn("wrongQuestions", req.vars.get("id"), Store.str(req.student, "id")));

        // id is the book entry's id (wrongId); false when the student has no such entry.
        s.route("DELETE", "WrongWords/{id}",
                req -> store.removeOwn("wrongWords", req.vars.get("id"), Store.str(req.student, "id")));
    }

    /** POST WrongQuestions and WrongQuestions/saveList, as the exercises and exams save wrong answers. */
    private static void registerSaving(StandInServer s) {
        final Store store = s.store();
        s.route("POST", "WrongQuestions", req -> {
            save(store, req.student, req.json());
            return true;
        });
        s.route("POST", "WrongQuestions/saveList", req -> {
            for (JsonElement e : req.array("请求内容不是列表")) {
                save(store, req.student, e.getAsJsonObject());
            }
            return true;
        });
    }

    /** Keeps one record per student, question and module; a later save replaces the earlier one. */
    private static void save(Store store, JsonObject student, JsonObject body) {
        String questionId = Store.str(body, "questionId");
        if (questionId == null) {
            throw new StandInServer.Fail("题目不存在");
        }
        String studentId = Store.str(student, "id");
        JsonObject rec = null;
        for (JsonObject r : store.find("wrongQuestions", "questionId", questionId)) {
            if (studentId.equals(Store.str(r, "studentId"))
                    && String.valueOf(Store.str(body, "questionParent")).equals(Store.str(r, "questionParent"))) {
                rec = r;
            }
        }
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("studentId", studentId);
            store.add("wrongQuestions", rec);
        }
        Store.setFields(rec, body);
        rec.addProperty("isAnswer", false);
        rec.addProperty("createTime", Store.now());
    }

    private static boolean matches(JsonObject r, String field, String wanted) {
        return Store.empty(wanted) || wanted.equals(Store.str(r, field));
    }
}
