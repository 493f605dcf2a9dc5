package com.brivora.student.fragment.writeQuestionFragment.writeQuestionFragmentH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

/**
 * Looks up ReadOneFragmnetH's three views by id in the inflated view, assigns them to its fields,
 * and clears them on unbind. Utils.findRequiredViewAsType throws when an id is missing or has the
 * wrong view type.
 */
public class ReadOneFragmnetH_ViewBinding implements Unbinder {
  private ReadOneFragmnetH target;

  @UiThread
  public ReadOneFragmnetH_ViewBinding(ReadOneFragmnetH target, View source) {
    this.target = target;

    target.tvXueduone = Utils.findRequiredViewAsType(source, R.id.tv_xueduone, "field 'tvXueduone'", TextView.class);
    target.reXueduOne = Utils.findRequiredViewAsType(source, R.id.re_xuedu_one, "field 'reXueduOne'", RecyclerView.class);
    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadOneFragmnetH target = this.target;
    // Clearing target first marks the binding as released, so any later unbind call fails fast
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXueduone = null;
    target.reXueduOne = null;
    target.tvTimubiaoti = null;
  }
}
