/*
 * Renders a single-choice question. The arguments Bundle carries the question as a JSON string
 * under "typeId", which Gson maps into a QuestionTypeOneModel. The "flag" argument decides whether
 * the explanation or the title fills the topic TextView, and the "first" text fills the claim
 * TextView. The model's choice list then feeds a WriteSingleElectionAdapter inside a RecyclerView
 * that has vertical scrolling turned off. All of this work happens in initEventAndDataNoLazy,
 * while the lazy hook is left empty.
 */
package com.brivora.student.fragment.QuestionTypeFragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.WriteSingleElectionAdapter;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class QuestionTypeOneFragment extends BaseFragment {
    @BindView(R.id.claim_basic_train)
    TextView claimBasicTrain;
    @BindView(R.id.topic_basic_train)
    TextView topicBasicTrain;
    @BindView(R.id.rc_single_cho)
    RecyclerView rcSingleCho;

    public static QuestionTypeOneFragment newInstance(Bundle bundle) {
        QuestionTypeOneFragment fragment = new QuestionTypeOneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        String typeId = getArguments().getString("typeId");
        int postion = getArguments().getInt("postion");
        String id = getArguments().getString("id");
        String questionType = getArguments().getString("questionType");
        String questionParent = getArguments().getString("questionParent");
        String recordId = getArguments().getString("recordId");
        String flag = getArguments().getString("flag");
        String first = getArguments().getString("first");
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // Parsing as a JSON object throws for null, malformed or non-object input, so a bad
        // "typeId" stops the setup here before Gson is called.
        parser.parse(typeId).getAsJsonObject();
        // The single parsed model is also wrapped in a one-element list because the adapter takes
        // a list of questions alongside the choices.
        QuestionTypeOneModel questionTypeOneModel = gson.fromJson(typeId, new TypeToken<QuestionTypeOneModel>(){}.getType()) ;
        List<QuestionTypeOneModel> question = new ArrayList<>();
        question.add(questionTypeOneModel);
        // flag must be non-null. A value of "0" shows the explanation, and any other value shows
        // the title; a null text renders as empty.
        if (flag.equals("0")){
            RichText.from(questionTypeOneModel.getExplain() == null ? "" : questionTypeOneModel.getExplain()).bind(mActivity).showBorder(true).
                    imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(topicBasicTrain);
        }else {
            RichText.from(questionTypeOneModel.getTitle() == null ? "" : questionTypeOneModel.getTitle()).bind(mActivity).showBorder(true).
                    imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(topicBasicTrain);
        }
        RichText.from(first == null ? "" : first).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mActivity)).into(claimBasicTrain);

        // Overriding canScrollVertically to return false lays out every choice row without the
        // list scrolling by itself.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcSingleCho.setLayoutManager(manager);
        WriteSingleElectionAdapter adapter = new WriteSingleElectionAdapter(mActivity,postion,id,questionType,questionParent);
        // The adapter receives the choice list, the one-element question list and the record id.
        // It also gets the position, id, type and parent passed to its constructor.
        adapter.setiData(questionTypeOneModel.getChoiceList(),question,recordId);
        rcSingleCho.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_type_one_fragment;
    }
    @Override
    public void showError(int errorCode, String msg) {

    }
}
