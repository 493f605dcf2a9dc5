/*
 * Runs a timed exam in one of two modes set by the intent's "flag". With "0", pages play module
 * audio, count down reading and answer time, record spoken answers and send them to a speech
 * evaluator; otherwise pages are written questions with a title and page counter. typeSuccess
 * stores each module's per-item points, totals and intro text, then requests the questions, and
 * Success builds fragment pages, page beans and answer-sheet groups from them. Answers gather in
 * speedOfProgressModels and resultModels, one per question id. Finishing the last page or pressing
 * submit scores everything in hisSaveAndErro; SaveSuccess links progress to the new score record
 * and submitSuccess opens the statistics screen.
 */
package com.brivora.student.activity.learnactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.FileUtil;
import com.circle.common.util.InputMethodUtil;
import com.circle.common.util.NetWorkUtils;
import com.circle.common.util.SPCommon;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingView;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechError;
import com.brivora.student.R;
import com.brivora.student.activity.examactivity.StatisticsActivity;
import com.brivora.student.adapter.ExamDotAdapter;
import com.brivora.student.adapter.pagerAdapter.CardLSPagerAdapter;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFourFragment;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeOneFragment;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeThreeFragment;
import com.brivora.student.fragment.SnMockLisReading;
import com.brivora.student.fragment.SnMockLisShortEssay;
import com.brivora.student.fragment.addFragment.EveryoneFragment;
import com.brivora.student.fragment.writeQuestionFragment.ClozetestFragment;
import com.brivora.student.fragment.writeQuestionFragment.GrammaticalFragment;
import com.brivora.student.fragment.writeQuestionFragment.ReadOneFragmnet;
import com.brivora.student.fragment.writeQuestionFragment.ReadTwoFragment;
import com.brivora.student.listenReadExercises.AudioService;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.ExamChonsenInfoBean;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.allListenAndWirte.AllListenAndWirteBean;
import com.brivora.student.model.allListenAndWirte.AllTypeQuestionBean;
import com.brivora.student.model.body.HistroBody;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.model.eventBusbean.ExamRefreshBean;
import com.brivora.student.model.questionModel.QuestionTypeFiveModel;
import com.brivora.student.model.questionModel.QuestionTypeFourModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.presenter.NewExamPresenter;
import com.brivora.student.presenter.contract.NewExamContract;
import com.brivora.student.readWriteExercise.CommonPopupWindow;
import com.brivora.student.readWriteExercise.DotRvAdapter;
import com.brivora.student.readWriteExercise.DotRvAdapterH;
import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TestSplit;
import com.brivora.student.util.speechevaluator.AudioRecordUtil;
import com.brivora.student.util.speechevaluator.OnByteSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.OnChapterListener;
import com.brivora.student.util.speechevaluator.OnWordSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.SpeakCheck;
import com.brivora.student.view.NoScrollViewPager;
import com.brivora.student.view.buttonloading.CountDownProgressBar;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.zzhoujay.richtext.RichText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*模拟考试所有题型的Activity*/
public class NewExamAllQuestionActivity extends BaseActivity<NewExamPresenter> implements NewExamContract.View {
    /**
     * The view fields below are injected by ButterKnife.bind, which onCreate calls right after
     * super.onCreate returns, so any code that touches them must run after that binding.
     */
    @BindView(R.id.new_tobar)
    MyToolBar newTobar;
    @BindView(R.id.noscro_viewpager)
    NoScrollViewPager noscroViewpager;
    @BindView(R.id.wirte_name)
    TextView wirteName;
    @BindView(R.id.wirte_page)
    TextView wirtePage;
    /**
     * Success makes this visible when it builds written pages and hides it when it builds
     * listening pages.
     */
    @BindView(R.id.ll_wirte_linearlayout)
    LinearLayout llWirteLinearlayout;
    /**
     * Shown when the intent's flag is "0" and hidden for any other flag; if the intent carries no
     * flag at all, its visibility is left as the layout defines it.
     */
    @BindView(R.id.ll_listen_layout)
    LinearLayout llListenLayout;
    /**
     * The countdown drives every timed phase (reading, preparing, recording, answering). Clicks on
     * it go to onViewClick, where they pause, resume, restart or end a recording early depending
     * on its state.
     */
    @BindView(R.id.btn_countdown)
    CountDownProgressBar countDownProgressBar;
    /**
     * Shows the current phase text. onViewClick reads this text back: the value "暂停录音" marks a
     * recording that was cut short, so a later countdown click restarts recording instead of
     * pausing. The strings set here elsewhere are therefore part of the control state.
     */
    @BindView(R.id.current_status)
    TextView currentStatus;
    @BindView(R.id.btn_play)
    PlayerButton playButton;
    /**
     * Placeholder shown instead of content when getIsNetwork finds no connection or typeSuccess
     * receives no modules; typeSuccess hides it again when modules arrive.
     */
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    // 所有的fragment
    private List<Fragment> fragmentList = new ArrayList<>();
    private Handler handler = new Handler();
    private String fifthName;
    //总请求list
    private List<QuestionTypeBean> allTypeQuestion = new ArrayList<>();
    /**
     * Rounded running total of word-reading points kept by startRecordSentenceForbyte; in
     * listening mode hisSaveAndErro copies it into readOnSuScore instead of comparing answers.
     */
    private int yinbiaoScore = 0;
    /**
     * Set from flag: "1" when flag is "0" and "2" otherwise. It is sent with the score, and in
     * hisSaveAndErro it picks which model class each module's saved JSON is parsed as and, for
     * modules 3 to 5, whether the evaluator totals replace answer comparison.
     */
    private String analogType;
    private List<QuestionTypeFiveModel> viewPagerFive = new ArrayList<>();
    /**
     * Per-question results, one per question id because setAddList replaces an entry with the same
     * id. On final submission in written mode each entry is sent to wrongBookInsert; SaveSuccess
     * clears the list.
     */
    public List<ResultModel> resultModels = new ArrayList<>();
    /**
     * Index of the current page, updated in onPageSelected. recordRun and the countdown click use
     * it to find the page bean whose text is being read aloud.
     */
    private int viewPagetions;
    /**
     * Per-module points that add up to the final score. hisSaveAndErro resets them to zero and
     * rebuilds them from the progress entries; the evaluator callbacks also write the spoken
     * modules' values here as results come in.
     */
    private int gramSuScore;
    private int clozeSuScore;
    private int readOnSuScore;
    private int readTwoSuScore;
    private int sigleSuScore;
    private int sigleerroScore;

    //控制整体的dialog显示
    LoadingView dialog;
    private String classObject;
    private String bookId;
    private String simulationId;
    private List<AnswerChonsenInfoBean> answerSheetList = new ArrayList<>();

    //每道型的平均分
    private String singlChooseAverage;
    /**
     * Per-item points for each module, kept as strings from the module data. hisSaveAndErro parses
     * them with Integer.valueOf, which throws NumberFormatException for a value such as "2.5",
     * while the evaluator callbacks use Float.parseFloat, which accepts it.
     */
    private String grammarAverage;
    private String clozeAverage;
    private String readFirst;
    private String readSecond;
    /**
     * Module totals as boxed Doubles. typeSuccess adds each module's totalScore into allScore by
     * unboxing, so a module arriving without a total throws NullPointerException there.
     */
    private Double singlChoosetotalScore;
    private Double grammartotalScore;
    private Double clozetotalScore;
    private Double readFirsttotalScore;
    private Double readSecondtotalScore;
    private CardLSPagerAdapter cardLSPagerAdapter;
    /**
     * Record ids are non-null only when Success found an earlier saved answer for the question;
     * the evaluator callbacks then put that id on the progress entry. The question ids are
     * overwritten by every question of their module, so they hold the last one Success processed.
     */
    private String readindAloudQuestonRecordId;
    private String phoneticWordQuestionRecordId;
    private String longListenQuestionId;
    private String readindAloudQuestonId;
    private String phoneticWordQuestionId;

    private String longListenQuestionRecordId;
    /**
     * From the intent: "0" selects listening mode. Any other value, or none, takes the written
     * branches, because every mode check in this class is "0".equals(flag).
     */
    private String flag;
    /**
     * Scratch bundle for fragment arguments. Success assigns a fresh Bundle before building each
     * fragment, so fragments built earlier keep their own arguments.
     */
    Bundle bundle;
    private AllListenAndWirteBean andWirteBean;
    private AllTypeQuestionBean allTypeQuestionBean;
    private AllTypeQuestionBean xiaotiArr;

    private List<QuestionTypeOneModel> viewpagerList = new ArrayList<>();
    private List<QuestionTypeFourModel.ChoiceListBean> yinlist = new ArrayList<>();

    /**
     * Word-reading items (module 4) and, below, sentence-reading items (module 3) in page order.
     * Success fills them; the evaluator callbacks find an item by its answer text, store its score
     * and saved recording path on it, and serialize the whole list into that module's single
     * progress entry.
     */
    private List<QuestionTypeFourModel.ChoiceListBean> viewpageYinlist = new ArrayList<>();
    private List<QuestionTypeThreeModel.ChoiceListBean> questionThree = new ArrayList<>();
    private List<QuestionTypeThreeModel.ChoiceListBean> viewPagerThree = new ArrayList<>();
    /**
     * Models of the passage-reading and sentence-reading modules from Success. startContent and
     * startSentent replace them with fresh instances that carry the evaluated results into the
     * progress entry.
     */
    QuestionTypeFiveModel fiveModel;
    QuestionTypeThreeModel questionTypeThreeModel;

    // 每个题目类型一共的题数
    private List<AllTypeQuestionBean> typeQuestionBeans = new ArrayList<>();
    private ExamDotAdapter dotRvAdapterE;
    /**
     * Answer-sheet items, one per sub-question, built by savexiao with the module id as type, plus
     * listening-mode module header beans. typeQuestionBeans, by contrast, holds one bean per page
     * kept index-aligned with iFragmentList, which is how a page position finds its bean
     * throughout this class.
     */
    private List<AllTypeQuestionBean> questionList = new ArrayList<>();
    private List<AllTypeQuestionBean> rightList = new ArrayList<>();
    private DotRvAdapter examDotAdapter;
    private TextView tvPop;
    private RecyclerView rvPop;
    private CommonPopupWindow window;
    private Button btnSubmit;
    private Button btnSubmit1;
    private CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(144);
    /**
     * Set by getIsNetwork once at start; while true, the toolbar's answer-sheet button does
     * nothing.
     */
    private boolean isOffline;
    private String unitId;
    private String examPaperName;
    private String examPaperId;
    private String id;
    /**
     * Final integer score computed in hisSaveAndErro; loadRunnable passes it to the statistics
     * screen as "lastScore".
     */
    private int score;
    /**
     * Sum of every module's totalScore from typeSuccess, sent as the paper's total. For example
     * totals 40.0 and 60.0 give 100.0, which String.valueOf sends as "100.0".
     */
    private double allScore;
    /**
     * Chooses the paper source: "1" uses the unit id from the intent, "2" and "3" use the
     * simulation id stored in SPCommon. Any other value requests no data.
     */
    private String examType;
    Bundle bundleEvery;
    EveryoneFragment everyoneFragments;
    private DotRvAdapterH dotRvAdapterH;
    /**
     * Saved progress, one entry per question id because setSpeedOfProgressModels replaces an entry
     * with the same id. It is posted on exit-and-save, scored on submission, and cleared by
     * SaveSuccess.
     */
    public List<SpeedOfProgressModel> speedOfProgressModels = new ArrayList<>();
    private SpeakCheck speakCheck;
    /**
     * Comma-joined record ids of restored or evaluated answers, newest first and each followed by
     * a comma: adding "a" then "b" gives "b,a,". It is mirrored in SPCommon under "hisrecrod" and,
     * unless "againId" is set, sent to deleteSpeed on submission.
     */
    private String hisrecrod = "";
    /**
     * Score record id handed over by SaveSuccess; loadRunnable passes it to the statistics screen
     * as "scoreId".
     */
    private String examScoreId;
    /**
     * Answer-sheet groups, one per module that has items, each item carrying state "U" or "D".
     * Success sets the state from whether the item has a record id, and setSpeedOfProgressModels
     * switches matching items to "D".
     */
    private List<ExamChonsenInfoBean> examChonsenInfoBeanList = new ArrayList<>();
    private AudioService.AudioBinder binder;
    SpeedOfProgressModel speed;
    float temp;

