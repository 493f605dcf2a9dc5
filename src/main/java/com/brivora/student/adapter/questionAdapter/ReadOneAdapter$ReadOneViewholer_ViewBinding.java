/*
 * Wires the two views of a ReadOneAdapter row holder to its fields and clears them again. The
 * constructor looks up a TextView and a RecyclerView by id in the row's root view and assigns them
 * to the holder. unbind nulls both fields and releases the holder, so it can run only once.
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

public class ReadOneAdapter$ReadOneViewholer_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the binding as released.
   */
  private ReadOneAdapter.ReadOneViewholer target;

  @UiThread
  public ReadOneAdapter$ReadOneViewholer_ViewBinding(ReadOneAdapter.ReadOneViewholer target, View source) {
    this.target = target;

    target.tvXueduoneItem = Utils.findRequiredViewAsType(source, R.id.tv_xueduone_item, "field 'tvXueduoneItem'", TextView.class);
    target.reXueduOneItem = Utils.findRequiredViewAsType(source, R.id.re_xuedu_one_item, "field 'reXueduOneItem'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadOneAdapter.ReadOneViewholer target = this.target;
    // A second call finds null here and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXueduoneItem = null;
    target.reXueduOneItem = null;
  }
}
