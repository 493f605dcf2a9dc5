/*
 * Shows one history question page: getLayoutId supplies the layout and registers the fragment with
 * EventBus, onCreateView binds the four text views, and initEventAndDataNoLazy fills them from the
 * argument bundle built by newInstance. Head and body text go through RichText with a click
 * handler and an image fix. The answer and analysis are filled only when a history argument
 * exists. A main-thread subscriber keeps a word sent for this page's position.
 */
package com.brivora.student.fragment.QuestionTypeFragment.historyQuestionTypeFragment;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.model.eventBusbean.SymbolEventBean;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.zzhoujay.richtext.RichText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 历史试题解
 */
public class HistoryQuestionTypeFourFragmentH extends BaseFragment {
    Unbinder unbinder;
    Unbinder unbinder1;
    private String typeconten;
    private String contect;

    @BindView(R.id.tv_yinbiao_anse)
    TextView tvYinbiaoAnse;
    @BindView(R.id.tv_yi_content)
    TextView tvYiContent;

    int postion;
    private SpannableString wordName;
    private boolean wordchange;

    @BindView(R.id.tv_proper)
    TextView tvProper;
    @BindView(R.id.tv_analysis)
    TextView tvAnalysis;


    /**
     * Keys read later are typeId, typeConten, position, fourthName, history, daan and analysis;
     * any left out come back null, or 0 for position.
     */
    public static HistoryQuestionTypeFourFragmentH newInstance(Bundle args) {
        HistoryQuestionTypeFourFragmentH fragment = new HistoryQuestionTypeFourFragmentH();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The matching unregister is in onDestroy, not onDestroyView, so the subscription outlives
        // the bound views; setWord touches no view, so events arriving then still work.
        EventBus.getDefault().register(this);
        return R.layout.question_type_four_fragment;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        contect = getArguments().getString("typeId");
        typeconten = getArguments().getString("typeConten");
        postion = getArguments().getInt("position");
        String fourthName = getArguments().getString("fourthName");
        String history = getArguments().getString("history");
        String daan = getArguments().getString("daan");
        String analysis = getArguments().getString("analysis");

        Log.d("dadada", "initEventAndDataNoLazy: "+contect);

        RichText.from(fourthName)
                .imageClick(new OnRichTextClickListener(mContext))
                .fix(new MyImageFix())
                .into(tvYinbiaoAnse);

        RichText.from(typeconten)
                .imageClick(new OnRichTextClickListener(mContext))
                .fix(new MyImageFix())
                .into(tvYiContent);

        // Without a history value these rows keep the visibility the layout gives them.
        if (history != null){
            tvProper.setVisibility(View.VISIBLE);
            tvAnalysis.setVisibility(View.VISIBLE);

            // The answer is parsed as HTML into a styled span behind a fixed label; a null answer
            // leaves the row blank rather than showing the label alone.
            tvProper.setText(daan == null?"": Html.fromHtml("正确答案:"+daan));
            RichText.from(analysis ==null?"":"解析:"+analysis)
                    .imageClick(new OnRichTextClickListener(mContext))
                    .fix(new MyImageFix())
                    .into(tvAnalysis);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWord(SymbolEventBean bean) {
        // Only the page whose postion equals the event's target keeps the word, so several pages
        // can stay subscribed at once.
        if (bean.isWordChange() == postion) {
            wordName = bean.getWord();
        }
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Recolors only the head text; valid between onCreateView and onDestroyView, since unbinding
     * sets tvYinbiaoAnse to null.
     */
    public void setTextColor(@ColorInt int color){
        tvYinbiaoAnse.setTextColor(color);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second call throws, as the binding's unbind shows.
        unbinder1.unbind();
    }
}
