/*
 * Runs a pronunciation challenge for one symbol: it loads the challenge items from the server,
 * shows one item per pager page, plays each item's sample audio, scores the student's reading with
 * a speech evaluator and submits the scores. Loading fills symbolChallengeBeans and
 * symbolChallengeScores in the same order, so a page index addresses both lists. Recording flows
 * from RecordButton through startRecord to an evaluator callback, then to setResultStar, which
 * stores the score, draws the stars and may open the submit dialog. homeworkFlag "0" switches the
 * evaluator, the score fields and the upload path, and isPrepared and paused gate the shared
 * MediaPlayer.
 */
package com.brivora.student.activity.learnactivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.iflytek.cloud.SpeechError;
import com.brivora.student.R;
import com.brivora.student.api.BaseCallback;
import com.brivora.student.model.SymbolChallengeBean;
import com.brivora.student.model.SymbolChallengeResultBean;
import com.brivora.student.model.SymbolChallengeScoreBean;
import com.brivora.student.model.SymbolModel;
import com.brivora.student.model.eventBusbean.RefreshEventBean;
import com.brivora.student.presenter.SymbolChallengePresenter;
import com.brivora.student.presenter.contract.SymbolChallengeContract;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.ConstUtil;
import com.brivora.student.util.RichTextSize;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.speechevaluator.HomeWorkSpeakCheck;
import com.brivora.student.util.speechevaluator.OnSentenceSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.OnWordSpeechEvaluatorListener;
import com.brivora.student.util.speechevaluator.SpeakCheck;
import com.brivora.student.view.StarBar;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's View so the presenter can report the homework upload through
 * completeHomework; mPresenter comes from BaseActivity.
 */
public class SymbolChallengeActivity extends BaseActivity<SymbolChallengePresenter> implements SymbolChallengeContract.View {

    @BindView(R.id.symbol_challenge_view_pager)
    ViewPager viewPager;
    @BindView(R.id.symbol_challenge_pg)
    ProgressBar pageProgress;
    @BindView(R.id.symbol_challenge_pg_tv)
    TextView symbolPageNo;
    @BindView(R.id.symbol_challenge_btn_ll)
    LinearLayout btnLayout;
    @BindView(R.id.symbol_challenge_list_btn)
    ImageView challengeBtn;
    @BindView(R.id.symbol_challenge_start_btn)
    PlayerButton playerButton;
    @BindView(R.id.symbol_challenge_record_btn)
    RecordButton recordButton;

    /**
     * Shown in place of the pager and buttons when the list comes back empty or the request fails.
     */
    @BindView(R.id.no_data)
    RelativeLayout noData;

    @BindView(R.id.no_data_content)
    TextView noDataContent;

    // 评测 SDK 核心类 实例
    private HomeWorkSpeakCheck homeWorkSpeakCheck; //作业
    /**
     * Used whenever homeworkFlag is not "0"; homeWorkSpeakCheck handles homework mode.
     */
    private SpeakCheck speakCheck; //测评
    /**
     * Holds one entry per challenge item in list order; a null score means the item is unanswered,
     * and setResultStar writes scores by page index.
     */
    private List<SymbolChallengeScoreBean> symbolChallengeScores = new ArrayList<>();

    VPAdapter vpAdapter;
    /**
     * One player is reused for every page through reset in startMediaPlay and is released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private List<SymbolChallengeBean> symbolChallengeBeans = new ArrayList<>();
    /**
     * Only meaningful right after isCompleteChallenge recomputes it.
     */
    private boolean isComplete = true; //是否全部完成
    /**
     * Holds the index of the first unanswered item, and is updated only when isCompleteChallenge
     * finds one.
     */
    private int indexPager = 0; //跳转到未完成的题
    /**
     * Stays null when no homeWorkId extra is passed, so every "0".equals check then fails and the
     * non-homework paths run.
     */
    private String homeworkFlag; //作业 0
    private String homeWorkId;
    String symbolName;

