/*
 * Shows one error-book multiple-choice question with four radio options. initEventAndData reads
 * the serialized record from the "bean" argument, fills the title, explanation, analysis and four
 * option labels, and then listens to the radio group. getResult maps the checked button to a
 * letter from A to D. The isChecked flag, set by that listener, decides whether a letter or an
 * empty string comes back. audioUrl is only stored and returned through its setter and getter.
 */
package com.brivora.student.fragment.errorbook;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.ErrorQuestionBean;

/**
 * 错题本 段落大意
 */
public class ErrorQuestionReadCenFragment extends BaseFragment {
    @BindView(R.id.topic_one)
    TextView tvTitle;
    @BindView(R.id.claim_one)
    TextView tvExplain;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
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
    private String audioUrl;

    private ErrorQuestionBean.RecordsBean bean;

    /**
     * Set to true by the first selection change and never set back to false in this class, so it
     * records whether the student has picked any option.
     */
    private boolean isChecked = false;
    private String chosenAnswer = null;

    @Override
    public void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = (ErrorQuestionBean.RecordsBean) bundle.getSerializable("bean");
        }
        tvExplain.setText(bean.contentBean.explain);
        tvTitle.setText(bean.contentBean.title);
        tvAnalysis.setText(HtmlUtil.relpaceP("解析：" + bean.contentBean.analysis));
        // Options are read at fixed indexes 0 to 3, so choiceList needs at least four entries or
        // get throws IndexOutOfBoundsException.
        rbOne.setText(bean.contentBean.choiceList.get(0).content);
        rbTwo.setText(bean.contentBean.choiceList.get(1).content);
        rbThree.setText(bean.contentBean.choiceList.get(2).content);
        rbFour.setText(bean.contentBean.choiceList.get(3).content);
        // Runs after the labels are set, so the listener only reacts to the student's own
        // selections.
        initRadioGroup();
    }

    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isChecked = true;
            }
        });
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    public String getAudioUrl() {
        return audioUrl;
    }

    /**
     * Holds the most recently computed answer; each getResult call overwrites it before returning
     * it.
     */
    String result = "";

    /**
     * Example: with the third button checked, isChecked is true and the switch yields "C"; before
     * any selection the else branch returns "".
     */
    public String getResult() {
        if (isChecked) {
            switch (radioGroup.getCheckedRadioButtonId()) {
                case R.id.radiobutton1:
                    result = "A";
                    break;
                case R.id.radiobutton2:
                    result = "B";
                    break;
                case R.id.radiobutton3:
                    result = "C";
                    break;
                case R.id.radiobutton4:
                    result = "D";
                    break;
            }
        }else {
            result = "";
        }
        return result;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }


    @Override
    public int getLayoutId() {
        return R.layout.ipa_train_one;
    }
}
