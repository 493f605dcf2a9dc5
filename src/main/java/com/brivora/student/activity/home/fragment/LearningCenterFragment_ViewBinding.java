/*
 * Binds LearningCenterFragment's single XRecyclerView field to learn_shouye_fragment in the given
 * root view, and clears that field in unbind, which may run only once.
 */
package com.brivora.student.activity.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;

public class LearningCenterFragment_ViewBinding implements Unbinder {
  private LearningCenterFragment target;

  @UiThread
  public LearningCenterFragment_ViewBinding(LearningCenterFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or its view is not an XRecyclerView.
    target.learnShouyeFragment = Utils.findRequiredViewAsType(source, R.id.learn_shouye_fragment, "field 'learnShouyeFragment'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningCenterFragment target = this.target;
    // A second unbind call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.learnShouyeFragment = null;
  }
}