    @Override
    public int getLayoutId() {
        // Registration happens here and is balanced by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_symbol_challenge;
    }

    /**
     * A static flag shared by all instances; when another screen sets it to 1, the next resume
     * returns to the first page and clears it.
     */
    public static int backDone = 0;

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // The flag is cleared only when the jump happens, so on page 0 or with no pages it stays 1
        // for a later resume.
        if (backDone == 1&&vpAdapter.getCount()>0 && viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            backDone = 0;
        }
    }


    @Override
    public void initEventAndData() {
        noDataContent.setText("当前没有挑战任务");
        // Recording depends on RECORD_AUDIO, so the request is made before any page can be
        // recorded.
        requestPermissions();

        playerButton.setPlayStateChangeListener(new PlayListener());
        recordButton.setOnRecordStateChangedListener(new RecordListener());

        // Both evaluators are created in either mode; each later call picks one by homeworkFlag.
        homeWorkSpeakCheck = HomeWorkSpeakCheck.init(this);
        speakCheck = SpeakCheck.init(this);
        vpAdapter = new VPAdapter();
        viewPager.setAdapter(vpAdapter);

        // The name keys the challenge list request and is passed on to the result screen.
        symbolName = getIntent().getStringExtra("SYMBOL_STUDY_NAME");

        // Homework mode needs the homeWorkId extra; without it homeworkFlag is never read from the
        // intent.
        if (getIntent().getStringExtra("homeWorkId") != null) {
            homeWorkId = getIntent().getStringExtra("homeWorkId");
            homeworkFlag = getIntent().getStringExtra("MY_HOME_WORK");

            if ("0".equals(homeworkFlag)) {
                challengeBtn.setVisibility(View.GONE);
            }
        }
        //获取挑战资源
        SymbolModel.getSymbolChallengeList(this, SPUtil.getAccessToken(this), symbolName, new BaseCallback<List<SymbolChallengeBean>>() {
            @Override
            public void onSuccess(List<SymbolChallengeBean> t) {
                // The score list is filled in the loop below in the same order, which keeps index
                // i of both lists on the same item.
                symbolChallengeBeans = t;
                //填充挑战乘绩单
                for (SymbolChallengeBean bean : symbolChallengeBeans) {
                    SymbolChallengeScoreBean scoreBean = new SymbolChallengeScoreBean();

                    // Homework scores also carry the homework and student ids for the presenter
                    // upload; both branches start with a null score.
                    if ("0".equals(homeworkFlag)) {
                        scoreBean.setRelationId(bean.getId());
                        scoreBean.setSymbolId(bean.getSymbolId());
                        scoreBean.setScore(null);
                        scoreBean.setHomeworkId(homeWorkId); //作业id
                        scoreBean.setStudentId(SPUtil.getUserInfo().id); //学生id
                    } else {
                        scoreBean.setRelationId(bean.getId());
                        scoreBean.setSymbolId(bean.getSymbolId());
                        scoreBean.setScore(null);
                    }
                    symbolChallengeScores.add(scoreBean);
                }
                // getCount reads symbolChallengeBeans, so this notification is what makes the
                // pager create the new pages.
                vpAdapter.notifyDataSetChanged();
                if (symbolChallengeBeans.size() > 0) {

                    viewPager.setVisibility(View.VISIBLE);
                    symbolPageNo.setText(String.format(getString(R.string.common_page_no), 1, symbolChallengeBeans.size()));
                    // Keeping every page alive lets setResultStar and notifyDisplay find views by
                    // tag on pages away from the current one.
                    viewPager.setOffscreenPageLimit(symbolChallengeBeans.size());

                    noData.setVisibility(View.GONE);
                    pageProgress.setVisibility(View.VISIBLE);
                    // With 5 items the bar starts at 1 of 5, matching the "1/5" style page label.
                    pageProgress.setProgress(1);
                    pageProgress.setMax(symbolChallengeBeans.size());
                    symbolPageNo.setVisibility(View.VISIBLE);
                    btnLayout.setVisibility(View.VISIBLE);

                    playerButton.cancel();
                    // The first page's audio is loaded here, and playback starts later in
                    // onPrepared.
                    startMediaPlay();
                } else {
                    noData.setVisibility(View.VISIBLE);

                    viewPager.setVisibility(View.GONE);
                    pageProgress.setVisibility(View.GONE);
                    symbolPageNo.setVisibility(View.GONE);
                    btnLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String msg) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show("获取挑战资源失败");
                } else {
                    ToastUtil.show(msg);
                }

                // A failed load shows the same empty state as an empty list.
                noData.setVisibility(View.VISIBLE);

                viewPager.setVisibility(View.GONE);
                pageProgress.setVisibility(View.GONE);
                symbolPageNo.setVisibility(View.GONE);
                btnLayout.setVisibility(View.GONE);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 2 of 5 items shows page 3 and sets the
                // progress to 3.
                symbolPageNo.setText(String.format(getString(R.string.common_page_no), position + 1, symbolChallengeBeans.size()));
                pageProgress.setProgress(position + 1);

                // Playback, the record button and any running evaluation are stopped before the
                // new page's audio loads, so nothing from the old page continues.
                pauseMediaPlay();
                recordButton.reset();
                // In homework mode with its evaluator idle, the else-if still checks and stops
                // speakCheck.
                if ("0".equals(homeworkFlag) && null != homeWorkSpeakCheck && homeWorkSpeakCheck.isEvaluating()) {
                    homeWorkSpeakCheck.stopEvaluating();
                } else if (null != speakCheck && speakCheck.isEvaluating()) {
                    speakCheck.stopEvaluating();
                }
                playerButton.cancel();
                startMediaPlay();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Prepared audio plays automatically unless a recording is in progress or the
                // screen is paused.
                isPrepared = true;
                if (!paused && !recordButton.isRecord()) {
                    playerButton.play();
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error handled, so MediaPlayer does not go on to call
                // the completion listener; clearing isPrepared blocks the play button.
                isPrepared = false;
                playerButton.cancel();
                ToastUtil.show("音频加载失败");
                return true;
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Returns the button to its idle state once the sample ends.
                playerButton.cancel();
            }
        });
    }

    /**
     * Connects the play button to the MediaPlayer; a press before preparation finishes or after a
     * load error is undone at once.
     */
    class PlayListener implements PlayerButton.PlayStateChangeListener {
        @Override
        public void onPlay() {
            if (!isPrepared) {
                playerButton.cancel();
                return;
            }
            mediaPlayer.start();
            // The button's maximum is set to the clip duration in milliseconds so its progress can
            // follow playback.
            playerButton.setMax(mediaPlayer.getDuration());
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
     * Starting a recording silences and rewinds the sample before evaluation begins; stopping it
     * ends the active evaluation, which then delivers its result.
     */
    class RecordListener implements RecordButton.OnRecordStateChangedListener {
        @Override
        public void onRecordStart() {
            pauseMediaPlay();
            if (isPrepared) {
                // seekTo is only called on a prepared player, so the next play starts from the
                // beginning.
                mediaPlayer.seekTo(0);
            }
            playerButton.cancel();
            startRecord();
        }

        @Override
        public void onRecordStop() {
            // In homework mode an idle homework evaluator falls through to stopping speakCheck.
            if ("0".equals(homeworkFlag) && homeWorkSpeakCheck.isEvaluating()) {
                homeWorkSpeakCheck.stopEvaluating();
            } else {
                speakCheck.stopEvaluating();
            }
        }
    }

    /**
     * Closes this screen when a "finishActivity" event with a true value is posted; delivery is on
     * the main thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefreshEventBean(RefreshEventBean refreshEventBean) {
        String flag = refreshEventBean.getFlag();
        boolean aBoolean = refreshEventBean.isaBoolean();
        if (flag.equals("finishActivity") && aBoolean) {
            finish();
        }
    }

    @OnClick({R.id.symbol_challenge_back_btn, R.id.symbol_challenge_start_btn, R.id.symbol_challenge_list_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.symbol_challenge_back_btn:
                onBackPressed();
                break;
            case R.id.symbol_challenge_start_btn:
                // A play press is ignored while recording so the sample is not picked up by the
                // evaluator.
                if (!recordButton.isRecord()) {
                    playerButton.play();
                }
                break;
            case R.id.symbol_challenge_list_btn:
                // With items loaded, the list button runs the same completeness check and dialog
                // as the back key.
                if (symbolChallengeBeans.size() == 0) {
                    ToastUtil.show("当前没有挑战任务");
                } else {
                    isCompleteChallenge();
                    showWarningDialog();
                }
                break;
        }
    }

    /**
     * Homework mode uploads through the presenter with a "Bearer " prefixed token and gets its
     * reply in completeHomework; otherwise SymbolModel.addScore uploads, posts a "symbolChallenge"
     * refresh and opens the result screen without finishing this one.
     */
    private void startResultActivity() {
        if ("0".equals(homeworkFlag)) {
            mPresenter.saveHomeworkSymbolScore("Bearer " + SPUtil.getAccessToken(mContext), symbolChallengeScores);
        } else {
            SymbolModel.addScore(this, SPUtil.getAccessToken(this), symbolChallengeScores, new BaseCallback<SymbolChallengeResultBean>() {
                @Override
                public void onSuccess(SymbolChallengeResultBean t) {
                    EventBus.getDefault().post(new RefreshEventBean("symbolChallenge", true));
                    Bundle bundle = new Bundle();
                    bundle.putString("SYMBOL_STUDY_NAME", symbolName);
                    bundle.putString("fromId", "1");
                    bundle.putParcelable("KEY_SYMBOL_CHALLENGE_RESULT", t);
                    startActivity(SymbolChallengeResultActivity.class, bundle);
                }

                @Override
                public void onFail(String msg) {
                    if (TextUtils.isEmpty(msg)) {
                        ToastUtil.show("测评成绩上传失败");
                    } else {
                        ToastUtil.show(msg);
                    }
                }
            });
        }
    }

    /**
     * Scans for the first null score; for scores [3.5, null, null] it sets isComplete false and
     * indexPager 1, and an empty list counts as complete.
     */
    private void isCompleteChallenge() {
        isComplete = true;
        // Once the submit button fills gaps with "", those items count as answered in later scans.
        for (int i = 0; i < symbolChallengeScores.size(); i++) {
            String score = symbolChallengeScores.get(i).getScore();
            if (score == null) {
                isComplete = false;
                indexPager = i;
                break;
            }
        }

    }

    //是否提交
    private void showWarningDialog() {

        // A finished non-homework challenge uploads at once with no dialog.
        if (isComplete && !"0".equals(homeworkFlag)) { //作业测评不能跳过
            startResultActivity();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // A finished homework challenge gets only the submit and exit buttons; an unfinished
            // one also gets the button that jumps to indexPager.
            if (isComplete) {
                builder.setTitle("提示");
                builder.setMessage("你已经完成了所有题目，是否要提交？");
            } else {
                builder.setTitle("提示");
                builder.setMessage("你还有题目没有完成，确定要提交吗？");

                builder.setPositiveButton("继续做", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        viewPager.setCurrentItem(indexPager);
                    }
                });
            }

            builder.setNegativeButton("提交", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Outside homework mode unanswered items keep their null score in the upload.
                    if (!isComplete && "0".equals(homeworkFlag)) {
                        for (SymbolChallengeScoreBean scoreBean : symbolChallengeScores) { //作业提交给后台的成绩中，未完成的题目用{"score": ""}
                            if (null == scoreBean.getScore()) {
                                scoreBean.setScore("");
                            }
                        }
                    }
                    startResultActivity();
                }
            });

            // Exit closes the screen without uploading anything.
            builder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });

            builder.show();
        }
    }

    public void startMediaPlay() {
        // The audio comes from the current page's item, after ConstUtil.changeSoundUrl converts
        // it; empty or non-web addresses stop here, before the player is reset.
        final String soundUrl = ConstUtil.changeSoundUrl(symbolChallengeBeans.get(viewPager.getCurrentItem()).getTrainSound());
        if (TextUtils.isEmpty(soundUrl)) {
            ToastUtil.show("暂无音频资源");
            return;
        }
        if (!Patterns.WEB_URL.matcher(soundUrl).matches()) {
            ToastUtil.show("音频地址无效");
            return;
        }

        // Reset and load run on the main thread and preparation is asynchronous. Failures are
        // shown to the user.
        pauseMediaPlay();
        // Cleared before reset so play presses are refused until onPrepared sets it again.
        isPrepared = false;
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(soundUrl);
            // Preparation runs asynchronously; its outcome arrives in the prepared or error
            // listener set in initEventAndData.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("音频加载失败");
        }
    }

    @Override
    public void onBackPressed() {
        // Once items are loaded, the back key goes through the completion check and the dialog
        // instead of closing, so a finished non-homework run uploads here; with no items it closes
        // normally.
        if (symbolChallengeScores != null && symbolChallengeScores.size() > 0) {
            isCompleteChallenge();
            showWarningDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * pause is only called while playing, so a player that is idle or still preparing is left
     * alone.
     */
    public void pauseMediaPlay() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Set in onPrepared and cleared on reset or error; PlayListener and RecordListener check it
     * before touching playback.
     */
    private boolean isPrepared = false;
    /**
     * Set in onPause and cleared in onResume so a preparation that finishes in the background does
     * not start playing.
     */
    private boolean paused;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        pauseMediaPlay();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, releases the player, then stops and destroys each evaluator
        // that exists.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mediaPlayer.release();
        // Both evaluators are stopped if evaluating and then destroyed.
        if (null != homeWorkSpeakCheck) {
            if (homeWorkSpeakCheck.isEvaluating()) {
                homeWorkSpeakCheck.stopEvaluating();
            }
            homeWorkSpeakCheck.destroy();
        }
        if (null != speakCheck) {
            if (speakCheck.isEvaluating()) {
                speakCheck.stopEvaluating();
            }
            speakCheck.destroy();
        }
    }

    private void requestPermissions() {
        try {
            // Runtime permissions apply only from API 23; if either storage or audio is missing,
            // one request covers the whole listed set, and exceptions are only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int checkPermissionStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int checkPermissionAudio = ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                //要获取权限的集合
                if (checkPermissionStorage != PackageManager.PERMISSION_GRANTED
                        || checkPermissionAudio != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.LOCATION_HARDWARE,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_SETTINGS,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                    }, 0x10);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startRecord() {
        // The item's HTML word is reduced to plain text for the evaluator, and the page index is
        // captured now so the result is stored for the page where recording began, even after a
        // swipe.
        final String checkString = Html.fromHtml(symbolChallengeBeans.get(viewPager.getCurrentItem()).getWord()).toString();
        final int position = viewPager.getCurrentItem();
        //类型 0 单词读音 1 句子读音
        if ("0".equals(symbolChallengeBeans.get(viewPager.getCurrentItem()).getTrainType())) {
            if ("0".equals(homeworkFlag)) {
                // A word item goes to the evaluator of the current mode, and its score is rounded
                // to half steps before storing.
                homeWorkSpeakCheck.startEvaluatingWord(checkString, new OnWordSpeechEvaluatorListener() {
                    @Override
                    public void onResult(SpannableString result, float score) {
                        Log.d("startEvaluatingWord", "单词 onResult: " + result + "fenshu" + score);
                        recordButton.reset();
                        // The evaluator's colored SpannableString replaces the page's word text.
                        setResultStar(starScore(score), result, position);
                    }

                    @Override
                    public void onError(SpeechError error) {
                        super.onError(error);
                        // On an error the button is reset and no score is stored, so the item
                        // stays unanswered.
                        recordButton.reset();
                    }
                });
            } else {
                // Same as the homework branch, but with the non-homework evaluator.
                speakCheck.startEvaluatingWord(checkString, new OnWordSpeechEvaluatorListener() {
                    @Override
                    public void onResult(SpannableString result, float score) {
                        Log.d("startEvaluatingWord", "单词 onResult: " + result + "fenshu" + score);
                        recordButton.reset();
                        setResultStar(starScore(score), result, position);
                    }

                    @Override
                    public void onError(SpeechError error) {
                        super.onError(error);
                        recordButton.reset();
                    }
                });
            }

        } else {
            if ("0".equals(homeworkFlag)) {
                // For sentences the evaluator returns one integer score per word; the code colors
                // each word and averages them into the item score.
                homeWorkSpeakCheck.startEvaluatingSentence(checkString, new OnSentenceSpeechEvaluatorListener() {
                    @Override
                    public void onResult(List<Integer> results) {
                        recordButton.reset();

                        float sentenceScore = 0;

                        List<Float> wordScore = new ArrayList<Float>();
                        // Words are cut on whitespace, while span offsets below assume exactly one
                        // character between words.
                        String[] words = checkString.split("\\s+");

                        //评测结果少于单词数时，缺少的单词按0分补齐
                        if (words.length > results.size()) {
                            for (int p = results.size(); p < words.length; p++) {
                                results.add(p, 0);
                            }
                        }

                        SpannableString spannableString = new SpannableString(checkString);
                        int start = 0;
                        for (int i = 0; i < results.size(); i++) {
                            Log.d("startEvaluatingSentence", "短语，句子 onResult: " + "分数" + String.valueOf(results.get(i)));
                            sentenceScore += results.get(i);
                            // Each word score is halved and rounded to half steps: a result of 7
                            // gives 3.5 and a result of 9 gives 4.5.
                            float score = starScore(results.get(i) / 2f);
                            wordScore.add(score);

                            // A word at 2.5 or below is red, one up to 4 gets the middle color and
                            // anything higher the last color; a word at 3.5 takes the middle
                            // color.
                            if (score <= 2.5f) {
                                spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (score <= 4f) {
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC001")), start, start + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5BD078")), start, start + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            start += words[i].length() + 1; //存在空格
                        }

                        // The item score is the sum over twice the count, rounded; results [8, 6,
                        // 9] give 23 / 6 = 3.83, which rounds to 4.0.
                        setResultStar(starScore(sentenceScore / (2.0f * results.size())), spannableString, position);
                    }

                    @Override
                    public void onError(SpeechError error) {
                        super.onError(error);
                        recordButton.reset();
                    }
                });
            } else {
                // Same sentence scoring as the homework branch, but with the non-homework
                // evaluator.
                speakCheck.startEvaluatingSentence(checkString, new OnSentenceSpeechEvaluatorListener() {
                    @Override
                    public void onResult(List<Integer> results) {
                        recordButton.reset();

                        float sentenceScore = 0;

                        List<Float> wordScore = new ArrayList<Float>();
                        String[] words = checkString.split("\\s+");

                        //评测结果少于单词数时，缺少的单词按0分补齐
                        if (words.length > results.size()) {
                            for (int p = results.size(); p < words.length; p++) {
                                results.add(p, 0);
                            }
                        }

                        SpannableString spannableString = new SpannableString(checkString);
                        int start = 0;
                        for (int i = 0; i < results.size(); i++) {
                            Log.d("startEvaluatingSentence", "短语，句子 onResult: " + "分数" + String.valueOf(results.get(i)));
                            sentenceScore += results.get(i);
                            float score = starScore(results.get(i) / 2f);
                            wordScore.add(score);

                            if (score <= 2.5f) {
                                spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (score <= 4f) {
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC001")), start, start + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5BD078")), start, start + words[i].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            start += words[i].length() + 1; //存在空格
                        }

                        setResultStar(starScore(sentenceScore / (2.0f * results.size())), spannableString, position);
                    }

                    @Override
                    public void onError(SpeechError error) {
                        super.onError(error);
                        recordButton.reset();
                    }
                });
            }

        }
    }

    /**
     * Rounds to the nearest half with halves going up: 3.3 becomes 6.6, then 7, then 3.5, and 3.25
     * becomes 6.5, then 7, then 3.5 as well.
     */
    private float starScore(float score) {
        Log.d("SymbolChallengeActivity", "score = " + score);

        float v = 0.5f;
        BigDecimal bigDecimal = new BigDecimal(score / v).setScale(0, BigDecimal.ROUND_HALF_UP);
        float floatScore = v * bigDecimal.intValue(); //四舍五入到0.5分
        Log.d("SymbolChallengeActivity", "floatScore = " + floatScore);
        return floatScore;
    }

    /**
     * 设置成绩
     */
    private void setResultStar(float score, SpannableString word, int position) {
        // The page's word view is found by the "Word" + position tag set in instantiateItem, so
        // the page must still be alive.
        if (!TextUtils.isEmpty(word)) {
            TextView textView = viewPager.findViewWithTag("Word" + position);
            textView.setText(word);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        }

        // The score is stored as text; notifyDisplay parses it back to draw the stars.
        symbolChallengeScores.get(position).setScore(String.valueOf(score));
        vpAdapter.notifyDisplay(position);
        isCompleteChallenge();

        // With 5 items, scoring the last page while page 2 is unanswered still opens the dialog,
        // and its continue button jumps to page 2.
        if (isComplete || position == symbolChallengeBeans.size() - 1) { //最后一页或者全部完成
            showWarningDialog();
        }
    }

    /**
     * Builds one page per challenge item and tags the word and star views with the position so the
     * activity can reach them later.
     */
    private class VPAdapter extends PagerAdapter {

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View itemView = View.inflate(SymbolChallengeActivity.this, R.layout.symbol_challenge_item, null);
            TextView pronunTxt = itemView.findViewById(R.id.pronunciation_txt);
            pronunTxt.setText(Html.fromHtml(symbolChallengeBeans.get(position).getContentSymbol(), null, new RichTextSize(15)));
            TextView wordTxt = itemView.findViewById(R.id.word_txt);
            wordTxt.setText(Html.fromHtml(symbolChallengeBeans.get(position).getWord(), null, new RichTextSize(36)));
            wordTxt.setTag("Word" + position);
            TextView meaningTxt = itemView.findViewById(R.id.meaning_txt);
            meaningTxt.setText(Html.fromHtml(symbolChallengeBeans.get(position).getContentMeaning(), null, new RichTextSize(15)));
            StarBar starBar = itemView.findViewById(R.id.challenge_result_stars);
            // The tag lets notifyDisplay locate this bar once a score arrives.
            starBar.setTag("StarBar" + position);

            container.addView(itemView);
            return itemView;
        }

        /**
         * A null score hides the stars; otherwise the stored text is parsed to a float for the
         * star mark.
         */
        void notifyDisplay(int position) {
            StarBar starBar = viewPager.findViewWithTag("StarBar" + position);
            if (symbolChallengeScores.get(position).getScore() == null) {
                starBar.setVisibility(View.INVISIBLE);
            } else {
                starBar.setVisibility(View.VISIBLE);
                starBar.setStarMark(Float.valueOf(symbolChallengeScores.get(position).getScore()));
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeViewAt(position);
        }

        @Override
        public int getCount() {
            // The count follows the current item list, so pages exist only after the load
            // succeeds.
            return symbolChallengeBeans.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison matches it.
            return view == o;
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
    }

    @Override
    public void completeHomework(Boolean t) {
        // A true reply posts a "zuoye" refresh and closes the screen; false leaves the screen open
        // for another try.
        if (t) {
            EventBus.getDefault().post(new RefreshEventBean("zuoye", true));
            finish();
        }
    }

    /**
     * 防连点
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A down event inside ClickUtil's fast double click window is consumed here, so the
            // whole gesture never reaches the views.
            if (ClickUtil.isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
