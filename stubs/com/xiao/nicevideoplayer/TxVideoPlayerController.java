// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): the controller with a cover image,
// title, length, play button, progress bar and full-screen switch.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Before playing it shows the cover, title and length; a tap plays, pauses or resumes. While a
 * video is open a bottom bar shows the position, a seek bar and the full-screen switch.
 */
public class TxVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mLength;
    private final ImageView mCenterStart;
    private final LinearLayout mBottom;
    private final TextView mPosition;
    private final SeekBar mSeek;
    private final TextView mDuration;
    private final TextView mFullScreen;
    private String mLengthText = "";

    private final Runnable mProgressUpdate = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, 500);
        }
    };

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = NiceUtil.dp2px(context, 8);

        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setPadding(pad, pad, pad, pad);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mLength = new TextView(context);
        mLength.setTextColor(Color.WHITE);
        mLength.setPadding(pad, pad, pad, pad);
        addView(mLength, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));

        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        mCenterStart.setOnClickListener(this);
        addView(mCenterStart, new LayoutParams(NiceUtil.dp2px(context, 50), NiceUtil.dp2px(context, 50), Gravity.CENTER));

        mBottom = new LinearLayout(context);
        mBottom.setGravity(Gravity.CENTER_VERTICAL);
        mBottom.setBackgroundColor(0x80000000);
        mBottom.setPadding(pad, 0, pad, 0);
        mPosition = new TextView(context);
        mPosition.setTextColor(Color.WHITE);
        mBottom.addView(mPosition);
        mSeek = new SeekBar(context);
        mSeek.setMax(1000);
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mNiceVideoPlayer != null) {
                    mNiceVideoPlayer.seekTo(mNiceVideoPlayer.getDuration() * seekBar.getProgress() / 1000);
                }
            }
        });
        mBottom.addView(mSeek, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mDuration = new TextView(context);
        mDuration.setTextColor(Color.WHITE);
        mBottom.addView(mDuration);
        mFullScreen = new TextView(context);
        mFullScreen.setTextColor(Color.WHITE);
        mFullScreen.setPadding(pad, pad, 0, pad);
        mFullScreen.setOnClickListener(this);
        mBottom.addView(mFullScreen);
        addView(mBottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // A tap anywhere on the controller plays, pauses or resumes in this stub, whereas the
        // library's controller uses a tap on its body to show or hide its bars and handles swipes
        // for seeking, volume and brightness.
        setOnClickListener(this);
        reset();
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setImage(int resId) {
        mImage.setImageResource(resId);
    }

    /** The cover, for an image loader to fill. */
    public ImageView imageView() {
        return mImage;
    }

    /** The length shown on the cover, in milliseconds. */
    public void setLenght(long length) {
        mLengthText = formatTime(length);
        mLength.setText(mLengthText);
    }

    @Override
    public void onClick(View v) {
        if (mNiceVideoPlayer == null) {
            return;
        }
        if (v == mFullScreen) {
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen();
            }
            mFullScreen.setText(mNiceVideoPlayer.isFullScreen() ? "退出全屏" : "全屏");
        } else if (mNiceVideoPlayer.isIdle()) {
            mNiceVideoPlayer.start();
        } else if (mNiceVideoPlayer.isPlaying()) {
            mNiceVideoPlayer.pause();
        } else {
            mNiceVideoPlayer.restart();
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        removeCallbacks(mProgressUpdate);
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                mCenterStart.setVisibility(GONE);
                mLength.setVisibility(GONE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                mImage.setVisibility(GONE);
                mCenterStart.setVisibility(GONE);
                mBottom.setVisibility(VISIBLE);
                post(mProgressUpdate);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                mCenterStart.setVisibility(VISIBLE);
                updateProgress();
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                mImage.setVisibility(VISIBLE);
                mCenterStart.setVisibility(VISIBLE);
                updateProgress();
                break;
            case NiceVideoPlayer.STATE_ERROR:
                mCenterStart.setVisibility(VISIBLE);
                mLength.setVisibility(VISIBLE);
                mLength.setText("播放错误");
                break;
            default:
                break;
        }
    }

    @Override
    protected void reset() {
        removeCallbacks(mProgressUpdate);
        mImage.setVisibility(VISIBLE);
        mCenterStart.setVisibility(VISIBLE);
        mLength.setVisibility(VISIBLE);
        mLength.setText(mLengthText);
        mBottom.setVisibility(GONE);
        mSeek.setProgress(0);
        mPosition.setText(formatTime(0));
        mDuration.setText(formatTime(0));
        mFullScreen.setText("全屏");
    }

    private void updateProgress() {
        if (mNiceVideoPlayer == null) {
            return;
        }
        long duration = mNiceVideoPlayer.getDuration();
        long position = mNiceVideoPlayer.getCurrentPosition();
        mPosition.setText(formatTime(position));
        mDuration.setText(formatTime(duration));
        mSeek.setProgress(duration > 0 ? (int) (position * 1000 / duration) : 0);
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // the view moves when the player goes full screen
        if (mNiceVideoPlayer != null && mNiceVideoPlayer.isPlaying()) {
            post(mProgressUpdate);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mProgressUpdate);
    }
}
