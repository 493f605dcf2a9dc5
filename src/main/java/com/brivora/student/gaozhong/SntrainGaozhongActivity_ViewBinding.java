/*
 * Binds the views of SntrainGaozhongActivity's layout to its fields and wires four of them to its
 * onViewClick handler. The constructor looks each view up by resource id in the given root and
 * fails at once if a required view is missing or of the wrong type. For each clickable view it
 * also keeps the raw View in a field of its own. unbind may run only once; afterwards every bound
 * field of the activity is null and the four listeners are detached.
 */
package com.brivora.student.gaozhong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class SntrainGaozhongActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SntrainGaozhongActivity target;

  /**
   * Each of the four View fields keeps one clickable view, so unbind can clear its listener
   * without looking it up again.
   */
  private View view2131296384;

  private View view2131296376;

  private View view2131296370;

  private View view2131296381;

  @UiThread
  public SntrainGaozhongActivity_ViewBinding(SntrainGaozhongActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SntrainGaozhongActivity_ViewBinding(final SntrainGaozhongActivity target, View source) {
    this.target = target;

    View view;
    target.newTobar = Utils.findRequiredViewAsType(source, R.id.new_tobar, "field 'newTobar'", MyToolBar.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noscroViewpager = Utils.findRequiredViewAsType(source, R.id.noscro_viewpager, "field 'noscroViewpager'", NoScrollViewPager.class);
    // Clickable views are fetched as a plain View first and then cast into the typed field,
    // because the listener is attached to and stored on the untyped view.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'playButton' and method 'onViewClick'");
    target.playButton = Utils.castView(view, R.id.btn_play, "field 'playButton'", PlayerButton.class);
    view2131296384 = view;
    // DebouncingOnClickListener filters repeated rapid clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share onViewClick, so the activity must tell them apart by the clicked
        // view p0, for example by its id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_countdown, "field 'countDownProgressBar' and method 'onViewClick'");
    target.countDownProgressBar = Utils.castView(view, R.id.btn_countdown, "field 'countDownProgressBar'", CountDownProgressBar.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.currentStatus = Utils.findRequiredViewAsType(source, R.id.current_status, "field 'currentStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btnAgain' and method 'onViewClick'");
    target.btnAgain = Utils.castView(view, R.id.btn_again, "field 'btnAgain'", Button.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llListenLayout = Utils.findRequiredViewAsType(source, R.id.ll_listen_layout, "field 'llListenLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SntrainGaozhongActivity target = this.target;
    // A second call throws IllegalStateException instead of failing later on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.newTobar = null;
    target.noDataContent = null;
    target.noData = null;
    target.noscroViewpager = null;
    target.playButton = null;
    target.countDownProgressBar = null;
    target.currentStatus = null;
    target.btnAgain = null;
    target.btnNext = null;
    target.llListenLayout = null;

    // Removing the listeners drops the anonymous handlers, which hold the activity through the
    // captured final target.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
  }
}
