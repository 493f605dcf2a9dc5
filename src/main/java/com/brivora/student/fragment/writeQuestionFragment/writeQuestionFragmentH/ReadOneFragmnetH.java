/*
 * Shows one reading question with several sub-questions. It reads the question JSON, position and
 * ids from the arguments, renders the "fourthName" heading and the passage title as rich text, and
 * lists the sub-questions in a RecyclerView driven by ReadOneAdapterH. ButterKnife binds the views
 * in onCreateView and unbinds them in onDestroyView, and initEventAndDataNoLazy expects them to be
 * bound when BaseFragment calls it.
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
import com.brivora.student.adapter.questionAdapter.questionAdapterH.ReadOneAdapterH;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class ReadOneFragmnetH extends BaseFragment {


    @BindView(R.id.tv_xueduone)
    TextView tvXueduone;
    @BindView(R.id.re_xuedu_one)
    RecyclerView reXueduOne;
    @BindView(R.id.tv_timubiaoti)
    TextView tvTimubiaoti;


    Unbinder unbinder;
    private String context;
    private ReadOneModel readOneModel;
    private int qPostion;
    private String recrodId;
    private String questionId;

    /**
     * The bundle must already hold "typeId", "postion", "recordId", "id" and "fourthName", because
     * the fragment reads them only from its arguments.
     */
    public static ReadOneFragmnetH newInstance( Bundle bundle){
        ReadOneFragmnetH readOneFragmnet = new ReadOneFragmnetH();
        readOneFragmnet.setArguments(bundle);
        return readOneFragmnet;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        context = getArguments().getString("typeId");
        // getInt returns 0 when "postion" is absent, so a missing key silently becomes position 0
        // for the adapter.
        qPostion = getArguments().getInt("postion");
        recrodId = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        String fourthName = getArguments().getString("fourthName");
        Log.d("readone", "initEventAndDataNoLazy: "+context);
        // The parsed model is used without a null check, so "typeId" must hold JSON that decodes
        // to a ReadOneModel.
        readOneModel = TestSplit.JSONToObject(context, ReadOneModel.class);
        // A null heading is rendered as an empty string. MyImageFix processes images in the
        // markup, and OnRichTextClickListener receives taps on them.
        RichText.from(fourthName==null?"":fourthName).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvTimubiaoti);
        tvTimubiaoti.setFocusable(true);
        tvTimubiaoti.setFocusableInTouchMode(true);
        RichText.from(readOneModel.getTitle()==null?"":readOneModel.getTitle()).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext)).into(tvXueduone);
        // The passage can be longer than its TextView, so ScrollingMovementMethod lets it scroll
        // within its own bounds.
        tvXueduone.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The layout manager refuses vertical scrolling and nested scrolling is turned off below.
        // As a result the list does not take vertical drags, and its rows move only with the
        // enclosing view.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reXueduOne.setLayoutManager(linearLayoutManager);
        // A fixed size lets RecyclerView skip resizing itself when adapter contents change.
        reXueduOne.setHasFixedSize(true);
        reXueduOne.setNestedScrollingEnabled(false);
        // Unlike the cloze and grammar fragments, this adapter also receives the position from
        // "postion", together with the record and question ids. It then gets the sub-question list
        // and the full model before being attached.
        ReadOneAdapterH readOneAdapter = new ReadOneAdapterH(mActivity,qPostion,recrodId,questionId);
        readOneAdapter.setiData(readOneModel.getQuestionList(),readOneModel);
        reXueduOne.setAdapter(readOneAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_xueduone_fragmnet_activity;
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
        // ButterKnife must bind after super.onCreateView has produced the view. The returned
        // Unbinder is kept so onDestroyView can release the same bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null. Unbinding twice throws IllegalStateException.
        unbinder.unbind();
    }
}
