/*
 * Drives a speaking-practice screen with three question kinds, one page per question in a
 * NoScrollViewPager: imitation reading (type "13"), role play ("14") and story retelling ("15").
 * Each page walks a list of step codes held in morenList, and progressNum indexes the current
 * step. changeFragment shows a step, and play-button clicks, MediaPlayer completion, countdown
 * ends and videoPlayerFinish advance progressNum and call it again. Recording steps capture audio
 * through AudioRecordUtil, and a posted Runnable stops the recording and sends its bytes to
 * SpeakCheck for scoring. Scores go through submit, which marks the recorded page's fragment and
 * passes a HistoryBean to the presenter. The type, step list, parsed data and cursors are shared
 * by all these paths and are reset on each page change.
 */
package com.brivora.student.gaozhong;

import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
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
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.CardLSPagerAdapter;
import com.brivora.student.gaozhong.fragment.SnCosplayFragment;
import com.brivora.student.gaozhong.fragment.SnReadingAloudFragment;
import com.brivora.student.gaozhong.fragment.SnRetellingFragment;
import com.brivora.student.gaozhong.gaozhong.SnCosPlayData;
import com.brivora.student.gaozhong.gaozhong.SnMoFangLangDuData;
import com.brivora.student.gaozhong.gaozhong.SnRetellingData;
import com.brivora.student.gaozhong.gaozhong.SntrainGaoZhongBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.util.speechevaluator.AudioRecordUtil;
import com.brivora.student.util.speechevaluator.OnByteSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.SpeakCheck;
import com.brivora.student.view.NoScrollViewPager;
import com.brivora.student.view.buttonloading.CountDownProgressBar;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the View side of SntrainGaozhongContact. BaseActivity supplies mPresenter, and
 * getQuestion, saveHistoryResult, saveHistoryMarkResult and showError are the callbacks of that
 * contract.
 */
public class SntrainGaozhongActivity extends BaseActivity<SntrainGaozhongPresenter> implements SntrainGaozhongContact.View {
    @BindView(R.id.new_tobar)
    MyToolBar newTobar;
    @BindView(R.id.noscro_viewpager)
    NoScrollViewPager noscroViewpager;
    /**
     * type is MOFANGLANGDU for 模仿朗读 pages, COSPLAY for 角色扮演 and GUSHIFUSHU for 故事复述;
     * setTitle sets it.
     */
    private int type = 0;
    //模仿朗读
    private SnMoFangLangDuData moFangLangDuData;
    /**
     * Step codes of an imitation-reading page: prompt, video, text audio, recording after the
     * video, analysis. loadPageData copies them into mofangList each time a type-13 page is
     * loaded.
     */
    private Integer[] mofanglangdu = {TIGAN, SHIPIN, WENBENYINPIN, SHIPINLUYIN, JIEXI};
    /**
     * mofangList, cosplayList and gushiList are reused objects that loadPageData clears and
     * refills in place, so morenList, which setTitle points at one of them, sees the new steps
     * without being reassigned.
     */
    private List<Integer> mofangList = new ArrayList<>();
    //角色扮演
    private SnCosPlayData snCosPlayData;
    private List<Integer> cosplayList = new ArrayList<>();
    /**
     * Opening steps of a 角色扮演 page (TIGAN, SHIPIN). loadPageData appends the per-item pairs and
     * JIEXI, and the length of this array is the offset where the questionOneList steps begin.
     */
    private Integer[] cosplay = {TIGAN, SHIPIN};
    //故事复述
    private SnRetellingData snRetellingData;
    private List<Integer> gushiList = new ArrayList<>();
    /**
     * Retelling plays the text audio twice, then records, then shows the analysis. The two equal
     * WENBENYINPIN codes are told apart by progressNum (0 or 1) in changeFragment and in the
     * completion listener.
     */
    private Integer[] gushi = {WENBENYINPIN, WENBENYINPIN, WENBENLUYIN, JIEXI};
    /**
     * Step list of the page shown. Every step check in this class reads
     * morenList.get(progressNum).
     */
    private List<Integer> morenList = new ArrayList<>();

    /**
     * One fragment per question of type 13, 14 or 15, in bean order, built by getQuestion. The
     * code casts the entry at the pager's current index to the fragment class that matches type.
     */
    private List<Fragment> frameLayoutList;
    private CardLSPagerAdapter cardLSPagerAdapter;
    @BindView(R.id.btn_play)
    PlayerButton playButton;
    /**
     * One player serves every clip. startMediaPlay resets and reloads it for each clip, and
     * onDestroy releases it and sets the field to null.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    @BindView(R.id.current_status)
    TextView currentStatus;
    @BindView(R.id.btn_countdown)
    CountDownProgressBar countDownProgressBar;
    @BindView(R.id.btn_again)
    Button btnAgain;
    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.ll_listen_layout)
    LinearLayout llListenLayout;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    @BindView(R.id.no_data_content)
    TextView noDataContent;

    private String danyuan;
    private String unitId;//单元id
    private int modularType;

    String url = "https://audio.example/EnglishData/20190701/4460f224d7f74f1689cf5aacede9284a.mp3";
    String soundUrl = "https://audio.example/EnglishData/20190701/4460f224d7f74f1689cf5aacede9284a.mp3";

    String videoUrl = "http://www.w3school.com.cn/example/html5/mov_bbb.mp4";
    private LoadingView loadingView;
    /**
     * Speech scorer created in initEventAndData. The three start*Evaluating methods pass it the
     * recorded WAV bytes and a reference text.
     */
    private SpeakCheck speakCheck;
    /**
     * Page index shown before the latest page change, kept so onPageSelected can stop that page's
     * audio and video.
     */
    private int oldPosition = 0;

