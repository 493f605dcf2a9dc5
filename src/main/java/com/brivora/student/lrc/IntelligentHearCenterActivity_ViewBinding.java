/*
 * Finds the five annotated views of IntelligentHearCenterActivity under a root view and assigns
 * them to its fields, and unbind clears them. No click listeners are set, so only the field
 * references need releasing. The one-argument constructor uses the window's decor view as the
 * root.
 */
package com.brivora.student.lrc;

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

public class IntelligentHearCenterActivity_ViewBinding implements Unbinder {
  private IntelligentHearCenterActivity target;

  @UiThread
  public IntelligentHearCenterActivity_ViewBinding(IntelligentHearCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentHearCenterActivity_ViewBinding(IntelligentHearCenterActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a view that is missing or of the wrong type makes binding fail,
    // with a message naming the field.
    target.mtbWorkRem = Utils.findRequiredViewAsType(source, R.id.mtb_work_rem, "field 'mtbWorkRem'", MyToolBar.class);
    target.stAllClass = Utils.findRequiredViewAsType(source, R.id.st_all_class, "field 'stAllClass'", SlidingTabLayout.class);
    target.vpAllProject = Utils.findRequiredViewAsType(source, R.id.vp_all_project, "field 'vpAllProject'", ViewPager.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentHearCenterActivity target = this.target;
    // unbind runs only once, because target is nulled on the first call and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbWorkRem = null;
    target.stAllClass = null;
    target.vpAllProject = null;
    target.noDataLayout = null;
    target.noDataContent = null;
  }
}
