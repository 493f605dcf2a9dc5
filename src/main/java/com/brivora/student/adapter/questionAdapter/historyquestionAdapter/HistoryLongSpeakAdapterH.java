/*
 * Shows each sub-question of a type-two question as a row: its numbered topic as rich text, a
 * nested choice list, and, when history is set, the answer and analysis. Each bind creates a new
 * HistoryLongSpeakItemAdapterH for the row. It passes the row index and the constructor's type,
 * parent, id and record id, plus that sub-question's choice list, all sub-questions and the whole
 * model. setChoiceListBeans and setHistory replace state and redraw every row.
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
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class HistoryLongSpeakAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Activity mContext;
	private LayoutInflater inflater;
	private String questionParent;
	private String questionType;
	private String questionId;
	private String recordId;

	private List<QuestionTypeTwoModel.QuestionListBean> questionListBeans = new ArrayList<>();
	private List<QuestionTypeTwoModel.QuestionListBean.ChoiceListBean> choiceListBeans = new ArrayList<>();
	private QuestionTypeTwoModel questionTypeTwoModel;
	private String history;

	public HistoryLongSpeakAdapterH(Activity context,String questionType,String questionParent,String questionId,String recordId) {
		mContext = context;
		this.questionParent=questionParent;
		this.questionType=questionType;
		this.questionId=questionId;
		this.recordId=recordId;
		inflater = LayoutInflater.from(context);

	}

	/**
	 * Replaces the sub-questions and the model, then redraws every row.
	 */
	public void setChoiceListBeans(List<QuestionTypeTwoModel.QuestionListBean> questionListBeans, QuestionTypeTwoModel questionTypeTwoModel) {
		this.choiceListBeans = choiceListBeans;
		this.questionListBeans = questionListBeans;
		this.questionTypeTwoModel = questionTypeTwoModel;
		notifyDataSetChanged();
	}

	/**
	 * Only null versus non-null matters; any value turns on the answer and analysis views.
	 */
	public void setHistory(String history) {
		this.history = history;
		notifyDataSetChanged();
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new LongViewHoder(inflater.inflate(R.layout.question_xueduone_item_activity, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
		if (holder instanceof LongViewHoder) {
			// Positions at or beyond the list size leave the holder as it was.
			if (questionListBeans.size()<=i){
				return;
			}
			// The topic passes through HtmlUtil.relpace and gets a one-based number, so row 0 is
			// prefixed "1. ".
			RichText.from(String.format("%d. %s", i + 1, HtmlUtil.relpace(questionListBeans.get(i).getTopic()))).fix(new MyImageFix())
					.imageClick(new OnRichTextClickListener(mContext)).into(((LongViewHoder) holder).tvXueduoneItem);



			// The answer and analysis views are made visible only when history is non-null, and
			// nothing here hides them again.
			if(history!=null){
				LongViewHoder longViewHoder=(LongViewHoder)holder;

				longViewHoder.tvProper.setVisibility(View.VISIBLE);
				longViewHoder.tvAnalysis.setVisibility(View.VISIBLE);
				// A null answer renders an empty string instead of the labelled answer.
				RichText.from(questionListBeans.get(i).getAnswer()==null?"":"正确答案:"+ questionListBeans.get(i).getAnswer()).fix(new MyImageFix())
						.imageClick(new OnRichTextClickListener(mContext)).into(longViewHoder.tvProper);
				// Comparing with "" first cannot throw on null, so a null analysis reaches the
				// else branch, where it renders empty. A non-null empty analysis shows the label
				// with the wujiexi resource.
				if (!"".equals(questionTypeTwoModel.getAnalysis())&&questionTypeTwoModel.getAnalysis()!=null){
					RichText.from(questionTypeTwoModel.getAnalysis()==null?"":"解析:"+ HtmlUtil.relpace(questionTypeTwoModel.getAnalysis())).fix(new MyImageFix())
							.imageClick(new OnRichTextClickListener(mContext)).into(longViewHoder.tvAnalysis);

				}else {
					RichText.from(questionTypeTwoModel.getAnalysis()==null?"":"解析:"+mContext.getResources().getString(R.string.wujiexi)).fix(new MyImageFix())
							.imageClick(new OnRichTextClickListener(mContext)).into(longViewHoder.tvAnalysis);
				}

			}

			LinearLayoutManager manager = new LinearLayoutManager(mContext);

			((LongViewHoder) holder).reXueduOneItem.setLayoutManager(manager);
			// The constructor's ids and types pass through unchanged, together with this row's
			// choice list from getChoiceList().
			HistoryLongSpeakItemAdapterH longSpeakItemAdapter = new HistoryLongSpeakItemAdapterH(mContext,i,questionType,questionParent,questionId,recordId);
			longSpeakItemAdapter.setChoiceListBeans(questionListBeans.get(i).getChoiceList(), questionListBeans, questionTypeTwoModel);
			((LongViewHoder) holder).reXueduOneItem.setAdapter(longSpeakItemAdapter);
		}
	}

	@Override
	public int getItemCount() {
		// A null list from setChoiceListBeans counts as zero rows.
		return questionListBeans == null ? 0 : questionListBeans.size();
	}


	public class LongViewHoder extends RecyclerView.ViewHolder {

		@BindView(R.id.re_xuedu_one_item)
		RecyclerView reXueduOneItem;
		@BindView(R.id.tv_xueduone_item)
		TextView tvXueduoneItem;
		@BindView(R.id.tv_analysis)
		TextView tvAnalysis;
		@BindView(R.id.tv_proper)
		TextView tvProper;

		public LongViewHoder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
