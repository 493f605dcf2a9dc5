/*
 * Shows one question group from JSON passed in the fragment arguments: the explanation as rich
 * text in a title view, and its sub-questions in a list. All setup happens in
 * initEventAndDataNoLazy. It reads the arguments, parses the JSON into a QuestionTypeTwoModel and
 * renders the explanation. It then hands the sub-question list, together with the question type,
 * parent, id and record id, to a LongSpeakAdapterH.
 */
package com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.questionAdapterH.LongSpeakAdapterH;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnMockLisShortEssayH extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_long_speak)
    RecyclerView rvLongSpeak;
    Unbinder unbinder;

    private QuestionTypeTwoModel model;
    private String content;
    private int postion;
    private String questionType, questionParent, questionId, recordId;

    public static SnMockLisShortEssayH newInstance(Bundle bundle) {
        SnMockLisShortEssayH fragment = new SnMockLisShortEssayH();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // The 'typeId' argument carries the question's JSON text, not an id; it is parsed into the
        // model below.
        content = getArguments().getString("typeId");
        postion = getArguments().getInt("postion");
        questionParent = getArguments().getString("questionParent");
        questionType = getArguments().getString("questionType");
        questionId = getArguments().getString("id");
        recordId = getArguments().getString("recordId");
        Log.d("longspeakddddddd", "initEventAndDataNoLazy: " + content);
        model = TestSplit.JSONToObject(content, QuestionTypeTwoModel.class);

        // A null explanation is rendered as an empty string. Image taps go to
        // OnRichTextClickListener, and images pass through MyImageFix before display.
        RichText.from(model.getExplain() == null ? "" : model.getExplain())
                .imageClick(new OnRichTextClickListener(mActivity))
                .fix(new MyImageFix())
                .into(tvTitle);


        // Vertical scrolling is turned off for this list, and nested scrolling below as well, so
        // the list itself never scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvLongSpeak.setLayoutManager(layoutManager);
        rvLongSpeak.setHasFixedSize(true);
        rvLongSpeak.setNestedScrollingEnabled(false);

        LongSpeakAdapterH longSpeakAdapter = new LongSpeakAdapterH(mActivity, questionType, questionParent, questionId, recordId);
        // The adapter receives both the sub-question list and the whole model it came from.
        longSpeakAdapter.setChoiceListBeans(model.getQuestionList(), model);
        rvLongSpeak.setAdapter(longSpeakAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_mock_lis_duanwei_test;
    }

    @Override
    public void showError(int errorType, String errorMsg) {

    }

}
