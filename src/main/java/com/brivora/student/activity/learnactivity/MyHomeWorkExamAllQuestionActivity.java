/*
 * Runs a paged exam screen: it loads the module types and questions through the presenter, shows
 * one fragment per question or per choice item in a ViewPager, and works out a score when the
 * student submits. initEventAndData reads the intent extras to set examType, flag and analogType,
 * then starts the presenter requests. The presenter answers through typeSuccess, Success and
 * AllSuccess, which fill the spinner, the pager and the answer-sheet popup. Child fragments report
 * answers through setAddList and setSpeedOfProgressModels. hisSaveAndErro scores those answers
 * with the per-module averages from typeSuccess, so typeSuccess must have run before a submit. An
 * AudioService bound at start plays listening audio and SpeakCheck rates recordings; both bindings
 * are released in onDestroy.
 */
package com.brivora.student.activity.learnactivity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.SPCommon;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.SpeechError;
import com.brivora.student.R;
import com.brivora.student.adapter.ExamDotAdapter;
import com.brivora.student.adapter.pagerAdapter.CardLSPagerAdapter;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH.QuestionTypeFourFragmentH;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH.QuestionTypeOneFragmentH;
import com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH.QuestionTypeThreeFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.ClozetestFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.GrammaticalFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.ReadOneFragmnetH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.ReadTwoFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.SnMockLisReadingH;
import com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH.SnMockLisShortEssayH;
import com.brivora.student.listenReadExercises.AudioService;
import com.brivora.student.model.AllQuestionModel;
import com.brivora.student.model.ExamChonsenInfoBean;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.allListenAndWirte.AllTypeQuestionBean;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.body.HistroBody;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.model.body.SpeedHisBody;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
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
import com.brivora.student.presenter.MyHomeWorkExamAllQuestionPresenter;
import com.brivora.student.presenter.contract.MyHomeWorkExamAllQuestionContrac;
import com.brivora.student.readWriteExercise.CommonPopupWindow;
import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TestSplit;
import com.brivora.student.util.speechevaluator.OnSentenceSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.OnWordSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.SpeakCheck;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;
import com.brivora.student.view.niceSpinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter-backed view for the exam. The presenter's View callbacks fill the fields below, and
 * the public methods and lists are the points where child fragments push answers back into the
 * activity.
 */
public class MyHomeWorkExamAllQuestionActivity extends BaseActivity<MyHomeWorkExamAllQuestionPresenter> implements MyHomeWorkExamAllQuestionContrac.View {

