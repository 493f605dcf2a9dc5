/*
 * Binds LearningActivity's toolbar, tab strip, pager and empty-data views from a root view into
 * the activity's fields. The ButterKnife helper throws if a required view is missing or has the
 * wrong type. unbind clears those fields and refuses a second call.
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

public class LearningActivity_ViewBinding implements Unbinder {
  private LearningActivity target;

  @UiThread
  public LearningActivity_ViewBinding(LearningActivity target) {
    // Looks up views under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearningActivity_ViewBinding(LearningActivity target, View source) {
    this.target = target;

    // Each lookup names its field in the text passed along, so a failing id points to the field it
    // was meant for.
    target.learningToolbar = Utils.findRequiredViewAsType(source, R.id.learning_tool_bar, "field 'learningToolbar'", MyToolBar.class);
    target.stAllClass = Utils.findRequiredViewAsType(source, R.id.st_all_class, "field 'stAllClass'", SlidingTabLayout.class);
    target.vpAllProject = Utils.findRequiredViewAsType(source, R.id.vp_all_project, "field 'vpAllProject'", ViewPager.class);
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataRl'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningActivity target = this.target;
    // target is null after the first unbind, so a repeat call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.learningToolbar = null;
    target.stAllClass = null;
    target.vpAllProject = null;
    target.noDataRl = null;
    target.noDataContent = null;
  }
}
