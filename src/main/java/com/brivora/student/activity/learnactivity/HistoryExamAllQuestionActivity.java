/*
 * Shows a finished exam or homework attempt again as read-only pages in a ViewPager.
 * initEventAndData reads the launch extras and asks the presenter for the paper's question-type
 * list. typeSuccess stores each module's label, per-question average and total, then requests the
 * history records. Which request it sends depends on classtype, flag and examType. Success turns
 * each record into one or more fragments and hands them to the pager adapter, so the labels from
 * typeSuccess must already be stored when it runs. Other public methods collect per-question
 * results by question id, and hisSaveAndErro adds those up into module scores. The audio service
 * binding and the EventBus registration last from initEventAndData to onDestroy.
 */
package com.brivora.student.activity.learnactivity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.NetWorkUtils;
import com.circle.common.util.SPCommon;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.CardLSPagerAdapter;
import com.brivora.student.fragment.QuestionTypeFragment.historyQuestionTypeFragment.HistoryQuestionTypeFourFragmentH;
import com.brivora.student.fragment.QuestionTypeFragment.historyQuestionTypeFragment.HistoryQuestionTypeOneFragmentH;
import com.brivora.student.fragment.QuestionTypeFragment.historyQuestionTypeFragment.HistoryQuestionTypeThreeFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment.HistoryClozetestFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment.HistoryGrammaticalFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment.HistoryReadOneFragmnetH;
import com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment.HistoryReadTwoFragmentH;
import com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment.HistorySnMockLisReadingH;
import com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment.HistorySnMockLisShortEssayH;
import com.brivora.student.listenReadExercises.AudioService;
import com.brivora.student.model.HistroyBody;
import com.brivora.student.model.QuestionTypeBean;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.body.ScoredSaveModel;
import com.brivora.student.model.eventBusbean.WordRefreshBean;
import com.brivora.student.model.questionModel.QuestionTypeFourModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.presenter.HistoryExamPresenter;
import com.brivora.student.presenter.contract.HistoryExamContract;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TestSplit;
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
 * Acts as the View side of HistoryExamContract. Each request goes out through the mPresenter
 * supplied by BaseActivity, and each answer comes back through showError, typeSuccess or Success.
 */
public class HistoryExamAllQuestionActivity extends BaseActivity<HistoryExamPresenter> implements HistoryExamContract.View{

