/*
 * Looks up the TextView with id number_number in a StatisticsAdapter.NumberViewHolder's item view
 * and stores it in the holder's numberNumber field, then clears that field again on unbind.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class StatisticsAdapter$NumberViewHolder_ViewBinding implements Unbinder {
  private StatisticsAdapter.NumberViewHolder target;

  @UiThread
  public StatisticsAdapter$NumberViewHolder_ViewBinding(StatisticsAdapter.NumberViewHolder target,
      View source) {
    this.target = target;

    // The lookup is a required one, so the item layout must contain a TextView with id
    // number_number; the field name in quotes only labels the lookup.
    target.numberNumber = Utils.findRequiredViewAsType(source, R.id.number_number, "field 'numberNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsAdapter.NumberViewHolder target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberNumber = null;
  }
}
