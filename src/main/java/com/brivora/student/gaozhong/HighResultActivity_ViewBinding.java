/*
 * Looks up the result screen's views in a root view and stores them in HighResultActivity's
 * fields, sends clicks on the back view to the activity's onViewClicked, and undoes both in
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set, and each required lookup throws if its id is missing. unbind may run only once,
 * because it nulls target and a second call throws.
 */
package com.brivora.student.gaozhong;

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

public class HighResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null is how a repeated unbind is detected.
   */
  private HighResultActivity target;

  /**
   * Holds the back view so unbind can still reach it to remove its listener after the activity's
   * tvBack field has been nulled.
   */
  private View view2131297190;

  @UiThread
  public HighResultActivity_ViewBinding(HighResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HighResultActivity_ViewBinding(final HighResultActivity target, View source) {
    this.target = target;

    View view;
    target.resultHighScore = Utils.findRequiredViewAsType(source, R.id.result_high_score, "field 'resultHighScore'", TextView.class);
    target.resultStarsHigh = Utils.findRequiredViewAsType(source, R.id.result_stars_high, "field 'resultStarsHigh'", StarBar.class);
    target.resultHighRecyc = Utils.findRequiredViewAsType(source, R.id.result_high_recyc, "field 'resultHighRecyc'", RecyclerView.class);
    // One lookup feeds both the field and the click listener, and the message names both so a
    // missing view reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
    view2131297190 = view;
    // The debouncing listener ignores a repeat click until the main thread has handled the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighResultActivity target = this.target;
    // Stops a second unbind, which would otherwise work on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultHighScore = null;
    target.resultStarsHigh = null;
    target.resultHighRecyc = null;
    target.tvBack = null;
    target.tvRight = null;
    target.tvTitle = null;
    target.toolBar = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view2131297190.setOnClickListener(null);
    view2131297190 = null;
  }
}
