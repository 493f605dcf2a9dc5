package com.brivora.student.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.examactivity.MyHomeWorkDo;
import com.brivora.student.activity.examactivity.MyHomeWorkDoContent;
import com.brivora.student.activity.examactivity.StatisticsActivity;
import com.brivora.student.activity.learnactivity.MyHomeWorkExamAllQuestionActivity;
import com.brivora.student.activity.learnactivity.NewMyHomeWorkActivity;
import com.brivora.student.activity.learnactivity.ListenAndSpeakCardMainActivity;
import com.brivora.student.activity.learnactivity.SymbolChallengeActivity;
import com.brivora.student.activity.learnactivity.WordRemChallengeActivity;
import com.brivora.student.activity.myactivity.VipIntroduceActivity;
import com.brivora.student.fragment.MyworkFragment;
import com.brivora.student.listenReadExercises.AudioService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: homework lists, practice homework, homework detail and ranking, exam homework. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp") // tall enough for the home page's rows
public class HomeworkJobsTest {

    private StandInServer server;

    /** Each test gets a fresh server: the jobs move homework between the lists. */
    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeworkLists() throws Exception {
        TestSupport.logIn();
        MainActivity main = homeworkTab();
        final RecyclerView todo = list(main, 0), done = list(main, 1), over = list(main, 2);
        TestSupport.await(() -> rows(todo) == 5 && rows(done) == 2 && rows(over) == 2);
        // To do: by deadline, soonest first; done: with my results; over: past their deadline.
        assertEquals("下册 Unit 1 单词速记|词语速记|2030-06-20 18:00:00|开始练习|先读再选", texts(row(todo, 0)));
        assertTrue(texts(done), texts(done).contains("Unit 1 单词速记|词语速记|2030-05-20 18:00:00|查看详情"));
        assertTrue(texts(over), texts(over).contains("Unit 1 重点句子|智能听说重点句子|2024-03-01 18:00:00"));

        // Past the last page the list says so.
        done.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("我是有底线的!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void practiceHomework() throws Exception {
        TestSupport.logIn();
        MainActivity main = homeworkTab();
        final RecyclerView todo = list(main, 0), done = list(main, 1);
        TestSupport.await(() -> rows(todo) == 5 && rows(done) == 2);

        // Not VIP: the VIP prompt, whose 购买 opens the VIP page.
        start(todo, 0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("VIP提示", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(VipIntroduceActivity.class.getName(), next(main).getComponent().getClassName());

        // VIP: the symbol homework serves its three items. The first read aloud, the others left,
        // it is handed in from the back button's dialog and moves from to do to done.
        server.store().get("students", "1").addProperty("vipType", "1");
        TestSupport.logIn();
        start(todo, 1).performClick();
        SymbolChallengeActivity symbol = TestSupport.next(main, SymbolChallengeActivity.class);
        TestSupport.await(() -> "1/3".equals(text(symbol, R.id.symbol_challenge_pg_tv)));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        symbol.findViewById(R.id.symbol_challenge_record_btn).performClick();
        ViewPager items = symbol.findViewById(R.id.symbol_challenge_view_pager);
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return items.findViewWithTag("StarBar0").getVisibility() == View.VISIBLE;
        });
        symbol.findViewById(R.id.symbol_challenge_back_btn).performClick();
        AlertDialog submit = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你还有题目没有完成，确定要提交吗？", shadowOf(submit).getMessage());
        submit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.await(() -> symbol.isFinishing() && rows(todo) == 4 && rows(done) == 3);
        assertTrue(texts(done), texts(done).contains("音标 /ɪ/ 挑战|音标学习|2030-06-30 18:00:00|查看详情"));
        List<String> answered = new ArrayList<>();
        for (JsonObject result : server.store().find("homeworkResults", "studentId", "1")) {
            if ("hw1".equals(Store.str(result, "homeworkId"))) {
                answered.add(Store.str(result, "questionId") + (Store.str(result, "score") == null ? "" : " read"));
            }
        }
        assertEquals(Arrays.asList("st1 read", "st2", "st3"), answered);

        // The word and the speaking homework open their screens.
        start(todo, 0).performClick();
        assertEquals(WordRemChallengeActivity.class.getName(), next(main).getComponent().getClassName());
        start(todo, 1).performClick();
        Intent speak = next(main);
        assertEquals(ListenAndSpeakCardMainActivity.class.getName(), speak.getComponent().getClassName());
        assertEquals(3, speak.getIntExtra("type", 0));
    }

    @Test
    public void homeworkDetail() throws Exception {
        // The word homework done through its challenge, one answer on dog wrong.
        server.store().get("students", "1").addProperty("vipType", "1");
        TestSupport.logIn();
        MainActivity main = homeworkTab();
        final RecyclerView todo = list(main, 0), done = list(main, 1);
        TestSupport.await(() -> rows(todo) == 5 && rows(done) == 2);
        start(todo, 0).performClick();
        WordRemChallengeActivity challenge = TestSupport.next(main, WordRemChallengeActivity.class);
        WordJobsTest.answerAll(server.store(), challenge, "dog", 1);
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog finished = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜你完成了所有挑战！", shadowOf(finished).getTitle());
        finished.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> challenge.isFinishing() && rows(done) == 3);

        // Its details: my mark (five answers of six right) and the class ranking.
        start(done, 0).performClick();
        MyHomeWorkDo detail = TestSupport.next(main, MyHomeWorkDo.class);
        final RecyclerView rank = detail.findViewById(R.id.rank_list);
        TestSupport.await(() -> rows(rank) == 1);
        assertEquals("下册 Unit 1 单词速记", text(detail, R.id.nianji_text));
        assertEquals("83.0分/100分", text(detail, R.id.text_fenshu));
        assertEquals("李明|83分/100分", texts(row(rank, 0)));

        // My answers: a row per page, each of the homework's own words three times, the wrong one
        // with what I picked.
        detail.findViewById(R.id.ll_big_item).performClick();
        MyHomeWorkDoContent content = TestSupport.next(detail, MyHomeWorkDoContent.class);
        final RecyclerView answers = content.findViewById(R.id.content_item);
        TestSupport.await(() -> rows(answers) == 6);
        String pick = null;
        for (JsonObject answer : server.store().find("homeworkResults", "homeworkId", "hw10")) {
            pick = "0".equals(Store.str(answer, "score")) ? "|我的答案：" + Store.str(answer, "contentSource") : pick;
        }
        List<String> shown = new ArrayList<>();
        int picks = 0;
        for (int i = 0; i < 6; i++) {
            String answer = texts(row(answers, i)).replaceAll("No\\.\\d\\|", "").replace("\n", "");
            picks += answer.contains("|dog|") && answer.endsWith(pick) ? 1 : 0;
            shown.add(answer.replace(pick, ""));
        }
        Collections.sort(shown);
        assertEquals(Arrays.asList("单词拼写|cat|/kæt/|n. 猫", "单词拼写|dog|/dɒɡ/|n. 狗", "汉译英|cat|/kæt/|n. 猫",
                "汉译英|dog|/dɒɡ/|n. 狗", "英译汉|cat|/kæt/|n. 猫", "英译汉|dog|/dɒɡ/|n. 狗"), shown);
        assertEquals(1, picks);

        // Withdrawn by the teacher meanwhile, the homework's details say so.
        server.store().get("homework", "hw10").addProperty("classId", "none");
        start(done, 0).performClick();
        TestSupport.next(main, MyHomeWorkDo.class);
        TestSupport.await(() -> "作业不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void examHomework() throws Exception {
        server.store().get("students", "1").addProperty("vipType", "1");
        TestSupport.logIn();
        MainActivity main = homeworkTab();
        final RecyclerView todo = list(main, 0), done = list(main, 1);
        TestSupport.await(() -> rows(todo) == 5 && rows(done) == 2);
        start(todo, 3).performClick();

        // Answer the first question, leave and save: the answer is kept.
        final NewMyHomeWorkActivity first = TestSupport.next(main, NewMyHomeWorkActivity.class);
        TestSupport.await(() -> pages(first) == 2);
        assertEquals("单项选择|1/2", texts(first.findViewById(R.id.ll_wirte_linearlayout)));
        choose(first, 0, 1);
        ((ViewGroup) first.findViewById(R.id.new_tobar)).getChildAt(0).performClick();
        AlertDialog leave = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> server.store().all("homeworkRecords").size() == 1);

        // Back again, the saved answer is restored; with nothing new the paper cannot be handed in.
        start(todo, 3).performClick();
        final NewMyHomeWorkActivity exam = TestSupport.next(main, NewMyHomeWorkActivity.class);
        TestSupport.await(() -> pages(exam) == 2);
        submit(exam);
        assertEquals("请先做题！", ShadowToast.getTextOfLatestToast());

        // Answer the second question wrongly. Withdrawn by the teacher meanwhile, the paper is
        // refused and the screen says so; given back, it is handed in: 5 of 10, then the statistics.
        ((ViewPager) exam.findViewById(R.id.noscro_viewpager)).setCurrentItem(1);
        choose(exam, 1, 2);
        JsonObject homework = server.store().get("homework", "hw5");
        String classId = Store.str(homework, "classId");
        homework.addProperty("classId", "none");
        submit(exam);
        TestSupport.await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        homework.addProperty("classId", classId);
        submit(exam);
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return exam.isFinishing();
        });
        StatisticsActivity statistics = TestSupport.next(exam, StatisticsActivity.class);
        assertEquals("5分", text(statistics, R.id.tv_currunt_count));
        assertEquals(2, server.store().find("homeworkHistories", "homeworkId", "hw5").size());
        assertEquals(0, server.store().all("homeworkRecords").size());
        TestSupport.await(() -> rows(todo) == 4 && rows(done) == 3);
        parts(statistics);

        // The done homework's 查看详情 shows the same statistics, whose second question reviews my
        // wrong choice beside the right answer.
        start(done, 0).performClick();
        StatisticsActivity again = TestSupport.next(main, StatisticsActivity.class);
        View page = ExamJobsTest.reviewSecond(again, parts(again));
        assertEquals("正确答案:A", ((TextView) page.findViewById(R.id.tv_proper)).getText().toString());
        RecyclerView choices = page.findViewById(R.id.rc_single_cho);
        TestSupport.await(() -> choices.getChildCount() == 3);
        assertTrue(((CompoundButton) choices.getChildAt(2).findViewById(R.id.rb_item_test)).isChecked());
    }

    /** The paper's one part, 单项选择, with its two questions; the part's list of questions. */
    private static RecyclerView parts(StatisticsActivity statistics) throws Exception {
        RecyclerView parts = statistics.findViewById(R.id.re_test);
        TestSupport.await(() -> parts.getChildCount() == 1
                && ((RecyclerView) parts.getChildAt(0).findViewById(R.id.recycler_view_test)).getChildCount() == 2);
        assertEquals("单项选择", ((TextView) parts.getChildAt(0).findViewById(R.id.text_title)).getText().toString());
        return parts.getChildAt(0).findViewById(R.id.recycler_view_test);
    }

    @Test
    public void homeworkPaperScreen() throws Exception {
        TestSupport.logIn();
        // The host binds its audio service as Android would.
        Intent audio = new Intent(RuntimeEnvironment.getApplication(), AudioService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(audio,
                audio.getComponent(), Robolectric.setupService(AudioService.class).onBind(audio));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHomeWorkExamAllQuestionActivity.class)
                .putExtra("homeworkId", "hw5").putExtra("examType", "1").putExtra("unitbigName", "Unit 1 读写测试")
                .putExtra("unitId", "101").putExtra("moduleType", "2");
        final MyHomeWorkExamAllQuestionActivity paper =
                Robolectric.buildActivity(MyHomeWorkExamAllQuestionActivity.class, intent).setup().get();
        // Its presenter loads the paper's parts into the part chooser.
        TestSupport.await(() -> "单项选择".equals(text(paper, R.id.ns_choose)));
        assertEquals("Unit 1 读写测试", text(paper, R.id.tv_danyuan_name));
        // Once the questions have come, its answer sheet shows each part with a dot a question.
        TestSupport.await(() -> {
            ((ViewGroup) paper.findViewById(R.id.all_question_bar)).getChildAt(2).performClick();
            PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return sheet != null && sheet.isShowing();
        });
        RecyclerView parts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.rv_pop);
        TestSupport.await(() -> parts.getChildCount() > 0);
        assertEquals("单项选择", ((TextView) parts.getChildAt(0).findViewById(R.id.tv_pop)).getText().toString());
        RecyclerView dots = parts.getChildAt(0).findViewById(R.id.rv_pop);
        TestSupport.await(() -> dots.getChildCount() == 2);
    }

    static int pages(Activity exam) {
        return ((ViewPager) exam.findViewById(R.id.noscro_viewpager)).getAdapter().getCount();
    }

    /** Picks a choice of the single-choice question on a page. */
    static void choose(Activity exam, int page, int choice) {
        ViewPager pager = exam.findViewById(R.id.noscro_viewpager);
        Fragment question = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        RecyclerView choices = question.getView().findViewById(R.id.rc_single_cho);
        row(choices, choice).findViewById(R.id.rb_item_test).performClick();
    }

    /** Opens the answer sheet from the title bar and hands the paper in. */
    static void submit(Activity exam) {
        ((ViewGroup) exam.findViewById(R.id.new_tobar)).getChildAt(2).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MainActivity as the login screen starts it, on its homework tab. */
    static MainActivity homeworkTab() throws Exception {
        MainActivity main = TestSupport.home();
        main.findViewById(R.id.rb_main_homework).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The action button of a homework row. */
    static View start(RecyclerView list, int row) {
        return row(list, row).findViewById(R.id.commit_home_work);
    }

    /** A row of a list, scrolled into view and laid out. */
    static View row(RecyclerView list, int row) {
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The homework list of page 0 (to do), 1 (done) or 2 (over). */
    static RecyclerView list(MainActivity main, int position) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyworkFragment && f.getArguments().getInt("position") == position) {
                return f.getView().findViewById(R.id.my_home_work_list);
            }
        }
        throw new AssertionError("no homework page " + position);
    }

    static int rows(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The visible texts under a view, joined by "|". */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? "|" : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
