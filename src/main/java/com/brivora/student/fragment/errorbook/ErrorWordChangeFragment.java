/*
 * Shows one wrong-word card with the word, its meanings and its American and British phonetics.
 * Tapping either phonetic plays the matching audio. initEventAndData reads the serialized
 * ErrorWordBean record from the "bean" argument. onViewClicked drives one shared MediaPlayer: a
 * tap while it plays stops it; otherwise it resets the player, loads the URL and starts playback
 * once asynchronous preparation completes. onDestroy releases the player.
 */
package com.brivora.student.fragment.errorbook;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.model.ErrorWordBean;

import java.io.IOException;

/**
 * 错词转换
 */
public class ErrorWordChangeFragment extends BaseFragment {
    @BindView(R.id.ipa_word_voice_a)
    TextView ipaWordVoiceA;
    @BindView(R.id.ipa_word_voice_e)
    TextView ipaWordVoiceE;
    @BindView(R.id.ipa_word_mean)
    TextView ipaWordMean;
    @BindView(R.id.ipa_word)
    TextView ipaWord;
    Unbinder unbinder;

    private ErrorWordBean.RecordsBean bean;

    /**
     * Created with the fragment and shared by both buttons, so while either accent is playing, a
     * tap on either button stops playback instead of starting the other.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public void initEventAndData() {
        bean = (ErrorWordBean.RecordsBean) getArguments().getSerializable("bean");
        ipaWord.setText(bean.word);
        // Meanings separated by slashes are shown one per line, for example "run/race" becomes two
        // lines.
        ipaWordMean.setText(bean.meaningWrong.replaceAll("/", "\n"));
        // The one-character prefixes label the American and British phonetic lines.
        ipaWordVoiceA.setText("美"+bean.americanPhonetic);
        ipaWordVoiceE.setText("英"+bean.britishPhonetic);
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @OnClick({R.id.ipa_word_voice_a, R.id.ipa_word_voice_e})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ipa_word_voice_a:
                // A null or empty URL shows a toast that no audio is available and returns without
                // touching the player.
                if (TextUtils.isEmpty(bean.americanSound)){
                    ToastUtil.show("暂无音频资源");
                    return;
                }
                // A tap during playback works as stop. reset then returns the player to its idle
                // state, so the next tap can set a new data source.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } else {
                    // reset comes before setDataSource because a player that already holds a
                    // source throws IllegalStateException when given another.
                    mediaPlayer.reset();
                    try {
                        mediaPlayer.setDataSource(bean.americanSound);
                        //通过异步的方式装载媒体资源
                        mediaPlayer.prepareAsync();
                        // Playback starts only in the prepared callback, because calling start
                        // before asynchronous preparation has finished is invalid.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                //装载完毕，开始播放流媒体
                                mediaPlayer.start();
                            }
                        });
                    } catch (IOException e) {
                        // A failed load only prints the stack trace; the student sees no message
                        // and hears nothing.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ipa_word_voice_e:
                // The British branch repeats the American steps with britishSound, and the same
                // rules apply.
                if (TextUtils.isEmpty(bean.britishSound)){
                    ToastUtil.show("暂无音频资源");
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } else {
                    mediaPlayer.reset();
                    try {
                        mediaPlayer.setDataSource(bean.britishSound);
                        //通过异步的方式装载媒体资源
                        mediaPlayer.prepareAsync();
                        //装载完毕 通过 OnPreparedListener借口通知
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                //装载完毕，开始播放流媒体
                                mediaPlayer.start();
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_error_word_change;
    }

    @Override
    public void onDestroy() {
        // Frees the player's native resources before the base class tears the fragment down.
        mediaPlayer.release();
        super.onDestroy();
    }
}
