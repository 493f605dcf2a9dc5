/*
 * Binds the four views of a reading-question row holder to their ids in the inflated row: the
 * title text, the nested choice list, the answer text and the analysis text. It releases them
 * again on unbind.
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

public class HistoryReadOneAdapterH$ReadOneViewholer_ViewBinding implements Unbinder {
  private HistoryReadOneAdapterH.ReadOneViewholer target;

  @UiThread
  public HistoryReadOneAdapterH$ReadOneViewholer_ViewBinding(HistoryReadOneAdapterH.ReadOneViewholer target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view there has another type,
    // so a row layout without any one of these four fails when the holder is created.
    target.tvXueduoneItem = Utils.findRequiredViewAsType(source, R.id.tv_xueduone_item, "field 'tvXueduoneItem'", TextView.class);
    target.reXueduOneItem = Utils.findRequiredViewAsType(source, R.id.re_xuedu_one_item, "field 'reXueduOneItem'", RecyclerView.class);
    target.tvProper = Utils.findRequiredViewAsType(source, R.id.tv_proper, "field 'tvProper'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryReadOneAdapterH.ReadOneViewholer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes a second unbind throw instead of clearing the holder fields twice.
    this.target = null;

    target.tvXueduoneItem = null;
    target.reXueduOneItem = null;
    target.tvProper = null;
    target.tvAnalysis = null;
  }
}
