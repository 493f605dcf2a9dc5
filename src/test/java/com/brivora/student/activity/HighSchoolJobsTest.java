package com.brivora.student.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.examactivity.ScoreShowActivity;
import com.brivora.student.activity.learnactivity.SntrainListenItemActivity;
import com.brivora.student.activity.myactivity.VipOpenActivity;
import com.brivora.student.gaozhong.ExaminationCenterActivity;
import com.brivora.student.gaozhong.HighResultActivity;
import com.brivora.student.gaozhong.HistoryHighSchool;
import com.brivora.student.gaozhong.ListenGaozhongActivity;
import com.brivora.student.gaozhong.SntrainGaozhongActivity;
import com.circle.common.view.MyToolBar;
import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/** Jobs J28-J31: the high-school oral exam, as homework, its result and review, unit oral practice. */
@RunWith(RobolectricTestRunner.class)
public class HighSchoolJobsTest {

    private static StandInServer server;
    /** What the screens' media players opened, in order. */
    private static final List<DataSource> played = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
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
        TestSupport.logIn("13800000010", "abc123");
    }

    @Test
    public void j28OralExam() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
    public void j29OralExamAsHomework() throws Exception {
        // The to-do homework row opens the exam as MyWorkAdapter does for a high-school student.
        JsonObject homework = server.store().get("homework", "gz-hw1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ListenGaozhongActivity.class)
                .putExtra("homeworkId", Store.str(homework, "id"))
                .putExtra("bookId", Store.str(homework, "bookId"))
                .putExtra("classObject", Store.str(homework, "homeworkName"))
                .putExtra("simulationName", Store.str(homework, "homeworkName"))
                .putExtra("examType", Store.str(homework, "examType"))
                .putExtra("moduleType", Store.str(homework, "moduleType"))
                .putExtra("unitId", Store.str(homework, "examPaperId"))
                .putExtra("simulationId", Store.str(homework, "examPaperId"))
                .putExtra("homework", true);
        ListenGaozhongActivity exam = Robolectric.buildActivity(ListenGaozhongActivity.class, open).setup().get();
        drive(() -> shadowOf(exam).peekNextStartedActivity() != null);

        HighResultActivity result = next(exam, HighResultActivity.class);
        shown(result, R.id.result_high_recyc, 3);
        assertEquals("Unit 1 听说拓展作业", text(result, R.id.tvTitle));
        JsonObject saved = server.store().first("homeworkScores", "homeworkId", "gz-hw1");
        assertEquals(50f, Float.parseFloat(Store.str(saved, "totalScore")), 0f);
        assertEquals(Float.parseFloat(Store.str(saved, "score")) + "分", text(result, R.id.result_high_score));
        assertEquals(3, server.store().find("homeworkHistories", "homeworkId", "gz-hw1").size());
    }

    @Test
    public void j30OralResultAndReview() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_main_exam).performClick();
        idle();
        main.findViewById(R.id.ll_kaoshi_tingli).performClick();
        ExaminationCenterActivity centre = next(main, ExaminationCenterActivity.class);
        ((ViewPager) centre.findViewById(R.id.vp_exam)).setCurrentItem(1);
        idle();
        RecyclerView stages = shown(centre, R.id.rv_examtwo, 1);
        stages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_exam_item).performClick();
        ScoreShowActivity card = next(centre, ScoreShowActivity.class);
        assertEquals("最新成绩：36.0分", text(card, R.id.tv_score_now));
        card.findViewById(R.id.tongji_huamian).performClick();

        HighResultActivity result = next(card, HighResultActivity.class);
        RecyclerView parts = shown(result, R.id.result_high_recyc, 3);
        assertEquals("36.0分", text(result, R.id.result_high_score));
        String[] each = {"8.0分", "14.0分", "14.0分"};
        for (int i = 0; i < 3; i++) {
            assertEquals(each[i], ((TextView) parts.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.tv_score)).getText().toString());
        }
        parts.findViewHolderForAdapterPosition(1).itemView.performClick();

        HistoryHighSchool review = next(result, HistoryHighSchool.class);
        ViewPager pages = review.findViewById(R.id.high_viewpager);
        TestSupport.await(() -> pages.getAdapter().getCount() == 3 && pages.getCurrentItem() == 1);
        idle();
        assertEquals("角色扮演", ((MyToolBar) review.findViewById(R.id.high_tobar)).getTitleText());
        assertEquals("14.0", text(review, R.id.role_result_score));
        // The model answer of the first question plays again from its row.
        RecyclerView rows = review.findViewById(R.id.role_recyclerview);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.role_item_yuanwei);
        assertEquals("1.(得分：4.0分/5分)", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.role_fenshu)).getText().toString());
        tapSpan(row);
        assertEquals(media("gz_role_r1.mp3"), played.get(played.size() - 1));
        pages.setCurrentItem(2);
        idle();
        assertEquals("故事复述", ((MyToolBar) review.findViewById(R.id.high_tobar)).getTitleText());
        assertEquals("14.0", text(review, R.id.story_result_score));
    }

    @Test
    public void j31UnitOralPractice() throws Exception {
        Intent unit = new Intent(RuntimeEnvironment.getApplication(), SntrainListenItemActivity.class)
                .putExtra("KEY_BOOK_UNIT_ID", "gz-u1").putExtra("KEY_BOOK_UNIT_NAME", "Unit 1 Teenage Life");
        SntrainListenItemActivity rows = Robolectric.buildActivity(SntrainListenItemActivity.class, unit).setup().get();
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
        RecyclerView list = a.findViewById(id);
        TestSupport.await(() -> list.getAdapter().getItemCount() == count);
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

    /** The screen the activity started, built from the intent it started it with. */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        TestSupport.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
