/*
 * Looks up the two TextViews of a score row by id and stores them in
 * ScoreShowAdapter.ScoreViewHolder; unbind nulls them and the holder reference.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ScoreShowAdapter$ScoreViewHolder_ViewBinding implements Unbinder {
  private ScoreShowAdapter.ScoreViewHolder target;

  @UiThread
  public ScoreShowAdapter$ScoreViewHolder_ViewBinding(ScoreShowAdapter.ScoreViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view under it that is not a TextView, raises an exception naming the
    // quoted field.
    target.tvQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tvQuestionType'", TextView.class);
    target.tvQuestionScroe = Utils.findRequiredViewAsType(source, R.id.tv_question_scroe, "field 'tvQuestionScroe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreShowAdapter.ScoreViewHolder target = this.target;
    // A second call throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestionType = null;
    target.tvQuestionScroe = null;
  }
}
