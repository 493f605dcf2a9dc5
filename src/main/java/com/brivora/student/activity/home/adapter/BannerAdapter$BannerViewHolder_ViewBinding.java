/*
 * Wires a BannerAdapter.BannerViewHolder to its item views. The constructor finds the image, the
 * top text and the clickable layout by id in source and stores them in the holder, and unbind
 * later releases them.
 */
package com.brivora.student.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class BannerAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private BannerAdapter.BannerViewHolder target;

  @UiThread
  public BannerAdapter$BannerViewHolder_ViewBinding(BannerAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class, and the
    // quoted field name goes into that message.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvBannerTop = Utils.findRequiredViewAsType(source, R.id.tv_banner_top, "field 'tvBannerTop'", TextView.class);
    target.llItemBtn = Utils.findRequiredViewAsType(source, R.id.ll_item_btn, "field 'llItemBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerAdapter.BannerViewHolder target = this.target;
    // unbind may run only once per binding, because a second call finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvBannerTop = null;
    target.llItemBtn = null;
  }
}
