/*
 * Shows the choices of one single-choice question as rows of RadioButtons and records the
 * student's pick. setiData supplies the choice list, the question list and a record id.
 * onBindViewHolder renders each choice with RichText and checks only the row equal to the shared
 * index field, which is the one selection across all rows. Checking a row writes the choice key
 * into the question's result. When the question has an answer, it also reports a wrong pick to the
 * hosting NewMyHomeWorkActivity, saves progress through saveSingle and posts a full refresh, so
 * every other row rebinds unchecked.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.brivora.student.activity.learnactivity.NewMyHomeWorkActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class WriteSingleElectionAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    private List<QuestionTypeOneModel> questionTypeOneModel;
    private LayoutInflater inflater;
    private int postion;
    private List<QuestionTypeOneModel.ChoiceListBean> iData = new ArrayList<>();
    private String recordId;//存储在记录表 id
    private String questionId;//题目ID, questionTyp 题目大类
    private String questionTyp;
    private String questionParen;
    /**
     * Position of the checked row, shared by all rows; -1 means no row is checked.
     */
    private int index = -1;
    /**
     * Assigned from mActivity inside the checked listener, so the host must be a
     * NewMyHomeWorkActivity; it holds a value only after some row has been checked.
     */
    private NewMyHomeWorkActivity examAllQuestionActivity;

    public WriteSingleElectionAdapterH(Activity mActivity, int postion, String id,String type,String parent) {
        this.questionId=id;
        this.questionTyp=type;
        this.questionParen=parent;
        this.mActivity = mActivity;
        inflater = LayoutInflater.from(mActivity);
    }

    /**
     * Replaces the choices, the question list and the record id, then rebinds every row; a
     * non-null recordId is what lets binding restore a stored pick.
     */
    public void setiData(List<QuestionTypeOneModel.ChoiceListBean> iData, List<QuestionTypeOneModel> questionTypeOneModel,String recordId) {
        this.iData = iData;
        this.recordId = recordId;
        this.questionTypeOneModel = questionTypeOneModel;
        notifyDataSetChanged();
    }

    /**
     * 在下一次消息循环中刷新列表
     */
    private void specialUpdate() {
        // The no-argument Handler posts to the calling thread's looper. Deferring the refresh lets
        // the current check callback finish before all rows rebind against the new index, and
        // RecyclerView rejects change notifications made while it is computing a layout.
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
        return new SingleElectionViewHoder(inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int postion) {
        // The size check skips positions past the end of the choice list. The row text is the key,
        // a dot and the content with its HTML stripped; for example, key "A" and content
        // "<p>cat</p>" give "A. cat".
        if (holder instanceof SingleElectionViewHoder && iData.size() > postion) {
            String text = String.format("%s. %s", this.iData.get(postion).getKey(), Html.fromHtml(this.iData.get(postion).getContent()).toString().trim());
            if (text != null) {
                RichText.from(text).bind(mActivity).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mActivity)).into(((SingleElectionViewHoder) holder).rbItemTest);
            }
            Log.d("recordId", "onBindViewHolder: "+recordId);
            // Restores a saved pick: when a record id is present, the row whose key equals the
            // question's stored result becomes the selected index. The question is picked by the
            // field postion, not by the row position.
            if (recordId != null && questionTypeOneModel.get(this.postion).getResult().equals(iData.get(postion).getKey())) {
                index = postion;
            }
            // Created per bind and captured by the listener, so repeated checks of the same row
            // fill and resend the same instances.
            final ResultModel resultModel = new ResultModel();
            final SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();
            final SingleElectionViewHoder singleElectionViewHoder = (SingleElectionViewHoder) holder;
            singleElectionViewHoder.rbItemTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    examAllQuestionActivity.isCommit=true;
                }
            });
            // Setting a new listener replaces the one left on a recycled holder, so the callback
            // uses this row's position.
            singleElectionViewHoder.rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        index = postion;
                        // The result is written before the null-answer check, so a question
                        // without an answer keeps the pick, but nothing is saved or refreshed.
                        questionTypeOneModel.get(WriteSingleElectionAdapterH.this.postion).setResult(iData.get(postion).getKey());
                        Log.d("dadadad", "onCheckedChanged: "+WriteSingleElectionAdapterH.this.postion);
                        examAllQuestionActivity=(NewMyHomeWorkActivity)mActivity;
                        if (questionTypeOneModel.get(WriteSingleElectionAdapterH.this.postion).getAnswer() == null) {
                            return;
                        }
                        // Only a non-empty result that differs from the answer goes to setAddList
                        // (for example, answer "B" and pick "C"); a matching pick is only saved.
                        if (!TextUtils.isEmpty(questionTypeOneModel.get(WriteSingleElectionAdapterH.this.postion).getResult()) &&
                                !questionTypeOneModel.get(WriteSingleElectionAdapterH.this.postion).getAnswer().equals(questionTypeOneModel.get(WriteSingleElectionAdapterH.this.postion).getResult())) {
                            resultModel.setQuestionId(questionId);
                            resultModel.setQuestionType(questionTyp);
                            resultModel.setQuestionParent(questionParen);
                            resultModel.setContent(TestSplit.objectToString(questionTypeOneModel.get(WriteSingleElectionAdapterH.this.postion)));
                            examAllQuestionActivity.setAddList(resultModel);
                            saveSingle(speedOfProgressModel, questionTypeOneModel, WriteSingleElectionAdapterH.this.postion);
                        } else {
                            saveSingle(speedOfProgressModel, questionTypeOneModel, WriteSingleElectionAdapterH.this.postion);
                        }
                        specialUpdate();
                    }
                }
            });
            // The listener is already attached, so a state change made here also runs
            // onCheckedChanged.
            if (index == postion) {
                singleElectionViewHoder.rbItemTest.setChecked(true);
            } else {
                singleElectionViewHoder.rbItemTest.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return iData == null ? 0 : iData.size();
    }

    public class SingleElectionViewHoder extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public SingleElectionViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Both branches fill in the question id, the type, and the question at index i serialized as
     * the score; only with a record id is the id set as well. In either case the model, the record
     * id (which may be null) and "1" go to the host activity.
     */
    public void saveSingle(SpeedOfProgressModel speedOfProgressModel, List<QuestionTypeOneModel> questionTypeOneModelList, int i) {
        if (null != recordId) {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionType(questionTyp);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeOneModelList.get(i)));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId,"1");
        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(questionTyp);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeOneModelList.get(i)));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId,"1");
        }
    }
}
