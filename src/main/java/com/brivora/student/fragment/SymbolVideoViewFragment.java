/*
 * Plays a pronunciation video whose URL arrives as the "SYMBOL_PRONOUNCE_URL" argument, using two
 * players. One is a plain VideoView started by a tap on the start button; the other is a
 * NiceVideoPlayer fitted with a controller whose thumbnail Glide loads. initEventAndData sets up
 * both players from the same URL. The start button hides while the VideoView plays and comes back
 * on completion, or when clearVideo rewinds a playing video. Pausing or destroying the view
 * rewinds the VideoView, and stopping releases the player through the library's manager.
 */
package com.brivora.student.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.circle.common.base.BaseFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.brivora.student.R;
import com.brivora.student.view.GlideRoundTransform;

public class SymbolVideoViewFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.symbol_fragment_two_item;
    }

    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.start_btn)
    ImageView startBtn;
    @BindView(R.id.nice_video_item)
    NiceVideoPlayer niceVideoPlayer;

    private String pathVideo;
    private MediaPlayer mediaPlayer;

    /**
     * Only start_btn is bound to this handler. Starting playback hides the button and raises the
     * video surface above the window.
     */
    @OnClick({R.id.start_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.start_btn:
                videoView.start();
                view.setVisibility(View.GONE);
                videoView.setZOrderOnTop(true);
                break;
        }
    }

    @Override
    public void initEventAndData() {
        if (getArguments() != null) {
            pathVideo = getArguments().getString("SYMBOL_PRONOUNCE_URL");
        }
        // The same pathVideo feeds both the VideoView and the NiceVideoPlayer below.
        videoView.setVideoURI(Uri.parse(pathVideo));
        // These Z-order flags put the video surface over the fragment's other views until
        // clearVideo lowers it.
        videoView.setZOrderMediaOverlay(true);
        videoView.setZOrderOnTop(true);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The prepared player is kept in a field and set to full volume on both channels
                // (1, 1).
                SymbolVideoViewFragment.this.mediaPlayer = mediaPlayer;
                mediaPlayer.setVolume(1, 1);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Brings the start button back so the video can be started again.
                startBtn.setVisibility(View.VISIBLE);
            }
        });

        // A new local controller with a blank title; it receives the thumbnail and is then
        // attached to niceVideoPlayer.
        TxVideoPlayerController controller = new TxVideoPlayerController(mActivity);
        controller.setTitle("");

        niceVideoPlayer.setUp(pathVideo, null);
        niceVideoPlayer.setPlayerType(222);
        // The video URL itself is passed to Glide as the thumbnail source. A placeholder shape
        // shows while it loads, and a rounded transform is applied.
        Glide.with(SymbolVideoViewFragment.this).load(pathVideo).placeholder(R.drawable.video_white_bg_shape).transform(new GlideRoundTransform()).into(controller.imageView());

        niceVideoPlayer.setController(controller);
    }

    /**
     * Lets the host stop playback with the same rewind that onPause performs.
     */
    public void stopPlay() {
        clearVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        clearVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Release goes through the player library's manager instance rather than through
        // niceVideoPlayer directly.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearVideo();
    }

    @Override
    public void showError(int errorNo, String strMsg) {

    }

    TxVideoPlayerController controller;


    /**
     * Does nothing unless the VideoView is playing. In that case it pauses, rewinds to 0, drops
     * the surface from the top and shows the start button, so the next tap plays from the
     * beginning.
     */
    private void clearVideo() {
        if (videoView.isPlaying()) {
            videoView.pause();
            videoView.seekTo(0);
            videoView.setZOrderOnTop(false);
            startBtn.setVisibility(View.VISIBLE);
        }
    }
}
