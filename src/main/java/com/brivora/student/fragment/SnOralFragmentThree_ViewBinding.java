/*
 * Binds and releases the three text views of SnOralFragmentThree. The constructor assigns
 * tvExplain, tvTitle and tvAnswer from the source tree, and unbind nulls them once.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnOralFragmentThree_ViewBinding implements Unbinder {
  private SnOralFragmentThree target;

  @UiThread
  public SnOralFragmentThree_ViewBinding(SnOralFragmentThree target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and it
    // names the field in the message.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnOralFragmentThree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind throws at the check above.
    this.target = null;

    target.tvExplain = null;
    target.tvTitle = null;
    target.tvAnswer = null;
  }
}
