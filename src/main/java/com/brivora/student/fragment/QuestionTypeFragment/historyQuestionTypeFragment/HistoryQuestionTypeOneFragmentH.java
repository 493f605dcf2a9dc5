/*
 * Renders a single-choice history question from a JSON string passed in the arguments.
 * initEventAndDataNoLazy parses it into a QuestionTypeOneModel and shows either its explain or its
 * title text, plus a top title, through RichText. It hands the choices to a non-scrolling
 * RecyclerView adapter. When a history argument is present it also reveals the correct answer and
 * the analysis, with a stock text for an empty analysis. onCreateView binds the views with
 * ButterKnife and onDestroyView releases them.
 */
package com.brivora.student.fragment.QuestionTypeFragment.historyQuestionTypeFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.historyquestionAdapter.HistoryWriteSingleElectionAdapterH;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史试题解
 */
@SuppressLint("ValidFragment")
public class HistoryQuestionTypeOneFragmentH extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.claim_basic_train)
    TextView claimBasicTrain;
    @BindView(R.id.topic_basic_train)
    TextView topicBasicTrain;
    @BindView(R.id.rc_single_cho)
    RecyclerView rcSingleCho;
    @BindView(R.id.tv_proper)
    TextView tvProper;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;

    @Override
    public int getLayoutId() {
        return R.layout.question_type_one_fragment;
    }

    @Override
    public void initEventAndData() {

    }

    public static HistoryQuestionTypeOneFragmentH newInstance(Bundle args) {
        HistoryQuestionTypeOneFragmentH fragment = new HistoryQuestionTypeOneFragmentH();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // typeId carries the whole question as a JSON object, which is parsed below.
        String testId = getArguments().getString("typeId", "");
        // Index of this question, read from the postion key and passed on to the adapter.
        int postion = getArguments().getInt("postion");
        String examId = getArguments().getString("id");
        String questionType = getArguments().getString("questionType");
        String questionParent = getArguments().getString("questionParent");

        String recordId = getArguments().getString("recordId");
        String history = getArguments().getString("history");
        String topTitle = getArguments().getString("firstName");

        Log.d("daadadada", "initEventAndDataNoLazy: "+testId);

        String gouType = getArguments().getString("flag");

        List<QuestionTypeOneModel> list;
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // Gson throws here when the argument is malformed JSON or not an object, so bad input
        // fails before any view is filled.
        parser.parse(testId).getAsJsonObject();
        QuestionTypeOneModel testBean = gson.fromJson(testId, new TypeToken<QuestionTypeOneModel>() {}.getType());

        list = new ArrayList<>();
        // The adapter receives this one-element list alongside the model's choice list.
        list.add(testBean);
        // A flag of "0" shows the model's explain text in the topic view; any other value,
        // including a missing flag, shows its title.
        if ("0".equals(gouType)){
            // A br tag is inserted before every boundary between two paragraph elements, so each
            // paragraph keeps a visible line break; a null explain renders as empty text.
            RichText.from(testBean.getExplain() == null?"": HtmlUtil.relpace(testBean.getExplain().replace("</p><p>", "<br /></p><p>")))
                    .bind(mActivity)
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .showBorder(true)
                    .into(topicBasicTrain);
        }else{
            RichText.from(testBean.getTitle() == null?"": HtmlUtil.relpace(testBean.getTitle().replace("</p><p>", "<br /></p><p>")))
                    .bind(mActivity)
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .showBorder(true)
                    .into(topicBasicTrain);
        }
            // The top title is rendered the same way into the claim view, whatever the flag.
            RichText.from(topTitle ==null?"": HtmlUtil.relpace(topTitle.replace("</p><p>", "<br /></p><p>")))
                    .bind(mActivity)
                    .imageClick(new OnRichTextClickListener(mActivity))
                    .fix(new MyImageFix())
                    .showBorder(true)
                    .into(claimBasicTrain);

        // the choice list is laid out in full inside the page, so it must not scroll on its own
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcSingleCho.setLayoutManager(layoutManager);
        // Position, exam id, question type and parent come from the arguments unchanged; recordId
        // and history are set before setAdapter so they are in place when the list is attached.
        HistoryWriteSingleElectionAdapterH adapter = new HistoryWriteSingleElectionAdapterH(mActivity,postion,examId,questionType,questionParent);
        adapter.setiData(testBean.getChoiceList(), list,recordId);
        adapter.setHistory(history);
        rcSingleCho.setAdapter(adapter);

        if (history != null){
            tvProper.setVisibility(View.VISIBLE);
            tvAnalysis.setVisibility(View.VISIBLE);

            // The answer is flattened to plain trimmed text behind a fixed label, dropping any
            // HTML styling; a null answer leaves the row blank.
            tvProper.setText(testBean.getAnswer() == null?"": Html.fromHtml("正确答案:"+testBean.getAnswer()).toString().trim());
            // A null analysis leaves the row blank, and an empty one shows the label with the
            // wujiexi string. Any other text is converted from HTML to trimmed plain text before
            // RichText renders it.
            if (!"".equals(testBean.getAnalysis()) && testBean.getAnalysis() != null){
                RichText.from(TextUtils.isEmpty(testBean.getAnalysis()) ?"": Html.fromHtml("解析:"+
                        HtmlUtil.relpace(testBean.getAnalysis().replace("</p><p>", "<br /></p><p>"))).toString().trim())
                        .fix(new MyImageFix())
                        .imageClick(new OnRichTextClickListener(mActivity))
                        .into(tvAnalysis);
            }else {
                tvAnalysis.setText(testBean.getAnalysis() == null?"":Html.fromHtml("解析:"+getResources().getString(R.string.wujiexi)));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a second call throws, so it must run once per onCreateView.
        unbinder.unbind();
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
