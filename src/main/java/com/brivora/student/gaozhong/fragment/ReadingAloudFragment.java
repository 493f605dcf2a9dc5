/*
 * Shows one read-aloud exercise taken from the MoFangLangDu in the arguments. A numeric mode set
 * through setType switches the screen between prompt text, a video player with no visible
 * controls, rendered rich content and an analysis line with a speaker icon. The host
 * ListenGaozhongActivity changes modes and drives playback through the public methods. In modes 1
 * and 4 the controller listener calls back into that activity to report duration, report the end
 * of playback or start recording. initEventAndDataNoLazy must run before setType, because it loads
 * the bean and attaches the controller. A home-key watcher records whether the user left with
 * Home, so onStop can suspend the player instead of releasing it.
 */
package com.brivora.student.gaozhong.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.circle.common.util.ToastUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.brivora.student.R;
import com.brivora.student.gaozhong.HomeKeyWatcher;
import com.brivora.student.gaozhong.ListenGaozhongActivity;
import com.brivora.student.gaozhong.gaozhong.MoFangLangDu;
import com.brivora.student.util.NoViewVideoPlayerController;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.RichText;

import java.util.Objects;

public class ReadingAloudFragment extends BaseFragment {
    private static final String TAG = "ReadingAloudFragment";
    @BindView(R.id.tv_title_tigan)
    TextView tvTitle;
    @BindView(R.id.tv_text_content)
    TextView tvTextContent;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.tv_zongfen)
    TextView tvZongfen;
    @BindView(R.id.result_stars)
    StarBar resultStars;
    @BindView(R.id.tv_meitidefen)
    TextView tvMeitidefen;
    @BindView(R.id.iv_luyin_bofang)
    ImageView ivLuyinBofang;
    @BindView(R.id.tv_content1)
    TextView tvContent;
    private NoViewVideoPlayerController controller;
    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;
    private MoFangLangDu moFangLangDu;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * System music-stream volume captured in onStart of playback; onFinish sets it back on the
     * player, which undoes the muting applied in mode 4.
     */
    int volume = 0;

    public static ReadingAloudFragment newInstance(MoFangLangDu moFangLangDu) {
        Bundle args = new Bundle();
        args.putSerializable("bean", moFangLangDu);
        ReadingAloudFragment fragment = new ReadingAloudFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Current mode from setType; the controller callbacks and onStop read it to decide what to do.
     */
    private int type = 0;
    /**
     * In mode 0, selects which title/explain pair to show: 0, 2, 4 or 6 pick the first to fourth
     * pair.
     */
    private int progressNum = 0;
    private HomeKeyWatcher mHomeKeyWatcher;// 监听Home键
    /**
     * Set by either Home callback and cleared in onStart; onStop uses it to choose between suspend
     * and release.
     */
    private boolean pressedHome;
    /**
     * Follows the controller's start and finish callbacks rather than querying the player; setType
     * clears it in modes 1 and 4.
     */
    private boolean isPlaying = false;

    /**
     * Cast of the player's duration to int; it comes from the loaded media, so read it after
     * onPrepared.
     */
    public int getDuration() {
        return (int) niceVideoPlayer.getDuration();
    }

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
        // Cleared before watching starts, so only Home presses made while this fragment is shown
        // count.
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
        // Initial score display of zero out of twenty, shown before any result exists.
        tvZongfen.setText("0分/20分");
        resultStars.setStarMark(2);
        tvMeitidefen.setText("1.(得分:0分/20分)");
        // Without LinkMovementMethod, taps would not reach the ClickableSpan that mode 888 places
        // on tvContent.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        ll_jiexi.setVisibility(View.GONE);
        // newInstance stores the bean under "bean"; setUp below reads videoUrl from it, so the
        // fragment must be created that way.
        Bundle arguments = getArguments();
        if (arguments != null) {
            moFangLangDu = (MoFangLangDu) arguments.getSerializable("bean");
        }
        niceVideoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
        niceVideoPlayer.setUp(moFangLangDu.videoUrl, null);

        // The controller shows nothing on screen; its listener is how this fragment learns about
        // playback state.
        controller = new NoViewVideoPlayerController(mContext);
        controller.setOnVideoPlayListener(new NoViewVideoPlayerController.OnVideoPlayListener() {
            @Override
            public void onFinish() {
                // Restores the captured volume because mode 4 set the player's volume to 0; in
                // mode 1 the activity is told playback ended.
                isPlaying = false;
                niceVideoPlayer.setVolume(volume);
                if (type == 1) {
                    ((ListenGaozhongActivity) Objects.requireNonNull(getActivity())).videoPlayerFinish();
                }
            }

            @Override
            public void onPrepared() {
                // Hides the spinner that modes 1 and 4 show; in mode 1 the activity receives the
                // duration once it is known.
                progressBar.setVisibility(View.GONE);
                if (type == 1) {
                    ((ListenGaozhongActivity) Objects.requireNonNull(getActivity())).setDuration((int) niceVideoPlayer.getDuration());
                }
            }

            @Override
            public void onStart() {
                // Reads the current music volume at each start. In mode 1 the player plays at that
                // volume; in mode 4 the activity starts recording for the video's duration and the
                // player is muted.
                isPlaying = true;
                AudioManager localAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                volume = localAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                progressBar.setVisibility(View.GONE);
                if (type == 1) {
                    niceVideoPlayer.setVolume(volume);
                } else if (type == 4) {
                    ((ListenGaozhongActivity) Objects.requireNonNull(getActivity())).kaishiLuyin((int) niceVideoPlayer.getDuration());
                    niceVideoPlayer.setVolume(0);
                }
            }
        });
        AudioManager localAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        // The controller is attached before setType(0, 0) so that any later playback mode already
        // has its listener.
        niceVideoPlayer.setController(controller);
        setType(0, 0);
    }

    /**
     * Records the mode and progress, then sets text and visibility for that mode. For example,
     * setType(0, 4) shows title3 and explain3. Any other progress in mode 0, such as 1, leaves the
     * texts as they were but still applies the mode-0 visibility. Modes not listed change nothing.
     */
    public void setType(int type, int progressNum) {
        this.type = type;
        this.progressNum = progressNum;
        switch (type) {
            case 0:
                if (progressNum == 0) {
                    tvTitle.setText(moFangLangDu.title);
                    tvTextContent.setText(moFangLangDu.explain);
                } else if (progressNum == 2) {
                    tvTitle.setText(moFangLangDu.title2);
                    tvTextContent.setText(moFangLangDu.explain2);
                } else if (progressNum == 4) {
                    tvTitle.setText(moFangLangDu.title3);
                    tvTextContent.setText(moFangLangDu.explain3);
                } else if (progressNum == 6) {
                    tvTitle.setText(moFangLangDu.title4);
                    tvTextContent.setText(moFangLangDu.explain4);
                }
                progressBar.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                break;
            // Playback mode. The player is started when it is idle and restarted otherwise, so a
            // second visit to this mode resumes the existing player. The spinner stays visible
            // until onPrepared or onStart hides it.
            case 1:
                isPlaying = false;
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (niceVideoPlayer.isIdle()) {
                    niceVideoPlayer.start();
                } else {
                    niceVideoPlayer.restart();
                }
                break;
            // Renders the HTML content into tvTextContent, with image taps routed to
            // OnRichTextClickListener and images adjusted by MyImageFix.
            case 3:
                tvTitle.setVisibility(View.GONE);
                RichText.from(moFangLangDu.content)
                        .imageClick(new OnRichTextClickListener(mActivity))
                        .fix(new MyImageFix())
                        .into(tvTextContent);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            // Same screen and start/restart rule as mode 1; the difference lies in the listener,
            // which mutes the player and starts recording when type is 4.
            case 4:
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                if (niceVideoPlayer.isIdle()) {
                    niceVideoPlayer.start();
                } else {
                    niceVideoPlayer.restart();
                }
                isPlaying = false;
                break;
            // Renders the same content and layout as mode 3.
            case 2:
                tvTitle.setVisibility(View.GONE);
                RichText.from(moFangLangDu.content)
                        .imageClick(new OnRichTextClickListener(mActivity))
                        .fix(new MyImageFix())
                        .into(tvTextContent);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            // Hides the prompt, content and player, then writes the analysis into tvContent with a
            // tappable speaker icon at its end.
            case 888:
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // A trailing space is added to carry the icon. For analysis "abc" the builder
                // becomes "abc " with length 4, and both spans cover the range from 3 to 4, which
                // is that space.
                SpannableStringBuilder builder = new SpannableStringBuilder(moFangLangDu.analysis + " ");
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vector_zhinengtingshuo_laba);
                // Offsets the icon 10 px from the left while keeping its intrinsic width and
                // height.
                drawable.setBounds(10, 0,drawable.getIntrinsicWidth()+10,drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
                builder.setSpan(
                        imageSpan,
                        builder.length() - 1,
                        builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                builder.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View v) {
                                ToastUtil.show("asdasd");
                            }
                        },
                        builder.length() - 1,
                        builder.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                tvContent.setText(builder);
                break;
        }
    }

    /**
     * Pauses without releasing the player, so startVideo or restartVideo can continue it.
     */
    public void stopVideo() {
        niceVideoPlayer.pause();
    }

    /**
     * Calls restart() only when the player does not report playing. Otherwise it does nothing.
     */
    public void startVideo() {
        if (!niceVideoPlayer.isPlaying()) {
            niceVideoPlayer.restart();
        }
    }

    /**
     * Unlike startVideo, restarts even while the player reports playing.
     */
    public void restartVideo() {
        niceVideoPlayer.restart();
    }

    /**
     * Toggles playback: pauses when the player reports playing and restarts otherwise.
     */
    public void chickButton() {
        if (niceVideoPlayer.isPlaying()) {
            niceVideoPlayer.pause();
        } else {
            niceVideoPlayer.restart();
        }
    }

    /**
     * Returns the callback-tracked flag, not the player's own state; it can differ from
     * niceVideoPlayer.isPlaying().
     */
    public boolean isVideoPlaying() {
        return isPlaying;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reading_aloud;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void onStart() {
        super.onStart();
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
    }

    @Override
    public void onStop() {
        if (type == 4) {
            super.onStop();
            return;
        }
        if (pressedHome) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        mHomeKeyWatcher.stopWatch();
    }
}
