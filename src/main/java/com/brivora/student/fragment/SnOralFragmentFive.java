/*
 * Shows one oral question from an InfoReportContentBean. newInstance stores the bean and a history
 * flag in the arguments, and initEventAndDataNoLazy reads them back. It renders the explanation
 * and title as rich text and keeps the bean's audio file as audioUrl. getSentence and setSentence
 * let a caller read the analysis and overwrite the explanation view. The scoring and history
 * callbacks return fixed values.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.BindView;

import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.InfoReportContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.zzhoujay.richtext.RichText;

public class SnOralFragmentFive extends BaseListenSpeakFragment {

    /**
     * Bundle keys that newInstance and initData must share.
     */
    private static final String BEAN_KEY = "InfoReportContentContentKey";

    private boolean hasHistory;
    private static final String HISTORY_KEY = "HistoryKey";

    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    private InfoReportContentBean iRCB;
    private String chosenAnswer = null;
    private boolean isChecked = false;
    /**
     * Assigned from the bean during initData and read through getAudioUrl.
     */
    private String audioUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public SnOralFragmentFive() {
        // Required empty public constructor
    }

    /**
     * @param bean 题目内容
     * @param hasHis 是否有历史记录
     * @return A new instance of fragment SnOralFragmentFive.
     */
    public static SnOralFragmentFive newInstance(InfoReportContentBean bean, boolean hasHis) {
        SnOralFragmentFive fragment = new SnOralFragmentFive();
        Bundle args = new Bundle();
        args.putSerializable(BEAN_KEY, bean);
        args.putBoolean(HISTORY_KEY, hasHis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    private void initData() {
        Bundle args = getArguments();
        // Without arguments nothing is rendered and iRCB stays null.
        if (args != null) {
            // The bean must be present, since a null bean fails on the first getter below.
            iRCB = (InfoReportContentBean) args.getSerializable(BEAN_KEY);
            hasHistory = args.getBoolean(HISTORY_KEY);

            // Null text becomes an empty string. No image fix or click handler is attached here,
            // unlike SnOralFragmentFour.
            RichText.from(iRCB.getExplain() == null ? "" : iRCB.getExplain()).into(tvExplain);
            RichText.from(iRCB.getTitle() == null ? "" : iRCB.getTitle()).into(tvTitle);
            //给音频链接赋值
            setAudioUrl(iRCB.getAudioFile());
        }
    }

    /**
     * Returns the bean's analysis, not the text shown in tvExplain. It throws if initData has not
     * stored a bean.
     */
    public String getSentence() {
        return iRCB.getAnalysis();
    }

    public void setSentence(SpannableString sentence) {
        // Overwrites whatever RichText rendered into tvExplain.
        tvExplain.setText(sentence);
    }

    @Override
    public void againListen() {

    }

    /**
     * Always false here, and the other callbacks return 0 or null: this fragment does no checking
     * or scoring.
     */
    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void setRightError() {

    }

    @Override
    public int returnWhetherRight() {
        return 0;
    }

    @Override
    public WrongQuestions returnWrongQues() {
        return null;
    }

    @Override
    public HistoryBean returnHistory() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sn_oral_fragment_five;
    }

    @Override
    public void initEventAndData() {

    }
}
