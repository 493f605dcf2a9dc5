// Stand-in for the app's backend server: the units' synchronous exercises (listening-speaking and
// reading-writing): their questions, the student's saved answers, marks and stars, and wrong answers.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Collections:
 * <ul>
 * <li>"syncQuestions": {id, unitId, synchType ("3" listening-speaking, "4" reading-writing),
 * modularType (listening module "1".."4"), questionType (listening "1".."12", reading-writing section
 * "1".."7"), questionMark, content (the type's content bean as a JSON object; "/media/..." paths in it
 * are sent as URLs on this server)}. Sent as BasicExerciseBean, content as a JSON string.</li>
 * <li>"stuHearsyn": the student's saved answer per question: the HistoryBean fields (id, questionId,
 * unitId, synchType, modularType, questionType, score = the answered content as JSON, mark,
 * totalMark, questionMark) plus studentId and createTime.</li>
 * <li>"stuSynmarks": one per student, unit, synchType and module (listening) or section
 * (reading-writing) once its marks were posted: {id, stuId, unitId, synchType, modularType,
 * questionType, mark, totalMark, starMark, createTime}; a listening module's mark and total are worked
 * out from the saved answers, a reading-writing section's are the ones the app posts (the section's
 * summed mark and total); stars follow from them.</li>
 * </ul>
 * Wrong answers go to the error book through ErrorBookApi's POST WrongQuestions(/saveList).
 */
public class SyncExerciseApi {

    /** The reading-writing section named by GET StuHearsyn/query{Flag}/{unitId}. */
    private static final Map<String, String> SECTIONS = new LinkedHashMap<>();

    static {
        SECTIONS.put("queryUnitWord", "1");
        SECTIONS.put("queryTopicKnow", "2");
        SECTIONS.put("queryGrammarKnow", "3");
        SECTIONS.put("querySingleChoice", "4");
        SECTIONS.put("queryClozeTest", "5");
        SECTIONS.put("queryReadCatch", "6");
        SECTIONS.put("queryEssayFill", "7");
    }

