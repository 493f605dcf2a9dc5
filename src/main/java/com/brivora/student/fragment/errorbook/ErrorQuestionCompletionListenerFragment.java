/*
 * Shows a fill-in question from the error book and hands back what the user typed.
 * initEventAndData reads the RecordsBean under "bean" and writes its explanation, its analysis
 * with a label in front, and its title; getResult returns the EditText's current text.
 */
package com.brivora.student.fragment.errorbook;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.ErrorQuestionBean;

public class ErrorQuestionCompletionListenerFragment extends BaseFragment {
    @BindView(R.id.claim_basic_two)
    TextView tvQusExplain;
    @BindView(R.id.topic_basic_two)
    TextView tvQusTitle;
    @BindView(R.id.fill_basic_two)
    EditText edInput;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    private String audioUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_lis_item_base_f;
    }

    @Override
    public void initEventAndData() {
        Bundle mBundle = getArguments();
        // Without arguments the three text views keep whatever the layout defines.
        if (mBundle != null) {
            ErrorQuestionBean.RecordsBean record = (ErrorQuestionBean.RecordsBean) mBundle.getSerializable("bean");
            tvQusExplain.setText(record.contentBean.explain);
            tvAnalysis.setText(HtmlUtil.relpaceP("解析：" + record.contentBean.analysis));
            tvQusTitle.setText(HtmlUtil.relpaceP(record.contentBean.title));
        }
    }

    /**
     * Returns the raw input, "" if nothing was typed; the views must be bound before this is
     * called.
     */
    public String getResult() {
        return edInput.getText().toString();
    }

    @Override
    public void showError(int errorType, String msg) {

    }

}
