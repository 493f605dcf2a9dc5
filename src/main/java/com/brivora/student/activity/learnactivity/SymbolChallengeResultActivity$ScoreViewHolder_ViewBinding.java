/*
 * Fills a ScoreViewHolder's content and score text views from its item view by resource id. On
 * unbind it clears both fields, so the holder no longer points at those views.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class SymbolChallengeResultActivity$ScoreViewHolder_ViewBinding implements Unbinder {
  private SymbolChallengeResultActivity.ScoreViewHolder target;

  @UiThread
  public SymbolChallengeResultActivity$ScoreViewHolder_ViewBinding(
      SymbolChallengeResultActivity.ScoreViewHolder target, View source) {
    this.target = target;

    // If either id is missing from the item layout, the lookup fails with an error that names the
    // quoted field.
    target.content = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'content'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score_txt, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolChallengeResultActivity.ScoreViewHolder target = this.target;
    // Because target is nulled on the first call, a repeat unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.score = null;
  }
}
