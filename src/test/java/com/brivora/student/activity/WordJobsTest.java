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
import com.brivora.student.activity.learnactivity.WordRemChallengeActivity;
import com.brivora.student.activity.learnactivity.WordRemChallengeResultActivity;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.activity.learnactivity.WorditemActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/** Jobs J9-J11: study a unit's words, the word challenge and its score, review a wrong word. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // a screen tall enough to show both rows of the challenge's result
public class WordJobsTest {

    private static StandInServer server;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void idleMainLooper() {
        TestSupport.idle();
    }

    /** The words' sounds can be played, and the test sees the players the screens make. */
    @Before
    public void sounds() throws Exception {
        for (JsonObject w : server.store().all("words")) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound(w, "britishSound")), new ShadowMediaPlayer.MediaInfo(60000, 0));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound(w, "americanSound")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TestSupport.logIn();
    }

    @Test
    public void j9StudyUnitWords() throws Exception {
        WordUnitActivity unit = Robolectric.buildActivity(WordUnitActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WordUnitActivity.class).putExtra("KEY_BOOK_UNIT_ID", "1").putExtra("KEY_BOOK_UNIT_NAME", "Unit 1")).setup().get();
        TextView pageNo = unit.findViewById(R.id.card_page_no);
        TestSupport.await(() -> "1/3".equals(pageNo.getText().toString()));
        for (int n = 1; n <= 3; n++) {
            idle();
            assertEquals(n + "/3", pageNo.getText().toString());
            View known = step(unit).findViewById(R.id.btn_shuxi);
            String word = ((TextView) step(unit).findViewById(R.id.tv_unit)).getText().toString();
            String url = sound(server.store().first("words", "word", word), "americanSound");
            TestSupport.await(() -> players.get(0).getState() == ShadowMediaPlayer.State.STARTED
                    && DataSource.toDataSource(url).equals(players.get(0).getDataSource()));
            known.performClick();
            idle();
            choose(step(unit), true);
            if (n == 1) {
                // A wrong meaning goes back to the word's details, whose "下一步" comes back to it.
                choose(step(unit), false);
                assertEquals("这次没有选对，再来一遍吧", ShadowToast.getTextOfLatestToast());
                step(unit).findViewById(R.id.go_to_next).performClick();
                idle();
            }
            choose(step(unit), true);
            choose(step(unit), true);
        }
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜你完成了所有练习！开始挑战吧！", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(unit).getNextStartedActivity();
        assertEquals(WordRemChallengeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("KEY_BOOK_UNIT_ID"));

        // The orphan unit menu opens the flash cards, which find no unit.
        WorditemActivity menu = Robolectric.buildActivity(WorditemActivity.class).setup().get();
        menu.findViewById(R.id.tv_until_single).performClick();
        WordUnitActivity none = Robolectric.buildActivity(WordUnitActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> none.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void j10WordChallengeAndScore() throws Exception {
        WordRemChallengeActivity challenge = Robolectric.buildActivity(WordRemChallengeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WordRemChallengeActivity.class).putExtra("KEY_BOOK_UNIT_ID", "2").putExtra("KEY_BOOK_UNIT_NAME", "Unit 2")).setup().get();
        // Two of cat's three questions wrong: the first adds it to the wrong words, the second finds it there.
        answerAll(challenge, "cat", 2);
        TestSupport.await(() -> ShadowToast.showedToast("当前单词在错词集中已存在，再接再厉吧！"));
        assertTrue(ShadowToast.showedToast("已经为你添加至错词集，你可以从错题错词中继续背词。"));
        assertEquals(1, server.store().find("wrongWords", "wordId", "4").size());

        Intent next = shadowOf(challenge).getNextStartedActivity();
        assertEquals(WordRemChallengeResultActivity.class.getName(), next.getComponent().getClassName());
        WordRemChallengeResultActivity result = Robolectric.buildActivity(WordRemChallengeResultActivity.class, next).setup().get();
        RecyclerView list = result.findViewById(R.id.challenge_result_list);
        TestSupport.await(() -> list.getChildCount() == 2);
        assertEquals("3.3分", ((TextView) result.findViewById(R.id.total_score)).getText().toString());
        String scores = rows(list, R.id.content_txt, R.id.score_txt);
        assertTrue(scores, scores.contains("cat 1.7分") && scores.contains("dog 5.0分"));
        JsonObject saved = server.store().first("wordScores", "unitId", "2");
        assertEquals("3.3", Store.str(saved, "stars"));
    }

    @Test
    public void j11ReviewWrongWord() throws Exception {
        for (String wordId : new String[]{"1", "5"}) {
            JsonObject wrong = new JsonObject();
            wrong.addProperty("studentId", "1");
            wrong.addProperty("wordId", wordId);
            server.store().add("wrongWords", wrong);
        }
        ErrorBookActivity book = Robolectric.buildActivity(ErrorBookActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) book.findViewById(R.id.stl_error_book)).getChildAt(0)).getChildAt(1).performClick();
        RecyclerView words = book.findViewById(R.id.error_word_list);
        TestSupport.await(() -> rows(words, R.id.tv_error_word).contains("apple"));
        assertTrue(rows(words, R.id.tv_error_word).contains("dog"));
        for (int i = 0; i < words.getChildCount(); i++) {
            if ("apple".equals(((TextView) words.getChildAt(i).findViewById(R.id.tv_error_word)).getText().toString())) {
                words.getChildAt(i).findViewById(R.id.word_item_layout).performClick();
            }
        }
        Intent review = shadowOf(book).getNextStartedActivity();
        assertEquals("1", review.getStringExtra("fromId"));

        WordUnitActivity unit = Robolectric.buildActivity(WordUnitActivity.class, review).setup().get();
        TestSupport.await(() -> "1/1".equals(((TextView) unit.findViewById(R.id.card_page_no)).getText().toString()));
        assertEquals("apple", ((TextView) step(unit).findViewById(R.id.tv_unit)).getText().toString());
        unit.findViewById(R.id.btn_challenge).performClick();
        Intent challenge = shadowOf(unit).getNextStartedActivity();

        // One wrong answer keeps the word in the book.
        WordRemChallengeActivity first = Robolectric.buildActivity(WordRemChallengeActivity.class, challenge).setup().get();
        answerAll(first, "apple", 1);
        assertEquals("这个单词真的太难啦，继续加油记住它吧！", ShadowToast.getTextOfLatestToast());
        assertTrue(first.isFinishing());

        // Three right answers offer to delete it; the error book then lists only the other word.
        WordRemChallengeActivity second = Robolectric.buildActivity(WordRemChallengeActivity.class, challenge).setup().get();
        answerAll(second, null, 0);
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你已经记住了这个单词，是否从错词本中删除？", shadowOf(delete).getMessage().toString());
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TestSupport.await(() -> "删除错词成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.await(() -> !rows(words, R.id.tv_error_word).contains("apple"));
        assertTrue(rows(words, R.id.tv_error_word).contains("dog"));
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
    private static void answerAll(FragmentActivity challenge, String wrongWord, int wrong) throws Exception {
        TextView pageNo = challenge.findViewById(R.id.card_page_no);
        TestSupport.await(() -> !pageNo.getText().toString().isEmpty());
        int pages = Integer.parseInt(pageNo.getText().toString().split("/")[1]);
        for (int i = 0; i < pages; i++) {
            View page = page(challenge.getSupportFragmentManager(), challenge.findViewById(R.id.card_view_pager)).getView();
            boolean right = wrong == 0 || !Store.str(wordOf(page), "word").equals(wrongWord);
            wrong -= right ? 0 : 1;
            choose(page, right);
        }
    }

    /** The word a question page asks about. */
    private static JsonObject wordOf(View page) {
        String shown = ((TextView) page.findViewById(R.id.word_txt)).getText().toString();
        boolean byMeaning = "请选择正确的单词".equals(((TextView) page.findViewById(R.id.word_rem_title)).getText().toString());
        return server.store().first("words", byMeaning ? "mainMeaning" : "word", shown);
    }

    /** Picks the right option of a question page, or a wrong one. */
    private static void choose(View page, boolean right) throws Exception {
        String title = ((TextView) page.findViewById(R.id.word_rem_title)).getText().toString();
        String field = title.equals("请选择正确的拆分") ? "splitCorrect" : title.equals("请选择正确的词义") ? "mainMeaning" : "word";
        String answer = Store.str(wordOf(page), field);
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
