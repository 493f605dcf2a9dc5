/*
 * Lists the questions of a ReadOneModel, each row showing its key and rich-text topic above a
 * nested list of its choices. That nested list is handled by ReadOneItemAdapterH. setiData hands
 * in the question list and model and refreshes. Each bind creates a fresh inner adapter given the
 * row position, the record and question ids, that question's choices, the model and the full
 * question list.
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
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * 读一读Adapter
 */
public class ReadOneAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater inflater;
    private List<ReadOneModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    private List<ReadOneModel.QuestionListBean> iQuestion = new ArrayList<>();
    private String recordId;
    private int qPostion;
    private String questionId;
    private ReadOneModel readOneModel;

    public ReadOneAdapterH(Activity context, int qPostion, String recordId, String questionId) {
        mContext = context;
        this.recordId = recordId;
        this.qPostion = qPostion;
        this.questionId = questionId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given question list and model by reference; the rows are drawn from this question
     * list.
     */
    public void setiData(List<ReadOneModel.QuestionListBean> iQuestion, ReadOneModel readOneModel) {
        this.iData = iData;
        this.iQuestion = iQuestion;
        this.readOneModel = readOneModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReadOneViewholer(inflater.inflate(R.layout.question_xueduone_item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReadOneViewholer) {
            // Positions past the end of the list are skipped.
            if (iQuestion.size() > position) {
                ReadOneModel.QuestionListBean questionListBean = iQuestion.get(position);
                // A null entry returns early, leaving a recycled holder's views as they were last
                // bound.
                if (questionListBean == null)
                    return;
                // Labels use the question's own key rather than its position, e.g. key "2" and
                // topic "Read" give "2. Read".
                RichText.from(String.format("%s. %s", questionListBean.getKey(), questionListBean.getTopic())).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(((ReadOneViewholer) holder).tvXueduoneItem);
                // The inner list does not scroll on its own; vertical scrolling stays with the
                // outer list.
                LinearLayoutManager idLinearLayoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                ((ReadOneViewholer) holder).reXueduOneItem.setLayoutManager(idLinearLayoutManager);
                // A new adapter per bind keeps a recycled row from showing another question's
                // choices. Note the argument order below: choices, then model, then the full list.
                ReadOneItemAdapterH iIdAdapter = new ReadOneItemAdapterH(mContext, position, recordId, questionId);
                iIdAdapter.setiData(iQuestion.get(position).getChoiceList(), readOneModel, iQuestion);
                ((ReadOneViewholer) holder).reXueduOneItem.setAdapter(iIdAdapter);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null question list from setiData yields zero rows.
        return iQuestion == null ? 0 : iQuestion.size();
    }

    public class ReadOneViewholer extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_xueduone_item)
        TextView tvXueduoneItem;
        @BindView(R.id.re_xuedu_one_item)
        RecyclerView reXueduOneItem;

        public ReadOneViewholer(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
