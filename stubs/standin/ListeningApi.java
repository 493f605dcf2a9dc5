// Stand-in for the app's backend server: smart listen-and-speak (texts, key sentences, key words
// and the saved speaking scores), smart listening (categories, items, LRC files) and smart reading
// (categories, articles, sentences), and the items' LRC files under /media/lrc/.
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Collections:
 * <ul>
 * <li>"speakTexts": the sections of a unit (TextManage): unitId, sectionTitle, intelligentLSType
 * "text" (a text, whose sentences are in "textContents"), "sentence" (the unit's key sentences) or
 * "word" (the unit's key words), and for texts title/textTitleEn/textTitleCn/audio/audioType.</li>
 * <li>"textContents": the sentences of a text: textId, number, nameEn/nameCn (speaker),
 * contentEn/contentCn, paraFlag, startTime/endTime, audio (own sound), textAudio (the whole text's
 * sound), audioType ("1": play textAudio from startTime to endTime, "0": play audio), vital ("1":
 * a key sentence of the unit).</li>
 * <li>"speakWords": the key words of a unit: unitId, word, wordType ("0" a word, else a phrase),
 * detailMeaning, phonetics, americanSound.</li>
 * <li>"speakScores": what POST SpeakScore saved: studentId, type ("0" text sentence, "1" key
 * sentence, "2" key word), itemId (the sentence or word), textId, unitId, score (stars, 0 to 5;
 * absent until the item is first read), updateTime (when it was last read).</li>
 * <li>"hearTypes" (id, name), "hearItems" (typeId, name, intro, type, coverUrl, audioUrl,
 * subtitleUrl "/media/lrc/x.lrc", lrc: the LRC text served at subtitleUrl).</li>
 * <li>"readTypes" (id = datumCategory, type: the tab title, period: a stuSection), "readArticles"
 * (datumCategory, period, title, synopsis, cover, audio, audioType "1": one sound for the whole
 * text, createDate),
 * "readContents" (textId, serial, contentEn, contentCn, startTime, endTime, audio, paraFlag).</li>
 * </ul>
 * Media fields hold paths ("/media/..."), sent as absolute URLs on this server.
 */
public class ListeningApi {

    public static void register(final StandInServer s) {
        final Store store = s.store();

        // Sections of a unit (unitId), or one section (id), with the student's practice state and
        // score: the average of the latest stars of every item of the section (unread ones count 0).
        s.route("GET", "TextManage/list", req -> {
            String id = req.query.get("id");
            List<JsonObject> rows = id != null ? store.find("speakTexts", "id", id)
                    : store.find("speakTexts", "unitId", req.query.get("unitId"));
            String studentId = Store.str(req.student, "id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject o = MediaApi.withUrls(s, row);
                String unitId = Store.str(row, "unitId");
                String type = Store.str(row, "intelligentLSType");
                List<JsonObject> items;
                String scoreType;
                if ("text".equals(type)) {
                    items = sentences(store, Store.str(row, "id"));
                    scoreType = "0";
                } else if ("sentence".equals(type)) {
                    items = keySentences(store, unitId);
                    scoreType = "1";
                } else {
                    items = store.find("speakWords", "unitId", unitId);
                    scoreType = "2";
                }
                float sum = 0;
                boolean practised = false;
                for (JsonObject item : items) {
                    JsonObject score = score(store, studentId, scoreType, Store.str(item, "id"));
                    if (score != null && score.has("score")) {
                        practised = true;
                        sum += score.get("score").getAsFloat();
                    }
                }
                float average = items.isEmpty() ? 0 : Math.round(sum / items.size() * 10) / 10f;
                o.addProperty("textPracticeState", practised ? 1 : 0);
                o.addProperty("score", average);
                o.addProperty("totalScore", String.valueOf(average));
                out.add(o);
            }
            return out;
        });

        // The sentences of a text, with the text's titles and the student's last score of each.
        s.route("GET", "TextContent/list", req -> {
            String textId = req.query.get("textId");
            JsonObject text = store.get("speakTexts", textId);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sentence : sentences(store, textId)) {
                JsonObject o = withScore(s, sentence, record(store, Store.str(req.student, "id"), "0",
                        Store.str(sentence, "id")));
                o.addProperty("text_id", textId);
                o.addProperty("textTitleEn", Store.str(text, "textTitleEn"));
                o.addProperty("textTitleCn", Store.str(text, "textTitleCn"));
                o.addProperty("mark", o.get("score").getAsString());
                out.add(o);
            }
            return out;
        });

        s.route("GET", "TextContent/importantlist", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sentence : keySentences(store, req.query.get("unitId"))) {
                out.add(withScore(s, sentence, record(store, Store.str(req.student, "id"), "1",
                        Store.str(sentence, "id"))));
            }
            return out;
        });

        s.route("GET", "TextContent/wordList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject word : store.find("speakWords", "unitId", req.query.get("unitId"))) {
                out.add(withScore(s, word, record(store, Store.str(req.student, "id"), "2",
                        Store.str(word, "id"))));
            }
            return out;
        });

        // Saves one reading's stars in the record named by id (the scoreId the lists gave), else in
        // the student's record of the item. Answers the record's id.
        s.route("POST", "SpeakScore", req -> {
            JsonObject body = req.json();
            String studentId = Store.str(req.student, "id");
            String type = Store.str(body, "type");
            String itemId = "2".equals(type) ? Store.str(body, "wordId") : Store.str(body, "contentId");
            if (type == null || itemId == null || !body.has("score")) {
                throw new StandInServer.Fail("成绩信息不完整");
            }
            JsonObject rec = store.get("speakScores", Store.str(body, "id"));
            if (rec == null || !studentId.equals(Store.str(rec, "studentId"))) {
                rec = record(store, studentId, type, itemId);
            }
            rec.addProperty("score", body.get("score").getAsFloat());
            rec.addProperty("unitId", Store.str(body, "unitId"));
            rec.addProperty("textId", Store.str(body, "textId"));
            rec.addProperty("updateTime", Store.now());
            return Store.str(rec, "id");
        });

        s.route("GET", "IntelligentHear/typePage", req -> store.all("hearTypes"));

        s.route("GET", "IntelligentHear/list/{id}", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject item : store.find("hearItems", "typeId", req.vars.get("id"))) {
                JsonObject o = MediaApi.withUrls(s, item);
                o.remove("lrc");
                out.add(o);
            }
            return out;
        });

        // The LRC file of the listening item whose subtitleUrl it is, UTF-8 with a BOM.
        s.publicRoute("GET", "media/lrc/{file}", req -> {
            JsonObject item = store.first("hearItems", "subtitleUrl", "/media/lrc/" + req.vars.get("file"));
            if (item == null || Store.str(item, "lrc") == null) {
                return StandInServer.Reply.notFound("no such file");
            }
            return new StandInServer.Reply(200, "text/plain;charset=UTF-8",
                    ("\uFEFF" + Store.str(item, "lrc")).getBytes(StandardCharsets.UTF_8));
        });

        // The reading categories and their articles of the student's school period.
        s.route("GET", "ReadArticle/type", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject type : store.all("readTypes")) {
                if (ExamApi.ofPeriod(req.student, type)) {
                    out.add(type);
                }
            }
            return out;
        });

        s.route("GET", "ReadArticle/list/{typeId}", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject article : store.find("readArticles", "datumCategory", req.vars.get("typeId"))) {
                if (ExamApi.ofPeriod(req.student, article)) {
                    out.add(MediaApi.withUrls(s, article));
                }
            }
            return out;
        });

        s.route("GET", "ReadContent/list/{textId}", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sentence : store.find("readContents", "textId", req.vars.get("textId"))) {
                out.add(MediaApi.withUrls(s, sentence));
            }
            out.sort(Comparator.comparingInt(o -> o.get("serial").getAsInt()));
            return out;
        });
    }

    /** The sentences of a text, in their order. */
    private static List<JsonObject> sentences(Store store, String textId) {
        List<JsonObject> list = store.find("textContents", "textId", textId);
        list.sort(Comparator.comparingInt(o -> o.get("number").getAsInt()));
        return list;
    }

    /** The key sentences (vital "1") of the unit's texts. */
    private static List<JsonObject> keySentences(Store store, String unitId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject text : store.find("speakTexts", "unitId", unitId)) {
            for (JsonObject sentence : sentences(store, Store.str(text, "id"))) {
                if ("1".equals(Store.str(sentence, "vital"))) {
                    out.add(sentence);
                }
            }
        }
        return out;
    }

    /** The student's score record of one item of a kind, or null. */
    private static JsonObject score(Store store, String studentId, String type, String itemId) {
        for (JsonObject rec : store.find("speakScores", "studentId", studentId)) {
            if (type.equals(Store.str(rec, "type")) && itemId.equals(Store.str(rec, "itemId"))) {
                return rec;
            }
        }
        return null;
    }

    /**
     * The student's score record of one item of a kind, made (without a score) on first sight: each
     * item the app lists carries its record's id as scoreId, which the app sends back with the score.
     */
    private static JsonObject record(Store store, String studentId, String type, String itemId) {
        JsonObject rec = score(store, studentId, type, itemId);
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("studentId", studentId);
            rec.addProperty("type", type);
            rec.addProperty("itemId", itemId);
            store.add("speakScores", rec);
        }
        return rec;
    }

    /** A copy of the item with the student's scoreId and score (0 when never read). */
    private static JsonObject withScore(StandInServer s, JsonObject item, JsonObject score) {
        JsonObject o = MediaApi.withUrls(s, item);
        o.addProperty("scoreId", Store.str(score, "id"));
        o.addProperty("score", score.has("score") ? score.get("score").getAsFloat() : 0);
        return o;
    }
}
