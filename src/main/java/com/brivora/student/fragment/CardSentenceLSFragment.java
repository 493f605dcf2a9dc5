package com.brivora.student.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.model.ListenAndSpeakImportantBean;
import com.brivora.student.view.StarBar;

import butterknife.BindView;

/**
 * One key sentence of smart listen-and-speak (ListenAndSpeakCardMainActivity, type 2): the English
 * sentence, its translation and the stars of the last reading. The activity plays and scores the
 * sentence and colours it through setTextWord/setTextColor. Arguments: "bean" (the sentence) and
 * "homeWork" ("0" in homework mode, which shows no stars at the start).
 */
public class CardSentenceLSFragment extends BaseFragment {

    @BindView(R.id.tv_sentence_en)
    TextView tvSentenceEn;
    @BindView(R.id.tv_sentence_cn)
    TextView tvSentenceCn;
    @BindView(R.id.sb_sentence_star)
    StarBar sbSentenceStar;
    private ListenAndSpeakImportantBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.card_sentence_ls_pager;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        bean = (ListenAndSpeakImportantBean) getArguments().getSerializable("bean");
        tvSentenceEn.setText(bean.contentEn);
        tvSentenceCn.setText(bean.contentCn);
        tvSentenceCn.setVisibility(TextUtils.isEmpty(bean.contentCn) ? View.GONE : View.VISIBLE);
        // An earlier score shows as stars, except in homework mode.
        if (bean.score != 0 && !"0".equals(getArguments().getString("homeWork"))) {
            setStar(bean.score);
        } else {
            setNoStar();
        }
    }

    /** The sentence as read aloud and scored. */
    public String getWord() {
        return bean.contentEn;
    }

    public void setTextWord(CharSequence text) {
        tvSentenceEn.setText(text);
    }

    public void setTextColor(int color) {
        tvSentenceEn.setTextColor(color);
    }

    public void setStar(float star) {
        sbSentenceStar.setVisibility(View.VISIBLE);
        sbSentenceStar.setStarMark(star);
    }

    public void setNoStar() {
        sbSentenceStar.setVisibility(View.GONE);
        sbSentenceStar.setStarMark(0);
    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
