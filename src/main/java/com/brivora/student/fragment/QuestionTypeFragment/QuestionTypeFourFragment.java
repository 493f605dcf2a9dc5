/*
 * Shows two rich-text blocks for one question page. newInstance stores the caller's Bundle as the
 * fragment arguments, and initEventAndDataNoLazy reads the "fourthName" and "typeConten" strings
 * from it and renders them with RichText into the two bound TextViews. The fragment registers
 * itself on the default EventBus when its layout id is requested and unregisters in onDestroy.
 * Between those two calls, setWord receives SymbolEventBean events on the main thread and keeps
 * the event's word only when the event targets this page's position.
 */
package com.brivora.student.fragment.QuestionTypeFragment;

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

public class QuestionTypeFourFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_yinbiao_anse)
    TextView tvYinbiaoAnse;
    @BindView(R.id.tv_yi_content)
    TextView tvYiContent;
    private String contect;
    private String typeconten;
    int postion;
    private SpannableString wordName;
    private boolean wordchange;

    public static QuestionTypeFourFragment newInstance(Bundle bundle) {
        QuestionTypeFourFragment fragment = new QuestionTypeFourFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Registering here pairs with the unregister in onDestroy, so events reach setWord for the
        // whole span between layout lookup and destruction.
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


        Log.d("dadada", "initEventAndDataNoLazy: " + contect);
        // A null argument becomes an empty string so that RichText always gets a non-null source.
        String string = fourthName == null ? "" : fourthName;
        RichText.from(string).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext)).into(tvYinbiaoAnse);
        String yi_con = typeconten == null ? "" : typeconten;
        RichText.from(yi_con).fix(new MyImageFix())
                .imageClick(new OnRichTextClickListener(mContext)).into(tvYiContent);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setWord(SymbolEventBean bean) {
        // isWordChange yields an int index that is compared with the page position. For example,
        // an event carrying 2 updates wordName only in the fragment created with position 2 and is
        // ignored by every other page.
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
     * This dereferences the bound view, so it must be called after binding; before that,
     * tvYinbiaoAnse is null.
     */
    public void setTextColor(@ColorInt int color) {
        tvYinbiaoAnse.setTextColor(color);
    }
}
