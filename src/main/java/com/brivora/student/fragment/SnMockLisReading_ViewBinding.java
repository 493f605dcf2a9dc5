/*
 * Binds and releases the two text views of SnMockLisReading. The constructor assigns tvContent and
 * tvTitleBiaoti from the source tree, and unbind nulls both of them once.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnMockLisReading_ViewBinding implements Unbinder {
  private SnMockLisReading target;

  @UiThread
  public SnMockLisReading_ViewBinding(SnMockLisReading target, View source) {
    this.target = target;

    // Throws if either id is absent from source or the view found is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitleBiaoti = Utils.findRequiredViewAsType(source, R.id.tv_title_biaoti, "field 'tvTitleBiaoti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnMockLisReading target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvTitleBiaoti = null;
  }
}
