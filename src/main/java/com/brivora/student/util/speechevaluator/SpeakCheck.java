/*
 * Runs English pronunciation scoring of a word, sentence or passage through one SpeechEvaluator
 * bound to a FragmentActivity, with audio from the microphone or from a caller's byte array. Each
 * start method first gives the listener the activity and flags, then checks record and storage
 * permissions. It then writes shared and per-mode parameters into the evaluator and asks the API
 * for a code before starting a session. Result 0, or a failed request, starts the session, and -1
 * sends a limit error to the listener instead. The evaluator and file path are shared by all
 * calls, so the parameters from the latest call are the ones in force.
 */
package com.brivora.student.util.speechevaluator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.circle.common.baserx.CommonSubscriber;
import com.circle.common.response.BaseResponse;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.brivora.student.api.Api;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.util.PermissionsUtils;
import com.brivora.student.util.SPUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SpeakCheck {
    private static final String TAG = "SpeakCheck";

    /**
     * Default recording file at the external storage root; setParams reads it at each start, so a
     * path set through setFilePath takes effect only on the next start call.
     */
    private String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yxg/ise.wav";
    String url = "http://ip/xunfei/isEnabled";

    /**
     * Created once in the constructor and reused by every start, stop and cancel call; destroy
     * releases it and nothing in this class creates it again, so use a new instance after destroy.
     */
    private SpeechEvaluator mIse;
    private OnWordSpeechEvaluatorListener onEvaluatorListener;
    /**
     * Used for permission checks, the access token, the subscribers and listener setup; the
     * reference is held for the life of this object.
     */
    private FragmentActivity activity;

    /**
     * The field is always null on a new instance, so each SpeakCheck builds its own evaluator,
     * passing null as the init listener.
     */
    public SpeakCheck(FragmentActivity activity) {
        if (mIse == null) {
            mIse = SpeechEvaluator.createEvaluator(activity, null);
        }
        this.activity = activity;
    }

    /**
     * Same as calling the constructor; each call yields a separate instance with its own
     * evaluator.
     */
    public static SpeakCheck init(FragmentActivity activity) {
        return new SpeakCheck(activity);
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Changes only what later start calls write into the evaluator; a session already running
     * keeps the path it was started with.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Writes the settings shared by all six start methods; category, the two silence limits and
     * the audio source are set by each caller right after. The audio path is copied from filePath
     * here, so the path must be set before a start call.
     */
    private void setParams() {
        //设置评测语言
        mIse.setParameter(SpeechConstant.LANGUAGE, "en_us");
        //设置编码格式常用的是utf-8
        mIse.setParameter(SpeechConstant.TEXT_ENCODING, "utf-8");
        mIse.setParameter(SpeechConstant.KEY_SPEECH_TIMEOUT, "-1");
        mIse.setParameter(SpeechConstant.RESULT_LEVEL, "complete");
        // 设置音频保存格式
        mIse.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIse.setParameter(SpeechConstant.ISE_AUDIO_PATH, filePath);
    }

    /**
     * Scores one spoken word from the microphone. The listener gets the activity, the word and
     * play flag true before any check, so it holds them even when the call ends in a permission
     * error. The session only starts inside asynchronous callbacks, so this method returns before
     * any recording begins.
     */
    @SuppressLint("CheckResult")
    public void startEvaluatingWord(final String word, final OnWordSpeechEvaluatorListener listener) {
        listener.setActivity(activity);
        listener.setWord(word);
        listener.setPlayMusic(true);

        // Both recording and external storage write permission are needed, the latter since
        // session audio is saved to filePath; if either is missing, no parameters are set and no
        // request is made.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
            setParams();
            // Word mode pairs a start silence limit of 3000 with an end limit of 1000, as the
            // sentence modes do; the chapter modes use 5000 for both.
            mIse.setParameter(SpeechConstant.ISE_CATEGORY, "read_word");
            mIse.setParameter(SpeechConstant.VAD_BOS, "3000");
            mIse.setParameter(SpeechConstant.VAD_EOS, "1000");
            // Null here, while the byte-array methods set "-1" and push their audio with
            // writeAudio.
            mIse.setParameter("audio_source", null);

            // The request runs on an io thread and is observed on the main thread, so the
            // callbacks below touch mIse and the listener on the main thread.
            Api.createApiService()
                    .getxunfeicode("Bearer " + SPUtil.getAccessToken(activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<Integer>>(activity, false) {

                        @Override
                        protected void _onNext(BaseResponse<Integer> t) {
                            // Only 0 and -1 are handled: any other result neither starts a session
                            // nor calls the listener, so the caller gets no callback at all.
                            if (t.result == 0) {
                                MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                                    @Override
                                    public void finish() {
                                        // Word-mode text gets a [word] header line, e.g. "apple"
                                        // is sent as "[word]\napple"; the start code is not
                                        // checked here, unlike in the byte-array methods.
                                        mIse.startEvaluating("[word]\n"+word, null, listener);
                                    }
                                });
                            } else if (-1 == t.result) {
                                // The callback is already on the main thread through observeOn,
                                // where runOnUiThread runs the runnable at once; the listener gets
                                // code 11201 with the daily limit message.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SpeechError speechError = new SpeechError(11201, "今日测评次数到达最大限制");
                                        listener.onError(speechError);
                                    }
                                });
                            }
                        }

                        // A failed request does not block scoring: it follows the same
                        // playDiMusic-then-start path as result 0.
                        @Override
                        protected void _onError(String message) {
                            MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                                @Override
                                public void finish() {
                                    mIse.startEvaluating("[word]\n"+word, null, listener);
                                }
                            });
                        }
                    });

        } else {
            //请求权限
            PermissionsUtils.requestPermissions(activity);
            // Permissions are only requested here and nothing retries afterwards, so the caller
            // must start again once they are granted; this error uses code 0.
            SpeechError error = new SpeechError(0, "没有权限");
            listener.onError(error);
        }
    }


    /**
     * Scores a sentence from the microphone. The flow matches the microphone word method, except
     * that the text is sent unchanged, setWord is not called and the subscriber is built without
     * the false argument.
     */
    @SuppressLint("CheckResult")
    public void startEvaluatingSentence(final String sentence, final OnSentenceSpeechEvaluatorListener
            listener) {
        listener.setActivity(activity);
        listener.setPlayMusic(true);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
            setParams();
            // Setting the category again on every call matters because mIse is shared, and a
            // previous word or chapter call would otherwise leave its category in place.
            mIse.setParameter(SpeechConstant.ISE_CATEGORY, "read_sentence");
            mIse.setParameter(SpeechConstant.VAD_BOS, "3000");
            mIse.setParameter(SpeechConstant.VAD_EOS, "1000");
            mIse.setParameter("audio_source", null);

            Api.createApiService()
                    .getxunfeicode("Bearer " + SPUtil.getAccessToken(activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<Integer>>(activity) {

                        @Override
                        protected void _onNext(BaseResponse<Integer> t) {
                            if (t.result == 0) {
                                MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                                    @Override
                                    public void finish() {
                                        // Starts only after playDiMusic reports finish, so no
                                        // session exists between the request and the end of that
                                        // playback.
                                        mIse.startEvaluating(sentence, null, listener);
                                    }
                                });
                            } else if (-1 == t.result) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SpeechError speechError = new SpeechError(11201, "今日测评次数到达最大限制");
                                        listener.onError(speechError);
                                    }
                                });
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                                @Override
                                public void finish() {
                                    mIse.startEvaluating(sentence, null, listener);
                                }
                            });
                        }
                    });
        } else {
            //请求权限
            PermissionsUtils.requestPermissions(activity);
            SpeechError error = new SpeechError(0, "没有权限");
            listener.onError(error);
        }
    }


    /**
     * Scores a passage from the microphone with read_chapter and 5000 for both silence limits,
     * longer than the 3000/1000 used for words and sentences; otherwise it matches the microphone
     * sentence method.
     */
    @SuppressLint("CheckResult")
    public void startEvaluatingChapter(final String chapter, final OnSentenceSpeechEvaluatorListener listener) {
        listener.setActivity(activity);
        listener.setPlayMusic(true);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
            setParams();
            mIse.setParameter(SpeechConstant.ISE_CATEGORY, "read_chapter");
            mIse.setParameter(SpeechConstant.VAD_BOS, "5000");
            mIse.setParameter(SpeechConstant.VAD_EOS, "5000");
            mIse.setParameter("audio_source", null);

            Api.createApiService()
                    .getxunfeicode("Bearer " + SPUtil.getAccessToken(activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<Integer>>(activity, false) {

                        @Override
                        protected void _onNext(BaseResponse<Integer> t) {
                            if (t.result == 0) {
                                MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                                    @Override
                                    public void finish() {
                                        // Passage text is passed as given, with no header line, in
                                        // both this callback and the error callback.
                                        mIse.startEvaluating(chapter, null, listener);
                                    }
                                });
                            } else if (-1 == t.result) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SpeechError speechError = new SpeechError(11201, "今日测评次数到达最大限制");
                                        listener.onError(speechError);
                                    }
                                });
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                                @Override
                                public void finish() {
                                    mIse.startEvaluating(chapter, null, listener);
                                }
                            });
                        }
                    });

        } else {
            //请求权限
            PermissionsUtils.requestPermissions(activity);
            SpeechError error = new SpeechError(0, "没有权限");
            listener.onError(error);
        }
    }


    /**
     * 按段落进行音频评测
     */
    @SuppressLint("CheckResult")
    public void startEvaluatingChapterA(final byte[] audioData,final String chapter, final OnChapterListener listener) {
        // Audio comes from audioData rather than the microphone, so the play flag is false and no
        // playDiMusic step runs; the session starts directly in the callbacks.
        listener.setActivity(activity);
        listener.setPlayMusic(false);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
            setParams();
            mIse.setParameter(SpeechConstant.ISE_CATEGORY, "read_chapter");
            mIse.setParameter(SpeechConstant.VAD_BOS, "5000");
            mIse.setParameter(SpeechConstant.VAD_EOS, "5000");
            // "-1" goes together with the writeAudio call below, which feeds audioData into the
            // session.
            mIse.setParameter("audio_source", "-1");

            Api.createApiService()
                    .getxunfeicode("Bearer " + SPUtil.getAccessToken(activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<Integer>>(activity, false) {

                        @Override
                        protected void _onNext(BaseResponse<Integer> t) {
                            if (t.result == 0) {
                                // Returns 0 when the session started. Any other code is
                                // logged and passed to the listener as an error.
                                int code = mIse.startEvaluating(chapter, null, listener);
                                if (code != 0) {
                                    Log.d("000", "startEvaluatingSentence: 识别失败,错误码：" + code);
                                    listener.onError(new SpeechError(code, "评测启动失败"));
                                } else {
                                    Log.d("000", "识别成功：" + code);
                                    // With null audioData the session is left started, and this
                                    // method neither writes audio to it nor stops it.
                                    if (audioData != null) {
                                        try {
                                            Thread thread = new Thread();
                                            // sleep is static, so this pauses the calling thread,
                                            // which is the main thread here, for 100 ms before the
                                            // audio is written.
                                            thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            Log.d("000", "startEvaluatingSentence: e=" + e.toString());
                                        }
                                        // The whole buffer goes in one call, and stopEvaluating
                                        // then closes the input, so one call to this method scores
                                        // exactly these bytes.
                                        mIse.writeAudio(audioData, 0, audioData.length);
                                        mIse.stopEvaluating();

                                    }
                                }
                            } else if (-1 == t.result) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SpeechError speechError = new SpeechError(11201, "今日测评次数到达最大限制");
                                        listener.onError(speechError);
                                    }
                                });
                            }
                        }

                        // On a failed request the byte path still starts and feeds the session,
                        // with the same steps and error reporting as result 0.
                        @Override
                        protected void _onError(String message) {
                            int code = mIse.startEvaluating(chapter, null, listener);
                            if (code != 0) {
                                Log.d("000", "startEvaluatingSentence: 识别失败,错误码：" + code);
                                listener.onError(new SpeechError(code, "评测启动失败"));
                            } else {
                                Log.d("000", "识别成功：" + code);
                                if (audioData != null) {
                                    try {
                                        Thread thread = new Thread();
                                        thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        Log.d("000", "startEvaluatingSentence: e=" + e.toString());
                                    }
                                    mIse.writeAudio(audioData, 0, audioData.length);
                                    mIse.stopEvaluating();

                                }
                            }
                        }
                    });

        } else {
            //请求权限
            PermissionsUtils.requestPermissions(activity);
            SpeechError error = new SpeechError(0, "没有权限");
            listener.onError(error);
        }
    }




    /**
     * Overload for a sentence given as audio bytes; it mirrors startEvaluatingChapterA but uses
     * read_sentence, the 3000/1000 silence limits and a byte listener type.
     */
    @SuppressLint("CheckResult")
    public void startEvaluatingSentence(final byte[] audioData,final String sentence, final OnByteSpeechEvaluatorListener
            listener) {
        listener.setActivity(activity);
        listener.setPlayMusic(false);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
            setParams();
            mIse.setParameter(SpeechConstant.ISE_CATEGORY, "read_sentence");
            mIse.setParameter(SpeechConstant.VAD_BOS, "3000");
            mIse.setParameter(SpeechConstant.VAD_EOS, "1000");
            mIse.setParameter("audio_source", "-1");

            Api.createApiService()
                    .getxunfeicode("Bearer " + SPUtil.getAccessToken(activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<Integer>>(activity, false) {

                        @Override
                        protected void _onNext(BaseResponse<Integer> t) {

                            if (t.result == 0) {
                                // A nonzero start code skips the audio write entirely, and the
                                // listener receives that same code inside the SpeechError.
                                int code = mIse.startEvaluating(sentence, null, listener);
                                if (code != 0) {
                                    Log.d("000", "startEvaluatingSentence: 识别失败,错误码：" + code);
                                    listener.onError(new SpeechError(code, "评测启动失败"));
                                } else {
                                    Log.d("000", "识别成功：" + code);
                                    // The write and stop happen only on a successful start, so a
                                    // failed start never writes audio into mIse.
                                    if (audioData != null) {
                                        try {
                                            Thread thread = new Thread();
                                            thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            Log.d("000", "startEvaluatingSentence: e=" + e.toString());
                                        }
                                        mIse.writeAudio(audioData, 0, audioData.length);
                                        mIse.stopEvaluating();

                                    }
                                }
                            } else if (-1 == t.result) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SpeechError speechError = new SpeechError(11201, "今日测评次数到达最大限制");
                                        listener.onError(speechError);
                                    }
                                });
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            // Same start, write and stop order as the result-0 branch, so a failed
                            // request changes nothing for the caller.
                            int code = mIse.startEvaluating(sentence, null, listener);
                            if (code != 0) {
                                Log.d("000", "startEvaluatingSentence: 识别失败,错误码：" + code);
                                listener.onError(new SpeechError(code, "评测启动失败"));
                            } else {
                                Log.d("000", "识别成功：" + code);
                                if (audioData != null) {
                                    try {
                                        Thread thread = new Thread();
                                        thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        Log.d("000", "startEvaluatingSentence: e=" + e.toString());
                                    }
                                    mIse.writeAudio(audioData, 0, audioData.length);
                                    mIse.stopEvaluating();

                                }
                            }
                        }
                    });
        } else {
            //请求权限
            PermissionsUtils.requestPermissions(activity);
            SpeechError error = new SpeechError(0, "没有权限");
            listener.onError(error);
        }
    }


    /**
     * Overload scoring a word from audio bytes. Unlike the microphone word overload, setWord runs
     * only after the permission check passes, and the subscriber is built without the false
     * argument.
     */
    @SuppressLint("CheckResult")
    public void startEvaluatingWord(final byte[] audioData,final String evaText, final OnWordSpeechEvaluatorListener listener) {
        listener.setActivity(activity);
        listener.setPlayMusic(false);

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
            setParams();
            mIse.setParameter(SpeechConstant.ISE_CATEGORY, "read_word");
            mIse.setParameter(SpeechConstant.VAD_BOS, "3000");
            mIse.setParameter(SpeechConstant.VAD_EOS, "1000");
            mIse.setParameter("audio_source", "-1");
            // Set before the request so the listener already holds the text when any callback,
            // error or result, reaches it.
            listener.setWord(evaText);

            Api.createApiService()
                    .getxunfeicode("Bearer " + SPUtil.getAccessToken(activity))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonSubscriber<BaseResponse<Integer>>(activity) {

                        @Override
                        protected void _onNext(BaseResponse<Integer> t) {

                            if (t.result == 0) {
                                // Same [word] header as the microphone word path, so both
                                // overloads send identical text for one word.
                                int code = mIse.startEvaluating("[word]\n"+evaText, null, listener);
                                if (code != 0) {
                                    Log.d("000", "startEvaluatingSentence: 识别失败,错误码：" + code);
                                    listener.onError(new SpeechError(code, "评测启动失败"));
                                } else {
                                    Log.d("000", "识别成功：" + code);
                                    if (audioData != null) {
                                        try {
                                            Thread thread = new Thread();
                                            thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            Log.d("000", "startEvaluatingSentence: e=" + e.toString());
                                        }
                                        mIse.writeAudio(audioData, 0, audioData.length);
                                        mIse.stopEvaluating();
                                    }
                                }

                            } else if (-1 == t.result) {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SpeechError speechError = new SpeechError(11201, "今日测评次数到达最大限制");
                                        listener.onError(speechError);
                                    }
                                });
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            // Keeps the [word] header on the error path too; a nonzero start code
                            // is reported and no audio is written.
                            int code = mIse.startEvaluating("[word]\n"+evaText, null, listener);
                            if (code != 0) {
                                Log.d("000", "startEvaluatingSentence: 识别失败,错误码：" + code);
                                listener.onError(new SpeechError(code, "评测启动失败"));
                            } else {
                                Log.d("000", "识别成功：" + code);
                                if (audioData != null) {
                                    try {
                                        Thread thread = new Thread();
                                        thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        Log.d("000", "startEvaluatingSentence: e=" + e.toString());
                                    }
                                    mIse.writeAudio(audioData, 0, audioData.length);
                                    mIse.stopEvaluating();
                                }
                            }
                        }
                    });
        } else {
            //请求权限
            PermissionsUtils.requestPermissions(activity);
            SpeechError error = new SpeechError(0, "没有权限");
            listener.onError(error);
        }
    }


    /**
     * Reports the shared evaluator's state, so it covers a session started by any of the start
     * methods.
     */
    public boolean isEvaluating() {
        return mIse.isEvaluating();
    }

    /**
     * Guarded by isEvaluating, so calling it with no open session does nothing.
     */
    public void stopEvaluating() {
        if (mIse.isEvaluating()) {
            mIse.stopEvaluating();
        }
    }

    /**
     * Unlike stopEvaluating, this calls cancel with no isEvaluating check.
     */
    public void cancelEvaluating() {
        mIse.cancel();
    }

    /**
     * Cancels any session, then releases the evaluator, then calls the static MusicUtils.destroy,
     * which is not tied to this instance; mIse is not recreated afterwards.
     */
    public void destroy() {
        mIse.cancel();
        mIse.destroy();
        MusicUtils.destroy();
    }



}
