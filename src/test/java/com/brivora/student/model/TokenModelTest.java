package com.brivora.student.model;

import android.content.Context;

import com.brivora.student.TestSupport;
import com.brivora.student.api.BaseCallback;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The rule that every job rests on: the server's failures reach the caller's error path with its message. */
@RunWith(RobolectricTestRunner.class)
public class TokenModelTest {

    /**
     * The server is started once for the whole class, not once per test, so both tests call the
     * same server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestSupport.startServer();
    }

    /** Records what a call reports. */
    static class Outcome<T> implements BaseCallback<T> {
        T value;
        String failure;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onFail(String msg) {
            failure = msg;
        }

        /**
         * A call counts as finished once either callback has stored something non-null; a success
         * that delivers null would leave this false.
         */
        boolean done() {
            return value != null || failure != null;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wrongPasswordReachesOnFailWithTheServersMessage() throws Exception {
        final Outcome<TokenBean> login = new Outcome<>();
        TokenModel.login(context, "13800000000", "wrong", login);
        TestSupport.await(login::done);
        assertEquals("账号或密码不正确", login.failure);
    }

    @Test
    public void unknownTokenReachesOnFailWithTheServersMessage() throws Exception {
        final Outcome<TokenBean> login = new Outcome<>();
        TokenModel.login(context, "13800000000", "abc123", login);
        TestSupport.await(login::done);

        final Outcome<MyFragmentModel> info = new Outcome<>();
        // This step needs the login above to have succeeded: had it failed, login.value would be
        // null and this line would throw a NullPointerException.
        TokenModel.getStudentInfo(context, login.value.getAccess_token(), info);
        TestSupport.await(info::done);
        assertEquals("李明", info.value.stuName);

        final Outcome<MyFragmentModel> expired = new Outcome<>();
        // A made-up token must take the same fail path as a wrong password, with the server's
        // expiry message.
        TokenModel.getStudentInfo(context, "not-a-token", expired);
        TestSupport.await(expired::done);
        assertEquals("登录已失效，请重新登录", expired.failure);
    }
}
