/*
 * Fills QuestionTypeThreeFragment's three TextViews and one RecyclerView with the views found by
 * id in the inflated layout. When unbind is called, it sets all four fields back to null and drops
 * its reference to the fragment.
 */
package com.brivora.student.fragment.QuestionTypeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class QuestionTypeThreeFragment_ViewBinding implements Unbinder {
  private QuestionTypeThreeFragment target;

  @UiThread
  public QuestionTypeThreeFragment_ViewBinding(QuestionTypeThreeFragment target, View source) {
    this.target = target;

    target.tvExplainLong = Utils.findRequiredViewAsType(source, R.id.tv_explain_long, "field 'tvExplainLong'", TextView.class);
    // The view with id tv_content_long is cast to RecyclerView, so the layout must declare it as
    // that type or the lookup fails.
    target.tvContentLong = Utils.findRequiredViewAsType(source, R.id.tv_content_long, "field 'tvContentLong'", RecyclerView.class);
    target.tvTopicLong = Utils.findRequiredViewAsType(source, R.id.tv_topic_long, "field 'tvTopicLong'", TextView.class);
    target.tvTopicDuan = Utils.findRequiredViewAsType(source, R.id.tv_topic_duan, "field 'tvTopicDuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeThreeFragment target = this.target;
    // A second unbind throws here because the first call already set target to null; the
    // fragment's onDestroyView must therefore unbind only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplainLong = null;
    target.tvContentLong = null;
    target.tvTopicLong = null;
    target.tvTopicDuan = null;
  }
}
