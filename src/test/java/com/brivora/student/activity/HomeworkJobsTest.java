package com.brivora.student.activity;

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
import com.brivora.student.model.SymbolChallengeScoreBean;
import com.brivora.student.presenter.SymbolChallengePresenter;
import com.brivora.student.util.SPUtil;
import com.circle.common.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J23-J27: homework lists, practice homework, homework detail and ranking, exam homework. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeworkJobsTest {

    private StandInServer server;

    /** Each test gets a fresh server: the jobs move homework between the lists. */
    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void j23HomeworkLists() throws Exception {
        TestSupport.logIn();
        MainActivity main = homeworkTab();
        final RecyclerView todo = list(main, 0), done = list(main, 1), over = list(main, 2);
        TestSupport.await(() -> rows(todo) == 5 && rows(done) == 2 && rows(over) == 2);
        // To do: by deadline, soonest first; done: with my results; over: past their deadline.
        assertEquals("Unit 2 单词速记|词语速记|2030-06-20 18:00:00|开始练习|先读再选", texts(row(todo, 0)));
        assertTrue(texts(done), texts(done).contains("Unit 1 单词速记|词语速记|2030-05-20 18:00:00|查看详情"));
        assertTrue(texts(over), texts(over).contains("Unit 1 重点句子|智能听说重点句子|2024-03-01 18:00:00"));

        // Past the last page the list says so.
        done.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("我是有底线的!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j24PracticeHomework() throws Exception {
        server.store().get("students", "1").addProperty("vipType", "0");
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

        // VIP: each homework opens its module.
        server.store().get("students", "1").addProperty("vipType", "1");
        TestSupport.logIn();
        start(todo, 0).performClick();
        Intent word = next(main);
        assertEquals(WordRemChallengeActivity.class.getName(), word.getComponent().getClassName());
        assertEquals("hw10", word.getStringExtra("MY_HOME_WORK_ID"));
        start(todo, 2).performClick();
        Intent speak = next(main);
        assertEquals(ListenAndSpeakCardMainActivity.class.getName(), speak.getComponent().getClassName());
        assertEquals(3, speak.getIntExtra("type", 0));
        start(todo, 1).performClick();
        Intent symbol = next(main);
        assertEquals("hw1", symbol.getStringExtra("homeWorkId"));

        // The symbol challenge hands its scores to its presenter, which saves them; the homework
        // moves from to do to done.
        SymbolChallengeActivity challenge =
                Robolectric.buildActivity(SymbolChallengeActivity.class, symbol).setup().get();
        List<SymbolChallengeScoreBean> scores = new ArrayList<>();
        for (String item : new String[]{"hs1", "hs2", "hs3"}) {
            SymbolChallengeScoreBean score = new SymbolChallengeScoreBean();
            score.setHomeworkId("hw1");
            score.setStudentId("1");
            score.setSymbolId("1");
            score.setRelationId(item);
            score.setScore("4.5");
            scores.add(score);
        }
        Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        ((SymbolChallengePresenter) presenter.get(challenge))
                .saveHomeworkSymbolScore("Bearer " + SPUtil.getAccessToken(challenge), scores);
        TestSupport.await(() -> challenge.isFinishing() && rows(todo) == 4 && rows(done) == 3);
        assertTrue(texts(done), texts(done).contains("音标 /æ/ 挑战|音标学习|2030-06-30 18:00:00|查看详情"));
    }

    @Test
    public void j25HomeworkDetail() throws Exception {
        TestSupport.logIn();
        MainActivity main = homeworkTab();
        final RecyclerView done = list(main, 1);
        TestSupport.await(() -> rows(done) == 2);
        start(done, 1).performClick();
        MyHomeWorkDo detail = Robolectric.buildActivity(MyHomeWorkDo.class, next(main)).setup().get();
        final RecyclerView rank = detail.findViewById(R.id.rank_list);
        TestSupport.await(() -> rows(rank) == 2);
        assertEquals("音标 /e/ 挑战", text(detail, R.id.nianji_text));
        assertEquals("50.0分/100分", text(detail, R.id.text_fenshu));
        // The class ranking, best first, from the saved results.
        assertEquals("李明|50分/100分", texts(row(rank, 0)));
        assertEquals("张伟|37分/100分", texts(row(rank, 1)));

        // My answers: the item left unanswered says so.
        detail.findViewById(R.id.ll_big_item).performClick();
        MyHomeWorkDoContent content = Robolectric.buildActivity(MyHomeWorkDoContent.class, next(detail)).setup().get();
        final RecyclerView items = content.findViewById(R.id.content_item);
        TestSupport.await(() -> rows(items) == 3);
        assertEquals("bed|汉译:床", texts(row(items, 0)));
        assertEquals("red|汉译:红色|未作答", texts(row(items, 2)));
    }

    @Test
    public void j26ExamHomework() throws Exception {
        server.store().get("students", "1").addProperty("vipType", "1");
        TestSupport.logIn();
        MainActivity main = homeworkTab();
        final RecyclerView todo = list(main, 0), done = list(main, 1);
        TestSupport.await(() -> rows(todo) == 5 && rows(done) == 2);
        start(todo, 3).performClick();
        Intent paper = next(main);

        // Answer the first question, leave and save: the answer is kept.
        final NewMyHomeWorkActivity first = Robolectric.buildActivity(NewMyHomeWorkActivity.class, paper).setup().get();
        TestSupport.await(() -> pages(first) == 2);
        assertEquals("单项选择|1/2", texts(first.findViewById(R.id.ll_wirte_linearlayout)));
        choose(first, 0, 1);
        ((ViewGroup) first.findViewById(R.id.new_tobar)).getChildAt(0).performClick();
        AlertDialog leave = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> server.store().all("homeworkRecords").size() == 1);

        // Back again, the saved answer is restored; with nothing new the paper cannot be handed in.
        final NewMyHomeWorkActivity exam = Robolectric.buildActivity(NewMyHomeWorkActivity.class, paper).setup().get();
        TestSupport.await(() -> pages(exam) == 2);
        submit(exam);
        assertEquals("请先做题！", ShadowToast.getTextOfLatestToast());

        // Answer the second question wrongly and hand the paper in: 5 of 10, then the statistics.
        ((ViewPager) exam.findViewById(R.id.noscro_viewpager)).setCurrentItem(1);
        choose(exam, 1, 2);
        submit(exam);
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return exam.isFinishing();
        });
        Intent statistics = next(exam);
        assertEquals(StatisticsActivity.class.getName(), statistics.getComponent().getClassName());
        assertEquals("5", statistics.getStringExtra("lastScore"));
        assertEquals("homeWork", statistics.getStringExtra("classtype"));
        assertEquals(2, server.store().find("homeworkHistories", "homeworkId", "hw5").size());
        assertEquals(0, server.store().all("homeworkRecords").size());
        TestSupport.await(() -> rows(todo) == 4 && rows(done) == 3);
    }

    @Test
    public void j27HomeworkPaperScreen() throws Exception {
        TestSupport.logIn();
        // The host binds its audio service as Android would.
        Intent audio = new Intent(RuntimeEnvironment.getApplication(), AudioService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(audio,
                audio.getComponent(), Robolectric.setupService(AudioService.class).onBind(audio));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHomeWorkExamAllQuestionActivity.class)
                .putExtra("homeworkId", "hw5").putExtra("examType", "1").putExtra("unitbigName", "Unit 1 读写测试")
                .putExtra("unitId", "hp1").putExtra("moduleType", "2");
        final MyHomeWorkExamAllQuestionActivity paper =
                Robolectric.buildActivity(MyHomeWorkExamAllQuestionActivity.class, intent).setup().get();
        // Its presenter loads the paper's parts into the part chooser.
        TestSupport.await(() -> "单项选择".equals(text(paper, R.id.ns_choose)));
        assertEquals("Unit 1 读写测试", text(paper, R.id.tv_danyuan_name));
        // Its answer sheet has nothing to show.
        ((ViewGroup) paper.findViewById(R.id.all_question_bar)).getChildAt(2).performClick();
        assertEquals("数据正在加载...", ShadowToast.getTextOfLatestToast());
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
    static MainActivity homeworkTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
