/*
 * Shows one sub-question of a reading passage in history mode. The JSON from "typeId" is parsed
 * into a ReadOneModel, the "fourthName" heading and the passage title are rendered as rich text,
 * and the chosen sub-question's choices are listed through HistoryReadOneAdapterH. The "postion"
 * argument selects the sub-question and is also given to the adapter. "history" and the model's
 * analysis go to the adapter through setHistory. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView.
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
import com.brivora.student.adapter.questionAdapter.historyquestionAdapter.HistoryReadOneAdapterH;
import com.brivora.student.model.writeQuestionmodel.ReadOneModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class HistoryReadOneFragmnetH extends BaseFragment {

    @BindView(R.id.tv_xueduone)
    TextView tvXueduone;
    @BindView(R.id.re_xuedu_one)
    RecyclerView reXueduOne;
    Unbinder unbinder;
    @BindView(R.id.tv_timubiaoti)
    TextView tvTimubiaoti;
    private String context;
    /**
     * Sub-question index from "postion"; getInt gives 0 when the key is missing.
     */
    private int qPostion;
    private String recrodId;
    private ReadOneModel readOneModel;
    private String questionId;
    private String history;

    public HistoryReadOneFragmnetH() {

    }

    public static HistoryReadOneFragmnetH newInstance(Bundle bundle) {
        HistoryReadOneFragmnetH readOneFragmnet = new HistoryReadOneFragmnetH();
        readOneFragmnet.setArguments(bundle);
        return readOneFragmnet;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        context = getArguments().getString("typeId");
        qPostion = getArguments().getInt("postion");
        recrodId = getArguments().getString("recordId");
        questionId = getArguments().getString("id");
        history = getArguments().getString("history");
        String fName = getArguments().getString("fourthName");
        Log.d("readone", "initEventAndDataNoLazy: "+context);
        readOneModel = TestSplit.JSONToObject(context, ReadOneModel.class);
        RichText.from(fName)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvTimubiaoti);
        // A null passage title is shown as empty text. The TextView is then made scrollable so a
        // long passage can be read within it.
        RichText.from(readOneModel.getTitle() == null ? "" : readOneModel.getTitle())
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvXueduone);
        tvXueduone.setMovementMethod(ScrollingMovementMethod.getInstance());
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        reXueduOne.setLayoutManager(manager);
        // The adapter receives the index both here and through the choice list picked below.
        HistoryReadOneAdapterH adapter = new HistoryReadOneAdapterH(mActivity, qPostion, recrodId, questionId);
        // With qPostion 1 and a two-item question list, the second item's choices are shown. An
        // index at or past the list size throws IndexOutOfBoundsException.
        adapter.setiData(readOneModel.getQuestionList().get(qPostion).getChoiceList(), readOneModel.getQuestionList(), readOneModel);
        adapter.setHistory(history,readOneModel.getAnalysis());
        reXueduOne.setAdapter(adapter);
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
        // Drops the bound views; unbinding the same binding twice throws.
        unbinder.unbind();
    }

    /**
     * Layout resource that holds the ids bound in onCreateView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.question_xueduone_fragmnet_activity;
    }
}
