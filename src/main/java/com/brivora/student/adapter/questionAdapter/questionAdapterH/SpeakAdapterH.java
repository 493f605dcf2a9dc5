/*
 * Shows a read-only list in which each row displays a choice's topic above its content in two
 * TextViews. setiData swaps in the list and redraws. onBindViewHolder fills a row only when the
 * position is inside the list and the bean is non-null.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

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

public class SpeakAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QuestionTypeThreeModel.ChoiceListBean> iData = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContent;

    public SpeakAdapterH(Context mContent) {
        this.mContent = mContent;
        inflater = LayoutInflater.from(mContent);
    }

    /**
     * The list is kept, not copied; passing null makes getItemCount report zero rows.
     */
    public void setiData(List<QuestionTypeThreeModel.ChoiceListBean> iData) {
        this.iData = iData;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.question_type_threefragment_item_adapter, parent, false);
        return new LongSpeakViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LongSpeakViewHolder) {
            // A position past the end of the list, or a null bean, leaves the row's views as a
            // previous bind left them.
            if (iData.size() > position) {
                final QuestionTypeThreeModel.ChoiceListBean bean = iData.get(position);
                if (bean == null) {
                    return;
                }
                ((LongSpeakViewHolder)holder).tvTopicLong.setText(bean.getTopic());
                ((LongSpeakViewHolder)holder).tvContentLong.setText(bean.getContent());
            }
        }
    }

    @Override
    public int getItemCount() {
        return iData == null ? 0 : iData.size();
    }
    /**
     * ButterKnife.bind fills the two TextView fields from the inflated item view.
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
