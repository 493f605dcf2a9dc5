/*
 * Assigns IntelligentHearActivity's annotated fields from the views under a root view, routes
 * clicks on three views to its onViewClicked, and undoes all of this in unbind. The
 * single-argument constructor uses the activity window's decor view as the root. The clickable
 * views are kept in fields so that unbind can remove their listeners.
 */
package com.brivora.student.lrc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.buttonloading.PlayerButton;

public class IntelligentHearActivity_ViewBinding implements Unbinder {
  private IntelligentHearActivity target;

  private View playerButtonView;
  private View btnPlayView;
  private View btnPauseView;

  @UiThread
  public IntelligentHearActivity_ViewBinding(IntelligentHearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentHearActivity_ViewBinding(final IntelligentHearActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a view that is missing or of the wrong type makes binding fail,
    // with the quoted text naming the field in the error.
    target.mtbSongTitle = Utils.findRequiredViewAsType(source, R.id.mtb_song, "field 'mtbSongTitle'", MyToolBar.class);
    target.vpIH = Utils.findRequiredViewAsType(source, R.id.vp_intellingent_hear, "field 'vpIH'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // player_button is both a field and a click target, so the one view found is cast for the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.player_button, "field 'playerButton' and method 'onViewClicked'");
    target.playerButton = Utils.castView(view, R.id.player_button, "field 'playerButton'", PlayerButton.class);
    playerButtonView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the view on, and
    // onViewClicked branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "method 'onViewClicked'");
    btnPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pause, "method 'onViewClicked'");
    btnPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentHearActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbSongTitle = null;
    target.vpIH = null;
    target.progressBar = null;
    target.playerButton = null;

    // Each listener is removed before the reference to its view is dropped, so the views no longer
    // call back into the activity.
    playerButtonView.setOnClickListener(null);
    playerButtonView = null;
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    btnPauseView.setOnClickListener(null);
    btnPauseView = null;
  }
}
