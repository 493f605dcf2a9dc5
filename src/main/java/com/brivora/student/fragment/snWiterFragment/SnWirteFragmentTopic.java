/*
 * Shows one fill-in question that has several blanks, and grades the answers. initData draws the
 * explanation, the title and the Chinese title with RichText, adds one EditText per answer-list
 * entry to llAnswer, and shows the analysis text only in analysis mode. The host builds the
 * fragment with newInstance and chains showAnalysis and setOnEditChange before the views are
 * built. The grading methods read the blanks back by child index, so llAnswer's children must stay
 * in answer-list order. returnWrongQues and returnHistory serialize the bean with Gson, including
 * the typed results the grading methods wrote into it.
 */
package com.brivora.student.fragment.snWiterFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.google.gson.Gson;
import com.xiao.nicevideoplayer.NiceUtil;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.readWriteExercise.OnEditChange;
import com.brivora.student.readWriteExercise.bean.TopicKnowContentBean;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnWirteFragmentTopic extends BaseFragment {

    private static final String BEAN_KEY = "TopicKnow";
    private static final String HISTORY_KEY = "HistoryKey";
    @BindView(R.id.claim_basic_two)
    TextView tvExplain;
    @BindView(R.id.topic_basic_two)
    TextView tvTitle;
    @BindView(R.id.topic_basic_zhc)
    TextView tvTitleZhc;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    private Unbinder unbinder;
    private boolean isCheckedOne = false;
    private boolean isCheckedTwo = false;
    boolean hasHistory;
    /**
     * Read when initData runs, so it must be set before the views are built. When true, the blanks
     * are locked and marked right or wrong, and the analysis is shown.
     */
    private boolean isShowAnalysis = false;

    private OnEditChange onEditChange;
    /**
     * The text watcher calls this listener on every edit without a null check, so it must be set
     * before the user can type.
     */
    public SnWirteFragmentTopic setOnEditChange(OnEditChange onEditChange) {
        this.onEditChange = onEditChange;
        return this;
    }

    public static SnWirteFragmentTopic newInstance(TopicKnowContentBean topicKnowContentBean,boolean hasHistory,int mark) {
        Bundle args = new Bundle();
        args.putSerializable(BEAN_KEY,topicKnowContentBean);
        args.putBoolean(HISTORY_KEY,hasHistory);
        args.putInt("mark", mark);
        SnWirteFragmentTopic snWirteFragmentTopic = new SnWirteFragmentTopic();
        snWirteFragmentTopic.setArguments(args);
        return snWirteFragmentTopic;
    }

    public SnWirteFragmentTopic showAnalysis(boolean show){
        this.isShowAnalysis = show;
        return this;
    }

    /**
     * Fills the views from the arguments Bundle. Nothing is drawn if no arguments were set. tKCB
     * is only assigned here, so every grading or export method depends on this having run.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null){
            tKCB = (TopicKnowContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            mark = bundle.getInt("mark");
            RichText.from(tKCB.getExplain() == null ? "" : tKCB.getExplain()).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvExplain);
            // widen each blank in the title
            RichText.from(tKCB.getTitle() == null ? "" : tKCB.getTitle().replace("_","_____")).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvTitle);
            RichText.from(tKCB.getTitleZh() == null ? "" : tKCB.getTitleZh()).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvTitleZhc);
            // Builds the correct-answer line as "key.  answer" pairs, each followed by six spaces.
            // For example, keys 1 and 2 with answers "is" and "are" give "1.  is      2.  are
            // ".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i  < tKCB.getAnswerList().size(); i++){
                stringBuffer.append(tKCB.getAnswerList().get(i).getKey() + ".  " + tKCB.getAnswerList().get(i).getAnswer());
                stringBuffer.append("      ");
            }
            RichText.from("正确答案:  " + stringBuffer +
                    "<br />解析:" + (tKCB.getAnalysis() == null ? "" : tKCB.getAnalysis())).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvAnalysis);
            // Clears any blanks left from an earlier call so they aren't added a second time.
            llAnswer.removeAllViews();
            if (tKCB.getAnswerList() != null){
                for (int i = 0;i < tKCB.getAnswerList().size();i++){
                    TopicKnowContentBean.AnswerListBean answer = tKCB.getAnswerList().get(i);
                    // Inflating with a null parent drops the layout_ attributes of the item's
                    // root, which is why layout params are set by hand below.
                    EditText editText = (EditText) LayoutInflater.from(mContext).inflate(R.layout.item_edittext_tongbu,null);
                    // Restored text is set before the watcher is attached, so it does not set
                    // isChecked or notify the listener.
                    if (hasHistory){
                        editText.setText(answer.getResult());
                    }
                    if (isShowAnalysis){
                        editText.setFocusableInTouchMode(false);
                        editText.setFocusable(false);
                        // A blank counts as right when its trimmed result matches the trimmed
                        // answer, ignoring case. For example, answer "Apple" and result " apple "
                        // match. A null result shows as wrong.
                        if (answer.getResult() != null && answer.getAnswer().trim().equalsIgnoreCase(answer.getResult().trim())){
                            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_right), null);
                            editText.setTextColor(Color.parseColor("#1AFA29"));
                        }else {
                            editText.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_wrong), null);
                            editText.setTextColor(Color.parseColor("#D81E06"));
                        }
                    }else {
                        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        editText.setTextColor(Color.parseColor("#3a3a3a"));
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Sets a 5dp margin on every side, converted to pixels for this screen.
                    lp.setMargins(NiceUtil.dp2px(mContext,5),NiceUtil.dp2px(mContext,5),NiceUtil.dp2px(mContext,5),NiceUtil.dp2px(mContext,5));
                    editText.setLayoutParams(lp);
                    editText.addTextChangedListener(myTextWatcher);
                    llAnswer.addView(editText);
                }
            }
            if (isShowAnalysis){
                tvAnalysis.setVisibility(View.VISIBLE);
            }else {
                tvAnalysis.setVisibility(View.GONE);
            }
        }
    }

    private int mark;
    /**
     * Returns the full mark as a float only if every blank matches, and 0 otherwise. For example,
     * mark 5 with one of two blanks wrong gives 0.0. As a side effect, it copies each blank's text
     * into the bean's result.
     */
    public float getMark() {
        float result = mark;
        for (int i = 0; i < tKCB.getAnswerList().size(); i++) {
            tKCB.getAnswerList().get(i).setResult(((EditText) llAnswer.getChildAt(i)).getText().toString());
            if (!tKCB.getAnswerList().get(i).getAnswer().trim().equalsIgnoreCase(tKCB.getAnswerList().get(i).getResult().trim())) {
                result = 0;
            }
        }
        return result;
    }

    TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Any change counts, including clearing a blank. The listener receives an empty
            // string, not the typed text.
            isChecked = true;
            onEditChange.onChange("");
        }
    };
    private boolean isChecked = false;
    /**
     * Returns false until some blank has been edited. After that, it grades every blank like
     * getMark and stores the typed text in the bean.
     */
    public boolean returnWhetherRight(){
        if (isChecked){
            boolean result = true;
            for (int i = 0; i < tKCB.getAnswerList().size(); i++) {
                tKCB.getAnswerList().get(i).setResult(((EditText) llAnswer.getChildAt(i)).getText().toString());
                if (!tKCB.getAnswerList().get(i).getAnswer().trim().equalsIgnoreCase(tKCB.getAnswerList().get(i).getResult().trim())) {
                    result = false;
                }
            }
            return result;
        }
        return false;
    }

    public WrongQuestions returnWrongQues(){
        WrongQuestions wrongQuestions = new WrongQuestions();
        // Serializes the whole bean, including whatever results were last copied in from the
        // blanks.
        wrongQuestions.setContent(new Gson().toJson(tKCB));
        return wrongQuestions;
    }

    public HistoryBean returnHistory(){
        HistoryBean historyBean = new HistoryBean();
        historyBean.setScore(new Gson().toJson(tKCB));
        return historyBean;
    }

    TopicKnowContentBean tKCB;

    @Override
    public int getLayoutId() {
        return R.layout.sn_write_topic_fragment;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
    }
}
