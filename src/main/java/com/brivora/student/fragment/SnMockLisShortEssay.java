/*
 * Shows a listening short-passage item. initEventAndDataNoLazy reads the question JSON and four
 * identifying strings from the arguments and converts the JSON to a QuestionTypeTwoModel. It
 * renders the model's explanation into tvTitle. It then hands the model's question list and the
 * identifiers to a LongSpeakAdapter shown in a vertical list. Arguments must be set before the
 * fragment initialises, as newInstance does.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.LongSpeakAdapter;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnMockLisShortEssay extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_long_speak)
    RecyclerView rvLongSpeak;
    Unbinder unbinder;
    private String content;

    private QuestionTypeTwoModel model;
    private int postion;
    /**
     * These four strings come straight from the bundle keys questionParent, questionType, id and
     * recordId, and are only forwarded to the adapter.
     */
    private String questionParent;
    private String questionType;
    private String questionId;
    private String recordId;

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_mock_lis_duanwei_test;
    }

    @Override
    public void initEventAndData() {

    }

    public static SnMockLisShortEssay newInstance(Bundle bundle) {
        SnMockLisShortEssay snMockLisShortEssay = new SnMockLisShortEssay();
        snMockLisShortEssay.setArguments(bundle);

        return snMockLisShortEssay;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // The question JSON is expected under typeId, the same key the reading fragment uses.
        content = this.getArguments().getString("typeId");
        postion = this.getArguments().getInt("postion");
        questionParent=this.getArguments().getString("questionParent");
        questionType=this.getArguments().getString("questionType");
        questionId=this.getArguments().getString("id");
        recordId=this.getArguments().getString("recordId");
        Log.d("longspeakddddddd", "initEventAndDataNoLazy: "+content);
        model = TestSplit.JSONToObject(content, QuestionTypeTwoModel.class);
        RichText.from(model.getExplain() == null ? "" : model.getExplain()).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mActivity)).into(tvTitle);
        // The layout manager reports vertical scrolling as possible in every case.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        // Lets the explanation scroll inside its own view when it is longer than the view.
        tvTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        rvLongSpeak.setLayoutManager(layoutManager);
        // Fixed size tells the RecyclerView that adapter changes do not alter its own dimensions,
        // so it can skip relaying itself out.
        rvLongSpeak.setHasFixedSize(true);
        // Stops the list from passing its scroll events to a nested-scrolling parent.
        rvLongSpeak.setNestedScrollingEnabled(false);
        LongSpeakAdapter quesChoiceAdapter = new LongSpeakAdapter(mActivity,questionType,questionParent,questionId,recordId);
        // The adapter receives both the question list and the whole model it came from.
        quesChoiceAdapter.setChoiceListBeans(model.getQuestionList(),model);
        rvLongSpeak.setAdapter(quesChoiceAdapter);

    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
