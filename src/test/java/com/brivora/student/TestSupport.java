package com.brivora.student;

import android.content.Context;
import android.os.Looper;

import com.brivora.student.api.Api;
import com.brivora.student.api.BaseCallback;
import com.brivora.student.model.MyFragmentModel;
import com.brivora.student.model.TokenBean;
import com.brivora.student.model.TokenModel;
import com.brivora.student.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import standin.StandInServer;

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
}
