/*
 * Connects the reading screen's toolbar, tab strip, pager and empty-state views to its fields by
 * id, and nulls them on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root. unbind works once and throws if called again.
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

public class IntelligentReadActivity_ViewBinding implements Unbinder {
  private IntelligentReadActivity target;

  @UiThread
  public IntelligentReadActivity_ViewBinding(IntelligentReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentReadActivity_ViewBinding(IntelligentReadActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view type does
    // not match.
    target.mtbIncrease = Utils.findRequiredViewAsType(source, R.id.mtb_increase, "field 'mtbIncrease'", MyToolBar.class);
    target.stlClass = Utils.findRequiredViewAsType(source, R.id.stl_class, "field 'stlClass'", SlidingTabLayout.class);
    target.vpIncrease = Utils.findRequiredViewAsType(source, R.id.vp_increase, "field 'vpIncrease'", ViewPager.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentReadActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbIncrease = null;
    target.stlClass = null;
    target.vpIncrease = null;
    target.noDataLayout = null;
    target.noDataContent = null;
  }
}
