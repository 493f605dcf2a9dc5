/*
 * Binds SymbolChallengeActivity's fields to its layout views and routes three clickable views to a
 * single handler, onViewClick. Construction looks up each view by id and casts it to the field's
 * type. unbind reverses this by nulling the fields and removing the three listeners, and a second
 * unbind throws.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;

public class SymbolChallengeActivity_ViewBinding implements Unbinder {
  private SymbolChallengeActivity target;

  private View startBtnView;

  private View listBtnView;

  /**
   * Kept only so unbind can remove the listener, because the back button has no field on the
   * activity.
   */
  private View backBtnView;

  @UiThread
  public SymbolChallengeActivity_ViewBinding(SymbolChallengeActivity target) {
    // Searches the decor view, so the activity's layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SymbolChallengeActivity_ViewBinding(final SymbolChallengeActivity target, View source) {
    this.target = target;

    View view;
    // The start button is both a field and a click source; onViewClick receives the clicked view,
    // so it has to tell the three sources apart by id.
    view = Utils.findRequiredView(source, R.id.symbol_challenge_start_btn, "field 'playerButton' and method 'onViewClick'");
    target.playerButton = Utils.castView(view, R.id.symbol_challenge_start_btn, "field 'playerButton'", PlayerButton.class);
    startBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The record button, pager, page label, progress bar, button row and no-data views are bound
    // without listeners; a missing id for any of them fails the whole bind.
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.symbol_challenge_record_btn, "field 'recordButton'", RecordButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.symbol_challenge_view_pager, "field 'viewPager'", ViewPager.class);
    target.symbolPageNo = Utils.findRequiredViewAsType(source, R.id.symbol_challenge_pg_tv, "field 'symbolPageNo'", TextView.class);
    target.pageProgress = Utils.findRequiredViewAsType(source, R.id.symbol_challenge_pg, "field 'pageProgress'", ProgressBar.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.symbol_challenge_btn_ll, "field 'btnLayout'", LinearLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.symbol_challenge_list_btn, "field 'challengeBtn' and method 'onViewClick'");
    target.challengeBtn = Utils.castView(view, R.id.symbol_challenge_list_btn, "field 'challengeBtn'", ImageView.class);
    listBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Only the click of the back button is wired; its view is held in backBtnView just for unbind.
    view = Utils.findRequiredView(source, R.id.symbol_challenge_back_btn, "method 'onViewClick'");
    backBtnView = view;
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
    SymbolChallengeActivity target = this.target;
    // Clearing target first makes a repeated call throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerButton = null;
    target.recordButton = null;
    target.viewPager = null;
    target.symbolPageNo = null;
    target.pageProgress = null;
    target.btnLayout = null;
    target.noData = null;
    target.noDataContent = null;
    target.challengeBtn = null;

    // Removing the listeners drops the references that the three views hold to the activity
    // through their anonymous listeners.
    startBtnView.setOnClickListener(null);
    startBtnView = null;
    listBtnView.setOnClickListener(null);
    listBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
