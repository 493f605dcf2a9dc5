/*
 * Connects the ten view fields of SnReadingAloudFragment to views found by id in a source view,
 * and sets them to null again in unbind.
 */
package com.brivora.student.gaozhong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class SnReadingAloudFragment_ViewBinding implements Unbinder {
  private SnReadingAloudFragment target;

  @UiThread
  public SnReadingAloudFragment_ViewBinding(SnReadingAloudFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_tigan, "field 'tvTitle'", TextView.class);
    target.tvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tvTextContent'", TextView.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.tvZongfen = Utils.findRequiredViewAsType(source, R.id.tv_zongfen, "field 'tvZongfen'", TextView.class);
    target.resultStars = Utils.findRequiredViewAsType(source, R.id.result_stars, "field 'resultStars'", StarBar.class);
    target.tvMeitidefen = Utils.findRequiredViewAsType(source, R.id.tv_meitidefen, "field 'tvMeitidefen'", TextView.class);
    target.ivLuyinBofang = Utils.findRequiredViewAsType(source, R.id.iv_luyin_bofang, "field 'ivLuyinBofang'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent'", TextView.class);
    target.ll_jiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'll_jiexi'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnReadingAloudFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTextContent = null;
    target.niceVideoPlayer = null;
    target.tvZongfen = null;
    target.resultStars = null;
    target.tvMeitidefen = null;
    target.ivLuyinBofang = null;
    target.tvContent = null;
    target.ll_jiexi = null;
    target.progressBar = null;
  }
}
