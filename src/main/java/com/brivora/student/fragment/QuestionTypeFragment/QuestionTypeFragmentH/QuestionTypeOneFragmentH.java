/*
 * Renders one single-choice question whose data arrives as a JSON string in the "typeId" argument.
 * initEventAndDataNoLazy parses that JSON with Gson into a QuestionTypeOneModel. It then shows the
 * model's explanation or title in topicBasicTrain, depending on the "flag" argument, and the
 * "first" argument in claimBasicTrain. The model's choice list goes to a
 * WriteSingleElectionAdapterH in a RecyclerView that does not scroll vertically on its own, and
 * the remaining arguments (position, id, question type, parent and record id) are handed to that
 * adapter as they are.
 */
package com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.brivora.student.R;
import com.brivora.student.adapter.questionAdapter.questionAdapterH.WriteSingleElectionAdapterH;
import com.brivora.student.model.questionModel.QuestionTypeOneModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class QuestionTypeOneFragmentH extends BaseFragment {


    @BindView(R.id.claim_basic_train)
    TextView claimBasicTrain;
    @BindView(R.id.topic_basic_train)
    TextView topicBasicTrain;
    @BindView(R.id.rc_single_cho)
    RecyclerView rcSingleCho;

    // 返回一个QuestionTypeOneFragmentH
    public static QuestionTypeOneFragmentH newInstance(Bundle args) {
        QuestionTypeOneFragmentH fragment = new QuestionTypeOneFragmentH();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.question_type_one_fragment;
    }

    @Override
    public void initEventAndData() {

    }

    // 实例化控件
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        final String typeId = getArguments().getString("typeId");
        // The index is read under the key "postion"; Bundle.getInt returns 0 when that key is
        // absent.
        final int position = getArguments().getInt("postion");
        String id = getArguments().getString("id");
        String questionType = getArguments().getString("questionType");
        String questionParent = getArguments().getString("questionParent");
        String recordId = getArguments().getString("recordId");
        String first = getArguments().getString("first");
        Log.d("daadadada", "initEventAndDataNoLazy: "+typeId);
        String flag = getArguments().getString("flag");
        QuestionTypeOneModel questionTypeOneModel =null;

        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // The parse result is discarded, so its only effect is to throw if typeId is not
        // well-formed JSON or is not a JSON object, before Gson maps it.
        parser.parse(typeId).getAsJsonObject();


        questionTypeOneModel = gson.fromJson(typeId, new TypeToken<QuestionTypeOneModel>() {
        }.getType());

       // The adapter receives the model twice: once as its choice list and once wrapped in this
       // one-element list.
       List<QuestionTypeOneModel> questionTypeOneModels =new ArrayList<>();
        questionTypeOneModels.add(questionTypeOneModel);

//        题目以及解析
        if(flag.equals("0")){
            RichText.from(questionTypeOneModel.getExplain()==null?"":questionTypeOneModel.getExplain())
                    .fix(new MyImageFix())
                    .imageClick(new OnRichTextClickListener(mContext))
                    .bind(mActivity)
                    .showBorder(true)
                    .into(topicBasicTrain);
        }else {
            RichText.from(questionTypeOneModel.getTitle()==null?"":questionTypeOneModel.getTitle())
                    .fix(new MyImageFix())
                    .imageClick(new OnRichTextClickListener(mContext))
                    .bind(mActivity)
                    .showBorder(true)
                    .into(topicBasicTrain);

        }



//        “说明题意”的内容
        RichText.from(first==null?"":first)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .bind(mActivity)
                .showBorder(true)
                .into(claimBasicTrain);


//        实例化adapte
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity){
            // Returning false keeps this RecyclerView from scrolling vertically by itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcSingleCho.setLayoutManager(layoutManager);
        // setiData supplies the choices, the wrapped model and recordId before setAdapter, so the
        // adapter already holds its data when it is attached.
        WriteSingleElectionAdapterH writeSingleElectionAdapterH = new WriteSingleElectionAdapterH(mActivity,position,id,questionType,questionParent);
        writeSingleElectionAdapterH.setiData(questionTypeOneModel.getChoiceList(),questionTypeOneModels,recordId);
        rcSingleCho.setAdapter(writeSingleElectionAdapterH);

    }


    @Override
    public void showError(int errorCode, String msg) {

    }
}
