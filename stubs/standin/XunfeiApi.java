// Stand-in for the app's backend server: the speech evaluation allowance (xunfei/isEnabled).
package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Before each speech evaluation the app asks xunfei/isEnabled: 0 lets it evaluate, -1 means the
 * daily limit is reached. The limit is "dailyLimit" of the first "xunfeiSettings" record; each
 * allowed evaluation is counted in "xunfeiUses" (studentId, date).
 */
public class XunfeiApi {

    public static void register(final StandInServer s) {
        s.route("GET", "xunfei/isEnabled", req -> {
            Store st = s.store();
            String studentId = Store.str(req.student, "id");
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            int used = 0;
            for (JsonObject u : st.find("xunfeiUses", "studentId", studentId)) {
                if (today.equals(Store.str(u, "date"))) {
                    used++;
                }
            }
            List<JsonObject> settings = st.all("xunfeiSettings");
            int limit = settings.isEmpty() ? 0 : Integer.parseInt(Store.str(settings.get(0), "dailyLimit"));
            if (used >= limit) {
                return -1;
            }
            JsonObject use = new JsonObject();
            use.addProperty("studentId", studentId);
            use.addProperty("date", today);
            st.add("xunfeiUses", use);
            return 0;
        });
    }
}
