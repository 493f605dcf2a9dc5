/*
 * Finds the single radio button of a feedback tag row by id and stores it in the holder's tagAnme
 * field. Unbind clears the field again.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class FeedBackFlowAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private FeedBackFlowAdapter.TagViewHolder target;

  @UiThread
  public FeedBackFlowAdapter$TagViewHolder_ViewBinding(FeedBackFlowAdapter.TagViewHolder target,
      View source) {
    this.target = target;

    target.tagAnme = Utils.findRequiredViewAsType(source, R.id.tag_anme, "field 'tagAnme'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFlowAdapter.TagViewHolder target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagAnme = null;
  }
}
