/*
 * Renders the choices of one question as radio buttons and records the student's pick. The hosting
 * activity must be a NewMyHomeWorkActivity, since each bind casts it. Checking a button stores
 * that choice's title as the result of the question at qPostion and reports a wrong pick to the
 * activity. It then saves progress through saveCloze and posts a full refresh, so only the button
 * at index stays checked. Until setChoiceListBeans is called the lists are empty and no rows
 * exist.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.NewMyHomeWorkActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio-style choice list for the single question at qPostion. Picking a choice stores its title
 * as that question's result and saves progress.
 */
public class LongSpeakItemAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private List<QuestionTypeTwoModel.QuestionListBean.ChoiceListBean> choiceListBeans = new ArrayList<>();
    private List<QuestionTypeTwoModel.QuestionListBean> questionListBeans = new ArrayList<>();
    private Activity mContext;
    private int qPostion;
    private String questionParent;
    private String questionType;
    private String questionId;
    private NewMyHomeWorkActivity examAllQuestionActivity;
    private SpeedOfProgressModel speedOfProgressModel;
    private String recordId;
    private ResultModel model;
    private QuestionTypeTwoModel questionTypeTwoModel;
    /**
     * Position of the checked choice, shared by every row of this adapter; -1 means none is
     * checked until a bind restores a saved result or the user picks one.
     */
    private int index = -1;

    public LongSpeakItemAdapterH(Activity context, int qPostion, String qType, String qParent, String qId, String recordId) {
        this.mContext = context;
        this.qPostion = qPostion;
        this.questionParent = qParent;
        this.questionType = qType;
        this.questionId = qId;
        this.recordId = recordId;
        inflater = LayoutInflater.from(context);
    }


    public void setChoiceListBeans(List<QuestionTypeTwoModel.QuestionListBean.ChoiceListBean> choiceListBeans, List<QuestionTypeTwoModel.QuestionListBean> questionListBeans, QuestionTypeTwoModel questionTypeTwoModel) {
        this.choiceListBeans = choiceListBeans;
        this.questionListBeans = questionListBeans;
        this.questionTypeTwoModel = questionTypeTwoModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LongItemViewHolder(inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof LongItemViewHolder) {
            if (choiceListBeans.size() > position) {
                // These fields are replaced on every bind, and the listeners below read the fields
                // only when they fire. A click therefore uses whatever objects the most recent
                // bind created, not ones tied to its own row.
                model = new ResultModel();
                speedOfProgressModel = new SpeedOfProgressModel();
                examAllQuestionActivity = (NewMyHomeWorkActivity) mContext;
                // HTML tags are stripped from the content, e.g. title "A" with content
                // "<p>apple</p>" becomes "A. apple".
                String text = String.format("%s. %s", choiceListBeans.get(position).getTitle(), Html.fromHtml(choiceListBeans.get(position).getContent()).toString().trim());
                if (text != null) {
                    RichText.from(text).bind(mContext).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(((LongItemViewHolder) holder).rbItemTest);
                }
                // Only when a record id exists is the saved result compared with this row's title
                // to restore the checked position.
                if (recordId != null) {
                    if (questionListBeans.get(qPostion).getResult().equals(choiceListBeans.get(position).getTitle())) {
                        index = position;
                    }
                }
                ((LongItemViewHolder) holder).rbItemTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the activity's isCommit flag on every tap, whether or not the
                        // checked state changes.
                        examAllQuestionActivity.isCommit = true;
                    }
                });
                ((LongItemViewHolder) holder).rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Calls with false, including those caused by setChecked(false) during
                        // binding, do nothing; the old button loses its check when the posted
                        // refresh rebinds it against the new index.
                        if (isChecked) {
                            index = position;
                            questionListBeans.get(qPostion).setResult(choiceListBeans.get(position).getTitle());
                            // A result that differs from the answer counts as wrong. With answer
                            // "B", picking "A" adds a ResultModel carrying the whole serialized
                            // model to the activity's list and then saves. Picking "B" only saves.
                            if (!TextUtils.isEmpty(questionListBeans.get(qPostion).getResult()) && !questionListBeans.get(qPostion).getResult().equals(questionListBeans.get(qPostion).getAnswer())) {
                                model.setQuestionId(questionId);
                                model.setQuestionParent(questionParent);
                                model.setQuestionType(questionType);
                                model.setContent(TestSplit.objectToString(questionTypeTwoModel));
                                examAllQuestionActivity.setAddList(model);
                                saveCloze(speedOfProgressModel, questionTypeTwoModel);
                            } else {
                                saveCloze(speedOfProgressModel, questionTypeTwoModel);
                            }
                            notifyChange();
                        }
                    }
                });
                // The listener is attached before this step, so checking a button here, for
                // example when restoring a saved pick, also runs the save path above.
                if (index == position) {
                    ((LongItemViewHolder) holder).rbItemTest.setChecked(true);
                } else {
                    ((LongItemViewHolder) holder).rbItemTest.setChecked(false);
                }
            }
        }
    }

    public void notifyChange() {
        // The refresh is deferred to a later message on the current thread's looper. Notifying the
        // RecyclerView while it is still binding or laying out is rejected with an exception.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null choice list yields zero rows.
        return choiceListBeans == null ? 0 : choiceListBeans.size();
    }

    //保存
    public void saveCloze(SpeedOfProgressModel speedOfProgressModel, QuestionTypeTwoModel questionTypeTwoModel) {
        // The two branches differ only in that an existing record id is set as the progress id. In
        // both, the score field carries the whole question model serialized, and the record id,
        // possibly null, is passed to the activity.
        if (recordId != null) {
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(questionType);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId, "2");
        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(questionType);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId, "2");
        }
    }

    public class LongItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public LongItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
