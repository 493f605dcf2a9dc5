/*
 * Scores spoken English at word, sentence or chapter level with one shared speech evaluator,
 * listening either to the microphone after a cue sound or to a byte buffer the caller supplies.
 * Each start method gives the listener the activity and the cue setting, then checks the
 * record-audio and write-storage permissions. If either is missing it reports a SpeechError with
 * code 0 and stops. Otherwise it reapplies the common parameters through setParams, then sets the
 * category, the silence limits and the audio source before starting. Because every mode shares
 * mIse, each session's settings replace the previous ones. destroy ends use of the instance and
 * also calls MusicUtils.destroy.
 */
package com.brivora.student.util.speechevaluator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.util.PermissionsUtils;

public class HomeWorkSpeakCheck{
    // 语音评测对象
    private SpeechEvaluator mIse;
    //音频保存的位置
    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+"yxg"+"/"+"ise.wav";
    private FragmentActivity activity;

    //初始化
    public static HomeWorkSpeakCheck init(FragmentActivity activity){
        // Builds a new HomeWorkSpeakCheck on every call; nothing is cached between calls.
        return new HomeWorkSpeakCheck(activity);
    }

    public HomeWorkSpeakCheck(FragmentActivity activity) {
        // SpeechUtility is created before the evaluator so that createEvaluator runs with the app
        // id registered.
        SpeechUtility.createUtility(activity, "appid=YOUR_APP_ID");
        if (mIse==null){
            // 创建评测对象
            mIse = SpeechEvaluator.createEvaluator(activity, null);
        }
        this.activity = activity;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        // The new path is only read by setParams, so it takes effect at the next start call and a
        // session already running keeps its old path.
        this.filePath = filePath;
    }

    //设置参数
    private void setParams(){
        // Called by every start method before the mode-specific parameters, so these shared values
        // are reset each time and a later line can still override them for one mode.
        mIse.setParameter("language", "en_us");
        // 设置文本编码
        mIse.setParameter("text_encoding", "utf-8");
        //超时
        mIse.setParameter("speech_timeout", "-1");
        // 设置返回结果详细程度，complete：完整信息；plain:简洁信息
        mIse.setParameter("result_level", "complete");
        mIse.setParameter("audio_format", "wav");
        // Reads filePath now, which is why setFilePath has to come before a start call.
        mIse.setParameter("ise_audio_path", filePath);
    }

