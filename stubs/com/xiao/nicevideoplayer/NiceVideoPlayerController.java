// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): the base of the views laid over a
// NiceVideoPlayer that show and drive its playback.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A controller is told each change of the player's state (NiceVideoPlayer.STATE_*), on the main
 * thread, and drives the player through mNiceVideoPlayer.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {
    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    protected abstract void onPlayStateChanged(int playState);

    /** Called when the controller is attached and when the player is released. */
    protected void reset() {
    }
}
