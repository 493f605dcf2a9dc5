/*
 * Shows the questions of a ReadOneModel, one row per question, each with its key and topic in rich
 * text above a nested list of its choices handled by a ReadOneItemAdapter. setiData supplies the
 * question list and the model. Each bind builds a new choice adapter for that row and passes it
 * the row position, the shared list, the model, and the recordId and questionId from the
 * constructor. Nested lists cannot scroll vertically, so scrolling stays with the outer list.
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
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ReadOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ReadOneModel readOneModel;
    private Activity mContext;
    private String recordId;
    private String questionId;
    private LayoutInflater inflater;
    private List<ReadOneModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    private List<ReadOneModel.QuestionListBean> iQuestion = new ArrayList<>();
    private int qPostion;
    public ReadOneAdapter(Activity context, int qPostion, String recordId, String questionId) {
        mContext = context;
        this.recordId = recordId;
        this.qPostion = qPostion;
        this.questionId = questionId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the given list and model by reference and redraws every row.
     */
    public void setiData(List<ReadOneModel.QuestionListBean> iQuestion, ReadOneModel readOneModel) {

        this.iQuestion = iQuestion;
        this.readOneModel = readOneModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.question_xueduone_item_activity, parent, false);
        return new ReadOneViewholer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Positions past the list are skipped, and a null entry returns early, so that row keeps
        // whatever an earlier bind drew.
        if (viewHolder instanceof ReadOneViewholer && iQuestion.size() > i) {
            ReadOneModel.QuestionListBean questionListBean = iQuestion.get(i);
            if (null == questionListBean) {
                return;
            }
            ((ReadOneViewholer) viewHolder).tvXueduoneItem.setText(String.format("%s. %s", questionListBean.getKey(), questionListBean.getTopic()));
            String content = String.format("%s. %s", questionListBean.getKey(), questionListBean.getTopic());
            RichText.from(content).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(((ReadOneViewholer) viewHolder).tvXueduoneItem);
            // Vertical scrolling is turned off so the nested choice list does not scroll on its
            // own inside the outer list.
            LinearLayoutManager manager = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((ReadOneViewholer) viewHolder).reXueduOneItem.setLayoutManager(manager);
            // Position i tells the item adapter which entry of iQuestion its choices belong to.
            ReadOneItemAdapter adapter = new ReadOneItemAdapter(mContext, i, recordId, questionId);
            // Only this entry's choices are listed, but the model and the full question list are
            // passed along with them.
            adapter.setiData(iQuestion.get(i).getChoiceList(), readOneModel, iQuestion);
            ((ReadOneViewholer) viewHolder).reXueduOneItem.setAdapter(adapter);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == iQuestion ? 0 : iQuestion.size();
    }

    /**
     * Holder for one question row, whose topic view and nested choice list are bound by id when
     * the holder is created.
     */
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
