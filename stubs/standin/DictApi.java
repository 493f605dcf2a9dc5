// Stand-in for the app's backend server: the system dictionary (sysDict/list).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The dictionary of selectable values ("sysDict" records: type, period, label, description,
 * value, sort), e.g. the textbook presses of a school period (type press_type). The list is
 * filtered by each query parameter the app passes, matched against the field of that name.
 */
public class DictApi {

    public static void register(final StandInServer s) {
        s.publicRoute("GET", "sysDict/list", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : s.store().all("sysDict")) {
                boolean match = true;
                for (Map.Entry<String, String> q : req.query.entrySet()) {
                    match &= q.getValue().equals(Store.str(rec, q.getKey()));
                }
                if (match) {
                    out.add(rec);
                }
            }
            return out;
        });
    }
}
