/*
 * Wires the four views of a long-reading item layout into a LongViewHoder's fields, and clears
 * them again. The constructor finds each id under source, with the nested list typed as a
 * RecyclerView. unbind releases the target before nulling every field.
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

public class HistoryLongSpeakAdapterH$LongViewHoder_ViewBinding implements Unbinder {
  private HistoryLongSpeakAdapterH.LongViewHoder target;

  @UiThread
  public HistoryLongSpeakAdapterH$LongViewHoder_ViewBinding(HistoryLongSpeakAdapterH.LongViewHoder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or has another type, so the
    // layout must hold all four ids.
    target.tvXueduoneItem = Utils.findRequiredViewAsType(source, R.id.tv_xueduone_item, "field 'tvXueduoneItem'", TextView.class);
    target.reXueduOneItem = Utils.findRequiredViewAsType(source, R.id.re_xuedu_one_item, "field 'reXueduOneItem'", RecyclerView.class);
    target.tvProper = Utils.findRequiredViewAsType(source, R.id.tv_proper, "field 'tvProper'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryLongSpeakAdapterH.LongViewHoder target = this.target;
    // A second unbind finds no target and throws, so it must run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXueduoneItem = null;
    target.reXueduOneItem = null;
    target.tvProper = null;
    target.tvAnalysis = null;
  }
}
