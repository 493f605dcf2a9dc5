// Stand-in for the app's backend server: the homework centre (lists, saves, ranking, details, exam homework).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Homework of the student's class ("homework", classId = the student's stuTeam). A homework is done
 * for a student once he has saved results for it: practice homework (tagType "0") through
 * homework/symbolHistory, HomeworkHistory/saveWord or HomeworkHistory/saveSpeak ("homeworkResults"),
 * exam homework through POST HomeworkStudent ("homeworkScores"). Not done, it is to do until its
 * deadline and over after it. The items of a practice homework are "homeworkItems"; the paper of an
 * exam homework is its modules ("homeworkPaperModules") and questions ("homeworkPaperQuestions"),
 * with the student's unsubmitted answers in "homeworkRecords" and submitted ones in
 * "homeworkHistories".
 */
public class HomeworkApi {

    public static void register(final StandInServer s) {
        final Store st = s.store();

        s.route("GET", "homework/pageToDo", req -> page(st, req, "todo"));
        s.route("GET", "homework/pageDone", req -> page(st, req, "done"));
        s.route("GET", "homework/pageOver", req -> page(st, req, "over"));

        // Practice results: a list holds all the answers to a homework (a word's three, one per
        // page) and replaces the student's earlier answers to that homework.
        s.route("POST", "homework/symbolHistory", req -> saveResults(st, req, "symbol", "relationId", null));
        s.route("POST", "HomeworkHistory/saveWord",
                req -> saveResults(st, req, "word", "questionId", "contentSource"));
        s.route("POST", "HomeworkHistory/saveSpeak",
                req -> saveResults(st, req, "speak", "questionId", "content_source"));

        // The class ranking of one homework: every student of the class who has done it.
        s.route("GET", "homework/rankList", req -> {
            JsonObject hw = homework(st, req, req.query.get("homeworkId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject stu : st.find("students", "stuTeam", Store.str(hw, "classId"))) {
                JsonObject mark = mark(st, hw, Store.str(stu, "id"));
                if (mark != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("stuName", Store.str(stu, "stuName"));
                    row.addProperty("avatar", Store.str(stu, "avatar"));
                    row.addProperty("score", number(mark.get("score").getAsDouble()));
                    row.addProperty("totalScore", Store.str(mark, "totalScore"));
                    rows.add(row);
                }
            }
            Collections.sort(rows, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return Double.compare(Store.num(b, "score"), Store.num(a, "score"));
                }
            });
            return rows;
        });

        // My answers to the items of a practice homework, a row per answer; unanswered items have
        // no score.
        s.route("GET", "homework/symbol", req -> content(st, req, "symbol"));
        s.route("GET", "homework/word", req -> content(st, req, "word"));
        s.route("GET", "homework/speak", req -> content(st, req, "speak"));

        // The paper of an exam homework: its parts and its questions with my unsubmitted answers.
        // The exam centre asks for the parts of its own papers on the same paths; those pass on.
        s.route("GET", "HearExam/groupList", req -> modules(s, req, "hear"));
        s.route("GET", "ReadWriteExam/groupList", req -> modules(s, req, "readWrite"));
        s.route("GET", "HearExam/taskList", req -> questions(s, req, "hear"));
        s.route("GET", "ReadWriteExam/taskList", req -> questions(s, req, "readWrite"));
        // The submitted answers of an exam homework (homeworkId), of one part (moduleId) or all.
        s.route("GET", "HearExam/historyTask", req -> history(s, req, "hear"));
        s.route("GET", "ReadWriteExam/historyTask", req -> history(s, req, "readWrite"));

