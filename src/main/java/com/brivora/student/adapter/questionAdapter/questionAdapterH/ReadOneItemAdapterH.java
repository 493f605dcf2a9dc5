/*
 * Shows the choice options of one reading question as a list of radio buttons and turns a tap into
 * saved progress on the hosting NewMyHomeWorkActivity. setiData supplies the options, the question
 * list and the whole ReadOneModel. onBindViewHolder renders each option as rich text and installs
 * listeners that read the shared index, model and speedOfProgressModel fields. When an option
 * becomes checked, its title is written as the result of the question at qPostion and progress is
 * saved through saveReadOne; a ResultModel is also queued when the result differs from the answer,
 * and a posted refresh rebinds every row so that only one stays checked.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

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
import com.brivora.student.activity.learnactivity.NewMyHomeWorkActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ReadOneItemAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<ReadOneModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    private List<ReadOneModel.QuestionListBean> iQuestion = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Position of the checked option, or -1 for none. It is shared by all rows, so setting it for
     * one row and refreshing unchecks the others when they rebind.
     */
    private int index = -1;
    private String recordId;

    /**
     * Index into iQuestion of the question whose result this adapter reads and writes.
     */
    private int qPostion;
    private SpeedOfProgressModel speedOfProgressModel;
    private NewMyHomeWorkActivity examAllQuestionActivity;
    private ReadOneModel readOneModel;
    private String questionId;
    ResultModel model;

    public ReadOneItemAdapterH(Activity mContext, int qPostion, String recordId, String questionId) {
        this.mContext = mContext;
        this.recordId = recordId;
        this.qPostion = qPostion;
        this.questionId = questionId;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given lists as they are and redraws all rows; iData becomes the option rows and
     * iQuestion the source of stored results.
     */
    public void setiData(List<ReadOneModel.QuestionListBean.ChoiceListBean> iData, ReadOneModel readOneModel, List<ReadOneModel.QuestionListBean> iQuestion) {
        this.iData = iData;
        this.iQuestion = iQuestion;
        this.readOneModel = readOneModel;
        notifyDataSetChanged();
    }

    /**
     * Posts the refresh to the current thread's Handler so it runs after the check-change callback
     * returns rather than inside it, since that callback may be running during a bind.
     */
    private void spceNotify() {
        new Handler().post(new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false);
        return new ReadOneItemAdaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReadOneItemAdaViewHolder && iData.size() > position) {
            // model and speedOfProgressModel are replaced on every bind; the listeners read these
            // fields, not local copies, so a check uses the instances from the latest bind.
            model = new ResultModel();
            speedOfProgressModel = new SpeedOfProgressModel();
            // mContext must be a NewMyHomeWorkActivity or this cast throws ClassCastException;
            // saveReadOne uses this field, so it needs at least one bind first.
            examAllQuestionActivity = (NewMyHomeWorkActivity) mContext;
            // For title "B" and content "red" this gives "B.  red".
            final String text = String.format("%s.  %s", iData.get(position).getTitle(), iData.get(position).getContent());
            if (text != null) {
                RichText.from(text)
                        .bind(mContext)
                        .fix(new MyImageFix())
                        .imageClick(new OnRichTextClickListener(mContext))
                        .into(((ReadOneItemAdaViewHolder) holder).rbItemTest);
            }

            // With a recordId, the stored result is compared to this option's title; a match, such
            // as result "B" on the row titled "B", marks this row as checked.
            if (recordId != null) {
                if (iQuestion.get(qPostion).getResult().equals(iData.get(position).getTitle())) {
                    index = position;
                }
            }

            ((ReadOneItemAdaViewHolder) holder).rbItemTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    examAllQuestionActivity.isCommit = true;
                }
            });

            ((ReadOneItemAdaViewHolder) holder).rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking is ignored; only the option that becomes checked updates the
                    // result.
                    if (isChecked) {
                        index = position;
                        iQuestion.get(qPostion).setResult(iData.get(position).getTitle());
                        Log.d("333333333", "onCheckedChanged: " + qPostion);

                        // An empty or correct result only saves progress. A wrong one also records
                        // a ResultModel holding the whole serialized ReadOneModel.
                        if (TextUtils.isEmpty(iQuestion.get(qPostion).getResult()) || iQuestion.get(qPostion).getAnswer().equals(iQuestion.get(qPostion).getResult())) {
                            saveReadOne(speedOfProgressModel, readOneModel);
                        } else {
                            model.setQuestionId(questionId);
                            model.setQuestionType(SPCommon.getString("ReadOnequestionType", ""));
                            model.setQuestionParent(SPCommon.getString("ReadOnequestionParent", ""));
                            model.setContent(TestSplit.objectToString(readOneModel));
                            examAllQuestionActivity.setAddList(model);
                            saveReadOne(speedOfProgressModel, readOneModel);
                        }
                        // The refresh rebinds all rows, so each compares its position with the new
                        // index and the former choice is unchecked.
                        spceNotify();
                    }
                }
            });

            // Both branches are needed because holders are recycled, and a reused button would
            // otherwise keep the checked state of another position.
            if (index == position) {
                ((ReadOneItemAdaViewHolder) holder).rbItemTest.setChecked(true);
            } else {
                ((ReadOneItemAdaViewHolder) holder).rbItemTest.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return iData == null ? 0 : iData.size();
    }

    /**
     * Fills the progress model with questionId, the type stored under "ReadOnequestionType" (empty
     * by default) and the string form of readOneModel as score, then passes it to the activity
     * with "4". Only the recordId branch also sets the id.
     */
    public void saveReadOne(SpeedOfProgressModel speedOfProgressModel, ReadOneModel readOneModel) {
        if (recordId != null) {
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("ReadOnequestionType", ""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readOneModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId, "4");
        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("ReadOnequestionType", ""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readOneModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId, "4");
        }

    }

    public class ReadOneItemAdaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public ReadOneItemAdaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
