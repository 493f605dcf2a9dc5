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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import com.brivora.student.listenReadExercises.AudioService;
import com.circle.common.view.LoadingDialog;
import com.circle.common.view.MyToolBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the exam centre, a paper's score card, a mock exam, its statistics and review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // a screen tall enough for the home page's rows
public class ExamJobsTest {

    private StandInServer server;

    /** Each test gets a fresh server and logs in: an attempt one job hands in shows on the others' cards. */
    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
        TestSupport.logIn();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Whether every request that shows a loading dialog has answered. */
    private static boolean loaded() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing());
    }

    /** The home page's 考试中心 tab › entry (ll_kaoshi_tingshuo, ll_kaoshi_duxie): its exam centre, loaded. */
    static ExaminationCenterActivity centre(int entry) throws Exception {
        MainActivity main = TestSupport.home();
        main.findViewById(R.id.rb_main_exam).performClick();
        TestSupport.idle();
        main.findViewById(entry).performClick();
        ExaminationCenterActivity centre = TestSupport.next(main, ExaminationCenterActivity.class);
        TestSupport.await(ExamJobsTest::loaded);
        return centre;
    }

    /** Clicks the centre's first unit test, the one a student without VIP may open: its score card, loaded. */
    static ScoreShowActivity card(ExaminationCenterActivity centre) throws Exception {
        RecyclerView units = centre.findViewById(R.id.rv_examone);
        TestSupport.await(() -> units.getChildCount() > 0);
        units.getChildAt(0).performClick();
        ScoreShowActivity card = TestSupport.next(centre, ScoreShowActivity.class);
        TestSupport.await(ExamJobsTest::loaded);
        return card;
    }

    /** 开始/继续做题 on the card: the exam it opens. */
    static NewExamAllQuestionActivity start(ScoreShowActivity card) {
        card.findViewById(R.id.tv_next_ac).performClick();
        return TestSupport.next(card, NewExamAllQuestionActivity.class);
    }

    @Test
    public void examCentre() throws Exception {
        ExaminationCenterActivity centre = centre(R.id.ll_kaoshi_duxie);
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

        // The high-school student's centre lists none of the primary papers.
        TestSupport.logIn("13800000010", "abc123");
        RecyclerView senior = centre(R.id.ll_kaoshi_duxie).findViewById(R.id.rv_examone);
        assertEquals(0, senior.getAdapter().getItemCount());
    }

    /**
     * Starts the card's exam, answers the first question right and the cloze's last blank (right),
     * then its first blank (wrong), leaves and saves.
     */
    private void saveAnswers(ScoreShowActivity card) throws Exception {
        final NewExamAllQuestionActivity exam = start(card);
        TestSupport.await(() -> "1/6".equals(text(exam, R.id.wirte_page)));
        ((MyToolBar) exam.findViewById(R.id.new_tobar)).getTvRight().performClick();
        submit();
        assertEquals("请先做题！", ShadowToast.getTextOfLatestToast());
        choose(exam, 1);
        blank(exam, 1).getChildAt(1).findViewById(R.id.rb_item_test).performClick();
        TestSupport.idle();
        blank(exam, 0).getChildAt(1).findViewById(R.id.rb_item_test).performClick();
        TestSupport.idle();
        ((MyToolBar) exam.findViewById(R.id.new_tobar)).getChildAt(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> server.store().find("examRecords", "studentId", "1").size() == 2);
        assertTrue(exam.isFinishing());
        // The blank answered after the last one is saved with the cloze.
        JsonArray blanks = JsonParser.parseString(Store.str(server.store().first("examRecords", "questionId", "wq4"), "score"))
                .getAsJsonObject().getAsJsonArray("questionList");
        assertEquals("B", blanks.get(0).getAsJsonObject().get("result").getAsString());
    }

    @Test
    public void scoreCard() throws Exception {
        ExaminationCenterActivity centre = centre(R.id.ll_kaoshi_duxie);
        ScoreShowActivity fresh = card(centre);
        assertEquals("共5个部分", text(fresh, R.id.tv_all_number));
        assertEquals("共20分", text(fresh, R.id.tv_all_score));
        assertEquals("还没有成绩", text(fresh, R.id.tv_score_now));
        assertEquals("开始做题", text(fresh, R.id.tv_next_ac));
        assertEquals(View.GONE, fresh.findViewById(R.id.tv_again).getVisibility());
        saveAnswers(fresh);

        // With saved progress the card offers to continue, or to reset and start again.
        ScoreShowActivity card = card(centre);
        assertEquals("继续做题", text(card, R.id.tv_next_ac));
        card.findViewById(R.id.tv_again).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(card::isFinishing);
        assertTrue(server.store().find("examRecords", "studentId", "1").isEmpty());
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
        TestSupport.idle();
    }

    /** Opens the exam's answer sheet and taps the first question of a section; that question's page. */
    static View jump(NewExamAllQuestionActivity exam, int section) throws Exception {
        ((MyToolBar) exam.findViewById(R.id.new_tobar)).getTvRight().performClick();
        RecyclerView sections = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_pop);
        // The sheet shows a section or two at a time: scroll to the section, as a drag does.
        sections.scrollToPosition(section);
        TestSupport.await(() -> sections.findViewHolderForAdapterPosition(section) != null);
        RecyclerView dots = sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.rv_pop);
        TestSupport.await(() -> dots.getChildCount() > 0);
        dots.getChildAt(0).findViewById(R.id.btn_dot).performClick();
        TestSupport.idle();
        ViewPager pages = exam.findViewById(R.id.noscro_viewpager);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView();
    }

    /** Goes to the cloze through the answer sheet: the choices of one of its two blanks. */
    static RecyclerView blank(NewExamAllQuestionActivity exam, int blank) throws Exception {
        RecyclerView blanks = jump(exam, 2).findViewById(R.id.rc_question_choose);
        TestSupport.await(() -> blanks.getChildCount() == 2);
        RecyclerView choices = blanks.getChildAt(blank).findViewById(R.id.re_idtest);
        TestSupport.await(() -> choices.getChildCount() == 2);
        return choices;
    }

    /** 交卷 on the answer sheet. */
    static void submit() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_submit).performClick();
        TestSupport.idle();
    }

    /**
     * Takes the first reading-writing unit test: the first question and the cloze's last blank
     * answered right (its first wrong) and saved, then, continued from the card, the second
     * answered wrong and the paper handed in. The exam, once it has started the result screen.
     */
    private NewExamAllQuestionActivity handIn(ExaminationCenterActivity centre) throws Exception {
        saveAnswers(card(centre));
        ScoreShowActivity card = card(centre);
        assertEquals("继续做题", text(card, R.id.tv_next_ac));
        final NewExamAllQuestionActivity resumed = start(card);
        TestSupport.await(() -> "2/6".equals(text(resumed, R.id.wirte_page)));
        choose(resumed, 1);
        // The cloze shows its saved blank picked.
        assertTrue(((CompoundButton) blank(resumed, 1).getChildAt(1).findViewById(R.id.rb_item_test)).isChecked());
        ((MyToolBar) resumed.findViewById(R.id.new_tobar)).getTvRight().performClick();
        submit();
        // The result opens two seconds after the attempt is saved.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(resumed).peekNextStartedActivity() != null;
        });
        return resumed;
    }

    @Test
    public void mockExam() throws Exception {
        ExaminationCenterActivity centre = centre(R.id.ll_kaoshi_duxie);
        Intent result = shadowOf(handIn(centre)).getNextStartedActivity();
        assertEquals(3, server.store().find("examHistory", "scoreId", result.getStringExtra("scoreId")).size());
        assertEquals(StatisticsActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("4", result.getStringExtra("lastScore"));
        JsonObject score = server.store().get("examScores", result.getStringExtra("scoreId"));
        assertEquals("20.0", Store.str(score, "totalScore"));
        assertEquals("1", Store.str(server.store().first("wrongQuestions", "questionId", "wq2"), "studentId"));
        assertTrue(server.store().find("examRecords", "studentId", "1").isEmpty());
        // The centre reloads when the exam finishes: the paper's card shows the new score.
        TestSupport.await(ExamJobsTest::loaded);
        assertEquals("最新成绩：4分", text(card(centre), R.id.tv_score_now));
    }

    @Test
    public void statisticsReview() throws Exception {
        StatisticsActivity stats = TestSupport.next(handIn(centre(R.id.ll_kaoshi_duxie)), StatisticsActivity.class);
        assertEquals("4分", text(stats, R.id.tv_currunt_count));
        final RecyclerView parts = stats.findViewById(R.id.re_test);
        TestSupport.await(() -> parts.getChildCount() == 5);
        assertEquals("单项选择", ((TextView) parts.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        RecyclerView cells = parts.getChildAt(0).findViewById(R.id.recycler_view_test);
        assertEquals(2, cells.getChildCount());

        // Review the second question: the student's wrong choice and the right answer.
        View page = reviewSecond(stats, cells);
        assertEquals("正确答案:A", ((TextView) page.findViewById(R.id.tv_proper)).getText().toString());
        final RecyclerView choices = page.findViewById(R.id.rc_single_cho);
        TestSupport.await(() -> choices.getChildCount() == 3);
        assertTrue(((CompoundButton) choices.getChildAt(1).findViewById(R.id.rb_item_test)).isChecked());
    }

    /**
     * Clicks the second of a part's two question cells on the result screen; the review screen's
     * page for that question.
     */
    static View reviewSecond(StatisticsActivity stats, RecyclerView cells) throws Exception {
        cells.getChildAt(1).findViewById(R.id.number_number).performClick();
        // The host binds the review screen's player service as Android would.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class),
                Robolectric.buildService(AudioService.class).create().get().onBind(null));
        HistoryExamAllQuestionActivity review = TestSupport.next(stats, HistoryExamAllQuestionActivity.class);
        ViewPager pages = review.findViewById(R.id.vp_all_question);
        TestSupport.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2 && pages.getCurrentItem() == 1);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView();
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
        final NewExamAllQuestionActivity exam = start(card(centre(R.id.ll_kaoshi_tingshuo)));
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
        // The passage, read on the last page, is scored before the paper is handed in.
        assertTrue(JsonParser.parseString(Store.str(server.store().first("examHistory", "questionId", "hq6"),
                "score")).getAsJsonObject().has("recordAudio"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
