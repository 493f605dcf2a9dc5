/*
 * Fills MainActivity's four view fields from views found under a root view, and unbind clears them
 * again; the binding holds the activity only until that single unbind call.
 */
package com.brivora.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;

/**
 * Binds MainActivity's bottom tab bar and the homework tab's page, tab strip and pager. A missing
 * id or wrong view type throws during construction.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rgMainTab = Utils.findRequiredViewAsType(source, R.id.rg_main_tab, "field 'rgMainTab'", RadioGroup.class);
    target.llHomework = Utils.findRequiredViewAsType(source, R.id.ll_main_homework, "field 'llHomework'", LinearLayout.class);
    target.vpHomework = Utils.findRequiredViewAsType(source, R.id.vp_main_homework, "field 'vpHomework'", ViewPager.class);
    target.stHomework = Utils.findRequiredViewAsType(source, R.id.st_main_homework, "field 'stHomework'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the activity's references to these views are dropped, so any later use of the
    // fields in the activity throws a NullPointerException.
    target.rgMainTab = null;
    target.llHomework = null;
    target.vpHomework = null;
    target.stHomework = null;
  }
}
