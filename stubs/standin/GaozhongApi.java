// Stand-in for the app's backend server: the high-school oral exam (PracticeExam), its scores and
// histories, and the senior unit oral practice.
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The high-school listening-speaking extension (听说拓展).
 * <ul>
 * <li>"practiceExams": papers; examType "1" unit tests (unitId, unitName), "2"/"3" stage and full
 * simulations (simulationId, simulationName), with the book fields the list shows and the school
 * period they belong to.</li>
 * <li>"practiceGroups": the parts of a paper (paperId, mdlType 1 模仿朗读 / 2 角色扮演 / 3 故事复述,
 * mdlName, mdlExplain, mdlAudio, totalScore, average = the points of one answer).</li>
 * <li>"practiceQuestions": the questions of a paper (paperId, mdlType, questionType, mdlName, average,
 * content = the question as a JSON text).</li>
 * <li>"examScores" and "examHistory" (ExamApi's POST ExamScore and ExamHistory/saveList, one record a
 * question and scoreId, the answered question JSON in "score"): what the exam saves;
 * "homeworkHistories" (HomeworkApi's POST HomeworkHistory/saveList) the same for homework.</li>
 * <li>"seniorQuestions": unit oral practice questions (unitId, modularType, questionType 13/14/15,
 * content); "stuHearsyn" (SyncExerciseApi's POST StuHearsyn) the student's answers, "stuSynmarks"
 * the marks (saveSeniorMark).</li>
 * </ul>
 * Media paths in the data ("/media/x.mp3") are turned into URLs of this server, where MediaApi
 * serves small placeholder files for them.
 */
public class GaozhongApi {

    public static void register(final StandInServer s) {
        final Store st = s.store();

        // The paper lists of the exam centre's 听说拓展 entry, for the student's school period.
        s.route("GET", "PracticeExam/list", req -> papers(st, req, "1"));
        s.route("GET", "PracticeExam/simulation", req -> papers(st, req, null));

        s.route("GET", "PracticeExam/groupList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.find("practiceGroups", "paperId", ExamApi.paperKey(req))) {
                JsonObject o = g.deepCopy();
                o.addProperty("mdlAudio", MediaApi.url(s, Store.str(g, "mdlAudio")));
                out.add(o);
            }
            return out;
        });

        s.route("GET", "PracticeExam/listAll", req -> questions(s, req));
        s.route("GET", "PracticeExam/taskList", req -> questions(s, req));

        // The answers saved under one score (an exam attempt).
        s.route("GET", "PracticeExam/history", req -> {
            String scoreId = req.query.get("scoreId");
            JsonObject score = st.get("examScores", scoreId);
            if (score == null || !mine(req, score)) {
                throw new StandInServer.Fail("没有这次考试的成绩");
            }
            return history(s, req, st.find("examHistory", "scoreId", scoreId));
        });

        // The answers the student saved for one homework.
        s.route("GET", "PracticeExam/historyTask", req -> {
            List<JsonObject> saved = new ArrayList<>();
            for (JsonObject h : st.find("homeworkHistories", "homeworkId", req.query.get("homeworkId"))) {
                if (mine(req, h)) {
                    saved.add(h);
                }
            }
            return history(s, req, saved);
        });

        // The senior unit oral practice of a unit, with the id of the student's saved answer.
        s.route("GET", "StuHearsyn/querySeniorData", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : st.find("seniorQuestions", "unitId", req.query.get("unitId"))) {
                if (!String.valueOf(req.query.get("modularType")).equals(Store.str(q, "modularType"))) {
                    continue;
                }
                JsonObject o = q.deepCopy();
                o.addProperty("content", MediaApi.urlsInJson(s, Store.str(q, "content")));
                JsonObject answer = st.firstOwn("stuHearsyn", "questionId", Store.str(q, "id"),
                        Store.str(req.student, "id"));
                o.addProperty("historyId", answer == null ? null : Store.str(answer, "id"));
                out.add(o);
            }
            return out;
        });
    }

    /** Papers of examType (the query's when null) for the student's period, with the latest score. */
    private static List<JsonObject> papers(Store st, StandInServer.Req req, String examType) {
        String type = examType != null ? examType : req.query.get("examType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.find("practiceExams", "examType", type)) {
            if (!inPeriod(req, p)) {
                continue;
            }
            JsonObject o = p.deepCopy();
            JsonObject last = null;
            for (JsonObject sc : st.find("examScores", "examPaperId", ExamApi.paperKey(p))) {
                if (mine(req, sc) && "3".equals(Store.str(sc, "analogType"))) {
                    last = sc;
                }
            }
            if (last != null) {
                o.addProperty("scoreId", Store.str(last, "id"));
                o.addProperty("score", Store.str(last, "score"));
                o.addProperty("totalScore", Store.str(last, "totalScore"));
                o.addProperty("starNum", stars(Store.num(last, "score"), Store.num(last, "totalScore")));
                o.addProperty("updateDate", Store.str(last, "createTime"));
            }
            out.add(o);
        }
        return out;
    }

    /** The questions of the queried paper as the app's AllQuestionModel. */
    private static List<JsonObject> questions(StandInServer s, StandInServer.Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : s.store().find("practiceQuestions", "paperId", ExamApi.paperKey(req))) {
            out.add(question(s, q));
        }
        return out;
    }

    private static JsonObject question(StandInServer s, JsonObject q) {
        JsonObject o = q.deepCopy();
        o.addProperty("moduleId", Store.str(q, "paperId"));
        o.addProperty("content", MediaApi.urlsInJson(s, Store.str(q, "content")));
        return o;
    }

    /**
     * Each question of the queried paper with its saved answer: historyId and content (the
     * answered question JSON) when there is one, else the question itself in score.
     */
    private static List<JsonObject> history(StandInServer s, StandInServer.Req req, List<JsonObject> saved) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : s.store().find("practiceQuestions", "paperId", ExamApi.paperKey(req))) {
            JsonObject o = question(s, q);
            o.addProperty("questionId", Store.str(q, "id"));
            JsonObject answer = null;
            for (JsonObject h : saved) {
                if (Store.str(q, "id").equals(Store.str(h, "questionId"))) {
                    answer = h;
                }
            }
            if (answer != null) {
                o.addProperty("historyId", Store.str(answer, "id"));
                o.addProperty("scoreId", Store.str(answer, "scoreId"));
                o.addProperty("content", MediaApi.urlsInJson(s, Store.str(answer, "score")));
            } else {
                o.addProperty("score", Store.str(o, "content"));
            }
            out.add(o);
        }
        return out;
    }

    /** Whether the record's period is the student's school period (stuSection). */
    static boolean inPeriod(StandInServer.Req req, JsonObject rec) {
        return String.valueOf(Store.str(req.student, "stuSection")).equals(Store.str(rec, "period"));
    }

    private static boolean mine(StandInServer.Req req, JsonObject rec) {
        return Store.str(req.student, "id").equals(Store.str(rec, "studentId"));
    }

    /** Stars out of 5 in half steps for a score out of a total: 37 of 50 gives "3.5". */
    private static String stars(double score, double total) {
        double v = total <= 0 ? 0 : Math.round(score / total * 10) / 2.0;
        return String.valueOf(Math.max(0, Math.min(5, v)));
    }

    /**
     * A senior unit-practice mark (POST StuSynmark, synchType "5"): the evaluator's mark of one question
     * out of totalMark, as sent; the latest mark of a question replaces the earlier one.
     */
    static boolean saveSeniorMark(Store st, StandInServer.Req req) {
        JsonObject rec = req.json().deepCopy();
        rec.addProperty("updateDate", Store.now());
        st.replaceOwn("stuSynmarks", rec, Store.str(req.student, "id"), "questionId", "synchType");
        return true;
    }
}
