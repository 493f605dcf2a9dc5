/*
 * Shows a list of choices in a RecyclerView, each as a topic and content text pair. setiData
 * replaces the list and redraws every row, and onBindViewHolder fills each row's two text views
 * from the item at the same position. Rows are plain text, with no listeners and no saved state.
 */
package com.brivora.student.adapter.questionAdapter;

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

public class SpeakAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QuestionTypeThreeModel.ChoiceListBean> iData = new ArrayList<>();
    private Context mContent;
    private LayoutInflater inflater;

    public SpeakAdapter(Context context) {
        this.mContent = context;
        inflater = LayoutInflater.from(context);
    }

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
        if (holder instanceof LongSpeakViewHolder) {
            // Positions beyond the list and null items leave the row's views as they were.
            if (iData.size() > position) {
                QuestionTypeThreeModel.ChoiceListBean itemModel = iData.get(position);
                if (itemModel == null) {
                    return;
                }
                LongSpeakViewHolder speakViewHolder = (LongSpeakViewHolder) holder;

                speakViewHolder.tvTopicLong.setText(itemModel.getTopic());
                speakViewHolder.tvContentLong.setText(itemModel.getContent());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return iData == null ? 0 : iData.size();
    }

    /**
     * Holds the topic and content views that ButterKnife finds by id when the row is created.
     */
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
