/*
 * Connects SnHearOneFragment's three view fields to views found under the given root; unbind later
 * sets them to null and forgets the fragment.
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

/**
 * Binds SnHearOneFragment's choice grid, explanation and analysis views. Each view is required, so
 * a missing or mistyped view throws while binding.
 */
public class SnHearOneFragment_ViewBinding implements Unbinder {
  private SnHearOneFragment target;

  @UiThread
  public SnHearOneFragment_ViewBinding(SnHearOneFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // tvExplain is bound to the view with id claim_basic_train, so the layout must hold a TextView
    // under that id.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_basic_train, "field 'tvExplain'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnHearOneFragment target = this.target;
    // Unbinding a second time throws, because this.target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields stay null until a new binding is made.
    target.recyclerView = null;
    target.tvExplain = null;
    target.tvAnalysis = null;
  }
}
