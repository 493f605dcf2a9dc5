/*
 * Runs a timed speaking exam of reading-aloud, role-play and retelling questions, one question per
 * page of a pager that only moves forward. typeSuccess stores the question types and their full
 * marks, then requests the questions. allQuestion turns each matching question into a fragment and
 * a list of step codes. changeFragment then walks those steps through progressNum: it plays prompt
 * audio, runs countdowns or records answers, and the completion callbacks advance the step. Each
 * recording is queued on TinySyncExecutor for speech evaluation. After the last page ends and the
 * last evaluation returns, doExamFinishAll submits the weighted score; the save callbacks then
 * store per-question history and open HighResultActivity.
 */
package com.brivora.student.gaozhong;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingView;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.CardLSPagerAdapter;
import com.brivora.student.gaozhong.fragment.CosplayFragment;
import com.brivora.student.gaozhong.fragment.ReadingAloudFragment;
import com.brivora.student.gaozhong.fragment.RetellingFragment;
import com.brivora.student.gaozhong.gaozhong.CosPlayBean;
import com.brivora.student.gaozhong.gaozhong.CosPlayData;
import com.brivora.student.gaozhong.gaozhong.MoFangLangDu;
import com.brivora.student.gaozhong.gaozhong.MoFangLangDuData;
import com.brivora.student.gaozhong.gaozhong.RetellingBean;
import com.brivora.student.gaozhong.gaozhong.RetellingData;
import com.brivora.student.gaozhong.gaozhong.SaveHistoryBean;
import com.brivora.student.gaozhong.gaozhong.SaveHomeWorkHistoryBean;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.eventBusbean.ExamRefreshBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.DownLoadUtils;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.util.speechevaluator.AudioRecordUtil;
import com.brivora.student.util.speechevaluator.OnByteSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.SpeakCheck;
import com.brivora.student.util.task.BaseSyncTask;
import com.brivora.student.util.task.TinySyncExecutor;
import com.brivora.student.view.NoScrollViewPager;
import com.brivora.student.view.buttonloading.CountDownProgressBar;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 高中听说考试
 */
