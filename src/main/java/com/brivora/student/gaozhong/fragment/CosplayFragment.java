/*
 * Shows one item of a cosplay-style listening exercise on a single screen, switching between text
 * prompts, question content and a video player. A CosPlayBean passed in the arguments supplies the
 * video URL and all texts. setType chooses what is visible from a mode and a progress number. The
 * player controller reports finish, prepared duration and start back to the hosting
 * ListenGaozhongActivity. A home-key watcher records whether the app was left through the home
 * key, and onStop uses that flag to suspend the shared player instead of releasing it.
 */
package com.brivora.student.gaozhong.fragment;

import android.os.Bundle;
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
import com.brivora.student.gaozhong.ListenGaozhongActivity;
import com.brivora.student.gaozhong.adapter.GaozhongCosplayAdapter;
import com.brivora.student.gaozhong.gaozhong.CosPlayBean;
import com.brivora.student.util.NoViewVideoPlayerController;
import com.brivora.student.view.StarBar;

import java.util.Objects;

/**
 * 高中Cosplay模式
 */

@SuppressWarnings("all")
public class CosplayFragment extends BaseFragment {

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
    Unbinder unbinder;
    CosPlayBean cosPlayBean;

    private NoViewVideoPlayerController controller;
    private GaozhongCosplayAdapter cosplayAdapter;
    //    0-进都题目介绍 1-播放题目视频
    private int type = 0;
    private int progressNum = 0;
    /**
     * Scratch values that setType uses to turn a progress number into a list index; each call
     * overwrites them.
     */
    int cosplayTitlePositions = 0;
    int cosplayContentPositions = 0;


    private HomeKeyWatcher mHomeKeyWatcher;
    private boolean pressedHome;
    /**
     * Set by the controller callbacks rather than read from the player: true after onStart, false
     * after onFinish or when mode 1 begins. isVideoPlaying returns it.
     */
    private boolean isPlaying = false;


    /**
     * Create the fragment here so the "bean" argument exists; initEventAndDataNoLazy dereferences
     * it without a null check.
     */
    public static CosplayFragment newInstance(CosPlayBean cosPlayBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", cosPlayBean);
        CosplayFragment cosplayFragment = new CosplayFragment();
        cosplayFragment.setArguments(bundle);
        return cosplayFragment;
    }


    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        mHomeKeyWatcher = new HomeKeyWatcher(getActivity());
        // The listener only raises pressedHome; onStart clears it again, and onStop reads it.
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
        pressedHome = false;
        mHomeKeyWatcher.startWatch();


