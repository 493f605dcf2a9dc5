/*
 * Lists a course's videos in a RecyclerView through a VideoAdapter and tracks which video is
 * chosen. The chosen id comes from the "INCREASE_COURSE_VIDEO_ID" argument and later from item
 * taps. The list data arrives through setVideoData, which may be called before or after the
 * adapter exists. Whenever data is shown, the index of the chosen id is computed and a delayed
 * runnable scrolls the list there, retrying until the RecyclerView is bound. A tap asks the
 * hosting VideoActivity to refresh for the tapped id and releases the player held by the player
 * library's manager.
 */
package com.brivora.student.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.circle.common.base.BaseFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.brivora.student.R;
import com.brivora.student.activity.learnactivity.VideoActivity;
import com.brivora.student.adapter.VideoAdapter;
import com.brivora.student.model.CourseInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class VideoListFragment extends BaseFragment {

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView uses it to null the bound
     * RecyclerView.
     */
    private Unbinder unbinder;
    @BindView(R.id.video_xrcyclerview)
    RecyclerView videoXrcyclerview;
    private VideoAdapter videoAdapter;

    private TxVideoPlayerController controller;

    private String typeId;
    private String videoId;

    private List<CourseInfoBean> videoData = new ArrayList<>();

    /**
     * Before initEventAndDataNoLazy creates the adapter, only the field is stored, and that later
     * setup shows it. Once the adapter exists, it is refreshed and a scroll to the chosen video is
     * scheduled.
     */
    public void setVideoData(List<CourseInfoBean> videoData) {
        this.videoData = videoData;
        if (videoAdapter != null) {
            videoAdapter.setData(this.videoData, videoId);
            videoAdapter.notifyDataSetChanged();

            if (this.videoData != null) {
                if (this.videoData.size() > 0) {
                    // Linear search: selectedPosition counts the items before the first one whose
                    // id equals videoId, and ends at the list size if none matches. For ids [a, b,
                    // c], videoId b gives 1 and videoId z gives 3.
                    selectedPosition = 0;

                    for (CourseInfoBean courseInfoBean : this.videoData
                            ) {
                        if (videoId.equals(courseInfoBean.getId())) {
                            break;
                        }
                        selectedPosition++;
                    }

                    // The scroll is posted on the handler with a 500 ms delay rather than done
                    // inline, and onDestroyView removes any pending post.
                    handler.postDelayed(scrollRunnable, 500);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_list_fragment;
    }

    @Override
    public void initEventAndData() {

    }

    private NiceVideoPlayer niceVideoPlayer;

    public void setVideoPlayer(NiceVideoPlayer videoPlayer) {
        this.niceVideoPlayer = videoPlayer;
    }

    /**
     * The index that scrollRunnable scrolls to; it is recomputed each time data is shown.
     */
    private int selectedPosition = 0;

    /**
     * Reads the type and video ids from the arguments and attaches a vertical LinearLayoutManager
     * and the adapter. It then does the same selection-and-scroll step as setVideoData on whatever
     * data was stored.
     */
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();

        if (getArguments() != null) {
            typeId = getArguments().getString("INCREASE_COURSE_TYPE_ID");
            videoId = getArguments().getString("INCREASE_COURSE_VIDEO_ID");
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        videoXrcyclerview.setLayoutManager(mLinearLayoutManager);

        videoAdapter = new VideoAdapter(mActivity, videoData, videoId);

        videoXrcyclerview.setAdapter(videoAdapter);

        // When a different video is tapped, the view the adapter last remembered is deselected,
        // the tapped view is selected and remembered, and videoId is updated. The host refresh and
        // the player release run even when the tapped video is already the current one.
        videoAdapter.setOnClickItem(new VideoAdapter.OnClickItemListener() {
            @Override
            public void onClickItem(int position, CourseInfoBean courseInfoBean, View view) {
                if (!videoId.equals(courseInfoBean.getId())) {
                    if (videoAdapter.getLastView() != null) {
                        videoAdapter.getLastView().setSelected(false);
                    }

                    view.setSelected(true);
                    videoAdapter.setLastView(view);
                    videoId = courseInfoBean.getId();
                }


                // The cast requires the host to be a VideoActivity; requireNonNull throws if the
                // fragment has no activity.
                Objects.requireNonNull((VideoActivity) getActivity()).refreshFragment(courseInfoBean.getId());

                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }
        });

        videoAdapter.setData(videoData, videoId);
        videoAdapter.notifyDataSetChanged();

        if (videoData != null) {
            if (videoData.size() > 0) {
                selectedPosition = 0;

                for (CourseInfoBean courseInfoBean : videoData
                        ) {
                    if (videoId.equals(courseInfoBean.getId())) {
                        break;
                    }
                    selectedPosition++;
                }

                handler.postDelayed(scrollRunnable, 500);
            }
        }

    }

    /**
     * The handler is bound to the Looper of the thread that constructs the fragment, and
     * scrollRunnable runs on that thread.
     */
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds this fragment's fields to the inflated view and keeps the Unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending scroll is removed before unbinding. Otherwise a pending run would find the
        // RecyclerView null and keep reposting itself every 500 ms.
        handler.removeCallbacks(scrollRunnable);
        unbinder.unbind();
    }

    @Override
    public void showError(int errorNo, String strMsg) {
    }

    /**
     * A public no-argument constructor lets the system recreate the fragment; the lint check is
     * suppressed.
     */
    @SuppressLint("ValidFragment")
    public VideoListFragment() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment releases whatever player the manager holds.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    // Retries until the list is bound, then scrolls to the selected video
    private Runnable scrollRunnable = new Runnable() {
        // If no item matched, selectedPosition equals the list size, which is one past the last
        // item.
        @Override
        public void run() {
            if (videoXrcyclerview == null) {
                handler.postDelayed(this, 500);
            } else {
                videoXrcyclerview.smoothScrollToPosition(selectedPosition);
            }
        }
    };
}
