/*
 * Shows one cloze question in history mode. The JSON from the "typeId" argument is parsed into a
 * ClozetestModel, the "thirdName" heading and the model title are rendered as rich text, and the
 * choices of one sub-question are listed through HistoryClozeTestAdapterH. The "postion" argument
 * picks that sub-question from the model's question list. The "history" argument and the model's
 * analysis are handed to the adapter through setHistory. ButterKnife binds the views in
 * onCreateView and releases them in onDestroyView.
 */
package com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.historyquestionAdapter.HistoryClozeTestAdapterH;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class HistoryClozetestFragmentH extends BaseFragment  {

    @BindView(R.id.tv_quesetion_content)
    TextView tvQuesetionContent;
    @BindView(R.id.rc_question_choose)
    RecyclerView rcQuestionChoose;
    Unbinder unbinder;

    public HistoryClozetestFragmentH() {

    }

    public static HistoryClozetestFragmentH newInstance(Bundle bundle) {
        HistoryClozetestFragmentH clozetestFragment = new HistoryClozetestFragmentH();
        clozetestFragment.setArguments(bundle);
        return clozetestFragment;
    }

    @Override
    public void initEventAndData() {

    }

    private String content;
    /**
     * Index into the model's question list. Bundle.getInt yields 0 when "postion" is absent, so
     * the first sub-question is shown in that case.
     */
    private int postion;
    private String recrodID;
    private ClozetestModel clozetestModel;
    private String questionId;
    /**
     * String from the "history" argument, passed unchanged to the adapter.
     */
    private String history;
    @BindView(R.id.tv_timubiaoti)
    TextView tvTimubiaoti;

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        content = getArguments().getString("typeId");
        postion = getArguments().getInt("postion");
        recrodID = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        history = getArguments().getString("history");
        String tName = getArguments().getString("thirdName");
        clozetestModel = TestSplit.JSONToObject(content, ClozetestModel.class);
        Log.d("cloze", "initEventAndDataNoLazy: "+content);
        RichText.from(tName)
                .fix(new MyImageFix())
                .imageClick(
                        new OnRichTextClickListener(mContext))
                .into(tvTimubiaoti);
        // A null title becomes empty text before rendering.
        RichText.from(clozetestModel.getTitle() == null ? "" : clozetestModel.getTitle())
                .fix(new MyImageFix())
                .imageClick(        new
                                    OnRichTextClickListener(mContext))
                .into(tvQuesetionContent);
        // Lets the long cloze text scroll within its TextView.
        tvQuesetionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Unlike ReadTwoFragment, this list keeps the default LinearLayoutManager, which allows
        // vertical scrolling.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        rcQuestionChoose.setLayoutManager(manager);
        HistoryClozeTestAdapterH adapter = new HistoryClozeTestAdapterH(mActivity, recrodID, questionId);
        // For example, with postion 2 and three sub-questions, the adapter gets the third
        // sub-question's choices plus the full list and the model. A postion at or past the list's
        // size throws IndexOutOfBoundsException.
        adapter.setiData(clozetestModel.getQuestionList().get(postion).getChoiceList(), clozetestModel.getQuestionList(), clozetestModel);
        adapter.setHistory(history,clozetestModel.getAnalysis());
        rcQuestionChoose.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_cloze_fragment_activity;
    }

    @Override
    public void showError(int errorCode, String msg) {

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
        // Releases the views bound in onCreateView; the binding throws if unbound twice.
        unbinder.unbind();
    }
}
