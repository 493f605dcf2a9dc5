/*
 * Shows each cloze sub-question of a past exam as a card: its title, a nested list of its choices,
 * and, once history is set, the correct answer and the shared analysis as rich text. setiData and
 * setHistory each replace state and redraw every row. Every bind builds a new
 * HistoryClozeItemAdapterH for the row and hands it the same choice list, question list, model,
 * record and question ids and history value.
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
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class HistoryClozeTestAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

private Activity mContext;
private LayoutInflater inflater;
private String recrodID,questionId;

/**
 * Never read here; it is only passed on to each nested item adapter.
 */
private List<ClozetestModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
private List<ClozetestModel.QuestionListBean> iQuestion = new ArrayList<>();
private ClozetestModel clozetestModel;
/**
 * Only whether history is null matters here; analysis is the same text for every row.
 */
private String history,analysis;

public HistoryClozeTestAdapterH(Activity mContext ,String recrodID,String questionId) {
	this.recrodID=recrodID;
	this.mContext = mContext;
	this.questionId=questionId;

	inflater = LayoutInflater.from(mContext);
}

public void setiData(List<ClozetestModel.QuestionListBean.ChoiceListBean> iData, List<ClozetestModel.QuestionListBean> iQuestion, ClozetestModel clozetestModel) {
	this.iData = iData;
	this.iQuestion = iQuestion;
	this.clozetestModel = clozetestModel;
	notifyDataSetChanged();
}

public void setHistory(String history,String analysis) {
	this.history = history;
	this.analysis=analysis;
	notifyDataSetChanged();
}
@NonNull
@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
	return new ClozeItemViewholder(inflater.inflate(R.layout.quesion_cloze_item_activity, viewGroup, false));
}

@Override
public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
	if (viewHolder instanceof ClozeItemViewholder) {
		if (iQuestion.size() < position) {
			return;
		}
		ClozeItemViewholder clozeItemViewholder = (ClozeItemViewholder) viewHolder;
		clozeItemViewholder.tvTimubiaoti.setText(iQuestion.get(position).getTitle());
			// The answer and analysis views are made visible only in history mode; otherwise this
			// bind leaves their visibility untouched.
			if (history!=null){
				clozeItemViewholder.tvProper.setVisibility(View.VISIBLE);
				clozeItemViewholder.tvAnalysis.setVisibility(View.VISIBLE);
				RichText.from("正确答案:"+iQuestion.get(position).getAnswer()).fix(new MyImageFix())
						.imageClick(new OnRichTextClickListener(mContext)).into(clozeItemViewholder.tvProper);
				if (analysis!=null&&!analysis.equals("")){
					// A line break is added before each paragraph boundary, so "</p><p>" becomes
					// "<br /></p><p>", before HtmlUtil.relpace runs and RichText renders the
					// result.
					RichText.from("解析:"+HtmlUtil.relpace(analysis.replace("</p><p>","<br /></p><p>"))).fix(new MyImageFix())
							.imageClick(new OnRichTextClickListener(mContext)).into(clozeItemViewholder.tvAnalysis);
				}else {
					// A null or empty analysis falls back to the zanwujiexi string resource behind
					// the same label prefix.
					RichText.from("解析:"+mContext.getResources().getString(R.string.zanwujiexi)).fix(new MyImageFix())
							.imageClick(new OnRichTextClickListener(mContext)).into(clozeItemViewholder.tvAnalysis);
				}

			}


		// A new layout manager and nested adapter are created on every bind, so the inner list is
		// rebuilt whenever the row is rebound or either setter fires. The row position goes to the
		// nested adapter's constructor.
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
		clozeItemViewholder.reIdtest.setLayoutManager(linearLayoutManager);
		HistoryClozeItemAdapterH clozeItemAdapter = new HistoryClozeItemAdapterH(mContext,position);
		clozeItemAdapter.setiData(iData, iQuestion, clozetestModel,recrodID,questionId);
		clozeItemAdapter.setHistory(history);
		clozeItemViewholder.reIdtest.setAdapter(clozeItemAdapter);
	}
}

@Override
public int getItemCount() {
	// A null question list, as setiData accepts, counts as zero rows.
	return iQuestion == null ? 0 : iQuestion.size();
}

public class ClozeItemViewholder extends RecyclerView.ViewHolder {

	@BindView(R.id.tv_timubiaoti)
	TextView tvTimubiaoti;
	@BindView(R.id.re_idtest)
	RecyclerView reIdtest;
	@BindView(R.id.tv_proper)
	TextView tvProper;
	@BindView(R.id.tv_analysis)
	TextView tvAnalysis;
	public ClozeItemViewholder(View view) {
		super(view);
		ButterKnife.bind(this, view);
	}
}
}
