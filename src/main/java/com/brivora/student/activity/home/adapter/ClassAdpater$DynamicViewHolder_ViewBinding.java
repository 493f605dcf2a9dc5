/*
 * Wires a ClassAdpater.DynamicViewHolder to its row views. The constructor finds nine views by id
 * in source (two ImageViews, six TextViews and a LinearLayout) and stores each in the matching
 * holder field. unbind nulls the same fields so the holder stops referencing the row's views, and
 * it can run only once.
 */
package com.brivora.student.activity.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class ClassAdpater$DynamicViewHolder_ViewBinding implements Unbinder {
  private ClassAdpater.DynamicViewHolder target;

  @UiThread
  public ClassAdpater$DynamicViewHolder_ViewBinding(ClassAdpater.DynamicViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or its view is not of the
    // given class, naming the field from the quoted description. Binding stops at the first
    // failure, and later fields stay unset.
    target.ivClassHead = Utils.findRequiredViewAsType(source, R.id.iv_class_head, "field 'ivClassHead'", ImageView.class);
    target.tvCalssMessage = Utils.findRequiredViewAsType(source, R.id.tv_calss_message, "field 'tvCalssMessage'", TextView.class);
    target.tvTimeMessage = Utils.findRequiredViewAsType(source, R.id.tv_time_message, "field 'tvTimeMessage'", TextView.class);
    target.tvTitleMessage = Utils.findRequiredViewAsType(source, R.id.tv_title_message, "field 'tvTitleMessage'", TextView.class);
    target.tvUntilMessage = Utils.findRequiredViewAsType(source, R.id.tv_until_message, "field 'tvUntilMessage'", TextView.class);
    target.tvNumberMessage = Utils.findRequiredViewAsType(source, R.id.tv_number_message, "field 'tvNumberMessage'", TextView.class);
    target.ivDainzan = Utils.findRequiredViewAsType(source, R.id.iv_dainzan, "field 'ivDainzan'", ImageView.class);
    target.tvDainzanren = Utils.findRequiredViewAsType(source, R.id.tv_dainzanren, "field 'tvDainzanren'", TextView.class);
    target.llDongtai = Utils.findRequiredViewAsType(source, R.id.ll_dongtai, "field 'llDongtai'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAdpater.DynamicViewHolder target = this.target;
    // Guards against a second unbind: target is read into a local, checked and cleared before the
    // fields are nulled.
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
    target.llDongtai = null;
  }
}
