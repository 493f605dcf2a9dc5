/*
 * Shows one grammar question, made of a heading, the question text and a list of choices, all
 * taken from the argument bundle. initEventAndDataNoLazy parses the JSON under typeId into a
 * GrammaticalModel and renders the heading and text as rich text. It then gives the choice list,
 * with the record and question ids, to a GrammaticaAdapter. Create it through newInstance so the
 * bundle is present.
 */
package com.brivora.student.fragment.writeQuestionFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.GrammaticaAdapter;
import com.brivora.student.listenReadExercises.HtmlUtil;
import com.brivora.student.model.writeQuestionmodel.GrammaticalModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

/**
 * 描述：语法
 */
public class GrammaticalFragment extends BaseFragment {
    @BindView(R.id.tv_grammatical_content)
    TextView tvGrammaticalContent;
    @BindView(R.id.gramm_recyc)
    RecyclerView grammRecyc;
    @BindView(R.id.ed_inputcontent)
    TextView edInputcontent;
    Unbinder unbinder;
    private String content;
    private GrammaticalModel gContent;
    private String questionId;
    private String recordId;

    @Override
    public int getLayoutId() {
        return R.layout.question_grammatical_fragment_activity;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // The heading comes from secondName, where the cloze page reads thirdName and the reading
        // page fourthName.
        String title = getArguments().getString("secondName");
        //传值
        content = getArguments().getString("typeId");
        recordId = getArguments().getString("recordId");
        questionId = getArguments().getString("id");

        // Must parse to a model: the getTitle and getChoiceList calls below dereference it.
        gContent = TestSplit.JSONToObject(content,GrammaticalModel.class);

        //更改title
        RichText.from(title == null?"":title)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvGrammaticalContent);
        tvGrammaticalContent.setFocusable(true);
        tvGrammaticalContent.setFocusableInTouchMode(true);
        //识别html
        RichText.from((gContent.getTitle()==null?"":HtmlUtil.relpace(gContent.getTitle().replace("</p><p>","<br /></p><p>")))).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(edInputcontent);
        edInputcontent.setMovementMethod(ScrollingMovementMethod.getInstance());
        //语法
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        grammRecyc.setLayoutManager(layoutManager);
        grammRecyc.setHasFixedSize(true);
        grammRecyc.setNestedScrollingEnabled(false);

        // The adapter gets the model in its constructor and the choices with both ids through
        // setiChoice, before setAdapter attaches it.
        GrammaticaAdapter grammaticaAdapter=new GrammaticaAdapter(mActivity,gContent);
        grammaticaAdapter.setiChoice(gContent.getChoiceList(),recordId,questionId);
        grammRecyc.setAdapter(grammaticaAdapter);
    }

    /**
     * Sets the bundle that initEventAndDataNoLazy reads, with keys typeId, recordId, id and
     * secondName.
     */
    public static GrammaticalFragment newInstance(Bundle args) {
        GrammaticalFragment fragment = new GrammaticalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
