/*
 * Ties NewMyHomeWorkActivity's toolbar, pager, buttons, labels and layouts to its fields through
 * Butter Knife by resource id. The play and countdown buttons also forward debounced clicks to the
 * activity's single onViewClick method. The binding keeps its own references to those two buttons
 * so that unbind, which must be called only once, can remove their listeners after nulling every
 * bound field on the activity.
 */
package com.brivora.student.activity.learnactivity;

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

public class NewMyHomeWorkActivity_ViewBinding implements Unbinder {
  private NewMyHomeWorkActivity target;

  private View view2131296384;

  private View view2131296376;

  @UiThread
  public NewMyHomeWorkActivity_ViewBinding(NewMyHomeWorkActivity target) {
    // This delegates with the decor view as the root, which only finds views once setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMyHomeWorkActivity_ViewBinding(final NewMyHomeWorkActivity target, View source) {
    this.target = target;

    View view;
    target.newTobar = Utils.findRequiredViewAsType(source, R.id.new_tobar, "field 'newTobar'", MyToolBar.class);
    target.noscroViewpager = Utils.findRequiredViewAsType(source, R.id.noscro_viewpager, "field 'noscroViewpager'", NoScrollViewPager.class);
    // The view is looked up before casting so the same instance can receive the listener below;
    // the description string is what appears in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'playButton' and method 'onViewClick'");
    target.playButton = Utils.castView(view, R.id.btn_play, "field 'playButton'", PlayerButton.class);
    // This is held so the listener can be removed in unbind independently of the activity's field.
    view2131296384 = view;
    // The listener keeps a reference to the activity through the captured target, and rapid repeat
    // taps are dropped by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The countdown bar routes to the same onViewClick as the play button, which receives the
    // tapped view to decide what to do.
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
    target.llListenLayout = Utils.findRequiredViewAsType(source, R.id.ll_listen_layout, "field 'llListenLayout'", LinearLayout.class);
    target.wirteName = Utils.findRequiredViewAsType(source, R.id.wirte_name, "field 'wirteName'", TextView.class);
    target.wirtePage = Utils.findRequiredViewAsType(source, R.id.wirte_page, "field 'wirtePage'", TextView.class);
    target.llWirteLinearlayout = Utils.findRequiredViewAsType(source, R.id.ll_wirte_linearlayout, "field 'llWirteLinearlayout'", LinearLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyHomeWorkActivity target = this.target;
    // This guards against unbinding twice; after the first call target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newTobar = null;
    target.noscroViewpager = null;
    target.playButton = null;
    target.countDownProgressBar = null;
    target.currentStatus = null;
    target.llListenLayout = null;
    target.wirteName = null;
    target.wirtePage = null;
    target.llWirteLinearlayout = null;
    target.noDataContent = null;
    target.noData = null;

    // Clearing the listeners lets the activity be released even if the views outlive it.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
