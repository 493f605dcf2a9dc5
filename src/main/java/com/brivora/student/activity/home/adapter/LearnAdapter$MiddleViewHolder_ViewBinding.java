/*
 * Binds the recommended-class row's two views, the list myClassXr and the tvMore link, into a
 * MiddleViewHolder and clears them in unbind. The holder constructor sets the list's layout
 * manager only after this binding has run.
 */
package com.brivora.student.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class LearnAdapter$MiddleViewHolder_ViewBinding implements Unbinder {
  private LearnAdapter.MiddleViewHolder target;

  @UiThread
  public LearnAdapter$MiddleViewHolder_ViewBinding(LearnAdapter.MiddleViewHolder target,
      View source) {
    this.target = target;

    target.myClassXr = Utils.findRequiredViewAsType(source, R.id.my_class_xr, "field 'myClassXr'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnAdapter.MiddleViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myClassXr = null;
    target.tvMore = null;
  }
}
