/*
 * Shows one multiple-choice item from the error book as radio buttons and reports which one was
 * picked. initEventAndData reads the RecordsBean stored under "bean" in the arguments, writes its
 * explanation and up to four choices as "key.  content", then installs the group listener.
 * getResult later turns the checked button into a letter. The isChecked flag, set by the listener,
 * is the only state shared between the two.
 */
package com.brivora.student.fragment.errorbook;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.model.ErrorQuestionBean;

public class ErrorQuestionChoiceListenerFragment extends BaseFragment {
    @BindView(R.id.topic_one)
    TextView topicOne;
    @BindView(R.id.radiobutton1)
    RadioButton radiobutton1;
    @BindView(R.id.radiobutton2)
    RadioButton radiobutton2;
    @BindView(R.id.radiobutton3)
    RadioButton radiobutton3;
    @BindView(R.id.radiobutton4)
    RadioButton radiobutton4;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.claim_one)
    TextView claimOne;
    private ErrorQuestionBean.RecordsBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.ipa_train_one;
    }

    @Override
    public void initEventAndData() {
        // The bean's contentBean must already be filled in, since every branch below reads explain
        // and choiceList from it.
        bean = (ErrorQuestionBean.RecordsBean) getArguments().getSerializable("bean");
        // Type "1" needs at least three choices, because the first three are read unconditionally;
        // the fourth button appears only when a fourth choice exists, e.g. 3 choices leave
        // radiobutton4 hidden.
        if (bean.questionType.equals("1")) {
            claimOne.setText(bean.contentBean.explain);
            radiobutton4.setVisibility(View.GONE);
            radiobutton1.setText(bean.contentBean.choiceList.get(0).key + ".  " + bean.contentBean.choiceList.get(0).content);
            radiobutton2.setText(bean.contentBean.choiceList.get(1).key + ".  " + bean.contentBean.choiceList.get(1).content);
            radiobutton3.setText(bean.contentBean.choiceList.get(2).key + ".  " + bean.contentBean.choiceList.get(2).content);
            if (bean.contentBean.choiceList.size() > 3) {
                radiobutton4.setVisibility(View.VISIBLE);
                radiobutton4.setText(bean.contentBean.choiceList.get(3).key + ".  " + bean.contentBean.choiceList.get(3).content);
            }
        } else {
            // Any other type needs at least two choices; buttons three and four are hidden first
            // and shown one at a time as the list grows, so 3 choices show buttons one to three
            // and 5 choices still show only four.
            claimOne.setText(bean.contentBean.explain);
            radiobutton4.setVisibility(View.GONE);
            radiobutton3.setVisibility(View.GONE);
            radiobutton1.setText(bean.contentBean.choiceList.get(0).key + ".  " + bean.contentBean.choiceList.get(0).content);
            radiobutton2.setText(bean.contentBean.choiceList.get(1).key + ".  " + bean.contentBean.choiceList.get(1).content);
            if (bean.contentBean.choiceList.size() > 2) {
                radiobutton3.setVisibility(View.VISIBLE);
                radiobutton3.setText(bean.contentBean.choiceList.get(2).key + ".  " + bean.contentBean.choiceList.get(2).content);
            }
            if (bean.contentBean.choiceList.size() > 3) {
                radiobutton4.setVisibility(View.VISIBLE);
                radiobutton4.setText(bean.contentBean.choiceList.get(3).key + ".  " + bean.contentBean.choiceList.get(3).content);
            }
        }
        initGroup();
    }

    /**
     * Becomes true on the first check change and is never reset, so getResult returns "" only
     * until something has been selected.
     */
    private boolean isChecked = false;

    private void initGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isChecked = true;
            }
        });

    }

    /**
     * The letter depends on the button's position, not on the choice key printed on it, e.g.
     * radiobutton2 gives "B"; if the group reports no checked id (-1), the default branch keeps
     * key as "".
     */
    public String getResult() {
        String key = "";

        if (isChecked) {
            int id = radioGroup.getCheckedRadioButtonId();
            switch (id) {
                case R.id.radiobutton1:
                    key = "A";
                    break;
                case R.id.radiobutton2:
                    key = "B";
                    break;
                case R.id.radiobutton3:
                    key = "C";
                    break;
                case R.id.radiobutton4:
                    key = "D";
                    break;
                default:
                    break;
            }
        } else {
            key = "";
        }
        return key;
    }

    @Override
    public void showError(int errorType, String msg) {

    }

}
