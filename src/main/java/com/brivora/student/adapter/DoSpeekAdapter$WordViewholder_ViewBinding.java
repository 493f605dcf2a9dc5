/*
 * Finds the four views of a DoSpeekAdapter row by id, stores them in the WordViewholder fields,
 * and sets them to null again on unbind. Every lookup is required: a missing id or a view of the
 * wrong class throws an exception naming the field.
 */
package com.brivora.student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivora.student.R;
import com.brivora.student.view.StarBar;

public class DoSpeekAdapter$WordViewholder_ViewBinding implements Unbinder {
  private DoSpeekAdapter.WordViewholder target;

  @UiThread
  public DoSpeekAdapter$WordViewholder_ViewBinding(DoSpeekAdapter.WordViewholder target,
      View source) {
    this.target = target;

    target.danciText = Utils.findRequiredViewAsType(source, R.id.danci_text, "field 'danciText'", TextView.class);
    target.hanyiText = Utils.findRequiredViewAsType(source, R.id.hanyi_text, "field 'hanyiText'", TextView.class);
    target.fenshuText = Utils.findRequiredViewAsType(source, R.id.fenshu_text, "field 'fenshuText'", TextView.class);
    target.tvDanyuancihuiStar = Utils.findRequiredViewAsType(source, R.id.tv_danyuancihui_star, "field 'tvDanyuancihuiStar'", StarBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoSpeekAdapter.WordViewholder target = this.target;
    // Unbinding twice throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as spent before each view field is released.
    this.target = null;

    target.danciText = null;
    target.hanyiText = null;
    target.fenshuText = null;
    target.tvDanyuancihuiStar = null;
  }
}
