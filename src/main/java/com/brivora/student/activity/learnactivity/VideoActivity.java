/*
 * Plays one course video above a three-page pager holding a video list, the course content and the
 * courseware. initEventAndData reads the type and video ids from the intent, requests the data
 * through the presenter, then builds the pages and attaches them to the pager and tab strip.
 * getListSuccess feeds the list page, and getDetailSuccess sets up the player, its controller and
 * cover, and fills the other two pages. refreshFragment requests again for another video id, the
 * player is released on every stop, and back presses go to the player manager first.
 */
package com.brivora.student.activity.learnactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.circle.common.base.BaseVideoActivity;
import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.VideoPagerAdapter;
import com.brivora.student.fragment.VideoContextFragment;
import com.brivora.student.fragment.VideoListFragment;
import com.brivora.student.fragment.VideoProjectFragment;
import com.brivora.student.model.CourseDetailBean;
import com.brivora.student.model.CourseInfoBean;
import com.brivora.student.presenter.VideoListPresenter;
import com.brivora.student.presenter.contract.VideoListContact;
import com.brivora.student.util.SPUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoActivity extends BaseVideoActivity<VideoListPresenter> implements VideoListContact.View {


    @BindView(R.id.mtb_title)
    MyToolBar mtbTitle;
    @BindView(R.id.nice_video_item)
    NiceVideoPlayer niceVideoItem;
    @BindView(R.id.sl_tl_button)
    SlidingTabLayout slTlButton;
    @BindView(R.id.vp_video)
    ViewPager vpVideo;
    /**
     * Tab titles, index-aligned with vFragment: VideoListFragment, VideoContextFragment,
     * VideoProjectFragment.
     */
    private List<String> tData;
    private List<Fragment> vFragment;
    private TxVideoPlayerController controller;
    private VideoListFragment videoListFragment;
    /**
     * Current video id, replaced by refreshFragment; typeId stays fixed for the screen's lifetime.
     */
    private String videoId;
    private String typeId;
    private VideoContextFragment videoContextFragment;


    private CourseDetailBean courseDetailBean;
    private VideoProjectFragment videoProjectFragment;

    @Override
    public int getLayoutId() {
        return R.layout.video_activity_some;
    }

    @Override
    public void initEventAndData() {
        mtbTitle.setTitleText(R.string.increaseProject).setBackFinish();
        // Both ids come from the launching intent and are null if those extras are absent.
        videoId = getIntent().getStringExtra("INCREASE_COURSE_VIDEO_ID");
        typeId = getIntent().getStringExtra("INCREASE_COURSE_TYPE_ID");
        // The replies call into fragments created by initData, so they must not be delivered
        // before initData returns.
        mPresenter.getVideoListInfo("Bearer " + SPUtil.getAccessToken(this), typeId, videoId);
        // Must run before the adapter is built, since it creates tData and vFragment.
        initData();
        VideoPagerAdapter videoPagerAdapter = new VideoPagerAdapter(getSupportFragmentManager(), tData, vFragment);
        vpVideo.setAdapter(videoPagerAdapter);
        // The detail fills all three pages, so all three are made at once.
        vpVideo.setOffscreenPageLimit(2);
        // Attached after the adapter is set, since the tab strip follows the pager's pages.
        slTlButton.setViewPager(vpVideo);

    }


    /**
     * Builds the three pages in tab order; only the list fragment gets the player and both ids as
     * arguments, while the other two are filled later by getDetailSuccess.
     */
    private void initData() {
        tData = Arrays.asList(getResources().getStringArray(R.array.increase_course_video_tabs));
        controller = new TxVideoPlayerController(this);
        controller.setLenght(98000);
        niceVideoItem.setPlayerType(222);
        vFragment = new ArrayList<Fragment>();
        videoListFragment = new VideoListFragment();
        videoListFragment.setVideoPlayer(niceVideoItem);
        Bundle bundle = new Bundle();
        bundle.putString("INCREASE_COURSE_VIDEO_ID", videoId);
        bundle.putString("INCREASE_COURSE_TYPE_ID", typeId);
        videoListFragment.setArguments(bundle);
        vFragment.add(videoListFragment);
        videoContextFragment = new VideoContextFragment();
        vFragment.add(videoContextFragment);
        videoProjectFragment = new VideoProjectFragment();
        vFragment.add(videoProjectFragment);
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Releases the player held by NiceVideoPlayerManager whenever the screen stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The player manager handles back first; the activity acts on it only when the manager
        // returns false.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    /**
     * Switches to another video of the same type: stores the new id and requests the data again
     * with it.
     */
    public void refreshFragment(String videoId) {
        this.videoId = videoId;
        mPresenter.getVideoListInfo("Bearer " + SPUtil.getAccessToken(this), typeId, this.videoId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through VideoActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Errors are dropped without any message.
     */
    @Override
    public void showError(int code, String info) {
    }

    @Override
    public void getListSuccess(List<CourseInfoBean> list) {
        videoListFragment.setVideoData(list);
    }

    /**
     * Loads the detail's video and title into the player and shows ic_5 as the cover until Glide
     * loads the photo, also on failure. It then attaches the controller and hands the content and
     * courseware to the second and third pages.
     */
    @Override
    public void getDetailSuccess(CourseDetailBean courseDetailBean) {
        this.courseDetailBean = courseDetailBean;
        niceVideoItem.setUp(courseDetailBean.getCulumVideo(), null);
        controller.setTitle(courseDetailBean.getName());
        controller.setImage(R.drawable.ic_5);
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_5);

        Glide.with(this)
                .applyDefaultRequestOptions(options)
                .load(courseDetailBean.getCulumPhoto())
                .placeholder(R.drawable.ic_5)
                .into(controller.imageView());
        niceVideoItem.setController(controller);
        videoContextFragment.setData(courseDetailBean.getCulumContent());
        videoProjectFragment.setData(courseDetailBean.getCulumSeware());
    }
}
