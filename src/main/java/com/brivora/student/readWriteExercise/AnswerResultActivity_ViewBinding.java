/*
 * Connects AnswerResultActivity's annotated fields to the views in its layout and routes clicks on
 * tv_look_jiexi to onViewClicked; unbind reverses all of it. Binding happens in the constructor,
 * so the activity's content view must already be set when it runs.
 */
package com.brivora.student.readWriteExercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class AnswerResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AnswerResultActivity target;

  /**
   * Held separately so that unbind can still remove the click listener after the target's field
   * has been nulled.
   */
  private View tvLookJiexiView;

  @UiThread
  public AnswerResultActivity_ViewBinding(AnswerResultActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerResultActivity_ViewBinding(final AnswerResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and names
    // the field in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.answer_result_title, "field 'toolbar'", MyToolBar.class);
    target.starResult = Utils.findRequiredViewAsType(source, R.id.result_stars, "field 'starResult'", StarBar.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvCurruntCount = Utils.findRequiredViewAsType(source, R.id.tv_currunt_count, "field 'tvCurruntCount'", TextView.class);
    target.tvSheetName = Utils.findRequiredViewAsType(source, R.id.tv_sheet_name, "field 'tvSheetName'", TextView.class);
    target.tvSheetCount = Utils.findRequiredViewAsType(source, R.id.tv_sheet_count, "field 'tvSheetCount'", TextView.class);
    target.rvDot = Utils.findRequiredViewAsType(source, R.id.rv_dot, "field 'rvDot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look_jiexi, "field 'tvLookJiexi' and method 'onViewClicked'");
    target.tvLookJiexi = Utils.castView(view, R.id.tv_look_jiexi, "field 'tvLookJiexi'", TextView.class);
    tvLookJiexiView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap does not open two analysis screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.total_score, "field 'totalScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerResultActivity target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.starResult = null;
    target.tvCommitTime = null;
    target.tvCurruntCount = null;
    target.tvSheetName = null;
    target.tvSheetCount = null;
    target.rvDot = null;
    target.tvLookJiexi = null;
    target.totalScore = null;

    tvLookJiexiView.setOnClickListener(null);
    tvLookJiexiView = null;
  }
}
