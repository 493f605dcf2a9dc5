/*
 * Binds five views of IncreaseProjectActivity by id: the toolbar, tab strip, pager, no-data
 * container and no-data text. unbind sets them back to null. The one-argument constructor uses the
 * window's decor view as the lookup root. unbind clears target before clearing the fields and
 * throws if it is called again after that.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.brivora.student.R;

public class IncreaseProjectActivity_ViewBinding implements Unbinder {
  private IncreaseProjectActivity target;

  @UiThread
  public IncreaseProjectActivity_ViewBinding(IncreaseProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncreaseProjectActivity_ViewBinding(IncreaseProjectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not the named class.
    target.mtbIncrease = Utils.findRequiredViewAsType(source, R.id.mtb_increase, "field 'mtbIncrease'", MyToolBar.class);
    target.stlClass = Utils.findRequiredViewAsType(source, R.id.stl_class, "field 'stlClass'", SlidingTabLayout.class);
    target.vpIncrease = Utils.findRequiredViewAsType(source, R.id.vp_increase, "field 'vpIncrease'", ViewPager.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first is what makes a second unbind hit the check and throw.
    IncreaseProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbIncrease = null;
    target.stlClass = null;
    target.vpIncrease = null;
    target.noDataLayout = null;
    target.noDataContent = null;
  }
}
