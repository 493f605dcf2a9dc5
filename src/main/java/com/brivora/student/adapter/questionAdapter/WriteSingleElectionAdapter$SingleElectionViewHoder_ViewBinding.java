/*
 * Connects the holder's rbItemTest field to the RadioButton with id rb_item_test in the row view,
 * and nulls it on unbind. ButterKnife.bind in the holder's constructor creates this class.
 */
package com.brivora.student.adapter.questionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class WriteSingleElectionAdapter$SingleElectionViewHoder_ViewBinding implements Unbinder {
  private WriteSingleElectionAdapter.SingleElectionViewHoder target;

  @UiThread
  public WriteSingleElectionAdapter$SingleElectionViewHoder_ViewBinding(WriteSingleElectionAdapter.SingleElectionViewHoder target,
      View source) {
    this.target = target;

    // This call throws when the view is missing or is not a RadioButton, and the quoted text names
    // the field in that error.
    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteSingleElectionAdapter.SingleElectionViewHoder target = this.target;
    // Clearing target first makes a second unbind fail here instead of repeating quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
