/*
 * Binds the LongViewHoder's topic text and nested choice list to views looked up by id in the
 * inflated row, and nulls them again on unbind so the holder stops referencing those views.
 */
package com.brivora.student.adapter.questionAdapter.questionAdapterH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class LongSpeakAdapterH$LongViewHoder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as already cleared, which makes a
   * second unbind throw.
   */
  private LongSpeakAdapterH.LongViewHoder target;

  @UiThread
  public LongSpeakAdapterH$LongViewHoder_ViewBinding(LongSpeakAdapterH.LongViewHoder target,
      View source) {
    this.target = target;

    // Lookup fails at once if the row has no view with this id or it has another type; the quoted
    // field name goes into that error.
    target.tvXueduoneItem = Utils.findRequiredViewAsType(source, R.id.tv_xueduone_item, "field 'tvXueduoneItem'", TextView.class);
    target.reXueduOneItem = Utils.findRequiredViewAsType(source, R.id.re_xuedu_one_item, "field 'reXueduOneItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongSpeakAdapterH.LongViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXueduoneItem = null;
    target.reXueduOneItem = null;
  }
}
