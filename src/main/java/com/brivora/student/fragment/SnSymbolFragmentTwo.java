/*
 * Presents a single-choice listening question read from a HearTrain2ContentBean argument, with the
 * title view hidden, and grades the chosen option. initData renders the explanation and analysis,
 * then replaces the layout's four fixed buttons with one generated button per choice whose id is
 * its index. returnWhetherRight maps the checked id back into the choice list, records the key in
 * the bean and returns 1, 2 or 3. setRightError uses the same id to mark the pick, and againListen
 * undoes that marking. isChecked, set by the group listener, gates grading.
 */
package com.brivora.student.fragment;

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
import com.brivora.student.listenReadExercises.bean.HearTrain2ContentBean;
import com.brivora.student.listenReadExercises.bean.HistoryBean;
import com.brivora.student.listenReadExercises.bean.WrongQuestions;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnSymbolFragmentTwo extends BaseListenSpeakFragment {

    private static final String BEAN_KEY = "HearTrain2ContentKey";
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
    @BindView(R.id.radiobutton3)
    RadioButton rbThree;
    @BindView(R.id.radiobutton4)
    RadioButton rbFour;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    private boolean hasHistory;
    private String chosenAnswer = null; //已选答案
    /**
     * Stays false until the group reports a check change, and againListen resets it; while it is
     * false the question grades as 3.
     */
    private boolean isChecked = false; // 这道题是否做过
    /**
     * Holds the question and, after grading, the chosen key, which both serializing methods
     * include.
     */
    private HearTrain2ContentBean hT2CB;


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
     * Stores the bean and the flag as arguments; initData reads the same keys back.
     */
    public static SnSymbolFragmentTwo newInstance(HearTrain2ContentBean content, boolean hasHistory){
        SnSymbolFragmentTwo fragment = new SnSymbolFragmentTwo();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BEAN_KEY,content);
        bundle.putBoolean(HISTORY_KEY,hasHistory);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Setup happens here rather than in the empty initEventAndData.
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

            hT2CB = (HearTrain2ContentBean) bundle.getSerializable(BEAN_KEY);
            hasHistory = bundle.getBoolean(HISTORY_KEY);

            RichText.from(hT2CB.getExplain()==null? "":hT2CB.getExplain())
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvExplain);
            RichText.from("解析："+(hT2CB.getAnalysis()==null? "":hT2CB.getAnalysis()))
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);

            // The title is not shown for this question type.
            tvTitle.setVisibility(View.GONE);
            // Hiding the fixed buttons and clearing the group leaves only the generated buttons,
            // which keeps each child's position equal to its choice index.
            rbOne.setVisibility(View.GONE);
            rbTwo.setVisibility(View.GONE);
            rbThree.setVisibility(View.GONE);
            rbFour.setVisibility(View.GONE);
            radioGroup.removeAllViews();

            if(hT2CB.getChoiceList() != null){

                for (int i = 0; i < hT2CB.getChoiceList().size(); i++) {

                    RadioButton radioButton = new RadioButton(mContext);
                    radioButton.setTag(hT2CB.getChoiceList().get(i).getKey());
                    // Using the index as the id, e.g. 0 for the first choice, lets
                    // getCheckedRadioButtonId serve as both the choiceList index and the child
                    // position.
                    radioButton.setId(i);
                    radioButton.setTextSize(16);
                    HtmlUtil.noRelpaceP(hT2CB.getChoiceList().get(i).getContent());
                    // Key and content are joined after removing paragraph tags, so key "C" with
                    // "<p>dog</p>" becomes "C.  dog".
                    RichText.from(hT2CB.getChoiceList().get(i).getKey() + ".  " +
                            hT2CB.getChoiceList().get(i).getContent().replaceAll("<p>","")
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
            setAudioUrl(hT2CB.getAudioUrl());
            initRadioGroup();

        }
    }

    private void initRadioGroup(){
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

                // Clearing a checked group in againListen also lands here with id -1, which is why
                // returnWhetherRight tests for -1 before indexing.
                isChecked = true;
            }
        });
    }

    /**
     * Makes every button clickable and unchecked again, removes the tick or cross and hides the
     * analysis for a fresh attempt.
     */
    @Override
    public void againListen(){
        isChecked = false;
        radioGroup.clearCheck();
        tvAnalysis.setVisibility(View.GONE);
        for(int i = 0; i < radioGroup.getChildCount(); i++){
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setClickable(true);
            rb.setChecked(false);
            rb.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            rb.setButtonDrawable(R.drawable.radio_btn_selector);

        }
    }

    /**
     * Both this and returnHistory serialize the full bean, so a graded question carries its result
     * key.
     */
    @Override
    public WrongQuestions returnWrongQues() {
        WrongQuestions wc = new WrongQuestions();
        wc.setContent(new Gson().toJson(hT2CB));
        return wc;
    }

    @Override
    public HistoryBean returnHistory() {
        HistoryBean hb = new HistoryBean();
        hb.setScore(new Gson().toJson(hT2CB));
        return hb;
    }

    /**
     * Codes are 1 for right, 2 for wrong and 3 for not done. With id 3 checked, the code reads
     * choiceList item 3, say key "D", saves it as the result and compares it with getAnswer.
     */
    @Override
    public int returnWhetherRight() {

        if(isChecked){
            if(radioGroup.getCheckedRadioButtonId() == -1) {
                return 3;
            }
            chosenAnswer = hT2CB.getChoiceList().get(radioGroup.getCheckedRadioButtonId()).getKey();
            hT2CB.setResult(chosenAnswer);
            return chosenAnswer.equals(hT2CB.getAnswer()) ? 1 : 2; //  1 对 2 错 3 没做
        }
        else{
            return 3;
        }

    }

    /**
     * Disables every button, shows the analysis and decorates only the checked button with a right
     * or wrong ring and icon; text colour is left unchanged.
     */
    @Override
    public void setRightError() {

        for(int i = 0; i < radioGroup.getChildCount(); i++){
            RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
            rb.setClickable(false);
        }

        tvAnalysis.setVisibility(View.VISIBLE);

        // No selection gives id -1 and a null rbc, which stays unused because grading then returns
        // 3 and no branch touches it.
        RadioButton rbc = (RadioButton) radioGroup.getChildAt(radioGroup.getCheckedRadioButtonId());
        // returnWhetherRight runs again for each test, and each run rewrites the bean's result
        // with the same key.
        if(returnWhetherRight() == 1){
            rbc.setButtonDrawable(R.drawable.yuan_huan_right);
            rbc.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getDrawable(R.drawable.ic_right),null);
            rbc.setCompoundDrawablePadding(20);
        }else if(returnWhetherRight() == 2){
            rbc.setButtonDrawable(R.drawable.yuan_huan_error);
            rbc.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getDrawable(R.drawable.ic_wrong),null);
            rbc.setCompoundDrawablePadding(20);
        }else if(returnWhetherRight() == 3){
            //未选择什么都不做
        }
    }


    /**
     * Uses ipa_train_one, the layout whose binding requires four fixed buttons.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ipa_train_one;
    }

    @Override
    public void showError(int i, String s) {

    }
}
