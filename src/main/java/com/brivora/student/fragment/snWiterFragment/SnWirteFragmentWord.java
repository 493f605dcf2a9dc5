/*
 * Shows a single-blank question in edInput and checks the typed answer against the bean's answer,
 * ignoring case and surrounding spaces. initData restores any earlier answer, attaches the text
 * watcher, renders the explanation, the title and the analysis, and in analysis mode locks the
 * field and marks it. Each edit sends a Handler message, and the handler passes the current text
 * to the OnEditChange listener. returnWhetherRight writes the typed text into the bean, so
 * returnWrongQues and returnHistory serialize it.
 */
package com.brivora.student.fragment.snWiterFragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.readWriteExercise.OnEditChange;
import com.brivora.student.readWriteExercise.bean.UnitWordContentBean;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnWirteFragmentWord extends BaseFragment {

    private static final String BEAN_KEY = "UnitWord";
    private static final String HISTORY_KEY = "HistoryKey";
    @BindView(R.id.claim_basic_two)
    TextView tvQusExplain;
    @BindView(R.id.topic_basic_two)
    TextView tvQusTitle;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.blackOutNumber)
    EditText edInput;
    private UnitWordContentBean uWCB;
    private boolean hasHistory;

    @Override
    public int getLayoutId() {
        return R.layout.sn_write_word_fragment;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        initData();
    }

    private OnEditChange onEditChange;
    public SnWirteFragmentWord setOnEditChange(OnEditChange onEditChange) {
        this.onEditChange = onEditChange;
        return this;
    }

    /**
     * Becomes true the first time the field holds text, and stays true even if the field is
     * cleared later.
     */
    private boolean isChecked = false;
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    public static SnWirteFragmentWord newInstance(UnitWordContentBean uwcb, boolean hasHistory){
        SnWirteFragmentWord snWirteFragmentWord = new SnWirteFragmentWord();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY,uwcb);
        bundle.putBoolean(HISTORY_KEY,hasHistory);
        snWirteFragmentWord.setArguments(bundle);
        return snWirteFragmentWord;
    }

    /**
     * Does nothing without arguments. uWCB and rightAnswer are only assigned here, so the grading
     * and export methods need this to have run first.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            uWCB = (UnitWordContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            // A missing answer becomes an empty string, so the later comparisons never see null.
            rightAnswer = uWCB.getAnswer() == null ? "" : uWCB.getAnswer();
            // The text is restored before the watcher is attached, so restoring it does not set
            // isChecked or send a message.
            if (hasHistory){
                edInput.setText(uWCB.getResult());
            }
            setEditTextListen();
            RichText.from(uWCB.getExplain() == null ? "" : uWCB.getExplain()).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvQusExplain);
            // widen each blank in the title
            RichText.from(uWCB.getTitle() == null ? "" : uWCB.getTitle().replace("_","_____")).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvQusTitle);
            RichText.from("正确答案:" + (uWCB.getAnswer() == null ? "" : uWCB.getAnswer())
                    + "<br />解析：" + (uWCB.getAnalysis() == null ? "" : uWCB.getAnalysis())).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvAnalysis);
            if (isShowAnalysis){
                edInput.setFocusableInTouchMode(false);
                edInput.setFocusable(false);
                // The comparison ignores case and surrounding spaces, the same rule
                // returnWhetherRight uses. A question left unanswered has no result and shows wrong.
                if (uWCB.getResult() != null && rightAnswer.trim().equalsIgnoreCase(uWCB.getResult().trim())){
                    Drawable drawable = mContext.getDrawable(R.drawable.ic_right);
                    edInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    edInput.setTextColor(Color.parseColor("#1AFA29"));
                }else {
                    Drawable drawable = mContext.getDrawable(R.drawable.ic_wrong);
                    edInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    edInput.setTextColor(Color.parseColor("#D81E06"));
                }
                tvAnalysis.setVisibility(View.VISIBLE);
            }else {
                edInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                edInput.setTextColor(Color.parseColor("#3a3a3a"));
                tvAnalysis.setVisibility(View.GONE);
            }
        }
    }

    private boolean isShowAnalysis = false;
    /**
     * Must be called before initData runs. It also stops the handler from passing edits to the
     * listener.
     */
    public SnWirteFragmentWord showAnalysis(boolean show){
        this.isShowAnalysis = show;
        return this;
    }

    private void setEditTextListen() {
        edInput.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An edit that leaves the field empty does not set the flag, but it still sends the
            // message.
            if (edInput.getText().length() > 0){
                isChecked = true;
            }
            // The listener is called from the handler on a later pass of the message loop, not
            // inside the watcher.
            mHandler.sendEmptyMessage(1);
        }
    };

    // reports the current input to the listener unless the analysis is shown
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // edInput is null after unbinding, so a message that arrives after that is dropped.
            if (edInput != null && !isShowAnalysis){
                onEditChange.onChange(edInput.getText().toString());
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(1);
        }
    };

    String rightAnswer;
    /**
     * Returns false, and stores nothing, until the field has held text. For example, with
     * rightAnswer "Cat", typing "cat " stores "cat " and returns true.
     */
    public boolean returnWhetherRight(){
        if (isChecked){
            String ans = edInput.getText().toString();
            uWCB.setResult(ans);
            if (rightAnswer.trim().equalsIgnoreCase(ans.trim())){
                return true;
            }else {
                return false;
            }
        }
        return false;
    }

    public WrongQuestions returnWrongQues(){
        WrongQuestions wrongQuestions = new WrongQuestions();
        // Serializes the bean with its stored result, which is only up to date after
        // returnWhetherRight has run.
        wrongQuestions.setContent(new Gson().toJson(uWCB));
        return wrongQuestions;
    }

    public HistoryBean returnHistory(){
        HistoryBean historyBean = new HistoryBean();
        historyBean.setScore(new Gson().toJson(uWCB));
        return historyBean;
    }

}
