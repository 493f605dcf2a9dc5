/*
 * Lists one QuestionTypeBean per row, showing its mdlName and its totalScore with the 分 points
 * suffix. setiData replaces the list and redraws everything. Each row's ScoreViewHolder binds its
 * two TextViews through ButterKnife when created, and onBindViewHolder fills them.
 */
package com.brivora.student.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.QuestionTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Typing the adapter on ScoreViewHolder lets onBindViewHolder use the holder's fields without an
 * instanceof check or cast.
 */
public class ScoreShowAdapter extends RecyclerView.Adapter<ScoreShowAdapter.ScoreViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<QuestionTypeBean> iData = new ArrayList<>();

    public ScoreShowAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setiData(List<QuestionTypeBean> iData) {
        this.iData = iData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ScoreViewHolder(inflater.inflate(R.layout.adapter_score_item_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ScoreViewHolder viewHolder, int i) {
        // Skips a position past the list end, or a null entry, without touching the row.
        if (iData.size() > i){
            QuestionTypeBean typeBean = iData.get(i);
            if (typeBean == null){
                return;
            }
            viewHolder.tvQuestionType.setText(typeBean.mdlName);
            // For totalScore 20 the text is 20分; %s prints the value as it is, so a null
            // totalScore reads null分.
            viewHolder.tvQuestionScroe.setText(String.format("%s分",typeBean.totalScore));
        }

    }

    @Override
    public int getItemCount() {
        return iData == null ? 0 : iData.size();
    }

    public class ScoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_type)
        TextView tvQuestionType;
        @BindView(R.id.tv_question_scroe)
        TextView tvQuestionScroe;

        public ScoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
