/*
 * Shows the scored result of a story-retelling item: it reads a RetellingData and the total mark
 * from the fragment arguments, fills the score, star, answer and requirement views, and renders
 * the original text with a tappable span that plays audioUrl. One MediaPlayer is shared by the
 * click handler, playMusic, stop and onDestroyView. The first tap loads the audio; once it is
 * prepared, isLoading is true and later taps pause or resume instead. Each change rebuilds the
 * text with TestSplit.xiaolaba while playing, or TestSplit.xiaolabahui otherwise.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.gaozhong.gaozhong.RetellingData;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;

/**
 * 故事复述
 */
public class StoryFragmnet extends BaseFragment {

    @BindView(R.id.story_result_score)
    TextView storyResultScore;
    @BindView(R.id.story_all_score)
    TextView storyAllScore;
    @BindView(R.id.story_star)
    StarBar storyStar;
    @BindView(R.id.story_fenshu)
    TextView storyFenshu;
    @BindView(R.id.story_yuanwen)
    TextView storyYuanwen;
    @BindView(R.id.story_yuanwen1)
    TextView storyYuanwen1;
    @BindView(R.id.story_image)
    ImageView storyImage;
    @BindView(R.id.story_jiexi)
    TextView storyJiexi;
    @BindView(R.id.story_jiexi1)
    TextView storyJiexi1;
    private String average, totalScore;
    private RetellingData bean;
    /**
     * Set only in onPrepared; before that, a tap starts a new load rather than toggling playback.
     */
    private boolean isLoading = false;
    /**
     * Kept as a field so every rebuild of the text reattaches the same handler.
     */
    private ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            if (isLoading) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    setTextHui();
                } else {
                    mediaPlayer.start();
                    setTextLan();
                }
            } else {
                playMusic(bean.audioUrl);
            }
        }
    };


    public static StoryFragmnet newInstance(Bundle bundle) {
        StoryFragmnet fragment = new StoryFragmnet();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_story_main;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        Bundle bundle = getArguments();
        bean = (RetellingData) bundle.getSerializable("bean");
        totalScore = bundle.getString("totalScore");
        average = bundle.getString("average");
        // 星级分数（满分5）换算为总分
        float fen= 0;
        // For example, score "4" with totalScore "20" gives 4/5*20 = 16. An empty score keeps fen
        // at 0, and an empty totalScore is read as "0", which also gives 0.
        if (!TextUtils.isEmpty(bean.score)){
            fen= Float.valueOf(bean.score)/5*Float.valueOf(TextUtils.isEmpty(totalScore)?"0":totalScore);
        }
        storyResultScore.setText(""+MusicUtils.getfloat(fen));
        storyAllScore.setText(String.format("分/%s分", TextUtils.isEmpty(totalScore)?"0":totalScore));
        storyFenshu.setText(String.format("1.(得分：%s分/%s分)",""+MusicUtils.getfloat(fen), TextUtils.isEmpty(totalScore)?"0":totalScore));
        // The star bar takes the raw 5-point score, not the converted mark.
        storyStar.setStarMark(Float.valueOf(TextUtils.isEmpty(bean.score)?"0":bean.score));
        RichText.from("<p>参考答案</p>" + bean.answerText)
                .into(storyJiexi);
        RichText.from( bean.require)
                .into(storyYuanwen1);
        // Opening paragraph tags are dropped and closing ones become line breaks before parsing.
        // Nothing is playing yet, so the paused variant comes first.
        SpannableString spannableString = TestSplit.xiaolabahui(Html.fromHtml(bean.text.replace("<p>", "").replace("</p>", "<br >")) + " ", mContext, clickableSpan);
        // The TextView passes taps to the ClickableSpan only when LinkMovementMethod is set.
        storyYuanwen.setMovementMethod(LinkMovementMethod.getInstance());
        storyYuanwen.setText(spannableString);

    }

    @Override
    public void showError(int errorCode, String msg) {

    }


    MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Pauses only if something is playing, but always resets the text to the paused form.
     */
    public void stop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        setTextHui();
    }

    private void setTextLan() {
        SpannableString spannableString = TestSplit.xiaolaba(Html.fromHtml(bean.text.replace("<p>", "").replace("</p>", "<br >")) + " ", mContext, clickableSpan);
        storyYuanwen.setText(spannableString);
    }

    private void setTextHui() {
        SpannableString spannableString = TestSplit.xiaolabahui(Html.fromHtml(bean.text.replace("<p>", "").replace("</p>", "<br >")) + " ", mContext, clickableSpan);
        storyYuanwen.setText(spannableString);
    }

    public void playMusic(String url) {
        // reset returns the player to the idle state that setDataSource requires, whatever state
        // it was in.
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
                mediaPlayer.start();
                isLoading = true;
                setTextLan();
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // isLoading stays true, so the next tap calls start, which replays the clip from
                // the beginning.
                setTextHui();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mediaPlayer.stop();
        // Frees the player's native resources along with the view.
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
