/*
 * Shows a swipeable pager of listening items, one fragment per model passed in the launching
 * intent, with one shared player button that drives whichever page is current. initEventAndData
 * reads the "Data" list and the "Position" index, and getIHCDetail builds a fragment for each
 * model. onCreateViewPager then attaches the adapter and jumps to the start page. Every fragment
 * reports loading and playback through the shared loadPare callback, which toggles the progress
 * bar and arms the button. Changing pages stops the page that was left and resets the button.
 */
package com.brivora.student.lrc;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.buttonloading.PlayerButton;

import java.util.ArrayList;
import java.util.List;

public class IntelligentHearActivity extends BaseActivity {
    @BindView(R.id.mtb_song)
    MyToolBar mtbSongTitle;
    @BindView(R.id.vp_intellingent_hear)
    ViewPager vpIH;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.player_button)
    PlayerButton playerButton;
    /**
     * lastPosition and current hold the previously and currently selected pager index; both start
     * at 0 and change only in onPageSelected.
     */
    private int lastPosition;
    private int current;
    private IntelligentHearAdapter intelligentHearAdapter;
    private List<IntelligentHearFragment> hearFragments;
    private int location;
    private List<IntelligentHearModel> hearModels;
    /**
     * Becomes true once the current page's fragment calls prepareFinish, and goes false when any
     * fragment calls prepare; it decides whether a press on the player button toggles play and
     * pause or only asks the fragment to start.
     */
    boolean isSetData = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initEventAndData() {
        mtbSongTitle.setTitleText(R.string.listenSong).setBackFinish();
        hearModels = (List<IntelligentHearModel>) getIntent().getSerializableExtra("Data");
        // Defaults to 0 when the extra is absent, and becomes the first page shown by
        // onCreateViewPager.
        location = getIntent().getIntExtra("Position",0);
        getIHCDetail(hearModels);
        progressBar.setVisibility(View.GONE);
        playerButton.setProgress(0);
    }
    /**
     * A single callback instance is shared by every fragment, and it always acts on the fragment
     * at current rather than on the fragment that called it.
     */
    IntelligentHearFragment.LoadPrepare loadPare = new IntelligentHearFragment.LoadPrepare() {
        @Override
        public void prepare() {
            progressBar.setVisibility(View.VISIBLE);
            isSetData = false;
        }

        @Override
        public void prepareFinish() {
            progressBar.setVisibility(View.GONE);
            IntelligentHearFragment intelligentHearFragment = intelligentHearAdapter.getCurrentFragment(current);
            // The button's maximum comes from the current fragment's getMax; progress then
            // restarts at 0, and state 1 is the same state onViewClicked sets when playback
            // starts.
            playerButton.setMax(intelligentHearFragment.getMax());
            playerButton.setProgress(0);
            playerButton.setState(1);
            isSetData = true;
        }

        @Override
        public void playFinish() {
            // isSetData is left as it is, so a later press on the button still toggles playback
            // instead of only calling startPlay.
            playerButton.cancel();
            progressBar.setVisibility(View.GONE);
        }
    };
    @OnClick({R.id.btn_play, R.id.btn_pause, R.id.player_button})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Looks up the current page's fragment through the adapter built in onCreateViewPager,
        // before checking which view was clicked.
        IntelligentHearFragment intelligentHearFragment = intelligentHearAdapter.getCurrentFragment(current);
        if (i == R.id.btn_play) {
        } else if (i == R.id.btn_pause) {
        } else if (i == R.id.player_button) {
            // When the page is prepared, a press pauses a playing fragment and shows state 0, or
            // starts playback and shows state 1. Before preparation it only calls startPlay and
            // leaves the button state alone.
            if (isSetData){
                if (intelligentHearFragment.isPlaying()){
                    playerButton.setState(0);
                    intelligentHearFragment.pausePlay();
                }else {
                    playerButton.setState(1);
                    intelligentHearFragment.startPlay();
                }
            }else {
                intelligentHearFragment.startPlay();
            }
        }
    }

    /**
     * Mirrors a progress value onto the button; the value is ignored until the current page has
     * finished preparing.
     */
    public void seekTo(int progress){
        if (isSetData){
            playerButton.setProgress(progress);
        }
    }

    public void getIHCDetail(List<IntelligentHearModel> iHEModels) {
        Log.e("", "getIHSuccess: " + iHEModels.size());
        // An empty list leaves hearFragments and the adapter unset, so no pager is attached.
        if (iHEModels.size() > 0) {
            hearModels = iHEModels;
            hearFragments = new ArrayList<>();
            int size = iHEModels.size();
            // i is a 1-based page number; with three models, the fragments get count 1, 2 and 3,
            // each with size 3.
            int i = 1;
            for (IntelligentHearModel intelligentHearModel : hearModels) {
                //设置页面fragment
                IntelligentHearFragment intelligentHearFragment = new IntelligentHearFragment();
                intelligentHearFragment.setLoadPrepare(loadPare);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Bean", intelligentHearModel);
                bundle.putInt("count", i);
                bundle.putInt("size", size);
                intelligentHearFragment.setArguments(bundle);
                hearFragments.add(intelligentHearFragment);
                i++;
            }
            onCreateViewPager(hearFragments);
        }
    }

    private void onCreateViewPager(List<IntelligentHearFragment> hearFragments) {
        Log.e("", "onCreateViewPager: " + hearFragments.size());
        intelligentHearAdapter = new IntelligentHearAdapter(getSupportFragmentManager(), hearFragments);
        vpIH.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The old index is saved before current moves, so stopPlay reaches the page being
                // left; for example, swiping from 0 to 1 stops fragment 0, and the button is
                // cancelled until the new page prepares.
                lastPosition = current;
                current = position;
                IntelligentHearFragment hearFragment = intelligentHearAdapter.getCurrentFragment(lastPosition);
                hearFragment.stopPlay();
                playerButton.cancel();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is added before the adapter is set, and setCurrentItem runs last, so the
        // page at location is the first one shown.
        vpIH.setAdapter(intelligentHearAdapter);
        vpIH.setCurrentItem(location);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_hear;
    }

    @Override
    public void showError(int code, String msg) {

    }
}
