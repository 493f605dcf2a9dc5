/*
 * Runs one category of unit synchronized-training exercises as a swipeable list of question pages,
 * and keeps a score record and an answer-sheet state for each question. initEventAndData reads the
 * intent extras and calls initData, which maps the numeric type to a category flag and asks the
 * presenter for that category's questions. getBasicData receives the reply, rebuilds every page,
 * and grades any saved answers into three lists kept in page order: historyBeanList, list and
 * questionInfos. Each page fragment calls onChange when the student answers, and onChange regrades
 * that page into those same lists. AnswerSheetActivity is opened from the toolbar, from the back
 * dialog, or by dragging past the last page, and its result either moves the pager or ends the
 * screen.
 */
package com.brivora.student.activity.learnactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.InputMethodUtil;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.api.Api;
import com.brivora.student.fragment.snWiterFragment.SnWirteFragmentCloze;
import com.brivora.student.fragment.snWiterFragment.SnWirteFragmentReading;
import com.brivora.student.fragment.snWiterFragment.SnWirteFragmentShortEssay;
import com.brivora.student.fragment.snWiterFragment.SnWirteFragmentSingle;
import com.brivora.student.fragment.snWiterFragment.SnWirteFragmentTopic;
import com.brivora.student.fragment.snWiterFragment.SnWirteFragmentWord;
import com.brivora.student.listenReadExercises.BaseFragmentPagerAdapter;
import com.brivora.student.listenReadExercises.SntrailisBasConteract;
import com.brivora.student.listenReadExercises.SntrailisBasPresenter;
import com.brivora.student.listenReadExercises.bean.BasicExerciseBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.QuestionInfo;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.model.eventBusbean.ReadWiterRefreshBean;
import com.brivora.student.readWriteExercise.AnswerSheetActivity;
import com.brivora.student.readWriteExercise.OnEditChange;
import com.brivora.student.readWriteExercise.bean.AnswerChonsenInfoBean;
import com.brivora.student.readWriteExercise.bean.ClozeTestContentBean;
import com.brivora.student.readWriteExercise.bean.EssayFillContentBean;
import com.brivora.student.readWriteExercise.bean.GrammarKnowContentBean;
import com.brivora.student.readWriteExercise.bean.ReadCatchContentBean;
import com.brivora.student.readWriteExercise.bean.TopicKnowContentBean;
import com.brivora.student.readWriteExercise.bean.UnitWordContentBean;
import com.brivora.student.util.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the pager listener to follow the current page and detect a drag past the end, the
 * presenter view contract to receive question data, and OnEditChange so that each question
 * fragment can report a new answer back through onChange.
 */
