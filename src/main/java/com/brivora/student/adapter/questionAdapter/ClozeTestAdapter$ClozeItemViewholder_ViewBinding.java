/*
 * Butter Knife view binding for the cloze row holder. It looks up the blank's title TextView and
 * the nested choice RecyclerView in the inflated row and assigns them to the holder's fields.
 * unbind clears both fields and nulls target, so a second unbind fails with IllegalStateException.
 */
package com.brivora.student.adapter.questionAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ClozeTestAdapter$ClozeItemViewholder_ViewBinding implements Unbinder {
  private ClozeTestAdapter.ClozeItemViewholder target;

  @UiThread
  public ClozeTestAdapter$ClozeItemViewholder_ViewBinding(
      ClozeTestAdapter.ClozeItemViewholder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing from the layout or has another type.
    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
    target.reIdtest = Utils.findRequiredViewAsType(source, R.id.re_idtest, "field 'reIdtest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozeTestAdapter.ClozeItemViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimubiaoti = null;
    target.reIdtest = null;
  }
}
