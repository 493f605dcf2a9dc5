/*
 * Fills the seven annotated view fields of StrainLisOneFragment from a root view, finding each one
 * by its layout id and casting it to the field's type, and nulls all of them in unbind. A view
 * that is not found throws, and the message names the field.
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

public class StrainLisOneFragment_ViewBinding implements Unbinder {
  private StrainLisOneFragment target;

  @UiThread
  public StrainLisOneFragment_ViewBinding(StrainLisOneFragment target, View source) {
    this.target = target;

    target.tvQusExplain = Utils.findRequiredViewAsType(source, R.id.claim_basic_train, "field 'tvQusExplain'", TextView.class);
    target.tvQusTitle = Utils.findRequiredViewAsType(source, R.id.topic_basic_train, "field 'tvQusTitle'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.rgTrain = Utils.findRequiredViewAsType(source, R.id.basic_train_rg, "field 'rgTrain'", RadioGroup.class);
    // The three layout buttons are bound even though the fragment hides them and removes them from
    // rgTrain in initData.
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.basic_train_btn_1, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.basic_train_btn_2, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.basic_train_btn_3, "field 'rbThree'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrainLisOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of nulling the fields
    // again.
    this.target = null;

    target.tvQusExplain = null;
    target.tvQusTitle = null;
    target.tvAnalysis = null;
    target.rgTrain = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
  }
}
