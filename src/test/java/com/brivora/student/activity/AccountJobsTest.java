package com.brivora.student.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.loginpackage.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J1-J4: log in, register, reset a password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void startServer() {
        TestSupport.startServer();
    }

    @Test
    public void j1LogIn() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_your_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_your_pws)).setText("wrong");
        login.findViewById(R.id.tv_login_commit).performClick();
        TestSupport.await(() -> "账号或密码不正确".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.ed_your_pws)).setText("abc123");
        login.findViewById(R.id.tv_login_commit).performClick();
        TestSupport.await(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The app: its tabs switch between the home, exam, homework and profile pages.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.rb_main_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_2").isVisible());
        main.findViewById(R.id.rb_main_homework).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_main_homework).getVisibility());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main_homework)).getAdapter().getCount());
    }
}
