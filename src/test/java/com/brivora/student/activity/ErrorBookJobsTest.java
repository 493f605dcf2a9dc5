/*
 * Fills the error book through the app's own exercise and exam screens, then reads and edits it.
 * One test answers part of a listening exercise and an exam wrongly so that the server files wrong
 * questions. It then opens the error book, filters it through its filter screen, checks how the
 * answers are rendered, redoes one item and deletes it. The other test fetches a wrong word
 * through the API and opens ErrorWordActivity on it directly. Each test logs in first, and the
 * server's store, shared by the class, is queried to tell when the server has filed or deleted an
 * item.
 */
package com.brivora.student.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.learnactivity.ErrorBookActivity;
import com.brivora.student.activity.learnactivity.ErrorBookDetailActivity;
import com.brivora.student.activity.learnactivity.ErrorBookscreenActivity;
import com.brivora.student.activity.learnactivity.ErrorWordActivity;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.activity.learnactivity.NewExamAllQuestionActivity;
import com.brivora.student.activity.learnactivity.SntrailisBasActivity;
import com.brivora.student.activity.learnactivity.SntrainListenItemActivity;
import com.brivora.student.api.Api;
import com.brivora.student.model.ErrorWordBean;
import com.brivora.student.util.SPUtil;
import com.circle.common.view.MyToolBar;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The error book's wrong questions, filed by the app's exercises and exams, filtered, redone
 * and deleted; its orphan word screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ErrorBookJobsTest {

    /**
     * Its store is queried after each submit and delete to see what the server holds.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @Before
    public void logIn() throws Exception {
        TestSupport.logIn();
    }

    @After
    public void idleMainLooper() {
        TestSupport.idle();
    }

    @Test
    public void errorBookFilterRedo() throws Exception {
        // Wrong answers that the app files itself. 听说同步 › Unit 1 › 基础巩固: both statements of the
        // passage judgement (the fourth question) judged wrongly.
        SyncExerciseJobsTest.bindAudio(server);
        // The third home grid entry opens the unit chooser; unit 0 of book 0 then opens the
        // listening menu.
        LearningActivity chooser = Robolectric.buildActivity(LearningActivity.class,
                TestSupport.homeGrid(TestSupport.home(), 2)).setup().get();
        SntrainListenItemActivity menu = Robolectric.buildActivity(SntrainListenItemActivity.class,
                TestSupport.clickUnit(chooser, TestSupport.units(chooser, 0), 0)).setup().get();
        menu.findViewById(R.id.rl_jichu).performClick();
        SntrailisBasActivity exercise = TestSupport.next(menu, SntrailisBasActivity.class);
        // The pager is ready once its page counter reads 1/4; the judgement is the page at index
        // 3.
        TestSupport.await(() -> "1/4".equals(text(exercise.getWindow().getDecorView(), R.id.tv_currunt_page)));
        ((ViewPager) exercise.findViewById(R.id.vp_base)).setCurrentItem(3);
        TestSupport.idle();
        ViewGroup judged = SyncExerciseJobsTest.page(exercise, R.id.vp_base, 3).findViewById(R.id.rv_essay_judge);
        // Statement 0 gets option 1 and statement 1 gets option 0, which the error book later
        // shows as 1.B 2.A.
        for (int i = 0; i < 2; i++) {
            ((ViewGroup) judged.getChildAt(i).findViewById(R.id.group_one)).getChildAt(1 - i).performClick();
        }
        // The submit is complete once the server's wrongQuestions holds ls104.
        SyncExerciseJobsTest.submitAndAwait(exercise, () -> server.store().first("wrongQuestions", "questionId", "ls104") != null);

        // 考试中心 › 读写 › the first unit test: A in both blanks of the cloze (the second is wrong), a
        // wrong word in the reading fill-in's second blank, then hand in.
        NewExamAllQuestionActivity exam = ExamJobsTest.start(ExamJobsTest.card(ExamJobsTest.centre(R.id.ll_kaoshi_duxie)));
        // The exam is ready once its counter reads 1/6.
        TestSupport.await(() -> "1/6".equals(text(exam.getWindow().getDecorView(), R.id.wirte_page)));
        // Option 0 goes into each cloze blank, and the looper runs between the clicks so the click
        // guard is open for the second one.
        for (int blank = 0; blank < 2; blank++) {
            ExamJobsTest.blank(exam, blank).getChildAt(0).findViewById(R.id.rb_item_test).performClick();
            TestSupport.idle();
        }
        // Jumps to the question at index 4 and waits for both of its fields; only the second gets
        // a word, so the first stays empty.
        RecyclerView fields = ExamJobsTest.jump(exam, 4).findViewById(R.id.re_xuedu_two);
        TestSupport.await(() -> fields.getChildCount() == 2);
        SyncExerciseJobsTest.type(fields.getChildAt(1).findViewById(R.id.ed_text), "book");
        ((MyToolBar) exam.findViewById(R.id.new_tobar)).getTvRight().performClick();
        // Confirms the hand-in; the exam counts as filed once wq6 appears in the store.
        ExamJobsTest.submit();
        TestSupport.await(() -> server.store().first("wrongQuestions", "questionId", "wq6") != null);

        ErrorBookActivity book = Robolectric.buildActivity(ErrorBookActivity.class,
                TestSupport.homeGrid(TestSupport.home(), 7)).setup().get();
        RecyclerView list = book.findViewById(R.id.error_question_list);
        // The whole book must reach seven items before filtering, so both submits are counted.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 7);

        // 读写模拟: the cloze and the reading fill-in read back whole, beside the seeded single choice.
        filter(book, 1, "读写模拟", 0, "全部");
        // Both the adapter count and the laid-out rows are awaited, because card() searches only
        // the laid-out children.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        View cloze = card(list, "完形填空");
        // Each blank's answer is written as number, dot, answer and three spaces, so A in both
        // blanks gives this string.
        assertEquals("1.A   2.A   ", text(cloze, R.id.tv_my_answer));
        assertEquals("2.  2", text(((RecyclerView) cloze.findViewById(R.id.rv_error_list2)).getChildAt(1), R.id.tv_question_content));
        View reading = card(list, "阅读理解Ⅱ");
        // The expected answers sit on one line, while each of my answers starts on a new line; the
        // empty first blank shows only spaces.
        assertEquals("1.  twelve   2.  books   ", text(reading, R.id.tv_answer));
        assertEquals("\n1.    \n2.  book  ", text(reading, R.id.tv_my_answer));
        assertTrue(text(reading, R.id.tv_question_content).startsWith("Lucy is from England."));

        // 听说同步, 短文判断: the filed passage judgement, newest first, each statement with its options.
        filter(book, 2, "听说同步", 3, "短文判断");
        // Two cards match this filter, and the one just filed is at position 0.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("短文判断", text(list.getChildAt(0), R.id.tv_question_title));
        assertEquals("1.B   2.A   ", text(list.getChildAt(0), R.id.tv_my_answer));
        RecyclerView statements = list.getChildAt(0).findViewById(R.id.rv_error_list2);
        View first = statements.getChildAt(0);
        assertEquals("1.  Tom has a cat.", text(first, R.id.tv_question_content));
        LinearLayout options = first.findViewById(R.id.ll_xuanxiang);
        // Each option is its own TextView in the row, and index 1 is option B.
        assertEquals("   B.   错误", ((TextView) options.getChildAt(1)).getText().toString());

        // Redo it: a wrong answer is told so; the right one (A, B) offers the delete.
        statements.performClick();
        ErrorBookDetailActivity redo = TestSupport.next(book, ErrorBookDetailActivity.class);
        RecyclerView judge = redo.findViewById(R.id.rv_essay_judge);
        TestSupport.await(() -> judge.getChildCount() == 2);
        // Both statements get the first button; the second answer is wrong, so the submit only
        // toasts and the item stays.
        judge.getChildAt(0).findViewById(R.id.basic_one_btn_1).performClick();
        judge.getChildAt(1).findViewById(R.id.basic_one_btn_1).performClick();
        redo.findViewById(R.id.btn_submit).performClick();
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        // Switching statement 1 to the second button gives the right answers, A then B, so the
        // submit asks about the delete instead.
        judge.getChildAt(1).findViewById(R.id.basic_one_btn_2).performClick();
        redo.findViewById(R.id.btn_submit).performClick();
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("本次回答正确，是否从错题本中删除", shadowOf(delete).getMessage().toString());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The filtered list drops from two items to one, and the server no longer holds ls104.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.store().first("wrongQuestions", "questionId", "ls104"));
    }

    /** The orphan ErrorWordActivity shows one word of the book and deletes it. */
    @Test
    public void errorWordScreenDeletesItsWord() throws Exception {
        // Fetches the first record of page 1 straight from the API with the saved token, blocking
        // until the answer arrives.
        ErrorWordBean.RecordsBean word = Api.createApiService().getErrorWordList(token(), 1).blockingFirst().result.records.get(0);
        ErrorWordActivity screen = Robolectric.buildActivity(ErrorWordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ErrorWordActivity.class).putExtra("bean", word)).setup().get();
        // The word view exists only after the screen has loaded its content.
        TestSupport.await(() -> screen.findViewById(R.id.ipa_word) != null);
        assertEquals(word.word, text(screen.getWindow().getDecorView(), R.id.ipa_word));
        screen.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(screen::isFinishing);
        // Deleting finishes the screen with RESULT_OK and removes the record from wrongWords by
        // its wrongId.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNull(server.store().get("wrongWords", word.wrongId));
    }

    private static String token() {
        // The API takes the saved access token behind a Bearer prefix.
        return "Bearer " + SPUtil.getAccessToken(RuntimeEnvironment.getApplication());
    }

    /** Filters the error book by a module and a question type, as its 筛选 screen does. */
    private static void filter(ErrorBookActivity book, int module, String moduleLabel, int type, String typeLabel) throws Exception {
        ((MyToolBar) book.findViewById(R.id.tb_error_book)).getTvRight().performClick();
        // The filter screen is not started by Robolectric; the test builds it itself from the
        // intent the book started.
        Intent filter = shadowOf(book).getNextStartedActivity();
        ErrorBookscreenActivity screen = Robolectric.buildActivity(ErrorBookscreenActivity.class, filter).setup().get();
        pick(screen, R.id.recycler_view2, module, moduleLabel);
        pick(screen, R.id.recycler_view3, type, typeLabel);
        screen.findViewById(R.id.btn_shaixuan).performClick();
        // Hands the filter's result intent back to the book for that same request intent, as the
        // book would receive it on return.
        shadowOf(book).receiveResult(filter, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
    }

    /** The error book's card with this title. */
    private static View card(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tv_question_title))) {
                return list.getChildAt(i);
            }
        }
        // Failing with the title shows which card was missing.
        throw new AssertionError("no card " + title);
    }

    /** Picks an option of one of the filter's grids. */
    private static void pick(Activity screen, int grid, int index, String label) throws Exception {
        RecyclerView options = screen.findViewById(grid);
        // Waits until the option at this index is laid out and carries the expected label, so a
        // wrong index fails by timeout instead of clicking another option.
        TestSupport.await(() -> options.getChildCount() > index
                && label.equals(text(options.getChildAt(index), R.id.rb_item_cuoti)));
        options.getChildAt(index).findViewById(R.id.rb_item_cuoti).performClick();
        // Idling reopens the click guard for the next pick or for the filter button.
        TestSupport.idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
