/*
 * Connects VipOpenActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id in the source view and assigns it to the activity. It also
 * installs debounced click listeners that forward to onViewClicked. unbind reverses this by
 * clearing the fields and listeners and can run only once.
 */
package com.brivora.student.activity.myactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;
import com.brivora.student.view.niceSpinner.NiceSpinner;

/**
 * target is held until unbind, and the two clickable views are kept so their listeners can be
 * removed later.
 */
public class VipOpenActivity_ViewBinding implements Unbinder {
  private VipOpenActivity target;

  private View llWeixinMessageView;

  private View tvXieyiView;

  @UiThread
  public VipOpenActivity_ViewBinding(VipOpenActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipOpenActivity_ViewBinding(final VipOpenActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when a view is missing or has the wrong type, and the quoted field
    // name appears in that error.
    target.mtbVip = Utils.findRequiredViewAsType(source, R.id.mtb_vip, "field 'mtbVip'", MyToolBar.class);
    target.ivHeadVip = Utils.findRequiredViewAsType(source, R.id.iv_head_vip, "field 'ivHeadVip'", ImageView.class);
    target.tvHeadPhoneVip = Utils.findRequiredViewAsType(source, R.id.tv_head_phone_vip, "field 'tvHeadPhoneVip'", TextView.class);
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    // This view is both a bound field and a click source, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_weixin_message, "field 'llWeixinMessage' and method 'onViewClicked'");
    target.llWeixinMessage = Utils.castView(view, R.id.ll_weixin_message, "field 'llWeixinMessage'", LinearLayout.class);
    llWeixinMessageView = view;
    // The debouncing listener drops clicks that arrive in quick succession, and the rest reach the
    // activity's onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.nsXueduan = Utils.findRequiredViewAsType(source, R.id.ns_xueduan, "field 'nsXueduan'", NiceSpinner.class);
    target.nsBanben = Utils.findRequiredViewAsType(source, R.id.ns_banben, "field 'nsBanben'", NiceSpinner.class);
    target.tvPirce = Utils.findRequiredViewAsType(source, R.id.tv_pirce, "field 'tvPirce'", TextView.class);
    target.nsTime = Utils.findRequiredViewAsType(source, R.id.ns_time, "field 'nsTime'", NiceSpinner.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    // The agreement link has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiView = view;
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
    VipOpenActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbVip = null;
    target.ivHeadVip = null;
    target.tvHeadPhoneVip = null;
    target.tvHeadName = null;
    target.llWeixinMessage = null;
    target.tvVip = null;
    target.nsXueduan = null;
    target.nsBanben = null;
    target.tvPirce = null;
    target.nsTime = null;
    target.etCount = null;
    target.cbCheck = null;

    // Listeners are removed from the stored views so they no longer call the activity after
    // unbinding.
    llWeixinMessageView.setOnClickListener(null);
    llWeixinMessageView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}
