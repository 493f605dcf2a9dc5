/*
 * Shows two rich-text strings from the argument Bundle: "fourthName" goes into tvYinbiaoAnse and
 * "typeConten" into tvYiContent, each rendered by RichText with MyImageFix and clickable images.
 * The fragment also listens on the default EventBus for SymbolEventBean posts and keeps the word
 * from the one whose isWordChange() equals its "position" argument. Registration happens in
 * getLayoutId and is undone in onDestroy, so events arrive only between those calls.
 */
package com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH;

import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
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

public class QuestionTypeFourFragmentH extends BaseFragment {

    @BindView(R.id.tv_yinbiao_anse)
    TextView tvYinbiaoAnse;
    Unbinder unbinder;
    @BindView(R.id.tv_yi_content)
    TextView tvYiContent;
    private String contect;

    int postion;
    private boolean wordchange;
    private SpannableString wordName;
    private String typeconten;

    /**
     * Attaches args to the new fragment; initEventAndDataNoLazy later reads "typeId",
     * "typeConten", "position" and "fourthName" from them.
     */
    public static QuestionTypeFourFragmentH newInstance(Bundle args) {
        QuestionTypeFourFragmentH fragment = new QuestionTypeFourFragmentH();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        EventBus.getDefault().register( this);
        return R.layout.question_type_four_fragment;
    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        contect = getArguments().getString("typeId");
        typeconten= getArguments().getString("typeConten");
        postion= getArguments().getInt("position");
        String fourthName= getArguments().getString("fourthName");

        Log.d("dadada", "initEventAndDataNoLazy: "+contect);

        // A missing argument is rendered as empty text instead of reaching RichText as null.
        RichText.from(fourthName==null?"":fourthName)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mActivity))
                .into(tvYinbiaoAnse);

        RichText.from(typeconten==null?"":typeconten)
                .fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mActivity))
                .into(tvYiContent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWord(SymbolEventBean bean){
        // Filters posts by index: with "position" set to 2, only a bean whose isWordChange()
        // returns 2 replaces wordName, and every other bean is ignored.
        if(bean.isWordChange()==postion){
            wordName = bean.getWord();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * Recolors only the tvYinbiaoAnse text; that field is null until ButterKnife has bound the
     * view, so call this after the view exists.
     */
    public void setTextColor(@ColorInt int color){
        tvYinbiaoAnse.setTextColor(color);
    }

    @Override
    public void showError(int errorCode, String msg) {

    }

}
