/*
 * Presents an essay with a list of judgement sub-questions. newInstance packs the bean and history
 * flag into the arguments, and initData renders the explanation and a hidden analysis as rich text
 * and gives the question list to RvEssayJudgeAdapter. isChecked pulls the current answers from the
 * adapter, and returnWhetherRight writes each one into its sub-question's result and grades the
 * whole set. setRightError and againListen show or hide the analysis both here and in the adapter,
 * and wrong-question and history records are the bean serialized with Gson.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.RvEssayJudgeAdapter;
import com.brivora.student.listenReadExercises.bean.EssayJudgeContentBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class StrainLisThreeFragment extends BaseListenSpeakFragment {
    private EssayJudgeContentBean eJCBean;
    @BindView(R.id.rv_essay_judge) RecyclerView rvEJ;
    @BindView(R.id.claim_basic_three) TextView tvQusExplain;
    @BindView(R.id.tv_analysis) TextView tvAnalysis;
    RvEssayJudgeAdapter adapter;
    private static final String BEAN_KEY = "StrainLisThreeFragmentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    private boolean hasHistory;
    private boolean isChecked;
    /**
     * Total score that getMark spreads evenly over the sub-questions; it starts at 0.
     */
    int mark = 0;

    /**
     * Latest answers from the adapter, refreshed by isChecked; returnWhetherRight reads them by
     * the same index as the question list.
     */
    private List<String> chosen;

    @Override
    public int getLayoutId() {
        return R.layout.sn_train_three_base;
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * True once any answer from the adapter is non-empty. The flag is only raised here, never
     * lowered, so it stays true until againListen resets it. Each call also refreshes chosen for
     * returnWhetherRight.
     */
    @Override
    public boolean isChecked() {
        chosen = adapter.getChosen();
        if (chosen != null) {
            for (String choose : chosen ) {
                if (!TextUtils.isEmpty(choose)) {
                    isChecked = true;
                }
            }
        }
        return isChecked;
    }

    public static StrainLisThreeFragment newInstance(EssayJudgeContentBean bean, boolean ishis) {
        StrainLisThreeFragment strainLisThreeFragment = new StrainLisThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, bean);
        bundle.putBoolean(HISTORY_KEY, ishis);
        strainLisThreeFragment.setArguments(bundle);
        return strainLisThreeFragment;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Requires a bean under BEAN_KEY, since its getters are used without a null check.
            eJCBean = (EssayJudgeContentBean) arguments.getSerializable(BEAN_KEY);
            hasHistory = arguments.getBoolean(HISTORY_KEY);
            tvAnalysis.setVisibility(View.GONE);

            RichText.from(eJCBean.getExplain() == null ? "" : eJCBean.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity)) .fix(new MyImageFix())
                    .into(tvQusExplain);

            RichText.from("解析：" + (eJCBean.getAnalysis() == null ? "" : eJCBean.getAnalysis()))
                    .imageClick(new OnRichTextClickListener(mActivity)) .fix(new MyImageFix())
                    .into(tvAnalysis);

            adapter = new RvEssayJudgeAdapter(R.layout.item_rv_essay_judge, eJCBean.getQuestionList(), hasHistory);
            rvEJ.setLayoutManager(new LinearLayoutManager(getContext()){
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });
            rvEJ.setAdapter(adapter);
            // The adapter's analysis starts hidden, like tvAnalysis, until setRightError shows
            // both.
            adapter.showAnalysis(false);
        }
    }

    /**
     * Adds one share of mark for each sub-question whose answer equals its result. The share is
     * integer division done before widening to float, so mark 10 over 3 questions gives shares of
     * 3 and a full score of 9. An empty list divides by zero and throws ArithmeticException.
     */
    public float getMark() {
        List<EssayJudgeContentBean.QuestionListBean> data = adapter.getData();
        float perQueM = mark/data.size(); //每题的分数
        float finalMark = 0;
        for (int i=0; i<data.size(); i++) {
            if (data.get(i).getAnswer().equals(data.get(i).getResult())) {
                finalMark += perQueM;
            }
        } //计算分数
        return finalMark;
    }

    /**
     * Returns 3 when no answer is present. Otherwise it stores each chosen answer as the matching
     * sub-question's result and returns 2 if any differs from its answer, or 1 if all match. For
     * example, answers A,B against A,C give 2. Every entry of chosen must be non-null, and the
     * question list at least as long as chosen.
     */
    @Override
    public int returnWhetherRight() {
        int result = 1;
        if (isChecked()) {
            for (int i=0; i<=chosen.size()-1; i++ ) {
                eJCBean.getQuestionList().get(i).setResult(chosen.get(i));
                if (!chosen.get(i).equals(eJCBean.getQuestionList().get(i).getAnswer())) {
                    result = 2;
                }
            }
        } else {
            result = 3;
        }
        return result;
    }

    @Override
    public void setRightError() {
        tvAnalysis.setVisibility(View.VISIBLE);
        // Shows the analysis in the adapter too, matching tvAnalysis.
        adapter.showAnalysis(true);
    }

    @Override
    public void againListen() {
        tvAnalysis.setVisibility(View.GONE);
        adapter.showAnalysis(false);
        // Cleared so isChecked again depends only on what the adapter reports next.
        isChecked = false;
    }

    @Override
    public WrongQuestions returnWrongQues() {
        WrongQuestions wrongQuestions = new WrongQuestions();
        // The JSON carries the results written by returnWhetherRight.
        wrongQuestions.setContent(new Gson().toJson(eJCBean));
        return wrongQuestions;
    }

    @Override
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        historyBean.setScore(new Gson().toJson(eJCBean));
        return historyBean;
    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
