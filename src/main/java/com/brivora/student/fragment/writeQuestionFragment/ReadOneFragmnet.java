/*
 * Shows one reading question, made of a heading, a passage and its multiple-choice questions, read
 * from the argument bundle. initEventAndDataNoLazy parses the JSON under typeId into a
 * ReadOneModel and renders the heading and passage as rich text. It hands the question list to a
 * ReadOneAdapter together with the position and the record and question ids. Views are bound in
 * onCreateView and released in onDestroyView. Create it through newInstance so the bundle exists.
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
import com.brivora.student.adapter.questionAdapter.ReadOneAdapter;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class ReadOneFragmnet extends BaseFragment {
    @BindView(R.id.tv_timubiaoti)
    TextView tvTimubiaoti;
    @BindView(R.id.tv_xueduone)
    TextView tvXueduone;
    @BindView(R.id.re_xuedu_one)
    RecyclerView reXueduOne;
    Unbinder unbinder;
    private String context;
    private ReadOneModel readOneModel;
    private String questionId;
    private String recrodId;
    private int qPostion;

    /**
     * Sets the bundle; the keys read later are typeId, postion as spelled, recordId, id and
     * fourthName.
     */
    public static ReadOneFragmnet newInstance(Bundle bundle){
        ReadOneFragmnet readOneFragmnet = new ReadOneFragmnet();
        readOneFragmnet.setArguments(bundle);
        return readOneFragmnet;
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_xueduone_fragmnet_activity;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        //传值
        context = getArguments().getString("typeId");
        qPostion = getArguments().getInt("postion");
        recrodId = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        String title = getArguments().getString("fourthName");
        Log.d("readone", "initEventAndDataNoLazy: "+context);
        // The model must not be null: getTitle and getQuestionList are called on it below.
        readOneModel = TestSplit.JSONToObject(context, ReadOneModel.class);
        //主题
        RichText.from(title==null?"":title).imageClick(new OnRichTextClickListener(mActivity))
                .fix(new MyImageFix()).into(tvTimubiaoti);
        tvTimubiaoti.setFocusable(true);
        tvTimubiaoti.setFocusableInTouchMode(true);
        //短文
        RichText.from(readOneModel.getTitle()==null?"":readOneModel.getTitle()).imageClick(new OnRichTextClickListener(mContext))
                .fix(new MyImageFix()).into(tvXueduone);
        //选择题
        tvXueduone.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The list refuses vertical scrolling, and with fixed size and nested scrolling off the
        // questions lay out in full, while the passage above scrolls on its own through
        // ScrollingMovementMethod.
        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        reXueduOne.setLayoutManager(layoutManager);
        reXueduOne.setHasFixedSize(true);
        reXueduOne.setNestedScrollingEnabled(false);
        // qPostion goes to the adapter along with both ids; setiData fills it before setAdapter,
        // so the first layout shows the questions.
        ReadOneAdapter readOneAdapter=new ReadOneAdapter(mActivity,qPostion,recrodId,questionId);
        readOneAdapter.setiData(readOneModel.getQuestionList(),readOneModel);
        reXueduOne.setAdapter(readOneAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Unbinding after super.onDestroyView nulls the bound fields; calling it again on the same
     * binding throws.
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
