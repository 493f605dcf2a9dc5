/*
 * Drives the account screens end to end against a StandInServer started once for the class. Each
 * test builds real activities under Robolectric, types into fields, clicks, and waits through
 * TestSupport.await for a toast or a finishing screen. Moves to the next screen go through
 * TestSupport.next, which builds the activity from the intent that was started. The server's store
 * is read directly for the SMS codes it issued, so the register and reset flows can enter the
 * right code. After each test the main looper is run, so runnables queued by the last click do not
 * carry over.
 */
package com.brivora.student.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.loginpackage.ForgetActivity;
import com.brivora.student.activity.loginpackage.LoginActivity;
import com.brivora.student.activity.loginpackage.RegisterActivity;
import com.brivora.student.activity.loginpackage.RegisterDetailActivity;
import com.brivora.student.util.SPUtil;
import com.circle.common.view.MyToolBar;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: log in, register, reset a password, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the home page's three rows in view, as TestSupport.home() waits for
public class AccountJobsTest {

    /**
     * Shared by every test of the class, so an account change made by one test stays for the later
     * ones; each test below changes a different phone number's account.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void idleMainLooper() {
        TestSupport.idle();
    }

    @Test
    public void logInAndSwitchTabs() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_commit).performClick();
        // An empty phone number is rejected on the screen with a toast, before any request is
        // made.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Without this idle, the next performClick would fall on the click guard that the first
        // click closed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.ed_your_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.ed_your_pws)).setText("wrong");
        login.findViewById(R.id.tv_login_commit).performClick();
        // The wrong password is rejected by the server, so its toast arrives asynchronously and is
        // awaited rather than asserted at once.
        TestSupport.await(() -> "账号或密码不正确".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.ed_your_pws)).setText("abc123");
        login.findViewById(R.id.tv_login_commit).performClick();
        // A successful login finishes the login screen; the intent it started is then built as
        // MainActivity.
        TestSupport.await(login::isFinishing);

        // The app: its tabs switch between the home, exam, homework and profile pages.
        MainActivity main = TestSupport.next(login, MainActivity.class);
        main.findViewById(R.id.rb_main_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The profile tab's fragment is found by its tag once the looper has run the tab switch.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_2").isVisible());
        main.findViewById(R.id.rb_main_homework).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The homework tab is a view of the activity itself; its pager has three pages.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_main_homework).getVisibility());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_main_homework)).getAdapter().getCount());
    }

    @Test
    public void register() throws Exception {
        RegisterActivity reg = TestSupport.next(clicked(R.id.tv_login_re), RegisterActivity.class);
        // The register screen loads its default textbook edition from the server before the form
        // is filled in.
        TestSupport.await(() -> "人教版（PEP）".equals(text(reg, R.id.nice_chuban)));
        reg.findViewById(R.id.secrete_detail).performClick();
        RegisterDetailActivity detail = TestSupport.next(reg, RegisterDetailActivity.class);
        assertEquals("注册隐私协议", ((MyToolBar) detail.findViewById(R.id.register_title)).getTitleText());

        // Typing an already registered number triggers the server check by itself, with no button
        // press.
        setText(reg, R.id.ed_regisor_phone, "13800000000");
        TestSupport.await(() -> "手机号已注册！".equals(ShadowToast.getTextOfLatestToast()));
        setText(reg, R.id.ed_regisor_phone, "13900000001");
        // The code button becomes clickable only after the new number has passed the server's
        // check.
        TestSupport.await(() -> reg.findViewById(R.id.cdb_registor_yan).isClickable());
        reg.findViewById(R.id.cdb_registor_yan).performClick();
        TestSupport.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the code the server stored for this number in smsCodes, since the test receives no
        // SMS.
        String code = Store.str(server.store().get("smsCodes", "13900000001"), "code");

        setText(reg, R.id.ed_your_pws, "newPass1");
        setText(reg, R.id.ed_your_pws_agin, "newPass1");
        // Appending a digit makes the code wrong, so the rejection is seen before the correct
        // submit.
        setText(reg, R.id.ed_registor_yan, code + "0");
        reg.findViewById(R.id.registor_commit).performClick();
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(600); // the screen ignores a second submit within 500 ms
        setText(reg, R.id.ed_registor_yan, code);
        reg.findViewById(R.id.registor_commit).performClick();
        TestSupport.await(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes only after a delay following the success toast; this advances the
        // looper clock through it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(reg.isFinishing());
        // The new account logs in with its new password, and the login screen then starts
        // MainActivity.
        LoginActivity login = logIn(TestSupport.next(reg, LoginActivity.class), "13900000001", "newPass1");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        // The forget screen is reached through the login screen's link, as a user would reach it.
        ForgetActivity forget = TestSupport.next(clicked(R.id.tv_login_forget), ForgetActivity.class);
        // A number the server does not know is rejected on typing, before a code can be requested.
        setText(forget, R.id.ed_forget_phone, "13900000099");
        TestSupport.await(() -> "手机号不存在!".equals(ShadowToast.getTextOfLatestToast()));
        setText(forget, R.id.ed_forget_phone, "13800000001");
        TestSupport.await(() -> forget.findViewById(R.id.cdb_forget_yan).isClickable());
        forget.findViewById(R.id.cdb_forget_yan).performClick();
        TestSupport.await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        setText(forget, R.id.ed_new_pws, "xyz789");
        setText(forget, R.id.ed_forget_yan, Store.str(server.store().get("smsCodes", "13800000001"), "code"));
        forget.findViewById(R.id.forget_commit).performClick();
        TestSupport.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reset screen has already finished by the time its success toast shows.
        assertTrue(forget.isFinishing());

        LoginActivity login = TestSupport.next(forget, LoginActivity.class);
        logIn(login, "13800000001", "abc123");
        // After the reset the old password fails, and only the new one closes the login screen.
        assertEquals("账号或密码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(logIn(login, "13800000001", "xyz789").isFinishing());
    }

    @Test
    public void logOut() throws Exception {
        MainActivity main = loggedInProfile();
        main.findViewById(R.id.tv_logout).performClick();
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        // After logout, getAccessToken returns an empty string.
        assertEquals("", SPUtil.getAccessToken(main));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK leaves the login screen as the only one in its task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    /** On a tablet, leaving needs the kiosk password that the server holds (PadSetting). */
    @Test
    @Config(qualifiers = "h1600dp-large")
    public void logOutOnTabletNeedsThePadPassword() throws Exception {
        MainActivity main = loggedInProfile();
        // A wrong pad password shows a toast and starts no screen.
        leaveWithPadPassword(main, "1234");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        leaveWithPadPassword(main, "pad8888");
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks 退出登录, types the password into the dialog, confirms and waits for the answer's toast. */
    private static void leaveWithPadPassword(MainActivity main, String password) throws Exception {
        // Clearing the toasts lets the wait below see only the toast this attempt produces.
        ShadowToast.reset();
        main.findViewById(R.id.tv_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Either answer ends in a toast, so the arrival of any toast ends the wait.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Logs in on the login screen; waits for the toast of a failure or for the screen to close. */
    private static LoginActivity logIn(LoginActivity login, String phone, String password) throws Exception {
        ShadowToast.reset();
        setText(login, R.id.ed_your_phone, phone);
        setText(login, R.id.ed_your_pws, password);
        login.findViewById(R.id.tv_login_commit).performClick();
        // The wait ends on either outcome; the callers check which one happened.
        TestSupport.await(() -> login.isFinishing() || "账号或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        return login;
    }

    /** The login screen (the program's start), after a click on its view. */
    private static LoginActivity clicked(int viewId) {
        // Each call builds a fresh login screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(viewId).performClick();
        return login;
    }

    /** The app after the seeded student logged in, on its 我的 tab. */
    private static MainActivity loggedInProfile() throws Exception {
        // Logs in through the API rather than the login screen, then builds MainActivity once its
        // home page has loaded.
        TestSupport.logIn();
        MainActivity main = TestSupport.home();
        main.findViewById(R.id.rb_main_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void setText(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
