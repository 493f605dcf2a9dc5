package com.brivora.student.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.examactivity.ScoreShowActivity;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.activity.learnactivity.SntrainListenItemActivity;
import com.brivora.student.activity.myactivity.VipOpenActivity;
import com.brivora.student.gaozhong.ExaminationCenterActivity;
import com.brivora.student.gaozhong.HighResultActivity;
import com.brivora.student.gaozhong.HistoryHighSchool;
import com.brivora.student.gaozhong.ListenGaozhongActivity;
import com.brivora.student.gaozhong.SntrainGaozhongActivity;
import com.circle.common.view.MyToolBar;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the high-school oral exam, as homework, its result and review, unit oral practice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // tall enough for every row of the home page
public class HighSchoolJobsTest {

    private static StandInServer server;
    /** What the screens' media players opened, in order. */
    private static final List<DataSource> played = new ArrayList<>();

    /** Each test gets a fresh server: the homework moves from to do to done. */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every clip and video lasts two seconds; the microphone hears a steady tone of about -33 dBFS.
        played.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(2000, 0);
        });
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2) {
                    short v = (short) (1000 * Math.sin(i / 4.0));
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void oralExam() throws Exception {
        MainActivity main = start(false);
        main.findViewById(R.id.rb_main_exam).performClick();
        idle();
        main.findViewById(R.id.ll_kaoshi_tingli).performClick();
        ExaminationCenterActivity centre = next(main, ExaminationCenterActivity.class);
        assertEquals("听说拓展", text(centre, R.id.mtb_exam_bar_type));
        RecyclerView units = shown(centre, R.id.rv_examone, 2);
        // The second paper is locked for a student who is not VIP.
        units.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_exam_item).performClick();
        assertEquals(VipOpenActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        units.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_exam_item).performClick();
        ScoreShowActivity card = next(centre, ScoreShowActivity.class);
        TestSupport.await(() -> "开始做题".equals(text(card, R.id.tv_next_ac)));
        assertEquals("还没有成绩", text(card, R.id.tv_score_now));
        assertEquals("共3个部分", text(card, R.id.tv_all_number));
        assertEquals("共50分", text(card, R.id.tv_all_score));
        card.findViewById(R.id.tv_next_ac).performClick();

        ListenGaozhongActivity exam = next(card, ListenGaozhongActivity.class);
        drive(() -> "模仿朗读".equals(((MyToolBar) exam.findViewById(R.id.new_tobar)).getTitleText()));
        // Leaving in the middle asks first, in the screen's own words; staying goes on.
        exam.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("退出之后，本次做题记录将会清空！\n是否退出", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(exam.isFinishing());
        drive(() -> shadowOf(exam).peekNextStartedActivity() != null);

        // After each answer of the role play's first set comes that question's reply.
        assertTrue(played.contains(media("gz_role_r1.mp3")) && played.contains(media("gz_role_r2.mp3")));
        HighResultActivity result = next(exam, HighResultActivity.class);
        RecyclerView parts = shown(result, R.id.result_high_recyc, 3);
        // The score saved for the attempt is the one the result screen adds up from its answers.
        List<JsonObject> scores = server.store().find("examScores", "examPaperId", "gz-u1");
        assertEquals(1, scores.size());
        String score = Store.str(scores.get(0), "score");
        assertTrue(Float.parseFloat(score) > 0);
        assertEquals(score + "分", text(result, R.id.result_high_score));
        assertEquals(3, server.store().find("examHistory", "scoreId", Store.str(scores.get(0), "id")).size());
        assertEquals("角色扮演", ((TextView) parts.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        // Back in the exam centre the paper now carries its score.
        TestSupport.await(() -> Store.str(scores.get(0), "id").equals(
                centreItem(units, 0).getStringExtra("scoreId")));
    }

    @Test
    public void oralExamAsHomework() throws Exception {
        MainActivity main = start(true);
        HighResultActivity result = doHomework(main);
        shown(result, R.id.result_high_recyc, 3);
        assertEquals("Unit 1 听说拓展作业", text(result, R.id.tvTitle));
        JsonObject saved = server.store().first("homeworkScores", "homeworkId", "gz-hw1");
        assertEquals(50f, Float.parseFloat(Store.str(saved, "totalScore")), 0f);
        assertEquals(Float.parseFloat(Store.str(saved, "score")) + "分", text(result, R.id.result_high_score));
        assertEquals(Store.str(saved, "id"), result.getIntent().getStringExtra("scoreId"));
        assertEquals(3, server.store().find("homeworkHistories", "homeworkId", "gz-hw1").size());
        // The homework has moved from to do to done.
        homeworkButton(main, 1);
        shown(homeworkList(main, 0), 0);
    }

    @Test
    public void oralResultAndReview() throws Exception {
        MainActivity main = start(true);
        HighResultActivity result = doHomework(main);
        RecyclerView parts = shown(result, R.id.result_high_recyc, 3);
        String role = ((TextView) parts.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_score)).getText().toString();
        parts.findViewHolderForAdapterPosition(1).itemView.performClick();

        HistoryHighSchool review = next(result, HistoryHighSchool.class);
        ViewPager pages = review.findViewById(R.id.high_viewpager);
        TestSupport.await(() -> pages.getAdapter().getCount() == 3 && pages.getCurrentItem() == 1);
        idle();
        assertEquals("角色扮演", ((MyToolBar) review.findViewById(R.id.high_tobar)).getTitleText());
        assertEquals(role, text(review, R.id.role_result_score) + "分");
        // The model answer of the first question plays again from its row.
        RecyclerView rows = review.findViewById(R.id.role_recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        tapSpan(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_item_yuanwei));
        assertEquals(media("gz_role_r1.mp3"), played.get(played.size() - 1));

        // The same review from the done homework's 查看详情: the stored scores, part by part.
        homeworkButton(main, 1).performClick();
        HistoryHighSchool done = next(main, HistoryHighSchool.class);
        ViewPager donePages = done.findViewById(R.id.high_viewpager);
        TestSupport.await(() -> donePages.getAdapter().getCount() == 3);
        int[] scores = {R.id.imitate_result_score, R.id.role_result_score, R.id.story_result_score};
        for (int i = 0; i < 3; i++) {
            donePages.setCurrentItem(i);
            idle();
            String part = ((TextView) parts.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_score)).getText().toString();
            float shown = Float.parseFloat(text(done, scores[i]));
            assertTrue(part, shown > 0);
            assertEquals(part, Float.parseFloat(part.replace("分", "")), shown, 0.01f);
        }
    }

    @Test
    public void unitOralPractice() throws Exception {
        LearningActivity chooser = Robolectric.buildActivity(LearningActivity.class,
                TestSupport.homeGrid(start(false), 2)).setup().get();
        RecyclerView units = TestSupport.units(chooser, 0);
        SntrainListenItemActivity rows = Robolectric.buildActivity(SntrainListenItemActivity.class,
                TestSupport.clickUnit(chooser, units, 0)).setup().get();
        rows.findViewById(R.id.rl_kouyu).performClick();
        SntrainGaozhongActivity practice = next(rows, SntrainGaozhongActivity.class);
        MyToolBar bar = practice.findViewById(R.id.new_tobar);
        View play = practice.findViewById(R.id.btn_play);
        View next = practice.findViewById(R.id.btn_next);
        TestSupport.await(() -> "点击播放视频".equals(text(practice, R.id.current_status)));

        // 模仿朗读: the prompt, the video, the model audio, then reading along with the video.
        play.performClick();
        drive(() -> "点击开始录音".equals(text(practice, R.id.current_status)));
        play.performClick();
        drive(() -> next.getVisibility() == View.VISIBLE
                && server.store().first("stuHearsyn", "questionId", "gz-sn1") != null);
        String reading = Store.str(server.store().first("stuHearsyn", "questionId", "gz-sn1"), "mark");
        assertTrue(Float.parseFloat(reading) > 0);
        assertEquals(Float.parseFloat(reading) + "分/5分", text(practice, R.id.tv_zongfen));

        // 角色扮演: the video, two questions to answer, one question to ask.
        next.performClick();
        idle();
        assertEquals("角色扮演", bar.getTitleText());
        for (String step : new String[]{"点击播放视频", "点击开始录音", "点击播放回答录音", "点击开始录音",
                "点击播放回答录音", "点击播放提问录音", "点击开始录音"}) {
            drive(() -> step.equals(text(practice, R.id.current_status)) && play.getVisibility() == View.VISIBLE);
            play.performClick();
        }
        drive(() -> server.store().first("stuSynmarks", "questionId", "gz-sn2") != null);
        assertEquals("15.0", Store.str(server.store().first("stuSynmarks", "questionId", "gz-sn2"), "totalMark"));

        // 故事复述: the story twice, then retelling it.
        next.performClick();
        idle();
        assertEquals("故事复述", bar.getTitleText());
        drive(() -> "点击播放电脑录音".equals(text(practice, R.id.current_status)));
        play.performClick();
        drive(() -> "点击开始录音".equals(text(practice, R.id.current_status)));
        play.performClick();
        drive(() -> server.store().first("stuSynmarks", "questionId", "gz-sn3") != null);
        idle();
        assertEquals(View.VISIBLE, practice.findViewById(R.id.btn_again).getVisibility());
        drive(() -> server.store().find("stuHearsyn", "studentId", "10").size() == 3);
        // The marks are kept where the learning analysis reads them.
        assertEquals(3, server.store().find("stuSynmarks", "stuId", "10").size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the screen run (its clips, countdowns and recordings) until the condition holds: a
     * tenth of a second of the main looper's time at a time, with a little real time for the
     * recorder and the evaluator, which run on their own threads.
     */
    private static void drive(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list once it holds count rows, laid out so that its rows exist. */
    private static RecyclerView shown(Activity a, int id, int count) throws Exception {
        return shown((RecyclerView) a.findViewById(id), count);
    }

    private static RecyclerView shown(RecyclerView list, int count) throws Exception {
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** What a tap on an exam-centre row opens. */
    private static Intent centreItem(RecyclerView list, int position) {
        list.getAdapter().notifyDataSetChanged();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_exam_item).performClick();
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    private static DataSource media(String name) {
        return DataSource.toDataSource(server.baseUrl() + "media/" + name);
    }

    private static void tapSpan(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
    }

    /** The screen the activity started, once it has started one (TestSupport.next). */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return TestSupport.next(from, type);
    }

    /** The high-school student, VIP or not, logged in and on the home page. */
    private static MainActivity start(boolean vip) throws Exception {
        if (vip) {
            server.store().get("students", "10").addProperty("vipType", "1");
        }
        TestSupport.logIn("13800000010", "abc123");
        return TestSupport.home();
    }

    /** 作业 › 待完成 › 开始练习 on the 听说拓展 homework, done through to its result screen. */
    private static HighResultActivity doHomework(MainActivity main) throws Exception {
        homeworkButton(main, 0).performClick();
        ListenGaozhongActivity exam = next(main, ListenGaozhongActivity.class);
        drive(() -> shadowOf(exam).peekNextStartedActivity() != null);
        return next(exam, HighResultActivity.class);
    }

    /** The homework tab's page (0 待完成, 1 已完成) picked from its tab strip; its first row's button. */
    private static View homeworkButton(MainActivity main, int page) throws Exception {
        main.findViewById(R.id.rb_main_homework).performClick();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.st_main_homework)).getChildAt(0)).getChildAt(page).performClick();
        idle();
        return shown(homeworkList(main, page), 1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.commit_home_work);
    }

    private static RecyclerView homeworkList(MainActivity main, int page) {
        ViewPager pages = main.findViewById(R.id.vp_main_homework);
        Fragment list = (Fragment) pages.getAdapter().instantiateItem(pages, page);
        return list.getView().findViewById(R.id.my_home_work_list);
    }
}
