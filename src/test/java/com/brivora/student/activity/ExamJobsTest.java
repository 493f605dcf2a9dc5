package com.brivora.student.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.examactivity.ScoreShowActivity;
import com.brivora.student.activity.examactivity.StatisticsActivity;
import com.brivora.student.activity.learnactivity.HistoryExamAllQuestionActivity;
import com.brivora.student.activity.learnactivity.NewExamAllQuestionActivity;
import com.brivora.student.activity.myactivity.VipOpenActivity;
import com.brivora.student.gaozhong.ExaminationCenterActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import com.brivora.student.listenReadExercises.AudioService;
import com.circle.common.view.MyToolBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J19-J22: the exam centre, a paper's score card, a mock exam, its statistics and review. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        TestSupport.logIn();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void j19ExamCentre() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_exam).performClick();
        idle();
        main.findViewById(R.id.ll_kaoshi_duxie).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ExaminationCenterActivity.class.getName(), open.getComponent().getClassName());

        ExaminationCenterActivity centre = Robolectric.buildActivity(ExaminationCenterActivity.class, open).setup().get();
        assertEquals("读写模拟", ((TextView) centre.findViewById(R.id.mtb_exam_bar_type)).getText().toString());
        final RecyclerView units = centre.findViewById(R.id.rv_examone);
        TestSupport.await(() -> units.getAdapter().getItemCount() == 2 && units.getChildCount() == 2);
        assertEquals(3, ((ViewPager) centre.findViewById(R.id.vp_exam)).getAdapter().getCount());

        // The second paper is locked for a student without VIP; the first opens its score card.
        View second = units.getChildAt(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_suo).getVisibility());
        second.performClick();
        assertEquals(VipOpenActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        View first = units.getChildAt(0);
        assertEquals("Unit 1 Hello!", ((TextView) first.findViewById(R.id.tv_until)).getText().toString());
        assertEquals("人教版三年级上册", ((TextView) first.findViewById(R.id.tv_class_grade)).getText().toString());
        first.performClick();
        Intent card = shadowOf(centre).getNextStartedActivity();
        assertEquals(ScoreShowActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("101", card.getStringExtra("unitId"));
    }

    /** The intent the exam centre builds for the first reading-writing unit test. */
    private static Intent scoreCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreShowActivity.class);
        intent.putExtra("flag", "1");
        intent.putExtra("examType", "1");
        intent.putExtra("unitId", "101");
        intent.putExtra("unitName", "Unit 1 Hello!");
        intent.putExtra("bookId", "1");
        intent.putExtra("kecheng", "人教版三年级上册");
        return intent;
    }

    @Test
    public void j20ScoreCard() throws Exception {
        final ScoreShowActivity fresh = Robolectric.buildActivity(ScoreShowActivity.class, scoreCard()).setup().get();
        TestSupport.await(() -> "共5个部分".equals(text(fresh, R.id.tv_all_number)));
        assertEquals("共20分", text(fresh, R.id.tv_all_score));
        assertEquals("还没有成绩", text(fresh, R.id.tv_score_now));
        assertEquals("开始做题", text(fresh, R.id.tv_next_ac));
        assertEquals(View.GONE, fresh.findViewById(R.id.tv_again).getVisibility());
        fresh.findViewById(R.id.tv_next_ac).performClick();
        assertEquals(NewExamAllQuestionActivity.class.getName(),
                shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());

        // With saved progress the card offers to continue, or to reset and start again.
        JsonObject saved = new JsonObject();
        saved.addProperty("studentId", "1");
        saved.addProperty("questionId", "wq1");
        saved.addProperty("questionType", "1");
        saved.addProperty("score", "{\"answer\":\"B\",\"result\":\"A\"}");
        String recordId = Store.str(server.store().add("examRecords", saved), "id");
        final ScoreShowActivity card = Robolectric.buildActivity(ScoreShowActivity.class, scoreCard()).setup().get();
        final TextView again = card.findViewById(R.id.tv_again);
        TestSupport.await(() -> again.getVisibility() == View.VISIBLE);
        assertEquals("继续做题", text(card, R.id.tv_next_ac));
        again.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(card::isFinishing);
        assertNull(server.store().get("examRecords", recordId));
        Intent start = shadowOf(card).getNextStartedActivity();
        assertEquals(NewExamAllQuestionActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("101", start.getStringExtra("unitId"));
    }

    /** Clicks choice i of the single-choice page on show. */
    private static void choose(NewExamAllQuestionActivity exam, int i) throws Exception {
        ViewPager pager = exam.findViewById(R.id.noscro_viewpager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView choices = page.getView().findViewById(R.id.rc_single_cho);
        TestSupport.await(() -> choices.getChildCount() > i);
        choices.getChildAt(i).findViewById(R.id.rb_item_test).performClick();
        idle();
    }

    /** 交卷 on the answer sheet. */
    private static void submit() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_submit).performClick();
        idle();
    }

    @Test
    public void j21MockExam() throws Exception {
        // Start, answer the first question right, leave and save.
        ScoreShowActivity card = Robolectric.buildActivity(ScoreShowActivity.class, scoreCard()).setup().get();
        TestSupport.await(() -> "开始做题".equals(text(card, R.id.tv_next_ac)) && card.findViewById(R.id.rc_score_number).isShown());
        card.findViewById(R.id.tv_next_ac).performClick();
        final NewExamAllQuestionActivity exam = Robolectric.buildActivity(NewExamAllQuestionActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> "1/6".equals(text(exam, R.id.wirte_page)));
        ((MyToolBar) exam.findViewById(R.id.new_tobar)).getTvRight().performClick();
        submit();
        assertEquals("请先做题！", ShadowToast.getTextOfLatestToast());
        choose(exam, 1);
        ((MyToolBar) exam.findViewById(R.id.new_tobar)).getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> server.store().find("examRecords", "studentId", "1").size() == 1);
        assertTrue(exam.isFinishing());

        // Continue where it stopped, answer the second question wrong and hand the paper in.
        final ScoreShowActivity again = Robolectric.buildActivity(ScoreShowActivity.class, scoreCard()).setup().get();
        TestSupport.await(() -> "继续做题".equals(text(again, R.id.tv_next_ac)));
        again.findViewById(R.id.tv_next_ac).performClick();
        final NewExamAllQuestionActivity resumed = Robolectric.buildActivity(NewExamAllQuestionActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> "2/6".equals(text(resumed, R.id.wirte_page)));
        choose(resumed, 1);
        ((MyToolBar) resumed.findViewById(R.id.new_tobar)).getTvRight().performClick();
        submit();
        // The result opens two seconds after the attempt is saved.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(resumed).peekNextStartedActivity() != null;
        });
        Intent result = shadowOf(resumed).getNextStartedActivity();
        assertEquals(2, server.store().find("examHistory", "scoreId", result.getStringExtra("scoreId")).size());
        assertEquals(StatisticsActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("2", result.getStringExtra("lastScore"));
        JsonObject score = server.store().get("examScores", result.getStringExtra("scoreId"));
        assertEquals("20.0", Store.str(score, "totalScore"));
        assertEquals("1", Store.str(server.store().first("wrongQuestions", "questionId", "wq2"), "studentId"));
        assertTrue(server.store().find("examRecords", "studentId", "1").isEmpty());
    }

    @Test
    public void j22StatisticsReview() throws Exception {
        // An earlier attempt: the first question answered right, the second wrong.
        JsonObject attempt = new JsonObject();
        for (String[] f : new String[][]{{"studentId", "1"}, {"analogType", "2"}, {"examType", "1"},
                {"examPaperId", "101"}, {"score", "2"}, {"totalScore", "20.0"}, {"createTime", "2024-05-01 10:00:00"}}) {
            attempt.addProperty(f[0], f[1]);
        }
        String scoreId = Store.str(server.store().add("examScores", attempt), "id");
        for (String[] answer : new String[][]{{"wq1", "B"}, {"wq2", "B"}}) {
            JsonObject content = JsonParser.parseString(
                    Store.str(server.store().get("examQuestions", answer[0]), "content")).getAsJsonObject();
            content.addProperty("result", answer[1]);
            JsonObject history = new JsonObject();
            history.addProperty("studentId", "1");
            history.addProperty("scoreId", scoreId);
            history.addProperty("questionId", answer[0]);
            history.addProperty("score", content.toString());
            server.store().add("examHistory", history);
        }

        Intent cardIntent = scoreCard().putExtra("scoreId", scoreId).putExtra("lastScore", "2").putExtra("statrnumber", "1");
        ScoreShowActivity card = Robolectric.buildActivity(ScoreShowActivity.class, cardIntent).setup().get();
        assertEquals("最新成绩：2分", text(card, R.id.tv_score_now));
        card.findViewById(R.id.tongji_huamian).performClick();
        final StatisticsActivity stats = Robolectric.buildActivity(StatisticsActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        assertEquals("2分", text(stats, R.id.tv_currunt_count));
        final RecyclerView parts = stats.findViewById(R.id.re_test);
        TestSupport.await(() -> parts.getChildCount() == 5);
        assertEquals("单项选择", ((TextView) parts.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        RecyclerView cells = parts.getChildAt(0).findViewById(R.id.recycler_view_test);
        assertEquals(2, cells.getChildCount());

        // Review the second question: the student's wrong choice and the right answer.
        cells.getChildAt(1).findViewById(R.id.number_number).performClick();
        // The host binds the review screen's player service as Android would.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class),
                Robolectric.buildService(AudioService.class).create().get().onBind(null));
        final HistoryExamAllQuestionActivity review = Robolectric.buildActivity(HistoryExamAllQuestionActivity.class,
                shadowOf(stats).getNextStartedActivity()).setup().get();
        final ViewPager pages = review.findViewById(R.id.vp_all_question);
        TestSupport.await(() -> pages.getAdapter().getCount() == 2 && pages.getCurrentItem() == 1);
        View page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
        assertEquals("正确答案:A", ((TextView) page.findViewById(R.id.tv_proper)).getText().toString());
        final RecyclerView choices = page.findViewById(R.id.rc_single_cho);
        TestSupport.await(() -> choices.getChildCount() == 3);
        assertTrue(((CompoundButton) choices.getChildAt(1).findViewById(R.id.rb_item_test)).isChecked());
    }

    /** The listening-speaking paper plays, counts down and records each part once, then hands in. */
    @Test
    public void listeningExamTakesEachPartOnceAndHandsIn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String audio : new String[]{"hm1", "hm2", "hm3", "hm4", "hm5", "hq1", "hq2", "hq3", "hq4"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "media/" + audio + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        Intent intent = scoreCard().setClass(RuntimeEnvironment.getApplication(), NewExamAllQuestionActivity.class)
                .putExtra("flag", "0");
        final NewExamAllQuestionActivity exam = Robolectric.buildActivity(NewExamAllQuestionActivity.class, intent).setup().get();
        final ViewPager pages = exam.findViewById(R.id.noscro_viewpager);
        TestSupport.await(() -> pages.getAdapter().getCount() == 13);
        // About two minutes of the paper's own timing: audio, countdowns, recordings.
        final Set<Integer> shown = new HashSet<>();
        shown.add(pages.getCurrentItem());
        pages.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                shown.add(position);
            }
        });
        for (int second = 0; second < 400 && shadowOf(exam).peekNextStartedActivity() == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(10);
        }
        assertEquals(StatisticsActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        assertEquals(13, shown.size());
        assertEquals(1, server.store().find("examScores", "analogType", "1").size());
        JsonArray sentences = JsonParser.parseString(Store.str(server.store().first("examHistory", "questionId", "hq4"),
                "score")).getAsJsonObject().getAsJsonArray("choiceList");
        assertEquals(2, sentences.size());
        for (JsonElement sentence : sentences) {
            assertTrue(sentence.getAsJsonObject().has("recordAudio"));
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
