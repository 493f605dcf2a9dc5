/*
 * Shows one input field per blank of a grammar question and saves what the student types.
 * setiChoice supplies the blanks along with the record and question ids, while the model given to
 * the constructor is the one serialized on each save. After each edit, the text becomes the
 * blank's result. A non-empty answer that differs from the expected one is reported through the
 * activity's setAddList. Progress is then saved for the whole model, and the activity's isCommit
 * flag is set.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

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
import com.brivora.student.activity.learnactivity.NewMyHomeWorkActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.util.TestSplit;

import java.util.ArrayList;
import java.util.List;

public class GrammaticaAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mActivity;
    private LayoutInflater inflater;
    private List<GrammaticalModel.ChoiceListBean> iChoice = new ArrayList<>();
    /**
     * Assigned inside afterTextChanged rather than in the constructor, so it stays null until the
     * first edit; saveProgress depends on that assignment happening first.
     */
    private NewMyHomeWorkActivity examAllQuestionActivity;
    /**
     * A non-null recordId makes bind prefill saved answers and makes saveProgress send the record
     * id.
     */
    private String questionId, recordId;
    private GrammaticalModel grammaticalModel;

    public GrammaticaAdapterH(Activity activity, GrammaticalModel grammaticalModel) {
        this.mActivity = activity;
        this.grammaticalModel = grammaticalModel;
        inflater = LayoutInflater.from(activity);
    }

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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GrammViewHoler) {
            // Created once per bind and captured by the watcher, so every edit to this row reuses
            // the same two model objects.
            final ResultModel model = new ResultModel();
            final SpeedOfProgressModel progressModel = new SpeedOfProgressModel();
            if (iChoice.size() > position) {
                final GrammaticalModel.ChoiceListBean bean = iChoice.get(position);
                // A null bean returns before any view is touched, so the row keeps whatever it
                // showed before.
                if(bean==null){
                    return ;
                }
                GrammViewHoler holer = (GrammViewHoler) holder;
                // Numbering starts at one, e.g. position 0 shows "1. ".
                holer.tvGrammTitle.setText(position+1+". ");
                // The saved answer is filled in before the watcher is added, so restoring it does
                // not count as an edit or trigger a save.
                if (recordId!=null){
                    holer.edGrammContent.setText(bean.getResult());
                }
                holer.edGrammContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        bean.setResult(editable.toString());
                        examAllQuestionActivity = (NewMyHomeWorkActivity) mActivity;
                        // Empty text counts as no answer and skips setAddList. Any other text not
                        // equal to getAnswer, e.g. "went" against "go", is reported as wrong. Both
                        // paths save progress.
                        if (!TextUtils.isEmpty(bean.getResult())&&!bean.getAnswer().equals(bean.getResult())) {
                            model.setQuestionId(questionId);
                            model.setQuestionType(SPCommon.getString("GrammaquestionType", ""));
                            model.setQuestionParent(SPCommon.getString("GrammaquestionParent", ""));
                            model.setContent(TestSplit.objectToString(grammaticalModel));
                            Log.d("333333333", "onCheckedChanged: " + String.valueOf(model));
                            examAllQuestionActivity.setAddList(model);
                            saveProgress(progressModel, grammaticalModel);
                        }else {
                            saveProgress(progressModel,grammaticalModel);
                        }
                        // Set after every edit, including one that clears the field.
                        examAllQuestionActivity.isCommit=true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return iChoice == null ? 0 : iChoice.size();
    }

    public class GrammViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gramm_title)
        TextView tvGrammTitle;
        @BindView(R.id.ed_gramm_content)
        EditText edGrammContent;

        public GrammViewHoler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the progress entry from the question id, the type stored in SPCommon and the
     * serialized grammar model as score, then passes it to the activity with the record id and a
     * fixed "2"; the branches differ only in setting the record id.
     */
    public void saveProgress(SpeedOfProgressModel model, GrammaticalModel questionModel) {
        if (recordId != null) {
            model.setId(recordId);
            model.setQuestionId(questionId);
            model.setQuestionType(SPCommon.getString("GrammaquestionType", ""));
            model.setScore(TestSplit.objectToString(questionModel));
            examAllQuestionActivity.setSpeedOfProgressModels(model, recordId,"2");
        } else {
            model.setQuestionId(questionId);
            model.setQuestionType(SPCommon.getString("GrammaquestionType", ""));
            model.setScore(TestSplit.objectToString(questionModel));
            examAllQuestionActivity.setSpeedOfProgressModels(model, recordId,"2");
        }
    }
}
