/*
 * Binds the listening screen's views into ListenGaozhongActivity's fields. Clicks on both the play
 * button and the countdown bar go to the same onViewClick, which receives the clicked view. unbind
 * clears the fields first and then detaches both listeners through the views held in this class,
 * because the activity's fields are already null by that point. Calling unbind twice throws, and a
 * missing id throws during binding.
 */
package com.brivora.student.gaozhong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.NoScrollViewPager;
import com.brivora.student.view.buttonloading.CountDownProgressBar;
import com.brivora.student.view.buttonloading.PlayerButton;

public class ListenGaozhongActivity_ViewBinding implements Unbinder {
  private ListenGaozhongActivity target;

  /**
   * The play button, held so unbind can remove its listener.
   */
  private View view2131296384;

  /**
   * The countdown bar, held for the same reason as the play button.
   */
  private View view2131296376;

  @UiThread
  public ListenGaozhongActivity_ViewBinding(ListenGaozhongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListenGaozhongActivity_ViewBinding(final ListenGaozhongActivity target, View source) {
    this.target = target;

    View view;
    target.newTobar = Utils.findRequiredViewAsType(source, R.id.new_tobar, "field 'newTobar'", MyToolBar.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noscroViewpager = Utils.findRequiredViewAsType(source, R.id.noscro_viewpager, "field 'noscroViewpager'", NoScrollViewPager.class);
    // The view is fetched once and then used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'playButton' and method 'onViewClick'");
    target.playButton = Utils.castView(view, R.id.btn_play, "field 'playButton'", PlayerButton.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes v on, so the one handler can tell the play button from the countdown bar.
        target.onViewClick(v);
      }
    });
    // Reuses the local variable, since the play button is already stored in its own field.
    view = Utils.findRequiredView(source, R.id.btn_countdown, "field 'countDownProgressBar' and method 'onViewClick'");
    target.countDownProgressBar = Utils.castView(view, R.id.btn_countdown, "field 'countDownProgressBar'", CountDownProgressBar.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.currentStatus = Utils.findRequiredViewAsType(source, R.id.current_status, "field 'currentStatus'", TextView.class);
    target.llListenLayout = Utils.findRequiredViewAsType(source, R.id.ll_listen_layout, "field 'llListenLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListenGaozhongActivity target = this.target;
    // Stops a second unbind from running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTobar = null;
    target.noDataContent = null;
    target.noData = null;
    target.noscroViewpager = null;
    target.playButton = null;
    target.countDownProgressBar = null;
    target.currentStatus = null;
    target.llListenLayout = null;

    // Both listeners are removed so neither view keeps a reference to the activity.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
