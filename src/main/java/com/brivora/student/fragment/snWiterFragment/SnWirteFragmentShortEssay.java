/*
 * Shows a short-passage fill-in-the-blank question. The title's underscores are handed to
 * SpansManager as blanks, and one EditText is placed over whichever blank is selected so the
 * student types into it. initData runs from initEventAndDataNoLazy. It reads the bean, mark and
 * history flag from the arguments, restores saved answers, and sets up either answer mode or
 * read-only analysis mode. Each edit is forwarded to onEditChange through mHandler. Callers then
 * use returnChosenAnswer to copy the typed answers into the bean and flag each one, and afterwards
 * call getMark, returnWrongQues or returnHistory, which read those flags and results.
 */
package com.brivora.student.fragment.snWiterFragment;

import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.listenReadExercises.fillblank.ReplaceSpan;
import com.brivora.student.listenReadExercises.fillblank.SpansManager;
import com.brivora.student.readWriteExercise.OnEditChange;
import com.brivora.student.readWriteExercise.bean.EssayFillContentBean;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class SnWirteFragmentShortEssay extends BaseFragment implements ReplaceSpan.OnClickListener {
    /**
     * Argument keys shared by newInstance and initData; the mark uses the literal key "mark" in
     * both places instead of a constant.
     */
    private static final String BEAN_KEY = "EssayFillContent";
    private static final String HISTORY_KEY = "HistoryKey";

    @BindView(R.id.claim_hear_three)
    TextView tvExplain;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    @BindView(R.id.topic_hear_three)
    TextView tvTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    private SpansManager mSpansManager;

    EssayFillContentBean eFCB;
    private Unbinder unbinder;
    private boolean isShowAnalysis = false;
    private int mark;
    private OnEditChange onEditChange;
    private boolean isChecked;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment. It
     * forwards the current input only outside analysis mode, so setOnEditChange must have been
     * called before the student types.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (etInput != null && !isShowAnalysis) {
                onEditChange.onChange(etInput.getText().toString());
            }
        }
    };

    /**
     * Posted from afterTextChanged. It only sends a message, so the onChange call runs on a later
     * pass of the looper rather than inside the text-change callback. The message code is not
     * inspected.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };

    /**
     * Returns this so it can be chained after newInstance, for example newInstance(bean, false,
     * 2).setOnEditChange(listener).showAnalysis(false).
     */
    public SnWirteFragmentShortEssay setOnEditChange(OnEditChange onEditChange) {
        this.onEditChange = onEditChange;
        return this;
    }

    public static SnWirteFragmentShortEssay newInstance(EssayFillContentBean essayFillContentBean, boolean hasHistory, int mark) {
        SnWirteFragmentShortEssay fragment = new SnWirteFragmentShortEssay();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, essayFillContentBean);
        bundle.putBoolean(HISTORY_KEY, hasHistory);
        bundle.putInt("mark", mark);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The flag is only read inside initData, so it has to be set before the fragment's views are
     * initialised to have any effect.
     */
    public SnWirteFragmentShortEssay showAnalysis(boolean ifShow) {
        isShowAnalysis = ifShow;
        return this;
    }

    /**
     * Filled from eFCB.getAnswerList(); item i belongs to blank i in the title.
     */
    List<EssayFillContentBean.AnswerListBean> ls;
    boolean hasHistory;

    private void initData() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            eFCB = (EssayFillContentBean) bundle.getSerializable(BEAN_KEY);
            mark = bundle.getInt("mark");
            ls = eFCB.getAnswerList();
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            // Each single underscore becomes four before the title reaches doFillBlank, so "I _
            // home" becomes "I ____ home".
            String tvTitle_content = eFCB.getTitle().replaceAll("_", "____");
            mSpansManager = new SpansManager(this, tvTitle, etInput);
            mSpansManager.doFillBlank(tvTitle_content);
            // Answers are collected in answer-list order, so entry i of the true-answer list
            // matches blank i.
            List<String> answers = new ArrayList<>();
            for (int i = 0; i < eFCB.getAnswerList().size(); i++) {
                answers.add(eFCB.getAnswerList().get(i).getAnswer());
            }
            mSpansManager.setTrueAnswer(answers);
            // A null explain falls back to a fixed label, so the header never renders empty.
            RichText.from(eFCB.getExplain() == null ? "短文填空" : eFCB.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvExplain);
        }

        //读取历史答案
        if (hasHistory) {
            // Only non-empty saved results are restored; item i's result goes into blank i, and
            // the other blanks stay empty.
            for (int i = 0; i < ls.size(); i++) {
                if (!TextUtils.isEmpty(ls.get(i).getResult())) {
                    mSpansManager.setData(ls.get(i).getResult(), null, i);
                }
            }
        }
        //答案解析
        StringBuffer stringBuffer = new StringBuffer();
        // Each item is written as key, dot, answer and four spaces, so keys 1 and 2 with answers
        // cat and dog give "1.cat    2.dog    ".
        for (int i = 0; i < ls.size(); i++) {
            stringBuffer.append(ls.get(i).getKey() + "." + ls.get(i).getAnswer() + "    ");
        }
        tvAnalysis.setText("答案:" + stringBuffer.toString());
        // In analysis mode the box cannot take focus and its text is transparent, so nothing shows
        // over the spans while chackAnswer marks them.
        if (isShowAnalysis) {
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);
            tvAnalysis.setVisibility(View.VISIBLE);
            mSpansManager.chackAnswer();
            etInput.setTextColor(Color.TRANSPARENT);
        } else {
            etInput.setTextColor(getResources().getColor(android.R.color.holo_blue_light));
            tvAnalysis.setVisibility(View.GONE);
        }
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isChecked = true;
                // A zero delay still queues mRunnable, which defers the notification until after
                // the edit finishes.
                mHandler.postDelayed(mRunnable, 0);
            }
        });
    }

    /**
     * isFilled is set by checkFilled; hasWrong keeps the value from the last returnChosenAnswer
     * call.
     */
    boolean isFilled = false;
    boolean hasWrong = false;

    /**
     * Copies the current input into each item's result. isWrong is set true when the trimmed
     * answer matches the trimmed result, ignoring case, and false otherwise. The return value is
     * true only when every blank matches. If nothing was filled, results are left untouched and
     * the previous hasWrong is returned.
     */
    public boolean returnChosenAnswer() {
        // Refreshes isFilled from the current answers before deciding whether to copy anything.
        checkFilled();
        if (isFilled) {
            hasWrong = true;
            for (int i = 0; i < eFCB.getAnswerList().size(); i++) {
                // Each call to getMyAnswerStr first saves the edit box into the checked span. Its
                // list must have an entry for every answer item.
                eFCB.getAnswerList().get(i).setResult(getMyAnswerStr().get(i));
                // Both sides are trimmed and compared without regard to case, so answer " Apple"
                // and result "apple " count as a match.
                if (!eFCB.getAnswerList().get(i).getAnswer().trim().equalsIgnoreCase(eFCB.getAnswerList().get(i).getResult().trim())) {
                    hasWrong = false;
                    eFCB.getAnswerList().get(i).isWrong = false;
                } else {
                    eFCB.getAnswerList().get(i).isWrong = true;
                }
            }
        }
        return hasWrong;
    }

    /**
     * Adds mark once for each item whose isWrong flag is true. With mark 2 and three of five items
     * flagged, the result is 6.0. The result stays 0 until returnChosenAnswer has set the flags.
     */
    public float getMark() {
        float fen = 0;
        for (int i = 0; i < eFCB.getAnswerList().size(); i++) {
            if (eFCB.getAnswerList().get(i).isWrong) {
                fen = fen + mark;
            }
        }
        return fen;
    }

    /**
     * One non-empty entry is enough to set isFilled; a null list leaves it as it was.
     */
    void checkFilled() {
        if (getMyAnswerStr() != null) {
            for (int i = 0; i < getMyAnswerStr().size(); i++) {
                if (!TextUtils.isEmpty(getMyAnswerStr().get(i))) {
                    isFilled = true;
                }
            }
        }
    }

    /**
     * Serializes the whole bean with Gson, including the results written by returnChosenAnswer.
     */
    public WrongQuestions returnWrongQues() {
        WrongQuestions wrongQuestions = new WrongQuestions();
        wrongQuestions.setContent(new Gson().toJson(eFCB));
        return wrongQuestions;
    }

    public HistoryBean returnHistory() {
        HistoryBean mHistoryBean = new HistoryBean();
        mHistoryBean.setScore(new Gson().toJson(eFCB));
        return mHistoryBean;
    }


    /**
     * Pushes the edit box text into the checked span first, so the blank being typed in is
     * included in the returned list.
     */
    public List<String> getMyAnswerStr() {
        mSpansManager.setLastCheckedSpanText(etInput.getText().toString());
        return mSpansManager.getMyAnswer();
    }

    @Override
    public void showError(int ErrorCode, String msg) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.sn_write_short_eassy;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
    }

    /**
     * The order matters. The box text is saved into the previously selected span before mOldSpan
     * is replaced. Then the new span's text is loaded into the box with the cursor at its end, and
     * the span's own text is cleared. Finally the box is moved onto the span's rectangle and the
     * span is marked as checked.
     */
    @Override
    public void OnClick(TextView mEditText, int mOldSpan, ReplaceSpan replaceSpan) {
        mSpansManager.setData(etInput.getText().toString(), null, mSpansManager.mOldSpan);
        mSpansManager.mOldSpan = mOldSpan;
        etInput.setText(TextUtils.isEmpty(replaceSpan.mText) ? "" : replaceSpan.mText);
        etInput.setSelection(replaceSpan.mText.length());
        replaceSpan.mText = "";
        RectF rectf = mSpansManager.drawSpanRect(replaceSpan);
        mSpansManager.setEtXY(rectf);
        mSpansManager.setSpanChecked(mOldSpan);
    }
}
