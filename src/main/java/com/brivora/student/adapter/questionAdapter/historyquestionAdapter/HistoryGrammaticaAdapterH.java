/*
 * Lists the blanks of a grammar question, one row per choice, each with a number and an editable
 * answer field. With a record id, the stored answer is shown, with a tick and green text or a
 * cross and red text, based on a trimmed comparison with the key. With history set, the field is
 * locked and the key and analysis appear. Otherwise each edit is written into the choice. A wrong,
 * non-empty answer is queued as a result record, and a progress snapshot of the whole model is
 * always sent to the hosting HistoryExamAllQuestionActivity.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.util.SPCommon;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.HistoryExamAllQuestionActivity;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class HistoryGrammaticaAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Activity mActivity;
	private LayoutInflater inflater;
	private List<GrammaticalModel.ChoiceListBean> iChoice;
	private GrammaticalModel grammaticalModel;
	private String history,analysis;
	private String questionId;
	private String recordId;
	/**
	 * Assigned only inside the text watcher, by casting mActivity; saveProgress depends on it
	 * being set.
	 */
	private HistoryExamAllQuestionActivity examAllQuestionActivity;

	public HistoryGrammaticaAdapterH(Activity mActivity,GrammaticalModel grammaticalModel) {
		iChoice = new ArrayList<>();
		this.mActivity = mActivity;
		this.grammaticalModel=grammaticalModel;
		inflater = LayoutInflater.from(mActivity);
	}

	/**
	 * Replaces the rows and the ids used in records, then redraws. A non-null recordId makes every
	 * row show its stored answer with right or wrong marks.
	 */
	public void setiChoice(List<GrammaticalModel.ChoiceListBean> iChoice, String recordId, String questionId) {

		this.iChoice = iChoice;
		this.questionId=questionId;
		this.recordId=recordId;
		notifyDataSetChanged();
	}

	/**
	 * Any non-null history switches all rows to read-only review mode on the next redraw.
	 */
	public void setHistory(String history,String analysis) {
		this.history = history;
		this.analysis=analysis;
		notifyDataSetChanged();
	}
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		return new GrammViewHoler(inflater.inflate(R.layout.question_grammatical_recyc_adapter, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

		if (holder instanceof GrammViewHoler) {

			// Created once per bind and captured by that row's watcher, so repeated edits on the
			// row reuse and overwrite these same two objects.
			ResultModel resultModel=new ResultModel();
			SpeedOfProgressModel speedOfProgressModel=new SpeedOfProgressModel();
			// Positions beyond the list, and null entries, leave the holder as it was.
			if (iChoice.size()>i){
				GrammaticalModel.ChoiceListBean choiceListBean = iChoice.get(i);
				if (choiceListBean==null){
					return;
				}
			GrammViewHoler grammViewHoler = (GrammViewHoler) holder;
			// Integer addition runs before string concatenation, so position 0 shows "1. ".
			grammViewHoler.tvGrammTitle.setText(i + 1 + ". ");


				if (recordId != null) {
					grammViewHoler.edGrammContent.setText(choiceListBean.getResult());
					// Both sides are trimmed first, so a stored "went " against the key "went"
					// gets the tick and green text.
					if (choiceListBean.getResult().trim().equals(choiceListBean.getAnswer().trim())) {
						Drawable drawable_r = mActivity.getDrawable(R.drawable.ic_right);
						grammViewHoler.edGrammContent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_r, null);
						grammViewHoler.edGrammContent.setTextColor(Color.parseColor("#1AFA29"));
						grammViewHoler.edGrammContent.setCompoundDrawablePadding(20);
					} else {
						Drawable drawable_w = mActivity.getDrawable(R.drawable.ic_wrong);
						grammViewHoler.edGrammContent.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_w, null);
						grammViewHoler.edGrammContent.setCompoundDrawablePadding(20);
						grammViewHoler.edGrammContent.setTextColor(Color.parseColor("#D81E06"));
					}
				}
			if (history!=null){
				// Clearing both focus flags stops the field from being edited in review mode.
				grammViewHoler.edGrammContent.setFocusableInTouchMode(false);
				grammViewHoler.edGrammContent.setFocusable(false);
				grammViewHoler.tvProper.setVisibility(View.VISIBLE);
				grammViewHoler.tvAnalysis.setVisibility(View.VISIBLE);
				// The key is shown behind a label prefix; the analysis goes through
				// HtmlUtil.relpace before RichText renders it into tvAnalysis.
				RichText.from("正确答案: "+choiceListBean.getAnswer()).fix(new MyImageFix())
						.imageClick(new OnRichTextClickListener(mActivity)).into(grammViewHoler.tvProper);
				if (analysis!=null&&!analysis.equals("")){
					RichText.from("解析: "+ HtmlUtil.relpace(analysis)).fix(new MyImageFix())
							.imageClick(new OnRichTextClickListener(mActivity)).into(grammViewHoler.tvAnalysis);
				}else {
					RichText.from("解析: "+ HtmlUtil.relpace(analysis)).fix(new MyImageFix())
							.imageClick(new OnRichTextClickListener(mActivity)).into(grammViewHoler.tvAnalysis);
				}
			}else {
				// Outside history mode, a watcher is attached on every bind; only afterTextChanged
				// acts.
				grammViewHoler.edGrammContent.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) { }

					@Override
					public void afterTextChanged(Editable s) {
						// The typed text is stored in the choice bean before any check or record
						// uses it.
						choiceListBean.setResult(s.toString());
						// The cast throws ClassCastException unless the adapter was built with a
						// HistoryExamAllQuestionActivity. Because the field is first set here,
						// saveProgress works only after the first edit.
						examAllQuestionActivity = (HistoryExamAllQuestionActivity) mActivity;
						// A non-empty answer that differs from the key adds a result record.
						if(!TextUtils.isEmpty(choiceListBean.getResult()) && !choiceListBean.getAnswer().trim().equals(choiceListBean.getResult().trim())) {
							resultModel.setQuestionId(questionId);
							resultModel.setQuestionType(SPCommon.getString("questionType",""));
							resultModel.setQuestionParent(SPCommon.getString("questionParent",""));
							// The whole grammaticalModel, not just this blank, is serialized with
							// TestSplit.objectToString as the record content.
							resultModel.setContent(TestSplit.objectToString(grammaticalModel));
							Log.d("333333333", "onCheckedChanged: "+resultModel);
							examAllQuestionActivity.setAddList(resultModel);
							saveProgress(speedOfProgressModel,grammaticalModel);
						}else{
							saveProgress(speedOfProgressModel,grammaticalModel);
						}
						// Marks the activity as changed after every edit, right or wrong.
						examAllQuestionActivity.isCommit = true;
					}
				});
			}

			}
		}
	}

	@Override
	public int getItemCount() {
		// A null list passed to setiChoice counts as zero rows.
		return iChoice == null ? 0 : iChoice.size();
	}

	public class GrammViewHoler extends RecyclerView.ViewHolder {

		@BindView(R.id.tv_gramm_title)
		TextView tvGrammTitle;
		@BindView(R.id.ed_gramm_content)
		EditText edGrammContent;
		@BindView(R.id.tv_proper)
		TextView tvProper;
		@BindView(R.id.tv_analysis)
		TextView tvAnalysis;

		public GrammViewHoler(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * 添加记录
	 */
	public void saveProgress(SpeedOfProgressModel speedOfProgressModel,GrammaticalModel grammaticalModel){
		// Both branches fill questionId, the questionType from SPCommon, and the serialized model
		// as the score. Only a present recordId also sets the id, and recordId is passed on either
		// way, null included.
		if (recordId!=null){
			speedOfProgressModel.setId(recordId);
			speedOfProgressModel.setQuestionId(questionId);
			speedOfProgressModel.setQuestionType(SPCommon.getString("questionType",""));
			speedOfProgressModel.setScore(TestSplit.objectToString(grammaticalModel));
			examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId);
		}else {
			/**
			 * 记录进度
			 */
			speedOfProgressModel.setQuestionId(questionId);
			speedOfProgressModel.setQuestionType(SPCommon.getString("questionType",""));
			speedOfProgressModel.setScore(TestSplit.objectToString(grammaticalModel));
			examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId);
		}
	}
}
