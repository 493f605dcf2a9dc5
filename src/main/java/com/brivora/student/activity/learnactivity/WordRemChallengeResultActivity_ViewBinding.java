/*
 * Wires the result screen's views and back button to the activity and later undoes it. Each field
 * is found by id inside the source view and cast to its type, failing at once if a view is missing
 * or of another type. The back button gets a debouncing listener that forwards to onViewClick, and
 * its view is kept so unbind can detach it.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class WordRemChallengeResultActivity_ViewBinding implements Unbinder {
  private WordRemChallengeResultActivity target;

  private View view2131297117;

  @UiThread
  public WordRemChallengeResultActivity_ViewBinding(WordRemChallengeResultActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordRemChallengeResultActivity_ViewBinding(final WordRemChallengeResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.challengeResultList = Utils.findRequiredViewAsType(source, R.id.challenge_result_list, "field 'challengeResultList'", RecyclerView.class);
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_layout, "field 'scoreLayout'", RelativeLayout.class);
    target.totalScoreRl = Utils.findRequiredViewAsType(source, R.id.score_rl, "field 'totalScoreRl'", RelativeLayout.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.challenge_result_stars, "field 'starBar'", StarBar.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.symbol_challenge_back_btn, "method 'onViewClick'");
    view2131297117 = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap goes back only once.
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
    WordRemChallengeResultActivity target = this.target;
    // Unbinding twice is treated as a bug and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeResultList = null;
    target.scoreLayout = null;
    target.totalScoreRl = null;
    target.starBar = null;
    target.totalScore = null;
    target.noData = null;
    target.noDataContent = null;

    // Removing the listener stops a late click from calling into the unbound activity.
    view2131297117.setOnClickListener(null);
    view2131297117 = null;
  }
}
