/*
 * Lists the items of a reading question, each with an edit box where the student types an answer,
 * and saves every change. setChoiceListBeans supplies the items, record id and question id.
 * onBindViewHolder shows key and topic as rich text, restores a saved result when a record id
 * exists, and attaches a TextWatcher. Each edit is stored as the item's result and saved through
 * saveReadTwo. A non-empty answer that differs from the item's answer also adds a ResultModel to
 * the hosting NewExamAllQuestionActivity and sets its isCommit flag. mActivity must be that
 * activity class, since the watcher casts it.
 */
package com.brivora.student.adapter.questionAdapter;

import android.app.Activity;
import android.os.Handler;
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
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import java.util.ArrayList;
import java.util.List;

public class ReadTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    private List<ReadTwoModel.ChoiceListBean> choiceListBeans = new ArrayList<>();
    private LayoutInflater inflater;
    private ReadTwoModel readTwoModel;
    private NewExamAllQuestionActivity examAllQuestionActivity;
    private String recordId;
    private String questionId;
    /**
     * resultModel and speedOfProgressModel are replaced on every bind; the text watcher reads
     * these fields when it fires, so it fills the pair from the latest bind.
     */
    private ResultModel resultModel;
    private  SpeedOfProgressModel speedOfProgressModel;
    public ReadTwoAdapter(Activity mActivity,ReadTwoModel readTwoModel) {
        this.mActivity = mActivity;
        this.readTwoModel = readTwoModel;
        inflater = LayoutInflater.from(mActivity);
    }

    /**
     * Replaces the items together with the record and question ids used by the restore and the
     * save, then redraws every row.
     */
    public void setChoiceListBeans(List<ReadTwoModel.ChoiceListBean> choiceListBeans,String recordId,String questionId) {
        this.choiceListBeans = choiceListBeans;
        this.recordId = recordId;
        this.questionId = questionId;
        notifyDataSetChanged();
    }


    /**
     * Posts notifyDataSetChanged to a Handler on the current thread's looper, so the refresh runs
     * after the current callback returns.
     */
    private void notifychange() {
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
        return new ReadTwoViewHoler(inflater.inflate(R.layout.question_xuedutwo_item_activity,  parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ReadTwoViewHoler) {
            resultModel = new ResultModel();
            speedOfProgressModel = new SpeedOfProgressModel();
            if (choiceListBeans.size() > position) {
                final ReadTwoModel.ChoiceListBean bean = choiceListBeans.get(position);
                // A null item is skipped, leaving the row's views as they were.
                if (bean == null) {
                    return;
                }
                // The row label joins key and topic: key "1" and topic "river" give "1.  river",
                // rendered as rich text with clickable images.
                RichTextConfig.RichTextConfigBuild into = RichText.from(String.format("%s.  %s", bean.getKey(), bean.getTopic())).bind(mActivity).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix());
                ReadTwoViewHoler holer = (ReadTwoViewHoler) holder;
                into.into(holer.tvXuedutwo);
                // With a saved record, the stored result is put back into the edit box. This runs
                // before this bind's watcher is added, so the restore does not trigger it.
                if (recordId!=null){
                    holer.edText.setText(choiceListBeans.get(position).getResult());
                }
               holer.edText.addTextChangedListener(new TextWatcher() {
                   @Override
                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                   }

                   @Override
                   public void onTextChanged(CharSequence s, int start, int before, int count) {

                   }

                   @Override
                   public void afterTextChanged(Editable s) {
                      // The edit is written into the item before it is compared with the item's
                      // answer.
                      bean.setResult(s.toString());
                      examAllQuestionActivity = (NewExamAllQuestionActivity) mActivity;
                       // An empty or correct answer only saves progress.
                       if (TextUtils.isEmpty(bean.getResult())||bean.getAnswer().equals(bean.getResult())){
                           saveReadTwo(speedOfProgressModel,resultModel);
                       }else {
                           // A wrong answer is recorded with the question id, the type and parent
                           // stored in SPCommon, and the whole model serialized by TestSplit.
                           resultModel.setQuestionId(questionId);
                           resultModel.setQuestionType(SPCommon.getString("ReadTwoquestionType",""));
                           resultModel.setQuestionParent(SPCommon.getString("ReadTwoquestionParent",""));
                           resultModel.setContent(TestSplit.objectToString(readTwoModel));
                           Log.d("ddddddddd", "onCheckedChanged: "+resultModel);
                           examAllQuestionActivity = (NewExamAllQuestionActivity) mActivity;
                           examAllQuestionActivity.setAddList(resultModel);
                           saveReadTwo(speedOfProgressModel,resultModel);
                           // Only this branch sets isCommit; empty or correct input leaves the
                           // flag as it was.
                           examAllQuestionActivity.isCommit = true;
                       }

                   }
               });

            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return choiceListBeans == null ? 0 : choiceListBeans.size();
    }

    public class ReadTwoViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_xuedutwo)
        TextView tvXuedutwo;
        @BindView(R.id.ed_text)
        EditText edText;
        public ReadTwoViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Builds progress from the question id, the SPCommon question type and the serialized model.
     * The id is set only when a record exists, and the model is handed to the activity together
     * with recordId.
     */
    public void saveReadTwo(SpeedOfProgressModel speedOfProgressModel,ResultModel resultModel){
        if (recordId!=null){
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("ReadTwoquestionType",""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId);
        }else{
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("ReadTwoquestionType",""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId);
        }
    }
}
