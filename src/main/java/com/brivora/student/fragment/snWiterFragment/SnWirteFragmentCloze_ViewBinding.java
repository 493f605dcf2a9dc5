/*
 * Looks up the three views of SnWirteFragmentCloze by id and assigns them to its fields. unbind
 * nulls them again.
 */
package com.brivora.student.fragment.snWiterFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnWirteFragmentCloze_ViewBinding implements Unbinder {
  private SnWirteFragmentCloze target;

  @UiThread
  public SnWirteFragmentCloze_ViewBinding(SnWirteFragmentCloze target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type makes Utils throw.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_one, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_one, "field 'tvTitle'", TextView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_reading_ques, "field 'rvQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnWirteFragmentCloze target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
    target.tvTitle = null;
    target.rvQuestion = null;
  }
}
