/*
 * Finds the history screen's toolbar, pager and no-data views in a root view, stores them in
 * HistoryHighSchool's fields, and nulls them again in unbind. The one-argument constructor
 * searches the window's decor view, so the layout must already be set, and each lookup throws if
 * its id is missing.
 */
package com.brivora.student.gaozhong;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class HistoryHighSchool_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and a second unbind then throws IllegalStateException.
   */
  private HistoryHighSchool target;

  @UiThread
  public HistoryHighSchool_ViewBinding(HistoryHighSchool target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryHighSchool_ViewBinding(HistoryHighSchool target, View source) {
    this.target = target;

    target.highTobar = Utils.findRequiredViewAsType(source, R.id.high_tobar, "field 'highTobar'", MyToolBar.class);
    target.highViewpager = Utils.findRequiredViewAsType(source, R.id.high_viewpager, "field 'highViewpager'", ViewPager.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryHighSchool target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.highTobar = null;
    target.highViewpager = null;
    target.noDataContent = null;
    target.noData = null;
  }
}
