/*
 * Runs word-memorising practice as a pager of shuffled word cards, for a book unit or a review
 * word set chosen by intent extras, then hands off to the challenge screen. UntilSuccess builds
 * one WordRemFragment per word and wires page changes to the counter and each card's audio. Cards
 * drive the flow back through movePage, setNextPosition, moveWord and startMediaPlay, and
 * finishing the last card offers the challenge. One MediaPlayer serves all cards, prepared on
 * worker threads under playerLock and released on destroy, with released and paused guarding late
 * callbacks.
 */
package com.brivora.student.activity.learnactivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.UnitViewPagerFragment;
import com.brivora.student.fragment.untifragmnet.WordRemFragment;
import com.brivora.student.model.WordUntilConMondel;
import com.brivora.student.presenter.WordUntilConPresenter;
import com.brivora.student.presenter.contract.WordUntiConContract;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WordUnitActivity extends BaseActivity<WordUntilConPresenter> implements WordUntiConContract.View {

    @BindView(R.id.card_type)
    TextView cardType;
    @BindView(R.id.card_page_no)
    TextView cardPageNo;
    @BindView(R.id.main_card_tool_bar)
    MyToolBar mtbSnLisMock;
    @BindView(R.id.card_view_pager)
    ViewPager vpLisUnit;
    @BindView(R.id.btn_challenge)
    Button challengeButton;
    @BindView(R.id.no_data)
    RelativeLayout noDataLayout;
    @BindView(R.id.no_data_content)
    TextView noDataContent;

    /**
     * Shared by every card; a new sound request pauses and resets it, so only one word plays at a
     * time.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private UnitViewPagerFragment unitViewPagerFragment;
    private Thread thread;
    private Handler handler = new Handler();
    private final Object playerLock = new Object();
    /**
     * Set once when the player is released; later playback threads see it and stop before touching
     * the player.
     */
    private boolean released;
    /**
     * True between onPause and onResume; keeps onPrepared from starting sound while the screen is
     * hidden.
     */
    private boolean paused;

    private List<Fragment> fData;

    private int allCon;

    private String unitId;
    private String unitName;
    private String unitScoreId;

    /**
     * Stays 0 in unit mode; in review mode it copies the intent extra, and only the value 1 makes
     * startChallenge pass review extras.
     */
    private String fromId = "0";
    private String wordId = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_word_main;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEventAndData() {
        noDataContent.setText("当前单元没有要背的单词");

        // A missing or empty fromId extra means unit mode, loaded by unit id; otherwise review
        // mode, loaded by word id.
        if (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("fromId"))) {

            mtbSnLisMock.setTitleText(getString(R.string.wordRem)).setBackFinish();

            unitId = getIntent().getStringExtra("KEY_BOOK_UNIT_ID");
            unitName = getIntent().getStringExtra("KEY_BOOK_UNIT_NAME");
            unitScoreId = getIntent().getStringExtra("KEY_BOOK_UNIT_SCORE_ID");

            cardType.setText(String.format(getString(R.string.common_card_title), unitName, getString(R.string.wordRem)));

            mPresenter.wordUntil("Bearer " + SPUtil.getAccessToken(this), unitId);

        } else {
            mtbSnLisMock.setTitleText("单词复习").setBackFinish();

            fromId = getIntent().getStringExtra("fromId");
            wordId = getIntent().getStringExtra("wordId");

            mPresenter.wordReview("Bearer " + SPUtil.getAccessToken(this), wordId);
        }

        // prepare runs on a worker thread in startMediaPlay. Playback starts here once preparation
        // completes, unless the screen is paused.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparation can finish after the user left the screen; in that case the sound is
                // dropped, and resuming does not restart it.
                if (paused) {
                    return;
                }
                // start throws IllegalStateException if the player is not in a playable state; the
                // error is printed and ignored.
                try {
                    mp.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void UntilSuccess(WordUntilConMondel mondel) {
        // A null model leaves the screen as it is.
        if (mondel != null) {
            allCon = mondel.data.size();

            // No words: show the empty panel, hide pager and challenge button, and show the
            // counter as 0 of 0; fData stays null.
            if (allCon == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                vpLisUnit.setVisibility(View.GONE);
                challengeButton.setVisibility(View.GONE);
                cardPageNo.setText(String.format(getString(R.string.common_page_no), 0, 0));
                return;
            } else {
                noDataLayout.setVisibility(View.GONE);
                vpLisUnit.setVisibility(View.VISIBLE);
                challengeButton.setVisibility(View.VISIBLE);
            }

            // The counter is one-based; with 12 words it starts at 1 of 12, and onPageSelected
            // moves it to position + 1.
            cardPageNo.setText(String.format(getString(R.string.common_page_no), 1, allCon));

            fData = new ArrayList<>();
            // Shuffling the model's list in place gives a new card order on every load.
            Collections.shuffle(mondel.data);
            for (WordUntilConMondel.DataBean data: mondel.data) {
                fData.add(new WordRemFragment(doNullCheck(data)));
            }

            unitViewPagerFragment = new UnitViewPagerFragment(getSupportFragmentManager(), fData);
            vpLisUnit.setAdapter(unitViewPagerFragment);
            vpLisUnit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    cardPageNo.setText(String.format(getString(R.string.common_page_no), position + 1, allCon));
                    WordRemFragment wordRemFragment = (WordRemFragment) fData.get(vpLisUnit.getCurrentItem());
                    wordRemFragment.startPlay();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // The pager does not report its first page through onPageSelected, so the first card's
            // audio is started here after a 50 ms delay; any exception is printed rather than
            // thrown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        WordRemFragment wordRemFragment = (WordRemFragment) fData.get(vpLisUnit.getCurrentItem());
                        wordRemFragment.startPlay();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 50);

        }

    }

    /**
     * Replaces null text fields of the bean in place with empty strings before it reaches its
     * card, and returns the same object.
     */
    private WordUntilConMondel.DataBean doNullCheck(WordUntilConMondel.DataBean data) {
        if (data.word == null) {
            data.word = "";
        }

        if (data.mainMeaning == null) {
            data.mainMeaning = "";
        }

        if (data.splitCorrect == null) {
            data.splitCorrect = "";
        }

        if (data.splitInterfere == null) {
            data.splitInterfere = "";
        }

        if (data.meaningWrong == null) {
            data.meaningWrong = "";
        }

        return data;
    }

    @Override
    public void deleteWrongWordSuccess() {

    }

    @Override
    public void addWordScoreSuccess(int score) {

    }

    @Override
    public void addWrongWordSuccess(boolean success) {
        ToastUtil.show("已经为你添加至错词集，你可以从错题错词中继续背词。");
    }

    @Override
    public void showError(int errorCode, String errorMsg) {

    }

    /**
     * Forwards to the card currently shown; needs fData, so it only works after a non-empty word
     * list has loaded.
     */
    public void movePage(int option) {
        WordRemFragment wordRemFragment = (WordRemFragment) fData.get(vpLisUnit.getCurrentItem());
        wordRemFragment.movePage(option);
    }

    /**
     * Like movePage, delegates to the visible card.
     */
    public void setNextPosition(int option) {
        WordRemFragment wordRemFragment = (WordRemFragment) fData.get(vpLisUnit.getCurrentItem());
        wordRemFragment.setNextPosition(option);
    }

    public void moveWord() {
        // On the last card the completion dialog appears; otherwise the pager advances, which
        // fires onPageSelected and so updates the counter and plays the next word.
        if (vpLisUnit.getCurrentItem() == fData.size() - 1) {
            showCompleteDialog();
        } else {
            vpLisUnit.setCurrentItem(vpLisUnit.getCurrentItem() + 1);
        }
    }

    private void showCompleteDialog() {
        ToastUtil.show("你已经完成了所有练习，开始挑战吧！");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("恭喜你！");
        builder.setMessage("恭喜你完成了所有练习！开始挑战吧！");
        // Confirming goes straight to the challenge; cancelling closes this screen without
        // starting it.
        builder.setPositiveButton("开始", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startChallenge();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    @OnClick(R.id.btn_challenge)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_challenge:
                startChallenge();
                break;
            default:
                break;
        }
    }

    private void startChallenge() {
        Bundle bundle = new Bundle();
        // The extras mirror the ones this screen was started with, so the challenge loads the same
        // word set.
        if ("1".equals(fromId)) {
            bundle.putString("fromId", "1");
            bundle.putString("wordId", wordId);
        } else {
            bundle.putString("KEY_BOOK_UNIT_ID", unitId);
            bundle.putString("KEY_BOOK_UNIT_NAME", unitName);
            bundle.putString("KEY_BOOK_UNIT_SCORE_ID", unitScoreId);
        }

        // finish removes this practice screen, so backing out of the challenge does not return
        // here.
        startActivity(WordRemChallengeActivity.class, bundle);
        finish();
    }

    public void startMediaPlay(final String soundUrl) {
        // Empty or non-URL addresses are rejected with a toast before any thread is started.
        if (TextUtils.isEmpty(soundUrl)) {
            ToastUtil.show("暂无音频资源");
            return;
        }

        if (!Patterns.WEB_URL.matcher(soundUrl).matches()) {
            ToastUtil.show("音频地址无效");
            return;
        }

        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Holding playerLock makes each request run alone and keeps it from overlapping
                // the release in onDestroy.
                synchronized (playerLock) {
                    if (released) {
                        return;
                    }
                    //播放音频 必须先暂停原有音乐
                    pauseMediaPlay();
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(soundUrl);
                        // prepare blocks until the source is ready, which is why this runs off the
                        // main thread; success fires the onPrepared listener set in
                        // initEventAndData.
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    public void pauseMediaPlay() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    //Activity销毁时释放资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs on a worker thread under the same lock, so it waits for any prepare in
        // progress; setting released makes later threads skip the player.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (playerLock) {
                    released = true;
                    mediaPlayer.release();
                }
            }
        }).start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is set first so a prepare finishing now will not start, then any sound already
        // playing is stopped.
        paused = true;
        pauseMediaPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A down event that ClickUtil reports as a fast repeat is consumed here, so no view on
            // the screen receives that touch.
            if (ClickUtil.isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
