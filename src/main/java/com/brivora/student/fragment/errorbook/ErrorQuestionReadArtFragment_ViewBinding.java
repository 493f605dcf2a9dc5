/*
 * Connects the four annotated view fields of ErrorQuestionReadArtFragment to views in an inflated
 * layout, and clears them again. The constructor looks up each id under the source view and casts
 * it to the field's type. unbind nulls those fields so the fragment stops holding the views, and
 * it can succeed only once per binding.
 */
package com.brivora.student.fragment.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

/**
 * {@link ErrorQuestionReadArtFragment} ViewBinding
 */
public class ErrorQuestionReadArtFragment_ViewBinding implements Unbinder {
  private ErrorQuestionReadArtFragment target;

  @UiThread
  public ErrorQuestionReadArtFragment_ViewBinding(ErrorQuestionReadArtFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another view type; the quoted field
    // name goes into that error message.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.claim_hear_three, "field 'tvExplain'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.topic_hear_three, "field 'tvTitle'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionReadArtFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplain = null;
    target.tvAnalysis = null;
    target.tvTitle = null;
    target.etInput = null;
  }
}
