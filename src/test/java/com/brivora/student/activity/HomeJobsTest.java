package com.brivora.student.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.learnactivity.ClassDynamicActivity;
import com.brivora.student.activity.learnactivity.ErrorBookActivity;
import com.brivora.student.activity.learnactivity.IncreaseProjectActivity;
import com.brivora.student.activity.learnactivity.IntelligentListenAndSpeakActivity;
import com.brivora.student.activity.learnactivity.IntelligentReadActivity;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.activity.learnactivity.SntrainListenItemActivity;
import com.brivora.student.activity.learnactivity.SntrainWirteitemActivity;
import com.brivora.student.activity.learnactivity.SymbolListActivity;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.activity.myactivity.MessageCentralActivity;
import com.brivora.student.activity.myactivity.MyCardsActivity;
import com.brivora.student.activity.myactivity.MyInfoChangeActivity;
import com.brivora.student.activity.myactivity.VipIntroduceActivity;
import com.brivora.student.activity.myactivity.VipOpenActivity;
import com.brivora.student.lrc.IntelligentHearCenterActivity;
import com.brivora.student.model.BookUnitBean;
import com.circle.common.view.MyToolBar;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the home page, a banner's detail, class dynamics with likes, the textbook and unit chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class HomeJobsTest {

    /**
     * Static and set up once in startServer, so every test in this class reads and writes the same
     * store.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before any test, so openHome always has a server to log in against.
        server = TestSupport.startServer();
    }

    @After
    public void idleMainLooper() {
        // Runs work that a test's last click posted to the main looper, so it does not spill into
        // the next test.
        TestSupport.idle();
    }

    /** Logs in, opens the app and waits until the home page and its banner have loaded. */
    private static MainActivity openHome() throws Exception {
        TestSupport.logIn();
        MainActivity main = TestSupport.home();
        // More than one child means the banner has added at least two pages; openBannerDetail
        // needs child 1 to exist.
        TestSupport.await(() -> pager(main).getChildCount() > 1);
        return main;
    }

    private static View row(MainActivity main, int position) {
        // As used here, row 0 holds the banner and header counts, row 1 the course list, and row 2
        // the latest class dynamic.
        return TestSupport.homeRow(main, position);
    }

    /** The banner's pages. */
    private static ViewPager pager(MainActivity main) {
        // The pager is taken as the Banner's first child view.
        return (ViewPager) ((Banner) row(main, 0).findViewById(R.id.home_bannr)).getChildAt(0);
    }

    @Test
    public void browseHome() throws Exception {
        JsonObject student = server.store().get("students", "1");
        // A blank stuName makes the home page show the complete-your-profile dialog checked below.
        student.addProperty("stuName", "");
        MainActivity main;
        try {
            main = openHome();
        } finally {
            // Restored in finally even if openHome fails, because later tests share this student
            // record.
            student.addProperty("stuName", "李明");
        }
        // A profile without a name is asked to be completed.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("请去完善个人信息!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler start the activity before getNextStartedActivity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MyInfoChangeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertEquals(3, pager(main).getAdapter().getCount());
        // The unread-message count: "2" here, and "1" once hm2 is marked read and the list is
        // refreshed.
        assertEquals("2", ((TextView) row(main, 0).findViewById(R.id.tv_work_num_two)).getText().toString());
        assertEquals("三年级", ((TextView) row(main, 0).findViewById(R.id.grade_text_view)).getText().toString());
        RecyclerView courses = row(main, 1).findViewById(R.id.my_class_xr);
        assertEquals(3, courses.getAdapter().getItemCount());
        assertEquals("字母与发音", ((TextView) courses.getChildAt(0).findViewById(R.id.tv_middle_course_name)).getText().toString());
        assertEquals("王芳", ((TextView) row(main, 2).findViewById(R.id.tv_calss_message)).getText().toString());

        // Pull to refresh reloads: a message read meanwhile leaves one unread.
        JsonObject message = server.store().get("messages", "hm2");
        // Changed only for the refresh, and reset to "0" in finally so the count stays 2 for other
        // tests.
        message.addProperty("isRead", "1");
        try {
            ((XRecyclerView) main.findViewById(R.id.learn_shouye_fragment)).refresh();
            // The refresh reloads in the background, so the test polls until the new count is
            // shown.
            TestSupport.await(() -> "1".equals(((TextView) row(main, 0).findViewById(R.id.tv_work_num_two)).getText().toString()));
        } finally {
            message.addProperty("isRead", "0");
        }

        // The links around the banner, and the courses' "更多".
        int[] links = {R.id.img_xiaoxi, R.id.grade_text_view, R.id.ll_vip};
        Class<?>[] linked = {MessageCentralActivity.class, MyCardsActivity.class, VipIntroduceActivity.class};
        // links[i] pairs with linked[i]; each getNextStartedActivity call takes the intent the
        // click just started, so every assertion sees only its own click.
        for (int i = 0; i < links.length; i++) {
            row(main, 0).findViewById(links[i]).performClick();
            assertEquals(linked[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        row(main, 1).findViewById(R.id.tv_more).performClick();
        assertEquals(IncreaseProjectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The eight entries of the grid.
        Class<?>[] screens = {LearningActivity.class, LearningActivity.class, LearningActivity.class,
                IncreaseProjectActivity.class, SymbolListActivity.class, IntelligentReadActivity.class,
                IntelligentHearCenterActivity.class, ErrorBookActivity.class};
        // A null entry means that grid entry's intent carries no KEY_TYPE_OF_LEARNING extra; only
        // the first three entries, all LearningActivity, tell it which mode to use.
        String[] types = {"TYPE_WORD_REMEMBER", "TYPE_LISTEN_SPEAK", "TYPE_SYN_TRAINING_LISTEN_SPEAK",
                null, null, null, null, null};
        for (int i = 0; i < 8; i++) {
            // Index i is the grid position from 0 to 7, matched to screens[i] and types[i].
            Intent intent = TestSupport.homeGrid(main, i);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("KEY_TYPE_OF_LEARNING"));
        }
    }

    @Test
    public void openBannerDetail() throws Exception {
        MainActivity main = openHome();
        // The second banner (pages are added from the current one, the first, onwards).
        pager(main).getChildAt(1).performClick();
        // The click above must have started BannerActivity; TestSupport.next builds it from that
        // intent.
        BannerActivity detail = TestSupport.next(main, BannerActivity.class);
        TextView title = detail.findViewById(R.id.tv_banner_title);
        // The detail text arrives after the screen opens, so the test waits for a non-empty title
        // before comparing it.
        TestSupport.await(() -> title.getText().length() > 0);
        assertEquals("每日单词打卡", title.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_banner_content)).getText().length() > 0);
    }

    @Test
    public void likeClassDynamics() throws Exception {
        MainActivity main = openHome();
        row(main, 2).findViewById(R.id.tv_more_do).performClick();
        ClassDynamicActivity dynamics = TestSupport.next(main, ClassDynamicActivity.class);
        RecyclerView list = dynamics.findViewById(R.id.xr_dynamic_message);
        // Waits for the adapter to hold three items and for the third to be bound too, since its
        // title is read below.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        // The newest (王芳, one like from a classmate) first; the last is a 音标学习 dynamic.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王芳", ((TextView) first.findViewById(R.id.tv_calss_message)).getText().toString());
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_title_message))
                .getText().toString().contains("音标学习"));
        TextView likes = first.findViewById(R.id.tv_dainzanren);
        // The count is read from the screen rather than hard-coded; with one like shown, the test
        // then waits for "2".
        int before = Integer.parseInt(likes.getText().toString());
        first.findViewById(R.id.iv_dainzan).performClick();
        // Row 0 is looked up again because the list may rebind its holders after the like is
        // saved.
        TestSupport.await(() -> String.valueOf(before + 1).equals(
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_dainzanren)).getText().toString()));
        // A second like counts nothing.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dainzan).performClick();
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());

        // The like is stored: the home page shows it as liked.
        MainActivity again = openHome();
        row(again, 2).findViewById(R.id.iv_dainzan).performClick();
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(before + 1), ((TextView) row(again, 2).findViewById(R.id.tv_dainzanren)).getText().toString());
    }

    @Test
    public void chooseTextbookAndUnit() throws Exception {
        MainActivity main = openHome();
        // The activity is built straight from the intent that grid entry 0 would start, so the
        // test can drive it without going through main.
        LearningActivity words = Robolectric.buildActivity(LearningActivity.class, TestSupport.homeGrid(main, 0)).setup().get();
        // Position 0 is the first book's page in the textbook pager.
        RecyclerView units = TestSupport.units(words, 0);
        // Two books of the student's press and grade.
        assertEquals(2, ((ViewPager) words.findViewById(R.id.vp_all_project)).getAdapter().getCount());
        // The page title combines the press and the grade shown on the home page.
        assertEquals("人教版三年级上册", ((ViewPager) words.findViewById(R.id.vp_all_project)).getAdapter().getPageTitle(0));
        assertEquals(3, units.getAdapter().getItemCount());

        // The first unit opens with its saved word score (8 of 10 right gives 4.0 stars).
        Intent intent = TestSupport.clickUnit(words, units, 0);
        assertEquals(WordUnitActivity.class.getName(), intent.getComponent().getClassName());
        // The unit id travels as a String extra, not an int.
        assertEquals("101", intent.getStringExtra("KEY_BOOK_UNIT_ID"));
        assertEquals("4.0", ((BookUnitBean) intent.getSerializableExtra("data")).stars);
        // Later units are locked for a student without VIP.
        assertEquals(VipOpenActivity.class.getName(), TestSupport.clickUnit(words, units, 1).getComponent().getClassName());

        // Grid entry 1 is the TYPE_LISTEN_SPEAK mode, whose units open the listen-and-speak
        // screen.
        LearningActivity listenSpeak = Robolectric.buildActivity(LearningActivity.class, TestSupport.homeGrid(main, 1)).setup().get();
        assertEquals(IntelligentListenAndSpeakActivity.class.getName(),
                TestSupport.clickUnit(listenSpeak, TestSupport.units(listenSpeak, 0), 0).getComponent().getClassName());

        // Grid entry 2 is the synchronous-training mode, which by default opens the listening item
        // for a unit.
        LearningActivity sync = Robolectric.buildActivity(LearningActivity.class, TestSupport.homeGrid(main, 2)).setup().get();
        RecyclerView syncUnits = TestSupport.units(sync, 0);
        assertEquals(SntrainListenItemActivity.class.getName(), TestSupport.clickUnit(sync, syncUnits, 0).getComponent().getClassName());
        // The toolbar's right text switches synchronous training from listening to reading and
        // writing.
        TextView toggle = ((MyToolBar) sync.findViewById(R.id.learning_tool_bar)).getTvRight();
        assertEquals("切换读写同步", toggle.getText().toString());
        toggle.performClick();
        // Idling applies the switch before the same unit is tapped again, so the second tap opens
        // SntrainWirteitemActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SntrainWirteitemActivity.class.getName(), TestSupport.clickUnit(sync, syncUnits, 0).getComponent().getClassName());
    }
}
