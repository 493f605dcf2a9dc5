/*
 * Runs one step of a symbol-study screen. The user can play the reference sound, record their own
 * attempt into one file on external storage, and play that recording back. Both kinds of playback
 * go through the hosting SymbolActivity's media player, while recording uses a MediaRecorder owned
 * here, created in initEventAndDataNoLazy and released in onDestroy. Each PlayerButton is shown
 * only while active and is swapped for its idle ImageButton (btn1 for the reference sound, btn3
 * for the replay), and the listeners and onViewClick keep these pairs in step. setData must run
 * after the views are bound, because it writes into the symbol TextView.
 */
package com.brivora.student.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.xiao.nicevideoplayer.LogUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.SymbolActivity;
import com.brivora.student.model.SymbolStudyBean;
import com.brivora.student.util.PermissionsUtils;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;

import java.io.File;
import java.io.IOException;

public class SymbolThreeFragment extends BaseFragment {
    @BindView(R.id.symbol_name)
    TextView symbol;
    @BindView(R.id.btn_1)
    ImageButton btn1;
    @BindView(R.id.btn_3)
    ImageButton btn3;

    @BindView(R.id.symbol_start_btn)
    PlayerButton playerButton;
    @BindView(R.id.symbol_record_btn)
    RecordButton btnRecord;
    @BindView(R.id.symbol_replay_btn)
    PlayerButton replayerButton;

    private SymbolStudyBean.SymbolBean symbolDetailBean;
    /**
     * Appended to the external storage root, so the target is always <root>/recordFile.wav and
     * every instance of this fragment shares the same file.
     */
    private String FILE_NAME = "/recordFile.wav";
    private MediaRecorder mediaRecorder;
    /**
     * Holds the recording target and the replay source. Whether this file exists is the only test
     * btn_3 uses to decide that there is something to play back.
     */
    File file;

    private Handler handler = new Handler();
    // 录音超时后重置录音器和录音按钮
    private Runnable recordRun = new Runnable() {
        @Override
        public void run() {
            // reset() returns the recorder to its idle state from any state, so startRecord must
            // set the source, format, file and encoder again on every recording.
            mediaRecorder.reset();
            btnRecord.reset();
        }
    };

