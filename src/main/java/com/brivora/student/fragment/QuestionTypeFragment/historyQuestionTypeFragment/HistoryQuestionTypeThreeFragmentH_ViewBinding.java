/*
 * Finds the fragment's six views by id in the inflated layout, assigns them to its fields, and
 * sets them back to null on unbind.
 */
package com.brivora.student.fragment.QuestionTypeFragment.historyQuestionTypeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class HistoryQuestionTypeThreeFragmentH_ViewBinding implements Unbinder {
  private HistoryQuestionTypeThreeFragmentH target;

  @UiThread
  public HistoryQuestionTypeThreeFragmentH_ViewBinding(HistoryQuestionTypeThreeFragmentH target,
      View source) {
    // Remembered so unbind can reach the same fragment.
    this.target = target;

    target.tvExplainLong = Utils.findRequiredViewAsType(source, R.id.tv_explain_long, "field 'tvExplainLong'", TextView.class);
    // tv_content_long is looked up as a RecyclerView and every other view must be a TextView; a
    // missing or mistyped view throws an exception naming the field.
    target.tvContentLong = Utils.findRequiredViewAsType(source, R.id.tv_content_long, "field 'tvContentLong'", RecyclerView.class);
    target.tvTopicLong = Utils.findRequiredViewAsType(source, R.id.tv_topic_long, "field 'tvTopicLong'", TextView.class);
    target.tvTopicDuan = Utils.findRequiredViewAsType(source, R.id.tv_topic_duan, "field 'tvTopicDuan'", TextView.class);
    target.tvProper = Utils.findRequiredViewAsType(source, R.id.tv_proper, "field 'tvProper'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryQuestionTypeThreeFragmentH target = this.target;
    // target is cleared first, so calling unbind twice throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.tvExplainLong = null;
    target.tvContentLong = null;
    target.tvTopicLong = null;
    target.tvTopicDuan = null;
    target.tvProper = null;
    target.tvAnalysis = null;
  }
}
