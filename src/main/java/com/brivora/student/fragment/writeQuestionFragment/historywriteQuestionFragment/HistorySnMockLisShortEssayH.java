/*
 * Shows a question group from a history record. The question JSON in the arguments is parsed into
 * a QuestionTypeTwoModel, and its explain text is drawn as the title. Its question list goes to a
 * HistoryLongSpeakAdapterH in a vertical list, together with the question type, parent, question
 * id, record id and history value. All setup happens once in initEventAndDataNoLazy, and
 * initEventAndData does nothing.
 */
package com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.historyquestionAdapter.HistoryLongSpeakAdapterH;
import com.brivora.student.model.questionModel.QuestionTypeTwoModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class HistorySnMockLisShortEssayH extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_long_speak)
    RecyclerView rvLongSpeak;
    private String content;
    private int postion;
    private QuestionTypeTwoModel model;
    private String recordId;
    private String questionId;
    private String questionParent;
    private String questionType;

    /**
     * Arguments are set only here, and initEventAndDataNoLazy reads them through getArguments().
     * That returns null for a fragment built without this method.
     */
    public static HistorySnMockLisShortEssayH newInstance(Bundle bundle) {
        HistorySnMockLisShortEssayH fragment = new HistorySnMockLisShortEssayH();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_mock_lis_duanwei_test;
    }

    @Override
    public void initEventAndData() {

    }


    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // The "typeId" entry holds the question JSON. "postion" is read with getInt, so it is 0
        // when the key is absent.
        content = getArguments().getString("typeId");
        postion = getArguments().getInt("postion");
        questionParent = getArguments().getString("questionParent");
        questionType = getArguments().getString("questionType");
        questionId = getArguments().getString("id");
        recordId = getArguments().getString("recordId");
        String history = getArguments().getString("history");
        Log.d("longspeakddddddd", "initEventAndDataNoLazy: " + content);
        model = TestSplit.JSONToObject(content, QuestionTypeTwoModel.class);
        // The title shows the model's explain text, with the same image fix and click listener the
        // other history fragments use.
        RichText.from(model.getExplain()).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvTitle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rvLongSpeak.setLayoutManager(linearLayoutManager);
        //历史记录的数据
        HistoryLongSpeakAdapterH longSpeakAdapter = new HistoryLongSpeakAdapterH(mActivity, questionType,questionParent, questionId, recordId);
        longSpeakAdapter.setChoiceListBeans(model.getQuestionList(),model);
        longSpeakAdapter.setHistory(history);
        rvLongSpeak.setAdapter(longSpeakAdapter);
    }

}
