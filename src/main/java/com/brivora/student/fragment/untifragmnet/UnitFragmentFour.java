/*
 * Runs one quiz step that shows a word and asks the learner to pick its meaning from shuffled
 * options built from meaningWrong and mainMeaning. Only one tap counts until reset, and a
 * WordRemChallengeActivity host records each result in homework or challenge form. After 500 ms
 * the pager moves on, or a WordUnitActivity host gets a reshuffled retry after a wrong pick. The
 * sound button plays the model's britishSound through whichever host is present, and startPlay
 * lets a WordRemChallengeActivity host trigger the same audio.
 */
package com.brivora.student.fragment.untifragmnet;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.WordRemChallengeActivity;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.adapter.WordUntiSigleAdapter;
import com.brivora.student.model.WordUntilConMondel;
import com.brivora.student.util.AnimationUtil;
import com.brivora.student.util.ConstUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 四：看单词选释义
 */
@SuppressLint("ValidFragment")
public class UnitFragmentFour extends BaseFragment {
    @BindView(R.id.word_rem_title)
    TextView wordRemTitle;
    @BindView(R.id.rcl_sigln)
    RecyclerView rclSigln;
    @BindView(R.id.word_txt)
    TextView wordTxt;
    private Handler handler = new Handler();
    /**
     * Set on the first tap and cleared only by the WordUnitActivity retry reset, so further taps
     * are ignored meanwhile.
     */
    private boolean answered;

    /**
     * initData dereferences this, so the fragment must be built with the one-argument constructor.
     */
    private WordUntilConMondel.DataBean model;
    private List<String> choiceListData = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_rem_four;
    }


    public UnitFragmentFour(WordUntilConMondel.DataBean model) {
        this.model = model;
    }

    public UnitFragmentFour() {

    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        // Setup runs here after the base implementation; initEventAndData stays empty.
        super.initEventAndDataNoLazy();
        initData();

    }

    private void initData() {
        answered = false;
        wordRemTitle.setText("请选择正确的词义");
        wordTxt.setText(model.word);
        // Example: meaningWrong "cat/dog" with mainMeaning "bird" yields three options once split
        // on slashes. Arrays.asList gives a fixed-size list that shuffle can reorder in place.
        choiceListData = Arrays.asList((model.meaningWrong + "/" + model.mainMeaning).split("[/]"));
        Collections.shuffle(choiceListData);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rclSigln.setLayoutManager(manager);
        WordUntiSigleAdapter adapter = new WordUntiSigleAdapter(mContext);
        // The adapter gets the correct meaning along with the options.
        adapter.setData(choiceListData, model.mainMeaning);
        rclSigln.setAdapter(adapter);
        adapter.setOnClickworditem(new WordUntiSigleAdapter.onClickWorditem() {
            @Override
            public void setOnWordClick(final TextView view, final int i) {
                if (answered) {
                    return;
                }
                answered = true;
                // A choice is right when its text equals mainMeaning exactly.
                if (choiceListData.get(i).equals(model.mainMeaning)) {
                    view.setBackground(getResources().getDrawable(R.drawable.word_rem_right_shape));
                    if (mActivity instanceof WordRemChallengeActivity) {

                        // Homework mode ("0") records the chosen meaning. The challenge record
                        // stores model.word instead of the chosen text.
                        if ("0".equals(((WordRemChallengeActivity) mActivity).myHomeWork)) {
                            ((WordRemChallengeActivity) mActivity).saveHomeworkResult(model.id, "1", choiceListData.get(i));
                        } else {
                            ((WordRemChallengeActivity) mActivity).saveChallengeResult(model.id, model.word, "1");
                        }
                    }
                    // Waits 500 ms so the right-answer background is seen. Any host that is not a
                    // WordUnitActivity is treated as a WordRemChallengeActivity.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Avoids touching a host that started finishing during the delay.
                            if (mActivity.isFinishing()) {
                                return;
                            }
                            if (mActivity instanceof WordUnitActivity) {
                                ((WordUnitActivity) Objects.requireNonNull(mActivity)).movePage(1);
                            } else {
                                ((WordRemChallengeActivity) Objects.requireNonNull(mActivity)).moveToNextPage();
                            }

                        }
                    }, 500);
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.word_rem_wrong_shape));
                    adapter.setAnswer();
                    // A WordUnitActivity host gets a toast and, after the delay,
                    // setNextPosition(2) and movePage(-2). The meaning-to-word step passes 3 and
                    // -3 at this point.
                    if (mActivity instanceof WordUnitActivity) {
                        ToastUtil.show("这次没有选对，再来一遍吧");
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mActivity.isFinishing()) {
                                    return;
                                }
                                ((WordUnitActivity) Objects.requireNonNull(mActivity)).setNextPosition(2);
                                ((WordUnitActivity) Objects.requireNonNull(mActivity)).movePage(-2);

                            }
                        }, 500);
                    } else {
                        ((WordRemChallengeActivity) Objects.requireNonNull(mActivity)).addToWrongList(model.id);
                        // The id goes on the wrong list first. The result is then saved with "0",
                        // split between homework and challenge form as in the right branch.
                        if ("0".equals(((WordRemChallengeActivity) mActivity).myHomeWork)) {
                            ((WordRemChallengeActivity) mActivity).saveHomeworkResult(model.id, "0", choiceListData.get(i));
                        } else {
                            ((WordRemChallengeActivity) mActivity).saveChallengeResult(model.id, model.word, "0");
                        }
                    }
                    // This has the same delay as the page move above and is posted after it, so it
                    // runs second. For WordUnitActivity it restores the background, clears the
                    // marked answer, reshuffles, rebinds and re-enables taps. Otherwise it moves
                    // to the next page.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mActivity.isFinishing()) {
                                return;
                            }
                            if (mActivity instanceof WordUnitActivity) {
                                view.setBackground(getResources().getDrawable(R.drawable.blue_btn_shape));
                                adapter.clearAnswer();
                                Collections.shuffle(choiceListData);
                                adapter.notifyDataSetChanged();
                                answered = false;
                            } else {
                                ((WordRemChallengeActivity) Objects.requireNonNull(mActivity)).moveToNextPage();
                            }
                        }
                    }, 500);
                }
            }
        });
    }


    @Override
    public void showError(int errorType, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.sound_btn)
    public void onViewClick(View view) {
        // Only sound_btn routes here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.sound_btn:
                // Both host types expose startMediaPlay. The URL passed is
                // ConstUtil.changeSoundUrl applied to britishSound.
                if (mActivity instanceof WordUnitActivity) {
                    ((WordUnitActivity) Objects.requireNonNull(mActivity)).startMediaPlay(ConstUtil.changeSoundUrl(model.britishSound));
                } else {
                    ((WordRemChallengeActivity) Objects.requireNonNull(mActivity)).startMediaPlay(ConstUtil.changeSoundUrl(model.britishSound));

                }
                // The button animates after playback is requested.
                AnimationUtil.animation(view);
                break;
        }
    }

    /**
     * Casts the host without checking, so this may only be called while the host is a
     * WordRemChallengeActivity.
     */
    public void startPlay() {
        ((WordRemChallengeActivity) mActivity).startMediaPlay(ConstUtil.changeSoundUrl(this.model.britishSound));

    }
}
