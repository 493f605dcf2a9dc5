/*
 * Fills the fragment's two title views, its choice list and its answer and analysis views from the
 * inflated layout by id, and nulls them on unbind.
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

public class HistoryQuestionTypeOneFragmentH_ViewBinding implements Unbinder {
  private HistoryQuestionTypeOneFragmentH target;

  @UiThread
  public HistoryQuestionTypeOneFragmentH_ViewBinding(HistoryQuestionTypeOneFragmentH target,
      View source) {
    // Held until unbind so the same fragment's fields can be cleared.
    this.target = target;

    target.claimBasicTrain = Utils.findRequiredViewAsType(source, R.id.claim_basic_train, "field 'claimBasicTrain'", TextView.class);
    target.topicBasicTrain = Utils.findRequiredViewAsType(source, R.id.topic_basic_train, "field 'topicBasicTrain'", TextView.class);
    // The choice list must be a RecyclerView and the rest TextViews; a missing id or wrong type
    // throws with the field name in the message.
    target.rcSingleCho = Utils.findRequiredViewAsType(source, R.id.rc_single_cho, "field 'rcSingleCho'", RecyclerView.class);
    target.tvProper = Utils.findRequiredViewAsType(source, R.id.tv_proper, "field 'tvProper'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryQuestionTypeOneFragmentH target = this.target;
    // Clearing target before nulling the fields means a repeated unbind throws rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.claimBasicTrain = null;
    target.topicBasicTrain = null;
    target.rcSingleCho = null;
    target.tvProper = null;
    target.tvAnalysis = null;
  }
}