    @BindView(R.id.all_question_bar)
    MyToolBar allQuestionBar;
    @BindView(R.id.tv_pager_number)
    TextView tvPagerNumber;
    @BindView(R.id.tv_danyuan_name)
    TextView tvDanyuanName;
    @BindView(R.id.vp_all_question)
    ViewPager vpAllQuestion;
    @BindView(R.id.tv_bofang)
    PlayerButton tvBofang;
    @BindView(R.id.tv_bofang_langdu)
    PlayerButton tvBofangLangdu;
    @BindView(R.id.tv_luyin)
    RecordButton tvLuyin;
    @BindView(R.id.tv_luyin_langdu)
    RecordButton tvLuyinLangdu;
    @BindView(R.id.ll_lu_and_play)
    RelativeLayout llLuAndPlay;
    @BindView(R.id.ll_listen_layout_write)
    LinearLayout llListenLayoutWrite;
    @BindView(R.id.ll_listen_layout)
    RelativeLayout llListenLayout;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.tv_tijiao_write)
    TextView tvTijiaoWrite;
    @BindView(R.id.tv_tijiao_1)
    TextView tvTijiao1;
    /**
     * Submit button inside the popup layout. It is looked up in the popup's initView and wired in
     * its initEvent, so it is only valid once the popup has been built.
     */
    private Button btnSubmit;

    /**
     * Adapter for the popup's RecyclerView over examChonsenInfoBeanList. It is created inside the
     * popup's initView. setSpeedOfProgressModels and the toolbar's right click both call
     * notifyDataSetChanged on it, so those calls depend on the popup having been built.
     */
    private ExamDotAdapter examDotAdapter;
    /**
     * Supplies the pager's pages. It starts with no fragments and receives the list built in
     * Success through setFragments.
     */
    private CardLSPagerAdapter cardLSPagerAdapter;
    /**
     * Denominator of the "n/total" page counter. Success sets it to the number of questions, but
     * question types "3" and "4" overwrite it with the number of their choice items, so the last
     * such question decides it.
     */
    private int allQuestionNumber;
    /**
     * Index of the page selected most recently, kept up to date by onPageSelected.
     */
    private int viewPagerPosition;
    /**
     * Index of the last flag "1" question of type "1" that Success saw.
     */
    private int numberQId;

    //弹出屏幕
    private CommonPopupWindow window;

    /**
     * Selects the data source: "1" reads unitId from the intent, and any other value reads
     * simulationId from SPCommon. Both values are also kept as examPaperId.
     */
    private String examType;
    /**
     * Raw module extra. "1" gives flag "0" and analogType "1"; any other value gives flag "1" and
     * analogType "2".
     */
    private String moduleType;
    private String unitId;
    private String simulationId;
    /**
     * Overwritten for every question in Success, so after the loop it holds the recordId of the
     * last question processed, or null.
     */
    private String recordId;

    /**
     * Spinner labels (mdlName), in the same order as the mdlType codes in typeQueS. typeSuccess
     * clears typeQue but only appends to typeQueS.
     */
    private List<String> typeQue = new ArrayList<>();
    private List<String> typeQueS = new ArrayList<>();

    /**
     * Gate for saving and submitting. Both saveAndErro and hisSaveAndErro only act while it is
     * true, and each sets it back to false before the activity closes. The back key and the
     * toolbar also use it to choose between a confirmation dialog and an immediate finish.
     */
    public boolean isCommit;
    public boolean isSave;
    //做过的题目的实体类集合
    public List<ResultModel> resultModels = new ArrayList<>();
    //做过的题目的实体类集合
    public List<SpeedOfProgressModel> speedOfProgressModels = new ArrayList<>();
    private String examPaperName;
    private String examPaperId;
    private String thirdName;
    private String fourthName;
    private String fifthName;

    /**
     * "0" picks the listening and speaking presenter calls and fragment builders, "1" picks the
     * written ones. It is set only from moduleType.
     */
    private String flag;
    private String id;

    /**
     * Question ids joined with commas, newest first and always ending in a comma. For example,
     * adding "a" and then "b" gives "b,a,". hisSaveAndErro sends this string to deleteHisSpeed.
     */
    private String hisrecrod = "";

    @BindView(R.id.ns_choose)
    NiceSpinner nsChoose;

    /**
     * onPageSelected reads an entry by page index, so the list only matches the pages when every
     * page added one entry. Types "1" and "2" with flag "0" add one entry per page.
     */
    private List<QuestionTypeOneModel> viewpagerList = new ArrayList<>();//用来存放听读，得到每条音频的url
    //用来存放每条句子的汉字
    private List<String> langdu = new ArrayList<>();

    /**
     * Choice items of the latest type "4" question; it is replaced each time such a question is
     * parsed.
     */
    private List<QuestionTypeFourModel.ChoiceListBean> yinlist = new ArrayList<>();
    /**
     * Choice items of the latest type "3" question; it is replaced each time such a question is
     * parsed.
     */
    private List<QuestionTypeThreeModel.ChoiceListBean> questionThree = new ArrayList<>();
    /**
     * Collects the type "4" choice items of every question in page order. onPageSelected reads the
     * expected answer from it by page position.
     */
    private List<QuestionTypeFourModel.ChoiceListBean> viewpageYinlist = new ArrayList<>();

    /**
     * Pages for the pager. Success creates a new list on each call and passes it to
     * cardLSPagerAdapter.
     */
    List<Fragment> iFragmentList;
    /**
     * Number carried by the latest WordRefreshBean whose flag was true.
     */
    private int adapterposition;
    private RecyclerView rvPop;
    /**
     * Speech evaluator used by the record buttons; it exposes word evaluation, sentence evaluation
     * and the recorded file path.
     */
    private SpeakCheck speakCheck;
    private CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(144);

    private List<AnswerChonsenInfoBean> answerSheetList = new ArrayList<>();

    /**
     * One group per module type that has questions, built by AllSuccess. The list is cleared and
     * refilled rather than replaced, because examDotAdapter holds this same instance.
     */
    private List<ExamChonsenInfoBean> examChonsenInfoBeanList = new ArrayList<>();

    /**
     * Running score totals for each module. hisSaveAndErro sets the five *SuScore fields to zero
     * at the start of every submit.
     */
    private int sigleSuScore;
    private int sigleerroScore;
    private int gramSuScore;
    private int gramerroScore;
    private int clozeSuScore;
    private int clozeerroScore;
    private int readOnSuScore;
    private int readOnerroScore;
    private int readTwoSuScore;


    /**
     * Points per correct item for each module, as text from typeSuccess. hisSaveAndErro parses
     * them with Integer.valueOf, so a value that is not a whole number throws
     * NumberFormatException, and an unset value fails once its module has a correct answer.
     */
    private String singlChooseAverage;
    private String grammarAverage;
    private String clozeAverage;
    private String readFirst;
    private String readSecond;
    private String listSingleAverage;

    /**
     * Maximum score of each module, from typeSuccess.
     */
    private Double singlChoosetotalScore;
    private Double grammartotalScore;
    private Double clozetotalScore;
    private Double readFirsttotalScore;
    private Double readSecondtotalScore;

    /**
     * Sum of every module's totalScore. Each typeSuccess call adds to it and nothing resets it; it
     * is sent as the paper's total score.
     */
    private double allScore;
    /**
     * Attached as scoreId to the history bodies in SaveSuccess, and sent as examPaperId in the
     * submitted score.
     */
    private String homeworkId;

    /**
     * Module descriptions (mdlExplain) from typeSuccess, passed to the fragments. Fragments built
     * before typeSuccess has run receive null.
     */
    private String firstName;
    private String secondName;

    private String pagenext;

    /**
     * "1" or "2", derived from moduleType. hisSaveAndErro uses it to choose how grammar items are
     * parsed and whether modules 3 to 5 are scored at all.
     */
    private String analogType;

    /**
     * Shared scratch Bundle. Each fragment case in Success assigns a new one before filling it.
     */
    Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_all_question_mian;
    }

    /**
     * Null until onServiceConnected runs. loadMediaPlayer and both play listeners call it without
     * a null check, so they need the service to be connected first.
     */
    private AudioService.AudioBinder binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields stay null until ButterKnife.bind runs after the superclass setup.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up every dependency first (event bus, speech evaluator, audio service, play buttons,
     * popup), then reads the extras, starts the presenter requests, and wires the toolbar and
     * pager.
     */
    @Override
    public void initEventAndData() {
        // Needed for the @Subscribe method setPosition; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        speakCheck = SpeakCheck.init(this);
        // The popup is built before any request is sent, so examDotAdapter already exists when
        // fragments start reporting progress.
        initService();
        initPlayButton();
        initPopwindow();
        // Optional extras are copied only when present, so a missing extra keeps the field's
        // current value.
        if (getIntent().getStringExtra("scoreId") != null) {
            id = getIntent().getStringExtra("scoreId");
        }
        if (getIntent().getStringExtra("homeworkId") != null) {
            homeworkId = getIntent().getStringExtra("homeworkId");
        }
        //判断运行类型
        if (getIntent().getStringExtra("examType") != null) {
            examType = getIntent().getStringExtra("examType");
            // For examType "1" the unit id from the intent is used both as unitId and as
            // examPaperId. Any other type uses the stored simulationId for both.
            if (examType.equals("1")) {
                examPaperName = getIntent().getStringExtra("unitbigName");
                unitId = getIntent().getStringExtra("unitId");

                examPaperId = getIntent().getStringExtra("unitId");
            } else {
                examPaperName = getIntent().getStringExtra("unitbigName");
                simulationId = SPCommon.getString("simulationId", "");

                examPaperId = SPCommon.getString("simulationId", "");
            }
        }

        // If this extra is missing, flag stays null and the flag.equals calls below throw, so
        // callers have to supply moduleType.
        if (getIntent().getStringExtra("moduleType") != null) {
            moduleType = getIntent().getStringExtra("moduleType");
            if (moduleType.equals("1")) {
                flag = "0";
                analogType = "1";
            } else {
                flag = "1";
                analogType = "2";
            }

        }
        //查询题型
        if (flag.equals("0")) {
            if (examType != null) {
                switch (examType) {
                    case "1":
                        mPresenter.getSingleAllQuestionType("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "1", unitId, "");
                        break;
                    case "2":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "2", simulationId, "");
                        break;
                    case "3":
                        mPresenter.getAllQuestionType("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "3", simulationId, "");
                        break;
                }
            }
        } else {
            if (examType != null) {
                switch (examType) {
                    case "1":
                        mPresenter.getWriteSingQuestionType("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "1", unitId, "");
                        break;
                    case "2":
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "2", simulationId, "");
                        break;
                    case "3":
                        mPresenter.getWriteAllQuestionType("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "3", simulationId, "");
                        break;
                }
            }
            // The written-mode submit button is hidden; Success still attaches a click listener to
            // it.
            tvTijiaoWrite.setVisibility(View.GONE);
        }


        //查询全部试题
        if (flag.equals("0")) {
            switch (examType) {
                case "1":
                    mPresenter.getWriteAll1("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "1", unitId, "");
                    break;
                case "2":
                    mPresenter.getWriteAll2("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "2", simulationId, "");
                    break;
                case "3":
                    mPresenter.getWriteAll2("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "3", simulationId, "");
                    break;
            }
        } else {
            switch (examType) {
                case "1":
                    mPresenter.getReadAll1("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "1", unitId, "");
                    break;
                case "2":
                    mPresenter.getReadAll2("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "2", simulationId, "");
                    break;
                case "3":
                    mPresenter.getReadAll2("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), "3", simulationId, "");
                    break;
            }
        }
        // The paper name comes from the "unitbigName" extra for every exam type.
        tvDanyuanName.setText(examPaperName);
        Log.d("shuzishifou", "initEventAndData: " + simulationId + "  unitId==== " + unitId + " simulationId=== " + simulationId + " flag==" + flag);
        allQuestionBar
                .setTitleText("考试中心")
                .setLeftClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same behaviour as onKeyDown: when there is progress, the user must
                        // confirm, and the confirm button saves through saveAndErro and then
                        // finishes. Without progress the screen closes at once.
                        if (isCommit) {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(MyHomeWorkExamAllQuestionActivity.this);
                            alertDialog.setTitle("提示");
                            alertDialog.setMessage("是否退出练习？退出后将保存练习进度。");

                            alertDialog.setPositiveButton("退出并保存", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    saveAndErro(resultModels, speedOfProgressModels);
                                }
                            });
                            //"取消"--按钮，点击事件
                            alertDialog.setNegativeButton("取消", null);
                            alertDialog.create().show();

                        } else {
                            finish();
                        }
                    }
                })
                .setRight("", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The answer sheet opens only after AllSuccess has filled the groups.
                        // Otherwise a loading toast is shown.
                        if (examChonsenInfoBeanList.size() > 0) {
                            examDotAdapter.notifyDataSetChanged();
                            rvPop.scrollToPosition(0);
                            //改变window背影的透明度
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 0.8f;
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);

                            // layoutGravity is the placement built in the field initializer.
                            window.showBashOfAnchor(v, layoutGravity, 0, 0);
                        } else {
                            ToastUtil.show("数据正在加载...");
                        }
                    }
                })
                .setRightDrawable(getResources().getDrawable(R.drawable.ic_list));

        // The adapter starts with no pages; Success supplies them later through setFragments.
        cardLSPagerAdapter = new CardLSPagerAdapter(getSupportFragmentManager());
        vpAllQuestion.setAdapter(cardLSPagerAdapter);
        vpAllQuestion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                viewPagerPosition = position;
                tvPagerNumber.setText(String.format("%d/%d", position + 1, allQuestionNumber));

                if (flag.equals("0")) {
                    if (viewpagerList.size() > 0) {
                        loadMediaPlayer(viewpagerList.get(position).getAudioUrl());
                        Log.d("urllisten", "onPageSelected: " + viewpagerList.get(position).getAudioUrl());
                    }
                    if (viewpageYinlist.size() > 0) {
                        Log.d("kkkkkkkkkkkkkkkkkkk", "=============: " + viewpageYinlist.get(position).getAnswer());
                        // Replaces the listener Success set, which always rated item 0. Now a
                        // recording on page k rates viewpageYinlist.get(k).getAnswer() and posts
                        // the result tagged with k.
                        tvLuyin.setOnRecordStateChangedListener(new RecordButton.OnRecordStateChangedListener() {
                            @Override
                            public void onRecordStart() {
                                speakCheck.startEvaluatingWord(viewpageYinlist.get(position).getAnswer(), new OnWordSpeechEvaluatorListener() {
                                    @Override
                                    public void onResult(SpannableString data, float score) {
                                        // Resets the record button as soon as a result arrives,
                                        // then the coloured text and page index go out on the
                                        // event bus.
                                        tvLuyin.reset();
                                        Log.d("addadadadada", "onResult: " + data + "fenshu" + score);
                                        EventBus.getDefault().post(new SymbolEventBean(data, position));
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
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shows a toast only when there is a message; null or empty messages are ignored.
     */
    @Override
    public void showError(int code, String error) {
        if (error != null && !error.equals("")) {
            ToastUtil.show(error);
        }
    }

    @Override
    public void submitSuccess(Boolean aBoolean) {

    }

    /**
     * Builds the answer-sheet popup. initView creates the list and its adapter over
     * examChonsenInfoBeanList, initEvent wires the submit button, and initWindow restores the dim
     * when the popup closes.
     */
    private void initPopwindow() {
        //选项弹出
        window = new CommonPopupWindow(getApplication(), R.layout.popup_exam_sheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                rvPop = (RecyclerView) view.findViewById(R.id.rv_pop);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyHomeWorkExamAllQuestionActivity.this);
                rvPop.setLayoutManager(linearLayoutManager);
                examDotAdapter = new ExamDotAdapter(examChonsenInfoBeanList, new ExamDotAdapter.OnClickListener() {
                    @Override
                    public void onClick(int position, int notifyPostion) {
                        nsChoose.setSelectedIndex(position);
                        window.getPopupWindow().dismiss();
                    }
                });
                btnSubmit = (Button) view.findViewById(R.id.btn_submit);
                rvPop.setAdapter(examDotAdapter);
            }

            @Override
            protected void initEvent() {
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same submit path as tvTijiao and tvTijiaoWrite. The popup is dismissed
                        // after the submit call returns.
                        hisSaveAndErro(resultModels, speedOfProgressModels);
                        window.getPopupWindow().dismiss();
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                //在dismiss中恢复透明度
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });
            }
        };
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. binder stays null until
     * mConnection is called back, and onDestroy unbinds.
     */
    private void initService() {
        Intent intent1 = new Intent(this, AudioService.class);
        bindService(intent1, mConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (AudioService.AudioBinder) service;
            // When the service signals that a track is ready, both play buttons take its duration
            // as their maximum, so their progress matches the clip.
            binder.setLisetn(new AudioService.Listen() {
                @Override
                public void set() {
                    tvBofang.setMax(binder.getDuration());
                    tvBofangLangdu.setMax(binder.getDuration());
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Stops the current track, clears both play buttons, then starts the new URL. Resetting before
     * start keeps the old track's progress from showing on the new one. It needs binder to be
     * connected.
     */
    private void loadMediaPlayer(String url) {
        binder.stop();
        resetPlay();
        binder.start(url);
    }

    //重置播放
    private void resetPlay() {
        tvBofang.reset();
        tvBofangLangdu.reset();
    }

    /**
     * Connects both play buttons to the service. A click calls play() on the button, and the
     * button's state listener turns its state changes into binder.play() or binder.pause().
     */
    private void initPlayButton() {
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
        tvBofang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvBofang.play();
            }
        });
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
        tvBofangLangdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvBofangLangdu.play();
            }
        });

    }


    /**
     * Called by fragments with an answer record. First, id is added to the front of hisrecrod
     * unless it is already there: with hisrecrod "b,a," and id "a", ",b,a," contains ",a,", so
     * nothing changes. Then the record replaces the entry with the same question id or is
     * appended. Finally the answer-sheet adapter is refreshed.
     */
    public void setSpeedOfProgressModels(SpeedOfProgressModel speedOfProgressModel, String id) {
        if (id != null && !(("," + hisrecrod).contains("," + id + ","))) {

            hisrecrod = id + "," + hisrecrod;
        }
        Log.d("hisrecrod", "setSpeedOfProgressModels: " + hisrecrod);
        if (speedOfProgressModels.size() > 0) {
            // Builds ",q1,q2" from the existing ids. Adding a trailing comma and searching for
            // ",id," matches whole ids only, so "q1" does not match "q12".
            String questionId = "";
            for (int i = 0; i < speedOfProgressModels.size(); i++) {
                questionId = questionId + "," + speedOfProgressModels.get(i).getQuestionId();
                Log.d("p", "setSpeedOfProgressModels: " + questionId);
            }
            //已有相同题目时替换，否则添加
            if ((questionId + ",").contains("," + speedOfProgressModel.getQuestionId() + ",")) {
                // Every entry with an equal id is replaced, so if duplicates ever got in, all of
                // them receive the new record.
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
        for (int i = 0; i < examChonsenInfoBeanList.size(); i++) {
            ExamChonsenInfoBean examChonsenInfoBean = examChonsenInfoBeanList.get(i);
        }
        // Refreshes the popup list; examDotAdapter must already exist because initPopwindow
        // created it.
        examDotAdapter.notifyDataSetChanged();

    }

    /**
     * Same replace-or-append by question id as setSpeedOfProgressModels, but for resultModels. It
     * does not touch hisrecrod or the adapter.
     */
    public void setAddList(ResultModel bean) {
        if (resultModels.size() > 0) {
            String questionId = "";
            for (int i = 0; i < resultModels.size(); i++) {
                questionId = questionId + "," + resultModels.get(i).getQuestionId();
                Log.d("for", "setAddList: " + questionId);
            }
            //已有相同题目时替换，否则添加
            if ((questionId + ",").contains("," + bean.getQuestionId() + ",")) {
                for (int i = 0; i < resultModels.size(); i++) {
                    Log.d("for", "setAddList: resultModels.get(" + i + ").getQuestionId()" + resultModels.get(i).getQuestionId());
                    Log.d("for", "setAddList: bean.getQuestionId()" + bean.getQuestionId());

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
        Log.d("for", "setAddList: resultModels.size()" + resultModels.size());
    }

    @Override
    public void Success(List<AllQuestionModel> data) {
        if (data.size() != 0) {
            // A new list on every call; after the loop the pager adapter receives it.
            iFragmentList = new ArrayList<>();
            if (iFragmentList.size() != 0) {
                iFragmentList.clear();
            }
            allQuestionNumber = data.size();
            tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));
            for (int i = 0; i < data.size(); i++) {
                if (flag.equals("0")) {
                    switch (data.get(i).questionType) {
                        // Saved answers take priority: when recordId is set, the fragment gets the
                        // stored score JSON under "typeId", otherwise the raw content JSON. The
                        // same JSON is parsed to get the audio URL.
                        case "1":
                            recordId = data.get(i).recordId;
                            bundle = new Bundle();
                            if (data.get(i).recordId != null) {
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("recordId", data.get(i).recordId);
                            } else {
                                bundle.putString("typeId", data.get(i).content);
                            }
                            bundle.putInt("postion", i);
                            bundle.putString("id", data.get(i).id);
                            bundle.putString("questionType", data.get(i).questionType);
                            bundle.putString("questionParent", "1");
                            bundle.putInt("postion", i);
                            bundle.putString("first", firstName);
                            bundle.putString("flag", "0");
                            // A single global SPCommon value, so after the loop it holds the
                            // mdlType of the last question written.
                            SPCommon.setString("mdlType", data.get(i).mdlType);
                            QuestionTypeOneFragmentH questionTypeOneFragment = QuestionTypeOneFragmentH.newInstance(bundle);
                            if (data.get(i).recordId != null) {
                                viewpagerList.add(TestSplit.JSONToObject(data.get(i).score, QuestionTypeOneModel.class));
                            } else {
                                viewpagerList.add(TestSplit.JSONToObject(data.get(i).content, QuestionTypeOneModel.class));
                            }
                            // Runs for every question, so it keeps restarting item 0's audio; the
                            // first question's audio ends up loaded, which matches page 0.
                            loadMediaPlayer(viewpagerList.get(0).getAudioUrl());
                            llListenLayout.setVisibility(View.VISIBLE);
                            tvBofang.setVisibility(View.VISIBLE);
                            tvLuyinLangdu.setVisibility(View.GONE);
                            llLuAndPlay.setVisibility(View.GONE);
                            tvTijiao.setVisibility(View.GONE);
                            tvBofangLangdu.setVisibility(View.GONE);
                            tvTijiao1.setVisibility(View.GONE);
                            tvLuyin.setVisibility(View.GONE);
                            iFragmentList.add(questionTypeOneFragment);
                            break;
                        // Same saved-or-raw choice for the fragment, but the audio model is always
                        // parsed from content, even when a saved record exists.
                        case "2":
                            bundle = new Bundle();
                            recordId = data.get(i).recordId;
                            Log.d("recordIdddddddddd", "Success: " + data.get(i).score);
                            if (data.get(i).recordId != null) {
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("recordId", data.get(i).recordId);
                            } else {
                                bundle.putString("typeId", data.get(i).content);
                            }

                            bundle.putString("id", data.get(i).id);
                            bundle.putString("questionType", data.get(i).questionType);
                            bundle.putString("questionParent", "1");
                            bundle.putInt("postion", i);
                            SPCommon.setString("mdlType", data.get(i).mdlType);
                            SnMockLisShortEssayH questionTypeTwoFragment = SnMockLisShortEssayH.newInstance(bundle);
                            viewpagerList.add(TestSplit.JSONToObject(data.get(i).content, QuestionTypeOneModel.class));
                            loadMediaPlayer(viewpagerList.get(0).getAudioUrl());
                            llListenLayout.setVisibility(View.VISIBLE);
                            tvBofang.setVisibility(View.VISIBLE);
                            tvLuyinLangdu.setVisibility(View.GONE);
                            llLuAndPlay.setVisibility(View.GONE);

                            tvTijiao.setVisibility(View.GONE);
                            tvBofangLangdu.setVisibility(View.GONE);
                            tvTijiao1.setVisibility(View.GONE);
                            tvLuyin.setVisibility(View.GONE);
                            iFragmentList.add(questionTypeTwoFragment);
                            break;
                        // The choice list is turned back into text and then read with a TypeToken
                        // so that Gson produces typed ChoiceListBean items. Each choice becomes
                        // its own page, and the counter shows the choice count; for example, four
                        // choices show "1/4".
                        case "3":
                            recordId = data.get(i).recordId;
                            String s;
                            if (recordId != null) {
                                s = TestSplit.objectToString(TestSplit.JSONToObject(data.get(i).score, QuestionTypeThreeModel.class).getChoiceList());
                            } else {
                                s = TestSplit.objectToString(TestSplit.JSONToObject(data.get(i).content, QuestionTypeThreeModel.class).getChoiceList());
                            }
                            questionThree = new Gson().fromJson(s, new TypeToken<List<QuestionTypeThreeModel.ChoiceListBean>>() {
                            }.getType());
                            for (int k = 0; k < questionThree.size(); k++) {
                                allQuestionNumber = questionThree.size();
                                tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));
                                bundle = new Bundle();
                                bundle.putString("topic", questionThree.get(k).getTopic());
                                bundle.putString("contect", questionThree.get(k).getContent());
                                bundle.putString("thirdName", thirdName);
                                QuestionTypeThreeFragmentH questionTypeThreeFragment = QuestionTypeThreeFragmentH.newInstance(bundle);
                                llLuAndPlay.setVisibility(View.VISIBLE);
                                tvBofangLangdu.setVisibility(View.VISIBLE);
                                tvLuyin.setVisibility(View.VISIBLE);
                                tvLuyinLangdu.setVisibility(View.GONE);
                                llListenLayout.setVisibility(View.GONE);
                                tvTijiao.setVisibility(View.GONE);
                                tvTijiao1.setVisibility(View.GONE);
                                tvBofang.setVisibility(View.GONE);
                                // This finish listener is replaced after the loop, where tvTijiao
                                // is set to submit through hisSaveAndErro.
                                tvTijiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                                iFragmentList.add(questionTypeThreeFragment);
                            }
                            break;
                        // Each choice becomes a page and is appended to viewpageYinlist in page
                        // order. The recorder listener set here always rates item 0 and posts
                        // index 0 until onPageSelected rebinds it for the selected page.
                        case "4":
                            recordId = data.get(i).recordId;
                            String choiceList1;
                            if (recordId != null) {
                                choiceList1 = TestSplit.objectToString(TestSplit.JSONToObject(data.get(i).score, QuestionTypeFourModel.class).getChoiceList());
                            } else {
                                choiceList1 = TestSplit.objectToString(TestSplit.JSONToObject(data.get(i).content, QuestionTypeFourModel.class).getChoiceList());
                            }
                            yinlist = new Gson().fromJson(choiceList1, new TypeToken<List<QuestionTypeFourModel.ChoiceListBean>>() {
                            }.getType());
                            for (int k = 0; k < yinlist.size(); k++) {
                                allQuestionNumber = yinlist.size();
                                tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));
                                bundle = new Bundle();
                                bundle.putString("typeId", yinlist.get(k).getAnswer());
                                bundle.putString("typeConten", yinlist.get(k).getContent());
                                bundle.putInt("position", k);
                                bundle.putString("fourthName", fourthName);
                                viewpageYinlist.add(yinlist.get(k));
                                tvLuyin.setOnRecordStateChangedListener(new RecordButton.OnRecordStateChangedListener() {
                                    @Override
                                    public void onRecordStart() {
                                        speakCheck.startEvaluatingWord(viewpageYinlist.get(0).getAnswer(), new OnWordSpeechEvaluatorListener() {
                                            @Override
                                            public void onResult(SpannableString data, float score) {
                                                Log.d("addadadadada", "onResult: " + data + "fenshu" + score);
                                                EventBus.getDefault().post(new SymbolEventBean(data, 0));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onRecordStop() {
                                        speakCheck.stopEvaluating();
                                    }
                                });
                                QuestionTypeFourFragmentH questionTypeFourFragment = QuestionTypeFourFragmentH.newInstance(bundle);
                                tvBofangLangdu.setVisibility(View.VISIBLE);
                                tvLuyin.setVisibility(View.VISIBLE);
                                tvLuyinLangdu.setVisibility(View.GONE);
                                tvBofang.setVisibility(View.GONE);
                                tvTijiao.setVisibility(View.GONE);
                                tvTijiao1.setVisibility(View.GONE);
                                tvTijiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                                iFragmentList.add(questionTypeFourFragment);
                            }
                            break;
                        // The title from the raw content is added to langdu, and the sentence
                        // recorder always rates langdu.get(0). Its result callback only reads the
                        // recorded file path into a local variable.
                        case "5":
                            bundle = new Bundle();
                            recordId = data.get(i).recordId;
                            if (data.get(i).recordId != null) {
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("recordId", data.get(i).recordId);
                            } else {
                                bundle.putString("typeId", data.get(i).content);
                            }
                            bundle.putString("fifthName", fifthName);
                            bundle.putString("id", data.get(i).id);
                            bundle.putString("questionType", data.get(i).questionType);
                            bundle.putString("questionParent", "1");
                            bundle.putInt("postion", i);
                            SnMockLisReadingH snMockLisReadingFragment = SnMockLisReadingH.newInstance(bundle);
                            QuestionTypeFiveModel questionTypeFiveModel = TestSplit.JSONToObject(data.get(i).content, QuestionTypeFiveModel.class);
                            Log.d("questionTypeFiveModel", "Success: " + questionTypeFiveModel.getTitle());
                            langdu.add(questionTypeFiveModel.getTitle());
                            tvLuyinLangdu.setOnRecordStateChangedListener(new RecordButton.OnRecordStateChangedListener() {
                                @Override
                                public void onRecordStart() {
                                    speakCheck.startEvaluatingSentence(langdu.get(0), new OnSentenceSpeechEvaluatorListener() {
                                        @Override
                                        public void onResult(List<Integer> scores) {
                                            String content = speakCheck.getFilePath();
                                        }

                                        @Override
                                        public void onError(SpeechError error) {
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
                            iFragmentList.add(snMockLisReadingFragment);
                            break;
                    }
                } else {
                    // Written mode: one page per question and no audio. Types "2" to "5" write
                    // questionType and questionParent to SPCommon instead of the bundle, so the
                    // last question written leaves its values there.
                    switch (data.get(i).questionType) {
                        case "1":
                            bundle = new Bundle();
                            recordId = data.get(i).recordId;
                            Log.d("recordId", "Success: " + data.get(i).recordId);
                            if (data.get(i).recordId != null) {
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("recordId", data.get(i).recordId);
                            } else {
                                bundle.putString("typeId", data.get(i).content);
                            }
                            bundle.putString("flag", "1");
                            bundle.putString("first", firstName);
                            bundle.putInt("postion", i);
                            numberQId = i;
                            bundle.putString("id", data.get(i).id);
                            bundle.putString("questionType", data.get(i).questionType);
                            SPCommon.setString("mdlType", data.get(i).mdlType);
                            bundle.putString("questionParent", "2");
                            // Same fragment class as listening type "1", but with flag "1" and
                            // questionParent "2".
                            QuestionTypeOneFragmentH questionTypeOneFragmentH = QuestionTypeOneFragmentH.newInstance(bundle);
                            iFragmentList.add(questionTypeOneFragmentH);
                            break;
                        case "2":
                            recordId = data.get(i).recordId;
                            bundle = new Bundle();
                            if (data.get(i).recordId != null) {
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("recordId", data.get(i).recordId);
                            } else {
                                bundle.putString("typeId", data.get(i).content);
                            }

                            bundle.putString("id", data.get(i).id);
                            bundle.putString("secondName", secondName);
                            SPCommon.setString("questionType", data.get(i).questionType);
                            SPCommon.setString("questionParent", "2");
                            SPCommon.setString("mdlType", data.get(i).mdlType);
                            GrammaticalFragmentH grammaticalFragment = GrammaticalFragmentH.newInstance(bundle);
                            iFragmentList.add(grammaticalFragment);
                            break;
                        case "3":
                            recordId = data.get(i).recordId;
                            bundle = new Bundle();
                            if (data.get(i).recordId != null) {
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("recordId", data.get(i).recordId);
                            } else {
                                bundle.putString("typeId", data.get(i).content);
                            }

                            bundle.putInt("postion", i);
                            bundle.putString("thirdName", thirdName);
                            bundle.putString("id", data.get(i).id);
                            SPCommon.setString("questionType", data.get(i).questionType);
                            SPCommon.setString("questionParent", "2");
                            SPCommon.setString("mdlType", data.get(i).mdlType);
                            ClozetestFragmentH clozetestFragment = ClozetestFragmentH.newInstance(bundle);
                            iFragmentList.add(clozetestFragment);
                            break;
                        case "4":
                            recordId = data.get(i).recordId;
                            bundle = new Bundle();
                            if (data.get(i).recordId != null) {
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("recordId", data.get(i).recordId);
                            } else {
                                bundle.putString("typeId", data.get(i).content);
                            }
                            bundle.putInt("postion", i);
                            bundle.putString("fourthName", fourthName);
                            bundle.putString("id", data.get(i).id);
                            SPCommon.setString("questionType", data.get(i).questionType);
                            SPCommon.setString("questionParent", "2");
                            SPCommon.setString("mdlType", data.get(i).mdlType);
                            ReadOneFragmnetH readOneFragmnet = ReadOneFragmnetH.newInstance(bundle);
                            iFragmentList.add(readOneFragmnet);
                            break;
                        case "5":
                            recordId = data.get(i).recordId;
                            bundle = new Bundle();
                            if (data.get(i).recordId != null) {
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("recordId", data.get(i).recordId);
                            } else {
                                bundle.putString("typeId", data.get(i).content);
                            }

                            bundle.putInt("postion", i);
                            bundle.putString("id", data.get(i).id);
                            bundle.putString("fifthName", fifthName);
                            SPCommon.setString("questionType", data.get(i).questionType);
                            SPCommon.setString("questionParent", "2");
                            SPCommon.setString("mdlType", data.get(i).mdlType);
                            ReadTwoFragmentH readTwoFragmentH = ReadTwoFragmentH.newInstance(bundle);
                            iFragmentList.add(readTwoFragmentH);
                            break;

                    }
                }
            }
            // The pages are handed over in one call after the loop, so the pager never shows a
            // partial list.
            cardLSPagerAdapter.setFragments(iFragmentList);

            // After this point both visible submit buttons run the scoring submit, whatever
            // listeners the loop attached earlier.
            tvTijiaoWrite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hisSaveAndErro(resultModels, speedOfProgressModels);
                }
            });
            tvTijiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hisSaveAndErro(resultModels, speedOfProgressModels);
                }
            });

        }
    }

    @Override
    public void typeSuccess(List<QuestionTypeBean> data) {
        //获取题型，并且加到spinner中
        if (data.size() != 0) {
            if (typeQue != null) {
                typeQue.clear();
            }

            for (int i = 0; i < data.size(); i++) {
                switch (data.get(i).mdlType) {
                    case "1":
                        singlChooseAverage = data.get(i).average;
                        singlChoosetotalScore = data.get(i).totalScore;
                        firstName = data.get(i).mdlExplain;
                        break;
                    case "2":
                        grammarAverage = data.get(i).average;
                        grammartotalScore = data.get(i).totalScore;
                        secondName = data.get(i).mdlExplain;
                        break;
                    case "3":
                        clozeAverage = data.get(i).average;
                        clozetotalScore = data.get(i).totalScore;
                        thirdName = data.get(i).mdlExplain;
                        break;
                    case "4":
                        readFirst = data.get(i).average;
                        readFirsttotalScore = data.get(i).totalScore;
                        fourthName = data.get(i).mdlExplain;
                        break;
                    case "5":
                        readSecond = data.get(i).average;
                        readSecondtotalScore = data.get(i).totalScore;
                        fifthName = data.get(i).mdlExplain;
                        break;
                }
                allScore = allScore + data.get(i).totalScore;
                typeQue.add(data.get(i).mdlName);
                typeQueS.add(data.get(i).mdlType);
                // Called on each pass with the growing list, so the spinner ends with every name.
                nsChoose.attachDataSource(typeQue);
            }
            Log.d("typeSuccess", "typeSuccess: " + allScore);

            // Changing the module clears the audio URL list and resets the main play button.
            nsChoose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (viewpagerList.size() > 0) {
                        viewpagerList.clear();
                    }
                    tvBofang.reset();
                    flag.equals("0");
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @Override
    public void insertSuccess(Boolean aBoolean) {
        if (aBoolean) {
            EventBus.getDefault().post(new RefreshEventBean("zuoye", true));
            ToastUtil.show("保存成功");
        }
    }

    @Override
    public void SaveSuccess(int code) {
        Gson gson = new Gson();
        List<HistroBody> histroBodyList = gson.fromJson(gson.toJson(speedOfProgressModels), new TypeToken<List<HistroBody>>() {
        }.getType());
        Log.d("gson.fromJson", "SaveSuccess: " + histroBodyList);

        for (int i = 0; i < histroBodyList.size(); i++) {
            histroBodyList.get(i).setScoreId(homeworkId);
        }
        mPresenter.saveHisScroeId("Bearer " + SPUtil.getAccessToken(MyHomeWorkExamAllQuestionActivity.this), histroBodyList);
        resultModels.clear();
        speedOfProgressModels.clear();
    }

    @Override
    public void AllSuccess(List<AllQuestionModel> list1) {
        examChonsenInfoBeanList.clear();
        for (int m = 1; m < 6; m++) {
            List<AllTypeQuestionBean> toDatalist = new ArrayList<>();
            int index = 1;
            for (int i = 0; i < list1.size(); i++) {
                AllQuestionModel allQuestionModel = list1.get(i);
                if (allQuestionModel.mdlType.equals(m + "")) {
                    //获取题目的类型名
                    String questionType = allQuestionModel.mdlName;
                    //获取每道题的完成情况
                    if (TextUtils.isEmpty(allQuestionModel.recordId)) {
                        toDatalist.add(new AllTypeQuestionBean(index + "", "U", allQuestionModel.id, allQuestionModel.mdlType, questionType));
                    } else {
                        toDatalist.add(new AllTypeQuestionBean(index + "", "D", allQuestionModel.id, allQuestionModel.mdlType, questionType));
                    }
                    index++;
                }
            }
            if (toDatalist.size() > 0) {
                examChonsenInfoBeanList.add(new ExamChonsenInfoBean(toDatalist.get(0).getTitleName(), toDatalist));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isCommit) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("提示");
                alertDialog.setMessage("是否退出练习？退出后将保存练习进度。");

                alertDialog.setPositiveButton("退出并保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        saveAndErro(resultModels, speedOfProgressModels);
                    }
                });
                //"取消"--按钮，点击事件
                alertDialog.setNegativeButton("取消", null);
                alertDialog.create().show();
                return true;

            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    public void saveAndErro(List<ResultModel> resultModels, List<SpeedOfProgressModel> speedOfProgressModels) {
        // Converts each progress model to a SpeedHisBody through a JSON round-trip, sets its id
        // from the model at the same index, and sends one save request per item. The activity then
        // finishes without waiting for replies. Without progress it only shows a toast.
        if (isCommit) {
            Gson gson = new Gson();
            List<SpeedHisBody> speedHisBodyList = gson.fromJson(gson.toJson(speedOfProgressModels), new TypeToken<List<SpeedHisBody>>() {
            }.getType());

            for (int i = 0; i < speedHisBodyList.size(); i++) {
                speedHisBodyList.get(i).setId(speedOfProgressModels.get(i).getId());
                mPresenter.saveHisPropre("Bearer " + SPUtil.getAccessToken(mContext), speedHisBodyList.get(i));
            }

            isCommit = false;
            finish();
        } else {
            ToastUtil.show("请先做题！");
        }
    }

    /**
     * Runs on the main thread; only events whose flag is true update adapterposition.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPosition(WordRefreshBean refreshBean) {
        if (refreshBean.isaBoolean()) {
            adapterposition = refreshBean.getNumber();
        }
    }


    /*
     * 提交按钮
     * */
    public void hisSaveAndErro(List<ResultModel> resultModels, List<SpeedOfProgressModel> speedOfProgressModels) {
        if (isCommit) {
            sigleSuScore = 0;
            gramSuScore = 0;
            clozeSuScore = 0;
            readOnSuScore = 0;
            readTwoSuScore = 0;
            for (int i = 0; i < speedOfProgressModels.size(); i++) {
                if (speedOfProgressModels.get(i).getQuestionType().equals("1")) {
                    QuestionTypeOneModel questionTypeOneModel = TestSplit.JSONToObject(speedOfProgressModels.get(i).getScore(), QuestionTypeOneModel.class);
                    // Single choice is one item per entry; for example, average "2" and three
                    // correct entries give sigleSuScore 6.
                    if (questionTypeOneModel.getResult().equals(questionTypeOneModel.getAnswer())) {
                        sigleSuScore = sigleSuScore + Integer.valueOf(singlChooseAverage);
                        Log.d("singlChooseAverage", "hisSaveAndErro: " + sigleerroScore);
                    } else {
                        sigleerroScore = (int) (singlChoosetotalScore - Double.valueOf(singlChooseAverage));
                    }
                }
                if (speedOfProgressModels.get(i).getQuestionType().equals("2")) {
                    // analogType "1" stores grammar as a question list, any other value as a
                    // choice list. Each matching item adds grammarAverage.
                    if (analogType.equals("1")) {
                        QuestionTypeTwoModel questionTypeTwoModel = TestSplit.JSONToObject(speedOfProgressModels.get(i).getScore(), QuestionTypeTwoModel.class);
                        String s = TestSplit.objectToString(questionTypeTwoModel.getQuestionList());
                        List<QuestionTypeTwoModel.QuestionListBean> question = new Gson().fromJson(s, new TypeToken<List<QuestionTypeTwoModel.QuestionListBean>>() {
                        }.getType());
                        for (int k = 0; k < question.size(); k++) {
                            if (question.get(k).getAnswer().equals(question.get(k).getResult())) {
                                gramSuScore += Integer.valueOf(grammarAverage);
                            }
                        }
                    } else {
                        GrammaticalModel grammaticalModel = TestSplit.JSONToObject(speedOfProgressModels.get(i).getScore(), GrammaticalModel.class);
                        String s = TestSplit.objectToString(grammaticalModel.getChoiceList());
                        List<GrammaticalModel.ChoiceListBean> question = new Gson().fromJson(s, new TypeToken<List<GrammaticalModel.ChoiceListBean>>() {
                        }.getType());
                        for (int k = 0; k < question.size(); k++) {
                            if (question.get(k).getAnswer().equals(question.get(k).getResult())) {
                                gramSuScore += Integer.valueOf(grammarAverage);
                            }
                        }
                    }
                }
                if (speedOfProgressModels.get(i).getQuestionType().contains("3")) {
                    if (!analogType.equals("1")) {
                        ClozetestModel clozetestModel = TestSplit.JSONToObject(speedOfProgressModels.get(i).getScore(), ClozetestModel.class);
                        String s1 = TestSplit.objectToString(clozetestModel.getQuestionList());
                        List<ClozetestModel.QuestionListBean> clozetestModelList = new Gson().fromJson(s1, new TypeToken<List<ClozetestModel.QuestionListBean>>() {
                        }.getType());
                        for (int k = 0; k < clozetestModelList.size(); k++) {
                            if (clozetestModelList.get(k).getResult().equals(clozetestModelList.get(k).getAnswer())) {
                                clozeSuScore = clozeSuScore + Integer.valueOf(clozeAverage);
                            }
                        }
                    }
                }
                if (speedOfProgressModels.get(i).getQuestionType().contains("4")) {
                    if (!analogType.equals("1")) {
                        ReadOneModel readOneSituation = TestSplit.JSONToObject(speedOfProgressModels.get(i).getScore(), ReadOneModel.class);
                        String s2 = TestSplit.objectToString(readOneSituation.getQuestionList());
                        List<ReadOneModel.QuestionListBean> readOneModelList = new Gson().fromJson(s2, new TypeToken<List<ReadOneModel.QuestionListBean>>() {
                        }.getType());
                        for (int k = 0; k < readOneModelList.size(); k++) {
                            if (readOneModelList.get(k).getAnswer().equals(readOneModelList.get(k).getResult())) {
                                readOnSuScore += Integer.valueOf(readFirst);
                            }
                        }
                    }
                }
                if (speedOfProgressModels.get(i).getQuestionType().contains("5")) {
                    if (!analogType.equals("1")) {
                        ReadTwoModel readTwoModel = TestSplit.JSONToObject(speedOfProgressModels.get(i).getScore(), ReadTwoModel.class);
                        String s3 = TestSplit.objectToString(readTwoModel.getChoiceList());
                        List<GrammaticalModel.ChoiceListBean> readTwoModelList = new Gson().fromJson(s3, new TypeToken<List<GrammaticalModel.ChoiceListBean>>() {
                        }.getType());
                        for (int k = 0; k < readTwoModelList.size(); k++) {
                            if (readTwoModelList.get(k).getAnswer().equals(readTwoModelList.get(k).getResult())) {
                                readTwoSuScore += Integer.valueOf(readSecond);
                            }
                        }
                    }
                }
            }

            // For example, 6 from single choice plus 4 from grammar gives "10". The total is
            // String.valueOf of a double, so 100 is sent as "100.0".
            int score = (sigleSuScore + gramSuScore + clozeSuScore + readOnSuScore + readTwoSuScore);
            ScoredSaveModel scoredSaveModel = new ScoredSaveModel();
            scoredSaveModel.setAnalogType(analogType);
            scoredSaveModel.setExamType(examType);
            scoredSaveModel.setExamPaperName(examPaperName);
            scoredSaveModel.setExamPaperId(homeworkId);
            scoredSaveModel.setScore(String.valueOf(score));
            scoredSaveModel.setTotalScore(String.valueOf(allScore));
            // Both requests are sent and the activity finishes straight away, without waiting for
            // either reply.
            mPresenter.postHisSaveScore("Bearer " + SPUtil.getAccessToken(mContext), scoredSaveModel);
            mPresenter.deleteHisSpeed("Bearer " + SPUtil.getAccessToken(mContext), hisrecrod);
            finish();
            isCommit = false;
        } else {
            ToastUtil.show("请先做题！");
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the bindService and register calls in initEventAndData.
        super.onDestroy();
        unbindService(mConnection);
        EventBus.getDefault().unregister(this);

    }
}
