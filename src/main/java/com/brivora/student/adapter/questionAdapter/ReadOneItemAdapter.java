/*
 * Shows the choices of one reading question as radio buttons and records which one the student
 * picks. setiData supplies the choices, the question list and the whole model. onBindViewHolder
 * renders each choice as rich text and, when a record id exists, marks the choice whose title
 * equals the stored result of the question at qPostion. Checking a button writes that title into
 * the question, adds a result entry to the host NewExamAllQuestionActivity when it differs from
 * the answer, saves progress through saveReadOne and posts a full refresh. The single index field
 * keeps one row checked.
 */
package com.brivora.student.adapter.questionAdapter;

import android.app.Activity;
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
import com.brivora.student.activity.learnactivity.NewExamAllQuestionActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ReadOneItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<ReadOneModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    private List<ReadOneModel.QuestionListBean> iQuestion = new ArrayList<>();
    private LayoutInflater inflater;
    private NewExamAllQuestionActivity examAllQuestionActivity;
    /**
     * Position of the checked choice, shared by all rows; -1 means none. Each bind checks only the
     * row whose position equals it.
     */
    private int index = -1;
    private String recordId;
    /**
     * Index into iQuestion of the question that owns these choices; both the restore and the save
     * read and write that question's result.
     */
    private int qPostion;
    private String questionId;
    private ReadOneModel readOneModel;
    private SpeedOfProgressModel speedOfProgressModel;
    /**
     * Replaced by a new instance on every bind; the check listener reads this field when it fires,
     * so it fills the instance from the latest bind.
     */
    ResultModel model;
    /**
     * recordId is the saved record id. When it is non-null, the stored result is used to pre-check a
     * choice.
     */
    public ReadOneItemAdapter(Activity mContext,int qPostion,String recordId,String questionId) {
        this.mContext = mContext;
        this.recordId = recordId;
        this.qPostion = qPostion;
        this.questionId = questionId;
        inflater = LayoutInflater.from(mContext);

    }

    /**
     * Replaces the choices, questions and model together and redraws every row. The lists are kept
     * by reference, so results written later land in the caller's question objects.
     */
    public void setiData(List<ReadOneModel.QuestionListBean.ChoiceListBean> iData,ReadOneModel readOneModel,List<ReadOneModel.QuestionListBean> iQuestion) {
        this.iData = iData;
        this.iQuestion = iQuestion;
        this.readOneModel = readOneModel;
        notifyDataSetChanged();
    }

    /**
     * Posts the refresh to a Handler on the current thread's looper, so it runs after the
     * check-change callback returns rather than while RecyclerView may still be binding.
     */
    private void spceNotify() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                notifyDataSetChanged();
            }
        });
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReadOneItemAdaViewHolder(inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReadOneItemAdaViewHolder) {
            if (iData.size() > position) {
                model = new ResultModel();
                speedOfProgressModel = new SpeedOfProgressModel();
                // The hosting activity must be a NewExamAllQuestionActivity; any other Activity
                // makes this cast throw ClassCastException.
                examAllQuestionActivity = (NewExamAllQuestionActivity) mContext;
                String content = iData.get(position).getContent();
                // Strips paragraph tags so the title and content sit on one line: title "A" and
                // content "<p>apple</p>" give "A.  apple".
                content=content.replaceAll("<p>","").replaceAll("</p>","");
                String s = String.format("%s.  %s", iData.get(position).getTitle(), content);
                if (s != null) {
                    RichText.from(s).bind(mContext).imageClick(new OnRichTextClickListener(mContext)).fix(new MyImageFix()).into(((ReadOneItemAdaViewHolder) holder).rbItemTest);
                }
                if (recordId!=null){
                    // Restoring a saved record: the choice whose title equals the stored result
                    // becomes the checked index before the checked state is applied below.
                    if (iQuestion.get(qPostion).getResult().equals(iData.get(position).getTitle())){
                        index = position;
                    }
                }
                final ReadOneItemAdaViewHolder viewHolder = (ReadOneItemAdaViewHolder) holder;
                viewHolder.rbItemTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click only flags the activity; the saving is done by the check
                        // listener.
                        examAllQuestionActivity.isCommit = true;

                    }
                });

                // Attached before the checked state is set below, so a bind that turns the button
                // to checked also runs this listener.
                viewHolder.rbItemTest.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            index = position;
                            iQuestion.get(qPostion).setResult(iData.get(position).getTitle());
                            Log.d("333333333", "onCheckedChanged: " + qPostion);
                            // A non-empty wrong answer is added to the result list and progress is
                            // saved.
                            if (!TextUtils.isEmpty(iQuestion.get(qPostion).getResult()) && !iQuestion.get(qPostion).getAnswer().equals(iQuestion.get(qPostion).getResult())) {
                                model.setQuestionId(questionId);
                                model.setQuestionType(SPCommon.getString("ReadOnequestionType",""));
                                model.setQuestionParent(SPCommon.getString("ReadOnequestionParent",""));
                                model.setContent(TestSplit.objectToString(readOneModel));
                                examAllQuestionActivity.setAddList(model);
                                saveReadOne(speedOfProgressModel,readOneModel);
                            }else {
                                saveReadOne(speedOfProgressModel,readOneModel);

                            }
                            // The deferred refresh rebinds every row, unchecking all but the new
                            // index.
                            spceNotify();
                        }
                    }
                });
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
        // A null list shows no rows.
        return iData == null ? 0 : iData.size();
    }

    public class ReadOneItemAdaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public ReadOneItemAdaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Fills the progress model with the question id, the question type read from SPCommon and the
     * whole model serialized by TestSplit as its score, then hands it to the activity. Only with a
     * record id is the id also set; recordId, possibly null, is passed either way.
     */
    public void saveReadOne(SpeedOfProgressModel model,ReadOneModel readOneModel){
        if (recordId!=null){
            model.setId(recordId);
            model.setQuestionId(questionId);
            model.setQuestionType(SPCommon.getString("ReadOnequestionType",""));
            model.setScore(TestSplit.objectToString(readOneModel));
            examAllQuestionActivity.setSpeedOfProgressModels(model,recordId);
        }else{
            model.setQuestionId(questionId);
            model.setQuestionType(SPCommon.getString("ReadOnequestionType",""));
            model.setScore(TestSplit.objectToString(readOneModel));
            examAllQuestionActivity.setSpeedOfProgressModels(model,recordId);
        }
    }
}
