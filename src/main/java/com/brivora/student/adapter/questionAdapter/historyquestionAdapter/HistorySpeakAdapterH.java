/*
 * Shows a list of QuestionTypeThreeModel.ChoiceListBean items as rows of topic and content text in
 * a RecyclerView. setiData replaces the list and redraws every row. onCreateViewHolder inflates
 * the same layout for every row, and ButterKnife fills the holder's two text views when the holder
 * is built. onBindViewHolder then copies a bean's topic and content into those views.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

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
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;

import java.util.ArrayList;
import java.util.List;

public class HistorySpeakAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContent;

    private LayoutInflater inflater;

    private List<QuestionTypeThreeModel.ChoiceListBean> iData = new ArrayList<>();


    public HistorySpeakAdapterH(Context context) {
        this.mContent = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference, not copied. Passing null makes getItemCount report zero rows,
     * so no bind is requested.
     */
    public void setiData(List<QuestionTypeThreeModel.ChoiceListBean> iData) {
        this.iData = iData;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LongSpeakViewHolder(inflater.inflate(R.layout.question_type_threefragment_item_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The size check skips a position past the end of the list. A null bean returns early and
        // leaves the recycled holder showing whatever text it last held.
        if (holder instanceof LongSpeakViewHolder && iData.size() > position) {
            QuestionTypeThreeModel.ChoiceListBean choiceListBean = iData.get(position);

            if (choiceListBean == null) {
                return;
            }
            LongSpeakViewHolder viewHolder = (LongSpeakViewHolder) holder;
            viewHolder.tvTopicLong.setText(choiceListBean.getTopic());
            viewHolder.tvContentLong.setText(choiceListBean.getContent());

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView draws no rows instead of failing.
        return iData == null ? 0 : iData.size();
    }

    public class LongSpeakViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_topic_long)
        TextView tvTopicLong;
        @BindView(R.id.tv_content_long)
        TextView tvContentLong;
        public LongSpeakViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
