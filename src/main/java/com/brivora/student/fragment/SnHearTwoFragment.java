/*
 * Shows a listening single-choice question whose radio buttons are built at runtime from the
 * bean's choice list. initData reads the bean and history flag packed by newInstance, renders
 * explanation, title and analysis as rich text, replaces the group's children with one button per
 * choice, stores the audio URL and installs the listener that marks the page answered. Each
 * button's id is its index in the choice list, so returnWhetherRight maps the checked id straight
 * back to a choice key and grades it against the bean's answer. setRightError locks the buttons
 * and styles the chosen one as right or wrong; againListen restores the plain state.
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
import com.brivora.student.listenReadExercises.bean.TalkListenContentBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnHearTwoFragment extends BaseListenSpeakFragment {

    @BindView(R.id.claim_one)
    TextView tvExplain;
    @BindView(R.id.topic_one)
    TextView tvTitle;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    /**
     * Bound from the layout, but initData removes them from the group and builds its own buttons.
     */
    @BindView(R.id.radiobutton1)
    RadioButton rbOne;
    @BindView(R.id.radiobutton2)
    RadioButton rbTwo;
    @BindView(R.id.radiobutton3)
    RadioButton rbThree;
    @BindView(R.id.radiobutton4)
    RadioButton rbFour;

    private static final String BEAN_KEY = "TalkListenContentKey";
    private static final String HISTORY_KEY = "HistoryKey";
    private TalkListenContentBean tLCB;
    //是否有做题历史
    private boolean hasHistory = false;
    private String chosenAnswer = null;
    /**
     * Set by the group's change listener and cleared by againListen.
     */
    private boolean isChecked = false;

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    private String audioUrl;
    public String getAudioUrl() {
        return audioUrl;
    }
    public void setAudioUrl(String url) {
        audioUrl = url;
    }

    public static SnHearTwoFragment newInstance(TalkListenContentBean bean, boolean bb) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY, bean);
        bundle.putBoolean(HISTORY_KEY, bb);
        SnHearTwoFragment fragment = new SnHearTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ipa_train_one;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tLCB = (TalkListenContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);
            //绘制说明
            RichText.from(tLCB.getExplain()==null?"":tLCB.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvExplain);
            //绘制标题
            RichText.from(tLCB.getTitle() == null?"":tLCB.getTitle())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvTitle);
            //绘制解析
            String analysisStr = tLCB.getAnalysis() == null?"":tLCB.getAnalysis();
            RichText.from("解析："+analysisStr)
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);
            // Clears the layout's buttons so the group holds only one button per choice, in list
            // order.
            radioGroup.removeAllViews();
            if (tLCB.getChoiceList() != null) {
                for (int i = 0; i < tLCB.getChoiceList().size(); i++) {
                    RadioButton rb = new RadioButton(mContext);
                    // The tag keeps the choice key on the button.
                    rb.setTag(tLCB.getChoiceList().get(i).getKey());
                    // The id equals the index, so the third choice gets id 2; returnWhetherRight
                    // and setRightError depend on this to find the choice and the child.
                    rb.setId(i);
                    rb.setTextSize(16);
                    rb.setText(tLCB.getChoiceList().get(i).getKey() + ".  " + tLCB.getChoiceList().get(i).getContent());
                    rb.setPadding(NiceUtil.dp2px(mContext, 15), NiceUtil.dp2px(mContext, 5), 0, NiceUtil.dp2px(mContext, 5));
                    RadioGroup.LayoutParams params = new RadioGroup.LayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins and padding are given in dp and converted to pixels for the current
                    // screen.
                    params.topMargin = NiceUtil.dp2px(mContext, 20);
                    rb.setLayoutParams(params);
                    rb.setTextColor(getResources().getColor(R.color.common_black_text_color));
                    rb.setButtonDrawable(R.drawable.radio_btn_selector);
                    radioGroup.addView(rb);
                }
            }
            //音频地址
            setAudioUrl(tLCB.getAudioUrl());
            // The listener is installed after the buttons exist and only marks the page answered.
            initRadioGroup();
        }
    }


    @Override
    public WrongQuestions returnWrongQues() {
        WrongQuestions question = new WrongQuestions();
        question.setContent(new Gson().toJson(tLCB));
        return question;
    }

    @Override
    public HistoryBean returnHistory() {
        HistoryBean historyBean = new HistoryBean();
        historyBean.setScore(new Gson().toJson(tLCB));
        return historyBean;
    }

    @Override
    public int returnWhetherRight() {
        //1：对。2：错。3：未作答
        if (isChecked) {
            // RadioGroup.clearCheck in againListen reports a change with id -1 to the listener,
            // which sets isChecked again, so the checked id is tested too; -1 means nothing is
            // selected.
            if (radioGroup.getCheckedRadioButtonId() == -1) {
                return 3;
            }
            // With id 1, the second choice's key is taken and stored on the bean as its result.
            chosenAnswer =tLCB.getChoiceList().get(radioGroup.getCheckedRadioButtonId()).getKey();
            tLCB.setResult(chosenAnswer);
            // Exact, case-sensitive comparison of keys.
            if (chosenAnswer.equals(tLCB.getAnswer())) {
                return 1;
            } else {
                return 2;
            }
        }
        return 3;
    }

    @Override
    public void setRightError() {
        // Buttons are made unclickable before grading so the choice can no longer change.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setClickable(false);
        }
        tvAnalysis.setVisibility(View.VISIBLE);
        // Because ids equal indices, the child at the checked id is the selected button.
        RadioButton button = (RadioButton) radioGroup.getChildAt(radioGroup.getCheckedRadioButtonId());
        if (returnWhetherRight() == 1) {
            // A correct choice gets the right ring, a right icon at the text's end and a fixed
            // color; a wrong one gets the matching error styling. returnWhetherRight runs again
            // for each comparison.
            button.setButtonDrawable(R.drawable.yuan_huan_right);
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_right), null);
            button.setTextColor(Color.parseColor("#1AFA29"));
            button.setCompoundDrawablePadding(20);
        } else if (returnWhetherRight() == 2) {
            button.setButtonDrawable(R.drawable.yuan_huan_error);
            button.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.drawable.ic_wrong), null);
            button.setCompoundDrawablePadding(20);
            button.setTextColor(Color.parseColor("#D81E06"));
        } else if (returnWhetherRight() == 3) {

        }
    }

    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Any change, including the -1 that clearCheck reports, marks the page
                        // answered.
                        isChecked = true;
                    }
                }
        );
    }

    @Override
    public void againListen() {
        // Undoes setRightError: each button becomes clickable, loses its icon, gets the selector
        // drawable back and is unchecked.
        isChecked = false;
        radioGroup.clearCheck();
        tvAnalysis.setVisibility(View.GONE);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setClickable(true);
            rb.setTextColor(Color.parseColor("#3A3A3A"));
            rb.setChecked(false);
            rb.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            rb.setButtonDrawable(R.drawable.radio_btn_selector);
        }

    }

}
