/*
 * Reads the reading bean, history flag and per-question mark from the arguments, then builds a
 * ReadingChoiceAdapter and renders the title and explanation with RichText. Each pick notifies the
 * OnEditChange listener unless analysis mode is on. setOnEditChange and showAnalysis must be
 * chained onto newInstance before the view is built, because the analysis flag reaches the adapter
 * only once. The host first calls isChecked or returnWhetherRight, which fill chosen and write
 * results into the bean, and then reads getMark or the JSON copies.
 */
package com.brivora.student.fragment.snWiterFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.readWriteExercise.OnEditChange;
import com.brivora.student.readWriteExercise.ReadingChoiceAdapter;
import com.brivora.student.readWriteExercise.bean.ReadCatchContentBean;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * Shows one reading passage with its choice questions. The host reads choices, earned marks and JSON
 * back through the public methods.
 */
public class SnWirteFragmentReading extends BaseFragment {

    /**
     * Only ever set to true, so once a non-empty choice has been seen, isChecked keeps returning
     * true.
     */
    private boolean isChecked;
    List<String> chosen;
    private static final String BEAN_KEY = "ReadCatch";
    private static final String HISTORY_KEY = "HistoryKey";
    private OnEditChange onEditChange;

    public SnWirteFragmentReading setOnEditChange(OnEditChange oD) {
        onEditChange = oD;
        return this;
    }

    @BindView(R.id.rv_reading_ques)
    RecyclerView rvQuestion;
    @BindView(R.id.topic_one)
    TextView tvTitle;
    @BindView(R.id.claim_one)
    TextView tvExplain;
    private Unbinder unbinder;
    boolean hasHistory;
    /**
     * Marks for each question, read from the "mark" argument and multiplied in getMark.
     */
    private int mark;
    private boolean isShowAnalysis = false;

    public static SnWirteFragmentReading newInstance(ReadCatchContentBean bean, boolean hasHistory, int mark) {

        Bundle args = new Bundle();
        args.putSerializable(BEAN_KEY, bean);
        args.putBoolean(HISTORY_KEY, hasHistory);
        args.putInt("mark", mark);
        SnWirteFragmentReading fragment = new SnWirteFragmentReading();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Must be called before the view is built, since initData passes this flag to the adapter
     * once; the choice listener also reads it on each pick.
     */
    public SnWirteFragmentReading showAnalysis(boolean isShowAnalysis) {
        this.isShowAnalysis = isShowAnalysis;
        return this;
    }


    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sn_write_reading_fragment;
    }

    ReadCatchContentBean rCCB;
    ReadingChoiceAdapter rvAdapter;

    @Override
    public void initEventAndData() {

    }

    private void initData() {
        Bundle bundle = getArguments();
        // rvAdapter and rCCB are created only here, so the public readers below depend on the
        // fragment having been built with arguments.
        if (bundle != null) {
            rCCB = (ReadCatchContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            mark = bundle.getInt("mark");

            setRadioListen();

            rvAdapter = new ReadingChoiceAdapter(
                    R.layout.item_reading_choice,
                    rCCB.getQuestionList(), hasHistory);

            rvQuestion.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvQuestion.setAdapter(rvAdapter);
            rvQuestion.setNestedScrollingEnabled(false);

            // Opening and closing p tags are removed from both texts without adding line breaks.
            // For example, "<p>Read</p>" becomes "Read". A null title or explanation renders as
            // empty.
            RichText.from(rCCB.getTitle() == null ? "" : (rCCB.getTitle().replaceAll("<p>", "").replaceAll("</p>", "")))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvTitle);

            RichText.from(rCCB.getExplain() == null ? "" : (rCCB.getExplain().replaceAll("<p>", "").replaceAll("</p>", "")))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvExplain);

            rvAdapter.showAnalysis(isShowAnalysis);
            rvAdapter.setOnChoiceListener(new ReadingChoiceAdapter.OnChoiceListener() {
                @Override
                public void onChoice() {
                    // In analysis mode, picks are not reported to the host; otherwise onEditChange
                    // must already be set.
                    if (!isShowAnalysis) {
                        onEditChange.onChange("");
                    }
                }
            });
        }
    }


    @Override
    public void showError(int errorType, String msg) {

    }

    /**
     * Returns the marks earned: mark multiplied by the number of questions flagged isWrong, which
     * ReadingChoiceAdapter sets on a right pick. For example, mark 3 with 2 right gives 6.
     */
    public float getMark() {
        List<ReadCatchContentBean.QuestionListBean> list = rvAdapter.getData();
        float earnedMark = 0f;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isWrong) {
                earnedMark = earnedMark + mark;
            }
        }

        return earnedMark;
    }

    /**
     * Refreshes chosen through isChecked and writes each choice into the matching question as its
     * result, matched by index. The loop continues after a mismatch, so every result is recorded
     * and any single mismatch makes the answer false.
     */
    public boolean returnWhetherRight() {
        boolean isRight = true;
        isChecked();
        for (int i = 0; i < chosen.size(); i++) {
            rCCB.getQuestionList().get(i).setResult(chosen.get(i));
            final boolean equals = chosen.get(i).equals(rCCB.getQuestionList().get(i).getAnswer());
            if (!equals) {
                isRight = false;
            }
        }

        return isRight;
    }


    /**
     * Serializes the whole bean, so results appear in the JSON only if returnWhetherRight ran
     * first.
     */
    public WrongQuestions returnWrongQues() {
        WrongQuestions wrongQuestions = new WrongQuestions();
        Gson gson = new Gson();
        final String json = gson.toJson(rCCB);
        wrongQuestions.setContent(json);
        return wrongQuestions;
    }

    /**
     * Stores the same bean JSON as the history score.
     */
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        final Gson gson = new Gson();
        final String score = gson.toJson(rCCB);
        historyBean.setScore(score);
        return historyBean;
    }

    /**
     * Also stores the adapter's current choices in chosen, which returnWhetherRight then reads.
     */
    public boolean isChecked() {
        chosen = rvAdapter.getChosen();
        if (chosen != null) {
            for (String chooseStr : chosen) {
                if (TextUtils.isEmpty(chooseStr)) continue;
                else isChecked = true;
            }
        }

        return isChecked;
    }

    private void setRadioListen() {
    }


}
