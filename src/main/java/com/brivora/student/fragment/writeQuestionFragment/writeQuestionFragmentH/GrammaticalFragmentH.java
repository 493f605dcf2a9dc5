/*
 * Shows one grammar question. It parses the question JSON from the "typeId" argument into a
 * GrammaticalModel, renders the "secondName" heading and the model title as rich text, and hands
 * the choice list and ids to GrammaticaAdapterH. That adapter fills a RecyclerView that never
 * scrolls on its own. The @BindView fields are assigned through GrammaticalFragmentH_ViewBinding,
 * and initEventAndDataNoLazy needs them non-null when BaseFragment calls it.
 */
package com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.questionAdapterH.GrammaticaAdapterH;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class GrammaticalFragmentH extends BaseFragment {


    @BindView(R.id.tv_grammatical_content)
    TextView tvGrammaticalContent;
    @BindView(R.id.gramm_recyc)
    RecyclerView grammRecyc;
    @BindView(R.id.ed_inputcontent)
    TextView edInputcontent;



    Unbinder unbinder;
    private GrammaticalModel gContent;
    private String content;
    private String recordId;
    private String questionId;

    /**
     * The bundle must carry "typeId", "recordId", "id" and "secondName", because
     * initEventAndDataNoLazy reads all four from the arguments.
     */
    public static GrammaticalFragmentH newInstance(Bundle bundle){
        GrammaticalFragmentH grammaticalFragment = new GrammaticalFragmentH();
        grammaticalFragment.setArguments(bundle);
        return grammaticalFragment;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        content = getArguments().getString("typeId");
        recordId = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        String secondName = getArguments().getString("secondName");
        // getTitle and getChoiceList are called on the result directly, so "typeId" must decode to
        // a non-null model.
        gContent = TestSplit.JSONToObject(content, GrammaticalModel.class);

        // A null heading is replaced by an empty string before rendering. Embedded images pass
        // through MyImageFix, and tapping one is handled by OnRichTextClickListener.
        RichText.from(secondName==null?"":secondName).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mActivity)).into(tvGrammaticalContent);
        tvGrammaticalContent.setFocusable(true);
        tvGrammaticalContent.setFocusableInTouchMode(true);
        // The model title goes into edInputcontent, declared here as a TextView. The
        // ScrollingMovementMethod set on the next line lets long text scroll inside it.
        RichText.from(gContent.getTitle()==null?"":gContent.getTitle()).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mActivity)).into(edInputcontent);
        edInputcontent.setMovementMethod(ScrollingMovementMethod.getInstance());
        // With vertical scrolling disabled and nested scrolling off, the list never handles
        // vertical drags. It moves only with its container.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        grammRecyc.setLayoutManager(linearLayoutManager);
        grammRecyc.setHasFixedSize(true);
        grammRecyc.setNestedScrollingEnabled(false);
        // The adapter takes the model when it is built and gets the choices plus ids through
        // setiChoice before it is attached. This way the first layout already has its data.
        GrammaticaAdapterH adapter = new GrammaticaAdapterH(mActivity,gContent);
        adapter.setiChoice(gContent.getChoiceList(),recordId,questionId);
        grammRecyc.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_grammatical_fragment_activity;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int code, String msg) {

    }
}
