/*
 * Wires the views of a SnHearTwoFragment to its fields from an inflated view tree and releases
 * them again. The constructor looks up eight views by id and assigns them. unbind nulls the same
 * eight fields so the fragment stops holding the views. unbind may run only once for each binding.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnHearTwoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private SnHearTwoFragment target;

  @UiThread
  public SnHearTwoFragment_ViewBinding(SnHearTwoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the requested
    // type, and the quoted field name goes into that message. The ids claim_one and topic_one fill
    // tvExplain and tvTitle.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_one, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_one, "field 'tvTitle'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.radiobutton1, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.radiobutton2, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.radiobutton3, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.radiobutton4, "field 'rbFour'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnHearTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above instead of
    // repeating the work.
    this.target = null;

    target.tvExplain = null;
    target.tvTitle = null;
    target.tvAnalysis = null;
    target.radioGroup = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;
  }
}
