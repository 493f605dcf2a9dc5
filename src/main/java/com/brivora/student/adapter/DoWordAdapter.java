/*
 * Shows a student's vocabulary homework answers for review. Each row gets a running number, a
 * vertical label for its question type, and the word, phonetic and meaning rendered from HTML at
 * fixed sizes. It also gets a right or wrong mark, and wrong items show the expected answer.
 * setContentBeans swaps the whole list by reference and redraws, and onBindViewHolder reads beans
 * by position.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.MyHomeWorkDoContentBean;
import com.brivora.student.util.RichTextSize;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生作业单词速记的adapter
 *
 */
public class DoWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<MyHomeWorkDoContentBean> contentBeans = new ArrayList<>();

    public DoWordAdapter(Context mContext) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
    }

    public void setContentBeans(List<MyHomeWorkDoContentBean> contentBeans) {
        // The caller's list is kept, not copied, so edits made to it later appear only after
        // another notify.
        this.contentBeans = contentBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SpeekViewHolder(inflater.inflate(R.layout.recycler_do_ciyusuji,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The size check skips a position past the end of the list. A null bean returns early,
        // which leaves the row's previous contents in place.
        if(holder instanceof SpeekViewHolder&&contentBeans.size()>position){
            MyHomeWorkDoContentBean bean = contentBeans.get(position);
            if(bean==null) {
                return;
            }
            SpeekViewHolder speekViewHolder = (SpeekViewHolder) holder;
            // Numbering is one-based: position 0 shows "No.1".
            speekViewHolder.itemNo.setText("No."+String.valueOf(position+1));
//            题型 0表示单词拼写 1表示英译汉 2表示汉译英
            switch (bean.getQuestionType()){
                case "0":
                    // The "\n" breaks stack the label's characters vertically in the narrow type
                    // column.
                    speekViewHolder.type.setText("单词\n拼写");
                    break;
                case "1":
                    speekViewHolder.type.setText("英\n译\n汉");
                    break;
                case "2":
                    speekViewHolder.type.setText("汉\n译\n英");
                    break;
                // Any other code leaves the label text unchanged.
                default:
                    break;
            }

            // Empty or null text hides the view. The other branch sets it visible again, since a
            // recycled row may have been hidden.
            if(TextUtils.isEmpty(bean.getWord())){
                speekViewHolder.word.setVisibility(View.GONE);
            }else{
                speekViewHolder.word.setVisibility(View.VISIBLE);
                // RichTextSize is passed as the tag handler of Html.fromHtml, with 18 for the word
                // and 14 for the phonetic and the meaning.
                speekViewHolder.word.setText(Html.fromHtml(bean.getWord(),
                        null,
                        new RichTextSize(18)));
            }

            if(TextUtils.isEmpty(bean.getAmericanPhonetic())){
                speekViewHolder.symbol.setVisibility(View.GONE);
            }else{
                speekViewHolder.symbol.setVisibility(View.VISIBLE);
                speekViewHolder.symbol.setText(Html.fromHtml(bean.getAmericanPhonetic(),
                        null,
                        new RichTextSize(14)));
            }

            if(TextUtils.isEmpty(bean.getMainMeaning())){
                speekViewHolder.meaning.setVisibility(View.GONE);
            }else{
                speekViewHolder.meaning.setVisibility(View.VISIBLE);
                speekViewHolder.meaning.setText(Html.fromHtml(bean.getMainMeaning(),
                        null,
                        new RichTextSize(14)));
            }

            //1表示正确 0表示错误
            if("1".equals(bean.getScore())){
                speekViewHolder.wrongAnswer.setVisibility(View.GONE);
                speekViewHolder.rightOrNot.setImageResource(R.drawable.ic_right);
            }else{
                // This branch runs for any score except "1", null included. The expected answer
                // from getContentSource is formatted into the string resource, with null or empty
                // replaced by an empty string, and the result is parsed as HTML.
                speekViewHolder.wrongAnswer.setVisibility(View.VISIBLE);
                speekViewHolder.wrongAnswer.setText(Html.fromHtml(
                        String.format(mContext.getString(R.string.homework_preview_wrong_content),
                                TextUtils.isEmpty(bean.getContentSource())?"":bean.getContentSource())));
                speekViewHolder.rightOrNot.setImageResource(R.drawable.ic_wrong);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return contentBeans==null?0:contentBeans.size();
    }
    /**
     * ButterKnife.bind fills the eight fields from the inflated row layout.
     */
    public class SpeekViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_no)
        TextView itemNo;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.right_or_not)
        ImageView rightOrNot;
        @BindView(R.id.left_layout)
        LinearLayout leftLayout;
        @BindView(R.id.word)
        TextView word;
        @BindView(R.id.symbol)
        TextView symbol;
        @BindView(R.id.meaning)
        TextView meaning;
        @BindView(R.id.wrong_answer)
        TextView wrongAnswer;
        public SpeekViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
