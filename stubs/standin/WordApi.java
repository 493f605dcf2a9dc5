// Stand-in for the app's backend server: a unit's words, the word challenge's score and the wrong-word book.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Word/list (a unit's words), WordScore/save (scores the challenge's answers and keeps the unit's
 * score, with its updateTime, in "wordScores"), the wrong-word book in "wrongWords" (add, page,
 * one word, delete); the words' sounds are MediaApi's files under /media/words/.
 *
 * Words (collection "words") hold unitId and the fields of WordUntilConMondel.DataBean; their
 * sounds are stored as paths ("/media/words/x.wav") and sent as absolute URLs.
 */
public class WordApi {

    /** The challenge's score and stars are out of five. */
    private static final float FULL_MARK = 5f;

    public static void register(final StandInServer s) {
        final Store store = s.store();

        s.route("GET", "Word/list", req -> {
            JsonArray data = new JsonArray();
            for (JsonObject word : store.find("words", "unitId", req.query.get("unitId"))) {
                data.add(withUrls(s, word));
            }
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });

        // The body is the challenge's answers, one per page: wordId, word, score "1" or "0", unitId
        // and id (the unit's earlier score record, if any). Each word scores its share of right
        // answers out of five, and so does the whole challenge.
        s.route("POST", "WordScore/save", req -> {
            JsonArray answers = req.array();
            if (answers.size() == 0) {
                throw new StandInServer.Fail("没有答题记录");
            }
            String studentId = Store.str(req.student, "id");
            JsonObject first = answers.get(0).getAsJsonObject();
            String unitId = Store.str(first, "unitId");
            Map<String, int[]> perWord = new LinkedHashMap<>();
            int right = 0;
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                boolean ok = "1".equals(Store.str(a, "score"));
                int[] counts = perWord.get(Store.str(a, "word"));
                if (counts == null) {
                    counts = new int[2];
                    perWord.put(Store.str(a, "word"), counts);
                }
                counts[0] += ok ? 1 : 0;
                counts[1]++;
                right += ok ? 1 : 0;
            }
            double total = mark(right, answers.size());

            JsonObject record = store.get("wordScores", Store.str(first, "id"));
            if (record == null || !studentId.equals(Store.str(record, "studentId"))) {
                record = null;
                for (JsonObject r : store.find("wordScores", "studentId", studentId)) {
                    if (unitId != null && unitId.equals(Store.str(r, "unitId"))) {
                        record = r;
                    }
                }
            }
            if (record == null) {
                record = new JsonObject();
                record.addProperty("studentId", studentId);
                record.addProperty("unitId", unitId);
            }
            record.addProperty("score", total);
            record.addProperty("stars", total);
            record.addProperty("correctNumber", right);
            record.addProperty("total", answers.size());
            record.add("answers", answers);
            record.addProperty("updateTime", Store.now());
            store.add("wordScores", record);

            JsonArray list = new JsonArray();
            for (Map.Entry<String, int[]> w : perWord.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("word", w.getKey());
                item.addProperty("score", mark(w.getValue()[0], w.getValue()[1]));
                list.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalScore", total);
            result.add("wordScoreList", list);
            return result;
        });

        // false when the word is already in the student's book.
        s.route("POST", "WrongWords", req -> {
            String wordId = Store.str(req.json(), "wordId");
            if (store.get("words", wordId) == null) {
                throw new StandInServer.Fail("单词不存在");
            }
            if (store.firstOwn("wrongWords", "wordId", wordId, Store.str(req.student, "id")) != null) {
                return false;
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("studentId", Store.str(req.student, "id"));
            rec.addProperty("wordId", wordId);
            rec.addProperty("createTime", System.currentTimeMillis());
            store.add("wrongWords", rec);
            return true;
        });

        // Newest first; each row is the word with wrongId (the book entry's id) and wordId.
        s.route("GET", "WrongWords/wordPage", req -> {
            List<JsonObject> mine = store.find("wrongWords", "studentId", Store.str(req.student, "id"));
            Collections.reverse(mine);
            return StandInServer.page(mine, req.query.get("current"), entry -> {
                JsonObject word = store.get("words", Store.str(entry, "wordId"));
                if (word == null) {
                    return null;
                }
                JsonObject row = withUrls(s, word);
                row.remove("id");
                row.addProperty("wordId", Store.str(word, "id"));
                row.addProperty("wrongId", Store.str(entry, "id"));
                return row;
            });
        });

        // The word of one book entry, as a one-word list.
        s.route("GET", "WrongWords/{id}", req -> {
            JsonObject entry = store.firstOwn("wrongWords", "id", req.vars.get("id"), Store.str(req.student, "id"));
            JsonObject word = entry == null ? null : store.get("words", Store.str(entry, "wordId"));
            if (word == null) {
                throw new StandInServer.Fail("错词不存在");
            }
            JsonArray data = new JsonArray();
            data.add(withUrls(s, word));
            JsonObject result = new JsonObject();
            result.add("data", data);
            return result;
        });

        s.route("POST", "WrongWords/deleteWordBykey",
                req -> store.removeOwn("wrongWords", Store.str(req.json(), "id"), Store.str(req.student, "id")));
    }

    /** A copy of the word with its sound paths made absolute URLs on this server. */
    private static JsonObject withUrls(StandInServer s, JsonObject word) {
        return MediaApi.withUrls(s, word, "britishSound", "americanSound");
    }

    /** right out of all on a five-point scale, to one decimal. */
    private static double mark(int right, int all) {
        return Math.round(FULL_MARK * right / all * 10) / 10.0;
    }
}
