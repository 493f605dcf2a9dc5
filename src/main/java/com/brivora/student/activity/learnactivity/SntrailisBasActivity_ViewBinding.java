/*
 * Attaches SntrailisBasActivity's toolbar, view pager, labels, submit, play and record buttons,
 * and no-data panel to its fields with Butter Knife, matching each by resource id. Every lookup is
 * required and type-checked, so a layout lacking one of these ids or holding a different widget
 * type makes construction throw. No listeners are set, so unbind only has to null the eleven
 * fields, and it refuses to run twice.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.buttonloading.PlayerButton;
import com.brivora.student.view.buttonloading.RecordButton;

public class SntrailisBasActivity_ViewBinding implements Unbinder {
  private SntrailisBasActivity target;

  @UiThread
  public SntrailisBasActivity_ViewBinding(SntrailisBasActivity target) {
    // This uses the window's decor view as the search root, which holds the activity's layout only
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SntrailisBasActivity_ViewBinding(SntrailisBasActivity target, View source) {
    this.target = target;

    target.mtbBase = Utils.findRequiredViewAsType(source, R.id.mtb_base, "field 'mtbBase'", MyToolBar.class);
    target.vpBase = Utils.findRequiredViewAsType(source, R.id.vp_base, "field 'vpBase'", ViewPager.class);
    target.tvCurruntPage = Utils.findRequiredViewAsType(source, R.id.tv_currunt_page, "field 'tvCurruntPage'", TextView.class);
    // The three buttons are bound as plain fields with no listener attached here, so unbind has
    // nothing to detach for them.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", PlayerButton.class);
    target.btnRecord = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btnRecord'", RecordButton.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.snLisBtnBelow = Utils.findRequiredViewAsType(source, R.id.sn_lis_btn_below, "field 'snLisBtnBelow'", LinearLayout.class);
    // The field name differs from the id no_data, and the view found there must be a
    // RelativeLayout or the cast fails.
    target.noDataRl = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataRl'", RelativeLayout.class);
    target.noDataContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDataContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SntrailisBasActivity target = this.target;
    // A repeated call throws here because target is cleared on the next line, before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbBase = null;
    target.vpBase = null;
    target.tvCurruntPage = null;
    target.btnSubmit = null;
    target.btnPlay = null;
    target.btnRecord = null;
    target.tvUnit = null;
    target.tvType = null;
    target.snLisBtnBelow = null;
    target.noDataRl = null;
    target.noDataContent = null;
  }
}
