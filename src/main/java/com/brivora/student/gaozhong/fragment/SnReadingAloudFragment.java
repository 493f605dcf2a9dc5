/*
 * Runs one read-aloud item. It unpacks a serialized item from its arguments, and the host activity
 * then calls setType with a numeric mode. The mode picks what is shown: the explanation, the
 * video, the question text, the video while recording, or nothing. Callbacks from the video
 * controller report back to SntrainGaozhongActivity: the duration once the video is prepared, a
 * request to start recording, and the end of playback. setMark fills in the score panel and adds a
 * speaker icon that plays the item's audio through one shared MediaPlayer. A home-key watcher
 * tells onStop whether to suspend or to release the shared video player.
 */
package com.brivora.student.gaozhong.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.brivora.student.R;
import com.brivora.student.gaozhong.HomeKeyWatcher;
import com.brivora.student.gaozhong.SntrainGaozhongActivity;
import com.brivora.student.gaozhong.gaozhong.SnMoFangLangDuData;
import com.brivora.student.util.NoViewVideoPlayerController;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;
import java.util.Objects;

public class SnReadingAloudFragment extends BaseFragment {
    /**
     * Set by either home-key callback and cleared in initEventAndDataNoLazy and onStart; onStop
     * reads it to choose between suspending and releasing the player.
     */
    private boolean pressedHome;
    @BindView(R.id.tv_title_tigan)
    TextView tvTitle;

    @BindView(R.id.tv_text_content)
    TextView tvTextContent;

    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;

    private NoViewVideoPlayerController controller;

    @BindView(R.id.tv_zongfen)
    TextView tvZongfen;

    @BindView(R.id.result_stars)

    StarBar resultStars;

    @BindView(R.id.tv_meitidefen)
    TextView tvMeitidefen;

    @BindView(R.id.iv_luyin_bofang)
    ImageView ivLuyinBofang;

    @BindView(R.id.tv_content1)
    TextView tvContent ;

    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private HomeKeyWatcher mHomeKeyWatcher;

    /**
     * Last STREAM_MUSIC volume read; onFinish passes it back to the player through setVolume.
     */
    int volume = 0 ;

