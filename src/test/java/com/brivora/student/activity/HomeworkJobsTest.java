package com.brivora.student.activity;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.fragment.MyworkFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J23-J27: homework lists, practice homework, homework detail and ranking, exam homework. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkJobsTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.startServer();
    }

    @Test
    public void j23HomeworkLists() throws Exception {
        TestSupport.logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_homework).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView todo = list(main, 0), done = list(main, 1), over = list(main, 2);
        TestSupport.await(() -> rows(todo) == 4 && rows(done) == 2 && rows(over) == 2);
        // To do: by deadline, soonest first; done: with my results; over: past their deadline.
        assertTrue(texts(todo.getChildAt(0)), texts(todo.getChildAt(0)).contains("音标 /æ/ 挑战|音标学习|2030-06-30 18:00:00|开始练习"));
        assertTrue(texts(done), texts(done).contains("Unit 1 单词速记|词语速记|2030-05-20 18:00:00|查看详情"));
        assertTrue(texts(over), texts(over).contains("Unit 1 重点句子|智能听说重点句子|2024-03-01 18:00:00"));

        // Past the last page the list says so.
        done.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("我是有底线的!", ShadowToast.getTextOfLatestToast());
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
