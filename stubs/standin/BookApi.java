// Stand-in for the app's backend server: the student's textbooks and their units, with the word
// stars earned in each unit.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collections: "books" (BookInfoBean fields; press is the publisher's name, pressCode the value
 * the student's stuPress holds, grade the classYear), "units" (BookUnitBean fields: bookId, name,
 * title, sort) and "wordScores" (one record per saved word challenge: studentId, unitId, score
 * out of five, as WordApi saves it; the latest one of a unit counts).
 */
public class BookApi {

    public static void register(final StandInServer s) {
        final Store store = s.store();

        // The books of the student's press and grade.
        s.route("GET", "StuHearsyn/queryBook", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : store.find("books", "pressCode", Store.str(req.student, "stuPress"))) {
                if (Store.str(b, "grade").equals(Store.str(req.student, "classYear"))) {
                    out.add(MediaApi.withUrls(s, b, "img"));
                }
            }
            return sorted(out);
        });

        s.route("GET", "UnitManage/list", req -> units(s, req.query.get("bookId")));

        // The units with this student's latest word score: stars (the score, out of five),
        // wordScore, scoreId and wordPracticeState.
        s.route("GET", "UnitManage/listWord", req -> {
            List<JsonObject> units = units(s, req.query.get("bookId"));
            String me = Store.str(req.student, "id");
            for (JsonObject u : units) {
                JsonObject latest = null;
                for (JsonObject score : store.find("wordScores", "unitId", Store.str(u, "id"))) {
                    if (me.equals(Store.str(score, "studentId"))) {
                        latest = score;
                    }
                }
                if (latest == null) {
                    u.addProperty("stars", "0");
                    u.addProperty("wordPracticeState", 0);
                } else {
                    double score = latest.get("score").getAsDouble();
                    u.addProperty("stars", String.valueOf(score));
                    u.addProperty("wordScore", score);
                    u.addProperty("scoreId", Store.str(latest, "id"));
                    u.addProperty("wordPracticeState", 1);
                }
            }
            return units;
        });
    }

    private static List<JsonObject> units(StandInServer s, String bookId) {
        if (s.store().get("books", bookId) == null) {
            throw new StandInServer.Fail("教材不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.store().find("units", "bookId", bookId)) {
            out.add(MediaApi.withUrls(s, u, "img"));
        }
        return sorted(out);
    }

    private static List<JsonObject> sorted(List<JsonObject> list) {
        Collections.sort(list, (a, b) -> Integer.compare(a.get("sort").getAsInt(), b.get("sort").getAsInt()));
        return list;
    }
}
