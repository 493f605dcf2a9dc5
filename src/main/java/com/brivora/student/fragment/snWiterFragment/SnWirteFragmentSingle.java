/*
 * Shows a single-choice question. initData reads the bean and history flag from the arguments,
 * renders the explain, title and analysis as rich text, and fills the RadioGroup with one
 * RadioButton per choice. Each button's id is its index in the choice list and its tag is the
 * choice key, so the checked id also serves as a list index in the analysis styling and in
 * returnWhetherRight. In analysis mode the buttons are disabled and a saved answer is coloured as
 * right or wrong. returnWhetherRight stores the picked key as the bean's result, which
 * returnWrongQues and returnHistory then serialize.
 */
package com.brivora.student.fragment.snWiterFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.google.gson.Gson;
import com.xiao.nicevideoplayer.NiceUtil;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.readWriteExercise.OnEditChange;
import com.brivora.student.readWriteExercise.bean.GrammarKnowContentBean;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnWirteFragmentSingle extends BaseFragment {
    private static final String BEAN_KEY = "GrammarKnow";
    private static final String HISTORY_KEY = "HistoryKey";

    @BindView(R.id.claim_one)
    TextView tvExplain;
    @BindView(R.id.topic_one)
    TextView tvTitle;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.radiobutton1)
    RadioButton rbOne;
    @BindView(R.id.rg)
    RadioGroup radioGroup;

    String rightAnswer;
    GrammarKnowContentBean gKCB;
    private boolean isShowAnalysis = false;

    private String answerChosen = "";
    private OnEditChange onEditChange;
    private boolean isChecked;

    public SnWirteFragmentSingle setOnEditChange(OnEditChange onEditChange) {
        this.onEditChange = onEditChange;
        return this;
    }

    /**
     * The bean and history flag go into the arguments and are read back in initData.
     */
    public static SnWirteFragmentSingle newInstance(GrammarKnowContentBean gKCB, boolean hasHistory) {
        SnWirteFragmentSingle fragment = new SnWirteFragmentSingle();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, gKCB);
        bundle.putBoolean(HISTORY_KEY, hasHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this for chaining. The flag is only read in initData, so it must be set before the
     * views are initialised.
     */
    public SnWirteFragmentSingle showAnalysis(boolean ifShow) {
        isShowAnalysis = ifShow;
        return this;
    }

    boolean hasHistory;

    private void initData() {
        final Bundle bundle = getArguments();
        if (bundle != null) {
            gKCB = (GrammarKnowContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            // A null answer becomes an empty string, so the equals call in returnWhetherRight
            // needs no null check.
            rightAnswer = gKCB.getAnswer() == null ? "" : gKCB.getAnswer();
            RichText.from(gKCB.getExplain() == null ? "" : gKCB.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvExplain);
            RichText.from(gKCB.getTitle() == null ? "" : gKCB.getTitle())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvTitle);
            // One block holds the correct answer, a line break and the analysis; null parts render
            // as empty text.
            RichText.from("正确答案：" + (gKCB.getAnswer() == null ? "" : gKCB.getAnswer()) + "<br />解析：" + (gKCB.getAnalysis() == null ? "" : gKCB.getAnalysis()))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);
            // The placeholder button is hidden and the group emptied, so only the generated
            // buttons are children and child index i is choice i.
            rbOne.setVisibility(View.GONE);
            radioGroup.removeAllViews();
            if (gKCB.getChoiceList() != null) {
                for (int i = 0; i < gKCB.getChoiceList().size(); i++) {
                    RadioButton radioButton = new RadioButton(mContext);
                    // The saved choice is checked before addView. RadioGroup records the id of a
                    // checked child when it is added, so getCheckedRadioButtonId later returns
                    // that index. The change listener is attached only at the end, so this restore
                    // does not notify onEditChange.
                    if (hasHistory) {
                        if (gKCB.getResult() != null && gKCB.getResult().equals(gKCB.getChoiceList().get(i).getKey())) {
                            radioButton.setChecked(true);
                        }
                    }
                    radioButton.setTag(gKCB.getChoiceList().get(i).getKey());
                    // The id equals the choice index, so the third choice gets id 2 and is read
                    // back through getChoiceList().get(2).
                    radioButton.setId(i);
                    radioButton.setTextSize(16);
                    radioButton.setText(gKCB.getChoiceList().get(i).getKey() + ".  " + gKCB.getChoiceList().get(i).getContent());
                    // Padding and margin are given in dp and converted to pixels for the current
                    // screen.
                    radioButton.setPadding(NiceUtil.dp2px(mContext, 15), NiceUtil.dp2px(mContext, 5), 0, NiceUtil.dp2px(mContext, 5));
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = NiceUtil.dp2px(mContext, 20);
                    radioButton.setLayoutParams(layoutParams);
                    radioButton.setTextColor(getResources().getColor(R.color.common_black_text_color));
                    radioButton.setButtonDrawable(R.drawable.radio_btn_selector);
                    radioGroup.addView(radioButton);
                }
            }
            if (isShowAnalysis) {
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                    rb.setEnabled(false);
                }
                //显示历史作答结果
                if (!TextUtils.isEmpty(gKCB.getResult())) {
                    // The checked id is used directly as a child index, which works because ids
                    // equal positions. The id comes from the history restore above.
                    RadioButton hstRadioButton = (RadioButton) radioGroup.getChildAt(radioGroup.getCheckedRadioButtonId());
                    // Compared with the raw getAnswer value rather than rightAnswer; a match gets
                    // the right-answer drawables and colour, anything else the wrong-answer ones.
                    if (gKCB.getResult().equals(gKCB.getAnswer())) {
                        hstRadioButton.setButtonDrawable(R.drawable.yuan_huan_right);
                        hstRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_right), null);
                        hstRadioButton.setTextColor(Color.parseColor("#1AFA29"));
                        hstRadioButton.setCompoundDrawablePadding(20);
                    } else {
                        hstRadioButton.setButtonDrawable(R.drawable.yuan_huan_error);
                        hstRadioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_wrong), null);
                        hstRadioButton.setCompoundDrawablePadding(20);
                        hstRadioButton.setTextColor(Color.parseColor("#D81E06"));
                    }
                }
                tvAnalysis.setVisibility(View.VISIBLE);
            } else {
                tvAnalysis.setVisibility(View.GONE);
            }
            setRadioListen();
        }
    }

    /**
     * This counts only after the listener has set isChecked. Otherwise it returns false and leaves
     * the result alone, even when a history choice was restored. Picking the third of choices A,
     * B, C gives id 2 and key "C", which is stored as the result and returns true when the answer
     * is "C".
     */
    public boolean returnWhetherRight() {
        if (isChecked) {
            answerChosen = gKCB.getChoiceList().get(radioGroup.getCheckedRadioButtonId()).getKey();
            gKCB.setResult(answerChosen);
            if (rightAnswer.equals(answerChosen)) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Serializes the whole bean with Gson, including the result stored by returnWhetherRight.
     */
    public WrongQuestions returnWrongQues() {
        WrongQuestions wrongQuestions = new WrongQuestions();
        wrongQuestions.setContent(new Gson().toJson(gKCB));
        return wrongQuestions;
    }

    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        historyBean.setScore(new Gson().toJson(gKCB));
        return historyBean;
    }

    /**
     * Any selection sets isChecked. Outside analysis mode, onEditChange receives answerChosen as
     * last stored by returnWhetherRight, which is empty before that method has run.
     */
    private void setRadioListen() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int selectID) {
                isChecked = true;
                if (!isShowAnalysis) {
                    onEditChange.onChange(answerChosen);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.sn_write_single_fragment;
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
    public void showError(int ErrorCode, String msg) {

    }
}
