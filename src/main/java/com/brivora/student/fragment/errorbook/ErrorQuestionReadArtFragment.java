/*
 * Shows one error-book reading question with a free-text answer box. initEventAndData reads a
 * serialized record from the fragment arguments under the key "bean" and fills the title,
 * explanation and analysis views from its contentBean. getResult later hands back whatever the
 * student typed. The four view fields are filled in by the companion binding class.
 */
package com.brivora.student.fragment.errorbook;

import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.ErrorQuestionBean;

/**
 * 错题本 文章阅读
 */
public class ErrorQuestionReadArtFragment extends BaseFragment {
    @BindView(R.id.topic_hear_three)
    TextView tvTitle;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.claim_hear_three)
    TextView tvExplain;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;


    private ErrorQuestionBean.RecordsBean bean;

    @Override
    public void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = (ErrorQuestionBean.RecordsBean) bundle.getSerializable("bean");
            // The HTML title is turned into plain text, and each empty "()" pair becomes a
            // four-underscore blank, for example "I () home" shows as "I ____ home".
            tvTitle.setText(Html.fromHtml(bean.contentBean.title).toString().replace("()","____"));
            tvExplain.setText(bean.contentBean.explain);
            tvAnalysis.setText(HtmlUtil.relpaceP("解析："+bean.contentBean.analysis));
        }
    }



    @Override
    public void showError(int errorType, String msg) {

    }

    /**
     * Returns the raw typed text, or "" if nothing was entered; nothing is trimmed or checked.
     */
    public String getResult(){
    return etInput.getText().toString();
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_lis_item_base_three ;
    }
}
