/*
 * Wires two text views from an inflated layout into a reading fragment's fields, and clears them
 * again. The constructor looks up each view by id and fails if it is missing or of another type.
 * unbind nulls both fields and the stored target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnMockLisReadingH_ViewBinding implements Unbinder {
  private SnMockLisReadingH target;

  @UiThread
  public SnMockLisReadingH_ViewBinding(SnMockLisReadingH target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitleBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_title_biaoti, "field 'tvTitleBiaoti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnMockLisReadingH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitleBiaoti = null;
  }
}