    public static void register(final StandInServer s) {
        final Store store = s.store();

        // Listening-speaking: one module's questions.
        s.route("GET", "StuHearsyn/queryForApp", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : listening(store, req.query.get("unitId"))) {
                if (q.get("modularType").getAsString().equals(req.query.get("modularType"))) {
                    out.add(exercise(s, req.student, q));
                }
            }
            return out;
        });

        // Reading-writing: one section's questions.
        s.route("GET", "StuHearsyn/{type}/{unitId}", req -> {
            String section = SECTIONS.get(req.vars.get("type"));
            if (section == null) {
                throw new StandInServer.Fail("没有这种题型");
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : questions(store, req.vars.get("unitId"), "4")) {
                if (section.equals(Store.str(q, "questionType"))) {
                    out.add(exercise(s, req.student, q));
                }
            }
            return out;
        });

        s.route("POST", "StuHearsyn", req -> Store.str(saveHistory(store, req.student, req.json()), "id"));

        s.route("POST", "StuHearsyn/batchSave", req -> {
            for (JsonElement e : req.array("请求内容不是列表")) {
                saveHistory(store, req.student, e.getAsJsonObject());
            }
            return true;
        });

        // The marks of a module (listening), worked out from the saved answers, or of a section
        // (reading-writing), as posted.
        s.route("POST", "StuSynmark", req -> {
            JsonObject body = req.json();
            String unitId = Store.str(body, "unitId");
            String synchType = Store.str(body, "synchType");
            if (unitId == null || synchType == null) {
                throw new StandInServer.Fail("缺少单元或同步类型");
            }
            if ("5".equals(synchType)) {
                return GaozhongApi.saveSeniorMark(store, req);
            }
            boolean reading = "4".equals(synchType);
            String group = Store.str(body, reading ? "questionType" : "modularType");
            JsonObject rec = findMark(store, req.student, unitId, synchType, group);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("stuId", Store.str(req.student, "id"));
                rec.addProperty("unitId", unitId);
                rec.addProperty("synchType", synchType);
                rec.addProperty(reading ? "questionType" : "modularType", group);
                store.add("stuSynmarks", rec);
            }
            if (reading) {
                rec.add("mark", body.get("mark"));
                rec.add("totalMark", body.get("totalMark"));
            }
            rec.addProperty("createTime", Store.now());
            compute(store, rec);
            return true;
        });

        s.route("GET", "StuSynmark/queryHearStarMark", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : marks(store, req.student, req.query.get("unitId"))) {
                if (!"4".equals(Store.str(rec, "synchType"))) {
                    out.add(markBean(store, rec));
                }
            }
            return out;
        });

        s.route("GET", "StuSynmark/queryMark", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : marks(store, req.student, req.query.get("unitId"))) {
                if ("4".equals(Store.str(rec, "synchType"))) {
                    out.add(markBean(store, rec));
                }
            }
            return out;
        });

        // Per listening module: how many questions it has and how many the student has answered.
        s.route("GET", "StuSynmark/queryQuestionCount", req -> {
            Map<String, JsonObject> byModule = new LinkedHashMap<>();
            for (JsonObject q : listening(store, req.query.get("unitId"))) {
                String module = Store.str(q, "modularType");
                JsonObject count = byModule.get(module);
                if (count == null) {
                    count = new JsonObject();
                    count.addProperty("modularType", module);
                    count.addProperty("unit_id", Store.str(q, "unitId"));
                    count.addProperty("allCount", 0);
                    count.addProperty("isDoneCount", 0);
                    byModule.put(module, count);
                }
                count.addProperty("allCount", count.get("allCount").getAsInt() + 1);
                if (history(store, req.student, Store.str(q, "id")) != null) {
                    count.addProperty("isDoneCount", count.get("isDoneCount").getAsInt() + 1);
                }
            }
            return new ArrayList<>(byModule.values());
        });

        // The reading-writing sections the student has answers for, and those whose marks were posted.
        s.route("GET", "StuSynmark/findReadHistory", req -> {
            String unitId = req.query.get("unitId");
            TreeSet<String> read = new TreeSet<>();
            for (JsonObject h : store.find("stuHearsyn", "studentId", Store.str(req.student, "id"))) {
                if (unitId != null && unitId.equals(Store.str(h, "unitId")) && "4".equals(Store.str(h, "synchType"))) {
                    read.add(Store.str(h, "questionType"));
                }
            }
            TreeSet<String> marked = new TreeSet<>();
            for (JsonObject rec : marks(store, req.student, unitId)) {
                if ("4".equals(Store.str(rec, "synchType"))) {
                    marked.add(Store.str(rec, "questionType"));
                }
            }
            JsonObject out = new JsonObject();
            out.add("markHistory", StandInServer.GSON.toJsonTree(marked));
            out.add("readHistory", StandInServer.GSON.toJsonTree(read));
            return out;
        });

        // Starting a module or section again: its answers and marks are removed.
        s.route("DELETE", "StuSynmark/deleteHearHistory", req ->
                deleteGroup(store, req.student, req.query.get("unitId"), req.query.get("synchType"),
                        "modularType", req.query.get("modularType")));
        s.route("DELETE", "StuSynmark/deleteHistory", req ->
                deleteGroup(store, req.student, req.query.get("unitId"), req.query.get("synchType"),
                        "questionType", req.query.get("questionType")));
    }

    private static List<JsonObject> questions(Store store, String unitId, String synchType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : store.find("syncQuestions", "unitId", unitId)) {
            if (synchType.equals(Store.str(q, "synchType"))) {
                out.add(q);
            }
        }
        return out;
    }

    /** The unit's listening-speaking questions (synchType "3", or "5" in high school). */
    private static List<JsonObject> listening(Store store, String unitId) {
        List<JsonObject> out = questions(store, unitId, "3");
        out.addAll(questions(store, unitId, "5"));
        return out;
    }

    /** A question as BasicExerciseBean, with the student's saved answer if there is one. */
    private static JsonObject exercise(StandInServer s, JsonObject student, JsonObject q) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.str(q, "id"));
        o.addProperty("questionType", Store.str(q, "questionType"));
        o.addProperty("modularType", Store.str(q, "modularType"));
        o.addProperty("questionMark", q.get("questionMark").getAsInt());
        o.addProperty("content", MediaApi.withUrlsDeep(s, q.get("content")).toString());
        JsonObject h = history(s.store(), student, Store.str(q, "id"));
        if (h != null) {
            o.addProperty("historyId", Store.str(h, "id"));
            o.addProperty("score", Store.str(h, "score"));
        }
        return o;
    }

    /** The student's saved answer to a question, or null. */
    private static JsonObject history(Store store, JsonObject student, String questionId) {
        return store.firstOwn("stuHearsyn", "questionId", questionId, Store.str(student, "id"));
    }

    /** Stores an answer: over the record with its id, or the student's earlier answer to the question. */
    private static JsonObject saveHistory(Store store, JsonObject student, JsonObject body) {
        String questionId = Store.str(body, "questionId");
        if (questionId == null) {
            throw new StandInServer.Fail("题目不存在");
        }
        JsonObject rec = store.get("stuHearsyn", Store.str(body, "id"));
        if (rec == null || !Store.str(student, "id").equals(Store.str(rec, "studentId"))) {
            rec = history(store, student, questionId);
        }
        if (rec == null) {
            rec = new JsonObject();
            rec.addProperty("studentId", Store.str(student, "id"));
            store.add("stuHearsyn", rec);
        }
        Store.setFields(rec, body);
        rec.addProperty("createTime", Store.now());
        return rec;
    }

    private static List<JsonObject> marks(Store store, JsonObject student, String unitId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : store.find("stuSynmarks", "stuId", Store.str(student, "id"))) {
            if (unitId != null && unitId.equals(Store.str(rec, "unitId"))) {
                out.add(rec);
            }
        }
        return out;
    }

    private static JsonObject findMark(Store store, JsonObject student, String unitId, String synchType, String group) {
        String field = "4".equals(synchType) ? "questionType" : "modularType";
        for (JsonObject rec : marks(store, student, unitId)) {
            if (synchType.equals(Store.str(rec, "synchType")) && group != null && group.equals(Store.str(rec, field))) {
                return rec;
            }
        }
        return null;
    }

    /** Whether a question or saved answer belongs to the listening mark record's module. */
    private static boolean inGroup(JsonObject rec, JsonObject item) {
        return Store.str(rec, "unitId").equals(Store.str(item, "unitId"))
                && Store.str(rec, "synchType").equals(Store.str(item, "synchType"))
                && Store.str(rec, "modularType") != null && Store.str(rec, "modularType").equals(Store.str(item, "modularType"));
    }

    /**
     * Works out a mark record's stars, starMark 5 * mark / total to the nearest half. A listening
     * module's mark is first worked out from the saved answers, the sum of their marks, and its total
     * is the worth of the module's questions; a reading-writing section keeps the mark and total posted.
     */
    private static void compute(Store store, JsonObject rec) {
        float mark = 0;
        float total = 0;
        if ("4".equals(Store.str(rec, "synchType"))) {
            mark = rec.get("mark").getAsFloat();
            total = rec.get("totalMark").getAsFloat();
        } else {
            for (JsonObject h : store.find("stuHearsyn", "studentId", Store.str(rec, "stuId"))) {
                if (inGroup(rec, h) && h.has("mark")) {
                    mark += h.get("mark").getAsFloat();
                }
            }
            for (JsonObject q : store.find("syncQuestions", "unitId", Store.str(rec, "unitId"))) {
                if (inGroup(rec, q)) {
                    total += q.get("questionMark").getAsFloat();
                }
            }
        }
        float star = total <= 0 ? 0 : Math.min(5f, 5f * mark / total);
        rec.addProperty("mark", mark);
        rec.addProperty("totalMark", total);
        rec.addProperty("starMark", new BigDecimal(star * 2).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue() / 2);
    }

    /**
     * A mark record as SntrainWirteQueryMarkBean, freshly worked out; a senior mark (synchType "5")
     * as sent.
     */
    private static JsonObject markBean(Store store, JsonObject rec) {
        if (!"5".equals(Store.str(rec, "synchType"))) {
            compute(store, rec);
        }
        JsonObject o = rec.deepCopy();
        o.addProperty("stu_id", Store.str(rec, "stuId"));
        o.addProperty("unit_id", Store.str(rec, "unitId"));
        o.addProperty("synch_type", Store.str(rec, "synchType"));
        o.addProperty("modular_type", Store.str(rec, "modularType"));
        o.addProperty("question_type", Store.str(rec, "questionType"));
        o.add("total_mark", rec.get("totalMark"));
        return o;
    }

    private static boolean deleteGroup(Store store, JsonObject student, String unitId, String synchType,
                                       String field, String value) {
        if (unitId == null || synchType == null || value == null) {
            throw new StandInServer.Fail("缺少单元或题型");
        }
        String id = Store.str(student, "id");
        for (JsonObject h : store.find("stuHearsyn", "studentId", id)) {
            if (unitId.equals(Store.str(h, "unitId")) && synchType.equals(Store.str(h, "synchType"))
                    && value.equals(Store.str(h, field))) {
                store.remove("stuHearsyn", Store.str(h, "id"));
            }
        }
        for (JsonObject rec : store.find("stuSynmarks", "stuId", id)) {
            if (unitId.equals(Store.str(rec, "unitId")) && synchType.equals(Store.str(rec, "synchType"))
                    && value.equals(Store.str(rec, field))) {
                store.remove("stuSynmarks", Store.str(rec, "id"));
            }
        }
        return true;
    }
}
