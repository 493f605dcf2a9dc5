/*
 * Looks up the radio button of one choice row by id in the inflated row and assigns it to the view
 * holder, then clears that field on unbind. Unbind works once, and a second call throws
 * IllegalStateException.
 */
package com.brivora.student.adapter.questionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ReadOneItemAdapter$ReadOneItemAdaViewHolder_ViewBinding implements Unbinder {
  private ReadOneItemAdapter.ReadOneItemAdaViewHolder target;

  @UiThread
  public ReadOneItemAdapter$ReadOneItemAdaViewHolder_ViewBinding(ReadOneItemAdapter.ReadOneItemAdaViewHolder target,
      View source) {
    this.target = target;

    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadOneItemAdapter.ReadOneItemAdaViewHolder target = this.target;
    // The target is set to null right after this check, so a repeated unbind finds null here and
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
