/*
 * Wires a DynamicAdapter.dynamicViewHolder to its row views. The constructor looks up eight views
 * by id in source and stores each in the holder, and unbind nulls the same fields, throwing if it
 * is called again. Unlike the ClassAdpater holder bound to the same layout ids, tv_number_message
 * is fetched here as a StarBar, and no ll_dongtai view is looked up.
 */
package com.brivora.student.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class DynamicAdapter$dynamicViewHolder_ViewBinding implements Unbinder {
  private DynamicAdapter.dynamicViewHolder target;

  @UiThread
  public DynamicAdapter$dynamicViewHolder_ViewBinding(DynamicAdapter.dynamicViewHolder target,
      View source) {
    this.target = target;

    target.ivClassHead = Utils.findRequiredViewAsType(source, R.id.iv_class_head,
        "field 'ivClassHead'", ImageView.class);
    target.tvCalssMessage = Utils.findRequiredViewAsType(source, R.id.tv_calss_message,
        "field 'tvCalssMessage'", TextView.class);
    target.tvTimeMessage = Utils.findRequiredViewAsType(source, R.id.tv_time_message,
        "field 'tvTimeMessage'", TextView.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message,
        "field 'tvTitleMessage'", TextView.class);
    target.tvUntilMessage = Utils.findRequiredViewAsType(source, R.id.tv_until_message,
        "field 'tvUntilMessage'", TextView.class);
    // The view with id tv_number_message must be a StarBar; otherwise this lookup throws with the
    // field name in the message.
    target.tvNumberMessage = Utils.findRequiredViewAsType(source, R.id.tv_number_message,
        "field 'tvNumberMessage'", StarBar.class);
    target.ivDainzan = Utils.findRequiredViewAsType(source, R.id.iv_dainzan,
        "field 'ivDainzan'", ImageView.class);
    target.tvDainzanren = Utils.findRequiredViewAsType(source, R.id.tv_dainzanren,
        "field 'tvDainzanren'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicAdapter.dynamicViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind fails at this check
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClassHead = null;
    target.tvCalssMessage = null;
    target.tvTimeMessage = null;
    target.tvTitleMessage = null;
    target.tvUntilMessage = null;
    target.tvNumberMessage = null;
    target.ivDainzan = null;
    target.tvDainzanren = null;
  }
}
