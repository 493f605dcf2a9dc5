/*
 * Renders each choice of one question as a rich-text radio button and records the pick. The parent
 * LongSpeakAdapter passes the choices, the shared question list and the model, and qPostion
 * selects this question's entry in that list. When a button becomes checked, its title becomes
 * that entry's result, a wrong pick is also handed to the activity as a ResultModel, and saveCloze
 * hands it a progress record. index holds the checked position, and each bind sets every button's
 * state from it, so one choice shows as checked after a refresh.
 */
package com.brivora.student.adapter.questionAdapter;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.NewExamAllQuestionActivity;
import com.brivora.student.model.ResultModel;
import com.brivora.student.model.SpeedOfProgressModel;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the choices of one question as radio buttons. Checking one stores its title as that
 * question's result, and the whole model is then saved through the hosting activity.
 */
public class LongSpeakItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private QuestionTypeTwoModel questionTypeTwoModel;
    private Activity mContext;
    /**
     * Position of this adapter's question within questionListBeans; every result read and write
     * goes through it.
     */
    private int qPostion;
    private LayoutInflater inflater;
    private List<QuestionTypeTwoModel.QuestionListBean.ChoiceListBean> choiceListBeans = new ArrayList<>();
    private List<QuestionTypeTwoModel.QuestionListBean> questionListBeans = new ArrayList<>();
    /**
     * Recreated on each bind; the listeners read these fields when they fire, so they use the
     * objects made by the latest bind of any row.
     */
    private ResultModel model;
    private SpeedOfProgressModel speedOfProgressModel;
    /**
     * Position of the checked choice; -1 means none, so no button is checked until a stored result
     * matches or a choice is picked.
     */
    private int index = -1;
    /**
     * Cast from mContext on each bind, so the adapter must be hosted by a
     * NewExamAllQuestionActivity or that cast throws ClassCastException.
     */
    private NewExamAllQuestionActivity examAllQuestionActivity;
    private String questionType;
    private String questionParent;
    private String recordId;
    private String questionId;
    public LongSpeakItemAdapter(Activity context, int qPostion, String questionType, String questionParent, String questionId, String recordId) {
        mContext = context;
        this.qPostion = qPostion;
        this.questionParent = questionParent;
        this.questionType = questionType;
        this.questionId = questionId;
        this.recordId = recordId;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the three references as given and redraws; the list and model are shared with the
     * parent adapter, so results written here change them too.
     */
    public void setChoiceListBeans(List<QuestionTypeTwoModel.QuestionListBean.ChoiceListBean> choiceListBeans, List<QuestionTypeTwoModel.QuestionListBean> questionListBeans, QuestionTypeTwoModel questionTypeTwoModel) {
        this.choiceListBeans = choiceListBeans;
        this.questionListBeans = questionListBeans;
        this.questionTypeTwoModel = questionTypeTwoModel;
       notifyDataSetChanged();
    }

    /**
     * Posts the refresh to the current thread's looper instead of running it inside the
     * checked-change callback, so the redraw happens after that callback returns.
     */
    public void notifyChange() {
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.question_cloze_itemadapter_activity, parent, false);
        return new LongItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof LongItemViewHolder && choiceListBeans.size() > i) {
            model = new ResultModel();
            speedOfProgressModel = new SpeedOfProgressModel();
            examAllQuestionActivity = (NewExamAllQuestionActivity) mContext;
            // Paragraph tags are stripped and the rest converted from HTML before rich-text
            // rendering; a choice titled "A" with content "<p>cat</p>" shows as "A. cat".
            String s = String.format("%s. %s", choiceListBeans.get(i).getTitle(), Html.fromHtml(choiceListBeans.get(i).getContent().replaceAll("<p>", "").replaceAll("</p>", "")));
            RichText.from(s).bind(mContext).imageClick(new OnRichTextClickListener(mContext))
                    .fix(new MyImageFix()).into(((LongItemViewHolder) viewHolder).rbItemTest);
            // Only with a recordId is a stored answer restored: the choice whose title equals the
            // question's saved result becomes index. That result must be non-null here, since
            // equals is called on it.
            if (null != recordId) {
                if (questionListBeans.get(qPostion).getResult().equals(choiceListBeans.get(i).getTitle())) {
                    index = i;
                }
            }
            ((LongItemViewHolder) viewHolder).rbItemTest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    examAllQuestionActivity.isCommit = true;
                }
            });
            ((LongItemViewHolder) viewHolder).rbItemTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking is ignored; only the button that becomes checked writes a result
                    // and saves.
                    if (isChecked) {
                        index = i;
                        questionListBeans.get(qPostion).setResult(choiceListBeans.get(i).getTitle());
                        // A wrong answer is also recorded in the result list
                        if (!TextUtils.isEmpty(questionListBeans.get(qPostion).getResult()) && !questionListBeans.get(qPostion).getResult().equals(questionListBeans.get(qPostion).getAnswer())) {
                            // Saving happens after the result is set, so the serialized model
                            // carries the newest answer.
                            model.setQuestionId(questionId);
                            model.setQuestionParent(questionParent);
                            model.setQuestionType(questionType);
                            // The content is the whole model converted by
                            // TestSplit.objectToString, not only this question's entry.
                            model.setContent(TestSplit.objectToString(questionTypeTwoModel));
                            // Only a wrong pick reaches the activity as a ResultModel; with answer
                            // "B", picking "C" adds one, while picking "B" only saves progress.
                            examAllQuestionActivity.setAddList(model);
                            saveCloze(speedOfProgressModel, questionTypeTwoModel);
                        } else {
                            saveCloze(speedOfProgressModel, questionTypeTwoModel);
                        }
                        // The redraw unchecks the previously checked button through the index
                        // comparison below.
                        notifyChange();
                    }
                }
            });
            // The listener is already attached, so changing the state here fires onCheckedChanged;
            // setting an unchecked button to true records that result again.
            if (index == i) {
                ((LongItemViewHolder) viewHolder).rbItemTest.setChecked(true);
            } else {
                ((LongItemViewHolder) viewHolder).rbItemTest.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == choiceListBeans ? 0 : choiceListBeans.size();
    }

    /**
     * Fills the progress record with questionId, questionType and the converted model, then hands
     * it to the activity with recordId. The branches differ only in that a present recordId is
     * also set as the record's id.
     */
    public void saveCloze(SpeedOfProgressModel speedOfProgressModel, QuestionTypeTwoModel questionTypeTwoModel) {
        if (null != recordId) {
            speedOfProgressModel.setId(recordId);
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(questionType);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);
        } else {
            speedOfProgressModel.setQuestionId(questionId);
            speedOfProgressModel.setQuestionType(questionType);
            speedOfProgressModel.setScore(TestSplit.objectToString(questionTypeTwoModel));
            examAllQuestionActivity.setSpeedOfProgressModels(speedOfProgressModel, recordId);
        }
    }

    /**
     * Holder for one choice row, whose RadioButton is bound by id when the holder is created.
     */
    public class LongItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_item_test)
        RadioButton rbItemTest;

        public LongItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
