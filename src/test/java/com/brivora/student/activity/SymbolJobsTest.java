/*
 * Robolectric tests that drive the phonetic-symbol screens end to end against a test server, which
 * is started once and shared by both tests. Before each test, setUp clears the saved challenge
 * records and evaluation counts, makes every media source ready at once, grants recording and
 * storage permissions and logs in. Each test then opens the symbol list from the home grid. One
 * test browses and studies a symbol; the other feeds generated audio to a challenge, checks the
 * scores, reopens the result from the list and checks the daily evaluation limit. The helpers read
 * texts and run the main looper.
 */
package com.brivora.student.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioRecord;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.learnactivity.IncreaseProjectActivity;
import com.brivora.student.activity.learnactivity.IntelligentReadActivity;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.activity.learnactivity.SymbolActivity;
import com.brivora.student.activity.learnactivity.SymbolChallengeActivity;
import com.brivora.student.activity.learnactivity.SymbolChallengeResultActivity;
import com.brivora.student.activity.learnactivity.SymbolListActivity;
import com.brivora.student.activity.myactivity.VipIntroduceActivity;
import com.brivora.student.lrc.IntelligentHearCenterActivity;
import com.brivora.student.util.Const;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: browse and study phonetic symbols, take a symbol challenge and see the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the home page's three rows in view, as TestSupport.home() waits for
public class SymbolJobsTest {

    /**
     * Shared by both tests, so anything a test writes to its store outlives that test unless it is
     * cleared or put back.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        // Clears both collections so each test starts with no finished challenge and a zero
        // evaluation count, which the daily-limit check in takeSymbolChallenge relies on.
        for (String saved : Arrays.asList("symbolChallenges", "evaluationCounts")) {
            for (JsonObject record : server.store().all(saved)) {
                server.store().remove(saved, record.get("id").getAsString());
            }
        }
        // MediaInfo(1000, 0) gives every source a 1000 ms duration and no preparation delay, so
        // players are prepared at once and finish after a second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Grants both permissions up front so the record buttons go ahead without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TestSupport.logIn();
    }

    /** Runs what the clicks left queued, such as ButterKnife's re-enabling of clicks for the next test. */
    @After
    public void tearDown() {
        idle();
    }

