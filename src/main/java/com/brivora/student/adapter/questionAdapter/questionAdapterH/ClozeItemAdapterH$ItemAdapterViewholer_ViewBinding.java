/*
 * Connects the row holder of ClozeItemAdapterH to its layout: the constructor finds the radio
 * button by id in the inflated row and stores it in the holder, and unbind drops that reference
 * again.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ClozeItemAdapterH$ItemAdapterViewholer_ViewBinding implements Unbinder {
  private ClozeItemAdapterH.ItemAdapterViewholer target;

  @UiThread
  public ClozeItemAdapterH$ItemAdapterViewholer_ViewBinding(ClozeItemAdapterH.ItemAdapterViewholer target,
      View source) {
    this.target = target;

    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozeItemAdapterH.ItemAdapterViewholer target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
