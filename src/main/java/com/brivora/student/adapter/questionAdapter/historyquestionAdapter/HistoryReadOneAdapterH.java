/*
 * Lists the sub-questions of a reading question, one row each with its title and a nested list of
 * its choices. Data arrives through setiData, and setHistory switches every row into a mode that
 * also shows the correct answer and an analysis text. Each bind builds a fresh
 * HistoryReadOneItemAdapterH for the row and hands it the row's choices, the whole model, the
 * question list and the history value, so the nested rows follow the same history state.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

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
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class HistoryReadOneAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater inflater;
    private int qPostion;
    private List<ReadOneModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    /**
     * Source of the rows: getItemCount counts this list, so each element becomes one row.
     */
    private List<ReadOneModel.QuestionListBean> iQuestion = new ArrayList<>();
    private ReadOneModel readOneModel;
    private String analysis, questionId, recordId;

    /**
     * 阅读题一级适配器
     */
    public HistoryReadOneAdapterH(Activity mContext, int qPostion, String recordId, String questionId) {
        this.mContext = mContext;
        this.recordId = recordId;
        this.qPostion = qPostion;
        this.questionId = questionId;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the references and redraws; each row takes its choices from its own question's
     * getChoiceList.
     */
    public void setiData(List<ReadOneModel.QuestionListBean.ChoiceListBean> iData, List<ReadOneModel.QuestionListBean> iQuestion, ReadOneModel readOneModel) {
        this.iData = iData;
        this.iQuestion = iQuestion;
        this.readOneModel = readOneModel;
        notifyDataSetChanged();
    }

    /**
     * A non-null value switches on the answer and analysis display; its content is only passed on
     * to the nested adapters.
     */
    private String history;

    /**
     * Both values apply to every row, since the analysis is one string for the whole adapter
     * rather than one per sub-question.
     */
    public void setHistory(String history, String analysis) {
        this.history = history;
        this.analysis = analysis;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReadOneViewholer(inflater.inflate(R.layout.question_xueduone_item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds nothing when position is past the list or the entry is null, so that view keeps
        // whatever it showed before.
        if (holder instanceof ReadOneViewholer&&iQuestion.size()>position) {

                if (iQuestion.get(position) == null) {
                    return;
                }
                ReadOneModel.QuestionListBean questionListBean = iQuestion.get(position);
                ((ReadOneViewholer) holder).tvXueduoneItem.setText(questionListBean.getTitle());
                // Without history, the answer and analysis views keep whatever visibility they
                // already have.
                if (history != null) {
                    //正确答案
                    ((ReadOneViewholer) holder).tvProper.setVisibility(View.VISIBLE);
                    //解析
                    ((ReadOneViewholer) holder).tvAnalysis.setVisibility(View.VISIBLE);
                    // Example: answer "C" shows as "正确答案:C"; the text goes through RichText, so
                    // markup or images inside the answer get rendered.
                    RichText.from("正确答案:" + questionListBean.getAnswer())
                            .fix(new MyImageFix())
                            .imageClick(new OnRichTextClickListener(mContext))
                            .into(((ReadOneViewholer) holder).tvProper);
                    // An analysis that is null or empty shows a fixed placeholder text instead;
                    // any other value is passed through HtmlUtil.relpace before rendering.
                    if (analysis != null && !analysis.equals("")) {
                        RichText.from("解析:" + HtmlUtil.relpace(analysis))
                                .fix(new MyImageFix())
                                .imageClick(new OnRichTextClickListener(mContext))
                                .into(((ReadOneViewholer) holder).tvAnalysis);
                    } else {
                        RichText.from("解析:" + "暂无解析!")
                                .fix(new MyImageFix())
                                .imageClick(new OnRichTextClickListener(mContext))
                                .into(((ReadOneViewholer) holder).tvAnalysis);
                    }
                }
                // A new layout manager and nested adapter on every bind, because a recycled view
                // may still hold the adapter of another sub-question.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                ((ReadOneViewholer) holder).reXueduOneItem.setLayoutManager(linearLayoutManager);
                //二级适配器
                HistoryReadOneItemAdapterH readOneItemAdapterH = new HistoryReadOneItemAdapterH(mContext, position, recordId, questionId);
                readOneItemAdapterH.setiData(iQuestion.get(position).getChoiceList(),readOneModel,iQuestion);
                // Passes the history value on so the nested choice rows get the same switch as
                // this row.
                readOneItemAdapterH.setHistory(history);
                ((ReadOneViewholer) holder).reXueduOneItem.setAdapter(readOneItemAdapterH);

        }
    }

    @Override
    public int getItemCount() {
        return iQuestion == null ? 0 : iQuestion.size();
    }

    public class ReadOneViewholer extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_xueduone_item)
        TextView tvXueduoneItem;
        @BindView(R.id.re_xuedu_one_item)
        RecyclerView reXueduOneItem;
        @BindView(R.id.tv_proper)
        TextView tvProper;
        @BindView(R.id.tv_analysis)
        TextView tvAnalysis;

        public ReadOneViewholer(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
