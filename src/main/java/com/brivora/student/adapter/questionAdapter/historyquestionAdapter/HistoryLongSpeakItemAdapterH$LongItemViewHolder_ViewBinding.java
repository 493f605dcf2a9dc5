/*
 * Binds the RadioButton of a history long-speak choice row holder to its view in the inflated
 * layout, and clears that reference again on unbind.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryLongSpeakItemAdapterH$LongItemViewHolder_ViewBinding implements Unbinder {
  private HistoryLongSpeakItemAdapterH.LongItemViewHolder target;

  @UiThread
  public HistoryLongSpeakItemAdapterH$LongItemViewHolder_ViewBinding(HistoryLongSpeakItemAdapterH.LongItemViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception when the layout lacks this id or the view there is not a
    // RadioButton.
    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryLongSpeakItemAdapterH.LongItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target here makes a second unbind fail the check above instead of touching the
    // holder again.
    this.target = null;

    target.rbItemTest = null;
  }
}
