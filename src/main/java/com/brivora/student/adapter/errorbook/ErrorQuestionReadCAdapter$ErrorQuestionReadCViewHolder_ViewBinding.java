/*
 * Connects the holder's question text and option-container fields to views found by id in the row
 * layout, and clears them on unbind.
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

public class ErrorQuestionReadCAdapter$ErrorQuestionReadCViewHolder_ViewBinding implements Unbinder {
  private ErrorQuestionReadCAdapter.ErrorQuestionReadCViewHolder target;

  @UiThread
  public ErrorQuestionReadCAdapter$ErrorQuestionReadCViewHolder_ViewBinding(ErrorQuestionReadCAdapter.ErrorQuestionReadCViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view's type does not match, naming the
    // field in the message.
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    target.llXuanxiang = Utils.findRequiredViewAsType(source, R.id.ll_xuanxiang, "field 'llXuanxiang'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorQuestionReadCAdapter.ErrorQuestionReadCViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionContent = null;
    target.llXuanxiang = null;
  }
}
