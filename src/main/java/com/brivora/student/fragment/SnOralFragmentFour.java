/*
 * Shows one oral-expression question from an OralExpressContentBean. newInstance packs the bean
 * and a history flag into the arguments. initEventAndDataNoLazy unpacks them and renders
 * explanation, title and analysis into three text views, with image fixing and tap handling.
 * getSentence returns the bean's analysis and setSentence overwrites the explanation view. The
 * checking and scoring callbacks return fixed values.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.text.SpannableString;
import android.widget.TextView;

import butterknife.BindView;

import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.OralExpressContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnOralFragmentFour extends BaseListenSpeakFragment {

    /**
     * Argument key shared by newInstance and initData.
     */
    private static final String BEAN_KEY = "OralExpressContentKey";

    private boolean hasHistory;
    private static final String HISTORY_KEY = "HistoryKey";

    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    private OralExpressContentBean oECB;
    private String chosenAnswer = null;
    private boolean isChecked = false;
    /**
     * Within this class only setAudioUrl assigns this field; initData reads no audio link from the
     * bean.
     */
    private String audioUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public SnOralFragmentFour() {
        // Required empty public constructor
    }

    /**
     * @param bean 题目内容
     * @param hasHis 是否有历史记录
     * @return A new instance of fragment SnOralFragmentFour.
     */
    public static SnOralFragmentFour newInstance(OralExpressContentBean bean, boolean hasHis) {
        SnOralFragmentFour fragment = new SnOralFragmentFour();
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
        // Skipped when there are no arguments, which leaves oECB null.
        if (args != null) {
            oECB = (OralExpressContentBean) args.getSerializable(BEAN_KEY);
            hasHistory = args.getBoolean(HISTORY_KEY);

            // Each of the three views gets the same treatment: a null string becomes empty, images
            // pass through MyImageFix, and taps on images reach an OnRichTextClickListener built
            // on mContext.
            RichText.from(oECB.getExplain() == null ? "" : oECB.getExplain()).imageClick(new OnRichTextClickListener(mContext)).fix(new MyImageFix()).into(tvExplain);
            RichText.from(oECB.getTitle() == null ? "" : oECB.getTitle()).imageClick(new OnRichTextClickListener(mContext)).fix(new MyImageFix()).into(tvTitle);
            RichText.from(oECB.getAnalysis() == null ? "" : oECB.getAnalysis()).imageClick(new OnRichTextClickListener(mContext)).fix(new MyImageFix()).into(tvAnalysis);
        }

    }

    /**
     * Reads from the bean, so it throws if initData has not stored one, and setSentence does not
     * change its result.
     */
    public String getSentence() {
        return oECB.getAnalysis();
    }

    /**
     * Replaces the rendered explanation; tvExplain must already be bound.
     */
    public void setSentence(SpannableString sentence) {
        tvExplain.setText(sentence);
    }

    @Override
    public void againListen() {

    }

    /**
     * Fixed results: not checked, 0, no wrong question and no history.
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
        return R.layout.sn_oral_fragment_four;
    }

    @Override
    public void initEventAndData() {

    }
}
