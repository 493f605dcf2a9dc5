/*
 * Lists wrongly answered words in a RecyclerView; each row shows the word, its meaning, two
 * phonetic labels and a delete icon. onBindViewHolder fills a row from one record and wires three
 * clicks. Tapping the row opens WordUnitActivity for a result, and tapping either phonetic label
 * plays that sound through the single MediaPlayer all rows share. deleteData, updataList and
 * addData change the backing list and redraw every row. delete releases the player and leaves the
 * field null, while updataList releases the player and creates a new one.
 */
package com.brivora.student.adapter.errorbook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.ErrorBookActivity;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.model.ErrorWordBean;
import com.brivora.student.util.ConstUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ErrorWordAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Backing records for the rows; updataList may replace it, and getItemCount treats null as zero
    * rows.
    */
   private List<ErrorWordBean.RecordsBean> list;
    private Context context;
    /**
     * One player shared by every row and both labels. Every sound tap acts on this instance, so
     * tapping a label while another sound plays stops that sound.
     */
    private MediaPlayer mediaPlayer=new MediaPlayer();
    private Activity activity;
    /**
     * The row click casts this context to ErrorBookActivity, so the adapter must be built from
     * that activity for row clicks to work.
     */
    public ErrorWordAdapter(Activity context, List<ErrorWordBean.RecordsBean> list) {
        this.context = context;
        this.activity = context;
        this.list  = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ErrorWordViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_error_word_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The record is captured as final so each listener acts on the record bound at this
        // position.
        final ErrorWordBean.RecordsBean bean = list.get(position);
        if (holder instanceof ErrorWordViewHolder) {
            ErrorWordViewHolder viewHolder = (ErrorWordViewHolder) holder;
            viewHolder.wordItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the word detail with fromId "1" and the record's wrongId; the result
                    // returns to ErrorBookActivity under request code 10.
                    Intent intent = new Intent(context, WordUnitActivity.class);
                    intent.putExtra("fromId","1");
                    intent.putExtra("wordId",bean.wrongId);
                    ((ErrorBookActivity)context).startActivityForResult(intent, 10);
                }
            });
            viewHolder.tvErrorWord.setText(bean.word);
            // Each "/" becomes a line break, so "n. apple/fruit" shows on two lines.
            viewHolder.tvErrorWordMeaning.setText(bean.mainMeaning.replaceAll("/","\n"));
            // The American phonetic is prefixed with 美 and the British one with 英.
            viewHolder.tvCardUsa.setText("美"+bean.americanPhonetic);
            viewHolder.tvCradEn.setText("英"+bean.britishPhonetic);
            viewHolder.tvCradEn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sound path goes through ConstUtil.changeSoundUrl first. An empty result
                    // shows a "no audio" toast, and a result that fails Patterns.WEB_URL shows an
                    // "invalid address" toast. In both cases the player is not touched.
                    String url = ConstUtil.changeSoundUrl(bean.britishSound);

                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }

                    if (!Patterns.WEB_URL.matcher(url).matches()) {
                        ToastUtil.show("音频地址无效");
                        return;
                    }

                    // Works as a toggle. If any sound is playing, this tap only stops and resets
                    // the player, and a second tap plays this label. reset returns the player to
                    // the idle state that setDataSource requires.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }else{
                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(url);
                            // Preparation runs in the background and onPrepared starts playback,
                            // so the click returns at once.
                            mediaPlayer.prepareAsync();//准备播放
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {
                                    mediaPlayer.start();
                                }
                            });
                        } catch (IOException e) {
                            // An IOException from setDataSource is only printed; the user sees no
                            // toast.
                            e.printStackTrace();
                        }
                    }
                }
            });
            //美音播放。

            viewHolder.tvCardUsa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same checks and toggle as the British label, but reads americanSound.
                    String url = ConstUtil.changeSoundUrl(bean.americanSound);

                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.show("暂无音频资源");
                        return;
                    }

                    if (!Patterns.WEB_URL.matcher(url).matches()) {
                        ToastUtil.show("音频地址无效");
                        return;
                    }

                    // The player is shared with the British label, so this tap also stops a
                    // British sound that is playing.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                    }else{
                        mediaPlayer.reset();
                        try {
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.prepareAsync();//准备播放
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer player) {
                                    mediaPlayer.start();
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }
    public void deleteData(String wrongId)//删除数据
    {
        for (int i=0; i<list.size(); i++)
        {
            if(list.get(i).wrongId.equals(wrongId))
            {
                list.remove(i);
            }
        }
        // Redraws every row instead of notifying a single removal.
        notifyDataSetChanged();
    }

    public void updataList(List<ErrorWordBean.RecordsBean> mlist) {
        // Releasing the old player stops any sound still playing, and the new rows start with a
        // fresh idle player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // clear empties the list object the adapter last held, which a caller may still reference.
        // The adapter then switches to a new ArrayList filled from mlist.
        this.list.clear();;
        this.list =  new ArrayList<>();
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    /**
     * Stops, resets and releases the shared player and sets the field to null. Within this
     * adapter, only updataList creates a new player.
     */
    public void delete() {
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    public void addData(List<ErrorWordBean.RecordsBean> mlist) {
        // A null mlist adds nothing, but the rows are still redrawn.
        if (mlist != null) {
            this.list.addAll(mlist); // Add additional data to the list
        }
        notifyDataSetChanged(); // Notify the adapter that the dataset has changed
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Row views are filled by ButterKnife.bind through the generated binding class. ivDelete is
     * bound, but this adapter sets no listener on it.
     */
    class ErrorWordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.word_item_layout)
        RelativeLayout wordItem;
        @BindView(R.id.tv_error_word)
        TextView tvErrorWord;
        @BindView(R.id.tv_error_word_meaning)
        TextView tvErrorWordMeaning;
        @BindView(R.id.tv_card_usa)
        TextView tvCardUsa;
        @BindView(R.id.tv_crad_en)
        TextView tvCradEn;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        public ErrorWordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
