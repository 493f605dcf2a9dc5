/*
 * Shows one fill-in-the-blank listening question and grades the typed answer. newInstance packs
 * the question bean and a history flag into the arguments. initEventAndDataNoLazy reads them
 * through initData, renders the title and the analysis as rich text, and then watches the input
 * box. The hasInput flag set by that watcher drives returnWhetherRight, whose 1/2/3 result selects
 * the marking applied in setRightError, and againListen removes that marking. The bean, holding
 * the typed text that grading stores as its result, is serialized to JSON for the wrong-question
 * and history records.
 */
package com.brivora.student.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.util.ToastUtil;
import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.SentenceFillContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class StrainLisTwoFragment extends BaseListenSpeakFragment {
    /**
     * Index of the first "(" in the plain-text title, or -1 when there is none; set in initData.
     */
    private int location;
    private String audioUrl;
    private String qusTitle;
    private static final String BEAN_KEY = "StrainLisTwoFragmentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    private boolean hasHistory;
    private SentenceFillContentBean sFCBean;
    @BindView(R.id.claim_basic_two)
    TextView tvQusExplain;//题目说明
    @BindView(R.id.topic_basic_two)
    TextView tvQusTitle;//题目标题
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;//解析
    @BindView(R.id.fill_basic_two)
    EditText edInput;//输入
    /**
     * Becomes true once the box holds text and stays true even if the text is later deleted,
     * unless setHasInput resets it; isChecked and grading both read it.
     */
    private boolean hasInput;
    /**
     * Text as it was before the latest edit, captured in beforeTextChanged so afterTextChanged can
     * tell whether the answer really changed.
     */
    private String  inputAnswer;//输入的答案

    @Override
    public boolean isChecked() {
        return hasInput;
    }

    public void setHasInput(boolean hasInput) {
        this.hasInput = hasInput;
    }

    /**
     * The bean travels through the arguments as a Serializable and is read back in initData, so it
     * survives the fragment being recreated from its arguments.
     */
    public static StrainLisTwoFragment newInstance(SentenceFillContentBean sFCBean, boolean isHistory) {
        StrainLisTwoFragment fragment = new StrainLisTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, sFCBean);
        bundle.putBoolean(HISTORY_KEY, isHistory);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.card_sn_lis_item_base_f;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        // initData runs before the watcher is attached, so qusTitle and location are already set
        // when the first text change arrives.
        super.initEventAndDataNoLazy();
        initData();
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String s1 = edInput.getText().toString();
                inputAnswer=s1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = edInput.getText().toString();
                StringBuilder builder = new StringBuilder(qusTitle);
                // Places the input just after the first "("; for the title "He (go) home",
                // location is 3, so the text goes in at index 4.
                builder.insert(location + 1, edInput.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the text from before this edit with the text after it; only when an
                // answer was already entered and actually changed is the analysis hidden, so a
                // marked answer loses its explanation once edited.
                if(hasInput&&!inputAnswer.equals(edInput.getText().toString())){
                    tvAnalysis.setVisibility(View.GONE);
                }
                // This only ever sets the flag, so clearing the box does not make the question
                // count as unanswered again.
                if(edInput.getText().length()>0){
                    hasInput=true;
                }
            }
        });
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments the method returns early, leaving the views empty and the fields
        // unset.
        if (bundle != null) {
            sFCBean = (SentenceFillContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
        } else {
            return;
        }

        // Each underscore is widened to five so the blank is visible; a null title renders as
        // empty text.
        RichText.from(sFCBean.getTitle() == null ? "" : sFCBean.getTitle().replace("_", "_____"))
                .imageClick(new OnRichTextClickListener(mActivity))
                .fix(new MyImageFix())
                .into(tvQusTitle);

        // Rendered here, but its visibility is switched by setRightError, againListen and the text
        // watcher.
        RichText.from("解析：" + (sFCBean.getAnalysis() == null ? "" : sFCBean.getAnalysis()))
                .imageClick(new OnRichTextClickListener(mActivity))
                .fix(new MyImageFix())
                .into(tvAnalysis);
        tvQusExplain.setText(sFCBean.getExplain());
        // Html.fromHtml removes the markup, so location indexes the plain text rather than the raw
        // title.
        qusTitle = Html.fromHtml(sFCBean.getTitle() == null ? "" : sFCBean.getTitle()).toString();
        location = qusTitle.indexOf("(");
        setAudioUrl(sFCBean.getAudioUrl());
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public int returnWhetherRight() {
        if (hasInput) {
            sFCBean.setResult(edInput.getText().toString());
            if (edInput.getText().toString().trim().equalsIgnoreCase(sFCBean.getAnswer().trim())) {
                return 1;
            }else{
                return 2;
            }
        }else{
            return 3;
        }

    }

    @Override
    public void setRightError() {
        edInput.setFocusable(false);
        edInput.setFocusableInTouchMode(false);
        tvAnalysis.setVisibility(View.VISIBLE);
        if (returnWhetherRight() == 1) {
            Drawable drawable = mContext.getDrawable(R.drawable.ic_right);
            edInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            edInput.setTextColor(Color.parseColor("#1AFA29"));
            ToastUtil.show("做对了");
        } else if (returnWhetherRight() == 2) {
            Drawable drawable = mContext.getDrawable(R.drawable.ic_wrong);
            edInput.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            edInput.setTextColor(Color.parseColor("#D81E06"));
            ToastUtil.show("做错了");
        } else {
            returnWhetherRight();
        }
    }

    @Override
    public void againListen() {
        edInput.setTextColor(Color.BLACK);
        edInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvAnalysis.setVisibility(View.GONE);
        edInput.setFocusable(true);
        edInput.setFocusableInTouchMode(true);
    }

    @Override
    public WrongQuestions returnWrongQues() {
        WrongQuestions wrongQuestions = new WrongQuestions();
        wrongQuestions.setContent(new Gson().toJson(sFCBean));
        return wrongQuestions;
    }

    @Override
    public HistoryBean returnHistory() {
        HistoryBean bean = new HistoryBean();
        bean.setScore(new Gson().toJson(sFCBean));
        return bean;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

}
