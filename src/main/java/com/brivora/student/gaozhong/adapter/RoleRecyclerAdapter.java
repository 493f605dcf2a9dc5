/*
 * Binds each row of a replayed role-play answer: a numbered line with the scaled score over the
 * average, the reference answer, and question-plus-reply text whose clickable span plays the row's
 * recording. One MediaPlayer serves every row. A click stops and resets it, loads the reply URL
 * and prepares asynchronously. When playback starts or ends, isPlaying is rewritten on all items
 * and the list is rebound, so each row's text style follows the item that is playing. Owners end
 * playback with stop() or free the player with destroy().
 */
package com.brivora.student.gaozhong.adapter;

import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivora.student.R;
import com.brivora.student.gaozhong.gaozhong.CosPlayListBean;
import com.brivora.student.util.MusicUtils;
import com.brivora.student.util.TestSplit;

import java.io.IOException;
import java.util.List;

/**
 * 原位回放
 */

public class RoleRecyclerAdapter extends BaseQuickAdapter<CosPlayListBean, BaseViewHolder> {
    /**
     * Shared by all rows, so only one recording plays at a time.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    public RoleRecyclerAdapter(@Nullable List<CosPlayListBean> data) {
        super(R.layout.activity_history_role_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CosPlayListBean item) {
        // The raw score is on a 5-point scale and is scaled by average. For example, score "3"
        // with average "10" gives 6. An empty raw score shows 0.
        float score = 0;
        if (!TextUtils.isEmpty(item.score)){
            score = (Float.valueOf(item.score)/5)*Float.valueOf(item.average);
        }

        // Only the displayed denominator falls back to "0" when average is blank.
        String aver = TextUtils.isEmpty(item.average) ? "0" : item.average;

        // The adapter position starts at zero, so the first row is numbered 1.
        helper.setText(R.id.role_fenshu, String.format("%s.(得分：%s分/%s分)", helper.getAdapterPosition() + 1, MusicUtils.getfloat(score), aver))
                .setText(R.id.role_answer,String.format("参考答案：\n%s",item.answer));
        final TextView textView = (TextView)helper.getView(R.id.role_item_yuanwei);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Stop and reset bring the shared player back to idle, which setDataSource
                // requires even if another row was playing.
                mediaPlayer.stop();
                mediaPlayer.reset();

                try {
                    mediaPlayer.setDataSource(item.replyUrl);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Resetting after a failed load leaves the player idle for the next click.
                    mediaPlayer.reset();
                    Toast.makeText(mContext, "音频播放失败", Toast.LENGTH_SHORT).show();
                    return;
                }


                //设置一个OnPreparedListener
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Playback starts only after asynchronous preparation finishes.
                        mediaPlayer.start();

                        // All flags are cleared, this item is marked, and then the list is
                        // rebound, so the old row goes back to its idle style and this one shows
                        // as playing.
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).isPlaying = false;
                        }
                        item.isPlaying = true;
                        notifyDataSetChanged();
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//每次播放结束的回调
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        // When playback finishes no item stays marked, so every row redraws in the
                        // idle style.
                        for (int i = 0; i < mData.size(); i++) {
                            mData.get(i).isPlaying = false;
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };

        Spanned textStr;
        // Without reply text the answer line is left out and only the question is shown.
        if (TextUtils.isEmpty(item.replyText)){
            textStr = Html.fromHtml("问题：" + item.title);
        }else {
            textStr = Html.fromHtml("问题：" + item.title + "<br /> 答案：" + item.replyText);
        }

        // The flag chooses between the two TestSplit builders; both receive the same click span.
        if (item.isPlaying) {
            textView.setText(TestSplit.xiaolaba(textStr.toString(), mContext, clickableSpan));

        } else {
            textView.setText(TestSplit.xiaolabahui(textStr.toString(), mContext, clickableSpan));
        }


    }

    public void stop(){
        mediaPlayer.stop();
    }

    public void destroy(){
        mediaPlayer.stop();
        mediaPlayer.release();
        // After this the field is null, so the adapter cannot play or stop again.
        mediaPlayer = null;
    }
}
