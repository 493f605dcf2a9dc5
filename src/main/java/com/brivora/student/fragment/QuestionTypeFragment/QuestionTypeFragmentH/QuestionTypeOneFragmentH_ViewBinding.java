/*
 * Generated ButterKnife binder that fills the two TextViews and the RecyclerView of
 * QuestionTypeOneFragmentH from an inflated layout and nulls them on unbind.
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

public class QuestionTypeOneFragmentH_ViewBinding implements Unbinder {
  private QuestionTypeOneFragmentH target;

  @UiThread
  public QuestionTypeOneFragmentH_ViewBinding(QuestionTypeOneFragmentH target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has the wrong type, so the layout must
    // contain all three ids with matching view classes.
    target.claimBasicTrain = Utils.findRequiredViewAsType(source, R.id.claim_basic_train, "field 'claimBasicTrain'", TextView.class);
    target.topicBasicTrain = Utils.findRequiredViewAsType(source, R.id.topic_basic_train, "field 'topicBasicTrain'", TextView.class);
    target.rcSingleCho = Utils.findRequiredViewAsType(source, R.id.rc_single_cho, "field 'rcSingleCho'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeOneFragmentH target = this.target;
    // Clearing target first makes any later unbind call throw instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.claimBasicTrain = null;
    target.topicBasicTrain = null;
    target.rcSingleCho = null;
  }
}
