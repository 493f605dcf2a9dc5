/*
 * Abstract evaluator listener for chapter sessions. It reports only the parsed overall score,
 * through onResult(float), and builds no per-word list. HomeWorkSpeakCheck sets the activity and
 * the cue flag; with the cue on, scoring waits until the cue sound finishes. Errors with code
 * 11200 or 11201 open a dialog that can leave for another learning screen when an activity is set;
 * every other error is shown as a toast.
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

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public abstract class OnChapterListener implements EvaluatorListener {
    private boolean isPlayMusic = true;
    private FragmentActivity activity;
    /**
     * The random index in evaluationError picks both the message from this array and the screen to
     * open, so its order must match switch cases 0 to 3.
     */
    private String[] errorList = {Const.yuedu, Const.tingli, Const.ciyu, Const.kecheng};


    public void setPlayMusic(boolean playMusic) {
        isPlayMusic = playMusic;
    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {

    }

    @Override
    public void onBeginOfSpeech() {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onResult(final EvaluatorResult evaluatorResult, boolean b) {
        // Only the final result, with b true, is scored; other results are ignored.
        if (b) {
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

    /**
     * An empty result string or a null parse ends here without calling onResult.
     */
    private void jisuanfenshu(EvaluatorResult evaluatorResult) {
        StringBuilder resultBuilder = new StringBuilder();
        resultBuilder.append(evaluatorResult.getResultString());
        if (!TextUtils.isEmpty(resultBuilder)) {
            // 解析返回结果
            Result result = (new XmlResultParser()).getResult(resultBuilder.toString());
            Log.d("讯飞", "onResult: result="+result);
            if (result != null) {
                // result.total_score is passed as parsed, with no half-point rounding.
                onResult(result.total_score);
            }
        }
    }

    public abstract void onResult(float star);

    @Override
    public void onError(SpeechError speechError) {
        // Without an activity no dialog can be built, so every error falls back to a toast.
        if (activity!=null){
            if (speechError.getErrorCode()==11201||speechError.getErrorCode()==11200){
                evaluationError();
            }else {
                ToastUtil.show(speechError.getErrorDescription());
            }
        }else {
            ToastUtil.show(speechError.getErrorDescription());
        }
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }



    /**
     * 评测错误
     */
    private void evaluationError(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setCancelable(false);
        // A single random index decides both the message and the activity started by the confirm
        // button.
        final int i = new Random().nextInt(errorList.length);
        builder.setMessage(errorList[i]);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The event is posted before the chosen screen starts and the current activity
                // finishes.
                EventBus.getDefault().post(new FinishListenSpeakBean("finish",true));
                Intent intent = null;
                switch (i){
                    case 0:
                        intent = new Intent(activity, IntelligentReadActivity.class);
                        break;
                    case 1:
                        intent = new Intent(activity, IntelligentHearCenterActivity.class);
                        break;
                    case 2:
                        intent = new Intent(activity, LearningActivity.class);
                        // Case 2 is the only target that also gets a KEY_TYPE_OF_LEARNING extra.
                        intent.putExtra("KEY_TYPE_OF_LEARNING", "TYPE_WORD_REMEMBER");
                        break;
                    case 3:
                        intent = new Intent(activity, IncreaseProjectActivity.class);
                        break;
                }
                activity.startActivity(intent);
                activity.finish();
            }
        });
        builder.create().show();
    }
}
