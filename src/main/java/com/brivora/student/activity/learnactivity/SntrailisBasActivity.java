/*
 * Runs a unit's listening and speaking exercises as swipeable pages. The presenter's question list
 * (through getBasicDataAll, or getBasicData for one named category) becomes one fragment, one
 * QuestionInfo and one answer-sheet entry per question, all at the same index as exerciseBeanList
 * and currentPage. Tap-answer types are graded by their fragment when submit is pressed, while
 * spoken types 7, 10, 11 and 12 are graded by SpeakCheck or by a raw recording scored against each
 * reference answer; a graded result goes to the presenter as a HistoryBean, and wrong tap answers
 * also go as WrongQuestions. Question audio plays through a bound AudioService, with a one-shot
 * listener registered after each load. The fields solveState, hasSubmit and isRight carry the
 * current page's outcome from grading to saveHistoryMarkResult and to page changes, where getState
 * saves it into answerSheetList1 before currentPage moves.
 */
package com.brivora.student.activity.learnactivity;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.SparseArray;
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

import com.circle.common.base.BaseActivity;
import com.circle.common.util.InputMethodUtil;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingDialog;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechError;
import com.brivora.student.R;
import com.brivora.student.fragment.BaseListenSpeakFragment;
import com.brivora.student.fragment.SnHearOneFragment;
import com.brivora.student.fragment.SnHearThreeFragment;
import com.brivora.student.fragment.SnHearTwoFragment;
import com.brivora.student.fragment.SnOralFragmentTwo;
import com.brivora.student.fragment.SnOralFragmentone;
import com.brivora.student.fragment.SnSymbolFragmentFour;
import com.brivora.student.fragment.SnSymbolFragmentOne;
import com.brivora.student.fragment.SnSymbolFragmentThree;
import com.brivora.student.fragment.SnSymbolFragmentTwo;
import com.brivora.student.fragment.StrainLisOneFragment;
import com.brivora.student.fragment.StrainLisThreeFragment;
import com.brivora.student.fragment.StrainLisTwoFragment;
import com.brivora.student.listenReadExercises.AudioService;
import com.brivora.student.listenReadExercises.BaseFragmentPagerAdapter;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.listenReadExercises.SntrailisBasConteract;
import com.brivora.student.listenReadExercises.SntrailisBasPresenter;
import com.brivora.student.listenReadExercises.bean.BasicExerciseBean;
import com.brivora.student.listenReadExercises.bean.EssayJudgeContentBean;
import com.brivora.student.listenReadExercises.bean.HearTrain1ContentBean;
import com.brivora.student.listenReadExercises.bean.HearTrain2ContentBean;
import com.brivora.student.listenReadExercises.bean.HearTrain3ContentBean;
import com.brivora.student.listenReadExercises.bean.HearTrain4ContentBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.ImitateReadContentBean;
import com.brivora.student.listenReadExercises.bean.ListenFillContentBean;
import com.brivora.student.listenReadExercises.bean.PicContentBean;
import com.brivora.student.listenReadExercises.bean.QuestionInfo;
import com.brivora.student.listenReadExercises.bean.SceneAnswerContentBean;
import com.brivora.student.listenReadExercises.bean.SentenceFillContentBean;
import com.brivora.student.listenReadExercises.bean.TalkListenContentBean;
import com.brivora.student.listenReadExercises.bean.WordListenContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.readWriteExercise.CommonPopupWindow;
import com.brivora.student.readWriteExercise.DotRvAdapter;
import com.brivora.student.readWriteExercise.GridSpacingItemDecoration;
import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.util.PermissionsUtils;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.speechevaluator.AudioRecordUtil;
import com.brivora.student.util.speechevaluator.OnByteSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.OnSentenceSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.OnWordSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.SpeakCheck;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;
import com.zzhoujay.richtext.RichText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's View, so mPresenter (typed by BaseActivity's parameter) reports back
 * through getBasicData, getBasicDataAll, onError, saveHistoryResult, saveHistoryMarkResult and
 * saveWrongQuestionResult, and these callbacks drive most of the state changes below.
 */
public class SntrailisBasActivity extends BaseActivity<SntrailisBasPresenter> implements SntrailisBasConteract.View {

