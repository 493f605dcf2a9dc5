/*
 * Shows one imitate-reading question. newInstance packs the content bean and a history flag into
 * the arguments, and initData renders the bean's title into tvContent, its explain text into
 * tvTitle and its analysis into tvAnalysis, then keeps the audio URL. The host reads the displayed
 * passage through getSentence and later passes a score to setSentence, which reveals the star bar
 * and the analysis. returnHistory serializes the bean to JSON, and returnWhetherRight reports the
 * state set by setSolveState.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.ImitateReadContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.RichText;

public class SnOralFragmentone extends BaseListenSpeakFragment {
    private static final String BEAN_KEY = "ImitateReadContentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    /**
     * Content bean restored in initData; null before that.
     */
    private ImitateReadContentBean iRCB;
    private boolean hasHistory;
    private String chosenAnswer = null;
    private boolean isChecked = false;
    /**
     * 标题（系统题型）
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 文章内容
     */
    @BindView(R.id.tv_context)
    TextView tvContent;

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

    public static SnOralFragmentone newInstance(ImitateReadContentBean contentBean, boolean hasHistory) {
        SnOralFragmentone fragment = new SnOralFragmentone();
        Bundle bundle = new Bundle();

        bundle.putSerializable(BEAN_KEY, contentBean);
        bundle.putBoolean(HISTORY_KEY, hasHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 得分显示
     */
    @BindView(R.id.sb_duanwen_str)
    StarBar starBar;

    /**
     * 解析
     */
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_mock_lis_duanwei_test_fan;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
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

    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            iRCB = (ImitateReadContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            // 测试显示历史答案需修改代码
            if (hasHistory) {
            }
            // The score stays hidden until setSentence supplies one.
            starBar.setVisibility(View.GONE);

            // 绑定数据

            RichText.from(iRCB.getTitle() == null ? "" : iRCB.getTitle())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvContent);

            RichText.from(iRCB.getExplain() == null ? "" : iRCB.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvTitle);

            // A null analysis yields an empty view with no label; any other value is shown after
            // the label.
            RichText.from(iRCB.getAnalysis() == null ? "" : "解析:"+ iRCB.getAnalysis())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);

            setAudioUrl(iRCB.getAudioUrl());
        }
    }

    /**
     * Returns the plain characters of tvContent, which initData filled from the bean's title, not
     * the bean's raw markup.
     */
    public String getSentence() {
        return tvContent.getText().toString();
    }

    /**
     * Shows value as the star mark and reveals the analysis; againListen is empty in this class,
     * so nothing here hides them again.
     */
    public void setSentence(float value) {

        starBar.setVisibility(View.VISIBLE);
        starBar.setStarMark(value);
        tvAnalysis.setVisibility(View.VISIBLE);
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
    }

    public void setSolveState(int status){
        solveState=status;
    }

    /**
     * Stores the Gson JSON of the whole bean through setScore; no separate score is computed.
     */
    @Override
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        Gson gson = new Gson();
        String jsonBean = gson.toJson(iRCB);
        historyBean.setScore(jsonBean);

        return historyBean;
    }

    /*
    是否答对返回
     */
    @Override
    public int returnWhetherRight(){
       return solveState;

    }
}
