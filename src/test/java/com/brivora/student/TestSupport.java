package com.brivora.student;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivora.student.activity.MainActivity;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.api.Api;
import com.brivora.student.api.BaseCallback;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.TokenBean;
import com.brivora.student.model.TokenModel;
import com.brivora.student.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stand-in server for a test and waits for the app's asynchronous calls. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts a fresh stand-in server and points the app's API at it. The screens that earlier test
     * classes left open are cut off: they stay on the old event bus, and ButterKnife's click guard,
     * which a click closes until the main looper runs, is open again.
     */
    public static StandInServer startServer() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        StandInServer server = StandInServer.start();
        System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Logs the seeded student in as LoginActivity does: the token and the profile are saved. */
    public static void logIn() throws Exception {
        logIn("13800000000", "abc123");
    }

    /** Logs the student with this phone and password in, as logIn() does. */
    public static void logIn(String phone, String password) throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final Object[] outcome = new Object[1];
        TokenModel.login(context, phone, password, new BaseCallback<TokenBean>() {
            @Override
            public void onSuccess(TokenBean token) {
                SPUtil.saveTokenInfo(context, token);
                TokenModel.getStudentInfo(context, token.getAccess_token(), new BaseCallback<MyFragmentModel>() {
                    @Override
                    public void onSuccess(MyFragmentModel student) {
                        SPUtil.setUserInfo(student);
                        outcome[0] = student;
                    }

                    @Override
                    public void onFail(String msg) {
                        outcome[0] = msg;
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                outcome[0] = msg;
            }
        });
        await(() -> outcome[0] != null);
        assertTrue(String.valueOf(outcome[0]), outcome[0] instanceof MyFragmentModel);
    }

    /**
     * Runs what the main looper holds. Job tests end with it, so that ButterKnife's click guard,
     * which a queued runnable opens again, is open for the next test.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The main screen that login opens, for the student logged in, once its home page has loaded. */
    public static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> homeRow(main, 0) != null && homeRow(main, 2) != null);
        return main;
    }

    /** The home list's row at position (banner, courses, dynamics), or null before it is laid out. */
    public static View homeRow(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.learn_shouye_fragment);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Clicks an entry of the home page's grid (0 词语速记 ... 7 错题错词); the intent it starts. */
    public static Intent homeGrid(MainActivity main, int position) {
        RecyclerView grid = homeRow(main, 0).findViewById(R.id.home_xrcyc);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_item_btn).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The unit grid of a book (a tab of the unit chooser), once it shows its units. */
    public static RecyclerView units(LearningActivity chooser, int book) throws Exception {
        ViewPager books = chooser.findViewById(R.id.vp_all_project);
        await(() -> books.getAdapter() != null && books.getAdapter().getCount() > book);
        books.setCurrentItem(book);
        idle();
        Fragment page = (Fragment) books.getAdapter().instantiateItem(books, book);
        await(() -> page.getView() != null);
        RecyclerView units = page.getView().findViewById(R.id.unit_list);
        await(() -> units.findViewHolderForAdapterPosition(0) != null);
        return units;
    }

    /** Clicks a unit of the chooser's grid; the one intent the click starts. */
    public static Intent clickUnit(LearningActivity chooser, RecyclerView units, int position) {
        units.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_bg).performClick();
        Intent intent = shadowOf(chooser).getNextStartedActivity();
        assertNull(shadowOf(chooser).getNextStartedActivity());
        return intent;
    }

    /** Builds the screen that from started last, from the intent it started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
