/*
 * Shows one reading question from a history record. The question JSON in the arguments bundle is
 * parsed into a ReadTwoModel, and its title and the section name are drawn as rich text. Its
 * choices, record and question ids, history value and analysis then go to a
 * HistoryReadTwoAdapterH, which is shown in a vertical list. onCreateView binds the views and
 * onDestroyView releases them. initEventAndDataNoLazy writes into those views, so it needs them
 * bound first.
 */
package com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment;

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
import com.brivora.student.adapter.questionAdapter.historyquestionAdapter.HistoryReadTwoAdapterH;
import com.brivora.student.model.writeQuestionmodel.ReadTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

/*
 *学读
 */
public class HistoryReadTwoFragmentH extends BaseFragment  {


    /**
     * Handle returned by ButterKnife.bind. onDestroyView calls unbind on it, which sets the three
     * view fields back to null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_xuedutwo)
    TextView tvXuedutwo;
    @BindView(R.id.re_xuedu_two)
    RecyclerView reXueduTwo;
    @BindView(R.id.tv_timubiaoti)
    TextView tvTimubiaoti;
    private ReadTwoModel readTwoModel;
    private String context;
    private int qPostion;
    private String recordId;
    private String questionId;
    private String history;

    @Override
    public void showError(int errorCode, String msg) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.question_xuedutwo_fragmnet_activity;
    }

    //创建新的实例
    public static HistoryReadTwoFragmentH newInstance(Bundle bundle) {
        HistoryReadTwoFragmentH twoFragment = new HistoryReadTwoFragmentH();
        twoFragment.setArguments(bundle);
        return twoFragment;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // The "typeId" entry holds the JSON text that is parsed into readTwoModel below. The
        // record id, question id and history value are kept for the adapter.
        context = getArguments().getString("typeId");
        recordId = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        history = getArguments().getString("history");
        String fifthName = getArguments().getString("fifthName");
        Log.d("nikan", "initEventAndDataNoLazy: " + context);
        // Every later step reads from this model, so the parse must produce a non-null object. A
        // null title is drawn as an empty string, but fifthName goes to RichText as it was read.
        readTwoModel = TestSplit.JSONToObject(context, ReadTwoModel.class);


        //填空的的题目
        RichText.from(readTwoModel.getTitle() == null ? "": readTwoModel.getTitle()).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvXuedutwo);
        //题目的标题
        RichText.from(fifthName).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvTimubiaoti);

        //给textview设置滚动条
        tvXuedutwo.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The title scrolls inside its own TextView through ScrollingMovementMethod. The choices
        // get a vertical LinearLayoutManager list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        reXueduTwo.setLayoutManager(linearLayoutManager);
        HistoryReadTwoAdapterH readTwoAdapter = new HistoryReadTwoAdapterH(mActivity, readTwoModel);
        // The adapter receives the choice list with the record and question ids, then the history
        // value with the analysis text. Both calls happen before the adapter is attached to the
        // list.
        readTwoAdapter.setChoiceListBeans(readTwoModel.getChoiceList(), recordId, questionId);
        readTwoAdapter.setHistory(history, readTwoModel.getAnalysis());
        reXueduTwo.setAdapter(readTwoAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Finds the three annotated views in the view the base class inflated from getLayoutId.
        // The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. A second unbind on the same handle throws, because the
        // binding holder clears its target on the first call.
        unbinder.unbind();
    }


}