    /**
     * Question kinds, held in type and recordType. They share values with the step codes below but
     * are only compared with type or recordType, never with a step code.
     */
    public static final int MOFANGLANGDU = 0;
    public static final int COSPLAY = 1;
    public static final int GUSHIFUSHU = 2;
    /**
     * Analysis step that closes the role-play, imitation and retelling step lists. The value 888
     * keeps it apart from the step codes 0 to 6.
     */
    public static final int JIEXI = 888;//解析

    /**
     * Step codes. In the code below, SHIPIN plays a video, WENBENYINPIN and the non-first
     * role-play TIGAN steps play an audio clip, and TIGANLUYIN and WENBENLUYIN start a recording
     * from the play button.
     */
    public static final int TIGAN = 0;
    public static final int SHIPIN = 1;
    public static final int WENBEN = 2;
    public static final int WENBENYINPIN = 3;

    public static final int SHIPINLUYIN = 4;
    public static final int WENBENLUYIN = 5;
    public static final int TIGANLUYIN = 6;


    /**
     * Questions for the unit, one per pager page. The page position indexes this list directly,
     * and each bean's content is JSON that is parsed into the data class for its type.
     */
    List<SntrainGaoZhongBean> beanList = new ArrayList<>();

    @Override
    public void initEventAndData() {
        // SpeakCheck is created first, before any path can record or score.
        speakCheck = SpeakCheck.init(this);
        unitId = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");

        noDataContent.setText("当前单元没有题型");

        danyuan = getIntent().getStringExtra("KEY_BOOK_UNIT_NAME");

        modularType = getIntent().getIntExtra("exerciseType", 1);

        // The toolbar starts with the imitation-reading title. setTitle replaces it once the
        // questions arrive.
        newTobar.setTitleText("模仿朗读").setBackFinish();
        cardLSPagerAdapter = new CardLSPagerAdapter(getSupportFragmentManager());
        noscroViewpager.setAdapter(cardLSPagerAdapter);
        noscroViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Switches all shared state to the new page. Role-play cursors go to 0, the shared
            // player is reset, and the countdown and status are hidden. Then loadPageData refills
            // the step list, setTitle picks type and morenList, and changeFragment shows step 0.
            // Only after that is the previous page's fragment, found through oldPosition, told to
            // stop its audio and any playing video.
            @Override
            public void onPageSelected(int position) {
                cosposition1 = 0;
                cosposition2 = 0;
                cosplayTitlePositions = 0;
                cosplayTitle2Positions = 0;
                cosplayContentPositions = 0;
                // reset drops the previous page's clip and puts the player back in the Idle state,
                // so a later startMediaPlay can load a new source.
                mediaPlayer.reset();
                playButton.cancel();
                countDownProgressBar.setVisibility(View.GONE);
                countDownProgressBar.stop();
                currentStatus.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                // loadPageData must run before changeFragment, which reads the refilled step list
                // and the newly parsed data object.
                loadPageData(position);
                setTitle(beanList.get(position).questionType);
                progressNum = 0;
                changeFragment();
                // oldPosition still holds the previous page at this point. It is only updated at
                // the end of this method.
                Fragment frameLayout = frameLayoutList.get(oldPosition);
                if (frameLayout instanceof SnReadingAloudFragment) {
                    SnReadingAloudFragment readingFragment = (SnReadingAloudFragment) frameLayout;
                    readingFragment.audioStop();
                    if (readingFragment.isVideoPlaying()) {
                        readingFragment.stopVideo();
                    }
                }
                if (frameLayout instanceof SnCosplayFragment) {
                    SnCosplayFragment cosplayFragment = (SnCosplayFragment) frameLayout;
                    cosplayFragment.audioStop();
                    if (cosplayFragment.isVideoPlaying()) {
                        cosplayFragment.stopVideo();
                    }
                }
                if (frameLayout instanceof SnRetellingFragment) {
                    ((SnRetellingFragment) frameLayout).audioStop();
                }
                oldPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Requests the unit's questions with modular type "4". getQuestion is the View callback
        // that receives the list.
        mPresenter.getQuestionList(unitId, "4");

        // Registers the play-button and player listeners and shows the first prompt text.
        initData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sntrain_gaozhong;
    }

    /**
     * Counts how often the current role-play prompt clip has finished. It is 0 before the first
     * end and 1 after it when playTimes is 2. The completion listener uses it to replay the clip
     * once and resets it to 0 when moving on.
     */
    int cosplayisTo = 0;


    /**
     * Presenter callback with the question list. A null or empty list shows the no-data view and
     * hides the pager and controls. Otherwise it builds one fragment per known question type,
     * hands them to the adapter and starts page 0.
     */
    @Override
    public void getQuestion(List<SntrainGaoZhongBean> snTraingoalaudbeansTemp) {
        if (snTraingoalaudbeansTemp == null || snTraingoalaudbeansTemp.size() < 1) {
            noData.setVisibility(View.VISIBLE);
            noscroViewpager.setVisibility(View.GONE);
            llListenLayout.setVisibility(View.GONE);
            return;
        }
        noData.setVisibility(View.GONE);
        noscroViewpager.setVisibility(View.VISIBLE);
        llListenLayout.setVisibility(View.VISIBLE);


        beanList = snTraingoalaudbeansTemp;

        Gson gson = new Gson();
        frameLayoutList = new ArrayList<>();

        // Each bean's content is parsed and given to a new fragment. Types other than 13, 14 and
        // 15 match no case and get no fragment. The data fields keep the last item parsed until
        // loadPageData below replaces them with page 0's data.
        for (int i = 0; i < snTraingoalaudbeansTemp.size(); i++) {
            SntrainGaoZhongBean gaoZhongBean = snTraingoalaudbeansTemp.get(i);
            switch (gaoZhongBean.questionType) {
                case "13":
                    // Each question gets its own fragment here; loadPageData sets the step list
                    // and the data field for the page shown.
                    moFangLangDuData = gson.fromJson(gaoZhongBean.content, SnMoFangLangDuData.class);

                    SnReadingAloudFragment snReadingAloudFragment = SnReadingAloudFragment.newInstance(moFangLangDuData);
                    frameLayoutList.add(snReadingAloudFragment);
                    break;
                case "14":
                    snCosPlayData = gson.fromJson(gaoZhongBean.content, SnCosPlayData.class);
                    SnCosplayFragment snCosplayFragment = SnCosplayFragment.newInstance(snCosPlayData);

                    frameLayoutList.add(snCosplayFragment);

                    break;
                case "15":
                    snRetellingData = gson.fromJson(gaoZhongBean.content, SnRetellingData.class);

                    SnRetellingFragment snRetellingFragment = SnRetellingFragment.newInstance(snRetellingData);
                    frameLayoutList.add(snRetellingFragment);

                    break;
            }
        }
        // Later pages are set up in onPageSelected. Page 0 goes through the same loadPageData,
        // setTitle and changeFragment steps here. setFragments comes before changeFragment because
        // changeFragment reads the fragment at the pager's current item.
        loadPageData(0);
        setTitle(beanList.get(0).questionType);
        cardLSPagerAdapter.setFragments(frameLayoutList);
        progressNum = 0;
        changeFragment();

    }

    /**
     * Maps a question-type string to type, morenList and the toolbar title. An unknown string
     * matches no case and leaves all three as they were.
     */
    private void setTitle(String questionType) {
        switch (questionType) {
            case "13":
                type = MOFANGLANGDU;
                morenList = mofangList;
                newTobar.setTitleText("模仿朗读");
                break;
            case "14":
                type = COSPLAY;
                morenList = cosplayList;
                newTobar.setTitleText("角色扮演");
                break;
            case "15":
                type = GUSHIFUSHU;
                morenList = gushiList;
                newTobar.setTitleText("故事复述");
                break;
        }
    }

    /**
     * Loads the data and step list of the question on the given page, so each page plays and
     * scores its own question.
     */
    private void loadPageData(int position) {
        SntrainGaoZhongBean bean = beanList.get(position);
        Gson gson = new Gson();
        switch (bean.questionType) {
            case "13":
                moFangLangDuData = gson.fromJson(bean.content, SnMoFangLangDuData.class);
                mofangList.clear();
                Collections.addAll(mofangList, mofanglangdu);
                break;
            case "14":
                snCosPlayData = gson.fromJson(bean.content, SnCosPlayData.class);
                cosplayList.clear();
                Collections.addAll(cosplayList, cosplay);
                // Role-play steps are built per item. Each questionOneList item adds a recording
                // step followed by a prompt step that plays the item's reply. Each questionTwoList
                // item adds a prompt step that plays its question, followed by a recording step.
                // Example: with one item in each list the steps are TIGAN, SHIPIN, TIGANLUYIN,
                // TIGAN, TIGAN, TIGANLUYIN, JIEXI (indices 0 to 6), and steps below index 4 (2 +
                // 1×2) belong to questionOneList.
                for (int j = 0; j < snCosPlayData.questionOneList.size(); j++) {
                    cosplayList.add(TIGANLUYIN);
                    cosplayList.add(TIGAN);
                }
                for (int j = 0; j < snCosPlayData.questionTwoList.size(); j++) {
                    cosplayList.add(TIGAN);
                    cosplayList.add(TIGANLUYIN);
                }
                cosplayList.add(JIEXI);
                break;
            case "15":
                snRetellingData = gson.fromJson(bean.content, SnRetellingData.class);
                gushiList.clear();
                Collections.addAll(gushiList, gushi);
                break;
        }
    }

    /**
     * Scores an imitation-reading recording against the prompt text. An error stores 0 and a
     * success stores the score passed through MusicUtils.getfloat. Both callbacks end in submit.
     */
    private void startaudioEvaluating(byte[] sst, String originText) {
        speakCheck.startEvaluatingSentence(sst, originText, new OnByteSpeechEvaluatorListener() {
            @Override
            public void onError(SpeechError error) {
                moFangLangDuData.result = 0;
                submit();
            }

            @Override
            public void onResult(List<Float> list, float score) {
                moFangLangDuData.result = MusicUtils.getfloat(score);
                submit();
            }
        });
    }


    private boolean positionFinish = false;
    private boolean recordFinish = false;
    int recordType = 0;
    int recordPosition = 0;
    int recordNum = 0;

    /**
     * Cursors into questionOneList and questionTwoList for the next role-play score. Each scored
     * recording advances one of them. onPageSelected and the again button set both back to 0.
     */
    int cosposition1 = 0;
    int cosposition2 = 0;

    /**
     * Scores one role-play recording. recordNum, the step index at which recording ended, picks
     * the list. Below 2 × questionOneList.size() + 1 the result goes to
     * questionOneList[cosposition1]; otherwise it goes to questionTwoList[cosposition2]. With one
     * item in each list, the recording at step 2 lands in questionOneList and the one at step 5 in
     * questionTwoList.
     */
    private void startCosplayEvaluating(byte[] sst, String audioText) {

        speakCheck.startEvaluatingSentence(sst, audioText, new OnByteSpeechEvaluatorListener() {
            @Override
            public void onError(SpeechError error) {
                if (recordNum < snCosPlayData.questionOneList.size() * 2 + 1) {
                    snCosPlayData.questionOneList.get(cosposition1).result = 0f;
                    cosposition1++;
                } else {
                    snCosPlayData.questionTwoList.get(cosposition2).result = 0f;
                    cosposition2++;
                }
                // submit runs once cosposition2 reaches questionTwoList's size. With an empty
                // questionTwoList this check passes after every scored recording.
                if (cosposition2 >= snCosPlayData.questionTwoList.size()) {
                    submit();
                }
            }

            @Override
            public void onResult(List<Float> list, float score) {
                if (recordNum < snCosPlayData.questionOneList.size() * 2 + 1) {
                    snCosPlayData.questionOneList.get(cosposition1).result = MusicUtils.getfloat(score);
                    cosposition1++;
                } else {
                    snCosPlayData.questionTwoList.get(cosposition2).result = MusicUtils.getfloat(score);
                    cosposition2++;
                }
                if (cosposition2 >= snCosPlayData.questionTwoList.size()) {
                    submit();
                }
            }
        });
    }

    /**
     * Scores a retelling recording against the reference answer text. An error stores 0, and both
     * callbacks call submit.
     */
    private void startRetellingEvaluating(byte[] sst, String evaluatingSentence) {
        speakCheck.startEvaluatingSentence(sst, evaluatingSentence, new OnByteSpeechEvaluatorListener() {
            @Override
            public void onError(SpeechError error) {
                snRetellingData.result = 0;
                submit();
            }

            @Override
            public void onResult(List<Float> list, float score) {
                snRetellingData.result = MusicUtils.getfloat(score);
                submit();
            }
        });
    }

    @Override
    public void saveHistoryResult(String historyId) {


    }

    @Override
    public void saveHistoryMarkResult(Boolean saved) {

    }


    /**
     * Shows a scored recording and stores it. recordType, captured when the recording ended, picks
     * the branch even if the page has changed since. Each branch hides the play button, shows
     * again and next, marks the fragment at recordPosition, and builds a HistoryBean that the
     * presenter receives through saveHistoryMark and sendHistory. It first closes the loading
     * dialog that the scoring Runnable created.
     */
    private void submit() {
        loadingView.cancelDialog();
        Gson gson = new Gson();

        if (MOFANGLANGDU == recordType) {
            playButton.setVisibility(View.GONE);
            btnAgain.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            ((SnReadingAloudFragment) frameLayoutList.get(recordPosition)).setMark(moFangLangDuData.result);

            HistoryBean historyBean = new HistoryBean();
            historyBean.setQuestionId(beanList.get(recordPosition).id);
            historyBean.setId(beanList.get(recordPosition).historyId);
            historyBean.setUnitId(unitId);
            historyBean.setSynchType("5");
            historyBean.setScore(gson.toJson(moFangLangDuData));
            historyBean.setMark(moFangLangDuData.result);
            // An imitation-reading question counts as one item with a total of 5.
            historyBean.setTotalMark(5);
            historyBean.setModularType("4");
            historyBean.setQuestionType("13");

            mPresenter.saveHistoryMark(historyBean);
            mPresenter.sendHistory(historyBean);

        } else if (COSPLAY == recordType) {
            playButton.setVisibility(View.GONE);
            btnAgain.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            //更新分数的
            float markTemp = 0;
            // The role-play mark is the sum of every item's result in both lists, against a total
            // of 5 per item. For example, results 4, 3 and 5 over three items give 12 out of 15.
            for (int i = 0; i < snCosPlayData.questionOneList.size(); i++) {
                markTemp += snCosPlayData.questionOneList.get(i).result;
            }
            for (int i = 0; i < snCosPlayData.questionTwoList.size(); i++) {
                markTemp += snCosPlayData.questionTwoList.get(i).result;
            }
            ((SnCosplayFragment) frameLayoutList.get(recordPosition)).setMark(snCosPlayData);

            HistoryBean historyBean = new HistoryBean();
            // The question and history ids in this branch come from the page shown when submit
            // runs. The imitation branch looks them up through recordPosition instead.
            historyBean.setQuestionId(beanList.get(noscroViewpager.getCurrentItem()).id);
            historyBean.setId(beanList.get(noscroViewpager.getCurrentItem()).historyId);
            historyBean.setUnitId(unitId);
            historyBean.setSynchType("5");
            historyBean.setScore(gson.toJson(snCosPlayData));
            historyBean.setMark(markTemp);
            historyBean.setTotalMark(5 * (snCosPlayData.questionTwoList.size() + snCosPlayData.questionOneList.size()));
            historyBean.setModularType("4");
            historyBean.setQuestionType("14");

            mPresenter.saveHistoryMark(historyBean);
            mPresenter.sendHistory(historyBean);

        } else if (GUSHIFUSHU == recordType) {
            playButton.setVisibility(View.GONE);
            btnAgain.setVisibility(View.VISIBLE);
            btnNext.setVisibility(View.VISIBLE);
            ((SnRetellingFragment) frameLayoutList.get(recordPosition)).setMark(snRetellingData.result);

            HistoryBean historyBean = new HistoryBean();

            historyBean.setScore(gson.toJson(snRetellingData));
            historyBean.setQuestionId(beanList.get(noscroViewpager.getCurrentItem()).id);
            historyBean.setId(beanList.get(noscroViewpager.getCurrentItem()).historyId);
            historyBean.setUnitId(unitId);
            historyBean.setSynchType("5");
            historyBean.setMark(snRetellingData.result);
            historyBean.setTotalMark(5);
            historyBean.setModularType("4");
            historyBean.setQuestionType("15");

            mPresenter.saveHistoryMark(historyBean);
            mPresenter.sendHistory(historyBean);
        }
    }

    @Override
    public void showError(int type, String msg) {

    }


    /**
     * Registers the play-button listener and the two player listeners that every clip uses, then
     * shows the tap-to-play-video prompt for the first step.
     */
    private void initData() {
        playButton.setVisibility(View.VISIBLE);
        playButton.setPlayStateChangeListener(new PlayListener());

        // Each clip starts playing from here once it is prepared. The play button's progress is
        // restarted with the clip length as its maximum.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mPlayer) {
                playButton.cancel();
                playButton.setMax(mPlayer.getDuration());
                playButton.play();

                mediaPlayer.start();
            }
        });
        // Decides what follows a finished clip, based on type and the current step. Imitation
        // reading moves past the video step, or asks for a tap to record after the text audio.
        // Role play replays a prompt once when playTimes is 2 and otherwise moves on. Retelling
        // runs a wait countdown after the first play of the text and moves on after the second.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mPlayer) {
                isAudioCompletion = true;
                playButton.cancel();
                countDownText = "准备时间";
                if (type == MOFANGLANGDU) {
                    //提干
                    switch (morenList.get(progressNum)) {
                        case SHIPIN:
                            progressNum++;
                            changeFragment();
                            break;
                        case WENBENYINPIN:
                            //点击开始录音
                            countDownText = "点击开始录音";
                            currentStatus.setVisibility(View.VISIBLE);
                            currentStatus.setText(countDownText);
                            break;
                    }
                } else if (type == COSPLAY) {
                    switch (morenList.get(progressNum)) {
                        case TIGAN:
                            // At the first end of a prompt clip with playTimes 2, a ready
                            // countdown runs and startNoCountDown then plays soundUrl again
                            // without advancing the step.
                            if (cosplayisTo == 0 && snCosPlayData.playTimes == 2) {
                                startNoCountDown(snCosPlayData.readyTime);
                                cosplayisTo = cosplayisTo + 1;
                            } else {
                                progressNum++;
                                changeFragment();
                                cosplayisTo = 0;
                            }
                            break;
                        case SHIPIN:
                            progressNum++;
                            changeFragment();
                            break;
                        case WENBEN:
                            startCountDown(2000);
                            break;
                        case WENBENYINPIN:
                            startCountDown(2000);
                            break;
                        case WENBENLUYIN:
                            startCountDown(2000);
                            break;
                        case TIGANLUYIN:
                            progressNum++;
                            changeFragment();
                            break;
                    }

                } else if (type == GUSHIFUSHU) {
                    switch (morenList.get(progressNum)) {
                        case WENBENYINPIN:
                            // progressNum 0 is the first of the two text-audio steps. Its end
                            // starts the wait countdown, and when that finishes it advances to
                            // step 1, where changeFragment plays the clip again straight away.
                            if (progressNum == 0) {
                                countDownText = "等待时间";
                                startCountDown(snRetellingData.readyTime);
                            } else {
                                progressNum++;
                                changeFragment();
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

        // Prompt for the first step, shown before any question has arrived.
        countDownText = "点击播放视频";
        currentStatus.setVisibility(View.VISIBLE);
        currentStatus.setText(countDownText);
        playButton.setVisibility(View.VISIBLE);

    }

    /**
     * Cursors for role-play clips. cosplayTitle2Positions walks the questionOneList replies,
     * cosplayTitlePositions walks the questionTwoList questions, and cosplayContentPositions walks
     * questionTwoList for WENBENYINPIN steps. Each is clamped to its list's last index before use,
     * and all are reset past the end of a step list and on a page change.
     */
    int cosplayTitlePositions = 0;
    int cosplayTitle2Positions = 0;
    int cosplayContentPositions = 0;

    /**
     * Shows step progressNum of the current page. If the index is past the end of the step list it
     * only resets the role-play cursors and returns. Otherwise it hides again, next and the status
     * text, passes the step code and index to the fragment, and sets up soundUrl, the status text
     * and the play button. Some steps start playback or a recording immediately.
     */
    private void changeFragment() {
        // This is reached after the last step advances, for example progressNum 5 on the five-step
        // imitation list.
        if (progressNum >= morenList.size()) {
            cosplayTitle2Positions = 0;
            cosplayContentPositions = 0;
            cosplayTitlePositions = 0;
            return;
        }
        btnAgain.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        currentStatus.setVisibility(View.GONE);
        if (type == MOFANGLANGDU) {
            SnReadingAloudFragment fragment = (SnReadingAloudFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
            fragment.setType(morenList.get(progressNum), progressNum);

            switch (morenList.get(progressNum)) {
                case TIGAN:
                    currentStatus.setVisibility(View.VISIBLE);
                    countDownText = "点击播放视频";
                    currentStatus.setText(countDownText);
                    playButton.setVisibility(View.VISIBLE);
                    break;
                case SHIPIN:
                    playButton.setVisibility(View.VISIBLE);
                    break;
                // The text audio starts at once. When it completes, the listener asks for a tap to
                // record.
                case WENBENYINPIN:
                    playButton.setVisibility(View.VISIBLE);
                    soundUrl = moFangLangDuData.audioUrl;
                    startMediaPlay();
                    break;
                // This branch starts no recording itself. In this class, kaishiLuyin and
                // startCountDownDi are the methods that start one.
                case SHIPINLUYIN:
                    //开始录音
                    countDownText = "点击开始录音";
                    playButton.setVisibility(View.GONE);
                    break;
            }

        } else if (type == COSPLAY) {

            SnCosplayFragment fragment = (SnCosplayFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
            fragment.setType(morenList.get(progressNum), progressNum);

            switch (morenList.get(progressNum)) {
                case TIGAN:
                    // Step 0 is the task prompt, and tapping play moves on to the video.
                    if (progressNum == 0) {
                        currentStatus.setVisibility(View.VISIBLE);
                        currentStatus.setText("点击播放视频");
                        playButton.setVisibility(View.VISIBLE);
                    } else {
                        // Prompt steps below 2 + 2 × questionOneList.size() play the item's reply,
                        // and later prompt steps play questionTwoList questions. With one item in
                        // each list, step 3 plays reply 0 and step 4 plays question 0. Both
                        // branches only load soundUrl; the clip starts when play is tapped.
                        if (progressNum < cosplay.length + (snCosPlayData.questionOneList.size() * 2)) {
                            // The clamp keeps an extra pass on the last item instead of reading
                            // past the end of the list.
                            if (cosplayTitle2Positions > snCosPlayData.questionOneList.size() - 1) {
                                cosplayTitle2Positions = snCosPlayData.questionOneList.size() - 1;
                            }
                            soundUrl = snCosPlayData.questionOneList.get(cosplayTitle2Positions).replyUrl;

                            cosplayTitle2Positions++;
                            currentStatus.setVisibility(View.VISIBLE);
                            currentStatus.setText("点击播放回答录音");

                            playButton.setVisibility(View.VISIBLE);
                        } else {
                            if (cosplayTitlePositions > snCosPlayData.questionTwoList.size() - 1) {
                                cosplayTitlePositions = snCosPlayData.questionTwoList.size() - 1;
                            }

                            soundUrl = snCosPlayData.questionTwoList.get(cosplayTitlePositions).questionUrl;

                            cosplayTitlePositions++;
                            currentStatus.setVisibility(View.VISIBLE);
                            currentStatus.setText("点击播放提问录音");

                            playButton.setVisibility(View.VISIBLE);
                        }
                    }
                    playButton.setVisibility(View.VISIBLE);
                    break;
                case SHIPIN:
                    playButton.setVisibility(View.VISIBLE);
                    break;
                case WENBENYINPIN:
                    if (cosplayContentPositions > snCosPlayData.questionTwoList.size() - 1) {
                        cosplayContentPositions = snCosPlayData.questionTwoList.size() - 1;
                    }
                    soundUrl = snCosPlayData.questionTwoList.get(cosplayContentPositions).questionUrl;
                    cosplayContentPositions++;

                    playButton.setVisibility(View.VISIBLE);
                    break;
                // Starts a recording framed by beeps at once, with 2000 as its duration.
                case WENBENLUYIN:
                    //开始录音
                    playButton.setVisibility(View.GONE);
                    countDownText = "开始录音";
                    startCountDownDi(2000);
                    break;
                // Both branches show the same tap-to-record prompt. The recording itself starts
                // from the play button through startCountDownDi.
                case TIGANLUYIN:
                    if (progressNum < cosplay.length + (snCosPlayData.questionOneList.size() * 2)) {
                        currentStatus.setVisibility(View.VISIBLE);
                        currentStatus.setText("点击开始录音");
                        playButton.setVisibility(View.VISIBLE);
                    } else {
                        currentStatus.setVisibility(View.VISIBLE);
                        currentStatus.setText("点击开始录音");
                        playButton.setVisibility(View.VISIBLE);
                    }


                    break;
                // Analysis step: playback ends and again and next are shown.
                case JIEXI:
                    playButton.setVisibility(View.GONE);
                    btnAgain.setVisibility(View.VISIBLE);
                    btnNext.setVisibility(View.VISIBLE);
                    break;
            }
        } else if (type == GUSHIFUSHU) {
            SnRetellingFragment fragment = (SnRetellingFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
            fragment.setType(morenList.get(progressNum), progressNum);
            switch (morenList.get(progressNum)) {
                case WENBENLUYIN:
                    currentStatus.setVisibility(View.VISIBLE);
                    currentStatus.setText("点击开始录音");
                    playButton.setVisibility(View.VISIBLE);
                    break;
                case JIEXI:
                    playButton.setVisibility(View.GONE);
                    btnAgain.setVisibility(View.VISIBLE);
                    // Retelling hides next at the analysis step. submit shows it once the score
                    // arrives.
                    btnNext.setVisibility(View.GONE);
                    break;
                case WENBENYINPIN:
                    //课文原音
                    if (progressNum == 0) {
                        soundUrl = snRetellingData.audioUrl;
                        currentStatus.setVisibility(View.VISIBLE);
                        currentStatus.setText("点击播放电脑录音");
                        playButton.setVisibility(View.VISIBLE);
                    } else {
                        soundUrl = snRetellingData.audioUrl;
                        startMediaPlay();
                        playButton.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Runs a ready countdown with the play button hidden. When it ends, it plays soundUrl again
     * without changing progressNum. The status shows countDownText followed by the remaining time.
     */
    private void startNoCountDown(final int time) {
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
            public void onTime(String second) {
                currentStatus.setText(countDownText + second);
            }
        });
    }

    /**
     * Uses the same countdown display as startNoCountDown, but its end advances progressNum and
     * shows the next step instead of replaying.
     */
    private void startCountDown(final int time) {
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
            public void onTime(String second) {
                currentStatus.setText(countDownText + second);
            }
        });
    }

    /**
     * Handler tied to the thread that creates the activity. Recording ends post the scoring
     * Runnable through it, so scoring runs after the current callback has advanced the step.
     */
    Handler handler = new Handler();
    /**
     * Stops the recording, converts it and sends its bytes for scoring according to recordType.
     * For role play it uses recordNum and the cosposition cursors to pick the reference answer,
     * with the same rule startCosplayEvaluating uses to store the result. The loading dialog is
     * shown for imitation reading and retelling, but not for role play.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadingView = new LoadingView(mContext);
            loadingView.setMsg("评分中...");
            loadingView.setCancelable(true);

            // The recording is stopped and converted before its output file name is read.
            stopAudioRecord();
            String outputPath = AudioRecordUtil.getInstance().getOutFileName();

            switch (recordType) {
                case MOFANGLANGDU:
                    loadingView.show();
                    // The prompt title may hold HTML. Html.fromHtml strips the markup so only the
                    // text is used as the reference.
                    startaudioEvaluating(AudioRecordUtil.getAudioData(outputPath), Html.fromHtml(moFangLangDuData.title).toString());
                    break;
                case COSPLAY:
                    if (recordNum < 1 + (snCosPlayData.questionOneList.size() * 2)) {
                        startCosplayEvaluating(AudioRecordUtil.getAudioData(outputPath), snCosPlayData.questionOneList.get(cosposition1).answer);
                    } else {
                        startCosplayEvaluating(AudioRecordUtil.getAudioData(outputPath), snCosPlayData.questionTwoList.get(cosposition2).answer);
                    }
                    break;
                case GUSHIFUSHU:
                    loadingView.show();
                    // Only the first entry of answerList is used as the reference text.
                    startRetellingEvaluating(AudioRecordUtil.getAudioData(outputPath), Html.fromHtml(snRetellingData.answerList.get(0).answer).toString());
                    break;
            }


        }
    };

    /**
     * True when no clip is loaded, the last clip finished or loading failed. The play button uses
     * it to choose between loading a clip again (or advancing) and toggling pause on the loaded
     * clip.
     */
    private boolean isAudioCompletion = true;
    /**
     * Prefix of the countdown status text. The completion listener resets it to 准备时间, and some
     * branches switch it to other prompts.
     */
    private String countDownText = "准备时间";

    /**
     * Starts recording at once, without the beeps used by startCountDownDi. Like that method it
     * fixes recordPosition to the page shown.
     */
    public void kaishiLuyin(int i) {
        // The page is fixed before recording starts, so submit marks this page even if the user
        // swipes away while scoring runs.
        recordPosition = noscroViewpager.getCurrentItem();
        playButton.setVisibility(View.GONE);
        countDownProgressBar.setVisibility(View.VISIBLE);
        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
        currentStatus.setText("开始录音");
        currentStatus.setVisibility(View.VISIBLE);


        startAudioRecord();
        countDownProgressBar.setDuration(i, new CountDownProgressBar.OnFinishListener() {
            @Override
            public void onFinish() {
                currentStatus.setText("停止录音");


                // recordNum and recordType are taken before progressNum++, so the Runnable sees
                // the step that was actually recorded.
                recordNum = progressNum;
                recordType = type;
                handler.post(runnable);


                countDownProgressBar.setVisibility(View.GONE);
                currentStatus.setVisibility(View.GONE);
                progressNum++;
                changeFragment();
            }

            @Override
            public void onTime(String second) {
                currentStatus.setText("录音中 " + second);
            }
        });
    }

    /**
     * Records for the given time with a beep before and after. The order is: beep, start
     * recording, countdown, beep, then capture recordType and recordNum, post the scoring Runnable
     * and advance to the next step. For imitation reading, the fragment at index 0 also gets
     * chickButton when recording starts.
     */
    private void startCountDownDi(final int time) {
        playButton.setVisibility(View.GONE);
        countDownProgressBar.setVisibility(View.VISIBLE);
        countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);

        currentStatus.setText("开始录音");
        currentStatus.setVisibility(View.VISIBLE);
        recordPosition = noscroViewpager.getCurrentItem();
        MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
            @Override
            public void finish() {
                startAudioRecord();
                if (type == MOFANGLANGDU) {
                    ((SnReadingAloudFragment) frameLayoutList.get(0)).chickButton();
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
                    public void onTime(String second) {
                        currentStatus.setText("录音中 " + second);
                    }
                });
            }
        });
    }


    int progressNum = 0;

    /**
     * Restarts the play button's progress with a new maximum. The method is public so other code
     * can report a clip or video length.
     */
    public void setDuration(int duration) {
        playButton.cancel();
        playButton.setMax(duration);
        playButton.play();
    }

    /**
     * Reacts to the play button's own state changes. On play it starts the player, or at a video
     * step takes the video length from the current fragment as the progress maximum. On pause it
     * pauses the player.
     */
    class PlayListener implements PlayerButton.PlayStateChangeListener {

        @Override
        public void onPlay() {
            if (morenList.get(progressNum) == SHIPIN) {
                //视频播放
                if (type == MOFANGLANGDU) {
                    SnReadingAloudFragment fragment = (SnReadingAloudFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
                    playButton.setMax(fragment.getDuration());
                } else if (type == COSPLAY) {
                    SnCosplayFragment fragment = (SnCosplayFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
                    playButton.setMax(fragment.getDuration());
                }
            } else {
                mediaPlayer.start();
                playButton.setMax(mediaPlayer.getDuration());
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
     * Public hook that moves past the video step when a video finishes, as the completion listener
     * does for audio.
     */
    public void videoPlayerFinish() {
        progressNum++;
        changeFragment();
    }


    @OnClick({R.id.btn_countdown, R.id.btn_play, R.id.btn_again, R.id.btn_next})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Restarts the current page at step 0 with all role-play cursors cleared. Results
            // already stored in the data object remain until loadPageData parses it again on a
            // page change.
            case R.id.btn_again:
                cosposition1 = 0;
                cosposition2 = 0;
                cosplayTitlePositions = 0;
                cosplayTitle2Positions = 0;
                cosplayContentPositions = 0;
                progressNum = 0;
                changeFragment();
                break;
            case R.id.btn_next:
                // A page change goes through onPageSelected. On the last page ViewPager clamps the
                // index, so nothing changes.
                noscroViewpager.setCurrentItem(noscroViewpager.getCurrentItem() + 1);
                break;

            case R.id.btn_countdown:
                // The countdown button resumes a paused countdown, ends a running recording early
                // and scores it, or pauses a plain countdown. The status text 暂停录音 marks a stopped
                // recording, which a tap starts again.
                if (countDownProgressBar.getPausedStatus()) {
                    countDownProgressBar.resume();
                    countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_pause_bg);
                } else {
                    if (isAudioRecord()) {
                        countDownProgressBar.stop();
                        currentStatus.setText("暂停录音");
                        countDownProgressBar.setVisibility(View.GONE);
                        currentStatus.setVisibility(View.GONE);

                        // Uses the same capture, post and advance order as a countdown end, so an
                        // early stop is scored like a full recording.
                        recordNum = progressNum;
                        recordType = type;
                        handler.post(runnable);
                        progressNum++;
                        changeFragment();
                    } else {
                        if (!TextUtils.isEmpty(currentStatus.getText()) && "暂停录音".equals(currentStatus.getText().toString())) {
                            countDownProgressBar.start();
                            currentStatus.setText("开始录音");
                        } else {
                            countDownProgressBar.pause();
                            countDownProgressBar.setBackgroundResource(R.drawable.ic_count_down_start_bg);
                        }
                    }

                }
                break;

            case R.id.btn_play:
                if (type == MOFANGLANGDU) {
                    SnReadingAloudFragment fragment = (SnReadingAloudFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());

                    // At the video step the fragment toggles its video and the button follows it.
                    // At the prompt step a tap advances. At the text-audio step a tap advances
                    // once the clip has ended, and otherwise toggles pause.
                    if (morenList.get(progressNum) == SHIPIN) {
                        fragment.chickButton();
                        if (fragment.isVideoPlaying()) {
                            playButton.play();
                        }
                    } else if (morenList.get(progressNum) == TIGAN) {
                        //提干
                        progressNum++;
                        changeFragment();
                    } else if (morenList.get(progressNum) == WENBENYINPIN) {
                        //文本音频
                        if (isAudioCompletion) {
                            progressNum++;
                            changeFragment();
                        } else {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            } else {
                                mediaPlayer.start();
                            }
                            playButton.play();
                        }
                    }
                } else if (type == COSPLAY) {
                    SnCosplayFragment fragment = (SnCosplayFragment) frameLayoutList.get(noscroViewpager.getCurrentItem());
                    if (morenList.get(progressNum) == TIGAN) {
                        if (progressNum == 0) {
                            progressNum++;
                            changeFragment();
                        } else {
                            // Both branches behave the same: a finished or unloaded clip is loaded
                            // again from soundUrl, and a loaded clip toggles between pause and
                            // play.
                            if (progressNum < cosplay.length + (snCosPlayData.questionOneList.size() * 2)) {
                                if (isAudioCompletion) {
                                    startMediaPlay();
                                    currentStatus.setVisibility(View.GONE);
                                } else {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.pause();
                                    } else {
                                        mediaPlayer.start();
                                    }
                                    playButton.play();
                                }
                            } else {
                                if (isAudioCompletion) {
                                    startMediaPlay();
                                    currentStatus.setVisibility(View.GONE);
                                } else {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.pause();
                                    } else {
                                        mediaPlayer.start();
                                    }
                                    playButton.play();
                                }
                            }
                        }
                    } else if (morenList.get(progressNum) == SHIPIN) {
                        fragment.chickButton();
                        if (fragment.isVideoPlaying()) {
                            playButton.play();
                        }
                    } else if (morenList.get(progressNum) == TIGANLUYIN) {
                        //点击开始录音
                        playButton.setVisibility(View.GONE);
                        countDownText = "开始录音";
                        // The recording length comes from the question's recordTime.
                        startCountDownDi(snCosPlayData.recordTime);
                    }
                } else if (type == GUSHIFUSHU) {
                    if (morenList.get(progressNum) == WENBENYINPIN) {
                        if (isAudioCompletion) {
                            startMediaPlay();
                            currentStatus.setVisibility(View.GONE);
                        } else {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            } else {
                                mediaPlayer.start();
                            }
                            playButton.play();
                        }
                    } else if (morenList.get(progressNum) == WENBENLUYIN) {
                        //文本录音
                        //点击开始录音
                        playButton.setVisibility(View.GONE);
                        countDownText = "开始录音";
                        startCountDownDi(snRetellingData.recordTime);
                    }
                }

                break;
        }
    }

    private boolean isAudioRecord() {
        return AudioRecordUtil.getInstance().isRecording();
    }

    private void startAudioRecord() {
        AudioRecordUtil.getInstance().startRecord();
        AudioRecordUtil.getInstance().recordData();
    }

    private void stopAudioRecord() {
        AudioRecordUtil.getInstance().stopRecord();
        AudioRecordUtil.getInstance().convertWaveFile();
    }

    /**
     * Loads soundUrl after ConstUtil.changeSoundUrl rewrites it. An empty result, or one that
     * Patterns.WEB_URL rejects, shows a toast and loads nothing.
     */
    public void startMediaPlay() {
        // The flag is cleared only after the URL checks pass, so a rejected URL leaves
        // isAudioCompletion true.
        isAudioCompletion = true;
        String changeSoundUrl = ConstUtil.changeSoundUrl(soundUrl);

        if (TextUtils.isEmpty(changeSoundUrl)) {
            ToastUtil.show("暂无音频资源");
            return;
        }
        if (!Patterns.WEB_URL.matcher(changeSoundUrl).matches()) {
            ToastUtil.show("音频地址无效");
            return;
        }

        isAudioCompletion = false;
        pauseMediaPlay();
        try {
            // reset returns the player to the Idle state, the only state in which setDataSource is
            // accepted. Playback itself starts from the OnPreparedListener set in initData. A
            // failure here is shown to the user and marks the audio as finished.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(changeSoundUrl);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            isAudioCompletion = true;
            ToastUtil.show("音频加载失败");
        }
    }

    /**
     * Pauses only a clip that is playing. Any exception from the player is printed and not
     * rethrown.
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
     * Leaving the screen pauses everything. The play button gets play() while it reports playing,
     * an active recording is ended and scored as with the countdown button, and the player is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (playButton.isPlay()) {
            playButton.play();
        }
        if (isAudioRecord()) {
            countDownProgressBar.stop();
            currentStatus.setText("暂停录音");
            countDownProgressBar.setVisibility(View.GONE);
            currentStatus.setVisibility(View.GONE);

            recordNum = progressNum;
            recordType = type;
            handler.post(runnable);
            progressNum++;
            changeFragment();
        }
        try {
            if (mediaPlayer.isPlaying() && mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and releases the player, then sets it to null. The countdown, MusicUtils and RichText
     * are stopped or recycled after super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        countDownProgressBar.stop();

        MusicUtils.destroy();
        RichText.recycle();
    }

    @Override
    public void onBackPressed() {
        // let a fullscreen video player handle back first
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }
}
