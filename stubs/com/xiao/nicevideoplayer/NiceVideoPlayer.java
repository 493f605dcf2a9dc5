// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer): a FrameLayout that plays a video URL
// with android.media.MediaPlayer on a TextureView, under a NiceVideoPlayerController.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * setUp(url, headers), setController(controller), then start(). pause() and restart() pause and
 * resume; restart() also plays a finished or failed video again. Each state change goes to the
 * controller as one of the STATE_* values.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    private final FrameLayout mContainer;
    private final AudioManager mAudioManager;
    private NiceVideoPlayerController mController;
    private TextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private MediaPlayer mMediaPlayer;
    private String mUrl;
    private Map<String, String> mHeaders;
    private int mPlayerType = 222;
    private int mCurrentState = STATE_IDLE;
    private boolean mFullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(0xff000000);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /** Kept for the callers; only the platform MediaPlayer is used. */
    public void setPlayerType(int playerType) {
        // The library chooses IjkPlayer or the platform player from this value; in this stub it is
        // stored and never read.
        mPlayerType = playerType;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (mController != null) {
            mContainer.removeView(mController);
        }
        mController = controller;
        mController.reset();
        mController.setNiceVideoPlayer(this);
        mContainer.addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens and plays the video; does nothing unless idle. */
    public void start() {
        if (mCurrentState != STATE_IDLE) {
            return;
        }
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        // Unlike the library, which requests audio focus for the music stream when it sets up
        // playback, this stub neither requests nor abandons audio focus.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    setState(STATE_PREPARED);
                    mp.start();
                    setState(STATE_PLAYING);
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    setState(STATE_COMPLETED);
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtil.d("MediaPlayer error " + what + ", " + extra + " for " + mUrl);
                    setState(STATE_ERROR);
                    return true;
                }
            });
            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    fitVideo(width, height);
                }
            });
        }
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
            mTextureView.setSurfaceTextureListener(this);
            mContainer.addView(mTextureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        open();
    }

    private void open() {
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl == null ? "" : mUrl), mHeaders);
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            LogUtil.d("cannot open " + mUrl + ": " + e);
            setState(STATE_ERROR);
        }
    }

    /** Resumes a paused video; plays a finished or failed one again from the start. */
    public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            mMediaPlayer.reset();
            open();
        } else if (mCurrentState == STATE_IDLE) {
            start();
        }
    }

    public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    private boolean hasMedia() {
        return mMediaPlayer != null && (mCurrentState == STATE_PREPARED || mCurrentState == STATE_PLAYING
                || mCurrentState == STATE_PAUSED || mCurrentState == STATE_COMPLETED);
    }

    /** In milliseconds; 0 until the video is prepared. */
    public long getDuration() {
        return hasMedia() ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return hasMedia() ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public void seekTo(long position) {
        if (hasMedia()) {
            mMediaPlayer.seekTo((int) position);
        }
    }

    /** Sets the music stream volume, from 0 to the stream's maximum. */
    public void setVolume(int volume) {
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /** Moves the picture and controller over the whole Activity content. */
    public void enterFullScreen() {
        Activity activity = activity(getContext());
        if (mFullScreen || activity == null) {
            return;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Unlike the library, going full screen here does not turn the Activity to landscape or
        // hide its action and status bars, and the controller is told of no mode change.
        removeView(mContainer);
        content.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = true;
    }

    public void exitFullScreen() {
        if (!mFullScreen) {
            return;
        }
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = false;
    }

    /** Stops playback and frees the MediaPlayer and the picture; the player is idle again. */
    public void release() {
        // Unlike the library, which saves the play position for the URL on release, this stub
        // saves nothing, so a later start() plays from the beginning.
        exitFullScreen();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTextureView != null) {
            mContainer.removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        mCurrentState = STATE_IDLE;
        setKeepScreenOn(false);
        if (mController != null) {
            mController.reset();
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        setKeepScreenOn(state == STATE_PLAYING || state == STATE_PREPARING);
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    /** Sizes the TextureView to the video's aspect ratio inside the container. */
    private void fitVideo(int videoWidth, int videoHeight) {
        int w = mContainer.getWidth();
        int h = mContainer.getHeight();
        if (mTextureView == null || videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0) {
            return;
        }
        if ((long) videoWidth * h > (long) w * videoHeight) {
            h = (int) ((long) w * videoHeight / videoWidth);
        } else {
            w = (int) ((long) h * videoWidth / videoHeight);
        }
        mTextureView.setLayoutParams(new LayoutParams(w, h, Gravity.CENTER));
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        } else {
            // the view was moved (full screen): keep showing the same picture
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Kept while the player lives; release() frees it.
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
