/*
 * Generated ButterKnife binder that fills three TextViews and the RecyclerView tvContentLong of
 * QuestionTypeThreeFragmentH from a layout view and nulls all four fields on unbind; the fragment
 * reaches it through ButterKnife.bind in onCreateView.
 */
package com.brivora.student.fragment.QuestionTypeFragment.QuestionTypeFragmentH;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class QuestionTypeThreeFragmentH_ViewBinding implements Unbinder {
  private QuestionTypeThreeFragmentH target;

  @UiThread
  public QuestionTypeThreeFragmentH_ViewBinding(QuestionTypeThreeFragmentH target, View source) {
    this.target = target;

    // Each lookup throws with the field name if source lacks the id or holds another view type, so
    // binding fails at once on a mismatched layout.
    target.tvExplainLong = Utils.findRequiredViewAsType(source, R.id.tv_explain_long, "field 'tvExplainLong'", TextView.class);
    target.tvContentLong = Utils.findRequiredViewAsType(source, R.id.tv_content_long, "field 'tvContentLong'", RecyclerView.class);
    target.tvTopicLong = Utils.findRequiredViewAsType(source, R.id.tv_topic_long, "field 'tvTopicLong'", TextView.class);
    target.tvTopicDuan = Utils.findRequiredViewAsType(source, R.id.tv_topic_duan, "field 'tvTopicDuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeThreeFragmentH target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplainLong = null;
    target.tvContentLong = null;
    target.tvTopicLong = null;
    target.tvTopicDuan = null;
  }
}
