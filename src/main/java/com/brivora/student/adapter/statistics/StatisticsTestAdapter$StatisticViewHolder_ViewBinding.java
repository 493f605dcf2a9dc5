/*
 * Generated ButterKnife binding for the statistics row holder: the constructor finds the required
 * text_title TextView and recycler_view_test RecyclerView in the item view and stores them in the
 * holder. unbind clears both fields and forgets the holder.
 */
package com.brivora.student.adapter.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class StatisticsTestAdapter$StatisticViewHolder_ViewBinding implements Unbinder {
  private StatisticsTestAdapter.StatisticViewHolder target;

  @UiThread
  public StatisticsTestAdapter$StatisticViewHolder_ViewBinding(StatisticsTestAdapter.StatisticViewHolder target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerViewTest = Utils.findRequiredViewAsType(source, R.id.recycler_view_test, "field 'recyclerViewTest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsTestAdapter.StatisticViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerViewTest = null;
  }
}
