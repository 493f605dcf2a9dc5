/*
 * Shows a history question built from ready-made HTML strings in the arguments.
 * initEventAndDataNoLazy renders the third-level name, the topic and the content into three text
 * views through RichText, each with the same image fix and click handler. When a history argument
 * is present it also reveals the correct answer and an analysis, with a stock text for an empty
 * analysis. Views are bound in onCreateView and released in onDestroyView.
 */
package com.brivora.student.fragment.QuestionTypeFragment.historyQuestionTypeFragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

/**
 * 历史试题解
 */
public class HistoryQuestionTypeThreeFragmentH extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_explain_long)
    TextView tvExplainLong;
    @BindView(R.id.tv_content_long)
    RecyclerView tvContentLong;
    @BindView(R.id.tv_topic_long)
    TextView tvTopicLong;
    @BindView(R.id.tv_topic_duan)
    TextView tvTopicDuan;
    @BindView(R.id.tv_proper)
    TextView tvProper;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    private QuestionTypeThreeModel questionTypeThreeModel;


    /**
     * Stores the bundle; topic, contect, thirdName, history, tvProper and analysis are read from
     * it later, and any left out come back null.
     */
    public static HistoryQuestionTypeThreeFragmentH newInstance(Bundle args) {
        HistoryQuestionTypeThreeFragmentH fragment = new HistoryQuestionTypeThreeFragmentH();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_type_three_fragmnet_activity;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        getArguments().getString("typeId");
        String topic = getArguments().getString("topic");
        String contect = getArguments().getString("contect");
        String thirdName = getArguments().getString("thirdName");
        String history = getArguments().getString("history");
        // The correct answer travels under the tvProper key.
        String properAnswer = getArguments().getString("tvProper");
        String analysis = getArguments().getString("analysis");

        RichText.from(thirdName)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvExplainLong);

        RichText.from(topic)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvTopicLong);

        RichText.from(contect)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvTopicDuan);

        // Answer and analysis appear only with a history value; otherwise they keep the layout's
        // visibility.
        if (history != null){
            tvProper.setVisibility(View.VISIBLE);
            tvAnalysis.setVisibility(View.VISIBLE);

            // Unlike the analysis, the answer is parsed as HTML into a styled span behind a fixed
            // label; null leaves the row blank.
            tvProper.setText(properAnswer == null? "" : Html.fromHtml("正确答案:"+properAnswer));
            // A non-empty analysis is rendered raw after the label, and an empty one shows the
            // label with the wujiexi string. A null analysis renders empty text.
            if (!"".equals(analysis) && analysis != null){
                RichText.from(analysis ==null ? "" : "解析:"+analysis)
                        .fix(new MyImageFix())
                        .imageClick(new OnRichTextClickListener(mContext))
                        .into(tvAnalysis);
            }else {
                RichText.from(analysis ==null ? "" : "解析:"+getResources().getString(R.string.wujiexi))
                        .fix(new MyImageFix())
                        .imageClick(new OnRichTextClickListener(mContext))
                        .into(tvAnalysis);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds onto the view returned by the base class; the view fields stay null until this
        // runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all six view fields; a second call throws.
        unbinder.unbind();
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
