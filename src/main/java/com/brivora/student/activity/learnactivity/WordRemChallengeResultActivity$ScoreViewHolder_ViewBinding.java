/*
 * Connects one result row's two text views to a ScoreViewHolder and later cuts that link. The
 * constructor looks up each view by id inside the row's view and stores it in the holder. unbind
 * clears those fields, and it may be called only once.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class WordRemChallengeResultActivity$ScoreViewHolder_ViewBinding implements Unbinder {
  private WordRemChallengeResultActivity.ScoreViewHolder target;

  @UiThread
  public WordRemChallengeResultActivity$ScoreViewHolder_ViewBinding(
      WordRemChallengeResultActivity.ScoreViewHolder target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content_txt, "field 'content'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score_txt, "field 'score'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordRemChallengeResultActivity.ScoreViewHolder target = this.target;
    // A second unbind finds target already null and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.score = null;
  }
}
