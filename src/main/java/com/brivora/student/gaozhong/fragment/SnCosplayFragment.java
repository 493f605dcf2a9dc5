/*
 * Runs one spoken-dialogue exercise screen for SntrainGaozhongActivity. That activity steps it
 * through states with setType (intro text, prompt video, question text or nothing) and finally
 * calls setMark to list per-question results and a total. initEventAndDataNoLazy reads the
 * SnCosPlayData argument, builds an empty results adapter and connects the video player to a
 * controller whose callbacks report finish and duration back to the host activity. A
 * HomeKeyWatcher records Home presses so that onStop suspends the shared video player rather than
 * releasing it.
 */
package com.brivora.student.gaozhong.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.brivora.student.R;
import com.brivora.student.gaozhong.HomeKeyWatcher;
import com.brivora.student.gaozhong.SntrainGaozhongActivity;
import com.brivora.student.gaozhong.adapter.GaozhongCosplayAdapter;
import com.brivora.student.gaozhong.gaozhong.CosPlayListBean;
import com.brivora.student.gaozhong.gaozhong.SnCosPlayData;
import com.brivora.student.util.NoViewVideoPlayerController;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Description : 口语对话的fragment
 */

public class SnCosplayFragment extends BaseFragment {
    /**
     * Read from the "bean" argument. setType and the video setup dereference it, so it must be
     * present before either runs.
     */
    SnCosPlayData cosPlayBean;
    @BindView(R.id.tv_title_tigan)
    TextView tvTitle;
    @BindView(R.id.tv_text_content)
    TextView tvTextContent;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer niceVideoPlayer;
    @BindView(R.id.tv_zongfen)
    TextView tvZongfen;
    @BindView(R.id.result_stars)
    StarBar resultStars;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_jiexi)
    LinearLayout llJiexi;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private NoViewVideoPlayerController controller;
    private GaozhongCosplayAdapter cosplayAdapter;
    Unbinder unbinder;
    /**
     * Besides 0 and 1, setType also stores 6 and 888 here. onPrepared reports the duration only
     * when the value is 1.
     */
    private int type = 0;//0是没有显示视频播放界面  1是显示视频播放界面
    private HomeKeyWatcher mHomeKeyWatcher; //这个根据设备监听home键
    /**
     * Set by the Home listener, cleared in initEventAndDataNoLazy and onStart, and read in onStop
     * to choose between suspending and releasing the player.
     */
    private boolean pressedHome;
    private int progressNum = 0;//当前cosplay多少问的进度

    /**
     * Both position fields are scratch values that setType overwrites before reading.
     */
    int cosplayTitlePositions = 0;//第二段对应多少道题
    int cosplayContentPositions = 0;//第一端对应多少道题

    /**
     * True from the controller's onStart until onFinish or the next setType(1).
     */
    private boolean isPlaying = false;

    public static SnCosplayFragment newInstance(SnCosPlayData bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        SnCosplayFragment fragment = new SnCosplayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cosplay;
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public void showError(int errorCode, String msg) {

    }

    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        mHomeKeyWatcher = new HomeKeyWatcher(getActivity());
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                pressedHome = true;
            }

            @Override
            public void onHomeLongPressed() {
                pressedHome = true;
            }
        });
        // Cleared before watching begins, so only a press after this point counts.
        pressedHome = false;
        mHomeKeyWatcher.startWatch();
        Bundle bundle = getArguments();
        if (bundle != null) {
            cosPlayBean = (SnCosPlayData) bundle.getSerializable("bean");
        }
        llJiexi.setVisibility(View.GONE);
        cosplayAdapter = new GaozhongCosplayAdapter(new ArrayList<CosPlayListBean>());
        // The list does not scroll vertically by itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(cosplayAdapter);
        niceVideoPlayer.setPlayerType(222);
        // Needs the "bean" argument. If the bundle is missing, cosPlayBean stays null and this
        // line throws.
        niceVideoPlayer.setUp(cosPlayBean.videoUrl, null);
        controller = new NoViewVideoPlayerController(mContext);
        // The finish and prepared callbacks cast the host to SntrainGaozhongActivity, so this
        // fragment only works inside that activity.
        controller.setOnVideoPlayListener(new NoViewVideoPlayerController.OnVideoPlayListener() {
            @Override
            public void onFinish() {
                isPlaying = false;
                ((SntrainGaozhongActivity) Objects.requireNonNull(getActivity())).videoPlayerFinish();
            }

            @Override
            public void onPrepared() {
                // The duration is passed to the host only while the video state from setType(1) is
                // active.
                if (type == 1) {
                    ((SntrainGaozhongActivity) Objects.requireNonNull(getActivity())).setDuration((int) niceVideoPlayer.getDuration());
                }
            }

            @Override
            public void onStart() {
                isPlaying = true;
                // Hides the loading spinner that setType(1) shows until playback actually begins.
                progressBar.setVisibility(View.GONE);
            }
        });
        niceVideoPlayer.setController(controller);
        // Opens in the intro state: progress 0 shows the explain text without a title.
        setType(0, 0);
    }

    public int getDuration() {
        return (int) niceVideoPlayer.getDuration();
    }

    /**
     * 设置当前显示的是什么
     *
     * @param type        0是显示文本  1是显示视频 6是显示题目 888隐藏全部内容
     * @param progressNum 传递过来的当前进度
     */
    public void setType(int type, int progressNum) {
        this.type = type;
        this.progressNum = progressNum;
        // The analysis panel is hidden on every switch, and only setMark shows it again.
        llJiexi.setVisibility(View.GONE);
        switch (type) {
            case 888:
                progressBar.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;
            case 0:
                progressBar.setVisibility(View.GONE);
                // Progress 0 is the intro: explain text, no title.
                if (progressNum == 0) {
                    tvTitle.setVisibility(View.GONE);
                    RichText.from(cosPlayBean.explain).into(tvTextContent);
                } else if (progressNum < cosPlayBean.questionOneList.size() * 2 + 2) {
                    // Progress 1 to 2n+1 (n = questionOneList size) selects a first-section
                    // question. Values up to 2 use index 0, and larger values subtract 2 and
                    // halve. With n = 3, progress 4 gives (4 - 2) / 2 = index 1 and progress 7
                    // gives index 2.
                    cosplayContentPositions = progressNum;
                    int num = 0;
                    if (cosplayContentPositions > 2) {
                        cosplayContentPositions -= 2;
                        num = cosplayContentPositions / 2;
                    }
                    RichText.from(cosPlayBean.questionOneTitleZH).into(tvTitle);
                    RichText.from(cosPlayBean.questionOneList.get(num).topic).into(tvTextContent);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    // Later progress selects a second-section question. Exactly 2n+2 uses index 0,
                    // and larger values subtract 2n+2 and halve. With n = 3, progress 11 gives (11
                    // - 8) / 2 = index 1.
                    cosplayTitlePositions = progressNum;
                    int num = 0;
                    if (cosplayTitlePositions > cosPlayBean.questionOneList.size() * 2 + 2) {
                        cosplayTitlePositions -= cosPlayBean.questionOneList.size() * 2 + 2;
                        num = cosplayTitlePositions / 2;
                    }
                    RichText.from(cosPlayBean.questionTwoList.get(num).topicZH).into(tvTitle);
                    RichText.from(cosPlayBean.questionTwoList.get(num).topicEN).into(tvTextContent);
                    tvTitle.setVisibility(View.VISIBLE);
                }
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                break;
            case 1:
                // Playback is treated as not started, and the spinner stays visible, until the
                // controller's onStart fires.
                isPlaying = false;
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // The first showing starts from idle, and later showings replay via restart.
                if (niceVideoPlayer.isIdle()) {
                    niceVideoPlayer.start();
                } else {
                    niceVideoPlayer.restart();
                }

                break;
            case 6:
                cosplayTitlePositions = progressNum;
                // Uses the same index mapping as type 0, except that progress 0 lands on
                // first-section index 0 and the title is shown in every case.
                if (progressNum < cosPlayBean.questionOneList.size() * 2 + 2) {
                    cosplayContentPositions = progressNum;
                    int num = 0;
                    if (cosplayContentPositions > 2) {
                        cosplayContentPositions -= 2;
                        num = cosplayContentPositions / 2;
                    }
                    RichText.from(cosPlayBean.questionOneTitleZH).into(tvTitle);
                    RichText.from(cosPlayBean.questionOneList.get(num).topic).into(tvTextContent);
                } else {
                    cosplayTitlePositions = progressNum;
                    int num = 0;
                    if (cosplayTitlePositions > cosPlayBean.questionOneList.size() * 2 + 2) {
                        cosplayTitlePositions -= cosPlayBean.questionOneList.size() * 2 + 2;
                        num = cosplayTitlePositions / 2;
                    }
                    RichText.from(cosPlayBean.questionTwoList.get(num).topicZH).into(tvTitle);
                    RichText.from(cosPlayBean.questionTwoList.get(num).topicEN).into(tvTextContent);
                }
                progressBar.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Toggles between pausing and resuming the prompt video.
     */
    public void chickButton() {
        if (niceVideoPlayer.isPlaying()) {
            niceVideoPlayer.pause();
        } else {
            niceVideoPlayer.restart();
        }
    }

    /**
     * Reports the flag driven by the controller callbacks and setType(1), not the player's own
     * state.
     */
    public boolean isVideoPlaying() {
        return isPlaying;
    }

    public void stopVideo() {
        niceVideoPlayer.pause();
    }

    public void startVideo() {
        niceVideoPlayer.start();
    }

    public void restartVideo() {
        niceVideoPlayer.restart();
    }

    /**
     * 设置结果显示
     */
    public void setMark(SnCosPlayData cosPlayBean) {
        // Builds rows from the passed data rather than the cosPlayBean field, with one row per
        // question from both lists, each worth 5 points.
        List<CosPlayListBean> listBeans = new ArrayList<>();
        float result = 0;
        for (int i = 0; i < cosPlayBean.questionOneList.size(); i++) {
            SnCosPlayData.QuestionOneListBean questionOneListBean = cosPlayBean.questionOneList.get(i);
            CosPlayListBean listBean = new CosPlayListBean();
            listBean.title = questionOneListBean.topic;//标题
            listBean.average = "5";//出题的分数
            listBean.answer = questionOneListBean.answer;
            listBean.recordUrl = questionOneListBean.recordUrl;//录音地址
            listBean.replyUrl = questionOneListBean.replyUrl;//正确音频
            listBean.replyText = questionOneListBean.replyText;//正确文本
            listBean.score = questionOneListBean.result + "";//分数
            // result is the plain sum of the per-question results.
            result = result + questionOneListBean.result;
            listBeans.add(listBean);
        }
        for (int i = 0; i < cosPlayBean.questionTwoList.size(); i++) {
            SnCosPlayData.QuestionTwoListBean questionTwoListBean = cosPlayBean.questionTwoList.get(i);
            CosPlayListBean listBean = new CosPlayListBean();
            listBean.title = questionTwoListBean.topicEN;//标题
            listBean.average = "5";//出题的分数
            listBean.answer = questionTwoListBean.answer;
            listBean.recordUrl = questionTwoListBean.recordUrl;//录音地址
            listBean.replyUrl = questionTwoListBean.questionUrl;//正确音频
            listBean.replyText = questionTwoListBean.questionText;//正确文本
            listBean.score = questionTwoListBean.result + "";//分数
            result = result + questionTwoListBean.result;
            listBeans.add(listBean);
        }
        llJiexi.setVisibility(View.VISIBLE);
        cosplayAdapter.setNewData(listBeans);
        // The maximum is 5 points per question. For example, a result of 12 over 2 + 3 questions
        // prints "12.0分/25分", because %s formats the float.
        tvZongfen.setText(String.format("%s分/%s分", result, (5 * (cosPlayBean.questionTwoList.size() + cosPlayBean.questionOneList.size()))));
        // The star bar receives the raw summed score, not a share of the maximum.
        resultStars.setStarMark(result);
        tvTitle.setVisibility(View.GONE);
        tvTextContent.setVisibility(View.GONE);
    }

    /**
     * Stops audio playback in the results list.
     */
    public void audioStop() {
        cosplayAdapter.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the adapter release its playback resources along with the view.
        cosplayAdapter.destroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Watching resumes each time the fragment becomes visible, and the flag resets so only
        // presses during this visible span count.
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
    }

    @Override
    public void onStop() {
        // After a Home press the shared player is suspended so it can resume later. Any other stop
        // releases it.
        if (pressedHome) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        // Watching stops after the player decision, since pressedHome has already been read.
        mHomeKeyWatcher.stopWatch();
    }
}
