/*
 * Runs one homework paper page by page in a pager that cannot be swiped. It works either as a
 * timed listening-and-speaking paper (moduleType "1", flag "0") or as a written paper (flag "1").
 * At setup the presenter is asked for module types. typeSuccess stores each module's per-item
 * score, total, intro text and audio, then requests the questions. AllSuccess builds the fragment
 * pages, a parallel list of page descriptors and the grouped answer sheet. In listening mode, page
 * changes chain audio, countdowns and recordings, and speech-evaluation callbacks upsert progress
 * records. Submitting totals the module scores and posts them, and a successful insert opens the
 * statistics screen.
 */
package com.brivora.student.activity.learnactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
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
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH.QuestionTypeFourFragmentH;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH.QuestionTypeOneFragmentH;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH.QuestionTypeThreeFragmentH;
import com.brivora.student.fragment.addFragment.EveryoneFragment;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.ClozetestFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.GrammaticalFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.ReadOneFragmnetH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.ReadTwoFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.SnMockLisReadingH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.SnMockLisShortEssayH;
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
import com.brivora.student.model.body.SpeedHisBody;
import com.brivora.student.model.eventBusbean.ExamRefreshBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.model.questionModel.QuestionTypeFiveModel;
import com.brivora.student.model.questionModel.QuestionTypeFourModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.presenter.MyHomeWorkExamAllQuestionPresenter;
import com.brivora.student.presenter.contract.MyHomeWorkExamAllQuestionContrac;
import com.brivora.student.readWriteExercise.CommonPopupWindow;
import com.brivora.student.readWriteExercise.DotRvAdapter;
import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TestSplit;
import com.brivora.student.util.speechevaluator.AudioRecordUtil;
import com.brivora.student.util.speechevaluator.HomeWorkSpeakCheck;
import com.brivora.student.util.speechevaluator.OnByteSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.OnChapterListener;
import com.brivora.student.util.speechevaluator.OnWordSpeechEvaluatorListener;
import com.brivora.student.view.NoScrollViewPager;
import com.brivora.student.view.buttonloading.CountDownProgressBar;
import com.brivora.student.view.buttonloading.PlayerButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewMyHomeWorkActivity extends BaseActivity<MyHomeWorkExamAllQuestionPresenter> implements MyHomeWorkExamAllQuestionContrac.View {

    /**
     * Holds every question page. In listening mode AllSuccess turns swiping off, so pages change
     * only through moveToNextPage, recordRun and the answer-sheet popup.
     */
    @BindView(R.id.noscro_viewpager)
    NoScrollViewPager noscroViewpager;
    @BindView(R.id.new_tobar)
    MyToolBar newTobar;
    /**
     * Countdown shown while the student reads, prepares, answers or records. Its onFinish
     * callbacks drive the listening-mode page chain. Tapping it pauses or resumes it, ends a
     * recording early, or restarts a paused one.
     */
    @BindView(R.id.btn_countdown)
    CountDownProgressBar countDownProgressBar;
    /**
     * Shows progress for the current page's audio. Its PlayListener is where the MediaPlayer is
     * actually started and paused.
     */
    @BindView(R.id.btn_play)
    PlayerButton playButton;
    @BindView(R.id.ll_listen_layout)
    LinearLayout llListenLayout;
    /**
     * Status text under the controls. onViewClick compares it with the paused-recording wording to
     * decide whether a tap restarts recording, so this text also acts as state.
     */
    @BindView(R.id.current_status)
    TextView currentStatus;
    /**
     * Written-mode header: the current question's title and an "n/total" page label, both
     * refreshed on each page change.
     */
    @BindView(R.id.wirte_name)
    TextView wirteName;
    @BindView(R.id.wirte_page)
    TextView wirtePage;
    @BindView(R.id.ll_wirte_linearlayout)
    LinearLayout llWirteLinearlayout;
    /**
     * Scratch bean for a module intro page in AllSuccess, holding that module's explanation and
     * audio. It is reassigned for each module that gets an intro.
     */
    private AllListenAndWirteBean andWirteBean;
    /**
     * Last page descriptor created by saveListAndBean.
     */
    AllTypeQuestionBean typeQuestionBean;
    /**
     * Scratch descriptor for a module intro page in AllSuccess. It always gets the id "one", which
     * the listening-mode answer sheet skips.
     */
    private AllTypeQuestionBean allTypeQuestionBean;
    /**
     * Empty-state panel shown in place of the pager when there are no module types, no questions,
     * or no network at startup.
     */
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_content)
    TextView noDataContent;

    /**
     * Set only by getIsNetwork, which runs once from initEventAndData, so it is never refreshed
     * while the screen is open.
     */
    private boolean isOffline;
    /**
     * id holds the scoreId extra. mdlType is overwritten with each listening-mode question's
     * module type while AllSuccess builds pages.
     */
    private String id, mdlType;

    /**
     * Speech evaluator created at the start of initEventAndData. onDestroy calls destroy on it
     * without a null check, so it must exist by then.
     */
    private HomeWorkSpeakCheck speakCheck;

    @Override
    public int getLayoutId() {
        return R.layout.new_myhomework_activity;
    }

    /**
     * Left empty; the pages of this screen are built in AllSuccess.
     */
    @Override
    public void Success(List<AllQuestionModel> allQuestionModels) {

    }

    private AudioService.AudioBinder binder;

    /**
     * Module types gathered by typeSuccess. AllSuccess walks them in this order as its outer loop,
     * so their order here fixes the order of the pages.
     */
    private List<QuestionTypeBean> allTypeQuestion = new ArrayList<QuestionTypeBean>();

    /**
     * Per-item score strings for modules "1", "2" and "3", from typeSuccess. hisSaveAndErro parses
     * them with Integer.valueOf. clozeAverage also scales the listening-mode read-aloud results in
     * startSentent.
     */
    private String singlChooseAverage, grammarAverage, clozeAverage;
    /**
     * Module totals from typeSuccess. singlChoosetotalScore is used for the wrong-answer figure in
     * hisSaveAndErro.
     */
    private Double singlChoosetotalScore, grammartotalScore, clozetotalScore;

    /**
     * Per-item score strings for modules "4" and "5". In listening mode they scale the word and
     * passage evaluator results; in written mode they score each correct item.
     */
    private String readFirst, readSecond;
    private Double readFirsttotalScore, readSecondtotalScore;

    /**
     * Taken from the intent. It is sent as the exam paper id when the score is saved, stamped on
     * every history record in SaveSuccess, and passed on as scoreId to the statistics screen.
     */
    private String homeworkId;
    /**
     * Sum of every module's totalScore. It is added to on each typeSuccess call, never reset, and
     * saved as the paper total. Example: totals 20.0, 30.0 and 50.0 give 100.0.
     */
    private double allScore;

    /**
     * examType picks the presenter request; only "1", "2" and "3" lead to one. flag is "0" in
     * listening mode and "1" otherwise. It is set only when the moduleType extra is present, and
     * every later flag.equals call needs it set.
     */
    private String examType, examPaperName, examPaperId, classObject, bookId, flag;
    /**
     * Record ids seen so far, newest first, each followed by a comma. Example: ids "a" then "b"
     * then "a" again give "a,", then "b,a,", and the repeat leaves "b,a,". hisSaveAndErro sends
     * this string to delete the stored history.
     */
    private String hisrecrod = "";
    /**
     * Paper total computed by hisSaveAndErro and passed as lastScore to the statistics screen.
     */
    private int score;

    /**
     * The parsed type "4" question. Before each word-score save, its choice list is replaced with
     * viewpageYinlist. It must have been parsed by AllSuccess before any word evaluation returns.
     */
    QuestionTypeFourModel fourModel;
    /**
     * The parsed type "3" question from AllSuccess. startSentent replaces it with a fresh model
     * that carries only the choice list.
     */
    QuestionTypeThreeModel questionTypeThreeModel;

    /**
     * The parsed type "5" question, which supplies the read and record times. startContent
     * replaces it with a new model that holds only the raw score and the audio path.
     */
    QuestionTypeFiveModel fiveModel;

    private Handler handler = new Handler();

    /**
     * Name, intro text and intro audio of each module, filled by mdlType "1" to "5" in typeSuccess
     * and used for the intro pages in AllSuccess.
     */
    private String firstmdlAudio, firstmdlExplain, firstName, secondmdlAudio, secondmdlExplain, secondName,
            thirdmdlAudio, thirdmdlExplain, thirdName, fourthmdlAudio, fourthmdlExplain, fourthName,
            fifthmdlAudio, fifthmdlExplain, fifthName;

    /**
     * viewpageYinlist and viewPagerThree collect the items of every type "4" and type "3"
     * question. They are appended in page order and never cleared, and the evaluator callbacks
     * find the item to score by matching answer text. yinlist and questionThree hold only the most
     * recently parsed question's items.
     */
    private List<QuestionTypeFourModel.ChoiceListBean> viewpageYinlist = new ArrayList<>();
    private List<QuestionTypeFourModel.ChoiceListBean> yinlist = new ArrayList<>();
    private List<QuestionTypeThreeModel.ChoiceListBean> questionThree = new ArrayList<>();
    private List<QuestionTypeThreeModel.ChoiceListBean> viewPagerThree = new ArrayList<>();

    /**
     * Answers reported through setAddList, at most one per question id. Cleared after a successful
     * save.
     */
    public List<ResultModel> resultModels = new ArrayList<ResultModel>();
    /**
     * At most one progress record per question id, upserted by setSpeedOfProgressModels.
     * hisSaveAndErro scores these records, the save calls send them, and the list is cleared after
     * a successful save.
     */
    public List<SpeedOfProgressModel> speedOfProgressModels = new ArrayList<SpeedOfProgressModel>();
    /**
     * One descriptor per pager page, in the same order as iFragmentList, so a page index also
     * indexes this list. Code throughout reads typeQuestionBeans.get(position), so a page added
     * without its descriptor would shift every later lookup. Intro pages have the id "one".
     */
    private List<AllTypeQuestionBean> typeQuestionBeans = new ArrayList<>();
    private CommonPopupWindow window;
    /**
     * Placement used by showBashOfAnchor when the answer sheet opens from the toolbar.
     */
    private CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(144);
    private TextView tvPop;
    private RecyclerView rvPop;
    private Button btnSubmit, btnSubmit1;

    private List<AnswerChonsenInfoBean> answerSheetList = new ArrayList<>();
    private DotRvAdapter examDotAdapter;
    private CardLSPagerAdapter cardLSPagerAdapter;
    /**
     * Answer-sheet groups, one per question type that has entries. Items are "U" or "D", and
     * setSpeedOfProgressModels flips matching items to "D".
     */
    private List<ExamChonsenInfoBean> examChonsenInfoBeanList = new ArrayList<>();
    private ExamDotAdapter dotRvAdapterE;
    /**
     * Number of completed plays on the current page. It is reset on every page change and used to
     * replay audio a fixed number of times.
     */
    private int countSound = 0;
    /**
     * Type of the recording in progress: "3", "4" or "5". startRecord sets it and recordRun reads
     * it to pick the evaluator.
     */
    String runType;

    /**
     * One player reused for every page. startMediaPlay resets it for each new source and onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Answer-sheet entries: one per sub-question from savexiao, plus the module "1" intro
     * descriptor. They are grouped by type at the end of AllSuccess.
     */
    private List<AllTypeQuestionBean> questionList = new ArrayList<>();

    private List<AllTypeQuestionBean> rightList = new ArrayList<>();

    int wordConunt;         //单词个数
    /**
     * On the last page this submits the paper instead of advancing. Example: with 12 pages,
     * current item 11 submits and item 10 moves to 11. It reads iFragmentList, so it works only
     * after AllSuccess has built the pages.
     */
    private void moveToNextPage() {
        if (noscroViewpager.getCurrentItem() == iFragmentList.size() - 1) {
            hisSaveAndErro(resultModels, speedOfProgressModels);
        } else {
            noscroViewpager.setCurrentItem(noscroViewpager.getCurrentItem() + 1);
        }
    }

    /**
     * Runs from the exit dialog. Each progress record becomes a SpeedHisBody through a Gson round
     * trip, which copies fields with matching JSON names, and each one is sent with its own
     * presenter call. isCommit is then cleared, so the next back press leaves without asking. This
     * method does not finish the screen itself.
     */
    public void saveAndErro(List<ResultModel> resultModel, List<SpeedOfProgressModel> speedOfProgress) {
        if (isCommit) {
            Gson speedGson = new Gson();
            String speedJson = speedGson.toJson(speedOfProgress);
            List<SpeedHisBody> speedOfList = speedGson.fromJson(speedJson, new TypeToken<List<SpeedHisBody>>() {
            }.getType());
            for (int i = 0; i < speedOfList.size(); i++) {
                SpeedHisBody speedHisBody = speedOfList.get(i);
                mPresenter.saveHisPropre("Bearer " + SPUtil.getAccessToken(mContext), speedHisBody);
            }
            isCommit = false;
        } else {
            ToastUtil.show("请先做题！");
        }
    }

    /**
     * Builds the answer-sheet popup once, so flag must already be set. The two branches differ
     * only in how a tapped dot is mapped to a page. Tapping a dot closes the popup and jumps to a
     * page, the submit button runs hisSaveAndErro, and the other button just closes the popup.
     */
    private void initPopwindow() {
        if (flag.equals("0")) {
            window = new CommonPopupWindow(getApplication(), R.layout.popup_exam_sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
                @Override
                protected void initView() {
                    View view = getContentView();
                    rvPop = (RecyclerView) view.findViewById(R.id.rv_pop);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(NewMyHomeWorkActivity.this);
                    rvPop.setLayoutManager(layoutManager);
                    dotRvAdapterE = new ExamDotAdapter(examChonsenInfoBeanList, new ExamDotAdapter.OnClickListener() {
                        @Override
                        public void onClick(int groupPositon, int childPosition) {
                            window.getPopupWindow().dismiss();
                            int currentPosition = 0;
                            // All sub-items of a question share its id, so this loop ends with the
                            // last page whose descriptor matches. If nothing matches,
                            // currentPosition stays 0 and the pager goes to the first page.
                            for (int j = 0; j < typeQuestionBeans.size(); j++) {
                                if (examChonsenInfoBeanList.get(groupPositon).list.get(childPosition).getId().equals(typeQuestionBeans.get(j).getId())) {
                                    // Types "3" and "4" give every item its own page, so the
                                    // offset back from the group's end picks the page. Example: a
                                    // group of 4 items on pages 5 to 8 and child 1 gives 8 - (4 -
                                    // 1 - 1) = 6. This assumes the group holds only that one
                                    // question's items. Other types have one page per question, so
                                    // the last match is that page.
                                    if ("3".equals(typeQuestionBeans.get(j).getType()) || "4".equals(typeQuestionBeans.get(j).getType())) {

                                        currentPosition = j - (examChonsenInfoBeanList.get(groupPositon).list.size() - childPosition - 1);
                                    } else {
                                        currentPosition = j;
                                    }
                                }
                            }
                            noscroViewpager.setCurrentItem(currentPosition);
                        }
                    });
                    btnSubmit = (Button) view.findViewById(R.id.btn_submit);
                    btnSubmit1 = (Button) view.findViewById(R.id.btn_submit1);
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
                    getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Undoes the 0.8 alpha and dim flag that the toolbar's right button
                            // applies before showing the popup, however the popup gets closed.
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
                    LinearLayoutManager layoutManager = new LinearLayoutManager(NewMyHomeWorkActivity.this);
                    rvPop.setLayoutManager(layoutManager);
                    dotRvAdapterE = new ExamDotAdapter(examChonsenInfoBeanList, new ExamDotAdapter.OnClickListener() {
                        @Override
                        public void onClick(int groupPositon, int childPosition) {
                            window.getPopupWindow().dismiss();
                            // Written mode has one page per question, so each id normally matches
                            // once. If ids repeat, the last setCurrentItem call wins.
                            for (int j = 0; j < typeQuestionBeans.size(); j++) {
                                if (examChonsenInfoBeanList.get(groupPositon).list.get(childPosition).getId().equals(typeQuestionBeans.get(j).getId())) {
                                    noscroViewpager.setCurrentItem(j);
                                }
                            }
                        }
                    });
                    btnSubmit = (Button) view.findViewById(R.id.btn_submit);
                    btnSubmit1 = (Button) view.findViewById(R.id.btn_submit1);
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
                    getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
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

    /**
     * Scratch bundles reused while AllSuccess builds fragments.
     */
    Bundle bundle, bundleEvery;


    /**
     * The pager pages, rebuilt by AllSuccess and handed to the adapter. It is null until then, yet
     * page-change, completion and recording code all index it.
     */
    List<Fragment> iFragmentList;
    EveryoneFragment everyoneFragments;

    /**
     * Index of the selected page, stored in onPageSelected. Recording and countdown callbacks use
     * it to find the page's descriptor and fragment type.
     */
    private int viewPagetions;
    /**
     * One flag per module type "1" to "5". Each stays true until the first question of that module
     * is built and is never reset, so a module's intro page is added only once.
     */
    private boolean isAdd = true, isAdds = true, isAddt = true, isAddf = true, isAddff = true;

    private AllTypeQuestionBean xiaotiArr;


    /**
     * Loading view shown after a successful insert, until loadRunnable opens the statistics
     * screen.
     */
    LoadingView dialog;

    /**
     * In this file it is set true when recordRun handles a recording, and cleared by saveAndErro
     * and insertSuccess. Saving and the exit prompt both require it. It is public, so other
     * classes can also change it.
     */
    public boolean isCommit;

    private Handler loadHandler = new Handler();


    private String moduleType;


    /**
     * Stores each module's settings by mdlType and adds its total to allScore, then requests the
     * questions. An entry whose mdlType repeats overwrites the earlier entry's fields. Any mdlType
     * outside "1" to "5" still adds to allScore.
     */
    @Override
    public void typeSuccess(List<QuestionTypeBean> questionTypeBeans) {
        if (questionTypeBeans == null || questionTypeBeans.size() < 1) {
            noData.setVisibility(View.VISIBLE);
            noscroViewpager.setVisibility(View.GONE);
            llListenLayout.setVisibility(View.GONE);
            llWirteLinearlayout.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            noscroViewpager.setVisibility(View.VISIBLE);
            llListenLayout.setVisibility(View.VISIBLE);
            llWirteLinearlayout.setVisibility(View.VISIBLE);
        }

        if (questionTypeBeans.size() > 0) {
            allTypeQuestion.addAll(questionTypeBeans);
        }

        for (int i = 0; i < questionTypeBeans.size(); i++) {

            switch (questionTypeBeans.get(i).mdlType) {
                case "1":

                    singlChooseAverage = questionTypeBeans.get(i).average;
                    singlChoosetotalScore = questionTypeBeans.get(i).totalScore;
                    firstName = questionTypeBeans.get(i).mdlName;
                    firstmdlExplain = questionTypeBeans.get(i).mdlExplain;
                    firstmdlAudio = questionTypeBeans.get(i).mdlAudio;
                    break;
                case "2":
                    grammarAverage = questionTypeBeans.get(i).average;
                    grammartotalScore = questionTypeBeans.get(i).totalScore;
                    secondName = questionTypeBeans.get(i).mdlName;

                    secondmdlExplain = questionTypeBeans.get(i).mdlExplain;
                    secondmdlAudio = questionTypeBeans.get(i).mdlAudio;
                    break;
                case "3":

                    clozeAverage = questionTypeBeans.get(i).average;
                    clozetotalScore = questionTypeBeans.get(i).totalScore;
                    thirdName = questionTypeBeans.get(i).mdlName;
                    thirdmdlExplain = questionTypeBeans.get(i).mdlExplain;
                    thirdmdlAudio = questionTypeBeans.get(i).mdlAudio;
                    break;
                case "4":

                    readFirst = questionTypeBeans.get(i).average;
                    readFirsttotalScore = questionTypeBeans.get(i).totalScore;
                    fourthName = questionTypeBeans.get(i).mdlName;
                    fourthmdlExplain = questionTypeBeans.get(i).mdlExplain;
                    fourthmdlAudio = questionTypeBeans.get(i).mdlAudio;
                    break;
                case "5":
                    readSecond = questionTypeBeans.get(i).average;
                    readSecondtotalScore = questionTypeBeans.get(i).totalScore;
                    fifthName = questionTypeBeans.get(i).mdlName;
                    fifthmdlExplain = questionTypeBeans.get(i).mdlExplain;
                    fifthmdlAudio = questionTypeBeans.get(i).mdlAudio;
                    break;


            }
            allScore += questionTypeBeans.get(i).totalScore;

        }

        // AllSuccess reads the module fields stored above, so they are filled in before the
        // question request goes out. Listening and written modes use different calls, and examType
        // "1" uses the single variant.
        if (flag.equals("0")) {
            switch (examType) {
                case "1":
                    mPresenter.getHisSingleAllQuestion("Bearer " + SPUtil.getAccessToken(this), "1", examPaperId, bookId);
                    break;
                case "2":
                    mPresenter.getHisAllQuestion("Bearer " + SPUtil.getAccessToken(this), "2", examPaperId, bookId);
                    break;
                case "3":
                    mPresenter.getHisAllQuestion("Bearer " + SPUtil.getAccessToken(this), "3", examPaperId, bookId);
                    break;
            }
        } else {
            switch (examType) {
                case "1":
                    mPresenter.getHisWriteSingleAllQuestion("Bearer " + SPUtil.getAccessToken(this), "1", examPaperId, bookId);
                    break;
                case "2":
                    mPresenter.getHisWriteAllQuestion("Bearer " + SPUtil.getAccessToken(this), "2", examPaperId, bookId);
                    break;
                case "3":
                    mPresenter.getHisWriteAllQuestion("Bearer " + SPUtil.getAccessToken(this), "3", examPaperId, bookId);
                    break;
            }
        }

    }

    /**
     * On success, isCommit is cleared so the exit prompt stops appearing. The statistics screen
     * then opens after a fixed 2000 ms delay behind a loading view, and onDestroy cancels that
     * pending open.
     */
    @Override
    public void insertSuccess(Boolean aBoolean) {
        if (aBoolean) {
            isCommit = false;
            dialog = new LoadingView(this);
            dialog.show();
            loadHandler.postDelayed(loadRunnable, 2000);
        } else {
            ToastUtil.show("失败");
        }
    }
    /**
     * Clearing againId means the next hisSaveAndErro deletes history by hisrecrod instead of by
     * that stored id.
     */
    @Override
    public void submitSuccess(Boolean aBoolean) {
        if (aBoolean) {
            SPCommon.setString("againId", "");

        }
    }

    /**
     * Code 1 is success. The progress records are converted to HistroBody through a Gson round
     * trip and stamped with homeworkId before the lists are cleared. Clearing the lists first
     * would send an empty list.
     */
    @Override
    public void SaveSuccess(int code) {
        if (code == 1) {
            Gson gson = new Gson();
            String json = gson.toJson(speedOfProgressModels);
            List<HistroBody> lists = gson.fromJson(json, new TypeToken<List<HistroBody>>() {
            }.getType());
            Log.d("gson.fromJson", "SaveSuccess: " + lists);
            for (int p = 0; p < lists.size(); p++) {
                lists.get(p).setHomeworkId(homeworkId);
            }

            mPresenter.saveHisScroeId("Bearer " + SPUtil.getAccessToken(this), lists);
            resultModels.clear();
            speedOfProgressModels.clear();
        } else {
            ToastUtil.show("保存失败,请重新提交!");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind has run.
        ButterKnife.bind(this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Errors from stop or release are caught and logged, so the popup, evaluator, handler and
        // dialog cleanup below still runs.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (window != null) {
            window.getPopupWindow().dismiss();
        }
        speakCheck.destroy();
        // Without this, a pending loadRunnable would still open the statistics screen after this
        // screen is gone.
        loadHandler.removeCallbacks(loadRunnable);
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * "1" in listening mode and "2" otherwise. It is sent with the score and decides which models
     * hisSaveAndErro parses and which sums it resets.
     */
    private String analogType;

    /**
     * Sets up the screen in order: reads the intent, wires the toolbar, requests module types,
     * attaches the pager adapter and page listener, sets the player callbacks, builds the popup
     * and checks the network. flag is derived here before initPopwindow runs, and all later code
     * reads it.
     */
    @Override
    public void initEventAndData() {

        speakCheck = HomeWorkSpeakCheck.init(this);
        playButton.setPlayStateChangeListener(new PlayListener());
        if (getIntent().getStringExtra("scoreId") != null) {
            id = getIntent().getStringExtra("scoreId");
        }
        if (getIntent().getStringExtra("homeworkId") != null) {
            homeworkId = getIntent().getStringExtra("homeworkId");
        }

        // Paper name, id, class and book are read only when examType is present. Otherwise they
        // stay null and no type request is sent.
        if (getIntent().getStringExtra("examType") != null) {
            examType = getIntent().getStringExtra("examType");
            examPaperName = getIntent().getStringExtra("unitbigName");
            examPaperId = getIntent().getStringExtra("unitId");

            classObject = getIntent().getStringExtra("classObject");
            bookId = getIntent().getStringExtra("bookId");
        }

        // Without a moduleType extra, flag and analogType stay null.
        if (getIntent().getStringExtra("moduleType") != null) {
            moduleType = getIntent().getStringExtra("moduleType");
            if (moduleType.equals("1")) {
                llListenLayout.setVisibility(View.VISIBLE);
                flag = "0";
                analogType = "1";
            } else {
                llListenLayout.setVisibility(View.GONE);
                flag = "1";
                analogType = "2";
            }

        }
        newTobar.setTitleText(examPaperName)
                .setLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With unsaved work the user is asked before leaving, and the positive
                        // button runs saveAndErro. With nothing to save, the screen finishes at
                        // once.
                        if (isCommit) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(NewMyHomeWorkActivity.this);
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
                })
                .setRight("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isOffline is set in getIsNetwork when there is no network, so the answer
                        // sheet cannot be opened offline.
                        if (isOffline) {
                            return;
                        }
                        // Both branches do the same thing: refresh the dots, scroll to the top,
                        // dim the window to alpha 0.8 and show the popup. An empty answer sheet
                        // gets the loading toast instead.
                        if (flag.equals("0")) {
                            if (examChonsenInfoBeanList.size() > 0) {

                                dotRvAdapterE.notifyDataSetChanged();
                                rvPop.scrollToPosition(0);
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
                                rvPop.scrollToPosition(0);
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
                })
                .setRightDrawable(getResources().getDrawable(R.drawable.ic_list));

        // Listening and written modes use different presenter calls, and examType "1" uses the
        // single variant. Any other examType sends nothing. typeSuccess continues the chain.
        if (flag.equals("0")) {
            if (examType != null) {
                switch (examType) {
                    case "1":
                        mPresenter.getSingleAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "1", examPaperId, bookId);
                        break;
                    case "2":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", examPaperId, bookId);
                        break;
                    case "3":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "3", examPaperId, bookId);
                        break;
                }
            }

        } else if (examType != null) {
            switch (examType) {
                case "1":
                    mPresenter.getWriteSingQuestionType("Bearer " + SPUtil.getAccessToken(this), "1", examPaperId, bookId);
                    break;
                case "2":
                    mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", examPaperId, bookId);
                    break;
                case "3":
                    mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "3", examPaperId, bookId);
                    break;
            }
        }

        cardLSPagerAdapter = new CardLSPagerAdapter(getSupportFragmentManager());

        noscroViewpager.setAdapter(cardLSPagerAdapter);

        noscroViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            @Override
            public void onPageSelected(final int position) {
                InputMethodUtil.closeKeybord(noscroViewpager);

                viewPagetions = position;
                countSound = 0;
                countDownProgressBar.stop();
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if ("0".equals(flag)) {

                    pauseMediaPlay();

                    // An evaluation still in progress is stopped because its page is being left.
                    if (AudioRecordUtil.getInstance().isRecording()) {
                        speakCheck.stopEvaluating();
                    }

                    // Intro pages and listening-question pages show the play button and start
                    // their audio at once. onCompletion decides what follows.
                    if (iFragmentList.get(position) instanceof EveryoneFragment) {
                        playButton.setVisibility(View.VISIBLE);
                        currentStatus.setVisibility(View.GONE);
                        countDownProgressBar.setVisibility(View.GONE);
                        playButton.cancel();
                        startMediaPlay();

                    } else if (iFragmentList.get(position) instanceof QuestionTypeOneFragmentH) {
                        playButton.setVisibility(View.VISIBLE);
                        currentStatus.setVisibility(View.GONE);
                        countDownProgressBar.setVisibility(View.GONE);
                        playButton.cancel();
                        startMediaPlay();
                    } else if (iFragmentList.get(position) instanceof SnMockLisShortEssayH) {
                        playButton.setVisibility(View.GONE);
                        currentStatus.setText("请阅读题目");
                        currentStatus.setVisibility(View.VISIBLE);
                        countDownProgressBar.setVisibility(View.VISIBLE);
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
                    } else if (iFragmentList.get(position) instanceof QuestionTypeThreeFragmentH) {
                        playButton.setVisibility(View.GONE);
                        currentStatus.setText("请阅读题目");
                        currentStatus.setVisibility(View.VISIBLE);
                        countDownProgressBar.setVisibility(View.VISIBLE);
                        countDownProgressBar.setDuration(5000, new CountDownProgressBar.OnFinishListener() {
                            @Override
                            public void onTime(String time) {

                            }

                            @Override
                            public void onFinish() {

                                startRecord("3", typeQuestionBeans.get(NewMyHomeWorkActivity.this.viewPagetions).getBean().getContent());
                                currentStatus.setText("开始录音");
                                countDownProgressBar.setDuration(8000, new CountDownProgressBar.OnFinishListener() {
                                    @Override
                                    public void onTime(String time) {

                                    }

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
                                });


                            }
                        });

                    } else if (iFragmentList.get(position) instanceof QuestionTypeFourFragmentH) {
                        playButton.setVisibility(View.GONE);
                        currentStatus.setText("请做好准备");
                        currentStatus.setVisibility(View.VISIBLE);
                        countDownProgressBar.setVisibility(View.VISIBLE);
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
                                    public void onTime(String time) {

                                    }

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
                                });

                            }
                        });

                    } else if (iFragmentList.get(position) instanceof SnMockLisReadingH) {
                        playButton.setVisibility(View.GONE);
                        currentStatus.setText("请做好准备");
                        currentStatus.setVisibility(View.VISIBLE);
                        countDownProgressBar.setVisibility(View.VISIBLE);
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
                                    public void onTime(String time) {

                                    }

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
                                });

                            }
                        });

                    }


                } else {

                    // Written pages only update the header. Example: position 2 of 10 pages shows
                    // "3/10".
                    wirteName.setText(typeQuestionBeans.get(position).getTitleName());
                    wirtePage.setText(String.format("%s/%s", position + 1, typeQuestionBeans.size()));
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Starting is left to the play button: in this file mediaPlayer.start() is called only
        // from PlayListener.onPlay.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

                playButton.play();
            }
        });

        // The end of the current page's audio decides the next step, based on that page's fragment
        // type.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                playButton.cancel();
                if (iFragmentList.get(noscroViewpager.getCurrentItem()) instanceof EveryoneFragment) {
                    // Type "3" intro: the module audio plays once, then the question audio plays
                    // twice. countSound goes 0 to 1 and 1 to 2 on the first two completions, each
                    // starting another play. At 2 it resets and the pager moves on.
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
                } else if (iFragmentList.get(noscroViewpager.getCurrentItem()) instanceof QuestionTypeOneFragmentH) {
                    playButton.setVisibility(View.GONE);
                    countDownProgressBar.setVisibility(View.VISIBLE);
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

                } else if (iFragmentList.get(noscroViewpager.getCurrentItem()) instanceof SnMockLisShortEssayH) {

                    // This audio plays twice. The first completion beeps, replays through the play
                    // button and sets countSound to 1. The second beeps, gives 5 s to answer, then
                    // moves on.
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


                } else if (iFragmentList.get(noscroViewpager.getCurrentItem()) instanceof QuestionTypeThreeFragmentH) {
                }
            }
        });
        // initPopwindow reads flag, so it has to run after flag is set above.
        initPopwindow();
        getIsNetwork();
    }

    /**
     * Checked once at startup. When offline it shows the no-data panel with a disconnected message
     * and blocks the answer sheet. The requests above have already been sent either way.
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
     * Leaving the screen pauses audio and the countdown. An active recording is ended rather than
     * paused: recordRun stops it, sends it for scoring and moves on, and the status shows the
     * paused-recording wording.
     */
    @Override
    public void onPause() {
        super.onPause();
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

    /**
     * Main-thread handler for recordRun. recordRun can be posted by startRecord's timer and also
     * by a countdown end, a tap or onPause.
     */
    private Handler recorderHandler = new Handler();
    /**
     * Ends the current recording and marks the paper as having work to save. It stops the
     * recorder, converts the output with convertWaveFile and reads the file named by
     * getOutFileName. The bytes go to the evaluator chosen by runType, with the expected text from
     * the selected page's bean, passed through HtmlUtil.noRelpaceP and trimmed.
     */
    private Runnable recordRun = new Runnable() {
        @Override
        public void run() {
            isCommit = true;
            // Removing pending posts stops the other trigger, timer or countdown, from running
            // this a second time for the same recording.
            recorderHandler.removeCallbacks(recordRun);
            AudioRecordUtil.getInstance().stopRecord();
            AudioRecordUtil.getInstance().convertWaveFile();
            byte[] audioData = AudioRecordUtil.getAudioData(AudioRecordUtil.getInstance().getOutFileName());
            if (runType.equals("3")) {
                startSentent(audioData, HtmlUtil.noRelpaceP(typeQuestionBeans.get(viewPagetions).getBean().getAnswer()).toString().trim());
            } else if (runType.equals("4")) {
                startRecordSentenceForbyte(audioData, HtmlUtil.noRelpaceP(typeQuestionBeans.get(viewPagetions).getBean().getAnswer()).toString().trim());
            } else if (runType.equals("5")) {
                startContent(audioData, HtmlUtil.noRelpaceP(typeQuestionBeans.get(viewPagetions).getBean().getTitle()).toString().trim());
            }
            // The page advances straight away. Speech scoring finishes later through the listener
            // callbacks, which write by question id rather than by current page. On the last page
            // the paper is submitted once that scoring has answered.
            if (noscroViewpager.getCurrentItem() == iFragmentList.size() - 1 && (runType.equals("3") || runType.equals("4") || runType.equals("5"))) {
                submitAfterEvaluation = true;
            } else {
                moveToNextPage();
            }

        }
    };


    /**
     * Read and record durations in ms for type "5" pages, taken from the last parsed type "5"
     * question with defaults of 90000 and 110000. recordtime also sets startRecord's fallback stop
     * for type "5".
     */
    private int readtime, recordtime;
    /**
     * Reading time in ms before a type "2" page's audio: 5000 per sub-question of the last type
     * "2" question built.
     */
    private int longSpeekTime;

    /**
     * A touch-down that ClickUtil flags as a fast repeat is consumed here. No view sees the start
     * of that gesture, so the tap is dropped. The length of the window is decided by ClickUtil.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (ClickUtil.isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Acts only in listening mode. Every status, including the default, shows the play button and
     * hides the countdown.
     */
    private void setButtonsStatus(String status) {
        if ("0".equals(flag)) {
            switch (status) {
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

    /**
     * Running sums of evaluator points for word, read-aloud and passage recordings. They are never
     * reset, so a re-recorded item adds again.
     */
    float wordzongfen = 0, sententZongfen = 0, contentZongfen = 0;
    // Set when the last page's recording is sent for scoring; the paper is submitted once the
    // evaluation answers.
    private boolean submitAfterEvaluation;

    /**
     * Called from every evaluator callback, success or error, so the last page still submits when
     * scoring fails. The flag is cleared before submitting, so a later callback cannot submit
     * twice.
     */
    private void submitIfPending() {
        if (submitAfterEvaluation) {
            submitAfterEvaluation = false;
            hisSaveAndErro(resultModels, speedOfProgressModels);
        }
    }

    /**
     * Opens the statistics screen with this paper's details, posts refresh events for other
     * screens, and finishes. examType "1" sends unit keys and the others send simulation keys.
     * updateDate is the current time formatted as yyyy-MM-dd HH:mm:ss.
     */
    private Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            dialog.dismiss();
            Intent intent = new Intent(NewMyHomeWorkActivity.this, StatisticsActivity.class);
            intent.putExtra("flag", flag);
            if (examType.equals("1")) {
                intent.putExtra("examType", examType);
                intent.putExtra("unitId", examPaperId);
                intent.putExtra("unitName", examPaperName);
            } else {
                intent.putExtra("examType", examType);
                intent.putExtra("simulationId", examPaperId);
                intent.putExtra("simulationName", examPaperName);
            }

            intent.putExtra("scoreId", homeworkId);
            intent.putExtra("classObject", classObject);
            intent.putExtra("bookId", bookId);
            // score is the total from the last hisSaveAndErro, sent as text.
            intent.putExtra("lastScore", score + "");
            intent.putExtra("updateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));

            intent.putExtra("classtype", "homeWork");
            startActivity(intent);
            EventBus.getDefault().post(new ExamRefreshBean("examFinish", true));
            EventBus.getDefault().post(new RefreshEventBean("zuoye", true));
            finish();
        }
    };
    /**
     * Rounded word-recording sum, copied into readOnSuScore.
     */
    private int yinbiaoScore;


    /**
     * Per-module points added into score by hisSaveAndErro. In listening mode, clozeSuScore,
     * readOnSuScore and readTwoSuScore come from speech evaluation.
     */
    private int gramSuScore, sentenceAllScore, clozeSuScore, readOnSuScore, readTwoSuScore, sigleSuScore, sigleerroScore;
    private int contentAllScore;

    /**
     * Presenter errors are only shown as a toast.
     */
    @Override
    public void showError(int errorCode, String msg) {
        ToastUtil.show(msg);
    }


    @OnClick({R.id.btn_play, R.id.btn_countdown})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_play:

                // While recording, the play button does nothing. The URL checks are the same as in
                // startMediaPlay.
                if (!AudioRecordUtil.getInstance().isRecording()) {
                    String url = ConstUtil.changeSoundUrl(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getBean().getAudioUrl());
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }
                    if (!Patterns.WEB_URL.matcher(url).matches()) {
                        ToastUtil.show("音频地址无效");
                        return;
                    }
                    playButton.play();
                }


                break;
            case R.id.btn_countdown:
                // A paused countdown resumes and shows the pause icon.
                if (countDownProgressBar.getPausedStatus()) {
                    countDownProgressBar.resume();
                    countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                } else {
                    // A tap during recording ends it early through recordRun, which scores it and
                    // moves on.
                    if (AudioRecordUtil.getInstance().isRecording()) {
                        countDownProgressBar.stop();
                        currentStatus.setText("暂停录音");
                        recorderHandler.post(recordRun);

                    } else if (!TextUtils.isEmpty(currentStatus.getText()) && "暂停录音".equals(currentStatus.getText().toString())) {
                        if (iFragmentList.get(viewPagetions) instanceof QuestionTypeThreeFragmentH) {
                            startRecord("3", typeQuestionBeans.get(viewPagetions).getBean().getContent());
                        } else if (iFragmentList.get(viewPagetions) instanceof QuestionTypeFourFragmentH) {
                            startRecord("4", typeQuestionBeans.get(viewPagetions).getBean().getAnswer());
                        } else if (iFragmentList.get(viewPagetions) instanceof SnMockLisReadingH) {
                            startRecord("5", typeQuestionBeans.get(viewPagetions).getBean().getTitle());
                        }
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

    /**
     * Progress record built by startContent, replaced on each result.
     */
    SpeedOfProgressModel speed;

    /**
     * Scores a read-aloud recording. Every type "3" item whose answer equals content gets the
     * scaled points, the raw score and the audio path. The whole item list is then saved as one
     * progress record for readindAloudQuestonId, which marks the question done on the answer
     * sheet.
     */
    private void startSentent(byte[] audioData, final String content) {
        speakCheck.startEvaluatingSentence(audioData, content, new OnByteSpeechEvaluatorListener() {
            @Override
            public void onResult(List<Float> scoreList, float score) {
                SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();
                questionTypeThreeModel = new QuestionTypeThreeModel();
                for (int i = 0; i < viewPagerThree.size(); i++) {
                    if (content.equals(viewPagerThree.get(i).getAnswer())) {
                        // The evaluator score is divided by 5 and scaled by the module's per-item
                        // average. Example: score 4.0 with clozeAverage "2" adds 0.8 * 2 = 1.6 to
                        // sententZongfen. parseFloat throws if the average is null or not a
                        // number.
                        float fraction = score / 5;
                        float points = fraction * Float.parseFloat(clozeAverage);

                        sententZongfen += points;
                        viewPagerThree.get(i).setScore(Float.toString(score));
                        viewPagerThree.get(i).setRecordAudio(AudioRecordUtil.getInstance().getOutFileName());
                        sentenceAllScore = Math.round(sententZongfen);
                        clozeSuScore = sentenceAllScore;

                    }
                }

                // The two branches differ only in that a question loaded with a saved record also
                // sets that record id on the progress record.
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

                setSpeedOfProgressModels(speedOfProgressModel, readindAloudQuestonRecordId, "");
                submitIfPending();
            }

            // Codes 11200 and 11201 show the daily-limit toast and 10106 the invalid-parameter
            // toast; any other code shows nothing. Nothing is saved for a failed evaluation.
            @Override
            public void onError(SpeechError speechError) {
                if (speechError.getErrorCode() == 11201 || speechError.getErrorCode() == 11200) {
                    ToastUtil.show("今日测评已达上限!");
                } else if (speechError.getErrorCode() == 10106) {
                    ToastUtil.show("无效的参数!");
                }
                submitIfPending();
            }
        });
    }


    /**
     * Scores a passage recording for the type "5" question. The raw score and audio path go into a
     * new fiveModel, which is serialized as the progress record for longListenQuestionId.
     */
    private void startContent(byte[] audioData, final String content) {
        speakCheck.startEvaluatingChapterA(audioData, content, new OnChapterListener() {
            @Override
            public void onResult(float score) {
                speed = new SpeedOfProgressModel();
                fiveModel = new QuestionTypeFiveModel();
                float fraction = score / 5;
                float points = fraction * Float.parseFloat(readSecond);
                contentZongfen += points;
                fiveModel.setScore(Float.toString(score));
                fiveModel.setRecordAudio(AudioRecordUtil.getInstance().getOutFileName());
                // Unlike the read-aloud and word scorers, this keeps only the latest result, not a
                // running sum. Example: score 3.5 with readSecond "10" gives round(0.7 * 10) = 7.
                contentAllScore = Math.round(points);
                readTwoSuScore = contentAllScore;
                // The only difference between branches is that a question loaded with a saved
                // record also carries its record id.
                if (longListenQuestionRecordId != null) {
                    speed.setQuestionId(longListenQuestionId);
                    speed.setId(longListenQuestionRecordId);
                    speed.setQuestionType("5");
                    speed.setScore(TestSplit.objectToString(fiveModel));
                } else {
                    speed.setQuestionId(longListenQuestionId);
                    speed.setQuestionType("5");
                    speed.setScore(TestSplit.objectToString(fiveModel));
                }
                setSpeedOfProgressModels(speed, longListenQuestionRecordId, "");
                Log.d("OnChapterListener", "onResult: " + readTwoSuScore);
                submitIfPending();
            }

            @Override
            public void onError(SpeechError speechError) {
                if (speechError.getErrorCode() == 11201 || speechError.getErrorCode() == 11200) {
                    ToastUtil.show("今日测评已达上限!");
                } else if (speechError.getErrorCode() == 10106) {
                    ToastUtil.show("无效的参数!");
                }
                submitIfPending();
            }
        });
    }



    /**
     * Scores a word recording for type "4". Unlike the read-aloud check, the item's answer is
     * trimmed before comparing. The updated item list replaces fourModel's choice list and is
     * saved as the record for phoneticWordQuestionId.
     */
    private void startRecordSentenceForbyte(byte[] audioData, final String content) {
        speakCheck.startEvaluatingWord(audioData, content, new OnWordSpeechEvaluatorListener() {
            @Override
            public void onResult(SpannableString spannableString, float score) {
                SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();
                for (int i = 0; i < viewpageYinlist.size(); i++) {
                    if (content.equals(viewpageYinlist.get(i).getAnswer().trim())) {
                        float fraction = score / 5;
                        // Same scaling as the read-aloud scorer, using readFirst, the module "4"
                        // average. Example: score 5.0 with readFirst "3" adds 3.0.
                        float points = fraction * Float.parseFloat(readFirst);
                        wordzongfen += points;
                        viewpageYinlist.get(i).setRecordAudio(AudioRecordUtil.getInstance().getOutFileName());
                        viewpageYinlist.get(i).setScore(Float.toString(score));
                        yinbiaoScore = Math.round(wordzongfen);
                        readOnSuScore = yinbiaoScore;
                    }
                }
                Log.d("startEvaluatingWord", "onResult: " + score);
                if (phoneticWordQuestionRecordId != null) {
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

                setSpeedOfProgressModels(speedOfProgressModel, phoneticWordQuestionRecordId, "");
                submitIfPending();
            }

            @Override
            public void onError(SpeechError speechError) {
                if (speechError.getErrorCode() == 11201 || speechError.getErrorCode() == 11200) {
                    ToastUtil.show("今日测评已达上限!");
                } else if (speechError.getErrorCode() == 10106) {
                    ToastUtil.show("无效的参数!");
                }
                submitIfPending();
            }
        });
    }


    /**
     * Upserts one progress record by question id, notes its record id in hisrecrod, and marks
     * every answer-sheet item with that question id as "D". All sub-items of a multi-item question
     * therefore turn done together.
     */
    public void setSpeedOfProgressModels(SpeedOfProgressModel speedOfProgressModel, String recordId, String id) {
        if (recordId != null) {
            if (!("," + hisrecrod).contains("," + recordId + ",")) {
                hisrecrod = recordId + "," + hisrecrod;
            }
        }
        Log.d("hisrecrod", "setSpeedOfProgressModels: " + hisrecrod);

        // The surrounding commas make the check match whole ids. Example: ",q1,q2," contains
        // ",q2," so the record for q2 is replaced, while a new id "q" matches nothing and is
        // appended.
        if (speedOfProgressModels.size() > 0) {
            String ids = "";
            for (int j = 0; j < speedOfProgressModels.size(); j++) {
                ids = ids + "," + speedOfProgressModels.get(j).getQuestionId();
                Log.d("p", "setSpeedOfProgressModels: " + ids);
            }

            if ((ids + ",").contains("," + speedOfProgressModel.getQuestionId() + ",")) {

                for (int j = 0; j < speedOfProgressModels.size(); j++) {
                    if (speedOfProgressModels.get(j).getQuestionId().equals(speedOfProgressModel.getQuestionId())) {
                        speedOfProgressModels.set(j, speedOfProgressModel);
                    }
                }
            } else {
                speedOfProgressModels.add(speedOfProgressModel);
            }

        } else {
            speedOfProgressModels.add(speedOfProgressModel);
        }

        for (int i = 0; i < speedOfProgressModels.size(); i++) {
            Log.d("nihaodeadadadada", "setSpeedOfProgressModels: " + speedOfProgressModels.size() + speedOfProgressModels.get(i).getScore());
        }

        // Both branches do the same thing and then refresh the dots.
        if (flag.equals("0")) {
            for (int i = 0; i < examChonsenInfoBeanList.size(); i++) {
                for (int j = 0; j < examChonsenInfoBeanList.get(i).list.size(); j++) {

                    AllTypeQuestionBean allTypeQuestionBean = examChonsenInfoBeanList.get(i).list.get(j);
                    if (speedOfProgressModel.getQuestionId().equals(allTypeQuestionBean.getId())) {
                        allTypeQuestionBean.setState("D");
                    }
                }
            }

            dotRvAdapterE.notifyDataSetChanged();
        } else {
            for (int i = 0; i < examChonsenInfoBeanList.size(); i++) {
                for (int j = 0; j < examChonsenInfoBeanList.get(i).list.size(); j++) {

                    AllTypeQuestionBean allTypeQuestionBean = examChonsenInfoBeanList.get(i).list.get(j);
                    if (speedOfProgressModel.getQuestionId().equals(allTypeQuestionBean.getId())) {
                        allTypeQuestionBean.setState("D");
                    }
                }
            }

            dotRvAdapterE.notifyDataSetChanged();
        }

    }



    /**
     * Same upsert as setSpeedOfProgressModels, for answers. Example: resultModels holding q1 and
     * q2 with a new q2 answer gives ",q1,q2,", which contains ",q2,", so that entry is replaced
     * and the size stays 2.
     */
    public void setAddList(ResultModel resultModel) {

        if (resultModels.size() > 0) {
            String ids = "";

            for (int j = 0; j < resultModels.size(); j++) {
                ids = ids + "," + resultModels.get(j).getQuestionId();
                Log.d("for", "setAddList: " + ids);
            }
            if ((ids + ",").contains("," + resultModel.getQuestionId() + ",")) {

                for (int j = 0; j < resultModels.size(); j++) {

                    Log.d("for", "setAddList: resultModels.get(" + j + ").getQuestionId()" + resultModels.get(j).getQuestionId());
                    Log.d("for", "setAddList: bean.getQuestionId()" + resultModel.getQuestionId());
                    if (resultModels.get(j).getQuestionId().equals(resultModel.getQuestionId())) {
                        resultModels.set(j, resultModel);
                    }

                }

            } else {
                resultModels.add(resultModel);
            }
        } else {
            resultModels.add(resultModel);
        }
        Log.d("for", "setAddList: resultModels.size()" + resultModels.size());
    }

    /**
     * Links the play button to the player. onPlay starts playback and sets the progress maximum to
     * the duration in milliseconds. onPause pauses. onFinish needs no action.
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

    /**
     * Ids of the type "3", "4" and "5" questions and their saved record ids, set in AllSuccess.
     * When a type has several questions, the last one built wins. A null record id means the
     * question was built from content rather than a saved score.
     */
    private String readindAloudQuestonId, readindAloudQuestonRecordId, phoneticWordQuestionId, phoneticWordQuestionRecordId,
            longListenQuestionId, longListenQuestionRecordId;

    /**
     * Appends one page descriptor. It must be called exactly once per pager page and in page
     * order, because the descriptor list is indexed by page position.
     */
    public void saveListAndBean(String questionType, AllListenAndWirteBean listenAndWirteBean, String id, String name) {

        typeQuestionBean = new AllTypeQuestionBean();
        typeQuestionBean.setType(questionType);
        typeQuestionBean.setBean(listenAndWirteBean);
        typeQuestionBean.setId(id);
        typeQuestionBean.setTitleName(name);
        typeQuestionBeans.add(typeQuestionBean);

    }

    /**
     * Picks the audio for the current page and prepares it asynchronously, because prepare()
     * blocks while it loads the URL. Playback starts only from onPrepared. An empty or non-web URL
     * shows a toast and returns, so no completion callback fires and the automatic page chain
     * stops on that page.
     */
    public void startMediaPlay() {
        String soundUrl = "";
        // On type "3" intro pages, the first play uses the module audio and later plays use the
        // question audio that AllSuccess stored as mdlAudio.
        if ("3".equals(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getType())) {
            if (countSound == 0) {
                soundUrl = ConstUtil.changeSoundUrl(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getBean().getAudioUrl());
            } else {
                soundUrl = ConstUtil.changeSoundUrl(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getBean().getMdlAudio());
            }
        } else {
            soundUrl = ConstUtil.changeSoundUrl(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getBean().getAudioUrl());
        }

        if (TextUtils.isEmpty(soundUrl)) {
            ToastUtil.show("暂无音频资源");
            return;
        }
        if (!Patterns.WEB_URL.matcher(soundUrl).matches()) {
            ToastUtil.show("音频地址无效");
            return;
        }

        // reset() puts the player back to Idle from any state, which setDataSource requires.
        // A failure to start loading is only logged; a load error arrives as an error, which with
        // no OnErrorListener ends in onCompletion.
        pauseMediaPlay();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(soundUrl);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pausing is allowed only while playing. Any error is logged instead of thrown, because this
     * runs from the page-change path and before each prepare.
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

    /**
     * Appends one answer-sheet entry. An empty record id later shows as "U" and any other as "D".
     */
    public void savexiao(String questionType, AllListenAndWirteBean listenAndWirteBean, String id, String recordId, String name) {
        xiaotiArr = new AllTypeQuestionBean();
        xiaotiArr.setType(questionType);
        xiaotiArr.setBean(listenAndWirteBean);
        xiaotiArr.setId(id);
        xiaotiArr.setTitleName(name);
        xiaotiArr.setRecordId(recordId);
        questionList.add(xiaotiArr);
    }

    /**
     * Totals the paper and saves it, but only when isCommit is set. Objective items are scored
     * from each progress record's JSON: every item whose answer equals its result earns the
     * module's per-item score. The total and allScore are then posted, and stored history is
     * deleted. isCommit stays set until insertSuccess clears it.
     */
    public void hisSaveAndErro(List<ResultModel> resultModel, List<SpeedOfProgressModel> speedOfProgress) {

        if (isCommit) {
            sigleSuScore = 0;
            gramSuScore = 0;
            // Written mode recomputes all five sums. Listening mode keeps the cloze, readOne and
            // readTwo sums from the evaluators, since the loop below adds nothing for types "3" to
            // "5" in that mode.
            if (!analogType.equals("1")) {
                clozeSuScore = 0;
                readOnSuScore = 0;
                readTwoSuScore = 0;
            }
            for (int i = 0; i < speedOfProgress.size(); i++) {

                // A record without a type stops the whole submission, and nothing is posted.
                if (speedOfProgress.get(i).getQuestionType() == null) {
                    return;
                }

                switch (speedOfProgress.get(i).getQuestionType()) {
                    case "1":

                        if (speedOfProgress.get(i).getQuestionType().equals("1")) {

                            QuestionTypeOneModel questionTypeOneModel = TestSplit.JSONToObject(speedOfProgress.get(i).getScore()
                                    , QuestionTypeOneModel.class);

                            // Integer.valueOf needs a whole-number average, so "2.5" would throw.
                            // A wrong answer sets total minus one item, truncated: a total of 20.0
                            // with average "2" gives 18.
                            if (questionTypeOneModel.getResult().equals(questionTypeOneModel.getAnswer())) {

                                int sigleScore = Integer.valueOf(singlChooseAverage);
                                sigleSuScore += sigleScore;
                            } else {
                                sigleerroScore = (int) (singlChoosetotalScore - (Double.valueOf(singlChooseAverage)));
                            }
                        } else {

                            sigleSuScore = 0;

                        }
                        break;
                    case "2":

                        if (speedOfProgress.get(i).getQuestionType().equals("2")) {

                            // Listening mode reads the sub-questions of a QuestionTypeTwoModel,
                            // and written mode reads the choices of a GrammaticalModel. The Gson
                            // round trip turns each list into typed beans. Example: 3 of 5 correct
                            // with grammarAverage "2" adds 6.
                            if (analogType.equals("1")) {

                                QuestionTypeTwoModel grammaticalModel = TestSplit.JSONToObject(speedOfProgress.get(i).getScore()
                                        , QuestionTypeTwoModel.class);

                                String grammList = TestSplit.objectToString(grammaticalModel.getQuestionList());

                                List<QuestionTypeTwoModel.QuestionListBean> questionListBeans = new Gson().fromJson(grammList, new TypeToken<List<QuestionTypeTwoModel.QuestionListBean>>() {
                                }.getType());
                                for (int j = 0; j < questionListBeans.size(); j++) {

                                    if ((questionListBeans.get(j).getAnswer()).equals(questionListBeans.get(j).getResult())) {

                                        int rightGramma = Integer.valueOf(grammarAverage);
                                        gramSuScore += rightGramma;
                                    }

                                }
                            } else {

                                GrammaticalModel grammaticalModel = TestSplit.JSONToObject(speedOfProgress.get(i).getScore()
                                        , GrammaticalModel.class);

                                String grammList = TestSplit.objectToString(grammaticalModel.getChoiceList());

                                List<GrammaticalModel.ChoiceListBean> choiceListBeans = new Gson().fromJson(grammList, new TypeToken<List<GrammaticalModel.ChoiceListBean>>() {
                                }.getType());
                                for (int j = 0; j < choiceListBeans.size(); j++) {

                                    if ((choiceListBeans.get(j).getAnswer()).equals(choiceListBeans.get(j).getResult())) {

                                        int rightGramma = Integer.valueOf(grammarAverage);
                                        gramSuScore += rightGramma;
                                    }

                                }

                            }


                        } else {
                            gramSuScore = 0;
                        }
                        break;
                    case "3":

                        if (speedOfProgress.get(i).getQuestionType().equals("3")) {

                            // In listening mode, read-aloud points were already added by
                            // startSentent.
                            if (analogType.equals("1")) {

                            } else {

                                ClozetestModel clozetestModel = TestSplit.JSONToObject(speedOfProgress.get(i).getScore()
                                        , ClozetestModel.class);

                                String grammList = TestSplit.objectToString(clozetestModel.getQuestionList());

                                List<ClozetestModel.QuestionListBean> questionListBeans = new Gson().fromJson(grammList, new TypeToken<List<ClozetestModel.QuestionListBean>>() {
                                }.getType());
                                for (int j = 0; j < questionListBeans.size(); j++) {

                                    if ((questionListBeans.get(j).getResult()).equals(questionListBeans.get(j).getAnswer())) {

                                        int rightCloze = Integer.valueOf(clozeAverage);
                                        clozeSuScore += rightCloze;
                                    }

                                }


                            }
                        } else {

                            clozeSuScore = 0;
                        }
                        break;
                    case "4":

                        if (speedOfProgress.get(i).getQuestionType().equals("4")) {

                            // In listening mode, word points were already added by
                            // startRecordSentenceForbyte.
                            if (analogType.equals("1")) {

                            } else {

                                ReadOneModel readOneModel = TestSplit.JSONToObject(speedOfProgress.get(i).getScore()
                                        , ReadOneModel.class);

                                String grammList = TestSplit.objectToString(readOneModel.getQuestionList());

                                List<ReadOneModel.QuestionListBean> questionListBeans = new Gson().fromJson(grammList, new TypeToken<List<ReadOneModel.QuestionListBean>>() {
                                }.getType());
                                for (int j = 0; j < questionListBeans.size(); j++) {

                                    if ((questionListBeans.get(j).getAnswer()).equals(questionListBeans.get(j).getResult())) {

                                        int rightReadOne = Integer.valueOf(readFirst);
                                        readOnSuScore += rightReadOne;
                                    }

                                }


                            }

                        } else {
                            readOnSuScore = 0;
                        }
                        break;
                    case "5":

                        if (speedOfProgress.get(i).getQuestionType().equals("5")) {

                            // In listening mode, passage points come from startContent. In written
                            // mode the choices are read as GrammaticalModel.ChoiceListBean, and
                            // only answer and result are compared.
                            if (analogType.equals("1")) {

                            } else {

                                ReadTwoModel readTwoModel = TestSplit.JSONToObject(speedOfProgress.get(i).getScore()
                                        , ReadTwoModel.class);

                                String grammList = TestSplit.objectToString(readTwoModel.getChoiceList());

                                List<GrammaticalModel.ChoiceListBean> choiceListBeans = new Gson().fromJson(grammList, new TypeToken<List<GrammaticalModel.ChoiceListBean>>() {
                                }.getType());
                                for (int j = 0; j < choiceListBeans.size(); j++) {

                                    if ((choiceListBeans.get(j).getAnswer()).equals(choiceListBeans.get(j).getResult())) {

                                        int rightReadTwoSu = Integer.valueOf(readSecond);
                                        readTwoSuScore += rightReadTwoSu;
                                    }

                                }


                            }

                        } else {
                            readTwoSuScore = 0;
                        }
                        break;
                }
            }

            // Example: 10 + 6 + 8 + 4 + 7 gives 35.
            score = (sigleSuScore + gramSuScore + clozeSuScore + readOnSuScore + readTwoSuScore);
            ScoredSaveModel saveModel = new ScoredSaveModel();
            saveModel.setAnalogType(analogType);
            saveModel.setExamType(examType);
            saveModel.setExamPaperName(examPaperName);
            saveModel.setExamPaperId(homeworkId);
            saveModel.setScore(String.valueOf(score));
            // allScore is a double, so a total of 100 is sent as "100.0".
            saveModel.setTotalScore(String.valueOf(allScore));
            mPresenter.postHisSaveScore("Bearer " + SPUtil.getAccessToken(mContext), saveModel);
            // A stored, non-empty againId takes the place of hisrecrod as the delete target.
            if (SPCommon.getString("againId", "") != null && !SPCommon.getString("againId", "").equals("")) {
                mPresenter.deleteHisSpeed("Bearer " + SPUtil.getAccessToken(mContext), SPCommon.getString("againId", ""));
            } else {

                mPresenter.deleteHisSpeed("Bearer " + SPUtil.getAccessToken(mContext), hisrecrod);
            }

        } else {
            ToastUtil.show("请先做题！");
        }
    }


    /**
     * After the start chime, recording begins and runType is set so recordRun knows which
     * evaluator to call. The delayed post is a fallback stop: 8000 ms for "3", 5000 for "4" and
     * recordtime for "5". Other types get no timer.
     */
    private void startRecord(final String quesitionType, String content) {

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

    /**
     * Builds every page. Modules are visited in typeSuccess order and questions in list order,
     * matched on moduleId and mdlType, so page order follows module order. A question with a
     * recordId is rebuilt from its saved score JSON, otherwise from content. Each fragment goes
     * into iFragmentList as its descriptor goes into typeQuestionBeans. Afterwards the first page
     * is started and the answer sheet is grouped.
     */
    @Override
    public void AllSuccess(List<AllQuestionModel> questionModel) {

        iFragmentList = new ArrayList<>();

        if (questionModel == null || questionModel.size() < 1) {
            noData.setVisibility(View.VISIBLE);
            noscroViewpager.setVisibility(View.GONE);
            llListenLayout.setVisibility(View.GONE);
            llWirteLinearlayout.setVisibility(View.GONE);
        } else {
            noData.setVisibility(View.GONE);
            noscroViewpager.setVisibility(View.VISIBLE);
            llListenLayout.setVisibility(View.VISIBLE);
            llWirteLinearlayout.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < allTypeQuestion.size(); i++) {

            for (int j = 0; j < questionModel.size(); j++) {

                if (allTypeQuestion.get(i).moduleId.equals(questionModel.get(j).moduleId)) {
                    if (allTypeQuestion.get(i).mdlType.equals(questionModel.get(j).mdlType)) {

                        if (flag.equals("0")) {

                            mdlType = questionModel.get(j).mdlType;
                            llWirteLinearlayout.setVisibility(View.GONE);

                            // Listening mode turns swiping off, so the timed script and the answer
                            // sheet control page changes.
                            noscroViewpager.setScanScroll(false);
                            switch (questionModel.get(j).mdlType) {
                                case "1":


                                    bundle = new Bundle();

                                    if (questionModel.get(j).recordId != null) {
                                        bundle.putString("typeId", questionModel.get(j).score);
                                        bundle.putString("recordId", questionModel.get(j).recordId);
                                    } else {
                                        bundle.putString("typeId", questionModel.get(j).content);

                                    }
                                    bundle.putInt("postion", j);
                                    bundle.putString("id", questionModel.get(j).id);
                                    bundle.putString("questionType", questionModel.get(j).questionType);
                                    bundle.putString("questionParent", "1");
                                    bundle.putInt("postion", j);
                                    bundle.putString("first", questionModel.get(j).mdlName);
                                    bundle.putString("flag", "0");
                                    SPCommon.setString("mdlType", questionModel.get(j).mdlType);
                                    // Only the first module "1" question adds the intro. That is a
                                    // descriptor with id "one", also put in questionList where the
                                    // answer sheet skips it, and an intro fragment.
                                    if (isAdd) {
                                        andWirteBean = new AllListenAndWirteBean();
                                        andWirteBean.setMdlExplain(firstmdlExplain);
                                        andWirteBean.setAudioUrl(firstmdlAudio);


                                        allTypeQuestionBean = new AllTypeQuestionBean();
                                        allTypeQuestionBean.setType("1");
                                        allTypeQuestionBean.setTitleName(questionModel.get(j).mdlName);
                                        allTypeQuestionBean.setId("one");
                                        allTypeQuestionBean.setBean(andWirteBean);
                                        typeQuestionBeans.add(allTypeQuestionBean);
                                        questionList.add(allTypeQuestionBean);
                                        bundleEvery = new Bundle();
                                        bundleEvery.putString("firstmdlExplain", firstmdlExplain);
                                        everyoneFragments = EveryoneFragment.newInstance(bundleEvery);


                                    }
                                    QuestionTypeOneFragmentH questionTypeOneFragment = QuestionTypeOneFragmentH.newInstance(bundle);


                                    if (questionModel.get(j).recordId != null) {

                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("1", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                        AllListenAndWirteBean listenAndWirtexiao = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);

                                        savexiao("1", listenAndWirtexiao, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);

                                    } else {

                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("1", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);

                                        AllListenAndWirteBean listenAndWirtexiao = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        savexiao("1", listenAndWirtexiao, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);
                                    }


                                    // The intro page goes directly before the first question,
                                    // matching the descriptor order above.
                                    if (isAdd) {
                                        iFragmentList.add(everyoneFragments);
                                        iFragmentList.add(questionTypeOneFragment);
                                        isAdd = false;
                                    } else {
                                        iFragmentList.add(questionTypeOneFragment);
                                    }


                                    break;

                                case "2":

                                    bundle = new Bundle();
                                    if (questionModel.get(j).recordId != null) {
                                        bundle.putString("typeId", questionModel.get(j).score);
                                        bundle.putString("recordId", questionModel.get(j).recordId);
                                    } else {
                                        bundle.putString("typeId", questionModel.get(j).content);

                                    }
                                    bundle.putString("id", questionModel.get(j).id);
                                    bundle.putString("questionType", questionModel.get(j).questionType);
                                    bundle.putString("questionParent", "1");
                                    bundle.putInt("postion", j);
                                    SPCommon.setString("mdlType", questionModel.get(j).mdlType);
                                    SnMockLisShortEssayH snMockLisShortEssayfragment = SnMockLisShortEssayH.newInstance(bundle);


                                    if (isAdds) {
                                        andWirteBean = new AllListenAndWirteBean();

                                        andWirteBean.setMdlExplain(secondmdlExplain);
                                        andWirteBean.setAudioUrl(secondmdlAudio);

                                        allTypeQuestionBean = new AllTypeQuestionBean();
                                        allTypeQuestionBean.setType("2");
                                        allTypeQuestionBean.setId("one");
                                        allTypeQuestionBean.setBean(andWirteBean);
                                        allTypeQuestionBean.setTitleName(questionModel.get(j).mdlName);
                                        typeQuestionBeans.add(allTypeQuestionBean);
                                        questionList.add(allTypeQuestionBean);
                                        bundleEvery = new Bundle();
                                        bundleEvery.putString("firstmdlExplain", secondmdlExplain);
                                        everyoneFragments = EveryoneFragment.newInstance(bundleEvery);


                                    }
                                    QuestionTypeTwoModel questionTypeTwoModel;
                                    if (questionModel.get(j).recordId != null) {
                                        questionTypeTwoModel = TestSplit.JSONToObject(questionModel.get(j).score
                                                , QuestionTypeTwoModel.class);
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("2", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                    } else {

                                        questionTypeTwoModel = TestSplit.JSONToObject(questionModel.get(j).content
                                                , QuestionTypeTwoModel.class);


                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("2", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                    }
                                    // Example: 4 sub-questions give 4 * 5 * 1000 = 20000 ms of
                                    // reading time.
                                    longSpeekTime = questionTypeTwoModel.getQuestionList().size() * 5 * 1000;
                                    // One answer-sheet entry per sub-question, all carrying the
                                    // question's id.
                                    for (int k = 0; k < questionTypeTwoModel.getQuestionList().size(); k++) {

                                        AllListenAndWirteBean listenAndWirtexiao = TestSplit.JSONToObject(TestSplit.objectToString(questionTypeTwoModel.getQuestionList().
                                                        get(k)), AllListenAndWirteBean.class);

                                        savexiao("2", listenAndWirtexiao, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);
                                    }

                                    if (isAdds) {
                                        iFragmentList.add(everyoneFragments);
                                        iFragmentList.add(snMockLisShortEssayfragment);
                                        isAdds = false;
                                    } else {
                                        iFragmentList.add(snMockLisShortEssayfragment);
                                    }

                                    break;
                                case "3":

                                    readindAloudQuestonId = questionModel.get(j).id;
                                    if (questionModel.get(j).recordId != null) {
                                        readindAloudQuestonRecordId = questionModel.get(j).recordId;


                                        questionTypeThreeModel = TestSplit.JSONToObject(questionModel.get(j).score,
                                                QuestionTypeThreeModel.class);

                                    } else {
                                        questionTypeThreeModel = TestSplit.JSONToObject(questionModel.get(j).content,
                                                QuestionTypeThreeModel.class);
                                    }


                                    if (isAddt) {
                                        andWirteBean = new AllListenAndWirteBean();
                                        andWirteBean.setMdlExplain(thirdmdlExplain);
                                        andWirteBean.setAudioUrl(thirdmdlAudio);
                                        // The question audio is stored as mdlAudio, so the intro
                                        // page can play it after the module audio.
                                        andWirteBean.setMdlAudio(questionTypeThreeModel.getAudioUrl());

                                        allTypeQuestionBean = new AllTypeQuestionBean();
                                        allTypeQuestionBean.setType("3");
                                        allTypeQuestionBean.setTitleName(questionModel.get(j).mdlName);
                                        allTypeQuestionBean.setId("one");
                                        allTypeQuestionBean.setBean(andWirteBean);
                                        typeQuestionBeans.add(allTypeQuestionBean);
                                    }

                                    // Each item becomes its own descriptor here and its own page
                                    // below, all with the question's id, so the two loops must
                                    // cover the same items.
                                    for (int k = 0; k < questionTypeThreeModel.getChoiceList().size(); k++) {

                                        String answerArr = TestSplit.objectToString(questionTypeThreeModel.getChoiceList().get(k));


                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(answerArr,
                                                AllListenAndWirteBean.class);

                                        saveListAndBean("3", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);

                                        AllListenAndWirteBean listenAndWirtexiao = TestSplit.JSONToObject(answerArr
                                                , AllListenAndWirteBean.class);

                                        savexiao("3", listenAndWirtexiao, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);

                                    }


                                    String clozetestArrays;

                                    clozetestArrays = TestSplit.objectToString(questionTypeThreeModel.getChoiceList());


                                    questionThree = new Gson().fromJson(clozetestArrays, new TypeToken<List<QuestionTypeThreeModel.ChoiceListBean>>() {
                                    }.getType());

                                    for (int m = 0; m < questionThree.size(); m++) {

                                        bundle = new Bundle();
                                        bundle.putString("topic", questionThree.get(m).getTopic());
                                        bundle.putString("contect", questionThree.get(m).getContent());
                                        bundle.putString("thirdName", questionModel.get(j).mdlName);

                                        viewPagerThree.add(questionThree.get(m));
                                        QuestionTypeThreeFragmentH questionTypeThreeFragment = QuestionTypeThreeFragmentH.newInstance(bundle);


                                        // The intro fragment is added once, before the first item
                                        // page, matching the intro descriptor added above.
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

                                    phoneticWordQuestionId = questionModel.get(j).id;

                                    if (questionModel.get(j).recordId != null) {
                                        phoneticWordQuestionRecordId = questionModel.get(j).recordId;
                                        fourModel = TestSplit.JSONToObject(questionModel.get(j).score,
                                                QuestionTypeFourModel.class);

                                    } else {
                                        fourModel = TestSplit.JSONToObject(questionModel.get(j).content,
                                                QuestionTypeFourModel.class);
                                    }


                                    if (isAddf) {
                                        andWirteBean = new AllListenAndWirteBean();
                                        andWirteBean.setMdlExplain(fourthmdlExplain);
                                        andWirteBean.setAudioUrl(fourthmdlAudio);

                                        allTypeQuestionBean = new AllTypeQuestionBean();
                                        allTypeQuestionBean.setType("4");
                                        allTypeQuestionBean.setId("one");
                                        allTypeQuestionBean.setBean(andWirteBean);
                                        typeQuestionBeans.add(allTypeQuestionBean);

                                    }

                                    // Each word item gets its own descriptor and answer-sheet
                                    // entry, mirrored by one page per item below.
                                    for (int k = 0; k < fourModel.getChoiceList().size(); k++) {

                                        String answserArray = TestSplit.objectToString(fourModel.getChoiceList().get(k));


                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(answserArray,
                                                AllListenAndWirteBean.class);

                                        saveListAndBean("4", listenAndWirteBean, questionModel.get(j).id,
                                                questionModel.get(j).mdlName);

                                        AllListenAndWirteBean listenAndWirtexiao = TestSplit.JSONToObject(answserArray
                                                , AllListenAndWirteBean.class);

                                        savexiao("4", listenAndWirtexiao, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);

                                    }


                                    String questionArrays;

                                    questionArrays = TestSplit.objectToString(fourModel.getChoiceList());


                                    yinlist = new Gson().fromJson(questionArrays, new TypeToken<List<QuestionTypeFourModel.ChoiceListBean>>() {
                                    }.getType());

                                    for (int m = 0; m < yinlist.size(); m++) {

                                        bundle = new Bundle();
                                        bundle.putString("typeId", yinlist.get(m).getAnswer());
                                        bundle.putString("typeConten", yinlist.get(m).getContent());
                                        bundle.putInt("position", m);
                                        bundle.putString("fourthName", questionModel.get(j).mdlName);

                                        viewpageYinlist.add(yinlist.get(m));
                                        QuestionTypeFourFragmentH questionTypeFourFragmentH = QuestionTypeFourFragmentH.newInstance(bundle);


                                        // The intro fragment comes before the first word page, in
                                        // step with the intro descriptor.
                                        if (isAddf) {
                                            bundleEvery = new Bundle();
                                            bundleEvery.putString("firstmdlExplain", fourthmdlExplain);
                                            everyoneFragments = EveryoneFragment.newInstance(bundleEvery);
                                            iFragmentList.add(everyoneFragments);
                                            isAddf = false;

                                        }
                                        iFragmentList.add(questionTypeFourFragmentH);

                                    }
                                    break;
                                case "5":
                                    bundle = new Bundle();
                                    if (questionModel.get(j).recordId != null) {
                                        fiveModel = TestSplit.JSONToObject(questionModel.get(j).score
                                                , QuestionTypeFiveModel.class);

                                    } else {

                                        fiveModel = TestSplit.JSONToObject(questionModel.get(j).content
                                                , QuestionTypeFiveModel.class);

                                    }
                                    longListenQuestionId = questionModel.get(j).id;
                                    longListenQuestionRecordId = questionModel.get(j).recordId;

                                    bundle.putString("fifthName", questionModel.get(j).mdlName);
                                    bundle.putString("id", questionModel.get(j).id);
                                    // typeId always takes content here, even when a saved score
                                    // exists.
                                    bundle.putString("typeId", questionModel.get(j).content);
                                    bundle.putString("questionType", questionModel.get(j).questionType);
                                    bundle.putString("questionParent", "1");
                                    bundle.putInt("postion", j);

                                    readtime = fiveModel.getReadTime();
                                    recordtime = fiveModel.getRecordTime();

                                    if (readtime == 0) {
                                        readtime = 90000;
                                    }
                                    if (recordtime == 0) {
                                        recordtime = 110000;
                                    }

                                    SnMockLisReadingH readingfragment = SnMockLisReadingH.newInstance(bundle);
                                    if (isAddff) {
                                        andWirteBean = new AllListenAndWirteBean();
                                        andWirteBean.setMdlExplain(fifthmdlExplain);
                                        andWirteBean.setAudioUrl(fifthmdlAudio);

                                        allTypeQuestionBean = new AllTypeQuestionBean();
                                        allTypeQuestionBean.setType("5");
                                        allTypeQuestionBean.setBean(andWirteBean);
                                        allTypeQuestionBean.setId("one");
                                        typeQuestionBeans.add(allTypeQuestionBean);
                                    }
                                    if (questionModel.get(j).recordId != null) {
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("5", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);

                                        AllListenAndWirteBean listenAndWirtexiao = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);

                                        savexiao("5", listenAndWirtexiao, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);

                                    } else {
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("5", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                        AllListenAndWirteBean listenAndWirtexiao = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);

                                        savexiao("5", listenAndWirtexiao, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);
                                    }

                                    if (isAddff) {
                                        bundleEvery = new Bundle();
                                        bundleEvery.putString("firstmdlExplain", fifthmdlExplain);
                                        everyoneFragments = EveryoneFragment.newInstance(bundleEvery);
                                        iFragmentList.add(everyoneFragments);
                                        isAddff = false;
                                    }
                                    iFragmentList.add(readingfragment);


                                    break;

                            }


                        } else {
                            // Written mode: one page per question, no intro pages, and each type
                            // stores its question type, parent and module type in SPCommon.
                            llWirteLinearlayout.setVisibility(View.VISIBLE);
                            switch (questionModel.get(j).questionType) {
                                case "1":

                                    bundle = new Bundle();

                                    Log.d("recordId", "Success: " + questionModel.get(j).recordId);
                                    if (questionModel.get(j).recordId != null) {
                                        bundle.putString("typeId", questionModel.get(j).score);
                                        bundle.putString("recordId", questionModel.get(j).recordId);
                                    } else {
                                        bundle.putString("typeId", questionModel.get(j).content);

                                    }
                                    bundle.putInt("postion", j);
                                    bundle.putString("id", questionModel.get(j).id);
                                    bundle.putString("questionType", questionModel.get(j).questionType);
                                    SPCommon.setString("mdlType", questionModel.get(j).mdlType);
                                    bundle.putString("questionParent", "2");
                                    bundle.putString("flag", "1");
                                    bundle.putString("first", questionModel.get(j).mdlName);

                                    QuestionTypeOneFragmentH singleChoosFragment = QuestionTypeOneFragmentH.newInstance(bundle);

                                    if (questionModel.get(j).recordId != null) {

                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("1", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                        AllListenAndWirteBean listenAndWirtexiao = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);
                                        savexiao("1", listenAndWirtexiao, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);


                                    } else {
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("1", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                        AllListenAndWirteBean listenAndWirtexiao = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        savexiao("1", listenAndWirtexiao, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);
                                    }


                                    iFragmentList.add(singleChoosFragment);

                                    break;
                                case "2":


                                    bundle = new Bundle();

                                    if (questionModel.get(j).recordId != null) {
                                        bundle.putString("typeId", questionModel.get(j).score);
                                        bundle.putString("recordId", questionModel.get(j).recordId);
                                    } else {
                                        bundle.putString("typeId", questionModel.get(j).content);

                                    }
                                    bundle.putString("id", questionModel.get(j).id);
                                    bundle.putString("secondName", questionModel.get(j).mdlName);

                                    SPCommon.setString("GrammaquestionType", questionModel.get(j).questionType);
                                    SPCommon.setString("GrammaquestionParent", "2");
                                    SPCommon.setString("GrammamdlType", questionModel.get(j).mdlType);
                                    GrammaticalFragmentH grammLFragment = GrammaticalFragmentH.newInstance(bundle);


                                    GrammaticalModel grammaticalModel;
                                    if (questionModel.get(j).recordId != null) {
                                        grammaticalModel = TestSplit.JSONToObject(questionModel.get(j).score,
                                                GrammaticalModel.class);
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("2", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);

                                    } else {
                                        grammaticalModel = TestSplit.JSONToObject(questionModel.get(j).content,
                                                GrammaticalModel.class);

                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("2", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                    }
                                    // One answer-sheet entry per choice, all with the question's
                                    // id.
                                    for (int k = 0; k < grammaticalModel.getChoiceList().size(); k++) {
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(TestSplit.objectToString(grammaticalModel.getChoiceList()
                                                .get(k)), AllListenAndWirteBean.class);
                                        savexiao("2", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);
                                    }
                                    iFragmentList.add(grammLFragment);
                                    break;
                                case "3":


                                    bundle = new Bundle();
                                    if (questionModel.get(j).recordId != null) {
                                        bundle.putString("typeId", questionModel.get(j).score);
                                        bundle.putString("recordId", questionModel.get(j).recordId);
                                    } else {
                                        bundle.putString("typeId", questionModel.get(j).content);

                                    }
                                    bundle.putInt("postion", j);
                                    bundle.putString("id", questionModel.get(j).id);
                                    bundle.putString("thirdName", questionModel.get(j).mdlName);

                                    SPCommon.setString("ClozequestionType", questionModel.get(j).questionType);
                                    SPCommon.setString("ClozequestionParent", "2");
                                    SPCommon.setString("ClozemdlType", questionModel.get(j).mdlType);
                                    ClozetestFragmentH closeTestFragmnet = ClozetestFragmentH.newInstance(bundle);


                                    ClozetestModel clozetestModel;
                                    if (questionModel.get(j).recordId != null) {
                                        clozetestModel = TestSplit.JSONToObject(questionModel.get(j).score, ClozetestModel.class);
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("3", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                    } else {
                                        clozetestModel = TestSplit.JSONToObject(questionModel.get(j).content, ClozetestModel.class);
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("3", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);

                                    }
                                    for (int k = 0; k < clozetestModel.getQuestionList().size(); k++) {

                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(TestSplit.objectToString(clozetestModel.getQuestionList()
                                                .get(k)), AllListenAndWirteBean.class);
                                        savexiao("3", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);
                                    }

                                    iFragmentList.add(closeTestFragmnet);

                                    break;
                                case "4":

                                    bundle = new Bundle();

                                    if (questionModel.get(j).recordId != null) {
                                        bundle.putString("typeId", questionModel.get(j).score);
                                        bundle.putString("recordId", questionModel.get(j).recordId);
                                    } else {
                                        bundle.putString("typeId", questionModel.get(j).content);

                                    }
                                    bundle.putInt("postion", j);
                                    bundle.putString("id", questionModel.get(j).id);
                                    bundle.putString("fourthName", questionModel.get(j).mdlName);

                                    SPCommon.setString("ReadOnequestionType", questionModel.get(j).questionType);
                                    SPCommon.setString("ReadOnequestionParent", "2");
                                    SPCommon.setString("ReadOnemdlType", questionModel.get(j).mdlType);
                                    ReadOneFragmnetH readOneFragmnet = ReadOneFragmnetH.newInstance(bundle);
                                    ReadOneModel readOneModel;
                                    if (questionModel.get(j).recordId != null) {
                                        readOneModel = TestSplit.JSONToObject(questionModel.get(j).score, ReadOneModel.class);
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("4", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                    } else {
                                        readOneModel = TestSplit.JSONToObject(questionModel.get(j).content, ReadOneModel.class);
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("4", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                    }
                                    for (int k = 0; k < readOneModel.getQuestionList().size(); k++) {

                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(TestSplit.objectToString(readOneModel.getQuestionList()
                                                .get(k)), AllListenAndWirteBean.class);
                                        savexiao("4", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);
                                    }
                                    iFragmentList.add(readOneFragmnet);

                                    break;
                                case "5":

                                    bundle = new Bundle();

                                    if (questionModel.get(j).recordId != null) {
                                        bundle.putString("typeId", questionModel.get(j).score);
                                        bundle.putString("recordId", questionModel.get(j).recordId);
                                    } else {
                                        bundle.putString("typeId", questionModel.get(j).content);

                                    }
                                    bundle.putInt("postion", j);
                                    bundle.putString("id", questionModel.get(j).id);
                                    bundle.putString("fifthName", questionModel.get(j).mdlName);
                                    SPCommon.setString("ReadTwoquestionType", questionModel.get(j).questionType);
                                    SPCommon.setString("ReadTwoquestionParent", "2");
                                    SPCommon.setString("ReadTwomdlType", questionModel.get(j).mdlType);
                                    ReadTwoFragmentH readTwoFragment = ReadTwoFragmentH.newInstance(bundle);
                                    ReadTwoModel readTwoModel;
                                    if (questionModel.get(j).recordId != null) {
                                        readTwoModel = TestSplit.JSONToObject(questionModel.get(j).score, ReadTwoModel.class);
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).score
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("5", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                    } else {
                                        readTwoModel = TestSplit.JSONToObject(questionModel.get(j).content, ReadTwoModel.class);
                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(questionModel.get(j).content
                                                , AllListenAndWirteBean.class);
                                        saveListAndBean("5", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).mdlName);
                                    }
                                    for (int k = 0; k < readTwoModel.getChoiceList().size(); k++) {

                                        AllListenAndWirteBean listenAndWirteBean = TestSplit.JSONToObject(TestSplit.objectToString(readTwoModel.getChoiceList()
                                                .get(k)), AllListenAndWirteBean.class);
                                        savexiao("5", listenAndWirteBean, questionModel.get(j).id, questionModel.get(j).recordId, questionModel.get(j).mdlName);
                                    }
                                    iFragmentList.add(readTwoFragment);

                                    break;
                            }

                        }
                        // The adapter is handed iFragmentList after each matched question.
                        cardLSPagerAdapter.setFragments(iFragmentList);
                    }


                }

            }

        }

        // onPageSelected does not fire for the initial page, so listening mode starts page 0's
        // audio here and written mode fills the header here.
        if (flag.equals("0")) {
            setButtonsStatus(typeQuestionBeans.get(noscroViewpager.getCurrentItem()).getType());
            playButton.cancel();
            startMediaPlay();

                // One answer-sheet group per type "1" to "5", in that order, named after its last
                // entry's title. Entries are numbered from 1 and are "D" when they have a saved
                // record id. Example: two type "2" questions of 3 sub-questions each give items 1
                // to 6.
                for (int k = 1; k < 6; k++) {
                    String contenName = "";
                    List<AllTypeQuestionBean> questionBeans = new ArrayList<>();
                    int dianItem = 1;
                    for (int i = 0; i < questionList.size(); i++) {
                        if (questionList.get(i).getId().equals("one")) {
                        } else {

                            if (questionList.get(i).getType().equals(String.valueOf(k))) {
                                contenName = questionList.get(i).getTitleName();

                                if (TextUtils.isEmpty(questionList.get(i).getRecordId())) {
                                    questionBeans.add(new AllTypeQuestionBean("" + dianItem, "U", questionList.get(i).getId(),
                                            questionList.get(i).getType(), questionList.get(i).getTitleName()));
                                } else {
                                    questionBeans.add(new AllTypeQuestionBean("" + dianItem, "D", questionList.get(i).getId(),
                                            questionList.get(i).getType(), questionList.get(i).getTitleName()));
                                }


                                dianItem++;
                            }
                        }
                    }
                    if (questionBeans.size() > 0) {
                        examChonsenInfoBeanList.add(new ExamChonsenInfoBean(contenName, questionBeans));
                    }
                }

        } else {


            wirteName.setVisibility(View.VISIBLE);
            wirtePage.setVisibility(View.VISIBLE);
            wirteName.setText(typeQuestionBeans.get(0).getTitleName());
            wirtePage.setText(String.format("%s/%s", 1, typeQuestionBeans.size()));
            answerSheetList.clear();

                // Same grouping as listening mode, without the "one" check, since written mode
                // adds no intro descriptors.
                for (int k = 1; k < 6; k++) {
                    String contenName = "";


                    List<AllTypeQuestionBean> questionBeans = new ArrayList<>();
                    int dianItem = 1;
                    for (int i = 0; i < questionList.size(); i++) {
                        if (questionList.get(i).getType().equals(String.valueOf(k))) {
                            contenName = questionList.get(i).getTitleName();

                            if (TextUtils.isEmpty(questionList.get(i).getRecordId())) {
                                questionBeans.add(new AllTypeQuestionBean("" + dianItem, "U", questionList.get(i).getId(),
                                        questionList.get(i).getType(), questionList.get(i).getTitleName()));
                            } else {
                                questionBeans.add(new AllTypeQuestionBean("" + dianItem, "D", questionList.get(i).getId(),
                                        questionList.get(i).getType(), questionList.get(i).getTitleName()));
                            }

                            dianItem++;

                        }
                    }
                    if (questionBeans.size() > 0) {
                        examChonsenInfoBeanList.add(new ExamChonsenInfoBean(contenName, questionBeans));
                    }
                }


        }

    }
}
