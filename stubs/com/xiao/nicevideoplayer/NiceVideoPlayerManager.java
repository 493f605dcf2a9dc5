// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): keeps the one player that is playing.
package com.xiao.nicevideoplayer;

/**
 * A player that starts becomes the current one, and the one before it is released.
 */
public class NiceVideoPlayerManager {
    private static NiceVideoPlayerManager sInstance;
    private NiceVideoPlayer mVideoPlayer;

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseNiceVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    /** Pauses the current player if it is playing. */
    public void suspendNiceVideoPlayer() {
        if (mVideoPlayer != null && mVideoPlayer.isPlaying()) {
            mVideoPlayer.pause();
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mVideoPlayer != null) {
            NiceVideoPlayer player = mVideoPlayer;
            mVideoPlayer = null;
            player.release();
        }
    }

    /** Leaves full screen if the current player is in it; returns whether it was. */
    public boolean onBackPressd() {
        if (mVideoPlayer != null && mVideoPlayer.isFullScreen()) {
            mVideoPlayer.exitFullScreen();
            return true;
        }
        return false;
    }
}
