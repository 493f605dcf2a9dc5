/*
 * Connects VipPayListActivity's annotated fields to the toolbar, list, title and empty-state views
 * in its layout. The constructor assigns each view by id and has no click handlers. unbind clears
 * the same fields and can run only once.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.brivora.student.R;

public class VipPayListActivity_ViewBinding implements Unbinder {
  private VipPayListActivity target;

  @UiThread
  public VipPayListActivity_ViewBinding(VipPayListActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPayListActivity_ViewBinding(VipPayListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.mtbZhifu = Utils.findRequiredViewAsType(source, R.id.mtb_zhifu, "field 'mtbZhifu'", MyToolBar.class);
    target.xrvPay = Utils.findRequiredViewAsType(source, R.id.xrv_pay, "field 'xrvPay'", XRecyclerView.class);
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.list_title, "field 'listTitle'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataLayout'", RelativeLayout.class);
    target.noDatContent = Utils.findRequiredViewAsType(source, R.id.no_data_content, "field 'noDatContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPayListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbZhifu = null;
    target.xrvPay = null;
    target.listTitle = null;
    target.noDataLayout = null;
    target.noDatContent = null;
  }
}
