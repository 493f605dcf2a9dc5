/*
 * Connects BindingPhoneActivity's view fields to the views in its layout and routes taps on the
 * code and submit buttons to onViewClicked. The constructor looks each view up by id, checks its
 * type and attaches listeners. unbind reverses this by nulling the activity's fields and removing
 * the listeners, and it may run only once.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View cdbYanzhengView;
  private View commitPhoneView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the message
    // string names the field involved.
    target.mtbBdNumber = Utils.findRequiredViewAsType(source, R.id.mtb_bd_number, "field 'mtbBdNumber'", MyToolBar.class);
    target.edRegisorPhone = Utils.findRequiredViewAsType(source, R.id.ed_bdnumber, "field 'edRegisorPhone'", EditText.class);
    target.edRegistorYan = Utils.findRequiredViewAsType(source, R.id.ed_yanzhengma, "field 'edRegistorYan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cdb_yanzheng, "field 'cdbYanzheng' and method 'onViewClicked'");
    target.cdbYanzheng = Utils.castView(view, R.id.cdb_yanzheng, "field 'cdbYanzheng'", TextView.class);
    cdbYanzhengView = view;
    // Both buttons share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_phone, "field 'commitPhone' and method 'onViewClicked'");
    target.commitPhone = Utils.castView(view, R.id.commit_phone, "field 'commitPhone'", TextView.class);
    commitPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbBdNumber = null;
    target.edRegisorPhone = null;
    target.edRegistorYan = null;
    target.cdbYanzheng = null;
    target.commitPhone = null;

    cdbYanzhengView.setOnClickListener(null);
    cdbYanzhengView = null;
    commitPhoneView.setOnClickListener(null);
    commitPhoneView = null;
  }
}
