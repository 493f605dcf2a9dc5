/*
 * Looks up the four views of one list row by id inside the source view, casts each to its declared
 * type and stores it in the matching field of the row holder. unbind later sets those same fields
 * to null. Each lookup passes a quoted field description, which the library uses in its error
 * message when the view is missing or has the wrong type.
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

public class SntrainWirteAdpater$SnListenViewHodler_ViewBinding implements Unbinder {
  /**
   * This is the only holder these bindings belong to. It is null once unbind has run.
   */
  private SntrainWirteAdpater.SnListenViewHodler target;

  @UiThread
  public SntrainWirteAdpater$SnListenViewHodler_ViewBinding(SntrainWirteAdpater.SnListenViewHodler target,
      View source) {
    this.target = target;

    target.tvStarTitleSnListen = Utils.findRequiredViewAsType(source, R.id.tv_star_title_sn_listen, "field 'tvStarTitleSnListen'", TextView.class);
    target.sbStarStarSnListen = Utils.findRequiredViewAsType(source, R.id.sb_star_star_sn_listen, "field 'sbStarStarSnListen'", StarBar.class);
    target.llWordItemSnListen = Utils.findRequiredViewAsType(source, R.id.ll_word_item_sn_listen, "field 'llWordItemSnListen'", LinearLayout.class);
    target.llSuoSnListen = Utils.findRequiredViewAsType(source, R.id.ll_suo_sn_listen, "field 'llSuoSnListen'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SntrainWirteAdpater.SnListenViewHodler target = this.target;
    // A second unbind call lands here and throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that a repeat call trips the check above.
    this.target = null;

    target.tvStarTitleSnListen = null;
    target.sbStarStarSnListen = null;
    target.llWordItemSnListen = null;
    target.llSuoSnListen = null;
  }
}