public class SnWiterLOActivity extends BaseActivity <SntrailisBasPresenter> implements ViewPager.OnPageChangeListener,
        SntrailisBasConteract.View, OnEditChange {
    private static final String FLAG_WORD = "UnitWord";//单元词汇
    private static final String FLAG_HUATI = "TopicKnow";//话题知识
    private static final String FLAG_GRAMMA = "GrammarKnow";//语法知识
    private static final String FLAG_DANXUAN = "SingleChoice";//单项选择
    private static final String FLAG_WANXING = "ClozeTest";//完形填空
    private static final String FLAG_YUEDU = "ReadCatch";//阅读理解
    private static final String FLAG_DUANWEN = "EssayFill";//短文填空
    /**
     * Prefixed to the current category flag to build the request flag sent to the presenter. For
     * example, "query" + FLAG_WANXING gives "queryClozeTest".
     */
    private static final String QUERY = "query";
    private static final String FG_DONE = "D";
    /**
     * State codes written into the entries of list. FG_WRONG marks a graded-wrong question,
     * FG_CORRECT marks a fully right one, and FG_UNDO marks a question with no saved or entered
     * result.
     */
    private static final String FG_WRONG = "W";
    private static final String FG_CORRECT = "C";
    private static final String FG_UNDO = "U";
    /**
     * Request code passed on every launch of AnswerSheetActivity. onActivityResult moves the pager
     * only when a RESULT_OK reply carries this code.
     */
    private static final int REQUESTCODE = 834;
    @BindView(R.id.mtb_sn_lis_mock_write)
    MyToolBar mtbSnLisMockWirte;
    @BindView(R.id.tv_ques_allpos_write)
    TextView tvQuesAllposWirte;
    @BindView(R.id.tv_ques_type_write)
    TextView tvQuesTypeWirte;
    @BindView(R.id.tv_ques_pos_write)
    TextView tvQuesPosWirte;
    @BindView(R.id.vp_lis_write)
    ViewPager vpLisWirte;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noDataRl;
    /**
     * Adapter that owns the question pages. getBasicData empties it and refills it with one
     * fragment per question on every load.
     */
    private BaseFragmentPagerAdapter baseFragmentPager;
    /**
     * Page list given to the adapter when it is constructed. initData assigns a fresh list to this
     * field before the adapter is built, so the adapter starts from that new empty list.
     */
    private List<Fragment> fData = new ArrayList <>();
    /**
     * Question id, question type and history id for each page, in page order. onChange indexes it
     * by currentPage to stamp the history record and the wrong-question record of the page just
     * answered.
     */
    private List <QuestionInfo> questionInfos = new ArrayList <>();
    /**
     * Numeric category from the intent. initData maps values 1 to 7 onto the FLAG constants, and
     * getBasicData uses it to choose modular type "1" for values under 4 and "2" for the rest.
     */
    private int type;
    private String danyuan;
    /**
     * Index of the selected page, set in onPageSelected. onChange relies on it to fetch the
     * fragment that reported the change.
     */
    private int currentPage;
    /**
     * One of the FLAG constants. It is the switch key in getBasicData, onChange and
     * setTitleDetail, and it forms the query flag.
     */
    private String currentFragmentType;
    /**
     * Static, so the last unit id read from an intent in initEventAndData is shared by every
     * instance of this activity.
     */
    private static String UNIT_ID = "8af363bc0319dba1da0d36eed6a65286";
    /**
     * Answer-sheet entries, one per page in page order, each labelled with its 1-based position
     * such as "1", "2". Both getBasicData and onChange write their states.
     */
    List <AnswerChonsenInfoBean> list = new ArrayList <>();
    /**
     * Wrong-answer records, kept at one per question id by setAddErrorList, and handed to the
     * answer sheet under the "error" extra.
     */
    ArrayList <WrongQuestions> wrongQuestionsList = new ArrayList <>();
    /**
     * One score record per question, built in getBasicData and replaced by question id in
     * setAddList. It is uploaded by "save progress" and passed to the answer sheet under "answer".
     */
    ArrayList <HistoryBean> historyBeanList = new ArrayList <>();
    List <String> answerList = new ArrayList <>();
    /**
     * Results of the latest onChange call. wrongQs is only filled and recorded when isWrong is
     * true for that call.
     */
    WrongQuestions wrongQs;
    boolean isWrong = false;
    /**
     * Becomes true once any answer has been reported through onChange. Until then the back path
     * finishes without asking.
     */
    boolean hasSubmit = false;
    /**
     * Tracks the pager scroll cycle so that the answer sheet opens only on a drag that ends
     * without the pager settling; see onPageScrollStateChanged.
     */
    boolean isScrolled;
    /**
     * Index of the last page, size minus one. For 10 questions it is 9.
     */
    int maxPage;
    HistoryBean historyBean;

    /**
     * Whether the most recent successful load returned at least one question. The back dialog is
     * only offered when this is true.
     */
    private boolean hadData = false;

    /**
     * Registers with EventBus whenever the base class asks for the layout id, so showAnalysis
     * events can reach this activity. onDestroy balances this with unregister.
     */
    @Override
    public int getLayoutId() {
        EventBus.getDefault().register(this);
        return R.layout.sn_wirte_xulian_main;
    }

    @Override
    public void initEventAndData() {
        mtbSnLisMockWirte.setTitleText(R.string.sntraining).setBackFinish();
        // Routes the toolbar back button through showBackDialog, so it follows the same decision
        // path as the system back key.
        mtbSnLisMockWirte.setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackDialog();
            }
        });
        // Opens the answer sheet only when historyBeanList has entries, which is only after a load
        // that returned at least one question. Otherwise it shows a toast.
        mtbSnLisMockWirte.setRight("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyBeanList.size() > 0) {
                    Intent intent = new Intent(SnWiterLOActivity.this, AnswerSheetActivity.class);
                    intent.putExtra("list", (Serializable) list);
                    intent.putExtra("error", wrongQuestionsList);
                    intent.putExtra("title", danyuan);
                    intent.putExtra("type1", type);
                    intent.putExtra("KEY_BOOK_UNIT_ID", UNIT_ID);
                    intent.putExtra("answer", historyBeanList);
                    intent.putExtra("type", mtbSnLisMockWirte.getTitleText());
                    startActivityForResult(intent, REQUESTCODE);
                } else {
                    ToastUtil.show("没有数据!");
                }
            }
        }).setRightDrawable(getResources().getDrawable(R.drawable.ic_list));
        // The extras must be read before initData runs, because initData uses danyuan in the
        // heading and UNIT_ID in the query.
        UNIT_ID = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");
        noDataContent.setText("当前单元没有题型");
        danyuan = getIntent().getStringExtra("KEY_BOOK_UNIT_NAME");
        // When the extras are missing, the type defaults to 1 (unit vocabulary) and the starting
        // page defaults to 0.
        type = getIntent().getIntExtra("type", 1);
        isShowAnalysis = getIntent().getBooleanExtra("isShowAnalysis", false);
        refreshPosition = getIntent().getIntExtra("position", 0);
        // initData replaces fData before the adapter is built on it. The questions then arrive in
        // getBasicData and are added through the adapter.
        initData(type);
        baseFragmentPager = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fData);
        vpLisWirte.addOnPageChangeListener(this);
        vpLisWirte.setAdapter(baseFragmentPager);
        // In analysis mode the answer-sheet button is removed: both its drawable and its click
        // listener are cleared.
        if (isShowAnalysis) {
            mtbSnLisMockWirte.setRightDrawable(null);
            mtbSnLisMockWirte.setRight("", null);
        }
    }

    /**
     * Maps the numeric type to a category flag and a heading made of the unit name plus the
     * category label, then requests that category. For example, type 5 sets FLAG_WANXING and
     * queries "queryClozeTest". Any other value leaves the heading empty and keeps the previous
     * flag.
     */
    private void initData(int type) {
        fData = new ArrayList <>();
        String typeName = "";
        switch (type) {
            case 1:
                setCurrentFragmentType(FLAG_WORD);
                typeName = danyuan + " 同步训练-单元词汇";
                break;
            case 2:
                setCurrentFragmentType(FLAG_HUATI);
                typeName = danyuan + " 同步训练-话题知识";
                break;
            case 3:
                setCurrentFragmentType(FLAG_GRAMMA);
                typeName = danyuan + " 同步训练-语法知识";
                break;
            case 4:
                setCurrentFragmentType(FLAG_DANXUAN);
                typeName = danyuan + " 同步训练-单项选择";
                break;
            case 5:
                setCurrentFragmentType(FLAG_WANXING);
                typeName = danyuan + " 同步训练-完形填空";
                break;
            case 6:
                setCurrentFragmentType(FLAG_YUEDU);
                typeName = danyuan + " 同步训练-阅读理解";
                break;
            case 7:
                setCurrentFragmentType(FLAG_DUANWEN);
                typeName = danyuan + " 同步训练-短文填空";
                break;
            default:
                break;
        }
        tvQuesTypeWirte.setText(typeName);
        // Starts the load. The reply comes back through getBasicData, or through onError on
        // failure.
        queryData(QUERY + currentFragmentType, UNIT_ID);
    }

    /**
     * Sends the stored access token as a Bearer header value, together with the query flag and the
     * unit id, to the presenter.
     */
    private void queryData(String typeFlag, String unitId) {
        mPresenter.acceptBasicData("Bearer " + SPUtil.getAccessToken(this), typeFlag, unitId);
    }

    /**
     * Decides how leaving the screen works. It finishes at once in analysis mode, when nothing has
     * been answered, when the last load had no questions, or after the answer sheet returned code
     * 50. Only when answers exist and none of those cases applies does it offer a dialog: submit
     * through the answer sheet, or save progress and exit.
     */
    private void showBackDialog() {
        if (isShowAnalysis) {
            finish();
        } else {
            if (hasSubmit) {
                if (hadData) {
                    // isHttp is set only in onActivityResult, when the answer sheet returns result
                    // code 50.
                    if (isHttp) {
                        finish();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("做的题还没提交");
                        builder.setMessage("确定提交吗？");
                        // Submitting opens the answer sheet with the same extras as the toolbar
                        // button. The activity itself stays open and waits for that sheet's
                        // result.
                        builder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(SnWiterLOActivity.this, AnswerSheetActivity.class);
                                intent.putExtra("list", (Serializable) list);
                                intent.putExtra("error", wrongQuestionsList);
                                intent.putExtra("title", danyuan);
                                intent.putExtra("type1", type);
                                intent.putExtra("KEY_BOOK_UNIT_ID", UNIT_ID);
                                intent.putExtra("answer", historyBeanList);
                                intent.putExtra("type", mtbSnLisMockWirte.getTitleText());
                                startActivityForResult(intent, REQUESTCODE);
                            }
                        });
                        // Uploads every score record in historyBeanList, then finishes whether the
                        // upload succeeds or fails. A toast is shown only on failure.
                        builder.setNegativeButton("保存进度并退出", new DialogInterface.OnClickListener() {

                            @SuppressLint("CheckResult")
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The request runs on the io scheduler and its result is observed
                                // on the Android main thread, so finish and the toast run on the
                                // UI thread.
                                Api.createApiService()
                                        .saveHistoryQusList("Bearer " + SPUtil.getAccessToken(getApplicationContext()), historyBeanList)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new CommonSubscriber <BaseResponse <Boolean>>(mContext, false) {
                                            @Override
                                            protected void _onNext(BaseResponse <Boolean> response) {
                                                finish();
                                            }

                                            @Override
                                            protected void _onError(String message) {
                                                ToastUtil.show("保存失败");
                                                finish();
                                            }
                                        });
                            }
                        });
                        builder.show();
                    }
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        InputMethodUtil.closeKeybord(vpLisWirte);
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Log.e("DD", "onPageScrollStateChanged: " + state);
        tvQuesPosWirte.setText(vpLisWirte.getCurrentItem() + 1 + "");
        switch (state) {
            case 0:
                // Skipped in analysis mode, so reviewing answers never triggers the answer sheet.
                if (!isShowAnalysis)
                    if (vpLisWirte.getCurrentItem() == maxPage && !isScrolled) {
                        Intent intent = new Intent(this, AnswerSheetActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("title", danyuan);
                        intent.putExtra("type1", type);
                        intent.putExtra("KEY_BOOK_UNIT_ID", UNIT_ID);
                        intent.putExtra("error", wrongQuestionsList);
                        intent.putExtra("answer", historyBeanList);
                        intent.putExtra("type", mtbSnLisMockWirte.getTitleText());
                        startActivityForResult(intent, REQUESTCODE);
                    }
                // Set after every idle state, so a later idle event without a new drag cannot open
                // the sheet again.
                isScrolled = true;
                break;
            case 1:
                isScrolled = false;
                break;
            case 2:
                isScrolled = true;
                break;
            default:
                break;
        }
    }

    public void setCurrentFragmentType(String currentFragmentType) {
        this.currentFragmentType = currentFragmentType;
    }

    @Override
    public void onError(String message) {
        vpLisWirte.setVisibility(View.GONE);
        noDataRl.setVisibility(View.VISIBLE);
        tvQuesAllposWirte.setText("0");
        tvQuesPosWirte.setText("0");
    }

    /**
     * Latest question list from the presenter. The questionMark of element 0 is treated as the
     * mark per question or per blank, both here and in onChange.
     */
    private List <BasicExerciseBean> basicExerciseBeanList = new ArrayList <>();

    @Override
    public void getBasicData(List <BasicExerciseBean> basicExerciseBeanList) {
        this.basicExerciseBeanList = basicExerciseBeanList;
        // An empty reply shows the no-data panel, clears hadData, and returns before any page is
        // touched.
        if (basicExerciseBeanList.size() < 1) {
            vpLisWirte.setVisibility(View.GONE);
            noDataRl.setVisibility(View.VISIBLE);
            tvQuesAllposWirte.setText("0");
            tvQuesPosWirte.setText("0");
            hadData = false;
            return;
        } else {
            hadData = true;
        }

        // Each record starts with mark 0 and a total equal to its question mark. The category
        // switch below overwrites both.
        historyBeanList.clear();
        for (BasicExerciseBean bean : basicExerciseBeanList) {
            bean.getHistoryId();
            HistoryBean historyBean = new HistoryBean();
            historyBean.setMark(0);
            historyBean.setQuestionMark(bean.getQuestionMark());
            historyBean.setTotalMark(bean.getQuestionMark());
            historyBean.setQuestionId(bean.getId());
            historyBean.setId(bean.getHistoryId());
            historyBean.setUnitId(UNIT_ID);
            historyBean.setSynchType("4");
            // Modular type follows type: types 1 to 3 give "1" and types 4 to 7 give "2". This
            // matches the values each switch case sets.
            historyBean.setModularType(type < 4 ? "1" : "2");
            historyBean.setQuestionType(type + "");
            // The score field holds the saved answer JSON. When it is empty, the question content
            // JSON is stored instead.
            if (!TextUtils.isEmpty(bean.getScore())) {
                historyBean.setScore(bean.getScore());
            } else {
                historyBean.setScore(bean.getContent());
            }
            historyBeanList.add(historyBean);
        }
        // The mark of the first question serves as the unit mark for every question, or for every
        // blank in the multi-blank categories.
        mark = basicExerciseBeanList.get(0).getQuestionMark();
        vpLisWirte.setVisibility(View.VISIBLE);
        noDataRl.setVisibility(View.GONE);
        // Pages, question info and answer-sheet entries are all cleared before the refill, so that
        // the three lists stay aligned with the freshly built historyBeanList.
        baseFragmentPager.removeAllFragment();
        questionInfos.clear();
        list.clear();
        // Replaces the toolbar title with the category label. The unit heading stays in
        // tvQuesTypeWirte.
        setTitleDetail();
        tvQuesAllposWirte.setText(basicExerciseBeanList.size() + "");
        tvQuesPosWirte.setText("1");
        // Every case follows the same steps. It prefers the saved answer JSON when a history id
        // exists and falls back to the content JSON when that parses to null, then adds a page,
        // records the question info, and grades the question into historyBeanList and list.
        switch (currentFragmentType) {
            case FLAG_WORD:
                modularType = "1";
                questionType = "1";
                int pos1 = 1;
                for (BasicExerciseBean bean : basicExerciseBeanList) {
                    UnitWordContentBean unitWordContentBean;
                    boolean hasHistory = bean.getHistoryId() != null;
                    if (hasHistory) {
                        unitWordContentBean = new Gson().fromJson(bean.getScore(), UnitWordContentBean.class);
                        if (unitWordContentBean == null) {
                            unitWordContentBean = new Gson().fromJson(bean.getContent(), UnitWordContentBean.class);
                        }
                    } else {
                        unitWordContentBean = new Gson().fromJson(bean.getContent(), UnitWordContentBean.class);
                    }
                    questionInfos.add(new QuestionInfo(bean.getId(), bean.getQuestionType(), bean.getHistoryId()));
                    baseFragmentPager.addFragment(SnWirteFragmentWord.newInstance(unitWordContentBean, hasHistory).setOnEditChange(this).showAnalysis(isShowAnalysis));
                    //单元词汇分数
                    if (bean.getHistoryId() != null) {
                        // Vocabulary is graded all or nothing. A saved result is correct when it
                        // matches the answer after trimming, ignoring case; a null answer counts
                        // as "". For example, " Apple " against "apple" earns the full mark and
                        // FG_CORRECT.
                        if (TextUtils.isEmpty(unitWordContentBean.getResult())) {
                            historyBeanList.get(pos1 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos1 + "", FG_UNDO));
                        } else if (unitWordContentBean.getResult().trim().equalsIgnoreCase(unitWordContentBean.getAnswer() == null ? "" : unitWordContentBean.getAnswer().trim())) {
                            historyBeanList.get(pos1 - 1).setMark(mark);
                            list.add(new AnswerChonsenInfoBean(pos1 + "", FG_CORRECT));
                        } else {
                            historyBeanList.get(pos1 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos1 + "", FG_WRONG));
                        }
                    } else {
                        historyBeanList.get(pos1 - 1).setMark(0);
                        list.add(new AnswerChonsenInfoBean(pos1 + "", FG_UNDO));
                    }
                    // The category total is mark times the question count. For example, 10
                    // questions at 2.0 each give 20.0 on every record.
                    float totalMark = mark * basicExerciseBeanList.size();
                    historyBeanList.get(pos1 - 1).setTotalMark(totalMark);
                    pos1++;
                }
                break;
            // Topic knowledge has several blanks per question. It counts as answered if any blank
            // has a result, and it gets the full mark only when every blank matches after
            // trimming, ignoring case; otherwise the mark is 0 with FG_WRONG.
            case FLAG_HUATI:
                modularType = "1";
                questionType = "2";
                int pos2 = 1;
                for (BasicExerciseBean bean : basicExerciseBeanList) {
                    TopicKnowContentBean topicKnowContentBean;
                    boolean hasHistory = bean.getHistoryId() != null;
                    if (hasHistory) {
                        topicKnowContentBean = new Gson().fromJson(bean.getScore(), TopicKnowContentBean.class);
                        if (topicKnowContentBean == null) {
                            topicKnowContentBean = new Gson().fromJson(bean.getContent(), TopicKnowContentBean.class);
                        }
                    } else {
                        topicKnowContentBean = new Gson().fromJson(bean.getContent(), TopicKnowContentBean.class);
                    }
                    questionInfos.add(new QuestionInfo(bean.getId(), bean.getQuestionType(), bean.getHistoryId()));
                    baseFragmentPager.addFragment(SnWirteFragmentTopic.newInstance(topicKnowContentBean, hasHistory, bean.getQuestionMark()).setOnEditChange(this).showAnalysis(isShowAnalysis));
                    if (bean.getHistoryId() != null) {
                        boolean hasResult = false;
                        for (int i = 0; i < topicKnowContentBean.getAnswerList().size(); i++) {
                            if (!TextUtils.isEmpty(topicKnowContentBean.getAnswerList().get(i).getResult())) {
                                hasResult = true;
                            }
                        }
                        if (hasResult) {
                            boolean isRight = true;
                            for (int i = 0; i < topicKnowContentBean.getAnswerList().size(); i++) {
                                if (!topicKnowContentBean.getAnswerList().get(i).getAnswer().trim().equalsIgnoreCase(topicKnowContentBean.getAnswerList().get(i).getResult().trim())) {
                                    isRight = false;
                                } else {
                                    float answerMark = mark / topicKnowContentBean.getAnswerList().size();
                                }
                            }
                            if (isRight) {
                                historyBeanList.get(pos2 - 1).setMark(mark);
                                list.add(new AnswerChonsenInfoBean(pos2 + "", FG_CORRECT));
                            } else {
                                historyBeanList.get(pos2 - 1).setMark(0);
                                list.add(new AnswerChonsenInfoBean(pos2 + "", FG_WRONG));
                            }
                        } else {
                            historyBeanList.get(pos2 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos2 + "", FG_UNDO));
                        }
                    } else {
                        historyBeanList.get(pos2 - 1).setMark(0);
                        list.add(new AnswerChonsenInfoBean(pos2 + "", FG_UNDO));
                    }
                    float totalMark = mark * basicExerciseBeanList.size();
                    historyBeanList.get(pos2 - 1).setTotalMark(totalMark);
                    pos2++;
                }
                break;
            // Grammar uses exact String.equals between result and answer, with no trimming and no
            // case folding, and gives all or nothing.
            case FLAG_GRAMMA:
                modularType = "1";
                questionType = "3";
                int pos3 = 1;
                for (BasicExerciseBean bean : basicExerciseBeanList) {
                    GrammarKnowContentBean grammarKnowContentBean;
                    boolean hasHistory = bean.getHistoryId() != null;
                    if (hasHistory) {
                        grammarKnowContentBean = new Gson().fromJson(bean.getScore(), GrammarKnowContentBean.class);
                        if (grammarKnowContentBean == null) {
                            grammarKnowContentBean = new Gson().fromJson(bean.getContent(), GrammarKnowContentBean.class);
                        }
                    } else {
                        grammarKnowContentBean = new Gson().fromJson(bean.getContent(), GrammarKnowContentBean.class);
                    }
                    questionInfos.add(new QuestionInfo(bean.getId(), bean.getQuestionType(), bean.getHistoryId()));
                    baseFragmentPager.addFragment(SnWirteFragmentSingle.newInstance(grammarKnowContentBean, hasHistory).setOnEditChange(this).showAnalysis(isShowAnalysis));
                    if (bean.getHistoryId() != null) {
                        if (TextUtils.isEmpty(grammarKnowContentBean.getResult())) {
                            historyBeanList.get(pos3 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos3 + "", FG_UNDO));
                        } else if (grammarKnowContentBean.getResult().equals(grammarKnowContentBean.getAnswer())) {
                            historyBeanList.get(pos3 - 1).setMark(mark);
                            list.add(new AnswerChonsenInfoBean(pos3 + "", FG_CORRECT));
                        } else {
                            historyBeanList.get(pos3 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos3 + "", FG_WRONG));
                        }
                    } else {
                        historyBeanList.get(pos3 - 1).setMark(0);
                        list.add(new AnswerChonsenInfoBean(pos3 + "", FG_UNDO));
                    }
                    float totalMark = mark * basicExerciseBeanList.size();
                    historyBeanList.get(pos3 - 1).setTotalMark(totalMark);
                    pos3++;
                }
                break;
            // Single choice is graded exactly like grammar, but is recorded under modular type "2"
            // and question type "4".
            case FLAG_DANXUAN:
                modularType = "2";
                questionType = "4";
                int pos4 = 1;
                for (BasicExerciseBean bean : basicExerciseBeanList) {
                    GrammarKnowContentBean grammarKnowContentBean;
                    boolean hasHistory = bean.getHistoryId() != null;
                    if (hasHistory) {
                        grammarKnowContentBean = new Gson().fromJson(bean.getScore(), GrammarKnowContentBean.class);
                        if (grammarKnowContentBean == null) {
                            grammarKnowContentBean = new Gson().fromJson(bean.getContent(), GrammarKnowContentBean.class);
                        }
                    } else {
                        grammarKnowContentBean = new Gson().fromJson(bean.getContent(), GrammarKnowContentBean.class);
                    }
                    questionInfos.add(new QuestionInfo(bean.getId(), bean.getQuestionType(), bean.getHistoryId()));
                    baseFragmentPager.addFragment(SnWirteFragmentSingle.newInstance(grammarKnowContentBean, hasHistory).setOnEditChange(this).showAnalysis(isShowAnalysis));
                    if (bean.getHistoryId() != null) {
                        if (TextUtils.isEmpty(grammarKnowContentBean.getResult())) {
                            historyBeanList.get(pos4 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos4 + "", FG_UNDO));
                        } else if (grammarKnowContentBean.getResult().equals(grammarKnowContentBean.getAnswer())) {
                            historyBeanList.get(pos4 - 1).setMark(mark);
                            list.add(new AnswerChonsenInfoBean(pos4 + "", FG_CORRECT));
                        } else {
                            historyBeanList.get(pos4 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos4 + "", FG_WRONG));
                        }
                    } else {
                        historyBeanList.get(pos4 - 1).setMark(0);
                        list.add(new AnswerChonsenInfoBean(pos4 + "", FG_UNDO));
                    }
                    float totalMark = mark * basicExerciseBeanList.size();
                    historyBeanList.get(pos4 - 1).setTotalMark(totalMark);
                    pos4++;
                }
                break;
            // Cloze earns partial credit: one mark per correct sub-question. sum5 adds one mark
            // for every sub-question across all passages. For example, with a mark of 1 and
            // passages of 10 and 5 sub-questions, every record's total is 15; getting 7 of the
            // first 10 right stores 7 with FG_WRONG.
            case FLAG_WANXING:
                modularType = "2";
                questionType = "5";
                int pos5 = 1;
                int sum5 = 0;
                for (BasicExerciseBean bean : basicExerciseBeanList) {
                    ClozeTestContentBean clozeTestContentBean;
                    boolean hasHistory = bean.getHistoryId() != null;
                    if (hasHistory) {
                        clozeTestContentBean = new Gson().fromJson(bean.getScore(), ClozeTestContentBean.class);
                        if (clozeTestContentBean == null) {
                            clozeTestContentBean = new Gson().fromJson(bean.getContent(), ClozeTestContentBean.class);
                        }
                    } else {
                        clozeTestContentBean = new Gson().fromJson(bean.getContent(), ClozeTestContentBean.class);
                    }
                    for (int i = 0; i < clozeTestContentBean.getQuestionList().size(); i++) {
                        sum5 += mark;
                    }
                    questionInfos.add(new QuestionInfo(bean.getId(), bean.getQuestionType(), bean.getHistoryId()));
                    baseFragmentPager.addFragment(SnWirteFragmentCloze.newInstance(clozeTestContentBean, hasHistory, bean.getQuestionMark()).setOnEditChange(this).showAnalysis(isShowAnalysis));
                    if (bean.getHistoryId() != null) {
                        boolean hasResult = false;
                        for (int i = 0; i < clozeTestContentBean.getQuestionList().size(); i++) {
                            if (!TextUtils.isEmpty(clozeTestContentBean.getQuestionList().get(i).getResult())) {
                                hasResult = true;
                            }
                        }
                        if (hasResult) {
                            float earnedMark = 0;
                            boolean isRight = true;
                            for (int i = 0; i < clozeTestContentBean.getQuestionList().size(); i++) {
                                // Cloze and reading compare each answer with String.equals. The
                                // short-essay case instead trims and ignores case.
                                if (!clozeTestContentBean.getQuestionList().get(i).getAnswer().equals(clozeTestContentBean.getQuestionList().get(i).getResult())) {
                                    isRight = false;
                                } else {
                                    earnedMark = earnedMark + mark;
                                }
                            }
                            if (isRight) {
                                historyBeanList.get(pos5 - 1).setMark(mark * clozeTestContentBean.getQuestionList().size());
                                list.add(new AnswerChonsenInfoBean(pos5 + "", FG_CORRECT));
                            } else {
                                historyBeanList.get(pos5 - 1).setMark(earnedMark);
                                list.add(new AnswerChonsenInfoBean(pos5 + "", FG_WRONG));
                            }
                        } else {
                            historyBeanList.get(pos5 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos5 + "", FG_UNDO));
                        }
                    } else {
                        historyBeanList.get(pos5 - 1).setMark(0);
                        list.add(new AnswerChonsenInfoBean(pos5 + "", FG_UNDO));
                    }
                    pos5++;
                }
                // Applied after the loop, so every record carries the full category total rather
                // than a per-passage value.
                for (int i = 0; i < historyBeanList.size(); i++) {
                    historyBeanList.get(i).setTotalMark(sum5);
                }
                break;
            // Reading comprehension is scored like cloze: sum6 counts one mark per sub-question,
            // and each passage earns one mark per matched sub-question.
            case FLAG_YUEDU:
                modularType = "2";
                questionType = "6";
                int pos6 = 1;
                int sum6 = 0;
                for (BasicExerciseBean bean : basicExerciseBeanList) {
                    ReadCatchContentBean readCatchContentBean;
                    boolean hasHistory = bean.getHistoryId() != null;
                    if (hasHistory) {
                        readCatchContentBean = new Gson().fromJson(bean.getScore(), ReadCatchContentBean.class);
                        if (readCatchContentBean == null) {
                            readCatchContentBean = new Gson().fromJson(bean.getContent(), ReadCatchContentBean.class);
                        }
                    } else {
                        readCatchContentBean = new Gson().fromJson(bean.getContent(), ReadCatchContentBean.class);
                    }
                    for (int i = 0; i < readCatchContentBean.getQuestionList().size(); i++) {
                        sum6 += mark;
                    }
                    questionInfos.add(new QuestionInfo(bean.getId(), bean.getQuestionType(), bean.getHistoryId()));
                    baseFragmentPager.addFragment(SnWirteFragmentReading.newInstance(readCatchContentBean, hasHistory, bean.getQuestionMark()).setOnEditChange(this).showAnalysis(isShowAnalysis));
                    if (bean.getHistoryId() != null) {
                        boolean hasResult = false;
                        for (int i = 0; i < readCatchContentBean.getQuestionList().size(); i++) {
                            if (!TextUtils.isEmpty(readCatchContentBean.getQuestionList().get(i).getResult())) {
                                hasResult = true;
                            }
                        }
                        if (hasResult) {
                            float earnedMark = 0;
                            boolean isRight = true;
                            for (int i = 0; i < readCatchContentBean.getQuestionList().size(); i++) {
                                if (!readCatchContentBean.getQuestionList().get(i).getAnswer().equals(readCatchContentBean.getQuestionList().get(i).getResult())) {
                                    isRight = false;
                                } else {
                                    earnedMark = earnedMark + mark;
                                }
                            }
                            if (isRight) {
                                historyBeanList.get(pos6 - 1).setMark(mark * readCatchContentBean.getQuestionList().size());
                                list.add(new AnswerChonsenInfoBean(pos6 + "", FG_CORRECT));
                            } else {
                                historyBeanList.get(pos6 - 1).setMark(earnedMark);
                                list.add(new AnswerChonsenInfoBean(pos6 + "", FG_WRONG));
                            }
                        } else {
                            historyBeanList.get(pos6 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos6 + "", FG_UNDO));
                        }
                    } else {
                        historyBeanList.get(pos6 - 1).setMark(0);
                        list.add(new AnswerChonsenInfoBean(pos6 + "", FG_UNDO));
                    }
                    pos6++;
                }
                for (int i = 0; i < historyBeanList.size(); i++) {
                    historyBeanList.get(i).setTotalMark(sum6);
                }
                break;
            // Short-essay fill is scored per blank with trimmed, case-insensitive matching. sum7
            // counts one mark per blank across all passages.
            case FLAG_DUANWEN:
                modularType = "2";
                questionType = "7";
                int pos7 = 1;
                int sum7 = 0;
                for (BasicExerciseBean bean : basicExerciseBeanList) {
                    EssayFillContentBean essayFillContentBean;
                    boolean hasHistory = bean.getHistoryId() != null;
                    if (hasHistory) {
                        essayFillContentBean = new Gson().fromJson(bean.getScore(), EssayFillContentBean.class);
                        if (essayFillContentBean == null) {
                            essayFillContentBean = new Gson().fromJson(bean.getContent(), EssayFillContentBean.class);
                        }
                    } else {
                        essayFillContentBean = new Gson().fromJson(bean.getContent(), EssayFillContentBean.class);
                    }
                    for (int i = 0; i < essayFillContentBean.getAnswerList().size(); i++) {
                        sum7 += mark;
                    }
                    questionInfos.add(new QuestionInfo(bean.getId(), bean.getQuestionType(), bean.getHistoryId()));
                    baseFragmentPager.addFragment(SnWirteFragmentShortEssay.newInstance(essayFillContentBean, hasHistory, bean.getQuestionMark()).setOnEditChange(this).showAnalysis(isShowAnalysis));
                    if (bean.getHistoryId() != null) {
                        boolean hasResult = false;
                        for (int i = 0; i < essayFillContentBean.getAnswerList().size(); i++) {
                            if (!TextUtils.isEmpty(essayFillContentBean.getAnswerList().get(i).getResult())) {
                                hasResult = true;
                            }
                        }
                        if (hasResult) {
                            float earnedMark = 0;
                            boolean isRight = true;
                            for (int i = 0; i < essayFillContentBean.getAnswerList().size(); i++) {
                                if (!essayFillContentBean.getAnswerList().get(i).getAnswer().trim().equalsIgnoreCase(essayFillContentBean.getAnswerList().get(i).getResult().trim())) {
                                    isRight = false;
                                } else {
                                    earnedMark = earnedMark + mark;
                                }
                            }
                            if (isRight) {
                                historyBeanList.get(pos7 - 1).setMark(mark * essayFillContentBean.getAnswerList().size());
                                list.add(new AnswerChonsenInfoBean(pos7 + "", FG_CORRECT));
                            } else {
                                historyBeanList.get(pos7 - 1).setMark(earnedMark);
                                list.add(new AnswerChonsenInfoBean(pos7 + "", FG_WRONG));
                            }
                        } else {
                            historyBeanList.get(pos7 - 1).setMark(0);
                            list.add(new AnswerChonsenInfoBean(pos7 + "", FG_UNDO));
                        }
                    } else {
                        historyBeanList.get(pos7 - 1).setMark(0);
                        list.add(new AnswerChonsenInfoBean(pos7 + "", FG_UNDO));
                    }
                    pos7++;
                }
                for (int i = 0; i < historyBeanList.size(); i++) {
                    historyBeanList.get(i).setTotalMark(sum7);
                }
                break;
            default:
                break;
        }
        // Used by onPageScrollStateChanged to recognise a drag on the last page.
        maxPage = basicExerciseBeanList.size() - 1;
        // Restores the requested page, which comes from the intent on the first load or from a
        // refresh event later, but only when at least one page exists.
        if (baseFragmentPager.getCount() > 0) vpLisWirte.setCurrentItem(refreshPosition);
    }

    /**
     * Handles the refresh event on the main thread. When isRefresh is set, it switches to analysis
     * mode and reloads the category. refreshPosition is stored for getBasicData to use when it
     * positions the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAnalysis(ReadWiterRefreshBean readWiterRefreshBean) {
        if (readWiterRefreshBean.isRefresh) {
            isShowAnalysis = true;
            queryData(QUERY + currentFragmentType, UNIT_ID);
            refreshPosition = readWiterRefreshBean.position;
        }
    }

    /**
     * Modular and question type codes for the current category. Both getBasicData and onChange set
     * them, and onChange copies them into the history record.
     */
    String modularType = "";
    /**
     * Holds the unit mark after a load, and is reassigned in onChange to the score earned by the
     * answer just given.
     */
    private float mark = 0;
    String questionType = "";

    @Override
    @SuppressLint("CheckResult")
    public void onChange(String ob) {
        // Resets mark to the unit mark on every call, so a previous call's earned score never
        // carries over.
        mark = basicExerciseBeanList.get(0).getQuestionMark();
        switch (currentFragmentType) {
            case FLAG_WORD:
                // The cast holds because getBasicData built every page from the fragment class
                // that matches the same currentFragmentType.
                SnWirteFragmentWord item1 = (SnWirteFragmentWord) baseFragmentPager.getItem(currentPage);
                // Vocabulary, grammar and single choice are all or nothing: full unit mark or 0.
                // The other categories take the earned score from the fragment's getMark.
                if (!item1.returnWhetherRight()) {
                    isWrong = true;
                    wrongQs = item1.returnWrongQues();
                    mark = 0;
                } else {
                    mark = basicExerciseBeanList.get(0).getQuestionMark();
                    isWrong = false;
                }
                historyBean = item1.returnHistory();
                modularType = "1";
                questionType = "1";
                break;
            case FLAG_HUATI:
                SnWirteFragmentTopic item2 = (SnWirteFragmentTopic) baseFragmentPager.getItem(currentPage);
                if (!item2.returnWhetherRight()) {
                    isWrong = true;
                    wrongQs = item2.returnWrongQues();
                } else {
                    isWrong = false;
                }
                mark = item2.getMark();
                historyBean = item2.returnHistory();
                modularType = "1";
                questionType = "2";
                break;
            case FLAG_GRAMMA:
                SnWirteFragmentSingle item4 = (SnWirteFragmentSingle) baseFragmentPager.getItem(currentPage);
                if (!item4.returnWhetherRight()) {
                    isWrong = true;
                    wrongQs = item4.returnWrongQues();
                    mark = 0;
                } else {
                    mark = basicExerciseBeanList.get(0).getQuestionMark();
                    isWrong = false;
                }
                historyBean = item4.returnHistory();
                modularType = "1";
                questionType = "3";
                break;
            case FLAG_DANXUAN:
                SnWirteFragmentSingle item5 = (SnWirteFragmentSingle) baseFragmentPager.getItem(currentPage);
                if (!item5.returnWhetherRight()) {
                    isWrong = true;
                    wrongQs = item5.returnWrongQues();
                    mark = 0;
                } else {
                    mark = basicExerciseBeanList.get(0).getQuestionMark();
                    isWrong = false;
                }
                historyBean = item5.returnHistory();
                modularType = "2";
                questionType = "4";
                break;
            case FLAG_WANXING:
                SnWirteFragmentCloze item6 = (SnWirteFragmentCloze) baseFragmentPager.getItem(currentPage);
                if (!item6.returnWhetherRight()) {
                    isWrong = true;
                    wrongQs = item6.returnWrongQues();
                } else {
                    isWrong = false;
                }
                mark = item6.getMark();
                historyBean = item6.returnHistory();
                modularType = "2";
                questionType = "5";
                break;
            case FLAG_YUEDU:
                SnWirteFragmentReading item7 = (SnWirteFragmentReading) baseFragmentPager.getItem(currentPage);
                if (!item7.returnWhetherRight()) {
                    isWrong = true;
                    wrongQs = item7.returnWrongQues();
                    mark = item7.getMark();
                } else {
                    isWrong = false;
                    mark = item7.getMark();
                }
                historyBean = item7.returnHistory();
                modularType = "2";
                questionType = "6";
                break;
            case FLAG_DUANWEN:
                SnWirteFragmentShortEssay item8 = (SnWirteFragmentShortEssay) baseFragmentPager.getItem(currentPage);
                // For short essay, the fragment's returnChosenAnswer decides whether the answer is
                // treated as right.
                if (!item8.returnChosenAnswer()) {
                    isWrong = true;
                    wrongQs = item8.returnWrongQues();
                    mark = item8.getMark();
                } else {
                    mark = item8.getMark();
                    isWrong = false;
                }
                historyBean = item8.returnHistory();
                modularType = "2";
                questionType = "7";
                break;
            default:
                break;
        }

        // The wrong record is stamped with this page's question id and type and the parent code
        // "4", then stored by question id so that each question keeps one entry.
        if (isWrong) {
            wrongQs.setQuestionId(questionInfos.get(currentPage).getQuestionId());
            wrongQs.setQuestionType(questionInfos.get(currentPage).getQuestionType());
            wrongQs.setQuestionParent("4");
            setAddErrorList(wrongQs);
        }
        // The total mark is copied from the record getBasicData built for this page, which keeps
        // the category-wide total instead of a per-answer value.
        historyBean.setMark(mark);
        historyBean.setQuestionMark(basicExerciseBeanList.get(0).getQuestionMark());
        historyBean.setTotalMark(historyBeanList.get(currentPage).getTotalMark());
        historyBean.setQuestionId(questionInfos.get(currentPage).getQuestionId());
        historyBean.setId(questionInfos.get(currentPage).getHistoryId());
        historyBean.setUnitId(UNIT_ID);
        historyBean.setSynchType("4");
        historyBean.setModularType(modularType);
        historyBean.setQuestionType(questionType);
        setAddList(historyBean);
        // From now on, leaving the screen offers the submit or save dialog.
        hasSubmit = true;
        // Uses the pager's current item, which onPageSelected keeps equal to currentPage.
        if (isWrong) {
            list.get(vpLisWirte.getCurrentItem()).setState(FG_WRONG);
        } else {
            list.get(vpLisWirte.getCurrentItem()).setState(FG_CORRECT);
        }
    }

    /**
     * Replaces the stored record whose question id equals the new one, or appends the record when
     * no id matches. Membership is first checked against a comma-joined id string; with ids "a1"
     * and "b2" that string is ",a1,b2".
     */
    public void setAddList(HistoryBean historyBean) {
        if (historyBeanList.size() > 0) {
            String questionIdS = "";
            for (int i = 0; i < historyBeanList.size(); i++) {
                questionIdS += "," + historyBeanList.get(i).getQuestionId();
            }
            if (questionIdS.contains(historyBean.getQuestionId())) {
                for (int i = 0; i < historyBeanList.size(); i++) {
                    if (historyBeanList.get(i).getQuestionId() != null && historyBeanList.get(i).getQuestionId().equals(historyBean.getQuestionId())) {
                        historyBeanList.set(i, historyBean);
                    }
                }
            } else {
                historyBeanList.add(historyBean);
            }
        } else {
            historyBeanList.add(historyBean);
        }
    }

    /**
     * Same replace-or-append rule as setAddList, applied to wrongQuestionsList and keyed by
     * question id.
     */
    public void setAddErrorList(WrongQuestions wrongQuestions) {
        if (wrongQuestionsList.size() > 0) {
            String questionIdS = "";
            for (int i = 0; i < wrongQuestionsList.size(); i++) {
                questionIdS += "," + wrongQuestionsList.get(i).getQuestionId();
            }
            if (questionIdS.contains(wrongQuestions.getQuestionId())) {
                for (int i = 0; i < wrongQuestionsList.size(); i++) {
                    if (wrongQuestionsList.get(i).getQuestionId().equals(wrongQuestions.getQuestionId())) {
                        wrongQuestionsList.set(i, wrongQuestions);
                    }
                }
            } else {
                wrongQuestionsList.add(wrongQuestions);
            }
        } else {
            wrongQuestionsList.add(wrongQuestions);
        }
    }

    /**
     * Sets the toolbar title to the category label for the current flag. An unknown flag gives an
     * empty title.
     */
    private void setTitleDetail() {
        String title = "";
        switch (currentFragmentType) {
            case FLAG_WORD:
                title = "单元词汇";
                break;
            case FLAG_HUATI:
                title = "话题知识";
                break;
            case FLAG_GRAMMA:
                title = "语法知识";
                break;
            case FLAG_DANXUAN:
                title = "单项选择";
                break;
            case FLAG_WANXING:
                title = "完形填空";
                break;
            case FLAG_YUEDU:
                title = "阅读理解";
                break;
            case FLAG_DUANWEN:
                title = "短文填空";
                break;
            default:
                break;
        }
        mtbSnLisMockWirte.setTitleText(title);
    }

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in getLayoutId.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This screen does no work in these presenter callbacks. It acts only on getBasicData and
     * onError.
     */
    @Override
    public void getBasicDataAll(List <BasicExerciseBean> basicExerciseBeanList) {

    }

    @Override
    public void saveWrongQuestionResult(Boolean result) {

    }

    @Override
    public void saveHistoryMarkResult(Boolean result) {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void saveHistoryResult(String result) {
    }

    /**
     * Set when the answer sheet returns result code 50. After that, back finishes without the
     * dialog.
     */
    private boolean isHttp = false;
    /**
     * Comes from the intent or a refresh event. It is passed to every fragment, and it suppresses
     * every answer-sheet trigger and the back dialog.
     */
    private boolean isShowAnalysis = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUESTCODE) {
                int position = data.getIntExtra("position", 0);
                vpLisWirte.setCurrentItem(position);
            }
        } else if (resultCode == 50) {
            isHttp = true;
        } else if (resultCode == 234) {
            finish();
        }
    }

    /**
     * Page to show once a load completes. It comes from the intent's "position" or from the latest
     * refresh event.
     */
    int refreshPosition = 0;
}
