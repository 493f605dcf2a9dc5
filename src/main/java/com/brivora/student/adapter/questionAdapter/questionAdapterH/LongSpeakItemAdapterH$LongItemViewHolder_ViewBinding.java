/*
 * Looks up the choice row's radio button by id and stores it in LongItemViewHolder, then clears
 * that field on unbind. Unbind may run once; a second call throws.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class LongSpeakItemAdapterH$LongItemViewHolder_ViewBinding implements Unbinder {
  private LongSpeakItemAdapterH.LongItemViewHolder target;

  @UiThread
  public LongSpeakItemAdapterH$LongItemViewHolder_ViewBinding(
      LongSpeakItemAdapterH.LongItemViewHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row has no view with this id or that view is not a RadioButton.
    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongSpeakItemAdapterH.LongItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
