/*
 * Connects SymbolChallengeResultActivity's annotated fields and click handler to views in its
 * layout. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor looks up each id and assigns it. Both the challenge-again button and the back button
 * route clicks to onViewClick, which tells them apart by view id. unbind nulls every field and
 * detaches both listeners.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class SymbolChallengeResultActivity_ViewBinding implements Unbinder {
  private SymbolChallengeResultActivity target;

  /**
   * Kept so unbind can remove the listener from the challenge-again button.
   */
  private View view2131296374;

  /**
   * Kept so unbind can remove the listener from the back button, which has no field of its own.
   */
  private View view2131297117;

  @UiThread
  public SymbolChallengeResultActivity_ViewBinding(SymbolChallengeResultActivity target) {
    // Uses the decor view so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SymbolChallengeResultActivity_ViewBinding(final SymbolChallengeResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.challengeResultList = Utils.findRequiredViewAsType(source, R.id.challenge_result_list, "field 'challengeResultList'", RecyclerView.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", RelativeLayout.class);
    target.totalScoreRl = Utils.findRequiredViewAsType(source, R.id.score_rl, "field 'totalScoreRl'", RelativeLayout.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.challenge_result_stars, "field 'starBar'", StarBar.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
    target.laveCount = Utils.findRequiredViewAsType(source, R.id.lave_count, "field 'laveCount'", TextView.class);
    target.totalScoreTitle = Utils.findRequiredViewAsType(source, R.id.total_score_title, "field 'totalScoreTitle'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    // The button is fetched once as a plain View, then cast for the field and also kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_challenge_again, "field 'challengeAgainBtn' and method 'onViewClick'");
    target.challengeAgainBtn = Utils.castView(view, R.id.btn_challenge_again, "field 'challengeAgainBtn'", Button.class);
    view2131296374 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a quick double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.symbol_challenge_back_btn, "method 'onViewClick'");
    view2131297117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolChallengeResultActivity target = this.target;
    // A repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeResultList = null;
    target.scoreLayout = null;
    target.totalScoreRl = null;
    target.starBar = null;
    target.totalScore = null;
    target.laveCount = null;
    target.totalScoreTitle = null;
    target.noData = null;
    target.noDataContent = null;
    target.challengeAgainBtn = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
  }
}
