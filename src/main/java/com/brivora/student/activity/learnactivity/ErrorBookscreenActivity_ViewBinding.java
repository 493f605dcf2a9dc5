/*
 * Finds the eight views of an ErrorBookscreenActivity by id and stores them in its fields, and
 * unbind nulls them again. No click listeners are attached here, because the activity registers
 * its own in initEventAndData.
 */
package com.brivora.student.activity.learnactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class ErrorBookscreenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private ErrorBookscreenActivity target;

  @UiThread
  public ErrorBookscreenActivity_ViewBinding(ErrorBookscreenActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorBookscreenActivity_ViewBinding(ErrorBookscreenActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view's class does not match, and names the
    // field in the message.
    target.tbErrorBook = Utils.findRequiredViewAsType(source, R.id.tb_error_book, "field 'tbErrorBook'", MyToolBar.class);
    target.rbItemCuoti = Utils.findRequiredViewAsType(source, R.id.rb_item_cuoti, "field 'rbItemCuoti'", RadioButton.class);
    target.rbItemCuoci = Utils.findRequiredViewAsType(source, R.id.rb_item_cuoci, "field 'rbItemCuoci'", RadioButton.class);
    target.rgCuotiCuoci = Utils.findRequiredViewAsType(source, R.id.rg_cuoti_cuoci, "field 'rgCuotiCuoci'", RadioGroup.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView3'", RecyclerView.class);
    target.btnShaixuan = Utils.findRequiredViewAsType(source, R.id.btn_shaixuan, "field 'btnShaixuan'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorBookscreenActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be released independently of the activity.
    target.tbErrorBook = null;
    target.rbItemCuoti = null;
    target.rbItemCuoci = null;
    target.rgCuotiCuoci = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.btnShaixuan = null;
  }
}
