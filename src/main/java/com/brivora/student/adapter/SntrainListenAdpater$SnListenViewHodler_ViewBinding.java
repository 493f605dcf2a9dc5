/*
 * Looks up four views of a row by id, a title TextView, a StarBar and two LinearLayouts, and
 * stores them in SntrainListenAdpater.SnListenViewHodler. The adapter uses them to set the title,
 * the click handling and the visibility of llSuoSnListen. Unbind nulls all four and the holder
 * reference.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class SntrainListenAdpater$SnListenViewHodler_ViewBinding implements Unbinder {
  private SntrainListenAdpater.SnListenViewHodler target;

  @UiThread
  public SntrainListenAdpater$SnListenViewHodler_ViewBinding(SntrainListenAdpater.SnListenViewHodler target,
      View source) {
    this.target = target;

    target.tvStarTitleSnListen = Utils.findRequiredViewAsType(source, R.id.tv_star_title_sn_listen, "field 'tvStarTitleSnListen'", TextView.class);
    // Each lookup casts to the stated class, so a missing id or a view of another type raises an
    // exception naming the quoted field.
    target.sbStarStarSnListen = Utils.findRequiredViewAsType(source, R.id.sb_star_star_sn_listen, "field 'sbStarStarSnListen'", StarBar.class);
    target.llWordItemSnListen = Utils.findRequiredViewAsType(source, R.id.ll_word_item_sn_listen, "field 'llWordItemSnListen'", LinearLayout.class);
    target.llSuoSnListen = Utils.findRequiredViewAsType(source, R.id.ll_suo_sn_listen, "field 'llSuoSnListen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SntrainListenAdpater.SnListenViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStarTitleSnListen = null;
    target.sbStarStarSnListen = null;
    target.llWordItemSnListen = null;
    target.llSuoSnListen = null;
  }
}
