/*
 * Shows an error-book item whose sub-questions are listed in a RecyclerView, and returns the
 * answers picked in it. initEventAndData reads the RecordsBean under "bean", writes its
 * explanation and hands contentBean.questionList to ErrorQuestionJudgeListenAdapter; getResult
 * joins what the adapter reports.
 */
package com.brivora.student.fragment.errorbook;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.errorbook.ErrorQuestionJudgeListenAdapter;
import com.brivora.student.model.ErrorQuestionBean;

public class ErrorQuestionJudgeListenFragment extends BaseFragment {
    @BindView(R.id.claim_basic_three)
    TextView claimBasicThree;
    @BindView(R.id.rv_essay_judge)
    RecyclerView rvEssayJudge;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    private ErrorQuestionJudgeListenAdapter adapter;
    private ErrorQuestionBean.RecordsBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.sn_train_three_base;
    }


    @Override
    public void initEventAndData() {
        bean= (ErrorQuestionBean.RecordsBean) getArguments().getSerializable("bean");
        claimBasicThree.setText(bean.contentBean.explain);
        // Vertical scrolling of the list is switched off, so a drag inside it does not scroll the
        // rows themselves.
        rvEssayJudge.setLayoutManager(new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter=new ErrorQuestionJudgeListenAdapter(mContext);
        rvEssayJudge.setAdapter(adapter);
        adapter.setDATA(bean.contentBean.questionList);
    }


    @Override
    public void showError(int errorType, String msg) {

    }

    /**
     * The letters chosen in the list, in order ("" for a row left unanswered).
     */
    public String getResult() {
        // The parts are concatenated with no separator, e.g. "A", "B", "C" gives "ABC";
        // initEventAndData must have run first so that adapter is set.
        return TextUtils.join("", adapter.getChosen());
    }

}
