/*
 * Assigns the fragment's recycler view, empty-state text and empty-state layout from the given
 * root view, and unbind nulls them again. A fragment has no window of its own, so the root must be
 * passed in; the fragment binds in onCreateView and unbinds in onDestroyView.
 */
package com.brivora.student.lrc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class IntelligentHearCenterFragment_ViewBinding implements Unbinder {
  private IntelligentHearCenterFragment target;

  @UiThread
  public IntelligentHearCenterFragment_ViewBinding(IntelligentHearCenterFragment target,
      View source) {
    this.target = target;

    target.iHCDRv = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'iHCDRv'", RecyclerView.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentHearCenterFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iHCDRv = null;
    target.noDataContent = null;
    target.noData = null;
  }
}
