/*
 * Binds seven views of SnWiterLOActivity to its fields by resource id using Butter Knife, and
 * releases them again in unbind. No click listeners are attached, so binding only finds, casts and
 * stores views, and unbinding only nulls the same fields. Each lookup throws if the view is
 * missing or has another type.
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
import com.brivora.student.R;

public class SnWiterLOActivity_ViewBinding implements Unbinder {
  private SnWiterLOActivity target;

  @UiThread
  public SnWiterLOActivity_ViewBinding(SnWiterLOActivity target) {
    // Searching from the decor view needs the content view to be set first, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SnWiterLOActivity_ViewBinding(SnWiterLOActivity target, View source) {
    this.target = target;

    target.mtbSnLisMockWirte = Utils.findRequiredViewAsType(source, R.id.mtb_sn_lis_mock_write, "field 'mtbSnLisMockWirte'", MyToolBar.class);
    target.tvQuesTypeWirte = Utils.findRequiredViewAsType(source, R.id.tv_ques_type_write, "field 'tvQuesTypeWirte'", TextView.class);
    target.tvQuesPosWirte = Utils.findRequiredViewAsType(source, R.id.tv_ques_pos_write, "field 'tvQuesPosWirte'", TextView.class);
    target.tvQuesAllposWirte = Utils.findRequiredViewAsType(source, R.id.tv_ques_allpos_write, "field 'tvQuesAllposWirte'", TextView.class);
    target.vpLisWirte = Utils.findRequiredViewAsType(source, R.id.vp_lis_write, "field 'vpLisWirte'", ViewPager.class);
    // The field name differs from the id no_data; the lookup follows the id, and the view found
    // there must be a RelativeLayout.
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataRl'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SnWiterLOActivity target = this.target;
    // target is nulled right after this check, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbSnLisMockWirte = null;
    target.tvQuesTypeWirte = null;
    target.tvQuesPosWirte = null;
    target.tvQuesAllposWirte = null;
    target.vpLisWirte = null;
    target.noDataRl = null;
    target.noDataContent = null;
  }
}