        // Progress: one record per student and question, updated in place.
        s.route("POST", "HomeworkRecord", req -> {
            JsonObject body = req.json();
            String sid = Store.str(req.student, "id");
            String qid = Store.str(body, "questionId");
            if (qid == null) {
                throw new StandInServer.Fail("题目不存在");
            }
            JsonObject rec = st.get("homeworkRecords", Store.str(body, "id"));
            if (rec == null || !sid.equals(Store.str(rec, "studentId"))) {
                rec = st.firstOwn("homeworkRecords", "questionId", qid, sid);
            }
            if (rec == null) {
                rec = new JsonObject();
            }
            rec.addProperty("studentId", sid);
            rec.addProperty("questionId", qid);
            rec.addProperty("questionType", Store.str(body, "questionType"));
            rec.addProperty("score", Store.str(body, "score"));
            st.add("homeworkRecords", rec);
            return true;
        });

        s.route("DELETE", "HomeworkRecord/deleteBatch/{ids}", req -> {
            st.removeOwnList("homeworkRecords", req.vars.get("ids"), Store.str(req.student, "id"));
            return true;
        });

        // The final mark of an exam homework; examPaperId carries the homework's id. Two calls share
        // the path: the high-school homework's (SaveHomeworkQuestiona) reads the stored record's id
        // as its scoreId; the paper homework's (postHisSaveScore, a ScoredSaveModel, which carries
        // examType) reads the number of records stored, 1, as saved.
        s.route("POST", "HomeworkStudent", req -> {
            JsonObject body = req.json();
            JsonObject hw = homework(st, req, Store.str(body, "examPaperId"));
            JsonObject rec = new JsonObject();
            rec.addProperty("homeworkId", Store.str(hw, "id"));
            rec.addProperty("score", number(Store.num(body, "score")));
            rec.addProperty("totalScore", number(Store.num(body, "totalScore")));
            rec.addProperty("analogType", Store.str(body, "analogType"));
            rec.addProperty("createDate", Store.now());
            st.replaceOwn("homeworkScores", rec, Store.str(req.student, "id"), "homeworkId");
            return body.has("examType") ? 1 : Store.str(rec, "id");
        });

