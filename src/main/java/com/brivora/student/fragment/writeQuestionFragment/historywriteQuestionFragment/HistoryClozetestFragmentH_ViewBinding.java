/*
 * Binds the content text, choice list and heading views of a HistoryClozetestFragmentH by looking
 * each one up by id in the given root view and casting it to the field's type. A missing view
 * makes the constructor fail and names the field. unbind clears the three fields and detaches this
 * binding from the fragment.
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

public class HistoryClozetestFragmentH_ViewBinding implements Unbinder {
  private HistoryClozetestFragmentH target;

  @UiThread
  public HistoryClozetestFragmentH_ViewBinding(HistoryClozetestFragmentH target, View source) {
    this.target = target;

    target.tvQuesetionContent = Utils.findRequiredViewAsType(source, R.id.tv_quesetion_content, "field 'tvQuesetionContent'", TextView.class);
    target.rcQuestionChoose = Utils.findRequiredViewAsType(source, R.id.rc_question_choose, "field 'rcQuestionChoose'", RecyclerView.class);
    target.tvTimubiaoti = Utils.findRequiredViewAsType(source, R.id.tv_timubiaoti, "field 'tvTimubiaoti'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryClozetestFragmentH target = this.target;
    // The target is nulled first, so any later unbind call lands on this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuesetionContent = null;
    target.rcQuestionChoose = null;
    target.tvTimubiaoti = null;
  }
}