    private String firstName;
    private String secondName;
    private String thirdName;
    private String fourthName;
    QuestionTypeFourModel fourModel;
    /**
     * Single player reused for every page: startMediaPlay resets it before each new source, and
     * onDestroy stops and releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Number of completed plays on the current page, reset on every page change. On a module-3
     * intro page onCompletion replays until it reaches 2, giving three plays in all; on a
     * short-essay page it allows two plays.
     */
    private int countSound = 0;
    private String firstmdlExplain;
    private String secondmdlExplain;
    private String thirdmdlExplain;
    private String fourthmdlExplain;
    private String fifthmdlExplain;
    private String firstmdlAudio;
    private String secondmdlAudio;
    private String thirdmdlAudio;
    private String fourthmdlAudio;
    private String fifthmdlAudio;
    /**
     * Passage points from the latest startContent result, and the rounded running total of
     * sentence points; hisSaveAndErro uses both in listening mode.
     */
    private int contentAllScore;
    private int sentenceAllScore;
    /**
     * Holds the move to the statistics screen for 2000 ms after submitSuccess so the loading view
     * is seen. onDestroy removes the pending runnable, so it cannot start an activity after this
     * screen is gone.
     */
    private Handler loadHandler = new Handler();
    /**
     * Builds the statistics intent: examType "1" sends unit keys and any other value sends
     * simulation keys; the remaining extras are shared. ExamRefreshBean is posted through EventBus
     * before finish so subscribers learn the exam ended.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            dialog.dismiss();
            Intent intent = new Intent(NewExamAllQuestionActivity.this, StatisticsActivity.class);
            intent.putExtra("flag", flag);
            if (examType.equals("1")) {
                intent.putExtra("examType", examType);
                intent.putExtra("unitId", unitId);
                intent.putExtra("unitName", examPaperName);
            } else {
                intent.putExtra("examType", examType);
                intent.putExtra("simulationId", simulationId);
                intent.putExtra("simulationName", examPaperName);
            }
            intent.putExtra("scoreId", examScoreId);
            intent.putExtra("classObject", classObject);
            intent.putExtra("bookId", bookId);
            intent.putExtra("lastScore", score + "");
            // Submission time formatted as year-month-day and 24-hour time, using the device's
            // default time zone and locale.
            intent.putExtra("updateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            intent.putExtra("classtype", "kaoshi");
            startActivity(intent);
            EventBus.getDefault().post(new ExamRefreshBean("examFinish", true));
            finish();
        }
    };

    private Handler recorderHandler = new Handler();
    /**
     * Ends a recording and hands it for scoring. It is posted when the recording countdown ends,
     * by startRecord's delayed fallback, by a countdown click during recording and by onPause;
     * runType, set by startRecord, chooses the evaluator.
     */
    private Runnable recordRun = new Runnable() {
        @Override
        public void run() {

            // Marks that there is work to save, which turns on the exit dialog and lets
            // saveAndErro and hisSaveAndErro proceed.
            isCommit = true;
            // Drops other queued copies of this runnable, such as startRecord's delayed post when
            // the countdown got here first, so a queued copy does not stop and score the same
            // recording again.
            recorderHandler.removeCallbacks(recordRun);
            AudioRecordUtil.getInstance().stopRecord();
            AudioRecordUtil.getInstance().convertWaveFile();
            // convertWaveFile writes the wav that is read back as bytes here. The recorder reuses
            // one output file for every recording, which is why the callbacks copy it to a
            // timestamped path.
            byte[] audioData = AudioRecordUtil.getAudioData(AudioRecordUtil.getInstance().getOutFileName());
            // The reference text differs by type: sentences and words are scored against the page
            // bean's answer field, the passage against its title, each passed through
            // HtmlUtil.noRelpaceP first.
            if (runType.equals("3")) {
                startSentent(audioData, HtmlUtil.noRelpaceP(typeQuestionBeans.get(viewPagetions).getBean().getAnswer()).toString());
            } else if (runType.equals("4")) {
                startRecordSentenceForbyte(audioData, HtmlUtil.noRelpaceP(typeQuestionBeans.get(viewPagetions).getBean().getAnswer()).toString());
            } else if (runType.equals("5")) {
                startContent(audioData, HtmlUtil.noRelpaceP(typeQuestionBeans.get(viewPagetions).getBean().getTitle()).toString());
            }
            // On the last page submission waits for the evaluator's callback, because
            // hisSaveAndErro reads the spoken-module totals that the callback updates; submitting
            // now would leave this recording out. On other pages the pager moves on without
            // waiting.
            if (noscroViewpager.getCurrentItem() == iFragmentList.size() - 1 && (runType.equals("3") || runType.equals("4") || runType.equals("5"))) {
                submitAfterEvaluation = true;
            } else {
                moveToNextPage();
            }
        }
    };
    /**
     * Unrounded running sum of word-reading points; yinbiaoScore is its rounded value, so 0.8 +
     * 1.6 = 2.4 becomes 2.
     */
    float wordzongfen = 0f;
    // Set when the last page's recording is sent for scoring; the exam is submitted once the
    // evaluation answers.
    private boolean submitAfterEvaluation;

    /**
     * Called at the end of every evaluator result and error callback, so the deferred final
     * submission happens once, whether scoring succeeded or failed.
     */
    private void submitIfPending() {
        if (submitAfterEvaluation) {
            submitAfterEvaluation = false;
            hisSaveAndErro(resultModels, speedOfProgressModels);
        }
    }

