/*
 * Connects NewExamAllQuestionActivity's views to its fields with Butter Knife and sends clicks on
 * the play and countdown buttons to the activity's onViewClick. The constructor finds each
 * required view by resource id under a source view, casts it to the field's type and stores it on
 * the activity. The two clickable views are also kept in this binding's own fields. unbind may run
 * only once: it nulls the activity's view fields and then detaches both click listeners.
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

public class NewExamAllQuestionActivity_ViewBinding implements Unbinder {
  private NewExamAllQuestionActivity target;

  private View view2131296384;

  private View view2131296376;

  @UiThread
  public NewExamAllQuestionActivity_ViewBinding(NewExamAllQuestionActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set; otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewExamAllQuestionActivity_ViewBinding(final NewExamAllQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.newTobar = Utils.findRequiredViewAsType(source, R.id.new_tobar, "field 'newTobar'", MyToolBar.class);
    target.noscroViewpager = Utils.findRequiredViewAsType(source, R.id.noscro_viewpager, "field 'noscroViewpager'", NoScrollViewPager.class);
    // The untyped view is fetched once and used for both the typed field and the listener, so both
    // refer to the same widget; a missing id throws here.
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'playButton' and method 'onViewClick'");
    target.playButton = Utils.castView(view, R.id.btn_play, "field 'playButton'", PlayerButton.class);
    // Kept here so unbind can still reach the view after the activity's playButton field has been
    // nulled.
    view2131296384 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession; the anonymous
    // class captures the final target, so the view holds a reference to the activity until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // This shares the play button's handler: onViewClick gets the clicked view as its argument,
    // which is the only way to tell the two buttons apart.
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
    NewExamAllQuestionActivity target = this.target;
    // A second call fails loudly rather than doing nothing, because this.target is cleared just
    // below.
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

    // Detaching the listeners removes the views' last hold on the activity through the captured
    // target.
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
  }
}
