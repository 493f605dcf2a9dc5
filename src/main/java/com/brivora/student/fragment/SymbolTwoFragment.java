/*
 * Shows a symbol's pronunciation in two tabs switched by a RadioGroup: a video with its first
 * frame as a placeholder still, and an animation played together with a separate sound. setData
 * must come first. It stores the URLs, starts a background thread that extracts the video's first
 * frame, fills the detail text, and creates the MediaPlayer for the sound. Tapping a start button
 * hides it and begins the video or the animation, and completion listeners bring the buttons back.
 * Switching tabs stops the medium of the tab being left, and starting the video pauses the sound.
 */
package com.brivora.student.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.model.SymbolStudyBean;

import java.io.IOException;
import java.util.HashMap;

public class SymbolTwoFragment extends BaseFragment {
    @BindView(R.id.start_button)
    ImageView startButton;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.symbol_voice_tv)
    TextView symbolVoiceTv;
    @BindView(R.id.gif_start_button)
    ImageView gifStartBtn;
    @BindView(R.id.tab_Button)
    RadioGroup tabRadioGroup;
    @BindView(R.id.first_bg)
    ImageView firstBg;
    @BindView(R.id.video_layout)
    FrameLayout videoLayout;
    @BindView(R.id.gif_layout)
    FrameLayout gifLayout;
    @BindView(R.id.gif_image)
    ImageView gifImageView;
    private String videoUrl;
    private String gifUrl;
    private SymbolStudyBean.SymbolBean symbolDetailBean;
    private MediaPlayer mediaPlayer;
    private Bitmap firstFrame;
    private boolean startWhenPrepared;

    @Override
    public int getLayoutId() {
        return R.layout.symbol_fragment_two;
    }

    @Override
    public void initEventAndData() {
        videoView.setBackgroundColor(Color.WHITE);

        tabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                switch (i) {
                    case R.id.symbol_video_human_voice://切换的是视频
                        pauseMediaPlay();//暂停声音
                        gifLayout.setVisibility(View.GONE);
                        videoLayout.setVisibility(View.VISIBLE);

                        if (TextUtils.isEmpty(symbolDetailBean.getSoundAnimation())) {
                            ToastUtil.show("没有视频资源");
                        } else {
                            // Show the start button over the cached first frame. firstFrame stays
                            // null until the background extraction finishes, which leaves the
                            // still empty.
                            startButton.setVisibility(View.VISIBLE);
                            firstBg.setVisibility(View.VISIBLE);
                            firstBg.setImageBitmap(firstFrame);
                        }
                        break;
                    case R.id.symbol_video_animation://切换的是动画
                        pausePlay();//暂停视频播放
                        gifLayout.setVisibility(View.VISIBLE);
                        gifStartBtn.setVisibility(View.VISIBLE);
                        videoLayout.setVisibility(View.GONE);

                        // asBitmap decodes only one still of the animation, so this tab shows a
                        // static image until gif_start_button loads it as a GIF.
                        Glide.with(mActivity)
                                .asBitmap()
                                .load(gifUrl)
                                .into(gifImageView);
                        break;
                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                startButton.setVisibility(View.VISIBLE);//不需要重新设置路径
            }
        });
    }

    /**
     * The white background set in initEventAndData covers the surface until playback begins. It is
     * switched to transparent after start() so the video frames show through.
     */
    private void startVideo() {
        videoView.setZOrderMediaOverlay(true);
        videoView.setVideoPath(videoUrl);
        videoView.start();
        videoView.setBackgroundColor(Color.TRANSPARENT);
    }


    //暂停视频播放
    public void pausePlay() {
        // Acts only while the video is playing. It rewinds to 0 and restores the start button and
        // first-frame still, so the tab looks the same as before the video was started.
        if (videoView.isPlaying()) {
            videoView.pause();
            videoView.seekTo(0);
            startButton.setVisibility(View.VISIBLE);//不需要重新设置路径
            firstBg.setVisibility(View.VISIBLE);
            firstBg.setImageBitmap(firstFrame);
        }
    }

    /**
     * Must run before any tab switch or click, because those read symbolDetailBean and gifUrl.
     * Each call creates a new MediaPlayer, and an IOException from setDataSource is only printed.
     */
    public void setData(SymbolStudyBean.SymbolBean symbolDetailBean) {
        this.symbolDetailBean = symbolDetailBean;
        videoUrl = this.symbolDetailBean.getHumanSound();

        // The background thread reads videoUrl, so videoUrl must be assigned before this call.
        getFirstFrameDrawable();
        if (TextUtils.isEmpty(this.symbolDetailBean.getSoundDetail())) {
            symbolVoiceTv.setText("暂无发音详解");
        } else {
            symbolVoiceTv.setText(this.symbolDetailBean.getSoundDetail());
        }
        mediaPlayer = new MediaPlayer();
        gifUrl = this.symbolDetailBean.getSoundAnimation();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When the sound ends, the start button returns and the image drops back to a
                // still of the animation.
                gifStartBtn.setVisibility(View.VISIBLE);
                Glide.with(mActivity)
                        .asBitmap()
                        .load(gifUrl)
                        .into(gifImageView);
            }
        });
        // Load a still right away so the animation tab already has an image before any tap.
        Glide.with(mActivity)
                .asBitmap()
                .load(gifUrl)
                .into(gifImageView);
        try {
            mediaPlayer.setDataSource(symbolDetailBean.getSymbolSound());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.start_button, R.id.gif_start_button})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.start_button:
                pauseMediaPlay(); //暂停音频播放
                view.setVisibility(View.GONE);
                startVideo();
                firstBg.setVisibility(View.GONE);
                break;
            case R.id.gif_start_button:
                view.setVisibility(View.GONE);
                // Glide.with(this) ties this GIF request to the fragment's lifecycle, while the
                // still loads go through mActivity.
                Glide.with(this)
                        .asGif()
                        .load(gifUrl)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .listener(new RequestListener<GifDrawable>() {
                            @Override
                            public boolean onResourceReady(GifDrawable gifDrawable, Object o, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                                //GIF只播放一次
                                gifDrawable.setLoopCount(1);
                                // Returning false lets Glide go on to set the drawable on
                                // gifImageView itself.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<GifDrawable> target, boolean b) {
                                return false;
                            }
                        })
                        .into(gifImageView);
                // The GIF plays even without a sound URL; in that case only the audio is skipped,
                // with a toast.
                if (TextUtils.isEmpty(symbolDetailBean.getSymbolSound())) {
                    ToastUtil.show("没有音频");
                } else {
                    startMediaPlayer(symbolDetailBean.getSymbolSound());
                }
                break;
        }
    }

    /**
     * Pauses any current sound and then reloads the player from path on every call. If
     * setDataSource throws, the error is only printed, prepareAsync is never reached, and no sound
     * plays.
     */
    private void startMediaPlayer(String path) {
        pauseMediaPlay(); //暂停音频播放
        try {
            // setDataSource is only valid in the idle state, hence reset() first. prepareAsync()
            // returns at once and playback starts when the source is ready.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // A pause while the source was still loading cancels the start.
                    if (!startWhenPrepared) {
                        return;
                    }
                    mp.start();
                    mp.setVolume(1, 1);
                }
            });
            startWhenPrepared = true;
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void pauseMediaPlay() {
        // Clearing the flag first also covers a player that is still preparing, where isPlaying()
        // is false and pause() would not be reached.
        startWhenPrepared = false;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void showError(int errorCode, String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mediaPlayer is null only if setData was never called; otherwise the player created there
        // is released.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the sound is paused here; the VideoView is left as it is.
        pauseMediaPlay();
    }

    /**
     * 获取视频的第一帧图片
     */
    private void getFirstFrameDrawable() {
        // Runs on a new thread because setDataSource on a URL can block on network I/O.
        // getFrameAtTime() with no argument returns a frame near the start of the video, and the
        // result is stored in firstFrame, which the tab switch and pausePlay read later. release()
        // is attempted in the finally block whatever happens, and its own failure is only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    try {
                        // The empty map is passed as the request headers for the network source.
                        retriever.setDataSource(videoUrl, new HashMap<String, String>());
                    } catch (Exception ex) {
                        Log.e("getFirstFrameDrawable", ex.getMessage());
                    }
                    firstFrame = retriever.getFrameAtTime();
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ex) {
                        Log.e("getFirstFrameDrawable", "release", ex);
                    }
                }
            }
        }).start();
    }

}
