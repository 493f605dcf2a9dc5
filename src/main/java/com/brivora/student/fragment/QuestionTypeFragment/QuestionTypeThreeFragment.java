/*
 * Shows a long-form question as three rich-text blocks. initEventAndDataNoLazy reads "thirdName",
 * "topic" and "contect" from the arguments and renders each into its own TextView with RichText,
 * showing a null value as empty text. The fragment binds its views itself with ButterKnife in
 * onCreateView and releases them in onDestroyView, so the text can only be rendered while the view
 * exists.
 */
package com.brivora.student.fragment.QuestionTypeFragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.model.questionModel.QuestionTypeThreeModel;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

public class QuestionTypeThreeFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_explain_long)
    TextView tvExplainLong;
    @BindView(R.id.tv_content_long)
    RecyclerView tvContentLong;
    @BindView(R.id.tv_topic_long)
    TextView tvTopicLong;
    @BindView(R.id.tv_topic_duan)
    TextView tvTopicDuan;
    private QuestionTypeThreeModel questionTypeThreeModel;

    public static QuestionTypeThreeFragment newInstance(Bundle bundle) {
        QuestionTypeThreeFragment fragment = new QuestionTypeThreeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        String dataList = getArguments().getString("typeId");
        String topic = getArguments().getString("topic");
        String contect = getArguments().getString("contect");
        String thirdName = getArguments().getString("thirdName");

        // The null-to-empty replacement is repeated for each of the three texts so that RichText
        // never receives null.
        String string = thirdName == null ? "" : thirdName;
        RichText.from(string).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext)).into(tvExplainLong);
        String topic_string = topic == null ? "" : topic;
        RichText.from(topic_string).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext)).into(tvTopicLong);
        String topic_str = contect == null ? "" : contect;
        RichText.from(topic_str).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext)).into(tvTopicDuan);

    }

    @Override
    public void initEventAndData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.question_type_three_fragmnet_activity;

    }

    @Override
    public void showError(int errorCode, String msg) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, which fills the @BindView fields;
        // the returned Unbinder is kept so that onDestroyView can undo the binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null after the view is destroyed, so code that uses
        // them afterwards sees null.
        unbinder.unbind();
    }
}
