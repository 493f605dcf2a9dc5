// Stand-in for the app's backend server: the exam centre (listening-speaking, reading-writing and
// practice papers), progress, scores, answer history and wrong answers of mock exams.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Papers live in "examPapers" (analogType "1" HearExam, "2" ReadWriteExam; PracticeExam is GaozhongApi's;
 * examType "1" unit test keyed by unitId, "2" stage test and "3" full mock keyed by simulationId),
 * their parts in "examModules" (paperId, mdlType, average points per item) and their questions in
 * "examQuestions" (moduleId, questionType, content: the question model as JSON; each part of a
 * question with parts carries an empty "result", the student's answer to come). What a student
 * saves goes to "examRecords" (progress per question), "examScores" (one per submitted attempt),
 * "examHistory" (the answered questions of an attempt); wrong answers go to ErrorBookApi.
 */
public class ExamApi {

    private static final String[] TRACKS = {"HearExam", "ReadWriteExam"};

    public static void register(final StandInServer s) {
        final Store st = s.store();
        for (int t = 0; t < TRACKS.length; t++) {
            final String analogType = String.valueOf(t + 1);
            final String track = TRACKS[t];
            // The lists of papers: unit tests (list, examType 1), stage tests and mocks (simulation).
            StandInServer.Handler list = req -> papers(st, req.student, analogType, req.query.get("examType"));
            s.route("GET", track + "/list", list);
            s.route("GET", track + "/simulation", list);
            s.route("GET", track + "/groupList", req -> modules(s, paper(st, analogType, req)));
            s.route("GET", track + "/listAll", req -> questions(s, req, paper(st, analogType, req)));
            s.route("GET", track + "/history", req -> history(s, req, paper(st, analogType, req)));
        }

        // Progress on one question: updates the student's record of that question or adds one.
        s.route("POST", "ExamRecord", req -> {
            JsonObject body = req.json();
            String studentId = Store.str(req.student, "id");
            String questionId = Store.str(body, "questionId");
            if (questionId == null || st.get("examQuestions", questionId) == null) {
                throw new StandInServer.Fail("题目不存在");
            }
            JsonObject rec = st.firstOwn("examRecords", "questionId", questionId, studentId);
            if (rec == null) {
                rec = new JsonObject();
                rec.addProperty("studentId", studentId);
                rec.addProperty("questionId", questionId);
                st.add("examRecords", rec);
            }
            rec.addProperty("questionType", Store.str(body, "questionType"));
            rec.addProperty("key", Store.str(body, "key"));
            rec.addProperty("score", Store.str(body, "score"));
            rec.addProperty("updateTime", Store.now());
            return true;
        });

        // Deletes the student's progress records named in a comma list ("3,5," as the app sends it).
        s.route("DELETE", "ExamRecord/deleteBatch/{ids}", req -> {
            st.removeOwnList("examRecords", req.vars.get("ids"), Store.str(req.student, "id"));
            return true;
        });

        // The score of a submitted attempt (ScoredSaveModel, of any track); answers with the new score's id.
        s.route("POST", "ExamScore", req -> {
            JsonObject rec = req.json().deepCopy();
            if (Store.str(rec, "examPaperId") == null || Store.str(rec, "score") == null) {
                throw new StandInServer.Fail("成绩信息不完整");
            }
            rec.remove("id");
            rec.addProperty("studentId", Store.str(req.student, "id"));
            rec.addProperty("createTime", Store.now());
            return Store.str(st.add("examScores", rec), "id");
        });

        // The answered questions of an attempt, each tied to its score by scoreId.
        s.route("POST", "ExamHistory/saveList", req -> {
            for (JsonElement e : req.array("没有答题记录")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject score = st.get("examScores", Store.str(item, "scoreId"));
                if (score == null || !Store.str(score, "studentId").equals(Store.str(req.student, "id"))) {
                    throw new StandInServer.Fail("成绩不存在");
                }
                JsonObject rec = item.deepCopy();
                rec.remove("id");
                rec.addProperty("studentId", Store.str(req.student, "id"));
                rec.addProperty("createTime", Store.now());
                st.add("examHistory", rec);
            }
            return true;
        });
    }

    /**
     * The papers of a track and exam type for the student's period, each with his latest score on
     * it.
     */
    private static List<JsonObject> papers(Store st, JsonObject student, String analogType, String examType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : st.find("examPapers", "analogType", analogType)) {
            if (!p.get("examType").getAsString().equals(examType) || !ofPeriod(student, p)) {
                continue;
            }
            JsonObject bean = p.deepCopy();
            JsonObject last = null;
            for (JsonObject sc : st.find("examScores", "studentId", Store.str(student, "id"))) {
                if (analogType.equals(Store.str(sc, "analogType")) && examType.equals(Store.str(sc, "examType"))
                        && paperKey(p).equals(Store.str(sc, "examPaperId"))) {
                    last = sc;
                }
            }
            if (last != null) {
                double score = Double.parseDouble(Store.str(last, "score"));
                double total = Double.parseDouble(Store.str(last, "totalScore"));
                bean.addProperty("scoreId", Store.str(last, "id"));
                bean.addProperty("score", Store.str(last, "score"));
                bean.addProperty("totalScore", Store.str(last, "totalScore"));
                bean.addProperty("starNum", String.valueOf(total > 0 ? Math.round(score * 5 / total) : 0));
                bean.addProperty("updateDate", Store.str(last, "createTime"));
            }
            out.add(bean);
        }
        return out;
    }

    /**
     * Whether a paper (or a reading category or article) belongs to the student's school period
     * (stuSection).
     */
    static boolean ofPeriod(JsonObject student, JsonObject paper) {
        return String.valueOf(Store.str(student, "stuSection")).equals(Store.str(paper, "period"));
    }

    /** A paper's key: the unit's id for a unit test (examType 1), else the simulation's id. */
    static String paperKey(JsonObject paper) {
        return "1".equals(Store.str(paper, "examType")) ? Store.str(paper, "unitId") : Store.str(paper, "simulationId");
    }

    /** The key of the paper the query names: unitId for a unit test (examType 1), else simulationId. */
    static String paperKey(StandInServer.Req req) {
        return "1".equals(req.query.get("examType")) ? req.query.get("unitId") : req.query.get("simulationId");
    }

    /** The paper a request names by examType and unitId or simulationId (and bookId when given). */
    private static JsonObject paper(Store st, String analogType, StandInServer.Req req) {
        String examType = req.query.get("examType");
        String key = paperKey(req);
        String bookId = req.query.get("bookId");
        for (JsonObject p : st.find("examPapers", "analogType", analogType)) {
            if (Store.str(p, "examType").equals(examType) && paperKey(p).equals(key)
                    && (Store.empty(bookId) || bookId.equals(Store.str(p, "bookId")))) {
                return p;
            }
        }
        throw new StandInServer.Fail("试卷不存在");
    }

    /** The paper's parts, each with its total: the points per item times its items. */
    private static List<JsonObject> modules(StandInServer s, JsonObject paper) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.store().find("examModules", "paperId", Store.str(paper, "id"))) {
            int items = 0;
            for (JsonObject q : s.store().find("examQuestions", "moduleId", Store.str(m, "id"))) {
                items += items(Store.str(m, "mdlType"), JsonParser.parseString(Store.str(q, "content")).getAsJsonObject());
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("id", Store.str(m, "id"));
            bean.addProperty("moduleId", Store.str(m, "id"));
            bean.addProperty("examType", Store.str(paper, "examType"));
            bean.addProperty("grade", Store.str(paper, "grade"));
            bean.addProperty("period", Store.str(paper, "period"));
            bean.addProperty("unitName", Store.str(paper, "unitName"));
            bean.addProperty("mdlType", Store.str(m, "mdlType"));
            bean.addProperty("mdlName", Store.str(m, "mdlName"));
            bean.addProperty("mdlExplain", Store.str(m, "mdlExplain"));
            bean.addProperty("mdlAudio", MediaApi.url(s, Store.str(m, "mdlAudio")));
            bean.addProperty("average", Store.str(m, "average"));
            bean.addProperty("totalScore", items * Double.parseDouble(Store.str(m, "average")));
            out.add(bean);
        }
        return out;
    }

    /** Scored items in a question: one for a single choice, else one per sub-question or blank. */
    private static int items(String mdlType, JsonObject content) {
        if (!"1".equals(mdlType)) {
            for (String list : new String[]{"questionList", "choiceList"}) {
                if (content.has(list)) {
                    return content.getAsJsonArray(list).size();
                }
            }
        }
        return 1;
    }

    /** The questions of the paper's parts (of one part if moduleId is given), in order. */
    private static List<JsonObject> paperQuestions(StandInServer s, StandInServer.Req req, JsonObject paper) {
        String moduleId = req.query.get("moduleId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.store().find("examModules", "paperId", Store.str(paper, "id"))) {
            if (!Store.empty(moduleId) && !moduleId.equals(Store.str(m, "id"))) {
                continue;
            }
            for (JsonObject q : s.store().find("examQuestions", "moduleId", Store.str(m, "id"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", Store.str(q, "id"));
                bean.addProperty("questionId", Store.str(q, "id"));
                bean.addProperty("moduleId", Store.str(m, "id"));
                bean.addProperty("questionType", Store.str(q, "questionType"));
                bean.addProperty("content", MediaApi.urlsInJson(s, Store.str(q, "content")));
                bean.addProperty("examType", Store.str(paper, "examType"));
                bean.addProperty("unitId", Store.str(paper, "unitId"));
                bean.addProperty("simulationId", Store.str(paper, "simulationId"));
                bean.addProperty("mdlType", Store.str(m, "mdlType"));
                bean.addProperty("mdlName", Store.str(m, "mdlName"));
                bean.addProperty("average", Store.str(m, "average"));
                out.add(bean);
            }
        }
        return out;
    }

    /** The paper's questions; where the student saved progress, its record id and saved answers. */
    private static List<JsonObject> questions(StandInServer s, StandInServer.Req req, JsonObject paper) {
        List<JsonObject> records = s.store().find("examRecords", "studentId", Store.str(req.student, "id"));
        List<JsonObject> out = paperQuestions(s, req, paper);
        for (JsonObject q : out) {
            for (JsonObject r : records) {
                if (Store.str(q, "id").equals(Store.str(r, "questionId"))) {
                    q.addProperty("recordId", Store.str(r, "id"));
                    q.addProperty("score", Store.str(r, "score"));
                }
            }
        }
        return out;
    }

    /** The paper's questions as answered in the attempt scoreId (see answered). */
    private static List<JsonObject> history(StandInServer s, StandInServer.Req req, JsonObject paper) {
        JsonObject score = s.store().get("examScores", req.query.get("scoreId"));
        if (score == null || !Store.str(score, "studentId").equals(Store.str(req.student, "id"))) {
            throw new StandInServer.Fail("没有找到这次成绩");
        }
        return answered(paperQuestions(s, req, paper), s.store().find("examHistory", "scoreId", Store.str(score, "id")));
    }

    /**
     * The questions with their saved answers (records of questionId and score): an answered
     * question carries its history id and the saved answers in content; an unanswered one the bare
     * question in score.
     */
    static List<JsonObject> answered(List<JsonObject> out, List<JsonObject> answered) {
        for (JsonObject q : out) {
            q.add("score", q.get("content"));
            for (JsonObject h : answered) {
                if (Store.str(q, "id").equals(Store.str(h, "questionId"))) {
                    q.addProperty("historyId", Store.str(h, "id"));
                    q.addProperty("content", Store.str(h, "score"));
                }
            }
        }
        return out;
    }
}
