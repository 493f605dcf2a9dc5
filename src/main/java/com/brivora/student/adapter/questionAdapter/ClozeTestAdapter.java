/*
 * Shows a cloze exercise as one row per blank: the blank's title rendered as rich text, with a
 * nested, non-scrolling list of its choices below. Each row gets a new ClozeItemAdapter, which
 * handles picking and saving. setiData supplies the blanks and the whole model. The record and
 * question ids given to the constructor are forwarded to every nested adapter.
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
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ClozeTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String recrodID;
    private Activity mContext;
    private String questionId;
    private List<ClozetestModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    private List<ClozetestModel.QuestionListBean> iQuestion = new ArrayList<>();
    private LayoutInflater inflater;
    private ClozetestModel clozetestModel;

    /**
     * recrodID may be null, meaning there is no saved record. The nested adapters then neither
     * preselect answers nor set a progress id.
     */
    public ClozeTestAdapter(Activity mContext, String recrodID, String questionId) {
        this.recrodID = recrodID;
        this.mContext = mContext;
        this.questionId = questionId;
        this.inflater = LayoutInflater.from(mContext);
    }
    /**
     * Replaces the blank list and model, then redraws every row.
     */
    public void setiData(List<ClozetestModel.QuestionListBean> data, ClozetestModel clozetestModel) {
        this.iQuestion = data;
        this.clozetestModel=clozetestModel;
        notifyDataSetChanged();    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClozeItemViewholder(inflater.inflate(R.layout.quesion_cloze_item_activity,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClozeItemViewholder) {
            // Returns early when the position is beyond the list size; otherwise the row is bound
            // from iQuestion.get(position).
            if (iQuestion.size() < position) {
                return;
            }
            RichText.from(iQuestion.get(position).getTitle())
                    .fix(new MyImageFix())
                    .imageClick(new OnRichTextClickListener(mContext))
                    .into(((ClozeItemViewholder) holder).tvTimubiaoti);
            // Vertical scrolling is turned off so that the nested choice list does not scroll on
            // its own inside the outer list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((ClozeItemViewholder) holder).reIdtest.setLayoutManager(linearLayoutManager);
            // A new nested adapter on every bind drops the old one's index. A check is shown again
            // only when a saved record lets the stored result preselect it.
            ClozeItemAdapter clozeItemAdapter = new ClozeItemAdapter(mContext);
            // Passes position as qPostion, so the nested adapter reads and writes the result of
            // iQuestion.get(position). All nested adapters share the same iQuestion list and
            // model, so each save serializes every blank.
            clozeItemAdapter.setiData(iQuestion.get(position).getChoiceList(), iQuestion,clozetestModel,recrodID, questionId,position);
            clozeItemAdapter.notifyDataSetChanged();
            ((ClozeItemViewholder) holder).reIdtest.setAdapter(clozeItemAdapter);

        }
    }

    @Override
    public int getItemCount() {
        return iQuestion==null?0:iQuestion.size();
    }

    public class ClozeItemViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_timubiaoti)
        TextView tvTimubiaoti;
        @BindView(R.id.re_idtest)
        RecyclerView reIdtest;

        public ClozeItemViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