        // The answers of a submitted exam homework, one per question; doing it again replaces them.
        s.route("POST", "HomeworkHistory/saveList", req -> {
            for (JsonElement e : req.array()) {
                JsonObject rec = e.getAsJsonObject().deepCopy();
                homework(st, req, Store.str(rec, "homeworkId"));
                rec.addProperty("createDate", Store.now());
                st.replaceOwn("homeworkHistories", rec, Store.str(req.student, "id"), "homeworkId", "questionId");
            }
            return true;
        });
    }

    /** One page of the student's homework in a list: "todo", "done" or "over". */
    private static JsonObject page(Store st, StandInServer.Req req, String list) {
        String sid = Store.str(req.student, "id");
        long now = System.currentTimeMillis();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject hw : st.find("homework", "classId", Store.str(req.student, "stuTeam"))) {
            JsonObject mark = mark(st, hw, sid);
            String in = mark != null ? "done" : Store.millis(Store.str(hw, "deadline")) >= now ? "todo" : "over";
            if (!in.equals(list)) {
                continue;
            }
            JsonObject row = hw.deepCopy();
            row.remove("classId");
            if (mark != null) {
                double score = mark.get("score").getAsDouble();
                double total = Store.num(mark, "totalScore");
                row.addProperty("score", score);
                row.addProperty("totalScore", Store.str(mark, "totalScore"));
                // Stars out of 5, to the half star.
                row.addProperty("starNum", number(total > 0 ? Math.round(score / total * 10) / 2.0 : 0));
                row.addProperty("updateDate", Store.str(mark, "createDate"));
            }
            rows.add(row);
        }
        final boolean latestFirst = !list.equals("todo");
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Long.compare(Store.millis(Store.str(a, "deadline")), Store.millis(Store.str(b, "deadline")));
                return latestFirst ? -c : c;
            }
        });
        return StandInServer.page(rows, req.query.get("current"));
    }

    /**
     * The student's mark in a homework as {score, totalScore, createDate}, or null when he has not
     * done it. A practice homework scores each answer from 0 to 1 (a symbol or speaking item by its
     * stars out of 5, a word's page by right "1" or wrong "0"), out of 100 over all its answers, or
     * over its items where they are more.
     */
    private static JsonObject mark(Store st, JsonObject hw, String sid) {
        String hid = Store.str(hw, "id");
        if (!"0".equals(Store.str(hw, "tagType"))) {
            for (JsonObject rec : st.find("homeworkScores", "homeworkId", hid)) {
                if (sid.equals(Store.str(rec, "studentId"))) {
                    return rec;
                }
            }
            return null;
        }
        double points = 0;
        int answered = 0;
        String latest = null;
        for (JsonObject rec : st.find("homeworkResults", "homeworkId", hid)) {
            if (sid.equals(Store.str(rec, "studentId"))) {
                double v = Store.num(rec, "score");
                points += "word".equals(Store.str(rec, "kind")) ? v : v / 5;
                answered++;
                String at = Store.str(rec, "createDate");
                if (latest == null || (at != null && at.compareTo(latest) > 0)) {
                    latest = at;
                }
            }
        }
        if (answered == 0) {
            return null;
        }
        int items = Math.max(answered, st.find("homeworkItems", "homeworkId", hid).size());
        JsonObject mark = new JsonObject();
        mark.addProperty("score", Math.round(points * 100 / items));
        mark.addProperty("totalScore", "100");
        mark.addProperty("createDate", latest);
        return mark;
    }

    /** Stores the posted list of practice results of one kind; idField names the item's id. */
    private static Object saveResults(Store st, StandInServer.Req req, String kind, String idField,
                                      String sourceField) {
        JsonArray list = req.array();
        if (list.size() == 0) {
            throw new StandInServer.Fail("没有可提交的成绩");
        }
        String sid = Store.str(req.student, "id");
        String at = Store.now();
        Set<String> replaced = new HashSet<>();
        for (JsonElement e : list) {
            JsonObject in = e.getAsJsonObject();
            String hid = Store.str(in, "homeworkId");
            homework(st, req, hid);
            if (replaced.add(hid)) {
                for (JsonObject old : st.find("homeworkResults", "homeworkId", hid)) {
                    st.removeOwn("homeworkResults", Store.str(old, "id"), sid);
                }
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("homeworkId", hid);
            rec.addProperty("studentId", sid);
            rec.addProperty("kind", kind);
            rec.addProperty("questionId", Store.str(in, idField));
            rec.addProperty("questionType", Store.str(in, "questionType"));
            // An item left unanswered comes with an empty score and keeps none.
            String score = Store.str(in, "score");
            rec.addProperty("score", Store.empty(score) ? null : score);
            rec.addProperty("contentSource", sourceField == null ? null : Store.str(in, sourceField));
            rec.addProperty("createDate", at);
            st.add("homeworkResults", rec);
        }
        return true;
    }

    /**
     * The items of a practice homework: an item the student answered gives a row per answer, in the
     * order he sent them, with his result; one he did not gives one row without.
     */
    private static List<JsonObject> content(Store st, StandInServer.Req req, String kind) {
        JsonObject hw = homework(st, req, req.query.get("homeworkId"));
        String sid = Store.str(req.student, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : st.find("homeworkItems", "homeworkId", Store.str(hw, "id"))) {
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject rec : st.find("homeworkResults", "questionId", Store.str(item, "questionId"))) {
                if (sid.equals(Store.str(rec, "studentId"))
                        && Store.str(hw, "id").equals(Store.str(rec, "homeworkId"))) {
                    results.add(rec);
                }
            }
            if (results.isEmpty()) {
                results.add(null);
            }
            for (JsonObject result : results) {
                JsonObject row = item.deepCopy();
                if (result != null) {
                    row.addProperty("score", Store.str(result, "score"));
                    row.addProperty("starNum", Store.str(result, "score"));
                    row.addProperty("contentSource", Store.str(result, "contentSource"));
                    if (Store.str(result, "questionType") != null) {
                        row.addProperty("questionType", Store.str(result, "questionType"));
                    }
                }
                if ("word".equals(kind) && Store.str(row, "questionType") == null) {
                    row.addProperty("questionType", "0");
                }
                out.add(row);
            }
        }
        return out;
    }

    /**
     * The parts of the homework paper named by unitId or simulationId (and examType), in order;
     * PASS for a paper that is not a homework paper.
     */
    private static Object modules(StandInServer s, StandInServer.Req req, String kind) {
        List<JsonObject> rows = paperRows(s.store(), req, "homeworkPaperModules", kind);
        if (rows.isEmpty()) {
            return StandInServer.PASS;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) {
            JsonObject row = MediaApi.withUrls(s, m, "mdlAudio");
            row.remove("paperId");
            row.remove("kind");
            out.add(row);
        }
        return out;
    }

    /** The paper's questions; content is the question as JSON, score my saved answer as JSON. */
    private static List<JsonObject> questions(StandInServer s, StandInServer.Req req, String kind) {
        String sid = Store.str(req.student, "id");
        List<JsonObject> out = paperQuestions(s, req, kind);
        for (JsonObject row : out) {
            JsonObject rec = s.store().firstOwn("homeworkRecords", "questionId", Store.str(row, "id"), sid);
            if (rec != null) {
                row.addProperty("recordId", Store.str(rec, "id"));
                row.addProperty("score", Store.str(rec, "score"));
            }
        }
        return out;
    }

    /** The paper's questions with my submitted answers, in the exam centre's form (ExamApi.answered). */
    private static List<JsonObject> history(StandInServer s, StandInServer.Req req, String kind) {
        String hid = Store.str(homework(s.store(), req, req.query.get("homeworkId")), "id");
        List<JsonObject> answered = new ArrayList<>();
        for (JsonObject h : s.store().find("homeworkHistories", "homeworkId", hid)) {
            if (Store.str(req.student, "id").equals(Store.str(h, "studentId"))) {
                answered.add(h);
            }
        }
        return ExamApi.answered(paperQuestions(s, req, kind), answered);
    }

    /** The paper's questions, content as JSON text. */
    private static List<JsonObject> paperQuestions(StandInServer s, StandInServer.Req req, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : paperRows(s.store(), req, "homeworkPaperQuestions", kind)) {
            JsonObject row = q.deepCopy();
            row.remove("paperId");
            row.remove("kind");
            JsonObject content = MediaApi.withUrls(s, row.getAsJsonObject("content"), "audioUrl");
            row.addProperty("content", StandInServer.GSON.toJson(content));
            out.add(row);
        }
        return out;
    }

    /** The rows of coll on the paper the query names, of its examType and part (moduleId) when given. */
    private static List<JsonObject> paperRows(Store st, StandInServer.Req req, String coll, String kind) {
        String paper = req.query.get("unitId") != null ? req.query.get("unitId") : req.query.get("simulationId");
        String examType = req.query.get("examType");
        String moduleId = req.query.get("moduleId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : st.find(coll, "paperId", paper)) {
            if (kind.equals(Store.str(row, "kind"))
                    && (examType == null || examType.equals(Store.str(row, "examType")))
                    && (Store.empty(moduleId) || moduleId.equals(Store.str(row, "moduleId")))) {
                out.add(row);
            }
        }
        return out;
    }

    /** The homework with this id, which must belong to the student's class. */
    private static JsonObject homework(Store st, StandInServer.Req req, String id) {
        JsonObject hw = st.get("homework", id);
        if (hw == null || !Store.str(hw, "classId").equals(Store.str(req.student, "stuTeam"))) {
            throw new StandInServer.Fail("作业不存在");
        }
        return hw;
    }

    /** A number as text without a needless ".0": 80.0 gives "80", 3.5 gives "3.5". */
    private static String number(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