    //type:0:说明,1:视频,2、3:题干,4:视频并录音,888:全部隐藏
    private int type = 0;
    private int progressNum = 0;
    /**
     * Becomes true only once the audio has been prepared; the speaker-icon click uses it to choose
     * between toggling the loaded audio and loading it again.
     */
    private boolean isLoading = false;
    /**
     * A single player reused by every playMusic call; onDestroyView releases it and sets the field
     * to null.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    private SnMoFangLangDuData moFangLangDu;
    /**
     * Set true by the controller's onStart and false by onFinish and by setType modes 1 and 4;
     * isVideoPlaying reports this flag, not the player's own state.
     */
    private boolean isPlaying = false;
    /**
     * Stores the item under the key "bean", which initEventAndDataNoLazy reads back.
     */
    public static SnReadingAloudFragment newInstance(SnMoFangLangDuData moFangLangDu) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", moFangLangDu);
        SnReadingAloudFragment fragement = new SnReadingAloudFragment();
        fragement.setArguments(bundle);
        return fragement;
    }

    /**
     * The player's duration is cast to int, so any fractional or out-of-range part is cut off.
     */
    public int getDuration(){
        return (int) niceVideoPlayer.getDuration();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_snreading_aloud;
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * The order matters: the player is set up with the item's videoUrl before the controller is
     * attached, and setType(0, 0) runs last, after the data and views exist; moFangLangDu must be
     * non-null by then, because its fields are read right away.
     */
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        mHomeKeyWatcher = new HomeKeyWatcher(getActivity());
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                pressedHome = true;
            }

            @Override
            public void onHomeLongPressed() {
                pressedHome = true;
            }
        });
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
        // Without LinkMovementMethod, the ClickableSpan that setMark adds would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        ll_jiexi.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        if (bundle != null) {
            moFangLangDu = (SnMoFangLangDuData) bundle.getSerializable("bean");
        }

        niceVideoPlayer.setPlayerType(222);
        niceVideoPlayer.setUp(moFangLangDu.videoUrl, null);
        controller = new NoViewVideoPlayerController(mContext);
        controller.setOnVideoPlayListener(new NoViewVideoPlayerController.OnVideoPlayListener() {
            @Override
            public void onFinish() {
                isPlaying = false;
                // The value 0 is treated as "no level recorded", so a stream volume of 0 read at
                // start becomes 8 here; for example, volume 0 leads to setVolume(8) rather than
                // leaving the player silent.
                if(volume == 0){
                    volume = 8;
                }
                niceVideoPlayer.setVolume(volume);
                ((SntrainGaozhongActivity) Objects.requireNonNull(getActivity())).videoPlayerFinish();
            }

            @Override
            public void onPrepared() {
                // Mode 1 reports the duration only once the player is prepared, because only then
                // does getDuration return the length.
                progressBar.setVisibility(View.GONE);
                if(type == 1){
                    ((SntrainGaozhongActivity) Objects.requireNonNull(getActivity())).setDuration((int) niceVideoPlayer.getDuration());
                }

            }

            @Override
            public void onStart() {
                isPlaying = true;
                // The stream volume is read before mode 4 sets the player volume to 0, so that
                // onFinish can pass the earlier level back.
                AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                progressBar.setVisibility(View.GONE);
                // In mode 4 the activity is asked to start recording for the video's full
                // duration, and the video's own sound is set to 0 while the user speaks.
                if(type == 4){
                    ((SntrainGaozhongActivity) Objects.requireNonNull(getActivity())).kaishiLuyin((int) niceVideoPlayer.getDuration());
                    niceVideoPlayer.setVolume(0);
                }
            }
        });
        // Reading the volume here gives the field a value before the first onStart callback.
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        niceVideoPlayer.setController(controller);
        setType(0, 0);
    }

    /**
     * Each call hides the analysis panel first; any mode value not listed leaves the other views
     * as they were.
     */
    public void setType(int type, int progressNum) {
        this.type = type;
        this.progressNum = progressNum;
        ll_jiexi.setVisibility(View.GONE);
        switch (type) {
            // Mode 888 hides the title, the text, the player and the spinner; tvContent is not
            // touched here.
            case 888:
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case 0:
                RichText.from(moFangLangDu.explain).imageClick(new OnRichTextClickListener(mContext)).fix(new MyImageFix()).into(tvTextContent);
                progressBar.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                break;
            // The spinner stays visible until the controller's onPrepared or onStart hides it; the
            // player is started if idle, and restart is called otherwise.
            case 1:

                isPlaying = false;

                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (niceVideoPlayer.isIdle()){
                    niceVideoPlayer.start();
                }else {
                    niceVideoPlayer.restart();
                }
                break;
            //题干
            case 2:
                tvTitle.setVisibility(View.GONE);
                RichText.from(moFangLangDu.title).imageClick(new OnRichTextClickListener(mContext)).fix(new MyImageFix()).into(tvTextContent);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case 3:
                tvTitle.setVisibility(View.GONE);
                RichText.from(moFangLangDu.title).imageClick(new OnRichTextClickListener(mContext)).fix(new MyImageFix()).into(tvTextContent);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case 4:
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (niceVideoPlayer.isIdle()){
                    niceVideoPlayer.start();
                }else {
                    niceVideoPlayer.restart();
                }
                isPlaying = false;
                break;

            default:
                break;
        }
    }

    /**
     * stop and reset return the shared player to an idle state so it can take a new data source.
     * prepareAsync returns at once, and the onPrepared listener starts playback. If setDataSource
     * throws, the error is only printed, and the listeners are still attached.
     */
    public void playMusic(String url){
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
                // Cleared again by audioStop, so until the page is left each later tap toggles
                // pause and start instead of loading again.
                isLoading = true;
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

            }
        });
    }

    public void stopVideo(){

        niceVideoPlayer.pause();
    }
    /**
     * restart is called only when the player is not already playing.
     */
    public void startVideo(){
        if(!niceVideoPlayer.isPlaying()){
            niceVideoPlayer.restart();//开始播放
        }
    }

    public void restartVideo(){

        niceVideoPlayer.restart();
    }

    /**
     * Toggles: pauses while playing, otherwise calls restart.
     */
    public void chickButton(){
        if(niceVideoPlayer.isPlaying()){
            niceVideoPlayer.pause();
        }else{
            niceVideoPlayer.restart();
        }
    }

    public boolean isVideoPlaying(){
        return isPlaying;
    }

    /**
     * Clearing isLoading makes the next tap on the speaker call playMusic again instead of
     * resuming.
     */
    public void audioStop(){
        isLoading = false;
        mediaPlayer.stop();
    }

    /**
     * The field is null after this, so the audio methods can only be used while the view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * The mark is shown out of 5; for example, 3.5 gives "3.5分/5分" and "1.(得分:3.5分/5分)", and the
     * star bar receives the same 3.5.
     */
    public void setMark(float mark) {

        ll_jiexi.setVisibility(View.VISIBLE);
        tvZongfen.setText(mark + "分/" + 5 + "分");
        resultStars.setStarMark(mark);
        tvMeitidefen.setText("1.(得分:" + mark + "分/" + 5 + "分)");

        // The title is passed through TestSplit.deleteF and then Html.fromHtml to get plain text,
        // and a space is appended. That last character carries both the icon and the click span;
        // for example, a 4-character title becomes 5 characters, with the spans covering [4, 5).
        SpannableStringBuilder span = new SpannableStringBuilder(Html.fromHtml(TestSplit.deleteF(moFangLangDu.title)).toString() + " ");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vector_zhinengtingshuo_laba);
        // The drawable keeps its intrinsic size but is shifted 10 px to the right of its slot.
        drawable.setBounds(0 + 10, 0, (0 + drawable.getIntrinsicWidth()) + 10, 0 + drawable.getIntrinsicHeight());
        //设置图片
        span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置可点击
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Once the audio has been prepared, a tap pauses or resumes it; before that, a tap
                // loads it from the item's audioUrl.
                if (isLoading) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                } else {
                    playMusic(moFangLangDu.audioUrl);
                }
            }
        }, span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setText(span);
        tvContent.setVisibility(View.VISIBLE);

    }

    @Override
    public void showError(int errorCode, String msg) {

    }


    /**
     * Watching starts again and the flag is cleared each time the fragment becomes visible, so
     * only a home press after this point counts.
     */
    @Override
    public void onStart() {
        super.onStart();
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
    }

    /**
     * A home press suspends the shared player; any other way of stopping releases it. The watcher
     * is stopped after the superclass's onStop.
     */
    @Override
    public void onStop() {
        if (pressedHome) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        mHomeKeyWatcher.stopWatch();
    }
}
