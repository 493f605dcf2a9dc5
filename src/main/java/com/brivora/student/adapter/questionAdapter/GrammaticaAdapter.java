/*
 * Shows one numbered text field per blank of a grammar question and saves what the student types.
 * setiChoice supplies the blanks and ids. On each text change, the blank's ChoiceListBean takes
 * the new text, and the GrammaticalModel given at construction is serialized and passed to the
 * hosting NewExamAllQuestionActivity as progress, tagged with the blank's key. When the trimmed
 * text differs from the answer, the model is also sent to the activity's add list. The host
 * activity must be a NewExamAllQuestionActivity, because the watcher casts to it.
 */
package com.brivora.student.adapter.questionAdapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.circle.common.util.SPCommon;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.NewExamAllQuestionActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.util.TestSplit;

import java.util.ArrayList;
import java.util.List;

public class GrammaticaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GrammaticalModel.ChoiceListBean> iChoice = new ArrayList<>();
    private Activity mActivity;
    private LayoutInflater inflater;
    private NewExamAllQuestionActivity examAllQuestionActivity;
    private String recordId;
    private String questionId;
    private GrammaticalModel grammaticalModel;

    public GrammaticaAdapter(Activity mActivity, GrammaticalModel grammaticalModel) {
        this.mActivity = mActivity;
        this.grammaticalModel = grammaticalModel;
        this.inflater = LayoutInflater.from(mActivity);
    }

    /**
     * recordId may be null, meaning there is no saved record: fields then start without the stored
     * result, and progress is saved without an id.
     */
    public void setiChoice(List<GrammaticalModel.ChoiceListBean> iChoice, String recordId, String questionId) {
        this.iChoice = iChoice;
        this.questionId = questionId;
        this.recordId = recordId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GrammViewHoler(inflater.inflate(R.layout.question_grammatical_recyc_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GrammViewHoler) {
            // Locals captured by this row's watcher, so every edit made through that watcher
            // reuses the same two model objects.
            ResultModel model = new ResultModel();
            SpeedOfProgressModel speedOfProgressModel = new SpeedOfProgressModel();

            if (iChoice.size() > position) {
                GrammaticalModel.ChoiceListBean choiceListBean = iChoice.get(position);
                // A null entry leaves the row without a number, text or watcher from this bind.
                if (choiceListBean == null) {
                    return;
                }
                ((GrammViewHoler) holder).tvGrammTitle.setText((position + 1) + ". ");
                // The stored result is placed in the field only when reviewing a saved record.
                if (recordId != null) {
                    ((GrammViewHoler) holder).edGrammContent.setText(choiceListBean.getResult());
                }
                ((GrammViewHoler) holder).edGrammContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps the raw, untrimmed text; trimming happens only in the comparison
                        // below.
                        choiceListBean.setResult(s.toString());
                        examAllQuestionActivity = (NewExamAllQuestionActivity) mActivity;
                        // Both sides are trimmed, so "went " matches the answer "went" and is not
                        // sent to setAddList. Empty text never reaches setAddList. getAnswer must
                        // be non-null whenever the text is not empty.
                        if (!TextUtils.isEmpty(choiceListBean.getResult()) && !choiceListBean.getAnswer().trim().equals(choiceListBean.getResult().trim())) {
                            model.setQuestionId(questionId);
                            model.setQuestionType(SPCommon.getString("GrammaquestionType",""));
                            model.setQuestionParent(SPCommon.getString("GrammaquestionParent",""));
                            model.setContent(TestSplit.objectToString(grammaticalModel));
                            Log.d("333333333", "onCheckedChanged: " + model);
                            examAllQuestionActivity.setAddList(model);
                            saveProgress(speedOfProgressModel, grammaticalModel, choiceListBean.getKey());
                        } else {
                            saveProgress(speedOfProgressModel, grammaticalModel, choiceListBean.getKey());
                        }
                        // Set on every change, including one that clears the field.
                        examAllQuestionActivity.isCommit = true;

                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound against it.
        return iChoice == null ? 0 : iChoice.size();
    }

    public class GrammViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gramm_title)
        TextView tvGrammTitle;
        @BindView(R.id.ed_gramm_content)
        EditText edGrammContent;

        public GrammViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Matches ClozeItemAdapter's save, except that the blank's key is also stored. The id is set
     * only when recordId is non-null, and recordId is passed on either way.
     * examAllQuestionActivity is assigned only in afterTextChanged, so this must run after a text
     * change.
     */
    public void saveProgress(SpeedOfProgressModel speedOfProgressModel, GrammaticalModel grammaticalModel, String key) {
        if (recordId != null) {
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setKey(key);
            speedOfProgressModel.setQuestionType(SPCommon.getString("GrammaquestionType",""));
            speedOfProgressModel.setScore(TestSplit.objectToString(grammaticalModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);
        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setKey(key);
            speedOfProgressModel.setQuestionType(SPCommon.getString("GrammaquestionType",""));
            speedOfProgressModel.setScore(TestSplit.objectToString(grammaticalModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);
        }
    }
}
