/*
 * Looks up the four views by ID and assigns them to the fragment's fields, then unbind nulls those
 * fields and marks this binding as used.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class SnOralFragmentone_ViewBinding implements Unbinder {
  private SnOralFragmentone target;

  @UiThread
  public SnOralFragmentone_ViewBinding(SnOralFragmentone target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing or the view has another type, so the layout must
    // supply all four.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContent'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.sb_duanwen_str, "field 'starBar'", StarBar.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so calling unbind twice throws rather than touching the fields
    // again.
    SnOralFragmentone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.starBar = null;
    target.tvAnalysis = null;
  }
}