    @Test
    public void browseAndStudySymbol() throws Exception {
        SymbolListActivity list = symbolList();
        ViewGroup icons = list.findViewById(R.id.abs_layout);
        // Only the last icon (ɪ) is open to a student without VIP; the others offer the VIP page.
        icons.getChildAt(0).findViewById(R.id.symbol_icon).performClick();
        AlertDialog vip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否购买云卡，升级解锁全部资源？", shadowOf(vip).getMessage());
        vip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // getNextStartedActivity removes the VIP intent from the recorded starts, so the next
        // start recorded is the symbol page opened below.
        assertEquals(VipIntroduceActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        icons.getChildAt(47).findViewById(R.id.symbol_icon).performClick();

        SymbolActivity symbol = TestSupport.next(list, SymbolActivity.class);
        // The word details come from the server, so the test waits until the page shows the word.
        TestSupport.await(() -> "fish".equals(text(symbol, R.id.tv_danci)));
        assertEquals("/fɪʃ/ 鱼", text(symbol, R.id.tv_duyin) + " " + text(symbol, R.id.tv_yisi));
        symbol.findViewById(R.id.cv_animation).performClick();
        // Clicking the animation card starts the page's own media player.
        assertTrue(symbol.getMediaPlayer().isPlaying());
        // The video page plays the mouth video; replaying before recording is refused.
        ((ViewPager) symbol.findViewById(R.id.vp_center_content)).setCurrentItem(1);
        symbol.findViewById(R.id.symbol_video_human_voice).performClick();
        idle();
        symbol.findViewById(R.id.start_button).performClick();
        // The mouth video is loaded from a path built on the server's base URL.
        assertEquals(server.baseUrl() + "media/symbol/1.mp4",
                shadowOf((VideoView) symbol.findViewById(R.id.video_view)).getVideoPath());
        idle();
        // btn_3 is the replay button; it only shows a toast while nothing has been recorded.
        symbol.findViewById(R.id.btn_3).performClick();
        assertEquals("先录音才能回听录音", ShadowToast.getTextOfLatestToast());
        // The grouped examples: i (fish, big), y (gym, myth), ui (build).
        assertEquals("含有 /ɪ/ 的单词", text(symbol, R.id.symbol_array_title));
        RecyclerView groups = symbol.findViewById(R.id.re_item_four);
        assertEquals(3, groups.getAdapter().getItemCount());
        // texts() collects only shown text views, so this checks what the rows display.
        assertTrue(texts(groups).containsAll(Arrays.asList("i", "fish", "/bɪɡ/", "y", "gym", "ui", "build")));
    }

    @Test
    public void takeSymbolChallenge() throws Exception {
        // The student reads each item aloud, each take at its own loudness (ship, sit, the
        // sentence): half a second of voice, then silence ends the take.
        int[] loudness = {3200, 800, 1270};
        List<AudioRecord> takes = new ArrayList<>();
        // Counts the bytes already handed to each recorder; it is a concurrent map because reads
        // may come from recording threads.
        Map<AudioRecord, Integer> heard = new ConcurrentHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audio, int offset, int size, boolean blocking) {
                // The first read of a recorder fixes its take number; the lock keeps two recorders
                // from racing for the same index.
                synchronized (takes) {
                    if (!takes.contains(record)) {
                        takes.add(record);
                    }
                }
                // merge returns the new total, so subtracting size gives the offset where this
                // read starts, e.g. two reads of 2048 bytes start at 0 and then 2048.
                int at = heard.merge(record, size, Integer::sum) - size;
                int amplitude = loudness[takes.indexOf(record)];
                for (int i = 0; i < size / 2; i++) {
                    // Each 16-bit sample is a sine with phase step 0.17 rad at the take's
                    // amplitude until byte 16000 (8000 samples); after that the samples are
                    // silent.
                    short s = at + 2 * i < 16000 ? (short) (amplitude * Math.sin((at / 2 + i) * 0.17)) : 0;
                    // Writes little-endian: low byte first, then high byte.
                    audio[offset + 2 * i] = (byte) s;
                    audio[offset + 2 * i + 1] = (byte) (s >> 8);
                }
                // Always fills the whole request, so the recorder never gets a short read.
                return size;
            }
        });
        SymbolListActivity list = symbolList();
        ViewGroup icons = list.findViewById(R.id.abs_layout);
        icons.getChildAt(47).findViewById(R.id.symbol_icon).performClick();
        SymbolActivity symbol = TestSupport.next(list, SymbolActivity.class);
        symbol.findViewById(R.id.btn_challenge).performClick();
        SymbolChallengeActivity challenge = TestSupport.next(symbol, SymbolChallengeActivity.class);
        // "1/3" shows once the first of the three items has loaded.
        TestSupport.await(() -> "1/3".equals(text(challenge, R.id.symbol_challenge_pg_tv)));
        challenge.findViewById(R.id.symbol_challenge_list_btn).performClick();
        AlertDialog unfinished = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你还有题目没有完成，确定要提交吗？", shadowOf(unfinished).getMessage());
        unfinished.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        ViewPager pager = challenge.findViewById(R.id.symbol_challenge_view_pager);
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            // A final copy of the index for the lambda below.
            final int page = i;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the item's sound plays
            challenge.findViewById(R.id.symbol_challenge_record_btn).performClick();
            // Each page's star bar, tagged "StarBar" plus the page index, appears once that
            // reading is scored; awaitTicking moves the clock on so the silence can end the take.
            awaitTicking(() -> pager.findViewWithTag("StarBar" + page).getVisibility() == View.VISIBLE);
        }
        // After the third score the challenge starts the result page on its own.
        awaitTicking(() -> shadowOf(challenge).peekNextStartedActivity() != null);
        SymbolChallengeResultActivity result = TestSupport.next(challenge, SymbolChallengeResultActivity.class);
        // 3.2 is the mean of the three scores below: (4.0 + 2.5 + 3.0) / 3 = 3.17, shown as 3.2.
        assertEquals("本次挑战得分：3.2分", text(result, R.id.total_score_title) + text(result, R.id.total_score));
        List<String> rows = texts(result.findViewById(R.id.challenge_result_list));
        assertEquals(Arrays.asList("单词", "ship", "4.0分", "sit", "2.5分", "句子", "This is a big fish.", "3.0分"), rows);

        // The list shows the symbol finished; it opens its last result, from which 重新挑战 starts again.
        TestSupport.await(() -> icons.getChildAt(47).findViewById(R.id.symbol_stars).getVisibility() == View.VISIBLE);
        // A finished symbol opens its last result instead of the study page.
        icons.getChildAt(47).findViewById(R.id.symbol_icon).performClick();
        TestSupport.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        SymbolChallengeResultActivity last = TestSupport.next(list, SymbolChallengeResultActivity.class);
        assertEquals("上次挑战得分：3.2分", text(last, R.id.total_score_title) + text(last, R.id.total_score));
        Button again = last.findViewById(R.id.btn_challenge_again);
        assertEquals("重新挑战", again.getText().toString());
        again.performClick();
        SymbolChallengeActivity retry = TestSupport.next(last, SymbolChallengeActivity.class);
        TestSupport.await(() -> "1/3".equals(text(retry, R.id.symbol_challenge_pg_tv)));

        // The three readings used up the day's evaluations: recording now sends the student elsewhere.
        JsonObject settings = server.store().get("settings", "xunfei");
        // The three readings above were counted, so a limit of 3 makes the next recording go past
        // it.
        settings.addProperty("dailyEvaluationLimit", "3");
        try {
            retry.findViewById(R.id.symbol_challenge_record_btn).performClick();
            // Waits for a new dialog, not the unfinished-items dialog from before.
            TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != unfinished);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The message is one of four texts, and the page the student is sent to follows from
            // it.
            assertTrue(Arrays.asList(Const.yuedu, Const.tingli, Const.ciyu, Const.kecheng)
                    .contains(shadowOf(dialog).getMessage().toString()));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(retry.isFinishing());
            assertTrue(Arrays.asList(IntelligentReadActivity.class.getName(), IntelligentHearCenterActivity.class.getName(),
                    LearningActivity.class.getName(), IncreaseProjectActivity.class.getName())
                    .contains(shadowOf(retry).getNextStartedActivity().getComponent().getClassName()));
        } finally {
            // Puts the limit back even if an assertion fails, since the store is shared with the
            // other test.
            settings.addProperty("dailyEvaluationLimit", "50");
        }
    }

    /** The symbol list, from the home page's grid, once it shows which symbols are finished. */
    private static SymbolListActivity symbolList() throws Exception {
        MainActivity main = TestSupport.home();
        // Builds the list from the intent the home grid's entry would start.
        SymbolListActivity list = Robolectric.buildActivity(SymbolListActivity.class, TestSupport.homeGrid(main, 4)).setup().get();
        ViewGroup icons = list.findViewById(R.id.abs_layout);
        // The first icon's stars turn INVISIBLE once the list knows which symbols are finished, so
        // the test waits for that.
        TestSupport.await(() -> icons.getChildAt(0).findViewById(R.id.symbol_stars).getVisibility() == View.INVISIBLE);
        return list;
    }

    private static String text(android.app.Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the visible text views under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden text views are skipped and their texts left out; children are visited depth
        // first.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static void idle() {
        // Runs every task already due without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like TestSupport.await, letting the main looper's clock run on (cue sounds, playback). */
    private static void awaitTicking(Callable<Boolean> condition) throws Exception {
        TestSupport.await(() -> {
            // Moves the clock 100 ms on each poll, so timed work such as cue sounds and the
            // end-of-take silence gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.call();
        });
    }
}
