/*
 * Runs one exam or practice paper. initEventAndData reads the paper from the intent and asks the
 * presenter for the module list and a per-question list. typeSuccess stores each module's
 * per-question points and requests the first module's questions, and Success turns those questions
 * into fragments shown in a ViewPager. When flag is "0", the activity also drives audio playback
 * through a bound AudioService and speech evaluation through SpeakCheck. Fragments report answers
 * through setAddList and setSpeedOfProgressModels, which fill the shared resultModels and
 * speedOfProgressModels lists and mark the answer-sheet dots. hisSaveAndErro then scores those
 * lists, posts the score and the wrong answers, and deletes the saved progress.
 */
package com.brivora.student.activity.learnactivity;

import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.SPCommon;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechError;
import com.brivora.student.R;
import com.brivora.student.activity.examactivity.StatisticsActivity;
import com.brivora.student.adapter.pagerAdapter.CardLSPagerAdapter;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFourFragment;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeOneFragment;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeThreeFragment;
import com.brivora.student.fragment.SnMockLisReading;
import com.brivora.student.fragment.SnMockLisShortEssay;
import com.brivora.student.fragment.writeQuestionFragment.ClozetestFragment;
import com.brivora.student.fragment.writeQuestionFragment.GrammaticalFragment;
import com.brivora.student.fragment.writeQuestionFragment.ReadOneFragmnet;
import com.brivora.student.fragment.writeQuestionFragment.ReadTwoFragment;
import com.brivora.student.listenReadExercises.AudioService;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.ExamChonsenInfoBean;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.body.HistroBody;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.model.eventBusbean.SymbolEventBean;
import com.brivora.student.model.eventBusbean.WordRefreshBean;
import com.brivora.student.model.questionModel.QuestionTypeFiveModel;
import com.brivora.student.model.questionModel.QuestionTypeFourModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.presenter.ExamAllQuestionPresenter;
import com.brivora.student.presenter.contract.ExamAllQuestionContrac;
import com.brivora.student.readWriteExercise.CommonPopupWindow;
import com.brivora.student.readWriteExercise.DotRvAdapter;
import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TestSplit;
import com.brivora.student.util.speechevaluator.OnSentenceSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.OnWordSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.SpeakCheck;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;
import com.brivora.student.view.niceSpinner.NiceSpinner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * isCommit gates both save-on-exit and submit. This class only ever sets it to false; the field is
 * public, so it can be raised from outside.
 */
public class ExamAllQuestionActivity extends BaseActivity<ExamAllQuestionPresenter> implements ExamAllQuestionContrac.View {

