/*
 * Shows the phonetic-symbol study screen. It reads a symbol name from the launching intent, builds
 * four pages in a ViewPager, fetches that symbol's study data from the server and hands it to the
 * pages. The activity owns one MediaPlayer that pages drive through startMediaPlay and
 * pauseMediaPlay, which also run a frame animation on the tapped ImageView's background. Page
 * changes and onPause stop that audio, and onDestroy releases it. A bus event can close the
 * screen, and the challenge button opens the challenge activity for the same symbol.
 */
package com.brivora.student.activity.learnactivity;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.circle.common.view.LoadingDialog;
import com.circle.common.view.MyToolBar;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.brivora.student.R;
import com.brivora.student.adapter.pagerAdapter.SymbolFragmentPagerAdapter;
import com.brivora.student.api.BaseCallback;
import com.brivora.student.fragment.SymbolFourFragment;
import com.brivora.student.fragment.SymbolOneFragment;
import com.brivora.student.fragment.SymbolThreeFragment;
import com.brivora.student.fragment.SymbolTwoFragment;
import com.brivora.student.model.FinishListenSpeakBean;
import com.brivora.student.model.SymbolModel;
import com.brivora.student.model.SymbolStudyBean;
import com.brivora.student.util.ClickUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.view.CircleIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SymbolActivity extends BaseActivity {

    @BindView(R.id.mtb_symbol)
    MyToolBar mtbSymbol;
    @BindView(R.id.vp_center_content)
    ViewPager vpCenterContent;
    @BindView(R.id.point_indicator)
    CircleIndicator pointIndicator;

    @BindView(R.id.btn_challenge)
    Button btnChallenge;
    /**
     * Holds the four pages in display order; index 1 is symbolTwoFragment, which the page-change
     * listener relies on.
     */
    private List<Fragment> fData;
    private SymbolFragmentPagerAdapter pagerAdapter;

    private SymbolTwoFragment symbolTwoFragment;
    private SymbolOneFragment symbolOneFragment;
    private SymbolThreeFragment symbolThreeFragment;
    private SymbolFourFragment symbolFourFragment;
    @BindView(R.id.fragment_layout)
    LinearLayout fragmentLayout;
    @BindView(R.id.no_data)
    RelativeLayout noDataLayout;
    @BindView(R.id.no_data_content)
    TextView noDataContent;
    private final String TAG = "SymbolActivity";
    private LoadingDialog loadingDialog;

    /**
     * Filled only by a successful, non-null server response; stays null if the request fails or
     * returns no body.
     */
    private SymbolStudyBean.SymbolBean symbolDetailBean;
    private List<SymbolStudyBean.GroupMapBean> symbolGroupBeans;
    /**
     * Symbol name from the intent extra, passed to the request, to the fourth page's arguments and
     * to the challenge screen.
     */
    private String symbol;


    /**
     * Shared by every page for clip playback; created with the activity, then released and set to
     * null in onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Animation on the background of the last non-null view given to startMediaPlay; the prepared,
     * completion and pause paths start or stop it.
     */
    private AnimationDrawable animationDrawable;
    private ImageView animImageView;
    /**
     * Duration in milliseconds of the clip last prepared, as MediaPlayer reports it; 0 until a
     * clip has been prepared.
     */
    private int soundLenght;

    @Override
    public int getLayoutId() {
        // Registers with the default EventBus here so onFinish can receive events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        return R.layout.activity_sybol_mian;
    }

    @Override
    public void initEventAndData() {

        Log.d(TAG, "initEventAndData start");
        // Must be read before initData runs, because initData puts it into the fourth page's
        // arguments and the server request.
        symbol = getIntent().getStringExtra("SYMBOL_STUDY_NAME");
        Log.d(TAG, "initEventAndData start symbol = " + symbol);
        mtbSymbol.setTitleText("音标学习").setBackFinish();

        noDataContent.setText("当前音频没有练习内容");
        initData();

        pagerAdapter = new SymbolFragmentPagerAdapter(getSupportFragmentManager(), fData);

        vpCenterContent.setAdapter(pagerAdapter);

        //保持其余页面不被销毁
        vpCenterContent.setOffscreenPageLimit(3);

        pointIndicator.setViewPager(vpCenterContent);
        vpCenterContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any page change stops the shared clip, and the second page's own playback is
                // paused unless it is the page being selected; e.g. swiping from index 1 to 2
                // pauses both.
                pauseMediaPlay();
                if (position != 1) {
                    symbolTwoFragment.pausePlay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinish(FinishListenSpeakBean bean) {
        // Closes only when isFinish is set and the flag is "finish"; other events of this type are
        // ignored.
        if (bean.isFinish && bean.flag.equals("finish")) {
            finish();
        }
    }

    private void initData() {

        fData = new ArrayList<>();
        symbolOneFragment = new SymbolOneFragment();
        symbolTwoFragment = new SymbolTwoFragment();
        symbolThreeFragment = new SymbolThreeFragment();
        symbolFourFragment = new SymbolFourFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SYMBOL_STUDY_NAME", symbol);
        symbolFourFragment.setArguments(bundle);
        fData.add(symbolOneFragment);
        fData.add(symbolTwoFragment);
        fData.add(symbolThreeFragment);
        fData.add(symbolFourFragment);
        // The loading dialog stays up until one of the two callbacks dismisses it.
        showLoading();
        SymbolModel.getSymbolInfo(this, SPUtil.getAccessToken(this), symbol, new BaseCallback<SymbolStudyBean>() {
            @Override
            public void onSuccess(SymbolStudyBean symbolDetail) {
                dismissLoading();
                // A null body shows the no-data panel instead of the pages.
                if (symbolDetail != null) {
                    fragmentLayout.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    symbolDetailBean = symbolDetail.getSymbol();
                    symbolGroupBeans = symbolDetail.getGroupMap();
                    // The first three pages share the symbol detail; the fourth gets the group
                    // list and already has the symbol name through its arguments.
                    symbolOneFragment.setData(symbolDetailBean);
                    symbolTwoFragment.setData(symbolDetailBean);
                    symbolThreeFragment.setData(symbolDetailBean);
                    symbolFourFragment.setData(symbolGroupBeans);
                } else {
                    fragmentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(String msg) {
                dismissLoading();
                // An empty error message falls back to a fixed toast text; either way the pages
                // are hidden and the no-data panel shown.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtil.show("获取音标资源失败");
                } else {
                    ToastUtil.show(msg);
                }

                fragmentLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);

            }
        });

        // When a clip ends, the animation stops and returns to frame 0, the same reset
        // pauseMediaPlay performs.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
            }
        });
        // Starts the animation chosen by startMediaPlay once the player reports it is prepared.
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            }
        });

    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Stops any current clip, then plays url on the calling thread: reset, set the source, prepare
     * synchronously, record the duration, start. A null currView keeps the previous animation
     * target, so its frames run for the new clip too.
     */
    public void startMediaPlay(String url, ImageView currView) {
        pauseMediaPlay();
        if (currView != null) {
            animImageView = currView;
            animationDrawable = (AnimationDrawable) animImageView.getBackground();
        }

        //音频播放
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepare();// 进行缓冲
            soundLenght = mediaPlayer.getDuration();//音频时长
            mediaPlayer.start();
            mediaPlayer.setVolume(1, 1);

        } catch (IOException e) {
            // Only IOException from setting the source or preparing is caught; it is printed and
            // soundLenght keeps its previous value.
            e.printStackTrace();
        }
    }

    public int getSoundLenght() {
        return soundLenght;
    }

    public void pauseMediaPlay() {
        // Does nothing when no clip is playing, so the animation is reset only for a clip in
        // progress.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (animationDrawable != null) {
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_challenge)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_challenge) {
            Bundle bundle = new Bundle();
            bundle.putString("SYMBOL_STUDY_NAME", symbol);
            startActivity(SymbolChallengeActivity.class, bundle);
        }
    }

    @Override
    public void showError(int errorType, String msg) {

    }

    @Override
    public void onBackPressed() {
        // The video player manager gets the back press first; when it reports handling it, the
        // activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground pauses the shared clip; this class does not resume it.
        pauseMediaPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Video players managed by the singleton are released each time the screen stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mediaPlayer.release();
        // The player cannot be reused after release, so the field is cleared.
        mediaPlayer = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A down event inside ClickUtil's fast-double-click window is consumed here and never
            // reaches any view, blocking quick repeated taps across the whole screen.
            if (ClickUtil.isFastDoubleClick()) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void showLoading() {
        // Reuses one dialog and returns early if it is already showing, so repeated calls don't
        // stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        if (loadingDialog.isShowing())
            return;

        loadingDialog.setCancelable(true);
        loadingDialog.setMsg(this.getString(R.string.loading));
        loadingDialog.show();
    }


    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // The dialog is dropped after dismissal, so the next showLoading builds a fresh one.
            loadingDialog = null;
        }
    }
}
