/*
 * Binds FragmentAnswerResult's rvDot to the view with id rv_dot and clears it on unbind. The
 * target reference is dropped on the first unbind, so a second unbind throws IllegalStateException
 * instead of clearing again.
 */
package com.brivora.student.readWriteExercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class FragmentAnswerResult_ViewBinding implements Unbinder {
  private FragmentAnswerResult target;

  @UiThread
  public FragmentAnswerResult_ViewBinding(FragmentAnswerResult target, View source) {
    this.target = target;

    // The view is required: ButterKnife throws if rv_dot is absent from the inflated layout.
    target.rvDot = Utils.findRequiredViewAsType(source, R.id.rv_dot, "field 'rvDot'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAnswerResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDot = null;
  }
}
