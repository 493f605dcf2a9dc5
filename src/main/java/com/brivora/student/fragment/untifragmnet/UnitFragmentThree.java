package com.brivora.student.fragment.untifragmnet;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import java.util.Collections;
import java.util.List;

/**
 * 三：看单词选拆分。The options are the "/"-separated wrong splits (splitInterfere) and the right
 * one (splitCorrect), shuffled. In WordUnitActivity a right pick moves on and a wrong one goes back
 * one page to the word details, whose "下一步" then returns here; in WordRemChallengeActivity every
 * pick is recorded and the challenge moves to its next page. Shares UnitFragmentFour's layout.
 */
@SuppressLint("ValidFragment")
public class UnitFragmentThree extends BaseFragment {

    /**
     * Set only by the one-argument constructor; an instance made with the empty one fails when
     * shown.
     */
    private WordUntilConMondel.DataBean model;
    private List<String> choiceListData = new ArrayList<>();
    private Handler handler = new Handler();
    private boolean answered;

    public UnitFragmentThree(WordUntilConMondel.DataBean model) {
        this.model = model;
    }

    public UnitFragmentThree() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_rem_four;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        View root = getView();
        ((TextView) root.findViewById(R.id.word_rem_title)).setText("请选择正确的拆分");
        ((TextView) root.findViewById(R.id.word_txt)).setText(model.word);
        root.findViewById(R.id.sound_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlay();
                AnimationUtil.animation(v);
            }
        });

        // The view is made again when its page comes back, so the options start afresh.
        choiceListData.clear();
        answered = false;
        for (String split : model.splitInterfere.split("/")) {
            if (!split.trim().isEmpty()) {
                choiceListData.add(split.trim());
            }
        }
        choiceListData.add(model.splitCorrect);
        Collections.shuffle(choiceListData);

        RecyclerView rclSigln = root.findViewById(R.id.rcl_sigln);
        rclSigln.setLayoutManager(new LinearLayoutManager(mContext));
        final WordUntiSigleAdapter adapter = new WordUntiSigleAdapter(mContext);
        adapter.setData(choiceListData, model.splitCorrect);
        rclSigln.setAdapter(adapter);
        adapter.setOnClickworditem(new WordUntiSigleAdapter.onClickWorditem() {
            @Override
            public void setOnWordClick(final TextView view, int i) {
                if (answered) {
                    return;
                }
                answered = true;
                String picked = choiceListData.get(i);
                boolean right = picked.equals(model.splitCorrect);
                view.setBackground(getResources().getDrawable(right
                        ? R.drawable.word_rem_right_shape : R.drawable.word_rem_wrong_shape));
                if (!right) {
                    // Marks the right split too.
                    adapter.setAnswer();
                }
                if (mActivity instanceof WordRemChallengeActivity) {
                    WordRemChallengeActivity challenge = (WordRemChallengeActivity) mActivity;
                    if (!right) {
                        challenge.addToWrongList(model.id);
                    }
                    // questionType "0" records for this page; the score is "1" right, "0" wrong.
                    if ("0".equals(challenge.myHomeWork)) {
                        challenge.saveHomeworkResult(model.id, right ? "1" : "0", picked);
                    } else {
                        challenge.saveChallengeResult(model.id, model.word, right ? "1" : "0");
                    }
                } else if (!right) {
                    ToastUtil.show("这次没有选对，再来一遍吧");
                }
                // The pause keeps the coloured pick visible before the page changes.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mActivity.isFinishing()) {
                            return;
                        }
                        if (mActivity instanceof WordUnitActivity) {
                            WordUnitActivity unit = (WordUnitActivity) mActivity;
                            if (right) {
                                unit.movePage(1);
                            } else {
                                // Back to the details; their "下一步" comes one page forward again.
                                unit.setNextPosition(1);
                                unit.movePage(-1);
                                view.setBackground(getResources().getDrawable(R.drawable.blue_btn_shape));
                                adapter.clearAnswer();
                                Collections.shuffle(choiceListData);
                                adapter.notifyDataSetChanged();
                                answered = false;
                            }
                        } else {
                            ((WordRemChallengeActivity) mActivity).moveToNextPage();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Plays the word's British sound through the host's player.
     */
    public void startPlay() {
        String url = ConstUtil.changeSoundUrl(model.britishSound);
        if (mActivity instanceof WordUnitActivity) {
            ((WordUnitActivity) mActivity).startMediaPlay(url);
        } else {
            ((WordRemChallengeActivity) mActivity).startMediaPlay(url);
        }
    }

    @Override
    public void showError(int errorType, String msg) {

    }
}
