package com.brivora.student.util;

import android.content.Context;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * A NiceVideoPlayer controller without any view: the screen drives the player itself and only
 * hears, through OnVideoPlayListener, when the video is prepared, starts (or resumes) playing and
 * finishes.
 */
public class NoViewVideoPlayerController extends NiceVideoPlayerController {

    private OnVideoPlayListener onVideoPlayListener;

    public NoViewVideoPlayerController(Context context) {
        super(context);
    }

    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        this.onVideoPlayListener = onVideoPlayListener;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        if (onVideoPlayListener == null) {
            return;
        }
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARED:
                onVideoPlayListener.onPrepared();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                onVideoPlayListener.onStart();
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                onVideoPlayListener.onFinish();
                break;
            default:
                break;
        }
    }

    public interface OnVideoPlayListener {
        void onPrepared();

        void onStart();

        void onFinish();
    }
}
