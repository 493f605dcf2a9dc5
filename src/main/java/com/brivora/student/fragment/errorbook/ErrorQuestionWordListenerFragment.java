/*
 * Shows an error-book word-listening question whose choices are images in a grid. initEventAndData
 * takes the serialized record from the "bean" argument, and initData fills the explanation and
 * analysis text, hands choiceList to ErrorqUestionPiCAdapter and calls setSelect. getResult
 * returns the result field, which starts as "" and is not reassigned anywhere in this class.
 */
package com.brivora.student.fragment.errorbook;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.errorbook.ErrorqUestionPiCAdapter;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.ErrorQuestionBean;

/**
 * 错题本 单词听力 图片选择
 */

public class ErrorQuestionWordListenerFragment extends BaseFragment {

    @BindView(R.id.claim_basic_train)
    TextView tvExplain;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;
    @BindView(R.id.iv_one_click)
    ImageView ivOneC;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;

    private String chosenAnswer;

    private ErrorQuestionBean.RecordsBean bean;

    private static final String BEAN_KEY = "PicContentKey";

    private static final String HISTORY_KEY = "HistoryKey";

    private boolean hasHistory;

    private boolean isFour = false;

    private boolean hasChecked = false;

    private String result = "";

    private String audioUrl;

    @Override
    public void initEventAndData() {
        // getArguments is dereferenced without a check, so this fragment must be created with
        // arguments that hold "bean".
        bean = (ErrorQuestionBean.RecordsBean) getArguments().getSerializable("bean");
        initData();
    }

    private void initData() {
        tvExplain.setText(bean.contentBean.explain);
        tvAnalysis.setText(HtmlUtil.relpaceP("解析：" + bean.contentBean.analysis));
        // Three columns: with four choices, the grid shows a row of three and then a row of one.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The adapter receives the choice list directly from the record, so it shows the choices
        // in the order the record lists them.
        ErrorqUestionPiCAdapter adapter = new ErrorqUestionPiCAdapter(bean.contentBean.choiceList);
        recyclerView.setAdapter(adapter);
        setSelect();
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    public String getResult() {
        return result;
    }


    private void setSelect() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.sn_hear_one_item;
    }

}
