/*
 * Connects the five view fields of IntellContextAdapter's row holder to views found by id in the
 * row layout, and clears them again on unbind. The constructor looks up each id in the source view
 * and casts it to the declared widget type, so a missing id or a wrong widget type fails at bind
 * time, with the quoted field name in the message.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;

public class IntellContextAdapter$ContextViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private IntellContextAdapter.ContextViewHolder target;

  @UiThread
  public IntellContextAdapter$ContextViewHolder_ViewBinding(IntellContextAdapter.ContextViewHolder target,
      View source) {
    this.target = target;

    target.tvContextCn = Utils.findRequiredViewAsType(source, R.id.tv_context_cn, "field 'tvContextCn'", TextView.class);
    target.tvContextEn = Utils.findRequiredViewAsType(source, R.id.tv_context_en, "field 'tvContextEn'", TextView.class);
    target.ivXiaolaba = Utils.findRequiredViewAsType(source, R.id.iv_xiaolaba, "field 'ivXiaolaba'", ImageView.class);
    target.llEnLayout = Utils.findRequiredViewAsType(source, R.id.ll_en_layout, "field 'llEnLayout'", LinearLayout.class);
    target.allLayoutItem = Utils.findRequiredViewAsType(source, R.id.all_layout_item, "field 'allLayoutItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntellContextAdapter.ContextViewHolder target = this.target;
    // A repeated call ends here because the first call already set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContextCn = null;
    target.tvContextEn = null;
    target.ivXiaolaba = null;
    target.llEnLayout = null;
    target.allLayoutItem = null;
  }
}