        // Without a "bean" argument cosPlayBean stays null and the setUp call below throws.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cosPlayBean = (CosPlayBean) bundle.getSerializable("bean");
        }
        llJiexi.setVisibility(View.GONE);

        niceVideoPlayer.setPlayerType(222);
        niceVideoPlayer.setUp(cosPlayBean.videoUrl, null);
        controller = new NoViewVideoPlayerController(mContext);
        // Player events reach this fragment only through this listener.
        controller.setOnVideoPlayListener(new NoViewVideoPlayerController.OnVideoPlayListener() {
            @Override
            public void onFinish() {
                isPlaying = false;
                ((ListenGaozhongActivity) Objects.requireNonNull(getActivity())).videoPlayerFinish();
            }

            @Override
            public void onPrepared() {
                // Duration goes to the activity only in mode 1, so a prepare that completes in
                // another mode reports nothing.
                if (type == 1) {
                    ((ListenGaozhongActivity) Objects.requireNonNull(getActivity())).setDuration((int) niceVideoPlayer.getDuration());
                }
            }

            @Override
            public void onStart() {
                isPlaying = true;
                // Hides the progress bar that mode 1 shows while waiting for playback.
                progressBar.setVisibility(View.GONE);
            }
        });
        niceVideoPlayer.setController(controller);


        // Starts in mode 0 with progress 0, which shows title and explain from the bean.
        setType(0, 0);

    }


    public int getDuration() {
        return (int) niceVideoPlayer.getDuration();
    }

    /**
     * Modes other than 0, 1, 2, 3, 5, 6 and 888 only update the stored fields. Progress numbers
     * map to list indexes through fixed offsets based on questions1List's size, so both lists must
     * be long enough for the numbers passed, or get() throws.
     */
    public void setType(int i, int progressNum) {
        type = i;
        this.progressNum = progressNum;
        switch (i) {
            case 0:
                progressBar.setVisibility(View.GONE);
                // With a questions1List of size 2, progress 0 shows title/explain, 2 shows
                // title2/explain2, 3*2+3 = 9 shows title3/explain3, and any other value falls
                // through to questions2List.
                if (progressNum == 0) {
                    tvTitle.setText(cosPlayBean.title);
                    tvTextContent.setText(cosPlayBean.explain);
                } else if (progressNum == 2) {
                    tvTitle.setText(cosPlayBean.title2);
                    tvTextContent.setText(cosPlayBean.explain2);
                } else if (progressNum == (3 * cosPlayBean.questions1List.size()) + 3) {
                    tvTitle.setText(cosPlayBean.title3);
                    tvTextContent.setText(cosPlayBean.explain3);
                } else {

                    cosplayTitlePositions = progressNum;
                    int titleIndex;
                    // Above the threshold 3 + 3*size + 1 (10 for size 2), every two progress steps
                    // move to the next questions2List entry: 12 gives (12-10)/2 = 1, while 11
                    // gives 0. Values at or below the threshold use entry 0.
                    if (cosplayTitlePositions > (3 + (3 * cosPlayBean.questions1List.size()) + 1)) {
                        cosplayTitlePositions = cosplayTitlePositions - (3 + (3 * cosPlayBean.questions1List.size()) + 1);
                        titleIndex = cosplayTitlePositions / 2;
                    } else titleIndex = 0;
                    tvTitle.setText(cosPlayBean.questions2List.get(titleIndex).title);
                    tvTextContent.setText(cosPlayBean.questions2List.get(titleIndex).explain);
                }

                tvTitle.setVisibility(View.VISIBLE);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                break;
            case 1:
                // The progress bar shown here stays visible until the controller's onStart hides
                // it.
                isPlaying = false;
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                niceVideoPlayer.start();
                break;

            case 2: {
                cosplayContentPositions = progressNum;
                int contentIndex;
                // Above 3, every three progress steps move to the next questions1List entry:
                // progress 7 gives (7-3)/3 = 1, while 4 and 5 give 0. Progress 3 and below also
                // use entry 0.
                if (cosplayContentPositions > 3) {
                    cosplayContentPositions = cosplayContentPositions - 3;
                    contentIndex = cosplayContentPositions / 3;
                } else contentIndex = 0;
                progressBar.setVisibility(View.GONE);
                tvTextContent.setText(cosPlayBean.questions1List.get(contentIndex).content);
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                break;
            }

            // Mode 3 has no body of its own and falls through to mode 5, which shows content the
            // same way mode 2 does.
            case 3:

            case 5: {
                cosplayContentPositions = progressNum;
                int contentIndex;
                if (cosplayContentPositions > 3) {
                    cosplayContentPositions = cosplayContentPositions - 3;
                    contentIndex = cosplayContentPositions / 3;
                } else contentIndex = 0;
                progressBar.setVisibility(View.GONE);
                tvTextContent.setText(cosPlayBean.questions1List.get(contentIndex).content);
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                break;
            }
            case 6: {
                // Uses the same questions2List mapping as the last branch of mode 0.
                cosplayTitlePositions = progressNum;
                int titleIndex;
                if (cosplayTitlePositions > (3 + (3 * cosPlayBean.questions1List.size()) + 1)) {
                    cosplayTitlePositions = cosplayTitlePositions - (3 + (3 * cosPlayBean.questions1List.size()) + 1);
                    titleIndex = cosplayTitlePositions / 2;
                } else titleIndex = 0;
                progressBar.setVisibility(View.GONE);
                tvTitle.setText(cosPlayBean.questions2List.get(titleIndex).title);
                tvTextContent.setText(cosPlayBean.questions2List.get(titleIndex).explain);
                tvTitle.setVisibility(View.VISIBLE);
                tvTextContent.setVisibility(View.VISIBLE);
                niceVideoPlayer.setVisibility(View.GONE);
                break;
            }

            case 888:
                progressBar.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.GONE);
                niceVideoPlayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                break;

        }


    }


    /**
     * Toggles playback: pauses a running video, otherwise calls restart on the player.
     */
    public void chickButton() {
        if (niceVideoPlayer.isPlaying()) {
            niceVideoPlayer.pause();
        } else {
            niceVideoPlayer.restart();
        }
    }

    public boolean isVideoPlaying() {
        return isPlaying;
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @Override
    public void onStart() {
        // Each return to the foreground clears pressedHome, so only a home press after this point
        // affects the next onStop.
        super.onStart();
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
    }

    @Override
    public void onStop() {
        // A home press suspends the shared player so it can be resumed later; any other stop
        // releases it.
        if (pressedHome) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        mHomeKeyWatcher.stopWatch();
    }

    @Override
    public void initEventAndData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cosplay;
    }
}
