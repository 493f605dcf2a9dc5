/*
 * Connects an ErrorBookDetailActivity's toolbar, pager and three buttons to its fields, and sends
 * clicks on the submit, play and record buttons to its onViewClicked method. The constructor has
 * to run after the activity's content view is set, or the required lookups fail. The three view
 * fields keep the clickable buttons so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class ErrorBookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null value here means the bindings were already
   * cleared.
   */
  private ErrorBookDetailActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View view2131296390;

  private View view2131296384;

  private View view2131296386;

  @UiThread
  public ErrorBookDetailActivity_ViewBinding(ErrorBookDetailActivity target) {
    // The window's decor view is the root searched for every id, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorBookDetailActivity_ViewBinding(final ErrorBookDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that message.
    target.mtbBase = Utils.findRequiredViewAsType(source, R.id.mtb_base, "field 'mtbBase'", MyToolBar.class);
    target.vpBase = Utils.findRequiredViewAsType(source, R.id.vp_base, "field 'vpBase'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296390 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onViewClicked'");
    target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", ImageButton.class);
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onViewClicked'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", ImageButton.class);
    view2131296386 = view;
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
    ErrorBookDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbBase = null;
    target.vpBase = null;
    target.btnSubmit = null;
    target.btnPlay = null;
    target.btnRecord = null;

    // Removing the listeners drops each button's reference to the activity through the anonymous
    // listener.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
  }
}
