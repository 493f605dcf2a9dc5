/*
 * Links the fragment's four text view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.brivora.student.fragment.QuestionTypeFragment.historyQuestionTypeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryQuestionTypeFourFragmentH_ViewBinding implements Unbinder {
  private HistoryQuestionTypeFourFragmentH target;

  @UiThread
  public HistoryQuestionTypeFourFragmentH_ViewBinding(HistoryQuestionTypeFourFragmentH target,
      View source) {
    // Kept so unbind knows which fragment's fields to clear.
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view is
    // not a TextView.
    target.tvYinbiaoAnse = Utils.findRequiredViewAsType(source, R.id.tv_yinbiao_anse, "field 'tvYinbiaoAnse'", TextView.class);
    target.tvYiContent = Utils.findRequiredViewAsType(source, R.id.tv_yi_content, "field 'tvYiContent'", TextView.class);
    target.tvProper = Utils.findRequiredViewAsType(source, R.id.tv_proper, "field 'tvProper'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryQuestionTypeFourFragmentH target = this.target;
    // Clearing target first makes a second call throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYinbiaoAnse = null;
    target.tvYiContent = null;
    target.tvProper = null;
    target.tvAnalysis = null;
  }
}
