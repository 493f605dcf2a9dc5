/*
 * Sets the passage text, choice list and heading fields of a HistoryReadOneFragmnetH from views
 * looked up by id in the given root, casting each to its field's type and failing if any is
 * absent. unbind nulls the same three fields once the fragment's view is no longer needed.
 */
package com.brivora.student.fragment.writeQuestionFragment.historywriteQuestionFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryReadOneFragmnetH_ViewBinding implements Unbinder {
  private HistoryReadOneFragmnetH target;

  @UiThread
  public HistoryReadOneFragmnetH_ViewBinding(HistoryReadOneFragmnetH target, View source) {
    this.target = target;

    target.tvXueduone = Utils.findRequiredViewAsType(source, R.id.tv_xueduone, "field 'tvXueduone'", TextView.class);
    target.reXueduOne = Utils.findRequiredViewAsType(source, R.id.re_xuedu_one, "field 'reXueduOne'", RecyclerView.class);
    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryReadOneFragmnetH target = this.target;
    // The target reference is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvXueduone = null;
    target.reXueduOne = null;
    target.tvTimubiaoti = null;
  }
}
