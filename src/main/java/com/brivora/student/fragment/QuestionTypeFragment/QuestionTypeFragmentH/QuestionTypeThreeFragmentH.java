/*
 * Displays three rich-text strings from the argument Bundle: "thirdName" in tvExplainLong, "topic"
 * in tvTopicLong and "contect" in tvTopicDuan, each rendered by RichText with MyImageFix and
 * clickable images. The fragment binds its views with ButterKnife in onCreateView and releases
 * them in onDestroyView, keeping the Unbinder between those two calls.
 */
package com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH;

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

public class QuestionTypeThreeFragmentH extends BaseFragment {

    @BindView(R.id.tv_explain_long)
    TextView tvExplainLong;
    Unbinder unbinder;

    @BindView(R.id.tv_content_long)
    RecyclerView tvContentLong;
    @BindView(R.id.tv_topic_long)
    TextView tvTopicLong;
    @BindView(R.id.tv_topic_duan)
    TextView tvTopicDuan;
    private QuestionTypeThreeModel questionTypeThreeModel;

    @Override
    public int getLayoutId() {
        return R.layout.question_type_three_fragmnet_activity;
    }

    /**
     * Attaches args to the new fragment; the keys read later are "typeId", "topic", "contect" and
     * "thirdName".
     */
    public static QuestionTypeThreeFragmentH newInstance(Bundle args) {
        QuestionTypeThreeFragmentH fragment = new QuestionTypeThreeFragmentH();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        String typeId = getArguments().getString("typeId");
        final String topic = getArguments().getString("topic");
        String contect = getArguments().getString("contect");
        String thirdName= getArguments().getString("thirdName");

        // Null arguments are rendered as empty text instead of reaching RichText as null.
        RichText.from(thirdName==null?"":thirdName)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvExplainLong);

        RichText.from(topic==null?"":topic)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvTopicLong);

        RichText.from(contect==null?"":contect)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext))
                .into(tvTopicDuan);





    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind looks up each @BindView id in the view returned by the super call, so
        // that view must contain all four ids; the returned Unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields once the view is gone; unbinder is assigned only in
        // onCreateView, so this relies on that method having run first.
        unbinder.unbind();
    }



    @Override
    public void showError(int errorCode, String msg) {

    }
}
