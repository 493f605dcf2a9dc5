/*
 * Shows the result of a read-aloud imitation item and lets the learner replay its reference audio.
 * initEventAndDataNoLazy reads the item, a total score and an average from the arguments. It fills
 * in the score texts and star bar, and renders the passage with a clickable span. The first click
 * on the span loads the audio through playMusic; once the player is prepared, later clicks pause
 * or resume it. Each change redraws the passage through one of two TestSplit helpers. The fragment
 * owns its MediaPlayer and releases it when its view is destroyed.
 */
package com.brivora.student.gaozhong.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.gaozhong.gaozhong.MoFangLangDuData;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.StarBar;

import java.io.IOException;

public class ImitateFragmnet extends BaseFragment {


    @BindView(R.id.imitate_result_score)
    TextView imitateResultScore;
    @BindView(R.id.imitate_all_score)
    TextView imitateAllScore;

    @BindView(R.id.imitate_star)
    StarBar imitateStar;

    @BindView(R.id.imitate_dijiti)
    TextView imitateDijiti;

    @BindView(R.id.imitate_yuanwen)
    TextView imitateYuanwen;
    /**
     * Turns true on the first successful prepare and never goes back, so later clicks toggle the
     * loaded audio instead of reloading it.
     */
    private boolean isLoading = false;

    private MoFangLangDuData bean;
    MediaPlayer mediaPlayer = new MediaPlayer();
    private String totalScore;
    private String average;

    public static ImitateFragmnet newInstance(Bundle bundle) {
        ImitateFragmnet imitateFragmnet = new ImitateFragmnet();
        imitateFragmnet.setArguments(bundle);
        return imitateFragmnet;
    }


    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        Bundle bundle = getArguments();
        bean = (MoFangLangDuData) bundle.getSerializable("bean");
        totalScore = bundle.getString("totalScore");
        average = bundle.getString("average");


        // Scales the stored score by average/5: score "4" with average "10" shows 4/5*10 = 8.0. An
        // empty score shows "0"; otherwise average must parse as a float.
        imitateResultScore.setText(String.format("%s", TextUtils.isEmpty(bean.score) ? "0" : Float.valueOf(Float.valueOf(bean.score) / 5 * Float.valueOf(average))));
        imitateAllScore.setText(String.format("分/%s分", TextUtils.isEmpty(totalScore) ? "0" : totalScore));
        imitateDijiti.setText(String.format("1.(得分: %s分/%s分)", TextUtils.isEmpty(bean.score) ? "0" : Float.valueOf(Float.valueOf(bean.score) / 5 * Float.valueOf(average)), TextUtils.isEmpty(totalScore) ? "0" : totalScore));
        // The star bar receives the raw, unscaled score.
        imitateStar.setStarMark(Float.valueOf(TextUtils.isEmpty(bean.score) ? 0 : Float.valueOf(bean.score)));


        imitateYuanwen.setMovementMethod(LinkMovementMethod.getInstance());
        // The initial text comes from the same helper that setTextHui uses. The same clickableSpan
        // is passed on every redraw, so the passage stays clickable.
        SpannableString spannableString = TestSplit.xiaolabahui(Html.fromHtml(bean.text) + " ", mContext, clickableSpan);
        imitateYuanwen.setText(spannableString);


    }


    private ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            if (isLoading) {
                // After completion isPlaying is false, so a click calls start again.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    setTextHui();
                } else {
                    setTextLan();
                    mediaPlayer.start();
                }
            } else {
                playMusic(bean.audioUrl);
            }
        }
    };


    /**
     * Pauses any playback and restores the non-playing text.
     */
    public void stop() {
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        setTextHui();
    }

    private void setTextLan() {
        SpannableString spannableString = TestSplit.xiaolaba(Html.fromHtml(bean.text) + " ", mContext, clickableSpan);
        imitateYuanwen.setText(spannableString);
    }

    private void setTextHui() {
        SpannableString spannableString = TestSplit.xiaolabahui(Html.fromHtml(bean.text) + " ", mContext, clickableSpan);
        imitateYuanwen.setText(spannableString);
    }

    public void playMusic(String url) {
        // Stop and reset return the player to its idle state, so a new data source can be set even
        // after earlier playback.
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isLoading = true;
                mediaPlayer.start();
                setTextLan();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setTextHui();
            }
        });

    }


    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player and drops the reference; nothing may use mediaPlayer after this.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_imitate_high_main;
    }

}
