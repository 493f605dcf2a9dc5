/*
 * Butter Knife binding for the answer sheet screen. The constructor finds each bound view in the
 * source view (the window's decor view by default), casts it and assigns it to the activity's
 * fields. It also wires the commit button to onViewClicked. unbind clears those fields, removes
 * the click listener, and throws if it is called a second time.
 */
package com.brivora.student.readWriteExercise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class AnswerSheetActivity_ViewBinding implements Unbinder {
  private AnswerSheetActivity target;

  private View btnCommitView;

  @UiThread
  public AnswerSheetActivity_ViewBinding(AnswerSheetActivity target) {
    // Uses the whole window as the search root, so every ID must exist in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerSheetActivity_ViewBinding(final AnswerSheetActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception when a view is missing or has the wrong type, instead of
    // leaving the field null.
    target.mtbSnLisMockWirte = Utils.findRequiredViewAsType(source, R.id.mtb_sn_lis_mock_write, "field 'mtbSnLisMockWirte'", MyToolBar.class);
    target.rvSheet = Utils.findRequiredViewAsType(source, R.id.rv_answer_sheet, "field 'rvSheet'", RecyclerView.class);
    target.tvMaxTi = Utils.findRequiredViewAsType(source, R.id.tv_max_ti, "field 'tvMaxTi'", TextView.class);
    target.tvYiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_yiwancheng, "field 'tvYiwancheng'", TextView.class);
    target.tvWeiwancheng = Utils.findRequiredViewAsType(source, R.id.tv_weiwancheng, "field 'tvWeiwancheng'", TextView.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.tvQuesType = Utils.findRequiredViewAsType(source, R.id.tv_ques_type, "field 'tvQuesType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    // The button is kept so that unbind can remove its listener.
    btnCommitView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a double tap does not start
    // two rounds of uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerSheetActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbSnLisMockWirte = null;
    target.rvSheet = null;
    target.tvMaxTi = null;
    target.tvYiwancheng = null;
    target.tvWeiwancheng = null;
    target.tvFenshu = null;
    target.tvQuesType = null;
    target.btnCommit = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbind.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
