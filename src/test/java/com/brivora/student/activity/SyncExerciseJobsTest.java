/*
 * Drives two unit exercise flows end to end under Robolectric against a StandInServer: the
 * listening-speaking basic module, answered one question at a time with its audio playing, and the
 * reading-writing sections, answered in a pager and handed in through an answer sheet. Each test
 * logs in, opens the learning chooser from item 2 of the home grid, opens a unit, and then follows
 * each click by building the activity it started with TestSupport.next. The assertions check the
 * screens (page counters, toasts, button text, star visibility) and also the records the server's
 * store holds afterwards (answers, wrong questions, marks). The helpers at the end locate pager
 * pages, type text one key at a time and pace submissions.
 */
package com.brivora.student.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brivora.student.R;
import com.brivora.student.TestSupport;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.activity.learnactivity.SnWiterLOActivity;
import com.brivora.student.activity.learnactivity.SntrailisBasActivity;
import com.brivora.student.activity.learnactivity.SntrainListenItemActivity;
import com.brivora.student.activity.learnactivity.SntrainWirteitemActivity;
import com.brivora.student.listenReadExercises.AudioService;
import com.brivora.student.listenReadExercises.BaseFragmentPagerAdapter;
import com.brivora.student.readWriteExercise.AnswerResultActivity;
import com.brivora.student.readWriteExercise.AnswerSheetActivity;
import com.circle.common.view.MyToolBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.StandInServer;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: a unit's listening-speaking and reading-writing exercises. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // tall enough for the home page to lay out its grid and list
public class SyncExerciseJobsTest {