    // 基础练习
    private static final String BASIC_EXER_WORD_LISTEN = "WordListen";
    private static final String BASIC_EXER_SENTENCE_FILL = "SentenceFill";
    private static final String BASIC_EXER_ESSAY_JUDGE = "EssayJudge";
    // 听力练习
    private static final String HEARING_EXER_PIC_LISTEN = "PicListen";
    private static final String HEARING_EXER_TALK_LISTEN = "TalkListen";
    private static final String HEARING_EXER_LISTEN_FILL = "ListenFill";
    // 符号练习
    private static final String IPA_EXER_HEAR_TRAIN_1 = "HearTrain1";
    private static final String IPA_EXER_HEAR_TRAIN_2 = "HearTrain2";
    private static final String IPA_EXER_HEAR_TRAIN_3 = "HearTrain3";
    private static final String IPA_EXER_HEAR_TRAIN_4 = "HearTrain4";
    // 口语练习
    private static final String ORAL_EXER_IMITATE_READ = "ImitateRead";
    private static final String ORAL_EXER_SCENE_ANSWER = "SceneAnswer";
    private static final String ORAL_EXER_ORAL_EXPRESS = "OralExpress";
    private static final String ORAL_EXER_INFO_REPORT = "InfoReport";
    private static final String ORAL_EXER_LISTEN_REPLY = "ListenReply";
    private static final String TAG = "SntrailisBasActivity";
    /**
     * The four ints are the values read from the "exerciseType" extra; the same number goes to the
     * presenter as text in queryData and picks the toolbar and popup titles in setTitleDetail,
     * where any other value leaves both titles as they were.
     */
    private static final int BASIC_EXER = 1;
    private static final int HEARING_EXER = 2;
    private static final int IPA_EXER = 3;
    private static final int ORAL_EXER = 4;
    private static final String QUERY = "query";
    private RecyclerView rvPop;
    private TextView tvPop;
    private CommonPopupWindow window;
    /**
     * Per-page state list ("U", "C" or "W") that onPageSelected reads to choose the submit
     * button's look, and that getState writes for the page being left. It runs beside
     * answerSheetList, which the popup grid shows, and the grading paths write both at the same
     * index.
     */
    private List<AnswerChonsenInfoBean> answerSheetList1 = new ArrayList<>();
    private DotRvAdapter dotRvAdapter;
    /**
     * Overwritten from the "KEY_BOOK_UNIT_ID" extra in initEventAndData before the first query.
     * Because the field is static, one value is shared by every instance of this activity; it is
     * also written into each HistoryBean as the unit id.
     */
    private static String UNIT_ID = "8af363bc0319dba1da0d36eed6a65286";
    @BindView(R.id.vp_base)
    ViewPager vpBase;
    @BindView(R.id.tv_currunt_page)
    TextView tvCurruntPage;
    @BindView(R.id.btn_play)
    PlayerButton btnPlay;
    @BindView(R.id.btn_record)
    RecordButton btnRecord;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.mtb_base)
    MyToolBar mtbBase;
    /**
     * Bar holding the play, record and submit buttons; hidden together with the pager whenever the
     * question list comes back empty or fails.
     */
    @BindView(R.id.sn_lis_btn_below)
    LinearLayout snLisBtnBelow;
    @BindView(R.id.no_data)
    RelativeLayout noDataRl;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    /**
     * Total mark per question type, keyed by the type code as text ("1" to "15"). getBasicDataAll
     * fills it, and every HistoryBean built here takes its totalMark from the entry for the
     * current page's type.
     */
    private Map<String, Integer> count = new HashMap<>();
    /**
     * Index of the page on screen. It indexes exerciseBeanList, fData, questionInfos,
     * answerSheetList and answerSheetList1 alike, so those lists must be built in the same order
     * and with the same length.
     */
    private int currentPage = 0;
    private BaseFragmentPagerAdapter baseFragmentPager;
    /**
     * Fragment list handed to the pager adapter; cleared and refilled by each data callback, then
     * passed back in with setFragments.
     */
    private List<Fragment> fData = new ArrayList<>();
    /**
     * Set in onServiceConnected and null until the service connects; loadMediaPlayer checks it
     * before use.
     */
    private AudioService.AudioBinder binder;

    /**
     * One QuestionInfo per page holding question id, type, audio URL and history id; the history
     * id is updated by saveHistoryResult after a save.
     */
    private List<QuestionInfo> questionInfos = new ArrayList<>();
    private String currentFragmentType;
    /**
     * Set true only when a tap-answer submit is correct; while false, the submit path also uploads
     * a wrong-question record.
     */
    boolean isRight = false;
    /**
     * True once the current page has a graded answer; it gates autoplay after loading, the state
     * getState records for the page, and the back-press prompt.
     */
    boolean hasSubmit = false;
    /**
     * True only after a non-empty question list arrives; the toolbar list button, the submit
     * button and uploadHistory all check it.
     */
    boolean hadData = false;
    /**
     * Record of the most recent graded answer; each grading path fetches it from the page's
     * fragment and fills ids, marks and codes before sending it.
     */
    private HistoryBean historyBean;
    private WrongQuestions wrongQs;
    private CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(144);
    /**
     * Backs the DotRvAdapter in the popup grid, so its entries are what the learner sees as
     * answered, right or wrong.
     */
    private List<AnswerChonsenInfoBean> answerSheetList = new ArrayList<>();
    /**
     * Page count shown after the slash in the "n/max" counter.
     */
    private int maxPage;

    /**
     * Replaced by the presenter's list; getBasicDataAll sorts that same list in place, so this
     * reference sees the sorted order used to build the pages.
     */
    List<BasicExerciseBean> exerciseBeanList = new ArrayList<>();
    /**
     * Category chosen by the launching intent, defaulting to BASIC_EXER.
     */
    private int exerciseType;

    /**
     * Called only from onPageSelected, so both flags start false on a newly shown page and are
     * then set again from that page's saved state.
     */
    private void resetWrongAndSumbitFlag() {
        isRight = false;
        hasSubmit = false;
    }

    /**
     * Wires the toolbar, reads the intent extras, binds the audio service, builds the popup,
     * starts the question query and sets up the buttons and pager. The query result arrives later
     * through the View callbacks, which fill fData and hand it to the adapter created here.
     */
    @Override
    public void initEventAndData() {
        noDataContent.setText("当前单元暂没有题型");
        // The right toolbar button opens the answer-sheet popup only once data has loaded;
        // otherwise it shows a toast.
        mtbBase.setRight("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hadData) {
                    final WindowManager.LayoutParams attrib = getWindow().getAttributes();
                    attrib.alpha = 0.8f;
                    // Dims the activity window while the popup is open; the popup's dismiss
                    // listener in initPopwindow sets alpha back to 1 and clears this flag.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(attrib);
                    window.showBashOfAnchor(v, layoutGravity, 0, 0);

                } else {
                    ToastUtil.show("没有数据");
                }

            }
        }).setRightDrawable(getResources().getDrawable(R.drawable.ic_list)).setTitleText(R.string.sntraining)
                .setBackFinish().setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadHistory();
            }
        });
        // Created before any recording can start, because recordRun and the per-answer evaluation
        // chain show and dismiss it.
        loadingDialog = new LoadingDialog(this);


        // Must run before initData, since queryData sends UNIT_ID to the presenter.
        UNIT_ID = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");
        tvUnit.setText(getIntent().getStringExtra("KEY_BOOK_UNIT_NAME"));
        // Falls back to BASIC_EXER when the intent carries no "exerciseType".
        exerciseType = getIntent().getIntExtra("exerciseType", BASIC_EXER);

        // bindService connects asynchronously; binder stays null until onServiceConnected runs.
        initService();
        initPopwindow();
        initData(exerciseType);
        initSubmitButton();
        initPlayButton();
        initRecordButton();

        // The adapter starts with the still-empty fData list; the data callbacks clear and refill
        // that list and pass it back through setFragments.
        baseFragmentPager = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fData);
        initViewPager();
    }

    private SpeakCheck speakCheck;

    /**
     * Sets up speech evaluation for the spoken types. Pressing record checks permissions, stops
     * question audio and routes by the current page's type; releasing record ends the evaluation
     * or, for type 12, stops the raw recording and starts scoring it.
     */
    private void initRecordButton() {
        speakCheck = SpeakCheck.init(this);
        btnRecord.setOnRecordStateChangedListener(new RecordButton.OnRecordStateChangedListener() {
            @Override
            public void onRecordStart() {
                // Both microphone and external-storage permission are required, the second because
                // type 12 writes its recording to a file before reading it back.
                if (ContextCompat.checkSelfPermission(mContext, permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(mContext, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    PermissionsUtils.requestPermissions(SntrailisBasActivity.this);
                    // Without permission the button is reset at once, so the learner has to press
                    // record again after granting access.
                    btnRecord.reset();
                } else {
                    //将播放停止，进行评测
                    binder.stop();
                    btnPlay.cancel();
                    // Marks the page as pending (3) until an evaluator callback sets 1 or 2.
                    solveState = 3;
                    // Only types 7, 10, 11 and 12 have a case; setBtn shows the record button for
                    // exactly those types.
                    switch (exerciseBeanList.get(currentPage).getQuestionType()) {
                        case "7":
                            startRecordWord();
                            break;
                        case "10":
                            // The cast relies on getBasicDataAll having built an
                            // SnSymbolFragmentFour for every type "10" page.
                            SnSymbolFragmentFour snSymbolFragmentFour = (SnSymbolFragmentFour) baseFragmentPager.getItem(currentPage);
                            startRecordSentence(snSymbolFragmentFour.getSentence());
                            break;
                        case "11":
                            SnOralFragmentone snOralFragmentone = (SnOralFragmentone) baseFragmentPager.getItem(currentPage);
                            startRecordArt(snOralFragmentone.getSentence());
                            break;
                        case "12":
                            SnOralFragmentTwo snOralFragmentTwo = (SnOralFragmentTwo) baseFragmentPager.getItem(currentPage);
                            // Kept in a field because recordRun and startRecordSentenceForbyte
                            // read the reference answers after this listener returns.
                            qingjingAnswerList = snOralFragmentTwo.getAnswerList();
                            if (qingjingAnswerList != null && qingjingAnswerList.size() != 0) {
                                // The prompt is replayed through the fragment, then a short sound
                                // plays, and only when that sound finishes does raw recording
                                // start.
                                snOralFragmentTwo.againListen();
                                MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                                    @Override
                                    public void finish() {
                                        AudioRecordUtil.getInstance().startRecord();
                                        AudioRecordUtil.getInstance().recordData();
                                        // Caps a type 12 recording at 200000 ms (200 s); recordRun
                                        // stops and scores the recording when it fires, unless the
                                        // learner releases the button first.
                                        recorderHandler.postDelayed(recordRun, 200000);
                                    }
                                });
                            } else {
                                // With no reference answers there is nothing to score against, so
                                // recording is refused and the button reset.
                                ToastUtil.show("暂无参考答案");
                                btnRecord.reset();
                            }
                            break;
                    }

                }
            }

            @Override
            public void onRecordStop() {
                // Type 12 records raw audio, so release posts recordRun to run at once; that run
                // removes the pending 200 s copy. The other types stop the SpeakCheck session,
                // whose listener then delivers the result.
                if (exerciseBeanList.get(currentPage).getQuestionType().equals("12")) {
                    recorderHandler.postDelayed(recordRun, 0);
                } else {
                    speakCheck.stopEvaluating();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Scores a read-aloud passage for type 11. Words are split on whitespace, each word is colored
     * by its score, the mean is halved to a five-point scale and rounded to half stars, and the
     * star value is shown on the fragment and saved as the mark.
     */
    private void startRecordArt(final String sentence) {
        speakCheck.startEvaluatingChapter(sentence, new OnSentenceSpeechEvaluatorListener() {

            @Override
            public void onResult(List<Integer> scoreList) {
                btnRecord.reset();
                // Word count taken by splitting on runs of whitespace; the score list is padded to
                // this length so each word has a score.
                String[] split = sentence.split("\\s+");
                if (scoreList != null) {
                    for (int i = scoreList.size(); i < split.length; i++) {
                        scoreList.add(i, 0);
                    }
                }
                SpannableString spannableString = new SpannableString(sentence);
                int start = 0;
                for (int i = 0; i < split.length; i++) {
                    // When the character at the current offset is a newline, the offset skips two
                    // characters before coloring the next word.
                    if (start == sentence.indexOf("\n", start)) {
                        start += 2;
                    }
                    // Needs at least one score per word. Missing scores are padded with 0 above, as
                    // in startRecordSentence.
                    int score = scoreList.get(i);
                    // Bands: below 6 red, 6 to 8 amber, above 8 green. solveState and both sheet
                    // states are overwritten on each word, so after the loop they reflect the last
                    // word; for example scores 9 then 5 leave solveState 2.
                    if (score < 6) {
                        solveState = 2;
                        answerSheetList.get(currentPage).setState("W");
                        answerSheetList1.get(currentPage).setState("W");
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + split[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (score >= 6 && score <= 8) {
                        solveState = 2;
                        answerSheetList.get(currentPage).setState("W");
                        answerSheetList1.get(currentPage).setState("W");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC001")), start, start + split[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (score > 8) {
                        solveState = 1;
                        answerSheetList.get(currentPage).setState("C");
                        answerSheetList1.get(currentPage).setState("C");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5BD078")), start, start + split[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // Moves past the word and one separator; the spans are placed on the raw
                    // sentence by these offsets.
                    start = start + split[i].length() + 1;
                }
                int sum = 0;
                for (int i = 0; i < scoreList.size(); i++) {
                    sum += scoreList.get(i);
                }
//                满分是5分
                float v = (float) sum / scoreList.size() / 2;
                // After the per-word loop, both sheet entries are set to "D", replacing the "W" or
                // "C" the loop wrote.
                answerSheetList.get(currentPage).setState("D");
                answerSheetList1.get(currentPage).setState("D");
                dotRvAdapter.notifyDataSetChanged();
                // The HistoryBean is built only when the current page is still type 11.
                if (exerciseBeanList.get(currentPage).getQuestionType().equals("11")) {
                    hasSubmit = true;
                    SnOralFragmentone snOralFragmentone = (SnOralFragmentone) baseFragmentPager.getItem(currentPage);
                    // The fragment gets the half-star value, and the same value becomes the saved
                    // mark.
                    snOralFragmentone.setSentence(getStar(v));
                    snOralFragmentone.setSolveState(solveState);
                    historyBean = snOralFragmentone.returnHistory();
                    historyBean.setQuestionId(questionInfos.get(currentPage).getQuestionId());
                    historyBean.setId(questionInfos.get(currentPage).getHistoryId());
                    historyBean.setUnitId(UNIT_ID);
                    historyBean.setSynchType("3");
                    historyBean.setMark(getStar(v));
                    // totalMark is the sum of marks over all type 11 questions, taken from count.
                    historyBean.setTotalMark(count.get(exerciseBeanList.get(currentPage).getQuestionType()));
                    historyBean.setModularType("4");
                    historyBean.setQuestionType("11");
                    // Remembers which page the save belongs to, so saveHistoryResult stores the
                    // returned history id on the right QuestionInfo even if the page changes
                    // before it answers.
                    saveidPosition = currentPage;
                    mPresenter.saveHistoryMark("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                    mPresenter.sendHistory("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                super.onError(speechError);
                btnRecord.reset();
            }
        });
    }

    /**
     * Rounds to the nearest half by doubling, rounding half up and halving; for example 2.24 gives
     * 4.48, then 4, then 2.0, and 2.25 gives 4.5, then 5, then 2.5.
     */
    public float getStar(float v) {
        BigDecimal starFloat = new BigDecimal(v / 0.5);
        int score = starFloat.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        return score * 0.5f;
    }

    /**
     * Scores a sentence for type 10. Words are colored like startRecordArt, but the page result
     * uses integer arithmetic on the mean and a threshold of 4, and the colored sentence itself
     * goes back to the fragment.
     */
    private void startRecordSentence(final String sentence) {
        speakCheck.startEvaluatingSentence(sentence, new OnSentenceSpeechEvaluatorListener() {

            @Override
            public void onResult(List<Integer> scoreList) {
                btnRecord.reset();
                String[] split = sentence.split("\\s+");
                // 评分数量少于单词数时用 0 分补齐
                if (scoreList != null) {
                    if (split.length > scoreList.size()) {
                        for (int i = scoreList.size(); i < split.length; i++) {
                            scoreList.add(i, 0);
                        }
                    }
                }

                // The spans are set on this copy of the sentence, which is later handed to the
                // fragment.
                SpannableString spannableString = new SpannableString(sentence);
                int start = 0;
                for (int i = 0; i < split.length; i++) {
                    // Same color bands as startRecordArt; solveState ends as set by the last word,
                    // while the sheet states are overwritten again after the loop.
                    int score = scoreList.get(i);
                    if (score < 6) {
                        solveState = 2;
                        answerSheetList.get(currentPage).setState("W");
                        answerSheetList1.get(currentPage).setState("W");
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + split[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (score >= 6 && score <= 8) {
                        solveState = 2;
                        answerSheetList.get(currentPage).setState("W");
                        answerSheetList1.get(currentPage).setState("W");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC001")), start, start + split[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if (score > 8) {
                        solveState = 1;
                        answerSheetList.get(currentPage).setState("C");
                        answerSheetList1.get(currentPage).setState("C");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5BD078")), start, start + split[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    // The offset advances by the word plus one separator character.
                    start = start + split[i].length() + 1;
                }
                int sum = 0;
                for (int i = 0; i < scoreList.size(); i++) {
                    sum += scoreList.get(i);
                }
//                满分是5分
                int v = (sum / scoreList.size()) / 2;
                // This decides the answer-sheet state shown in the popup, independent of
                // solveState from the word loop.
                if (v < 4) {
                    answerSheetList.get(currentPage).setState("W");
                    answerSheetList1.get(currentPage).setState("W");
                } else {
                    answerSheetList.get(currentPage).setState("C");
                    answerSheetList1.get(currentPage).setState("C");
                }
                dotRvAdapter.notifyDataSetChanged();
                if (exerciseBeanList.get(currentPage).getQuestionType().equals("10")) {
                    hasSubmit = true;
                    SnSymbolFragmentFour snSymbolFragmentFour = (SnSymbolFragmentFour) baseFragmentPager.getItem(currentPage);
                    // The fragment shows the colored sentence rather than a star value.
                    snSymbolFragmentFour.setSentence(spannableString);
                    snSymbolFragmentFour.setSolveState(solveState);
                    historyBean = snSymbolFragmentFour.returnHistory();
                    historyBean.setQuestionId(questionInfos.get(currentPage).getQuestionId());
                    historyBean.setId(questionInfos.get(currentPage).getHistoryId());
                    historyBean.setUnitId(UNIT_ID);
                    historyBean.setSynchType("3");
                    // The integer mean is saved as the mark, with modular type "3" and question
                    // type "10".
                    historyBean.setMark(v);
                    historyBean.setModularType("3");
                    historyBean.setTotalMark(count.get(exerciseBeanList.get(currentPage).getQuestionType()));
                    historyBean.setQuestionType("10");
                    saveidPosition = currentPage;
                    mPresenter.saveHistoryMark("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                    mPresenter.sendHistory("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                super.onError(speechError);
                btnRecord.reset();
            }
        });
    }

    /*
    * 评测后文字变颜色
    *
    * */
    private void startRecordWord() {
        // The current page must be an SnSymbolFragmentOne (type 7); its word is evaluated, and the
        // listener returns the colored word and a summed mark.
        final SnSymbolFragmentOne fragmentOne = (SnSymbolFragmentOne) baseFragmentPager.getItem(currentPage);
        speakCheck.startEvaluatingWord(fragmentOne.getWord(), new OnWordSpeechEvaluatorListener() {
            @Override
            public void onResult(SpannableString spannableString, float wordSumMark) {
                btnRecord.reset();
                // The colored word goes back to the same fragment that supplied the word.
                fragmentOne.setWordText(spannableString);
                // A summed mark below 4 counts as wrong; 4 or more counts as correct and sets
                // solveState 1.
                if (wordSumMark < 4) {
                    solveState = 2;
                    answerSheetList.get(currentPage).setState("W");
                    answerSheetList1.get(currentPage).setState("W");

                } else {
                    solveState = 1;
                    answerSheetList.get(currentPage).setState("C");
                    answerSheetList1.get(currentPage).setState("C");
                }

                fragmentOne.setSolveState(solveState);
                // Marks the page graded, so getState asks the fragment for its result when the
                // learner swipes away.
                hasSubmit = true;
                historyBean = fragmentOne.returnHistory();
                // Refreshes the popup grid after both sheet entries change.
                dotRvAdapter.notifyDataSetChanged();
                historyBean.setQuestionId(questionInfos.get(currentPage).getQuestionId());
                historyBean.setId(questionInfos.get(currentPage).getHistoryId());
                historyBean.setUnitId(UNIT_ID);
                historyBean.setSynchType("3");
                // The cast applies to wordSumMark alone, so the mark is cut to an integer before
                // the multiply, and the rest is integer arithmetic. For example, wordSumMark 4.6
                // with mark 10 gives 4 * 10 / 5 = 8, and 3.9 gives 3 * 10 / 5 = 6. The mark used
                // is the current page's question mark.
                historyBean.setMark((int) wordSumMark * exerciseBeanList.get(currentPage).getQuestionMark() / 5);
                historyBean.setTotalMark(count.get(exerciseBeanList.get(currentPage).getQuestionType()));
                historyBean.setModularType("3");
                historyBean.setQuestionType("7");
                // Records the page whose save is in flight for saveHistoryResult.
                saveidPosition = currentPage;
                mPresenter.saveHistoryMark("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                mPresenter.sendHistory("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
            }

            @Override
            public void onError(SpeechError speechError) {
                super.onError(speechError);
                btnRecord.reset();
                // The evaluator's error text is shown to the learner, and the record button is
                // reset so a new attempt can start.
                ToastUtil.show(speechError.getErrorDescription());

            }
        });

    }

    /**
     * Created on the main thread with the activity, so recordRun runs there and may touch views
     * directly.
     */
    private Handler recorderHandler = new Handler();
    private String FILE_NAME = "/recordtongbu.wav";
    /**
     * Ends a type 12 recording and starts scoring it. It stops the recorder, writes the wave file,
     * resets the button, cancels any other pending copy of itself, reads the recorded audio and
     * starts the chain that scores it against each reference answer in turn.
     */
    private Runnable recordRun = new Runnable() {
        @Override
        public void run() {
            AudioRecordUtil.getInstance().stopRecord();
            AudioRecordUtil.getInstance().convertWaveFile();
            btnRecord.reset();
            // Removes the 200 s cap posted when recording started, so a stop by the learner does
            // not score the same recording twice.
            recorderHandler.removeCallbacks(recordRun);
            // Reads the file named by getOutFileName after convertWaveFile has written it.
            byte[] pcmAudioData = AudioRecordUtil.getAudioData(AudioRecordUtil.getInstance().getOutFileName());
            // Stays visible until the last reference answer is scored or an evaluation error
            // arrives.
            loadingDialog.show();
            // Starts at reference answer qingjingwenda, which is reset to 0 after the last
            // answer's result or an evaluation error.
            qingjingMark.clear();
            startRecordSentenceForbyte(pcmAudioData, HtmlUtil.noRelpaceP(qingjingAnswerList.get(qingjingwenda).answer).toString().trim());
            // Plays the short sound once more after recording stops; its finish callback does
            // nothing.
            MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                @Override
                public void finish() {
                }
            });


        }
    };

    private LoadingDialog loadingDialog;
    /**
     * Reference answers of the current type 12 page, set when recording starts.
     */
    List<SceneAnswerContentBean.AnswerListBean> qingjingAnswerList = new ArrayList<>();
    /**
     * Index of the reference answer being scored; advanced by the chain and reset to 0 when it
     * ends or fails.
     */
    private int qingjingwenda = 0;
    /**
     * Marks per reference answer, keyed by answer index. Entries are cleared when a new chain
     * starts.
     */
    private SparseArray<Float> qingjingMark = new SparseArray<>();

    /**
     * Scores the same recording against one reference answer, stores the result under
     * qingjingwenda, then calls itself for the next answer. After the last answer the best stored
     * mark decides right or wrong and is saved as half stars.
     */
    private void startRecordSentenceForbyte(byte[] audioData, final String sentence) {
        speakCheck.startEvaluatingSentence(audioData, sentence, new OnByteSpeechEvaluatorListener() {

            @Override
            public void onResult(List<Float> scoreList, float totalScore) {
                // Per-word scores are averaged and halved, and the evaluator's totalScore replaces
                // that value when it is higher.
                float agv = 0;
                float sum1 = 0;
                for (Float score : scoreList) {
                    sum1 += score;
                }
                // For example word scores 8 and 6 give 14 / 2 = 7, then 3.5; with a totalScore of
                // 3.8, the stored value becomes 3.8.
                agv = sum1 / scoreList.size() / 2;
                if (agv < totalScore) {
                    agv = totalScore;
                }
                // Stored by answer index, so with three reference answers the keys are 0, 1 and 2
                // and the loop below can read them with get(i).
                qingjingMark.put(qingjingwenda, agv);
                final SnOralFragmentTwo snOralFragmentTwo = (SnOralFragmentTwo) baseFragmentPager.getItem(currentPage);
                final List<SceneAnswerContentBean.AnswerListBean> answerList = snOralFragmentTwo.getAnswerList();
                // More answers remain, so the index moves on and the same recording is scored
                // against the next answer.
                if (qingjingwenda < answerList.size() - 1) {
                    qingjingwenda++;
                    // The audio is read from the output file again for each answer rather than
                    // reused from the first read.
                    byte[] pcmAudioData = AudioRecordUtil.getAudioData(AudioRecordUtil.getInstance().getOutFileName());
                    startRecordSentenceForbyte(pcmAudioData, HtmlUtil.noRelpaceP(qingjingAnswerList.get(qingjingwenda).answer).toString().trim());
                } else {
                    hasSubmit = true;
                    float bestMark = 0;
                    // Picks the highest mark across all reference answers; for example marks 2.5,
                    // 4.2 and 3.0 give 4.2.
                    for (int i = 0; i < qingjingMark.size(); i++) {
                        if (qingjingMark.get(i) > bestMark) {
                            bestMark = qingjingMark.get(i);
                        }
                    }
                    // The best mark must reach 4 to count as correct; 4.2 from the example above
                    // sets solveState 1.
                    if (bestMark < 4) {
                        solveState = 2;
                        answerSheetList.get(currentPage).setState("W");
                        answerSheetList1.get(currentPage).setState("W");
                    } else {
                        solveState = 1;
                        answerSheetList.get(currentPage).setState("C");
                        answerSheetList1.get(currentPage).setState("C");
                    }
                    loadingDialog.dismiss();
                    // Resets the index so the next recording starts again from the first reference
                    // answer.
                    qingjingwenda = 0;
                    snOralFragmentTwo.setSolveState(solveState);
                    // The fragment shows the best mark rounded to half stars, and the same value
                    // is saved as the mark.
                    snOralFragmentTwo.setSentence(getStar(bestMark));
                    historyBean = snOralFragmentTwo.returnHistory();
                    historyBean.setQuestionId(questionInfos.get(currentPage).getQuestionId());
                    historyBean.setId(questionInfos.get(currentPage).getHistoryId());
                    historyBean.setUnitId(UNIT_ID);
                    historyBean.setSynchType("3");
                    historyBean.setMark(getStar(bestMark));
                    historyBean.setModularType("4");
                    historyBean.setTotalMark(count.get(exerciseBeanList.get(currentPage).getQuestionType()));
                    historyBean.setQuestionType("12");
                    saveidPosition = currentPage;
                    mPresenter.saveHistoryMark("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                    mPresenter.sendHistory("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                }

            }

            @Override
            public void onError(SpeechError speechError) {
                // On an error the chain stops, the dialog closes and the index is reset, and no
                // history is sent for this attempt.
                loadingDialog.dismiss();
                qingjingwenda = 0;
                Log.d(TAG, "onError: speechError=" + speechError.toString());
            }
        });
    }

    /**
     * Builds the answer-sheet popup: a grid of numbered dots backed by answerSheetList, its header
     * text, and a dismiss listener that undoes the window dimming applied when the toolbar button
     * opens it.
     */
    private void initPopwindow() {
        window = new CommonPopupWindow(getApplication(), R.layout.popup_answer_sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                tvPop = view.findViewById(R.id.tv_pop);
                rvPop = view.findViewById(R.id.rv_pop);
                // Five dots per row, laid out vertically.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(SntrailisBasActivity.this, 5, LinearLayoutManager.VERTICAL, false);
                rvPop.setLayoutManager(gridLayoutManager);

                // The adapter keeps answerSheetList itself, which is why the grading paths call
                // notifyDataSetChanged after changing entries instead of handing over a new list.
                dotRvAdapter = new DotRvAdapter(answerSheetList, new DotRvAdapter.OnClickButton() {
                    @Override
                    public void onClick(int position) {

                        // Jumping to a dot's page runs onPageSelected, which saves the old page's
                        // state and loads the new page's audio.
                        vpBase.setCurrentItem(position);
                        window.getPopupWindow().dismiss();
                    }
                });

                rvPop.setAdapter(dotRvAdapter);
                // Five columns with spacing 10; the final argument is passed through to the
                // decoration unchanged.
                rvPop.addItemDecoration(new GridSpacingItemDecoration(5, 10, true));
                rvPop.setHasFixedSize(true);

            }

            @Override
            protected void initEvent() {
                tvPop.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e(TAG, "onClick: 111");
                        window.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                // Restores full opacity and clears the dim flag however the popup is closed, by a
                // dot, by the header text or otherwise.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        final WindowManager.LayoutParams attrib = SntrailisBasActivity.this.getWindow().getAttributes();
                        attrib.alpha = 1.0f;
                        SntrailisBasActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        SntrailisBasActivity.this.getWindow().setAttributes(attrib);
                    }
                });
            }
        };
    }

    /**
     * BIND_AUTO_CREATE starts AudioService if needed; the connection is released in onDestroy.
     */
    private void initService() {
        Intent intent = new Intent(this, AudioService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection mConnection = new ServiceConnection() {//当服务被成功绑定的时候回调这个方法

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service's binder is cast to AudioBinder, which this activity uses for loading,
            // playing, stopping and duration.
            binder = (AudioService.AudioBinder) service;
            // Registers a one-shot listener that copies getDuration into the play button's maximum
            // when the service next calls it, then clears itself.
            binder.setLisetn(new AudioService.Listen() {
                @Override
                public void set() {
                    btnPlay.setMax(binder.getDuration());
                    binder.setLisetn(null);
                }
            });

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Play toggles: while evaluation runs it does nothing, while audio plays it stops, and
     * otherwise it loads the current page's audio and plays it once the listener fires.
     */
    private void initPlayButton() {
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps question audio from starting during a speech evaluation.
                if (speakCheck.isEvaluating()) {
                    return;
                }
                if (binder.isPlaying()) {
                    binder.stop();
                    btnPlay.cancel();
                    return;
                }
                // The raw URL from QuestionInfo passes through ConstUtil.changeSoundUrl before it
                // is checked and loaded.
                String s = ConstUtil.changeSoundUrl(questionInfos.get(currentPage).getAudioUrl());
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.show("暂无音频资源");
                    return;
                }
                // Rejects text that does not match Android's WEB_URL pattern before it reaches the
                // audio service.
                if (!Patterns.WEB_URL.matcher(s).matches()) {
                    ToastUtil.show("音频地址无效");
                    return;
                }
                // Stops any current audio, resets the button, then starts loading the new URL.
                loadMediaPlayer(s);

                // Registered after loading; when called it resets progress, sets the maximum from
                // getDuration, starts the button animation and playback, then clears itself so
                // later calls do nothing.
                binder.setLisetn(new AudioService.Listen() {
                    @Override
                    public void set() {
                        btnPlay.setProgress(0);
                        btnPlay.setMax(binder.getDuration());
                        btnPlay.play();
                        binder.play();
                        binder.setLisetn(null);
                    }
                });
            }

        });

    }


    /**
     * Posted by the data callbacks 500 ms after the pages are built, so the first question's audio
     * starts without a tap; it repeats the play button's URL checks and listener.
     */
    Runnable startAudioRunable = new Runnable() {
        @Override
        public void run() {
            String s = ConstUtil.changeSoundUrl(questionInfos.get(currentPage).getAudioUrl());
            if (TextUtils.isEmpty(s)) {
                ToastUtil.show("暂无音频资源");
                return;
            }
            if (!Patterns.WEB_URL.matcher(s).matches()) {
                ToastUtil.show("音频地址无效");
                return;
            }
            loadMediaPlayer(s);
            binder.setLisetn(new AudioService.Listen() {
                @Override
                public void set() {
                    btnPlay.setProgress(0);
                    btnPlay.setMax(binder.getDuration());
                    btnPlay.play();
                    binder.play();
                    binder.setLisetn(null);
                }
            });

        }
    };


    /**
     * Lets other code set the play button's maximum directly.
     */
    public void setButton(int max) {
        btnPlay.setMax(max);
    }


    @Override
    public void showError(int errorCode, String errorMsg) {
    }


    /**
     * A failed query shows the no-data view with counter "0/0"; hadData keeps the false value set
     * by queryData, so the toolbar list, submit and back behave as for an empty unit.
     */
    @Override
    public void onError(String failed) {
        vpBase.setVisibility(View.GONE);
        snLisBtnBelow.setVisibility(View.GONE);
        noDataRl.setVisibility(View.VISIBLE);
        tvCurruntPage.setText("0/0");
    }

    /**
     * Builds pages for a single category chosen by currentFragmentType. Unlike getBasicDataAll it
     * does not sort, does not fill count, and starts every answer-sheet entry as "U".
     */
    @Override
    public void getBasicData(List<BasicExerciseBean> basicExerciseBeanList) {
        // An empty list shows the no-data view and clears hadData.
        if (basicExerciseBeanList.size() < 1) {
            vpBase.setVisibility(View.GONE);
            noDataRl.setVisibility(View.VISIBLE);
            snLisBtnBelow.setVisibility(View.GONE);
            tvCurruntPage.setText("0/0");
            hadData = false;
        } else {
            this.exerciseBeanList = basicExerciseBeanList;
            snLisBtnBelow.setVisibility(View.VISIBLE);
            vpBase.setVisibility(View.VISIBLE);
            noDataRl.setVisibility(View.GONE);
            hadData = true;
            fData.clear();
            // Returns to the first page, since the lists below are rebuilt from scratch.
            currentPage = 0;
            questionInfos.clear();
            answerSheetList.clear();
            // Counter maximum is the number of returned questions, for example "1/8" for eight
            // questions.
            maxPage = basicExerciseBeanList.size();
            setCurruntPageTextView(currentPage);
            mark = basicExerciseBeanList.get(0).getQuestionMark();
            for (int i = 0; i < basicExerciseBeanList.size(); i++) {
                // Dot labels are 1-based, so question index 0 shows as "1".
                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
            }
            btnSubmit.setText("提交");
//        根据currentFragmentType选择数据
            switch (currentFragmentType) {
                case BASIC_EXER_WORD_LISTEN:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        // A question with a history id is rebuilt from its saved score JSON and
                        // the fragment is told so through isData; otherwise it is built from the
                        // content JSON.
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        WordListenContentBean wordListenContentBean;
                        if (isData) {
                            wordListenContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), WordListenContentBean.class);
                        } else {
                            wordListenContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), WordListenContentBean.class);
                        }
                        fData.add(StrainLisOneFragment.newInstance(wordListenContentBean, isData));
                        // The audio URL stored here is the one the play button and autoplay use
                        // for this page.
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), wordListenContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                case BASIC_EXER_SENTENCE_FILL:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        SentenceFillContentBean sentenceFillContentBean;
                        if (isData) {
                            sentenceFillContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), SentenceFillContentBean.class);
                        } else {
                            sentenceFillContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), SentenceFillContentBean.class);
                        }
                        fData.add(StrainLisTwoFragment.newInstance(sentenceFillContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), sentenceFillContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                case BASIC_EXER_ESSAY_JUDGE:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        EssayJudgeContentBean essayJudgeContentBean;
                        if (isData) {
                            essayJudgeContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), EssayJudgeContentBean.class);
                        } else {
                            essayJudgeContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), EssayJudgeContentBean.class);
                        }
                        fData.add(StrainLisThreeFragment.newInstance(essayJudgeContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), essayJudgeContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }

                    break;

                case HEARING_EXER_PIC_LISTEN:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        PicContentBean picContentBean;
                        if (isData) {
                            picContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), PicContentBean.class);
                        } else {
                            picContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), PicContentBean.class);
                        }
                        fData.add(SnHearOneFragment.newInstance(picContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), picContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                case HEARING_EXER_TALK_LISTEN:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        TalkListenContentBean talkListenContentBean;
                        if (isData) {
                            talkListenContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), TalkListenContentBean.class);
                        } else {
                            talkListenContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), TalkListenContentBean.class);
                        }
                        fData.add(SnHearTwoFragment.newInstance(talkListenContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), talkListenContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;

                case HEARING_EXER_LISTEN_FILL:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        ListenFillContentBean listenFillContentBean;
                        if (isData) {
                            listenFillContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), ListenFillContentBean.class);
                        } else {
                            listenFillContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), ListenFillContentBean.class);
                        }
                        fData.add(SnHearThreeFragment.newInstance(listenFillContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), listenFillContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                case IPA_EXER_HEAR_TRAIN_1:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        HearTrain1ContentBean ipaContentBean;
                        if (isData) {
                            ipaContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), HearTrain1ContentBean.class);
                        } else {
                            ipaContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), HearTrain1ContentBean.class);
                        }
                        // The type 7 fragment is the one that also receives the audio binder.
                        fData.add(SnSymbolFragmentOne.newInstance(ipaContentBean, binder, isData));
                        // Type 7 pages use the word audio URL rather than a general audio URL.
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), ipaContentBean.getWordAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                case IPA_EXER_HEAR_TRAIN_2:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        HearTrain2ContentBean ipaContentBean;
                        if (isData) {
                            ipaContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), HearTrain2ContentBean.class);
                        } else {
                            ipaContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), HearTrain2ContentBean.class);
                        }
                        fData.add(SnSymbolFragmentTwo.newInstance(ipaContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), ipaContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                case IPA_EXER_HEAR_TRAIN_3:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        HearTrain3ContentBean ipaContentBean;
                        if (isData) {
                            ipaContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), HearTrain3ContentBean.class);
                        } else {
                            ipaContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), HearTrain3ContentBean.class);
                        }
                        fData.add(SnSymbolFragmentThree.newInstance(ipaContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), ipaContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                case IPA_EXER_HEAR_TRAIN_4:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        HearTrain4ContentBean ipaContentBean;
                        if (isData) {
                            ipaContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), HearTrain4ContentBean.class);
                        } else {
                            ipaContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), HearTrain4ContentBean.class);
                        }
                        fData.add(SnSymbolFragmentFour.newInstance(ipaContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), ipaContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                case ORAL_EXER_IMITATE_READ:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        ImitateReadContentBean imitateReadContentBean;
                        if (isData) {
                            imitateReadContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), ImitateReadContentBean.class);
                        } else {
                            imitateReadContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), ImitateReadContentBean.class);
                        }
                        fData.add(SnOralFragmentone.newInstance(imitateReadContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), imitateReadContentBean.getAudioUrl(), basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                case ORAL_EXER_SCENE_ANSWER:
                    for (BasicExerciseBean basicExerciseContentBean : basicExerciseBeanList) {
                        boolean isData = false;
                        if (basicExerciseContentBean.getHistoryId() != null) {
                            isData = true;
                        }
                        SceneAnswerContentBean sceneAnswerContentBean;
                        if (isData) {
                            sceneAnswerContentBean = new Gson().fromJson(basicExerciseContentBean.getScore(), SceneAnswerContentBean.class);
                        } else {
                            sceneAnswerContentBean = new Gson().fromJson(basicExerciseContentBean.getContent(), SceneAnswerContentBean.class);
                        }
                        fData.add(SnOralFragmentTwo.newInstance(sceneAnswerContentBean, isData));
                        // The scene-answer bean exposes its audio URL as a field.
                        questionInfos.add(new QuestionInfo(basicExerciseContentBean.getId(), basicExerciseContentBean.getQuestionType(), sceneAnswerContentBean.audioUrl, basicExerciseContentBean.getHistoryId()));
                    }
                    break;
                default:
                    break;
            }
            // Hands the rebuilt list back to the adapter, then returns to page 0 if any pages were
            // made.
            baseFragmentPager.setFragments(fData);
            if (fData.size() > 0) {
                vpBase.setCurrentItem(0);
            }
            // Keeps every other page's fragment alive, so fragments fetched with getItem still
            // hold their entered answers after swiping.
            vpBase.setOffscreenPageLimit(fData.size() - 1);
            // Autoplay is only scheduled when the current page is not yet graded and has an audio
            // URL.
            if (!hasSubmit) {
                // 获取当前题目的音频地址

                if (TextUtils.isEmpty(questionInfos.get(currentPage).getAudioUrl())) {
                    ToastUtil.show("暂无音频");
                    return;
                }
                // The 500 ms delay gives the pager time to show the first page before its audio
                // starts.
                handler1.postDelayed(startAudioRunable, 500);
            }
        }
    }

    /**
     * Builds pages for every question type in the unit, in sorted order. Saved history marks
     * tap-answer pages "C" or "W" in answerSheetList, while answerSheetList1 starts all "U".
     */
    @Override
    public void getBasicDataAll(List<BasicExerciseBean> basicExerciseBeanList) {

        if (basicExerciseBeanList.size() < 1) {
            vpBase.setVisibility(View.GONE);
            noDataRl.setVisibility(View.VISIBLE);
            snLisBtnBelow.setVisibility(View.GONE);
            tvCurruntPage.setText("0/0");
            hadData = false;
        } else {
            // This is the same list object that is sorted below, so exerciseBeanList ends up in
            // page order.
            this.exerciseBeanList = basicExerciseBeanList;
            snLisBtnBelow.setVisibility(View.VISIBLE);
            vpBase.setVisibility(View.VISIBLE);
            noDataRl.setVisibility(View.GONE);
            hadData = true;
            fData.clear();
            // Unlike getBasicData, this also clears the per-page state list, which is refilled
            // after the pages are built.
            answerSheetList1.clear();
            currentPage = 0;
            questionInfos.clear();
            answerSheetList.clear();
            // mark is the first question's mark.
            mark = basicExerciseBeanList.get(0).getQuestionMark();
            // Seeds types "1" to "15" with 0 because the sum below reads the existing entry before
            // adding.
            for (int i = 1; i <= 15; i++) {
                count.put(String.valueOf(i), 0);
            }
            for (int i = 0; i < basicExerciseBeanList.size(); i++) {
                // Adds each question's mark to its type's total; for example two type "1"
                // questions worth 5 each give count["1"] = 10.
                count.put(basicExerciseBeanList.get(i).getQuestionType(), count.get(basicExerciseBeanList.get(i).getQuestionType()) + basicExerciseBeanList.get(i).getQuestionMark());
            }
            btnSubmit.setText("提交");
            // Sorted after count is filled, using BasicExerciseBean's own ordering, so pages,
            // questionInfos and the answer sheet follow that order rather than the server's.
            Collections.sort(basicExerciseBeanList);
            for (int i = 0; i < basicExerciseBeanList.size(); i++) {
                // The type code picks the fragment and content bean; codes outside "1" to "12" add
                // no page.
                switch (basicExerciseBeanList.get(i).getQuestionType()) {
                    case "1":
                        // A history id means the question was answered before, so its saved score
                        // JSON is used and its sheet state comes from that saved answer.
                        boolean isData = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData = true;
                        }
                        WordListenContentBean wordListenContentBean;
                        if (isData) {
                            wordListenContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), WordListenContentBean.class);
                        } else {
                            wordListenContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), WordListenContentBean.class);
                        }
                        fData.add(StrainLisOneFragment.newInstance(wordListenContentBean, isData));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), wordListenContentBean.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        if (isData) {
                            // For a single-answer type the saved answer must be non-null and equal
                            // to the stored result to show "C"; a null or different answer shows
                            // "W".
                            if (wordListenContentBean.getAnswer() != null && wordListenContentBean.getAnswer().equals(wordListenContentBean.getResult())) {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "C"));
                            } else {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "W"));
                            }
                        } else {
                            answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        }
                        break;
                    case "2":
                        boolean isData1 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData1 = true;
                        }
                        SentenceFillContentBean sentenceFillContentBean;
                        if (isData1) {
                            sentenceFillContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), SentenceFillContentBean.class);
                        } else {
                            sentenceFillContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), SentenceFillContentBean.class);
                        }
                        fData.add(StrainLisTwoFragment.newInstance(sentenceFillContentBean, isData1));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), sentenceFillContentBean.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        if (isData1) {
                            if (sentenceFillContentBean.getAnswer() != null && sentenceFillContentBean.getAnswer().equals(sentenceFillContentBean.getResult())) {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "C"));
                            } else {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "W"));
                            }
                        } else {
                            answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        }

                        break;
                    case "3":
                        boolean isData2 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData2 = true;
                        }
                        EssayJudgeContentBean essayJudgeContentBean;
                        if (isData2) {
                            essayJudgeContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), EssayJudgeContentBean.class);
                        } else {
                            essayJudgeContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), EssayJudgeContentBean.class);
                        }
                        fData.add(StrainLisThreeFragment.newInstance(essayJudgeContentBean, isData2));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), essayJudgeContentBean.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        if (isData2) {
                            // For a passage with several sub-questions, "C" needs every sub-answer
                            // to be non-null and equal to its result; one miss makes the whole
                            // page "W".
                            boolean allCorrect = true;
                            for (int j = 0; j < essayJudgeContentBean.getQuestionList().size(); j++) {
                                if (essayJudgeContentBean.getQuestionList().get(j).getAnswer() == null || !essayJudgeContentBean.getQuestionList().get(j).getAnswer().equals(essayJudgeContentBean.getQuestionList().get(j).getResult())) {
                                    allCorrect = false;
                                }
                            }
                            if (!allCorrect) {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "W"));
                            } else {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "C"));
                            }
                        } else {
                            answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        }
                        break;
                    case "4":
                        boolean isData3 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData3 = true;
                        }
                        PicContentBean picContentBean;
                        if (isData3) {
                            picContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), PicContentBean.class);
                        } else {
                            picContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), PicContentBean.class);
                        }
                        fData.add(SnHearOneFragment.newInstance(picContentBean, isData3));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), picContentBean.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        if (isData3) {
                            if (picContentBean.getAnswer() != null && picContentBean.getAnswer().equals(picContentBean.getResult())) {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "C"));
                            } else {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "W"));
                            }
                        } else {
                            answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        }
                        break;
                    case "5":
                        boolean isData4 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData4 = true;
                        }
                        TalkListenContentBean talkListenContentBean;
                        if (isData4) {
                            talkListenContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), TalkListenContentBean.class);
                        } else {
                            talkListenContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), TalkListenContentBean.class);
                        }
                        fData.add(SnHearTwoFragment.newInstance(talkListenContentBean, isData4));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), talkListenContentBean.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        if (isData4) {
                            if (talkListenContentBean.getAnswer() != null && talkListenContentBean.getAnswer().equals(talkListenContentBean.getResult())) {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "C"));
                            } else {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "W"));
                            }
                        } else {
                            answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        }
                        break;
                    case "6":
                        boolean isData5 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData5 = true;
                        }
                        ListenFillContentBean listenFillContentBean;
                        if (isData5) {
                            listenFillContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), ListenFillContentBean.class);
                        } else {
                            listenFillContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), ListenFillContentBean.class);
                        }
                        fData.add(SnHearThreeFragment.newInstance(listenFillContentBean, isData5));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), listenFillContentBean.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        if (isData5) {
                            boolean allCorrect = true;
                            // Same all-or-nothing check over the fill-in blanks: any null or
                            // mismatched blank marks the page "W".
                            for (int j = 0; j < listenFillContentBean.getAnswerList().size(); j++) {
                                if (listenFillContentBean.getAnswerList().get(j).getAnswer() == null || !listenFillContentBean.getAnswerList().get(j).getAnswer().equals(listenFillContentBean.getAnswerList().get(j).getResult())) {
                                    allCorrect = false;
                                }
                            }
                            if (!allCorrect) {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "W"));
                            } else {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "C"));
                            }
                        } else {
                            answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        }
                        break;
                    case "7":
                        boolean isData7 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData7 = true;
                        }

                        HearTrain1ContentBean ipaContentBean;
                        if (isData7) {
                            ipaContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), HearTrain1ContentBean.class);
                        } else {
                            ipaContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), HearTrain1ContentBean.class);
                        }
                        fData.add(SnSymbolFragmentOne.newInstance(ipaContentBean, binder, isData7));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), ipaContentBean.getWordAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        // Spoken type 7 always starts as "U" here, with or without history.
                        answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        break;
                    case "8":
                        boolean isData8 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData8 = true;
                        }
                        HearTrain2ContentBean ipaContentBean2;
                        if (isData8) {
                            ipaContentBean2 = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), HearTrain2ContentBean.class);
                        } else {
                            ipaContentBean2 = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), HearTrain2ContentBean.class);
                        }
                        fData.add(SnSymbolFragmentTwo.newInstance(ipaContentBean2, isData8));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), ipaContentBean2.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        if (isData8) {
                            if (ipaContentBean2.getAnswer() != null && ipaContentBean2.getAnswer().equals(ipaContentBean2.getResult())) {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "C"));
                            } else {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "W"));
                            }
                        } else {
                            answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        }
                        break;
                    case "9":
                        boolean isData9 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData9 = true;
                        }
                        HearTrain3ContentBean ipaContentBean3;
                        if (isData9) {
                            ipaContentBean3 = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), HearTrain3ContentBean.class);
                        } else {
                            ipaContentBean3 = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), HearTrain3ContentBean.class);
                        }
                        fData.add(SnSymbolFragmentThree.newInstance(ipaContentBean3, isData9));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), ipaContentBean3.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        if (isData9) {
                            if (ipaContentBean3.getAnswer() != null && ipaContentBean3.getAnswer().equals(ipaContentBean3.getResult())) {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "C"));
                            } else {
                                answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "W"));
                            }
                        } else {
                            answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        }
                        break;
                    case "10":
                        boolean isData10 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData10 = true;
                        }
                        HearTrain4ContentBean ipaContentBean4;
                        if (isData10) {
                            ipaContentBean4 = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), HearTrain4ContentBean.class);
                        } else {
                            ipaContentBean4 = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), HearTrain4ContentBean.class);
                        }
                        fData.add(SnSymbolFragmentFour.newInstance(ipaContentBean4, isData10));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), ipaContentBean4.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        // Spoken type 10 also always starts as "U".
                        answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        break;

                    case "11":
                        boolean isData11 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData11 = true;
                        }
                        ImitateReadContentBean imitateReadContentBean;
                        if (isData11) {
                            imitateReadContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), ImitateReadContentBean.class);
                        } else {
                            imitateReadContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), ImitateReadContentBean.class);
                        }
                        fData.add(SnOralFragmentone.newInstance(imitateReadContentBean, isData11));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), imitateReadContentBean.getAudioUrl(), basicExerciseBeanList.get(i).getHistoryId()));
                        answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        break;
                    case "12":
                        boolean isData12 = false;
                        if (basicExerciseBeanList.get(i).getHistoryId() != null) {
                            isData12 = true;
                        }
                        SceneAnswerContentBean sceneAnswerContentBean;
                        if (isData12) {
                            sceneAnswerContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getScore(), SceneAnswerContentBean.class);
                        } else {
                            sceneAnswerContentBean = new Gson().fromJson(basicExerciseBeanList.get(i).getContent(), SceneAnswerContentBean.class);
                        }
                        fData.add(SnOralFragmentTwo.newInstance(sceneAnswerContentBean, isData12));
                        questionInfos.add(new QuestionInfo(basicExerciseBeanList.get(i).getId(), basicExerciseBeanList.get(i).getQuestionType(), sceneAnswerContentBean.audioUrl, basicExerciseBeanList.get(i).getHistoryId()));
                        answerSheetList.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
                        break;
                    default:
                        break;
                }

            }
            // One "U" per built page, so onPageSelected treats every page as unsubmitted until it
            // is graded in this session.
            for (int i = 0; i < fData.size(); i++) {
                answerSheetList1.add(new AnswerChonsenInfoBean(String.valueOf(i + 1), "U"));
            }
            // Uses the number of built pages, which equals the list size when every type code is
            // known.
            maxPage = fData.size();
            setCurruntPageTextView(currentPage);
            // setBtn and setTitleDetail read the type at currentPage, which is now 0.
            setBtn();
            setTitleDetail();
            baseFragmentPager.setFragments(fData);
            if (fData.size() > 0) {
                vpBase.setCurrentItem(0);
            }
            vpBase.setOffscreenPageLimit(fData.size() - 1);
            // hasSubmit is still false on a first load, so the first question's audio is
            // scheduled.
            if (!hasSubmit) {
                // 获取当前题目的音频地址
                handler1.postDelayed(startAudioRunable, 500);
            }
        }

    }

    /**
     * After a wrong-question upload succeeds, question audio and the play button are stopped.
     */
    @Override
    public void saveWrongQuestionResult(Boolean isSuccess) {
        if (isSuccess) {
            btnPlay.cancel();
            binder.stop();
            Log.e(TAG, "saveHistoryResult: 保存错题成功");
        } else {
            Log.e(TAG, "saveHistoryResult: 保存错题失败");
        }
    }

    /**
     * Page index of the last save sent; saveHistoryResult uses it rather than currentPage.
     */
    private int saveidPosition = 0;

    /**
     * Stores the returned id on the saved page's QuestionInfo, so the next save of that page sends
     * it through setId.
     */
    @Override
    public void saveHistoryResult(String historyId) {
        if (historyId != null) {
            questionInfos.get(saveidPosition).setHistoryId(historyId);
            Log.e(TAG, "saveHistoryResult: 保存历史/提交成功");
        } else {
            Log.e(TAG, "saveHistoryResult: 保存历史/提交失败");
        }
    }

    private int mark;
    float totalMark = 0;

    /**
     * Called after saveHistoryMark; solveState decides the submit button, then on success the
     * current page's audio is reloaded and the popup grid refreshed.
     */
    @Override
    public void saveHistoryMarkResult(Boolean isSuccess) {
        // Correct: submit hides, and tap-answer types move to the next page after 500 ms. Wrong:
        // the button becomes redo. Pending (3): the button reads submit again.
        if (solveState == 1) {
            btnSubmit.setVisibility(View.GONE);
            // Spoken types 7, 10, 11 and 12 stay on the page after a correct result so the learner
            // can see the colored text or stars.
            if (!exerciseBeanList.get(currentPage).getQuestionType().equals("7") && !exerciseBeanList.get(currentPage).getQuestionType().equals("10") && !exerciseBeanList.get(currentPage).getQuestionType().equals("11") && !exerciseBeanList.get(currentPage).getQuestionType().equals("12")) {
                handler.postDelayed(nextViewPager, 500);
            }
        } else if (solveState == 2) {
            btnSubmit.setText("重做");
        } else if (solveState == 3) {
            btnSubmit.setText("提交");
        }

        // The audio is loaded but no play listener is registered here, so it does not start by
        // itself.
        if (isSuccess) {
            btnPlay.cancel();
            binder.stop();
            String s = ConstUtil.changeSoundUrl(questionInfos.get(currentPage).getAudioUrl());
            dotRvAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(s)) {
                ToastUtil.show("暂无音频资源");
                return;
            }
            if (!Patterns.WEB_URL.matcher(s).matches()) {
                ToastUtil.show("音频地址无效");
                return;
            }
            loadMediaPlayer(s);
            Log.e(TAG, "saveHistoryResult: 保存分数/提交成功");
        } else {
            Log.e(TAG, "saveHistoryResult: 保存分数/提交失败");
        }
    }

    /**
     * Does nothing while the service is not connected; otherwise it stops playback, resets the
     * button and loads the URL.
     */
    private void loadMediaPlayer(String audioUrl) {
        if (binder != null) {
            binder.stop();
            resetPlay();
            binder.start(audioUrl);
        }
    }

    /**
     * Attaches the adapter and reacts to page changes by saving the old page's state, loading the
     * new page's audio and setting the submit button from the new page's saved state.
     */
    private void initViewPager() {
        vpBase.setAdapter(baseFragmentPager);
        vpBase.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Closes the soft keyboard so a fill-in page's input does not stay open over the
                // next page.
                InputMethodUtil.closeKeybord(vpBase);
                // Must run before currentPage changes, because getState records the page being
                // left using hasSubmit, which still belongs to that page.
                getState(currentPage);
                currentPage = position;
                btnPlay.cancel();
                // Shows the buttons for the new page's type before its saved state adjusts the
                // submit button.
                setBtn();
                setTitleDetail();
                // An empty or invalid URL stops the old audio instead of leaving it playing on the
                // new page.
                String s = ConstUtil.changeSoundUrl(questionInfos.get(currentPage).getAudioUrl());
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.show("暂无音频资源");
                    binder.stop();
                } else if (!Patterns.WEB_URL.matcher(s).matches()) {
                    ToastUtil.show("音频地址无效");
                    binder.stop();
                } else {
                    loadMediaPlayer(s);
                }
                // hasSubmit and isRight are cleared, then set again from the page's
                // answerSheetList1 state below.
                resetWrongAndSumbitFlag();
                setCurruntPageTextView(currentPage);
                // An unanswered page gets submit for tap types, no submit for spoken types, and a
                // listener that autoplays the loaded audio.
                if (answerSheetList1.get(position).getState().equals("U")) {
                    if (!exerciseBeanList.get(position).getQuestionType().equals("7") && !exerciseBeanList.get(position).getQuestionType().equals("10") && !exerciseBeanList.get(position).getQuestionType().equals("11") && !exerciseBeanList.get(position).getQuestionType().equals("12")) {
                        hasSubmit = false;
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.setText("提交");
                    } else {
                        btnSubmit.setVisibility(View.GONE);
                    }
                    // Autoplay happens only for unanswered pages; graded pages load their audio
                    // without playing it.
                    binder.setLisetn(new AudioService.Listen() {
                        @Override
                        public void set() {
                            btnPlay.setProgress(0);
                            btnPlay.setMax(binder.getDuration());
                            btnPlay.play();
                            binder.play();
                            binder.setLisetn(null);
                        }
                    });
                } else if (answerSheetList1.get(position).getState().equals("C")) {
                    btnSubmit.setVisibility(View.GONE);
                    hasSubmit = true;
                } else if (answerSheetList1.get(position).getState().equals("W")) {
                    if (!exerciseBeanList.get(position).getQuestionType().equals("7") && !exerciseBeanList.get(position).getQuestionType().equals("10") && !exerciseBeanList.get(position).getQuestionType().equals("11") && !exerciseBeanList.get(position).getQuestionType().equals("12")) {
                        btnSubmit.setVisibility(View.VISIBLE);
                        btnSubmit.setText("重做");
                        hasSubmit = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Outcome of the current page: 1 correct, 2 wrong, 3 unanswered or pending, 0 before any
     * grading. Grading code, getState and saveHistoryMarkResult share it.
     */
    int solveState = 0;

    /**
     * 举例: 如果第一页，没有做就滑走，应该将这一页的是否正确，还有现在有多少分
     * 滑走之后应该把这一页的对错记录下来
     */
    private void getState(int currentPage) {
        // A negative index is ignored.
        if (currentPage < 0) {
            return;
        }
        // A graded page asks its fragment for the result, so leaving a page after a correct submit
        // stores "C"; leaving without submitting stores "U" even if an answer was entered.
        if (baseFragmentPager.getCount() > currentPage) {
            BaseListenSpeakFragment baseListenSpeakFragment = (BaseListenSpeakFragment) baseFragmentPager.getItem(currentPage);
            if (hasSubmit) {
                solveState = baseListenSpeakFragment.returnWhetherRight();
            } else {
                solveState = 3;
            }
        } else {
            solveState = 3;
        }
        if (solveState == 1) {
            answerSheetList1.get(currentPage).setState("C");
        } else if (solveState == 2) {
            answerSheetList1.get(currentPage).setState("W");
        } else if (solveState == 3) {
            answerSheetList1.get(currentPage).setState("U");
        }


    }

    /**
     * Shows a 1-based position, for example index 2 of 10 as "3/10".
     */
    private void setCurruntPageTextView(int position) {
        String text = (position + 1) + "/" + maxPage;
        tvCurruntPage.setText(text);
    }

    /**
     * Only starts the query for UNIT_ID; the presenter reports the result through the View
     * callbacks.
     */
    private void initData(int type) {
        queryData(UNIT_ID);
    }

    private void queryData(String UnitId) {
        // Cleared until a non-empty list arrives, so the toolbar list and back press act as empty
        // while loading.
        hadData = false;
        // The access token goes as a "Bearer" value, and exerciseType is sent as text.
        mPresenter.acceptBasicDataAll("Bearer " + SPUtil.getAccessToken(this), UnitId, "" + exerciseType);
    }

    /**
     * Submit grades the current tap-answer page and uploads the result; when the button reads
     * redo, it clears the page for another try instead.
     */
    private void initSubmitButton() {
        btnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps so one answer is not uploaded twice.
                if (ClickUtil.isFastDoubleClick())
                    return;

                // The redo state is told apart by the button's text, which saveHistoryMarkResult
                // and onPageSelected set.
                if (btnSubmit.getText().toString().equals("重做")) {
                    doAgain();
                    btnSubmit.setText("提交");
                    // Cancels an advance still pending from an earlier correct result, so the
                    // pager stays on the page being redone.
                    handler.removeCallbacks(nextViewPager);
                    hasSubmit = false;
                    // Both sheet lists go back to "U" so the popup and later page changes treat
                    // the page as unanswered.
                    answerSheetList.get(currentPage).setState("U");
                    answerSheetList1.get(currentPage).setState("U");
                    String s = ConstUtil.changeSoundUrl(questionInfos.get(currentPage).getAudioUrl());
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }
                    if (!Patterns.WEB_URL.matcher(s).matches()) {
                        ToastUtil.show("音频地址无效");
                        return;
                    }
                    loadMediaPlayer(s);
                    dotRvAdapter.notifyDataSetChanged();
                    // Autoplays the reloaded audio for the retry.
                    binder.setLisetn(new AudioService.Listen() {
                        @Override
                        public void set() {
                            btnPlay.setProgress(0);
                            btnPlay.setMax(binder.getDuration());
                            btnPlay.play();
                            binder.play();
                            binder.setLisetn(null);
                        }
                    });
                    return;
                }
                // No questions loaded means there is nothing to grade.
                if (!hadData)
                    return;

                // Each tap type sets its two upload codes (modular "1" for types 1 to 3, "2" for 4
                // to 6, "3" for 8 and 9) and grades through its fragment.
                switch (exerciseBeanList.get(currentPage).getQuestionType()) {
                    case "1":
                        modularType = "1";
                        questionType = "1";
                        StrainLisOneFragment strainLisOneFragment = (StrainLisOneFragment) baseFragmentPager.getItem(currentPage);
                        // The fragment answers 1 correct, 2 wrong or 3 nothing answered; only 1
                        // and 2 go on to upload.
                        if (strainLisOneFragment.returnWhetherRight() == 1) {
                            answerSheetList.get(currentPage).setState("C");
                            // isRight is set only by a correct answer. The wrong-question
                            // upload after the switch runs only while it is false.
                            isRight = true;
                            solveState = 1;
                            wrongQs = strainLisOneFragment.returnWrongQues();
                            // A correct answer earns the question's full mark as a float.
                            qusetionMark = (float) exerciseBeanList.get(currentPage).getQuestionMark();
                        } else if (strainLisOneFragment.returnWhetherRight() == 2) {
                            wrongQs = strainLisOneFragment.returnWrongQues();
                            answerSheetList.get(currentPage).setState("W");
                            // A wrong answer scores 0.
                            qusetionMark = 0;
                            solveState = 2;
                        } else if (strainLisOneFragment.returnWhetherRight() == 3) {
                            answerSheetList.get(currentPage).setState("U");
                            solveState = 3;
                            // With no answer the method returns before any upload, leaving
                            // hasSubmit unchanged.
                            ToastUtil.show("未选择答案");
                            return;
                        }
                        // The fragment supplies the record body; the ids and marks are filled in
                        // after the switch.
                        historyBean = strainLisOneFragment.returnHistory();
                        break;
                    case "2":
                        modularType = "1";
                        questionType = "2";
                        StrainLisTwoFragment strainLisTwoFragment = (StrainLisTwoFragment) baseFragmentPager.getItem(currentPage);
                        if (strainLisTwoFragment.returnWhetherRight() == 1) {
                            answerSheetList.get(currentPage).setState("C");
                            isRight = true;
                            solveState = 1;
                            wrongQs = strainLisTwoFragment.returnWrongQues();
                            qusetionMark = (float) exerciseBeanList.get(currentPage).getQuestionMark();
                        } else if (strainLisTwoFragment.returnWhetherRight() == 2) {
                            wrongQs = strainLisTwoFragment.returnWrongQues();
                            answerSheetList.get(currentPage).setState("W");
                            qusetionMark = 0;
                            solveState = 2;
                        } else if (strainLisTwoFragment.returnWhetherRight() == 3) {
                            answerSheetList.get(currentPage).setState("U");
                            solveState = 3;
                            ToastUtil.show("未输入答案");
                            return;
                        }
                        historyBean = strainLisTwoFragment.returnHistory();
                        break;
                    case "3":
                        modularType = "1";
                        questionType = "3";
                        StrainLisThreeFragment strainLisThreeFragment = (StrainLisThreeFragment) baseFragmentPager.getItem(currentPage);
                        if (strainLisThreeFragment.returnWhetherRight() == 1) {
                            answerSheetList.get(currentPage).setState("C");
                            isRight = true;
                            wrongQs = strainLisThreeFragment.returnWrongQues();
                            qusetionMark = (float) exerciseBeanList.get(currentPage).getQuestionMark();
                            solveState = 1;
                        } else if (strainLisThreeFragment.returnWhetherRight() == 2) {
                            wrongQs = strainLisThreeFragment.returnWrongQues();
                            answerSheetList.get(currentPage).setState("W");
                            qusetionMark = 0;
                            solveState = 2;
                        } else if (strainLisThreeFragment.returnWhetherRight() == 3) {
                            answerSheetList.get(currentPage).setState("U");
                            solveState = 3;
                            ToastUtil.show("未选择答案");
                            return;
                        }
                        historyBean = strainLisThreeFragment.returnHistory();
                        break;

                    case "4":
                        modularType = "2";
                        questionType = "4";
                        SnHearOneFragment snHearOneFragment = (SnHearOneFragment) baseFragmentPager.getItem(currentPage);
                        if (snHearOneFragment.returnWhetherRight() == 1) {
                            answerSheetList.get(currentPage).setState("C");
                            isRight = true;
                            wrongQs = snHearOneFragment.returnWrongQues();
                            qusetionMark = (float) exerciseBeanList.get(currentPage).getQuestionMark();
                            solveState = 1;
                        } else if (snHearOneFragment.returnWhetherRight() == 2) {
                            wrongQs = snHearOneFragment.returnWrongQues();
                            answerSheetList.get(currentPage).setState("W");
                            qusetionMark = 0;
                            solveState = 2;
                        } else if (snHearOneFragment.returnWhetherRight() == 3) {
                            answerSheetList.get(currentPage).setState("U");
                            solveState = 3;
                            ToastUtil.show("未选择答案");
                            return;
                        }
                        historyBean = snHearOneFragment.returnHistory();
                        break;
                    case "5":
                        modularType = "2";
                        questionType = "5";
                        SnHearTwoFragment snHearTwoFragment = (SnHearTwoFragment) baseFragmentPager.getItem(currentPage);
                        if (snHearTwoFragment.returnWhetherRight() == 1) {
                            answerSheetList.get(currentPage).setState("C");
                            isRight = true;
                            wrongQs = snHearTwoFragment.returnWrongQues();
                            qusetionMark = (float) exerciseBeanList.get(currentPage).getQuestionMark();
                            solveState = 1;
                        } else if (snHearTwoFragment.returnWhetherRight() == 2) {
                            wrongQs = snHearTwoFragment.returnWrongQues();
                            answerSheetList.get(currentPage).setState("W");
                            qusetionMark = 0;
                            solveState = 2;
                        } else if (snHearTwoFragment.returnWhetherRight() == 3) {
                            answerSheetList.get(currentPage).setState("U");
                            solveState = 3;
                            ToastUtil.show("未选择答案");
                            return;
                        }
                        historyBean = snHearTwoFragment.returnHistory();
                        break;
                    case "6":
                        modularType = "2";
                        questionType = "6";
                        SnHearThreeFragment snHearThreeFragment = (SnHearThreeFragment) baseFragmentPager.getItem(currentPage);
                        if (snHearThreeFragment.returnWhetherRight() == 1) {
                            answerSheetList.get(currentPage).setState("C");
                            isRight = true;
                            wrongQs = snHearThreeFragment.returnWrongQues();
                            qusetionMark = (float) exerciseBeanList.get(currentPage).getQuestionMark();
                            solveState = 1;
                        } else if (snHearThreeFragment.returnWhetherRight() == 2) {
                            wrongQs = snHearThreeFragment.returnWrongQues();
                            answerSheetList.get(currentPage).setState("W");
                            qusetionMark = 0;
                            solveState = 2;
                        } else if (snHearThreeFragment.returnWhetherRight() == 3) {
                            answerSheetList.get(currentPage).setState("U");
                            solveState = 3;
                            ToastUtil.show("未输入答案");
                            return;
                        }
                        historyBean = snHearThreeFragment.returnHistory();
                        break;
                    // Spoken types only set their codes here; their marks come from the evaluator
                    // callbacks, and setBtn hides submit on their pages.
                    case "7":
                        modularType = "3";
                        questionType = "7";
                        break;
                    case "8":
                        modularType = "3";
                        questionType = "8";
                        SnSymbolFragmentTwo snSymbolFragmentTwo = (SnSymbolFragmentTwo) baseFragmentPager.getItem(currentPage);
                        if (snSymbolFragmentTwo.returnWhetherRight() == 1) {
                            answerSheetList.get(currentPage).setState("C");
                            isRight = true;
                            wrongQs = snSymbolFragmentTwo.returnWrongQues();
                            qusetionMark = (float) exerciseBeanList.get(currentPage).getQuestionMark();
                            solveState = 1;
                        } else if (snSymbolFragmentTwo.returnWhetherRight() == 2) {
                            wrongQs = snSymbolFragmentTwo.returnWrongQues();
                            answerSheetList.get(currentPage).setState("W");
                            qusetionMark = 0;
                            solveState = 2;
                        } else if (snSymbolFragmentTwo.returnWhetherRight() == 3) {
                            answerSheetList.get(currentPage).setState("U");
                            solveState = 3;
                            ToastUtil.show("未选择答案");
                            return;
                        }
                        historyBean = snSymbolFragmentTwo.returnHistory();
                        break;
                    case "9":
                        modularType = "3";
                        questionType = "9";
                        SnSymbolFragmentThree snSymbolFragmentThree = (SnSymbolFragmentThree) baseFragmentPager.getItem(currentPage);
                        if (snSymbolFragmentThree.returnWhetherRight() == 1) {
                            answerSheetList.get(currentPage).setState("C");
                            isRight = true;
                            wrongQs = snSymbolFragmentThree.returnWrongQues();
                            qusetionMark = (float) exerciseBeanList.get(currentPage).getQuestionMark();
                            solveState = 1;
                        } else if (snSymbolFragmentThree.returnWhetherRight() == 2) {
                            wrongQs = snSymbolFragmentThree.returnWrongQues();
                            answerSheetList.get(currentPage).setState("W");
                            qusetionMark = 0;
                            solveState = 2;
                        } else if (snSymbolFragmentThree.returnWhetherRight() == 3) {
                            answerSheetList.get(currentPage).setState("U");
                            solveState = 3;
                            ToastUtil.show("未选择答案");
                            return;
                        }
                        historyBean = snSymbolFragmentThree.returnHistory();
                        break;
                    case "10":
                        modularType = "3";
                        questionType = "10";
                        break;
                    case "11":
                        modularType = "4";
                        questionType = "11";
                        break;
                    case "12":
                        modularType = "4";
                        questionType = "12";
                        break;
                    case "13":
                        modularType = "4";
                        questionType = "13";
                        break;
                    case "14":
                        modularType = "4";
                        questionType = "14";
                        break;
                    case "15":
                        modularType = "4";
                        questionType = "15";
                        break;

                    default:
                        break;
                }
                // Refreshes the popup grid with the state just set.
                dotRvAdapter.notifyDataSetChanged();
                // Copies the graded state into the per-page list that onPageSelected reads.
                answerSheetList1.get(currentPage).setState(answerSheetList.get(currentPage).getState());
                BaseListenSpeakFragment baseListenSpeakFragment = (BaseListenSpeakFragment) baseFragmentPager.getItem(currentPage);
                // Lets the fragment show right or wrong marks for the submitted answer.
                baseListenSpeakFragment.setRightError();
                if (!isRight) {
                    wrongQs.setQuestionId(questionInfos.get(currentPage).getQuestionId());
                    wrongQs.setQuestionType(questionInfos.get(currentPage).getQuestionType());
                    wrongQs.setQuestionParent("3");
                    mPresenter.sendWrongQuestion("Bearer " + SPUtil.getAccessToken(getApplicationContext()), wrongQs);
                }
                historyBean.setQuestionId(questionInfos.get(currentPage).getQuestionId());
                historyBean.setId(questionInfos.get(currentPage).getHistoryId());
                historyBean.setUnitId(UNIT_ID);
                historyBean.setSynchType("3");
                historyBean.setMark(qusetionMark);
                historyBean.setTotalMark(count.get(exerciseBeanList.get(currentPage).getQuestionType()));
                historyBean.setModularType(modularType);
                historyBean.setQuestionType(questionType);
                // Records which page this save is for, for saveHistoryResult.
                saveidPosition = currentPage;
                // sendHistory is followed by saveHistoryMark, whose result sets the submit button
                // and may move to the next page.
                mPresenter.sendHistory("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                hasSubmit = true;
                // Stops the question audio after an answer is submitted.
                binder.stop();
                btnPlay.cancel();
                mPresenter.saveHistoryMark("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
            }
        });
    }

    /**
     * Mark, module code and type code of the last submit, shared between the switch and the upload
     * after it.
     */
    float qusetionMark = 0;
    String modularType = "";
    String questionType = "";

    /**
     * Asks the current page's fragment to reset for another attempt.
     */
    private void doAgain() {
        BaseListenSpeakFragment baseListenSpeakFragment = (BaseListenSpeakFragment) baseFragmentPager.getItem(currentPage);
        baseListenSpeakFragment.againListen();
    }


    /**
     * handler holds the delayed page advance and handler1 the delayed first autoplay; onDestroy
     * removes both.
     */
    Handler handler = new Handler();
    Handler handler1 = new Handler();
    /**
     * Moves one page forward unless already on the last; for example page 9 of 10 pages stays,
     * since 9 is not below 9.
     */
    Runnable nextViewPager = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "run: vpBase.getCurrentItem=" + vpBase.getCurrentItem() + "===========vpBase.getChildCount()=" + vpBase.getChildCount());
            if (vpBase.getCurrentItem() < baseFragmentPager.getCount() - 1) {
                vpBase.setCurrentItem(vpBase.getCurrentItem() + 1);
            }
        }
    };

    /**
     * The back key goes through uploadHistory, and the screen closes only when that method calls
     * finish.
     */
    @Override
    public void onBackPressed() {
        uploadHistory();
    }

    /**
     * Leaves the screen. When the current page has input that was not submitted, a dialog offers
     * to submit it first; otherwise the activity finishes at once.
     */
    private void uploadHistory() {

        // Nothing loaded, so there is nothing to save.
        if (!hadData) {
            finish();
        } else {

            if (!hasSubmit) {
//            提交没有做的记录，弹窗提示一下
                if (currentPage < baseFragmentPager.getCount() && currentPage >= 0) {
                    // Set from the fragment's isChecked, which reports whether the page has an
                    // answer entered.
                    boolean doNotSubmit = false;
                    // Spoken types 7, 10, 11 and 12 have no case, so their pages never show the
                    // prompt.
                    switch (exerciseBeanList.get(currentPage).getQuestionType()) {
                        case "1":
                            StrainLisOneFragment strainLisOneFragment = (StrainLisOneFragment) baseFragmentPager.getItem(currentPage);
                            doNotSubmit = strainLisOneFragment.isChecked();
                            break;
                        case "2":
                            StrainLisTwoFragment strainLisTwoFragment = (StrainLisTwoFragment) baseFragmentPager.getItem(currentPage);
                            doNotSubmit = strainLisTwoFragment.isChecked();
                            break;
                        case "3":
                            StrainLisThreeFragment strainLisThreeFragment = (StrainLisThreeFragment) baseFragmentPager.getItem(currentPage);
                            doNotSubmit = strainLisThreeFragment.isChecked();
                            break;
                        case "4":
                            SnHearOneFragment snHearOneFragment = (SnHearOneFragment) baseFragmentPager.getItem(currentPage);
                            snHearOneFragment.returnWhetherRight();
                            doNotSubmit = snHearOneFragment.isChecked();
                            break;
                        case "5":
                            SnHearTwoFragment snHearTwoFragment = (SnHearTwoFragment) baseFragmentPager.getItem(currentPage);
                            doNotSubmit = snHearTwoFragment.isChecked();
                            break;
                        case "6":
                            SnHearThreeFragment snHearThreeFragment = (SnHearThreeFragment) baseFragmentPager.getItem(currentPage);
                            snHearThreeFragment.returnWhetherRight();
                            doNotSubmit = snHearThreeFragment.isChecked();
                            break;
                        case "8":
                            SnSymbolFragmentTwo snSymbolFragmentTwo = (SnSymbolFragmentTwo) baseFragmentPager.getItem(currentPage);
                            snSymbolFragmentTwo.returnWhetherRight();
                            doNotSubmit = snSymbolFragmentTwo.isChecked();
                            break;
                        case "9":
                            SnSymbolFragmentThree snSymbolFragmentThree = (SnSymbolFragmentThree) baseFragmentPager.getItem(currentPage);
                            snSymbolFragmentThree.returnWhetherRight();
                            doNotSubmit = snSymbolFragmentThree.isChecked();
                            break;
                    }
                    // Submit in the dialog grades and uploads the page, then closes; the other
                    // button closes without saving.
                    if (doNotSubmit) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                        dialog.setTitle("提示");
                        dialog.setMessage("做过的题目还没提交，是否要提交？");
                        dialog.setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Playback stops and the player is released, since the activity
                                // closes right after.
                                binder.stop();
                                binder.release();
                                switch (exerciseBeanList.get(currentPage).getQuestionType()) {
                                    case "1":
                                        StrainLisOneFragment strainLisOneFragment = (StrainLisOneFragment) baseFragmentPager.getItem(currentPage);
                                        strainLisOneFragment.returnWhetherRight();
                                        historyBean = strainLisOneFragment.returnHistory();
                                        break;
                                    case "2":
                                        StrainLisTwoFragment strainLisTwoFragment = (StrainLisTwoFragment) baseFragmentPager.getItem(currentPage);
                                        strainLisTwoFragment.returnWhetherRight();
                                        historyBean = strainLisTwoFragment.returnHistory();
                                        break;
                                    case "3":
                                        StrainLisThreeFragment strainLisThreeFragment = (StrainLisThreeFragment) baseFragmentPager.getItem(currentPage);
                                        strainLisThreeFragment.returnWhetherRight();
                                        historyBean = strainLisThreeFragment.returnHistory();
                                        break;
                                    case "4":
                                        SnHearOneFragment snHearOneFragment = (SnHearOneFragment) baseFragmentPager.getItem(currentPage);
                                        snHearOneFragment.returnWhetherRight();
                                        historyBean = snHearOneFragment.returnHistory();
                                        break;
                                    case "5":
                                        SnHearTwoFragment snHearTwoFragment = (SnHearTwoFragment) baseFragmentPager.getItem(currentPage);
                                        snHearTwoFragment.returnWhetherRight();
                                        historyBean = snHearTwoFragment.returnHistory();
                                        break;
                                    case "6":
                                        SnHearThreeFragment snHearThreeFragment = (SnHearThreeFragment) baseFragmentPager.getItem(currentPage);
                                        snHearThreeFragment.returnWhetherRight();
                                        historyBean = snHearThreeFragment.returnHistory();
                                        break;
                                    case "8":
                                        SnSymbolFragmentTwo snSymbolFragmentTwo = (SnSymbolFragmentTwo) baseFragmentPager.getItem(currentPage);
                                        snSymbolFragmentTwo.returnWhetherRight();
                                        historyBean = snSymbolFragmentTwo.returnHistory();
                                        break;
                                    case "9":
                                        SnSymbolFragmentThree snSymbolFragmentThree = (SnSymbolFragmentThree) baseFragmentPager.getItem(currentPage);
                                        snSymbolFragmentThree.returnWhetherRight();
                                        historyBean = snSymbolFragmentThree.returnHistory();
                                        break;
                                }
                                historyBean.setQuestionId(questionInfos.get(currentPage).getQuestionId());
                                historyBean.setId(questionInfos.get(currentPage).getHistoryId());
                                historyBean.setTotalMark(count.get(exerciseBeanList.get(currentPage).getQuestionType()));
                                String type = exerciseBeanList.get(currentPage).getQuestionType();
                                // Asks the fragment for its result again to decide the mark below.
                                solveState = ((BaseListenSpeakFragment) baseFragmentPager.getItem(currentPage)).returnWhetherRight();
                                historyBean.setUnitId(UNIT_ID);
                                historyBean.setSynchType("3");
                                // Full question mark when correct, otherwise 0.
                                historyBean.setMark(solveState == 1 ? (float) exerciseBeanList.get(currentPage).getQuestionMark() : 0);
                                // Module code from the type: up to 3 gives "1", up to 6 gives "2",
                                // otherwise "3"; for example type "5" gives "2" and type "9" gives
                                // "3".
                                historyBean.setModularType(Integer.parseInt(type) <= 3 ? "1" : Integer.parseInt(type) <= 6 ? "2" : "3");
                                historyBean.setQuestionType(type);
                                mPresenter.sendHistory("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                                mPresenter.saveHistoryMark("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBean);
                                hasSubmit = true;
                                // Closes without waiting for the presenter's replies, so this path
                                // does not reach the later result callbacks.
                                finish();
                            }
                        });
                        dialog.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                            }
                        });
                        dialog.show();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }

    }

    /**
     * Chooses which category name getBasicData matches against the name constants.
     */
    public void setCurrentFragmentType(String currentFragmentType) {
        this.currentFragmentType = currentFragmentType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sn_jichu_lianxi_main;
    }

    /**
     * Tap-answer types show play and submit; spoken types 7, 10, 11 and 12 show play and record.
     * Types without a case keep the buttons as they were.
     */
    private void setBtn() {
        switch (exerciseBeanList.get(currentPage).getQuestionType()) {
            case "1":
                hideRecord();
                break;
            case "2":
                hideRecord();
                break;
            case "3":
                hideRecord();
                break;
            case "4":
                hideRecord();
                break;
            case "5":
                hideRecord();
                break;
            case "6":
                hideRecord();
                break;
            case "7":
                hideSubmit();
                break;
            case "8":
                hideRecord();
                break;
            case "9":
                hideRecord();
                break;
            case "10":
                hideSubmit();
                break;
            case "11":
                hideSubmit();
                break;
            case "12":
                hideSubmit();
                break;
        }
    }

    /**
     * Sets the type label for the current page, then the toolbar title and popup header from
     * exerciseType.
     */
    private void setTitleDetail() {
        switch (exerciseBeanList.get(currentPage).getQuestionType()) {
            case "1":
                tvType.setText("词汇听力");
                break;
            case "2":
                tvType.setText("句子填空");
                break;
            case "3":
                tvType.setText("短文判断");
                break;
            case "4":
                tvType.setText("图片听选");
                break;
            case "5":
                tvType.setText("对话听力");
                break;
            case "6":
                tvType.setText("听短文填空");
                break;
            case "7":
                tvType.setText("听说训练1");
                break;
            case "8":
                tvType.setText("听说训练2");
                break;
            case "9":
                tvType.setText("听说训练3");
                break;
            case "10":
                tvType.setText("听说训练4");
                break;
            case "11":
                tvType.setText("模仿朗读");
                break;
            case "12":
                tvType.setText("情景回答");
                break;
            // Unknown types show an empty label.
            default:
                tvType.setText("");
                break;

        }
        // Also writes the popup's header view, so tvPop must already exist when this runs.
        switch (exerciseType) {
            case BASIC_EXER:
                mtbBase.setTitleText("基础巩固");
                tvPop.setText("基础巩固");
                break;
            case HEARING_EXER:
                mtbBase.setTitleText("听力强化");
                tvPop.setText("听力强化");
                break;
            case IPA_EXER:
                mtbBase.setTitleText("听说突破");
                tvPop.setText("听说突破");
                break;
            case ORAL_EXER:
                mtbBase.setTitleText("综合提升");
                tvPop.setText("综合提升");
                break;
            default:
                break;
        }
    }

    /**
     * Shows submit alone, hiding play and record.
     */
    private void showSubmit() {
        btnShow(btnSubmit);
        btnGone(btnPlay);
        btnGone(btnRecord);
    }

    /**
     * Layout for tap-answer pages: submit and play visible, record gone.
     */
    private void hideRecord() {
        btnShow(btnSubmit);
        btnShow(btnPlay);
        btnGone(btnRecord);
    }

    /**
     * Layout for spoken pages: record and play visible, submit gone.
     */
    private void hideSubmit() {
        btnShow(btnRecord);
        btnShow(btnPlay);
        btnGone(btnSubmit);
    }

    /**
     * Shows record alone, hiding play and submit.
     */
    private void showRecord() {
        btnShow(btnRecord);
        btnGone(btnPlay);
        btnGone(btnSubmit);
    }

    private void btnShow(View view) {
        view.setVisibility(View.VISIBLE);
    }

    private void btnGone(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Puts the play button back to its initial state and ends its animation, used before each new
     * load and on destroy.
     */
    private void resetPlay() {
        btnPlay.reset();
        btnPlay.cancel();
    }

    /**
     * Unbinds AudioService and removes the pending page advance, audio start and recording cap. It also releases
     * the recorder and SpeakCheck and recycles RichText.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(mConnection);
        handler.removeCallbacks(nextViewPager);
        handler1.removeCallbacks(startAudioRunable);
        recorderHandler.removeCallbacks(recordRun);
        resetPlay();
        speakCheck.destroy();
        AudioRecordUtil.getInstance().release();
        RichText.recycle();
    }
}
