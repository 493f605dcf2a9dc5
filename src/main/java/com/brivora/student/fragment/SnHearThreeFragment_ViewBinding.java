/*
 * Binds the four views SnHearThreeFragment uses to their layout ids; findRequiredViewAsType throws
 * if a view is missing or of the wrong type, and unbind nulls each of them again. unbind may run
 * only once, because a second call finds target already null and throws IllegalStateException.
 */
package com.brivora.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SnHearThreeFragment_ViewBinding implements Unbinder {
  private SnHearThreeFragment target;

  @UiThread
  public SnHearThreeFragment_ViewBinding(SnHearThreeFragment target, View source) {
    this.target = target;

    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_hear_three, "field 'tvExplain'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_hear_three, "field 'tvTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnHearThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated unbind hits the check above.
    this.target = null;

    target.tvExplain = null;
    target.tvAnalysis = null;
    target.tvTitle = null;
    target.etInput = null;
  }
}
