/*
 * Binds and releases the views of SnMockLisShortEssay. The constructor assigns tvTitle and the
 * RecyclerView rvLongSpeak from the source tree, and unbind nulls both, at most once.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnMockLisShortEssay_ViewBinding implements Unbinder {
  private SnMockLisShortEssay target;

  @UiThread
  public SnMockLisShortEssay_ViewBinding(SnMockLisShortEssay target, View source) {
    this.target = target;

    // Throws if an id is absent from source or the view found has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvLongSpeak = Utils.findRequiredViewAsType(source, R.id.rv_long_speak, "field 'rvLongSpeak'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnMockLisShortEssay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.rvLongSpeak = null;
  }
}
