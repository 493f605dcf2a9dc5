/*
 * Attaches the views of one ClozeTestAdapterH row to its holder: the title text view and the
 * nested choice list are found by id, and findRequiredViewAsType throws if the layout lacks either
 * one. unbind clears both references.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ClozeTestAdapterH$ClozeItemViewholder_ViewBinding implements Unbinder {
  private ClozeTestAdapterH.ClozeItemViewholder target;

  @UiThread
  public ClozeTestAdapterH$ClozeItemViewholder_ViewBinding(ClozeTestAdapterH.ClozeItemViewholder target, View source) {
    this.target = target;

    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
    target.reIdtest = Utils.findRequiredViewAsType(source, R.id.re_idtest, "field 'reIdtest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozeTestAdapterH.ClozeItemViewholder target = this.target;
    // Clearing twice throws, because the first unbind has already set target to null and cleared
    // the holder fields with it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimubiaoti = null;
    target.reIdtest = null;
  }
}
