/*
 * Wires the four views of a cloze item layout into a ClozeItemViewholder's fields, and clears them
 * again. The constructor looks up each id under source and casts it to the field's type. unbind
 * drops the held target first and then nulls every field.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryClozeTestAdapterH$ClozeItemViewholder_ViewBinding implements Unbinder {
  private HistoryClozeTestAdapterH.ClozeItemViewholder target;

  @UiThread
  public HistoryClozeTestAdapterH$ClozeItemViewholder_ViewBinding(HistoryClozeTestAdapterH.ClozeItemViewholder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the inflated layout must hold all four ids.
    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
    target.reIdtest = Utils.findRequiredViewAsType(source, R.id.re_idtest, "field 'reIdtest'", RecyclerView.class);
    target.tvProper = Utils.findRequiredViewAsType(source, R.id.tv_proper, "field 'tvProper'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryClozeTestAdapterH.ClozeItemViewholder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimubiaoti = null;
    target.reIdtest = null;
    target.tvProper = null;
    target.tvAnalysis = null;
  }
}
