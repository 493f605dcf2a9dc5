/*
 * Fills StrainLisThreeFragment's explanation text, analysis text and question-list RecyclerView
 * from a root view by layout id, casting each to its field's type, and nulls all three in unbind.
 * A view that is not found throws, and the message names the field.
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

public class StrainLisThreeFragment_ViewBinding implements Unbinder {
  private StrainLisThreeFragment target;

  @UiThread
  public StrainLisThreeFragment_ViewBinding(StrainLisThreeFragment target, View source) {
    this.target = target;

    target.tvQusExplain = Utils.findRequiredViewAsType(source, R.id.claim_basic_three, "field 'tvQusExplain'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.rvEJ = Utils.findRequiredViewAsType(source, R.id.rv_essay_judge, "field 'rvEJ'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrainLisThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of touching the fragment
    // again.
    this.target = null;

    target.tvQusExplain = null;
    target.tvAnalysis = null;
    target.rvEJ = null;
  }
}
