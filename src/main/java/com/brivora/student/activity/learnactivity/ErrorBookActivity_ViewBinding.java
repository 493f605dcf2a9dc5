/*
 * Fills the five view fields of ErrorBookActivity from its layout and clears them on unbind. Each
 * field is looked up by its id with Utils.findRequiredViewAsType, which also checks the view's
 * type and names the field in its error. The target reference is dropped on unbind, so a second
 * call fails instead of clearing again.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;

public class ErrorBookActivity_ViewBinding implements Unbinder {
  private ErrorBookActivity target;

  @UiThread
  public ErrorBookActivity_ViewBinding(ErrorBookActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorBookActivity_ViewBinding(ErrorBookActivity target, View source) {
    this.target = target;

    target.tbErrorBook = Utils.findRequiredViewAsType(source, R.id.tb_error_book, "field 'tbErrorBook'", MyToolBar.class);
    target.stlErrorBook = Utils.findRequiredViewAsType(source, R.id.stl_error_book, "field 'stlErrorBook'", SlidingTabLayout.class);
    target.vpErrorBook = Utils.findRequiredViewAsType(source, R.id.vp_error_book, "field 'vpErrorBook'", ViewPager.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorBookActivity target = this.target;
    // Guards against a repeated unbind, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbErrorBook = null;
    target.stlErrorBook = null;
    target.vpErrorBook = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
  }
}
