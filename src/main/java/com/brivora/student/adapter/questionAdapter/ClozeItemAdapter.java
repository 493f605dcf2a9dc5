/*
 * Lists the choices of one cloze blank as radio buttons and records the student's pick.
 * ClozeTestAdapter creates one of these per blank and passes in the blank's choices, the full
 * blank list, the whole cloze model and the blank's position. All reads and writes of the chosen
 * answer go through iQuestion.get(qPostion). When a choice is checked, the whole model is
 * serialized and handed to the hosting NewExamAllQuestionActivity as progress. It is also sent to
 * the activity's add list when the pick differs from the answer. The activity must be a
 * NewExamAllQuestionActivity, because binding casts to it.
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
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ClozeItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ClozetestModel clozetestModel;
    private String recrodID;
    private String questionId;
    /**
     * Position of the checked choice, where -1 means none; after a refresh, only the row whose
     * position equals index is shown checked.
     */
    private int index = -1;
    /**
     * Index of this blank in iQuestion; every result lookup and update goes through it.
     */
    private int qPostion;
    private List<ClozetestModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    private List<ClozetestModel.QuestionListBean> iQuestion = new ArrayList<>();
    private Activity mActivity;
    private LayoutInflater inflater;
    private NewExamAllQuestionActivity examAllQuestionActivity;
    private ResultModel model;
    private SpeedOfProgressModel speedOfProgressModel;

    public ClozeItemAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        this.inflater = LayoutInflater.from(mActivity);
    }

    /**
     * Does not notify by itself; the caller does. Rows are counted from data but bound from
     * iQuestion.get(qPostion).getChoiceList(), so the two should be the same list.
     */
    public void setiData(List<ClozetestModel.QuestionListBean.ChoiceListBean> data, List<ClozetestModel.QuestionListBean> iQuestion,ClozetestModel clozetestModel, String recrodID, String questionId, int qPostion) {
        this.recrodID = recrodID;
        this.iData = data;
        this.iQuestion = iQuestion; ;
        this.questionId = questionId;
        this.clozetestModel=clozetestModel;
        this.qPostion = qPostion;
    }
    /**
     * Posts the refresh to the looper instead of notifying at once, because it is triggered from
     * onCheckedChanged, which can fire while RecyclerView is binding, and RecyclerView rejects
     * data-change notifications in that state.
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
        return new ItemAdapterViewholer(inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions past iData are skipped, so such a row keeps whatever it showed before.
        if (holder instanceof ItemAdapterViewholer && iData.size() > position) {
            // These are fields rather than locals, so the listeners below use whichever instances
            // the most recent bind created.
            model = new ResultModel();
            speedOfProgressModel=new SpeedOfProgressModel();
            examAllQuestionActivity = (NewExamAllQuestionActivity) mActivity;
            // Produces, for example, "A.  apple" from the title "A" and the content
            // "<p>apple</p>". Only the <p> tags are removed; any other HTML is rendered by
            // RichText.
            String text = String.format("%s.  %s", iQuestion.get(qPostion).getChoiceList().get(position).getTitle(), iQuestion.get(qPostion).getChoiceList().get(position).getContent().replaceAll("<p>", "").replaceAll("</p>", ""));
            if (text != null) {
                RichText.from(text)
                        .bind(mActivity)
                        .imageClick(new OnRichTextClickListener(mActivity))
                        .fix(new MyImageFix())
                        .into(((ItemAdapterViewholer) holder).rbItemTest);
            }
            // When a saved record exists, the choice whose title equals the stored result becomes
            // the checked one. Without a record, the stored result does not preselect anything.
            if (recrodID != null&&iQuestion.get(qPostion).getResult().equals(iQuestion.get(qPostion).getChoiceList().get(position).getTitle())) {
                index=position;
            }

            ((ItemAdapterViewholer) holder).rbItemTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any tap marks the activity as having uncommitted answers, even a tap on the
                    // choice that is already checked.
                    examAllQuestionActivity.isCommit = true;
                }
            });
            ((ItemAdapterViewholer) holder).rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        // Only checks (b true) act; the unchecks caused by setChecked(false)
                        // during binding are ignored.
                        index = position;
                        // The choice's title, not its content, becomes the blank's result, and
                        // that title is what is compared with the answer.
                        iQuestion.get(qPostion).setResult(iQuestion.get(qPostion).getChoiceList().get(position).getTitle());
                        Log.d("adapter", "onCheckedChanged: "+iQuestion.get(qPostion).getResult());
                        // Results that differ from the answer also go to setAddList. Both branches
                        // serialize the whole model, so every blank's answer is saved with it.
                        if (!TextUtils.isEmpty(iQuestion.get(qPostion).getResult())&&!iQuestion.get(qPostion).getResult().equals(iQuestion.get(qPostion).getAnswer())) {
                            model.setQuestionId(questionId);
                            model.setQuestionType(SPCommon.getString("ClozequestionType",""));
                            model.setQuestionParent(SPCommon.getString("ClozequestionParent",""));
                            model.setContent(TestSplit.objectToString(clozetestModel));
                            Log.d("333333333", "onCheckedChanged: "+model.toString());
                            examAllQuestionActivity.setAddList(model);
                            saveCloze(speedOfProgressModel,clozetestModel);
                        } else {
                            // A result equal to the answer, such as "C" against "C", only saves
                            // progress. A result of "B" against "C" takes the branch above, which
                            // also sends the model to setAddList.
                            saveCloze(speedOfProgressModel,clozetestModel);
                        }
                        // Rebinds all rows so that the earlier choice is drawn unchecked and only
                        // the row at index is drawn checked.
                        specialUpdate();
                    }
                }
            });
            // This runs after the listeners are attached, so turning a button from unchecked to
            // checked here goes through onCheckedChanged and saves again.
            if (index == position) {
                ((ItemAdapterViewholer) holder).rbItemTest.setChecked(true);
            }else {
                ((ItemAdapterViewholer) holder).rbItemTest.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when setiData was given a null list, so no row is ever bound against it.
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
     * Both branches fill the same fields, except that the id is set only when a record exists.
     * recrodID, possibly null, is passed to the activity either way. The score field carries the
     * whole serialized cloze model rather than a number.
     */
    public void saveCloze(SpeedOfProgressModel model, ClozetestModel clozetestModel){
        if (recrodID != null) {
            model.setId(recrodID);
            model.setQuestionId(questionId);
            model.setQuestionType(SPCommon.getString("ClozequestionType",""));
            model.setScore(TestSplit.objectToString(clozetestModel));
            // Relies on examAllQuestionActivity, which is only assigned in onBindViewHolder, so
            // this must not be called before a row has been bound.
            examAllQuestionActivity.setSpeedOfProgressModels(model, recrodID);
        } else {
            model.setQuestionId(questionId);
            model.setQuestionType(SPCommon.getString("ClozequestionType",""));
            model.setScore(TestSplit.objectToString(clozetestModel));
            examAllQuestionActivity.setSpeedOfProgressModels(model, recrodID);
        }
    }
    }
