/*
 * Shows the choices of one question in a history exam screen as rich-text radio rows, and marks
 * the stored pick as right or wrong against the answer. Data comes in through setChoiceListBeans
 * as the choices to list, the question list and the whole model, and qPostion picks which question
 * in that list these rows belong to. The shared index field remembers the checked row across
 * binds, so one row at a time shows checked. Picking a row writes its title as the question's
 * result, hands progress to the hosting activity (plus a result record for a wrong pick), then
 * redraws all rows through a posted refresh.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.HistoryExamAllQuestionActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class HistoryLongSpeakItemAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Both lists start empty, so the adapter shows no rows before setChoiceListBeans runs.
     */
    private List<QuestionTypeTwoModel.QuestionListBean.ChoiceListBean> choiceListBeans = new ArrayList<>();
    private List<QuestionTypeTwoModel.QuestionListBean> questionListBeans = new ArrayList<>();
    private HistoryExamAllQuestionActivity examAllQuestionActivity;
    /**
     * Replaced with fresh instances on every bind; the listeners read these fields only when a
     * pick happens, so they fill whichever instances the latest bind created.
     */
    private ResultModel model;
    private SpeedOfProgressModel speedOfProgressModel;
    private QuestionTypeTwoModel questionTypeTwoModel;
    private String questionType, questionId, questionParent, recordId;

    private int qPostion;
    /**
     * Position of the checked row, or -1 while none is; one value for all rows, set from the
     * stored result during binding and from a user pick.
     */
    private int index = -1;

    /**
     * mContext must be a HistoryExamAllQuestionActivity, because binding casts it to one; qPostion
     * indexes questionListBeans, and a non-null recordId turns on marking the stored result and is
     * copied into progress records.
     */
    public HistoryLongSpeakItemAdapterH(Activity mContext, int qPostion, String questionType, String questionParent, String questionId, String recordId) {
        this.mContext = mContext;
        this.qPostion = qPostion;
        this.questionParent = questionParent;
        this.questionType = questionType;
        this.questionId = questionId;
        this.recordId = recordId;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's lists and model by reference rather than copying them, then redraws every
     * row.
     */
    public void setChoiceListBeans(List<QuestionTypeTwoModel.QuestionListBean.ChoiceListBean> choiceListBeans, List<QuestionTypeTwoModel.QuestionListBean> questionListBeans, QuestionTypeTwoModel questionTypeTwoModel) {
        this.choiceListBeans = choiceListBeans;
        this.questionListBeans = questionListBeans;
        this.questionTypeTwoModel = questionTypeTwoModel;
        notifyDataSetChanged();
    }
    //更新数据
    public void notifyChange() {
        // Defers the redraw to a later message on the current thread's looper, because the
        // check-change callback can run during a bind, when RecyclerView throws on
        // notifyDataSetChanged.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryLongSpeakItemAdapterH.LongItemViewHolder(inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HistoryLongSpeakItemAdapterH.LongItemViewHolder) {
            if (choiceListBeans.size() > position) {
                model = new ResultModel();
                speedOfProgressModel = new SpeedOfProgressModel();
                // Throws ClassCastException if the adapter was built with any other kind of
                // activity.
                examAllQuestionActivity = (HistoryExamAllQuestionActivity) mContext;
                // Example: title "A" and content " Paris " give "A. Paris"; only the content is
                // trimmed.
                final String s = String.format("%s. %s", choiceListBeans.get(position).getTitle(), choiceListBeans.get(position).getContent().trim());
                if (s != null) {
                    RichText.from(s).bind(mContext).imageClick(new OnRichTextClickListener(mContext)).fix(new MyImageFix()).into(((LongItemViewHolder) holder).rbItemTest);
                }
                // With a recordId set, the row whose title equals the stored result gets marked,
                // so getResult must then be non-null. Example: result "B", answer "C", row titled
                // "B": the error drawables apply and index becomes this position.
                if (recordId != null&&questionListBeans.get(qPostion).getResult().equals(choiceListBeans.get(position).getTitle())) {
                    if (!questionListBeans.get(qPostion).getResult().equals(questionListBeans.get(qPostion).getAnswer())) {
                        ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setButtonDrawable(R.drawable.yuan_huan_error);
                        Drawable ic_wrong = mContext.getDrawable(R.drawable.ic_wrong);
                        ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setCompoundDrawablesWithIntrinsicBounds(null, null, ic_wrong, null);
                        ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setCompoundDrawablePadding(20);
                        ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setTextColor(Color.parseColor("#D81E06"));
                    } else {
                        ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setButtonDrawable(R.drawable.yuan_huan_right);
                        Drawable ic_right = mContext.getDrawable(R.drawable.ic_right);
                        ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setCompoundDrawablesWithIntrinsicBounds(null, null, ic_right, null);
                        ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setTextColor(Color.parseColor("#1AFA29"));
                        ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setCompoundDrawablePadding(20);

                    }
                    // Recording the position here makes the setChecked step below check this row.
                    index = position;
                }
                ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every tap on a row sets this flag on the activity, whether or not the
                        // checked state changes.
                        examAllQuestionActivity.isCommit = true;
                    }
                });
                ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            index = position;
                            questionListBeans.get(qPostion).setResult(choiceListBeans.get(position).getTitle());
                            // An empty title skips all saving but still triggers the redraw below.
                            if (!TextUtils.isEmpty(questionListBeans.get(qPostion).getResult())) {
                                if (!questionListBeans.get(qPostion).getResult().equals(questionListBeans.get(qPostion).getAnswer())) {
                                    // A pick that differs from the answer also adds a result to
                                    // the activity. The stored content is the whole model
                                    // serialized.
                                    model.setQuestionId(questionId);
                                    model.setQuestionParent(questionParent);
                                    model.setQuestionType(questionType);
                                    model.setContent(TestSplit.objectToString(questionTypeTwoModel));
                                    examAllQuestionActivity.setAddList(model);
                                    // Both branches save progress; only the wrong pick first adds
                                    // a result record to the activity.
                                    saveCloze(speedOfProgressModel, questionTypeTwoModel);
                                } else {
                                    saveCloze(speedOfProgressModel, questionTypeTwoModel);
                                }
                            }
                            // The redraw lets every row rerun the index check, which unchecks the
                            // previously picked row.
                            notifyChange();
                        }
                    }
                });
                // Setting the checked state on every bind keeps a recycled view from carrying over
                // the state of the row it showed before.
                if (index == position) {
                    ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setChecked(true);
                } else {
                    ((HistoryLongSpeakItemAdapterH.LongItemViewHolder) holder).rbItemTest.setChecked(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return choiceListBeans == null ? 0 : choiceListBeans.size();
    }
    /**
     * Fills the progress model with this question's id, type and the whole serialized model as
     * score, then passes it with recordId to the activity. Only a non-null recordId is also set as
     * the model's id; otherwise no id is set here and null goes to the activity.
     */
    public void saveCloze(SpeedOfProgressModel speedOfProgressModel, QuestionTypeTwoModel questionTypeTwoModel) {
        if (recordId != null) {
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(questionType);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);
        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(questionType);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);
        }
    }
    /**
     * Holds the single RadioButton of one choice row, bound by ButterKnife from the inflated
     * layout.
     */
    public class LongItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public LongItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
