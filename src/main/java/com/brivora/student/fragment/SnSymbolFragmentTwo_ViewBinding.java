/*
 * Fills SnSymbolFragmentTwo's title, explanation, analysis, radio group and four fixed
 * radio-button fields from the inflated view on construction. unbind nulls them, so the fragment
 * drops its view references. The binding must be constructed first, and unbind works only once.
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

public class SnSymbolFragmentTwo_ViewBinding implements Unbinder {
  private SnSymbolFragmentTwo target;

  @UiThread
  public SnSymbolFragmentTwo_ViewBinding(SnSymbolFragmentTwo target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must provide each id with the declared view type or
    // construction throws.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_one, "field 'tvExplain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_one, "field 'tvTitle'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.radiobutton1, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.radiobutton2, "field 'rbTwo'", RadioButton.class);
    // The third and fourth fixed buttons are needed here, even though the fragment hides them and
    // strips them from the group.
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.radiobutton3, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.radiobutton4, "field 'rbFour'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnSymbolFragmentTwo target = this.target;
    // Calling unbind a second time throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