    /**
     * Scores a sentence recording. Points are score / 5 times the module's per-item value, so a
     * score of 5 earns the whole value: with clozeAverage "2", a score of 4 adds 1.6 to
     * sententZongfen.
     */
    private void startSentent(byte[] audioData, String answer) {
        speakCheck.startEvaluatingSentence(audioData, answer, new OnByteSpeechEvaluatorListener() {
            @Override
            public void onResult(List<Float> scoreList, float score) {
                SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();
                questionTypeThreeModel = new QuestionTypeThreeModel();
                for (int i = 0; i < viewPagerThree.size(); i++) {
                    // Items are matched by exact answer text, so if two sentences share an answer
                    // both receive this score and path; when nothing matches, no item changes but
                    // the module entry is still rewritten below.
                    if (answer.equals(viewPagerThree.get(i).getAnswer())) {
                        float f = score / 5 * Float.parseFloat(clozeAverage);
                        sententZongfen += f;
                        viewPagerThree.get(i).setScore(Float.toString(score));
                        // Keeps a copy of this attempt under a timestamped name, since the
                        // recorder's output file is overwritten by the next recording.
                        String recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "yxg" + "/" + "juzi" + "/" + System.currentTimeMillis() + ".wav";
                        FileUtil.copyFile(AudioRecordUtil.getInstance().getOutFileName(), recordPath);
                        viewPagerThree.get(i).setRecordAudio(recordPath);
                        // The running total is rounded on every result: 1.6 then 3.2 make 4.8,
                        // stored as 5.
                        sentenceAllScore = Math.round(sententZongfen);
                        clozeSuScore = sentenceAllScore;
                    }
                }
                // Both branches build the same entry; the record id is set only when the exam
                // resumed from a saved answer.
                if (readindAloudQuestonRecordId != null) {
                    questionTypeThreeModel.setChoiceList(viewPagerThree);
                    speedOfProgressModel.setQuestionId(readindAloudQuestonId);
                    speedOfProgressModel.setId(readindAloudQuestonRecordId);
                    speedOfProgressModel.setQuestionType("3");
                    speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeThreeModel));
                } else {
                    questionTypeThreeModel.setChoiceList(viewPagerThree);
                    speedOfProgressModel.setQuestionId(readindAloudQuestonId);
                    speedOfProgressModel.setQuestionType("3");
                    speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeThreeModel));
                }
                // The entry's question id is the module's question id, so each sentence result
                // replaces the one entry holding the whole item list rather than adding a new
                // entry.
                setSpeedOfProgressModels(speedOfProgressModel, readindAloudQuestonRecordId);
                Log.d("speed", "onResult: " + score);
                submitIfPending();
            }

            @Override
            public void onError(SpeechError error) {
                // On failure the audio and timers are stopped and the item keeps no new score, but
                // a pending final submission still goes ahead.
                super.onError(error);
                try {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Resetting the button and countdown leaves the page idle instead of showing a
                // phase that no longer runs.
                playButton.cancel();
                countDownProgressBar.stop();
                submitIfPending();
            }
        });
    }

    /**
     * Scores a passage recording against the title text. Unlike sentences, the stored points come
     * from this attempt alone: with readSecond "20", a score of 3.5 gives 14 points, while
     * contentZongfen keeps adding across attempts.
     */
    private void startContent(byte[] audioData, String s) {

        speakCheck.startEvaluatingChapterA(audioData, s, new OnChapterListener() {
            @Override
            public void onResult(float score) {
                SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();
                fiveModel = new QuestionTypeFiveModel();
                float f = score / 5 * Float.parseFloat(readSecond);
                contentZongfen += f;
                fiveModel.setScore(Float.toString(score));
                String recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "yxg" + "/" + "wenzhang" + "/" + System.currentTimeMillis() + ".wav";
                FileUtil.copyFile(AudioRecordUtil.getInstance().getOutFileName(), recordPath);
                fiveModel.setRecordAudio(recordPath);
                contentAllScore = Math.round(f);
                readTwoSuScore = contentAllScore;
                if (longListenQuestionRecordId != null) {
                    speedOfProgressModel.setQuestionId(longListenQuestionId);
                    speedOfProgressModel.setId(longListenQuestionRecordId);
                    speedOfProgressModel.setQuestionType("5");
                    speedOfProgressModel.setScore(TestSplit.objectToString(fiveModel));
                } else {
                    speedOfProgressModel.setQuestionId(longListenQuestionId);
                    speedOfProgressModel.setQuestionType("5");
                    speedOfProgressModel.setScore(TestSplit.objectToString(fiveModel));
                }
                setSpeedOfProgressModels(speedOfProgressModel, longListenQuestionRecordId);
                Log.d("OnChapterListener", "onResult: " + readTwoSuScore);
                submitIfPending();
            }

            @Override
            public void onError(SpeechError error) {
                super.onError(error);
                try {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                playButton.cancel();
                countDownProgressBar.stop();
                submitIfPending();
            }
        });
    }

    /**
     * Scores a single-word recording and relies on fourModel having been set by Success. Points
     * are score / 5 times readFirst, so readFirst "5" and a score of 3 give 3.0.
     */
    private void startRecordSentenceForbyte(byte[] audioData, String answer) {
        speakCheck.startEvaluatingWord(audioData, answer, new OnWordSpeechEvaluatorListener() {
            @Override
            public void onResult(SpannableString s, float score) {
                SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();
                for (int i = 0; i < viewpageYinlist.size(); i++) {
                    // The item's answer is trimmed before comparing, while the reference passed in
                    // comes from the page bean's answer text; an item matching nothing is left
                    // unchanged.
                    if (answer.equals(viewpageYinlist.get(i).getAnswer().trim())) {
                        float f = score / 5 * Float.parseFloat(readFirst);
                        wordzongfen += f;
                        String recordPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "yxg" + "/" + "danzi" + "/" + System.currentTimeMillis() + ".wav";
                        FileUtil.copyFile(AudioRecordUtil.getInstance().getOutFileName(), recordPath);
                        viewpageYinlist.get(i).setRecordAudio(recordPath);
                        viewpageYinlist.get(i).setScore(Float.toString(score));
                        // Rounded running total of all word results, copied into readOnSuScore so
                        // the latest value is in place for submission.
                        yinbiaoScore = Math.round(wordzongfen);
                        readOnSuScore = yinbiaoScore;
                    }
                }
                Log.d("startEvaluatingWord", "onResult: " + readOnSuScore);
                if (phoneticWordQuestionRecordId != null) {
                    // Reuses the module model from Success with the updated item list, so its
                    // other fields are saved unchanged.
                    fourModel.setChoiceList(viewpageYinlist);
                    speedOfProgressModel.setQuestionId(phoneticWordQuestionId);
                    speedOfProgressModel.setId(phoneticWordQuestionRecordId);
                    speedOfProgressModel.setQuestionType("4");
                    speedOfProgressModel.setScore(TestSplit.objectToString(fourModel));
                } else {
                    fourModel.setChoiceList(viewpageYinlist);
                    speedOfProgressModel.setQuestionId(phoneticWordQuestionId);
                    speedOfProgressModel.setQuestionType("4");
                    speedOfProgressModel.setScore(TestSplit.objectToString(fourModel));
                }
                setSpeedOfProgressModels(speedOfProgressModel, phoneticWordQuestionRecordId);
                submitIfPending();
            }

            @Override
            public void onError(SpeechError error) {
                super.onError(error);
                try {
                    mediaPlayer.pause();
                    mediaPlayer.reset();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                playButton.cancel();
                countDownProgressBar.stop();
                submitIfPending();
            }
        });
    }

    /**
     * Set by startRecord when recording actually starts; recordRun reads it to choose the
     * evaluator, so it names the type of the most recent recording.
     */
    String runType;
    /**
     * Unrounded running totals: sententZongfen feeds sentenceAllScore, while contentZongfen grows
     * but the stored passage points use only the latest result.
     */
    float sententZongfen = 0;
    float contentZongfen = 0;
    /**
     * Pages of the pager, rebuilt from an empty list at the start of Success and handed to the
     * adapter after each matched question.
     */
    List<Fragment> iFragmentList = new ArrayList<>();
    /**
     * One flag per listening module: the first question of a module adds that module's header bean
     * and intro page and clears the flag, so later questions of the same module skip them.
     */
    private boolean isAdd = true;
    private boolean isAdds = true;
    private boolean isAddt = true;
    private boolean isAddf = true;
    private boolean isAddff = true;
    /**
     * True while there is answered but unsaved work; set in recordRun and cleared after
     * exit-and-save or a successful submission. It gates the exit dialog and both save paths,
     * which show "请先做题！" when it is false.
     */
    public boolean isCommit;

    /**
     * Reads the intent, sets up the toolbar, asks the presenter for the module list (answered in
     * typeSuccess), wires the pager and player listeners, then builds the answer-sheet popup and
     * checks the network.
     */
    @Override
    public void initEventAndData() {
        speakCheck = SpeakCheck.init(this);
        playButton.setPlayStateChangeListener(new PlayListener());

        if (getIntent().getStringExtra("scoreId") != null) {
            id = getIntent().getStringExtra("scoreId");
        }
        if (getIntent().getStringExtra("examType") != null) {
            examType = getIntent().getStringExtra("examType");
            //真题
            if (examType.equals("1")) {
                examPaperName = getIntent().getStringExtra("unitName");
                unitId = getIntent().getStringExtra("unitId");
                examPaperId = getIntent().getStringExtra("unitId");
            } else {
                //模拟题
                examPaperName = getIntent().getStringExtra("simulationName");
                // For simulation papers the id comes from SPCommon rather than the intent;
                // simulationId and examPaperId both get it, or an empty string when nothing is
                // stored.
                simulationId = SPCommon.getString("simulationId", "");
                examPaperId = SPCommon.getString("simulationId", "");
            }
            bookId = getIntent().getStringExtra("bookId");
            classObject = getIntent().getStringExtra("classObject");
        }
        //表盘的左侧按钮监听
        newTobar.setTitleText(examPaperName).setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With unsaved work the user confirms first and "退出并保存" posts each progress entry
                // and closes; without it the screen just closes.
                if (isCommit) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewExamAllQuestionActivity.this);
                    builder.setTitle("是否退出");
                    builder.setMessage("确定退出?");
                    builder.setPositiveButton("退出并保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveAndErro(resultModels, speedOfProgressModels);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                } else {
                    finish();
                }
            }
        }).setRight("", new View.OnClickListener() {
            //表盘的右侧按钮监听
            @Override
            public void onClick(View v) {
                // getIsNetwork sets isOffline when offline, and the sheet stays closed then.
                if (isOffline) return;
                // Both branches behave the same: the sheet opens only after Success has built at
                // least one group, with the window dimmed, and the popup's dismiss listener undoes
                // the dimming.
                if ("0".equals(flag)) {
                    if (examChonsenInfoBeanList.size() > 0) {
                        dotRvAdapterE.notifyDataSetChanged();
                        rvPop.scrollToPosition(0);//列表的第一个
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 0.8f;
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                        window.showBashOfAnchor(v, layoutGravity, 0, 0);
                    } else {
                        ToastUtil.show("数据加载中...");
                    }
                } else {
                    if (examChonsenInfoBeanList.size() > 0) {
                        dotRvAdapterE.notifyDataSetChanged();
                        rvPop.scrollToPosition(0);//列表的第一个
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 0.8f;
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                        window.showBashOfAnchor(v, layoutGravity, 0, 0);
                    } else {
                        ToastUtil.show("数据加载中...");
                    }
                }
            }
        }).setRightDrawable(getResources().getDrawable(R.drawable.ic_list));


        // A missing flag leaves flag null, which every later check treats as written mode.
        String intentFlag = getIntent().getStringExtra("flag");
        if (intentFlag != null) {
            flag = getIntent().getStringExtra("flag");
            if ("0".equals(flag)) {
                llListenLayout.setVisibility(View.VISIBLE);
                analogType = "1";
            } else {
                llListenLayout.setVisibility(View.GONE);
                analogType = "2";
            }
        }
        // Listening and written papers use different presenter calls. examType "1" sends the unit
        // id, "2" and "3" the simulation id, and any other value sends nothing, which leaves the
        // screen empty.
        if ("0".equals(flag)) {
            if (examType != null) {
                switch (examType) {
                    case "1":
                        mPresenter.getSingleAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "1", unitId, bookId);
                        break;
                    case "2":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", simulationId, bookId);
                        break;
                    case "3":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "3", simulationId, bookId);
                        break;
                    default:
                        break;
                }
            }
        } else {
            if (examType != null) {
                switch (examType) {
                    case "1":
                        mPresenter.getWriteSingQuestionType("Bearer " + SPUtil.getAccessToken(this), "1", unitId, bookId);
                        break;
                    case "2":
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", simulationId, bookId);
                        break;
                    case "3":
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "3", simulationId, bookId);
                        break;
                    default:
                        break;
                }
            }
        }

        // The adapter starts empty; Success supplies the fragment list once questions arrive.
        cardLSPagerAdapter = new CardLSPagerAdapter(getSupportFragmentManager());
        noscroViewpager.setAdapter(cardLSPagerAdapter);
        noscroViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Every page change first clears the previous page's activity (keyboard, play
                // counter, countdown, audio, any running evaluation) before starting the new
                // page's flow, which is chosen by fragment type.
                InputMethodUtil.closeKeybord(noscroViewpager);
                viewPagetions = position;
                countSound = 0;
                countDownProgressBar.stop();
                try {
                    // isPlaying throws IllegalStateException on a released player, so the pause is
                    // guarded.
                    if (mediaPlayer.isPlaying()) mediaPlayer.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if ("0".equals(flag)) {
                    pauseMediaPlay();
                    if (AudioRecordUtil.getInstance().isRecording())
                        speakCheck.stopEvaluating();
                    // Intro pages and single-choice pages start their audio at once; what follows
                    // is decided in the player's onCompletion.
                    if (iFragmentList.get(position) instanceof EveryoneFragment) {
                        playButton.setVisibility(View.VISIBLE);
                        currentStatus.setVisibility(View.GONE);
                        countDownProgressBar.setVisibility(View.GONE);
                        playButton.cancel();
                        startMediaPlay();

                    } else if (iFragmentList.get(position) instanceof QuestionTypeOneFragment) {
                        playButton.setVisibility(View.VISIBLE);
                        currentStatus.setVisibility(View.GONE);
                        countDownProgressBar.setVisibility(View.GONE);
                        playButton.cancel();
                        startMediaPlay();
                    } else if (iFragmentList.get(position) instanceof SnMockLisShortEssay) {
                        // Short-essay pages give longSpeekTime (5000 ms per sub-question, set in
                        // Success) to read the questions before the audio starts.
                        playButton.setVisibility(View.GONE);
                        currentStatus.setText("请阅读题目");
                        currentStatus.setVisibility(View.VISIBLE);
                        countDownProgressBar.setVisibility(View.VISIBLE);
                        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                        countDownProgressBar.setDuration(longSpeekTime, new CountDownProgressBar.OnFinishListener() {
                            @Override
                            public void onTime(String time) {

                            }

                            @Override
                            public void onFinish() {
                                playButton.setVisibility(View.VISIBLE);
                                countDownProgressBar.setVisibility(View.GONE);
                                currentStatus.setVisibility(View.GONE);
                                playButton.cancel();
                                startMediaPlay();
                            }
                        });
                    } else if (iFragmentList.get(position) instanceof QuestionTypeThreeFragment) {
                        // Sentence pages: 5 s to read, then the start cue and recording, with an 8
                        // s countdown that plays the stop cue and posts recordRun.
                        playButton.setVisibility(View.GONE);
                        currentStatus.setText("请阅读题目");
                        currentStatus.setVisibility(View.VISIBLE);
                        countDownProgressBar.setVisibility(View.VISIBLE);
                        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                        countDownProgressBar.setDuration(5000, new CountDownProgressBar.OnFinishListener() {
                            @Override
                            public void onTime(String time) {
                            }

                            @Override
                            public void onFinish() {
                                // startRecord also schedules recordRun 8000 ms after its start
                                // cue, so either timer may end the recording first.
                                currentStatus.setText("开始录音");
                                   /*自动开始录音*/
                                startRecord("3", typeQuestionBeans.get(viewPagetions).getBean().getContent());

                                countDownProgressBar.setDuration(8000, new CountDownProgressBar.OnFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        currentStatus.setText("停止录音");
                                        MusicUtils.playStopMusic(new MusicUtils.MusicFinishListener() {
                                            @Override
                                            public void finish() {
                                                // Posting hands recordRun to the main thread's queue
                                                // once the stop cue has finished.
                                                recorderHandler.post(recordRun);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onTime(String time) {

                                    }
                                });
                            }
                        });
                    } else if (iFragmentList.get(position) instanceof QuestionTypeFourFragment) {
                        // Word pages: 10 s to prepare, then a 5 s recording scored against the
                        // page's answer text.
                        playButton.setVisibility(View.GONE);
                        currentStatus.setText("请做好准备");
                        currentStatus.setVisibility(View.VISIBLE);
                        countDownProgressBar.setVisibility(View.VISIBLE);
                        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                        countDownProgressBar.setDuration(10000, new CountDownProgressBar.OnFinishListener() {
                            @Override
                            public void onTime(String time) {

                            }

                            @Override
                            public void onFinish() {
                                startRecord("4", typeQuestionBeans.get(position).getBean().getAnswer());
                                currentStatus.setText("开始录音");
                                countDownProgressBar.setDuration(5000, new CountDownProgressBar.OnFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        currentStatus.setText("停止录音");
                                        MusicUtils.playStopMusic(new MusicUtils.MusicFinishListener() {
                                            @Override
                                            public void finish() {
                                                recorderHandler.post(recordRun);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onTime(String time) {

                                    }
                                });
                            }
                        });

                    } else if (iFragmentList.get(position) instanceof SnMockLisReading) {
                        // Passage pages: readtime to prepare, then recordtime to record against
                        // the title; both come from the passage model, with 90000 and 110000 ms
                        // used when the model gives zero.
                        playButton.setVisibility(View.GONE);
                        currentStatus.setText("请做好准备");
                        currentStatus.setVisibility(View.VISIBLE);
                        countDownProgressBar.setVisibility(View.VISIBLE);
                        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                        countDownProgressBar.setDuration(readtime, new CountDownProgressBar.OnFinishListener() {
                            @Override
                            public void onTime(String time) {

                            }

                            @Override
                            public void onFinish() {
                                startRecord("5", typeQuestionBeans.get(position).getBean().getTitle());
                                currentStatus.setText("开始录音");
                                countDownProgressBar.setDuration(recordtime, new CountDownProgressBar.OnFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        currentStatus.setText("停止录音");
                                        MusicUtils.playStopMusic(new MusicUtils.MusicFinishListener() {
                                            @Override
                                            public void finish() {
                                                recorderHandler.post(recordRun);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onTime(String time) {

                                    }
                                });
                            }
                        });
                    }
                } else {
                    // Written pages only update the title and a 1-based counter: position 2 of 7
                    // pages shows "3/7".
                    wirteName.setText(typeQuestionBeans.get(position).getTitleName());
                    wirtePage.setText(String.format("%s/%s", position + 1, typeQuestionBeans.size()));
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Once the source is loaded the button's range is set to the track length and the button
        // is told to play; the player itself is started in PlayListener.onPlay.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playButton.setMax(mediaPlayer.getDuration());
                playButton.setProgress(0);
                playButton.play();
            }
        });
        // Decides what follows a finished track from the current page's fragment type; pages of
        // other types do nothing here.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playButton.cancel();
                // The intro page of module 3 plays three times in all (module audio, then the
                // model reading twice, see startMediaPlay) before moving on; other intro pages
                // move on after one play.
                if (iFragmentList.get(noscroViewpager.getCurrentItem()) instanceof EveryoneFragment) {
                    if ("3".equals(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getType())) {
                        if (countSound == 2) {
                            countSound = 0;
                            playButton.setVisibility(View.GONE);
                            moveToNextPage();
                        } else {
                            countSound++;
                            startMediaPlay();
                        }
                    } else {
                        moveToNextPage();
                    }
                } else if (iFragmentList.get(noscroViewpager.getCurrentItem()) instanceof QuestionTypeOneFragment) {
                    // Single-choice pages: after the track a cue plays, then 10 s to answer, then
                    // the next page.
                    playButton.setVisibility(View.GONE);
                    countDownProgressBar.setVisibility(View.VISIBLE);
                    countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                    currentStatus.setText("请选择正确答案");
                    currentStatus.setVisibility(View.VISIBLE);
                    MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                        @Override
                        public void finish() {
                            countDownProgressBar.setDuration(10000, new CountDownProgressBar.OnFinishListener() {
                                @Override
                                public void onTime(String time) {

                                }

                                @Override
                                public void onFinish() {
                                    moveToNextPage();
                                }
                            });
                        }
                    });
                } else if (iFragmentList.get(noscroViewpager.getCurrentItem()) instanceof SnMockLisShortEssay) {
                    // Short-essay pages: the first completion plays a cue and replays through the
                    // button; the second plays a cue, gives 5 s to answer and moves on.
                    if (countSound == 0) {
                        MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                            @Override
                            public void finish() {
                                playButton.play();
                                countSound++;
                            }
                        });
                    } else {
                        countSound = 0;
                        playButton.setVisibility(View.GONE);
                        countDownProgressBar.setVisibility(View.VISIBLE);
                        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                        currentStatus.setText("请选择正确答案");
                        currentStatus.setVisibility(View.VISIBLE);
                        MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                            @Override
                            public void finish() {
                                countDownProgressBar.setDuration(5000, new CountDownProgressBar.OnFinishListener() {
                                    @Override
                                    public void onTime(String time) {

                                    }

                                    @Override
                                    public void onFinish() {
                                        countDownProgressBar.setVisibility(View.GONE);
                                        currentStatus.setVisibility(View.GONE);
                                        moveToNextPage();
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
        // Builds the answer-sheet popup and its adapter dotRvAdapterE, which
        // setSpeedOfProgressModels and the toolbar button both refresh.
        initPopwindow();
        getIsNetwork();
    }

    /**
     * Checks connectivity once at start. When offline it hides the pager, shows a message, and
     * blocks the answer sheet through isOffline.
     */
    private void getIsNetwork() {
        if (!NetWorkUtils.isNetConnected(mContext)) {
            noData.setVisibility(View.VISIBLE);
            noscroViewpager.setVisibility(View.GONE);
            noDataContent.setText("网络已断开");
            isOffline = true;
        } else {
            isOffline = false;
        }
    }

    /**
     * 录音
     */
    private void startRecord(String quesitionType, String content) {
        // Plays the start cue and only then starts recording. It also schedules recordRun as a
        // fallback after the same length as the countdown: 8000 ms for "3", 5000 ms for "4",
        // recordtime for "5"; any other type records with no timer.
        MusicUtils.playStartMusic(new MusicUtils.MusicFinishListener() {
            @Override
            public void finish() {
                AudioRecordUtil.getInstance().startRecord();
                AudioRecordUtil.getInstance().recordData();
                if (quesitionType.equals("3")) {
                    runType = "3";
                    recorderHandler.postDelayed(recordRun, 8000);
                } else if (quesitionType.equals("4")) {
                    runType = "4";
                    recorderHandler.postDelayed(recordRun, 5000);
                } else if (quesitionType.equals("5")) {
                    runType = "5";
                    recorderHandler.postDelayed(recordRun, recordtime);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newexamallquestion_main;
    }

    @Override
    public void AllSuccess(List<AllQuestionModel> allBeans) {

    }

    /**
     * Builds all pages from the question list. The outer loop follows the module order from
     * typeSuccess and the inner one the server's order, so pages are grouped by module. A question
     * is taken only when module id and mdlType both match, and when it has a record id its saved
     * answer JSON in score is used instead of its content.
     */
    @Override
    public void Success(List<AllQuestionModel> allBeans) {
        iFragmentList = new ArrayList<>();
        for (int i = 0; i < allTypeQuestion.size(); i++) {
            for (int j = 0; j < allBeans.size(); j++) {
                if (allTypeQuestion.get(i).moduleId.equals(allBeans.get(j).moduleId) && allTypeQuestion.get(i).mdlType.equals(allBeans.get(j).mdlType)) {
                    if ("0".equals(flag)) {
                        llWirteLinearlayout.setVisibility(View.GONE);
                        // Listening pages cannot be swiped; they change only through
                        // setCurrentItem from timers, the answer sheet or resuming.
                        noscroViewpager.setScanScroll(false);
                        //听力
                        switch (allBeans.get(j).mdlType) {
                            case "1":
                                bundle = new Bundle();
                                if (allBeans.get(j).recordId != null) {
                                    bundle.putString("typeId", allBeans.get(j).score);
                                    bundle.putString("recordId", allBeans.get(j).recordId);
                                } else {
                                    bundle.putString("typeId", allBeans.get(j).content);
                                }
                                bundle.putInt("postion", j);
                                bundle.putString("id", allBeans.get(j).id);
                                bundle.putString("questionType", allBeans.get(j).questionType);
                                bundle.putString("questionParent", "1");
                                bundle.putInt("postion", j);
                                bundle.putString("first", allBeans.get(j).mdlName);
                                bundle.putString("flag", "0");
                                // Each question overwrites this shared key, so it holds the type
                                // of the last question processed.
                                SPCommon.setString("mdlType", allBeans.get(j).mdlType);
                                QuestionTypeOneFragment questionTypeOneFragment = QuestionTypeOneFragment.newInstance(bundle);


                                // The header bean uses the id "one" for every module and has no
                                // record id.
                                if (isAdd) {
                                    andWirteBean = new AllListenAndWirteBean();
                                    andWirteBean.setMdlExplain(firstmdlExplain);
                                    andWirteBean.setAudioUrl(firstmdlAudio);
                                    allTypeQuestionBean = new AllTypeQuestionBean();
                                    allTypeQuestionBean.setType("1");
                                    allTypeQuestionBean.setId("one");
                                    allTypeQuestionBean.setTitleName(allBeans.get(j).mdlName);
                                    allTypeQuestionBean.setBean(andWirteBean);
                                    typeQuestionBeans.add(allTypeQuestionBean);
                                    questionList.add(allTypeQuestionBean);

                                    bundleEvery = new Bundle();
                                    bundleEvery.putString("firstmdlExplain", firstmdlExplain);
                                    everyoneFragments = EveryoneFragment.newInstance(bundleEvery);
                                }
                                // saveListAndBean adds the page bean at the index this question's
                                // fragment will take; savexiao adds its answer-sheet item.
                                if (allBeans.get(j).recordId != null) {
                                    saveListAndBean("1", TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                } else {
                                    saveListAndBean("1", TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                }
                                if (isAdd) {
                                    iFragmentList.add(everyoneFragments);
                                    isAdd = false;
                                }
                                iFragmentList.add(questionTypeOneFragment);
                                break;
                            case "2":

                                bundle = new Bundle();
                                if (allBeans.get(j).recordId != null) {
                                    bundle.putString("typeId", allBeans.get(j).score);
                                    bundle.putString("recordId", allBeans.get(j).recordId);
                                } else {
                                    bundle.putString("typeId", allBeans.get(j).content);
                                }
                                bundle.putString("id", allBeans.get(j).id);
                                bundle.putString("questionType", allBeans.get(j).questionType);
                                bundle.putString("questionParent", "1");
                                bundle.putInt("postion", j);
                                SPCommon.setString("mdlType", allBeans.get(j).mdlType);
                                SnMockLisShortEssay snMockLisShortEssay = SnMockLisShortEssay.newInstance(bundle);

                                if (isAdds) {
                                    andWirteBean = new AllListenAndWirteBean();
                                    andWirteBean.setMdlExplain(secondmdlExplain);
                                    andWirteBean.setAudioUrl(secondmdlAudio);
                                    allTypeQuestionBean = new AllTypeQuestionBean();
                                    allTypeQuestionBean.setType("2");
                                    allTypeQuestionBean.setTitleName(allBeans.get(j).mdlName);
                                    allTypeQuestionBean.setId("one");
                                    allTypeQuestionBean.setBean(andWirteBean);
                                    typeQuestionBeans.add(allTypeQuestionBean);
                                    questionList.add(allTypeQuestionBean);


                                    bundleEvery = new Bundle();
                                    bundleEvery.putString("firstmdlExplain", secondmdlExplain);
                                    everyoneFragments = EveryoneFragment.newInstance(bundleEvery);

                                }

                                QuestionTypeTwoModel questionTypeTwoModel;
                                if (allBeans.get(j).recordId != null) {
                                    questionTypeTwoModel = TestSplit.JSONToObject(allBeans.get(j).score, QuestionTypeTwoModel.class);
                                    saveListAndBean("2", TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                } else {
                                    questionTypeTwoModel = TestSplit.JSONToObject(allBeans.get(j).content, QuestionTypeTwoModel.class);
                                    saveListAndBean("2", TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);

                                }
                                // Reading time grows with the sub-questions: 3 of them give 15000
                                // ms. Each module-2 question overwrites it, so the last one
                                // processed sets it for every short-essay page.
                                longSpeekTime = questionTypeTwoModel.getQuestionList().size() * 5000;
                                // One page, but one answer-sheet item per sub-question, all
                                // sharing the question's id.
                                for (int k = 0; k < questionTypeTwoModel.getQuestionList().size(); k++) {
                                    String json = TestSplit.objectToString(questionTypeTwoModel.getQuestionList().get(k));
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(json, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                }
                                if (isAdds) {
                                    iFragmentList.add(everyoneFragments);
                                    isAdds = false;
                                }
                                iFragmentList.add(snMockLisShortEssay);
                                break;
                            case "3":
                                if (allBeans.get(j).recordId != null) {
                                    // The question id and, when resuming, the record id are kept
                                    // for startSentent, which writes the whole module back under
                                    // this question.
                                    readindAloudQuestonRecordId = allBeans.get(j).recordId;
                                    questionTypeThreeModel = TestSplit.JSONToObject(allBeans.get(j).score, QuestionTypeThreeModel.class);
                                } else {
                                    questionTypeThreeModel = TestSplit.JSONToObject(allBeans.get(j).content, QuestionTypeThreeModel.class);

                                }
                                readindAloudQuestonId = allBeans.get(j).id;
                                if (isAddt) {
                                    andWirteBean = new AllListenAndWirteBean();
                                    andWirteBean.setMdlExplain(thirdmdlExplain);
                                    andWirteBean.setAudioUrl(thirdmdlAudio);
                                    // The model reading audio is played on the second and third
                                    // plays of the intro page.
                                    andWirteBean.setMdlAudio(questionTypeThreeModel.getAudioUrl());
                                    allTypeQuestionBean = new AllTypeQuestionBean();
                                    allTypeQuestionBean.setType("3");
                                    allTypeQuestionBean.setTitleName(allBeans.get(j).mdlName);
                                    allTypeQuestionBean.setId("one");
                                    allTypeQuestionBean.setBean(andWirteBean);
                                    typeQuestionBeans.add(allTypeQuestionBean);
                                    questionList.add(allTypeQuestionBean);

                                }

                                // Every choice becomes its own page bean and answer-sheet item,
                                // and they all carry the same question id.
                                for (int k = 0; k < questionTypeThreeModel.getChoiceList().size(); k++) {
                                    String json = TestSplit.objectToString(questionTypeThreeModel.getChoiceList().get(k));
                                    saveListAndBean("3", TestSplit.JSONToObject(json, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(json, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);

                                }
                                // A JSON round trip converts the choices to ChoiceListBean for the
                                // pages and for viewPagerThree, which startSentent updates.
                                String listJson = TestSplit.objectToString(questionTypeThreeModel.getChoiceList());
                                questionThree = new Gson().fromJson(listJson, new TypeToken<List<QuestionTypeThreeModel.ChoiceListBean>>() {
                                }.getType());
                                for (int k = 0; k < questionThree.size(); k++) {
                                    bundle = new Bundle();
                                    bundle.putString("topic", questionThree.get(k).getTopic());
                                    bundle.putString("contect", questionThree.get(k).getContent());
                                    bundle.putString("thirdName", allBeans.get(j).mdlName);

                                    viewPagerThree.add(questionThree.get(k));
                                    QuestionTypeThreeFragment questionTypeThreeFragment = QuestionTypeThreeFragment.newInstance(bundle);
                                    // The intro page is added just before the first choice page,
                                    // inside the loop, so it lines up with the header bean added
                                    // above.
                                    if (isAddt) {
                                        bundleEvery = new Bundle();
                                        bundleEvery.putString("firstmdlExplain", thirdmdlExplain);
                                        everyoneFragments = EveryoneFragment.newInstance(bundleEvery);
                                        iFragmentList.add(everyoneFragments);
                                        isAddt = false;
                                    }
                                    iFragmentList.add(questionTypeThreeFragment);
                                }

                                break;
                            case "4":
                                if (allBeans.get(j).recordId != null) {
                                    phoneticWordQuestionRecordId = allBeans.get(j).recordId;
                                    fourModel = TestSplit.JSONToObject(allBeans.get(j).score, QuestionTypeFourModel.class);
                                } else {
                                    fourModel = TestSplit.JSONToObject(allBeans.get(j).content, QuestionTypeFourModel.class);

                                }
                                phoneticWordQuestionId = allBeans.get(j).id;
                                if (isAddf) {
                                    andWirteBean = new AllListenAndWirteBean();
                                    andWirteBean.setMdlExplain(fourthmdlExplain);
                                    andWirteBean.setAudioUrl(fourthmdlAudio);
                                    allTypeQuestionBean = new AllTypeQuestionBean();
                                    allTypeQuestionBean.setType("4");
                                    allTypeQuestionBean.setTitleName(allBeans.get(j).mdlName);
                                    allTypeQuestionBean.setId("one");
                                    allTypeQuestionBean.setBean(andWirteBean);
                                    // Unlike the other listening modules, the word module's header
                                    // bean goes to typeQuestionBeans only, not to questionList.
                                    typeQuestionBeans.add(allTypeQuestionBean);

                                }
                                for (int k = 0; k < fourModel.getChoiceList().size(); k++) {
                                    String json = TestSplit.objectToString(fourModel.getChoiceList().get(k));
                                    saveListAndBean("4", TestSplit.JSONToObject(json, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(json, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                }
                                String json1 = TestSplit.objectToString(fourModel.getChoiceList());
                                yinlist = new Gson().fromJson(json1, new TypeToken<List<QuestionTypeFourModel.ChoiceListBean>>() {
                                }.getType());
                                for (int k = 0; k < yinlist.size(); k++) {
                                    bundle = new Bundle();
                                    // Each word page receives its answer text and content; the
                                    // answer text is what gets scored.
                                    bundle.putString("typeId", yinlist.get(k).getAnswer());
                                    bundle.putString("typeConten", yinlist.get(k).getContent());
                                    bundle.putInt("position", k);
                                    bundle.putString("fourthName", allBeans.get(j).mdlName);
                                    viewpageYinlist.add(yinlist.get(k));
                                    QuestionTypeFourFragment questionTypeFourFragment = QuestionTypeFourFragment.newInstance(bundle);
                                    if (isAddf) {
                                        bundleEvery = new Bundle();
                                        bundleEvery.putString("firstmdlExplain", fourthmdlExplain);
                                        everyoneFragments = EveryoneFragment.newInstance(bundleEvery);
                                        iFragmentList.add(everyoneFragments);
                                        isAddf = false;
                                    }
                                    iFragmentList.add(questionTypeFourFragment);
                                }
                                break;
                            case "5":
                                bundle = new Bundle();
                                if (allBeans.get(j).recordId != null) {
                                    fiveModel = TestSplit.JSONToObject(allBeans.get(j).score, QuestionTypeFiveModel.class);
                                } else {
                                    fiveModel = TestSplit.JSONToObject(allBeans.get(j).content, QuestionTypeFiveModel.class);

                                }
                                longListenQuestionId = allBeans.get(j).id;
                                // Stored as given, so it is null when the question has no saved
                                // answer.
                                longListenQuestionRecordId = allBeans.get(j).recordId;
                                // The fragment's "typeId" is the question content even when the
                                // passage model above came from a saved answer.
                                bundle.putString("typeId", allBeans.get(j).content);
                                bundle.putString("fifthName", allBeans.get(j).mdlName);
                                bundle.putString("id", allBeans.get(j).id);
                                bundle.putString("questionType", allBeans.get(j).questionType);
                                bundle.putString("questionParent", "1");
                                bundle.putInt("postion", j);
                                readtime = fiveModel.getReadTime();
                                recordtime = fiveModel.getRecordTime();
                                // A zero time from the model falls back to 90000 ms to read and
                                // 110000 ms to record.
                                if (readtime == 0) {
                                    readtime = 90000;
                                }
                                if (recordtime == 0) {
                                    recordtime = 110000;
                                }
                                SnMockLisReading snMockLisReading = SnMockLisReading.newInstance(bundle);
                                if (isAddff) {
                                    andWirteBean = new AllListenAndWirteBean();
                                    andWirteBean.setMdlExplain(fifthmdlExplain);
                                    andWirteBean.setAudioUrl(fifthmdlAudio);
                                    allTypeQuestionBean = new AllTypeQuestionBean();
                                    allTypeQuestionBean.setType("5");
                                    allTypeQuestionBean.setTitleName(allBeans.get(j).mdlName);
                                    allTypeQuestionBean.setId("one");
                                    allTypeQuestionBean.setBean(andWirteBean);
                                    typeQuestionBeans.add(allTypeQuestionBean);
                                    questionList.add(allTypeQuestionBean);

                                }

                                if (allBeans.get(j).recordId != null) {
                                    saveListAndBean("5", TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                } else {
                                    saveListAndBean("5", TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);

                                }
                                if (isAddff) {
                                    bundleEvery = new Bundle();
                                    bundleEvery.putString("firstmdlExplain", fifthmdlExplain);
                                    everyoneFragments = EveryoneFragment.newInstance(bundleEvery);
                                    iFragmentList.add(everyoneFragments);
                                    isAddff = false;
                                }
                                iFragmentList.add(snMockLisReading);
                                break;


                        }


                    } else {

                        // Written pages dispatch on questionType, not mdlType, and each question
                        // is exactly one page and one page bean.
                        llWirteLinearlayout.setVisibility(View.VISIBLE);
                        switch (allBeans.get(j).questionType) {
                            case "1":
                                bundle = new Bundle();
                                Log.d("recordId", "Success: " + allBeans.get(j).recordId);
                                if (allBeans.get(j).recordId != null) {
                                    bundle.putString("typeId", allBeans.get(j).score);
                                    bundle.putString("recordId", allBeans.get(j).recordId);
                                } else {
                                    bundle.putString("typeId", allBeans.get(j).content);

                                }
                                bundle.putInt("postion", j);
                                bundle.putString("id", allBeans.get(j).id);
                                bundle.putString("questionType", allBeans.get(j).questionType);
                                SPCommon.setString("mdlType", allBeans.get(j).mdlType);
                                bundle.putString("questionParent", "2");
                                bundle.putString("flag", "1");
                                bundle.putString("first", allBeans.get(j).mdlName);
                                QuestionTypeOneFragment fragment = QuestionTypeOneFragment.newInstance(bundle);
                                if (allBeans.get(j).recordId != null) {
                                    saveListAndBean("1", TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                } else {
                                    saveListAndBean("1", TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                }
                                iFragmentList.add(fragment);
                                break;
                            case "2":
                                bundle = new Bundle();
                                if (allBeans.get(j).recordId != null) {
                                    bundle.putString("typeId", allBeans.get(j).score);
                                    bundle.putString("recordId", allBeans.get(j).recordId);
                                } else {
                                    bundle.putString("typeId", allBeans.get(j).content);

                                }
                                bundle.putString("id", allBeans.get(j).id);
                                bundle.putString("secondName", allBeans.get(j).mdlName);
                                // The written fragments for types 2 to 5 receive their type,
                                // parent and module type through SPCommon keys, and each question
                                // overwrites them.
                                SPCommon.setString("GrammaquestionType", allBeans.get(j).questionType);
                                SPCommon.setString("GrammaquestionParent", "2");
                                SPCommon.setString("GrammamdlType", allBeans.get(j).mdlType);
                                GrammaticalFragment grammaticalFragment = GrammaticalFragment.newInstance(bundle);
                                GrammaticalModel questionGmModel;
                                if (allBeans.get(j).recordId != null) {
                                    questionGmModel = TestSplit.JSONToObject(allBeans.get(j).score, GrammaticalModel.class);
                                    saveListAndBean("2", TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                } else {
                                    questionGmModel = TestSplit.JSONToObject(allBeans.get(j).content, GrammaticalModel.class);
                                    saveListAndBean("2", TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                }
                                for (int k = 0; k < questionGmModel.getChoiceList().size(); k++) {
                                    String json = TestSplit.objectToString(questionGmModel.getChoiceList().get(k));
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(json, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);

                                }
                                iFragmentList.add(grammaticalFragment);
                                break;
                            case "3":
                                bundle = new Bundle();
                                if (allBeans.get(j).recordId != null) {
                                    bundle.putString("typeId", allBeans.get(j).score);
                                    bundle.putString("recordId", allBeans.get(j).recordId);
                                } else {
                                    bundle.putString("typeId", allBeans.get(j).content);
                                }
                                bundle.putInt("postion", j);
                                bundle.putString("id", allBeans.get(j).id);
                                bundle.putString("thirdName", allBeans.get(j).mdlName);
                                SPCommon.setString("ClozequestionType", allBeans.get(j).questionType);
                                SPCommon.setString("ClozequestionParent", "2");
                                SPCommon.setString("ClozemdlType", allBeans.get(j).mdlType);
                                ClozetestFragment fragmnet3 = ClozetestFragment.newInstance(bundle);
                                ClozetestModel questioClModel;
                                if (allBeans.get(j).recordId != null) {
                                    questioClModel = TestSplit.JSONToObject(allBeans.get(j).score, ClozetestModel.class);
                                    saveListAndBean("3", TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                } else {
                                    questioClModel = TestSplit.JSONToObject(allBeans.get(j).content, ClozetestModel.class);
                                    saveListAndBean("3", TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);

                                }
                                for (int k = 0; k < questioClModel.getQuestionList().size(); k++) {
                                    String json = TestSplit.objectToString(questioClModel.getQuestionList().get(k));
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(json, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);

                                }
                                iFragmentList.add(fragmnet3);
                                break;
                            case "4":
                                bundle = new Bundle();
                                if (allBeans.get(j).recordId != null) {
                                    bundle.putString("typeId", allBeans.get(j).score);
                                    bundle.putString("recordId", allBeans.get(j).recordId);
                                } else {
                                    bundle.putString("typeId", allBeans.get(j).content);
                                }
                                bundle.putInt("postion", j);
                                bundle.putString("id", allBeans.get(j).id);
                                bundle.putString("fourthName", allBeans.get(j).mdlName);
                                SPCommon.setString("ReadOnequestionType", allBeans.get(j).questionType);
                                SPCommon.setString("ReadOnequestionParent", "2");
                                SPCommon.setString("ReadOnemdlType", allBeans.get(j).mdlType);
                                ReadOneFragmnet readOneFragmnet = ReadOneFragmnet.newInstance(bundle);
                                ReadOneModel questionRoModel;
                                if (allBeans.get(j).recordId != null) {
                                    questionRoModel = TestSplit.JSONToObject(allBeans.get(j).score, ReadOneModel.class);
                                    saveListAndBean("4", TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                } else {
                                    questionRoModel = TestSplit.JSONToObject(allBeans.get(j).content, ReadOneModel.class);
                                    saveListAndBean("4", TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);

                                }
                                for (int k = 0; k < questionRoModel.getQuestionList().size(); k++) {
                                    String json = TestSplit.objectToString(questionRoModel.getQuestionList().get(k));
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(json, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                }

                                iFragmentList.add(readOneFragmnet);
                                break;
                            case "5":
                                bundle = new Bundle();
                                if (allBeans.get(j).recordId != null) {
                                    bundle.putString("typeId", allBeans.get(j).score);
                                    bundle.putString("recordId", allBeans.get(j).recordId);
                                } else {
                                    bundle.putString("typeId", allBeans.get(j).content);
                                }
                                bundle.putInt("postion", j);
                                bundle.putString("id", allBeans.get(j).id);
                                bundle.putString("fifthName", allBeans.get(j).mdlName);
                                SPCommon.setString("ReadTwoquestionType", allBeans.get(j).questionType);
                                SPCommon.setString("ReadTwoquestionParent", "2");
                                SPCommon.setString("ReadTwomdlType", allBeans.get(j).mdlType);
                                ReadTwoFragment readTwoFragment = ReadTwoFragment.newInstance(bundle);
                                ReadTwoModel questionRtModel;
                                if (allBeans.get(j).recordId != null) {
                                    questionRtModel = TestSplit.JSONToObject(allBeans.get(j).score, ReadTwoModel.class);
                                    saveListAndBean("5", TestSplit.JSONToObject(allBeans.get(j).score, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                } else {
                                    questionRtModel = TestSplit.JSONToObject(allBeans.get(j).content, ReadTwoModel.class);
                                    saveListAndBean("5", TestSplit.JSONToObject(allBeans.get(j).content, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                }
                                for (int k = 0; k < questionRtModel.getChoiceList().size(); k++) {
                                    String json = TestSplit.objectToString(questionRtModel.getChoiceList().get(k));
                                    savexiao(allBeans.get(j).moduleId, TestSplit.JSONToObject(json, AllListenAndWirteBean.class), allBeans.get(j).id, allBeans.get(j).recordId, allBeans.get(j).mdlName);
                                }
                                iFragmentList.add(readTwoFragment);
                                break;
                        }
                    }
                    // The adapter is given the growing list after every matched question.
                    cardLSPagerAdapter.setFragments(iFragmentList);
                }
            }
        }
        // Restores a progress entry for each question answered earlier so it is kept and posted
        // again. The answer sheet is built after this loop, so its "D" states come from each
        // item's record id rather than from these calls.
        for (int i = 0; i < allBeans.size(); i++) {
            SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();
            if (allBeans.get(i).recordId != null) {
                speedOfProgressModel.setId(allBeans.get(i).recordId);
                speedOfProgressModel.setScore(allBeans.get(i).score);
                speedOfProgressModel.setQuestionType(allBeans.get(i).questionType);
                speedOfProgressModel.setQuestionId(allBeans.get(i).id);
                setSpeedOfProgressModels(speedOfProgressModel, allBeans.get(i).recordId);
            }
        }
        // In listening mode the first page's audio starts here, since onPageSelected does not run
        // for the page shown first.
        if ("0".equals(flag)) {
            setButtonsStatus(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getType());
            playButton.cancel();
            startMediaPlay();
            // Builds the sheet: for each module, the questionList items whose type equals the
            // module id, numbered from 1, "U" without a record id and "D" with one. Three items
            // with only the second answered give 1 "U", 2 "D", 3 "U"; a module with no items gets
            // no group.
            for (int i = 0; i < allTypeQuestion.size(); i++) {
                List<AllTypeQuestionBean> beans = new ArrayList<>();
                String name = "";
                int po = 1;
                for (int k = 0; k < questionList.size(); k++) {
                    if (questionList.get(k).getType().equals(allTypeQuestion.get(i).moduleId)) {

                        name = questionList.get(k).getTitleName();
                        if (TextUtils.isEmpty(questionList.get(k).getRecordId())) {
                            beans.add(new AllTypeQuestionBean(po + "", "U", questionList.get(k).getId(), questionList.get(k).getType(), questionList.get(k).getTitleName()));
                        } else {
                            beans.add(new AllTypeQuestionBean(po + "", "D", questionList.get(k).getId(), questionList.get(k).getType(), questionList.get(k).getTitleName()));
                        }
                        po++;
                    }
                }
                if (beans.size() > 0) {
                    examChonsenInfoBeanList.add(new ExamChonsenInfoBean(name, beans));
                }
            }
        } else {
            wirteName.setVisibility(View.VISIBLE);
            wirtePage.setVisibility(View.VISIBLE);
            wirteName.setText(typeQuestionBeans.get(0).getTitleName());

            wirtePage.setText(String.format("%s/%s", 1, typeQuestionBeans.size()));
            answerSheetList.clear();
            for (int i = 0; i < allTypeQuestion.size(); i++) {
                List<AllTypeQuestionBean> beans = new ArrayList<>();
                String name = "";
                int po = 1;
                for (int k = 0; k < questionList.size(); k++) {
                    if (questionList.get(k).getType().equals(allTypeQuestion.get(i).moduleId)) {
                        name = questionList.get(k).getTitleName();
                        if (TextUtils.isEmpty(questionList.get(k).getRecordId())) {
                            beans.add(new AllTypeQuestionBean(po + "", "U", questionList.get(k).getId(), questionList.get(k).getType(), questionList.get(k).getTitleName()));
                        } else {
                            beans.add(new AllTypeQuestionBean(po + "", "D", questionList.get(k).getId(), questionList.get(k).getType(), questionList.get(k).getTitleName()));
                        }
                        po++;
                    }
                }
                if (beans.size() > 0) {
                    examChonsenInfoBeanList.add(new ExamChonsenInfoBean(name, beans));
                }
            }
        }

        // When "continue" is stored, the pager jumps to the first page whose id has a "U" item on
        // the sheet; for a question spread over several pages that is its first page, and return
        // ends Success there.
        if ("continue".equals(SPCommon.getString("continue", ""))) {
            for (int i = 0; i < typeQuestionBeans.size(); i++) {
                for (int j = 0; j < examChonsenInfoBeanList.size(); j++) {
                    for (int k = 0; k < examChonsenInfoBeanList.get(j).list.size(); k++) {
                        if (typeQuestionBeans.get(i).getId().equals(examChonsenInfoBeanList.get(j).list.get(k).getId())) {
                            if (examChonsenInfoBeanList.get(j).list.get(k).getState().equals("U")) {
                                noscroViewpager.setCurrentItem(i);
                                return;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Every case sets the same state: play button shown, countdown hidden.
     */
    private void setButtonsStatus(String type) {
        if ("0".equals(flag)) {
            switch (type) {
                case "1":
                    playButton.setVisibility(View.VISIBLE);
                    countDownProgressBar.setVisibility(View.GONE);
                    break;
                case "2":
                    playButton.setVisibility(View.VISIBLE);
                    countDownProgressBar.setVisibility(View.GONE);
                    break;
                case "3":
                    playButton.setVisibility(View.VISIBLE);
                    countDownProgressBar.setVisibility(View.GONE);
                    break;
                case "4":
                    playButton.setVisibility(View.VISIBLE);
                    countDownProgressBar.setVisibility(View.GONE);
                    break;
                default:
                    playButton.setVisibility(View.VISIBLE);
                    countDownProgressBar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private int longSpeekTime;
    private int readtime;
    private int recordtime;

    /**
     * Receives the module list. An empty list shows the no-data message and requests nothing more;
     * otherwise each module's per-item points, total, name, intro text and audio are stored by
     * mdlType and the questions of the same paper are requested.
     */
    @Override
    public void typeSuccess(List<QuestionTypeBean> typeBeans) {

        int size = typeBeans.size();
        if (size > 0) {
            noData.setVisibility(View.GONE);
            if (typeBeans.size() > 0) {
                allTypeQuestion.addAll(typeBeans);
            }
            for (int i = 0; i < typeBeans.size(); i++) {
                switch (typeBeans.get(i).mdlType) {
                    case "1":
                        singlChooseAverage = typeBeans.get(i).average;
                        singlChoosetotalScore = typeBeans.get(i).totalScore;
                        firstName = typeBeans.get(i).mdlName;
                        firstmdlExplain = typeBeans.get(i).mdlExplain;
                        firstmdlAudio = typeBeans.get(i).mdlAudio;
                        break;
                    case "2":
                        grammarAverage = typeBeans.get(i).average;
                        grammartotalScore = typeBeans.get(i).totalScore;
                        secondName = typeBeans.get(i).mdlName;
                        secondmdlExplain = typeBeans.get(i).mdlExplain;
                        secondmdlAudio = typeBeans.get(i).mdlAudio;
                        break;
                    case "3":
                        clozeAverage = typeBeans.get(i).average;
                        clozetotalScore = typeBeans.get(i).totalScore;
                        thirdName = typeBeans.get(i).mdlName;
                        thirdmdlExplain = typeBeans.get(i).mdlExplain;
                        thirdmdlAudio = typeBeans.get(i).mdlAudio;
                        break;
                    case "4":
                        readFirst = typeBeans.get(i).average;
                        readFirsttotalScore = typeBeans.get(i).totalScore;
                        fourthName = typeBeans.get(i).mdlName;
                        fourthmdlExplain = typeBeans.get(i).mdlExplain;
                        fourthmdlAudio = typeBeans.get(i).mdlAudio;
                        break;
                    case "5":
                        readSecond = typeBeans.get(i).average;
                        readSecondtotalScore = typeBeans.get(i).totalScore;
                        fifthName = typeBeans.get(i).mdlName;
                        fifthmdlExplain = typeBeans.get(i).mdlExplain;
                        fifthmdlAudio = typeBeans.get(i).mdlAudio;
                        break;
                }
                // Every module's total counts, including one whose mdlType falls outside "1" to
                // "5".
                allScore += typeBeans.get(i).totalScore;
            }
            if ("0".equals(flag)) {
                switch (examType) {
                    case "1":
                        mPresenter.getSingleAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "1", unitId, bookId);
                        break;
                    case "2":
                        mPresenter.getAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "2", simulationId, bookId);
                        break;
                    case "3":
                        mPresenter.getAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "3", simulationId, bookId);
                        break;
                    default:
                        break;
                }
            } else {
                switch (examType) {
                    case "1":
                        mPresenter.getWriteSingleAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "1", unitId, bookId);
                        break;
                    case "2":
                        mPresenter.getWriteAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "2", simulationId, bookId);
                        break;
                    case "3":
                        mPresenter.getWriteAllQuestiona("Bearer " + SPUtil.getAccessToken(this), "3", simulationId, bookId);
                        break;
                    default:
                        break;
                }
            }
        } else {
            noData.setVisibility(View.VISIBLE);
            noDataContent.setText("数据跑丢了。。。。。。");
        }
    }

    @Override
    public void deletSuccess(Boolean aBoolean) {
        if (aBoolean) {
            SPCommon.setString("againId", "");
        }
    }

    @Override
    public void insertSuccess(Boolean aBoolean) {

    }

    /**
     * Called with the new score record id. The progress entries are copied into HistroBody through
     * Gson, so fields with matching JSON names carry over; each gets the score id and all are
     * posted. Both lists are then cleared so the same answers cannot be posted again.
     */
    @Override
    public void SaveSuccess(String id) {
        examScoreId = id;
        Log.d("chengjidefanhui", "SaveSuccess: " + id + "========" + speedOfProgressModels.size());
        Gson gson = new Gson();
        List<HistroBody> histroBodies = gson.fromJson(gson.toJson(speedOfProgressModels), new TypeToken<List<HistroBody>>() {
        }.getType());
        Log.d("gson.fromJson", "SaveSuccess: " + histroBodies);
        for (int i = 0; i < histroBodies.size(); i++) {
            histroBodies.get(i).setScoreId(id);
            Log.d("histroBodies", "SaveSuccess: " + id + "========" + histroBodies.toString());
        }
        mPresenter.saveScroeId("Bearer " + SPUtil.getAccessToken(this), histroBodies);
        resultModels.clear();
        speedOfProgressModels.clear();
    }

    /**
     * Shows a loading view and opens the statistics screen 2000 ms later through loadRunnable;
     * isCommit becomes false, so back now closes without asking.
     */
    @Override
    public void submitSuccess(Boolean aBoolean) {
        if (aBoolean) {
            dialog = new LoadingView(this);
            dialog.show();
            loadHandler.postDelayed(loadRunnable, 2000);
            isCommit = false;
        }
    }


    /*savaData*/
    public void saveListAndBean(String type, AllListenAndWirteBean question, String id, String recodeId, String names) {
        // Appends one page bean; it must be added in step with the page's fragment to keep
        // typeQuestionBeans aligned with iFragmentList.
        allTypeQuestionBean = new AllTypeQuestionBean();
        allTypeQuestionBean.setType(type);
        allTypeQuestionBean.setBean(question);
        allTypeQuestionBean.setId(id);
        allTypeQuestionBean.setTitleName(names);
        allTypeQuestionBean.setRecordId(recodeId);
        typeQuestionBeans.add(allTypeQuestionBean);
    }

    /**
     * Appends one answer-sheet item; its type is the module id, which is what the sheet builder in
     * Success groups by.
     */
    public void savexiao(String type, AllListenAndWirteBean question, String id, String recodeId, String names) {
        xiaotiArr = new AllTypeQuestionBean();
        xiaotiArr.setType(type);
        xiaotiArr.setBean(question);
        xiaotiArr.setId(id);
        xiaotiArr.setTitleName(names);
        xiaotiArr.setRecordId(recodeId);
        questionList.add(xiaotiArr);
    }

    /*总进度*/
    public void setSpeedOfProgressModels(SpeedOfProgressModel bean, String recodeId) {
        // hisrecrod gets each record id once: the test wraps both sides in commas, so "b,a,"
        // becomes ",b,a," and only the whole id "a" matches, not an "a" inside "ab".
        if (recodeId != null) {
            if (!("," + hisrecrod).contains("," + recodeId + ",")) {
                hisrecrod = recodeId + "," + hisrecrod;
            }
        }
        SPCommon.setString("hisrecrod", hisrecrod);
        Log.d("hisrecrod", "setSpeedOfProgressModels: " + SPCommon.getString("hisrecrod", ""));
        // Keeps one progress entry per question id: an existing id is replaced in place, a new one
        // is appended. The presence test looks for the whole id between commas in the joined ids.
        if (speedOfProgressModels.size() > 0) {
            String questionIds = "";
            for (int i = 0; i < speedOfProgressModels.size(); i++) {
                questionIds = questionIds + "," + speedOfProgressModels.get(i).getQuestionId();
                Log.d("p", "setSpeedOfProgressModels: " + questionIds);
            }
            // The same comma wrapping: ids 12 and 5 give ",12,5,", so id 1 is not found there and
            // its entry is appended.
            if ((questionIds + ",").contains("," + bean.getQuestionId() + ",")) {
                for (int i = 0; i < speedOfProgressModels.size(); i++) {
                    if (speedOfProgressModels.get(i).getQuestionId().equals(bean.getQuestionId())) {
                        speedOfProgressModels.set(i, bean);
                    }
                }
            } else {
                speedOfProgressModels.add(bean);
            }
        } else {
            speedOfProgressModels.add(bean);
        }
        for (int i = 0; i < speedOfProgressModels.size(); i++) {
            Log.d("nihaodeadadadada", "setSpeedOfProgressModels: " + speedOfProgressModels.size() + speedOfProgressModels.get(i).getScore());
        }
        // Both branches do the same: every sheet item with this question id turns "D", which marks
        // all choices of a module-3 or module-4 question at once.
        if ("0".equals(flag)) {
            for (int j = 0; j < examChonsenInfoBeanList.size(); j++) {
                for (int i = 0; i < examChonsenInfoBeanList.get(j).list.size(); i++) {
                    AllTypeQuestionBean bean1 = examChonsenInfoBeanList.get(j).list.get(i);
                    if (bean.getQuestionId().equals(bean1.getId())) {
                        bean1.setState("D");
                    }
                }
            }
            dotRvAdapterE.notifyDataSetChanged();
        } else {
            for (int j = 0; j < examChonsenInfoBeanList.size(); j++) {
                for (int i = 0; i < examChonsenInfoBeanList.get(j).list.size(); i++) {
                    AllTypeQuestionBean bean1 = examChonsenInfoBeanList.get(j).list.get(i);
                    if (bean.getQuestionId().equals(bean1.getId())) {
                        bean1.setState("D");
                    }
                }
            }
            dotRvAdapterE.notifyDataSetChanged();
        }
    }

    /**
     * Same per-question-id replace-or-append rule as setSpeedOfProgressModels, without any sheet
     * update.
     */
    public void setAddList(ResultModel bean) {
        if (resultModels.size() > 0) {
            String questionIds = "";
            for (int i = 0; i < resultModels.size(); i++) {
                questionIds = questionIds + "," + resultModels.get(i).getQuestionId();
                Log.d("for", "setAddList: " + questionIds);
            }
            if ((questionIds + ",").contains("," + bean.getQuestionId() + ",")) {
                for (int i = 0; i < resultModels.size(); i++) {
                    Log.d("for", "setAddList: resultModels.get(" + i + ").getQuestionId()" + resultModels.get(i).getQuestionId());
                    Log.d("for", "setAddList: bean.getQuestionId()" + bean.getQuestionId());
                    if (resultModels.get(i).getQuestionId().equals(bean.getQuestionId()))
                        resultModels.set(i, bean);
                }
            } else {
                resultModels.add(bean);
            }
        } else {
            resultModels.add(bean);
        }
        Log.d("for", "setAddList: resultModels.size()" + resultModels.size());
    }

    /*保存答案*/
    public void saveAndErro(List<ResultModel> models, List<SpeedOfProgressModel> progressModels) {
        // Exit-and-save: each progress entry is posted separately without waiting for the replies,
        // then the screen finishes.
        if (isCommit) {
            for (int i = 0; i < progressModels.size(); i++) {
                Log.d("p", "saveAndErro: " + progressModels.get(i).toString());
                mPresenter.savePropre("Bearer " + SPUtil.getAccessToken(mContext), progressModels.get(i));
            }
            isCommit = false;
            finish();
        } else {
            ToastUtil.show("请先做题！");
        }
    }

    public void hisSaveAndErro(List<ResultModel> models, List<SpeedOfProgressModel> progressModels) {
        // Final submission: scores every progress entry, posts the score, then deletes the saved
        // progress. It is reached from the sheet's submit button, from moveToNextPage on the
        // last page, and after the last page's recording has been evaluated.
        if (isCommit) {
            // Totals restart at zero so a repeated submission does not count twice; in listening
            // mode the spoken modules then take the evaluator totals instead.
            sigleSuScore = 0;
            gramSuScore = 0;
            clozeSuScore = 0;
            readOnSuScore = 0;
            readTwoSuScore = 0;
            // Wrong-book entries are sent only in written mode, one call per result.
            for (int i = 0; i < models.size(); i++) {
                if ("1".equals(flag))
                    mPresenter.wrongBookInsert("Bearer " + SPUtil.getAccessToken(mContext), models.get(i));
            }
            for (int i = 0; i < progressModels.size(); i++) {
                // An entry without a question type stops the whole submission here, before any
                // score is posted.
                if (progressModels.get(i).getQuestionType() == null) return;
                switch (progressModels.get(i).getQuestionType()) {
                    case "1":
                        if (progressModels.get(i).getQuestionType().equals("1")) {
                            QuestionTypeOneModel questionTypeOneModel = TestSplit.JSONToObject(progressModels.get(i).getScore(), QuestionTypeOneModel.class);
                            // Single choice: a correct answer adds the module's per-item points,
                            // so 3 correct answers worth "2" each give 6.
                            if (questionTypeOneModel.getResult().equals(questionTypeOneModel.getAnswer())) {
                                sigleSuScore = sigleSuScore + Integer.valueOf(singlChooseAverage);
                            } else {
                                sigleerroScore = (int) (singlChoosetotalScore - Double.valueOf(singlChooseAverage));
                            }
                        } else {
                            sigleSuScore = 0;
                        }
                        break;
                    case "2":
                        if (progressModels.get(i).getQuestionType().equals("2")) {
                            // Module 2 is parsed as the listening model or the grammar model
                            // according to analogType; each sub-question whose answer equals its
                            // result adds the per-item points.
                            if (analogType.equals("1")) {
                                String json = TestSplit.objectToString(TestSplit.JSONToObject(progressModels.get(i).getScore(), QuestionTypeTwoModel.class).getQuestionList());
                                List<QuestionTypeTwoModel.QuestionListBean> questionListBeans = new Gson().fromJson(json, new TypeToken<List<QuestionTypeTwoModel.QuestionListBean>>() {
                                }.getType());
                                for (int j = 0; j < questionListBeans.size(); j++) {
                                    if (questionListBeans.get(j).getAnswer().equals(questionListBeans.get(j).getResult())) {
                                        gramSuScore = gramSuScore + Integer.valueOf(grammarAverage);
                                    }
                                }
                            } else {
                                String json1 = TestSplit.objectToString(TestSplit.JSONToObject(progressModels.get(i).getScore(), GrammaticalModel.class).getChoiceList());
                                List<GrammaticalModel.ChoiceListBean> choiceListBeans = new Gson().fromJson(json1, new TypeToken<List<GrammaticalModel.ChoiceListBean>>() {
                                }.getType());
                                for (int j = 0; j < choiceListBeans.size(); j++) {
                                    if (choiceListBeans.get(j).getAnswer().equals(choiceListBeans.get(j).getResult())) {
                                        gramSuScore = gramSuScore + Integer.valueOf(grammarAverage);
                                    }
                                }
                            }
                        } else {
                            gramSuScore = 0;
                        }
                        break;
                    case "3":
                        if (progressModels.get(i).getQuestionType().equals("3")) {
                            // Listening mode takes the rounded sentence total; written mode counts
                            // correct cloze blanks.
                            if (analogType.equals("1")) {
                                clozeSuScore = sentenceAllScore;
                            } else {
                                String json1 = TestSplit.objectToString(TestSplit.JSONToObject(progressModels.get(i).getScore(), ClozetestModel.class).getQuestionList());
                                List<ClozetestModel.QuestionListBean> questionListBeans = new Gson().fromJson(json1, new TypeToken<List<ClozetestModel.QuestionListBean>>() {
                                }.getType());
                                for (int j = 0; j < questionListBeans.size(); j++) {
                                    if (questionListBeans.get(j).getResult().equals(questionListBeans.get(j).getAnswer())) {
                                        clozeSuScore = clozeSuScore + Integer.valueOf(clozeAverage);
                                    }
                                }
                            }
                        } else {
                            clozeSuScore = 0;
                        }
                        break;
                    case "4":
                        if (progressModels.get(i).getQuestionType().equals("4")) {
                            // Listening mode takes the rounded word total; written mode counts
                            // correct reading answers.
                            if (analogType.equals("1")) {
                                readOnSuScore = yinbiaoScore;
                            } else {
                                String json = TestSplit.objectToString(TestSplit.JSONToObject(progressModels.get(i).getScore(), ReadOneModel.class).getQuestionList());
                                List<ReadOneModel.QuestionListBean> questionListBeans = new Gson().fromJson(json, new TypeToken<List<ReadOneModel.QuestionListBean>>() {
                                }.getType());
                                for (int j = 0; j < questionListBeans.size(); j++) {
                                    if (questionListBeans.get(j).getAnswer().equals(questionListBeans.get(j).getResult())) {
                                        readOnSuScore = readOnSuScore + Integer.valueOf(readFirst);
                                    }
                                }
                            }
                        } else {
                            readOnSuScore = 0;
                        }
                        break;
                    case "5":
                        if (progressModels.get(i).getQuestionType().equals("5")) {
                            // Listening mode takes the latest passage points; written mode counts
                            // correct choices.
                            if (analogType.equals("1")) {
                                readTwoSuScore = contentAllScore;
                            } else {
                                String json1 = TestSplit.objectToString(TestSplit.JSONToObject(progressModels.get(i).getScore(), ReadTwoModel.class).getChoiceList());
                                List<ReadTwoModel.ChoiceListBean> choiceListBeans = new Gson().fromJson(json1, new TypeToken<List<ReadTwoModel.ChoiceListBean>>() {
                                }.getType());
                                for (int j = 0; j < choiceListBeans.size(); j++) {
                                    if (choiceListBeans.get(j).getAnswer().equals(choiceListBeans.get(j).getResult())) {
                                        readTwoSuScore = readTwoSuScore + Integer.valueOf(readSecond);
                                    }
                                }
                            }
                        } else {
                            readTwoSuScore = 0;
                        }
                        break;
                }
            }
            // Sum of the five module scores, for example 6 + 4 + 5 + 3 + 14 = 32.
            score = sigleSuScore + gramSuScore + clozeSuScore + readOnSuScore + readTwoSuScore;

            ScoredSaveModel scoredSaveModel = new ScoredSaveModel();
            scoredSaveModel.setAnalogType(analogType);
            scoredSaveModel.setExamType(examType);
            scoredSaveModel.setExamPaperName(examPaperName);
            scoredSaveModel.setExamPaperId(examPaperId);
            scoredSaveModel.setScore(String.valueOf(score));
            scoredSaveModel.setBookId(bookId);
            scoredSaveModel.setTotalScore(String.valueOf(allScore));
            mPresenter.postSaveScore("Bearer " + SPUtil.getAccessToken(mContext), scoredSaveModel);
            // Saved progress is deleted by "againId" when one is stored, otherwise by the
            // comma-joined hisrecrod.
            if (SPCommon.getString("againId", "") != null && !SPCommon.getString("againId", "").equals("")) {
                mPresenter.deleteSpeed("Bearer " + SPUtil.getAccessToken(mContext), SPCommon.getString("againId", ""));
            } else {
                mPresenter.deleteSpeed("Bearer " + SPUtil.getAccessToken(mContext), hisrecrod);
            }
        } else {
            ToastUtil.show("请先做题！");
        }
    }

    /**
     * Builds the answer-sheet popup. The two branches differ only in how a tapped item maps to a
     * page; both wire the submit button to hisSaveAndErro and the other button to closing the
     * sheet.
     */
    private void initPopwindow() {
        if ("0".equals(flag)) {

            window = new CommonPopupWindow(getApplication(), R.layout.popup_exam_sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    View view = getContentView();
                    rvPop = (RecyclerView) view.findViewById(R.id.rv_pop);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(NewExamAllQuestionActivity.this);
                    rvPop.setLayoutManager(layoutManager);
                    dotRvAdapterE = new ExamDotAdapter(examChonsenInfoBeanList, new ExamDotAdapter.OnClickListener() {
                        @Override
                        public void onClick(int index, int childPosition) {
                            window.getPopupWindow().dismiss();
                            // moveTo stays 0 when no page matches, so the first page is shown.
                            int moveTo = 0;
                            for (int i = 0; i < typeQuestionBeans.size(); i++) {
                                if (examChonsenInfoBeanList.get(index).list.get(childPosition).getId().equals(typeQuestionBeans.get(i).getId())) {
                                    if ("3".equals(typeQuestionBeans.get(i).getType()) || "4".equals(typeQuestionBeans.get(i).getType())) {
                                        // All choice pages of a module-3 or module-4 question
                                        // share one id and the loop keeps the last match, so i
                                        // ends at the last choice page; stepping back by the items
                                        // after the tapped one reaches its page. Four items on
                                        // pages 10 to 13, tapping index 1: 13 - (4 - 1 - 1) = 11.
                                        moveTo = i - (examChonsenInfoBeanList.get(index).list.size() - childPosition - 1);
                                    } else {
                                        moveTo = i;
                                    }
                                }
                            }
                            noscroViewpager.setCurrentItem(moveTo);
                        }
                    });
                    btnSubmit = view.findViewById(R.id.btn_submit);
                    btnSubmit1 = view.findViewById(R.id.btn_submit1);
                    rvPop.setAdapter(dotRvAdapterE);
                    rvPop.setHasFixedSize(true);
                }

                @Override
                protected void initEvent() {
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hisSaveAndErro(resultModels, speedOfProgressModels);
                            window.getPopupWindow().dismiss();
                        }
                    });
                    btnSubmit1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.getPopupWindow().dismiss();
                        }
                    });
                }

                @Override
                protected void initWindow() {
                    super.initWindow();
                    PopupWindow pWindow = getPopupWindow();
                    // Undoes the dimming applied when the toolbar opened the sheet.
                    pWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            params.alpha = 1.0f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(params);
                        }
                    });
                }
            };
        } else {

            window = new CommonPopupWindow(getApplication(), R.layout.popup_exam_sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    View view = getContentView();
                    rvPop = (RecyclerView) view.findViewById(R.id.rv_pop);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(NewExamAllQuestionActivity.this);
                    rvPop.setLayoutManager(layoutManager);
                    dotRvAdapterE = new ExamDotAdapter(examChonsenInfoBeanList, new ExamDotAdapter.OnClickListener() {
                        @Override
                        public void onClick(int index, int childPosition) {
                            window.getPopupWindow().dismiss();
                            // Written questions have one page each; the last page whose id matches
                            // is shown.
                            for (int i = 0; i < typeQuestionBeans.size(); i++) {
                                if (examChonsenInfoBeanList.get(index).list.get(childPosition).getId().equals(typeQuestionBeans.get(i).getId())) {
                                    noscroViewpager.setCurrentItem(i);
                                }
                            }
                        }
                    });
                    btnSubmit = view.findViewById(R.id.btn_submit);
                    btnSubmit1 = view.findViewById(R.id.btn_submit1);
                    rvPop.setAdapter(dotRvAdapterE);
                    rvPop.setHasFixedSize(true);
                }

                @Override
                protected void initEvent() {
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hisSaveAndErro(resultModels, speedOfProgressModels);
                            window.getPopupWindow().dismiss();
                        }
                    });
                    btnSubmit1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.getPopupWindow().dismiss();
                        }
                    });
                }

                @Override
                protected void initWindow() {
                    super.initWindow();
                    PopupWindow pWindow = getPopupWindow();
                    pWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams params = getWindow().getAttributes();
                            params.alpha = 1.0f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(params);
                        }
                    });
                }
            };
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控返回键
            if (isCommit) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NewExamAllQuestionActivity.this);
                builder.setTitle("是否退出");
                builder.setMessage("确定退出?");
                builder.setPositiveButton("退出并保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveAndErro(resultModels, speedOfProgressModels);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    /**
     * Set in onDestroy before the player is released; startMediaPlay checks it so a late call does
     * not prepare a released player.
     */
    private boolean released = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops startMediaPlay from preparing the player once it is released below.
        released = true;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RichText.recycle();
        countDownProgressBar.stop();
        speakCheck.destroy();
        AudioRecordUtil.getInstance().release();
        if (window != null) {
            window.getPopupWindow().dismiss();
        }
        loadHandler.removeCallbacks(loadRunnable);
        if (dialog != null)
            dialog.dismiss();
    }

    @OnClick({R.id.btn_play, R.id.btn_countdown})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                if (!AudioRecordUtil.getInstance().isRecording()) {
                    String audioUrl = typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getBean().getAudioUrl();
                    final String soundUrl = ConstUtil.changeSoundUrl(audioUrl);
                    if (TextUtils.isEmpty(soundUrl)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }
                    if (!Patterns.WEB_URL.matcher(soundUrl).matches()) {
                        ToastUtil.show("音频地址无效");
                        return;
                    }
                    playButton.play();
                }
                break;
            case R.id.btn_countdown:
                // A countdown click has three outcomes: a paused countdown resumes; during
                // recording the recording ends now and is scored; otherwise it pauses, unless the
                // status reads "暂停录音", in which case recording restarts for the current page type.
                if (countDownProgressBar.getPausedStatus()) {
                    countDownProgressBar.resume();
                    countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                } else if (AudioRecordUtil.getInstance().isRecording()) {
                    countDownProgressBar.stop();
                    currentStatus.setText("暂停录音");
                    recorderHandler.post(recordRun);
                } else {
                    // This status is set by onPause or by an earlier click that ended a recording.
                    if (!TextUtils.isEmpty(currentStatus.getText()) && "暂停录音".equals(currentStatus.getText().toString())) {
                        if (iFragmentList.get(viewPagetions) instanceof QuestionTypeThreeFragment) {
                            startRecord("3", typeQuestionBeans.get(viewPagetions).getBean().getContent());
                        } else if (iFragmentList.get(viewPagetions) instanceof QuestionTypeFourFragment) {
                            startRecord("4", typeQuestionBeans.get(viewPagetions).getBean().getAnswer());
                        } else if (iFragmentList.get(viewPagetions) instanceof SnMockLisReading) {
                            startRecord("5", typeQuestionBeans.get(viewPagetions).getBean().getTitle());
                        }
                        // The countdown restarts alongside the new recording so the visible time
                        // matches the fallback timer set by startRecord.
                        countDownProgressBar.start();
                        currentStatus.setText("开始录音");
                    } else {
                        countDownProgressBar.pause();
                        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_start_bg);
                    }
                }
                break;
        }
    }

    private void moveToNextPage() {
        // The last page submits; any other page moves one forward.
        if (noscroViewpager.getCurrentItem() == iFragmentList.size() - 1) {
            hisSaveAndErro(resultModels, speedOfProgressModels);
        } else {
            noscroViewpager.setCurrentItem(noscroViewpager.getCurrentItem() + 1);
        }
    }

    /**
     * 开始所有播放音频
     */
    public void startMediaPlay() {
        // Pages whose bean type is "3" play the module audio first and the model reading after
        // that; other pages play their audio URL. An empty or invalid URL shows a message and
        // returns without preparing, so no completion follows and the page does not advance on its
        // own.
        String songUrl = "";
        if ("3".equals(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getType())) {
            if (countSound == 0) {
                songUrl = ConstUtil.changeSoundUrl(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getBean().getAudioUrl());
            } else {
                songUrl = ConstUtil.changeSoundUrl(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getBean().getMdlAudio());
            }
        } else {
            songUrl = ConstUtil.changeSoundUrl(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getBean().getAudioUrl());
        }
        if (TextUtils.isEmpty(songUrl)) {
            ToastUtil.show("暂无音频资源");
            return;
        }
        if (!Patterns.WEB_URL.matcher(songUrl).matches()) {
            ToastUtil.show("音频地址无效");
            return;
        }
        if (!released) {
            // prepareAsync loads the remote audio without blocking; onPrepared starts playback, and
            // a load error (no OnErrorListener is set) ends in onCompletion, which moves the page on.
            pauseMediaPlay();
            try {
                // reset returns the player to its idle state, the only state in which
                // setDataSource is allowed, whatever state the previous page left it in.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(songUrl);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.show("音频加载失败");
                // If loading throws, the page is skipped so the timed sequence does not stall.
                moveToNextPage();
            }
        }
    }

    public void pauseMediaPlay() {
        try {
            if (mediaPlayer.isPlaying() && mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses playback and updates the button's state; a running recording
        // is ended and scored at once, and otherwise the countdown is paused with the start icon
        // so the user resumes it with a click.
        try {
            if (mediaPlayer.isPlaying() && mediaPlayer != null) {
                playButton.setState(1);
                playButton.play();
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (AudioRecordUtil.getInstance().isRecording()) {
            countDownProgressBar.stop();
            currentStatus.setText("暂停录音");
            recorderHandler.post(recordRun);
            countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_start_bg);
        } else {
            countDownProgressBar.pause();
            countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_start_bg);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Links the play button to the player: onPlay starts the player and updates the range, onPause
     * pauses it.
     */
    class PlayListener implements PlayerButton.PlayStateChangeListener {

        @Override
        public void onPlay() {
            mediaPlayer.start();
            playButton.setMax(mediaPlayer.getDuration());
        }

        @Override
        public void onPause() {
            pauseMediaPlay();
        }

        @Override
        public void onFinish() {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ClickUtil.isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
