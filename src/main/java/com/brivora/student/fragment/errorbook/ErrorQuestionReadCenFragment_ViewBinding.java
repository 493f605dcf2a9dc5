/*
 * Connects the eight annotated view fields of ErrorQuestionReadCenFragment, three text views, the
 * radio group and its four buttons, to views in an inflated layout. The constructor looks up each
 * id under the source view and casts it. unbind nulls the same fields and the stored target, so a
 * binding can be cleared just once.
 */
package com.brivora.student.fragment.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

/**
 * {@link ErrorQuestionReadCenFragment} ViewBinding
 */
public class ErrorQuestionReadCenFragment_ViewBinding implements Unbinder {
  private ErrorQuestionReadCenFragment target;

  @UiThread
  public ErrorQuestionReadCenFragment_ViewBinding(ErrorQuestionReadCenFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent or has a different type, naming the field in the
    // message. The radio button ids here must match the ones getResult switches on.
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
    ErrorQuestionReadCenFragment target = this.target;
    // Guards against a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the destroyed view tree.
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
