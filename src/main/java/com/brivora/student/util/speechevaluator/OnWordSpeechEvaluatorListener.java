/*
 * Scores the final speech-evaluation result for a single target word, set through setWord, and
 * reports each scored word to the subclass as a colored SpannableString plus a half-step star
 * value. Only the last result from the SDK is scored, either at once or, when isPlayMusic is true,
 * after MusicUtils.playDiMusic reports completion. The result string is parsed with
 * XmlResultParser; words whose content is sil, fil or silv or whose dp_message is 32 are skipped,
 * and every other word triggers one onResult(SpannableString, float) call. Error codes 11200 and
 * 11201 open a non-cancelable dialog that can move the user to another learning screen; other
 * codes, or a null activity, show a toast.
 */
package com.brivora.student.util.speechevaluator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import com.circle.common.util.ToastUtil;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.brivora.student.activity.learnactivity.IncreaseProjectActivity;
import com.brivora.student.activity.learnactivity.IntelligentReadActivity;
import com.brivora.student.activity.learnactivity.LearningActivity;
import com.brivora.student.lrc.IntelligentHearCenterActivity;
import com.brivora.student.model.FinishListenSpeakBean;
import com.brivora.student.util.Const;
import com.brivora.student.util.MusicUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public abstract class OnWordSpeechEvaluatorListener implements EvaluatorListener {
    /**
     * Set through setActivity; while null, onError only shows a toast, so evaluationError is never
     * reached without an activity.
     */
    private FragmentActivity activity;
    /**
     * Defaults to true, so scoring waits for the music callback unless setPlayMusic(false) is
     * called first.
     */
    private boolean isPlayMusic = true;
    /**
     * Text every SpannableString is built from; it stays empty unless setWord is called before
     * scoring.
     */
    private String mWord = "";
    /**
     * Order matters: the positive button maps index 0 to 3 of this array onto
     * IntelligentReadActivity, IntelligentHearCenterActivity, LearningActivity and
     * IncreaseProjectActivity in that order.
     */
    private String[] errorList = new String[]{Const.yuedu, Const.tingli, Const.ciyu, Const.kecheng};

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onError(SpeechError speechError) {
        // Only a null activity falls back to a toast here; a finishing activity is handled inside
        // evaluationError, which then returns without showing anything.
        if (activity == null) {
            ToastUtil.show(speechError.getErrorDescription());
            return;
        }

        switch (speechError.getErrorCode()) {
            case 11200:
                evaluationError();
                break;
            case 11201:
                evaluationError();
                break;
            default:
                ToastUtil.show(speechError.getErrorDescription());
                break;
        }
    }

    @Override
    public void onEndOfSpeech() {
    }

    public void setPlayMusic(boolean playMusic) {
        isPlayMusic = playMusic;
    }

    @Override
    public void onResult(final EvaluatorResult evaluatorResult, final boolean isLast) {
        // Intermediate results are ignored; only the final one is scored.
        if (isLast) {
            if (isPlayMusic) {
                MusicUtils.playDiMusic(new MusicUtils.MusicFinishListener() {
                    @Override
                    public void finish() {
                        jisuanfenshu(evaluatorResult);
                    }
                });
            } else {
                jisuanfenshu(evaluatorResult);
            }
        }
    }

    private void jisuanfenshu(EvaluatorResult evaluatorResult) {
        Result mResult ;
        StringBuilder resultBuffer = new StringBuilder();
        resultBuffer.append(evaluatorResult.getResultString());
        final XmlResultParser resultParser = new XmlResultParser();
        // An empty result string, or a null parse result, produces no onResult callback.
        if (!TextUtils.isEmpty(resultBuffer)) {
            mResult = resultParser.getResult(resultBuffer.toString());
            Log.d("讯飞", "onResult: result=" + mResult);
            if (mResult != null) {
                // Callbacks are made per word, so one evaluation can call onResult several times,
                // once for each word that passes the filters below.
                for (int i = 0; i < mResult.sentences.size(); i++) {
                    Sentence sentence = mResult.sentences.get(i);
                    ArrayList<Word> words = new ArrayList<>();
                    for (int j = 0; j < sentence.words.size(); j++) {
                        Word word = sentence.words.get(j);
                        // Words with content sil, fil or silv and words with dp_message 32 are
                        // skipped and produce no callback.
                        if (word.content.equals("sil") || word.content.equals("fil") || word.content.equals("silv")) {
                        } else if (word.dp_message == 32) {

                        } else {
                            // Each scored word gets a fresh SpannableString of the whole mWord,
                            // and the color span runs from index 0 to the length of the scored
                            // word's content.
                            SpannableString spannableString = new SpannableString(mWord);
                            float star = getStar(word.total_score);
                            // Color bands by star: 2.5 or less is red, above 2.5 up to 4 is
                            // #FFC001, above 4 is #5BD078; for example a score of 3.7 rounds to
                            // 3.5 and gets #FFC001.
                            if (star <= 2.5) {
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                                spannableString.setSpan(colorSpan, 0, word.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (star > 2.5 && star <= 4) {
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFC001"));
                                spannableString.setSpan(colorSpan, 0, word.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else if (star > 4) {
                                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#5BD078"));
                                spannableString.setSpan(colorSpan, 0, word.content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            // The subclass receives the colored text and the same half-step star
                            // that chose the color.
                            onResult(spannableString,star);
                        }
                    }
                    // Replaces the sentence's word list with the list created above, which nothing
                    // adds to, so the parsed words are not kept on the Result after reporting.
                    sentence.words = words;
                }
            }
        }
    }

    public abstract void onResult(SpannableString spannableString, float stars);

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {

    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    public void setWord(String word) {
        mWord = word;
    }

    // rounds the score to the nearest half step
    private float getStar(float score) {
        // Example: 4.2 gives 8.4, rounded to 8, returned as 4.0; 4.25 gives 8.5, rounded half up
        // to 9, returned as 4.5, which falls in the green band.
        BigDecimal divide = new BigDecimal(score / 0.5).setScale(0, BigDecimal.ROUND_HALF_UP);
        return divide.intValue() * 0.5f;
    }

    public void setActivity(FragmentActivity activity){
        this.activity = activity;
    }

    private void evaluationError(){
        // Returns silently when the activity is finishing, so neither a dialog nor a toast appears
        // for these two codes in that case.
        if (activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        // Not cancelable, so the user has to press one of the two buttons to close it.
        builder.setCancelable(false);
        // errorIndex is 0 to 3 and is captured for the positive button, which uses it to open the
        // screen matching the message shown.
        final int errorIndex = new Random().nextInt(errorList.length);
        builder.setMessage(errorList[errorIndex]);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Posts a FinishListenSpeakBean on the default EventBus, then opens the screen
                // chosen by errorIndex and finishes the current activity.
                EventBus.getDefault().post(new FinishListenSpeakBean("finish",true));

                Intent intent;
                switch (errorIndex){
                    case 0:// 体验阅读
                        intent = new Intent(activity,IntelligentReadActivity.class);
                        break;
                    case 1:// 体验听力
                        intent = new Intent(activity,IntelligentHearCenterActivity.class);
                        break;
                    case 2:// 体验单词
                        intent = new Intent(activity, LearningActivity.class);
                        intent.putExtra("KEY_TYPE_OF_LEARNING", "TYPE_WORD_REMEMBER");
                        break;
                    case 3:// 体验课程
                        intent = new Intent(activity,IncreaseProjectActivity.class);
                        break;
                    // Not reached, because errorIndex always falls inside the four-entry
                    // errorList.
                    default:
                        intent = null;
                        break;
                }
                activity.startActivity(intent);
                activity.finish();
            }
        });
        builder.create().show();
    }
}
