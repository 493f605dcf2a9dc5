/*
 * Runs the listen-and-speak practice screen: a ViewPager of word cards (quType 1), sentence cards
 * (quType 2) or one article page (quType 3), picked by the "type" intent extra. initEventAndData
 * reads the extras, calls initData to load the items and build one fragment per item, and wires
 * the single shared MediaPlayer, the record button and a screen-off listener. The player button
 * goes through doPlay to audioStart or audioStart3, which prepare a clip asynchronously; clips
 * with audioType "1" seek to a start offset, and the two Handler runnables poll every 50 ms to
 * pause once playback passes the item's end time. Recording goes to startRecord in practice mode,
 * which saves each score to the server at once, or to startHomeWorkRecord when the "MY_HOME_WORK"
 * extra is "0", which collects scores in homeworkSpeakList for submitHomeWork. position3, the
 * current article sentence, is shared by article playback, recording and the fragment's highlight
 * calls.
 */
package com.brivora.student.activity.learnactivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.app.BaseApplication;
import com.circle.common.base.BaseActivity;
import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingDialog;
import com.circle.common.view.MyToolBar;
import com.iflytek.cloud.SpeechError;
import com.xiao.nicevideoplayer.LogUtil;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.CardLSPagerAdapter;
import com.brivora.student.api.Api;
import com.brivora.student.fragment.CardArticleLSFragment;
import com.brivora.student.fragment.CardSentenceLSFragment;
import com.brivora.student.fragment.CardWordLisASpeakFragment;
import com.brivora.student.model.ListenAndSpeakArticleBean;
import com.brivora.student.model.ListenAndSpeakArticleListBean;
import com.brivora.student.model.ListenAndSpeakCardMainBean;
import com.brivora.student.model.ListenAndSpeakImportantBean;
import com.brivora.student.model.SaveHomeWorkSpeakBean;
import com.brivora.student.model.SaveListenAndSpeakBean;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.ScreenListener;
import com.brivora.student.util.TimeUtils;
import com.brivora.student.util.speechevaluator.HomeWorkSpeakCheck;
import com.brivora.student.util.speechevaluator.OnSentenceSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.OnWordSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.SpeakCheck;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ViewPager.OnPageChangeListener so that onPageSelected can update the position counter
 * and tear down playback and evaluation when the user moves to a card other than the one whose
 * audio was last prepared.
 */
