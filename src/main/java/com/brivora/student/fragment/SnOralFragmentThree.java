/*
 * Shows one listen-and-reply question from a ListenReplyContentBean. newInstance stores the bean
 * and a history flag. initEventAndDataNoLazy restores them, renders explanation, title and
 * analysis as rich text and keeps the bean's audio URL. The analysis lands in tvAnswer, which
 * getSentence reads back and setSentence replaces and makes visible. The scoring and history
 * callbacks return fixed values.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.ListenReplyContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.zzhoujay.richtext.RichText;

public class SnOralFragmentThree extends BaseListenSpeakFragment {

    /**
     * Argument key that newInstance and initData must agree on.
     */
    private static final String BEAN_KEY = "SceneAnswerContentKey";

    private boolean hasHistory;
    private static final String HISTORY_KEY = "HistoryKey";

    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;


    private ListenReplyContentBean lRCB;
    private String chosenAnswer = null;
    private boolean isChecked = false;
    private String audioUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public SnOralFragmentThree() {
        // Required empty public constructor
    }

    /**
     * @param bean 题目内容
     * @param hasHis 是否有历史记录
     * @return A new instance of fragment SnOralFragmentThree.
     */
    public static SnOralFragmentThree newInstance(ListenReplyContentBean bean, boolean hasHis) {
        SnOralFragmentThree fragment = new SnOralFragmentThree();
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

    private void initData() {
        Bundle args = getArguments();
        // Without arguments no view is filled and lRCB stays null.
        if (args != null) {
            // A null bean fails on the first getter below.
            lRCB = (ListenReplyContentBean) args.getSerializable(BEAN_KEY);
            hasHistory = args.getBoolean(HISTORY_KEY);

            RichText.from(lRCB.getExplain() == null ? "" : lRCB.getExplain()).into(tvExplain);
            RichText.from(lRCB.getTitle() == null ? "" : lRCB.getTitle()).into(tvTitle);
            //给音频链接赋值
            setAudioUrl(lRCB.getAudioUrl());
            // The analysis goes into tvAnswer, so until setSentence runs tvAnswer holds the
            // analysis text.
            RichText.from(lRCB.getAnalysis() == null ? "" : lRCB.getAnalysis()).into(tvAnswer);
        }

    }

    @Override
    public void showError(int errorCode, String msg) {

    }


    /**
     * Returns the displayed text of tvAnswer. That is the rendered analysis after initData, or the
     * last sentence passed to setSentence, with styling spans dropped by toString.
     */
    public String getSentence() {
        return tvAnswer.getText().toString();

    }

    public void setSentence(SpannableString sentence) {
        // Made visible before the text is set, so the sentence shows even if tvAnswer was hidden.
        tvAnswer.setVisibility(View.VISIBLE);
        tvAnswer.setText(sentence);


    }

    @Override
    public void againListen() {

    }

    /**
     * Fixed results: unchecked, 0, no wrong question and no history.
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
        return R.layout.sn_oral_fragment_three;
    }

    @Override
    public void initEventAndData() {

    }
}
