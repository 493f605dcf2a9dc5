// Stand-in for the app's backend server: the learning analysis (学情分析): the skill marks of the
// synchronous exercises and the speaking and word scores over a week, a month or a year.
package standin;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Worked out from what the app saved:
 * <ul>
 * <li>StuSynmark/{week,month,year}List: one record of five skill marks (0-100), each the marks got
 * over the marks possible of the period's "stuSynmarks" records (stuId, unitId, synchType,
 * modularType or questionType, mark, totalMark, createTime). Listening-speaking (synchType "3",
 * "5" in high school) modules: 1 基础词句 counts for translating, 2 and 3 for listening, 4 and 5
 * for speaking; reading-writing (synchType "4") sections: 1 words and 2 topics for translating,
 * 3 grammar, 4 single choice and 7 short text for writing, 5 cloze and 6 reading for reading.</li>
 * <li>SpeakScore/{week,month,year}List: per day (per month for the year) the average stars of the
 * "speakScores" read then (updateTime): key words (type "2") as wordScore, sentences as
 * textScore; update_date is the day.</li>
 * <li>WordScoreHistory/{week,month,year}List: per day (month) the right answers (correct) and all
 * answers (total) of the word challenges saved then ("wordScores" correctNumber, total,
 * updateTime); data is the day.</li>
 * </ul>
 * The week is the app's startTime to endTime (yyyy-MM-dd), else this week from Monday; the month
 * and the year are the current ones. Times are "yyyy-MM-dd HH:mm:ss".
 */
public class AnalysisApi {

    private static final String[] SKILLS = {"listening", "speaking", "reading", "writing", "translating"};

    public static void register(final StandInServer s) {
        final Store store = s.store();
        for (final String period : new String[]{"week", "month", "year"}) {
            s.route("GET", "StuSynmark/" + period + "List", req -> {
                List<long[]> spans = spans(period, req);
                long from = spans.get(0)[0];
                long to = spans.get(spans.size() - 1)[1];
                float[] got = new float[SKILLS.length];
                float[] possible = new float[SKILLS.length];
                for (JsonObject m : store.find("stuSynmarks", "stuId", Store.str(req.student, "id"))) {
                    int skill = skill(m);
                    long t = Store.millis(Store.str(m, "createTime"));
                    if (skill >= 0 && t >= from && t < to && m.has("mark") && m.has("totalMark")) {
                        got[skill] += m.get("mark").getAsFloat();
                        possible[skill] += m.get("totalMark").getAsFloat();
                    }
                }
                JsonObject o = new JsonObject();
                for (int i = 0; i < SKILLS.length; i++) {
                    o.addProperty(SKILLS[i], possible[i] > 0 ? Math.round(100 * got[i] / possible[i]) : 0);
                }
                return Collections.singletonList(o);
            });

            s.route("GET", "SpeakScore/" + period + "List", req -> {
                List<JsonObject> out = new ArrayList<>();
                List<JsonObject> mine = store.find("speakScores", "studentId", Store.str(req.student, "id"));
                for (long[] span : spans(period, req)) {
                    float[] sum = new float[2];
                    int[] count = new int[2];
                    for (JsonObject r : mine) {
                        long t = Store.millis(Store.str(r, "updateTime"));
                        if (r.has("score") && t >= span[0] && t < span[1]) {
                            int k = "2".equals(Store.str(r, "type")) ? 0 : 1;
                            sum[k] += r.get("score").getAsFloat();
                            count[k]++;
                        }
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("update_date", label(period, span[0]));
                    o.addProperty("wordScore", count[0] == 0 ? 0 : Math.round(sum[0] / count[0] * 10) / 10f);
                    o.addProperty("textScore", count[1] == 0 ? 0 : Math.round(sum[1] / count[1] * 10) / 10f);
                    out.add(o);
                }
                return out;
            });

            s.route("GET", "WordScoreHistory/" + period + "List", req -> {
                List<JsonObject> out = new ArrayList<>();
                List<JsonObject> mine = store.find("wordScores", "studentId", Store.str(req.student, "id"));
                for (long[] span : spans(period, req)) {
                    int right = 0;
                    int all = 0;
                    for (JsonObject r : mine) {
                        long t = Store.millis(Store.str(r, "updateTime"));
                        if (t >= span[0] && t < span[1] && r.has("correctNumber") && r.has("total")) {
                            right += r.get("correctNumber").getAsInt();
                            all += r.get("total").getAsInt();
                        }
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("data", label(period, span[0]));
                    o.addProperty("correct", String.valueOf(right));
                    o.addProperty("total", String.valueOf(all));
                    out.add(o);
                }
                return out;
            });
        }
    }

    /** The skill (index into SKILLS) a mark record counts for, or -1. */
    private static int skill(JsonObject m) {
        String synch = Store.str(m, "synchType");
        if ("3".equals(synch) || "5".equals(synch)) {
            String module = String.valueOf(Store.str(m, "modularType"));
            return "1".equals(module) ? 4 : "2".equals(module) || "3".equals(module) ? 0
                    : "4".equals(module) || "5".equals(module) ? 1 : -1;
        }
        if ("4".equals(synch)) {
            String section = String.valueOf(Store.str(m, "questionType"));
            return "1".equals(section) || "2".equals(section) ? 4
                    : "5".equals(section) || "6".equals(section) ? 2
                    : "3".equals(section) || "4".equals(section) || "7".equals(section) ? 3 : -1;
        }
        return -1;
    }

    /**
     * The period's days as [start, end) in milliseconds (its months for "year"): the week from the
     * query's startTime to endTime, else this week's Monday to Sunday; this month; this year.
     */
    private static List<long[]> spans(String period, StandInServer.Req req) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) c.clone();
        int step = Calendar.DATE;
        if ("week".equals(period)) {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            String start = req.query.get("startTime");
            String last = req.query.get("endTime");
            if (start != null && last != null) {
                c.setTime(day.parse(start));
                end.setTime(day.parse(last));
            } else {
                c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                if (c.after(end)) {
                    c.add(Calendar.DATE, -7);
                }
                end.setTime(c.getTime());
                end.add(Calendar.DATE, 6);
            }
            end.add(Calendar.DATE, 1);
        } else if ("month".equals(period)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
            end.setTime(c.getTime());
            end.add(Calendar.MONTH, 1);
        } else {
            c.set(Calendar.DAY_OF_YEAR, 1);
            end.setTime(c.getTime());
            end.add(Calendar.YEAR, 1);
            step = Calendar.MONTH;
        }
        List<long[]> spans = new ArrayList<>();
        while (c.before(end) && spans.size() < 366) {
            long from = c.getTimeInMillis();
            c.add(step, 1);
            spans.add(new long[]{from, c.getTimeInMillis()});
        }
        if (spans.isEmpty()) {
            throw new StandInServer.Fail("时间范围不正确");
        }
        return spans;
    }

    private static String label(String period, long start) {
        return new SimpleDateFormat("year".equals(period) ? "yyyy-MM" : "MM-dd").format(new Date(start));
    }
}
