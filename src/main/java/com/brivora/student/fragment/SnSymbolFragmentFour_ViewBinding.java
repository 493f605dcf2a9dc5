/*
 * Assigns the four views found by ID in source to the fragment's fields and nulls them again in
 * unbind.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnSymbolFragmentFour_ViewBinding implements Unbinder {
  private SnSymbolFragmentFour target;

  @UiThread
  public SnSymbolFragmentFour_ViewBinding(SnSymbolFragmentFour target, View source) {
    this.target = target;

    // A missing ID or a view of another class makes the lookup throw, so the layout must contain
    // all four.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleZh = Utils.findRequiredViewAsType(source, R.id.tv_title_zh, "field 'tvTitleZh'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns a second unbind into an IllegalStateException.
    SnSymbolFragmentFour target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
    target.tvTitle = null;
    target.tvTitleZh = null;
    target.tvAnalysis = null;
  }
}
