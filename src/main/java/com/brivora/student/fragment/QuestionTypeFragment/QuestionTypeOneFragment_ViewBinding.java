/*
 * Fills QuestionTypeOneFragment's two TextViews and its RecyclerView with the views found by id in
 * the inflated layout. When unbind is called, it sets those three fields back to null and drops
 * its own reference to the fragment.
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

public class QuestionTypeOneFragment_ViewBinding implements Unbinder {
  private QuestionTypeOneFragment target;

  @UiThread
  public QuestionTypeOneFragment_ViewBinding(QuestionTypeOneFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or the view has a different type;
    // the quoted description names the field in the error.
    target.claimBasicTrain = Utils.findRequiredViewAsType(source, R.id.claim_basic_train, "field 'claimBasicTrain'", TextView.class);
    target.topicBasicTrain = Utils.findRequiredViewAsType(source, R.id.topic_basic_train, "field 'topicBasicTrain'", TextView.class);
    target.rcSingleCho = Utils.findRequiredViewAsType(source, R.id.rc_single_cho, "field 'rcSingleCho'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypeOneFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.claimBasicTrain = null;
    target.topicBasicTrain = null;
    target.rcSingleCho = null;
  }
}
