/*
 * Shows the answer choices of one question as radio buttons and records which one the student
 * picks. setiData supplies the choice rows, the ReadOneModel and its question list, and qPostion
 * selects the question inside that list. With a recordId, the row whose title equals the stored
 * result is coloured right or wrong. A non-null history disables every button. Otherwise, checking
 * a row writes its title into the question, saveReadOne hands a serialized copy of the model to
 * the host HistoryExamAllQuestionActivity, and spceNotify rebinds all rows so only the row at
 * index stays checked.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.util.SPCommon;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.HistoryExamAllQuestionActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.util.TestSplit;

import java.util.ArrayList;
import java.util.List;

public class HistoryReadOneItemAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ReadOneModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    private List<ReadOneModel.QuestionListBean> iQuestion = new ArrayList<>();
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Position of the checked row, or -1 for none. It is set during bind when a row matches the
     * stored result, and in the check listener when the student picks a row.
     */
    private int index = -1;
    /**
     * Index into iQuestion of the question these choices belong to. Every result and answer lookup
     * goes through it.
     */
    private int qPostion;
    private HistoryExamAllQuestionActivity examAllQuestionActivity;
    private SpeedOfProgressModel speedOfProgressModel;
    /**
     * Recreated on every bind. The check listener reads this field when it fires, so it fills
     * whichever instance the latest bind created.
     */
    ResultModel model;
    private String recordId;
    private String questionId, history;
    private ReadOneModel readOneModel;

    public HistoryReadOneItemAdapterH(Activity context,int position, String recordId, String questionId) {
        this.mContext = context;
        this.recordId=recordId;
        this.qPostion=position;
        this.questionId=questionId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The question list must reach qPostion before any row is bound with a recordId or checked, or
     * the get calls throw IndexOutOfBoundsException.
     */
    public void setiData(List<ReadOneModel.QuestionListBean.ChoiceListBean> iData, ReadOneModel readOneModel, List<ReadOneModel.QuestionListBean> question) {
        this.iData = iData;
        this.iQuestion = question;
        this.readOneModel = readOneModel;
        notifyDataSetChanged();
    }


    /**
     * Any non-null value switches every row to read-only on the next bind.
     */
    public void setHistory(String history) {
        this.history = history;
        notifyDataSetChanged();
    }

    /**
     * Posting defers notifyDataSetChanged until the current callback returns. The check listener
     * can fire from setChecked inside onBindViewHolder, and RecyclerView rejects change
     * notifications while it is computing a layout.
     */
    private void spceNotify() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                examAllQuestionActivity.isCommit = true;
                notifyDataSetChanged();
            }
        });

    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ReadOneItemAdaViewHolder(inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReadOneItemAdaViewHolder) {
            // Positions past the end of iData leave the holder as it was.
            if (iData.size() > position) {
                model = new ResultModel();
                speedOfProgressModel = new SpeedOfProgressModel();
                // The context must be a HistoryExamAllQuestionActivity, or this cast throws
                // ClassCastException.
                examAllQuestionActivity= (HistoryExamAllQuestionActivity) mContext;
                ReadOneItemAdaViewHolder viewHolder = (ReadOneItemAdaViewHolder) holder;
                // For example, title "A" and content "apple" display as "A.  apple".
                viewHolder.rbItemTest.setText(String.format("%s.  %s", iData.get(position).getTitle(), iData.get(position).getContent()));
                // This row is the one previously chosen in the record. The stored result must be
                // non-null for equals to run, and it is then compared with the answer to choose
                // the green or red styling.
                if (recordId!=null&&iQuestion.get(qPostion).getResult().equals(iData.get(position).getTitle())){
                    if (iQuestion.get(qPostion).getResult().equals(iQuestion.get(qPostion).getAnswer())) {
                        viewHolder.rbItemTest.setButtonDrawable(R.drawable.yuan_huan_right);
                        Drawable right = mContext.getDrawable(R.drawable.ic_right);
                        viewHolder.rbItemTest.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                        viewHolder.rbItemTest.setTextColor(Color.parseColor("#1AFA29"));
                        viewHolder.rbItemTest.setCompoundDrawablePadding(20);
                    }else {
                        viewHolder.rbItemTest.setButtonDrawable(R.drawable.yuan_huan_error);
                        Drawable wrong = mContext.getDrawable(R.drawable.ic_wrong);
                        viewHolder.rbItemTest.setCompoundDrawablesWithIntrinsicBounds(null, null, wrong, null);
                        viewHolder.rbItemTest.setCompoundDrawablePadding(20);
                        viewHolder.rbItemTest.setTextColor(Color.parseColor("#D81E06"));
                    }
                    // Remembered so the check step at the end of bind checks this row.
                    index=position;
                }
                if (history != null) {
                    viewHolder.rbItemTest.setEnabled(false);

                } else {
                    viewHolder.rbItemTest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // isCommit is also set on a plain click, even when the row is already
                            // checked and no check change fires.
                            examAllQuestionActivity.isCommit = true;
                        }
                    });
                    // A CompoundButton keeps one check listener, so each bind replaces the one
                    // left by a recycled holder.
                    viewHolder.rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                            // Unchecking is ignored, so only the newly checked row updates the
                            // stored result.
                            if (b) {
                                index = position;
                                iQuestion.get(qPostion).setResult(iData.get(position).getTitle());
                                Log.d("333333333", "onCheckedChanged: " + qPostion);
                                // A wrong answer (non-empty and not equal to getAnswer) adds the
                                // serialized ReadOneModel to the activity's list and saves
                                // progress. A right answer only saves progress.
                                if (!TextUtils.isEmpty(iQuestion.get(qPostion).getResult()) && !iQuestion.get(qPostion).getAnswer().equals(iQuestion.get(qPostion).getResult())) {
                                    model.setQuestionId(questionId);
                                    model.setQuestionType(SPCommon.getString("questionType", ""));
                                    model.setQuestionParent(SPCommon.getString("questionParent", ""));
                                    model.setContent(TestSplit.objectToString(readOneModel));
                                    examAllQuestionActivity.setAddList(model);
                                    saveReadOne(speedOfProgressModel, readOneModel);
                                } else {
                                    saveReadOne(speedOfProgressModel, readOneModel);
                                }
                                // The rebind makes the row at the new index the only checked one.
                                // For example, if index moves from 0 to 2, row 0 is unchecked on
                                // the next pass.
                                spceNotify();
                            }
                        }
                    });
                }
                // This runs after the listener is attached, so a change in check state here calls
                // onCheckedChanged.
                if (index == position) {
                    viewHolder.rbItemTest.setChecked(true);
                } else {
                    viewHolder.rbItemTest.setChecked(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setiData counts as no rows.
        return iData == null ? 0 : iData.size();
    }

    public class ReadOneItemAdaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public ReadOneItemAdaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Both branches fill questionId, the questionType stored in SPCommon and the serialized model
     * as score; only a non-null recordId is also set as id. The activity field must already have
     * been assigned by onBindViewHolder.
     */
    public void saveReadOne(SpeedOfProgressModel speedOfProgressModel, ReadOneModel readOneModel) {
        if (recordId!=null){
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("questionType", ""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readOneModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId);
        }else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("questionType", ""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readOneModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId);
        }

    }
}
