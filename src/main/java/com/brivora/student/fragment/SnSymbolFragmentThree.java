/*
 * Shows one single-choice listening question from a HearTrain3ContentBean passed in the arguments,
 * and grades the learner's pick. initData renders the explanation, analysis and title as rich text
 * and builds one radio button per choice, using the choice index as the button id.
 * returnWhetherRight and setRightError rely on that id being an index into both the choice list
 * and the group's children. The isChecked flag, set by the group listener and cleared by
 * againListen, decides whether the question counts as answered. returnWhetherRight writes the
 * chosen key back into the bean that returnWrongQues and returnHistory serialize.
 */
package com.brivora.student.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.xiao.nicevideoplayer.NiceUtil;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.listenReadExercises.bean.HearTrain3ContentBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnSymbolFragmentThree extends BaseListenSpeakFragment {

    private static final String BEAN_KEY = "HearTrain3ContentKey";
    private static final String HISTORY_KEY = "HistoryKey";

    @BindView(R.id.topic_one)
    TextView tvTitle;
    @BindView(R.id.claim_one)
    TextView tvExplain;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.radiobutton1)
    RadioButton rbOne;
    @BindView(R.id.radiobutton2)
    RadioButton rbTwo;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    private boolean hasHistory;
    private String chosenAnswer = null; //已选答案
    /**
     * Set true by any check change in radioGroup; while it is false, returnWhetherRight reports 3
     * (not done).
     */
    private boolean isChecked = false; // 这道题是否做过
    /**
     * Question data that also collects the learner's result, so the question must be graded before
     * serializing if the JSON is to carry the answer.
     */
    private HearTrain3ContentBean hT3CB;


    @Override
    public boolean isChecked() {
        return isChecked;
    }

    private String audioUrl;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Packs the bean and the history flag into the arguments, and initData reads them back under
     * the same keys.
     */
    public static SnSymbolFragmentThree newInstance(HearTrain3ContentBean content,boolean hasHistory){
        SnSymbolFragmentThree fragment = new SnSymbolFragmentThree();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY,content);
        bundle.putBoolean(HISTORY_KEY,hasHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * All setup runs on this non-lazy path; initEventAndData is left empty.
     */
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        initData();
    }

    @Override
    public void initEventAndData() {

    }

    private void initData(){
        Bundle bundle = getArguments();
        if(bundle != null){

            hT3CB = (HearTrain3ContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);

            RichText.from(hT3CB.getExplain()==null? "":hT3CB.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvExplain);
            RichText.from("解析："+(hT3CB.getAnalysis()==null? "":hT3CB.getAnalysis()))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);
            RichText.from(HtmlUtil.relpace(hT3CB.getTitle()==null? "":hT3CB.getTitle()))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvTitle);

            // The layout's two fixed buttons are hidden and every child is removed, so the group
            // holds only the buttons built below and each child's position matches its choice
            // index.
            rbOne.setVisibility(View.GONE);
            rbTwo.setVisibility(View.GONE);
            radioGroup.removeAllViews();

            if(hT3CB.getChoiceList() != null){

                for (int i = 0; i < hT3CB.getChoiceList().size(); i++) {

                    RadioButton radioButton = new RadioButton(mContext);
                    radioButton.setChecked(false);
                    radioButton.setTag(hT3CB.getChoiceList().get(i).getKey());
                    // The id equals the choice index, e.g. the third choice gets id 2, so
                    // getCheckedRadioButtonId maps straight back to choiceList and to getChildAt.
                    radioButton.setId(i);
                    radioButton.setTextSize(16);
                    // Paragraph tags are stripped and the key is prefixed, so key "A" with content
                    // "<p>cat</p>" renders as "A.  cat".
                    RichText.from( hT3CB.getChoiceList().get(i).getKey() + ".  " +
                            hT3CB.getChoiceList().get(i).getContent().replaceAll("<p>","")
                                    .replaceAll("</p>",""))
                            .imageClick(new OnRichTextClickListener(mActivity))
                            .fix(new MyImageFix())
                            .into(radioButton);
                    radioButton.setPadding(NiceUtil.dp2px(mContext,15),NiceUtil.dp2px(mContext,5),0,NiceUtil.dp2px(mContext,5));
                    RadioGroup.LayoutParams rbParams = new RadioGroup.LayoutParams(
                            RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    rbParams.topMargin = NiceUtil.dp2px(mContext,20);
                    radioButton.setLayoutParams(rbParams);
                    radioButton.setTextColor(getResources().getColor(R.color.common_black_text_color));
                    radioButton.setButtonDrawable(R.drawable.radio_btn_selector);
                    radioGroup.addView(radioButton);

                }
            }
            setAudioUrl(hT3CB.getAudioUrl());
            initRadioGroup();

        }
    }

    private void initRadioGroup(){
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // This also fires when clearCheck empties a group that had a choice (id -1), so
                // isChecked can be true with nothing chosen; returnWhetherRight covers that case.
                isChecked = true;
            }
        });
    }

    /**
     * Unlocks every button, restores its unanswered look and hides the analysis, so the question
     * can be tried again.
     */
    @Override
    public void againListen(){
        isChecked = false;
        radioGroup.clearCheck();
        tvAnalysis.setVisibility(View.GONE);
        for(int i = 0; i < radioGroup.getChildCount(); i++){
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setClickable(true);
            rb.setTextColor(Color.parseColor("#3A3A3A"));
            rb.setChecked(false);
            rb.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            rb.setButtonDrawable(R.drawable.radio_btn_selector);
        }
    }

    /**
     * Serializes the whole bean, including any result written by returnWhetherRight.
     */
    @Override
    public WrongQuestions returnWrongQues() {
        WrongQuestions wc = new WrongQuestions();
        wc.setContent(new Gson().toJson(hT3CB));
        return wc;
    }

    /**
     * Like returnWrongQues, serializes the bean, but stores the JSON in the score field.
     */
    @Override
    public HistoryBean returnHistory() {
        HistoryBean hb = new HistoryBean();
        hb.setScore(new Gson().toJson(hT3CB));
        return hb;
    }

    /**
     * Returns 1 for right, 2 for wrong and 3 for not done. With button id 1 checked, the key of
     * choiceList item 1, say "B", is stored as the result and compared with getAnswer; equal gives
     * 1, otherwise 2.
     */
    @Override
    public int returnWhetherRight() {

        if(isChecked){
            if(radioGroup.getCheckedRadioButtonId() == -1) {
                return 3;
            }
            chosenAnswer = hT3CB.getChoiceList().get(radioGroup.getCheckedRadioButtonId()).getKey();
            hT3CB.setResult(chosenAnswer);
            return chosenAnswer.equals(hT3CB.getAnswer()) ? 1 : 2; //  1 对 2 错 3 没做
        }else{
            return 3;
        }

    }

    /**
     * Locks every button, shows the analysis and marks the checked button green with a tick or red
     * with a cross.
     */
    @Override
    public void setRightError(){

        for(int i = 0; i < radioGroup.getChildCount(); i++){
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setClickable(false);
        }

        tvAnalysis.setVisibility(View.VISIBLE);

        // With nothing checked the id is -1 and rbc is null, but returnWhetherRight then gives 3
        // and rbc is never touched.
        RadioButton rbc = (RadioButton) radioGroup.getChildAt(radioGroup.getCheckedRadioButtonId());
        // Each call to returnWhetherRight re-reads the checked id and rewrites the bean's result.
        if(returnWhetherRight() == 1){
            rbc.setButtonDrawable(R.drawable.yuan_huan_right);
            rbc.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getDrawable(R.drawable.ic_right),null);
            rbc.setTextColor(Color.parseColor("#1AFA29"));
            rbc.setCompoundDrawablePadding(20);
        }else if(returnWhetherRight() == 2){
            rbc.setButtonDrawable(R.drawable.yuan_huan_error);
            rbc.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getDrawable(R.drawable.ic_wrong),null);
            rbc.setCompoundDrawablePadding(20);
            rbc.setTextColor(Color.parseColor("#D81E06"));
        }else if(returnWhetherRight() == 3){
            //未选择什么都不做
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ipa_train_two;
    }

    @Override
    public void showError(int i, String s) {

    }
}
