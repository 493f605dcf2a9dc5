/*
 * Shows one grammar question in history mode. The JSON from the "typeId" argument is parsed into a
 * GrammaticalModel, the "secondName" string is rendered into tvGrammaticalContent, the model title
 * into edInputcontent, and the model's choice list is shown through HistoryGrammaticaAdapterH. The
 * adapter also receives the record and question ids, and through setHistory, the "history"
 * argument with the model's analysis. The ButterKnife binding is kept in unbinder1, which is
 * created in onCreateView and released in onDestroyView.
 */
package com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.historyquestionAdapter.HistoryGrammaticaAdapterH;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class HistoryGrammaticalFragmentH extends BaseFragment  {

    @BindView(R.id.tv_grammatical_content)
    TextView tvGrammaticalContent;
    @BindView(R.id.gramm_recyc)
    RecyclerView grammRecyc;
    Unbinder unbinder;
    @BindView(R.id.ed_inputcontent)
    TextView edInputcontent;
    /**
     * Binding returned by ButterKnife.bind in onCreateView; onDestroyView unbinds through this
     * field.
     */
    Unbinder unbinder1;

    public HistoryGrammaticalFragmentH() {

    }

    public static HistoryGrammaticalFragmentH newInstance(Bundle bundle) {
        HistoryGrammaticalFragmentH grammaticalFragment = new HistoryGrammaticalFragmentH();
        grammaticalFragment.setArguments(bundle);
        return grammaticalFragment;
    }

    @Override
    public void initEventAndData() {

    }

    private String content;
    private GrammaticalModel gContent;
    private String recordId;
    private String questionId;
    private String history;

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        content = getArguments().getString("typeId");
        recordId = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        history = getArguments().getString("history");
        String sName = getArguments().getString("secondName");
        // Parses the raw JSON; its title, choice list and analysis feed the views and the adapter
        // below.
        gContent = TestSplit.JSONToObject(content, GrammaticalModel.class);
        RichText.from(sName)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvGrammaticalContent);
        // The title is rendered as rich text in a scrolling TextView. Images pass through
        // MyImageFix, and taps on them go to OnRichTextClickListener.
        RichText.from(gContent.getTitle())
                .fix(new MyImageFix())
                .imageClick((    new
                                         OnRichTextClickListener(mContext)))
                .into(edInputcontent);
        edInputcontent.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        grammRecyc.setLayoutManager(manager);
        // The whole choice list is shown here, with no sub-question index as in the cloze and
        // reading history fragments.
        HistoryGrammaticaAdapterH grammaticaAdapterH = new HistoryGrammaticaAdapterH(mActivity, gContent);
        grammaticaAdapterH.setiChoice(gContent.getChoiceList(), recordId, questionId);
        // Called after setiChoice and before setAdapter, so the adapter already holds its choices
        // and its history data when the list is attached.
        grammaticaAdapterH.setHistory(history,gContent.getAnalysis());
        grammRecyc.setAdapter(grammaticaAdapterH);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_grammatical_fragment_activity;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder1.unbind();
    }
}
