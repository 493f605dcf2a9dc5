/*
 * Shows one phonetic-training question. newInstance puts the content bean and a history flag into
 * the arguments, and initData renders the bean's explain, title, TitleZh and analysis texts and
 * keeps the audio URL. The host can replace the title with a styled string through setSentence and
 * read its plain text back with getSentence. setRightError reveals the analysis and againListen
 * hides it. The fragment binds its own views in onCreateView and unbinds them in onDestroyView,
 * and returnHistory serializes the bean to JSON.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HearTrain4ContentBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnSymbolFragmentFour extends BaseListenSpeakFragment {
    private static final String BEAN_KEY = "HearTrain4ContentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    private HearTrain4ContentBean hT4CB;
    private boolean hasHistory;
    private String chosenAnswer = null;

    private boolean isChecked = false;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * 题干
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_zh)
    TextView tvTitleZh;

    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    /**
     * Set in onCreateView and used in onDestroyView, so the two must run as a pair for each view
     * this fragment creates.
     */
    private Unbinder unbinder;

    /**
     * 音频地址
     */
    private String audioUrl;

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public void setAudioUrl(String url) {
        this.audioUrl = url;
    }

    public static SnSymbolFragmentFour newInstance(HearTrain4ContentBean contentBean, boolean hasHistory) {
        SnSymbolFragmentFour fragment = new SnSymbolFragmentFour();
        Bundle bundle = new Bundle();

        bundle.putSerializable(BEAN_KEY, contentBean);
        bundle.putBoolean(HISTORY_KEY, hasHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the base class create the view, then binds this fragment's fields to it and keeps the
     * Unbinder for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ipa_train_three;
    }

    @Override
    public void initEventAndData() {

    }

    /*
    获取题干文本
     */
    public String getSentence() {
        // Returns the title's plain characters, from either initData's render or the last
        // setSentence call.
        return tvTitle.getText().toString();
    }

    /*
    解析显示标题
     */
    public void setSentence(SpannableString spannableString) {
        // Replaces the rendered title, so a later getSentence returns this string's text.
        tvTitle.setText(spannableString);
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            hT4CB = (HearTrain4ContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            // 测试显示历史答案需修改代码
            if (hasHistory) {
            }
            // 绑定数据
            RichText.from(hT4CB.getExplain() == null ? "" : hT4CB.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvExplain);
            RichText.from(hT4CB.getTitle() == null ? "" : hT4CB.getTitle())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvTitle);

            RichText.from(hT4CB.getTitleZh() == null ? "" : hT4CB.getTitleZh())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvTitleZh);

            // The label is added even when the analysis is null, so the view always shows at least
            // the label.
            RichText.from("解析："+(hT4CB.getAnalysis() == null ? "" : hT4CB.getAnalysis()))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);
            setAudioUrl(hT4CB.getAudioUrl());
        }
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public WrongQuestions returnWrongQues() {
        return null;
    }

    @Override
    public void againListen() {
        // Hides the analysis that setRightError makes visible.
        tvAnalysis.setVisibility(View.GONE);
    }

    /**
     * Serializes the whole bean with Gson and stores the JSON through setScore.
     */
    @Override
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        Gson gson = new Gson();
        String jsonBean = gson.toJson(hT4CB);
        historyBean.setScore(jsonBean);

        return historyBean;
    }

    @Override
    public void showError(int code, String error) {

    }

    /**
     * Returned by returnWhetherRight; 3 until setSolveState changes it.
     */
    int solveState = 3;//默认题目状态为未做
    @Override
    public void setRightError() {
        tvAnalysis.setVisibility(View.VISIBLE);
    }

    public void setSolveState(int status){
        solveState=status;
    }

    /*
    是否答对返回
     */
    @Override
    public int returnWhetherRight(){
       return solveState;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base teardown, nulling the fields bound in onCreateView.
        unbinder.unbind();
    }
}
