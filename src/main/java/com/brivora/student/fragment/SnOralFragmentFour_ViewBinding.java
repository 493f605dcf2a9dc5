/*
 * Binds and releases the three text views of SnOralFragmentFour. The constructor assigns
 * tvExplain, tvTitle and tvAnalysis from the source tree, and unbind nulls them once.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnOralFragmentFour_ViewBinding implements Unbinder {
  private SnOralFragmentFour target;

  @UiThread
  public SnOralFragmentFour_ViewBinding(SnOralFragmentFour target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and it names the
    // field in the message.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnOralFragmentFour target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a second call throws at the check above.
    this.target = null;

    target.tvExplain = null;
    target.tvTitle = null;
    target.tvAnalysis = null;
  }
}