    /**
     * Play button for the listening audio. The service listener in mConnection sets its maximum to
     * the track duration, and tapping it calls its own play().
     */
    @BindView(R.id.tv_bofang)
    PlayerButton tvBofang;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.vp_all_question)
    ViewPager vpAllQuestion;
    @BindView(R.id.tv_pager_number)
    TextView tvPagerNumber;
    @BindView(R.id.tv_danyuan_name)
    TextView tvDanyuanName;
    @BindView(R.id.tv_luyin)
    RecordButton tvLuyin;
    @BindView(R.id.all_question_bar)
    MyToolBar allQuestionBar;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.tv_bofang_langdu)
    PlayerButton tvBofangLangdu;
    @BindView(R.id.tv_luyin_langdu)
    RecordButton tvLuyinLangdu;
    @BindView(R.id.tv_tijiao_1)
    TextView tvTijiao1;
    /**
     * Module picker. It is hidden whenever the activity is opened in history mode.
     */
    @BindView(R.id.ns_choose)
    NiceSpinner nsChoose;//下拉选项
    @BindView(R.id.ll_listen_layout)
    RelativeLayout llListenLayout;
    @BindView(R.id.tv_tijiao_write)
    TextView tvTijiaoWrite;
    @BindView(R.id.ll_listen_layout_write)
    LinearLayout llListenLayoutWrite;
    private CardLSPagerAdapter cardLSPagerAdapter;
    /**
     * Gates both submit methods: saveAndErro and hisSaveAndErro do their work only while it is
     * true and set it back to false afterwards.
     */
    public boolean isCommit,isSave;
    private String hisrecrod = "";
    private List<QuestionTypeOneModel> viewpagerList =new ArrayList<>();
    private List<String> langdu = new ArrayList<>();
    private List<String> typeQue = new ArrayList<>();
    private List<String> typeQueS = new ArrayList<>();
    /**
     * Replaced with the parsed choice list of each mdlType "4" record while Success runs.
     */
    private List<QuestionTypeFourModel.ChoiceListBean> yinlist = new ArrayList<>();
    /**
     * Replaced with the parsed choice list of each mdlType "3" record while Success runs.
     */
    private List<QuestionTypeThreeModel.ChoiceListBean> questionThree=new ArrayList<>();
    /**
     * Index of the page last selected by the user, kept up to date by the page-change listener.
     */
    private int viewPagerPosition;//ViewPager变化的position
    /**
     * Denominator of the "n/total" page label. Success changes it several times while building
     * pages, and its final value is the number of fragments handed to the adapter.
     */
    private int allQuestionNumber;//题目总条数
    /**
     * Shared slot for the arguments of the fragment being built. Every case in Success assigns a
     * fresh Bundle before filling it, so fragments never share one instance.
     */
    Bundle bundle;
    private SpeakCheck speakCheck;
    /**
     * Gathers the choices of every mdlType "4" record and is never cleared here, so the running
     * count grows across records. Example: records with 3 and then 2 choices give counts 3 and
     * then 5.
     */
    private List<QuestionTypeFourModel.ChoiceListBean> viewpageYinlist =new ArrayList<>();

    /**
     * Module labels filled by typeSuccess from each type's mdlExplain and copied into fragment
     * bundles by Success. A label stays null if no type entry for its module arrived first.
     */
    private String firstName,secondName,thirdName,fourthName,fifthName;

    /**
     * Launch parameters read from the intent in initEventAndData. They are reused unchanged in
     * every presenter request.
     */
    private String moduleId,unitAndSimId,mdlType,examType,flag,scoreId,unitId,id,bookId,simulationId;

    /**
     * adapterposition comes from EventBus events. hisPosition is the page to reopen, read from the
     * "historyPostion" extra and defaulting to 0.
     */
    private int adapterposition,hisPosition;
    private String classtype,pagenext;
    /**
     * Stays null until onServiceConnected runs. The play listener and loadMediaPlayer dereference
     * it directly, so both assume the service is already bound.
     */
    private AudioService.AudioBinder binder;
    /**
     * Hold at most one entry per question id as long as entries are added only through setAddList
     * and setSpeedOfProgressModels, which replace matches instead of appending.
     */
    public List<ResultModel> resultModels = new ArrayList<>();
    public List<SpeedOfProgressModel> speedOfProgressModels = new ArrayList<>();
    /**
     * Set to the index of the last questionType "1" record built in the non-"0" flag branch of
     * Success.
     */
    private int numberQId;
    List<Fragment> iFragmentList;
    private String examPaperName,examPaperId;
    //所有题型的成绩
    private int gramSuScore,sigleSuScore,clozeSuScore,readTwoSuScore,readOnSuScore,gramerroScore,sigleerroScore,clozeerroScore,readOnerroScore;
    //所有题型的平均分
    private String singlChooseAverage,grammarAverage,clozeAverage,readFirst,readSecond,listSingleAverage;
    //所有题型的固定分
    private double allScore;
    /**
     * Boxed totals are null until set. Only the single-choice total is filled, in typeSuccess for
     * mdlType "1", and hisSaveAndErro unboxes it when an answer is wrong. That module's type entry
     * must therefore have arrived first.
     */
    private Double  singlChoosetotalScore,grammartotalScore,clozetotalScore,readFirsttotalScore,readSecondtotalScore;
    /**
     * Derived from flag: "0" gives "1", and any other value (null included) gives "2".
     * hisSaveAndErro uses it to choose between listening scoring and written scoring.
     */
    private String  analogType;
    /**
     * Bound in initService. On connect it keeps the AudioBinder and registers a listener that
     * copies the track duration into the play button. Disconnection does nothing, so binder keeps
     * the old reference.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (AudioService.AudioBinder) service;
            binder.setLisetn(new AudioService.Listen() {
                @Override
                public void set() {
                    // Runs when the service fires its listener, so the play button's progress
                    // range matches the audio being played.
                    tvBofang.setMax(binder.getDuration());
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_all_question_mian;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's layout once the base class has finished
        // creating it. Every view access below depends on this binding.
        ButterKnife.bind(this);
    }

    @Override
    public void initEventAndData() {
        // Needed so setPosition receives WordRefreshBean events. It is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        speakCheck = SpeakCheck.init(this);
        //绑定服务
        initService();
        initPlayButton();//点击事件
        // Only launches marked with the "histroy" extra set to "histroy" load anything. Any other
        // launch leaves the parameters null, sends no request, and shows an empty pager.
        if (getIntent().getStringExtra("histroy")!=null&&getIntent().getStringExtra("histroy").equals("histroy")){
            this.mdlType=getIntent().getStringExtra("mdlType");

            this.unitAndSimId=getIntent().getStringExtra("unitAndSimId");
            //历史间的跳转 模块ID
            this.moduleId=getIntent().getStringExtra("moduleId");
            //历史间的跳转考试类型
            this.examType=getIntent().getStringExtra("examType");
            //历史间的跳转的分数
            this.scoreId=getIntent().getStringExtra("scoreId");
            //判断是精听还是精读
            this.flag=getIntent().getStringExtra("flag");
            // Example: flag "0" sets analogType to "1" and flag "1" sets it to "2".
            this.analogType="0".equals(flag)?"1":"2";
            //是哪个页面的跳转
            this.classtype=getIntent().getStringExtra("classtype");
            // The index is restored after all pages are built, and only for some module types (see
            // the end of Success).
            this.hisPosition=getIntent().getIntExtra("historyPostion",0);
            this.examPaperName=getIntent().getStringExtra("unitAndSimName");
            //历史间的跳转bookId
            this.bookId=getIntent().getStringExtra("bookId");
            nsChoose.setVisibility(View.GONE);

            // flag must be present in the intent, because equals is called on it directly. "0"
            // selects the listening requests and any other value selects the written ones.
            if (flag.equals("0")) {
                // A null examType, or any value other than "1" to "3", sends no request and leaves
                // the pager empty.
                if (examType!=null)
                    switch (examType){
                        // examType "1" uses the single-module request. "2" and "3" share the
                        // full-paper request and differ only in the type argument they pass.
                        case "1":
                            // The access token is sent in the "Bearer <token>" form every request
                            // here uses.
                            mPresenter.getSingleAllQuestionType("Bearer "+SPUtil.getAccessToken(this), "1",unitAndSimId,bookId);
                            break;
                        case "2":
                            mPresenter.getAllQuestionType("Bearer "+SPUtil.getAccessToken(this), "2",unitAndSimId,bookId);
                            break;
                        case "3":
                            mPresenter.getAllQuestionType("Bearer "+SPUtil.getAccessToken(this), "3",unitAndSimId,bookId);
                            break;
                    }


            } else {
                if (examType!=null)
                    switch (examType){
                        case "1":
                            mPresenter.getWriteSingQuestionType("Bearer "+SPUtil.getAccessToken(this), "1",unitAndSimId,bookId);
                            break;
                        case "2":
                            mPresenter.getWriteAllQuestionType("Bearer "+SPUtil.getAccessToken(this), "2",unitAndSimId,bookId);
                            break;
                        case "3":
                            mPresenter.getWriteAllQuestionType("Bearer "+SPUtil.getAccessToken(this), "3",unitAndSimId,bookId);
                            break;
                    }
            }
            tvTijiaoWrite.setVisibility(View.GONE);

        }
        // Runs even outside history mode, where examPaperName is still null.
        tvDanyuanName.setText(examPaperName);
        allQuestionBar.setTitleText("考试中心");
        allQuestionBar.setBackFinish();
        // The adapter starts empty. Success later fills it by calling setFragments with the
        // complete list.
        cardLSPagerAdapter = new CardLSPagerAdapter(getSupportFragmentManager());
        vpAllQuestion.setAdapter(cardLSPagerAdapter);
        vpAllQuestion.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPagerPosition = position;
                // Example: selecting position 0 of 12 pages shows "1/12".
                tvPagerNumber.setText(String.format("%d/%d", position+1, allQuestionNumber));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Runs after setup and only changes the display. The requests already sent go ahead
        // anyway.
        getIsNetwork();
    }

    //判断联网
    private void getIsNetwork() {
        // With no connection the pager is swapped for the no-data panel with a disconnection
        // message. Nothing reverses this if the connection comes back.
        if (!NetWorkUtils.isNetConnected(mContext)) {
            noData.setVisibility(View.VISIBLE);
            vpAllQuestion.setVisibility(View.GONE);
            noDataContent.setText("网络已断开");
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
        // errorCode is ignored. A toast appears only for a non-null, non-empty message.
        if (msg!=null && !msg.equals(""))
            ToastUtil.show(msg);
    }
    /**
     * 初始化service方法
     */
    private void initService() {
        // BIND_AUTO_CREATE creates the service if it is not running. The connection lasts until
        // unbindService in onDestroy.
        Intent intent = new Intent(this, AudioService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }
    /**
     * Adds the answer record or replaces the one with the same question id. When recordId is given
     * and not already a substring of hisrecrod, it is prepended with a comma. Starting from "",
     * adding "a" then "b" gives "b,a,".
     */
    public void setSpeedOfProgressModels(SpeedOfProgressModel bean,String recordId) {
        // A null recordId leaves hisrecrod unchanged, but the record itself is still stored below.
        if (recordId!=null)
            if (!hisrecrod.contains(recordId))
                hisrecrod=recordId+","+hisrecrod;
        Log.d("hisrecrod","setSpeedOfProgressModels: "+hisrecrod);
        String idss = "";
        // Builds idss by putting a comma before each stored question id. Example: ids "12" and "3"
        // give ",12,3".
        if (speedOfProgressModels.size()>0) {
            for (int i=0;i<speedOfProgressModels.size();i++) {
                idss +=","+speedOfProgressModels.get(i).getQuestionId();
                Log.d("p","setSpeedOfProgressModels: "+idss);
            }
            // Adding a trailing comma and wrapping the new id in commas matches whole ids only.
            // With ",12,3," stored, id "3" matches but id "2" does not.
            if ((idss+",").contains(","+bean.getQuestionId()+",")) {
                // Replaces every entry with the same id, not only the first one.
                for (int i = 0; i < speedOfProgressModels.size(); i++) {
                    if (speedOfProgressModels.get(i).getQuestionId().equals(bean.getQuestionId())) {
                        speedOfProgressModels.set(i,bean);
                    }
                }
            } else {
                speedOfProgressModels.add(bean);
            }
        } else {
            speedOfProgressModels.add(bean);
        }
        // Debug logging only. It prints the size and each stored score.
        for (int i=0;i<speedOfProgressModels.size();i++) {
            Log.d("nihaodeadadadada", "setSpeedOfProgressModels: "+speedOfProgressModels.size()+speedOfProgressModels.get(i).getScore());
        }
    }

    /**
     * Keeps resultModels unique by question id with the same comma-wrapped matching as
     * setSpeedOfProgressModels. A new id is appended, and an existing id has its entry replaced
     * where it stands.
     */
    public void setAddList(ResultModel bean) {
        String idss = "";

        if (resultModels.size()>0) {
            for (int i=0;i<resultModels.size();i++) {
                idss +=","+resultModels.get(i).getQuestionId();
                Log.d("for","setAddList: "+idss);
            }
            // Example: stored ids ",12,3" plus a closing comma contain ",3,", so a bean for
            // question "3" replaces that entry rather than adding a second one.
            if ((idss+",").contains(","+bean.getQuestionId()+",")) {
                for (int i = 0; i < resultModels.size(); i++) {
                    Log.d("for","setAddList: resultModels.get("+i+").getQuestionId()"+resultModels.get(i).getQuestionId());
                    Log.d("for","setAddList: bean.getQuestionId()"+bean.getQuestionId());
                    if (resultModels.get(i).getQuestionId().equals(bean.getQuestionId())) {
                        resultModels.set(i,bean);
                    }
                }
            } else {
                resultModels.add(bean);
            }
        } else {
            resultModels.add(bean);
        }
        Log.d("for","setAddList: resultModels.size()"+resultModels.size());
    }

    /*
    * 初始化播放的音频
    * */
    private void loadMediaPlayer(String path) {
        // Stopping first ends the previous track, and resetting the button clears its progress
        // before the new path starts. binder must already be connected.
        binder.stop();
        resetPlay();
        binder.start(path);
    }

    /**
     * Puts the play button back into its initial state.
     */
    private void resetPlay() {
        tvBofang.reset();
    }

    private void initPlayButton() {
        // Forwards the button's play and pause states to the bound service without a null check.
        // Playback therefore depends on onServiceConnected having run.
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
            public void onClick(View v) {
                // Tapping only drives the button's own play(). Any service call goes through the
                // state listener above.
                tvBofang.play();
            }
        });
    }
    @Override
    public void Success(final List<HistroyBody> data) {
        // An empty list returns early and leaves the current pages and counter as they are.
        if (data.size()==0)return;
        // A new list is created on every call, so pages from an earlier response are never kept.
        iFragmentList = new ArrayList<>();
        if (iFragmentList.size() != 0) {
            iFragmentList.clear();
        }
                // Provisional count shown until the pages are built. It is overwritten with the
                // fragment count after the loop.
                allQuestionNumber = data.size();
                tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));
                for (int i = 0; i < data.size(); i++) {

                    // For flag "0" each record is routed by its mdlType. Otherwise it is routed by
                    // questionType. A value not listed adds no page.
                    if (flag.equals("0")) {
                        switch (data.get(i).mdlType) {
                            case "1"://单项选择题
                                bundle = new Bundle();
                                // With a historyId, content goes out as typeId and the id as
                                // recordId. Without one, score goes out as typeId and there is no
                                // recordId.
                                if (data.get(i).historyId!=null){
                                    bundle.putString("typeId", data.get(i).content);
                                    bundle.putString("recordId", data.get(i).historyId);
                                } else
                                bundle.putString("typeId", data.get(i).score);

                                bundle.putInt("postion", i);
                                bundle.putString("id", data.get(i).id);
                                bundle.putString("questionType", data.get(i).questionType);
                                bundle.putString("questionParent", "1");
                                bundle.putInt("postion", i);
                                bundle.putString("flag", flag);
                                bundle.putString("firstName", firstName);
                                bundle.putString("history", "history");

                                // SPCommon holds one shared "mdlType" value, so after the loop it
                                // keeps the value of the last record that wrote it.
                                SPCommon.setString("mdlType", data.get(i).mdlType);
                                HistoryQuestionTypeOneFragmentH questionTypeOneFragment = HistoryQuestionTypeOneFragmentH.newInstance(bundle);
                                // Each listening case hides the play, submit and record controls,
                                // so the history view offers no playback or recording.
                                tvBofang.setVisibility(View.GONE);
                                tvTijiao.setVisibility(View.GONE);
                                tvBofangLangdu.setVisibility(View.GONE);
                                tvTijiao1.setVisibility(View.GONE);
                                tvLuyin.setVisibility(View.GONE);
                                iFragmentList.add(questionTypeOneFragment);
                                break;
                            case "2":
                                bundle =new Bundle();
                                Log.d("recordIdddddddddd", "Success: "+data.get(i).score );
                                if (data.get(i).historyId!=null){
                                    bundle.putString("typeId", data.get(i).content);
                                    bundle.putString("recordId", data.get(i).historyId);
                                } else

                                    bundle.putString("typeId", data.get(i).score);
                                bundle.putString("id", data.get(i).id);
                                bundle.putString("questionType", data.get(i).questionType);
                                bundle.putString("questionParent", "1");
                                bundle.putInt("postion", i);
                                bundle.putString("history", "history");
                                SPCommon.setString("mdlType", data.get(i).mdlType);
                                HistorySnMockLisShortEssayH questionTypeTwoFragment = HistorySnMockLisShortEssayH.newInstance(bundle);
                                tvBofang.setVisibility(View.GONE);
                                tvTijiao.setVisibility(View.GONE);
                                tvBofangLangdu.setVisibility(View.GONE);
                                tvTijiao1.setVisibility(View.GONE);
                                tvLuyin.setVisibility(View.GONE);
                                iFragmentList.add(questionTypeTwoFragment);

                                break;
                            // Splits one record into one page per choice. Example: a record with 4
                            // choices adds 4 fragments.
                            case "3":
                                QuestionTypeThreeModel questionTypeThreeModel;
                                // The question JSON comes from content when a historyId exists,
                                // and from score otherwise.
                                if (data.get(i).historyId!=null) {
                                     questionTypeThreeModel = TestSplit.JSONToObject(data.get(i).content, QuestionTypeThreeModel.class);
                                }
                                else {
                                     questionTypeThreeModel = TestSplit.JSONToObject(data.get(i).score, QuestionTypeThreeModel.class);
                                }



                                // Round-trips the choice list through a JSON string so Gson
                                // rebuilds it as typed ChoiceListBean objects.
                                String threeListString = TestSplit.objectToString(questionTypeThreeModel.getChoiceList());
                                Gson gSonSubjectThree = new Gson();
                                questionThree = gSonSubjectThree.fromJson(threeListString,
                                        new TypeToken<List<QuestionTypeThreeModel.ChoiceListBean>>() {
                                        }.getType());

                                for (int k = 0; k < questionThree.size(); k++) {
                                    // The count is reset to the choice count of the current item
                                    // while the loop runs; the real page total is set once all
                                    // pages are built.
                                    allQuestionNumber = questionThree.size();
                                    tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));
                                    bundle = new Bundle();
                                    bundle.putString("topic", questionThree.get(k).getTopic());
                                    bundle.putString("contect", questionThree.get(k).getContent());
                                    bundle.putString("tvProper", questionThree.get(k).getAnswer());
                                    // Every choice page shows the parent question's analysis text.
                                    bundle.putString("analysis", questionTypeThreeModel.getAnalysis());
                                    bundle.putString("history", "history");
                                    bundle.putString("thirdName", thirdName);
                                    HistoryQuestionTypeThreeFragmentH questionTypeThreeFragment = HistoryQuestionTypeThreeFragmentH.newInstance(bundle);
                                    tvBofang.setVisibility(View.GONE);
                                    tvTijiao.setVisibility(View.GONE);
                                    tvBofangLangdu.setVisibility(View.GONE);
                                    tvTijiao1.setVisibility(View.GONE);
                                    tvLuyin.setVisibility(View.GONE);
                                    iFragmentList.add(questionTypeThreeFragment);
                                }
                                break;
                            // Also one page per choice. Each page receives its index within the
                            // record as "position" instead of the record index.
                            case "4":
                                QuestionTypeFourModel questionTypeFourModel;
                                if (data.get(i).historyId !=null) {
                                    questionTypeFourModel = TestSplit.JSONToObject(data.get(i).content,QuestionTypeFourModel.class);
                                }
                                else {
                                    questionTypeFourModel = TestSplit.JSONToObject(data.get(i).score,QuestionTypeFourModel.class);
                                }
                                // Same JSON round trip as the mdlType "3" case, here producing
                                // typed QuestionTypeFourModel.ChoiceListBean items.
                                String fourListString = TestSplit.objectToString(questionTypeFourModel.getChoiceList());
                                Gson gSonSubjectFour = new Gson();
                                yinlist = gSonSubjectFour.fromJson(fourListString,
                                        new TypeToken<List<QuestionTypeFourModel.ChoiceListBean>>() {
                                        }.getType());

                                for (int l = 0; l < yinlist.size(); l++) {
                                    bundle = new Bundle();
                                    bundle.putString("typeId", yinlist.get(l).getAnswer());
                                    bundle.putString("typeConten", yinlist.get(l).getContent());
                                    bundle.putInt("position",l);
                                    bundle.putString("fourthName", fourthName);
                                    viewpageYinlist.add(yinlist.get(l));
                                    // The counter follows the running size of viewpageYinlist
                                    // until the loop ends.
                                    allQuestionNumber = viewpageYinlist.size();
                                    tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));
                                    HistoryQuestionTypeFourFragmentH questionTypeFourFragment = HistoryQuestionTypeFourFragmentH.newInstance(bundle);
                                    iFragmentList.add(questionTypeFourFragment);
                                }
                                break;
                            case "5":
                                bundle = new Bundle();
                                if (data.get(i).historyId!=null){
                                    bundle.putString("recordId", data.get(i).historyId);
                                    bundle.putString("typeId", data.get(i).content);
                                }else
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("id", data.get(i).id);
                                bundle.putString("questionType", data.get(i).questionType);
                                bundle.putString("questionParent", "1");
                                bundle.putString("history", "history");
                                bundle.putInt("postion", i);
                                bundle.putString("fifthName", fifthName);
                                HistorySnMockLisReadingH questionTypeFiveFragment = HistorySnMockLisReadingH.newInstance(bundle);
                                tvBofang.setVisibility(View.GONE);
                                tvTijiao.setVisibility(View.GONE);
                                tvBofangLangdu.setVisibility(View.GONE);
                                tvTijiao1.setVisibility(View.GONE);
                                tvLuyin.setVisibility(View.GONE);
                                // Registers a click on tvTijiao that closes the activity.
                                tvTijiao.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                });
                                iFragmentList.add(questionTypeFiveFragment);
                                break;
                        }
                    } else {
                        // Written branch, one page per record. Cases "2" to "5" store questionType
                        // and questionParent in SPCommon instead of the bundle, so those values
                        // end up as the last record's.
                        switch (data.get(i).questionType) {
                            case "1":
                                bundle = new Bundle();
                                Log.d("recordId", "Success: " + data.get(i).historyId);
                                if (data.get(i).historyId!=null){
                                    bundle.putString("typeId", data.get(i).content);
                                    bundle.putString("recordId", data.get(i).historyId);
                                }else
                                bundle.putString("typeId", data.get(i).score);

                                bundle.putInt("postion", i);
                                // After the loop this holds the index of the last questionType "1"
                                // record.
                                numberQId = i;
                                bundle.putString("id", data.get(i).id);
                                bundle.putString("questionType", data.get(i).questionType);
                                SPCommon.setString("mdlType", data.get(i).mdlType);
                                bundle.putString("questionParent", "2");
                                bundle.putString("history","history");
                                bundle.putString("flag", flag);
                                bundle.putString("firstName", firstName);
                                HistoryQuestionTypeOneFragmentH questionTypeOneFragment = HistoryQuestionTypeOneFragmentH.newInstance(bundle);
                                iFragmentList.add(questionTypeOneFragment);
                                break;
                            case "2"://语法填空
                                bundle = new Bundle();
                                if (data.get(i).historyId!=null){
                                    bundle.putString("typeId", data.get(i).content);
                                    bundle.putString("recordId", data.get(i).historyId);
                                }else
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putString("id", data.get(i).id);
                                bundle.putString("secondName", secondName);
                                SPCommon.setString("questionType", data.get(i).questionType);
                                SPCommon.setString("questionParent", "2");
                                SPCommon.setString("mdlType", data.get(i).mdlType);
                                bundle.putString("history", "history");
                                HistoryGrammaticalFragmentH grammaticalFragment = HistoryGrammaticalFragmentH.newInstance(bundle);
                                iFragmentList.add(grammaticalFragment);
                                break;
                            case "3"://完形填空
                                bundle = new Bundle();
                                if (data.get(i).historyId!=null){
                                    bundle.putString("typeId", data.get(i).content);
                                    bundle.putString("recordId", data.get(i).historyId);
                                }else
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putInt("postion", i);
                                bundle.putString("id", data.get(i).id);
                                SPCommon.setString("questionType", data.get(i).questionType);
                                SPCommon.setString("questionParent", "2");
                                bundle.putString("history", "history");
                                bundle.putString("thirdName", thirdName);
                                SPCommon.setString("mdlType", data.get(i).mdlType);
                                HistoryClozetestFragmentH clozetestFragment = HistoryClozetestFragmentH.newInstance(bundle);
                                iFragmentList.add(clozetestFragment);
                                break;
                            case "4"://阅读第一部分
                                bundle = new Bundle();
                                if (data.get(i).historyId!=null){
                                    bundle.putString("typeId", data.get(i).content);
                                    bundle.putString("recordId", data.get(i).historyId);
                                }else
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putInt("postion", i);
                                bundle.putString("id", data.get(i).id);
                                SPCommon.setString("questionType", data.get(i).questionType);
                                SPCommon.setString("questionParent", "2");
                                SPCommon.setString("mdlType", data.get(i).mdlType);
                                bundle.putString("history", "history");
                                bundle.putString("fourthName",fourthName);
                                HistoryReadOneFragmnetH readOneTypeFragment = HistoryReadOneFragmnetH.newInstance(bundle);
                                iFragmentList.add(readOneTypeFragment);
                                break;
                            case "5"://阅读第二部分
                                bundle = new Bundle();
                                if (data.get(i).historyId!=null){
                                    bundle.putString("typeId", data.get(i).content);
                                    bundle.putString("recordId", data.get(i).historyId);
                                }else
                                bundle.putString("typeId", data.get(i).score);
                                bundle.putInt("postion", i);
                                bundle.putString("id", data.get(i).id);
                                SPCommon.setString("questionType", data.get(i).questionType);
                                SPCommon.setString("questionParent", "2");
                                bundle.putString("history", "history");
                                bundle.putString("fifthName",fifthName);
                                SPCommon.setString("mdlType", data.get(i).mdlType);
                                HistoryReadTwoFragmentH readTwoTypeFragment = HistoryReadTwoFragmentH.newInstance(bundle);
                                iFragmentList.add(readTwoTypeFragment);
                                break;
                        }
                    }
                }
                // Hands the complete list to the adapter in one call, so the pager never shows a
                // half-built set.
                cardLSPagerAdapter.setFragments(iFragmentList);
                // Example: records of mdlType 1, 3 (with 4 choices) and 1 give 6 pages and the
                // label "1/6".
                allQuestionNumber = iFragmentList.size();
                tvPagerNumber.setText(String.format("%d/%d", 1, allQuestionNumber));

                // Restores the saved page only when the launch mdlType is one of those listed:
                // "1", "3" or "4" for flag "0", and "1" otherwise. A saved index past the last
                // page is clamped by ViewPager.
                if ("0".equals(flag)){
                    if ("1".equals(mdlType)|| "3".equals(mdlType)|| "4".equals(mdlType))
                       vpAllQuestion.setCurrentItem(hisPosition);

                }else {
                    if ("1".equals(mdlType))
                        vpAllQuestion.setCurrentItem(hisPosition);

                }
    }

    /**
     *
     * 题型
     * @param data
     */
    @Override
    public void typeSuccess(List<QuestionTypeBean> data) {
        // An empty list returns early, so the history records are never requested.
        if (data.size()==0)return;
        // Keeps each module's label and per-question average, and for mdlType "1" also the total.
        // A repeated mdlType overwrites the earlier entry. hisSaveAndErro reads the averages with
        // Integer.valueOf, so they must be whole-number text.
        for (int i =0;i<data.size();i++){
            switch (data.get(i).mdlType){
                case "1":
                    firstName=data.get(i).mdlExplain;
                    singlChooseAverage=data.get(i).average;
                    singlChoosetotalScore=data.get(i).totalScore;
                    break;
                case "2":
                    secondName=data.get(i).mdlExplain;
                    grammarAverage=data.get(i).average;
                    break;
                case "3":
                    thirdName=data.get(i).mdlExplain;
                    clozeAverage=data.get(i).average;
                    break;
                case "4":
                    fourthName=data.get(i).mdlExplain;
                    readFirst=data.get(i).average;
                    break;
                case "5":
                    fifthName=data.get(i).mdlExplain;
                    readSecond=data.get(i).average;
                    break;
            }
        }


        // classtype "kaoshi" selects the exam history requests. Any other value, including null,
        // selects the homework ones.
        if ("kaoshi".equals(classtype)){//考试的题型
            if (flag.equals("0")) {
                // examType must be non-null here, because switching on a null String throws
                // NullPointerException. As before, "1" uses the single-module request and "2"/"3"
                // share the full-paper one.
                switch (examType){
                    case "1":
                        mPresenter.hisgetSingleHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType , scoreId, moduleId,bookId);

                        break;
                    case "2":
                        mPresenter.hisgetAllQusHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType ,scoreId, moduleId,bookId);

                        break;
                    case "3":
                        mPresenter.hisgetAllQusHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType , scoreId, moduleId,bookId);

                        break;

                }

            } else {
                // Written counterpart of the exam history requests, with the same examType
                // mapping.
                switch (examType){
                    case "1":
                        mPresenter.hisgetReadSingleHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType, scoreId, moduleId,bookId);

                        break;
                    case "2":
                        mPresenter.hisgetReadAllQusHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType , scoreId, moduleId,bookId);
                        break;
                    case "3":
                        mPresenter.hisgetReadAllQusHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType , scoreId, moduleId,bookId);
                        break;

                }

            }
        }else {//作业的题型
            // Homework history requests, keyed by flag and examType the same way as the exam ones.
            if (flag.equals("0")) {
                switch (examType){
                    case "1":
                        mPresenter.hisWorkSingleHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType , scoreId, moduleId,bookId);

                        break;
                    case "2":
                        mPresenter.hisWorkAllQusHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType , scoreId, moduleId,bookId);
                        break;
                    case "3":
                        mPresenter.hisWorkAllQusHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType , scoreId, moduleId,bookId);
                        break;

                }

            } else {
                switch (examType){
                    case "1":
                        mPresenter.hisWorkReadSingleHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType, scoreId, moduleId,bookId);

                        break;
                    case "2":
                        mPresenter.hisWorkReadAllQusHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType , scoreId, moduleId,bookId);

                        break;
                    case "3":
                        mPresenter.hisWorkReadAllQusHistroy("Bearer "+SPUtil.getAccessToken(this), unitAndSimId,examType , scoreId, moduleId,bookId);

                        break;

                }

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The activity finishes, and the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    //上交之前做选择和主观的赋值
    public void saveAndErro(List<ResultModel> resultses, List<SpeedOfProgressModel> speed) {
        // Submits without scoring. When isCommit is set it logs each progress record, clears the
        // flag and closes the activity. Otherwise it only shows a toast.
        if (isCommit) {
            for (int i=0;i<resultses.size();i++){

            }
            for (int i=0;i<speed.size();i++){
                Log.d("p","saveAndErro: "+speed.get(i).toString());
            }

            isCommit=false;
            finish();
        }else
            ToastUtil.show("请先做题！");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPosition(WordRefreshBean bean) {
        if (bean.isaBoolean()) {
            adapterposition = bean.getNumber();
        }
    }

    //上交之前做选择和主观的赋值
    public void hisSaveAndErro(List<ResultModel> resultses, List<SpeedOfProgressModel> speed) {
        // Scores the collected progress records by module, building each module sum from the
        // averages stored by typeSuccess. Without isCommit it only shows a toast. On success it
        // closes the activity and clears the flag.
        if (isCommit) {
            for (int i=0;i<resultses.size();i++){

            }
            // Only the single-choice sum is reset before the loop. The other sums keep earlier
            // values unless the branches below reset them.
            sigleSuScore = 0;
            for (int i=0;i<speed.size();i++){
                if (speed.get(i).getQuestionType().equals("1")){//选择题
                    //进行单选题-------------进行单选题判断与赋值
                    QuestionTypeOneModel questionTypeOneModel = TestSplit.JSONToObject(speed.get(i).getScore(),QuestionTypeOneModel.class);
                    // A correct single choice adds one module average. Example: average "2" with
                    // three correct answers gives 6.
                    if (questionTypeOneModel.getResult().equals(questionTypeOneModel.getAnswer())){
                        sigleSuScore+=Integer.valueOf(singlChooseAverage);
                        Log.d("singlChooseAverage","hisSaveAndErro: "+sigleerroScore);
                    }else {
                       // A wrong answer stores the module total minus one average, truncated to
                       // int. Example: 20.0 minus 2 gives 18.
                       double cha = singlChoosetotalScore - Double.valueOf(singlChooseAverage);
                        sigleerroScore = (int) cha;
                    }
                }
                // Type "2" is matched exactly. Listening mode (analogType "1") parses the
                // sub-questions, and written mode scores fill-in answers at the grammar average
                // each.
                if (speed.get(i).getQuestionType().equals("2")){
                 if (analogType.equals("1")){
                     QuestionTypeTwoModel questionTypeTwoModel = TestSplit.JSONToObject(speed.get(i).getScore(),QuestionTypeTwoModel.class);
                     String listJson = TestSplit.objectToString(questionTypeTwoModel.getQuestionList());
                     Gson gson = new Gson();
                     List<QuestionTypeTwoModel.QuestionListBean> subQuestions = gson.fromJson(listJson,
                             new TypeToken<List<QuestionTypeTwoModel.QuestionListBean>>() {
                             }.getType());
                     // answers are compared but not scored
                     for (int j=0;j<subQuestions.size();j++){
                         subQuestions.get(j).getAnswer().equals(subQuestions.get(j).getResult());
                    }

                 }else { //语法填空单选题
                     GrammaticalModel grammaticalModel = TestSplit.JSONToObject(speed.get(i).getScore(),GrammaticalModel.class);
                     String listJson = TestSplit.objectToString(grammaticalModel.getChoiceList());
                     Gson gson = new Gson();
                     List<GrammaticalModel.ChoiceListBean> subQuestions = new ArrayList<>();
                     subQuestions = gson.fromJson(listJson,
                             new TypeToken<List<GrammaticalModel.ChoiceListBean>>() {
                             }.getType());
                     for (int j=0;j<subQuestions.size();j++){
                         if (subQuestions.get(j).getAnswer().equals(subQuestions.get(j).getResult())){
                             gramSuScore+=Integer.valueOf(grammarAverage);
                         }else {

                         }
                    }

                 }
                }else {
                    gramSuScore=0;
                }

                // Types "3", "4" and "5" are matched with contains, so any questionType string
                // holding that digit qualifies. All three add nothing in listening mode.
                if (speed.get(i).getQuestionType().contains("3")){
                    if (!analogType.equals("1")) {//完形填空题
                        ClozetestModel clozetestModel = TestSplit.JSONToObject(speed.get(i).getScore(),ClozetestModel.class);

                        String listJson = TestSplit.objectToString(clozetestModel.getQuestionList());
                        Gson gson = new Gson();
                        List<ClozetestModel.QuestionListBean> subQuestions = new ArrayList<>();
                        subQuestions = gson.fromJson(listJson,
                                new TypeToken<List<ClozetestModel.QuestionListBean>>() {
                                }.getType());
                        for (int j = 0; j < subQuestions.size(); j++) {
                            // Each matching cloze sub-question adds one cloze average to
                            // clozeSuScore.
                            if (subQuestions.get(j).getResult().equals(subQuestions.get(j).getAnswer())) {
                                clozeSuScore+=Integer.valueOf(clozeAverage);
                            } else {

                            }
                        }
                    }
                } else {
                    clozeSuScore=0;
                }

                if (speed.get(i).getQuestionType().contains("4")) {
                    if (!analogType.equals("1")) {//阅读理解第一部分
                        ReadOneModel readOneModel = TestSplit.JSONToObject(speed.get(i).getScore(), ReadOneModel.class);

                        String listJson = TestSplit.objectToString(readOneModel.getQuestionList());
                        Gson gson = new Gson();
                        List<ReadOneModel.QuestionListBean> subQuestions = new ArrayList<>();
                        subQuestions = gson.fromJson(listJson,
                                new TypeToken<List<ReadOneModel.QuestionListBean>>() {
                                }.getType());
                        for (int j = 0; j < subQuestions.size(); j++) {
                            // Each matching sub-question in the first reading part adds the
                            // readFirst average.
                            if (subQuestions.get(j).getAnswer().equals(subQuestions.get(j).getResult())) {
                                readOnSuScore+=Integer.valueOf(readFirst);
                            } else {

                            }
                        }
                    }
                }else {
                    readOnSuScore = 0;
                }

                if (speed.get(i).getQuestionType().contains("5")) {
                    if (!analogType.equals("1")) {//阅读理解第二部分
                        ReadTwoModel readTwoModel = TestSplit.JSONToObject(speed.get(i).getScore(), ReadTwoModel.class);

                        // The choice list of the second reading part is parsed with
                        // GrammaticalModel's choice bean type.
                        String listJson = TestSplit.objectToString(readTwoModel.getChoiceList());
                        Gson gson = new Gson();
                        List<GrammaticalModel.ChoiceListBean> subQuestions = new ArrayList<>();
                        subQuestions = gson.fromJson(listJson,
                                new TypeToken<List<GrammaticalModel.ChoiceListBean>>() {
                                }.getType());
                        for (int j = 0; j < subQuestions.size(); j++) {
                            if (subQuestions.get(j).getAnswer().equals(subQuestions.get(j).getResult())) {
                                readTwoSuScore+=Integer.valueOf(readSecond);
                            } else {

                            }
                        }
                    }
                } else {
                    readTwoSuScore = 0;
                }
            }


            // The score is the sum of the five module sums as they stand after the loop.
            int totalScore = sigleSuScore+ gramSuScore+ clozeSuScore+ readOnSuScore+ readTwoSuScore;
            // The submission model gets the mode, exam type, paper name and id, the summed score,
            // and allScore as the total.
            ScoredSaveModel scoredSaveModel = new ScoredSaveModel();
            scoredSaveModel.setAnalogType(analogType);
            scoredSaveModel.setExamType(examType);
            scoredSaveModel.setExamPaperName(examPaperName);
            scoredSaveModel.setExamPaperId(examPaperId);
            scoredSaveModel.setScore(String.valueOf(totalScore));
            scoredSaveModel.setTotalScore(String.valueOf(allScore));
            finish();
            isCommit = false;
        } else
            ToastUtil.show("请先做题！");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs in reverse of initEventAndData: releases the service binding and stops EventBus
        // delivery to this activity.
        unbindService(mConnection);
        EventBus.getDefault().unregister(this);
    }
}
