/*
 * Covers the account-side screens against one StandInServer shared by six tests: opening VIP with
 * its price calculation and share link, the card order list, the student's cards with a grade
 * switch and a card being added, the message centre with reading and deleting, rankings, and
 * course videos. Each test starts from home(), which logs in and builds MainActivity. It then
 * follows each click by building the started screen with TestSupport.next and checks both the
 * views and the server store's records. The main looper is idled after every test. Private helpers
 * open spinner choices, fetch pager pages and recycler rows, and read view text.
 */
package com.brivora.student.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.learnactivity.IncreaseProjectActivity;
import com.brivora.student.activity.learnactivity.VideoActivity;
import com.brivora.student.activity.myactivity.AddCardActivity;
import com.brivora.student.activity.myactivity.MessageCentralActivity;
import com.brivora.student.activity.myactivity.MessageContentActivity;
import com.brivora.student.activity.myactivity.MyCardsActivity;
import com.brivora.student.activity.myactivity.RanKingActivity;
import com.brivora.student.activity.myactivity.RankinListActivity;
import com.brivora.student.activity.myactivity.VipIntroduceActivity;
import com.brivora.student.activity.myactivity.VipOpenActivity;
import com.brivora.student.activity.myactivity.VipPayListActivity;
import com.circle.common.view.MyToolBar;
import com.google.gson.JsonObject;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: VIP, card orders, my cloud cards, messages, rankings and course videos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class VipAndMoreJobsTest {

    /**
     * This is the only server for all six tests, and it is started once for the class.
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
    public void buyVip() throws Exception {
        MainActivity main = home();
        // homeRow(main, 0) is the home page's first row, which holds the VIP entry.
        TestSupport.homeRow(main, 0).findViewById(R.id.ll_vip).performClick();
        VipOpenActivity open = vipOpen(TestSupport.next(main, VipIntroduceActivity.class));
        assertEquals("暂未开通正式vip", text(open, R.id.tv_head_name));
        // The phone number is shown masked, with only its first three and last four digits
        // visible.
        assertEquals("手机:138****0000", text(open, R.id.tv_head_phone_vip));
        // The total is the price of the stage and duration shown, times the count: first 小学 / 一年.
        ((EditText) open.findViewById(R.id.et_count)).setText("2");
        // With a count of 2, ￥396.0 means the price for primary school and one year is 198.0.
        TestSupport.await(() -> "￥396.0".equals(text(open, R.id.tv_pirce)));
        // A stage shows its first duration; junior school offers three.
        pick(open.findViewById(R.id.ns_xueduan), 1, 3);
        // The second stage with its first duration, times 2: 298.0 × 2 = 596.0.
        TestSupport.await(() -> "￥596.0".equals(text(open, R.id.tv_pirce)));
        // Pick the third of the three durations for junior school.
        pick(open.findViewById(R.id.ns_time), 2, 3);
        assertEquals("三年", text(open, R.id.ns_time));
        // 894.0 × 2 = 1788.0 for junior school over three years.
        TestSupport.await(() -> "￥1788.0".equals(text(open, R.id.tv_pirce)));
        // Choosing the third stage resets the duration to that stage's first entry, 一年.
        pick(open.findViewById(R.id.ns_xueduan), 2, 3);
        assertEquals("一年", text(open, R.id.ns_time));
        // 398.0 × 2 = 796.0.
        TestSupport.await(() -> "￥796.0".equals(text(open, R.id.tv_pirce)));

        open.findViewById(R.id.ll_weixin_message).performClick();
        // Without the app installed, the click shows this toast and starts nothing.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        // Let the toast's posted work run before the package manager is changed.
        TestSupport.idle();
        // With WeChat installed the pay link goes to it; the student stays without VIP.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        // Register an activity under the app's package that accepts ACTION_SEND for text/plain, so
        // that the share intent can resolve to it.
        packages.addActivityIfNotPresent(weChat);
        IntentFilter sendText = new IntentFilter(Intent.ACTION_SEND);
        sendText.addCategory(Intent.CATEGORY_DEFAULT);
        sendText.addDataType("text/plain");
        packages.addIntentFilterForActivity(weChat, sendText);
        open.findViewById(R.id.ll_weixin_message).performClick();
        // The second click starts an intent aimed at that package, carrying the share text.
        Intent share = shadowOf(open).getNextStartedActivity();
        assertEquals("com.tencent.mm", share.getPackage());
        // The text opens with the 帮我升级云卡 line and ends with the pay link for order id 1.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("帮我升级云卡\n"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttp://pay.example/#/pages/index?id=1"));
        // Sharing the link changes nothing in the store: student 1 keeps vipType 0.
        assertEquals("0", server.store().get("students", "1").get("vipType").getAsString());
    }

    @Test
    public void cardOrders() throws Exception {
        // my() reaches the VIP introduction through the 我的 tab instead of the home row.
        VipOpenActivity open = vipOpen(my(home(), R.id.vip_layout, VipIntroduceActivity.class));
        ((MyToolBar) open.findViewById(R.id.mtb_vip)).getTvRight().performClick();
        VipPayListActivity orders = TestSupport.next(open, VipPayListActivity.class);
        RecyclerView list = orders.findViewById(R.id.xrv_pay);
        // Row 1 has a holder only after the list has loaded and laid out both orders.
        TestSupport.await(() -> row(list, 1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("云卡·初中", text(row(list, 0), R.id.tv_title));
        // Years, count and price come from three views, joined here with spaces.
        assertEquals("年限：3年 数量：2 价格：￥588.00", text(row(list, 0), R.id.tv_card_year) + " "
                + text(row(list, 0), R.id.tv_card_num) + " " + text(row(list, 0), R.id.tv_price));
        assertEquals("订单号：YK20240510080001", text(row(list, 1), R.id.tv_order_id));
    }

    @Test
    public void myCards() throws Exception {
        MainActivity main = home();
        // On the home row, the grade label opens the student's cards.
        TestSupport.homeRow(main, 0).findViewById(R.id.grade_text_view).performClick();
        MyCardsActivity cards = TestSupport.next(main, MyCardsActivity.class);
        RecyclerView list = cards.findViewById(R.id.card_list);
        TestSupport.await(() -> row(list, 1) != null);
        assertEquals("体验卡 教材：人教版/三起点 有效期至：2024-06-01", text(row(list, 0), R.id.card_type) + " "
                + text(row(list, 0), R.id.card_content) + " " + text(row(list, 0), R.id.end_date));
        // The first card's grade list offers 4 grades, and the first is selected.
        RecyclerView grades = row(list, 0).findViewById(R.id.class_list);
        assertEquals(4, grades.getAdapter().getItemCount());
        assertTrue(grades.getChildAt(0).isSelected());
        // The inactive VIP card's grades can't be picked.
        assertEquals("VIP卡", text(row(list, 1), R.id.card_type));
        // Row 1's grades are disabled, so none of them can be picked.
        assertFalse(((RecyclerView) row(list, 1).findViewById(R.id.class_list)).getChildAt(0).isEnabled());

        // Clicking the third grade asks for confirmation before switching to 五年级.
        grades.getChildAt(2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要切换到五年级?切换后学习资源将被更新。", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "切换成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject student = server.store().get("students", "1");
        // The server now stores grade 5 for student 1.
        assertEquals("5", student.get("classYear").getAsString());
        // The cached student follows: the list picks 五年级, and the home page's label shows it.
        TestSupport.await(() -> {
            RecyclerView picked = row(list, 0).findViewById(R.id.class_list);
            return picked.getChildAt(2).isSelected() && !picked.getChildAt(0).isSelected();
        });
        TestSupport.await(() -> "五年级".equals(text(TestSupport.homeRow(main, 0), R.id.grade_text_view)));
        // Set the stored grade back to 3, so that later tests in this class start from the same
        // grade.
        student.addProperty("classYear", "3");

        // Adding a card: a number nobody holds is looked up first, then added with a press.
        cards.findViewById(R.id.add_card_btn).performClick();
        // Keep the intent that started the add screen, because the result is handed back against
        // it further down.
        Intent addIntent = shadowOf(cards).getNextStartedActivity();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class, addIntent).setup().get();
        View commit = add.findViewById(R.id.commit_btn);
        commit.performClick();
        // An empty number is turned down locally with a toast.
        assertEquals("请输入云卡卡号", ShadowToast.getTextOfLatestToast());
        // Let the toast's posted work run before the next click.
        TestSupport.idle();
        ((EditText) add.findViewById(R.id.input_card_code)).setText("YK1000000002");
        commit.performClick();
        // A number with no card in the store is reported as 无效的激活码.
        TestSupport.await(() -> "无效的激活码".equals(ShadowToast.getTextOfLatestToast()));
        // Add a card that nobody holds: activeId is empty and codeState is 0.
        JsonObject card = new JsonObject();
        card.addProperty("id", "test-card");
        card.addProperty("cardNum", "YK2000000009");
        card.addProperty("cardType", "0");
        card.addProperty("cardSection", "2");
        card.addProperty("overTime", "2025-01-01");
        card.addProperty("codeState", "0");
        card.addProperty("activeId", "");
        server.store().add("cards", card);
        // The finally block removes the added card even if a wait or an assertion fails, so it
        // does not stay in the shared store.
        try {
            ((EditText) add.findViewById(R.id.input_card_code)).setText("YK2000000009");
            commit.performClick();
            // The first press with a valid number looks the card up: the button turns to 添加 and
            // the press label appears.
            TestSupport.await(() -> "添加".equals(text(add, R.id.commit_btn)) && text(add, R.id.add_card_press).startsWith("人教版"));
            // The second press adds the card and finishes the screen.
            commit.performClick();
            TestSupport.await(add::isFinishing);
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
            // The stored card is now held by student 1 and has press 3.
            assertEquals("1 3", card.get("activeId").getAsString() + " " + card.get("press").getAsString());
            // The screen's result is passed back to the cards list by hand. The list then reloads
            // and shows a third card.
            shadowOf(cards).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
            TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        } finally {
            server.store().remove("cards", "test-card");
        }
    }

    @Test
    public void readMessages() throws Exception {
        MainActivity main = home();
        // The home badge shows two unread messages.
        TestSupport.await(() -> "2".equals(text(main, R.id.tv_work_num_two)));
        TestSupport.homeRow(main, 0).findViewById(R.id.img_xiaoxi).performClick();
        MessageCentralActivity central = TestSupport.next(main, MessageCentralActivity.class);
        RecyclerView list = central.findViewById(R.id.xrv_message);
        TestSupport.await(() -> row(list, 2) != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // The first message is the homework notice, marked as unread.
        assertEquals("新作业通知 未读", text(row(list, 0), R.id.tv_biaoti) + " " + text(row(list, 0), R.id.tv_message_gao));
        // All messages fit on one page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("已经是最后一页", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.rl_item_click).performClick();
        MessageContentActivity content = TestSupport.next(central, MessageContentActivity.class);
        TestSupport.await(() -> "新作业通知".equals(text(content, R.id.message_title)));
        assertEquals("2024-05-10 08:00:00", text(content, R.id.tv_message_time));
        // Read now, in the list too; then deleted, and gone from it.
        TestSupport.await(() -> "已读".equals(text(row(list, 0), R.id.tv_message_gao)));
        TestSupport.await(() -> "1".equals(text(main, R.id.tv_work_num_two)));
        ((MyToolBar) content.findViewById(R.id.mtb_content)).getTvRight().performClick();
        // The toolbar's right button deletes the message and closes the screen.
        TestSupport.await(content::isFinishing);
        assertEquals("消息删除成功", ShadowToast.getTextOfLatestToast());
        // The list reloads without the deleted message, and the exam reminder moves to the top.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("考试提醒", text(row(list, 0), R.id.tv_biaoti));
    }

    @Test
    public void rankings() throws Exception {
        RanKingActivity menu = my(home(), R.id.tv_order, RanKingActivity.class);
        menu.findViewById(R.id.tv_rank_listen).performClick();
        // The listening ranking starts no screen.
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Run that click's posted work before the next click.
        TestSupport.idle();
        menu.findViewById(R.id.tv_rank_word).performClick();
        RankinListActivity ranking = TestSupport.next(menu, RankinListActivity.class);
        ViewPager tabs = ranking.findViewById(R.id.vp_ranking);
        // The word ranking has three tabs, and the third is titled class.
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("class", tabs.getAdapter().getPageTitle(2));
        RecyclerView places = page(tabs, 0).findViewById(R.id.rv_ranking_list);
        // The first tab lists ten places.
        assertEquals(10, places.getAdapter().getItemCount());
    }

    @Test
    public void watchCourseVideo() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // The provider records every data source a player asks for and gives each one 1000 ms of
        // media, so the test can check which URL played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        MainActivity main = home();
        Intent opened = TestSupport.homeGrid(main, 3);
        // Item 3 of the home grid must lead to the course screen, which is checked before that
        // screen is built from the intent.
        assertEquals(IncreaseProjectActivity.class.getName(), opened.getComponent().getClassName());
        IncreaseProjectActivity courses = Robolectric.buildActivity(IncreaseProjectActivity.class, opened).setup().get();
        ViewPager types = courses.findViewById(R.id.vp_increase);
        // The pager's adapter is set only after the course types have loaded.
        TestSupport.await(() -> types.getAdapter() != null);
        assertEquals("自然拼读 语法精讲 英语故事", types.getAdapter().getPageTitle(0) + " "
                + types.getAdapter().getPageTitle(1) + " " + types.getAdapter().getPageTitle(2));
        // Idle the looper so that the pages' fragments have views before page() reads them.
        TestSupport.idle();
        RecyclerView phonics = page(types, 0).findViewById(R.id.rv_test);
        assertEquals(2, phonics.getAdapter().getItemCount());
        assertEquals("元音组合", text(row(phonics, 1), R.id.tv_project_until));
        row(phonics, 1).findViewById(R.id.ll_project_all).performClick();

        VideoActivity video = TestSupport.next(courses, VideoActivity.class);
        ViewPager tabs = video.findViewById(R.id.vp_video);
        // The slides tab shows 1/3 once the course has loaded. This also means the other tabs'
        // views exist.
        TestSupport.await(() -> "1/3".equals(text(page(tabs, 2), R.id.ppt_page_no)));
        RecyclerView list = page(tabs, 0).findViewById(R.id.video_xrcyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the course that was clicked, and it is marked as selected.
        assertTrue(row(list, 1).isSelected());
        assertEquals("常见元音组合的读法。", text(page(tabs, 1), R.id.video_content));
        // The slides stop at the last one.
        for (int i = 0; i < 3; i++) {
            page(tabs, 2).findViewById(R.id.next_ppt).performClick();
            TestSupport.idle();
        }
        assertEquals("3/3", text(page(tabs, 2), R.id.ppt_page_no));
        assertEquals("没有内容了", ShadowToast.getTextOfLatestToast());

        NiceVideoPlayer player = video.findViewById(R.id.nice_video_item);
        ((ViewGroup) player.getChildAt(0)).getChildAt(0).performClick();
        // Clicking the player's first inner view starts playback, and await polls until it is
        // playing.
        TestSupport.await(player::isPlaying);
        // The first source requested is the clicked course's video under the server's base URL.
        assertEquals(DataSource.toDataSource(server.baseUrl() + "media/course2.mp4"), played.get(0));
        // Another video of the list.
        row(list, 0).performClick();
        TestSupport.await(() -> "认识二十六个字母的发音。".equals(text(page(tabs, 1), R.id.video_content)));
        // Picking another video changes the description and stops the player.
        assertFalse(player.isPlaying());
    }

    /** Logs the seeded student in and opens the home page, as the program's start does. */
    private static MainActivity home() throws Exception {
        TestSupport.logIn();
        return TestSupport.home();
    }

    /** Opens the 我的 tab, clicks one of its rows and builds the screen the click started. */
    private static <T extends Activity> T my(MainActivity main, int row, Class<T> expected) {
        // Idle after switching to the 我的 tab so that its rows exist before one is clicked.
        main.findViewById(R.id.rb_main_my).performClick();
        TestSupport.idle();
        main.findViewById(row).performClick();
        // next builds the screen the click started, as the given type.
        return TestSupport.next(main, expected);
    }

    /** VipIntroduceActivity's open button; the VipOpenActivity it starts. */
    private static VipOpenActivity vipOpen(VipIntroduceActivity intro) {
        intro.findViewById(R.id.tv_vip_open).performClick();
        return TestSupport.next(intro, VipOpenActivity.class);
    }

    /** Opens a NiceSpinner's drop-down, checks how many choices it offers and picks one. */
    private static void pick(View spinner, int position, int choices) {
        // Clicking the spinner opens its choices in the application's latest popup window.
        spinner.performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content is either the ListView itself or a view holding one under
        // android.R.id.list.
        ListView items = content instanceof ListView ? (ListView) content : content.findViewById(android.R.id.list);
        assertEquals(choices, items.getAdapter().getCount());
        // Clicking an item needs no view here: the position doubles as the item id.
        items.performItemClick(null, position, position);
        TestSupport.idle();
    }

    /** The page's view of a pager whose adapter hands out the fragments it holds. */
    private static View page(ViewPager pager, int position) {
        PagerAdapter adapter = pager.getAdapter();
        // Pager adapters here are either state or plain fragment adapters, and getItem is called
        // on whichever applies.
        Fragment fragment = adapter instanceof FragmentStatePagerAdapter
                ? ((FragmentStatePagerAdapter) adapter).getItem(position)
                : ((android.support.v4.app.FragmentPagerAdapter) adapter).getItem(position);
        // This is null until the page's fragment has been created.
        return fragment.getView();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row has no holder until it is laid out. The null lets await loops keep polling until
        // it appears.
        return holder == null ? null : holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
