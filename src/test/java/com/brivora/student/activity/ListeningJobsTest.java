/*
 * Runs three learning screens end to end under Robolectric against the server that TestSupport
 * starts once for the class: a listen-and-speak unit with its key-word cards, the listening center
 * with lyrics that follow playback, and the reading list with sentence playback and a language
 * switch. Each test logs in first, builds its screen from an intent taken from the home grid, and
 * polls with TestSupport.await while the screen loads data. MediaPlayer and AudioRecord are
 * shadowed so playback has a known length and the microphone returns generated samples. The row
 * and page helpers advance the main looper until a list row or pager fragment has a view, and the
 * main looper is idled after every test.
 */
package com.brivora.student.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.learnactivity.IntellDetailsActivity;
import com.brivora.student.activity.learnactivity.IntelligentListenAndSpeakActivity;
import com.brivora.student.activity.learnactivity.IntelligentReadActivity;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.activity.learnactivity.ListenAndSpeakCardMainActivity;
import com.brivora.student.lrc.IntelligentHearActivity;
import com.brivora.student.lrc.IntelligentHearCenterActivity;
import com.brivora.student.util.Const;
import com.brivora.student.view.lryc.LrcView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: smart listen-and-speak practice, smart listening with lyrics, smart reading. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // the home page's three rows in view, as TestSupport.home() waits for
public class ListeningJobsTest {