public class ListenGaozhongActivity extends BaseActivity<ListenGaozhongPresenter> implements ListenGaozhongContact.View {
    private static final String TAG = "gaozhong";
    /**
     * The current question kind, MOFANGLANGDU, COSPLAY or GUSHIFUSHU, set by setTitle. It picks
     * the branch in changeFragment and in the completion listener, and it is copied into
     * recordType when a recording stops.
     */
    private int type = 1;
    @BindView(R.id.new_tobar)
    MyToolBar newTobar;
    @BindView(R.id.noscro_viewpager)
    NoScrollViewPager noscroViewpager;
    @BindView(R.id.btn_play)
    PlayerButton playButton;
    @BindView(R.id.btn_countdown)
    CountDownProgressBar countDownProgressBar;
    @BindView(R.id.current_status)
    TextView currentStatus;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.ll_listen_layout)
    LinearLayout llListenLayout;
    /**
     * Questions whose questionType matched a type entry, in type-list order. onPageSelected reads
     * it by page position, so it is expected to line up with frameLayoutList.
     */
    List<AllQuestionModel> allQuestionModels;
    /**
     * Step template for a reading-aloud question, eight steps. Indices 0, 2, 4 and 6 are prompt
     * steps, which play musicUrl, musicUr2, musicUr3 and musicUr4 in turn; step 3 is a 10 s
     * countdown and step 5 plays the passage audio.
     */
    private Integer[] mofanglangdu = {TIGAN, SHIPIN, TIGAN, WENBEN, TIGAN, WENBENYINPIN, TIGAN, SHIPINLUYIN,};
    /**
     * The three step lists are filled in allQuestion by appending a template and, for role play,
     * the per-question steps.
     */
    private List<Integer> mofangList = new ArrayList<>();
    private List<Integer> cosplayList = new ArrayList<>();
    private List<Integer> gushiList = new ArrayList<>();

    /**
     * Points at one of the three lists above, not at a copy; setTitle switches it, and progressNum
     * indexes it.
     */
    private List<Integer> morenList = new ArrayList<>();
    /**
     * Role-play template. allQuestion adds three steps per first-set question, one separating
     * prompt, then two steps per second-set question. With 2 and 3 such questions the list has 3 +
     * 6 + 1 + 6 = 16 steps, and the separating prompt sits at index 3 + 2×3 = 9.
     */
    private Integer[] cosplay = {TIGAN, SHIPIN, TIGAN,};
    /**
     * Retelling template: prompt, passage audio twice, a second prompt at index 3, then the
     * recording step at index 4.
     */
    private Integer[] gushi = {TIGAN, WENBENYINPIN, WENBENYINPIN, TIGAN, WENBENLUYIN,};

    /**
     * Kind codes; 1, 2 and 3 match the questionType and mdlType strings "1", "2" and "3". JIEXI is
     * a step code that hides the bottom layout and appears in none of the templates.
     */
    public static final int
            MOFANGLANGDU = 1,
            COSPLAY = 2,
            GUSHIFUSHU = 3,
            JIEXI = 888;


    /**
     * Step codes used in the step lists. Prompt steps (TIGAN) and passage-audio steps
     * (WENBENYINPIN) play a file through startMediaPlay. Video steps (SHIPIN) only show the play
     * button, which drives the fragment's video. WENBEN runs a countdown. WENBENLUYIN and
     * TIGANLUYIN beep and record.
     */
    public static final int TIGAN = 0,
            SHIPIN = 1,
            WENBEN = 2,
            WENBENYINPIN = 3,
            SHIPINLUYIN = 4,
            WENBENLUYIN = 5,
            TIGANLUYIN = 6;
    /**
     * One player is reused for every prompt: startMediaPlay resets it before each new source, and
     * onDestroy releases it and sets it to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    String url = "https://cdn.example/audio/sample.mp3";
    /**
     * Address for the next startMediaPlay call; changeFragment overwrites it before every playing
     * step, and startTwoCountDown replays whatever it holds.
     */
    String soundUrl = "https://cdn.example/audio/sample.mp3";
    private CardLSPagerAdapter cardLSPagerAdapter;

    /**
     * One fragment per built question, in the same order as allQuestionModels; the adapter shows
     * them, and casts by type assume each page's fragment matches the current kind.
     */
    private List<Fragment> frameLayoutList;
    private String id = "";
    /**
     * Exam identity read from the intent extras. It is passed to the presenter requests and on to
     * the result screen; which fields are filled depends on examType.
     */
    private String unitName = "";
    private String unitId = "";
    private String examPaperId = "";
    private String simulationName = "";
    private String simulationId = "";
    private String bookId = "";
    private String classObject = "";
    private String examType = "";
    private String homeworkId = "";

    /**
     * Created only when the last page runs out of steps; the delayed result runnables dismiss it.
     */
    private LoadingView loadingView;

    /**
     * Chooses the homework endpoints instead of the exam ones for loading questions, submitting
     * the total and saving history.
     */
    private boolean isHomework = false;


    /**
     * 模仿朗读类型数据
     */
    private MoFangLangDuData moFangLangDuData;
    /**
     * 题型列表
     */
    private List<QuestionTypeBean> typeBeanList;

    /**
     * Display bean handed to ReadingAloudFragment; its musicUrl fields are also read back by
     * changeFragment for the prompt steps.
     */
    private MoFangLangDu moFangLangDu;
    private int cosplayNum = 2;//读几次
    /**
     * Counts plays of a repeated role-play audio, from 1 up to cosplayNum. With playNum 2, the
     * first completion replays after a 3 s pause and sets this to 2; the second completion resets
     * it to 1 and moves on.
     */
    private int conplayPlayingNum = 1;//当前读到第几次

    /**
     * Milliseconds; overwritten from readyTime when a role-play question is built, and used for
     * each first-set preparation countdown and the wait after a repeated second-set prompt.
     */
    private int cosplayReadTime = 10000;//准备时间
    private int mofangReadTime;

    /**
     * Parsed role-play content. The score field of every entry in choiceList and choiceList2
     * receives that answer's evaluation, and the whole object is serialized into history.
     */
    private CosPlayData mCosPlayData;
    private CosPlayBean cosPlayBean;

    private int totalScore = 0;
    /**
     * 复述数据
     */
    private RetellingData retellingData;
    /**
     * Retelling recording length and preparation time in milliseconds; both defaults are replaced
     * by recordTime and readyTime from the question.
     */
    private int gushiAudioTime = 60000;
    private int gushiReadTime = 60000;
    private RetellingBean retellingBean;
    /**
     * 语音评测
     */
    private SpeakCheck speakCheck;
    /**
     * 模仿平均值
     */
    String mofangpingjun = "0";
    /**
     * Copied from each question's average and parsed with Integer.valueOf in doExamFinishAll,
     * where it multiplies the scaled evaluator score.
     */
    String cosplaypingjun = "0";
    String retellingpingjun = "0";
    /**
     * 题目序号
     */
    String[] numString = {"part A ", "part B ", "part C ", "part D ", "part E ", "part F ", "part G ", "part H ", "part I ", "part J ", "part K "};
    /**
     * Index into numString for the next question label; it grows by one per built question, so
     * numString's eleven labels cover up to eleven questions.
     */
    int stringNum = 0;


    /**
     * 基础得分
     */
    private double gzMofanglangduScore = 0;
    /**
     * Full marks per kind from the type list. gzTotalScore is their running sum, sent with the
     * earned score when the exam is submitted.
     */
    private double gzCosplayScore = 0;
    private double gzRetellingScore = 0;

    private double gzTotalScore = 0;

    /**
     * Built by string concatenation in saveResult, e.g. "" followed by "3.5" gives "3.5".
     */
    String score = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_listen_gaozhong;
    }

    /**
     * Reads the intent extras, wires the toolbar and pager, and asks the presenter for question
     * types; the questions themselves are requested later from typeSuccess.
     */
    @Override
    public void initEventAndData() {
        speakCheck = SpeakCheck.init(ListenGaozhongActivity.this);
        noDataContent.setText("没有数据");
        if (getIntent().getStringExtra("scoreId") != null) {
            id = getIntent().getStringExtra("scoreId");
        }

        if (getIntent().getStringExtra("examType") != null) {
            examType = getIntent().getStringExtra("examType");
            // examType "1" takes unitName and unitId, and also uses unitId as examPaperId; any
            // other value takes the simulation fields instead.
            if (examType.equals("1")) {
                unitName = getIntent().getStringExtra("unitName");
                unitId = getIntent().getStringExtra("unitId");
                examPaperId = getIntent().getStringExtra("unitId");
            } else {
                simulationName = getIntent().getStringExtra("simulationName");
                simulationId = getIntent().getStringExtra("simulationId");
            }
            bookId = getIntent().getStringExtra("bookId");
            classObject = getIntent().getStringExtra("classObject");

        }

        isHomework = getIntent().getBooleanExtra("homework", false);
        homeworkId = getIntent().getStringExtra("homeworkId");

        // The toolbar back arrow goes through the same confirm dialog as the system back key.
        newTobar.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBackTips();
            }
        });

        cardLSPagerAdapter = new CardLSPagerAdapter(getSupportFragmentManager());
        noscroViewpager.setAdapter(cardLSPagerAdapter);
        // Pages are never moved by the user here; changeFragment moves to the next page with
        // setCurrentItem when a question's steps run out.
        noscroViewpager.setScanScroll(false);

        noscroViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Playback, the play button and the countdown are stopped before the new page
                // starts, so leftovers of the previous question can't fire into it.
                mediaPlayer.reset();
                playButton.cancel();
                countDownProgressBar.setVisibility(View.GONE);
                countDownProgressBar.stop();
                currentStatus.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                // The kind and step list come from the question at the new page position, and the
                // step sequence restarts at step 0.
                setTitle(allQuestionModels.get(position).questionType);
                progressNum = 0;
                changeFragment();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // typeSuccess runs on the response and then requests the questions; initData only wires
        // the player and button listeners.
        mPresenter.getListenAllQuestionType(examType, simulationId, unitId, bookId);
        initData();
    }

    /**
     * 设置标题
     */
    private void setTitle(String s) {
        // Maps a questionType string to the kind, step list and toolbar title. Any value other
        // than "1", "2" or "3" leaves all three as they were.
        switch (s) {
            case "1":
                type = MOFANGLANGDU;
                morenList = mofangList;
                newTobar.setTitleText("模仿朗读");
                break;
            case "2":
                type = COSPLAY;
                morenList = cosplayList;
                newTobar.setTitleText("角色扮演");
                break;
            case "3":
                type = GUSHIFUSHU;
                morenList = gushiList;
                newTobar.setTitleText("故事复述");
                break;
        }
    }

    @Override
    public void allQuestion(List<AllQuestionModel> result) {
        // The first two checks only set the empty or content state from the sizes; the loop below
        // and the final check decide the state that stays.
        if(result != null){
            if(result.size() < 1){
                noData.setVisibility(View.VISIBLE);
                noscroViewpager.setVisibility(View.GONE);
                llListenLayout.setVisibility(View.GONE);
            }else{
                noData.setVisibility(View.GONE);
                noscroViewpager.setVisibility(View.VISIBLE);
                llListenLayout.setVisibility(View.VISIBLE);
            }
        }else{
            noData.setVisibility(View.VISIBLE);
            noscroViewpager.setVisibility(View.GONE);
            llListenLayout.setVisibility(View.GONE);
        }

        if(typeBeanList == null){
            noData.setVisibility(View.VISIBLE);
            noscroViewpager.setVisibility(View.GONE);
            llListenLayout.setVisibility(View.GONE);
        }else{
            if(typeBeanList.size() < 1){
                noData.setVisibility(View.VISIBLE);
                noscroViewpager.setVisibility(View.GONE);
                llListenLayout.setVisibility(View.GONE);
            }else{
                noData.setVisibility(View.GONE);
                noscroViewpager.setVisibility(View.VISIBLE);
                llListenLayout.setVisibility(View.VISIBLE);
            }
        }

        allQuestionModels = new ArrayList<>();

        Gson gson = new Gson();

        frameLayoutList = new ArrayList<>();

        // The outer loop over types fixes the page order: questions appear in the order of their
        // types, not of the response. Each matching question is appended and its step template is
        // added to the kind's list.
        for (int i = 0; i < typeBeanList.size(); i++) {
            QuestionTypeBean typeBean = typeBeanList.get(i);
            for (int j = 0; j < result.size(); j++) {
                AllQuestionModel model = result.get(j);
                if (model.questionType.equals(typeBean.mdlType)) {
                    noData.setVisibility(View.GONE);
                    noscroViewpager.setVisibility(View.VISIBLE);
                    llListenLayout.setVisibility(View.VISIBLE);
                    allQuestionModels.add(model);
                    if ("1".equals(model.questionType)) {

                        // The eight reading-aloud steps are appended to mofangList, which setTitle
                        // later makes the active step list.
                        Collections.addAll(mofangList, mofanglangdu);

                        mofangpingjun = model.average;

                        moFangLangDuData = gson.fromJson(model.content, MoFangLangDuData.class);

                        moFangLangDu = new MoFangLangDu();
                        mofangReadTime = moFangLangDuData.readTime;
                        moFangLangDu.videoUrl = moFangLangDuData.videoUrl == null ? "" : moFangLangDuData.videoUrl;
                        moFangLangDu.content = moFangLangDuData.text == null ? "" : moFangLangDuData.text;
                        moFangLangDu.musiccontentUrl = moFangLangDuData.audioUrl == null ? "" : moFangLangDuData.audioUrl;
                        moFangLangDu.analysis = moFangLangDuData.analysis == null ? "" : moFangLangDuData.analysis;

                        // Starts at "0" so a question whose recording is never evaluated still
                        // serializes and scores as zero.
                        moFangLangDuData.score = "0";



                        // Label such as "part A Reading Aloud", taken from numString at the
                        // current stringNum.
                        moFangLangDu.title = numString[stringNum] + "Reading Aloud";
                        moFangLangDu.explain = typeBeanList.get(i).mdlExplain;
                        moFangLangDu.musicUrl = typeBeanList.get(i).mdlAudio;
                        stringNum++;

                        if (moFangLangDuData.flowList != null) {
                            // Exactly three flow entries are required; they supply the prompts
                            // played at steps 2, 4 and 6. Any other count, or a null list, shows
                            // the question-error text and returns before the pager is set up.
                            if (moFangLangDuData.flowList.size() == 3) {
                                moFangLangDu.title2 = moFangLangDuData.flowList.get(0).textZH == null ? "" : moFangLangDuData.flowList.get(0).textZH;
                                moFangLangDu.explain2 = moFangLangDuData.flowList.get(0).textEN == null ? "" : moFangLangDuData.flowList.get(0).textEN;
                                moFangLangDu.musicUr2 = moFangLangDuData.flowList.get(0).tipsUrl == null ? "" : moFangLangDuData.flowList.get(0).tipsUrl;

                                moFangLangDu.title3 = moFangLangDuData.flowList.get(1).textZH == null ? "" : moFangLangDuData.flowList.get(1).textZH;
                                moFangLangDu.explain3 = moFangLangDuData.flowList.get(1).textEN == null ? "" : moFangLangDuData.flowList.get(1).textEN;
                                moFangLangDu.musicUr3 = moFangLangDuData.flowList.get(1).tipsUrl == null ? "" : moFangLangDuData.flowList.get(1).tipsUrl;

                                moFangLangDu.title4 = moFangLangDuData.flowList.get(2).textZH == null ? "" : moFangLangDuData.flowList.get(2).textZH;
                                moFangLangDu.explain4 = moFangLangDuData.flowList.get(2).textEN == null ? "" : moFangLangDuData.flowList.get(2).textEN;
                                moFangLangDu.musicUr4 = moFangLangDuData.flowList.get(2).tipsUrl == null ? "" : moFangLangDuData.flowList.get(2).tipsUrl;

                                ReadingAloudFragment readingAloudFragment = ReadingAloudFragment.newInstance(moFangLangDu);
                                frameLayoutList.add(readingAloudFragment);
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                noscroViewpager.setVisibility(View.GONE);
                                llListenLayout.setVisibility(View.GONE);
                                noDataContent.setText("考试题目有问题！请联系教师进行改正！");
                                return;
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noscroViewpager.setVisibility(View.GONE);
                            llListenLayout.setVisibility(View.GONE);
                            noDataContent.setText("考试题目有问题！请联系教师进行改正！");
                            return;
                        }

                    } else if ("2".equals(model.questionType)) {
                        Collections.addAll(cosplayList, cosplay);

                        mCosPlayData = gson.fromJson(model.content, CosPlayData.class);

                        cosplaypingjun = model.average;

                        cosPlayBean = new CosPlayBean();

                        // playNum sets how many times each role-play audio is heard; readyTime
                        // replaces the default preparation time.
                        cosplayNum = mCosPlayData.playNum;
                        cosplayReadTime = mCosPlayData.readyTime;

                        cosPlayBean.content = mCosPlayData.text == null ? "" : mCosPlayData.text;
                        cosPlayBean.videoUrl = mCosPlayData.videoUrl == null ? "" : mCosPlayData.videoUrl;

                        if (typeBeanList != null) {
                            // If several type entries have mdlType "2", the last one supplies the
                            // title, explanation and prompt audio.
                            for (int k = 0; k < typeBeanList.size(); k++) {
                                if ("2".equals(typeBeanList.get(k).mdlType)) {
                                    cosPlayBean.title = numString[stringNum] + "Role Play";
                                    cosPlayBean.explain = typeBeanList.get(k).mdlExplain;
                                    cosPlayBean.musicUrl = typeBeanList.get(k).mdlAudio;
                                }
                            }
                        }

                        stringNum++;

                        // The first heading audio is played at step 2; the second plays at the
                        // separating prompt between the two question sets.
                        cosPlayBean.title2 = mCosPlayData.questionOneTitleZH == null ? "" : mCosPlayData.questionOneTitleZH;
                        cosPlayBean.explain2 = mCosPlayData.questionOneTitleEN == null ? "" : mCosPlayData.questionOneTitleEN;
                        cosPlayBean.musicUrl2 = mCosPlayData.questionOneUrl == null ? "" : mCosPlayData.questionOneUrl;

                        cosPlayBean.title3 = mCosPlayData.questionTwoTitleZH == null ? "" : mCosPlayData.questionTwoTitleZH;
                        cosPlayBean.explain3 = mCosPlayData.questionTwoTitleEN == null ? "" : mCosPlayData.questionTwoTitleEN;
                        cosPlayBean.musicUrl3 = mCosPlayData.questionTwoUrl == null ? "" : mCosPlayData.questionTwoUrl;


                        List<CosPlayBean.Questions1> questions1s = new ArrayList<>();
                        // The first question set must be non-empty; otherwise the error text is
                        // shown and building stops for the whole exam.
                        if (mCosPlayData.choiceList != null) {
                            if (mCosPlayData.choiceList.size() > 0) {
                                for (int k = 0; k < mCosPlayData.choiceList.size(); k++) {
                                    CosPlayBean.Questions1 questions1 = new CosPlayBean.Questions1();
                                    CosPlayData.ChoiceListBean choiceListBean = mCosPlayData.choiceList.get(k);
                                    questions1.musicUrl = choiceListBean.replyUrl == null ? "" : choiceListBean.replyUrl;
                                    questions1.content = choiceListBean.topic == null ? "" : choiceListBean.topic;
                                    questions1s.add(questions1);

                                    // Every answer's score starts at "0" and is replaced when its
                                    // recording is evaluated.
                                    mCosPlayData.choiceList.get(k).score = "0";

                                }
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                noscroViewpager.setVisibility(View.GONE);
                                llListenLayout.setVisibility(View.GONE);
                                noDataContent.setText("考试题目有问题！请联系教师进行改正！");
                                return;
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noscroViewpager.setVisibility(View.GONE);
                            llListenLayout.setVisibility(View.GONE);
                            noDataContent.setText("考试题目有问题！请联系教师进行改正！");
                            return;
                        }



                        // The second question set must also be non-empty, with the same error
                        // handling.
                        if (mCosPlayData.choiceList2 != null) {
                            if (mCosPlayData.choiceList2.size() > 0) {
                                List<CosPlayBean.Questions2> questions2s = new ArrayList<>();
                                for (int k = 0; k < mCosPlayData.choiceList2.size(); k++) {
                                    CosPlayBean.Questions2 questions2 = new CosPlayBean.Questions2();
                                    CosPlayData.ChoiceList2Bean questions2Bean = mCosPlayData.choiceList2.get(k);
                                    questions2.musicUrl = questions2Bean.questionUrl == null ? "" : questions2Bean.questionUrl;
                                    questions2.title = questions2Bean.topicZH == null ? "" : questions2Bean.topicZH;
                                    questions2.explain = questions2Bean.topicEN == null ? "" : questions2Bean.topicEN;
                                    questions2s.add(questions2);

                                    mCosPlayData.choiceList2.get(k).score = "0";
                                }

                                cosPlayBean.questions2List = questions2s;
                            } else {
                                noData.setVisibility(View.VISIBLE);
                                noscroViewpager.setVisibility(View.GONE);
                                llListenLayout.setVisibility(View.GONE);
                                noDataContent.setText("考试题目有问题！请联系教师进行改正！");
                                return;
                            }
                        } else {
                            noData.setVisibility(View.VISIBLE);
                            noscroViewpager.setVisibility(View.GONE);
                            llListenLayout.setVisibility(View.GONE);
                            noDataContent.setText("考试题目有问题！请联系教师进行改正！");
                            return;
                        }


                        cosPlayBean.questions1List = questions1s;


                        // Per first-set question: a countdown of cosplayReadTime, a 10 s
                        // recording, then the reply audio, which is heard cosplayNum times.
                        for (int k = 0; k < cosPlayBean.questions1List.size(); k++) {
                            cosplayList.add(WENBEN);//准备
                            cosplayList.add(WENBENLUYIN);//请录音
                            cosplayList.add(WENBENYINPIN);//播放回答音频
                        }

                        // The separating prompt. Its index, cosplay.length plus three per
                        // first-set question, is how changeFragment and the completion listener
                        // recognise it.
                        cosplayList.add(TIGAN);

                        // Per second-set question: its audio, repeated cosplayNum times and
                        // followed by a preparation wait, then a 10 s recording.
                        for (int k = 0; k < cosPlayBean.questions2List.size(); k++) {
                            cosplayList.add(TIGAN);//请听题
                            cosplayList.add(TIGANLUYIN);//请录音
                        }

                        CosplayFragment cosplayFragment = CosplayFragment.newInstance(cosPlayBean);
                        frameLayoutList.add(cosplayFragment);
                    } else if ("3".equals(model.questionType)) {
                        Collections.addAll(gushiList, gushi);

                        retellingData = gson.fromJson(model.content, RetellingData.class);

                        retellingpingjun = model.average;

                        retellingBean = new RetellingBean();

                        if (typeBeanList != null) {
                            for (int k = 0; k < typeBeanList.size(); k++) {
                                if ("3".equals(typeBeanList.get(k).mdlType)) {
                                    // As with role play, the last type entry with mdlType "3"
                                    // supplies the labels; stringNum is used before it is
                                    // incremented.
                                    retellingBean.title = numString[stringNum] + "RetellingIn";
                                    retellingBean.explain = typeBeanList.get(k).mdlExplain;
                                    retellingBean.musicUrl = typeBeanList.get(k).mdlAudio;
                                }
                            }
                        }
                        stringNum++;
                        gushiAudioTime = retellingData.recordTime;
                        gushiReadTime = retellingData.readyTime;

                        retellingBean.title2 = retellingData.tipsTextZH == null ? "" : retellingData.tipsTextZH;
                        retellingBean.explain2 = retellingData.tipsTextEN == null ? "" : retellingData.tipsTextEN;
                        retellingBean.musicUrl2 = retellingData.tipsUrl == null ? "" : retellingData.tipsUrl;

                        retellingData.score = "0";

                        retellingBean.content = retellingData.require == null ? "" : retellingData.require;
                        // Played at both passage-audio steps, indices 1 and 2; unlike the other
                        // fields it gets no empty-string default.
                        retellingBean.contentUrl = retellingData.audioUrl;

                        RetellingFragment retellingFragment = RetellingFragment.newInstance(retellingBean);
                        frameLayoutList.add(retellingFragment);
                    }
                } else if (allQuestionModels.isEmpty()) {
                    noDataContent.setText("考试题目有问题！请联系教师进行改正！");
                    noData.setVisibility(View.VISIBLE);
                    noscroViewpager.setVisibility(View.GONE);
                    llListenLayout.setVisibility(View.GONE);
                }

            }
        }
        // Nothing matched any type, so the pager is left unset and only the empty view shows.
        if (allQuestionModels.isEmpty()) {
            noData.setVisibility(View.VISIBLE);
            noscroViewpager.setVisibility(View.GONE);
            llListenLayout.setVisibility(View.GONE);
            return;
        }
        // The first question sets the kind, and the adapter gets all fragments before step 0 of
        // page 0 is started.
        setTitle(allQuestionModels.get(0).questionType);
        cardLSPagerAdapter.setFragments(frameLayoutList);
        progressNum = 0;
        changeFragment();
    }


    /**
     * Presenter errors are ignored here; the screen keeps whatever state it has.
     */
    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void typeSuccess(List<QuestionTypeBean> result) {
        // The question request goes to the homework or the exam endpoint first; the type list is
        // stored after it is issued.
        if (isHomework) {
            mPresenter.getHomeworkQuestion(examType, simulationId, unitId, bookId);
        }else {
            mPresenter.getQuestion(examType, simulationId, unitId, bookId);
        }

        if (result != null) {
            typeBeanList = result;
            // Adds each kind's full marks to gzTotalScore. Types worth 10, 20 and 30 give 60; a
            // repeated kind adds twice to the total but keeps only its last value in the per-kind
            // field.
            for (int i = 0; i < result.size(); i++) {
                if ("1".equals(result.get(i).mdlType)) {
                    gzMofanglangduScore = result.get(i).totalScore;
                    gzTotalScore = gzTotalScore + gzMofanglangduScore;
                } else if ("2".equals(result.get(i).mdlType)) {
                    gzCosplayScore = result.get(i).totalScore;
                    gzTotalScore = gzTotalScore + gzCosplayScore;
                } else if ("3".equals(result.get(i).mdlType)) {
                    gzRetellingScore = result.get(i).totalScore;
                    gzTotalScore = gzTotalScore + gzRetellingScore;
                }
            }
        }
    }

    @Override
    public void saveResult(String result) {
        scoreId = result;
        Log.d(TAG, "saveResult: result = " + result);
        Gson gson = new Gson();
        List<SaveHistoryBean> saveHistoryBeanList = new ArrayList<>();

        for (int i = 0; i < allQuestionModels.size(); i++) {
            switch (allQuestionModels.get(i).questionType) {
                case "1":
                    SaveHistoryBean bean1 = new SaveHistoryBean();
                    bean1.scoreId = result;
                    bean1.questionId = allQuestionModels.get(i).id;
                    bean1.score = gson.toJson(moFangLangDuData);
                    saveHistoryBeanList.add(bean1);
                    score = score + moFangLangDuData.score;
                    break;
                case "2":
                    SaveHistoryBean bean2 = new SaveHistoryBean();
                    bean2.scoreId = result;
                    bean2.questionId = allQuestionModels.get(i).id;
                    bean2.score = gson.toJson(mCosPlayData);
                    saveHistoryBeanList.add(bean2);
                    break;
                case "3":
                    SaveHistoryBean bean3 = new SaveHistoryBean();
                    bean3.scoreId = result;
                    bean3.questionId = allQuestionModels.get(i).id;
                    bean3.score = gson.toJson(retellingData);
                    saveHistoryBeanList.add(bean3);
                    break;
            }

        }
        mPresenter.saveExamHistoryList(saveHistoryBeanList);
    }

    @Override
    public void saveHistory(boolean result) {
        startHandler.postDelayed(startRunnable, 500);
    }

    @Override
    public void SaveHomeworkHistory(boolean result) {
        startHandler1.postDelayed(startRunnable1, 500);
    }

    @Override
    public void SaveAllHomework(String result) {
        scoreId = result;
        Log.d(TAG, "saveResult: result = " + result);
        Gson gson = new Gson();
        List<SaveHomeWorkHistoryBean> saveHomeWorkHistoryBeanList = new ArrayList<>();

        for (int i = 0; i < allQuestionModels.size(); i++) {
            switch (allQuestionModels.get(i).questionType) {
                case "1":
                    SaveHomeWorkHistoryBean bean1 = new SaveHomeWorkHistoryBean();
                    bean1.homeworkId = homeworkId;
                    bean1.questionId = allQuestionModels.get(i).id;
                    bean1.score = gson.toJson(moFangLangDuData);
                    saveHomeWorkHistoryBeanList.add(bean1);
                    break;
                case "2":
                    SaveHomeWorkHistoryBean bean2 = new SaveHomeWorkHistoryBean();
                    bean2.homeworkId = homeworkId;
                    bean2.questionId = allQuestionModels.get(i).id;
                    bean2.score = gson.toJson(mCosPlayData);
                    saveHomeWorkHistoryBeanList.add(bean2);
                    break;
                case "3":
                    SaveHomeWorkHistoryBean bean3 = new SaveHomeWorkHistoryBean();
                    bean3.homeworkId = homeworkId;
                    bean3.questionId = allQuestionModels.get(i).id;
                    bean3.score = gson.toJson(retellingData);
                    saveHomeWorkHistoryBeanList.add(bean3);
                    break;
            }
        }
        mPresenter.saveHomeWorkHistoryList(saveHomeWorkHistoryBeanList);
    }

    /**
     * Id returned when the score is submitted; it is passed to the result screen as "scoreId".
     */
    String scoreId = "";

    Handler startHandler = new Handler();
    /**
     * Tells listeners the exam finished, closes the loading view, opens the result screen with the
     * exam identity and the earned score, and ends this screen.
     */
    Runnable startRunnable = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new ExamRefreshBean("examFinish", true));
            Intent intent = new Intent(mContext, HighResultActivity.class);
            loadingView.dismiss();
            if (examType.equals("1")) {
                intent.putExtra("examType", examType);
                intent.putExtra("unitId", unitId);
                intent.putExtra("unitName", unitName);
            } else {
                intent.putExtra("examType", examType);
                intent.putExtra("simulationId", simulationId);
                intent.putExtra("simulationName", simulationName);

            }
            intent.putExtra("scoreId", scoreId);
            intent.putExtra("classObject", classObject);
            intent.putExtra("bookId", bookId);
            intent.putExtra("lastScore", "" + MusicUtils.getfloat(scoreall));
            startActivity(intent);
            finish();
        }
    };

    Handler startHandler1 = new Handler();
    /**
     * Homework variant: posts the homework refresh event and also passes homeworkId and the
     * homework flag to the result screen.
     */
    Runnable startRunnable1 = new Runnable() {
        @Override
        public void run() {
            loadingView.dismiss();
            EventBus.getDefault().post(new RefreshEventBean("zuoye", true));
            Intent intent = new Intent(mContext, HighResultActivity.class);
            if (examType.equals("1")) {
                intent.putExtra("examType", examType);
                intent.putExtra("unitId", unitId);
                intent.putExtra("unitName", unitName);
            } else {
                intent.putExtra("examType", examType);
                intent.putExtra("simulationId", simulationId);
                intent.putExtra("simulationName", simulationName);
            }
            intent.putExtra("scoreId", scoreId);
            intent.putExtra("homeworkId", homeworkId);
            intent.putExtra("homework", true);
            intent.putExtra("classObject", classObject);
            intent.putExtra("lastScore", "" + MusicUtils.getfloat(scoreall));
            intent.putExtra("bookId", bookId);
            startActivity(intent);
            finish();
        }
    };



    /**
     * Earned total from the last doExamFinishAll call, read by both result runnables.
     */
    private float scoreall = 0;

    /**
     * 完成测试
     */
    private boolean positionFinish = false;
    /**
     * 完成打分
     */
    private boolean recordFinish = false;

    /**
     * Each evaluator score is divided by 5 and multiplied by its question's average. A
     * reading-aloud score of 4.0 with average "20" gives 4 / 5 × 20 = 16. Role play sums this over
     * every answer in both sets. The total is then submitted with gzTotalScore to the homework or
     * exam endpoint.
     */
    private void doExamFinishAll() {
        float gzmofangScore = 0;
        float gzcosPlaySCore = 0;
        float retellingScore = 0;
        float scoreAll = 0;
        if (moFangLangDuData != null) {
            gzmofangScore = (Float.valueOf(moFangLangDuData.score) / 5) * Integer.valueOf(mofangpingjun).intValue();
        }
        if (mCosPlayData != null) {
            for (int i = 0; i < mCosPlayData.choiceList.size(); i++) {
                gzcosPlaySCore = gzcosPlaySCore + (Float.valueOf(mCosPlayData.choiceList.get(i).score) / 5) * Integer.valueOf(cosplaypingjun).intValue();
            }
            for (int i = 0; i < mCosPlayData.choiceList2.size(); i++) {
                gzcosPlaySCore = gzcosPlaySCore + (Float.valueOf(mCosPlayData.choiceList2.get(i).score) / 5) * Integer.valueOf(cosplaypingjun).intValue();
            }
        }
        if (retellingData != null) {
            retellingScore = (Float.valueOf(retellingData.score) / 5) * Integer.valueOf(retellingpingjun).intValue();
        }
        scoreAll = gzmofangScore
                + gzcosPlaySCore
                + retellingScore;
        scoreall = scoreAll;

        if (isHomework) {
            mPresenter.SaveHomeworkQuestiona("" + gzTotalScore, "" + MusicUtils.getfloat(scoreAll), homeworkId);
        } else {
            mPresenter.ExamScore(examType
                    , simulationId
                    , simulationName
                    , unitName
                    , unitId
                    , "" + gzTotalScore
                    , "" + MusicUtils.getfloat(scoreAll)
                    , bookId);
        }


    }

    /**
     * 视频缓存路径
     */
    private String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxg/";
    private String videoPath = basePath + "oldVideo.mp4";
    private String outVideoPath = basePath + "newVideo.mp4";

    /**
     * Downloads the reading-aloud question's video to videoPath, so moFangLangDuData must already
     * be parsed.
     */
    private void shipinAdd() {
        new DownLoadUtils().downloadFile(moFangLangDuData.videoUrl, new File(videoPath), new DownLoadUtils.DownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onFinish(String localPath) {
                        String outFileName = AudioRecordUtil.getInstance().getOutFileName();
                        new File(outFileName);

                    }

                    @Override
                    public void onFailure(String erroInfo) {

                    }
                }
        );
    }

    /**
     * Share callbacks passed to ShareAction in doShare; none of them acts.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Shares a video item to WeChat through the Umeng share API, with a fixed title, thumbnail and
     * description.
     */
    private void doShare() {
        UMVideo video = new UMVideo("");
        video.setTitle("This is music title");
        video.setThumb(new UMImage(mContext, "http://www.umeng.com/images/pic/social/chart_1.png"));
        video.setDescription("my description");

        new ShareAction(this)
                .withMedia(video)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * Sends recorded bytes and the reference text to the evaluator. Both callbacks call finish()
     * on the executor, which lets its next queued task run, then store the score ("0" on error),
     * set recordFinish, and start scoring if the last page has already ended.
     */
    private void startaudioEvaluating(byte[] audio, String s) {
        speakCheck.startEvaluatingSentence(audio, s, new OnByteSpeechEvaluatorListener() {
            @Override
            public void onResult(List<Float> scores, float overallScore) {
                TinySyncExecutor.getInstance().finish();
                moFangLangDuData.score = "" + MusicUtils.getfloat(overallScore);
                recordFinish = true;
                if (positionFinish && recordFinish) {
                    doExamFinishAll();
                }
            }

            @Override
            public void onError(SpeechError error) {
                TinySyncExecutor.getInstance().finish();
                moFangLangDuData.score = "0";
                recordFinish = true;
                if (positionFinish && recordFinish) {
                    doExamFinishAll();
                }
            }
        });
    }

    /**
     * Role-play scoring. recordNum, the step at which recording ended, chooses the list: with 2
     * first-set questions the threshold is 3 + 2×3 = 9, first-set recordings happen at steps 4 and
     * 7, and second-set ones at 11 and 13. cosposition1 or cosposition2 advances once per
     * callback, so scores fill the entries in the order results arrive.
     */
    private void startCosplayEvaluating(byte[] audio, String s) {
        speakCheck.startEvaluatingSentence(audio, s, new OnByteSpeechEvaluatorListener() {
            @Override
            public void onResult(List<Float> scores, float overallScore) {
                TinySyncExecutor.getInstance().finish();
                recordFinish = true;
                if (recordNum < (3 + (mCosPlayData.choiceList.size() * 3))) {
                    mCosPlayData.choiceList.get(cosposition1).score = "" + MusicUtils.getfloat(overallScore);
                    cosposition1++;
                } else {
                    mCosPlayData.choiceList2.get(cosposition2).score = "" + MusicUtils.getfloat(overallScore);
                    cosposition2++;
                }
                if (positionFinish && recordFinish) {
                    doExamFinishAll();
                }
            }

            @Override
            public void onError(SpeechError error) {
                TinySyncExecutor.getInstance().finish();
                recordFinish = true;
                if (recordNum < (3 + (mCosPlayData.choiceList.size() * 3))) {
                    mCosPlayData.choiceList.get(cosposition1).score = "0";
                    cosposition1++;
                } else {
                    mCosPlayData.choiceList2.get(cosposition2).score = "0";
                    cosposition2++;
                }
                if (positionFinish && recordFinish) {
                    doExamFinishAll();
                }
            }
        });
    }

    /**
     * Retelling scoring: works like reading aloud but writes retellingData.score.
     */
    private void startRetellingEvaluating(byte[] audio, String s) {
        speakCheck.startEvaluatingSentence(audio, s, new OnByteSpeechEvaluatorListener() {
            @Override
            public void onResult(List<Float> scores, float overallScore) {
                TinySyncExecutor.getInstance().finish();
                retellingData.score = "" + MusicUtils.getfloat(overallScore);
                recordFinish = true;
                if (positionFinish && recordFinish) {
                    doExamFinishAll();
                }
            }

            @Override
            public void onError(SpeechError error) {
                TinySyncExecutor.getInstance().finish();
                retellingData.score = "0";
                recordFinish = true;
                if (positionFinish && recordFinish) {
                    doExamFinishAll();
                }
            }
        });
    }

    Handler handler = new Handler();
    /**
     * Stops recording and converts the output to a wave file, then queues one evaluation task. The
     * task reads the file's bytes and picks the reference text by recordType: the reading text
     * with its HTML removed, the current role-play answer, or the retelling answer text with its
     * HTML removed.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            stopAudioRecord();
            final String outFileName = AudioRecordUtil.getInstance().getOutFileName();
            BaseSyncTask baseSyncTask = new BaseSyncTask() {
                @Override
                public void doTask() {
                    switch (recordType) {
                        case 1:
                            startaudioEvaluating(AudioRecordUtil.getAudioData(outFileName), Html.fromHtml(moFangLangDuData.text).toString());
                            break;
                        case 2:
                            // The same threshold as in startCosplayEvaluating picks the answer
                            // text; cosposition1 or cosposition2 only moves once the result comes
                            // back.
                            if (recordNum < (3 + (mCosPlayData.choiceList.size() * 3))) {
                                startCosplayEvaluating(AudioRecordUtil.getAudioData(outFileName), mCosPlayData.choiceList.get(cosposition1).answer);
                            } else {
                                startCosplayEvaluating(AudioRecordUtil.getAudioData(outFileName), mCosPlayData.choiceList2.get(cosposition2).answer);
                            }

                            break;
                        case 3:
                            startRetellingEvaluating(AudioRecordUtil.getAudioData(outFileName), Html.fromHtml(retellingData.answerText).toString());
                            break;
                    }
                }
            };
            TinySyncExecutor.getInstance().enqueue(baseSyncTask);

        }
    };

    /**
     * Copied from type and progressNum just before the runnable is posted, because progressNum
     * moves to the next step right after posting.
     */
    int recordType = 0;
    int recordNum = 0;
    /**
     * Next entry of choiceList and choiceList2 to receive an evaluation score.
     */
    int cosposition1 = 0;
    int cosposition2 = 0;

    private void initData() {
        playButton.setVisibility(View.VISIBLE);
        playButton.setPlayStateChangeListener(new PlayListener());

        // Once a prompt is prepared, the play button is reset to the audio's duration and started;
        // PlayListener.onPlay is where mediaPlayer.start is called.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                playButton.cancel();
                playButton.setMax(mediaPlayer.getDuration());
                playButton.play();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Every audio completion resets the countdown label to the preparation text;
                // recording steps set their own label later.
                countDownText = "准备时间";
                if (type == MOFANGLANGDU) {
                    // Reading aloud: prompts at steps 0 and 2 move straight on, and prompts at
                    // steps 4 and 6 are followed by a 5 s countdown. The video and passage steps
                    // move on, and step 7 is followed by a 20 s countdown.
                    switch (morenList.get(progressNum)) {
                        case TIGAN:
                            if (progressNum == 0) {
                                progressNum++;
                                changeFragment();
                            } else if (progressNum == 2) {
                                progressNum++;
                                changeFragment();
                            } else if (progressNum == 4) {
                                startCountDown(5 * 1000);
                            } else if (progressNum == 6) {
                                startCountDown(5 * 1000);
                            }
                            break;
                        case SHIPIN:
                            progressNum++;
                            changeFragment();
                            break;
                        case WENBENYINPIN:
                            progressNum++;
                            changeFragment();
                            break;
                        case SHIPINLUYIN:
                            startCountDown(20 * 1000);
                            break;
                    }
                } else if (type == COSPLAY) {
                    switch (morenList.get(progressNum)) {
                        case TIGAN:
                            if (progressNum == 0) {
                                progressNum++;
                                changeFragment();
                            } else if (progressNum == 2) {
                                progressNum++;
                                changeFragment();
                            } else {
                                // The separating prompt between the two sets gets a 3 s countdown.
                                // Any other prompt here is a second-set question: it is replayed
                                // after 3 s until cosplayNum plays, then the preparation countdown
                                // leads to its recording step.
                                if (progressNum == (cosplay.length + cosPlayBean.questions1List.size() * 3)) {
                                    startCountDown(3 * 1000);
                                } else {

                                    if (conplayPlayingNum >= cosplayNum) {
                                        conplayPlayingNum = 1;
                                        startCountDown(cosplayReadTime);
                                    } else {
                                        conplayPlayingNum++;
                                        startTwoCountDown(3 * 1000);
                                    }
                                }
                            }
                            break;
                        case WENBENYINPIN:
                            // The reply audio after a first-set recording repeats the same way,
                            // then moves straight to the next step without a countdown.
                            if (conplayPlayingNum >= cosplayNum) {
                                conplayPlayingNum = 1;
                                progressNum++;
                                changeFragment();
                            } else {
                                conplayPlayingNum++;
                                startTwoCountDown(3 * 1000);
                            }
                            break;
                        case SHIPIN:
                            progressNum++;
                            changeFragment();
                            break;
                    }


                } else if (type == GUSHIFUSHU) {
                    // Retelling: prompts get a 2 s countdown, the first passage play a 2 s
                    // countdown, and the second passage play the full preparation time before
                    // recording.
                    switch (morenList.get(progressNum)) {
                        case TIGAN:
                            startCountDown(2 * 1000);
                            break;
                        case WENBENYINPIN:
                            if (progressNum == 1) {
                                startCountDown(2 * 1000);
                            } else {
                                startCountDown(gushiReadTime);
                            }
                            break;
                        case WENBENLUYIN:
                            progressNum++;
                            changeFragment();
                            break;
                    }
                }


            }
        });

    }

    /**
     * Runs one step of the current question, or leaves the question once its steps run out. The
     * fragment is told each step code and index first, then the step plays audio, shows the play
     * button or starts a countdown. Most steps end in a callback that increments progressNum and
     * calls this method again.
     */
    private void changeFragment() {
        positionFinish = false;
        currentStatus.setVisibility(View.GONE);
        if (progressNum >= morenList.size()) {
            // Moving to the next page fires onPageSelected, which resets progressNum and re-enters
            // here for the new question.
            if (noscroViewpager.getCurrentItem() < (frameLayoutList.size() - 1)) {
                noscroViewpager.setCurrentItem(noscroViewpager.getCurrentItem() + 1);
            } else {
                // On the last page the loading view is shown and positionFinish is set. If the
                // last evaluation has already returned, scoring starts now; otherwise its callback
                // starts it.
                cosplayTitlePositions = 0;
                cosplayContentPositions = 0;
                loadingView = new LoadingView(mContext);
                loadingView.setMsg("评分中...");
                loadingView.show();
                positionFinish = true;
                if (positionFinish && recordFinish) {
                    doExamFinishAll();
                }
            }
            return;
        }
        if (type == MOFANGLANGDU) {
            ReadingAloudFragment fragment = (ReadingAloudFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
            fragment.setType(morenList.get(progressNum), progressNum);

            switch (morenList.get(progressNum)) {
                case TIGAN:
                    // Prompt steps at 0, 2, 4 and 6 play the four prompt audios built from the
                    // type entry and the three flow entries.
                    if (progressNum == 0) {
                        soundUrl = moFangLangDu.musicUrl;
                    } else if (progressNum == 2) {
                        soundUrl = moFangLangDu.musicUr2;
                    } else if (progressNum == 4) {
                        soundUrl = moFangLangDu.musicUr3;
                    } else if (progressNum == 6) {
                        soundUrl = moFangLangDu.musicUr4;
                    }
                    playButton.setVisibility(View.VISIBLE);
                    startMediaPlay();
                    break;
                case SHIPIN:
                    playButton.setVisibility(View.VISIBLE);
                    break;
                case WENBEN:
                    playButton.setVisibility(View.GONE);
                    // The reading text is shown for a fixed 10 s countdown, after which the next
                    // step starts.
                    startCountDown(10 * 1000);
                    break;
                case WENBENYINPIN:
                    playButton.setVisibility(View.VISIBLE);
                    soundUrl = moFangLangDu.musiccontentUrl;
                    startMediaPlay();
                    break;
                case SHIPINLUYIN:
                    playButton.setVisibility(View.GONE);
                    break;
                case WENBENLUYIN:
                    playButton.setVisibility(View.GONE);
                    countDownText = "录音中";
                    startCountDownDi(10 * 1000);
                    break;
                case JIEXI:
                    llListenLayout.setVisibility(View.GONE);
                    break;

            }
        } else if (type == COSPLAY) {
            CosplayFragment cosplayFragment = (CosplayFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
            cosplayFragment.setType(morenList.get(progressNum), progressNum);

            switch (morenList.get(progressNum)) {
                case TIGAN:
                    if (progressNum == 0) {
                        soundUrl = cosPlayBean.musicUrl;
                    } else if (progressNum == 2) {
                        soundUrl = cosPlayBean.musicUrl2;
                    } else if (progressNum == (cosplay.length + cosPlayBean.questions1List.size() * 3)) {
                        soundUrl = cosPlayBean.musicUrl3;
                    } else {
                        // A second-set question's audio. The index is clamped to the last entry so
                        // it stays in range, and it moves forward once per question.
                        if (cosplayTitlePositions > (cosPlayBean.questions2List.size() - 1)) {
                            cosplayTitlePositions = (cosPlayBean.questions2List.size() - 1);
                        }
                        soundUrl = cosPlayBean.questions2List.get(cosplayTitlePositions).musicUrl;
                        cosplayTitlePositions++;
                    }
                    playButton.setVisibility(View.VISIBLE);
                    startMediaPlay();
                    break;
                case SHIPIN:
                    playButton.setVisibility(View.VISIBLE);
                    break;
                case WENBEN:
                    playButton.setVisibility(View.GONE);
                    startCountDown(cosplayReadTime);
                    break;
                case WENBENYINPIN:
                    // The reply to the first-set question just answered; clamped the same way.
                    if (cosplayContentPositions > (cosPlayBean.questions1List.size() - 1)) {
                        cosplayContentPositions = (cosPlayBean.questions1List.size() - 1);
                    }
                    soundUrl = cosPlayBean.questions1List.get(cosplayContentPositions).musicUrl;
                    cosplayContentPositions++;
                    playButton.setVisibility(View.VISIBLE);
                    startMediaPlay();
                    break;
                case SHIPINLUYIN:
                    playButton.setVisibility(View.GONE);
                    break;
                case WENBENLUYIN:
                    playButton.setVisibility(View.GONE);
                    countDownText = "录音中";
                    startCountDownDi(10 * 1000);
                    break;
                case TIGANLUYIN:
                    playButton.setVisibility(View.GONE);
                    countDownText = "录音中";
                    startCountDownDi(10 * 1000);
                    break;
                case JIEXI:
                    llListenLayout.setVisibility(View.GONE);
                    break;

            }
        } else if (type == GUSHIFUSHU) {
            RetellingFragment retellingFragment = (RetellingFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
            retellingFragment.setType(morenList.get(progressNum), progressNum);
            switch (morenList.get(progressNum)) {
                // Step 0 plays the type's prompt; the only other prompt step, index 3, plays the
                // tips audio.
                case TIGAN:
                    if (progressNum == 0) {
                        soundUrl = retellingBean.musicUrl;
                    } else {
                        soundUrl = retellingBean.musicUrl2;
                    }
                    playButton.setVisibility(View.VISIBLE);
                    startMediaPlay();

                    break;
                case WENBENYINPIN:
                    soundUrl = retellingBean.contentUrl;
                    playButton.setVisibility(View.VISIBLE);
                    startMediaPlay();
                    break;
                case WENBENLUYIN:
                    playButton.setVisibility(View.GONE);
                    countDownText = "录音中";
                    // The recording length comes from the question's recordTime rather than the
                    // fixed 10 s used for the other kinds.
                    startCountDownDi(gushiAudioTime);
                    break;
                case JIEXI:
                    llListenLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Starts recording at once, without the beeps used by startCountDownDi, and shows a countdown
     * of time milliseconds. When it ends, the recording is queued for evaluation and the next step
     * starts.
     */
    public void kaishiLuyin(int time) {
        playButton.setVisibility(View.GONE);
        countDownProgressBar.setVisibility(View.VISIBLE);
        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
        currentStatus.setText("录音中");
        currentStatus.setVisibility(View.VISIBLE);
        startAudioRecord();
        countDownProgressBar.setDuration(time, new CountDownProgressBar.OnFinishListener() {
            @Override
            public void onFinish() {
                currentStatus.setText("停止录音");
                recordType = type;
                recordNum = progressNum;
                handler.post(runnable);
                countDownProgressBar.setVisibility(View.GONE);
                currentStatus.setVisibility(View.GONE);
                progressNum++;
                changeFragment();
            }

            @Override
            public void onTime(String time) {
                currentStatus.setText("录音中" + time);
            }
        });
    }

    /**
     * Prefix for the countdown status text; onTime adds the remaining time after it.
     */
    private String countDownText = "准备时间";

    /**
     * Waits, then replays soundUrl without moving the step, which is how role-play audio is heard
     * several times.
     */
    private void startTwoCountDown(int time) {
        playButton.setVisibility(View.GONE);
        countDownProgressBar.setVisibility(View.VISIBLE);
        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
        currentStatus.setText(countDownText);
        currentStatus.setVisibility(View.VISIBLE);
        countDownProgressBar.setDuration(time, new CountDownProgressBar.OnFinishListener() {
            @Override
            public void onFinish() {
                countDownProgressBar.setVisibility(View.GONE);
                currentStatus.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                startMediaPlay();
            }

            @Override
            public void onTime(String time) {
                currentStatus.setText(countDownText + time);
            }
        });
    }

    /**
     * Waits, then moves to the next step.
     */
    private void startCountDown(int time) {
        playButton.setVisibility(View.GONE);
        countDownProgressBar.setVisibility(View.VISIBLE);
        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
        currentStatus.setText(countDownText);
        currentStatus.setVisibility(View.VISIBLE);
        countDownProgressBar.setDuration(time, new CountDownProgressBar.OnFinishListener() {
            @Override
            public void onFinish() {
                countDownProgressBar.setVisibility(View.GONE);
                currentStatus.setVisibility(View.GONE);
                progressNum++;
                changeFragment();
            }

            @Override
            public void onTime(String time) {
                currentStatus.setText(countDownText + time);
            }
        });
    }

    /**
     * Beeps, records for time milliseconds, beeps again, then queues the evaluation and moves to
     * the next step. In reading aloud, the first page's fragment also gets chickButton once
     * recording starts.
     */
    private void startCountDownDi(int time) {
        playButton.setVisibility(View.GONE);
        countDownProgressBar.setVisibility(View.VISIBLE);
        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
        currentStatus.setText("开始录音");
        currentStatus.setVisibility(View.VISIBLE);
        MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
            @Override
            public void finish() {
                startAudioRecord();
                if (type == MOFANGLANGDU) {
                    ReadingAloudFragment fragment = (ReadingAloudFragment) frameLayoutList.get(0);
                    fragment.chickButton();
                }
                countDownProgressBar.setDuration(time, new CountDownProgressBar.OnFinishListener() {
                    @Override
                    public void onFinish() {
                        currentStatus.setText("停止录音");
                        MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                            @Override
                            public void finish() {
                                recordType = type;
                                recordNum = progressNum;
                                handler.post(runnable);
                                countDownProgressBar.setVisibility(View.GONE);
                                currentStatus.setVisibility(View.GONE);
                                progressNum++;
                                changeFragment();

                            }
                        });

                    }

                    @Override
                    public void onTime(String time) {
                        currentStatus.setText(countDownText + time);
                    }
                });
            }
        });

    }

    /**
     * Restarts the play button's progress from zero with a new maximum of time.
     */
    public void setDuration(int time) {

        playButton.cancel();
        playButton.setMax(time);
        playButton.setProgress(0);
        playButton.play();
    }

    /**
     * Moves on one step, as the countdown callbacks do.
     */
    public void videoPlayerFinish() {
        progressNum++;
        changeFragment();
    }

    /**
     * progressNum indexes morenList. cosplayTitlePositions indexes questions2List and
     * cosplayContentPositions questions1List.
     */
    int progressNum = 0;
    int cosplayTitlePositions = 0;
    int cosplayContentPositions = 0;

    @OnClick({R.id.btn_play, R.id.btn_countdown})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // On a video step, reading aloud toggles the fragment's video and starts the button.
            // Role play starts the button only if the video is playing after the toggle. On other
            // steps the button alone is played.
            case R.id.btn_play:
                if (morenList.get(progressNum) == SHIPIN) {
                    if (type == MOFANGLANGDU) {
                        ReadingAloudFragment fragment = (ReadingAloudFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
                        fragment.chickButton();
                        playButton.play();
                    } else if (type == COSPLAY) {
                        CosplayFragment fragment = (CosplayFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
                        fragment.chickButton();
                        if (fragment.isVideoPlaying()) {
                            playButton.play();
                        }
                    }
                } else {
                    playButton.play();
                }
                break;
            case R.id.btn_countdown:
                // The countdown button has four outcomes. A paused countdown resumes. A running
                // recording ends early, is evaluated, and the step advances. A status of 暂停录音
                // restarts the countdown. Otherwise the countdown pauses and shows the start icon.
                if (countDownProgressBar.getPausedStatus()) {
                    countDownProgressBar.resume();
                    countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                } else if (isAudioRecord()) {
                    countDownProgressBar.stop();
                    recordType = type;
                    recordNum = progressNum;
                    handler.post(runnable);
                    currentStatus.setText("停止录音");
                    countDownProgressBar.setVisibility(View.GONE);
                    currentStatus.setVisibility(View.GONE);
                    progressNum++;
                    changeFragment();
                } else if (!TextUtils.isEmpty(currentStatus.getText()) && "暂停录音".equals(currentStatus.getText().toString())) {
                    countDownProgressBar.start();
                    currentStatus.setText("开始录音");
                } else {
                    countDownProgressBar.pause();
                    countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_start_bg);
                }
                break;
        }
    }

    private void doBackTips() {
        // When only the empty view is shown there is nothing to lose, so the screen closes without
        // asking.
        if (noData.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setMessage("退出之后，本次做题记录将会清空！\n是否退出")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // After confirming, the video player manager also gets the back press.
                    finish();
                    NiceVideoPlayerManager.instance().onBackPressd();
                }
            }).create().show();
        }
    }

    private void updateFile() {
    }

    private void startAudioRecord() {
        // recordFinish is cleared before recording, so scoring can't start until this recording's
        // evaluation returns. Each recording gets a file named after the current time.
        recordFinish = false;
        AudioRecordUtil.getInstance().setOutFileName(System.currentTimeMillis() + ".wav");
        AudioRecordUtil.getInstance().startRecord();
        AudioRecordUtil.getInstance().recordData();
    }

    private void stopAudioRecord() {
        // The wave conversion runs before the runnable reads getOutFileName for the evaluation.
        AudioRecordUtil.getInstance().stopRecord();
        AudioRecordUtil.getInstance().convertWaveFile();
    }

    private boolean isAudioRecord() {
        return AudioRecordUtil.getInstance().isRecording();
    }

    class PlayListener implements PlayerButton.PlayStateChangeListener {

        @Override
        public void onPlay() {
            // On video steps the button's maximum is taken from the fragment's video duration; on
            // all other steps the prepared media player is started.
            if (morenList.get(progressNum) == SHIPIN) {
                if (type == MOFANGLANGDU) {
                    ReadingAloudFragment fragment = (ReadingAloudFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
                    playButton.setMax(fragment.getDuration());

                } else if (type == COSPLAY) {
                    CosplayFragment fragment = (CosplayFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
                    playButton.setMax(fragment.getDuration());
                }
            } else {
                mediaPlayer.start();
            }
        }

        @Override
        public void onPause() {
            pauseMediaPlay();
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Prepares soundUrl for playback after rewriting it with ConstUtil. An empty or non-web
     * address only shows a toast; nothing is prepared then, so no completion callback moves the
     * step. Preparation is synchronous, and a failure is only logged.
     */
    public void startMediaPlay() {
        String playUrl = ConstUtil.changeSoundUrl(soundUrl);

        if (TextUtils.isEmpty(playUrl)) {
            ToastUtil.show("暂无音频资源");
            return;
        }

        if (!Patterns.WEB_URL.matcher(playUrl).matches()) {
            ToastUtil.show("音频地址无效");
            return;
        }
        pauseMediaPlay();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(playUrl);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pauses only while playing; exceptions are logged and swallowed.
     */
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
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A playing button is toggled through play.
        if (playButton.isPlay()) {
            playButton.play();
        }

        // A recording in progress is treated as finished when the screen pauses: it is evaluated
        // and the exam moves to the next step.
        if (isAudioRecord()) {
            recordType = type;
            recordNum = progressNum;
            handler.post(runnable);
            countDownProgressBar.stop();
            progressNum++;
            changeFragment();
        }

        // A running countdown is paused, so it can be resumed later from the countdown button.
        if (!countDownProgressBar.getPausedStatus()) {
            countDownProgressBar.pause();
        }
        try {
            if (mediaPlayer.isPlaying() && mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and nulled; the evaluator, countdown and sound helpers are
        // stopped; pending navigation and evaluation callbacks are removed so none of them run
        // after destruction.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        speakCheck.destroy();
        countDownProgressBar.stop();
        MusicUtils.destroy();
        RichText.recycle();
        startHandler.removeCallbacks(startRunnable);
        startHandler1.removeCallbacks(startRunnable1);

        handler.removeCallbacks(runnable);
    }

    @Override
    public void onBackPressed() {
        doBackTips();
    }
}
