/*
 * Binds the view holder's one RadioButton field to the rb_item_test view inside the row view
 * passed in, and clears it on unbind. The constructor does the lookup through
 * Utils.findRequiredViewAsType.
 */
package com.brivora.student.adapter.questionAdapter.historyquestionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryReadOneItemAdapterH$ReadOneItemAdaViewHolder_ViewBinding implements Unbinder {
  private HistoryReadOneItemAdapterH.ReadOneItemAdaViewHolder target;

  @UiThread
  public HistoryReadOneItemAdapterH$ReadOneItemAdaViewHolder_ViewBinding(
      HistoryReadOneItemAdapterH.ReadOneItemAdaViewHolder target, View source) {
    this.target = target;

    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryReadOneItemAdapterH.ReadOneItemAdaViewHolder target = this.target;
    // unbind works once per binding: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
