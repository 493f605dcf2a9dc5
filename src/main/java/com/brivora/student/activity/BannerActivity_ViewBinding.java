/*
 * Connects BannerActivity's toolbar, title and content fields to their views, and sets them back
 * to null on unbind.
 */
package com.brivora.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.circle.common.view.MyToolBar;
import com.brivora.student.R;

/**
 * ButterKnife binding for BannerActivity. All three views are required in the layout; there are no
 * click listeners.
 */
public class BannerActivity_ViewBinding implements Unbinder {
  private BannerActivity target;

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target) {
    // With no view given, the lookup starts from the activity window's decor view, so the layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerActivity_ViewBinding(BannerActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if its id is not found, or if the
    // view found is not of the given class.
    target.mtbBanner = Utils.findRequiredViewAsType(source, R.id.mtb_banner, "field 'mtbBanner'", MyToolBar.class);
    target.tvBannerTitle = Utils.findRequiredViewAsType(source, R.id.tv_banner_title, "field 'tvBannerTitle'", TextView.class);
    target.tvBannerContent = Utils.findRequiredViewAsType(source, R.id.tv_banner_content, "field 'tvBannerContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbBanner = null;
    target.tvBannerTitle = null;
    target.tvBannerContent = null;
  }
}
