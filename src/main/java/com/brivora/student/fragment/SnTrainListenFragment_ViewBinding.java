/*
 * Looks up the RecyclerView with id rv_test in the given root view and stores it in the fragment's
 * rvTest field, then nulls that field in unbind.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnTrainListenFragment_ViewBinding implements Unbinder {
  private SnTrainListenFragment target;

  @UiThread
  public SnTrainListenFragment_ViewBinding(SnTrainListenFragment target, View source) {
    this.target = target;

    target.rvTest = Utils.findRequiredViewAsType(source, R.id.rv_test, "field 'rvTest'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnTrainListenFragment target = this.target;
    // unbind works only once, because target is cleared before the field is nulled; a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTest = null;
  }
}
