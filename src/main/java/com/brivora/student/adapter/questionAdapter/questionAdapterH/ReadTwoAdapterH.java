/*
 * Lists the sub-questions of a reading short-answer item, each as a numbered rich-text topic above
 * an edit box, and saves every typed change to the hosting NewMyHomeWorkActivity.
 * setChoiceListBeans supplies the beans together with recordId and questionId; with a recordId,
 * the saved answers are put back into the boxes. Each bind attaches a TextWatcher that stores the
 * text in its bean and saves progress through saveReadTwo. When the text is non-empty and differs
 * from the answer, the watcher also queues a ResultModel holding the whole serialized ReadTwoModel
 * and sets isCommit.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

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
import com.brivora.student.activity.learnactivity.NewMyHomeWorkActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读简答
 */
public class ReadTwoAdapterH extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Assigned only inside afterTextChanged, so saveReadTwo must not run before the first text
     * change.
     */
    private NewMyHomeWorkActivity examAllQuestionActivity;
    private Activity mActivity;
    private LayoutInflater inflater;
    private ReadTwoModel readTwoModel;
    /**
     * resultModel and speedOfProgressModel are replaced on each bind; the watchers read these
     * fields, so they use the instances made by the latest bind.
     */
    private ResultModel resultModel;
    private List<ReadTwoModel.ChoiceListBean> choiceListBeans = new ArrayList<>();
    private SpeedOfProgressModel speedOfProgressModel;
    private String recordId;
    private String questionId;

    public ReadTwoAdapterH(Activity mActivity, ReadTwoModel readTwoModel) {
        this.mActivity = mActivity;
        this.readTwoModel = readTwoModel;
        inflater = LayoutInflater.from(mActivity);
    }

    /**
     * The list is kept as given; a non-null recordId makes onBindViewHolder fill each box with its
     * bean's stored result.
     */
    public void setChoiceListBeans(List<ReadTwoModel.ChoiceListBean> choiceListBeans, String recordId, String questionId) {
        this.choiceListBeans = choiceListBeans;
        this.recordId = recordId;
        this.questionId = questionId;
        notifyDataSetChanged();
    }

    private void notifychange() {
        new Handler().post(new Runnable() {
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.question_xuedutwo_item_activity, parent, false);
        return new ReadTwoViewHoler(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // One-based label: position 0 is shown with "1.  " before the topic.
        int num = position + 1;
        if (holder instanceof ReadTwoViewHoler) {
            resultModel = new ResultModel();
            speedOfProgressModel = new SpeedOfProgressModel();

            if (choiceListBeans.size() > position) {
                final ReadTwoModel.ChoiceListBean bean = choiceListBeans.get(position);
                // A null bean returns early and leaves the holder's views as the previous bind set
                // them.
                if (bean == null) {
                    return;
                }

                ((ReadTwoViewHoler) holder).tvXuedutwo.setText(String.format("%d.  %s", num, bean.getTopic()));
                // Renders the same numbered string again through RichText into the same TextView,
                // with MyImageFix applied to images and image clicks sent to
                // OnRichTextClickListener.
                RichText.from(String.format("%d.  %s", num, bean.getTopic()))
                        .fix(new MyImageFix())
                        .imageClick(new OnRichTextClickListener(mActivity))
                        .into(((ReadTwoViewHoler) holder).tvXuedutwo);

                // This setText runs before this bind adds its watcher, so restoring a saved answer
                // is not seen by that watcher.
                if (recordId != null) {
                    ((ReadTwoViewHoler) holder).edText.setText(choiceListBeans.get(position).getResult());
                }

                ((ReadTwoViewHoler) holder).edText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes the text into the captured bean, so choiceListBeans holds every
                        // answer as typed.
                        bean.setResult(s.toString());
                        examAllQuestionActivity = (NewMyHomeWorkActivity) mActivity;
                        // An empty or exactly equal answer only saves progress. Any other text
                        // also records a ResultModel.
                        // getAnswer() must not be null.
                        if (TextUtils.isEmpty(bean.getResult()) || bean.getAnswer().equals(bean.getResult())) {
                            saveReadTwo(speedOfProgressModel, resultModel);
                        } else {

                            // afterTextChanged fires on every edit. With answer "cat", typing "c"
                            // and then "ca" each take this branch and pass resultModel to
                            // setAddList again; only "cat" itself goes to the save-only branch.
                            resultModel.setQuestionId(questionId);
                            resultModel.setQuestionType(SPCommon.getString("ReadTwoquestionType", ""));
                            resultModel.setQuestionParent(SPCommon.getString("ReadTwoquestionParent", ""));
                            resultModel.setContent(TestSplit.objectToString(readTwoModel));
                            Log.d("ddddddddd", "onCheckedChanged: " + String.valueOf(resultModel));
                            examAllQuestionActivity = (NewMyHomeWorkActivity) mActivity;
                            examAllQuestionActivity.setAddList(resultModel);
                            saveReadTwo(speedOfProgressModel, resultModel);
                            // Any non-matching answer marks the activity for commit.
                            examAllQuestionActivity.isCommit = true;
                        }
                    }
                });


            }
        }

    }

    @Override
    public int getItemCount() {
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
     * Fills the progress model with questionId, the type stored under "ReadTwoquestionType" and
     * the string form of readTwoModel as score, then hands it to the activity with "5". The id is
     * set only when recordId is non-null, and recordId is passed even when it is null.
     */
    public void saveReadTwo(SpeedOfProgressModel speedOfProgressModel, ResultModel resultModel) {
        if (recordId != null) {
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("ReadTwoquestionType", ""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId, "5");
        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(SPCommon.getString("ReadTwoquestionType", ""));
            speedOfProgressModel.setScore(TestSplit.objectToString(readTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId, "5");
        }
    }
}
