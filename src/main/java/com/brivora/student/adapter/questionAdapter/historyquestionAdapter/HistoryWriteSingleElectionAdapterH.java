/*
 * Renders the options of a single-choice question as radio buttons and, once a record id exists,
 * marks the recorded choice as right or wrong against the question's answer. setiData supplies the
 * options, the question models and the record id. Each bind renders "key. content" as rich text
 * into the button and then sets the checked state from the shared index field. When History is
 * null, checking an option writes its key as the question's result and reports a wrong result to
 * the host HistoryExamAllQuestionActivity as a ResultModel. In both cases it saves progress
 * through saveSingle and posts a full refresh. The check listener casts the constructor's Activity
 * to HistoryExamAllQuestionActivity, so that is the host this adapter expects.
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

import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.HistoryExamAllQuestionActivity;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class HistoryWriteSingleElectionAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String recordId;
    /**
     * Position drawn as checked, where -1 means none. It is set both when a bind finds the
     * recorded result and when the user checks an option, and every bind compares its position
     * against it.
     */
    private int index = -1;
    private Activity mActivity;
    private List<QuestionTypeOneModel.ChoiceListBean> iData = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Index into questionTypeOneModel used by every lookup of the current question's result and
     * answer.
     */
    private int    postion;
    private String questionId;
    private String questionTyp;
    private String questionParen;
    /**
     * While this is non-null, binds attach no click or check listeners, so freshly bound options
     * are display-only.
     */
    private String History;
    private List<QuestionTypeOneModel>   questionTypeOneModel;
    /**
     * Assigned from mActivity inside the check listener; the click listener and saveSingle both
     * read it.
     */
    private HistoryExamAllQuestionActivity examAllQuestionActivity;


    /**
     * questionIds, questionTyps and questionParens are copied into the ResultModel and
     * SpeedOfProgressModel objects built when an option is chosen.
     */
    public HistoryWriteSingleElectionAdapterH(Activity context, int postions, String questionIds, String questionTyps, String questionParens) {
        this.questionId = questionIds;
        this.questionTyp = questionTyps;
        this.questionParen = questionParens;
        this.mActivity = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A non-null recordIds switches binding into marking mode, where the option whose key equals
     * the model's result is coloured as right or wrong.
     */
    public void setiData(List<QuestionTypeOneModel.ChoiceListBean> iData, List<QuestionTypeOneModel> quest, String recordIds) {
        this.iData = iData;
        recordId = recordIds;
        this.questionTypeOneModel = quest;
        notifyDataSetChanged();
    }

    public void setHistory(String History) {
        this.History = History;
        notifyDataSetChanged();
    }


    /**
     * Posts notifyDataSetChanged to a Handler instead of calling it directly. The check listener
     * can fire from setChecked during binding, and RecyclerView does not allow a notify while it
     * is laying out.
     */
    private void specialUpdate() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SingleElectionViewHoder(inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SingleElectionViewHoder && iData.size() > position) {
            // Example: key " B " and content "cat" become "B. cat", with the content passed
            // through HtmlUtil.relpace first. A null key or content throws here on trim.
            String text = String.format("%s. %s", iData.get(position).getKey().trim(), HtmlUtil.relpace(iData.get(position).getContent().trim()));

            if (text != null) {
                // RichText renders the string into the radio button. Image taps go to
                // OnRichTextClickListener, and MyImageFix is passed as the image fix callback.
                RichText.from(text.trim()).imageClick(new OnRichTextClickListener(mActivity))
                        .fix(new MyImageFix())
                        .bind(mActivity).into(((SingleElectionViewHoder) holder).rbItemTest);
            }
            //条目选项
            Log.d("recordId", "onBindViewHolder: " + recordId);
            if (recordId != null) {

                // Only the option whose key equals the recorded result is marked. A result equal
                // to the answer gets the right ring, icon and green text; any other result gets
                // the error ring, icon and red text. Example: result "C" with answer "A" draws
                // option C in red.
                if (questionTypeOneModel.get(postion).getResult().equals(iData.get(position).getKey())) {

                    if (questionTypeOneModel.get(postion).getResult().equals(questionTypeOneModel.get(postion).getAnswer())) {
                        ((SingleElectionViewHoder) holder).rbItemTest.setButtonDrawable(R.drawable.yuan_huan_right);
                        Drawable drawable = mActivity.getDrawable(R.drawable.ic_right);
                        ((SingleElectionViewHoder) holder).rbItemTest.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        ((SingleElectionViewHoder) holder).rbItemTest.setTextColor(Color.parseColor("#1AFA29"));
                        ((SingleElectionViewHoder) holder).rbItemTest.setCompoundDrawablePadding(20);
                    } else {
                        ((SingleElectionViewHoder) holder).rbItemTest.setButtonDrawable(R.drawable.yuan_huan_error);
                        Drawable drawable = mActivity.getDrawable(R.drawable.ic_wrong);
                        ((SingleElectionViewHoder) holder).rbItemTest.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                        ((SingleElectionViewHoder) holder).rbItemTest.setCompoundDrawablePadding(20);
                        ((SingleElectionViewHoder) holder).rbItemTest.setTextColor(Color.parseColor("#D81E06"));
                    }
                    // Storing the marked option here makes the checked-state step at the end of
                    // the bind check it.
                    index = position;

                } else {
                    ((SingleElectionViewHoder) holder).rbItemTest.setButtonDrawable(R.drawable.yuan_huan_wei_xuan);
                }

            }else{
                ((SingleElectionViewHoder) holder).rbItemTest.setButtonDrawable(R.drawable.yuan_huan_wei_xuan);

            }


            // A new pair is made for each bind and captured by this row's check listener, so
            // repeated checks on the same row overwrite the same two objects.
            final ResultModel resultModel = new ResultModel();
            final SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();
            if (History == null) {
                ((SingleElectionViewHoder) holder).rbItemTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        examAllQuestionActivity.isCommit = true;
                    }
                });
                ((SingleElectionViewHoder) holder).rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                        // Unchecking fires with false and is ignored; only a newly checked option
                        // is recorded.
                        if (b) {
                            index = position;
                            // The chosen key becomes the question's result, which the marking
                            // branch compares on the next bind.
                            questionTypeOneModel.get(postion).setResult(iData.get(position).getKey());
                            Log.d("dadadad", "onCheckedChanged: " + postion);
                            examAllQuestionActivity = (HistoryExamAllQuestionActivity) mActivity;
                            // Example: with answer "A", choosing "B" gives a non-empty result that
                            // differs, so the serialised model goes to setAddList. Choosing "A"
                            // skips that step, and progress is saved either way.
                            if (!TextUtils.isEmpty(questionTypeOneModel.get(postion).getResult()) && !questionTypeOneModel.get(postion).getAnswer().equals(questionTypeOneModel.get(postion).getResult())) {
                                resultModel.setQuestionId(questionId);
                                resultModel.setQuestionType(questionTyp);
                                resultModel.setQuestionParent(questionParen);
                                resultModel.setContent(TestSplit.objectToString(questionTypeOneModel.get(postion)));
                                examAllQuestionActivity.setAddList(resultModel);
                                Log.d("viewHodler ", "onBindViewHolder:55555555" + examAllQuestionActivity.resultModels.get(0).getContent());
                                saveSingle(speedOfProgressModel, questionTypeOneModel, postion);
                            } else {
                                saveSingle(speedOfProgressModel, questionTypeOneModel, postion);
                            }

                            specialUpdate();
                        }
                    }
                });
            }
            // This runs after the listeners are attached, so setChecked(true) can itself trigger
            // onCheckedChanged. Only the row whose position equals index ends up checked.
            if (index == position) {
                ((SingleElectionViewHoder) holder).rbItemTest.setChecked(true);
            } else {
                ((SingleElectionViewHoder) holder).rbItemTest.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return iData == null ? 0 : iData.size();
    }

    /*单选题保存*/
    public void saveSingle(SpeedOfProgressModel speedOfProgressModel, List<QuestionTypeOneModel> questionTypeOneModelList, int postion) {
        if (recordId != null) {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionType(questionTyp);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeOneModelList.get(postion)));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);
        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(questionTyp);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeOneModelList.get(postion)));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);

        }

    }

    /**
     * ButterKnife fills rbItemTest through the generated binding when the holder is constructed.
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
