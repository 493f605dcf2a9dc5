/*
 * Binds the single RadioButton of a LongSpeakItemAdapter choice row to its holder field and clears
 * it again. unbind nulls the field and releases the holder, throwing if it is called a second
 * time.
 */
package com.brivora.student.adapter.questionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class LongSpeakItemAdapter$LongItemViewHolder_ViewBinding implements Unbinder {
  private LongSpeakItemAdapter.LongItemViewHolder target;

  @UiThread
  public LongSpeakItemAdapter$LongItemViewHolder_ViewBinding(LongSpeakItemAdapter.LongItemViewHolder target,
      View source) {
    this.target = target;

    target.rbItemTest = Utils.findRequiredViewAsType(source, R.id.rb_item_test, "field 'rbItemTest'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongSpeakItemAdapter.LongItemViewHolder target = this.target;
    // The holder is nulled just after this check, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbItemTest = null;
  }
}
