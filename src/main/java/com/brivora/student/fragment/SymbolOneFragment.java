/*
 * Shows one example for a phonetic symbol, with its word, reading, meaning and picture, and plays
 * the example sound when the card is tapped. The host must call setData after the views are bound.
 * Until then symbolBean is null, and a tap only shows the no-audio toast. Playback and its icon
 * animation are handed to the hosting SymbolActivity.
 */
package com.brivora.student.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.SymbolActivity;
import com.brivora.student.model.SymbolStudyBean;
import com.brivora.student.util.AnimationUtil;
import com.brivora.student.view.GlideRoundTransform;

public class SymbolOneFragment extends BaseFragment {
    @BindView(R.id.symbol_pic)
    ImageView symbolPic;
    @BindView(R.id.cv_animation)
    RelativeLayout cvAnimation;
    @BindView(R.id.tv_danci)
    TextView exampleWord;
    @BindView(R.id.tv_duyin)
    TextView exampleSymbol;
    @BindView(R.id.tv_yisi)
    TextView exampleMeaning;
    @BindView(R.id.voice_anim)
    ImageView voiceAnim;

    private SymbolStudyBean.SymbolBean symbolBean;

    @Override
    public int getLayoutId() {
        return R.layout.symbol_fragment_one;
    }

    /**
     * Keeps the bean for the click handler. The reading is wrapped by the symbol_text format
     * string, and the picture is loaded through Glide with GlideRoundTransform applied.
     */
    public void setData(SymbolStudyBean.SymbolBean studyBean) {
        symbolBean = studyBean;
        exampleWord.setText(symbolBean.getExampleWord());
        exampleSymbol.setText(String.format(getString(R.string.symbol_text), symbolBean.getExampleSymbol()));
        exampleMeaning.setText(symbolBean.getExampleMeaning());
        Glide.with(mActivity).load(studyBean.getExamplePic()).transform(new GlideRoundTransform())
                .into(symbolPic);
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @OnClick(R.id.cv_animation)
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cv_animation:
                AnimationUtil.animation(v);
                // A null bean or an empty sound URL shows a toast instead of playing; the tap
                // animation runs either way.
                if (symbolBean == null || TextUtils.isEmpty(symbolBean.getExampleSound())) {
                    ToastUtil.show("没有音频");
                } else {
                    ((SymbolActivity) getActivity()).startMediaPlay(symbolBean.getExampleSound(), voiceAnim);
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onPause() {
        super.onPause();

    }
}
