/*
 * Finds the single RadioButton of a SingleElectionViewHoder by id when the holder is created, and
 * clears it on unbind. Unbind may run only once: the second call finds target already null and
 * throws.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryWriteSingleElectionAdapterH$SingleElectionViewHoder_ViewBinding implements Unbinder {
  private HistoryWriteSingleElectionAdapterH.SingleElectionViewHoder target;

  @UiThread
  public HistoryWriteSingleElectionAdapterH$SingleElectionViewHoder_ViewBinding(
      HistoryWriteSingleElectionAdapterH.SingleElectionViewHoder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the layout has no rb_item_test or the view found there
    // is not a RadioButton.
    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryWriteSingleElectionAdapterH.SingleElectionViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