    /**
     * One instance serves both tests and is passed to bindAudio for its base URL; nothing in this
     * class resets it between tests.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @Test
    public void listenSpeakExercises() throws Exception {
        // Log in before any screen is built, because every screen below is created after this
        // call.
        TestSupport.logIn();
        // Bind the audio before the exercise screen exists, so that its bindService call receives
        // the registered binder and the recordings already have media info.
        AudioService.AudioBinder audio = bindAudio(server);

        // homeGrid(home, 2) gives the Intent that home grid item 2 started, and building
        // LearningActivity from it yields the unit chooser.
        LearningActivity chooser = Robolectric.buildActivity(LearningActivity.class,
                TestSupport.homeGrid(TestSupport.home(), 2)).setup().get();
        // The menu is kept as a controller rather than just an activity, so the test can pause and
        // resume it later to make it reload the module's progress.
        ActivityController<SntrainListenItemActivity> menuScreen = Robolectric.buildActivity(SntrainListenItemActivity.class,
                TestSupport.clickUnit(chooser, TestSupport.units(chooser, 0), 0)).setup();
        SntrainListenItemActivity menu = menuScreen.get();
        menu.findViewById(R.id.rl_jichu).performClick();
        // TestSupport.next builds the screen that the rl_jichu click started.
        SntrailisBasActivity exercise = TestSupport.next(menu, SntrailisBasActivity.class);
        TextView page = exercise.findViewById(R.id.tv_currunt_page);
        // The counter shows 1/4 only after the module's four questions have loaded, and await
        // polls until it does.
        TestSupport.await(() -> "1/4".equals(page.getText().toString()));
        // The first question's audio starts by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Eighty percent of the recording has passed: the 600 ms of looper time advanced here is
        // less than the 1000 ms duration that bindAudio registers for each recording, so the audio
        // is still playing.
        assertTrue(audio.isPlaying());
        Button submit = exercise.findViewById(R.id.btn_submit);
        // A click with no choice must be turned down with a toast. It also starts the 500 ms
        // window, which is why submitAndAwait sleeps before its own click.
        submit.performClick();
        assertEquals("未选择答案", ShadowToast.getTextOfLatestToast());

        // 1: the right word; the next question follows.
        choose(exercise, R.id.vp_base, 0, R.id.basic_train_rg, 1);
        // submitAndAwait waits out the click window, clicks, and then advances the looper in 100
        // ms steps until the counter reads 2/4.
        submitAndAwait(exercise, () -> "2/4".equals(page.getText().toString()));
        // 2: a wrong word goes to the error book, and the button offers to redo it.
        choose(exercise, R.id.vp_base, 1, R.id.basic_train_rg, 2);
        // A wrong answer does not move to the next page. The wait needs both the 重做 label and the
        // ls102 record in the store, so it covers the server call as well as the UI. The pager is
        // then moved on by hand.
        submitAndAwait(exercise, () -> "重做".equals(submit.getText().toString())
                && !server.store().find("wrongQuestions", "questionId", "ls102").isEmpty());
        ((ViewPager) exercise.findViewById(R.id.vp_base)).setCurrentItem(2);
        // 3: the typed word fills the blank.
        ((EditText) page(exercise, R.id.vp_base, 2).findViewById(R.id.fill_basic_two)).setText("Book ");
        // The typed text has a capital letter and a trailing space, and it is still judged right
        // (做对了) before the counter reaches 4/4.
        submitAndAwait(exercise, () -> "4/4".equals(page.getText().toString()));
        assertEquals("做对了", ShadowToast.getTextOfLatestToast());
        // 4: true or false for each statement of the passage.
        ViewGroup statements = page(exercise, R.id.vp_base, 3).findViewById(R.id.rv_essay_judge);
        // Statement i gets choice i: statement 0 gets its first option and statement 1 gets its
        // second.
        for (int i = 0; i < 2; i++) {
            ((ViewGroup) statements.getChildAt(i).findViewById(R.id.group_one)).getChildAt(i).performClick();
        }
        // The module is finished once the store holds four stuHearsyn answers of synchType 3, one
        // for each question.
        submitAndAwait(exercise, () -> server.store().find("stuHearsyn", "synchType", "3").size() == 4);
        // The wrong-question record keeps the parent type 3. Its content stores the choice at
        // index 2 of the radio group as C.
        JsonObject wrong = server.store().first("wrongQuestions", "questionId", "ls102");
        assertEquals("3", Store.str(wrong, "questionParent"));
        assertTrue(Store.str(wrong, "content").contains("\"result\":\"C\""));

        // Back on the unit screen the module is done, with 6 of 8 marks: 3.75 stars, shown as 4.
        menuScreen.pause().resume();
        // The star becomes visible only after the resumed menu has reloaded the module's progress,
        // so waiting for it guards the assertions that follow.
        TestSupport.await(() -> menu.findViewById(R.id.star_jichu).getVisibility() == View.VISIBLE);
        assertEquals("重新练习", ((TextView) menu.findViewById(R.id.tv_jichu_progress)).getText().toString());
        // The store keeps the rounded value 4.0 as starMark, not 3.75.
        assertEquals(4.0f, server.store().first("stuSynmarks", "modularType", "1").get("starMark").getAsFloat(), 0);
        // Practising again clears the module's answers first.
        menu.findViewById(R.id.rl_jichu).performClick();
        // This waits for the next screen to start before it checks the store, so the clearing must
        // have finished by the time the screen starts.
        TestSupport.await(() -> shadowOf(menu).getNextStartedActivity() != null);
        assertTrue(server.store().find("stuHearsyn", "synchType", "3").isEmpty());
    }

    @Test
    public void readWriteExercises() throws Exception {
        TestSupport.logIn();
        LearningActivity chooser = Robolectric.buildActivity(LearningActivity.class,
                TestSupport.homeGrid(TestSupport.home(), 2)).setup().get();
        ((MyToolBar) chooser.findViewById(R.id.learning_tool_bar)).getTvRight().performClick();
        // Let the toolbar click's work run before the chooser's second units list is read below.
        TestSupport.idle();
        // A section without questions (book 2's first unit has no topic questions) has no answer sheet.
        SntrainWirteitemActivity other = Robolectric.buildActivity(SntrainWirteitemActivity.class,
                TestSupport.clickUnit(chooser, TestSupport.units(chooser, 1), 0)).setup().get();
        other.findViewById(R.id.rl_huati).performClick();
        // With no questions, the same exercise screen opens and shows its no_data view in place of
        // the pager.
        SnWiterLOActivity empty = TestSupport.next(other, SnWiterLOActivity.class);
        TestSupport.await(() -> empty.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        ((MyToolBar) empty.findViewById(R.id.mtb_sn_lis_mock_write)).getTvRight().performClick();
        // Handing in from the toolbar with nothing loaded only shows the toast, and no answer
        // sheet is started.
        assertEquals("没有数据!", ShadowToast.getTextOfLatestToast());

        // This is a controller for the same reason as the listening menu: it is paused and resumed
        // later to reload progress.
        ActivityController<SntrainWirteitemActivity> menuScreen = Robolectric.buildActivity(SntrainWirteitemActivity.class,
                TestSupport.clickUnit(chooser, TestSupport.units(chooser, 0), 0)).setup();
        SntrainWirteitemActivity menu = menuScreen.get();
        menu.findViewById(R.id.rl_danxuan).performClick();
        SnWiterLOActivity exercise = TestSupport.next(menu, SnWiterLOActivity.class);
        // tv_ques_allpos_write holds the section's question count, which is 2 here, and it is
        // filled only once the questions have loaded.
        TestSupport.await(() -> "2".equals(((TextView) exercise.findViewById(R.id.tv_ques_allpos_write)).getText().toString()));
        // The first choice is right, the second wrong.
        choose(exercise, R.id.vp_lis_write, 0, R.id.rg, 2);
        ((ViewPager) exercise.findViewById(R.id.vp_lis_write)).setCurrentItem(1);
        // Page 0 gets choice 2 and page 1 gets choice 0, which makes one right answer and one
        // wrong one.
        choose(exercise, R.id.vp_lis_write, 1, R.id.rg, 0);
        ((MyToolBar) exercise.findViewById(R.id.mtb_sn_lis_mock_write)).getTvRight().performClick();

        AnswerSheetActivity sheet = TestSupport.next(exercise, AnswerSheetActivity.class);
        // 已完成(2) counts both answered questions.
        assertEquals("已完成(2)", ((TextView) sheet.findViewById(R.id.tv_yiwancheng)).getText().toString());
        sheet.findViewById(R.id.btn_commit).performClick();
        // Committing finishes the sheet, and the result screen is built only after that.
        TestSupport.await(sheet::isFinishing);
        AnswerResultActivity result = TestSupport.next(sheet, AnswerResultActivity.class);
        // 2.0 of 4.0: two questions give a total of 4, so each is worth 2, and the one right
        // answer scores 2.
        assertEquals("2.0分/4.0分", ((TextView) result.findViewById(R.id.tv_sheet_count)).getText().toString());
        JsonObject wrong = server.store().first("wrongQuestions", "questionId", "rw107");
        // The wrong answer, rw107, is stored with both questionParent and questionType set to 4.
        assertEquals("4", Store.str(wrong, "questionParent"));
        assertEquals("4", Store.str(wrong, "questionType"));

        // The analysis shows the saved answers.
        result.findViewById(R.id.tv_look_jiexi).performClick();
        SnWiterLOActivity analysis = TestSupport.next(result, SnWiterLOActivity.class);
        // Wait until the adapter holds both pages. The looper is then idled so that the page
        // fragments have views before page() reads them.
        TestSupport.await(() -> ((BaseFragmentPagerAdapter) ((ViewPager) analysis.findViewById(R.id.vp_lis_write)).getAdapter()).getCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RadioGroup) page(analysis, R.id.vp_lis_write, 1).findViewById(R.id.rg)).getCheckedRadioButtonId());
        // In analysis mode, page 1 shows the saved answer in its group together with the analysis
        // text.
        assertEquals(View.VISIBLE, page(analysis, R.id.vp_lis_write, 1).findViewById(R.id.tv_analysis).getVisibility());

        // Back on the unit screen: the section is done, 2 of 4 marks, 2.5 stars.
        menuScreen.pause().resume();
        TextView progress = menu.findViewById(R.id.tv_danxiangxuanzhe_progress);
        // The star and the 重新练习 label both come from the reload after the resume, so the wait
        // needs both of them.
        TestSupport.await(() -> menu.findViewById(R.id.tv_danxiangxuanzhe_star).getVisibility() == View.VISIBLE
                && "重新练习".equals(progress.getText().toString()));
        // The section's mark record is found by questionType 4, the same type that is stored on
        // its wrong question.
        assertEquals(2.5f, server.store().first("stuSynmarks", "questionType", "4").get("starMark").getAsFloat(), 0);

        // 单元词汇, typed key by key: a wrong word on question 1, the right one (case aside) on 2,
        // none on 3. The section's mark and total are stored as the result screen shows them.
        menu.findViewById(R.id.rl_danci).performClick();
        SnWiterLOActivity words = TestSupport.next(menu, SnWiterLOActivity.class);
        // The word section holds three questions.
        TestSupport.await(() -> "3".equals(((TextView) words.findViewById(R.id.tv_ques_allpos_write)).getText().toString()));
        // type appends one key at a time and idles the looper in between, so whatever listens to
        // the field sees each key. "aple" is the wrong spelling for question 1.
        type(page(words, R.id.vp_lis_write, 0).findViewById(R.id.blackOutNumber), "aple");
        ((ViewPager) words.findViewById(R.id.vp_lis_write)).setCurrentItem(1);
        // "Pencil" differs from the word only in case and counts as right. Question 3 is left
        // empty.
        type(page(words, R.id.vp_lis_write, 1).findViewById(R.id.blackOutNumber), "Pencil");
        ((MyToolBar) words.findViewById(R.id.mtb_sn_lis_mock_write)).getTvRight().performClick();
        AnswerSheetActivity wordSheet = TestSupport.next(words, AnswerSheetActivity.class);
        wordSheet.findViewById(R.id.btn_commit).performClick();
        TestSupport.await(wordSheet::isFinishing);
        AnswerResultActivity wordResult = TestSupport.next(wordSheet, AnswerResultActivity.class);
        // 2.0 of 6.0: three questions at 2 marks each, with one right.
        assertEquals("2.0分/6.0分", ((TextView) wordResult.findViewById(R.id.tv_sheet_count)).getText().toString());
        // The record is filtered to questionType 1, because other stuSynmarks records, such as the
        // single-choice one read above by questionType 4, may share the unit.
        JsonObject wordMark = server.store().find("stuSynmarks", "unitId", "101").stream()
                .filter(m -> "1".equals(Store.str(m, "questionType"))).findFirst().get();
        // Mark, total and stars are printed as floats, joined by slashes: 2.0, 6.0 and 1.5.
        assertEquals("2.0/6.0/1.5", wordMark.get("mark").getAsFloat() + "/" + wordMark.get("totalMark").getAsFloat()
                + "/" + wordMark.get("starMark").getAsFloat());
        // The analysis opens, and shows the unanswered question too.
        wordResult.findViewById(R.id.tv_look_jiexi).performClick();
        SnWiterLOActivity wordAnalysis = TestSupport.next(wordResult, SnWiterLOActivity.class);
        ViewPager wordPages = wordAnalysis.findViewById(R.id.vp_lis_write);
        // The analysis pager holds all three questions, including the one left unanswered.
        TestSupport.await(() -> wordPages.getAdapter().getCount() == 3);
        // Moving to page 2 makes the pager create that page's fragment, so page() can read its
        // view.
        wordPages.setCurrentItem(2);
        assertEquals(View.VISIBLE, page(wordAnalysis, R.id.vp_lis_write, 2).findViewById(R.id.tv_analysis).getVisibility());

        // 完形填空 handed in unanswered: its analysis opens all the same.
        menu.findViewById(R.id.rl_wanxing).performClick();
        SnWiterLOActivity cloze = TestSupport.next(menu, SnWiterLOActivity.class);
        // The pager becomes visible once the cloze question has loaded. Nothing is answered before
        // the hand-in.
        TestSupport.await(() -> cloze.findViewById(R.id.vp_lis_write).getVisibility() == View.VISIBLE);
        ((MyToolBar) cloze.findViewById(R.id.mtb_sn_lis_mock_write)).getTvRight().performClick();
        // Even with no answers, the toolbar button opens the answer sheet and the commit goes
        // through.
        AnswerSheetActivity clozeSheet = TestSupport.next(cloze, AnswerSheetActivity.class);
        clozeSheet.findViewById(R.id.btn_commit).performClick();
        TestSupport.await(clozeSheet::isFinishing);
        AnswerResultActivity clozeResult = TestSupport.next(clozeSheet, AnswerResultActivity.class);
        clozeResult.findViewById(R.id.tv_look_jiexi).performClick();
        SnWiterLOActivity clozeAnalysis = TestSupport.next(clozeResult, SnWiterLOActivity.class);
        // The cloze section has a single page.
        TestSupport.await(() -> ((ViewPager) clozeAnalysis.findViewById(R.id.vp_lis_write)).getAdapter().getCount() == 1);
        // Idle the looper so that the page fragment has a view before page() reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page(clozeAnalysis, R.id.vp_lis_write, 0).findViewById(R.id.tv_analysis).getVisibility());
    }

    /** Binds the exercise screens to the host's audio service, which plays the unit's recordings. */
    static AudioService.AudioBinder bindAudio(StandInServer server) {
        Application app = RuntimeEnvironment.getApplication();
        // setupService creates the service and runs its creation callbacks.
        AudioService service = Robolectric.setupService(AudioService.class);
        // The binder comes from the service's own onBind, which is passed a null intent.
        AudioService.AudioBinder audio = (AudioService.AudioBinder) service.onBind(null);
        // From now on, a bindService call in the application for the AudioService component
        // receives this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), audio);
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it. Each of the four recordings under the server's base URL gets a 1000 ms duration and
        // no preparation delay.
        for (String name : new String[]{"apple", "pencil", "book", "tom"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "media/sync/" + name + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        return audio;
    }

    /** The view of a question page of the screen's pager. */
    static View page(Activity screen, int pager, int page) {
        // getView returns null until the fragment has been created, which is why callers idle the
        // looper or move the pager first.
        return ((BaseFragmentPagerAdapter) ((ViewPager) screen.findViewById(pager)).getAdapter()).getItem(page).getView();
    }

    /** Types the text into a field a key at a time, letting the main looper run after each key. */
    static void type(EditText field, String text) {
        for (char key : text.toCharArray()) {
            // append keeps the text already in the field, so the keys build up the word one at a
            // time.
            field.append(String.valueOf(key));
            // Run the main looper after each key, so that work posted in reaction to that key runs
            // before the next key is appended.
            TestSupport.idle();
        }
    }

    /** Checks the choice'th button of a radio group on a question page. */
    private static void choose(Activity screen, int pager, int page, int group, int choice) {
        ((ViewGroup) page(screen, pager, page).findViewById(group)).getChildAt(choice).performClick();
    }

    /** Submits the current page (a second click within 500 ms is dropped) and lets time pass until done. */
    static void submitAndAwait(SntrailisBasActivity exercise, Callable<Boolean> done) throws Exception {
        // Sleep 510 ms of real time, 10 ms past the 500 ms window in which a second click is
        // dropped. Advancing the looper does not move this clock.
        Thread.sleep(510);
        exercise.findViewById(R.id.btn_submit).performClick();
        TestSupport.await(() -> {
            // Each poll advances the main looper 100 ms of simulated time, so that delayed posts
            // can run before done is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return done.call();
        });
    }
}
