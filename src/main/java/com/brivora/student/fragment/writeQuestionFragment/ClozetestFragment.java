/*
 * Shows one cloze question, made of a heading, a passage and a list of answer choices, all taken
 * from the fragment's argument bundle. initEventAndDataNoLazy reads the bundle and parses the JSON
 * held under typeId into a ClozetestModel. It renders the heading and passage as rich text and
 * hands the model's question list, with the record and question ids, to a ClozeTestAdapter. Views
 * are bound in onCreateView and unbound in onDestroyView. Create it through newInstance so the
 * bundle is present.
 */
package com.brivora.student.fragment.writeQuestionFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.brivora.student.adapter.questionAdapter.ClozeTestAdapter;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class ClozetestFragment extends BaseFragment {
    @BindView(R.id.tv_timubiaoti)
    TextView tvTimubiaoti;
    @BindView(R.id.tv_quesetion_content)
    TextView tvQuesetionContent;
    @BindView(R.id.rc_question_choose)
    RecyclerView rcQuestionChoose;
    Unbinder unbinder;
    private String recrodID;
    private String questionId;
    private int postion;
    private ClozetestModel clozetestModel;
    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.question_cloze_fragment_activity;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // getArguments is null for a fragment built without newInstance, and these reads would
        // then throw; the typeId entry is parsed below as the question's JSON.
        content = getArguments().getString("typeId");
        postion = getArguments().getInt("postion");
        recrodID = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        String title = getArguments().getString("thirdName");
        // The result must not be null: getTitle and getQuestionList are called on it below, so
        // content has to describe a ClozetestModel.
        clozetestModel = TestSplit.JSONToObject(content, ClozetestModel.class);
        //主题
        Log.d("cloze", "initEventAndDataNoLazy: " + content);
        // A null heading is rendered as empty text rather than passed on as null.
        RichText.from(title == null?"":title)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvTimubiaoti);
        tvTimubiaoti.setFocusable(true);
        tvTimubiaoti.setFocusableInTouchMode(true);

        RichText.from(clozetestModel.getTitle()==null?"":clozetestModel.getTitle()).imageClick(new OnRichTextClickListener(mActivity))
                .fix(new MyImageFix()).into(tvQuesetionContent);

        // The passage scrolls inside its own TextView, because ScrollingMovementMethod handles
        // drags on the text.
        tvQuesetionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        //选择题目
        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcQuestionChoose.setLayoutManager(layoutManager);
        rcQuestionChoose.setHasFixedSize(true);
        rcQuestionChoose.setNestedScrollingEnabled(false);
        ClozeTestAdapter clozeTestAdapter=new ClozeTestAdapter(mActivity, recrodID,  questionId);
        // The data is set before setAdapter, so the first layout already has rows; the adapter
        // gets both the question list and the whole model.
        clozeTestAdapter.setiData(clozetestModel.getQuestionList(),clozetestModel);
        rcQuestionChoose.setAdapter(clozeTestAdapter);
    }

    public ClozetestFragment() {

    }

    /**
     * Sets the bundle that initEventAndDataNoLazy reads, with keys typeId, postion, recordId, id
     * and thirdName.
     */
    public static ClozetestFragment newInstance(Bundle args) {
        ClozetestFragment fragment = new ClozetestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * unbind runs after super.onDestroyView; it throws if this binding was already cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
