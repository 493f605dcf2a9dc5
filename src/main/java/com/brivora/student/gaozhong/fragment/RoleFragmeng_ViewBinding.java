/*
 * Binds RoleFragmeng's view fields. The constructor looks up six views by id in the inflated
 * source and assigns them to the fragment's package-visible fields. unbind() nulls those fields
 * and drops the target, so calling it twice throws.
 */
package com.brivora.student.gaozhong.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class RoleFragmeng_ViewBinding implements Unbinder {
  private RoleFragmeng target;

  @UiThread
  public RoleFragmeng_ViewBinding(RoleFragmeng target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type. The quoted field name is used in that error message.
    target.roleResultScore = Utils.findRequiredViewAsType(source, R.id.role_result_score, "field 'roleResultScore'", TextView.class);
    target.roleAllScore = Utils.findRequiredViewAsType(source, R.id.role_all_score, "field 'roleAllScore'", TextView.class);
    target.roleStar = Utils.findRequiredViewAsType(source, R.id.role_star, "field 'roleStar'", StarBar.class);
    target.roleYuanwen = Utils.findRequiredViewAsType(source, R.id.role_yuanwen, "field 'roleYuanwen'", TextView.class);
    target.roleRecyclerview = Utils.findRequiredViewAsType(source, R.id.role_recyclerview, "field 'roleRecyclerview'", RecyclerView.class);
    target.roleScorllview = Utils.findRequiredViewAsType(source, R.id.role_Scorllview, "field 'roleScorllview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoleFragmeng target = this.target;
    // target doubles as the bound flag, which turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roleResultScore = null;
    target.roleAllScore = null;
    target.roleStar = null;
    target.roleYuanwen = null;
    target.roleRecyclerview = null;
    target.roleScorllview = null;
  }
}
