// Stand-in for the app's backend server: the daily quota of iFlytek speech evaluations.
package standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * GET xunfei/isEnabled, which the app asks right before each speech evaluation (every start
 * method of SpeakCheck). It answers 0 to go ahead and -1 once the daily limit is reached. Each
 * call answered 0 counts as one evaluation of that student on that day (collection
 * "evaluationCounts", one record per student and day); a refused call does not count. The limit
 * is "dailyEvaluationLimit" of the record "xunfei" in the collection "settings".
 */
public class XunfeiApi {

    public static void register(final StandInServer s) {
        s.route("GET", "xunfei/isEnabled", req -> allow(s.store(), Store.str(req.student, "id")) ? 0 : -1);
    }

    /** Counts one evaluation for the student today, unless the daily limit is already reached. */
    static boolean allow(Store store, String studentId) {
        int limit = Integer.parseInt(Store.str(store.get("settings", "xunfei"), "dailyEvaluationLimit"));
        String id = studentId + "@" + LocalDate.now();
        JsonObject count = store.get("evaluationCounts", id);
        if (count == null) {
            count = new JsonObject();
            count.addProperty("id", id);
            count.addProperty("studentId", studentId);
            count.addProperty("date", LocalDate.now().toString());
            count.addProperty("count", 0);
            store.add("evaluationCounts", count);
        }
        int used = count.get("count").getAsInt();
        if (used >= limit) {
            return false;
        }
        count.addProperty("count", used + 1);
        return true;
    }
}
