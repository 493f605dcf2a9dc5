/*
 * Looks up the views of one error-question row and stores them on an
 * ErrorQuestionAdapter.ErrorQuestionViewHolder, then clears them again. The constructor fills
 * every field from the row's view, and unbind nulls the same fields. Each binding can be undone
 * only once.
 */
package com.brivora.student.adapter.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ErrorQuestionAdapter$ErrorQuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ErrorQuestionAdapter.ErrorQuestionViewHolder target;

  @UiThread
  public ErrorQuestionAdapter$ErrorQuestionViewHolder_ViewBinding(
      ErrorQuestionAdapter.ErrorQuestionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the row or has another view type,
    // and the quoted field name identifies the failing field. So every row layout must contain
    // these nine ids.
    target.tvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'tvQuestionTitle'", TextView.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.tvReadAnswer = Utils.findRequiredViewAsType(source, R.id.tv_read_answer, "field 'tvReadAnswer'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.iv_laba = Utils.findRequiredViewAsType(source, R.id.iv_laba, "field 'iv_laba'", ImageView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionAdapter.ErrorQuestionViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw here instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionTitle = null;
    target.tvQuestionContent = null;
    target.tvReadAnswer = null;
    target.tvAnswer = null;
    target.tvAnalysis = null;
    target.llAnswer = null;
    target.ivDelete = null;
    target.iv_laba = null;
    target.tvMyAnswer = null;
  }
}