public class ListenAndSpeakCardMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.mtb_card_title)
    MyToolBar mtbCardTitle;
    @BindView(R.id.vp_card_change)
    ViewPager vpCardChange;
    @BindView(R.id.no_data)
    RelativeLayout noDataRl;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_ques_type)
    TextView tvQuesType;
    @BindView(R.id.tv_ques_pos)
    TextView tvQuesPos;
    @BindView(R.id.tv_ques_allpos)
    TextView tvQuesAllpos;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.player_button)
    PlayerButton playerButton;
    @BindView(R.id.btn_1)
    ImageButton btn1;
    @BindView(R.id.btn_record)
    RecordButton btnRecord;
    @BindView(R.id.mtb_card_btn_ll)
    LinearLayout mtbCardBtnLl;
    private String title;
    /**
     * Value of the "id" intent extra; it is the key for every list request, is sent as unitId in
     * word and sentence score beans, and as textId in article score beans, where unitId comes from
     * the separate unitId field.
     */
    private String id;
    /**
     * Fragments in pager order; for word and sentence cards index i here, pager item i and index i
     * in the matching bean list all refer to the same item, which is why the code indexes both
     * lists with getCurrentItem(). Article mode holds a single fragment.
     */
    private List<Fragment> fData = new ArrayList<>();
    /**
     * Evaluator for practice mode; homeWorkSpeakCheck is its homework-mode counterpart. Both are
     * stopped on record stop and page change and destroyed in onDestroy.
     */
    private SpeakCheck speakCheck;
    private HomeWorkSpeakCheck homeWorkSpeakCheck;
    /**
     * Word items from the server, read by index with the current pager item; null until the
     * request returns.
     */
    private List<ListenAndSpeakCardMainBean> listenAndSpeakCardMainBeanList;
    private List<ListenAndSpeakImportantBean> listenAndSpeakImportantBeanList;
    /**
     * Sentences of the article, taken from the article fragment rather than requested here; filled
     * by doPlay, audioStart3 or getArticleData.
     */
    private List<ListenAndSpeakArticleBean> listenAndSpeakArticleBeanList;
    /**
     * One player reused for every card; each new clip goes through reset, setDataSource and
     * prepareAsync, and it is released in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String homeworkId;
    private String unitId;
    /**
     * Mode flag taken from the "MY_HOME_WORK" extra; "0" means homework mode, any other value
     * practice mode.
     */
    private String homeWork = "-1";
    /**
     * Card type from the "type" extra: 1 words, 2 sentences, 3 article; any other value leaves the
     * pager empty.
     */
    private int quType;
    /**
     * Practice-mode score from the intent, passed only to the article fragment's arguments.
     */
    private float score = 0;
    private int position3 = 0;//判断当前播放的语音位置
    private boolean isRecord = false;
    /**
     * Length in milliseconds of the range the player button shows as full; the whole file for
     * audioType "0", end minus start for audioType "1".
     */
    private int maxProgress = 0;
    /**
     * Offset in milliseconds where an audioType "1" article sentence starts; onSeekComplete begins
     * playback after seeking here.
     */
    private int mediaPlayProgress = 0;
    /**
     * Set once an article clip has been prepared in audioStart3; while true, doPlay replays with
     * the prepared player instead of resetting and preparing again.
     */
    private boolean isSetData = false;
    /**
     * Pager item whose audio was last prepared; starts at -1 so the first page selection differs
     * from it.
     */
    private int viewpagerCurrent = -1;
    private int pagerPosotion;
    /**
     * Homework scores, one entry per questionId, kept unique by addHomeworkData; padded with
     * zero-score entries for unanswered items and sent whole by submitHomeWork, then cleared on
     * success.
     */
    private List<SaveHomeWorkSpeakBean> homeworkSpeakList = new ArrayList<>();
    /**
     * 1 when the dialog comes from the submit button, 0 when it comes from the back key; it
     * chooses between a negative button that only closes the dialog and one that leaves the
     * screen.
     */
    private int hassub = 0;//是否点击上提交按钮
    private CardArticleLSFragment cardArticleLSFragment;
    /**
     * Item index captured when an evaluation starts, so the asynchronous result and save callbacks
     * update the item that was evaluated even if the pager or position3 has moved on.
     */
    int submitPosition = 0;
    /**
     * Article scores collected by addScroeData, one entry per bean id.
     */
    List<SaveListenAndSpeakBean> saveListenAndSpeakBeanList = new ArrayList<>();
    private ScreenListener screenListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_l_s_card_mian;
    }

    @Override
    public void initEventAndData() {
        // The spinner is shown only while a clip is preparing, so it starts hidden.
        progressBar.setVisibility(View.GONE);
        noDataContent.setText("当前单元暂没有题型");
        homeWork = getIntent().getStringExtra("MY_HOME_WORK");
        btnSubmit.setVisibility(View.VISIBLE);
        // Homework mode also needs homeworkId for the submitted beans and keeps the submit button;
        // practice mode reads score instead and hides the button.
        if (homeWork != null && homeWork.equals("0")) {
            quType = getIntent().getIntExtra("type", 0);
            title = getIntent().getStringExtra("title");
            homeworkId = getIntent().getStringExtra("homeworkId");
            id = getIntent().getStringExtra("id");
            unitId = getIntent().getStringExtra("unitId");
            btnSubmit.setVisibility(View.VISIBLE);
        } else {
            quType = getIntent().getIntExtra("type", 0);
            title = getIntent().getStringExtra("title");
            id = getIntent().getStringExtra("id");
            unitId = getIntent().getStringExtra("unitId");
            score = getIntent().getFloatExtra("score", 0);
            btnSubmit.setVisibility(View.GONE);
        }
        // Must run after quType, title, id and homeWork are set, because initData uses them for
        // the label, the requests and the fragment arguments.
        initData(quType);
        // Practice mode only: a tip dialog whose single button just closes it.
        if (!homeWork.equals("0")) {
            new AlertDialog.Builder(this)
                    .setNegativeButton("记住了", null)
                    .setTitle("提示").setMessage("英语专家建议，听3-5遍说1次，这样练习效果更佳。").create().show();
        }
        // Recording needs RECORD_AUDIO, which is among the permissions requested here on newer
        // Android versions.
        requestPermissions();
        // Both evaluators are created up front; the record listener and onPageSelected pick or
        // stop them based on homeWork.
        speakCheck = SpeakCheck.init(this);
        homeWorkSpeakCheck = HomeWorkSpeakCheck.init(this);
        mtbCardTitle.setTitleText(title).setLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        vpCardChange.addOnPageChangeListener(this);
        LogUtil.d("id=====" + id);
        playerButton.setPlayStateChangeListener(new PlayListener());
        // Start and stop of the record button drive evaluation; the click handler for btn_record
        // does nothing itself.
        btnRecord.setOnRecordStateChangedListener(new RecordButton.OnRecordStateChangedListener() {
            @Override
            public void onRecordStart() {
                // Recording and playback are kept apart: the clip is paused and the player button
                // and spinner reset before evaluation begins.
                isRecord = true;
                mediaPlayer.pause();
                progressBar.setVisibility(View.GONE);
                playerButton.cancel();
                // Homework mode scores through homeWorkSpeakCheck and collects results for
                // submission; practice mode scores through speakCheck and saves each result to the
                // server.
                if (homeWork.equals("0")) {
                    startHomeWorkRecord();
                } else {
                    startRecord();
                }
            }

            @Override
            public void onRecordStop() {
                // Both evaluators are checked because the stop event does not record which one was
                // started; an idle one is left alone.
                isRecord = false;
                if (speakCheck.isEvaluating()) {
                    speakCheck.stopEvaluating();
                }
                if (homeWorkSpeakCheck.isEvaluating()) {
                    homeWorkSpeakCheck.stopEvaluating();
                }
            }
        });

        // Playback ends for audioType "1" clips are handled by the polling runnables, so
        // completion is only logged here.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//设置播放结束时触发的事件
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("626413161", "onCompletion: 播放结束");
            }
        });
        //设置播放时打开的异常的事件
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Error code -38 returns true, which marks the error as handled with no toast or
                // UI reset; any other error shows a toast, hides the spinner, resets the player
                // button, clears the sentence highlight in article mode and returns false.
                if (what == -38) {
                    return true;
                } else {
                    ToastUtil.show("播放错误");
                    progressBar.setVisibility(View.GONE);
                    playerButton.cancel();
                    if (quType == 1) {
                    } else if (quType == 2) {
                    } else if (quType == 3) {
                        if (cardArticleLSFragment != null) {
                            cardArticleLSFragment.playStop(position3);
                        }
                    }
                }
                return false;
            }
        });
        // A seek is issued only for audioType "1" clips, after prepare or on replay; when it
        // finishes, playback starts and the matching runnable begins watching for the end time.
        // audioType "0" clips start directly and nothing happens here for them.
        mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                Log.d("aaaaaaasssssssssss", "onSeekComplete  " + mp.getCurrentPosition() + "=============" + mp.getDuration());
                if (quType == 1) {
                } else if (quType == 2) {
                    // Sentence cards use the current pager item, while the article case below uses
                    // position3 because all sentences share one page.
                    ListenAndSpeakImportantBean bean = listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem());
                    if (bean.audioType.equals("1")) {
                        progressBar.setVisibility(View.GONE);
                        mediaPlayer.start();
                        // Starts the 50 ms sentence poll that pauses playback once the position
                        // passes the sentence's end time.
                        handlerjuzi.post(runnablejuzi);
                        playerButton.play();
                    }
                } else if (quType == 3) {
                    ListenAndSpeakArticleBean bean = listenAndSpeakArticleBeanList.get(position3);
                    if (bean.audioType.equals("1")) {
                        progressBar.setVisibility(View.GONE);
                        mediaPlayer.start();//开始播放
                        handler.post(runnable);
                        playerButton.play();
                    }
                }
            }
        });
        // Turning the screen off pauses any playing clip and resets the player button; the
        // listener is unregistered in onDestroy.
        screenListener = new ScreenListener(this);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                    playerButton.cancel();
                }
            }

            @Override
            public void onUserPresent() {

            }
        });
    }

    /**
     * Loads the items for the given card type and builds the pager; word and sentence types fetch
     * lists from the server, while the article type only creates its fragment, which loads its own
     * data.
     */
    @SuppressLint("CheckResult")
    private void initData(int quType) {
        final LoadingDialog loadingDialog = new LoadingDialog(mContext);
        // The dialog can be cancelled by the user; each branch dismisses it on both success and
        // error.
        loadingDialog.setCancelable(true);
        loadingDialog.setMsg(BaseApplication.getContext().getString(R.string.loading));
        loadingDialog.show();
        if (quType == 1) {
            tvQuesType.setText(title + " 智能听说-单词");
            // The access token from SPUtil is sent as a "Bearer " Authorization value; work runs
            // on the io scheduler and results are delivered on the main thread so views can be
            // updated directly.
            Api.createApiService().getListenAndSpeakWordList("Bearer " + SPUtil.getAccessToken(mContext), id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<List<ListenAndSpeakCardMainBean>>>(mContext, false) {
                        @Override
                        protected void _onNext(BaseResponse<List<ListenAndSpeakCardMainBean>> listBaseResponse) {
                            loadingDialog.dismiss();
                            // Kept for later lookups by pager index in audioStart, startRecord and
                            // submitHomeWork.
                            listenAndSpeakCardMainBeanList = listBaseResponse.result;
                            // An empty result hides the pager and the control bar, shows the
                            // no-data panel and sets both counters to 0.
                            if (listBaseResponse.result.size() < 1) {
                                vpCardChange.setVisibility(View.GONE);
                                noDataRl.setVisibility(View.VISIBLE);
                                mtbCardBtnLl.setVisibility(View.GONE);
                                tvQuesPos.setText("0");
                                tvQuesAllpos.setText("0");
                                return;
                            } else {
                                vpCardChange.setVisibility(View.VISIBLE);
                                noDataRl.setVisibility(View.GONE);
                                mtbCardBtnLl.setVisibility(View.VISIBLE);
                            }
                            if (listBaseResponse.result != null) {
                                for (int i = 0; i < listBaseResponse.result.size(); i++) {
                                    ListenAndSpeakCardMainBean bean = listBaseResponse.result.get(i);
                                    // Each fragment gets its bean and the homeWork flag as
                                    // arguments, one fragment per item in result order.
                                    CardWordLisASpeakFragment fragment = new CardWordLisASpeakFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", bean);
                                    bundle.putString("homeWork", homeWork);
                                    fragment.setArguments(bundle);
                                    fData.add(fragment);

                                }
                                // The adapter is created once, after all fragments are added; the
                                // counter shows the first card as 1 of result.size().
                                CardLSPagerAdapter adapter = new CardLSPagerAdapter(getSupportFragmentManager(), fData);
                                vpCardChange.setAdapter(adapter);
                                tvQuesAllpos.setText(listBaseResponse.result.size() + "");
                                tvQuesPos.setText("1");
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            // Failure shows the same empty state as an empty list.
                            vpCardChange.setVisibility(View.GONE);
                            noDataRl.setVisibility(View.VISIBLE);
                            mtbCardBtnLl.setVisibility(View.GONE);
                            tvQuesPos.setText("0");
                            tvQuesAllpos.setText("0");
                            loadingDialog.dismiss();
                            LogUtil.i(message);
                        }
                    });
        } else if (quType == 2) {
            tvQuesType.setText(title + " 智能听说-句子");
            Api.createApiService().getListenAndSpeakImportantList("Bearer " + SPUtil.getAccessToken(mContext), id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<List<ListenAndSpeakImportantBean>>>(mContext, false) {
                        @Override
                        protected void _onNext(BaseResponse<List<ListenAndSpeakImportantBean>> listBaseResponse) {
                            loadingDialog.dismiss();
                            listenAndSpeakImportantBeanList = listBaseResponse.result;
                            // Empty result: same empty state as the word branch.
                            if (listBaseResponse.result.size() < 1) {
                                vpCardChange.setVisibility(View.GONE);
                                noDataRl.setVisibility(View.VISIBLE);
                                mtbCardBtnLl.setVisibility(View.GONE);
                                tvQuesPos.setText("0");
                                tvQuesAllpos.setText("0");
                                return;
                            } else {
                                vpCardChange.setVisibility(View.VISIBLE);
                                noDataRl.setVisibility(View.GONE);
                                mtbCardBtnLl.setVisibility(View.VISIBLE);
                            }
                            if (listBaseResponse.result != null) {
                                for (int i = 0; i < listBaseResponse.result.size(); i++) {
                                    ListenAndSpeakImportantBean bean = listBaseResponse.result.get(i);
                                    // One sentence fragment per item, in result order, so pager
                                    // index matches the list index.
                                    CardSentenceLSFragment fragment = new CardSentenceLSFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("bean", bean);
                                    bundle.putString("homeWork", homeWork);
                                    fragment.setArguments(bundle);
                                    fData.add(fragment);

                                }
                                CardLSPagerAdapter adapter = new CardLSPagerAdapter(getSupportFragmentManager(), fData);
                                vpCardChange.setAdapter(adapter);
                                tvQuesAllpos.setText(listBaseResponse.result.size() + "");
                                tvQuesPos.setText("1");
                            }

                        }

                        @Override
                        protected void _onError(String message) {
                            // Failure shows the same empty state as an empty list.
                            vpCardChange.setVisibility(View.GONE);
                            noDataRl.setVisibility(View.VISIBLE);
                            mtbCardBtnLl.setVisibility(View.GONE);
                            tvQuesPos.setText("0");
                            tvQuesAllpos.setText("0");
                            loadingDialog.dismiss();
                        }
                    });

        } else if (quType == 3) {
            tvQuesType.setText(title + " 智能听说-文章");
            // No request here, so the dialog closes at once; the fragment receives id, title,
            // score and homeWork and later exposes its sentences through
            // getListenAndSpeakArticleBeanList.
            loadingDialog.dismiss();
            CardArticleLSFragment fragment = new CardArticleLSFragment();
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("title", title);
            bundle.putFloat("score", score);
            bundle.putString("homeWork", homeWork);
            fragment.setArguments(bundle);
            fData.add(fragment);
            CardLSPagerAdapter adapter = new CardLSPagerAdapter(getSupportFragmentManager(), fData);
            vpCardChange.setAdapter(adapter);
            tvQuesAllpos.setText("1");
            tvQuesPos.setText("1");
        }
    }

    /**
     * Play/pause toggle for the player button. Article mode either pauses and clears the
     * highlight, replays the already prepared file, or prepares a new one through audioStart3;
     * word and sentence modes pause or call audioStart.
     */
    private void doPlay() {
        if (mediaPlayer != null) {
            if (quType == 3) {
                // Pausing also stops the end-time poll and clears the highlighted sentence at
                // position3.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    playerButton.cancel();
                    handler.removeCallbacks(runnable);
                    cardArticleLSFragment.playStop(position3);
                } else {
                    // The article fragment is the current pager item; its sentence list may only
                    // exist after the fragment has loaded it, so it is fetched again on each play.
                    cardArticleLSFragment = (CardArticleLSFragment) fData.get(vpCardChange.getCurrentItem());
                    listenAndSpeakArticleBeanList = cardArticleLSFragment.getListenAndSpeakArticleBeanList();
                    if (listenAndSpeakArticleBeanList.size() == 0) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }
                    if (!TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(position3).textAudio)) {
                        listenAndSpeakArticleBeanList.get(position3).textAudio = listenAndSpeakArticleBeanList.get(position3).textAudio;
                    }
                    if (!TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(position3).audio)) {
                        listenAndSpeakArticleBeanList.get(position3).audio = listenAndSpeakArticleBeanList.get(position3).audio;
                    }
                    // With a file already prepared, playback reuses it: audioType "0" resumes with
                    // start() from where it stopped, and audioType "1" recomputes the sentence
                    // range and seeks to its start.
                    if (isSetData) {
                        if (listenAndSpeakArticleBeanList.get(position3).audioType.equals("0")) {//原音频
                            maxProgress = mediaPlayer.getDuration();
                            mediaPlayProgress = 0;
                        } else {
                            // Sentence length in ms, for example start 2000 and end 5500 give
                            // 3500; a negative difference is replaced by 1 so the button's max
                            // stays positive.
                            maxProgress = (int) (cardArticleLSFragment.getEndTime(position3) - cardArticleLSFragment.getStartTime(position3));
                            if (maxProgress < 0) {
                                maxProgress = 1;
                            }
                            mediaPlayProgress = (int) cardArticleLSFragment.getStartTime(position3);
                        }
                        cardArticleLSFragment.playStart(position3);//暂停后继续播放
                        playerButton.setMax(maxProgress);
                        playerButton.setProgress(0);
                        Log.d("aaaaaaasssssssssss", "maxProgress: " + maxProgress + "=============mediaPlayProgress=" + mediaPlayProgress);

                        // audioType "1" seeks first and onSeekComplete starts playback; audioType
                        // "0" starts immediately.
                        if (listenAndSpeakArticleBeanList.get(position3).audioType.equals("1")) {//配音
                            mediaPlayer.seekTo(mediaPlayProgress);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            playerButton.play();
                            mediaPlayer.start();
                        }
                    } else {
                        audioStart3();
                    }
                }
            } else if (mediaPlayer.isPlaying()) {
                // Word or sentence audio playing: pause and reset the button.
                mediaPlayer.pause();
                playerButton.cancel();
                handler.removeCallbacks(runnable);
            } else {
                if (quType == 1 || quType == 2) {
                    // The sentence poll is removed before preparing a new clip, so a poll from the
                    // previous clip does not keep running next to the one onSeekComplete will
                    // post.
                    handlerjuzi.removeCallbacks(runnablejuzi);
                }
                audioStart();
            }
        }
    }

    /**
     * Prepares the current article sentence's audio. audioType "1" uses textAudio and starts at
     * the fragment's start time for position3; audioType "0" uses audio from offset 0. The URL is
     * passed through ConstUtil.changeSoundUrl and must match Patterns.WEB_URL; a missing or
     * failing URL shows a toast and returns before preparing.
     */
    private void audioStart3() {
        // reset returns the shared player to the idle state so setDataSource can be called for the
        // new clip.
        mediaPlayer.reset();
        try {
            cardArticleLSFragment = (CardArticleLSFragment) fData.get(vpCardChange.getCurrentItem());
            // Stars are cleared and the fragment's taps are blocked while the clip loads and
            // plays; the end-time runnable and the error paths set clickable back to true.
            cardArticleLSFragment.setNoStar();
            cardArticleLSFragment.setClickable(false);
            listenAndSpeakArticleBeanList = cardArticleLSFragment.getListenAndSpeakArticleBeanList();
            if (listenAndSpeakArticleBeanList != null && listenAndSpeakArticleBeanList.size() > 0) {
                if (listenAndSpeakArticleBeanList.get(position3).audioType.equals("1")) {//配音
                    if (TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(position3).textAudio)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }
                    boolean ret = Patterns.WEB_URL.matcher(ConstUtil.changeSoundUrl(listenAndSpeakArticleBeanList.get(position3).textAudio)).matches();
                    if (!ret) {
                        ToastUtil.show("音频地址无效");
                        return;
                    }
                    mediaPlayer.setDataSource(ConstUtil.changeSoundUrl(listenAndSpeakArticleBeanList.get(position3).textAudio));
                    cardArticleLSFragment.playStart(position3);
                    mediaPlayProgress = (int) cardArticleLSFragment.getStartTime(position3);

                    Log.d("sssssss", "doPlay: progress=" + mediaPlayProgress);
                } else if (listenAndSpeakArticleBeanList.get(position3).audioType.equals("0")) {//原音
                    if (TextUtils.isEmpty(listenAndSpeakArticleBeanList.get(position3).audio)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }
                    boolean ret = Patterns.WEB_URL.matcher(ConstUtil.changeSoundUrl(listenAndSpeakArticleBeanList.get(position3).audio)).matches();
                    if (!ret) {
                        ToastUtil.show("音频地址无效");
                        return;
                    }
                    mediaPlayer.setDataSource(ConstUtil.changeSoundUrl(listenAndSpeakArticleBeanList.get(position3).audio));
                    mediaPlayProgress = 0;
                    cardArticleLSFragment.playStart(position3);
                }
            } else {
                ToastUtil.show("暂无音频资源");
                return;
            }
            //保存选中得viewpager的position
            viewpagerCurrent = vpCardChange.getCurrentItem();
            progressBar.setVisibility(View.VISIBLE);
            // onPrepared marks the file as prepared, sets the button range, then either seeks
            // (audioType "1") or starts playing, and finally removes itself so a later prepare
            // installs a fresh listener.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isSetData = true;
                    if (listenAndSpeakArticleBeanList.get(position3).audioType.equals("0")) {//原音频
                        maxProgress = mediaPlayer.getDuration();
                    } else {
                        // Same range rule as in doPlay: end minus start in ms, with a negative
                        // value replaced by 1.
                        maxProgress = (int) (cardArticleLSFragment.getEndTime(position3) - cardArticleLSFragment.getStartTime(position3));
                        if (maxProgress < 0) {
                            maxProgress = 1;
                        }

                    }
                    playerButton.setMax(maxProgress);
                    playerButton.setProgress(0);
                    Log.d("aaaaaaasssssssssss", "maxProgress: " + maxProgress + "=============mediaPlayProgress=" + mediaPlayProgress);
                    if (listenAndSpeakArticleBeanList.get(position3).audioType.equals("1")) {
                        mediaPlayer.seekTo(mediaPlayProgress);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        playerButton.play();
                        mediaPlayer.start();//开始播放
                    }

                    mediaPlayer.setOnPreparedListener(null);
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.show("音频加载失败");
        }
    }

    /**
     * Prepares audio for the current word or sentence card. Words use americanSound; sentences use
     * textAudio when audioType is "1" and audio otherwise. Each URL goes through
     * ConstUtil.changeSoundUrl and must match Patterns.WEB_URL, otherwise a toast is shown and
     * nothing is prepared.
     */
    private void audioStart() {
        mediaPlayer.reset();
        try {
            if (quType == 1) {
                // An empty word list or a card without americanSound shows the no-audio toast.
                if (listenAndSpeakCardMainBeanList.size() == 0 || TextUtils.isEmpty(listenAndSpeakCardMainBeanList.get(vpCardChange.getCurrentItem()).americanSound)) {
                    ToastUtil.show("暂无音频资源");
                    return;
                }
                boolean ret = Patterns.WEB_URL.matcher(ConstUtil.changeSoundUrl(listenAndSpeakCardMainBeanList.get(vpCardChange.getCurrentItem()).americanSound)).matches();
                if (!ret) {
                    ToastUtil.show("音频地址无效");
                    return;
                }
                ((CardWordLisASpeakFragment) fData.get(vpCardChange.getCurrentItem())).setNoStar();
                mediaPlayer.setDataSource(ConstUtil.changeSoundUrl(listenAndSpeakCardMainBeanList.get(vpCardChange.getCurrentItem()).americanSound));
                LogUtil.i("=============" + listenAndSpeakCardMainBeanList.get(vpCardChange.getCurrentItem()).americanSound);
                mediaPlayProgress = 0;
            } else if (quType == 2) {
                ((CardSentenceLSFragment) fData.get(vpCardChange.getCurrentItem())).setNoStar();
                if (listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).audioType.equals("1")) {//配音
                    if (TextUtils.isEmpty(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).textAudio)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }
                    boolean ret = Patterns.WEB_URL.matcher(ConstUtil.changeSoundUrl(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).textAudio)).matches();
                    if (!ret) {
                        ToastUtil.show("音频地址无效");
                        return;
                    }
                    mediaPlayer.setDataSource(ConstUtil.changeSoundUrl(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).textAudio));
                    LogUtil.i("=============" + listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).textAudio);
                    mediaPlayProgress = 0;
                } else {//原音
                    if (TextUtils.isEmpty(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).audio)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }
                    boolean ret = Patterns.WEB_URL.matcher(ConstUtil.changeSoundUrl(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).audio)).matches();
                    if (!ret) {
                        ToastUtil.show("音频地址无效");
                        return;
                    }
                    mediaPlayer.setDataSource(ConstUtil.changeSoundUrl(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).audio));
                    LogUtil.i("=============" + listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).audio);
                    mediaPlayProgress = 0;
                }
            }
            //保存选中得viewpager的position
            viewpagerCurrent = vpCardChange.getCurrentItem();
            progressBar.setVisibility(View.VISIBLE);
            mediaPlayer.prepareAsync();
            // onPrepared removes itself first, then sets the button range. Words and audioType "0"
            // sentences play the whole file. audioType "1" sentences get a range of endTime minus
            // startTime, both parsed with TimeUtils.dateToStamp, and seek to startTime;
            // onSeekComplete then starts playback and the end-time poll.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.setOnPreparedListener(null);
                    playerButton.setProgress(0);
                    if (quType == 1) {
                        playerButton.setMax(mediaPlayer.getDuration());
                        progressBar.setVisibility(View.GONE);
                        playerButton.play();
                        mediaPlayer.start();//开始播放
                    } else if (quType == 2) {
                        if (listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).audioType.equals("1")) {
                            ListenAndSpeakImportantBean bean = listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem());
                            playerButton.setMax((int) (TimeUtils.dateToStamp(bean.endTime) - TimeUtils.dateToStamp(bean.startTime)));
                            mediaPlayer.seekTo((int) (TimeUtils.dateToStamp(bean.startTime)));

                        } else {
                            playerButton.setMax(mediaPlayer.getDuration());
                            progressBar.setVisibility(View.GONE);
                            playerButton.play();
                            mediaPlayer.start();//开始播放
                        }

                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The submit button opens the submit dialog in its cancel-only form. Play is ignored while the
     * record button reports recording. btn_record has no action here because its listener drives
     * start and stop.
     */
    @OnClick({R.id.btn_submit, R.id.btn_record, R.id.player_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                hassub = 1;
                submitHomeWork();
                break;
            case R.id.player_button:
                if (!btnRecord.isRecord()) {
                    doPlay();
                }
                break;
            case R.id.btn_record:

                break;
        }
    }

    /**
     * Builds the submit dialog. The message compares the number of collected homework scores with
     * the number of items, for example 7 scored out of 10 words gives the unfinished message.
     * Confirming pads unanswered items with score 0 and posts the whole list. Card types other
     * than 1 to 3 count as complete.
     */
    @SuppressLint("CheckResult")
    private void submitHomeWork() {
        boolean isSubmitHomeWork = false;
        if (quType == 1) {
            if (listenAndSpeakCardMainBeanList != null && homeworkSpeakList.size() >= listenAndSpeakCardMainBeanList.size()) {
                isSubmitHomeWork = true;
            } else {
                isSubmitHomeWork = false;
            }
        } else if (quType == 2) {
            if (listenAndSpeakImportantBeanList != null && homeworkSpeakList.size() >= listenAndSpeakImportantBeanList.size()) {
                isSubmitHomeWork = true;
            } else {
                isSubmitHomeWork = false;
            }
        } else if (quType == 3) {
            // Article sentences come from the fragment, so the cached list is refreshed first if
            // it was never loaded.
            if (listenAndSpeakArticleBeanList == null) {
                getArticleData();
            }
            if (homeworkSpeakList.size() >= listenAndSpeakArticleBeanList.size()) {
                isSubmitHomeWork = true;
            } else {
                isSubmitHomeWork = false;
            }
        } else {
            isSubmitHomeWork = true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        if (isSubmitHomeWork) {
            builder.setMessage("你已完成作业内容，是否提交作业？");
        } else {
            builder.setMessage("作业还没有做完，是否提交作业？");
        }
        builder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Each item without a collected score gets a zero-score bean, matched by
                // questionId. For example, with items q1, q2, q3 and scores for q1 and q3, only q2
                // is added with score 0.
                if (quType == 1) {
                    if (listenAndSpeakCardMainBeanList != null) {
                        for (int m = 0; m < listenAndSpeakCardMainBeanList.size(); m++) {
                            SaveHomeWorkSpeakBean bean = new SaveHomeWorkSpeakBean();
                            bean.homeworkId = homeworkId;
                            bean.questionId = listenAndSpeakCardMainBeanList.get(m).id;
                            bean.unitId = unitId;
                            bean.score = 0;
                            boolean isHave = false;
                            for (int j = 0; j < homeworkSpeakList.size(); j++) {
                                if (homeworkSpeakList.get(j).questionId.equals(bean.questionId)) {
                                    isHave = true;
                                }
                            }
                            if (!isHave) {
                                homeworkSpeakList.add(bean);
                            }
                        }
                    }
                } else if (quType == 2) {
                    if (listenAndSpeakImportantBeanList != null) {
                        for (int m = 0; m < listenAndSpeakImportantBeanList.size(); m++) {
                            SaveHomeWorkSpeakBean bean = new SaveHomeWorkSpeakBean();
                            bean.homeworkId = homeworkId;
                            bean.questionId = listenAndSpeakImportantBeanList.get(m).id;
                            bean.unitId = unitId;
                            bean.score = 0;
                            // Sentence homework beans carry content_source "2" and article beans
                            // carry "1"; word beans leave it unset.
                            bean.content_source = "2";
                            boolean isHave = false;
                            for (int j = 0; j < homeworkSpeakList.size(); j++) {
                                if (homeworkSpeakList.get(j).questionId.equals(bean.questionId)) {
                                    isHave = true;
                                }
                            }
                            if (!isHave) {
                                homeworkSpeakList.add(bean);
                            }
                        }
                    }

                } else if (quType == 3) {
                    if (listenAndSpeakArticleBeanList != null) {
                        for (int m = 0; m < listenAndSpeakArticleBeanList.size(); m++) {
                            SaveHomeWorkSpeakBean bean = new SaveHomeWorkSpeakBean();
                            bean.homeworkId = homeworkId;
                            bean.questionId = listenAndSpeakArticleBeanList.get(m).id;
                            bean.unitId = unitId;
                            bean.score = 0;
                            bean.content_source = "1";
                            boolean isHave = false;
                            for (int b = 0; b < homeworkSpeakList.size(); b++) {
                                if (homeworkSpeakList.get(b).questionId.equals(bean.questionId)) {
                                    isHave = true;
                                }
                            }
                            if (!isHave) {
                                homeworkSpeakList.add(bean);
                            }
                        }
                    }
                }
                Api.createApiService().saveSpeakHomeWork("Bearer " + SPUtil.getAccessToken(mContext),
                        homeworkSpeakList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommonSubscriber<BaseResponse<Boolean>>(mContext, false) {
                            @Override
                            protected void _onNext(BaseResponse<Boolean> booleanBaseResponse) {
                                // On success the list is cleared, a RefreshEventBean("zuoye",
                                // true) is posted on the default EventBus, and the screen closes;
                                // on failure the list is kept so the user can submit again.
                                if (booleanBaseResponse.result) {
                                    homeworkSpeakList.clear();
                                    ToastUtil.show("提交成功");
                                    EventBus.getDefault().post(new RefreshEventBean("zuoye", true));
                                    finish();
                                } else {
                                    ToastUtil.show("提交失败！请重新提交");
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUtil.show("提交失败！请重新提交");
                            }
                        });
            }
        });
        // From the submit button, the negative button only closes the dialog; from the back key,
        // it is the way to leave the screen without submitting.
        if (hassub == 1) {

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });
        } else {
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
        }
        builder.create().show();
    }

    //智能听说未上传作业的评测
    @SuppressLint("CheckResult")
    private void startRecord() {
        // A second press while evaluating stops the evaluation instead of starting a new one.
        if (speakCheck.isEvaluating()) {
            speakCheck.stopEvaluating();
            return;
        }
        if (quType == 1) {
            final ListenAndSpeakCardMainBean listenAndSpeakCardMainBean = listenAndSpeakCardMainBeanList.get(vpCardChange.getCurrentItem());
            submitPosition = vpCardChange.getCurrentItem();
            // wordType "0" is scored as a single word; any other value scores the word text as a
            // sentence, with per-word points colored below.
            if (listenAndSpeakCardMainBean.wordType.equals("0")) {
                final CardWordLisASpeakFragment cardWordLisASpeakFragment = (CardWordLisASpeakFragment) fData.get(vpCardChange.getCurrentItem());
                cardWordLisASpeakFragment.setNoStar();
                if (!TextUtils.isEmpty(listenAndSpeakCardMainBean.word)) {
                    // The text turns blue while recording; onError restores black and the original
                    // text.
                    cardWordLisASpeakFragment.setTextColor(Color.BLUE);
                    cardWordLisASpeakFragment.setTextWord(cardWordLisASpeakFragment.getWord());
                    speakCheck.startEvaluatingWord(listenAndSpeakCardMainBean.word, new OnWordSpeechEvaluatorListener() {
                        @Override
                        public void onResult(SpannableString ss, float sco) {
                            // Word result: the evaluator supplies the colored text and a score,
                            // the score is rounded to half stars with getStar and saved as type
                            // "2", with count set to the number of word cards.
                            LogUtil.d("=========submitPosition" + submitPosition);
                            btnRecord.reset();
                            cardWordLisASpeakFragment.setTextWord(ss);
                            SaveListenAndSpeakBean bean = new SaveListenAndSpeakBean();
                            bean.wordId = listenAndSpeakCardMainBean.id;
                            bean.unitId = id;
                            bean.type = "2";
                            bean.count = listenAndSpeakCardMainBeanList.size();
                            // scoreId is null until the first save returns one; afterwards it is
                            // sent back as the bean id for that item.
                            bean.id = listenAndSpeakCardMainBean.scoreId;
                            bean.score = getStar(sco);
                            cardWordLisASpeakFragment.setStar(getStar(sco));
                            Api.createApiService().saveListenAndSpeakWord("Bearer " + SPUtil.getAccessToken(mContext),
                                    bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CommonSubscriber<BaseResponse<String>>(mContext, false) {
                                        @Override
                                        protected void _onNext(BaseResponse<String> stringBaseResponse) {
                                            // A non-empty result is stored as the scoreId of the
                                            // item at submitPosition, which is where evaluation
                                            // started even if the pager has moved since.
                                            if (!TextUtils.isEmpty(stringBaseResponse.result)) {
                                                listenAndSpeakCardMainBeanList.get(submitPosition).scoreId = stringBaseResponse.result;
                                            }
                                            LogUtil.d("状态" + stringBaseResponse.result + "=========submitPosition" + submitPosition);
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                        }
                                    });
                        }

                        @Override
                        public void onVolumeChanged(int i, byte[] bytes) {

                        }

                        @Override
                        public void onError(SpeechError error) {
                            super.onError(error);
                            btnRecord.reset();
                            cardWordLisASpeakFragment.setTextColor(Color.BLACK);
                            cardWordLisASpeakFragment.setTextWord(cardWordLisASpeakFragment.getWord());
                        }
                    });
                }
            } else {
                submitPosition = vpCardChange.getCurrentItem();
                final CardWordLisASpeakFragment cardWordLisASpeakFragment = (CardWordLisASpeakFragment) fData.get(vpCardChange.getCurrentItem());
                cardWordLisASpeakFragment.setNoStar();
                if (!TextUtils.isEmpty(listenAndSpeakCardMainBean.word)) {
                    cardWordLisASpeakFragment.setTextColor(Color.BLUE);
                    cardWordLisASpeakFragment.setTextWord(listenAndSpeakCardMainBean.word);
                    speakCheck.startEvaluatingSentence(listenAndSpeakCardMainBean.word, new OnSentenceSpeechEvaluatorListener() {
                        @Override
                        public void onResult(final List<Integer> list) {
                            btnRecord.reset();
                            SpannableStringBuilder style = new SpannableStringBuilder("" + listenAndSpeakCardMainBean.word);
                            String[] words = listenAndSpeakCardMainBean.word.split("\\s+");
                            if (list != null) {
                                if (words.length > list.size()) {
                                    for (int k = list.size(); k < words.length; k++) {
                                        list.add(k, 0);
                                    }
                                }
                            }
                            int count = 0;
                            for (int i = 0; i < words.length; i++) {
                                int point = 0;
                                if (i >= list.size()) {
                                    point = list.get(list.size() - 1);
                                } else {
                                    point = list.get(i);
                                }
                                if (point < 6) {
                                    style.setSpan(new ForegroundColorSpan(Color.RED), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                } else if (point >= 6 && point <= 8) {
                                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC001")), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                } else if (point > 8) {
                                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#5BD078")), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                                // Offsets assume one character between words; split uses any run
                                // of whitespace.
                                count += words[i].length() + 1;
                            }
                            cardWordLisASpeakFragment.setTextWord(style);
                            float p = 0;
                            for (int i = 0; i < list.size(); i++) {
                                p += list.get(i);
                            }
                            // Star value is half the average point: points 9, 7, 3 sum to 19, 19 /
                            // 2 = 9.5, 9.5 / 3 ≈ 3.17, and getStar rounds this to 3.0.
                            p = (p / 2F) / list.size();
                            cardWordLisASpeakFragment.setStar(getStar(p));
                            SaveListenAndSpeakBean bean = new SaveListenAndSpeakBean();
                            bean.wordId = listenAndSpeakCardMainBean.id;
                            bean.unitId = id;
                            bean.type = "2";
                            bean.count = listenAndSpeakCardMainBeanList.size();
                            bean.id = listenAndSpeakCardMainBean.scoreId;
                            bean.score = getStar(p);
                            Api.createApiService().saveListenAndSpeakWord("Bearer " + SPUtil.getAccessToken(mContext),
                                    bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CommonSubscriber<BaseResponse<String>>(mContext, false) {
                                        @Override
                                        protected void _onNext(BaseResponse<String> stringBaseResponse) {
                                            if (!TextUtils.isEmpty(stringBaseResponse.result)) {
                                                listenAndSpeakCardMainBeanList.get(submitPosition).scoreId = stringBaseResponse.result;
                                            }
                                            LogUtil.d("状态" + stringBaseResponse.result);
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                        }
                                    });
                        }

                        @Override
                        public void onVolumeChanged(int i, byte[] bytes) {

                        }

                        @Override
                        public void onError(SpeechError error) {
                            super.onError(error);
                            btnRecord.reset();
                            cardWordLisASpeakFragment.setTextColor(Color.BLACK);
                            cardWordLisASpeakFragment.setTextWord(cardWordLisASpeakFragment.getWord());
                        }
                    });
                }
            }
        } else if (quType == 2) {
            // Sentence cards score contentEn and save as type "1" with contentId set to the
            // sentence id.
            submitPosition = vpCardChange.getCurrentItem();
            final CardSentenceLSFragment cardSentenceLSFragment = (CardSentenceLSFragment) fData.get(vpCardChange.getCurrentItem());
            cardSentenceLSFragment.setNoStar();
            if (!TextUtils.isEmpty(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).contentEn)) {
                cardSentenceLSFragment.setTextColor(Color.BLUE);
                cardSentenceLSFragment.setTextWord(cardSentenceLSFragment.getWord());
                speakCheck.startEvaluatingSentence(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).contentEn, new OnSentenceSpeechEvaluatorListener() {
                    @Override
                    public void onResult(final List<Integer> list) {
                        btnRecord.reset();
                        // The text and id are read at submitPosition, the card where evaluation
                        // began.
                        SpannableStringBuilder style = new SpannableStringBuilder("" + listenAndSpeakImportantBeanList.get(submitPosition).contentEn);
                        String[] words = listenAndSpeakImportantBeanList.get(submitPosition).contentEn.split("\\s+");
                        if (list != null) {
                            if (words.length > list.size()) {
                                for (int k = list.size(); k < words.length; k++) {
                                    list.add(k, 0);
                                }
                            }
                        }
                        int count = 0;
                        for (int i = 0; i < words.length; i++) {
                            int point = 0;
                            if (i >= list.size()) {
                                point = list.get(list.size() - 1);
                            } else {
                                point = list.get(i);
                            }
                            // Same color rule as for word-as-sentence cards: below 6 red, 6 to 8
                            // #FFC001, above 8 #5BD078.
                            if (point < 6) {
                                style.setSpan(new ForegroundColorSpan(Color.RED), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            } else if (point >= 6 && point <= 8) {
                                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC001")), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            } else if (point > 8) {
                                style.setSpan(new ForegroundColorSpan(Color.parseColor("#5BD078")), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                            count += words[i].length() + 1;
                        }
                        cardSentenceLSFragment.setTextWord(style);
                        float p = 0;
                        for (int i = 0; i < list.size(); i++) {
                            p += list.get(i);
                        }
                        // Half the average point, rounded to half stars by getStar below.
                        p = (p / 2F) / list.size();
                        SaveListenAndSpeakBean bean = new SaveListenAndSpeakBean();
                        bean.contentId = listenAndSpeakImportantBeanList.get(submitPosition).id;
                        bean.unitId = id;
                        bean.type = "1";
                        bean.count = listenAndSpeakImportantBeanList.size();
                        bean.score = getStar(p);
                        bean.id = listenAndSpeakImportantBeanList.get(submitPosition).scoreId;
                        cardSentenceLSFragment.setStar(getStar(p));
                        Api.createApiService().saveListenAndSpeakWord("Bearer " + SPUtil.getAccessToken(mContext),
                                bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommonSubscriber<BaseResponse<String>>(mContext, false) {
                                    @Override
                                    protected void _onNext(BaseResponse<String> stringBaseResponse) {
                                        if (!TextUtils.isEmpty(stringBaseResponse.result)) {
                                            listenAndSpeakImportantBeanList.get(submitPosition).scoreId = stringBaseResponse.result;
                                        }
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                    }
                                });
                    }

                    @Override
                    public void onVolumeChanged(int i, byte[] bytes) {

                    }

                    @Override
                    public void onError(SpeechError error) {
                        super.onError(error);
                        btnRecord.reset();
                        cardSentenceLSFragment.setTextColor(Color.BLACK);
                        cardSentenceLSFragment.setTextWord(cardSentenceLSFragment.getWord());
                    }
                });
            }
        } else if (quType == 3) {
            // Article mode: playback of the current sentence is stopped, its highlight and stars
            // cleared and the end-time poll removed, before readArt evaluates the sentence at
            // position3.
            if (cardArticleLSFragment == null) {
                getArticleData();
            }
            progressBar.setVisibility(View.GONE);
            cardArticleLSFragment.playStop(position3);
            cardArticleLSFragment.setNoStar();
            handler.removeCallbacks(runnable);
            playerButton.cancel();
            readArt();
        }
    }

    /**
     * Evaluates the article sentence at position3 in practice mode, shows per-word points through
     * startLuyin, saves the score as type "0" and then moves position3 to the next sentence.
     */
    @SuppressLint("CheckResult")
    private void readArt() {
        submitPosition = position3;
        cardArticleLSFragment.playStart(position3);
        // Taps on the article are blocked during evaluation; onResult and onError unblock them.
        cardArticleLSFragment.setClickable(false);
        if (listenAndSpeakArticleBeanList != null && listenAndSpeakArticleBeanList.size() > 0) {
            speakCheck.startEvaluatingSentence(listenAndSpeakArticleBeanList.get(position3).contentEn, new OnSentenceSpeechEvaluatorListener() {
                @Override
                public void onResult(List<Integer> list) {
                    cardArticleLSFragment.setClickable(true);
                    cardArticleLSFragment.playStop(position3);
                    btnRecord.reset();
                    cardArticleLSFragment.startLuyin(position3, list);
                    // Integer arithmetic here, unlike the float version for sentence cards: points
                    // 9, 7, 3 give 19 / 2 = 9 and 9 / 3 = 3.
                    int p = 0;
                    for (int i = 0; i < list.size(); i++) {
                        p += list.get(i);
                    }
                    p = (p / 2) / list.size();

                    SaveListenAndSpeakBean bean = new SaveListenAndSpeakBean();
                    bean.contentId = listenAndSpeakArticleBeanList.get(position3).id;
                    bean.score = p;
                    bean.unitId = unitId;
                    bean.textId = id;
                    bean.type = "0";
                    bean.count = listenAndSpeakArticleBeanList.size();
                    bean.id = listenAndSpeakArticleBeanList.get(position3).scoreId;
                    // Also recorded locally, keyed by bean id.
                    addScroeData(bean);
                    Api.createApiService().saveListenAndSpeakWord("Bearer " + SPUtil.getAccessToken(mContext),
                            bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonSubscriber<BaseResponse<String>>(mContext, false) {
                                @Override
                                protected void _onNext(BaseResponse<String> stringBaseResponse) {
                                    // submitPosition is used because position3 has already been
                                    // incremented by the time this callback runs.
                                    if (!TextUtils.isEmpty(stringBaseResponse.result)) {
                                        listenAndSpeakArticleBeanList.get(submitPosition).scoreId = stringBaseResponse.result;
                                    }
                                    // After the last sentence position3 equals the list size,
                                    // since practice mode does not wrap it below. The first
                                    // callback to see this resets it to 0 and loads the article's
                                    // overall score into the stars. For example, with 5 sentences,
                                    // scoring index 4 moves position3 to 5, and the save callback
                                    // sets it to 0.
                                    if (position3 >= listenAndSpeakArticleBeanList.size()) {
                                        position3 = 0;
                                        Api.createApiService().getListenAndSpeakarticlebyId("Bearer " + SPUtil.getAccessToken(mContext), id)
                                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new CommonSubscriber<BaseResponse<List<ListenAndSpeakArticleListBean>>>(mContext, false) {
                                                    @Override
                                                    protected void _onNext(BaseResponse<List<ListenAndSpeakArticleListBean>> listBaseResponse) {
                                                        cardArticleLSFragment.setStar(listBaseResponse.result.get(0).score);
                                                    }

                                                    @Override
                                                    protected void _onError(String message) {

                                                    }
                                                });
                                    }
                                }

                                @Override
                                protected void _onError(String message) {
                                    // The same end-of-article handling runs when the save fails,
                                    // so the overall score is still fetched.
                                    if (position3 >= listenAndSpeakArticleBeanList.size()) {
                                        position3 = 0;
                                        Api.createApiService().getListenAndSpeakarticlebyId("Bearer " + SPUtil.getAccessToken(mContext), id)
                                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new CommonSubscriber<BaseResponse<List<ListenAndSpeakArticleListBean>>>(mContext, false) {
                                                    @Override
                                                    protected void _onNext(BaseResponse<List<ListenAndSpeakArticleListBean>> listBaseResponse) {
                                                        cardArticleLSFragment.setStar(listBaseResponse.result.get(0).score);
                                                    }

                                                    @Override
                                                    protected void _onError(String message) {

                                                    }
                                                });
                                    }
                                }
                            });
                    // Advances to the next sentence; only homework mode wraps to 0 here, practice
                    // mode waits for the save callback.
                    position3++;
                    if (position3 >= listenAndSpeakArticleBeanList.size()) {
                        if (homeWork.equals("0")) {
                            position3 = 0;
                        }
                    }
                }

                @Override
                public void onVolumeChanged(int i, byte[] bytes) {

                }

                @Override
                public void onError(SpeechError error) {
                    super.onError(error);
                    // On failure taps are re-enabled and the highlight cleared; position3 stays,
                    // so the same sentence is retried.
                    cardArticleLSFragment.setClickable(true);
                    cardArticleLSFragment.playStop(position3);
                    btnRecord.reset();
                }
            });
        }
    }

    //作业评测
    private void startHomeWorkRecord() {
        // Homework counterpart of startRecord: same evaluation and coloring, but results go into
        // homeworkSpeakList through addHomeworkData instead of being saved per item, and the pager
        // moves to the next card after each result.
        if (homeWorkSpeakCheck.isEvaluating()) {
            homeWorkSpeakCheck.stopEvaluating();
            return;
        }
        if (quType == 1) {//作业单词评测
            final ListenAndSpeakCardMainBean listenAndSpeakCardMainBean = listenAndSpeakCardMainBeanList.get(vpCardChange.getCurrentItem());
            submitPosition = vpCardChange.getCurrentItem();
            if (listenAndSpeakCardMainBean.wordType.equals("0")) {
                final CardWordLisASpeakFragment cardWordLisASpeakFragment = (CardWordLisASpeakFragment) fData.get(vpCardChange.getCurrentItem());
                cardWordLisASpeakFragment.setNoStar();
                if (!TextUtils.isEmpty(listenAndSpeakCardMainBean.word)) {
                    cardWordLisASpeakFragment.setTextColor(Color.BLUE);
                    cardWordLisASpeakFragment.setTextWord(cardWordLisASpeakFragment.getWord());
                    homeWorkSpeakCheck.startEvaluatingWord(listenAndSpeakCardMainBean.word, new OnWordSpeechEvaluatorListener() {
                        @Override
                        public void onResult(SpannableString ss, float sco) {
                            LogUtil.d("=========submitPosition" + submitPosition);
                            btnRecord.reset();
                            cardWordLisASpeakFragment.setTextWord(ss);
                            SaveListenAndSpeakBean bean = new SaveListenAndSpeakBean();
                            bean.wordId = listenAndSpeakCardMainBean.id;
                            bean.unitId = id;
                            bean.type = "2";
                            bean.count = listenAndSpeakCardMainBeanList.size();
                            bean.id = listenAndSpeakCardMainBean.scoreId;
                            bean.score = getStar(sco);
                            cardWordLisASpeakFragment.setStar(getStar(sco));
                            // Homework entry for this word, keyed by the word id; a later attempt
                            // on the same card replaces it.
                            SaveHomeWorkSpeakBean bean1 = new SaveHomeWorkSpeakBean();
                            bean1.homeworkId = homeworkId;
                            bean1.questionId = listenAndSpeakCardMainBean.id;
                            bean1.unitId = unitId;
                            bean1.score = getStar(sco);
                            addHomeworkData(bean1);
                            // getCurrentItem is always below getCount, so the test passes; on the
                            // last card ViewPager clamps the index and the page stays.
                            if (vpCardChange.getCurrentItem() != vpCardChange.getAdapter().getCount()) {
                                vpCardChange.setCurrentItem(vpCardChange.getCurrentItem() + 1);
                            }

                        }

                        @Override
                        public void onVolumeChanged(int i, byte[] bytes) {

                        }

                        @Override
                        public void onError(SpeechError error) {
                            super.onError(error);
                            btnRecord.reset();
                            cardWordLisASpeakFragment.setTextColor(Color.BLACK);
                            cardWordLisASpeakFragment.setTextWord(cardWordLisASpeakFragment.getWord());
                        }
                    });
                }
            } else {
                submitPosition = vpCardChange.getCurrentItem();
                final CardWordLisASpeakFragment cardWordLisASpeakFragment = (CardWordLisASpeakFragment) fData.get(vpCardChange.getCurrentItem());
                cardWordLisASpeakFragment.setNoStar();
                if (!TextUtils.isEmpty(listenAndSpeakCardMainBean.word)) {
                    cardWordLisASpeakFragment.setTextColor(Color.BLUE);
                    cardWordLisASpeakFragment.setTextWord(listenAndSpeakCardMainBean.word);
                    homeWorkSpeakCheck.startEvaluatingSentence(listenAndSpeakCardMainBean.word, new OnSentenceSpeechEvaluatorListener() {
                        // Same per-word padding and coloring as the practice sentence path.
                        @Override
                        public void onResult(final List<Integer> list) {
                            btnRecord.reset();
                            SpannableStringBuilder style = new SpannableStringBuilder("" + listenAndSpeakCardMainBean.word);
                            String[] words = listenAndSpeakCardMainBean.word.split("\\s+");
                            if (list != null) {
                                if (words.length > list.size()) {
                                    for (int k = list.size(); k < words.length; k++) {
                                        list.add(k, 0);
                                    }
                                }
                            }
                            int count = 0;
                            for (int i = 0; i < words.length; i++) {
                                int point = 0;
                                if (i >= list.size()) {
                                    point = list.get(list.size() - 1);
                                } else {
                                    point = list.get(i);
                                }
                                if (point < 6) {
                                    style.setSpan(new ForegroundColorSpan(Color.RED), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                } else if (point >= 6 && point <= 8) {
                                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC001")), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                } else if (point > 8) {
                                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#5BD078")), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                }
                                count += words[i].length() + 1;
                            }
                            cardWordLisASpeakFragment.setTextWord(style);
                            float p = 0;
                            for (int i = 0; i < list.size(); i++) {
                                p += list.get(i);
                            }
                            // Half the average point: points 8, 8 give 16 / 2 = 8, 8 / 2 = 4.0
                            // stars.
                            p = (p / 2F) / list.size();
                            cardWordLisASpeakFragment.setStar(getStar(p));
                            SaveListenAndSpeakBean bean = new SaveListenAndSpeakBean();
                            bean.wordId = listenAndSpeakCardMainBean.id;
                            bean.unitId = id;
                            bean.type = "2";
                            bean.count = listenAndSpeakCardMainBeanList.size();
                            bean.id = listenAndSpeakCardMainBean.scoreId;
                            bean.score = getStar(p);
                            SaveHomeWorkSpeakBean bean1 = new SaveHomeWorkSpeakBean();
                            bean1.homeworkId = homeworkId;
                            bean1.questionId = listenAndSpeakCardMainBean.id;
                            bean1.unitId = unitId;
                            bean1.score = getStar(p);
                            addHomeworkData(bean1);
                            if (vpCardChange.getCurrentItem() != vpCardChange.getAdapter().getCount()) {
                                vpCardChange.setCurrentItem(vpCardChange.getCurrentItem() + 1);
                            }

                        }

                        @Override
                        public void onVolumeChanged(int i, byte[] bytes) {

                        }

                        @Override
                        public void onError(SpeechError error) {
                            super.onError(error);
                            btnRecord.reset();
                            cardWordLisASpeakFragment.setTextColor(Color.BLACK);
                            cardWordLisASpeakFragment.setTextWord(cardWordLisASpeakFragment.getWord());
                        }
                    });
                }
            }
        } else if (quType == 2) {//作业句子评测
            submitPosition = vpCardChange.getCurrentItem();
            final CardSentenceLSFragment cardSentenceLSFragment = (CardSentenceLSFragment) fData.get(vpCardChange.getCurrentItem());
            cardSentenceLSFragment.setNoStar();
            if (!TextUtils.isEmpty(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).contentEn)) {
                cardSentenceLSFragment.setTextColor(Color.BLUE);
                cardSentenceLSFragment.setTextWord(cardSentenceLSFragment.getWord());
                homeWorkSpeakCheck.startEvaluatingSentence(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).contentEn, new OnSentenceSpeechEvaluatorListener() {
                    @Override
                    public void onResult(final List<Integer> list) {
                        btnRecord.reset();
                        SpannableStringBuilder style = new SpannableStringBuilder("" + listenAndSpeakImportantBeanList.get(submitPosition).contentEn);
                        String[] words = listenAndSpeakImportantBeanList.get(submitPosition).contentEn.split("\\s+");
                        if (list != null) {
                            if (words.length > list.size()) {
                                for (int k = list.size(); k < words.length; k++) {
                                    list.add(k, 0);
                                }
                            }
                        }
                        int count = 0;
                        for (int i = 0; i < words.length; i++) {
                            int point = 0;
                            if (i >= list.size()) {
                                point = list.get(list.size() - 1);
                            } else {
                                point = list.get(i);
                            }
                            if (point < 6) {
                                style.setSpan(new ForegroundColorSpan(Color.RED), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            } else if (point >= 6 && point <= 8) {
                                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC001")), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            } else if (point > 8) {
                                style.setSpan(new ForegroundColorSpan(Color.parseColor("#5BD078")), count, count + words[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            }
                            count += words[i].length() + 1;
                        }
                        cardSentenceLSFragment.setTextWord(style);
                        float p = 0;
                        for (int i = 0; i < list.size(); i++) {
                            p += list.get(i);
                        }
                        p = (p / 2F) / list.size();
                        SaveListenAndSpeakBean bean = new SaveListenAndSpeakBean();
                        bean.contentId = listenAndSpeakImportantBeanList.get(submitPosition).id;
                        bean.unitId = id;
                        bean.type = "1";
                        bean.count = listenAndSpeakImportantBeanList.size();
                        bean.score = getStar(p);
                        bean.id = listenAndSpeakImportantBeanList.get(submitPosition).scoreId;
                        cardSentenceLSFragment.setStar(getStar(p));
                        // Sentence homework entry with content_source "2", keyed by the sentence
                        // id at submitPosition.
                        SaveHomeWorkSpeakBean bean1 = new SaveHomeWorkSpeakBean();
                        bean1.homeworkId = homeworkId;
                        bean1.questionId = listenAndSpeakImportantBeanList.get(submitPosition).id;
                        bean1.unitId = unitId;
                        bean1.content_source = "2";
                        bean1.score = getStar(p);
                        addHomeworkData(bean1);
                        // Moves to the next card; on the last card the clamped index leaves the
                        // page where it is.
                        if (vpCardChange.getCurrentItem() != vpCardChange.getAdapter().getCount()) {
                            vpCardChange.setCurrentItem(vpCardChange.getCurrentItem() + 1);
                        }
                    }

                    @Override
                    public void onVolumeChanged(int i, byte[] bytes) {

                    }

                    @Override
                    public void onError(SpeechError error) {
                        super.onError(error);
                        btnRecord.reset();
                        cardSentenceLSFragment.setTextColor(Color.BLACK);
                        cardSentenceLSFragment.setTextWord(cardSentenceLSFragment.getWord());
                    }
                });
            }

        } else if (quType == 3) {//作业文章题型
            // Same teardown as the practice article path, then readHomeWorkArt.
            if (cardArticleLSFragment == null) {
                getArticleData();
            }
            progressBar.setVisibility(View.GONE);
            cardArticleLSFragment.playStop(position3);
            cardArticleLSFragment.setNoStar();
            handler.removeCallbacks(runnable);
            playerButton.cancel();
            readHomeWorkArt();
        }
    }

    /**
     * Homework article scoring: evaluates the sentence at position3, shows the per-word points,
     * records the integer score locally and as a homework entry with content_source "1", then
     * advances position3, wrapping to 0 after the last sentence.
     */
    @SuppressLint("CheckResult")
    private void readHomeWorkArt() {
        submitPosition = position3;
        cardArticleLSFragment.playStart(position3);
        cardArticleLSFragment.setClickable(false);
        if (listenAndSpeakArticleBeanList != null && listenAndSpeakArticleBeanList.size() > 0) {
            homeWorkSpeakCheck.startEvaluatingSentence(listenAndSpeakArticleBeanList.get(position3).contentEn, new OnSentenceSpeechEvaluatorListener() {
                @Override
                public void onResult(List<Integer> list) {
                    cardArticleLSFragment.setClickable(true);
                    cardArticleLSFragment.playStop(position3);
                    btnRecord.reset();
                    cardArticleLSFragment.startLuyin(position3, list);
                    int p = 0;
                    for (int i = 0; i < list.size(); i++) {
                        p += list.get(i);
                    }
                    // Integer half-average as in readArt: points 6, 6, 6 give 18 / 2 = 9 and 9 / 3
                    // = 3.
                    p = (p / 2) / list.size();
                    SaveListenAndSpeakBean bean = new SaveListenAndSpeakBean();
                    bean.contentId = listenAndSpeakArticleBeanList.get(position3).id;
                    bean.score = p;
                    bean.unitId = unitId;
                    bean.textId = id;
                    bean.type = "0";
                    bean.count = listenAndSpeakArticleBeanList.size();
                    bean.id = listenAndSpeakArticleBeanList.get(position3).scoreId;
                    addScroeData(bean);
                    SaveHomeWorkSpeakBean bean1 = new SaveHomeWorkSpeakBean();
                    bean1.homeworkId = homeworkId;
                    bean1.questionId = listenAndSpeakArticleBeanList.get(position3).id;
                    bean1.unitId = unitId;
                    bean1.score = p;
                    bean1.content_source = "1";
                    addHomeworkData(bean1);
                    // Homework mode wraps at the end, so with 3 sentences scoring index 2 moves
                    // position3 back to 0.
                    position3++;
                    if (position3 >= listenAndSpeakArticleBeanList.size()) {
                        if (homeWork.equals("0")) {
                            position3 = 0;
                        }
                    }
                }

                @Override
                public void onVolumeChanged(int i, byte[] bytes) {
                }

                @Override
                public void onError(SpeechError error) {
                    super.onError(error);
                    cardArticleLSFragment.setClickable(true);
                    cardArticleLSFragment.playStop(position3);

                    btnRecord.reset();
                }
            });
        }
    }

    /**
     * With dianDu true, audio is paused and the control bar hidden. Otherwise audio is stopped, which
     * requires a new prepare before playing again, and the bar is shown.
     */
    public void isDianDu(boolean dianDu) {//是否工学习点读fragment
        if (dianDu) {//简单点读界面
            // The player is created if missing so the isPlaying checks below always have an
            // instance.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            mtbCardBtnLl.setVisibility(View.GONE);
        } else {//其他界面
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            if (mediaPlayer.isPlaying()) {
                // stop() leaves the player needing a new prepare; pause() in the branch above
                // keeps it resumable.
                mediaPlayer.stop();
            }
            mtbCardBtnLl.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Updates the 1-based counter. When the selected page is not the one whose audio was last
     * prepared, all playback and evaluation stops, the player is reset and position3 returns to 0.
     */
    @Override
    public void onPageSelected(int i) {
        pagerPosotion = i;
        tvQuesPos.setText((i + 1) + "");
        if (viewpagerCurrent != vpCardChange.getCurrentItem()) {
            playerButton.cancel();
            speakCheck.stopEvaluating();
            homeWorkSpeakCheck.stopEvaluating();
            btnRecord.reset();
            progressBar.setVisibility(View.GONE);
            mediaPlayer.reset();
            position3 = 0;

            // In article mode the highlight is cleared on the fragment at viewpagerCurrent, the
            // page that had the audio.
            if (quType == 3) {
                CardArticleLSFragment cardArticleLSFragment = (CardArticleLSFragment) fData.get(viewpagerCurrent);
                if (cardArticleLSFragment != null) {
                    cardArticleLSFragment.playStop(position3);
                }
            }


        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Homework mode goes through the submit dialog with hassub 0, so its negative button leaves
     * the screen; practice mode finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (homeWork != null && homeWork.equals("0")) {//作业模式
            hassub = 0;
            submitHomeWork();
        } else {
            finish();
        }
    }

    /**
     * Pauses a playing clip and resets the player button; leaves a paused or idle player as it is.
     */
    public void setStop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playerButton.cancel();
        }
    }

    /**
     * previous true steps back and stops at 0. Otherwise the index steps forward and wraps to 0 past the
     * end once the list is known. For example, with 5 sentences, index 4 goes to 5 and then to 0.
     */
    public void setPosition3(boolean previous) {
        // Loads the article fragment and its sentence list first, so the bound check below can
        // apply.
        if (cardArticleLSFragment == null) {
            getArticleData();
        }
        if (previous) {//上一个
            if (position3 == 0) {

            } else {
                position3--;
            }
        } else {
            position3 = position3 + 1;
        }
        if (listenAndSpeakArticleBeanList != null && position3 >= listenAndSpeakArticleBeanList.size()) {
            position3 = 0;
        }
    }

    /**
     * The article fragment is the current pager item; this caches it and the sentence list it
     * holds.
     */
    private void getArticleData() {
        cardArticleLSFragment = (CardArticleLSFragment) fData.get(vpCardChange.getCurrentItem());
        listenAndSpeakArticleBeanList = cardArticleLSFragment.getListenAndSpeakArticleBeanList();
    }

    /**
     * Handler and runnable for the sentence end-time poll; onSeekComplete posts the runnable for
     * audioType "1" sentence cards.
     */
    private Handler handlerjuzi = new Handler();
    private Runnable runnablejuzi = new Runnable() {
        @Override
        public void run() {
            if (quType == 2) {
                if (mediaPlayer.isPlaying()) {
                    int pos = mediaPlayer.getCurrentPosition();
                    progressBar.setVisibility(View.GONE);
                    // Pauses once the position is more than 5 ms past endTime parsed by
                    // TimeUtils.dateToStamp; for example, an end of 5500 pauses at 5506 or later,
                    // checked every 50 ms.
                    if (pos - TimeUtils.dateToStamp(listenAndSpeakImportantBeanList.get(vpCardChange.getCurrentItem()).endTime) > 5) {
                        mediaPlayer.pause();
                        playerButton.cancel();
                        handlerjuzi.removeCallbacks(runnablejuzi);
                    }
                }
            } else {
                handlerjuzi.removeCallbacks(runnablejuzi);
            }
            handlerjuzi.postDelayed(this, 50);
        }
    };
    /**
     * Handler and runnable for the article end-time poll, which uses the fragment's end time for
     * position3.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (quType == 3) {
                if (mediaPlayer.isPlaying()) {
                    int pos = mediaPlayer.getCurrentPosition();
                    progressBar.setVisibility(View.GONE);
                    // Past the sentence end by more than 5 ms: playback pauses, taps are
                    // re-enabled and the highlight cleared.
                    if (pos - cardArticleLSFragment.getEndTime(position3) > 5) {
                        cardArticleLSFragment.setClickable(true);
                        Log.d("626413161", "run: 播放结束");
                        mediaPlayer.pause();
                        if (cardArticleLSFragment != null) {
                            cardArticleLSFragment.playStop(position3);
                        }
                        handler.removeCallbacks(runnable);
                        playerButton.cancel();
                    }
                }
            } else {
                handler.removeCallbacks(runnable);
            }
            // As with the sentence poll, this postDelayed runs after the removeCallbacks above, so
            // the loop continues until it is removed from outside.
            handler.postDelayed(this, 50);
        }
    };
    /**
     * Keeps at most one entry per questionId: a match is replaced, otherwise the bean is appended.
     * For example, if q2 was scored 2.5 and is retried with 4.0, the entry becomes 4.0 and the
     * list size stays the same.
     */
    private void addHomeworkData(SaveHomeWorkSpeakBean bean) {
        if (homeworkSpeakList.size() == 0) {
            homeworkSpeakList.add(bean);
        } else {
            boolean isHave = false;
            int position = -1;
            for (int i = 0; i < homeworkSpeakList.size(); i++) {
                if (homeworkSpeakList.get(i).questionId.equals(bean.questionId)) {
                    isHave = true;
                    position = i;

                }
            }
            if (isHave) {
                homeworkSpeakList.set(position, bean);
            } else {
                homeworkSpeakList.add(bean);
            }

        }
    }

    /**
     * Same replace-or-append rule as addHomeworkData, keyed by the bean id instead of questionId.
     */
    private void addScroeData(SaveListenAndSpeakBean bean) {
        if (saveListenAndSpeakBeanList.size() == 0) {
            saveListenAndSpeakBeanList.add(bean);
        } else {
            boolean isHave = false;
            int position = -1;
            for (int i = 0; i < saveListenAndSpeakBeanList.size(); i++) {
                if (saveListenAndSpeakBeanList.get(i).id.equals(bean.id)) {
                    isHave = true;
                    position = i;

                }
            }
            if (isHave) {
                saveListenAndSpeakBeanList.set(position, bean);
            } else {
                saveListenAndSpeakBeanList.add(bean);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both polls are removed before the player is released, because their runnables call
        // mediaPlayer.isPlaying.
        handler.removeCallbacks(runnable);
        handlerjuzi.removeCallbacks(runnablejuzi);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        // Unregisters the screen listener and destroys both evaluators created in
        // initEventAndData.
        screenListener.unregisterListener();
        speakCheck.destroy();
        homeWorkSpeakCheck.destroy();
    }

    /**
     * Play state callbacks for the player button; only onPause and onFinish log, and none change
     * playback.
     */
    class PlayListener implements PlayerButton.PlayStateChangeListener {

        @Override
        public void onPlay() {

        }

        @Override
        public void onPause() {

            LogUtil.d("onPause");
        }

        @Override
        public void onFinish() {
            LogUtil.d("onFinish");
        }

    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    private void requestPermissions() {
        // On API 23 and above, when write storage is not granted, two requests follow with the
        // same request code: a group that includes RECORD_AUDIO, then the location permissions.
        // Both depend on the same checkwrite result, and any exception is only printed.
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                int checkwrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkwrite != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.LOCATION_HARDWARE,
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.WRITE_SETTINGS,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_CONTACTS},
                            0x0010);
                }
                if (checkwrite != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                            },
                            0x0010);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds to the nearest half star from the fractional part: below 0.25 rounds down, below 0.75
     * goes to .5, otherwise up. For example 3.2 gives 3.0, 3.6 gives 3.5 and 3.8 gives 4.0.
     */
    private float getStar(float value) {
        int intValue = (int) value;
        float wei = value - intValue;
        if (wei >= 0.00 && wei < 0.25) {
            return intValue;
        } else if (wei >= 0.25 && wei < 0.75) {
            return intValue + 0.5f;
        } else {
            return intValue + 1.0f;
        }
    }


    @Override
    public void showError(int errorCode, String msg) {


    }
}
