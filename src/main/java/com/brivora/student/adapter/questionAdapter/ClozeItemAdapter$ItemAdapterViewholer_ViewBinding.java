/*
 * Butter Knife view binding that fills the holder's rbItemTest field from the inflated row and
 * clears it on unbind. Because unbind nulls target, calling it a second time throws.
 */
package com.brivora.student.adapter.questionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ClozeItemAdapter$ItemAdapterViewholer_ViewBinding implements Unbinder {
  private ClozeItemAdapter.ItemAdapterViewholer target;

  @UiThread
  public ClozeItemAdapter$ItemAdapterViewholer_ViewBinding(
      ClozeItemAdapter.ItemAdapterViewholer target, View source) {
    this.target = target;

    // Throws if the layout has no rb_item_test view, or if that view is not a RadioButton.
    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozeItemAdapter.ItemAdapterViewholer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
