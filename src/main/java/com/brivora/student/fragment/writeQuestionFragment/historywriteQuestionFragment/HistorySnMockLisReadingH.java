/*
 * Shows one question from a history record. The question JSON in the arguments is parsed into a
 * QuestionTypeFiveModel, and the section name and question title are written to two TextViews.
 * When a history value is present, the analysis is shown in a third view. onCreateView binds the
 * views through unbinder2, and onDestroyView releases them with the same handle.
 */
package com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.google.gson.JsonParser;
import com.brivora.student.R;
import com.brivora.student.model.questionModel.QuestionTypeFiveModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class HistorySnMockLisReadingH extends BaseFragment  {
    Unbinder unbinder;
    Unbinder unbinder1;
     /**
      * This is the Unbinder that onCreateView assigns and onDestroyView releases.
      */
     Unbinder unbinder2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title_biaoti)
    TextView tvTitleBiaoti;
    @BindView(R.id.tv_proper)
    TextView tvProper;

    /**
     * Arguments are set only here, so getArguments() is non-null when initEventAndDataNoLazy reads
     * it.
     */
    public static HistorySnMockLisReadingH newInstance(Bundle bundle) {
        HistorySnMockLisReadingH HistorySnMockLisReadingH = new HistorySnMockLisReadingH();
        HistorySnMockLisReadingH.setArguments(bundle);
        return HistorySnMockLisReadingH;
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_mock_lis_sentence_test;
    }

    @Override
    public void initEventAndData() {

    }




    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        // The "typeId" entry carries the question JSON. "fifthName" is the text shown in
        // tvTitleBiaoti.
        String content = getArguments().getString("typeId");
        String fifthName = getArguments().getString("fifthName");
        getArguments().getInt("postion");
        String history = getArguments().getString("history");
        JsonParser parser = new JsonParser();
        // Gson's JsonParser throws on malformed JSON, and getAsJsonObject throws on a non-object
        // value. So this log line stops setup before the model is built whenever content is not a
        // JSON object.
        Log.d("dadada", "initEventAndDataNoLazy: "+parser.parse(content).getAsJsonObject());
        QuestionTypeFiveModel model = TestSplit.JSONToObject(content, QuestionTypeFiveModel.class);
        // Plain text converted from the HTML is set first. The RichText calls below then draw the
        // same two strings into these views again, with the image fix and click listener.
        tvTitleBiaoti.setText(Html.fromHtml(fifthName).toString().trim());
        tvContent.setText(Html.fromHtml(model.getTitle()).toString().trim());
        RichText.from(fifthName).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvTitleBiaoti);
        RichText.from(model.getTitle()).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvContent);
        // Any non-null history value, even an empty string, makes the analysis view visible. A
        // null analysis is drawn as an empty string.
        if (history!= null){
            tvProper.setVisibility(View.VISIBLE);
            RichText.from(model.getAnalysis() == null?"":model.getAnalysis()).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvProper);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding handle goes into unbinder2, which onDestroyView releases.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder2.unbind();
    }


}
