/*
 * Plays one audio item with a scrolling lyric view and a seek bar, both driven by a MediaPlayer.
 * The arguments supply the model and its index. Lyrics are fetched on a background thread and
 * handed to the main thread through a Handler, and the audio is prepared asynchronously when
 * startPlay first runs. While audio plays, a runnable refreshes the seek bar every 500 ms; seek
 * bar changes move the lyrics and reach the hosting activity, and lyric drags seek the player.
 */
package com.brivora.student.lrc;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.view.lryc.DefaultLrcParser;
import com.brivora.student.view.lryc.LrcRow;
import com.brivora.student.view.lryc.LrcView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.List;

public class IntelligentHearFragment extends Fragment implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * initPlayer replaces this on each fresh load and onDestroy sets it to null, which is why
     * several methods check it for null.
     */
    private MediaPlayer player = new MediaPlayer();
    @BindView(R.id.lrcv_lrc)
    LrcView lrcvLrc;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;

    /**
     * True while the progress runnable should keep rescheduling itself; onSeekComplete also uses
     * it to decide whether to resume playback.
     */
    private boolean isRunning;
    private IntelligentHearModel iHM;
    private int count;
    private int size;

    @BindView(R.id.tv_audio_name)
    TextView tvAudioName;
    @BindView(R.id.tv_audio_position)
    TextView tvAudioPosition;
    Unbinder unbinder;
    private View rootView;

    LoadPrepare loadPrepare;

    public void setLoadPrepare(LoadPrepare loadPrepare) {
        this.loadPrepare = loadPrepare;
    }

    /**
     * Host callbacks: prepare before async loading, prepareFinish when ready, playFinish at track
     * end or when the audio cannot be loaded. initPlayer calls them without a null check, so setLoadPrepare must come before
     * startPlay.
     */
    interface LoadPrepare {
        void prepare();

        void prepareFinish();

        void playFinish();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 carries the parsed lyric rows from the loader thread; what 2 reports lyric
            // text that lacks a leading UTF-8 byte order mark.
            if (msg.what == 1) {
                Log.e("", "handleMessage: " + msg.obj);
                lrcvLrc.setLrcRows((List<LrcRow>) msg.obj);
                setProgress();
            } else if (msg.what == 2) {
                ToastUtil.show("歌词格式不符合规定，请用UTF-8的编码格式");
            }
        }
    };

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isRunning) {
                return;
            }
            setProgress();
            // Reposts itself every 500 ms until stopTimer clears isRunning or removes it from the
            // queue.
            handler.postDelayed(this, 500);
        }
    };

    /**
     * Needs the views bound, since it registers the seek bar listener. count and size become a
     * position text such as "3/10". Each call fetches the lyrics again.
     */
    public void initEventAndDataNoLazy() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            iHM = (IntelligentHearModel) bundle.getSerializable("Bean");
            count = bundle.getInt("count");
            size = bundle.getInt("size");
            sbProgress.setOnSeekBarChangeListener(this);
            getLrcRows(iHM.getSubtitleUrl());
            initText(iHM.getName(), count + "/" + size);
            initLrc();
        }
    }

    private void initText(String name, String position) {
        tvAudioName.setText(name);
        tvAudioPosition.setText(position);
    }

    /**
     * Resumes a player that is already prepared; otherwise it prepares the model's audio URL, and
     * onPrepared starts playback.
     */
    public void startPlay() {
        if (isSetData) {
            player.start();
            reStartTimer();
        } else {
            initPlayer(iHM.getAudioUrl());
        }
    }


    public void pausePlay() {
        if (player != null) {
            player.pause();
            stopTimer();
        }
    }

    /**
     * Clearing isSetData makes the next startPlay prepare the audio again. lrcProgress is left
     * unchanged, so a stored lyric position still applies on that next load.
     */
    public void stopPlay() {
        stopTimer();
        isSetData = false;
        if (player != null) {
            player.stop();
            player.reset();
        }
        if (lrcvLrc != null) {
            lrcvLrc.reset();
        }
    }

    /**
     * Removing any queued runnable before posting keeps a single refresh loop, even when this is
     * called repeatedly.
     */
    private void reStartTimer() {
        stopTimer(); //先停止
        isRunning = true; //再定时
        handler.post(runnable);
    }

    private void stopTimer() {
        isRunning = false;
        handler.removeCallbacks(runnable);
    }


    /**
     * True from onPrepared until the next stopPlay or initPlayer; decides whether lyric drags seek
     * the player directly or are stored in lrcProgress.
     */
    boolean isSetData = false;
    int lrcProgress = 0;

    private void initPlayer(String s) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        isSetData = false;
        player.reset();
        // With no URL the new player stays unprepared, and no listener or LoadPrepare callback
        // runs.
        if (TextUtils.isEmpty(s)) {
            ToastUtil.show("暂无音频资源");
            return;
        }
        Uri parse = Uri.parse(s);
        try {
            // prepareAsync returns at once, and the prepared listener carries on from there.
            loadPrepare.prepare();
            player.setDataSource(getContext(), parse);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isSetData = true;
                    loadPrepare.prepareFinish();
                    // Example: a lyric drag to 30000 before preparation leaves lrcProgress at
                    // 30000, so the player seeks there first. reStartTimer then sets isRunning,
                    // and onSeekComplete starts playback once the seek lands.
                    if (lrcProgress == 0) {
                        player.start();
                    } else {
                        player.seekTo(lrcProgress);
                    }
                    reStartTimer();
                }
            });
            player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    if (isRunning) {
                        player.start();
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            // A data source that cannot be opened is reported to the host as a finished track.
            loadPrepare.playFinish();
        }
        player.setOnCompletionListener(this);
    }

    private void getLrcRows(String lrcUrl) {
        if (TextUtils.isEmpty(lrcUrl)) {
            ToastUtil.show("暂无歌词资源");
            return;
        }
        // The network read runs off the main thread, and the results come back through the
        // handler, so only the main thread touches the views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL Url = new URL(lrcUrl);
                    InputStream is = Url.openStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    StringBuilder builder = new StringBuilder();
                    String line;
                    try {
                        while ((line = reader.readLine()) != null) {
                            builder.append(line.trim()).append("\n");
                        }
                    } finally {
                        reader.close();
                    }
                    String lrcStr = builder.toString();
                    // The replace removes every byte order mark in the text, not only the leading
                    // one. When none is present the warning is sent, but parsing still goes ahead.
                    if (lrcStr.startsWith("\uFEFF")) {
                        lrcStr = lrcStr.replace("\uFEFF", "");
                    } else {
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessage(message);
                    }

                    List<LrcRow> rows = DefaultLrcParser.getLrcRows(lrcStr);
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = rows;
                    handler.sendMessage(msg);
                    Log.d("Lrc", builder.toString());
                } catch (IOException e) {
                    // A failed fetch or read is only logged, and no rows reach the handler.
                    e.printStackTrace();
                }

            }
        }).start();

    }

    private void initLrc() {
        lrcvLrc.setOnSeekChangeListener(new LrcView.OnSeekChangeListener() {
                                            @Override
                                            public void onProgressChanged(int progress) {
                                                // Before preparation the drag only records the
                                                // position, and onPrepared applies it with seekTo.
                                                if (isSetData) {
                                                    player.seekTo(progress);
                                                    player.isPlaying();
                                                    sbProgress.setProgress(progress);
                                                    ((IntelligentHearActivity) getActivity()).seekTo(progress);
                                                } else {
                                                    IntelligentHearFragment.this.lrcProgress = progress;
                                                }

                                            }
                                        }
        );


    }


    /**
     * Seek bar units are the player's milliseconds: max is the duration and progress is the
     * current position.
     */
    private void setProgress() {
        if (player == null) {
            return;
        }
        sbProgress.setMax(player.getDuration());
        sbProgress.setProgress(player.getCurrentPosition());

    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }


    /**
     * Returns everything to the start: the timer stops, the stored position is cleared, the player
     * and lyrics move to 0, and the host learns the track ended. isSetData stays true, so the next
     * startPlay resumes from 0 without preparing again.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        stopTimer();
        lrcProgress = 0;
        sbProgress.setProgress(0);
        player.seekTo(0);
        loadPrepare.playFinish();
        lrcvLrc.seekTo(0, true);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public int getMax() {
      return   player.getDuration();
    }
    /**
     * Fires for user drags and also for the refresh loop's setProgress calls. fromUser is passed
     * on to the lyric view, and the host activity receives every position.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        lrcvLrc.seekTo(progress, fromUser);
        ((IntelligentHearActivity) getActivity()).seekTo(progress);
    }



    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound only once and is reused when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.intelligent_hear_pager, null);
            unbinder = ButterKnife.bind(this, rootView);
            // When the fragment is not yet visible, setUserVisibleHint does the data load later.
            // The root is detached from any previous parent so that it can be returned again.
            if (getUserVisibleHint()) {
                initEventAndDataNoLazy();
            } else {
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
            }
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only when the fragment becomes visible to the user while it is already added and
        // shown, so calls made before onCreateView do nothing.
        if (isVisibleToUser && isVisible()) {//加载数据
            initEventAndDataNoLazy();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player so that later null checks skip it, and drops any queued progress
        // refresh.
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
        handler.removeCallbacks(runnable);
    }
}
