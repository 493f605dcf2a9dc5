/*
 * Runs one retelling item. It reads the item from its arguments and, for modes 0, 3 and 5, renders
 * the item's explanation followed by its summary as rich text. setMark hides that text and shows
 * the score, the plain-text title with a speaker icon, and the reference answers. The speaker uses
 * one shared MediaPlayer: the first tap loads and plays the audio, and later taps toggle it until
 * audioStop clears the loaded flag.
 */
package com.brivora.student.gaozhong.fragment;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.circle.common.base.BaseFragment;
import com.brivora.student.R;
import com.brivora.student.gaozhong.gaozhong.SnRetellingData;
import com.brivora.student.view.MyImageFix;
import com.brivora.student.view.OnRichTextClickListener;
import com.brivora.student.view.StarBar;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import java.io.IOException;

public class SnRetellingFragment extends BaseFragment {
    @BindView(R.id.tv_title_tigan)
    TextView tvTitle;

    @BindView(R.id.tv_text_content)
    TextView tvTextContent;





    @BindView(R.id.tv_zongfen)
    TextView tvZongfen;

    @BindView(R.id.result_stars)

    StarBar resultStars;

    @BindView(R.id.tv_meitidefen)
    TextView tvMeitidefen;

    @BindView(R.id.iv_luyin_bofang)
    ImageView ivLuyinBofang;

    @BindView(R.id.tv_content1)
    TextView tvContent1 ;

    @BindView(R.id.tv_anwser)
    TextView tvAnwser;

    @BindView(R.id.tv_image)
    TextView tvImage;


    @BindView(R.id.ll_jiexi)
    LinearLayout ll_jiexi;



    //type:0、3、5:显示说明和摘要
    private int type = 0;
    private int progressNum = 0;
    /**
     * True once the audio has been prepared; the speaker click then toggles instead of calling
     * playMusic.
     */
    private boolean isLoading = false;
    /**
     * Reused for every playMusic call; onDestroyView releases it and sets it to null.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    private SnRetellingData retellingBean;

    /**
     * Stores the item under "bean", which initEventAndDataNoLazy reads back.
     */
    public static SnRetellingFragment newInstance(SnRetellingData retellingBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", retellingBean);
        SnRetellingFragment fragement = new SnRetellingFragment();
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_retelling;
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * getArguments is used without a null check, so the fragment has to be created with its
     * arguments set, as newInstance does.
     */
    @Override
    public void initEventAndDataNoLazy() {
        super.initEventAndDataNoLazy();
        retellingBean = (SnRetellingData) getArguments().getSerializable("bean");
        // The ClickableSpan added in setMark needs LinkMovementMethod to receive taps.
        tvContent1.setMovementMethod(LinkMovementMethod.getInstance());
        ll_jiexi.setVisibility(View.GONE);
        setType(0, 0);
    }

    /**
     * Every shown mode concatenates explain and summary with RichText caching turned off; only
     * mode 0 also applies MyImageFix.
     */
    public void setType(int type, int progressNum) {
        this.type = type;
        this.progressNum = progressNum;
        ll_jiexi.setVisibility(View.GONE);
        switch (type) {

            case 0:
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.VISIBLE);
                if (progressNum == 0) {
                    RichText.from(retellingBean.explain + retellingBean.summary).cache(CacheType.none).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvTextContent);
                } else {
                    RichText.from(retellingBean.explain + retellingBean.summary).cache(CacheType.none).imageClick(new OnRichTextClickListener(mActivity)).fix(new MyImageFix()).into(tvTextContent);
                }
                break;

            case 3:
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.VISIBLE);
                RichText.from(retellingBean.explain + retellingBean.summary).cache(CacheType.none).imageClick(new OnRichTextClickListener(mActivity)).into(tvTextContent);
                break;
            case 5:
                tvTitle.setVisibility(View.GONE);
                tvTextContent.setVisibility(View.VISIBLE);
                RichText.from(retellingBean.explain + retellingBean.summary).cache(CacheType.none).imageClick(new OnRichTextClickListener(mActivity)).into(tvTextContent);
                break;

            default:
                break;
        }
    }

    /**
     * The player is stopped and reset before a new source is set; prepareAsync returns at once,
     * and onPrepared starts playback. If setDataSource throws, the error is only printed.
     */
    public void playMusic(String url) {
        mediaPlayer.stop();
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Cleared again by audioStop, so until the page is left each tap toggles pause and start.
                isLoading = true;
                mediaPlayer.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }


    /**
     * Clearing isLoading makes the next speaker tap load the audio again through playMusic.
     */
    public void audioStop() {
        isLoading = false;
        mediaPlayer.stop();
    }

    /**
     * The field is null after this, so the audio methods can only be used while the view exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * For example, a mark of 4.0 shows "4.0分/5分" and "1.(得分:4.0分/5分)". The explanation text is
     * hidden in favour of the analysis panel.
     */
    public void setMark(float mark) {

        ll_jiexi.setVisibility(View.VISIBLE);
        tvZongfen.setText(mark + "分/" + 5 + "分");
        resultStars.setStarMark(mark);
        tvMeitidefen.setText("1.(得分:" + mark + "分/" + 5 + "分)");
        tvTitle.setVisibility(View.GONE);
        tvTextContent.setVisibility(View.GONE);

        // The appended space is the character that carries the icon and the click span; the title
        // HTML is turned into plain text first, so any markup is lost.
        SpannableStringBuilder span = new SpannableStringBuilder(Html.fromHtml(retellingBean.title).toString() + " ");
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.vector_zhinengtingshuo_laba);
        drawable.setBounds(0 + 10, 0, (0 + drawable.getIntrinsicWidth()) + 10, 0 + drawable.getIntrinsicHeight());
        //设置图片
        span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置可点击
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (isLoading) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                } else {
                    playMusic(retellingBean.audioUrl);
                }
            }
        }, span.length() - 1, span.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Answers are joined in list order with no separator; an empty list gives an empty string,
        // which RichText then renders into tvAnwser.
        StringBuffer stringBuffer = new StringBuffer();
        for (int g = 0 ;g<retellingBean.answerList.size();g++){
            stringBuffer.append(retellingBean.answerList.get(g).answer);
        }
        tvContent1.setText(span);
        RichText.from(stringBuffer.toString()).into(tvAnwser);
        ll_jiexi.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int errorCode, String msg) {

    }
}
