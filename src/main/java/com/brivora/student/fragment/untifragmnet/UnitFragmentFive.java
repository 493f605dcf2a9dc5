/*
 * Runs one quiz step that shows a word's meaning and asks the learner to pick the matching word
 * from a shuffled list of options. initData fills the views from the model, builds the option list
 * and installs a tap handler on the adapter. The answered flag, shared by that handler and its
 * delayed callbacks, lets only one tap count until it is reset. After a tap the handler marks the
 * option right or wrong and reports the result to a WordRemChallengeActivity host. 500 ms later it
 * either moves the pager or, for a wrong answer under WordUnitActivity, reshuffles the options for
 * another try.
 */
package com.brivora.student.fragment.untifragmnet;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.WordRemChallengeActivity;
import com.brivora.student.activity.learnactivity.WordUnitActivity;
import com.brivora.student.adapter.WordUntiSigleAdapter;
import com.brivora.student.model.WordUntilConMondel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 五：看释义选单词
 */
@SuppressLint("ValidFragment")
public class UnitFragmentFive extends BaseFragment {
    @BindView(R.id.word_rem_title)
    TextView wordRemTitle;
    @BindView(R.id.word_txt)
    TextView wordTxt;
    @BindView(R.id.sound_btn)
    ImageView soundImage;
    @BindView(R.id.rcl_sigln)
    RecyclerView rclSigln;

    /**
     * initData dereferences this, so the fragment must be created with the one-argument
     * constructor before setup runs.
     */
    private WordUntilConMondel.DataBean model;
    private List<String> choiceListData = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Set on the first tap. It is cleared only after a wrong answer under WordUnitActivity has
     * been reset, so later taps are ignored while a result is pending.
     */
    private boolean answered;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_rem_four;
    }


    public UnitFragmentFive(WordUntilConMondel.DataBean model) {
        this.model = model;
    }

    public UnitFragmentFive() {

    }

    @Override
    public void initEventAndData() {

    }

    /**
     * Setup runs here, after the base implementation, rather than in initEventAndData, which is
     * left empty.
     */
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        initData();

    }

    private void initData() {
        answered = false;
        wordRemTitle.setText("请选择正确的单词");
        wordTxt.setText(model.mainMeaning);
        // The sound button from the shared layout is hidden in this step, and no click handler is
        // bound to it here.
        soundImage.setVisibility(View.GONE);
        // The wrong words and the right word are joined and split on slashes, so wordWrong
        // "cat/dog" with word "bird" gives ["cat","dog","bird"]. Arrays.asList returns a
        // fixed-size list: shuffle can reorder it, but nothing may add to or remove from it.
        choiceListData=Arrays.asList((model.wordWrong+"/"+model.word).split("[/]"));
        Collections.shuffle(choiceListData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rclSigln.setLayoutManager(manager);
        WordUntiSigleAdapter adapter = new WordUntiSigleAdapter(mContext);
        // The adapter gets the correct word along with the options.
        adapter.setData(choiceListData, model.word);
        rclSigln.setAdapter(adapter);

        adapter.setOnClickworditem(new WordUntiSigleAdapter.onClickWorditem() {
            @Override
            public void setOnWordClick(final TextView view, final int i) {
                // Drops taps that arrive while a result is still being shown.
                if (answered) {
                    return;
                }
                answered = true;
                // Correctness is plain string equality with model.word, so any option whose text
                // equals it counts as right.
                if (choiceListData.get(i).equals(model.word)) {
                    view.setBackground(getResources().getDrawable(R.drawable.word_rem_right_shape));
                    if (mActivity instanceof WordRemChallengeActivity) {

                        // In homework mode ("0") the chosen text is recorded with the result;
                        // otherwise the challenge record carries the target word. "1" marks a
                        // right answer.
                        if ("0".equals(((WordRemChallengeActivity) mActivity).myHomeWork)) {
                            ((WordRemChallengeActivity) mActivity).saveHomeworkResult(model.id, "1",choiceListData.get(i));
                        } else {
                            ((WordRemChallengeActivity) mActivity).saveChallengeResult(model.id, model.word, "1");
                        }
                    }
                    // The 500 ms delay keeps the right-answer background visible before
                    // navigation. Any host that is not a WordUnitActivity is cast to
                    // WordRemChallengeActivity.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skips navigation if the host began finishing during the delay.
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
                    // Called before the delayed reset, which undoes it with clearAnswer.
                    adapter.setAnswer();
                    if (mActivity instanceof WordUnitActivity) {
                        ToastUtil.show("这次没有选对，再来一遍吧");
                        // A WordUnitActivity host also gets a toast, then after the delay receives
                        // setNextPosition(3) and movePage(-3).
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mActivity.isFinishing()) {
                                    return;
                                }
                                ((WordUnitActivity) Objects.requireNonNull(mActivity)).setNextPosition(3);
                                ((WordUnitActivity) Objects.requireNonNull(mActivity)).movePage(-3);

                            }
                        }, 500);
                    } else {
                        ((WordRemChallengeActivity) Objects.requireNonNull(mActivity)).addToWrongList(model.id);
                        // For a challenge host, the word id is first added to the wrong list. The
                        // result is then recorded with the same homework/challenge split as the
                        // right branch, using "0" for a wrong answer.
                        if ("0".equals(((WordRemChallengeActivity) mActivity).myHomeWork)) {
                            ((WordRemChallengeActivity) mActivity).saveHomeworkResult(model.id, "0",choiceListData.get(i));
                        } else {
                            ((WordRemChallengeActivity) mActivity).saveChallengeResult(model.id, model.word, "0");
                        }
                    }

                    // This is posted after the WordUnitActivity page move with the same delay, so
                    // it runs after it. It restores the tapped view's background, clears the
                    // marked answer, reshuffles the options, asks the adapter to rebind and clears
                    // answered so the learner can tap again. A challenge host simply moves to the
                    // next page.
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
}
