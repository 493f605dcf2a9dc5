/*
 * Shows a heading and a single rich-text passage, with no list of options. The JSON in the
 * "typeId" argument is parsed twice: once with Gson's JsonParser into a JsonObject that is only
 * logged, and once through TestSplit into a QuestionTypeFiveModel whose title is rendered. The
 * heading comes from the "fifthName" argument.
 */
package com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.brivora.student.R;
import com.brivora.student.model.questionModel.QuestionTypeFiveModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnMockLisReadingH extends BaseFragment {


    @BindView(R.id.tv_title_biaoti)
    TextView tvTitleBiaoti;
    @BindView(R.id.tv_content)
    TextView tvContent;
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * The bundle must hold "typeId" and "fifthName" before the fragment runs
     * initEventAndDataNoLazy.
     */
    public static  SnMockLisReadingH newInstance(Bundle bundle){
        SnMockLisReadingH snMockLisReadingH = new SnMockLisReadingH();
        snMockLisReadingH.setArguments(bundle);
        return snMockLisReadingH;
    }
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        String typeId = getArguments().getString("typeId");
        getArguments().getInt("postion");
        JsonParser parser = new JsonParser();
        // JsonParser throws on malformed text, and getAsJsonObject throws if the top level is not
        // an object. So "typeId" must be a JSON object, or this method fails before anything is
        // rendered.
        JsonObject jsonObject = parser.parse(typeId).getAsJsonObject();
        String fifthName = getArguments().getString("fifthName");
        Log.d("dadada", "initEventAndDataNoLazy: "+jsonObject);
        // The same string is decoded again, this time into the model. The title is read from it
        // without a null check, so the decode must produce a model.
        QuestionTypeFiveModel readingModel = TestSplit.JSONToObject(typeId,QuestionTypeFiveModel.class);
        // A null heading is turned into an empty string. Embedded images go through MyImageFix,
        // and taps on them reach OnRichTextClickListener built with the hosting activity.
        RichText.from(fifthName==null?"":fifthName)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mActivity))
                .into(tvTitleBiaoti);
        // The passage title gets the same null-to-empty guard, image fix and tap handling before
        // it is drawn into tvContent.
        RichText.from(readingModel.getTitle()==null?"":readingModel.getTitle())
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mActivity))
                .into(tvContent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.card_sn_mock_lis_sentence_test;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int code, String msg) {

    }
}
