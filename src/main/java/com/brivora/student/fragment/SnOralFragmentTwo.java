/*
 * Shows one oral-expression question. newInstance packs the content bean and a history flag into
 * the arguments, and initData renders the title, the numbered reference answers and the
 * explanation into the bound views and keeps the bean's audio URL. The host later calls
 * setSentence with a score to reveal the star bar and reference answer, and againListen to hide
 * them again. returnHistory serializes the bean to JSON, and returnWhetherRight reports the state
 * last passed to setSolveState.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.SceneAnswerContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * 口头表达
 */

public class SnOralFragmentTwo extends BaseListenSpeakFragment {
    private static final String BEAN_KEY = "SceneAnswerContentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    /**
     * Content bean read back from the arguments in initData and null until then, so getSentence
     * and getAnswerList depend on initData having run.
     */
    private SceneAnswerContentBean sACB;
    private boolean hasHistory;
    private String chosenAnswer = null;
    private boolean isChecked = false;
    /**
     * 题干
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 参考答案
     */
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    /**
     * 总解析
     */
    @BindView(R.id.tv_explain)
    TextView tvExplain;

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

    /**
     * The bean goes in as a Serializable and the flag as a boolean under the same keys initData
     * reads, so they come back with the fragment's arguments.
     */
    public static SnOralFragmentTwo newInstance(SceneAnswerContentBean contentBean, boolean hasHistory) {
        SnOralFragmentTwo fragment = new SnOralFragmentTwo();
        Bundle bundle = new Bundle();

        bundle.putSerializable(BEAN_KEY, contentBean);
        bundle.putBoolean(HISTORY_KEY, hasHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 得分显示
     */
    @BindView(R.id.sb_qingjing_str)
    StarBar starBar;


    @BindView(R.id.ll_question)
    LinearLayout llQuestion;

    @Override
    public int getLayoutId() {
        return R.layout.sn_oral_fragment_two;
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * Runs the base setup first and then fills the views, so the bound view fields must already be
     * set when this is called.
     */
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

    @Override//隐藏打分和答案
    public void againListen() {
        starBar.setVisibility(View.GONE);
        tvAnswer.setVisibility(View.GONE);
    }

    /**
     * Returns the raw answer markup of one item; position must lie in 0..size-1 of a non-null
     * answerList.
     */
    public String getSentence(int position) {
        return sACB.answerList.get(position).answer;
    }

    //参考答案集合
    public List<SceneAnswerContentBean.AnswerListBean> getAnswerList() {
        return sACB.answerList;
    }

    /**
     * Shows value as the star mark and reveals the score and the reference answer together.
     */
    public void setSentence(float value) {
        starBar.setStarMark(value);
        starBar.setVisibility(View.VISIBLE);
        tvAnswer.setVisibility(View.VISIBLE);
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sACB = (SceneAnswerContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            // 测试显示历史答案需修改代码
            if (hasHistory){
            }
            // Builds one line per reference answer: the key, a dot, two spaces and the answer with
            // its paragraph tags swapped for font tags so it stays on the key's line, then a line
            // break. For example key A with answer Yes in a paragraph tag becomes A, a dot, two
            // spaces, Yes in a font tag and a break. A null answerList leaves only the heading.
            StringBuffer answerStringBuffer = new StringBuffer();
            if (sACB.answerList != null) {
                for (int i = 0; i < sACB.answerList.size(); i++) {
                    answerStringBuffer.append(sACB.answerList.get(i).key + ".  " + sACB.answerList.get(i).answer.replaceAll("<p>", "<font>").replaceAll("</p>", "</font>"));
                    answerStringBuffer.append("<br />");
                }
            }
            RichText.from("参考答案：<br />" + answerStringBuffer)
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnswer);
            RichText.from(sACB.title == null ? "" : sACB.title)
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvTitle);
            tvExplain.setText(sACB.explain);
            // The score stays hidden until setSentence supplies one.
            starBar.setVisibility(View.GONE);
            setAudioUrl(sACB.audioUrl);
        }
    }

    @Override
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        Gson gson = new Gson();
        String jsonBean = gson.toJson(sACB);
        historyBean.setScore(jsonBean);

        return historyBean;
    }

    @Override
    public void showError(int code, String error) {

    }

    /**
     * Returned by returnWhetherRight; it starts at 3 and changes only through setSolveState.
     */
    int solveState = 3;//默认题目状态为未做

    @Override
    public void setRightError() {
    }


    public void setSolveState(int status) {
        solveState = status;
    }


    /*
    是否答对返回
     */
    @Override
    public int returnWhetherRight() {
        return solveState;

    }
}
