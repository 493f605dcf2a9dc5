/*
 * Shows one listening-reading item as rich text. A bundle is passed at creation;
 * initEventAndDataNoLazy reads the question JSON and a heading from it and converts the JSON to a
 * QuestionTypeFiveModel. It then renders the heading into tvTitleBiaoti and the model's title into
 * tvContent.
 */
package com.brivora.student.fragment;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.google.gson.JsonParser;
import com.brivora.student.R;
import com.brivora.student.model.questionModel.QuestionTypeFiveModel;
import com.brivora.student.util.TestSplit;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class SnMockLisReading extends BaseFragment {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title_biaoti)
    TextView tvTitleBiaoti;
    Unbinder unbinder;
    Unbinder unbinder1;

    @Override
    public int getLayoutId() {
        return R.layout.card_sn_mock_lis_sentence_test;
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * The bundle must carry the question JSON under typeId; fifthName is optional.
     */
    public static SnMockLisReading newInstance(Bundle bundle) {
        SnMockLisReading snMockLisReading = new SnMockLisReading();
        snMockLisReading.setArguments(bundle);
        return snMockLisReading;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        String content = this.getArguments().getString("typeId");
        int postion = this.getArguments().getInt("postion");
        String title = getArguments().getString("fifthName");

        // Parsing here throws if typeId is absent or is not a JSON object, before any view is
        // filled.
        Log.d("dadada", "initEventAndDataNoLazy: " + new JsonParser().parse(content).getAsJsonObject());
        // Lets tvContent scroll its own text when the content is longer than the view.
        this.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        QuestionTypeFiveModel model = TestSplit.JSONToObject(content, QuestionTypeFiveModel.class);

        // A null heading or a null model title is rendered as an empty string instead of being
        // handed to RichText.
        RichText.from(title == null ? "" : title).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvTitleBiaoti);
        RichText.from(model.getTitle() == null ? "" : model.getTitle()).fix(new MyImageFix()).imageClick(new OnRichTextClickListener(mContext)).into(tvContent);

    }


    /**
     * Errors are ignored here.
     */
    @Override
    public void showError(int errorCode, String msg) {

    }
}
