/*
 * Turns the final speech-evaluation result for a sentence into a list of per-word star values and
 * hands it to the subclass through the abstract onResult(List). Only the last result from the SDK
 * is scored, either at once or, when isPlayMusic is true, after MusicUtils.playDiMusic reports
 * completion. Scoring parses the result string with XmlResultParser, skips words whose content is
 * sil, fil or silv or whose dp_message is 32, and maps each remaining total_score to an integer
 * star. Error codes 11200 and 11201 open a non-cancelable dialog that can send the user to another
 * learning screen; other codes, or a missing or finishing activity, show a toast.
 */
package com.brivora.student.util.speechevaluator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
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
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public abstract class OnSentenceSpeechEvaluatorListener implements EvaluatorListener {
    /**
     * Host for the error dialog and for starting the next screen; stays null until setActivity is
     * called, and while null onError only shows a toast.
     */
    private FragmentActivity activity;
    /**
     * Defaults to true, so scoring waits for the music callback unless setPlayMusic(false) is
     * called first.
     */
    private boolean isPlayMusic = true;
    /**
     * Order matters: the positive button maps index 0 to 3 of this array onto
     * IntelligentReadActivity, IntelligentHearCenterActivity, LearningActivity and
     * IncreaseProjectActivity in that order, so reordering it changes where each message leads.
     */
    private String[] errorList = new String[]{Const.yuedu, Const.tingli, Const.ciyu, Const.kecheng};

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onError(SpeechError speechError) {
        // Falls back to a toast when there is no activity or it is finishing, since
        // evaluationError builds its dialog on the activity.
        if (activity == null || activity.isFinishing()) {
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
        // Intermediate results are ignored; only the final one is scored, so onResult(List) fires
        // at most once per final callback.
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
        // An empty result string, or a null parse result, produces no onResult callback at all.
        if (!TextUtils.isEmpty(resultBuffer)) {
            mResult = resultParser.getResult(resultBuffer.toString());
            Log.d("讯飞", "onResult: result=" + mResult);
            if (mResult != null) {
                List<Integer> stars = new ArrayList<>();
                // Code 10 is neither 11200 nor 11201, so this is reported through the toast branch
                // rather than the dialog.
                if (mResult.sentences == null) {
                    onError(new SpeechError(10,"测评有误"));
                    return;
                }
                for (int i = 0; i < mResult.sentences.size(); i++) {
                    Sentence sentence = mResult.sentences.get(i);
                    for (int j = 0; j < sentence.words.size(); j++) {
                        Word word = sentence.words.get(j);
                        // Words with content sil, fil or silv and words with dp_message 32 add no
                        // star, so the list can be shorter than the word count or even empty.
                        if (word.content.equals("sil") || word.content.equals("fil") || word.content.equals("silv")) {
                        } else if (word.dp_message == 32) {
                        } else {
                            int xingji = getStar(word.total_score);
                            stars.add(xingji);
                        }
                    }
                }
                // Stars are in sentence order, then word order within each sentence.
                onResult(stars);
            }
        }
    }

    public abstract void onResult(List<Integer> starList);

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {

    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    // rounds the score to the nearest half step, then doubles it
    private int getStar(float score) {
        // Example: score 3.7 gives 7.4, rounded to 7; score 3.75 gives 7.5, rounded half up to 8;
        // the returned star is 7 or 8 respectively.
        BigDecimal divide = new BigDecimal(score / 0.5).setScale(0, BigDecimal.ROUND_HALF_UP);
        return (int) (divide.intValue() * 0.5f * 2);
    }

    public void setActivity(FragmentActivity activity){
        this.activity = activity;
    }
    private void evaluationError(){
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
