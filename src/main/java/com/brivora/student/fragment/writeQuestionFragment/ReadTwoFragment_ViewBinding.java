/*
 * Links a ReadTwoFragment to the passage text, choice list and heading views found by id in its
 * inflated layout. The constructor casts each view to its field's type and fails if the layout
 * lacks one. unbind later nulls those fields so the fragment stops holding the views.
 */
package com.brivora.student.fragment.writeQuestionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ReadTwoFragment_ViewBinding implements Unbinder {
  private ReadTwoFragment target;

  @UiThread
  public ReadTwoFragment_ViewBinding(ReadTwoFragment target, View source) {
    this.target = target;

    target.tvXuedutwo = Utils.findRequiredViewAsType(source, R.id.tv_xuedutwo, "field 'tvXuedutwo'", TextView.class);
    target.reXueduTwo = Utils.findRequiredViewAsType(source, R.id.re_xuedu_two, "field 'reXueduTwo'", RecyclerView.class);
    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadTwoFragment target = this.target;
    // Unbinding is allowed only once per binding; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXuedutwo = null;
    target.reXueduTwo = null;
    target.tvTimubiaoti = null;
  }
}
