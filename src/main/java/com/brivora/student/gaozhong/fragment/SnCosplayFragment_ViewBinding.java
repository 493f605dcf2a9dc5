/*
 * Binds SnCosplayFragment's view fields. The constructor looks up eight views by id in the
 * inflated source and stores them in the fragment's package-visible fields, which setType, setMark
 * and the video setup then use. unbind() nulls the same fields and drops the target reference, so
 * a fragment must not touch these views after unbinding, and a second unbind throws.
 */
package com.brivora.student.gaozhong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class SnCosplayFragment_ViewBinding implements Unbinder {
  private SnCosplayFragment target;

  @UiThread
  public SnCosplayFragment_ViewBinding(SnCosplayFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from fragment_cosplay's inflated views or has a
    // different view type. The quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_tigan, "field 'tvTitle'", TextView.class);
    target.tvTextContent = Utils.findRequiredViewAsType(source, R.id.tv_text_content, "field 'tvTextContent'", TextView.class);
    target.niceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'niceVideoPlayer'", NiceVideoPlayer.class);
    target.tvZongfen = Utils.findRequiredViewAsType(source, R.id.tv_zongfen, "field 'tvZongfen'", TextView.class);
    target.resultStars = Utils.findRequiredViewAsType(source, R.id.result_stars, "field 'resultStars'", StarBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llJiexi = Utils.findRequiredViewAsType(source, R.id.ll_jiexi, "field 'llJiexi'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnCosplayFragment target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTextContent = null;
    target.niceVideoPlayer = null;
    target.tvZongfen = null;
    target.resultStars = null;
    target.recyclerView = null;
    target.llJiexi = null;
    target.progressBar = null;
  }
}
