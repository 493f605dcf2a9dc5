/*
 * Shows one reading text: a header image, title and creation date from the launching Intent's
 * bundle, and a list of sentences that the presenter fetches and contextSuccess hands to
 * IntellContextAdapter. Taps on a sentence's English or Chinese play button come back through two
 * adapter callbacks. Both callbacks share one MediaPlayer, the last tapped position and row views,
 * and two Handler timers. When audioType is "1", a callback seeks into a single audio track and
 * schedules a runnable that stops playback and restores the row after the sentence's duration;
 * otherwise each sentence's own audio is played or stopped. The right title button opens a popup
 * that picks one of five display modes, passed to the adapter as type_cn_en, while the window dims
 * and brightens around it.
 */
package com.brivora.student.activity.learnactivity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.circle.common.base.BaseActivity;
import com.circle.common.util.ToastUtil;
import com.brivora.student.R;
import com.brivora.student.adapter.IntellContextAdapter;
import com.brivora.student.model.IntellContextModel;
import com.brivora.student.presenter.IntellContextPresenter;
import com.brivora.student.presenter.contract.IntellContextContract;
import com.brivora.student.util.AnimUtil;
import com.brivora.student.util.SPUtil;
import com.brivora.student.util.TimeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IntellDetailsActivity extends BaseActivity<IntellContextPresenter> implements
        IntellContextContract.View, View.OnClickListener {

    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_context_title)//标题
    TextView tvContextTitle;
    @BindView(R.id.tv_context_time)//创建时间
    TextView tvContextTime;
    @BindView(R.id.iv_tupian_contenxt)//图片
    ImageView ivTupianContenxt;
    @BindView(R.id.rc_juzi)
    RecyclerView rcJuzi;
    /**
     * Values read from the launch bundle in initEventAndData; they keep their null defaults when
     * the Intent carries no "bundle" extra.
     */
    private String tupian;
    private String contexttitle;
    private String createDate;
    private String textId;

    private PopupWindow mPopupWindow;

    //pop中的控件
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;

    private ImageView iv_1;
    private ImageView iv_2;
    private ImageView iv_3;
    private ImageView iv_4;
    private ImageView iv_5;

    private AnimUtil animUtil;
    /**
     * toggleBright animates between these two alphas over DURATION milliseconds and maps the
     * animator's progress onto the window alpha.
     */
    private static final float END_ALPHA = 1f;
    private static final float START_ALPHA = 0.7f;
    private float bgAlpha = 1f;
    /**
     * False while the window is at full alpha; it is flipped at the end of each toggleBright
     * animation, so it sets the direction of the next one.
     */
    private boolean bright = false;
    private static final long DURATION = 500;
    /**
     * Display mode "0" to "4" chosen in the popup; it is passed to the adapter and used by showPop
     * to mark the current choice.
     */
    private String type_cn_en="0";
    IntellContextAdapter adapter;
    /**
     * List most recently handed over by a play callback; the stop runnables read the row's English
     * text from it at videoposition.
     */
    private List<IntellContextModel> adData= new ArrayList<>();
    /**
     * Adapter position of the sentence tapped last.
     */
    private int videoposition;
    private boolean isPosition=false;//第一进来时没有点击模板 但videoposition也有初始值 导致第一个无法显示英文
    /**
     * Chinese and English views of the last tapped row; they get the idle look back when its
     * playback ends or another row is tapped.
     */
    private TextView textView;
    private  TextView textViewEn;
    /**
     * "1" means every sentence plays from the one shared track in audio; any other value makes
     * each sentence play its own audio URL.
     */
    private String audioType;
    private String audio;
    private MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intell_detail_mian;
    }

    @Override
    public void initEventAndData() {
        tvBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        tvTitle.setText("智能阅读");

        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();

        if (getIntent().getBundleExtra("bundle") != null) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            textId = bundle.getString("textId");
            tupian = bundle.getString("tupian");
            contexttitle = bundle.getString("contexttitle");
            createDate = bundle.getString("createDate");
            audioType=bundle.getString("audioType");
            audio = bundle.getString("audio");
        }
        // Rounded corners of 8 px; the same drawable serves as both placeholder and error image.
        Glide.with(mContext).load(tupian).error(R.drawable.vector_drawable_tupianjiazaishibai).placeholder(R.drawable.vector_drawable_tupianjiazaishibai).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into(ivTupianContenxt);
        tvContextTitle.setText(contexttitle);
        tvContextTime.setText(createDate);


        // The result arrives in contextSuccess or showError; the access token is sent with a
        // "Bearer " prefix.
        mPresenter.getContextSome("Bearer " + SPUtil.getAccessToken(mContext), textId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcJuzi.setLayoutManager(linearLayoutManager);
        adapter = new IntellContextAdapter(IntellDetailsActivity.this);
        // The adapter starts in mode "0", which matches the initial value of type_cn_en.
        adapter.setType_cn_en(type_cn_en);

        // One player is reused for every tap; each playback begins with reset so that a new data
        // source can be set.
        mediaPlayer=new MediaPlayer();


        //英文播放
        adapter.setVideoOnclick(new IntellContextAdapter.videoOnclick() {
            @Override
            public void onClickVideo(int videoPosition, List<IntellContextModel> data,TextView cn,TextView en) {
                adData = data;//音频播放集合

                //切换到另一个播放时
                if (videoposition != videoPosition && isPosition) {

                    // Appending a space and spanning the last character swaps that space for the
                    // speaker icon: "Hi" becomes "Hi " of length 3, and the span covers index 2 to
                    // 3.
                    SpannableString spannableString = new SpannableString(adData.get(videoposition).contentEn + " ");//在英文末尾添加图片
                    int start = spannableString.length();
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vector_drawable_yinlianglabashengyin);
                    // The left bound of 10 draws the icon from x=10 to its intrinsic width, which
                    // leaves a small gap after the text.
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan imgSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imgSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //替换文本
                    textViewEn.setText(spannableString);
                    textView.setTextColor(getResources().getColor(R.color.hl_6x6));
                    textViewEn.setTextColor(getResources().getColor(R.color.hl_6x6));

                }

                // Record the new row before playback so that the stop runnables and the next tap
                // act on it.
                videoposition=videoPosition;
                isPosition=true;
                textView=cn;
                textViewEn=en;

                if (audioType.equals("1")){

                    try {

                        // reset returns the player to the idle state, which setDataSource needs no
                        // matter what state the player was in; prepare is synchronous, so seekTo
                        // and start can follow at once.
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audio);
                        mediaPlayer.prepare();
                        // startTime and endTime are converted by TimeUtils.dateToStamp and used as
                        // millisecond offsets into the shared track.
                        mediaPlayer.seekTo((int) TimeUtils.dateToStamp(data.get(videoPosition).startTime));
                        mediaPlayer.start();
                        SpannableString spannableString = new SpannableString(data.get(videoPosition).contentEn + " ");//在英文末尾添加图片
                        int start = spannableString.length();
                        // The playing row gets a different icon drawable and the button_color text
                        // color; the stop runnable later puts back the idle icon and hl_6x6.
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vector_yinlianglabashengyin);
                        drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        ImageSpan imgSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imgSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //替换文本
                        en.setText(spannableString);

                        cn.setTextColor(getResources().getColor(R.color.button_color));
                        en.setTextColor(getResources().getColor(R.color.button_color));

                        // Cancel both pending stops so that a timer set for the previous sentence
                        // cannot cut this one short.
                        handler.removeCallbacks(runnable);
                        handlercn.removeCallbacks(runnablecn);
                        // Stop after the sentence's length: for converted times 12000 and 15500
                        // the runnable fires 3500 ms after playback starts.
                        handler.postDelayed(runnable, (int) TimeUtils.dateToStamp(data.get(videoPosition).endTime) - (int) TimeUtils.dateToStamp(data.get(videoPosition).startTime));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else {

                    // With per-sentence audio, a tap while the player is playing only stops it,
                    // and the next tap starts the tapped sentence; no timer or highlight is used
                    // in this branch.
                    if (mediaPlayer.isPlaying()){
                        mediaPlayer.stop();
                    }else {

                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(data.get(videoPosition).audio);
                            mediaPlayer.prepare();
                            mediaPlayer.start();


                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

            }
        });

        //中文播放
        adapter.setCnVideoOnclick(new IntellContextAdapter.cnVideoOnclick() {
            // This follows the same flow as the English callback, but the stop is scheduled on
            // handlercn/runnablecn. Each tap cancels both timers.
            @Override
            public void setCnOnClick(int videoPosition, List<IntellContextModel> data,TextView cn,TextView en) {
                adData = data;//音频播放集合

                //切换到另一个播放时
                if (videoposition != videoPosition && isPosition) {

                    SpannableString spannableString = new SpannableString(adData.get(videoposition).contentEn + " ");//在英文末尾添加图片
                    int start = spannableString.length();
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vector_drawable_yinlianglabashengyin);
                    drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan imgSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imgSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //替换文本
                    textViewEn.setText(spannableString);
                    textView.setTextColor(getResources().getColor(R.color.hl_6x6));
                    textViewEn.setTextColor(getResources().getColor(R.color.hl_6x6));

                }

                videoposition=videoPosition;
                isPosition=true;
                textView=cn;
                textViewEn=en;

                if (audioType.equals("1")){

                    try {

                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(audio);
                        mediaPlayer.prepare();
                        mediaPlayer.seekTo((int) TimeUtils.dateToStamp(data.get(videoPosition).startTime));
                        mediaPlayer.start();
                        SpannableString spannableString = new SpannableString(data.get(videoPosition).contentEn + " ");//在英文末尾添加图片
                        int start = spannableString.length();
                        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vector_yinlianglabashengyin);
                        drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        ImageSpan imgSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imgSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //替换文本
                        en.setText(spannableString);

                        cn.setTextColor(getResources().getColor(R.color.button_color));
                        en.setTextColor(getResources().getColor(R.color.button_color));

                        handlercn.removeCallbacks(runnablecn);
                        handler.removeCallbacks(runnable);
                        // Both timers call into the same row fields, so whichever one fires
                        // restores the row that was recorded last.
                        handlercn.postDelayed(runnablecn, (int) TimeUtils.dateToStamp(data.get(videoPosition).endTime) - (int) TimeUtils.dateToStamp(data.get(videoPosition).startTime));

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else {

                    if (mediaPlayer.isPlaying()){
                        mediaPlayer.stop();
                    }else {

                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(data.get(videoPosition).audio);
                            mediaPlayer.prepare();
                            mediaPlayer.start();

                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                }

            }
        });

    }

    @Override
    public void showError(int errorCode, String msg){

        // Null or empty messages produce no toast.
        if (msg != null && !msg.equals("")) {

            ToastUtil.show(msg);

        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvBack://返回
                finish();
                break;
            case R.id.tvRight://右边设置
                showPop();
                // showPop runs before toggleBright, which dims the window; the popup's dismiss
                // listener calls toggleBright again to brighten it.
                toggleBright();
                break;
            case R.id.tv_1://中英文选择

                // Each mode option stores its code, rebinds every row through notifyDataSetChanged
                // and closes the popup, and closing the popup fires the brightening.
                type_cn_en="0";
                adapter.setType_cn_en(type_cn_en);
                adapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                break;
            case R.id.tv_2:

                type_cn_en="1";
                adapter.setType_cn_en(type_cn_en);
                adapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                break;
            case R.id.tv_3:

                type_cn_en="2";
                adapter.setType_cn_en(type_cn_en);
                adapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                break;
            case R.id.tv_4:

                type_cn_en="3";
                adapter.setType_cn_en(type_cn_en);
                adapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                break;
            case R.id.tv_5:

                type_cn_en="4";
                adapter.setType_cn_en(type_cn_en);
                adapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                break;
            default:
                break;

        }

    }

    private void showPop() {

        // A fresh content view is inflated on every call, so the tv_ and iv_ fields below are
        // looked up again each time and start with no option marked.
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null));
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);//可触摸
        mPopupWindow.setOutsideTouchable(true);//外部是否可触摸

        // The popup is anchored below tvRight and shifted 100 px to the left.
        mPopupWindow.showAsDropDown(tvRight, -100, 0);

        //pop消失时修改背景
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        tv_1 = mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv_2 = mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv_3 = mPopupWindow.getContentView().findViewById(R.id.tv_3);
        tv_4 = mPopupWindow.getContentView().findViewById(R.id.tv_4);
        tv_5 = mPopupWindow.getContentView().findViewById(R.id.tv_5);

        iv_1 = mPopupWindow.getContentView().findViewById(R.id.iv_1);
        iv_2 = mPopupWindow.getContentView().findViewById(R.id.iv_2);
        iv_3 = mPopupWindow.getContentView().findViewById(R.id.iv_3);
        iv_4 = mPopupWindow.getContentView().findViewById(R.id.iv_4);
        iv_5 = mPopupWindow.getContentView().findViewById(R.id.iv_5);

        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);

        // Only the option that matches type_cn_en gets the dot icon and the china_en color.
        switch (type_cn_en) {
            case "0":
                iv_1.setImageResource(R.drawable.vector_drawable_dian);
                tv_1.setTextColor(getResources().getColor(R.color.china_en));
                break;
            case "1":
                iv_2.setImageResource(R.drawable.vector_drawable_dian);
                tv_2.setTextColor(getResources().getColor(R.color.china_en));
                break;
            case "2":
                iv_3.setImageResource(R.drawable.vector_drawable_dian);
                tv_3.setTextColor(getResources().getColor(R.color.china_en));
                break;
            case "3":
                iv_4.setImageResource(R.drawable.vector_drawable_dian);
                tv_4.setTextColor(getResources().getColor(R.color.china_en));
                break;
            case "4":
                iv_5.setImageResource(R.drawable.vector_drawable_dian);
                tv_5.setTextColor(getResources().getColor(R.color.china_en));
                break;
            default:
                break;
        }


    }

    private void toggleBright() {

        // The animator always runs from 0.7 to 1 over 500 ms; the update listener reverses that
        // range when the window should dim.
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // With bright false, progress 0.7 gives 1.7 − 0.7 = 1.0 and progress 1 gives 0.7,
                // so the window dims; with bright true, alpha follows progress up to 1.
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // The flag is flipped only when the animation ends, so the next call runs the
                // other way.
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * Sets the alpha of the whole window, from 0 transparent to 1 opaque, and adds
     * FLAG_DIM_BEHIND.
     */
    private void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha; // 0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void contextSuccess(List<IntellContextModel> data) {

        // An empty list leaves the RecyclerView without an adapter; audioType goes along with the
        // data so the rows can choose how to play.
        if (data.size()>0){
            adapter.setcData(data,audioType);
            rcJuzi.setAdapter(adapter);

        }

    }

    /**
     * Created while the activity is being built, so it posts to the main thread's looper; its
     * runnable ends a sentence started from the Chinese button.
     */
    private Handler handlercn = new Handler();
    private Runnable runnablecn = new Runnable() {

        @SuppressLint("ResourceAsColor")
        @Override
        public void run() {
            // Stop and reset so the next tap can set a data source, then give the last tapped row
            // its idle icon and hl_6x6 color.
            mediaPlayer.stop();
            mediaPlayer.reset();
            SpannableString spannableString = new SpannableString(adData.get(videoposition).contentEn + " ");//在英文末尾添加图片
            int start = spannableString.length();
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vector_drawable_yinlianglabashengyin);
            drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imgSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imgSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //替换文本
            textViewEn.setText(spannableString);
            textView.setTextColor(getResources().getColor(R.color.hl_6x6));
            textViewEn.setTextColor(getResources().getColor(R.color.hl_6x6));
            handlercn.removeCallbacks(runnablecn);
        }
    };

    private Handler handler = new Handler();
    /**
     * Does the same end-of-sentence work for a sentence started from the English button.
     */
    private Runnable runnable = new Runnable() {

        @SuppressLint("ResourceAsColor")
        @Override
        public void run() {
            mediaPlayer.stop();
            mediaPlayer.reset();
            SpannableString spannableString = new SpannableString(adData.get(videoposition).contentEn + " ");//在英文末尾添加图片
            int start = spannableString.length();
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vector_drawable_yinlianglabashengyin);
            drawable.setBounds(10, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imgSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imgSpan, start - 1, start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE); //替换文本
            textViewEn.setText(spannableString);
            textView.setTextColor(getResources().getColor(R.color.hl_6x6));
            textViewEn.setTextColor(getResources().getColor(R.color.hl_6x6));
            handler.removeCallbacks(runnable);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the player and cancel the pending stops, so no runnable touches a released
        // player after the activity is destroyed.
        if (mediaPlayer!=null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        handler.removeCallbacks(runnable);
        handlercn.removeCallbacks(runnablecn);
        isPosition=false;

    }

}
