/*
 * Lists the fill-in items of a ReadTwoModel, each with a numbered rich-text topic and an EditText
 * for the student's answer. setChoiceListBeans supplies the rows together with recordId and
 * questionId. With a recordId, each stored result is shown and coloured by a trimmed comparison
 * with its answer. setHistory switches to review mode, where the field is locked and the correct
 * answer and analysis appear. Otherwise a TextWatcher writes every edit into its bean and calls
 * saveReadTwo, which serializes readTwoModel for the host HistoryExamAllQuestionActivity, and a
 * wrong non-empty answer also adds a ResultModel to the activity's list.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.brivora.student.activity.learnactivity.HistoryExamAllQuestionActivity;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class HistoryReadTwoAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mActivity;
    /**
     * Recreated on every bind. Watchers read the field when they fire, so they use whichever
     * instance the most recent bind created.
     */
    private ResultModel resultModel;
    private List<ReadTwoModel.ChoiceListBean> choiceListBeans = new ArrayList<>();
    private HistoryExamAllQuestionActivity examAllQuestionActivity;
    private SpeedOfProgressModel speedOfProgressModel;
    private ReadTwoModel readTwoModel;
    private  String recordId,questionId;
    private String history,analysis;
    private LayoutInflater inflater;
    public HistoryReadTwoAdapterH(Activity context, ReadTwoModel readTwoModels) {
        this.mActivity=context;
        // This is the model that saveReadTwo and the result content serialize on every edit.
        this.readTwoModel=readTwoModels;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A non-null recordId turns on display and colouring of stored results on the next bind.
     */
    public void setChoiceListBeans(List<ReadTwoModel.ChoiceListBean> choiceListBeans,String recordId,String questionId) {
        this.choiceListBeans=choiceListBeans;
        this.recordId=recordId;
        this.questionId=questionId;
        notifyDataSetChanged();
    }
    /**
     * A non-null history selects review mode. A null or empty analysis shows the fallback text
     * instead.
     */
    public void setHistory(String history,String analysis) {
        this.history = history;
        this.analysis = analysis;
        notifyDataSetChanged();
    }

    /**
     * Posting delays the refresh until the current callback has returned, rather than notifying
     * from inside it.
     */
    private void notifychange(){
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
        return new ReadTwoViewHoler(inflater.inflate(R.layout.question_xuedutwo_item_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ReadTwoViewHoler){
            resultModel = new ResultModel();
            speedOfProgressModel=new SpeedOfProgressModel();
            // Out-of-range positions and null beans leave the holder showing whatever it held
            // before.
            if (choiceListBeans.size() > position) {
                final ReadTwoModel.ChoiceListBean bean = choiceListBeans.get(position);
                if(bean==null){
                    return;
                }
                // Rows are numbered from 1, so position 0 shows as "1.  " followed by the
                // processed topic. Image clicks go to OnRichTextClickListener.
                RichText.from(String.format("%d.  %s", position+1, HtmlUtil.relpace(bean.getTopic()))).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mActivity)).into(((ReadTwoViewHoler) holder).tvXuedutwo);
               if (recordId!=null){
                   ((ReadTwoViewHoler) holder).edText.setText(choiceListBeans.get(position).getResult());
                   // getResult and getAnswer must both be non-null here. Trimming lets " cat "
                   // match "cat".
                   if (bean.getResult().trim().equals(bean.getAnswer().trim())){
                       Drawable right = mActivity.getDrawable(R.drawable.ic_right);
                       ((ReadTwoViewHoler) holder).edText.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                       ((ReadTwoViewHoler) holder).edText.setTextColor(Color.parseColor("#1AFA29"));
                       ((ReadTwoViewHoler) holder).edText.setCompoundDrawablePadding(20);
                   }else {
                       Drawable wrong = mActivity.getDrawable(R.drawable.ic_wrong);
                       ((ReadTwoViewHoler) holder).edText.setCompoundDrawablesWithIntrinsicBounds(null, null, wrong, null);
                       ((ReadTwoViewHoler) holder).edText.setCompoundDrawablePadding(20);
                       ((ReadTwoViewHoler) holder).edText.setTextColor(Color.parseColor("#D81E06"));
                   }
               }
                // Turning off focus keeps the keyboard from opening, so the stored answer cannot
                // be edited in review mode.
                if (history!=null){
                    ((ReadTwoViewHoler) holder).edText.setFocusableInTouchMode(false);
                    ((ReadTwoViewHoler) holder).edText.setFocusable(false);
                    ((ReadTwoViewHoler) holder).tvProper.setVisibility(View.VISIBLE);
                    ((ReadTwoViewHoler) holder).tvAnalysis.setVisibility(View.VISIBLE);
                    // The correct answer is rendered as rich text after a fixed label.
                    RichText.from("正确答案:" + bean.getAnswer()).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mActivity)).into(((ReadTwoViewHoler) holder).tvProper);
                    // A null or empty analysis falls back to the fixed placeholder text.
                    if(analysis!=null&&!analysis.equals("")){
                        RichText.from("解析:" + HtmlUtil.relpace(analysis)).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mActivity)).into(((ReadTwoViewHoler) holder).tvAnalysis);
                    }else {
                        RichText.from("解析:" +"暂无解析!").fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mActivity)).into(((ReadTwoViewHoler) holder).tvAnalysis);
                    }
                }else {
                    ((ReadTwoViewHoler) holder).edText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The raw text is stored untrimmed; only the comparisons below trim
                            // it.
                            bean.setResult(s.toString());
                            // This is where the activity field is assigned before saveReadTwo uses
                            // it, so the context must be a HistoryExamAllQuestionActivity.
                            examAllQuestionActivity = (HistoryExamAllQuestionActivity) mActivity;
                            // Every edit serializes readTwoModel and hands it to the activity; a
                            // non-empty result that differs from the answer also adds a result.
                            if (!TextUtils.isEmpty(bean.getResult()) && !bean.getAnswer().trim().equals(bean.getResult().trim())) {
                                resultModel.setQuestionId(questionId);
                                resultModel.setQuestionType(SPCommon.getString("questionType", ""));
                                resultModel.setQuestionParent(SPCommon.getString("questionParent", ""));
                                resultModel.setContent(TestSplit.objectToString(readTwoModel));
                                Log.d("ddddddddd", "onCheckedChanged: " + resultModel);
                                examAllQuestionActivity= (HistoryExamAllQuestionActivity) mActivity;
                                examAllQuestionActivity.setAddList(resultModel);
                                saveReadTwo(speedOfProgressModel,resultModel);
                                // isCommit is set for any row with a wrong, non-empty result.
                                examAllQuestionActivity.isCommit=true;
                            } else {
                                saveReadTwo(speedOfProgressModel,resultModel);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list from setChoiceListBeans counts as no rows.
        return choiceListBeans == null ? 0 : choiceListBeans.size();
    }

    public class ReadTwoViewHoler extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_xuedutwo)
        TextView tvXuedutwo;
        @BindView(R.id.ed_text)
        EditText edText;
        @BindView(R.id.tv_proper)
        TextView tvProper;
        @BindView(R.id.tv_analysis)
        TextView tvAnalysis;

        public ReadTwoViewHoler(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Both branches fill questionId, the questionType stored in SPCommon and serialized
     * readTwoModel as score; only a non-null recordId is also set as id. The recordId is passed to
     * the activity even when it is null, and examAllQuestionActivity must already have been
     * assigned by a watcher.
     */
    public void saveReadTwo(SpeedOfProgressModel speedOfProgressModel,ResultModel resultModel ){
        if (recordId!=null){
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("questionType",""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId);
        }else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("questionType",""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel,recordId);
        }
    }
}
