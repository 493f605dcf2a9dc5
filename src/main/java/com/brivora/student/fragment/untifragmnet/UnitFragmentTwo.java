package com.brivora.student.fragment.untifragmnet;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.model.WordUntilConMondel;
import com.brivora.student.util.AnimationUtil;
import com.brivora.student.util.ConstUtil;

import java.util.Objects;

/**
 * 二：单词详情。Shows the word, its British and American sounds and its meaning, with tabs for
 * the meaning, the split and the easily confused words. "下一步" moves on by nextPosition pages:
 * 1 (to step three) normally, or the offset a wrong answer in a later step set, so the learner
 * goes back to that step after looking the word over again.
 */
@SuppressLint("ValidFragment")
public class UnitFragmentTwo extends BaseFragment {
    @BindView(R.id.unit_word)
    TextView unitWord;
    @BindView(R.id.word_tabs)
    RadioGroup wordTabs;
    @BindView(R.id.tab_rem_method)
    TextView methodTab;
    @BindView(R.id.tab_rem_example)
    RadioButton exampleTab;
    @BindView(R.id.tab_word_detail_mean)
    RadioButton detailMeanTab;
    @BindView(R.id.tab_word_out)
    RadioButton wordOutTab;
    @BindView(R.id.tv_yinbiao_con)
    TextView tvYinbiaoCon;
    @BindView(R.id.tv_jiyifangshi)
    TextView tvJiyifangshi;
    @BindView(R.id.tv_juli)
    TextView tvJuli;
    @BindView(R.id.tv_yinbiao_con1)
    TextView tvYinbiaoCon1;
    @BindView(R.id.unit_word_main_mean)
    TextView mainMeanText;
    @BindView(R.id.british_sound)
    ImageView britishSound;
    @BindView(R.id.american_sound)
    ImageView americanSound;
    @BindView(R.id.word_image)
    ImageView wordImg;
    @BindView(R.id.symbol_layout)
    LinearLayout symbolLayout;

    /**
     * Pages "下一步" moves forward. Static, so WordRemFragment can set it for whichever word page
     * is current; it goes back to 1 once used.
     */
    private static int nextPosition = 1;

    private WordUntilConMondel.DataBean model;

    public UnitFragmentTwo(WordUntilConMondel.DataBean model) {
        this.model = model;
    }

    public UnitFragmentTwo() {

    }

    public static void setNextPosition(int position) {
        nextPosition = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_rem_two;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        unitWord.setText(model.word);
        mainMeanText.setText(model.mainMeaning);
        // The word data carries no picture.
        wordImg.setVisibility(View.GONE);
        wordTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        wordTabs.check(R.id.tab_word_detail_mean);
    }

    /**
     * Fills tvJuli for the checked tab: meaning, split ("ap-ple → apple") or the confused words.
     */
    private void showTab(int checkedId) {
        String text;
        switch (checkedId) {
            case R.id.tab_rem_example:
                text = model.splitCorrect == null || model.splitCorrect.isEmpty()
                        ? "暂无拆分" : model.splitCorrect + " → " + model.word;
                break;
            case R.id.tab_word_out:
                text = model.wordWrong == null || model.wordWrong.isEmpty()
                        ? "暂无易混词" : model.wordWrong.replace("/", "，");
                break;
            default:
                text = model.mainMeaning;
                break;
        }
        tvJuli.setText(text);
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @OnClick({R.id.british_sound, R.id.american_sound, R.id.go_to_next})
    public void onViewClick(View view) {
        WordUnitActivity activity = (WordUnitActivity) Objects.requireNonNull(mActivity);
        switch (view.getId()) {
            case R.id.british_sound:
                activity.startMediaPlay(ConstUtil.changeSoundUrl(model.britishSound));
                AnimationUtil.animation(view);
                break;
            case R.id.american_sound:
                activity.startMediaPlay(ConstUtil.changeSoundUrl(model.americanSound));
                AnimationUtil.animation(view);
                break;
            case R.id.go_to_next:
                int move = nextPosition;
                nextPosition = 1;
                activity.movePage(move);
                break;
            default:
                break;
        }
    }
}
