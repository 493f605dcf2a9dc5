// Stand-in for the app's backend server: the gate in front of each iFlytek speech evaluation.
package standin;

import com.google.gson.JsonObject;

/**
 * xunfei/isEnabled answers 0 while the student has evaluations left today and -1 once the daily
 * limit ("xunfei" record "1", dailyLimit) is reached. Each allowed call counts as one evaluation
 * in "xunfeiUses" (studentId, date).
 */
public class XunfeiApi {

    public static void register(final StandInServer s) {
        s.route("GET", "xunfei/isEnabled", req -> {
            String studentId = Store.str(req.student, "id");
            String today = ExamApi.now().substring(0, 10);
            int used = 0;
            for (JsonObject u : s.store().find("xunfeiUses", "studentId", studentId)) {
                if (today.equals(Store.str(u, "date"))) {
                    used++;
                }
            }
            JsonObject gate = s.store().get("xunfei", "1");
            int limit = gate == null ? 0 : gate.get("dailyLimit").getAsInt();
            if (used >= limit) {
                return -1;
            }
            JsonObject use = new JsonObject();
            use.addProperty("studentId", studentId);
            use.addProperty("date", today);
            s.store().add("xunfeiUses", use);
            return 0;
        });
    }
}