    //评测单词
    @SuppressLint("CheckResult")
    public void startEvaluatingWord(final String word, OnWordSpeechEvaluatorListener listener){
        // The listener needs the activity to show its error dialog, and the true cue flag makes it
        // play the cue again before scoring.
        listener.setActivity(activity);
        listener.setPlayMusic(true);
        //权限判断
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            // No session is started here: the permission request is only sent, and the caller gets
            // the code-0 error at once and must start again once the permission is granted.
            PermissionsUtils.requestPermissions(activity);
            listener.onError(new SpeechError(0,"没有权限"));
            return;
        }
        // The word is handed to the listener only once the permission check has passed, so a
        // failed check leaves the listener's word unchanged.
        listener.setWord(word);
        setParams();
        // 设置需要评测的类型:read_syllable（音节），read_word（单词），read_sentence（句子）,read_chapter（篇章）
        mIse.setParameter("category", "read_word");
        // 录音大于3000ms未说话认为是超时。
        mIse.setParameter("vad_bos", "3000");
        // 录音中间1s后端点认为说话中断。
        mIse.setParameter("vad_eos", "1000");
        //音频流来源
        mIse.setParameter("audio_source", null);
        // Evaluation waits until the cue sound finishes, so the cue is not recorded and recording
        // starts only after it ends; startEvaluating's return code is not checked on this path.
        MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
            @Override
            public void finish() {
                // The "[word]\n" prefix is put before the text, so the word "apple" is sent as
                // "[word]\napple".
                mIse.startEvaluating("[word]\n"+ word, null, listener);
            }
        });

    }

    //评测句子
    @SuppressLint("CheckResult")
    public void startEvaluatingSentence(final String sentence, OnSentenceSpeechEvaluatorListener listener){
        listener.setActivity(activity);
        listener.setPlayMusic(true);
        //权限判断
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            PermissionsUtils.requestPermissions(activity);
            listener.onError(new SpeechError(0,"没有权限"));
            return;
        }
        // Same flow as the word variant, but the text is sent as it is and the listener is not
        // given a word.
        setParams();
        // 设置需要评测的类型:read_syllable（音节），read_word（单词），read_sentence（句子）,read_chapter（篇章）
        mIse.setParameter("category", "read_sentence");
        // 录音大于3000ms未说话认为是超时。
        mIse.setParameter("vad_bos", "3000");
        // 录音中间1s后端点认为说话中断。
        mIse.setParameter("vad_eos", "1000");
        //音频流来源
        mIse.setParameter("audio_source", null);
        MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
            @Override
            public void finish() {
                // The sentence is passed without a prefix; results and errors arrive only through
                // the listener.
                mIse.startEvaluating(sentence, null, listener);
            }
        });
    }

    //评测篇章
    @SuppressLint("CheckResult")
    public void startEvaluatingChapter(final String chapter, OnSentenceSpeechEvaluatorListener listener){
        listener.setActivity(activity);
        listener.setPlayMusic(true);
        //权限判断
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            PermissionsUtils.requestPermissions(activity);
            listener.onError(new SpeechError(0,"没有权限"));
            return;
        }
        // Same flow as the sentence variant, with read_chapter and limits of 5000 ms for both the
        // start silence and the end pause, so longer passages are not cut off early.
        setParams();
        // 设置需要评测的类型:read_syllable（音节），read_word（单词），read_sentence（句子）,read_chapter（篇章）
        mIse.setParameter("category", "read_chapter");
        // 录音大于5000ms未说话认为是超时。
        mIse.setParameter("vad_bos", "5000");
        // 录音中间5s后端点认为说话中断。
        mIse.setParameter("vad_eos", "5000");
        //音频流来源
        mIse.setParameter("audio_source", null);

        MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
            @Override
            public void finish() {
                // The chapter text is passed as it is, after the cue has finished.
                mIse.startEvaluating(chapter, null, listener);
            }
        });

    }

    /**
     * Chapter scoring from a supplied buffer, reported to an OnChapterListener without the cue
     * sound. startEvaluating returns 0 when the session started. Any other code is logged and
     * passed to the listener as an error.
     */
    @SuppressLint("CheckResult")
    public void startEvaluatingChapterA(final byte[] buffer, final String chapter, OnChapterListener listener){
        listener.setActivity(activity);
        listener.setPlayMusic(false);
        //权限判断
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            PermissionsUtils.requestPermissions(activity);
            listener.onError(new SpeechError(0,"没有权限"));
            return;
        }
        setParams();
        // 设置需要评测的类型:read_syllable（音节），read_word（单词），read_sentence（句子）,read_chapter（篇章）
        mIse.setParameter("category", "read_chapter");
        // 录音大于5000ms未说话认为是超时。
        mIse.setParameter("vad_bos", "5000");
        // 录音中间5s后端点认为说话中断。
        mIse.setParameter("vad_eos", "5000");
        //音频流来源
        mIse.setParameter("audio_source", "-1");
        // Starts at once, with no cue. The return code is checked here because there is no cue
        // callback that could report a failure later.
        int code = mIse.startEvaluating(chapter, null, listener);
        if (code != 0) {
            Log.d("000", "startEvaluatingSentence: 识别失败,错误码：" + code);
            listener.onError(new SpeechError(code, "评测启动失败"));
        }else {
            Log.d("000","识别成功："+code);
            // With a null buffer the session is left running, and nothing in this method writes
            // audio to it or stops it.
            if (buffer!=null){
                try {
                    Thread thread = new Thread();
                    // Blocks the calling thread for 100 ms between starting the session and
                    // writing the audio.
                    thread.sleep(100);
                }catch (InterruptedException e){
                    Log.d("000", "startEvaluatingSentence: e="+e.toString());
                }
                mIse.writeAudio(buffer,0,buffer.length);
                // Stopping right after the single write marks the end of the audio, so only this
                // buffer is scored.
                mIse.stopEvaluating();
            }
        }
    }



    //字节评测
    @SuppressLint("CheckResult")
    public void startEvaluatingSentence(final byte[] buffer, final String sentence, OnByteSpeechEvaluatorListener listener){
        // Sentence scoring from a supplied buffer, with no cue sound before or after. With
        // audio_source -1 the audio comes from writeAudio below rather than the microphone. A
        // nonzero start code is logged and passed to the listener as an error.
        listener.setActivity(activity);
        // The cue flag is false, so the listener scores as soon as the final result arrives.
        listener.setPlayMusic(false);
        //权限判断
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            PermissionsUtils.requestPermissions(activity);
            listener.onError(new SpeechError(0,"没有权限"));
            return;
        }
        setParams();
        // 设置需要评测的类型:read_syllable（音节），read_word（单词），read_sentence（句子）,read_chapter（篇章）
        mIse.setParameter("category", "read_sentence");
        // 录音大于3000ms未说话认为是超时。
        mIse.setParameter("vad_bos", "3000");
        // 录音中间1s后端点认为说话中断。
        mIse.setParameter("vad_eos", "1000");
        //-1表示将自己去获取声音
        mIse.setParameter("audio_source", "-1");

                // Uses the same start, wait, write and stop sequence as startEvaluatingChapterA,
                // but with sentence limits of 3000 ms and 1000 ms.
                int code = mIse.startEvaluating(sentence, null, listener);
                if (code != 0) {
                    Log.d("000", "startEvaluatingSentence: 识别失败,错误码：" + code);
                    listener.onError(new SpeechError(code, "评测启动失败"));
                }else {
                    Log.d("000","识别成功："+code);
                    if (buffer!=null){
                        try {
                            Thread thread = new Thread();
                            thread.sleep(100);
                        }catch (InterruptedException e){
                            Log.d("000", "startEvaluatingSentence: e="+e.toString());
                        }
                        // The whole buffer is written in one call, from offset 0 to buffer.length.
                        mIse.writeAudio(buffer,0,buffer.length);
                        mIse.stopEvaluating();
                    }
                }
    }


    //字节评测单词
    @SuppressLint("CheckResult")
    public void startEvaluatingWord(final byte[] buffer, final String word, OnWordSpeechEvaluatorListener listener){
        listener.setActivity(activity);
        listener.setPlayMusic(false);
        //权限判断
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            PermissionsUtils.requestPermissions(activity);
            listener.onError(new SpeechError(0,"没有权限"));
            return;
        }
        setParams();
        // 设置需要评测的类型:read_syllable（音节），read_word（单词），read_sentence（句子）,read_chapter（篇章）
        mIse.setParameter("category", "read_word");
        // 录音大于3000ms未说话认为是超时。
        mIse.setParameter("vad_bos", "3000");
        // 录音中间1s后端点认为说话中断。
        mIse.setParameter("vad_eos", "1000");
        //-1表示将自己去获取声音
        mIse.setParameter("audio_source", "-1");
        // The word is set after the parameters but before the start, so the listener already has
        // it if the result comes back quickly.
        listener.setWord(word);
                // Adds the same "[word]\n" prefix as the microphone word variant.
                int code = mIse.startEvaluating("[word]\n"+word, null, listener);
                if (code != 0) {
                    Log.d("000", "startEvaluatingSentence: 识别失败,错误码：" + code);
                    listener.onError(new SpeechError(code, "评测启动失败"));
                }else {
                    Log.d("000","识别成功："+code);
                    if (buffer!=null){
                        try {
                            Thread thread = new Thread();
                            thread.sleep(100);
                        }catch (InterruptedException e){
                            Log.d("000", "startEvaluatingSentence: e="+e.toString());
                        }
                        mIse.writeAudio(buffer,0,buffer.length);
                        mIse.stopEvaluating();
                    }
                }
    }

    //是否正在评测
    public boolean isEvaluating(){
         return mIse.isEvaluating();
    }

    /**
     * 正在评测时停止评测
     */
    public void stopEvaluating(){
        // stopEvaluating is only sent while a session is running, so calling this when idle does
        // nothing.
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    //取消录制、识别
    public void cancelEvaluating(){
        // Calls cancel with no isEvaluating check, even when no session is running.
        mIse.cancel();
    }



    //释放
    public void destroy(){
        // Any running session is cancelled before the evaluator is destroyed. MusicUtils is
        // released last because the start methods use it for the cue.
        mIse.cancel();
        mIse.destroy();
        MusicUtils.destroy();
    }



}
