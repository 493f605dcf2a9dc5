/*
 * Lists the blanks of a cloze test, with each row showing the blank's rich text title above an
 * inner list of its choices. setiData supplies the question list and the whole cloze model. Each
 * bind builds a fresh ClozeItemAdapterH for that row's position and hands it the same list, model
 * and ids. Because the inner adapters write picks into these shared beans and serialize the whole
 * model, every save carries the answers of all blanks.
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
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import java.util.ArrayList;
import java.util.List;

public class ClozeTestAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    private LayoutInflater inflater;
    private List<ClozetestModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    private List<ClozetestModel.QuestionListBean> iQuestion = new ArrayList<>();
    /**
     * Passed to every inner adapter; a non-null value makes them restore saved picks and save
     * progress against this record.
     */
    private String recrodID;
    private String questionId;
    private ClozetestModel clozetestModel;

    public ClozeTestAdapterH(Activity context, String recordId, String questionId) {
        this.recrodID = recordId;
        this.mContext = context;
        this.questionId = questionId;
        inflater = LayoutInflater.from(context);
    }

    public void setiData(List<ClozetestModel.QuestionListBean> iQuestion, ClozetestModel clozetestModel) {
        this.iQuestion = iQuestion;
        this.clozetestModel = clozetestModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClozeItemViewholder(inflater.inflate(R.layout.quesion_cloze_item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClozeItemViewholder) {
            if (iQuestion.size() < position) {
                return;
            }
            // The title is rendered with image fixing, and taps on images go to
            // OnRichTextClickListener.
            RichTextConfig.RichTextConfigBuild build = RichText.from(iQuestion.get(position).getTitle()).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext));
            build.into(((ClozeItemViewholder) holder).tvTimubiaoti);
            // Vertical scrolling is turned off for the inner list, so the choices do not scroll on
            // their own inside the row.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((ClozeItemViewholder) holder).reIdtest.setLayoutManager(linearLayoutManager);
            // Row position becomes the inner adapter's qPostion, e.g. row 2 reads and writes
            // iQuestion.get(2); because a new adapter is built on each bind, any checked index
            // from the previous one is discarded.
            ClozeItemAdapterH clozeItemAdapter = new ClozeItemAdapterH(mContext, position);
            clozeItemAdapter.setiData(iQuestion.get(position).getChoiceList(), iQuestion, clozetestModel, recrodID, questionId);
            ((ClozeItemViewholder) holder).reIdtest.setAdapter(clozeItemAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return iQuestion == null ? 0 : iQuestion.size();
    }

    public class ClozeItemViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_timubiaoti)
        TextView tvTimubiaoti;
        @BindView(R.id.re_idtest)
        RecyclerView reIdtest;

        public ClozeItemViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
