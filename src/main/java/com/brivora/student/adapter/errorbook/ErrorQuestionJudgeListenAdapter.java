/*
 * Lists questions that each have two answer choices and records the pick for each row in chosen as
 * "A", "B" or "" for none. onBindViewHolder fills the topic and the two option texts, with HTML
 * markup stripped, and attaches a RadioGroup listener tied to that row's position. getChosen
 * exposes the same list so other code can read the answers by row index.
 */
package com.brivora.student.adapter.errorbook;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivora.student.R;
import com.brivora.student.model.ErrorQuestionBean;

import java.util.ArrayList;
import java.util.List;

public class ErrorQuestionJudgeListenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<ErrorQuestionBean.ContentBean.QuestionListBean> listBeans;

    private Context context;

    /**
     * Answers indexed by adapter position; it grows only when a row's group changes, so it can be
     * shorter than the question list.
     */
    private List<String> chosen = new ArrayList<>();

    public ErrorQuestionJudgeListenAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the list reference; it does not notify the RecyclerView.
     */
    public void setDATA(List<ErrorQuestionBean.ContentBean.QuestionListBean> listBeans){
        this.listBeans = listBeans;
    }

    /**
     * Returns the live list, not a copy, so later picks show up in it.
     */
    public List<String> getChosen() {
        return chosen;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_rv_essay_judge, null);
        ErrorQuestionJudgeListenHolder judgeListenHolder = new ErrorQuestionJudgeListenHolder(inflate);
        return judgeListenHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final ErrorQuestionBean.ContentBean.QuestionListBean questionListBean = listBeans.get(position);
        ErrorQuestionJudgeListenHolder judgeListenHolder = (ErrorQuestionJudgeListenHolder) holder;
        judgeListenHolder.topicBasicOne.setText(questionListBean.topic);
        // Needs at least two entries in choiceList; the first fills button 1 and the second button
        // 2.
        judgeListenHolder.basicOneBtn1.setText(Html.fromHtml(questionListBean.choiceList.get(0).content).toString().trim());
        judgeListenHolder.basicOneBtn2.setText(Html.fromHtml(questionListBean.choiceList.get(1).content).toString().trim());
        judgeListenHolder.groupOne.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // grow the answer list so this position can be stored
                while (chosen.size() <= position) {
                    chosen.add("");
                }
                // Example: with chosen empty, a pick at position 2 first adds three "" entries, so
                // set(2) has an index to replace.
                switch (checkedId) {
                    case R.id.basic_one_btn_1:
                        chosen.set(position,"A");
                        break;
                    case R.id.basic_one_btn_2:
                        chosen.set(position,"B");
                        break;
                    // Any other id, such as -1 when the group is cleared, stores an empty answer.
                    default:
                        chosen.set(position,"");
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans == null ? 0 : listBeans.size();
    }

    class ErrorQuestionJudgeListenHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.topic_basic_one)
        TextView topicBasicOne;
        @BindView(R.id.basic_one_btn_1)
        RadioButton basicOneBtn1;
        @BindView(R.id.basic_one_btn_2)
        RadioButton basicOneBtn2;
        @BindView(R.id.group_one)
        RadioGroup groupOne;

        public ErrorQuestionJudgeListenHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
