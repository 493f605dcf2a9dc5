package com.brivora.student.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.learnactivity.ErrorBookActivity;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.activity.learnactivity.WordRemChallengeActivity;
import com.brivora.student.activity.learnactivity.WordRemChallengeResultActivity;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.activity.learnactivity.WorditemActivity;
import com.brivora.student.model.BookUnitBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: study a unit's words, the word challenge and its score, review a wrong word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a screen tall enough to show both rows of the challenge's result
public class WordJobsTest {

    private static StandInServer server;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Each test gets a fresh server: the jobs save scores and change the wrong-word book. */
    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
        for (JsonObject w : server.store().all("words")) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound(w, "britishSound")), new ShadowMediaPlayer.MediaInfo(60000, 0));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound(w, "americanSound")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TestSupport.logIn();
    }

    @After
    public void stopServer() {
        TestSupport.idle();
        server.stop();
    }

    @Test
    public void studyUnitWords() throws Exception {
        // 词语速记 › 人教版三年级上册 › Unit 1, the unit a student without VIP may open.
        LearningActivity chooser = chooser(TestSupport.home());
        Intent open = TestSupport.clickUnit(chooser, TestSupport.units(chooser, 0), 0);
        players.clear();
        WordUnitActivity unit = Robolectric.buildActivity(WordUnitActivity.class, open).setup().get();
        TextView pageNo = unit.findViewById(R.id.card_page_no);
        TestSupport.await(() -> "1/3".equals(pageNo.getText().toString()));
        for (int n = 1; n <= 3; n++) {
            idle();
            assertEquals(n + "/3", pageNo.getText().toString());
            View known = step(unit).findViewById(R.id.btn_shuxi);
            String word = ((TextView) step(unit).findViewById(R.id.tv_unit)).getText().toString();
            JsonObject shown = server.store().first("words", "word", word);
            assertEquals("101", Store.str(shown, "unitId"));
            String url = sound(shown, "americanSound");
            TestSupport.await(() -> players.get(0).getState() == ShadowMediaPlayer.State.STARTED
                    && DataSource.toDataSource(url).equals(players.get(0).getDataSource()));
            known.performClick();
            idle();
            choose(server.store(), step(unit), true);
            if (n == 1) {
                // A wrong meaning goes back to the word's details, whose "下一步" comes back to it.
                choose(server.store(), step(unit), false);
                assertEquals("这次没有选对，再来一遍吧", ShadowToast.getTextOfLatestToast());
                step(unit).findViewById(R.id.go_to_next).performClick();
                idle();
            }
            choose(server.store(), step(unit), true);
            choose(server.store(), step(unit), true);
        }
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜你完成了所有练习！开始挑战吧！", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(unit).getNextStartedActivity();
        assertEquals(WordRemChallengeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("KEY_BOOK_UNIT_ID"));

        // The orphan unit menu opens the flash cards, which find no unit.
        WorditemActivity menu = Robolectric.buildActivity(WorditemActivity.class).setup().get();
        menu.findViewById(R.id.tv_until_single).performClick();
        WordUnitActivity none = Robolectric.buildActivity(WordUnitActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> none.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void wordChallengeAndScore() throws Exception {
        // 词语速记 › 人教版三年级下册 › Unit 1 › 挑战.
        LearningActivity chooser = chooser(TestSupport.home());
        RecyclerView units = TestSupport.units(chooser, 1);
        WordRemChallengeActivity challenge = challenge(Robolectric.buildActivity(WordUnitActivity.class,
                TestSupport.clickUnit(chooser, units, 0)).setup().get());
        // Two of cat's three questions wrong: the first adds it to the wrong words, the second finds it there.
        answerAll(server.store(), challenge, "cat", 2);
        TestSupport.await(() -> ShadowToast.showedToast("当前单词在错词集中已存在，再接再厉吧！"));
        assertTrue(ShadowToast.showedToast("已经为你添加至错词集，你可以从错题错词中继续背词。"));
        assertEquals(1, server.store().find("wrongWords", "wordId", "4").size());

        WordRemChallengeResultActivity result = TestSupport.next(challenge, WordRemChallengeResultActivity.class);
        RecyclerView list = result.findViewById(R.id.challenge_result_list);
        TestSupport.await(() -> list.getChildCount() == 2);
        assertEquals("3.3分", ((TextView) result.findViewById(R.id.total_score)).getText().toString());
        String scores = rows(list, R.id.content_txt, R.id.score_txt);
        assertTrue(scores, scores.contains("cat 1.7分") && scores.contains("dog 5.0分"));
        // The unit chooser shows the unit's new stars.
        TestSupport.await(() -> "3.3".equals(((BookUnitBean) TestSupport.clickUnit(chooser, units, 0)
                .getSerializableExtra("data")).stars));
    }

    @Test
    public void reviewWrongWord() throws Exception {
        // A challenge of 人教版三年级上册 Unit 1 with apple once wrong puts apple in the wrong-word book,
        // beside the words already there.
        MainActivity main = TestSupport.home();
        LearningActivity chooser = chooser(main);
        answerAll(server.store(), challenge(Robolectric.buildActivity(WordUnitActivity.class,
                TestSupport.clickUnit(chooser, TestSupport.units(chooser, 0), 0)).setup().get()), "apple", 1);
        TestSupport.await(() -> server.store().first("wrongWords", "wordId", "1") != null);

        // 错题错词 › 错词.
        ErrorBookActivity book = Robolectric.buildActivity(ErrorBookActivity.class, TestSupport.homeGrid(main, 7)).setup().get();
        ((ViewGroup) ((ViewGroup) book.findViewById(R.id.stl_error_book)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView words = book.findViewById(R.id.error_word_list);
        TestSupport.await(() -> rows(words, R.id.tv_error_word).equals("apple orange banana"));

        // One wrong answer keeps the word in the book.
        answerAll(server.store(), review(book, words, "apple"), "apple", 1);
        assertEquals("这个单词真的太难啦，继续加油记住它吧！", ShadowToast.getTextOfLatestToast());

        // Three right answers offer to delete it; the error book then lists only the other words.
        answerAll(server.store(), review(book, words, "apple"), null, 0);
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你已经记住了这个单词，是否从错词本中删除？", shadowOf(delete).getMessage().toString());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TestSupport.await(() -> "删除错词成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.await(() -> rows(words, R.id.tv_error_word).equals("orange banana"));
    }

    /** The unit chooser that home grid 0 (词语速记) opens. */
    private static LearningActivity chooser(MainActivity main) {
        return Robolectric.buildActivity(LearningActivity.class, TestSupport.homeGrid(main, 0)).setup().get();
    }

    /** The challenge that the flash cards' 挑战 opens, once they have their words. */
    private static WordRemChallengeActivity challenge(WordUnitActivity unit) throws Exception {
        TestSupport.await(() -> !((TextView) unit.findViewById(R.id.card_page_no)).getText().toString().isEmpty());
        unit.findViewById(R.id.btn_challenge).performClick();
        return TestSupport.next(unit, WordRemChallengeActivity.class);
    }

    /** Opens a word of the error book's list for review, and its challenge. */
    private static WordRemChallengeActivity review(ErrorBookActivity book, RecyclerView words, String word) throws Exception {
        idle();
        for (int i = 0; i < words.getChildCount(); i++) {
            if (word.equals(((TextView) words.getChildAt(i).findViewById(R.id.tv_error_word)).getText().toString())) {
                words.getChildAt(i).findViewById(R.id.word_item_layout).performClick();
            }
        }
        WordUnitActivity unit = TestSupport.next(book, WordUnitActivity.class);
        TestSupport.await(() -> "1/1".equals(((TextView) unit.findViewById(R.id.card_page_no)).getText().toString()));
        assertEquals(word, ((TextView) step(unit).findViewById(R.id.tv_unit)).getText().toString());
        return challenge(unit);
    }

    /** The absolute URL of a word's sound. */
    private static String sound(JsonObject word, String field) {
        return server.baseUrl() + Store.str(word, field).substring(1);
    }

    /** Lets the screens' delayed page moves run. */
    private static void idle() {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    /** The view of the flash cards' current step of the current word. */
    private static View step(WordUnitActivity unit) {
        Fragment word = page(unit.getSupportFragmentManager(), unit.findViewById(R.id.card_view_pager));
        return page(word.getChildFragmentManager(), word.getView().findViewById(R.id.word_rem_type_view_pager)).getView();
    }

    private static Fragment page(FragmentManager fm, ViewPager pager) {
        return fm.findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }

    /** Answers every page of a challenge, the first `wrong` questions on `wrongWord` wrongly. */
    static void answerAll(Store store, FragmentActivity challenge, String wrongWord, int wrong) throws Exception {
        TextView pageNo = challenge.findViewById(R.id.card_page_no);
        TestSupport.await(() -> !pageNo.getText().toString().isEmpty());
        int pages = Integer.parseInt(pageNo.getText().toString().split("/")[1]);
        for (int i = 0; i < pages; i++) {
            View page = page(challenge.getSupportFragmentManager(), challenge.findViewById(R.id.card_view_pager)).getView();
            boolean right = wrong == 0 || !Store.str(wordOf(store, page), "word").equals(wrongWord);
            wrong -= right ? 0 : 1;
            choose(store, page, right);
        }
    }

    /** The word a question page asks about. */
    private static JsonObject wordOf(Store store, View page) {
        String shown = ((TextView) page.findViewById(R.id.word_txt)).getText().toString();
        boolean byMeaning = "请选择正确的单词".equals(((TextView) page.findViewById(R.id.word_rem_title)).getText().toString());
        return store.first("words", byMeaning ? "mainMeaning" : "word", shown);
    }

    /** Picks the right option of a question page, or a wrong one. */
    private static void choose(Store store, View page, boolean right) throws Exception {
        String title = ((TextView) page.findViewById(R.id.word_rem_title)).getText().toString();
        String field = title.equals("请选择正确的拆分") ? "splitCorrect" : title.equals("请选择正确的词义") ? "mainMeaning" : "word";
        String answer = Store.str(wordOf(store, page), field);
        RecyclerView options = page.findViewById(R.id.rcl_sigln);
        TestSupport.await(() -> options.getChildCount() > 1);
        TextView picked = null;
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView option = options.getChildAt(i).findViewById(R.id.item_test);
            if (answer.equals(option.getText().toString()) == right) {
                picked = option;
            }
        }
        assertNotNull(picked);
        picked.performClick();
        idle();
    }

    /** The rows' texts of the given views, joined by spaces. */
    private static String rows(RecyclerView list, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : ids) {
                TextView t = list.getChildAt(i).findViewById(id);
                if (t != null) {
                    sb.append(sb.length() == 0 ? "" : " ").append(t.getText());
                }
            }
        }
        return sb.toString();
    }
}
