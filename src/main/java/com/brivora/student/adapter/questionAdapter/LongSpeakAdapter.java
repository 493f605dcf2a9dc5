/*
 * Shows the questions of a QuestionTypeTwoModel, one row per question, each row holding a numbered
 * rich-text topic above a nested list of its choices. setChoiceListBeans supplies the questions
 * and the model. Each bind builds a fresh LongSpeakItemAdapter for that row's choices and passes
 * it the same question list, the model and the identifiers given to this adapter's constructor, so
 * a choice picked in any row is written into the shared objects. The nested list cannot scroll
 * vertically, which leaves scrolling to the outer list.
 */
package com.brivora.student.adapter.questionAdapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class LongSpeakAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Whole model, handed on to every row's choice adapter, which converts and saves it when a
     * choice is picked.
     */
    private QuestionTypeTwoModel questionTypeTwoModel;
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 until data is supplied.
     */
    private List<QuestionTypeTwoModel.QuestionListBean> questionListBeans = new ArrayList<>();
    private List<QuestionTypeTwoModel.QuestionListBean.ChoiceListBean> choiceListBeans = new ArrayList<>();
    private String questionType;
    private String questionId;
    private String questionParent;
    private String recordId;
    /**
     * The four strings are not read here; they are passed unchanged to each row's
     * LongSpeakItemAdapter.
     */
    public LongSpeakAdapter(Activity context, String questionType, String questionParent, String questionId, String recordId) {
        mContext = context;
        this.questionParent = questionParent;
        this.questionType = questionType;
        this.questionId = questionId;
        this.recordId = recordId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list and model by reference and redraws every row, so the nested adapters
     * work on the very objects the caller holds.
     */
    public void setChoiceListBeans(List<QuestionTypeTwoModel.QuestionListBean> questionListBeans, QuestionTypeTwoModel questionTypeTwoModel) {
        this.choiceListBeans = choiceListBeans;
        this.questionListBeans = questionListBeans;
        this.questionTypeTwoModel = questionTypeTwoModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.question_xueduone_item_activity, parent, false);
        return new LongViewHoder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Positions at or past the list size are left untouched rather than indexed.
        if(viewHolder instanceof LongViewHoder&&questionListBeans.size()>i) {
            // Numbering is one-based: position 0 shows as "1. " followed by that question's topic.
            String content = String.format("%d. %s", i + 1,questionListBeans.get(i).getTopic());
            RichText.from(content).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext))
                    .into(((LongViewHoder) viewHolder).tvXueduoneItem);
            // Turning off vertical scrolling keeps the nested choice list from scrolling on its
            // own inside the outer list.
            LinearLayoutManager manager = new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((LongViewHoder) viewHolder).reXueduOneItem.setLayoutManager(manager);
            // A new item adapter is made on each bind; position i tells it which entry of the
            // shared question list holds this row's result.
            LongSpeakItemAdapter adapter = new LongSpeakItemAdapter(mContext,i,questionType,questionParent,questionId,recordId);
            adapter.setChoiceListBeans(questionListBeans.get(i).getChoiceList(),questionListBeans,questionTypeTwoModel);
            ((LongViewHoder) viewHolder).reXueduOneItem.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null==questionListBeans?0:questionListBeans.size();
    }

    public class LongViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xueduone_item)
        TextView tvXueduoneItem;
        @BindView(R.id.re_xuedu_one_item)
        RecyclerView reXueduOneItem;
        public LongViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
