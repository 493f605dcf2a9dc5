/*
 * Shows the choices of one blank of a cloze question as radio buttons and, unless history mode is
 * set, writes the student's pick into that blank and saves the whole cloze model as progress.
 * qPostion picks the blank inside iQuestion. Row labels and results come from that blank's choice
 * list, while iData only sets the row count. With a record id, the stored pick is marked green or
 * red against the answer and checked, and the shared index field then decides which single row
 * shows as checked on each bind. A wrong pick is also handed to the activity, which must be a
 * HistoryExamAllQuestionActivity.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.annotation.SuppressLint;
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
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.util.TestSplit;

import java.util.ArrayList;
import java.util.List;

public class HistoryClozeItemAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Activity mActivity;
    private LayoutInflater inflater;
    private List<ClozetestModel.QuestionListBean> iQuestion = new ArrayList<>();
    /**
     * Only its size is used, for the row count and the bind bound check, so the blank's choice
     * list must have at least as many entries.
     */
    private List<ClozetestModel.QuestionListBean.ChoiceListBean> iData = new ArrayList<>();
    /**
     * Index of this adapter's blank within iQuestion; fixed at construction.
     */
    private int qPostion;
    /**
     * Row shown as checked, -1 for none; set either from a stored record or from a new pick.
     */
    private int index = -1;
    /**
     * Null for a fresh attempt. A non-null value enables marking the stored pick and makes
     * saveCloze set the progress id.
     */
    private String recrodID;
    private HistoryExamAllQuestionActivity examAllQuestionActivity;
    private String questionId;
    /**
     * These are replaced on every bind. The check listener reads the fields when it fires, so it
     * uses the instances from the latest bind, not the row's own.
     */
    private ResultModel model;
    private SpeedOfProgressModel speedOfProgressModel;
    /**
     * Any non-null value turns on read-only mode; its content is never read.
     */
    private String history;
    private ClozetestModel clozetestModel;


    public HistoryClozeItemAdapterH(Activity mActivity, int qPostion) {
        this.mActivity = mActivity;
        this.qPostion = qPostion;
        inflater = LayoutInflater.from(mActivity);
    }


    //存放选项数据和答题记录
    public void setiData(List<ClozetestModel.QuestionListBean.ChoiceListBean> iData, List<ClozetestModel.QuestionListBean> iQuestion, ClozetestModel clozetestModel, String recrodID, String questionId) {
        this.recrodID = recrodID;
        this.iData = iData;
        this.iQuestion = iQuestion;
        this.questionId = questionId;
        this.clozetestModel = clozetestModel;
        notifyDataSetChanged();

    }

    //是否查看历史记录
    public void setHistory(String history) {
        this.history = history;
        notifyDataSetChanged();
    }

    /**
     * Defers the refresh to the next message on the current thread's Looper, so it runs after the
     * check callback returns and every row is redrawn from index.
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

    /**
     * Suppresses the lint API-level warning for Activity.getDrawable(int), which exists only from
     * API 21.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemAdapterViewholer) {
            if (iData.size() > position) {
                model = new ResultModel();
                speedOfProgressModel = new SpeedOfProgressModel();
                examAllQuestionActivity = (HistoryExamAllQuestionActivity) mActivity;
                ItemAdapterViewholer itemAdapterViewholer = (ItemAdapterViewholer) holder;
                // Joins title and content with a period and two spaces, so title "C" and content
                // "went" give "C.  went".
                itemAdapterViewholer.rbItemTest.setText(String.format("%s.  %s",iQuestion.get(qPostion).getChoiceList().get(position).getTitle(),
                        iQuestion.get(qPostion).getChoiceList().get(position).getContent()));
               // With a record id, the row whose title equals the stored result gets the mark.
               // getResult() must then be non-null, since equals is called on it.
               if (recrodID != null) {
                    if (iQuestion.get(qPostion).getResult().equals(iQuestion.get(qPostion).getChoiceList().get(position).getTitle())) {
                        // A right pick gets the green ring button, the check icon at the end with
                        // 20 px padding and green text. A wrong pick gets the red ring, the cross
                        // icon and red text.
                        if (iQuestion.get(qPostion).getResult().equals(iQuestion.get(qPostion).getAnswer())) {
                            itemAdapterViewholer.rbItemTest.setButtonDrawable(R.drawable.yuan_huan_right);
                            Drawable img_right = mActivity.getDrawable(R.drawable.ic_right);
                            itemAdapterViewholer.rbItemTest.setCompoundDrawablesWithIntrinsicBounds(null, null, img_right, null);
                            itemAdapterViewholer.rbItemTest.setTextColor(Color.parseColor("#1AFA29"));
                            itemAdapterViewholer.rbItemTest.setCompoundDrawablePadding(20);
                        } else {
                            itemAdapterViewholer.rbItemTest.setButtonDrawable(R.drawable.yuan_huan_error);
                            Drawable img_error = mActivity.getDrawable(R.drawable.ic_wrong);
                            itemAdapterViewholer.rbItemTest.setCompoundDrawablesWithIntrinsicBounds(null, null, img_error, null);
                            itemAdapterViewholer.rbItemTest.setCompoundDrawablePadding(20);
                            itemAdapterViewholer.rbItemTest.setTextColor(Color.parseColor("#D81E06"));
                        }
                        index = position;
                    }
                }
                // History mode disables the button and attaches no listeners in this bind, so the
                // stored pick can only be viewed.
                if (history != null) {
                    itemAdapterViewholer.rbItemTest.setEnabled(false);
                }else {
                    itemAdapterViewholer.rbItemTest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            examAllQuestionActivity.isCommit = true;
                        }
                    });
                    itemAdapterViewholer.rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                // Stores the choice title as the blank's result before judging it.
                                index = position;
                                iQuestion.get(qPostion).setResult(iQuestion.get(qPostion).getChoiceList().get(position).getTitle());
                                Log.d("adapter", "onCheckedChanged: " + iQuestion.get(qPostion).getResult());
                                // A null answer also counts as wrong here, because equals on the
                                // non-empty result then returns false.
                                if (!TextUtils.isEmpty(iQuestion.get(qPostion).getResult()) && !iQuestion.get(qPostion).getResult().equals(iQuestion.get(qPostion).getAnswer())) {
                                    // A non-empty wrong result is also added to the list. The whole
                                    // ClozetestModel is serialized, so it carries every blank's
                                    // result.
                                    model.setQuestionId(questionId);
                                    // Type and parent come from shared preferences and fall back
                                    // to empty strings when unset.
                                    model.setQuestionType(SPCommon.getString("questionType", ""));
                                    model.setQuestionParent(SPCommon.getString("questionParent", ""));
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
                }

                // This is applied after the listener is set, so a state change here also runs
                // onCheckedChanged when not in history mode.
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
        // A null list counts as empty.
        return iData == null ? 0 : iData.size();
    }

    /**
     * ButterKnife.bind fills rbItemTest from the row view.
     */
    public class ItemAdapterViewholer extends RecyclerView.ViewHolder {

        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public ItemAdapterViewholer(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //保存答题进度
    public void saveCloze(SpeedOfProgressModel speedOfProgressModel, ClozetestModel clozetestModel) {

        // The two branches differ only in setting the progress id; a new attempt reaches the
        // activity with a null record id.
        if (recrodID != null) {
            speedOfProgressModel.setId(recrodID);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("questionType", ""));
            speedOfProgressModel.setScore(TestSplit.objectToString(clozetestModel));

            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recrodID);
        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("questionType", ""));
            speedOfProgressModel.setScore(TestSplit.objectToString(clozetestModel));

            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recrodID);
        }


    }


}
