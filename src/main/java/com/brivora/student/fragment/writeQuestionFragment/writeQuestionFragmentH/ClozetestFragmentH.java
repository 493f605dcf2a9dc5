/*
 * Shows one cloze question. It reads the question JSON and the ids from the fragment arguments,
 * renders a heading and the passage as rich text, and lists the sub-questions in a RecyclerView
 * fed by ClozeTestAdapterH. ButterKnife assigns the views in onCreateView and releases them in
 * onDestroyView. initEventAndDataNoLazy uses those views directly, so they must already be bound
 * when BaseFragment calls it.
 */
package com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH;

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
import com.brivora.student.adapter.questionAdapter.questionAdapterH.ClozeTestAdapterH;
import com.brivora.student.model.writeQuestionmodel.ClozetestModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class ClozetestFragmentH extends BaseFragment {


    @BindView(R.id.tv_quesetion_content)
    TextView tvQuesetionContent;
    @BindView(R.id.rc_question_choose)
    RecyclerView rcQuestionChoose;
    @BindView(R.id.tv_timubiaoti)
    TextView tvTimubiaoti;


    Unbinder unbinder;
    private int postion;
    private String content;
    private String questionId;
    private String recrodID;
    private ClozetestModel clozetestModel;

    /**
     * All input travels in the bundle. The fragment later reads the keys "typeId", "postion",
     * "recordId", "id" and "thirdName", so the bundle must hold them before the fragment is shown.
     */
    public static ClozetestFragmentH newInstance(Bundle bundle){
        ClozetestFragmentH clozetestFragment = new ClozetestFragmentH();
        clozetestFragment.setArguments(bundle);
        return clozetestFragment;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        content = getArguments().getString("typeId");
        postion = getArguments().getInt("postion");
        recrodID = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        String thirdName = getArguments().getString("thirdName");
        // getTitle and getQuestionList are called on the result without a null check, so the JSON
        // must decode to a model.
        clozetestModel = TestSplit.JSONToObject(content, ClozetestModel.class);
        Log.d("cloze", "initEventAndDataNoLazy: "+content);
        // A missing heading becomes an empty string instead of reaching RichText as null. Images
        // in the markup go through MyImageFix, and taps on them go to OnRichTextClickListener.
        RichText.from(thirdName==null?"":thirdName).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvTimubiaoti);
        tvTimubiaoti.setFocusable(true);
        tvTimubiaoti.setFocusableInTouchMode(true);
        // The passage title gets the same null-to-empty guard as the heading, so an absent title
        // renders as blank text.
        RichText.from(clozetestModel.getTitle()==null?"":clozetestModel.getTitle()).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext)).into(tvQuesetionContent);
        // ScrollingMovementMethod lets a long passage scroll inside its own TextView, separately
        // from the option list below.
        tvQuesetionContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcQuestionChoose.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so
        // item updates need no full relayout of the parent.
        rcQuestionChoose.setHasFixedSize(true);
        rcQuestionChoose.setNestedScrollingEnabled(false);
        // The adapter gets the record and question ids up front. It then gets the sub-question
        // list together with the whole parsed model before it is attached.
        ClozeTestAdapterH clozeTestAdapter = new ClozeTestAdapterH(mActivity,recrodID,questionId);
        clozeTestAdapter.setiData(clozetestModel.getQuestionList(),clozetestModel);
        rcQuestionChoose.setAdapter(clozeTestAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_cloze_fragment_activity;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int code, String msg) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView, which produces the view. ButterKnife fills the
        // three @BindView fields through ClozetestFragmentH_ViewBinding and returns the Unbinder
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields back to null. A second unbind of the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