    /**
     * The permission request here only asks and does not wait for an answer. The recorder and
     * listeners are therefore set up whatever the outcome, and RecordListener checks RECORD_AUDIO
     * again when recording starts.
     */
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        requestPermissions();
        mediaRecorder = new MediaRecorder();
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ FILE_NAME);
        playerButton.setPlayStateChangeListener(new PlayListener());
        btnRecord.setOnRecordStateChangedListener(new RecordListener());
        replayerButton.setPlayStateChangeListener(new ReplayListener());
    }

    class RecordListener implements RecordButton.OnRecordStateChangedListener{

        @Override
        public void onRecordStart() {
            // The microphone permission may still be missing because requestPermissions only asked
            // for it. In that case ask again and put the record button back, so no recording
            // begins.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtils.requestPermissions(SymbolThreeFragment.this);
                btnRecord.reset();
                return;
            }
            ((SymbolActivity)getActivity()).pauseMediaPlay();
            // Schedule the four-second cap before starting the recorder. If startRecord fails, it
            // removes this callback itself, so the reset never fires on an idle recorder.
            handler.postDelayed(recordRun, 4000);
            startRecord();
            // Return both PlayerButtons to their idle look and show their ImageButtons in their
            // place, so neither playback appears active while recording.
            playerButton.setProgress(0);
            playerButton.setState(1);
            playerButton.setVisibility(View.GONE);
            btn1.setVisibility(View.VISIBLE);

            replayerButton.setProgress(0);
            replayerButton.reset();
            replayerButton.setVisibility(View.GONE);
            btn3.setVisibility(View.VISIBLE);
        }

        @Override
        public void onRecordStop() {
            mediaRecorder.setOnErrorListener(null);
            try {
                // stop() throws a RuntimeException when no valid audio was captured, as happens
                // when recording stops almost at once. The exception is caught, and the toast
                // tells the user the clip must be at least one second long.
                mediaRecorder.stop();
            } catch (Exception e) {
                ToastUtil.show("音频不能少于1秒，请重新尝试");
            }

            // Cancel the timeout so that a late recordRun cannot reset a recording started
            // afterwards.
            handler.removeCallbacks(recordRun);
        }
    }

    /**
     * Handles the reference-sound PlayerButton. The sound itself plays in SymbolActivity, using
     * the URL from the bean passed to setData.
     */
    class PlayListener implements PlayerButton.PlayStateChangeListener{

        @Override
        public void onPlay() {
            ((SymbolActivity)getActivity()).startMediaPlay(symbolDetailBean.getSymbolSound(), null);
            playerButton.setProgress(0);
            // The progress maximum is the sound length the activity reports, read just after
            // playback is started.
            playerButton.setMax(((SymbolActivity)getActivity()).getSoundLenght());
        }

        @Override
        public void onPause() {
            // Pausing and finishing both collapse the button back to btn1; only a pause also stops
            // the activity's player.
            playerButton.setVisibility(View.GONE);
            btn1.setVisibility(View.VISIBLE);
            ((SymbolActivity)getActivity()).pauseMediaPlay();
            LogUtil.d("onPause");
        }

        @Override
        public void onFinish() {

            playerButton.setVisibility(View.GONE);
            btn1.setVisibility(View.VISIBLE);
            LogUtil.d("onFinish");
        }
    }

    /**
     * Mirrors PlayListener, but plays the recorded file and pairs replayerButton with btn3.
     */
    class ReplayListener implements PlayerButton.PlayStateChangeListener{

        @Override
        public void onPlay() {
            ((SymbolActivity)getActivity()).startMediaPlay(file.getAbsolutePath(),null);
            replayerButton.setProgress(0);
            replayerButton.setMax(((SymbolActivity)getActivity()).getSoundLenght());
        }

        @Override
        public void onPause() {
            replayerButton.setVisibility(View.GONE);
            btn3.setVisibility(View.VISIBLE);
            ((SymbolActivity)getActivity()).pauseMediaPlay();
            LogUtil.d("onPause");
        }

        @Override
        public void onFinish() {
            replayerButton.setVisibility(View.GONE);
            btn3.setVisibility(View.VISIBLE);
            LogUtil.d("onFinish");
        }
    }

    /**
     * Configures the recorder in the order MediaRecorder requires: source, output format, then
     * output file and encoder, then prepare() and start(). An existing file is deleted and
     * recreated empty, so no earlier recording is left behind. If prepare() fails, the recorder is
     * reset, the timeout is cancelled, the record button is restored, and start() is skipped.
     */
    private void startRecord() {
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            if(file.exists()){
                file.delete();
                file.createNewFile();
            }
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e("startRecord", "prepare() failed");
            mediaRecorder.reset();
            handler.removeCallbacks(recordRun);
            btnRecord.reset();
            return;
        }
        mediaRecorder.start();
    }


    /**
     * On Android 6.0 and later, this asks for a set of permissions, including RECORD_AUDIO, only
     * when WRITE_EXTERNAL_STORAGE is not yet granted. Answers arrive later through the activity,
     * so nothing is granted when this returns. Any exception is printed and swallowed.
     */
    private void requestPermissions() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int result = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if(result != PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.LOCATION_HARDWARE,
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.WRITE_SETTINGS,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_CONTACTS
                                    },
                            0x10);
                }
                // The two location permissions are requested under the same condition and with the
                // same request code as the set above.
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION},
                            0x10);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.symbol_fragment_three;
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * Keeps the bean for PlayListener, which reads its sound URL on each play, and fills the title
     * through the symbol_text format string.
     */
    public void setData(SymbolStudyBean.SymbolBean symbolDetailBean) {
        this.symbolDetailBean = symbolDetailBean;
        symbol.setText(String.format(getActivity().getString(R.string.symbol_text),this.symbolDetailBean.getSymbol()));
    }

    /**
     * btn_1 starts the reference sound: it swaps in playerButton, abandons any recording, and
     * returns the replay pair to idle before calling play(). btn_3 starts the replay only when a
     * recording file exists; otherwise it shows a toast and pauses the activity's player. In both
     * btn_3 branches, the reference button is returned to idle and the recorder is reset.
     */
    @OnClick({R.id.btn_1, R.id.symbol_replay_btn, R.id.btn_3, R.id.symbol_start_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                playerButton.setVisibility(View.VISIBLE);
                btn1.setVisibility(View.GONE);
                // Abandon any recording in progress and restore the record button before the
                // reference sound plays.
                mediaRecorder.reset();
                btnRecord.reset();
                replayerButton.setProgress(0);
                replayerButton.reset();
                replayerButton.setVisibility(View.GONE);
                btn3.setVisibility(View.VISIBLE);
                playerButton.play();
                break;
            case R.id.symbol_start_btn:
                // Tapping the active reference button collapses it back to btn1 and passes the tap
                // on to play().
                playerButton.setVisibility(View.GONE);
                btn1.setVisibility(View.VISIBLE);
                playerButton.play();
                break;
            case R.id.symbol_replay_btn:
                replayerButton.play();
                break;
            case R.id.btn_3:
                if(file.exists()){
                    replayerButton.setVisibility(View.VISIBLE);
                    // Here view is btn3 itself, which is hidden in favour of replayerButton.
                    view.setVisibility(View.GONE);
                    replayerButton.play();
                }else{
                    ToastUtil.show("先录音才能回听录音");
                    ((SymbolActivity)getActivity()).pauseMediaPlay();
                }
                playerButton.setProgress(0);
                playerButton.setState(1);
                playerButton.setVisibility(View.GONE);
                btn1.setVisibility(View.VISIBLE);
                mediaRecorder.reset();
                btnRecord.reset();
                break;
        }
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the recording and cancels a pending timeout, so that recordRun cannot touch the
        // recorder after release(). The recorder field is then nulled, so no callback may use it
        // afterwards.
        if(file.exists()) {
            file.delete();
        }
        handler.removeCallbacks(recordRun);
        mediaRecorder.release();
        mediaRecorder = null;
    }

}
