/*
 * Presents one single-choice listening question. newInstance puts the question bean and a history
 * flag in the arguments. initData renders the title and analysis as rich text and replaces the
 * layout's radio buttons with one generated RadioButton per choice, whose view id is its index in
 * the choice list. returnWhetherRight uses that id to map the checked button back to a choice key,
 * records it as the bean's result and compares it with the answer. setRightError locks and colours
 * the buttons by that result, againListen resets them, and returnWrongQues and returnHistory
 * serialize the bean with Gson.
 */
package com.brivora.student.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.xiao.nicevideoplayer.NiceUtil;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WordListenContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class StrainLisOneFragment extends BaseListenSpeakFragment {
    /**
     * Arguments key shared by newInstance (write) and initData (read) for the question bean.
     */
    private static final String BEAN_KEY = "WordListenContentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    private WordListenContentBean wLCBean;
    private boolean hasHistory;
    private static final String CHOICE_PART = ".    ";
    private static final String TAG = "asdasdasd";
    private String audioUrl;
    private int windowWidth;

    @BindView(R.id.basic_train_rg) RadioGroup rgTrain;
    @BindView(R.id.basic_train_btn_1) RadioButton rbOne;
    @BindView(R.id.basic_train_btn_2) RadioButton rbTwo;
    @BindView(R.id.basic_train_btn_3) RadioButton rbThree;
    @BindView(R.id.tv_analysis) TextView tvAnalysis;
    @BindView(R.id.claim_basic_train) TextView tvQusExplain;
    @BindView(R.id.topic_basic_train) TextView tvQusTitle;
    private boolean isChecked = false; //判断是否被填写
    /**
     * Key of the selected choice, set by returnWhetherRight and copied into the bean's result.
     */
    private String answerChosen = null ;
    /**
     * Expected key read from the bean in initData; it is the receiver of equals in
     * returnWhetherRight, so it must be non-null once a choice is checked.
     */
    private String rightAnswer = null;

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_lis_item_base;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Arguments are used so the bean and flag are restored with the fragment if Android re-creates
     * it.
     */
    public static StrainLisOneFragment newInstance(WordListenContentBean bean, boolean ishis) {
        StrainLisOneFragment strainLisOneFragment = new StrainLisOneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, bean);
        bundle.putBoolean(HISTORY_KEY, ishis);
        strainLisOneFragment.setArguments(bundle);
        return strainLisOneFragment;
    }

    @Override
    public void initEventAndDataNoLazy() {
        initData();
    }

    private void initData() {
        windowWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();

        Bundle arguments = getArguments();
        // Without arguments, no choices are built and the check listener is never installed, so
        // returnWhetherRight keeps returning 3.
        if (arguments != null) {
            wLCBean = (WordListenContentBean) arguments.getSerializable(BEAN_KEY);
            hasHistory = arguments.getBoolean(HISTORY_KEY);
            // Requires a bean under BEAN_KEY, since its getters are called without a null check.
            rightAnswer = wLCBean.getAnswer();
            // A null title or analysis is rendered as an empty string; only the analysis gets an
            // image-click handler.
            RichText.from((wLCBean.getTitle() == null ? "" : wLCBean.getTitle()))
                    .fix(new MyImageFix())
                    .into(tvQusTitle);

            RichText.from("解析：" + (wLCBean.getAnalysis() == null ? "" : wLCBean.getAnalysis()))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);

            tvQusExplain.setText(wLCBean.getExplain());

            // The three layout buttons are hidden and then removed by removeAllViews, so the group
            // holds only the generated buttons, in choice-list order.
            rbOne.setVisibility(View.GONE); rbTwo.setVisibility(View.GONE); rbThree.setVisibility(View.GONE);

            rgTrain.removeAllViews();
            if (wLCBean.getChoiceList() != null) {
                for (int i=0; i<wLCBean.getChoiceList().size(); i++) {
                    RadioButton rb = new RadioButton(mContext);
                    rb.setChecked(false);
                    rb.setTag(wLCBean.getChoiceList().get(i).getKey());
                    // Index as id keeps three things aligned: the checked id, the child position
                    // used by setRightError, and the choice-list index used by returnWhetherRight.
                    // For example, checking the third choice gives id 2, and getChildAt(2) and
                    // getChoiceList().get(2) are that same option.
                    rb.setId(i);
                    rb.setTextSize(16);
                    // Key A with content "cat" shows as "A.  cat".
                    rb.setText(wLCBean.getChoiceList().get(i).getKey() + ".  " +wLCBean.getChoiceList().get(i).getContent());
                    rb.setPadding(NiceUtil.dp2px(mContext, 15), NiceUtil.dp2px(mContext, 5), 0, NiceUtil.dp2px(mContext, 5));

                    RadioGroup.LayoutParams ll = new RadioGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ll.topMargin = (NiceUtil.dp2px(mContext, 20));
                    rb.setLayoutParams(ll);
                    rb.setTextColor(getResources().getColor(R.color.common_black_text_color));
                    rb.setButtonDrawable(R.drawable.radio_btn_selector);
                    rgTrain.addView(rb);
                }
            }
            initRadioGroup();
            setAudioUrl(wLCBean.getAudioUrl());
        }
    }

    private void initRadioGroup() {
        rgTrain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change of selection marks the question as answered, including the clearing
                // done by clearCheck.
                isChecked =true;
            }
        });
    }

    /**
     * Disables every button and shows the analysis. A right answer (1) turns the checked button
     * green with a tick, a wrong one (2) red with a cross, and no answer (3) leaves the buttons
     * unstyled.
     */
    @Override
    public void setRightError() {
        for (int i=0; i<rgTrain.getChildCount(); i++) {
            ((RadioButton)rgTrain.getChildAt(i)).setClickable(false);
        }
        tvAnalysis.setVisibility(View.VISIBLE);
        RadioButton radioButton = (RadioButton)rgTrain.getChildAt(rgTrain.getCheckedRadioButtonId());
        if (returnWhetherRight() == 1) {
            radioButton.setButtonDrawable(R.drawable.yuan_huan_right);
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_right), null);
            radioButton.setTextColor(Color.parseColor("#1AFA29"));
            radioButton.setCompoundDrawablePadding(20);
        } else if (returnWhetherRight() == 2) {
            radioButton.setButtonDrawable(R.drawable.yuan_huan_error);
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_wrong), null);
            radioButton.setCompoundDrawablePadding(20);
            radioButton.setTextColor(Color.parseColor("#D81E06"));

        } else {
            returnWhetherRight();
        }
    }

    /**
     * Returns 1 for a correct choice, 2 for a wrong one, and 3 if no change was seen or nothing is
     * checked. As a side effect it writes the chosen key into the bean's result, which is what
     * returnWrongQues and returnHistory then serialize. Example: answer "B", checked id 1, choice
     * 1 has key "B", result 1.
     */
    @Override
    public int returnWhetherRight() {
        if (isChecked) {
            if (rgTrain.getCheckedRadioButtonId() == -1)
                return 3;
            else {
                answerChosen = wLCBean.getChoiceList().get(rgTrain.getCheckedRadioButtonId()).getKey();
                wLCBean.setResult(answerChosen);
                if (rightAnswer.equals(answerChosen)) {
                    return 1;
                } else {
                    return 2;
                }
            }
        } else {
            return 3;
        }
    }

    @Override
    public void againListen() {
        rgTrain.clearCheck();
        // Must follow clearCheck, because clearCheck fires the change listener, which would set
        // isChecked back to true.
        isChecked = false;
        tvAnalysis.setVisibility(View.GONE);

        // Undoes setRightError on every button: clickable again, neutral text colour, no tick or
        // cross, original selector drawable.
        for (int i=0; i<rgTrain.getChildCount(); i++) {
            RadioButton rb = (RadioButton) rgTrain.getChildAt(i);
            rb.setClickable(true);
            rb.setTextColor(Color.parseColor("#3A3A3A"));
            rb.setChecked(false);
            rb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            rb.setButtonDrawable(R.drawable.radio_btn_selector);
        }
    }

    @Override
    public WrongQuestions returnWrongQues() {
        WrongQuestions wrongQuestions = new WrongQuestions();
        // The JSON includes the result last stored by returnWhetherRight.
        wrongQuestions.setContent(new Gson().toJson(wLCBean));
        return wrongQuestions;
    }

    @Override
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        historyBean.setScore(new Gson().toJson(wLCBean));
        return historyBean;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
