/*
 * Connects the holder's text and option-container fields to views found by id in the row layout,
 * and sets them back to null on unbind.
 */
package com.brivora.student.adapter.errorbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ErrorQuestionPassageJudAdapter$ErrorQuestionPassageJudViewHolder_ViewBinding implements Unbinder {
  private ErrorQuestionPassageJudAdapter.ErrorQuestionPassageJudViewHolder target;

  @UiThread
  public ErrorQuestionPassageJudAdapter$ErrorQuestionPassageJudViewHolder_ViewBinding(ErrorQuestionPassageJudAdapter.ErrorQuestionPassageJudViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with that id is missing or has a different type.
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.llXuanxiang = Utils.findRequiredViewAsType(source, R.id.ll_xuanxiang, "field 'llXuanxiang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionPassageJudAdapter.ErrorQuestionPassageJudViewHolder target = this.target;
    // Unbinding twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionContent = null;
    target.llXuanxiang = null;
  }
}
