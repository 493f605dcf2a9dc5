/*
 * Shows the lettered choices of one cloze blank as radio buttons and records the student's pick.
 * The blank is chosen by qPostion inside the shared question list, and setiData supplies that
 * list, the blank's choice list, the whole cloze model and the record and question ids. Checking a
 * row writes the choice title into the blank's result, reports a wrong pick through the activity's
 * setAddList, saves progress for the whole model, and then refreshes so that each row reapplies
 * the index field.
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
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ClozeItemAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private LayoutInflater inflater;
    private List<ClozetestModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    private List<ClozetestModel.QuestionListBean> iQuestion = new ArrayList<>();
    /**
     * Position of the checked choice, with -1 meaning none; it is set from a saved result during
     * bind or from a tap, and every bind reads it to decide the checked state.
     */
    private int index = -1;
    /**
     * Index of this blank in iQuestion, fixed at construction; every result read and write goes
     * through iQuestion.get(qPostion).
     */
    private int qPostion;
    private ResultModel model;
    private SpeedOfProgressModel speedOfProgressModel;
    private String recrodID, questionId;
    private NewMyHomeWorkActivity examAllQuestionActivity;
    private ClozetestModel clozetestModel;

    public ClozeItemAdapterH(Activity mActivity, int qPostion) {
        this.mActivity = mActivity;
        this.qPostion = qPostion;
        inflater = LayoutInflater.from(mActivity);
    }

    /**
     * iData should be the choice list of iQuestion.get(qPostion), because getItemCount counts
     * iData while bind reads titles from that question's choice list.
     */
    public void setiData(List<ClozetestModel.QuestionListBean.ChoiceListBean> iData, List<ClozetestModel.QuestionListBean> iQuestion, ClozetestModel clozetestModel, String recrodID, String questionId) {
        this.recrodID = recrodID;
        this.iData = iData;
        this.iQuestion = iQuestion;
        this.questionId = questionId;
        this.clozetestModel = clozetestModel;
        notifyDataSetChanged();
    }

    /**
     * Runs after a pick so that every row rebinds against the new index, which unchecks the row
     * picked before.
     */
    private void specialUpdate() {
        //放入队列里，从而错开 recyclerview 的刷新
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ClozeItemAdapterH.this.notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemAdapterViewholer(inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemAdapterViewholer) {
            if (iData.size() > position) {
                model = new ResultModel();
                speedOfProgressModel = new SpeedOfProgressModel();
                // The cast requires the hosting activity to be a NewMyHomeWorkActivity; the
                // listeners below use it for isCommit, setAddList and saving progress.
                examAllQuestionActivity = (NewMyHomeWorkActivity) mActivity;
                // Row text joins title and content with a dot, e.g. title B and content went give
                // "B.  went", and is rendered as rich text so images in the content can show.
                String text = String.format("%s.  %s", iQuestion.get(qPostion).getChoiceList().get(position).getTitle(), iQuestion.get(qPostion).getChoiceList().get(position).getContent());
                if (text!=null){
                    RichText.from(text).bind(mActivity).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mActivity)).into(((ItemAdapterViewholer) holder).rbItemTest);
                }
                // Restores a saved pick: if the blank's result is B and this row's title is B,
                // index becomes this position and the check below marks the row.
                if (recrodID != null) {
                    if (iQuestion.get(qPostion).getResult().equals(iQuestion.get(qPostion).getChoiceList().get(position).getTitle())) {
                        index = position;
                    }
                }
                ((ItemAdapterViewholer) holder).rbItemTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        examAllQuestionActivity.isCommit = true;
                    }
                });
                ((ItemAdapterViewholer) holder).rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Only the button being checked acts; the unchecked event from the other
                        // row is ignored.
                        if (b) {
                            index = position;
                            iQuestion.get(qPostion).setResult(iQuestion.get(qPostion).getChoiceList().get(position).getTitle());
                            Log.d("adapter", "onCheckedChanged: " + iQuestion.get(qPostion).getResult());
                            // A pick is reported as wrong when the result is non-empty and differs
                            // from the answer, e.g. result C against answer B; a matching pick
                            // skips setAddList but still saves progress.
                            if (!TextUtils.isEmpty(iQuestion.get(qPostion).getResult()) && !iQuestion.get(qPostion).getResult().equals(iQuestion.get(qPostion).getAnswer())) {
                                model.setQuestionId(questionId);
                                model.setQuestionType(SPCommon.getString("ClozequestionType", ""));
                                model.setQuestionParent(SPCommon.getString("ClozequestionParent", ""));
                                // Content holds the whole cloze model as text, so it carries every
                                // blank's current result, not only this one.
                                model.setContent(TestSplit.objectToString(clozetestModel));
                                Log.d("333333333", "onCheckedChanged: " + model.toString());
                                examAllQuestionActivity.setAddList(model);
                                saveCloze(speedOfProgressModel, clozetestModel);
                            } else {
                                saveCloze(speedOfProgressModel, clozetestModel);
                            }
                            specialUpdate();
                        }
                    }
                });
                // The listener is attached before this, so checking a holder that was unchecked
                // here also runs onCheckedChanged and saves again.
                if (index == position) {
                    ((ItemAdapterViewholer) holder).rbItemTest.setChecked(true);
                } else {
                    ((ItemAdapterViewholer) holder).rbItemTest.setChecked(false);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return iData == null ? 0 : iData.size();
    }


    public class ItemAdapterViewholer extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public ItemAdapterViewholer(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills the progress model with the question id, the type stored in SPCommon and the
     * serialized cloze model as score, then hands it to the activity with the record id and a
     * fixed "3"; the two branches differ only in setting the record id.
     */
    public void saveCloze(SpeedOfProgressModel model, ClozetestModel clozeModel) {
        if (recrodID != null) {
            model.setId(recrodID);
            model.setQuestionId(questionId);
            model.setQuestionType(SPCommon.getString("ClozequestionType", ""));
            model.setScore(TestSplit.objectToString(clozeModel));
            examAllQuestionActivity.setSpeedOfProgressModels(model, recrodID, "3");
        } else {
            model.setQuestionId(questionId);
            model.setQuestionType(SPCommon.getString("ClozequestionType", ""));
            model.setScore(TestSplit.objectToString(clozeModel));
            examAllQuestionActivity.setSpeedOfProgressModels(model, recrodID, "3");
        }
    }
}
