/*
 * Assigns the five views found by ID in source to the fragment's fields, and unbind nulls those
 * fields again.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class SnOralFragmentTwo_ViewBinding implements Unbinder {
  private SnOralFragmentTwo target;

  @UiThread
  public SnOralFragmentTwo_ViewBinding(SnOralFragmentTwo target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is absent from the layout or the view is not of the
    // given class, so the layout must contain all five.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.llQuestion = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'llQuestion'", LinearLayout.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.sb_qingjing_str, "field 'starBar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a second unbind call throw IllegalStateException
    // instead of repeating silently.
    SnOralFragmentTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
    target.tvTitle = null;
    target.tvAnswer = null;
    target.llQuestion = null;
    target.starBar = null;
  }
}
