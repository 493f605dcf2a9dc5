package com.brivora.student.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.model.ListenAndSpeakCardMainBean;
import com.brivora.student.view.StarBar;

import butterknife.BindView;

/**
 * One key word (or phrase) of smart listen-and-speak (ListenAndSpeakCardMainActivity, type 1): the
 * word, its British and American phonetics, its meaning and the stars of the last reading. The
 * activity plays and scores the word and colours it through setTextWord/setTextColor. Arguments:
 * "bean" (the word) and "homeWork" ("0" in homework mode, which shows no stars at the start).
 */
public class CardWordLisASpeakFragment extends BaseFragment {

    @BindView(R.id.tv_card_word)
    TextView tvCardWord;
    @BindView(R.id.tv_card_phonetic)
    TextView tvPhonetic;
    @BindView(R.id.tv_card_meaning)
    TextView tvMeaning;
    @BindView(R.id.sb_word_star)
    StarBar sbWordStar;
    private ListenAndSpeakCardMainBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.card_word_ls_pager;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        bean = (ListenAndSpeakCardMainBean) getArguments().getSerializable("bean");
        tvCardWord.setText(bean.word);

        StringBuilder phonetic = new StringBuilder();
        if (!TextUtils.isEmpty(bean.britishPhonetic)) {
            phonetic.append("英 [").append(bean.britishPhonetic).append("]");
        }
        if (!TextUtils.isEmpty(bean.americanPhonetic)) {
            if (phonetic.length() > 0) {
                phonetic.append("    ");
            }
            phonetic.append("美 [").append(bean.americanPhonetic).append("]");
        }
        tvPhonetic.setText(phonetic);
        tvPhonetic.setVisibility(phonetic.length() == 0 ? View.GONE : View.VISIBLE);
        tvMeaning.setText(bean.detailMeaning);
        tvMeaning.setVisibility(TextUtils.isEmpty(bean.detailMeaning) ? View.GONE : View.VISIBLE);

        // An earlier score shows as stars, except in homework mode.
        if (bean.score != 0 && !"0".equals(getArguments().getString("homeWork"))) {
            setStar(bean.score);
        } else {
            setNoStar();
        }
    }

    /** The word as read aloud and scored. */
    public String getWord() {
        return bean.word;
    }

    public void setTextWord(CharSequence text) {
        tvCardWord.setText(text);
    }

    public void setTextColor(int color) {
        tvCardWord.setTextColor(color);
    }

    public void setStar(float star) {
        sbWordStar.setVisibility(View.VISIBLE);
        sbWordStar.setStarMark(star);
    }

    public void setNoStar() {
        sbWordStar.setVisibility(View.GONE);
        sbWordStar.setStarMark(0);
    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
