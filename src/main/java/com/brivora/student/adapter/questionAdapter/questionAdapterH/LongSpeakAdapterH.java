/*
 * Shows a list of questions, each row holding a numbered rich-text topic above a nested list of
 * that question's choices. setChoiceListBeans supplies the question list and the whole
 * QuestionTypeTwoModel, then refreshes. Each bind builds a fresh LongSpeakItemAdapterH for the
 * row, handing it the row position plus the same question list and model. A choice picked in the
 * inner list is therefore written into the very beans this adapter holds. The type, parent, id and
 * record strings given at construction pass unchanged to every inner adapter.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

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

public class LongSpeakAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QuestionTypeTwoModel.QuestionListBean> questionListBeans = new ArrayList<>();
    private List<QuestionTypeTwoModel.QuestionListBean.ChoiceListBean> choiceListBeans = new ArrayList<>();
    private Activity mContext;
    private LayoutInflater inflater;
    private String questionParent;
    private String questionType;
    private String questionId;
    private String recordId;
    private QuestionTypeTwoModel questionTypeTwoModel;

    public LongSpeakAdapterH(Activity context, String questionType, String qParent, String qId, String recordId) {
        mContext = context;
        this.questionParent = qParent;
        this.questionType = questionType;
        this.questionId = qId;
        this.recordId = recordId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list itself rather than a copy, so results that inner adapters set on its
     * beans are visible to the caller.
     */
    public void setChoiceListBeans(List<QuestionTypeTwoModel.QuestionListBean> questionListBeans, QuestionTypeTwoModel questionTypeTwoModel) {
        this.choiceListBeans = choiceListBeans;
        this.questionListBeans = questionListBeans;
        this.questionTypeTwoModel = questionTypeTwoModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LongViewHoder(inflater.inflate(R.layout.question_xueduone_item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LongViewHoder) {
            // Positions beyond the list are skipped; position 0 shows "1. " followed by the first
            // topic, so numbering is one-based.
            if (questionListBeans.size() > position) {
                RichText.from(String.format("%d. %s", position + 1, questionListBeans.get(position).getTopic())).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(((LongViewHoder) holder).tvXueduoneItem);
                // The inner list never scrolls by itself, leaving vertical scrolling to the outer
                // list.
                LinearLayoutManager qLinearLayoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ((LongViewHoder) holder).reXueduOneItem.setLayoutManager(qLinearLayoutManager);
                // A new inner adapter per bind keeps a recycled row from showing the previous
                // question's choices; position tells it which question bean receives the picked
                // result.
                LongSpeakItemAdapterH qAdapter = new LongSpeakItemAdapterH(mContext, position, questionType, questionParent, questionId, recordId);
                qAdapter.setChoiceListBeans(questionListBeans.get(position).getChoiceList(), questionListBeans, questionTypeTwoModel);
                ((LongViewHoder) holder).reXueduOneItem.setAdapter(qAdapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setChoiceListBeans yields an empty list instead of a crash.
        return questionListBeans == null ? 0 : questionListBeans.size();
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
