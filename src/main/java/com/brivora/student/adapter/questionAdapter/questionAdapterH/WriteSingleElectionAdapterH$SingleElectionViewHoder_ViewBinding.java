/*
 * Generated ButterKnife binding: the constructor finds the required rb_item_test view in the item
 * view as a RadioButton and stores it in the holder; unbind clears that field and drops the holder
 * reference.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class WriteSingleElectionAdapterH$SingleElectionViewHoder_ViewBinding implements Unbinder {
  private WriteSingleElectionAdapterH.SingleElectionViewHoder target;

  @UiThread
  public WriteSingleElectionAdapterH$SingleElectionViewHoder_ViewBinding(WriteSingleElectionAdapterH.SingleElectionViewHoder target,
      View source) {
    this.target = target;

    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteSingleElectionAdapterH.SingleElectionViewHoder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
