package com.brivora.student.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.learnactivity.ErrorBookActivity;
import com.brivora.student.activity.learnactivity.ErrorBookDetailActivity;
import com.brivora.student.activity.learnactivity.ErrorBookscreenActivity;
import com.brivora.student.activity.learnactivity.ErrorWordActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** Job J32: the error book's wrong questions, filtered, redone and deleted; its orphan word screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ErrorBookJobsTest {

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
    public void j32ErrorBookFilterRedo() throws Exception {
        ErrorBookActivity book = Robolectric.buildActivity(ErrorBookActivity.class,
                TestSupport.homeGrid(TestSupport.home(), 7)).setup().get();
        RecyclerView list = book.findViewById(R.id.error_question_list);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 4);

        // 听说同步, 短文判断: the passage judgement, each statement with its options.
        ((MyToolBar) book.findViewById(R.id.tb_error_book)).getTvRight().performClick();
        Intent filter = shadowOf(book).getNextStartedActivity();
        ErrorBookscreenActivity screen = Robolectric.buildActivity(ErrorBookscreenActivity.class, filter).setup().get();
        pick(screen, R.id.recycler_view2, 2, "听说同步");
        pick(screen, R.id.recycler_view3, 3, "短文判断");
        screen.findViewById(R.id.btn_shaixuan).performClick();
        shadowOf(book).receiveResult(filter, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("短文判断", text(list.getChildAt(0), R.id.tv_question_title));
        RecyclerView statements = list.getChildAt(0).findViewById(R.id.rv_error_list2);
        View first = statements.getChildAt(0);
        assertEquals("1.  Tom is a student.", text(first, R.id.tv_question_content));
        LinearLayout options = first.findViewById(R.id.ll_xuanxiang);
        assertEquals("   B.   错误", ((TextView) options.getChildAt(1)).getText().toString());

        // Redo it: a wrong answer is told so; the right one (A, B) offers the delete.
        statements.performClick();
        ErrorBookDetailActivity redo = TestSupport.next(book, ErrorBookDetailActivity.class);
        RecyclerView judge = redo.findViewById(R.id.rv_essay_judge);
        TestSupport.await(() -> judge.getChildCount() == 2);
        judge.getChildAt(0).findViewById(R.id.basic_one_btn_1).performClick();
        judge.getChildAt(1).findViewById(R.id.basic_one_btn_1).performClick();
        redo.findViewById(R.id.btn_submit).performClick();
        assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
        TestSupport.idle();
        judge.getChildAt(1).findViewById(R.id.basic_one_btn_2).performClick();
        redo.findViewById(R.id.btn_submit).performClick();
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("本次回答正确，是否从错题本中删除", shadowOf(delete).getMessage().toString());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(3, server.store().find("wrongQuestions", "studentId", "1").size());
    }

    /** The orphan ErrorWordActivity shows one word of the book and deletes it. */
    @Test
    public void errorWordScreenDeletesItsWord() throws Exception {
        ErrorWordBean.RecordsBean word = Api.createApiService().getErrorWordList(token(), 1).blockingFirst().result.records.get(0);
        ErrorWordActivity screen = Robolectric.buildActivity(ErrorWordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ErrorWordActivity.class).putExtra("bean", word)).setup().get();
        TestSupport.await(() -> screen.findViewById(R.id.ipa_word) != null);
        assertEquals(word.word, text(screen.getWindow().getDecorView(), R.id.ipa_word));
        screen.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertNull(server.store().get("wrongWords", word.wrongId));
    }

    private static String token() {
        return "Bearer " + SPUtil.getAccessToken(RuntimeEnvironment.getApplication());
    }

    /** Picks an option of one of the filter's grids. */
    private static void pick(Activity screen, int grid, int index, String label) throws Exception {
        RecyclerView options = screen.findViewById(grid);
        TestSupport.await(() -> options.getChildCount() > index
                && label.equals(text(options.getChildAt(index), R.id.rb_item_cuoti)));
        options.getChildAt(index).findViewById(R.id.rb_item_cuoti).performClick();
        TestSupport.idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