    /**
     * Shared by every test in the class and started once in startServer; tests read its store to
     * check what the app saved.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void idleMainLooper() {
        // Runs main-looper work still queued from the test so it does not carry into the next one.
        TestSupport.idle();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.logIn();
        // Every media source reports a 9000 ms duration with no preparation delay, so the playback
        // positions asserted later, such as at least 3200 after 4000 ms of play, fall inside the
        // track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(9000, 0));
        // A device answers getDuration of a player without a source with 0; the shadow would
        // throw, so each new player starts with media info (its state stays idle).
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(DataSource.toDataSource("idle")));
    }

    @Test
    public void listenAndSpeak() throws Exception {
        // The unit chooser is built from the intent that TestSupport.homeGrid gives for index 1 of
        // the home screen.
        LearningActivity chooser = Robolectric.buildActivity(LearningActivity.class,
                TestSupport.homeGrid(TestSupport.home(), 1)).setup().get();
        Intent unit = TestSupport.clickUnit(chooser, TestSupport.units(chooser, 0), 0);
        ActivityController<IntelligentListenAndSpeakActivity> listController =
                Robolectric.buildActivity(IntelligentListenAndSpeakActivity.class, unit).setup();
        IntelligentListenAndSpeakActivity list = listController.get();
        RecyclerView sections = list.findViewById(R.id.recycler_view);
        // The unit lists four sections, and the key-word section sits at index 3.
        TestSupport.await(() -> sections.getAdapter().getItemCount() == 4);
        View wordRow = row(sections, 3);
        assertEquals("重点词语", text(wordRow.findViewById(R.id.tv_until_erro)));
        // Before any practice the progress label is visible; after a scored recording it is
        // expected to be GONE and stars shown instead.
        assertEquals(View.VISIBLE, wordRow.findViewById(R.id.tv_art_progress).getVisibility());
        wordRow.findViewById(R.id.rl_startact).performClick();
        // Pausing the list here pairs with the resume further down, which is what the stars check
        // after the card screen closes relies on.
        listController.pause();

        // The key-word cards: read the first word aloud and have it scored from the recording.
        ListenAndSpeakCardMainActivity card = TestSupport.next(list, ListenAndSpeakCardMainActivity.class);
        ViewPager pager = card.findViewById(R.id.vp_card_change);
        // The pager gets its adapter only once the cards have loaded.
        TestSupport.await(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("hello", text(card.findViewById(R.id.tv_card_word)));
        // Both permissions are granted before the record button is pressed, so recording starts
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 1500 ms of tone gives the microphone source 48000 bytes of signal before it turns
        // silent.
        speak(1500);
        card.findViewById(R.id.btn_record).performClick();
        TestSupport.await(() -> {
            // Each poll moves the clock 100 ms so timed recording steps can run; the loop ends
            // once the server has stored a score for item sw1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server.store().first("speakScores", "itemId", "sw1").has("score");
        });
        float stars = server.store().first("speakScores", "itemId", "sw1").get("score").getAsFloat();
        // The loud square-wave tone from speak is expected to score at least 3 stars.
        assertTrue("stars " + stars, stars >= 3);
        assertEquals(View.VISIBLE, card.findViewById(R.id.sb_word_star).getVisibility());

        // Back in the unit, the key words show stars instead of "未练习".
        card.finish();
        listController.resume();
        TestSupport.await(() -> row(sections, 3).findViewById(R.id.tv_art_star).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(sections, 3).findViewById(R.id.tv_art_progress).getVisibility());

        // Once the day's evaluations are used up, recording asks the student to do something else.
        JsonObject limit = server.store().get("settings", "xunfei");
        // The settings record is changed in place, so its old value is kept here and written back
        // in the finally block.
        String before = Store.str(limit, "dailyEvaluationLimit");
        // With a limit of 1 and one evaluation already made above, the next record press is
        // expected to reach the limit.
        limit.addProperty("dailyEvaluationLimit", "1");
        try {
            row(sections, 3).findViewById(R.id.rl_startact).performClick();
            ListenAndSpeakCardMainActivity again = TestSupport.next(list, ListenAndSpeakCardMainActivity.class);
            TestSupport.await(() -> ((ViewPager) again.findViewById(R.id.vp_card_change)).getAdapter() != null);
            // Remembers whichever dialog is latest before recording, so the await below waits for
            // a dialog that is new.
            AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
            again.findViewById(R.id.btn_record).performClick();
            TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != tip);
            String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
            // The tip must be one of the four Const messages that send the student to another
            // activity.
            assertTrue(message, Arrays.asList(Const.yuedu, Const.tingli, Const.ciyu, Const.kecheng).contains(message));
        } finally {
            // Runs even when an assertion fails, so later tests see the original limit.
            limit.addProperty("dailyEvaluationLimit", before);
        }
    }

    @Test
    public void smartListening() throws Exception {
        // The listening center comes from home-grid index 6.
        IntelligentHearCenterActivity center = Robolectric.buildActivity(IntelligentHearCenterActivity.class,
                TestSupport.homeGrid(TestSupport.home(), 6)).setup().get();
        ViewPager tabs = center.findViewById(R.id.vp_all_project);
        TestSupport.await(() -> tabs.getAdapter() != null);
        assertEquals("英语儿歌", tabs.getAdapter().getPageTitle(0));
        assertEquals("英语故事", tabs.getAdapter().getPageTitle(1));
        RecyclerView songs = page(tabs, 0).findViewById(R.id.rv_test);
        TestSupport.await(() -> songs.getAdapter() != null && songs.getAdapter().getItemCount() == 2);
        row(songs, 0).performClick();
        IntelligentHearActivity hear = TestSupport.next(center, IntelligentHearActivity.class);
        // The first of two songs is open.
        assertEquals("1/2", text(hear.findViewById(R.id.tv_audio_position)));

        // The lyrics come from the item's LRC file; they follow the playback.
        LrcView lyrics = hear.findViewById(R.id.lrcv_lrc);
        // The lyrics view keeps its parsed lines in the private field rows; three lines are
        // expected from the item's LRC file.
        TestSupport.await(() -> ((List<?>) ReflectionHelpers.getField(lyrics, "rows")).size() == 3);
        hear.findViewById(R.id.player_button).performClick();
        // 4000 ms on the shadow clock lets playback and the lyric highlight move forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        SeekBar progress = hear.findViewById(R.id.sb_progress);
        assertTrue("at " + progress.getProgress(), progress.getProgress() >= 3200);
        // At about 3200 ms or later the highlighted line is index 1, the second lyric line.
        assertEquals(1, (int) ReflectionHelpers.getField(lyrics, "currentRow"));

        // Dragging the lyrics to the last line seeks the audio there.
        drag(lyrics, -2000);
        // After the 2000-pixel upward drag, playback is expected between 6000 and 6500 ms, the
        // time of the third line.
        assertTrue("at " + progress.getProgress(), progress.getProgress() >= 6000 && progress.getProgress() < 6500);
        assertEquals(2, (int) ReflectionHelpers.getField(lyrics, "currentRow"));

        // A story without subtitles says so.
        tabs.setCurrentItem(1);
        RecyclerView stories = page(tabs, 1).findViewById(R.id.rv_test);
        TestSupport.await(() -> stories.getAdapter() != null && stories.getAdapter().getItemCount() == 2);
        // The second story has no lyrics, so the toast below is expected.
        row(stories, 1).performClick();
        TestSupport.next(center, IntelligentHearActivity.class);
        TestSupport.await(() -> "暂无歌词资源".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void smartReading() throws Exception {
        // The reading screen comes from home-grid index 5.
        IntelligentReadActivity read = Robolectric.buildActivity(IntelligentReadActivity.class,
                TestSupport.homeGrid(TestSupport.home(), 5)).setup().get();
        ViewPager tabs = read.findViewById(R.id.vp_increase);
        TestSupport.await(() -> tabs.getAdapter() != null);
        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("童话故事", tabs.getAdapter().getPageTitle(0));
        RecyclerView articles = page(tabs, 0).findViewById(R.id.xv_read_list);
        TestSupport.await(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 2);
        assertEquals("The Lion and the Mouse", text(row(articles, 0).findViewById(R.id.tv_intell_biao)));
        row(articles, 0).performClick();
        IntellDetailsActivity details = TestSupport.next(read, IntellDetailsActivity.class);
        assertEquals("The Lion and the Mouse", text(details.findViewById(R.id.tv_context_title)));
        RecyclerView sentences = details.findViewById(R.id.rc_juzi);
        TestSupport.await(() -> sentences.getAdapter() != null && sentences.getAdapter().getItemCount() == 3);
        TextView en = row(sentences, 1).findViewById(R.id.tv_context_en);
        TextView cn = row(sentences, 1).findViewById(R.id.tv_context_cn);
        // The English text keeps its trailing space as the adapter sets it.
        assertEquals("A little mouse ran over his nose. ", en.getText().toString());
        assertEquals("一只小老鼠从他的鼻子上跑过。", cn.getText().toString());

        // Tapping a sentence plays its part of the text's audio, marked while it plays.
        int idle = en.getCurrentTextColor();
        en.performClick();
        assertTrue(en.getCurrentTextColor() != idle);
        // 3000 ms is enough for this sentence's part of the audio to end, after which the mark is
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(idle, en.getCurrentTextColor());

        // The popup switches to Chinese only, then to English only.
        details.findViewById(R.id.tvRight).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // tv_3 is the popup's Chinese-only entry and tv_2 below its English-only entry.
        popup.getContentView().findViewById(R.id.tv_3).performClick();
        // 600 ms gives the rows time to be rebound with the new visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, row(sentences, 1).findViewById(R.id.tv_context_en).getVisibility());
        assertEquals(View.VISIBLE, row(sentences, 1).findViewById(R.id.tv_context_cn).getVisibility());
        details.findViewById(R.id.tvRight).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.VISIBLE, row(sentences, 1).findViewById(R.id.tv_context_en).getVisibility());
        assertEquals(View.GONE, row(sentences, 1).findViewById(R.id.tv_context_cn).getVisibility());

        // A category without articles says so.
        tabs.setCurrentItem(2);
        // Idling lets the pager create the fragment for the third category before its view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View empty = page(tabs, 2);
        TestSupport.await(() -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无阅读数据", text(empty.findViewById(R.id.no_data_content)));
    }

    /** The microphone hears a loud tone for ms milliseconds, then silence. */
    private static void speak(int ms) {
        // left counts bytes of tone still to give, at 32 per millisecond; each read subtracts its
        // full size, so 1500 ms gives 48000 bytes.
        final int[] left = {ms * 32};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                // Writes 16-bit little-endian samples two bytes at a time; i % 40 < 20 makes 10
                // samples at +16000 and then 10 at -16000, a square wave.
                for (int i = 0; i + 1 < size; i += 2) {
                    // left is read but not changed inside the loop, so a whole buffer is either
                    // tone or silence, and the buffer that crosses zero is all tone.
                    short sample = left[0] > 0 ? (short) (i % 40 < 20 ? 16000 : -16000) : 0;
                    buffer[offset + i] = (byte) sample;
                    buffer[offset + i + 1] = (byte) (sample >> 8);
                }
                left[0] -= size;
                // Every read reports the full requested size, so the recorder never sees a short
                // read.
                return size;
            }
        });
    }

    /** The view of a pager's page, once its fragment is there. */
    private static View page(ViewPager pager, int position) throws Exception {
        // The cast requires the pager to use a FragmentPagerAdapter; the await polls until the
        // fragment for position has a view.
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        TestSupport.await(() -> adapter.getItem(position).getView() != null);
        return adapter.getItem(position).getView();
    }

    /** The view of a list's row, once laid out. */
    private static View row(RecyclerView list, int position) throws Exception {
        TestSupport.await(() -> {
            // Moving the clock 20 ms per poll lets layout passes run until the row at position is
            // bound.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view) {
        // Fails with ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** Drags a view vertically by dy pixels and lets go. */
    private static void drag(View view, float dy) {
        // All four events share this down time and are spaced 50 ms apart, giving a 150 ms
        // gesture.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The move goes through the halfway point first, then reaches the full dy before the
        // finger lifts.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Runs what the view posts after the finger lifts, such as the seek that the lyrics test
        // then checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
