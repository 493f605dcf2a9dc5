/*
 * Binds the holder to its item layout. The constructor finds the view with id rb_item_test in
 * source and stores it as a RadioButton in the holder's rbItemTest field, and unbind sets that
 * field back to null.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

@SuppressWarnings("ALL")
public class ReadOneItemAdapterH$ReadOneItemAdaViewHolder_ViewBinding implements Unbinder {
  private ReadOneItemAdapterH.ReadOneItemAdaViewHolder target;

  @UiThread
  public ReadOneItemAdapterH$ReadOneItemAdaViewHolder_ViewBinding(ReadOneItemAdapterH.ReadOneItemAdaViewHolder target,
      View source) {
    this.target = target;

    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadOneItemAdapterH.ReadOneItemAdaViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