    @BindView(R.id.all_question_bar)
    MyToolBar allQuestionBar;
    @BindView(R.id.vp_all_question)
    ViewPager vpAllQuestion;
    @BindView(R.id.tv_pager_number)
    TextView tvPagerNumber;
    @BindView(R.id.ns_choose)
    NiceSpinner nsChoose;
    @BindView(R.id.tv_danyuan_name)
    TextView tvDanyuanName;
    /**
     * Spinner labels, one mdlName per module, in the order typeSuccess received them.
     * onItemSelected relies on index i here matching index i of that same module list.
     */
    private List<String> typeQue = new ArrayList<>();
    /**
     * Module type codes, added in the same order as typeQue. Unlike typeQue, it is not cleared
     * when typeSuccess runs again.
     */
    private List<String> typeQueS = new ArrayList<>();
    private CardLSPagerAdapter cardLSPagerAdapter;
    /**
     * Denominator of the page counter. Success sets it to the question count, and the type "3" and
     * "4" cases overwrite it with the number of choices in that question.
     */
    private int allQuestionNumber;
    /**
     * Per-question points of each module, held as strings and filled by typeSuccess.
     * hisSaveAndErro parses them with Integer.valueOf, so they must hold whole numbers such as
     * "2", not "2.5", or scoring throws.
     */
    private String singlChooseAverage;//单选
    private String grammarAverage;//语法
    private String clozeAverage;//完型
    private String readFirst;//阅读一
    private String readSecond;//阅读二
    private String listSingleAverage;
    private SpeakCheck speakCheck;
    /**
     * Module totals from typeSuccess. Of these, only singlChoosetotalScore is read again, when a
     * type "1" answer is wrong.
     */
    private Double singlChoosetotalScore;
    private Double grammartotalScore;
    private Double clozetotalScore;
    private Double readFirsttotalScore;
    private Double readSecondtotalScore;
    private int viewPagerPosition;
    /**
     * Answers collected by setAddList, at most one per question id. saveAndErro and hisSaveAndErro
     * send them to the wrong book, and SaveSuccess clears the list.
     */
    public List<ResultModel> resultModels = new ArrayList<>();
    /**
     * Progress entries from setSpeedOfProgressModels, one per question id. hisSaveAndErro scores
     * them, saveAndErro sends them with savePropre, and SaveSuccess stamps them with the score id
     * before clearing.
     */
    public List<SpeedOfProgressModel> speedOfProgressModels = new ArrayList<>();
    //计分
    private int sigleSuScore, sigleerroScore;
    private int gramSuScore, gramerroScore;
    private int clozeSuScore, clozeerroScore;//七选五完型
    private int readOnSuScore, readOnerroScore;//阅读理解一
    private int readTwoSuScore;
    private String examType;
    public boolean isCommit;
    public boolean isSave;
    private int adapterposition;
    /**
     * Sum of the totalScore of every module seen by typeSuccess. It is sent as the paper's total
     * when the score is posted.
     */
    private double allScore;//总分
    private String analogType;
    private String classObject;
    /**
     * Result of the last hisSaveAndErro run. submitSuccess hands it on to the statistics screen as
     * lastScore.
     */
    private int score;
    private String id;
    Bundle bundle;
    List<Fragment> iFragmentList;
    /**
     * Comma-separated record ids, newest first, each followed by a comma, e.g. "9,7,".
     * hisSaveAndErro passes the whole string to deleteSpeed.
     */
    private String hisrecrod = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_all_question_mian;
    }

    /**
     * Module descriptions filled by typeSuccess and copied into the bundles that Success builds
     * for each page.
     */
    private String firstName, secondName, thirdName, fourthName, fifthName;
    /**
     * Intent flag. "0" selects the branch with audio playback and speech recording and sets
     * analogType "1"; any other value selects the other branch and analogType "2".
     */
    private String flag;
    private String unitId;
    private String examPaperName;
    private String examPaperId;
    private String simulationId;
    /**
     * Parsed models of type "1" and "2" questions, kept only to find a page's audio URL.
     * onPageSelected indexes it by page position, and onItemSelected empties it before a new
     * module loads.
     */
    private List<QuestionTypeOneModel> viewpagerList = new ArrayList<>();
    //朗读内容
    private List<String> langdu = new ArrayList<>();
    /**
     * Choices of the latest type "4" question. viewpageYinlist gathers the choices across
     * questions and is indexed by page position in onPageSelected.
     */
    private List<QuestionTypeFourModel.ChoiceListBean> yinlist = new ArrayList<>();
    /**
     * Choices of the latest type "3" question; Success makes one page per entry.
     */
    private List<QuestionTypeThreeModel.ChoiceListBean> questionThree = new ArrayList<>();
    private List<QuestionTypeFourModel.ChoiceListBean> viewpageYinlist = new ArrayList<>();
    // 播放音频相关参数
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Main-thread handler used by playAudiu to start playback after a delay.
     */
    public Handler handler = new Handler();
    private RecyclerView rvPop;
    private TextView tvPop;
    //弹框
    private Button btnSubmit;
    /**
     * Gravity passed to showBashOfAnchor when the toolbar's right button opens the answer sheet.
     */
    private CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(144);//布局位置
    /**
     * Dots of the answer sheet, each holding a 1-based number, a state marker and a question id.
     * The popup adapter is built around this same list instance, so the list must be cleared and
     * refilled, never replaced, for the dots to update.
     */
    private List<AnswerChonsenInfoBean> answerSheetList = new ArrayList<>();
    private List<ExamChonsenInfoBean> examChonsenInfoBeanList = new ArrayList<>();
    private CommonPopupWindow window;
    private DotRvAdapter examDotAdapter;
    /**
     * Index of the last type "1" question built in the non-"0" branch of Success.
     */
    private int numberQId;
    private String pagenext;
    /**
     * Points from the latest type "4" speech evaluation, scaled by clozeAverage. When analogType
     * is "1", hisSaveAndErro uses it as the whole type "3" score.
     */
    private int yinbiaoScore;
    //听后录音
    @BindView(R.id.tv_bofang)
    PlayerButton tvBofang;
    @BindView(R.id.tv_luyin)
    RecordButton tvLuyin;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.ll_listen_layout)
    RelativeLayout llListenLayout;//听单选那些
    //朗读
    @BindView(R.id.tv_bofang_langdu)
    PlayerButton tvBofangLangdu;
    @BindView(R.id.tv_luyin_langdu)
    RecordButton tvLuyinLangdu;
    @BindView(R.id.tv_tijiao_1)
    TextView tvTijiao1;
    @BindView(R.id.ll_lu_and_play)
    RelativeLayout llLuAndPlay;
    @BindView(R.id.tv_tijiao_write)
    TextView tvTijiaoWrite;
    @BindView(R.id.ll_listen_layout_write)
    LinearLayout llListenLayoutWrite;

    @Override
    public void initEventAndData() {
        // Registered here and unregistered in onDestroy; setPosition receives WordRefreshBean
        // events in between.
        EventBus.getDefault().register(this);
        speakCheck = SpeakCheck.init(this);
        // Binding starts here, but binder stays null until onServiceConnected runs. Every binder
        // call in this class, such as the stop in onPageSelected, assumes the connection is
        // already up.
        initService();
        initPlayButton();
        //初始化弹框
        initPopwindow();
        classObject = getIntent().getStringExtra("classObject");
        if (getIntent().getStringExtra("scoreId") != null) {
            id = getIntent().getStringExtra("scoreId");
        }
        // For examType "1", the paper id comes from the unitId extra. Any other type reads
        // simulationId from SPCommon, so examPaperId equals unitId or simulationId respectively.
        if (getIntent().getStringExtra("examType") != null) {
            examType = getIntent().getStringExtra("examType");
            if (examType.equals("1")) {
                examPaperName = getIntent().getStringExtra("unitName");
                unitId = getIntent().getStringExtra("unitId");
                examPaperId = getIntent().getStringExtra("unitId");
            } else {
                examPaperName = getIntent().getStringExtra("simulationName");
                simulationId = SPCommon.getString("simulationId", "");
                examPaperId = SPCommon.getString("simulationId", "");
            }
        }
        // analogType is derived only from flag and goes into the posted score, where it also
        // chooses how type "2" to "5" entries are scored.
        if (getIntent().getStringExtra("flag") != null) {
            flag = getIntent().getStringExtra("flag");
            if (flag.equals("0")) {
                analogType = "1";
            } else {
                analogType = "2";
            }
        }
        // flag is dereferenced here without a null check, so the intent must carry a flag extra.
        // The requests below ask for the module list; typeSuccess is the View method that takes a
        // QuestionTypeBean list and starts the question request.
        if (flag.equals("0")) {
            if (examType != null) {
                switch (examType) {
                    case "1"://日常同步练习
                        mPresenter.getSingleAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "1",
                                unitId,"");
                        break;
                    case "2"://月考
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", simulationId,"");
                        break;
                    case "3"://期中考
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(ExamAllQuestionActivity.this), "3", simulationId,"");
                        break;
                }
            }
        } else {
            if (examType != null) {
                switch (examType) {
                    case "1"://日常同步练习
                        mPresenter.getWriteSingQuestionType("Bearer " + SPUtil.getAccessToken(this), "1",
                                unitId,"");
                        break;
                    case "2"://月考
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(this), "2", simulationId,"");
                        break;
                    case "3"://期中考
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(ExamAllQuestionActivity.this), "3", simulationId,"");
                        break;
                }
            }
            // tvTijiaoWrite is hidden in this branch, although Success still sets its click
            // listener.
            tvTijiaoWrite.setVisibility(View.GONE);
        }
        // Second request per paper, separate from the module-list request above. examType values
        // other than "1", "2" and "3" send nothing, and a null examType throws when this switch
        // runs.
        if (flag.equals("0")) {
            switch (examType) {//听写做题体
                case "1":
                    mPresenter.getWriteAll1("Bearer " + SPUtil.getAccessToken(this),
                            "1", unitId,"");
                    break;
                case "2":
                    mPresenter.getWriteAll2("Bearer " + SPUtil.getAccessToken(this),
                            "2", simulationId,"");
                    break;
                case "3":
                    mPresenter.getWriteAll2("Bearer " + SPUtil.getAccessToken(this),
                            "3", simulationId,"");
                    break;
            }
        } else {
            switch (examType) {//读后写做题体
                case "1":
                    mPresenter.getReadAll1("Bearer " + SPUtil.getAccessToken(this),
                            "1", unitId,"");
                    break;
                case "2":
                    mPresenter.getReadAll2("Bearer " + SPUtil.getAccessToken(this),
                            "2", simulationId,"");
                    break;
                case "3":
                    mPresenter.getReadAll2("Bearer " + SPUtil.getAccessToken(this),
                            "3", simulationId,"");
                    break;
            }
        }

        tvDanyuanName.setText(examPaperName);

        Log.d("shuzishifou", "initEventAndData: " + simulationId + "  unitId==== " + unitId + " simulationId=== " + simulationId + " flag==" + flag);
        // With isCommit set, leaving asks for confirmation and saves through saveAndErro, which
        // finishes the activity; otherwise the activity closes at once. onKeyDown applies the same
        // rule to the back key.
        allQuestionBar.setTitleText("考试中心").setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCommit) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ExamAllQuestionActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("是否退出练习？退出后将保存练习进度。");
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
            @Override
            public void onClick(View v) {
                // answerSheetList is filled in AllSuccess, so until then the sheet cannot open and
                // a loading toast shows instead. Opening dims the window to alpha 0.8, and the
                // popup's dismiss listener restores alpha 1 and clears the dim flag.
                if (answerSheetList.size() > 0) {
                    examDotAdapter.notifyDataSetChanged();
                    rvPop.scrollToPosition(0);
                    WindowManager.LayoutParams lp = ExamAllQuestionActivity.this.
                            getWindow().getAttributes();
                    lp.alpha = 0.8f;
                    ExamAllQuestionActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    ExamAllQuestionActivity.this.getWindow().setAttributes(lp);
                    window.showBashOfAnchor(v, layoutGravity, 0, 0);
                } else {
                    ToastUtil.show("数据加载中...");
                }

            }
        }).setRightDrawable(getResources().getDrawable(R.drawable.ic_list));

        cardLSPagerAdapter = new CardLSPagerAdapter(getSupportFragmentManager());
        vpAllQuestion.setAdapter(cardLSPagerAdapter);
        vpAllQuestion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Running playback stops before the new page's audio starts, so two tracks never
                // overlap through the binder.
                tvBofang.cancel();
                binder.stop();
                viewPagerPosition = position;
                // The page counter is 1-based; position 2 of 10 pages shows "3/10".
                tvPagerNumber.setText(String.format("%d/%d", position + 1, allQuestionNumber));
                if (flag.equals("0")) {
                    // viewpagerList.get(position) expects one list entry per page, which holds
                    // when every page came from a type "1" or "2" question.
                    if (viewpagerList.size() > 0) {
                        playAudiu(viewpagerList.get(position).getAudioUrl());
                    }
                    if (viewpageYinlist.size() > 0) {
                        // Replaces the recording listener so that the evaluated answer and the
                        // posted position follow the selected page, instead of the first choice
                        // wired up in Success.
                        tvLuyin.setOnRecordStateChangedListener(new RecordButton.OnRecordStateChangedListener() {
                            @Override
                            public void onRecordStart() {
                                speakCheck.startEvaluatingWord(viewpageYinlist.get(position).getAnswer(), new OnWordSpeechEvaluatorListener() {
                                    @Override
                                    public void onResult(SpannableString result, float total_score) {
                                        tvLuyin.reset();
                                        Log.d("addadadadada", "onResult: " + result + "fenshu" + total_score);
                                        // Posts the marked-up result with this page's position on
                                        // EventBus, so subscribers can tell which page the
                                        // evaluation belongs to.
                                        EventBus.getDefault().post(new SymbolEventBean(result, position));
                                    }
                                });
                            }

                            @Override
                            public void onRecordStop() {
                                speakCheck.stopEvaluating();
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        // Null or empty messages produce no toast.
        if (errorMsg != null&&!errorMsg.equals("")){
            ToastUtil.show(errorMsg);
        }

    }

    @Override
    public void deletSuccess(Boolean success) {
        success.booleanValue();
    }


    private void initPopwindow() {
        // The popup is built with the application context, while its grid layout manager uses the
        // activity; the grid shows five dots per row.
        window = new CommonPopupWindow(getApplication(), R.layout.popup_exam_sheet,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                rvPop = (RecyclerView) view.findViewById(R.id.rv_pop);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(ExamAllQuestionActivity.this, 5, GridLayoutManager.VERTICAL, false);
                rvPop.setLayoutManager(gridLayoutManager);
                // Tapping a dot jumps the pager to that dot's index and closes the sheet, so dot
                // order must match page order.
                examDotAdapter = new DotRvAdapter(answerSheetList, new DotRvAdapter.OnClickButton() {
                    @Override
                    public void onClick(int position) {
                        vpAllQuestion.setCurrentItem(position);
                        window.getPopupWindow().dismiss();
                    }
                });
                btnSubmit = (Button) view.findViewById(R.id.btn_submit);
                rvPop.setAdapter(examDotAdapter);
                rvPop.setHasFixedSize(true);
            }

            @Override
            protected void initEvent() {
                // Submitting from the sheet scores and posts through hisSaveAndErro, then closes
                // the popup. With isCommit false, only a toast shows.
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hisSaveAndErro(resultModels, speedOfProgressModels);
                        window.getPopupWindow().dismiss();
                    }
                });

            }

            @Override
            protected void initWindow() {
                super.initWindow();
                // 监听菜单的关闭事件
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undoes the dimming applied when the toolbar opened the sheet, whether
                        // the sheet closes by tap, by submit or by a dot.
                        WindowManager.LayoutParams lp = ExamAllQuestionActivity.this.getWindow().
                                getAttributes();
                        lp.alpha = 1.0f;
                        ExamAllQuestionActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.
                                FLAG_DIM_BEHIND);
                        ExamAllQuestionActivity.this.getWindow().setAttributes(lp);
                    }
                });
            }


        };

    }


    private void initService() {
        Intent intent = new Intent(this, AudioService.class);
        // BIND_AUTO_CREATE creates the service if it is not running; mConnection receives the
        // binder once bound.
        bindService(intent, mConnection, Service.BIND_AUTO_CREATE);
    }

    /**
     * Stops the current audio and resets both play buttons, then hands the URL to the service.
     * Sound starts only when a play button later calls binder.play().
     */
    private void loadMediaPlayer(String url) {
        binder.stop();
        resetPlay();
        binder.start(url);
    }

    /**
     * 停止播放，重置两个播放器
     */
    private void resetPlay() {
        tvBofang.reset();
        tvBofangLangdu.reset();
    }

    private AudioService.AudioBinder binder;
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            binder = (AudioService.AudioBinder) iBinder;
            // When the service calls set(), both buttons take binder.getDuration() as their
            // maximum, so either button's progress matches the loaded track.
            binder.setLisetn(new AudioService.Listen() {
                @Override
                public void set() {
                    tvBofang.setMax(binder.getDuration());
                    tvBofangLangdu.setMax(binder.getDuration());
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * 初始化播放按钮
     */
    private void initPlayButton() {
        // Both buttons drive the same binder, so whichever is visible controls the single track
        // loaded by loadMediaPlayer.
        tvBofangLangdu.setPlayStateChangeListener(new PlayerButton.PlayStateChangeListener() {
            @Override
            public void onPlay() {
                binder.play();
            }

            @Override
            public void onPause() {
                binder.pause();
            }

            @Override
            public void onFinish() {

            }
        });
        tvBofang.setPlayStateChangeListener(new PlayerButton.PlayStateChangeListener() {
            @Override
            public void onPlay() {
                binder.play();
            }

            @Override
            public void onPause() {
                binder.pause();
            }

            @Override
            public void onFinish() {
            }
        });
        // A click calls play() on the button itself, which reaches binder.play() through the
        // listener above.
        tvBofangLangdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBofangLangdu.play();
            }
        });
        tvBofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBofang.play();
            }

        });

    }

    //监听布局返回的数据
    public void setSpeedOfProgressModels(SpeedOfProgressModel speedOfProgressModel, String recordId) {

        // Each recordId is stored once. With hisrecrod "9,7," and recordId "7", the string ",9,7,"
        // already contains ",7,", so nothing changes; recordId "5" gives "5,9,7,".
        if (recordId!=null){
            if (!("," + hisrecrod).contains("," + recordId + ",")){
                hisrecrod =recordId+","+hisrecrod;
            }
        }

        Log.d("hisrecrod", "setSpeedOfProgressModels: " + hisrecrod);
        // Upsert by question id. Ids 3 and 5 build ",3,5", and appending a comma gives ",3,5,",
        // which contains ",5,", so the entry for 5 is replaced while 7 would be appended. The
        // surrounding commas keep id 5 from matching 15.
        if (speedOfProgressModels.size() > 0) {
            String studyInformation = "";
            for (int i = 0; i < speedOfProgressModels.size(); i++) {
                studyInformation += ("," + speedOfProgressModels.get(i).getQuestionId());
                Log.d("p", "setSpeedOfProgressModels: " + studyInformation);
            }
            if ((studyInformation + ",").contains("," + speedOfProgressModel.getQuestionId() + ",")) {
                for (int i = 0; i < speedOfProgressModels.size(); i++) {
                    if (speedOfProgressModels.get(i).getQuestionId().equals(speedOfProgressModel.getQuestionId())) {
                        speedOfProgressModels.set(i, speedOfProgressModel);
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
        // Every dot whose id matches the answered question gets "D", the same marker AllSuccess
        // gives questions that already have a record, and the adapter redraws.
        for (int i = 0; i < answerSheetList.size(); i++) {
            AnswerChonsenInfoBean bean = answerSheetList.get(i);
            if (speedOfProgressModel.getQuestionId().equals(bean.getId())) {
                bean.setState("D");
            }
        }
        examDotAdapter.notifyDataSetChanged();
    }

    /**
     * Same comma-delimited upsert as setSpeedOfProgressModels, leaving one answer per question id:
     * the latest one reported.
     */
    public void setAddList(ResultModel bean) {
        if (resultModels.size() > 0) {
            String errorList = "";
            for (int j = 0; j < resultModels.size(); j++) {
                errorList += ("," + resultModels.get(j).getQuestionId());
                Log.d("for", "setAddList: "+errorList);
            }
            if ((errorList + ",").contains("," + bean.getQuestionId() + ",")) {
                for (int i = 0; i < resultModels.size(); i++) {
                    Log.d("for", "setAddList: resultModels.get("+i+").getQuestionId()"+resultModels.get(i).getQuestionId());
                    Log.d("for", "setAddList: bean.getQuestionId()"+bean.getQuestionId());
                    if (resultModels.get(i).getQuestionId().equals(bean.getQuestionId())) {
                        resultModels.set(i, bean);
                    }
                }
            } else {
                resultModels.add(bean);
            }
        } else {
            resultModels.add(bean);
        }
        Log.d("for", "setAddList: resultModels.size()"+resultModels.size());
    }

    //考试题目和类型的加载
    @Override
    public void Success(List<AllQuestionModel> allQuestionModelList) {
        // An empty list leaves the current pages and counter as they were.
        if (allQuestionModelList.size() != 0) {
            vpAllQuestion.setCurrentItem(0);
            // Each call builds a fresh fragment list, so loading another module replaces every
            // page.
            iFragmentList = new ArrayList<>();
            if (iFragmentList.size() != 0) {
                iFragmentList.clear();
            }
            allQuestionNumber = allQuestionModelList.size();
            tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));
            for (int i = 0; i < allQuestionModelList.size(); i++) {
                // flag "0": each question becomes a page and also sets the visibility of the audio
                // and recording controls. Later questions override what earlier ones set, so the
                // controls follow the last question's type.
                if (flag.equals("0")) {//考试
                    switch (allQuestionModelList.get(i).questionType) {
                        case "1"://单选
                            bundle = new Bundle();
                            // Questions with a recordId load their saved answer JSON from score
                            // instead of the blank content. The same choice recurs in every case
                            // below.
                            if (allQuestionModelList.get(i).recordId != null) {
                                bundle.putString("typeId", allQuestionModelList.get(i).score);
                                bundle.putString("recordId", allQuestionModelList.get(i).recordId);
                            } else {
                                bundle.putString("typeId", allQuestionModelList.get(i).content);
                            }
                            bundle.putInt("postion", i);
                            bundle.putString("id", allQuestionModelList.get(i).id);
                            bundle.putString("questionType", allQuestionModelList.get(i).questionType);
                            bundle.putString("questionParent", "1");
                            bundle.putInt("postion", i);
                            bundle.putString("first", firstName);
                            bundle.putString("flag", "0");
                            // mdlType goes into SPCommon rather than the bundle, so each question
                            // overwrites it and the last one in the list wins.
                            SPCommon.setString("mdlType", allQuestionModelList.get(i).mdlType);
                            QuestionTypeOneFragment singChooseFragment1 = QuestionTypeOneFragment.newInstance(bundle);
                            if (allQuestionModelList.get(i).recordId != null) {
                                viewpagerList.add(TestSplit.JSONToObject(allQuestionModelList.get(i).score, QuestionTypeOneModel.class));//主要为了播放
                            } else {
                                viewpagerList.add(TestSplit.JSONToObject(allQuestionModelList.get(i).content, QuestionTypeOneModel.class));//主要为了播放
                            }
                            // Always the first entry's audio: each type "1" question restarts
                            // playback of question one's URL.
                            playAudiu(viewpagerList.get(0).getAudioUrl());
                            llListenLayout.setVisibility(View.VISIBLE);
                            tvBofang.setVisibility(View.VISIBLE);
                            tvLuyinLangdu.setVisibility(View.GONE);
                            llLuAndPlay.setVisibility(View.GONE);
                            tvTijiao.setVisibility(View.GONE);
                            tvBofangLangdu.setVisibility(View.GONE);
                            tvTijiao1.setVisibility(View.GONE);
                            tvLuyin.setVisibility(View.GONE);
                            iFragmentList.add(singChooseFragment1);
                            break;
                        case "2"://短听句子
                            bundle = new Bundle();
                            if (allQuestionModelList.get(i).recordId != null) {
                                bundle.putString("typeId", allQuestionModelList.get(i).score);
                                bundle.putString("recordId", allQuestionModelList.get(i).recordId);
                            } else {
                                bundle.putString("typeId", allQuestionModelList.get(i).content);
                            }
                            bundle.putString("id", allQuestionModelList.get(i).id);
                            bundle.putString("questionType", allQuestionModelList.get(i).questionType);
                            bundle.putString("questionParent", "1");
                            bundle.putInt("postion", i);
                            SPCommon.setString("mdlType", allQuestionModelList.get(i).mdlType);
                            SnMockLisShortEssay snMockLisShortEssay1 = SnMockLisShortEssay.newInstance(bundle);
                            if (allQuestionModelList.get(i).recordId != null) {
                                viewpagerList.add(TestSplit.JSONToObject(allQuestionModelList.get(i).score, QuestionTypeOneModel.class));//主要为了播放
                            } else {
                                viewpagerList.add(TestSplit.JSONToObject(allQuestionModelList.get(i).content, QuestionTypeOneModel.class));//主要为了播放
                            }
                            playAudiu(viewpagerList.get(0).getAudioUrl());
                            llListenLayout.setVisibility(View.VISIBLE);
                            tvBofang.setVisibility(View.VISIBLE);
                            tvLuyinLangdu.setVisibility(View.GONE);
                            llLuAndPlay.setVisibility(View.GONE);
                            tvTijiao.setVisibility(View.GONE);
                            tvBofangLangdu.setVisibility(View.GONE);
                            tvTijiao1.setVisibility(View.GONE);
                            tvLuyin.setVisibility(View.GONE);
                            iFragmentList.add(snMockLisShortEssay1);
                            break;
                        case "3"://短听做题
                            // One page per choice rather than per question. allQuestionNumber
                            // becomes this question's choice count, so four choices show "1/4".
                            QuestionTypeThreeModel questionTypeThreeModel1;
                            if (allQuestionModelList.get(i).recordId != null) {
                                questionTypeThreeModel1 = TestSplit.JSONToObject(allQuestionModelList.get(i).score, QuestionTypeThreeModel.class);
                            } else {
                                questionTypeThreeModel1 = TestSplit.JSONToObject(allQuestionModelList.get(i).content, QuestionTypeThreeModel.class);
                            }
                            playAudiu(questionTypeThreeModel1.getAudioUrl());
                            // The choice list is written back to JSON and reread with a TypeToken,
                            // so it comes back as a typed ChoiceListBean list.
                            String questionThreeSp1 = TestSplit.objectToString(questionTypeThreeModel1.getChoiceList());
                            questionThree = new Gson().fromJson(questionThreeSp1, new TypeToken<List<QuestionTypeThreeModel.ChoiceListBean>>() {
                            }.getType());
                            for (int j = 0; j < questionThree.size(); j++) {
                                allQuestionNumber = questionThree.size();
                                tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));
                                bundle = new Bundle();
                                bundle.putString("topic", questionThree.get(j).getTopic());
                                bundle.putString("contect", questionThree.get(j).getContent());
                                bundle.putString("thirdName", thirdName);
                                QuestionTypeThreeFragment questionTypeThreeFragment = QuestionTypeThreeFragment.newInstance(bundle);
                                llLuAndPlay.setVisibility(View.VISIBLE);
                                tvBofangLangdu.setVisibility(View.VISIBLE);
                                tvLuyin.setVisibility(View.VISIBLE);
                                tvLuyinLangdu.setVisibility(View.GONE);
                                llListenLayout.setVisibility(View.GONE);
                                tvTijiao.setVisibility(View.GONE);
                                tvTijiao1.setVisibility(View.GONE);
                                tvBofang.setVisibility(View.GONE);
                                // This finish() listener is replaced after the loop, where
                                // tvTijiao is set to run hisSaveAndErro.
                                tvTijiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                                iFragmentList.add(questionTypeThreeFragment);
                            }
                            break;
                        case "4"://听后录音
                            QuestionTypeFourModel questionTypeFourModel;
                            if (allQuestionModelList.get(i).recordId != null) {
                                questionTypeFourModel = TestSplit.JSONToObject(allQuestionModelList.get(i).score, QuestionTypeFourModel.class);
                            } else {
                                questionTypeFourModel = TestSplit.JSONToObject(allQuestionModelList.get(i).content, QuestionTypeFourModel.class);
                            }

                            String questionFourSp = TestSplit.objectToString(questionTypeFourModel.getChoiceList());
                            yinlist = new Gson().fromJson(questionFourSp, new TypeToken<List<QuestionTypeFourModel.ChoiceListBean>>() {
                            }.getType());
                            for (int j = 0; j < yinlist.size(); j++) {
                                allQuestionNumber = yinlist.size();
                                tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));
                                bundle = new Bundle();
                                bundle.putString("typeId", yinlist.get(j).getAnswer());
                                bundle.putString("typeConten", yinlist.get(j).getContent());
                                bundle.putInt("position", j);
                                bundle.putString("fourthName", fourthName);
                                viewpageYinlist.add(yinlist.get(j));
                                // The same listener is set once per choice. It evaluates the first
                                // choice and posts position 0, until onPageSelected swaps in a
                                // listener for the selected page.
                                tvLuyin.setOnRecordStateChangedListener(new RecordButton.OnRecordStateChangedListener() {
                                    @Override
                                    public void onRecordStart() {
                                        speakCheck.startEvaluatingWord(viewpageYinlist.get(0).getAnswer(), new OnWordSpeechEvaluatorListener() {
                                            @Override
                                            public void onResult(SpannableString result, float total_score) {
                                                Log.d("addadadadada", "onResult: " + result + "fenshu" + total_score);
                                                // total_score/5 turns the evaluator score into a
                                                // fraction of clozeAverage: 4.0 with clozeAverage
                                                // "10" gives 0.8 * 10 = 8. clozeAverage must already
                                                // be set by typeSuccess, or parseDouble throws on
                                                // null.
                                                yinbiaoScore=(int) (total_score/5*Double.parseDouble(clozeAverage));
                                                EventBus.getDefault().post(new SymbolEventBean(result, 0));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onRecordStop() {
                                        speakCheck.stopEvaluating();
                                    }
                                });
                                QuestionTypeFourFragment questionTypeFourFragment = QuestionTypeFourFragment.newInstance(bundle);
                                tvBofangLangdu.setVisibility(View.VISIBLE);
                                tvLuyin.setVisibility(View.VISIBLE);
                                tvLuyinLangdu.setVisibility(View.GONE);
                                tvBofang.setVisibility(View.GONE);
                                tvTijiao.setVisibility(View.GONE);
                                tvTijiao1.setVisibility(View.GONE);
                                iFragmentList.add(questionTypeFourFragment);
                            }
                            break;
                        case "5"://朗读
                            bundle = new Bundle();
                            if (allQuestionModelList.get(i).recordId != null) {
                                bundle.putString("typeId", allQuestionModelList.get(i).score);
                                bundle.putString("recordId", allQuestionModelList.get(i).recordId);
                            } else {
                                bundle.putString("typeId", allQuestionModelList.get(i).content);
                            }
                            bundle.putString("fifthName", fifthName);
                            bundle.putString("id", allQuestionModelList.get(i).id);
                            bundle.putString("questionType", allQuestionModelList.get(i).questionType);
                            bundle.putString("questionParent", "1");
                            bundle.putInt("postion", i);
                            SnMockLisReading snMockLisReading1 = SnMockLisReading.newInstance(bundle);
                            QuestionTypeFiveModel questionTypeFiveModel;
                            if (allQuestionModelList.get(i).recordId != null) {
                                questionTypeFiveModel = TestSplit.JSONToObject(allQuestionModelList.get(i).score, QuestionTypeFiveModel.class);
                            } else {
                                questionTypeFiveModel = TestSplit.JSONToObject(allQuestionModelList.get(i).content, QuestionTypeFiveModel.class);
                            }
                            Log.d("questionTypeFiveModel", "Success: " + questionTypeFiveModel.getTitle());
                            langdu.add(questionTypeFiveModel.getTitle());
                            // Evaluates the first stored sentence. The result callback only reads
                            // the recording path and the error callback does nothing, so this type
                            // adds to no score.
                            tvLuyinLangdu.setOnRecordStateChangedListener(new RecordButton.OnRecordStateChangedListener() {
                                @Override
                                public void onRecordStart() {
                                    speakCheck.startEvaluatingSentence(langdu.get(0), new OnSentenceSpeechEvaluatorListener() {
                                        @Override
                                        public void onResult(List<Integer> scoreList) {
                                            speakCheck.getFilePath();

                                        }

                                        @Override
                                        public void onError(SpeechError speechError) {

                                        }
                                    });
                                }

                                @Override
                                public void onRecordStop() {
                                    speakCheck.stopEvaluating();
                                }
                            });
                            llListenLayout.setVisibility(View.VISIBLE);
                            tvLuyinLangdu.setVisibility(View.VISIBLE);
                            llLuAndPlay.setVisibility(View.GONE);
                            tvBofang.setVisibility(View.GONE);
                            tvTijiao.setVisibility(View.GONE);
                            tvBofangLangdu.setVisibility(View.GONE);
                            tvTijiao1.setVisibility(View.GONE);
                            tvLuyin.setVisibility(View.GONE);
                            iFragmentList.add(snMockLisReading1);
                            break;
                    }
                } else {
                    // In this branch, pages get their content only through the bundle; none of the
                    // audio or recording controls are touched.
                    switch (allQuestionModelList.get(i).questionType) {//写作
                        case "1"://语法改错
                            bundle = new Bundle();
                            Log.d("recordId", "Success: " + allQuestionModelList.get(i).recordId);
                            if (allQuestionModelList.get(i).recordId != null) {
                                bundle.putString("typeId", allQuestionModelList.get(i).score);
                                bundle.putString("recordId", allQuestionModelList.get(i).recordId);
                            } else {
                                bundle.putString("typeId", allQuestionModelList.get(i).content);
                            }
                            bundle.putInt("postion", i);
                            numberQId = i;
                            bundle.putString("id", allQuestionModelList.get(i).id);
                            bundle.putString("questionType", allQuestionModelList.get(i).questionType);
                            SPCommon.setString("mdlType", allQuestionModelList.get(i).mdlType);
                            bundle.putString("questionParent", "2");
                            bundle.putString("flag", "1");
                            bundle.putString("first", firstName);
                            QuestionTypeOneFragment singChooseFragment = QuestionTypeOneFragment.newInstance(bundle);
                            iFragmentList.add(singChooseFragment);
                            break;
                        case "2"://语法选择
                            bundle = new Bundle();
                            if (allQuestionModelList.get(i).recordId != null) {
                                bundle.putString("typeId", allQuestionModelList.get(i).score);
                                bundle.putString("recordId", allQuestionModelList.get(i).recordId);
                            } else {
                                bundle.putString("typeId", allQuestionModelList.get(i).content);
                            }
                            bundle.putString("id", allQuestionModelList.get(i).id);
                            bundle.putString("secondName", secondName);
                            // For these types, questionType and questionParent go to SPCommon
                            // instead of the bundle, so the last question of the load decides the
                            // stored values.
                            SPCommon.setString("questionType", allQuestionModelList.get(i).questionType);
                            SPCommon.setString("questionParent", "2");
                            SPCommon.setString("mdlType", allQuestionModelList.get(i).mdlType);
                            GrammaticalFragment grammaticalFragment = GrammaticalFragment.newInstance(bundle);
                            iFragmentList.add(grammaticalFragment);
                            break;
                        case "3"://七选五完型
                            bundle = new Bundle();
                            if (allQuestionModelList.get(i).recordId != null) {
                                bundle.putString("typeId", allQuestionModelList.get(i).score);
                                bundle.putString("recordId", allQuestionModelList.get(i).recordId);
                            } else {
                                bundle.putString("typeId", allQuestionModelList.get(i).content);
                            }
                            bundle.putInt("postion", i);
                            bundle.putString("id", allQuestionModelList.get(i).id);
                            bundle.putString("thirdName", thirdName);
                            SPCommon.setString("questionType", allQuestionModelList.get(i).questionType);
                            SPCommon.setString("questionParent", "2");
                            SPCommon.setString("mdlType", allQuestionModelList.get(i).mdlType);
                            ClozetestFragment clozetestFragment1 = ClozetestFragment.newInstance(bundle);
                            iFragmentList.add(clozetestFragment1);
                            break;
                        case "4"://阅读理解一
                            bundle = new Bundle();
                            if (allQuestionModelList.get(i).recordId != null) {
                                bundle.putString("typeId", allQuestionModelList.get(i).score);
                                bundle.putString("recordId", allQuestionModelList.get(i).recordId);
                            } else {
                                bundle.putString("typeId", allQuestionModelList.get(i).content);
                            }
                            bundle.putInt("postion", i);
                            bundle.putString("id", allQuestionModelList.get(i).id);
                            bundle.putString("fourthName", fourthName);
                            SPCommon.setString("questionType", allQuestionModelList.get(i).questionType);
                            SPCommon.setString("questionParent", "2");
                            SPCommon.setString("mdlType", allQuestionModelList.get(i).mdlType);
                            ReadOneFragmnet readOneFragmnet = ReadOneFragmnet.newInstance(bundle);
                            iFragmentList.add(readOneFragmnet);
                            break;
                        case "5"://阅读理解二
                            bundle = new Bundle();
                            if (allQuestionModelList.get(i).recordId != null) {
                                bundle.putString("typeId", allQuestionModelList.get(i).score);
                                bundle.putString("recordId", allQuestionModelList.get(i).recordId);
                            } else {
                                bundle.putString("typeId", allQuestionModelList.get(i).content);
                            }
                            bundle.putInt("postion", i);
                            bundle.putString("id", allQuestionModelList.get(i).id);
                            bundle.putString("fifthName", fifthName);
                            SPCommon.setString("questionType", allQuestionModelList.get(i).questionType);
                            SPCommon.setString("questionParent", "2");
                            SPCommon.setString("mdlType", allQuestionModelList.get(i).mdlType);
                            ReadTwoFragment readTwoFragment = ReadTwoFragment.newInstance(bundle);
                            iFragmentList.add(readTwoFragment);
                            break;
                    }
                }
            }
            // Pages are swapped in with one call after the loop, so the adapter sees the complete
            // list.
            cardLSPagerAdapter.setFragments(iFragmentList);
            // Both submit buttons score through hisSaveAndErro; the second listener also replaces
            // the one the type "3" case put on tvTijiao.
            tvTijiaoWrite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hisSaveAndErro(resultModels, speedOfProgressModels);
                }
            });
            tvTijiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hisSaveAndErro(resultModels, speedOfProgressModels);
                }
            });
        }
    }

    //点击切换加载不同题型

    @Override
    public void typeSuccess(final List<QuestionTypeBean> body) {
        // An empty module list leaves everything unchanged and requests no questions.
        if (body.size() != 0) {
            if (typeQue != null) {
                typeQue.clear();
            }

            for (int i = 0; i < body.size(); i++) {
                // Each mdlType fills its own average, total and description. Codes outside "1" to
                // "5" still count toward allScore and still appear in the spinner.
                switch (body.get(i).mdlType) {
                    case "1"://语法单选
                        singlChooseAverage = body.get(i).average;
                        singlChoosetotalScore = body.get(i).totalScore;
                        firstName = body.get(i).mdlExplain;
                        break;
                    case "2"://语法
                        grammarAverage = body.get(i).average;
                        grammartotalScore = body.get(i).totalScore;
                        secondName = body.get(i).mdlExplain;
                        break;
                    case "3"://七选五、完型
                        clozeAverage = body.get(i).average;
                        clozetotalScore = body.get(i).totalScore;
                        thirdName = body.get(i).mdlExplain;
                        break;
                    case "4"://阅读一选择排列
                        readFirst = body.get(i).average;
                        readFirsttotalScore = body.get(i).totalScore;
                        fourthName = body.get(i).mdlExplain;
                        break;
                    case "5"://阅读二选择排列
                        readSecond = body.get(i).average;
                        readSecondtotalScore = body.get(i).totalScore;
                        fifthName = body.get(i).mdlExplain;
                        break;
                }
                // Only ever added to in this class: totals 20, 30 and 50 give 100, and a second
                // call adds again.
                allScore += body.get(i).totalScore;
                typeQue.add(body.get(i).mdlName);
                typeQueS.add(body.get(i).mdlType);
                // Reattached on every iteration with the growing list; after the loop the spinner
                // holds every module name.
                nsChoose.attachDataSource(typeQue);
            }
            Log.d("typeSuccess", "typeSuccess: " + allScore);
            // The first module's questions load at once, without waiting for a spinner selection.
            if (flag.equals("0")) {
                if (examType.equals("1")) {
                    mPresenter.getSingleAllQuestion("Bearer " + SPUtil.getAccessToken(this), "1", unitId,
                            body.get(0).moduleId,"");
                } else if (examType.equals("2")) {
                    mPresenter.getAllQuestion("Bearer " + SPUtil.getAccessToken(this), "2", simulationId,
                            body.get(0).moduleId,"");
                } else {
                    mPresenter.getAllQuestion("Bearer " + SPUtil.getAccessToken(this), "3", simulationId,
                            body.get(0).moduleId,"");
                }
            } else {
                if (examType.equals("1")) {
                    mPresenter.getWriteSingleAllQuestion("Bearer " +
                            SPUtil.getAccessToken(this), "1", unitId, body.get(0).moduleId,"");
                } else if (examType.equals("2")) {
                    mPresenter.getWriteAllQuestion("Bearer " +
                            SPUtil.getAccessToken(this), "2", simulationId, body.get(0).moduleId,"");
                } else {
                    mPresenter.getWriteAllQuestion("Bearer " +
                            SPUtil.getAccessToken(this), "3", simulationId, body.get(0).moduleId,"");
                }
            }
            nsChoose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    // viewpagerList is emptied before the new questions arrive, so page positions
                    // index fresh entries; audio stops as well.
                    if (viewpagerList.size() > 0) {
                        viewpagerList.clear();
                    }
                    tvBofang.cancel();
                    binder.stop();
                    if (flag.equals("0")) {
                        // A request goes out only when the spinner row and the body row have the
                        // same name, which holds while typeQue was filled from this same body in
                        // order.
                        if (typeQue.get(position).equals(body.get(position).mdlName)) {
                            if (examType.equals("1")) {
                                mPresenter.getSingleAllQuestion("Bearer " + SPUtil.getAccessToken(ExamAllQuestionActivity.this),
                                        "1", unitId, body.get(position).moduleId,"");
                            } else if (examType.equals("2")) {
                                mPresenter.getAllQuestion("Bearer " + SPUtil.getAccessToken(ExamAllQuestionActivity.this),
                                        "2", simulationId, body.get(position).moduleId,"");
                            } else {
                                mPresenter.getAllQuestion("Bearer " + SPUtil.getAccessToken(ExamAllQuestionActivity.this),
                                        "3", simulationId, body.get(position).moduleId,"");
                            }
                        }
                    } else {
                        if (typeQue.get(position).equals(body.get(position).mdlName)) {
                            if (examType.equals("1")) {
                                mPresenter.getWriteSingleAllQuestion("Bearer " + SPUtil.getAccessToken(ExamAllQuestionActivity.this),
                                        "1", unitId, body.get(position).moduleId,"");
                            } else if (examType.equals("2")) {
                                mPresenter.getWriteAllQuestion("Bearer " + SPUtil.getAccessToken(ExamAllQuestionActivity.this),
                                        "2", simulationId, body.get(position).moduleId,"");
                            } else {
                                mPresenter.getWriteAllQuestion("Bearer " + SPUtil.getAccessToken(ExamAllQuestionActivity.this),
                                        "3", simulationId, body.get(position).moduleId,"");
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }

    //提交分数
    @Override
    public void SaveSuccess(String  scoreid) {
        Log.d("chengjidefanhui", "SaveSuccess: " + scoreid+"========"+speedOfProgressModels.size());
        // A Gson round trip copies each progress entry into a HistroBody by matching field names.
        // The lists are cleared only after this conversion has read them.
        Gson gson=new Gson();
        List<HistroBody> histroBodies= gson.fromJson(gson.toJson(speedOfProgressModels),new TypeToken<List<HistroBody>>(){}.getType());
        Log.d("gson.fromJson", "SaveSuccess: "+ histroBodies);
        for (int k = 0; k < histroBodies.size(); k++) {
            // Every entry gets the same score id before the batch is posted in one request.
            histroBodies.get(k).setScoreId(scoreid);
            Log.d("histroBodies", "SaveSuccess: "+scoreid+"========"+histroBodies.toString());
        }
        mPresenter.saveScroeId("Bearer " + SPUtil.getAccessToken(this), histroBodies);
        // Clearing both lists here means the next answers start a new scoring run from empty.
        resultModels.clear();
        speedOfProgressModels.clear();

    }

    //顶部表
    @Override
    public void AllSuccess(List<AllQuestionModel> body) {
        // Rebuilt from scratch. Dot labels count from 1, questions whose recordId is null or empty
        // get "U", and the others get "D".
        answerSheetList.clear();
        for (int j = 0; j < body.size(); j++) {
            AllQuestionModel listBean = body.get(j);
            if (TextUtils.isEmpty(listBean.recordId)) {
                answerSheetList.add(new AnswerChonsenInfoBean(j + 1 + "", "U", body.get(j).id));
            } else {
                answerSheetList.add(new AnswerChonsenInfoBean(j + 1 + "", "D", body.get(j).id));
            }
        }
    }

    @Override
    public void insertSuccess(Boolean b) {

    }

    @Override
    public void submitSuccess(Boolean aBoolean) {
        // Only a true result navigates. StatisticsActivity gets the same paper extras this
        // activity was started with, plus score from the last hisSaveAndErro as lastScore and the
        // current time as updateDate.
        if (aBoolean) {
            ToastUtil.show("保存成功");
            Intent intent = new Intent(this, StatisticsActivity.class);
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
            // scoreId is passed on only when this activity was started with one.
            if (id != null) {
                intent.putExtra("scoreId", id);
            }
            intent.putExtra("classObject", classObject);
            intent.putExtra("lastScore", score + "");
            intent.putExtra("updateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())));
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed in both cases, so the system never handles it while this
        // activity is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCommit) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否退出练习？退出后将保存练习进度。");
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

    /**
     * Saves without scoring. Every collected answer goes to the wrong book and every progress
     * entry to savePropre, one request each, then isCommit drops and the activity closes.
     */
    public void saveAndErro(List<ResultModel> resultModelList, List<SpeedOfProgressModel> speedOfProgressModelList) {
        if (isCommit) {
            for (int i = 0; i < resultModelList.size(); i++) {
                mPresenter.wrongBookInsert("Bearer " + SPUtil.getAccessToken(mContext), resultModelList.get(i));
            }
            for (int j = 0; j < speedOfProgressModelList.size(); j++) {
                Log.d("p", "saveAndErro: " + speedOfProgressModelList.get(j).toString());
                mPresenter.savePropre("Bearer " + SPUtil.getAccessToken(mContext), speedOfProgressModelList.get(j));
            }
            isCommit = false;
            finish();
        } else {
            ToastUtil.show("请先做题！");
        }

    }

    /**
     * Delivered on the main thread. Only events whose isaBoolean() is true update adapterposition;
     * the rest are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPosition(WordRefreshBean bean) {
        if (bean.isaBoolean()) {
            adapterposition = bean.getNumber();
        }
    }

    /**
     * Sends every answer to the wrong book first, then scores each progress entry by its
     * questionType, posts the score, and deletes the saved progress named in hisrecrod.
     */
    public void hisSaveAndErro(List<ResultModel> resultModelList, List<SpeedOfProgressModel> speedOfProgressModelList) {
        if (isCommit) {
            for (int i = 0; i < resultModelList.size(); i++) {
                mPresenter.wrongBookInsert("Bearer " + SPUtil.getAccessToken(mContext), resultModelList.get(i));
            }
            // Success counters restart at zero on each run, while the error counters keep their
            // earlier values.
            sigleSuScore = gramSuScore = clozeSuScore = readOnSuScore = readTwoSuScore = 0;
            for (int i = 0; i < speedOfProgressModelList.size(); i++) {
                // An entry without a questionType ends the method at once. Nothing is posted,
                // hisrecrod is not deleted and isCommit stays true, though the wrong-book requests
                // above were already sent.
                if (speedOfProgressModelList.get(i).getQuestionType()==null){
                    return;
                }
                if (speedOfProgressModelList.get(i).getQuestionType().equals("1")){
                    QuestionTypeOneModel questionTypeOneModel1 = TestSplit.JSONToObject(speedOfProgressModelList.get(i).getScore(), QuestionTypeOneModel.class);
                    // Each correct type "1" answer adds one whole average; average "2" with three
                    // correct entries gives 6. A wrong one sets sigleerroScore to total minus one
                    // average, e.g. 20.0 - 2 = 18, overwriting rather than adding, and it never
                    // enters score.
                    if (questionTypeOneModel1.getResult().equals(questionTypeOneModel1.getAnswer())) {
                        sigleSuScore+=Integer.valueOf(singlChooseAverage);
                        Log.d("singlChooseAverage", "hisSaveAndErro: "+sigleerroScore);
                    } else {
                        sigleerroScore = (int) (singlChoosetotalScore - Double.valueOf(singlChooseAverage));
                    }
                }

                if (speedOfProgressModelList.get(i).getQuestionType().equals("2")){
                    // Type "2" is read in two layouts. When analogType is "1", the answers come
                    // from a QuestionTypeTwoModel's questionList; otherwise from a
                    // GrammaticalModel's choiceList. Each sub-answer equal to its result adds
                    // grammarAverage.
                    if (analogType.equals("1")) {
                        QuestionTypeTwoModel questionTypeTwoModel = TestSplit.JSONToObject(speedOfProgressModelList.get(i).getScore(), QuestionTypeTwoModel.class);
                        String questionList = TestSplit.objectToString(questionTypeTwoModel.getQuestionList());
                        List<QuestionTypeTwoModel.QuestionListBean> questionListBeans = new Gson().fromJson(questionList, new TypeToken<List<QuestionTypeTwoModel.QuestionListBean>>() {
                        }.getType());
                        for (int j = 0; j < questionListBeans.size(); j++) {
                            if (questionListBeans.get(j).getAnswer().equals(questionListBeans.get(j).getResult())) {

                                gramSuScore += Integer.valueOf(grammarAverage);
                            }
                        }
                    } else {
                        GrammaticalModel grammaticalModel1 = TestSplit.JSONToObject(speedOfProgressModelList.get(i).getScore(), GrammaticalModel.class);
                        String choiceListBeanList = TestSplit.objectToString(grammaticalModel1.getChoiceList());
                        List<GrammaticalModel.ChoiceListBean> choiceListBeans = new Gson().fromJson(choiceListBeanList, new TypeToken<List<GrammaticalModel.ChoiceListBean>>() {
                        }.getType());
                        for (int j = 0; j < choiceListBeans.size(); j++) {
                            if (choiceListBeans.get(j).getAnswer().equals(choiceListBeans.get(j).getResult())) {
                                gramSuScore += Integer.valueOf(grammarAverage);
                            }
                        }

                    }
                }

                if (speedOfProgressModelList.get(i).getQuestionType().equals("3")){
                    // With analogType "1", the type "3" score is the last speech result,
                    // yinbiaoScore, assigned rather than added, so several type "3" entries count
                    // it once. Otherwise each correct cloze blank adds clozeAverage.
                    if (analogType.equals("1")) {
                        clozeSuScore = yinbiaoScore;
                    } else {
                        ClozetestModel clozetestModel1 = TestSplit.JSONToObject(speedOfProgressModelList.get(i).getScore(), ClozetestModel.class);
                        String clozetestModelList = TestSplit.objectToString(clozetestModel1.getQuestionList());
                        List<ClozetestModel.QuestionListBean> clozetestModelBeans = new Gson().fromJson(clozetestModelList, new TypeToken<List<ClozetestModel.QuestionListBean>>() {
                        }.getType());
                        for (int j = 0; j < clozetestModelBeans.size(); j++) {
                            if (clozetestModelBeans.get(j).getResult().equals(clozetestModelBeans.get(j).getAnswer())) {
                                clozeSuScore += Integer.valueOf(clozeAverage);
                            }
                        }
                    }
                }
                // Types "4" and "5" add points only when analogType is not "1". The second reading
                // type is parsed as GrammaticalModel.ChoiceListBean, so only its answer and result
                // fields are compared.
                if (speedOfProgressModelList.get(i).getQuestionType().equals("4")){
                    if (!analogType.equals("1")) {
                        ReadOneModel readOneModel1 = TestSplit.JSONToObject(speedOfProgressModelList.get(i).getScore(), ReadOneModel.class);
                        String readOneModelList = TestSplit.objectToString(readOneModel1.getQuestionList());
                        List<ReadOneModel.QuestionListBean> readOneModelBeans = new Gson().fromJson(readOneModelList, new TypeToken<List<ReadOneModel.QuestionListBean>>() {
                        }.getType());
                        for (int j = 0; j < readOneModelBeans.size(); j++) {
                            if (readOneModelBeans.get(j).getAnswer().equals(readOneModelBeans.get(j).getResult())) {
                                readOnSuScore += Integer.valueOf(readFirst);
                            }
                        }
                    }
                }
                if (speedOfProgressModelList.get(i).getQuestionType().equals("5")){
                    if (!analogType.equals("1")) {
                        ReadTwoModel readTwoModel1 = TestSplit.JSONToObject(speedOfProgressModelList.get(i).getScore(), ReadTwoModel.class);
                        String readTwoModelList = TestSplit.objectToString(readTwoModel1.getChoiceList());
                        List<GrammaticalModel.ChoiceListBean> readTwoModelBeans = new Gson().fromJson(readTwoModelList, new TypeToken<List<GrammaticalModel.ChoiceListBean>>() {
                        }.getType());
                        for (int j = 0; j < readTwoModelBeans.size(); j++) {
                            if (readTwoModelBeans.get(j).getAnswer().equals(readTwoModelBeans.get(j).getResult())) {
                                readTwoSuScore += Integer.valueOf(readSecond);
                            }
                        }
                    }
                }
            }
            // score sums the five success counters, e.g. 6 + 4 + 8 + 0 + 0 = 18, and allScore is
            // sent alongside it as the paper total.
            score = sigleSuScore  + gramSuScore  + clozeSuScore  +  readOnSuScore+ readTwoSuScore;
            ScoredSaveModel scoredSaveModel = new ScoredSaveModel();
            scoredSaveModel.setAnalogType(analogType);
            scoredSaveModel.setExamType(examType);
            scoredSaveModel.setExamPaperName(examPaperName);
            scoredSaveModel.setExamPaperId(examPaperId);
            scoredSaveModel.setScore(score + "");
            scoredSaveModel.setTotalScore(allScore + "");
            mPresenter.postSaveScore("Bearer " + SPUtil.getAccessToken(mContext), scoredSaveModel);
            // hisrecrod is sent whole, e.g. "9,7,", in the same pass as the score post. isCommit
            // then drops, so the exit dialog no longer offers to save.
            mPresenter.deleteSpeed("Bearer "+SPUtil.getAccessToken(mContext),hisrecrod);
            isCommit = false;
        } else {
            ToastUtil.show("请先做题！");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the audio service, frees the local player and leaves EventBus; the order matches
        // the setup done in initEventAndData.
        unbindService(mConnection);
        // 重置播放器
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        EventBus.getDefault().unregister(this);
    }

    public void playAudiu(String audiuUrl) {

        // The URL first goes through ConstUtil.changeSoundUrl. An empty result, or one that fails
        // Patterns.WEB_URL, shows a toast and returns before loadMediaPlayer, leaving current
        // playback as it was.
        String s = ConstUtil.changeSoundUrl(audiuUrl);
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(ExamAllQuestionActivity.this, "暂无音频资源", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!Patterns.WEB_URL.matcher(s).matches()) {
            Toast.makeText(ExamAllQuestionActivity.this, "音频地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        loadMediaPlayer(s);
        // Playback starts 500 ms later through tvBofang.play(), which reaches binder.play() via
        // its listener. Each playAudiu call posts its own delayed play, so several calls in a row
        // post several.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvBofang.play();
            }
        }, 500);
    }

    public void starPlay(String path) {
        // Pauses any local playback, then prepares the path asynchronously. The prepared listener
        // sets tvBofang's maximum and starts both the button and the player. An IOException from
        // setDataSource is only printed, leaving the player reset.
        pusePlay();
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync(); // 进行缓冲
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                    tvBofang.setMax(mediaPlayer.getDuration());
                    tvBofang.play();
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setVolume(1, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void pusePlay() {

        // Pauses only while playing, so calling it on an idle or stopped player does nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

    }



}
