/*
 * Shows the choices of a single-choice question as radio buttons in a RecyclerView and writes the
 * student's pick back into the question model. setiData supplies the choices, the question list
 * and a record id. A non-null record id makes the row whose key matches the stored result start
 * checked. The shared index field holds the one checked row, and each bind sets its button from
 * index. A check change updates index, stores the key as the result, hands a wrong pick to the
 * activity and saves progress through saveSingle. The enclosing Activity must be a
 * NewExamAllQuestionActivity, because the listener casts it.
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

import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.NewExamAllQuestionActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class WriteSingleElectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity mActivity;
    private LayoutInflater inflater;
    /**
     * Holds the rows. Each row's key becomes the stored result when it is checked, and setiData
     * swaps in the caller's list reference.
     */
    private List<QuestionTypeOneModel.ChoiceListBean> iData = new ArrayList<>();
    /**
     * Position of the checked row, -1 when none. Each bind checks only the row equal to it, which
     * keeps one choice selected across rows.
     */
    private int index = -1;
    /**
     * When non-null, a stored result is restored on bind and saveSingle also sets the progress id.
     */
    private String recordId;
    /**
     * Assigned by casting mActivity when a choice is checked; saveSingle reaches the activity
     * through it.
     */
    private NewExamAllQuestionActivity examAllQuestionActivity;
    /**
     * Index into questionTypeOneModel of the question these choices belong to; every result read
     * and write goes through it.
     */
    private int postion;
    private String questionId, questionTyp, questionParen;
    private List<QuestionTypeOneModel> questionTypeOneModel;

    /**
     * The three strings identify the question and are copied onto each ResultModel and progress
     * record this adapter builds.
     */
    public WriteSingleElectionAdapter(Activity mActivity, int postion, String questionid, String questionTyp, String questionParen) {

        this.questionId = questionid;
        this.questionTyp = questionTyp;
        this.questionParen = questionParen;
        this.mActivity = mActivity;
        this.inflater = LayoutInflater.from(mActivity);
    }


    /**
     * Replaces all three inputs and redraws. questionTypeOneModel must hold an entry at postion
     * before a row is checked or bound with a non-null record id.
     */
    public void setiData(List<QuestionTypeOneModel.ChoiceListBean> iData, List<QuestionTypeOneModel> questionTypeOneModel, String recordId) {
        this.iData = iData;
        this.recordId = recordId;
        this.questionTypeOneModel = questionTypeOneModel;
        notifyDataSetChanged();
    }

    /**
     * Posts the refresh to the current thread's Looper so it runs after the check callback
     * returns; the rebind then unchecks every row other than index.
     */
    private void specialUpdate() {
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
        return new SingleElectionViewHoder(inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SingleElectionViewHoder) {

            if (iData.size() > position) {
                SingleElectionViewHoder itemAdapterViewholer = (SingleElectionViewHoder) holder;
                // Joins key and content after removing paragraph tags. For example, key "B" and
                // content "<p>12</p>" give "B. 12", and RichText then renders any remaining markup
                // and images into the button.
                String text = String.format("%s. %s",
                        iData.get(position).getKey(),
                        iData.get(position).getContent().replaceAll("<p>", "").replaceAll("</p>", ""));
                if (text != null) {
                    RichText.from(text)
                            .bind(mActivity)
                            .fix(new MyImageFix())
                            .imageClick(new OnRichTextClickListener(mActivity))
                            .into(itemAdapterViewholer.rbItemTest);
                }
                Log.d("recordId", "onBindViewHolder: " + recordId);
                // Restores a saved pick: with a record id, a non-empty stored result equal to this
                // row's key makes this row the checked one.
                if (recordId != null) {
                    if (!TextUtils.isEmpty(questionTypeOneModel.get(postion).getResult())) {
                        if (questionTypeOneModel.get(postion).getResult().equals(iData.get(position).getKey())) {
                            index = position;
                        }
                    }
                }
                // Created fresh for each bind and captured by the listener below, so each row's
                // check fills its own instances.
                ResultModel model = new ResultModel();
                SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();

                // Any tap on the button sets the activity's isCommit flag.
                itemAdapterViewholer.rbItemTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        examAllQuestionActivity.isCommit = true;
                    }
                });
                itemAdapterViewholer.rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Only the newly checked button acts; the one being unchecked arrives with
                        // isChecked false and is ignored.
                        if (isChecked) {
                            index = position;
                            questionTypeOneModel.get(postion).setResult(iData.get(position).getKey());
                            Log.d("dadadad", "onCheckedChanged: " + postion);
                            examAllQuestionActivity = (NewExamAllQuestionActivity) mActivity;
                            // Without a reference answer, the pick is kept in the model but is
                            // neither saved nor followed by a refresh.
                            if (questionTypeOneModel.get(postion).getAnswer() == null) {
                                return;
                            } else {
                                // A non-empty result that differs from the answer counts as wrong:
                                // the serialized question goes to the activity's list first, then
                                // progress is saved the same way as for a right pick.
                                if (!TextUtils.isEmpty(questionTypeOneModel.get(postion).getResult())
                                        && !questionTypeOneModel.get(postion).getAnswer().equals(questionTypeOneModel.get(postion).getResult())) {

                                    model.setQuestionId(questionId);
                                    model.setQuestionType(questionTyp);
                                    model.setQuestionParent(questionParen);
                                    model.setContent(TestSplit.objectToString(questionTypeOneModel.get(postion)));
                                    examAllQuestionActivity.setAddList(model);
                                    Log.d("viewHodler ", "onBindViewHolder:55555555" + examAllQuestionActivity.resultModels.get(0).getContent());
                                    saveSingle(speedOfProgressModel, questionTypeOneModel, postion);

                                } else {

                                    saveSingle(speedOfProgressModel, questionTypeOneModel, postion);
                                }
                            }

                            specialUpdate();
                        }
                    }
                });
                // This runs after the listener is attached, so a setChecked that changes state
                // here also goes through onCheckedChanged.
                if (index == position) {
                    itemAdapterViewholer.rbItemTest.setChecked(true);
                } else {
                    itemAdapterViewholer.rbItemTest.setChecked(false);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setiData counts as empty.
        return iData == null ? 0 : iData.size();
    }

    /**
     * Both branches fill questionId, questionType and the serialized question as score, then pass
     * recordId on. Only an existing record id is also set as the progress id, so a new attempt
     * reaches the activity with null.
     */
    public void saveSingle(SpeedOfProgressModel speedOfProgressModel, List<QuestionTypeOneModel> questionTypeOneModel, int postion) {
        if (recordId != null) {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionType(questionTyp);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeOneModel.get(postion)));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);

        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(questionTyp);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeOneModel.get(postion)));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);
        }

    }


    /**
     * Holds the single radio button of a choice row; ButterKnife.bind fills rbItemTest from the
     * row view.
     */
    public class SingleElectionViewHoder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public SingleElectionViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
