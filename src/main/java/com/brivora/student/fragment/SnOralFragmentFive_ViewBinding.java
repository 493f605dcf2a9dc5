/*
 * Links SnOralFragmentFive's two text fields to the views tv_explain and tv_title under the given
 * root, and unbind sets both back to null.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

/**
 * Binds tvExplain and tvTitle for SnOralFragmentFive. Each view is required, so a missing or
 * mistyped view throws while binding.
 */
public class SnOralFragmentFive_ViewBinding implements Unbinder {
  private SnOralFragmentFive target;

  @UiThread
  public SnOralFragmentFive_ViewBinding(SnOralFragmentFive target, View source) {
    this.target = target;

    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnOralFragmentFive target = this.target;
    // This check lets unbind run only once: a second call finds the target cleared and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use tvExplain or tvTitle after unbind, as both are null from this
    // point.
    target.tvExplain = null;
    target.tvTitle = null;
  }
}
