/*
 * Binds each role-play answer row: a numbered score line, the reference answer, and
 * question-and-answer text whose clickable span plays that row's recorded reply. One MediaPlayer
 * is shared by every row, so a click stops and resets whatever is playing before it loads the new
 * source. When playback starts or ends, the isPlaying flag is rewritten on all items and the whole
 * list is rebound. That rebind lets convert pick the styled text each row gets. The owner ends
 * playback with stop() or frees the player with destroy().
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
import com.brivora.student.util.TestSplit;

import java.io.IOException;
import java.util.List;

public class GaozhongCosplayAdapter extends BaseQuickAdapter<CosPlayListBean,BaseViewHolder> {

    /**
     * A single player shared by all rows, so only one reply can sound at a time.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    public GaozhongCosplayAdapter(@Nullable List<CosPlayListBean> data) {
        super(R.layout.item_gaozhong_cosplay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CosPlayListBean item) {
        // A blank score or average is shown as 0. With score "4" and average "5", the first row
        // reads "1.(得分：4分/5分)", because the adapter position starts at zero.
        String score = TextUtils.isEmpty(item.score) ? "0" : item.score;
        String average = TextUtils.isEmpty(item.average) ? "0" : item.average;
        helper.setText(R.id.tv_meitidefen, String.format("%s.(得分：%s分/%s分)", helper.getAdapterPosition() + 1, score, average))
                .setText(R.id.tv_anwser,String.format("参考答案：\n%s",item.answer));

        final TextView textView = (TextView)helper.getView(R.id.tv_content);
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Stop then reset returns the shared player to the idle state that setDataSource
                // requires, even while another row is still playing.
                mediaPlayer.stop();
                mediaPlayer.reset();

                try {
                    mediaPlayer.setDataSource(item.replyUrl);
                    // Preparation runs asynchronously, so playback starts in the prepared
                    // listener, not here.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Resetting after a failed setDataSource leaves the player idle and ready for
                    // the next click.
                    mediaPlayer.reset();
                    Toast.makeText(mContext, "音频播放失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                //设置一个OnPreparedListener
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();

                        // Every flag is cleared first so that exactly one item is marked as
                        // playing; the full rebind then redraws the previous row in its idle
                        // style.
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

                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).isPlaying = false;
                    }
                    notifyDataSetChanged();
                    }
                });

            }
        };
        Spanned textStr = Html.fromHtml("问题：" + item.title + "<br /> 答案：" + item.replyText);
        // The playing flag decides which TestSplit builder makes the text; both get the same click
        // span.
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
        // The field is left null, so the adapter cannot play or stop again after this.
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
